/*
 * Lists the user's used vouchers page by page, with swipe-to-refresh and endless scrolling.
 * onViewCreated builds the adapter, gets the activity-scoped VoucherViewModel and requests page 0.
 * It then registers one LiveData observer, a refresh listener and a scroll listener. Every page
 * arrives through voucherListUse, where the observer appends the data and clears isLoadMore. The
 * refresh and scroll handlers change currentPage and call getVoucherUse again, and isLoadMore
 * keeps at most one next-page request in flight.
 */
package com.tallaren.superapp.newui.fragment.voucherdetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallaren.superapp.R;
import com.tallaren.superapp.base.widget.DividerItemDecoration;
import com.tallaren.superapp.databinding.FragmentUsedVoucherBinding;
import com.tallaren.superapp.newui.adapter.voucher.VoucherListAdapter;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;
import com.tallaren.superapp.newui.viewModel.VoucherViewModel;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;

public class UsedVoucherFragment extends Fragment {
    private FragmentUsedVoucherBinding binding;
    private VoucherViewModel voucherViewModel;
    private VoucherListAdapter voucherListAdapter;
    /**
     * Starts true, so scrolling cannot request a page before the first response. Only a code-200
     * response sets it back to false, so after a null or non-200 response further paging stays
     * blocked.
     */
    private boolean isLoadMore = true;
    /**
     * Zero-based page index; it is incremented by scrolling and reset to 0 by refresh.
     */
    private int currentPage = 0;
    private int size = 10;


    public UsedVoucherFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUsedVoucherBinding.inflate(inflater, container, false);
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
        // Both click callbacks are empty, so tapping an item or its button does nothing in this
        // list.
        voucherListAdapter = new VoucherListAdapter(requireActivity(), VoucherListAdapter.VoucherType.USED, new VoucherListAdapter.VoucherListener() {
            @Override
            public void onClickVoucher(VoucherSubMerchantModel item) {

            }

            @Override
            public void onClickGetNow(VoucherSubMerchantModel item, int position) {

            }
        });

        // The ViewModel is scoped to the activity, so it outlives this fragment's view. Observing
        // it later still delivers its latest stored value.
        voucherViewModel = new ViewModelProvider(requireActivity()).get(VoucherViewModel.class);
        binding.loadingView.loadBegin();
        voucherViewModel.getVoucherUse( currentPage , size);

        binding.rcv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rcv.setAdapter(voucherListAdapter);
        binding.rcv.addItemDecoration(new DividerItemDecoration(requireActivity(), R.drawable.divider_default, true));

        initData();
        onRefresh();
        onLoadMore();
    }

    private void initData() {
        // The observer is bound to the view lifecycle, so it stops before onDestroyView nulls the
        // binding.
        voucherViewModel.voucherListUse.observe(getViewLifecycleOwner(), response -> {
            binding.refresh.setRefreshing(false);
            if (response != null){
                if (response.getCode() == 200){
                    // The empty state is decided only when the adapter held nothing before this
                    // page. For example, an empty first page shows the no_voucher message, while
                    // an empty page after 10 items just ends loading.
                    if (voucherListAdapter.getListSize()== 0){
                        if (response.getData().isEmpty()){
                            binding.loadingView.loadEmpty(getString(R.string.no_voucher));
                        } else {
                            binding.loadingView.loadFinish();
                        }
                    }else{
                        binding.loadingView.loadFinish();
                    }
                    voucherListAdapter.addVoucherList(response.getData());
                    voucherListAdapter.notifyDataSetChanged();
                    isLoadMore = false;
                } else {
                    // For a non-200 code, items already shown are kept, and the empty view appears
                    // only if the list is still empty.
                    if (voucherListAdapter.getListSize()== 0){
                        binding.loadingView.loadEmpty();
                    }

                }
            }else {
                // A null response counts as an error, but only replaces the screen when no items
                // are displayed.
                if (voucherListAdapter.getListSize()==0){
                    binding.loadingView.loadError();
                }
            }
        });
    }

    /**
     * The factory passes the string under the "param1" key in the fragment's argument bundle.
     */
    public static UsedVoucherFragment newInstance(String param) {
        UsedVoucherFragment fragment = new UsedVoucherFragment();
        Bundle args = new Bundle();
        args.putString("param1", param);
        fragment.setArguments(args);
        return fragment;
    }

    private void onLoadMore() {
        binding.rcv.addOnScrollListener(new OnEndlessScrollListener(2) {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);

                // Request the next page only when idle and the first page was full
                if (!isLoadMore && voucherListAdapter.getListSize() >= 10) {
                    // The flag is set before the request so that repeated scroll callbacks cannot
                    // fire again. After a full first page of 10, reaching the end requests page 1,
                    // and no further page is requested until the observer clears the flag.
                    isLoadMore = true;
                    currentPage += 1;
                    voucherViewModel.getVoucherUse( currentPage, size);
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
                    // Resetting to page 0 and clearing the adapter first means the response is
                    // appended to an empty list. The observer's size-0 checks then choose between
                    // the loaded, empty and error states.
                    binding.loadingView.loadBegin();
                    currentPage = 0;
                    voucherListAdapter.clearData();
                    voucherViewModel.getVoucherUse( currentPage , size);
                }
            });
        }
    }

}
