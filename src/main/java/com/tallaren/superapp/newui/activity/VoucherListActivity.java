/*
 * Shows a paged list of vouchers that the user can exchange for loyalty points. onCreate shows a
 * loading view, then starts two independent requests: the loyalty detail through SelfcareApi, and
 * page 0 of the voucher list through VoucherViewModel. Results come back through the view model's
 * LiveData into handleVoucherList and handleExchangeVoucher. Tapping "get now" opens a
 * confirmation dialog, checks the stored loyalty points and then asks the view model to exchange.
 * Scrolling to the end loads the next page, and swipe-to-refresh clears the list and reloads from
 * page 0.
 */
package com.tallaren.superapp.newui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.base.utils.Log;
import com.tallaren.superapp.base.widget.DividerItemDecoration;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.ActivityVoucherListBinding;
import com.tallaren.superapp.module.selfcare.model.SCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.newui.adapter.voucher.VoucherListAdapter;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.customview.NotificationDialog;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;
import com.tallaren.superapp.newui.restful.response.ExchangeVoucherResponse;
import com.tallaren.superapp.newui.restful.response.VoucherListResponse;
import com.tallaren.superapp.newui.viewModel.VoucherViewModel;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;

public class VoucherListActivity extends BaseActivityNew {

    /**
     * Assigned in getViewBinding; onCreate dereferences it right after super.onCreate, so
     * getViewBinding must already have run by then.
     */
    private ActivityVoucherListBinding binding;

    private VoucherListAdapter voucherListAdapter;

    /**
     * Zero-based page index sent with each list request: reset to 0 on refresh and incremented by
     * the endless-scroll listener.
     */
    private int currentPage = 0;
    /**
     * Page size for each request, and also the minimum adapter item count before another page may
     * be requested.
     */
    private int size = 10;
    /**
     * True while a list request is outstanding; it starts true because onCreate sends the first
     * request, and only a code-200 response clears it.
     */
    private boolean isLoadMore = true;

    /**
     * Loyalty data from getLoyalty; null until that call succeeds, and while null, confirming an
     * exchange does nothing.
     */
    private SCLoyaltyModel loyaltyModel;

    /**
     * Adapter position of the voucher whose "get now" was tapped; -1 means none and skips the
     * adapter update after an exchange.
     */
    private int positionVoucher = -1;

    public VoucherViewModel voucherViewModel;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityVoucherListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        backPress();

        // The list and refresh layout stay hidden behind the loading view until handleVoucherList
        // gets the first response.
        binding.rcv.setVisibility(View.GONE);
        binding.refresh.setVisibility(View.GONE);
        binding.loadingView.loadBegin();

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        getLoyalty();
        onLoadMore();
        onRefresh();

        voucherViewModel = new ViewModelProvider(this).get(VoucherViewModel.class);
        voucherViewModel.getVoucherList(currentPage, size);

        // In GET_NOW mode, "get now" asks for confirmation first; tapping an item opens its detail
        // with the voucher serialized into a nested Bundle under "data".
        voucherListAdapter = new VoucherListAdapter(this, VoucherListAdapter.VoucherType.GET_NOW, new VoucherListAdapter.VoucherListener() {
            @Override
            public void onClickGetNow(VoucherSubMerchantModel itemVoucher, int position) {
                positionVoucher = position;
                showNotificationDialog(getString(R.string.exchange_voucher_msg), NotificationDialog.DialogType.NOT_ICON_AND_SHOW_TITLE, itemVoucher, null);
            }

            @Override
            public void onClickVoucher(VoucherSubMerchantModel itemVoucher) {
                Intent i = new Intent(VoucherListActivity.this, VoucherDetailActivity.class);
                Bundle args = new Bundle();
                args.putSerializable("itemVoucher", itemVoucher);
                i.putExtra("data", args);
                startActivity(i);
            }
        });
        binding.rcv.setLayoutManager(new LinearLayoutManager(this));
        binding.rcv.setAdapter(voucherListAdapter);
        binding.rcv.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_default, true));

        // Observers are attached last because both handlers dereference voucherListAdapter;
        // LiveData delivers the latest value once the activity is started, so the first page is
        // not missed.
        initData();
    }

    private void backPress(){
        binding.btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void getLoyalty(){
        SelfcareApi.getInstance().getLoyaltyDetail(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Log.d("loyaltyFail", "onFailure: " + message);
            }

            @Override
            public void onSuccess(String responseBody) throws Exception {
                // The result is kept only when both the wrapper and its data are non-null, and it
                // is also published through SCUtils.setCurrentLoyalty.
                RestSCLoyaltyModel data = new Gson().fromJson(responseBody, RestSCLoyaltyModel.class);
                if (data != null && data.getData() != null){
                    loyaltyModel = data.getData();
                    SCUtils.setCurrentLoyalty(data.getData());
                }
            }
        });
    }

    private void initData() {
        voucherViewModel.voucherList.observe(this, t -> handleVoucherList((VoucherListResponse) t));
        voucherViewModel.exchangeVoucher.observe(this, t -> handleExchangeVoucher((ExchangeVoucherResponse) t));
    }

    private void handleVoucherList(VoucherListResponse response) {
        // The refresh spinner stops for every outcome, success or failure.
        binding.refresh.setRefreshing(false);
        if (response != null) {
            if (response.getCode() == 200) {
                // The empty state is chosen only when the adapter held nothing before this page
                // and the page itself is empty; a later empty page leaves the existing list shown.
                if (voucherListAdapter.getListSize() == 0) {
                    if (response.getData().isEmpty())
                        binding.loadingView.loadEmpty();
                    else
                        binding.loadingView.loadFinish();
                } else {
                    binding.loadingView.loadFinish();
                }
                // Clearing the flag lets onLoadNextPage request the following page.
                isLoadMore = false;
                binding.refresh.setVisibility(View.VISIBLE);
                binding.rcv.setVisibility(View.VISIBLE);
                // Pages are appended, not replaced; the refresh listener clears the adapter before
                // reloading.
                voucherListAdapter.addVoucherList(response.getData());
                voucherListAdapter.notifyDataSetChanged();
            } else {
                // On failure the error view appears only when nothing is shown yet; otherwise the
                // loaded items stay visible.
                if (voucherListAdapter.getListSize() == 0) {
                    binding.loadingView.loadError();
                    String msg = "Error: " + response.getDesc();
                }
            }
        } else {
            if (voucherListAdapter.getListSize() == 0) {
                binding.loadingView.loadError();
            }
        }
    }

    private void handleExchangeVoucher(ExchangeVoucherResponse response) {
        if (response != null) {
            if (response.getCode() == 200) {
                // Updates the adapter item at the tapped position after a successful exchange.
                if (positionVoucher != -1) {
                    voucherListAdapter.setCurAmount(positionVoucher);
                }
                String userVoucherId = response.getData();
                // The response data is passed on as the user voucher id, which the VIEW_VOUCHER
                // dialog's continue action sends to the detail screen.
                showNotificationDialog(response.getDesc(), NotificationDialog.DialogType.VIEW_VOUCHER, null, userVoucherId);
            } else {
                showNotificationDialog(response.getDesc(), NotificationDialog.DialogType.FAILED, null, null);
            }
        } else {
            showNotificationDialog(getString(R.string.e601_error_but_undefined), NotificationDialog.DialogType.FAILED, null, null);
        }

        // Hides the loading dialog that onClickContinue showed, on every branch.
        hideLoadingDialog();
    }

    private void showNotificationDialog(String content, NotificationDialog.DialogType dialogType, VoucherSubMerchantModel vouhcherItem, String userVoucherId) {
        NotificationDialog.newInstance(new NotificationDialog.NotifyDialogListener() {
            @Override
            public void onClickContinue() {
                // The continue action depends on the dialog type; FAILED dialogs have no action
                // here.
                if (dialogType == NotificationDialog.DialogType.NOT_ICON_AND_SHOW_TITLE) {
                    if (loyaltyModel != null && vouhcherItem != null) {
                        // For example, 500 exchange points against a 300-point voucher sends the
                        // exchange request, while 200 points only shows a toast.
                        if (loyaltyModel.getExchangePoint() >= vouhcherItem.getPoint()) {
                            showLoadingDialog("", "");
                            voucherViewModel.exchangeVoucher(vouhcherItem.getId());
                        } else {
                            showToast(getString(R.string.point_not_enough));
                        }
                    }
                } else if (dialogType == NotificationDialog.DialogType.VIEW_VOUCHER) {
                    Intent intent = new Intent(VoucherListActivity.this, VoucherDetailActivity.class);
                    intent.putExtra("isViewVoucher", true);
                    intent.putExtra("userVoucherId", userVoucherId);
                    startActivity(intent);
                }
            }

            @Override
            public void onClickClose() {

            }
        }, content, dialogType, false).show(getSupportFragmentManager(), "NotificationDialog");
    }

    private void onLoadMore() {
        binding.rcv.addOnScrollListener(new OnEndlessScrollListener(2) {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // A page is requested only when no request is outstanding and the adapter holds at
                // least one full page; for example, a first page of 7 items (fewer than 10) stops
                // further loading.
                if (!isLoadMore && voucherListAdapter.getListSize() >= size) {
                    isLoadMore = true;
                    currentPage++;
                    voucherViewModel.getVoucherList(currentPage, size);
                }
            }
        });
    }

    private void onRefresh() {
        SwipeRefreshLayout refreshLayout = binding.refresh;
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Returns the screen to its initial loading state; page 0 and a cleared
                    // adapter keep the reloaded page from being appended to the old items.
                    binding.refresh.setVisibility(View.GONE);
                    binding.rcv.setVisibility(View.GONE);
                    binding.loadingView.loadBegin();
                    currentPage = 0;
                    voucherListAdapter.clearData();
                    voucherViewModel.getVoucherList(currentPage, size);
                }
            });
        }
    }
}
