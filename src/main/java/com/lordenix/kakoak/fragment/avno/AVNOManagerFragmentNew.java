/*
 * Shows the user's AVNO account screen and keeps it in step with the server through AvnoHelper.
 * onCreateView binds the views, registers with EventBus, gives each of the three horizontal lists
 * an empty adapter and hides the content. It then calls loadAvnoData, which shows a loading dialog
 * and passes this fragment to AvnoHelper as the listener. The helper answers through showAvnoInfo,
 * which fills the number, name, balance, lists and activation button, or through onError. A
 * package tap goes through showPackageActionDialog and then confirmPackageToggle. loadAvnoData
 * runs again after a ManagerMessage event, a successful top-up or a successful package change.
 */
package com.lordenix.kakoak.fragment.avno;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.AVNOActivity;
import com.lordenix.kakoak.adapter.callout.PackageInfoAdapter;
import com.lordenix.kakoak.adapter.callout.PackageListAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.avno.AvnoInfo;
import com.lordenix.kakoak.database.model.avno.AvnoPackage;
import com.lordenix.kakoak.listener.TopUpCallback;
import com.lordenix.kakoak.helper.AvnoHelper;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.dialog.MessageDialog;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both AvnoHelper listener interfaces, so the helper's data callbacks and the package
 * list's actions both arrive here.
 */
public class AVNOManagerFragmentNew extends Fragment implements AvnoHelper.AvnoDataListener, AvnoHelper.PackageActionListener {

    private static final String TAG = AVNOManagerFragmentNew.class.getSimpleName();
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvAvatarName)
    TextView tvAvatarName;
    @BindView(R.id.frameAvatar)
    FrameLayout frameAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNumberAVNO)
    TextView tvNumberAVNO;
    @BindView(R.id.llInfoUser)
    LinearLayout llInfoUser;
    @BindView(R.id.tvActive)
    RoundTextView tvActive;
    @BindView(R.id.tvAccountBalance)
    TextView tvAccountBalance;
    @BindView(R.id.rvInfoPackage)
    RecyclerView rvInfoPackage;
    @BindView(R.id.llInfoPackage)
    LinearLayout llInfoPackage;
    @BindView(R.id.rvPackage)
    RecyclerView rvPackage;
    @BindView(R.id.llPackage)
    LinearLayout llPackage;
    @BindView(R.id.rvPrice)
    RecyclerView rvPrice;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.view_parent)
    NestedScrollView viewParent;
    @BindView(R.id.tvTopUp)
    RoundTextView tvTopUp;
    @BindView(R.id.viewDividerPlan)
    View viewDividerPlan;
    @BindView(R.id.viewDividerPayAs)
    View viewDividerPayAs;

    /**
     * The next five references are set in onAttach or onCreateView and are used by every later
     * callback.
     */
    private ApplicationController app;
    private Resources resources;
    private PackageInfoAdapter infoAdapter;
    private PackageListAdapter priceAdapter;
    private PackageListAdapter packageAdapter;
    private AVNOActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host is an AVNOActivity; the dialog, toast
        // and toolbar calls below depend on that type.
        this.activity = (AVNOActivity) activity;
        this.app = (ApplicationController) this.activity.getApplicationContext();
        resources = app.getResources();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_avno_manager_new, container, false);
        // Must run before any @BindView field is touched; before this point every bound field is
        // null.
        unbinder = ButterKnife.bind(this, rootView);
        // EventBus throws if the same subscriber registers twice, so the check avoids that when
        // the view is rebuilt on an instance that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rvInfoPackage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvPackage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvPrice.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        infoAdapter = new PackageInfoAdapter(activity, new ArrayList<>());
        rvInfoPackage.setAdapter(infoAdapter);

        // The package list gets this fragment as its listener argument, while the price list below
        // gets null.
        packageAdapter = new PackageListAdapter(app, new ArrayList<>(), this);
        rvPackage.setAdapter(packageAdapter);

        priceAdapter = new PackageListAdapter(app, new ArrayList<>(), null);
        rvPrice.setAdapter(priceAdapter);

        // INVISIBLE keeps the layout's space but hides its empty content until showAvnoInfo makes
        // it visible.
        viewParent.setVisibility(View.INVISIBLE);
        setupToolbar(inflater);
        loadAvnoData();
        return rootView;
    }

    /**
     * Hands the inflated ab_detail layout to setCustomViewToolBar first, then finds the back,
     * title and more views through getToolBar(); the lookups come after that call so they search
     * the toolbar once the custom view is set.
     */
    private void setupToolbar(LayoutInflater inflater) {
        View rootView = this.activity.getToolBar();
        View toolbar = inflater.inflate(R.layout.ab_detail, null);
        this.activity.setCustomViewToolBar(toolbar);

        // Back button
        ImageView backButton = (ImageView) rootView.findViewById(R.id.ab_back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        // Title
        EllipsisTextView txtTitle = rootView.findViewById(R.id.ab_title);
        txtTitle.setText(resources.getString(R.string.avno_manager_title));

        ImageView ivMore = rootView.findViewById(R.id.ab_more_btn);
        ivMore.setVisibility(View.GONE);
    }

    /**
     * The loading dialog shown here is dismissed only in showAvnoInfo or onError, so each load
     * expects exactly one of those callbacks.
     */
    public void loadAvnoData() {
        Logger.log(TAG, "getDataAVNO");
        activity.showDialogWithMessageRes("", R.string.loading);
        AvnoHelper.getInstance(app).loadAvnoInfo(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null and detaches the two click listeners, as the
        // binding class shows.
        unbinder.unbind();
        // Pairs with the registration in onCreateView, so reload events stop once the views are
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showAvnoInfo(AvnoInfo info) {
        viewParent.setVisibility(View.VISIBLE);
        activity.dismissLoadingDialog();

        tvNumberAVNO.setText(info.getAvnoNumber());
        // The display name comes from the local account, not from the loaded info.
        tvName.setText(app.getAccountManager().getUserName());
        tvAccountBalance.setText(info.getBalance());

        // With an empty list the whole block is hidden, and the adapter keeps whatever items it
        // had before.
        if (!info.getInfoPackages().isEmpty()) {
            llInfoPackage.setVisibility(View.VISIBLE);
            infoAdapter.setItems(info.getInfoPackages());
            infoAdapter.notifyDataSetChanged();
        } else {
            llInfoPackage.setVisibility(View.GONE);
        }

        if (!info.getPackages().isEmpty()) {
            llPackage.setVisibility(View.VISIBLE);
            packageAdapter.setItems(info.getPackages());
            packageAdapter.notifyDataSetChanged();
            viewDividerPlan.setVisibility(View.VISIBLE);
        } else {
            llPackage.setVisibility(View.GONE);
            viewDividerPlan.setVisibility(View.GONE);
        }

        // The price section follows the same show-or-hide pattern using this locally built list;
        // as built here the list has no items, so the else branch runs and the section and its
        // divider are hidden.
        ArrayList<AvnoPackage> packages = new ArrayList<>();
        if (!packages.isEmpty()) {
            llPrice.setVisibility(View.VISIBLE);
            priceAdapter.setItems(packages);
            priceAdapter.notifyDataSetChanged();
            viewDividerPayAs.setVisibility(View.VISIBLE);
        } else {
            llPrice.setVisibility(View.GONE);
            viewDividerPayAs.setVisibility(View.GONE);
        }

        // Only activeState 0 shows the activation button; 1 or any other value hides it.
        if (info.getActiveState() == 0) tvActive.setVisibility(View.VISIBLE);
        else tvActive.setVisibility(View.GONE);

        //set avatar
        app.getGroupStore().setMyAvatar(ivAvatar, tvAvatarName, null, app.getAccountManager().getAvatarUrl(), null);
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.dismissLoadingDialog();
        activity.showErrorToast(message);
    }

    /**
     * Receives clicks from the two buttons that the binding class wires up, and dispatches on the
     * clicked view's id.
     */
    @OnClick({R.id.tvTopUp, R.id.tvActive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTopUp:
                // A successful top-up reloads the screen so the new balance shows; a failure is
                // ignored here.
                activity.showConfirmDialog(new TopUpCallback() {
                    @Override
                    public void onError(String errorMsg) {
                        // nothing to do
                    }

                    @Override
                    public void onSuccess() {
                        loadAvnoData();
                    }
                });
                break;
            case R.id.tvActive:
                AvnoHelper.getInstance(app).activateAvno(activity);
                break;
        }
    }

    /**
     * MAIN delivery runs the reload on the UI thread even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAVNOManagerMessage(ManagerMessage message) {
        Logger.log(TAG, "onAVNOManagerMessage");
        loadAvnoData();
    }

    /**
     * Empty marker event: posting an instance to the default EventBus makes a registered fragment
     * reload.
     */
    public static class ManagerMessage {
    }

    //region PackageActionListener implementation
    @Override
    public void showPackageActionDialog(AvnoPackage item) {
        if (item.getStatus() == 0 || item.getStatus() == 1) {
            boolean isRegister = item.getStatus() == 0;
            MessageDialog dialog = new MessageDialog(activity, true);
            dialog.setNegativeLabel(isRegister ? resources.getString(R.string.register) : resources.getString(R.string.cancel))
                    .setTitleText(item.getName())
                    .setMessage(item.getDescription())
                    .setNegativeListener(new NegativeListener() {
                        @Override
                        public void onNegative(Object result) {
                            confirmPackageToggle(item);
                        }
                    }).show();
        }
    }

    @Override
    public void confirmPackageToggle(AvnoPackage item) {
        boolean isRegister = item.getStatus() == 0;
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, true);
        confirmDialog.setTitle(isRegister ? R.string.title_confirm_register_pkg_avno : R.string.title_confirm_cancel_pkg_avno);
        String message = isRegister ? item.getRegisterMessage() : String.format(resources.getString(R.string.msg_confirm_cancel_pkg_avno), item.getName());
        confirmDialog.setMessage(message);
        confirmDialog.setPositiveLabel(resources.getString(R.string.confirm));
        confirmDialog.setNegativeLabel(resources.getString(R.string.cancel));
        confirmDialog.setPositiveListener(new DialogCallback2<Object>() {
            @Override
            public void onPositive(Object result) {
                activity.showDialogWithMessageRes("", R.string.loading);
                AvnoHelper.getInstance(app).changePackage(isRegister, String.valueOf(item.getId()), new AvnoHelper.ChangePackageCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        activity.dismissLoadingDialog();
                        // The success message from the server is shown through the same toast
                        // helper that is used for errors.
                        activity.showErrorToast(msg);
                        loadAvnoData();
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        activity.dismissLoadingDialog();
                        activity.showErrorToast(msg);
                    }
                });
            }
        });
        confirmDialog.show();
    }
    //endregion
}
