/*
 * Shows the AVNO manager screen: number, name, balance, account info items and the active
 * packages, all loaded through the same AVNOHelper info request, and lets the user register or
 * cancel a package. onCreateView builds three horizontal lists, installs a custom toolbar and
 * starts the request. The success callback reveals the content and hides each section whose list
 * is empty. Package taps arrive through the OnClickActionPackage callbacks: a content tap opens a
 * detail dialog whose button leads to a confirmation dialog, and confirming calls
 * actionPackageAVNO, then reloads the screen on success. Posting the nested AVNOManagerMessage
 * also triggers a reload while the view exists.
 */
package com.tallaren.superapp.fragment.avno;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.AVNOActivity;
import com.tallaren.superapp.adapter.avno.ItemInfoAVNOAdapter;
import com.tallaren.superapp.adapter.avno.PackageAVNONewAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.avno.InfoAVNO;
import com.tallaren.superapp.database.model.avno.PackageAVNO;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host must be an AVNOActivity, because onAttach casts to it and the toolbar and
 * loading-dialog calls rely on its methods.
 */
public class AVNOManagerFragmentNew extends Fragment implements AVNOHelper.GetInfoAVNOListener, AVNOHelper.OnClickActionPackage {
    private static final String TAG = AVNOManagerFragmentNew.class.getSimpleName();

    private AVNOActivity mActivity;
    private ApplicationController mApplication;
    private Resources mRes;

    LinearLayout llInfoUser;
    FrameLayout frameAvatar;
    TextView tvNumberAVNO, tvName, tvAccountBalance, tvAvatarName;
    LinearLayout llPackage, llInfoPackage, llPrice;
    RoundTextView tvActive, tvTopUp;
    View viewDividerPlan, viewDividerPayAs;
    CircleImageView ivAvatar;

    RecyclerView rvPackage, rvInfoPackage, rvPrice;
    private ItemInfoAVNOAdapter itemInfoAVNOAdapter;
    private PackageAVNONewAdapter packageAVNOAdapter;
    /**
     * This adapter shares its class with packageAVNOAdapter but is created without a click
     * listener.
     */
    private PackageAVNONewAdapter priceAVNOAdapter;
    NestedScrollView viewParent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_avno_manager_new, container, false);
        // This guards against registering twice with EventBus, which rejects duplicate
        // subscribers. onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // All three lists scroll horizontally and start with empty lists, which are filled by
        // setListItem once data arrives.
        rvInfoPackage.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rvPackage.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rvPrice.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        itemInfoAVNOAdapter = new ItemInfoAVNOAdapter(mActivity, new ArrayList<>());
        rvInfoPackage.setAdapter(itemInfoAVNOAdapter);
        // Only the package adapter receives this fragment as its listener, so register/cancel taps
        // come only from rvPackage.
        packageAVNOAdapter = new PackageAVNONewAdapter(mApplication, new ArrayList<>(), this);
        rvPackage.setAdapter(packageAVNOAdapter);
        priceAVNOAdapter = new PackageAVNONewAdapter(mApplication, new ArrayList<>(), null);
        rvPrice.setAdapter(priceAVNOAdapter);

        // The content stays hidden until onGetInfoAVNOSuccess.
        viewParent.setVisibility(View.INVISIBLE);
        setToolbar(inflater);
        getDataAVNO();
        return v;
    }

    @Override
    public void onClickRegisterFreeNumber(PackageAVNO packageAvno) {
    }

    public static AVNOManagerFragmentNew newInstance() {
        AVNOManagerFragmentNew fragment = new AVNOManagerFragmentNew();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity overload of onAttach is used here. The cast and the field setup must happen
        // before onCreateView, which builds its adapters from mActivity and mApplication.
        mActivity = (AVNOActivity) activity;
        mApplication = (ApplicationController) mActivity.getApplicationContext();
        mRes = mApplication.getResources();
    }

    private void setToolbar(LayoutInflater inflater) {
        View toolBarView = mActivity.getToolBarView();
        // The toolbar layout is inflated without a parent and then handed to the activity as its
        // custom toolbar view.
        View customToolBar = inflater.inflate(R.layout.ab_detail, null);
        mActivity.setCustomViewToolBar(customToolBar);
        // The back button, title and more button are looked up on the activity's toolbar view
        // after the custom layout has been handed over.
        ImageView backBtn = toolBarView.findViewById(R.id.ab_back_btn);
        backBtn.setOnClickListener(view -> mActivity.onBackPressed());
        EllipsisTextView textTitle = toolBarView.findViewById(R.id.ab_title);
        textTitle.setText(mRes.getString(R.string.avno_manager_title));
        ImageView btnGift = toolBarView.findViewById(R.id.ab_more_btn);
        btnGift.setVisibility(View.GONE);
    }

    /**
     * This shows the loading dialog, which both info callbacks close. It runs at creation, after a
     * successful package action, and on each AVNOManagerMessage.
     */
    public void getDataAVNO() {
        Log.i(TAG, "getDataAVNO");
        mActivity.showLoadingDialog("", R.string.loading);
        AVNOHelper.getInstance(mApplication).getInfoAVNOV4(this);
    }

    /**
     * This is an empty marker event. It is a separate class from AVNOActivity.AVNOManagerMessage,
     * which AVNOFragment listens for, so posting one does not refresh the other screen.
     */
    public static class AVNOManagerMessage {
    }

    public void onViewClicked(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery runs on the main thread because the reload shows a dialog and updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAVNOManagerMessage(AVNOManagerMessage event) {
        Log.i(TAG, "onAVNOManagerMessage");
        getDataAVNO();
    }

    @Override
    public void onGetInfoAVNOError(int errorCode, String desc) {
        mActivity.hideLoadingDialog();
        mActivity.showToast(desc);
    }

    @Override
    public void onGetInfoAVNOSuccess(InfoAVNO result) {
        viewParent.setVisibility(View.VISIBLE);
        mActivity.hideLoadingDialog();
        tvNumberAVNO.setText(result.getAvnoNumber());
        tvName.setText(mApplication.getReengAccountBusiness().getUserName());
        tvAccountBalance.setText(result.getBalanceAccount());
        // Each section follows its own list: a non-empty list fills the adapter and shows the
        // block, while an empty one hides it.
        if (!result.getAccountInfoList().isEmpty()) {
            llInfoPackage.setVisibility(View.VISIBLE);
            itemInfoAVNOAdapter.setListItem(result.getAccountInfoList());
            itemInfoAVNOAdapter.notifyDataSetChanged();
        } else llInfoPackage.setVisibility(View.GONE);
        // The plan divider is shown and hidden together with the package block.
        if (!result.getListPackageActive().isEmpty()) {
            llPackage.setVisibility(View.VISIBLE);
            packageAVNOAdapter.setListItem(result.getListPackageActive());
            packageAVNOAdapter.notifyDataSetChanged();
            viewDividerPlan.setVisibility(View.VISIBLE);
        } else {
            llPackage.setVisibility(View.GONE);
            viewDividerPlan.setVisibility(View.GONE);
        }
        ArrayList<PackageAVNO> list = new ArrayList<>();
        if (!list.isEmpty()) {
            llPrice.setVisibility(View.VISIBLE);
            priceAVNOAdapter.setListItem(list);
            priceAVNOAdapter.notifyDataSetChanged();
            viewDividerPayAs.setVisibility(View.VISIBLE);
        } else {
            llPrice.setVisibility(View.GONE);
            viewDividerPayAs.setVisibility(View.GONE);
        }
        // An activeState of 0 shows the activate button; any other value hides it.
        if (result.getActiveState() == 0) tvActive.setVisibility(View.VISIBLE);
        else tvActive.setVisibility(View.GONE);

        // The avatar is drawn from the current account, not from the response.
        mApplication.getAvatarBusiness().setMyAvatar(ivAvatar, tvAvatarName,
                null, mApplication.getReengAccountBusiness().getCurrentAccount(), null);
    }

    @Override
    public void onClickActionPackage(PackageAVNO packageAvno) {
        // A status of 0 selects the register path. Any other status, for example 1, is treated as
        // a cancel.
        boolean isRegister = (packageAvno.getStatus() == 0);
        DialogConfirm dialogConfirm = new DialogConfirm(mActivity, true);
        dialogConfirm.setTitle(isRegister ? R.string.title_confirm_register_pkg_avno : R.string.title_confirm_cancel_pkg_avno);
        // Registering shows the package's own alert text. Cancelling formats the cancel template
        // with the package title.
        dialogConfirm.setMessage(isRegister ? packageAvno.getAlert()
                : String.format(mRes.getString(R.string.msg_confirm_cancel_pkg_avno), packageAvno.getTitle()));
        dialogConfirm.setPositiveLabel(mRes.getString(R.string.confirm));
        dialogConfirm.setNegativeLabel(mRes.getString(R.string.cancel));
        dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
            @Override
            public void onPositive(Object result) {
                mActivity.showLoadingDialog("", R.string.loading);
                // The package id is sent as a string: a package with id 12 and status 0 calls
                // actionPackageAVNO(true, "12").
                AVNOHelper.getInstance(mApplication).actionPackageAVNO(isRegister, String.valueOf(packageAvno.getId()), new AVNOHelper.ActionPackageAVNOListener() {
                    @Override
                    public void onActionPackageError(int errorCode, String msg) {
                        mActivity.hideLoadingDialog();
                        mActivity.showToast(msg);
                    }

                    @Override
                    public void onActionPackageSuccess(String msg) {
                        mActivity.hideLoadingDialog();
                        mActivity.showToast(msg);
                        // After a successful action the screen reloads, so package states and
                        // balance reflect the change.
                        getDataAVNO();
                    }
                });
            }
        });
        dialogConfirm.show();
    }

    @Override
    public void onClickContentPackage(PackageAVNO packageAvno) {
        // Only statuses 0 and 1 open the detail dialog. Any other status, such as 2, ignores the
        // tap.
        if (packageAvno.getStatus() == 0 || packageAvno.getStatus() == 1) {
            boolean isRegister = (packageAvno.getStatus() == 0);
            DialogMessage dialog = new DialogMessage(mActivity, true);
            // The single button reads "register" for status 0 and "cancel" for status 1, matching
            // the action the confirmation will take.
            dialog.setLabelButton(isRegister ? mRes.getString(R.string.register) : mRes.getString(R.string.cancel))
                    .setLabel(packageAvno.getTitle())
                    .setMessage(packageAvno.getDesc())
                    .setNegativeListener(new NegativeListener() {
                        @Override
                        public void onNegative(Object result) {
                            // The button does not act by itself. It hands off to
                            // onClickActionPackage, which opens the confirmation dialog before any
                            // request is sent.
                            onClickActionPackage(packageAvno);
                        }
                    })
                    .show();
        }
    }
}
