/*
 * Shows the user's AVNO account screen: number, name, balance, an intro block, two horizontal
 * package lists and a vertical gift list, all filled from one AVNOHelper info request.
 * onCreateView sets up the three adapters, starts the request and hides the content.
 * onGetInfoAVNOSuccess or onGetInfoAVNOError then closes the loading dialog, and success reveals
 * the scroll view, showing each section only when its data is present. The fragment also takes the
 * adapter click callbacks: package taps go either to AVNOActivity's package screen or to a
 * deeplink, and gift taps go to a deeplink. While its view exists it listens on EventBus for
 * AVNOActivity.AVNOManagerMessage and reloads when one arrives.
 */
package com.tallaren.superapp.fragment.avno;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.AVNOActivity;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.avno.AVNOAdapter;
import com.tallaren.superapp.adapter.avno.AVNOGiftAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.avno.DeeplinkItem;
import com.tallaren.superapp.database.model.avno.InfoAVNO;
import com.tallaren.superapp.database.model.avno.ItemInfo;
import com.tallaren.superapp.database.model.avno.PackageAVNO;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host activity must be a BaseSlidingFragmentActivity, because onAttach casts to it. Package
 * taps that open the package screen further need it to be an AVNOActivity.
 */
public class AVNOFragment extends Fragment implements AVNOHelper.PackageAVNOListener, AVNOHelper.GetInfoAVNOListener {
    private static final String TAG = AVNOFragment.class.getSimpleName();

    private BaseSlidingFragmentActivity activity;
    private ApplicationController mApp;
    private Resources mRes;

    ImageView ivHelpListPackage, ivHelpGift;
    TextView tvTitleListPackage, tvTitleGift, tvNumberAVNO, tvName, tvAccountBalance, tvAvatarName, tvTitleBalance, tvTitleIntro, tvDescIntro;
    RoundTextView tvTopUp, tvTransferMoney, tvView;
    RecyclerView rvPackage, rvPackageHot, rvGift;
    View dividerCenter;
    CircleImageView ivAvatar;
    FrameLayout frameAvatar;
    RelativeLayout llInfoBalance;
    LinearLayout llInfoUser, llPackage, llGift, llIntro, rlBalanceTopUp;
    private AVNOAdapter adapterPackage;
    private AVNOAdapter adapterPackageHot;
    private AVNOGiftAdapter adapterGift;
    /**
     * These are the backing lists passed to the adapters at creation. onGetInfoAVNOSuccess
     * replaces the references with the server's lists and also hands those lists to the adapters
     * through setListItem.
     */
    private ArrayList<PackageAVNO> listPackage = new ArrayList<>();
    private ArrayList<PackageAVNO> listPackageHot = new ArrayList<>();

    private ArrayList<ItemInfo> listGift = new ArrayList<>();

    /**
     * Holds the account info list from the most recent successful response.
     */
    private ArrayList<ItemInfo> listInfo;

    NestedScrollView viewParent;

    /**
     * Arguments are an empty Bundle, so the fragment needs no parameters to be rebuilt.
     */
    public static AVNOFragment newInstance() {
        AVNOFragment fragment = new AVNOFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClickAction(PackageAVNO packageAvno) {
        // An inUse value of -1 opens AVNOActivity's package screen for this package. Any other
        // value opens the URL of the first deeplink item, so such packages need a non-empty
        // deeplink list whose first element is a DeeplinkItem.
        if (packageAvno.getInUse() == -1) ((AVNOActivity) activity).navigateToPackageAVNOFragment(packageAvno);
        else
            DeepLinkHelper.getInstance().openSchemaLink(activity, ((DeeplinkItem) packageAvno.getDeeplinkItems().get(0)).getUrl());
    }

    @Override
    public void onClickGift(ItemInfo info) {
        // A gift carries its own deeplink, which is opened directly.
        DeepLinkHelper.getInstance().openSchemaLink(activity, info.getDeeplink());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity, mApp and mRes are set here, before onCreateView and setToolbar use them to
        // build adapters and read strings.
        activity = (BaseSlidingFragmentActivity) getActivity();
        mApp = (ApplicationController) activity.getApplication();
        mRes = mApp.getResources();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setToolbar(View v) {
        ImageView backBtn = v.findViewById(R.id.ab_back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous listener reaches the host through the static helper and then
                // delegates back navigation to it.
                getBaseActivity(AVNOFragment.this).onBackPressed();
            }
        });
        EllipsisTextView textTitle = (EllipsisTextView) v.findViewById(R.id.ab_title);
        // The toolbar views are looked up inside this fragment's own inflated layout, not in the
        // activity.
        textTitle.setText(mRes.getString(R.string.title_kakoak_callout));

        ImageView btnGift = (ImageView) v.findViewById(R.id.ab_more_btn);
        // The more button is hidden on this screen.
        btnGift.setVisibility(View.GONE);
    }

    private static BaseSlidingFragmentActivity getBaseActivity(AVNOFragment f) {
        return f.activity;
    }

    /**
     * This shows the loading dialog. Both callbacks hide it again, so every call is paired with
     * exactly one hide whether the request succeeds or fails. It runs at view creation and again
     * for each AVNOManagerMessage event.
     */
    public void getDataAVNO() {
        Log.i(TAG, "getDataAVNO");
        activity.showLoadingDialog("", R.string.loading);
        AVNOHelper.getInstance(mApp).getInfoAVNOV4(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_avno, container, false);
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated onCreateView from failing. onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The gift list is vertical and has nested scrolling turned off below, so it scrolls with
        // the outer NestedScrollView. Both package lists scroll horizontally.
        rvGift.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rvPackage.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rvPackageHot.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

        adapterPackage = new AVNOAdapter(activity, listPackage, this);
        adapterPackageHot = new AVNOAdapter(activity, listPackageHot, this);
        adapterGift = new AVNOGiftAdapter(activity, listGift, this);

        rvPackage.setAdapter(adapterPackage);
        rvPackageHot.setAdapter(adapterPackageHot);
        rvGift.setAdapter(adapterGift);

        getDataAVNO();

        rvGift.setNestedScrollingEnabled(false);
        // Every list and the whole content start hidden. Only onGetInfoAVNOSuccess reveals them,
        // section by section.
        rvGift.setVisibility(View.GONE);
        rvPackage.setVisibility(View.GONE);
        rvPackageHot.setVisibility(View.GONE);
        viewParent.setVisibility(View.INVISIBLE);
        setToolbar(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so no refresh events reach a fragment without
        // a view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery on the main thread is required because the handler shows a dialog and later updates
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAVNOManagerMessage(AVNOActivity.AVNOManagerMessage event) {
        Log.i(TAG, "onAVNOManagerMessage");
        getDataAVNO();
    }

    @Override
    public void onGetInfoAVNOError(int errorCode, String desc) {
        activity.hideLoadingDialog();
        activity.showToast(desc);
    }

    @Override
    public void onGetInfoAVNOSuccess(InfoAVNO result) {
        activity.hideLoadingDialog();
        // On a null result the dialog is closed but the content stays INVISIBLE, as onCreateView
        // left it.
        if (result == null) return;
        viewParent.setVisibility(View.VISIBLE);
        // If the response has no AVNO number, the account's JID number is shown instead.
        if (!TextUtils.isEmpty(result.getAvnoNumber()))
            tvNumberAVNO.setText(result.getAvnoNumber());
        else tvNumberAVNO.setText(mApp.getReengAccountBusiness().getJidNumber());
        tvName.setText(mApp.getReengAccountBusiness().getUserName());
        tvAccountBalance.setText(result.getBalanceAccount());
        tvTitleListPackage.setText(result.getIntroPackage());
        // The intro block is shown only when the response includes one; otherwise it is removed
        // from layout.
        if (result.getIntro() != null) {
            llIntro.setVisibility(View.VISIBLE);
            tvTitleIntro.setText(result.getIntro().getTitle());
            tvDescIntro.setText(result.getIntro().getDesc());
            tvView.setText(result.getIntro().getDeeplinkLabel());
        } else llIntro.setVisibility(View.GONE);
        mApp.getAvatarBusiness().setMyAvatar(ivAvatar, tvAvatarName,
                null, mApp.getReengAccountBusiness().getCurrentAccount(), null);

        ArrayList<PackageAVNO> listPackage = result.getListPackageActive();
        ArrayList<PackageAVNO> listPackageHot = result.getListPackageAvailable();
        ArrayList<ItemInfo> listGift = result.getListGift();

        // The package section is shown when either list has items, and each RecyclerView is made
        // visible only for its own non-empty list. For example, 0 active and 3 available packages
        // gives a visible llPackage and rvPackageHot, while rvPackage stays GONE.
        if (
                (listPackage != null && !listPackage.isEmpty()) ||
                        (listPackageHot != null && !listPackageHot.isEmpty())
        ) {
            llPackage.setVisibility(View.VISIBLE);

            if (listPackage != null && !listPackage.isEmpty()) {
                Log.i(TAG, "listPackage: " + listPackage.size());
                rvPackage.setVisibility(View.VISIBLE);
                this.listPackage = listPackage;
                adapterPackage.setListItem(listPackage);
                adapterPackage.notifyDataSetChanged();
            }
            if (listPackageHot != null && !listPackageHot.isEmpty()) {
                Log.i(TAG, "listPackageHot: " + listPackageHot.size());
                rvPackageHot.setVisibility(View.VISIBLE);
                this.listPackageHot = listPackageHot;
                adapterPackageHot.setListItem(listPackageHot);
                adapterPackageHot.notifyDataSetChanged();
            }
        } else llPackage.setVisibility(View.GONE);

        // Both the gift container and its list are shown only for a non-empty gift list.
        if (listGift != null && !listGift.isEmpty()) {
            Log.i(TAG, "listGift: " + listGift.size());
            llGift.setVisibility(View.VISIBLE);
            rvGift.setVisibility(View.VISIBLE);
            this.listGift = listGift;
            adapterGift.setListItem(listGift);
            adapterGift.notifyDataSetChanged();
        } else llGift.setVisibility(View.GONE);

        listInfo = result.getAccountInfoList();
        // A topUp value of 1 shows the top-up button; any other value hides it.
        tvTopUp.setVisibility((result.getTopUp() == 1) ? View.VISIBLE : View.GONE);
        // This branch only shows the transfer button. For any other value its visibility is left
        // as it was.
        if (result.getTransferMoney() == 1) {
            tvTransferMoney.setVisibility(View.VISIBLE);
        }
    }
}
