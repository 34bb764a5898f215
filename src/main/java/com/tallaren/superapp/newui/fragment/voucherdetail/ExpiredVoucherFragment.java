/*
 * Shows a paged list of expired vouchers from the activity-scoped VoucherViewModel, requested with
 * getVoucherExpire and delivered through voucherListExpire. Pull-to-refresh and endless scrolling
 * work as in the available list: currentPage and isLoadMore are shared by the observer, the scroll
 * listener and the refresh listener. Both adapter click callbacks are empty, so tapping an expired
 * voucher does nothing.
 */
package com.tallaren.superapp.newui.fragment.voucherdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallaren.superapp.R;
import com.tallaren.superapp.base.widget.DividerItemDecoration;
import com.tallaren.superapp.databinding.FragmentExpiredVoucherBinding;
import com.tallaren.superapp.newui.adapter.voucher.VoucherListAdapter;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;
import com.tallaren.superapp.newui.viewModel.VoucherViewModel;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;

public class ExpiredVoucherFragment extends Fragment {

    private FragmentExpiredVoucherBinding binding;
    private VoucherListAdapter voucherListAdapter;
    /**
     * True from the first request in onViewCreated until the observer gets a 200 reply, which
     * blocks further page requests in the meantime.
     */
    private boolean isLoadMore = true;
    /**
     * Zero-based page index; advanced by scrolling and reset to 0 by refresh.
     */
    private int currentPage = 0;
    private int size = 10;
    private VoucherViewModel voucherViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentExpiredVoucherBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same activity-scoped instance other fragments of the activity get, so a reply
        // already held in voucherListExpire is delivered when initData observes.
        voucherViewModel = new ViewModelProvider(requireActivity()).get(VoucherViewModel.class);

        binding.loadingView.loadBegin();
        voucherViewModel.getVoucherExpire(currentPage, size);

        // The EXPIRED type is handed to the adapter alongside a listener whose two callbacks do
        // nothing.
        voucherListAdapter = new VoucherListAdapter(requireActivity(),VoucherListAdapter.VoucherType.EXPIRED, new VoucherListAdapter.VoucherListener() {
            @Override
            public void onClickGetNow(VoucherSubMerchantModel voucherDataModel, int position) {

            }

            @Override
            public void onClickVoucher(VoucherSubMerchantModel voucherDataModel) {

            }
        });
        binding.rcv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rcv.setAdapter(voucherListAdapter);
        binding.rcv.addItemDecoration(new DividerItemDecoration(requireActivity(), R.drawable.divider_default, true));

        initData();
        onRefresh();
        onLoadMore();
    }

    private void initData() {
        // Observing with the view lifecycle detaches the observer before onDestroyView nulls
        // binding.
        voucherViewModel.voucherListExpire.observe(getViewLifecycleOwner(), response -> {
            binding.refresh.setRefreshing(false);
            if (response != null) {
                if (response.getCode() == 200) {
                    // Checked before the page is appended, so the no_voucher message appears only
                    // for an empty first page shown into an empty list.
                    if (voucherListAdapter.getListSize() == 0) {
                        if (response.getData().isEmpty()) {
                            binding.loadingView.loadEmpty(getString(R.string.no_voucher));
                        } else {
                            binding.loadingView.loadFinish();
                        }
                    } else {
                        binding.loadingView.loadFinish();
                    }
                    // Appends to the existing rows; a refresh relies on clearData having emptied
                    // them first.
                    voucherListAdapter.addVoucherList(response.getData());
                    voucherListAdapter.notifyDataSetChanged();
                    // Only a 200 reply re-enables paging; error codes and null replies leave
                    // isLoadMore true.
                    isLoadMore = false;

                } else {
                    // An error code shows the empty view only when no rows are listed; otherwise
                    // the rows remain.
                    if (voucherListAdapter.getListSize() == 0) {
                        binding.loadingView.loadEmpty();
                        new StringBuilder().append("Error: ").append(response.getDesc());
                    }
                }
            } else {
                // A null reply shows the error view only when the list is empty.
                if (voucherListAdapter.getListSize() == 0) {
                    binding.loadingView.loadError();

                }
            }

        });
    }

    /**
     * Stores the string under "param1" in the arguments bundle.
     */
    public static ExpiredVoucherFragment newInstance(String param1) {
        ExpiredVoucherFragment fragment = new ExpiredVoucherFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    private void onLoadMore() {

        binding.rcv.addOnScrollListener(new OnEndlessScrollListener(2) {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // Needs an idle state and at least 10 listed items, one full page of size 10,
                // before asking for the next page.
                if (!isLoadMore && voucherListAdapter.getListSize() >= 10) {
                    isLoadMore = true;
                    currentPage++;
                    voucherViewModel.getVoucherExpire(currentPage, size);
                    new StringBuilder().append("onLoadNextPage: ").append(currentPage);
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
                    // The page is reset and the list cleared before the request, so the reply is
                    // treated as a fresh first page.
                    binding.loadingView.loadBegin();
                    currentPage = 0;
                    voucherListAdapter.clearData();
                    voucherViewModel.getVoucherExpire(currentPage, size);
                }
            });
        }
    }
}
