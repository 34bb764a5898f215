/*
 * Lists vouchers in a two-column grid and opens VoucherDetailActivity for a tapped item. initView
 * builds a fresh list and adapter and fetches the first page through SelfcareApi, and the reply
 * replaces the adapter's data. Pull-to-refresh and the loading view's retry both go back through
 * initView, so every refresh starts from an empty adapter.
 */
package com.tallaren.superapp.newui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.ActivityAllVoucherBinding;
import com.tallaren.superapp.newui.adapter.voucher.AllVoucherAdapter;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;
import com.tallaren.superapp.newui.restful.response.VoucherListResponse;
import com.tallaren.superapp.newui.viewModel.VoucherViewModel;
import com.tallaren.superapp.restful.api.SelfcareApi;

import java.util.ArrayList;

public class AllVoucherActivity extends BaseActivityNew {
    private static final String TAG = AllVoucherActivity.class.getSimpleName();
    ActivityAllVoucherBinding binding;

    public VoucherViewModel voucherViewModel;

    private ArrayList<VoucherSubMerchantModel> listCommonVoucher;
    private AllVoucherAdapter allVoucherAdapter;

    @Override
    public ViewBinding getViewBinding() {
        // Assigns binding as a side effect of returning it, so the field is set only once this
        // method has run; onCreate reads binding only after super.onCreate.
        return binding = ActivityAllVoucherBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        voucherViewModel = new ViewModelProvider(this).get(VoucherViewModel.class);
        initView();
        // The swipe spinner stops at once; loadingViewExtra shows progress until the fetch
        // callback marks it loaded.
        binding.srlSwipeRefreshDataHomeExtra.setOnRefreshListener(() -> {
            binding.loadingViewExtra.showLoading();
            initView();
            binding.srlSwipeRefreshDataHomeExtra.setRefreshing(false);
        });
        binding.loadingViewExtra.setOnClickRetryListener(v -> {
            binding.loadingViewExtra.showLoading();
            initView();
            binding.srlSwipeRefreshDataHomeExtra.setRefreshing(false);
        });
    }

    /**
     * Recreates the list and adapter on every call, so a refresh discards the previous adapter
     * rather than clearing it.
     */
    private void initView() {
        VoucherDetailActivity voucherDetailActivity = new VoucherDetailActivity();
        listCommonVoucher = new ArrayList<>();
        allVoucherAdapter = new AllVoucherAdapter(this, listCommonVoucher, voucherDetailActivity, new AllVoucherAdapter.AllVoucherListener() {
            @Override
            public void onClickItem(VoucherSubMerchantModel voucherSubMerchantModel) {
                Intent intent = new Intent(AllVoucherActivity.this, VoucherDetailActivity.class);
                Bundle bundle = new Bundle();
                // The voucher travels as a Serializable under itemVoucher inside a Bundle stored
                // as the data extra, so the receiving screen has to unwrap both levels.
                bundle.putSerializable("itemVoucher", voucherSubMerchantModel);
                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        });
        apiALlVoucherV2();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.rcvListVoucher.setLayoutManager(gridLayoutManager);
        binding.rcvListVoucher.setAdapter(allVoucherAdapter);
    }

    private void apiALlVoucherV2() {
        // Requests with arguments 0 and 10. A null reply or null data leaves the empty list in
        // place but still marks the view loaded. A failure runs only the base onFailure.
        SelfcareApi.getInstance().getVoucherListAll(0, 10, new HttpCallBack() {
                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                    }

                    @Override
                    public void onSuccess(String response) throws Exception {
                        VoucherListResponse o = new Gson().fromJson(response, VoucherListResponse.class);
                        if (o != null) {
                            if (o.getData() != null) {
                                listCommonVoucher = o.getData();
                                allVoucherAdapter.setmList(listCommonVoucher);
                                allVoucherAdapter.notifyItemChanged(0);
                            }
                        }
                        binding.loadingViewExtra.showLoadedSuccess();
                    }
                }
        );
    }

}
