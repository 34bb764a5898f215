/*
 * Shows a paged list of available vouchers fetched through an activity-scoped VoucherViewModel,
 * with pull-to-refresh and endless scrolling. onViewCreated requests page 0, then builds the
 * adapter and wires the observer, the refresh listener and the scroll listener. Every response
 * arrives through the voucherListAvailable observer, which appends the page and clears isLoadMore.
 * The observer, the scroll listener and the refresh listener share isLoadMore and currentPage:
 * scrolling asks for the next page only while no request is pending, and refresh goes back to page
 * 0 with an empty list. Tapping a voucher opens VoucherDetailActivity with the voucher in a bundle
 * under "data".
 */
package com.tallaren.superapp.newui.fragment.voucherdetail;

import android.content.Intent;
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
import com.tallaren.superapp.databinding.FragmentAvailbleVoucherBinding;
import com.tallaren.superapp.newui.activity.VoucherDetailActivity;
import com.tallaren.superapp.newui.adapter.voucher.VoucherListAdapter;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;
import com.tallaren.superapp.newui.viewModel.VoucherViewModel;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;

public class AvailbleVoucherFragment extends Fragment {
    private FragmentAvailbleVoucherBinding binding;
    private VoucherListAdapter voucherListAdapter;
    /**
     * True while a page request is outstanding; it starts true because onViewCreated issues the
     * first request before any scrolling.
     */
    private boolean isLoadMore = true;
    /**
     * Zero-based index of the most recently requested page.
     */
    private int currentPage = 0;
    /**
     * Page size sent with every request.
     */
    private int size = 10;
    private VoucherViewModel voucherViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAvailbleVoucherBinding.inflate(inflater, container, false);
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
        // Scoped to the activity, so fragments of the same activity share this ViewModel instance
        // and its LiveData.
        voucherViewModel = new ViewModelProvider(requireActivity()).get(VoucherViewModel.class);

        binding.loadingView.loadBegin();
        // The request goes out before initData observes; LiveData still hands its latest value to
        // the observer once it becomes active, so the reply is not lost.
        voucherViewModel.getVoucherListAvailable(currentPage, size);

        voucherListAdapter = new VoucherListAdapter(requireActivity(),VoucherListAdapter.VoucherType.USE_NOW ,new VoucherListAdapter.VoucherListener() {
            @Override
            public void onClickGetNow(VoucherSubMerchantModel voucherDataModel, int position) {
                Intent intent = new Intent(requireActivity(), VoucherDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemVoucher", voucherDataModel);
                // Only the get-now path adds isViewVoucher; onClickVoucher sends the same bundle
                // without it.
                intent.putExtra("isViewVoucher", true);
                intent.putExtra("data", bundle);
                startActivity(intent);


            }

            @Override
            public void onClickVoucher(VoucherSubMerchantModel voucherDataModel) {
                Intent intent = new Intent(requireActivity(), VoucherDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemVoucher", voucherDataModel);
                intent.putExtra("data", bundle);
                startActivity(intent);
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
        // Bound to the view lifecycle, so the observer is removed at onDestroyView, when binding
        // is set to null.
        voucherViewModel.voucherListAvailable.observe(getViewLifecycleOwner(), response -> {
            // The refresh spinner stops for every outcome: success, error code or null.
            binding.refresh.setRefreshing(false);
            if (response != null) {
                if (response.getCode() == 200) {
                    // Decided before appending: the empty message shows only when nothing is
                    // listed and the page is empty; for example, a later empty page with 10 items
                    // already shown just finishes loading.
                    if (voucherListAdapter.getListSize() == 0) {
                        if (response.getData().isEmpty()) {
                            binding.loadingView.loadEmpty(getString(R.string.no_voucher));
                        } else {
                            binding.loadingView.loadFinish();
                        }
                    } else {
                        binding.loadingView.loadFinish();

                    }
                    // Pages are appended, which is why refresh clears the adapter before
                    // requesting page 0.
                    voucherListAdapter.addVoucherList(response.getData());
                    voucherListAdapter.notifyDataSetChanged();
                    // Cleared only on a 200 reply; after an error code or a null reply it stays
                    // true, so scrolling requests nothing more until a later successful reply.
                    isLoadMore = false;
                } else {
                    // Failures change the loading view only when the list is empty; items already
                    // shown stay visible.
                    if (voucherListAdapter.getListSize() == 0) {
                        binding.loadingView.loadEmpty();
                        new StringBuilder().append("Error: ").append(response.getDesc());
                    }
                }
            } else {
                if (voucherListAdapter.getListSize() == 0) {
                    binding.loadingView.loadError();

                }
            }
        });
    }

    public static AvailbleVoucherFragment newInstance(String param1) {
        AvailbleVoucherFragment fragment = new AvailbleVoucherFragment();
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
                // Requires no pending request and at least 10 listed items; for example, a first
                // page of 7 items never triggers page 1.
                if (!isLoadMore && voucherListAdapter.getListSize() >= 10) {
                    isLoadMore = true;
                    // The page number goes up once per accepted trigger, before the request that
                    // uses it.
                    currentPage++;
                    voucherViewModel.getVoucherListAvailable(currentPage, size);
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
                    // Resetting the page and clearing the list first makes the observer see an
                    // empty adapter, so the new page 0 replaces the old rows and the empty check
                    // applies again.
                    binding.loadingView.loadBegin();
                    currentPage = 0;
                    voucherListAdapter.clearData();
                    voucherViewModel.getVoucherListAvailable(currentPage, size);
                }
            });
        }
    }
}
