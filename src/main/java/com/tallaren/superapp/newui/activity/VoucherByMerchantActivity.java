/*
 * Shows a paged list of vouchers for one merchant, whose id arrives as an intent extra, and lets
 * the user trade loyalty points for a voucher. onCreate starts a loyalty-detail request, attaches
 * the scroll and pull-to-refresh listeners, requests page 0 and then registers two LiveData
 * observers on VoucherViewModel in initData. The listeners and observers share currentPage,
 * isLoadMore and positionVoucher. An exchange goes through a confirmation dialog, a local point
 * check, a view model request and a result dialog that can open the new voucher's detail screen.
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
import com.tallaren.superapp.databinding.ActivityVoucherByMerchantBinding;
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

public class VoucherByMerchantActivity extends BaseActivityNew {
    private ActivityVoucherByMerchantBinding binding;
    /**
     * Zero-based page index. Load-more increments it and refresh resets it to 0.
     */
    private int currentPage = 0;
    /**
     * Page size sent with every voucher request.
     */
    private int size = 10;
    /**
     * True while a page request is pending. It starts true, so scrolling cannot ask for page 1
     * before the first response arrives. The list observer clears it on every response, whether it
     * succeeded or failed.
     */
    private boolean isLoadMore = true;
    /**
     * Adapter position of the row whose Get Now was tapped, or -1 if none. The exchange observer
     * reads it.
     */
    private int positionVoucher = -1;

    private void backPress() {
        binding.btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    public VoucherViewModel voucherViewModel;
    private VoucherListAdapter voucherListAdapter;
    /**
     * Set from the "idMerchant" extra. It is -1 when the extra is absent.
     */
    private int idMerchant;
    /**
     * Null until getLoyalty succeeds. Until then, confirming an exchange does nothing.
     */
    private SCLoyaltyModel loyaltyModel;

    @Override
    public ViewBinding getViewBinding() {
        // onCreate uses binding right after super.onCreate, so this must have run by that point.
        binding = ActivityVoucherByMerchantBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        backPress();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Runs alongside the voucher request with no ordering between them. An exchange tapped
        // before this returns is ignored.
        getLoyalty();
        onLoadMore();
        onRefresh();
        // The list stays hidden behind the loading view until the first response.
        binding.refresh.setVisibility(View.GONE);
        binding.rcv.setVisibility(View.GONE);
        binding.loadingView.loadBegin();
        voucherViewModel = new ViewModelProvider(this).get(VoucherViewModel.class);
        idMerchant = getIntent().getIntExtra("idMerchant", -1);
        // Without a merchant id, the error state shows and no request is sent. The listeners are
        // still attached.
        if (idMerchant == -1) {
            binding.loadingView.loadError();
        } else {
            // This is issued before initData registers the observer. LiveData hands its latest
            // value to an observer once the observer becomes active.
            voucherViewModel.getVoucherByMerchant(currentPage, size, idMerchant);
        }
        voucherListAdapter = new VoucherListAdapter(this, VoucherListAdapter.VoucherType.GET_NOW, new VoucherListAdapter.VoucherListener() {
            @Override
            public void onClickVoucher(VoucherSubMerchantModel item) {
                Intent intent = new Intent(VoucherByMerchantActivity.this, VoucherDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemVoucher", item);
                intent.putExtra("data", bundle);
                startActivity(intent);
            }

            @Override
            public void onClickGetNow(VoucherSubMerchantModel item, int position) {
                // Remembered so that a successful exchange can update this row through
                // setCurAmount.
                positionVoucher = position;
                // The item is passed into the dialog listener so that Continue can compare its
                // point cost with the user's balance.
                notificationDialog(getString(R.string.exchange_voucher_msg), NotificationDialog.DialogType.NOT_ICON_AND_SHOW_TITLE, item, null);
            }
        });
        binding.rcv.setLayoutManager(new LinearLayoutManager(this));
        binding.rcv.setAdapter(voucherListAdapter);
        binding.rcv.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_default, true));
        initData();
    }

    private void getLoyalty() {
        SelfcareApi.getInstance().getLoyaltyDetail(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Log.d("loyaltyFail", "onFailure: " + message);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                // An unparsable body throws out of onSuccess. A response without data leaves
                // loyaltyModel unchanged.
                RestSCLoyaltyModel restSCLoyaltyModel = new Gson().fromJson(response, RestSCLoyaltyModel.class);
                if (restSCLoyaltyModel != null && restSCLoyaltyModel.getData() != null) {
                    loyaltyModel = restSCLoyaltyModel.getData();
                    // Also stored through SCUtils, besides this activity's own field.
                    SCUtils.setCurrentLoyalty(restSCLoyaltyModel.getData());
                }
            }
        });
    }

    private void initData() {
        // The same observer serves the first load, load-more pages and refreshes. Each page is
        // appended to the adapter.
        voucherViewModel.voucherListByMerchant.observe(this, response -> {
            VoucherListResponse voucherListResponse = (VoucherListResponse) response;
            isLoadMore = false;
            binding.refresh.setRefreshing(false);
            if (voucherListResponse != null) {
                if (voucherListResponse.getCode() == 200) {
                    // The empty message shows only when nothing was loaded before. For example, if
                    // page 0 returns an empty list, "no voucher" appears. If page 2 returns an
                    // empty list with 20 rows already shown, the loading view just finishes and
                    // nothing is added.
                    if (voucherListAdapter.getListSize() == 0) {
                        if (voucherListResponse.getData().isEmpty()) {
                            binding.loadingView.loadEmpty(getString(R.string.no_voucher));
                        } else {
                            binding.loadingView.loadFinish();
                        }
                    } else {
                        binding.loadingView.loadFinish();
                    }
                    isLoadMore = false;
                    binding.refresh.setVisibility(View.VISIBLE);
                    binding.rcv.setVisibility(View.VISIBLE);
                    // Pages are appended, not replaced. Refresh clears the adapter first, so page
                    // 0 is not shown twice.
                    voucherListAdapter.addVoucherList(voucherListResponse.getData());
                    voucherListAdapter.notifyDataSetChanged();
                } else {
                    // A failed later page leaves the rows already shown in place. Only an empty
                    // list turns into the error view.
                    if (voucherListAdapter.getListSize() == 0) {
                        binding.loadingView.loadError();
                    }
                }
            } else {
                if (voucherListAdapter.getListSize() == 0) {
                    binding.loadingView.loadError();
                }
            }
        });
        // Receives the result of exchangeVoucher, which onClickContinue triggered after showing
        // the loading dialog.
        voucherViewModel.exchangeVoucher.observe(this, response -> {
            ExchangeVoucherResponse voucherListResponse = (ExchangeVoucherResponse) response;
            if (voucherListResponse != null) {
                if (voucherListResponse.getCode() == 200) {
                    // Stays -1 if no Get Now tap set it.
                    if (positionVoucher != -1) {
                        voucherListAdapter.setCurAmount(positionVoucher);
                    }
                    // The response data is passed as userVoucherId, so Continue in the
                    // VIEW_VOUCHER dialog can open that voucher.
                    notificationDialog(voucherListResponse.getDesc(), NotificationDialog.DialogType.VIEW_VOUCHER, null, voucherListResponse.getData());
                } else {
                    notificationDialog(voucherListResponse.getDesc(), NotificationDialog.DialogType.FAILED, null, null);
                }
            } else {
                notificationDialog(getString(R.string.e601_error_but_undefined), NotificationDialog.DialogType.FAILED, null, null);
            }
            // Runs on every outcome, closing the loading dialog shown before the request.
            hideLoadingDialog();
        });
    }

    /**
     * One helper serves three dialog types. item matters only for NOT_ICON_AND_SHOW_TITLE (the
     * exchange confirmation), userVoucherId only for VIEW_VOUCHER, and FAILED uses neither.
     */
    private void notificationDialog(String message, NotificationDialog.DialogType type, VoucherSubMerchantModel item, String userVoucherId) {
        NotificationDialog notificationDialog = NotificationDialog.newInstance(new NotificationDialog.NotifyDialogListener() {
            @Override
            public void onClickContinue() {
                if (type == NotificationDialog.DialogType.NOT_ICON_AND_SHOW_TITLE) {
                    // Continue is ignored silently if the loyalty data has not loaded yet.
                    if (loyaltyModel == null || item == null) {
                        return;
                    }
                    // This is only a local check. For example, a balance of 500 against a cost of
                    // 300 sends the request, while a balance of 200 against 300 shows a toast.
                    // loyaltyModel is not re-fetched after an exchange in this class.
                    if (loyaltyModel.getExchangePoint() >= item.getPoint()) {
                        showLoadingDialog("", "");
                        voucherViewModel.exchangeVoucher(item.getId());
                    } else {
                        showToast(getString(R.string.point_not_enough));
                    }
                } else if (type == NotificationDialog.DialogType.VIEW_VOUCHER) {
                    Intent intent = new Intent(VoucherByMerchantActivity.this,
                            VoucherDetailActivity.class);
                    intent.putExtra("isViewVoucher", true);
                    intent.putExtra("userVoucherId", userVoucherId);
                    startActivity(intent);
                }
            }

            @Override
            public void onClickClose() {

            }
        }, message, type, false);
        notificationDialog.show(getSupportFragmentManager(), "NotificationDialog");
    }

    private void onLoadMore() {
        binding.rcv.addOnScrollListener(new OnEndlessScrollListener(2) {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // Requests the next page only when none is pending and at least 10 rows are
                // loaded. A first page with fewer than 10 rows therefore never triggers paging.
                if (!isLoadMore && voucherListAdapter.getListSize() >= 10) {
                    // Set before the request so that further scroll callbacks don't request the
                    // same page again.
                    isLoadMore = true;
                    currentPage++;
                    voucherViewModel.getVoucherByMerchant(currentPage, size, idMerchant);
                }
            }
        });
    }

    private void onRefresh() {
        if (binding.refresh != null) {
            binding.refresh.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Returns to the initial loading state at page 0. The adapter is cleared
                    // before the request so the response fills it from scratch.
                    binding.refresh.setVisibility(View.GONE);
                    binding.rcv.setVisibility(View.GONE);
                    binding.loadingView.loadBegin();
                    currentPage = 0;
                    voucherListAdapter.clearData();
                    voucherViewModel.getVoucherByMerchant(currentPage, size, idMerchant);
                }
            });
        }
    }
}
