/*
 * Shows the user's saving statistics as a vertical list of up to two rows, a promotion row and a
 * saving row, built from one AVNOHelper.getSavingStatistic response. onCreateView attaches a
 * SavingStatisticsAdapter over the fragment's own data list and then calls loadData. loadData's
 * listener refills that same list in place and notifies the adapter. A loading dialog from the
 * host SavingActivity stays up while the request runs, and both the success and error callbacks
 * hide it.
 */
package com.tallaren.superapp.module.saving.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.base.widget.DividerItemDecoration;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.module.saving.activity.SavingActivity;
import com.tallaren.superapp.module.saving.adapter.SavingStatisticsAdapter;
import com.tallaren.superapp.module.saving.model.SavingStatisticsModel;
import com.tallaren.superapp.module.tab_home.event.TabHomeEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.c_2;

public class SavingStatisticsFragment extends Fragment {
    private static final String TAG = "SavingStatisticsFragment";

    RecyclerView recycler;
    TextView tvMessage;

    private SavingActivity mActivity;
    private ApplicationController mApplication;
    private Resources mRes;
    /**
     * The adapter holds this same list, so loadData's listener clears and refills it rather than
     * replacing it, and the adapter sees the changes.
     */
    private ArrayList<SavingStatisticsModel> data = new ArrayList<>();
    private SavingStatisticsAdapter adapter;

    public SavingStatisticsFragment() {
        // Required empty public constructor
    }

    public static SavingStatisticsFragment newInstance() {
        SavingStatisticsFragment fragment = new SavingStatisticsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SavingActivity) context;
        mApplication = (ApplicationController) mActivity.getApplicationContext();
        mRes = mApplication.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.layout.fragment_saving_statistics, container, false);
        if (data == null) {
            data = new ArrayList<>();
        }
        // A RecyclerView that already has an item decoration has already been set up, so the
        // divider and layout manager are added only once.
        if (recycler.getItemDecorationCount() <= 0) {
            recycler.setHasFixedSize(true);
            recycler.setNestedScrollingEnabled(false);
            recycler.addItemDecoration(new DividerItemDecoration(mActivity, AppResources.drawable.divider_listview));
            recycler.setLayoutManager(new CustomLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        }
        // A new adapter is made on each view creation but wraps the existing list, so rows from an
        // earlier load remain until loadData rebuilds them.
        adapter = new SavingStatisticsAdapter(mActivity, data);
        recycler.setAdapter(adapter);
        loadData();
        recycler.setNestedScrollingEnabled(false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.setTitle(mRes.getString(AppResources.string.privilege));
    }

    public void loadData() {
        Log.i(TAG, "getDataAVNO");
        mActivity.showLoadingDialog("", AppResources.string.loading);

        AVNOHelper.getInstance(mApplication).getSavingStatistic(new AVNOHelper.GetSavingStatisticListener() {
            @Override
            public void onGetSavingStatisticSuccess(SavingStatisticsModel data) {
                // On success the message view is hidden and the list is rebuilt from empty. The
                // promotion row comes first when the promotion collection is non-empty, then the
                // saving row when statistics are present, so the list ends with zero, one or two
                // rows.
                if (tvMessage != null) {
                    tvMessage.setVisibility(View.GONE);
                }
                mActivity.hideLoadingDialog();
                if (SavingStatisticsFragment.this.data == null) {
                    SavingStatisticsFragment.this.data = new ArrayList<>();
                } else {
                    SavingStatisticsFragment.this.data.clear();
                }
                if (data != null) {
                    String bonusSavingShortcut = data.getTotalSavingShortcut();
                    // A non-null total shortcut is also saved under PREF_MONEY_SAVING in the
                    // application preferences, and a TabHomeEvent with setUpdateFeature(true) is
                    // passed to c_2.d().q.
                    if (bonusSavingShortcut != null) {
                        mApplication.getPref().edit().putString("PREF_MONEY_SAVING", bonusSavingShortcut).apply();
                        c_2.d().q(new TabHomeEvent().setUpdateFeature(true));
                    }

                    if (!data.getPromotion().isEmpty()) {
                        // Each row is a new SavingStatisticsModel that carries the total shortcut
                        // and a Type marking which kind of row it is.
                        SavingStatisticsModel promotion = new SavingStatisticsModel();
                        promotion.setTotalSavingShortcut(data.getTotalSavingShortcut());
                        promotion.setPromotion(data.getPromotion());
                        promotion.setType(SavingStatisticsModel.Type.PROMOTION);
                        SavingStatisticsFragment.this.data.add(promotion);
                    }

                    if (data.getSavingStatistics() != null) {
                        SavingStatisticsModel saving = new SavingStatisticsModel();
                        saving.setTotalSavingShortcut(data.getTotalSavingShortcut());
                        // The flag is set on the response's own statistics object, which the
                        // saving row then shares.
                        data.getSavingStatistics().setShowWithAnimation(true);
                        saving.setSavingStatistics(data.getSavingStatistics());
                        saving.setType(SavingStatisticsModel.Type.SAVING);
                        saving.setDialogInfo(data.getDialogInfo());
                        SavingStatisticsFragment.this.data.add(saving);
                    }
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onGetSavingStatisticError(int code, String message) {
                // On error the listener's message is shown in tvMessage; the list and adapter keep
                // whatever rows they already had.
                if (tvMessage != null) {
                    tvMessage.setText(message);
                    tvMessage.setVisibility(View.VISIBLE);
                }
                mActivity.hideLoadingDialog();
            }
        });
    }

}
