/*
 * Shows the callout screen: the account number, name and balance, plus a vertical list built from
 * the account's packages by CallOutGlobalAdapter. The load cycle matches the manager screen:
 * loadAvnoData shows a loading dialog and AvnoHelper answers through showAvnoInfo or onError.
 * showAvnoInfo accepts null info, falls back to the phone number, and picks one of the top-up,
 * transfer or no-balance layouts. Banner and action taps from the list come back through
 * openBanner and onItemAction, which pass them to the deep-link helpers. An
 * AVNOActivity.AvnoPlaceholder event on EventBus triggers a reload.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.AVNOActivity;
import com.lordenix.kakoak.activity.AgencyTransferMoneyActivity;
import com.lordenix.kakoak.adapter.callout.CallOutGlobalAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.avno.AvnoAction;
import com.lordenix.kakoak.database.model.avno.AvnoBanner;
import com.lordenix.kakoak.database.model.avno.AvnoInfo;
import com.lordenix.kakoak.database.model.avno.AvnoPackage;
import com.lordenix.kakoak.listener.TopUpCallback;
import com.lordenix.kakoak.helper.AvnoHelper;
import com.lordenix.kakoak.helper.DeepLinkHandler;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.imageview.AspectImageView;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CalloutDataListener lets the list adapter send banner and action taps back to this fragment.
 */
public class CalloutGlobalFragment extends Fragment implements AvnoHelper.AvnoDataListener, AvnoHelper.CalloutDataListener {
    private static final String TAG = CalloutGlobalFragment.class.getSimpleName();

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
    @BindView(R.id.view_parent)
    NestedScrollView viewParent;
    @BindView(R.id.tvTopUp)
    RoundTextView tvTopUp;
    @BindView(R.id.ivBgAVNO)
    AspectImageView ivBgAVNO;
    @BindView(R.id.llInfoBalance)
    LinearLayout llInfoBalance;
    @BindView(R.id.rlBalanceTopUp)
    RelativeLayout rlBalanceTopUp;
    @BindView(R.id.tvTransferMoney)
    RoundTextView tvTransferMoney;
    @BindView(R.id.divider_center)
    View dividerCenter;
    @BindView(R.id.ivBgCallOut)
    AspectImageView ivBgCallOut;

    private ApplicationController app;
    private CallOutGlobalAdapter callOutAdapter;
    private AVNOActivity activity;

    /**
     * The adapter starts with this list; each load replaces it with a fresh copy of the server's
     * packages.
     */
    private ArrayList<AvnoPackage> items = new ArrayList<>();

    private Resources resources;

    /**
     * Attaches an empty arguments bundle; the fragment reads nothing from it.
     */
    public static CalloutGlobalFragment newInstance() {
        CalloutGlobalFragment fragment = new CalloutGlobalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (AVNOActivity) activity;
        this.app = (ApplicationController) this.activity.getApplicationContext();
        resources = app.getResources();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_avno_manager, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Unlike the manager screen, this list is vertical and sits inside the scroll view.
        rvInfoPackage.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        callOutAdapter = new CallOutGlobalAdapter(activity, items, this);
        rvInfoPackage.setAdapter(callOutAdapter);
        loadAvnoData();
        // With nested scrolling off, the list moves together with the outer NestedScrollView
        // instead of scrolling on its own.
        rvInfoPackage.setNestedScrollingEnabled(false);
        viewParent.setVisibility(View.INVISIBLE);

        // Looks up the toolbar controls inside this fragment's own layout, so that layout must
        // contain the ab_* ids.
        setupToolbar(rootView);
        return rootView;
    }

    public void loadAvnoData() {
        Logger.log(TAG, "getDataAVNO");
        activity.showDialogWithMessageRes("", R.string.loading);
        AvnoHelper.getInstance(app).loadAvnoInfo(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAVNOManagerMessage(AVNOActivity.AvnoPlaceholder message) {
        Logger.log(TAG, "onAVNOManagerMessage");
        loadAvnoData();
    }

    @Override
    public void showAvnoInfo(AvnoInfo info) {
        activity.dismissLoadingDialog();
        if (info == null) {
            return;
        }
        viewParent.setVisibility(View.VISIBLE);

        // If the info has no AVNO number, the account's own phone number is shown instead.
        if (!TextUtils.isEmpty(info.getAvnoNumber())) {
            tvNumberAVNO.setText(info.getAvnoNumber());
        } else {
            tvNumberAVNO.setText(app.getAccountManager().getPhoneNumber());
        }

        tvName.setText(app.getAccountManager().getUserName());

        // The balance area is dropped only when there is no balance and top-up is not allowed.
        // Example: balance "" with topUpState 1 keeps the area, hides the balance text and offers
        // top-up; balance "5" with topUpState 0 and transferState 0 shows the balance with the
        // top-up button invisible.
        if (TextUtils.isEmpty(info.getBalance()) && info.getTopUpState() != 1) {
            rlBalanceTopUp.setVisibility(View.GONE);
            ivBgAVNO.setVisibility(View.GONE);
            ivBgCallOut.setVisibility(View.VISIBLE);
            dividerCenter.setVisibility(View.GONE);
        } else {
            rlBalanceTopUp.setVisibility(View.VISIBLE);
            ivBgAVNO.setVisibility(View.VISIBLE);
            ivBgCallOut.setVisibility(View.GONE);
            dividerCenter.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(info.getBalance())) {
                llInfoBalance.setVisibility(View.VISIBLE);
                tvAccountBalance.setText(info.getBalance());
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so the buttons beside it do
                // not shift.
                llInfoBalance.setVisibility(View.INVISIBLE);
            }

            // A transferState of 1 takes priority: the transfer button replaces top-up whatever
            // topUpState is.
            if (info.getTransferState() == 1) {
                //allow to transfer money
                tvTopUp.setVisibility(View.GONE);
                tvTransferMoney.setVisibility(View.VISIBLE);
            } else {
                tvTransferMoney.setVisibility(View.GONE);
                //allow user topup.
                if (info.getTopUpState() == 1) {
                    tvTopUp.setText(resources.getString(R.string.avno_title_button_charger));
                    tvTopUp.setVisibility(View.VISIBLE);
                } else {
                    tvTopUp.setVisibility(View.INVISIBLE);
                }
            }
        }

        //set avatar
        app.getGroupStore().setMyAvatar(ivAvatar, tvAvatarName, null, app.getAccountManager().getAvatarUrl(), null);

        if (info.getActiveState() == 0) {
            tvActive.setVisibility(View.VISIBLE);
        } else {
            tvActive.setVisibility(View.GONE);
        }

        // The adapter gets a copy, so later changes to the adapter's list do not touch the info
        // object's list.
        ArrayList<AvnoPackage> pkgs = info.getPackages();
        items = new ArrayList<>(pkgs);
        callOutAdapter.setItems(items);
        callOutAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.dismissLoadingDialog();
        activity.showErrorToast(message);
    }


    /**
     * Same dispatch as the manager screen, with a third button that opens the agency
     * money-transfer screen.
     */
    @OnClick({R.id.tvTopUp, R.id.tvActive, R.id.tvTransferMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTopUp:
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
            case R.id.tvTransferMoney:
                AgencyTransferMoneyActivity.start(activity);
                break;
        }
    }

    private void setupToolbar(View rootView) {
        // Back button
        ImageView backButton = (ImageView) rootView.findViewById(R.id.ab_back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        // Title
        EllipsisTextView txtTitle = (EllipsisTextView) rootView.findViewById(R.id.ab_title);
        txtTitle.setText(resources.getString(R.string.title_kakoak_callout));

        ImageView ivMore = rootView.findViewById(R.id.ab_more_btn);
        ivMore.setVisibility(View.GONE);
    }

    @Override
    public void openBanner(AvnoBanner item) {
        DeepLinkRouter.getInstance().openDeepLink(activity, item.getDeepLink());
    }

    @Override
    public void onItemAction(AvnoAction item) {
        String label = item.getLabel();
        String action = item.getAction();
        DeepLinkHandler.handleAction(app, activity, action, item.getContent(), label, TAG);
    }

}
