/*
 * Shows the user's saving statistics as a vertical list inside a SavingActivity. onAttach caches
 * the activity, the application and its resources. onCreateView binds the views, prepares the
 * recycler and an adapter over the statistics list, then starts loadStatistics. The response
 * becomes at most two rows, a promotion row and a saving row, written into that same list before
 * the adapter is told to redraw. The total saving string is also stored in preferences and a home
 * refresh event is sent. onDestroyView releases the view bindings, so callbacks that arrive later
 * must cope with null view fields.
 */
package com.lordenix.kakoak.module.saving.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.Logger;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.base.widget.DrawableDividerDecoration;
import com.lordenix.kakoak.helper.AvnoHelper;
import com.lordenix.kakoak.module.saving.activity.SavingActivity;
import com.lordenix.kakoak.module.saving.adapter.SavingStatisticsAdapter;
import com.lordenix.kakoak.module.saving.model.SavingStatisticsModel;
import com.lordenix.kakoak.module.tab_home.event.HomeRefreshEvent;
import com.tallaren.superapp.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SavingStatisticsFragment extends Fragment {
  private static final String TAG = "SavingStatisticsFragment";

  private SavingActivity activity;
  private ApplicationController appContext;
  private Resources resources;
  private SavingStatisticsAdapter adapter;
  /**
   * Shared with the adapter. loadStatistics refills it in place so that the adapter always reads
   * the current rows.
   */
  private ArrayList<SavingStatisticsModel> statistics = new ArrayList<>();
  Unbinder unbinder;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.tv_message)
  TextView tvMessage;

  /**
   * The argument bundle is empty, and the fragment reads nothing from it.
   */
  public static SavingStatisticsFragment newInstance() {
    SavingStatisticsFragment fragment = new SavingStatisticsFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast throws ClassCastException if the host is not a SavingActivity, so the fragment can
    // only be attached to one.
    activity = (SavingActivity) context;
    appContext = (ApplicationController) activity.getApplicationContext();
    resources = appContext.getResources();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_saving_statistics, container, false);
    // Fills the @BindView fields. The returned Unbinder is released in onDestroyView.
    unbinder = ButterKnife.bind(SavingStatisticsFragment.this, rootView);
    if (statistics == null) {
      statistics = new ArrayList<>();
    }
    // Fixed size, the divider and the layout manager are set only while the recycler has no item
    // decoration, so a recycler that already carries one does not get a second divider.
    if (recycler.getItemDecorationCount() <= 0) {
      recycler.setHasFixedSize(true);
      recycler.setNestedScrollingEnabled(false);
      DrawableDividerDecoration decoration =
          new DrawableDividerDecoration(activity, R.drawable.divider_listview);
      recycler.addItemDecoration(decoration);
      CustomLinearLayoutManager manager =
          new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
      recycler.setLayoutManager(manager);
    }
    adapter = new SavingStatisticsAdapter(activity, statistics);
    recycler.setAdapter(adapter);
    // Runs every time the view is created, so returning to the fragment requests the statistics
    // again.
    loadStatistics();
    recycler.setNestedScrollingEnabled(false);

    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs once the activity exists and passes the privilege string to the activity's
    // onProfileClick.
    activity.onProfileClick(resources.getString(R.string.privilege));
  }

  public void loadStatistics() {
    Logger.log(SavingStatisticsFragment.TAG, "getDataAVNO");
    // Both callbacks hide this dialog, so any request that reaches either one closes it.
    activity.showLoadingDialog("", R.string.loading);
    AvnoHelper.getInstance(appContext).getSavingStatistics(new AvnoHelper.ApiCallback() {
      @Override
      public void onSuccess(SavingStatisticsModel savingStatisticsModel) {
        // tvMessage is null once unbind has run, so this check lets a late response arrive after
        // the view is gone without a NullPointerException.
        if (tvMessage != null) {
          tvMessage.setVisibility(View.GONE);
        }
        activity.hideLoadingDialog();
        if (statistics == null) {
          statistics = new ArrayList<>();
        } else {
          // Clearing the list instead of replacing it keeps the same list object the adapter was
          // built with.
          statistics.clear();
        }
        if (savingStatisticsModel != null) {
          String moneySaving = savingStatisticsModel.getTotalSavingShortcut();
          // A shortcut is stored under PREF_MONEY_SAVING only when it is non-null. It is followed
          // by a HomeRefreshEvent with refresh set to true, passed to the default EventBus.
          if (moneySaving != null) {
            appContext.getPreferences().edit().putString("PREF_MONEY_SAVING",
                moneySaving).apply();
            EventBus.getDefault().f(new HomeRefreshEvent().setRefresh(true));
          }
          // getPromotion never returns null, so isEmpty works even when the response had no
          // promotion key. For a response with two promotion items and a summary, the list ends up
          // as one PROMOTION row holding both items, followed by one SAVING row.
          if (!savingStatisticsModel.getPromotion().isEmpty()) {//Kiểm tra xem có ưu đãi hay không
            SavingStatisticsModel model = new SavingStatisticsModel();
            model.setTotalSavingShortcut(savingStatisticsModel.getTotalSavingShortcut());
            model.setPromotion(savingStatisticsModel.getPromotion());
            model.setType(SavingStatisticsModel.StatisticsType.PROMOTION);
            statistics.add(model);
          }
          if (savingStatisticsModel.getSavingStatistics() != null) {

            SavingStatisticsModel model = new SavingStatisticsModel();
            model.setTotalSavingShortcut(savingStatisticsModel.getTotalSavingShortcut());
            // Marks the response's own summary object as checked before it is handed to the new
            // row.
            savingStatisticsModel.getSavingStatistics().setChecked(true);
            model.setSavingStatistics(savingStatisticsModel.getSavingStatistics());
            model.setType(SavingStatisticsModel.StatisticsType.SAVING);
            model.setDialogInfo(savingStatisticsModel.getDialogInfo());
            statistics.add(model);
          }
        }
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
      }

      // On failure the previous rows stay in the list, and only the message text is shown.
      @Override
      public void onError(int code, String msg) {
        if (tvMessage != null) {
          tvMessage.setText(msg);
          tvMessage.setVisibility(View.VISIBLE);
        }
        activity.hideLoadingDialog();
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbind sets recycler and tvMessage to null. A second unbind would throw
    // IllegalStateException.
    unbinder.unbind();
  }
}
