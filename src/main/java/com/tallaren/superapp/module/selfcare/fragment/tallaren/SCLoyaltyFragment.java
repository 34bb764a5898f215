/*
 * Shows the user's loyalty screen as one list whose adapter is filled by four independent HTTP
 * requests: loyalty detail, exchangeable products, tier content and vouchers. When the view is
 * created, the list is built and seeded with the loyalty model cached in SCUtils, and the exchange
 * and tier requests are started. loadData then fetches the loyalty detail and starts the voucher
 * request. Pull-to-refresh, the loading view's error listener and a sticky account event with code
 * 4 all re-run loadData. Clicks in the adapter come back through the listener interfaces to open
 * point history, reward exchange, the support dialog or voucher screens.
 */
package com.tallaren.superapp.module.selfcare.fragment.tallaren;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.adapter.SCLoyaltyAdapter;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCExchangePackageModel;
import com.tallaren.superapp.module.selfcare.network.WSSCRestful;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCExchangeModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.module.selfcare.widget.SCBottomSheetCSKHDialog;
import com.tallaren.superapp.newui.activity.MyVoucherListActivity;
import com.tallaren.superapp.newui.activity.VoucherDetailActivity;
import com.tallaren.superapp.newui.activity.VoucherListActivity;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;
import com.tallaren.superapp.newui.restful.response.LoyaltyTierResponse;
import com.tallaren.superapp.newui.restful.response.VoucherListResponse;
import com.tallaren.superapp.restful.api.SelfcareApi;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SCLoyaltyFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, AbsInterface.OnLoyaltyListener,
        AbsInterface.OnVoucherListener {

    /**
     * Single adapter that holds every section; each request callback updates its own part of it.
     */
    private SCLoyaltyAdapter mAdapter;
    private WSSCRestful restful;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    private LoadingViewSC loadingView;
    private View btnBack;

    /**
     * setArguments keeps the bundle with the fragment so it survives recreation by the framework.
     */
    public static SCLoyaltyFragment newInstance(Bundle bundle) {
        SCLoyaltyFragment fragment = new SCLoyaltyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_sc_loyalty;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        restful = new WSSCRestful(mActivity);
        initView(view);
        // Runs after initView because the request callbacks dereference mAdapter and
        // mRecyclerView.
        loadData();
        return view;
    }

    @Override
    public String getName() {
        return SCLoyaltyFragment.class.getSimpleName();
    }

    private void initView(View view) {
        // This dialog is hidden only by loadData's callbacks; the exchange, tier and voucher
        // responses never touch it.
        mActivity.showLoadingDialog("", "");
        // layout_refresh is inherited rather than declared here, and the null check lets layouts
        // without a refresh view still work.
        layout_refresh = view.findViewById(R.id.refresh);
        if (layout_refresh != null) {
            layout_refresh.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            layout_refresh.setOnRefreshListener(this);
        }
        btnBack = view.findViewById(R.id.btn_back);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // Stays hidden until a successful loyalty response makes it visible, so a failed first
        // load leaves the list hidden.
        mRecyclerView.setVisibility(View.GONE);
        mLayoutManager = new CustomLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,
                false);
        // Prefetch count and view cache size are both 11, so up to eleven rows are kept ready
        // without rebinding.
        mLayoutManager.setInitialPrefetchItemCount(11);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(11);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new SCLoyaltyAdapter(mActivity, this);
        // Seeding with the cached model gives the adapter content before the network replies;
        // loadData replaces it on success.
        mAdapter.setLoyaltyModel(SCUtils.getCurrentLoyalty());
        mRecyclerView.setAdapter(mAdapter);
        // Exchange and tier data load only here, so a pull-to-refresh does not reload them.
        loadDataExchange();
        loadDataTier();
        loadingView = view.findViewById(R.id.loading_view);
        // A loading error retries loadData, while the retry button goes through loginFromAnonymous
        // instead.
        loadingView.setLoadingErrorListener(v -> loadData());

        loadingView.setBtnRetryListener(v -> mActivity.loginFromAnonymous());
        btnBack.setOnClickListener(v -> {
            if (mActivity != null) {
                mActivity.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }

    private void loadData() {


        // Both callbacks hide the dialog and the refresh spinner, so the indicators clear whether
        // the request succeeds or fails.
        SelfcareApi.getInstance().getLoyaltyDetail(new HttpCallBack() {

            @Override
            public void onFailure(String messages) {

                super.onFailure(messages);
                mActivity.hideLoadingDialog();
                hideRefresh();
                Log.d("loyaltyFail", "onFailure: " + messages);
            }

            @Override
            public void onSuccess(String json) throws Exception {

                mActivity.hideLoadingDialog();
                hideRefresh();

                RestSCLoyaltyModel response = new Gson().fromJson(json, RestSCLoyaltyModel.class);

                // Only a non-null data payload shows the list and updates the adapter; it is also
                // written back to SCUtils so the next opening starts from it.
                if (response != null && response.getData() != null) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAdapter.setLoyaltyModel(response.getData());
                    mAdapter.notifyDataSetChanged();

                    SCUtils.setCurrentLoyalty(response.getData());
                }

            }

        });
        // Started right after the loyalty request is issued, not after it completes, so the two
        // responses can reach the adapter in either order.
        loadVoucher();
    }

    private void loadDataExchange() {

        SelfcareApi.getInstance().getProductExchange(new HttpCallBack() {

            @Override
            public void onFailure(String messages) {
                super.onFailure(messages);
            }

            @Override
            public void onSuccess(String json) throws Exception {

                try {
                    RestSCExchangeModel response = new Gson().fromJson(json, RestSCExchangeModel.class);
                    // A missing or empty list leaves the previous exchange lists and adapter data
                    // untouched.
                    if (response != null && response.getData() != null && response.getData().size() > 0) {

                        // These lists are fields reused across calls, so clearing them first keeps
                        // repeated loads from appending duplicates.
                        dataPackage.clear();
                        freetalkPackage.clear();

                        // Type 1 models go to dataPackage and type 0 models to freetalkPackage;
                        // models of any other type are added to no list.
                        for (int i = 0; i < response.getData().size(); i++) {
                            SCExchangePackageModel model = response.getData().get(i);
                            if (model.getType() == 1) {
                                dataPackage.add(model);
                            } else if (model.getType() == 0) {
                                freetalkPackage.add(model);
                            } else if (model.getType() == 0) {
                                voicePackage.add(model);
                            }
                        }
                        // Only the data and freetalk lists are passed, with nulls in the next two
                        // slots, along with the response's exchange value.
                        mAdapter.setExchangeData(dataPackage, freetalkPackage, null, null, response.getExchange());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or adapter exception resets the exchange section with all nulls.
                    mAdapter.setExchangeData(null, null, null, null, null);
                }
            }

        });
    }

    private void loadDataTier() {

        // Only onSuccess is overridden, so a failure gets HttpCallBack's default handling.
        SelfcareApi.getInstance().getLoyaltyTierContent(new HttpCallBack() {

            @Override
            public void onSuccess(String json) throws Exception {
                LoyaltyTierResponse response = new Gson().fromJson(json, LoyaltyTierResponse.class);

                // The try covers only the adapter call, not the Gson parse above it.
                try {
                    mAdapter.setListTier(response.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private void loadVoucher() {
        // The voucher list is requested with the arguments 0 and 10; only onSuccess updates the
        // adapter.
        SelfcareApi.getInstance().getVoucherListAll(0, 10, new HttpCallBack() {

            @Override
            public void onSuccess(String json) throws Exception {
                VoucherListResponse response = new Gson().fromJson(json,
                        VoucherListResponse.class);
                if (response != null && response.getData() != null) {
                    // The listener is set before the list so that taps on voucher rows reach this
                    // fragment's onVoucherClick, onVoucherList and onMyVoucher.
                    mAdapter.setVoucherListener(SCLoyaltyFragment.this);
                    mAdapter.setVoucherList(response.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String messages) {
                super.onFailure(messages);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events are handled only while
        // the fragment is started; sticky events posted meanwhile are delivered on the next
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Every received event is removed from the sticky store so it does not replay on the next
     * onStart, but only event code 4 triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SCAccountEvent event) {
        if (event != null) {
            if (event.getEvent() == 4) {
                loadData();
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onAboutClick() {
        // Jumps to the last adapter position; for example, with 8 rows it scrolls to position 7.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void onPointHistoryClick(int point) {

        // Navigation happens only when the host is TabSelfCareActivity; otherwise the click does
        // nothing. The point value travels as an int under "DATA".
        if (mActivity instanceof TabSelfCareActivity) {
            Bundle bundle = new Bundle();
            bundle.putInt("DATA", point);
            ((TabSelfCareActivity) mActivity).gotoPointHistory(bundle);
        }
    }

    @Override
    public void onTelecomRewardClick(int pointUser) {
        if (mActivity != null && (mActivity instanceof TabSelfCareActivity)) {
            Bundle bundle1 = new Bundle();
            // Same "DATA" key as point history, but here the points are wrapped in a serializable
            // SCBundle.
            bundle1.putSerializable("DATA", new SCBundle(pointUser));
            ((TabSelfCareActivity) mActivity).gotoExchangeReward(bundle1);

        }
    }


    @Override
    public void onIPCCClick() {
        // A new bottom-sheet dialog is created on each click.
        SCBottomSheetCSKHDialog mDialog = new SCBottomSheetCSKHDialog(mActivity);
        mDialog.show();
    }

    @Override
    public void onReferFriendClick() {

    }

    @Override
    public void onTermClick() {

    }

    /**
     * Filled in place by loadDataExchange, which clears them before each successful non-empty
     * response.
     */
    ArrayList<SCExchangePackageModel> dataPackage = new ArrayList<>();
    ArrayList<SCExchangePackageModel> freetalkPackage = new ArrayList<>();
    ArrayList<SCExchangePackageModel> voicePackage = new ArrayList<>();
    ArrayList<SCExchangePackageModel> vasPackage = new ArrayList<>();


    @Override
    public void onVoucherClick(VoucherSubMerchantModel item) {
        // The voucher is converted with toNewVoucher and nested as "itemVoucher" inside a bundle
        // stored under the "data" extra, so the detail screen must read both keys.
        Intent intent = new Intent(mActivity, VoucherDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemVoucher", item.toNewVoucher());
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    @Override
    public void onVoucherList() {
        // requireActivity throws IllegalStateException if the fragment is not attached, unlike the
        // mActivity null checks used elsewhere.
        startActivity(new Intent(requireActivity(), VoucherListActivity.class));
    }

    @Override
    public void onMyVoucher() {
        startActivity(new Intent(requireActivity(), MyVoucherListActivity.class));
    }


}
