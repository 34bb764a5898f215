/*
 * Shows the user's current star balance and a paged list of their past recharges, both fetched
 * through HomeApi and parsed with Gson. onCreate shows the spinner, hides the content, and then
 * requests the balance and page one of the history. The balance callback hides the spinner and
 * reveals the content. The shared currentPage field drives paging: load-more increments it, while
 * pull-to-refresh and a successful top-up in RechargeStarDialog reset it to 1, so the next history
 * response replaces the list instead of extending it.
 */
package com.tallaren.superapp.module.livestream.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.databinding.ActivityHistoryRechargeBinding;
import com.tallaren.superapp.module.livestream.adapter.HistoryRechargeAdapter;
import com.tallaren.superapp.module.livestream.dialog.RechargeStarDialog;
import com.tallaren.superapp.newui.restful.response.CurrentStarNumberResponse;
import com.tallaren.superapp.newui.restful.response.HistoryRechargeResponse;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class HistoryRechargeActivity extends BaseSlidingFragmentActivity implements BaseAdapter.OnLoadMoreListener {
    private ActivityHistoryRechargeBinding binding;
    private HistoryRechargeAdapter adapter;
    /**
     * History responses clear and extend this list in place and then notify the adapter, so the
     * field is never reassigned after it is handed to the adapter.
     */
    private ArrayList<HistoryRechargeResponse.HistoryRecharge> dataHistory = new ArrayList<>();
    /**
     * The 1-based page number sent with every history request; callbacks read it when the response
     * arrives to decide between replacing and appending.
     */
    private int currentPage = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.progressLoading.setVisibility(View.VISIBLE);
        binding.constraintLayoutHistory.setVisibility(View.GONE);
        // Refresh stays disabled until a scroll event reports that the list is at its top.
        binding.reloadDataHistory.setEnabled(false);

        adapter = new HistoryRechargeAdapter(this);
        adapter.setItems(dataHistory);

        BaseAdapter.setupVerticalRecycler(this, binding.rclHistoryRecharge, null, adapter, true);
        BaseAdapter.setRecyclerViewLoadMore(binding.rclHistoryRecharge, this);
        // Pull-to-refresh is only allowed while the list is scrolled to the top
        binding.rclHistoryRecharge.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is false only when there is no content above, meaning
                // the first item is fully in view.
                boolean isTop = !recyclerView.canScrollVertically(-1);
                binding.reloadDataHistory.setEnabled(isTop);
            }
        });
        getUserStarNumber();
        getHistotyRecharge();

        binding.reloadDataHistory.setColorSchemeColors(getResources().getColor(AppResources.color.orange_new), getResources().getColor(AppResources.color.orange_new),
                getResources().getColor(AppResources.color.orange_new));
        binding.reloadDataHistory.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                getUserStarNumber();
                getHistotyRecharge();
                // This stops the refresh indicator at once, while both requests are still in
                // flight.
                binding.reloadDataHistory.setRefreshing(false);
            }
        });
        onClick();
    }

    private void getHistotyRecharge() {
        HomeApi.getInstance().getHistoryRecharge(currentPage, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Log.e("Fail get history", message);
            }

            @Override
            public void onSuccess(String message) {
                HistoryRechargeResponse response = new Gson().fromJson(message, HistoryRechargeResponse.class);
                if (response != null && response.getData() != null) {
                    List<HistoryRechargeResponse.HistoryRecharge> list = response.getData();
                    // For example, after two load-mores currentPage is 3, so the items are
                    // appended; after a refresh it is 1, so old rows are dropped first.
                    if (currentPage == 1) {
                        dataHistory.clear();
                    }
                    dataHistory.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                else {
                    // A null response or null data shows a generic error and leaves the current
                    // list untouched.
                    showToast(getString(AppResources.string.error_message_default));
                }
            }
        });
    }

    private void onClick() {
        binding.btnBackRecharge.setOnClickListener(view -> onBackPressed());

        binding.btnTopUpRecharge.setOnClickListener(view -> {
            new RechargeStarDialog(this, new RechargeStarDialog.TopupSuceessListener() {
                @Override
                public void onSuccess() {
                    currentPage = 1;
                    getUserStarNumber();
                    getHistotyRecharge();
                }
            }).show();
        });
    }

    private void getUserStarNumber() {
        HomeApi.getInstance().getUserStarNumber(new HttpCallBack() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Only the balance request hides the page spinner; the history request never
                // touches it.
                binding.progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showToast(getString(AppResources.string.error_message_default));
                binding.txtCurrentStarRecharge.setText("");
            }

            @Override
            public void onSuccess(String message) {
                CurrentStarNumberResponse response = new Gson().fromJson(message, CurrentStarNumberResponse.class);
                if (response != null) {
                    // The content appears only after a non-null balance response, so a failure
                    // hides the spinner but leaves the content hidden.
                    binding.constraintLayoutHistory.setVisibility(View.VISIBLE);
                    long starNumber = response.getData().getTotalStar();
                    // A negative total is shown as "0"; for example, -5 displays 0.
                    if (starNumber >= 0) {
                        binding.txtCurrentStarRecharge.setText(starNumber + "");
                    }
                    else {
                        binding.txtCurrentStarRecharge.setText("0");
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request, so getHistotyRecharge asks for the following
        // page and, because it is above 1, appends the results.
        currentPage ++;
        getHistotyRecharge();
    }
}
