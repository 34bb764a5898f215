/*
 * Shows charging-history records for a date range taken from the fragment arguments. The records
 * are loaded through SelfcareApi.chargingHistoryTallaren into an SCChargingHistoryAdapter.
 * onCreateView wires the views, reads the arguments, resets paging state and starts the first
 * load. Pull-to-refresh and the endless-scroll listener call loadData again after adjusting
 * currentPage, isLoadMoreEnd and the refresh flag. isLoading is set before each request and
 * cleared in its callbacks, so scroll-triggered loads cannot overlap. A LoadingViewSC switches
 * between loading, empty, error and login states.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.App;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.module.selfcare.adapter.SCChargingHistoryAdapter;
import com.tallaren.superapp.module.selfcare.model.SCPostageDetail;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCPostageDetail;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class SCPostageDetailFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private ImageView btnBack;
    private TextView tvTitle;
    private LoadingViewSC loadingView;
    private SCChargingHistoryAdapter adapter;

    /**
     * Read from the arguments in loadInfo.
     */
    private int postType;
    private double fee;
    private double count;

    /**
     * Zero-based page counter; 0 means the next response replaces the list instead of extending
     * it.
     */
    private int currentPage = 0;
    private boolean isLoading = false;
    private boolean isLoadMoreEnd = false;
    private long fromDate;
    private long toDate;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter; it is cleared by resetData and by any first-page
     * response that has rows.
     */
    private ArrayList<SCPostageDetail> data = new ArrayList<>();
    private String prevStartTime = "";
    private SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    /**
     * Loads a further page only when no request is in flight and the end has not been reached;
     * otherwise the scroll event is ignored.
     */
    private OnEndlessScrollListener onEndlessScrollListener = new OnEndlessScrollListener(3) {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (!isLoading && !isLoadMoreEnd) {
                currentPage = currentPage + 1;
                loadData();
            }
        }
    };

    /**
     * Must run before loadInfo, which writes tvTitle.
     */
    private void initView(View view) {
        layout_refresh = view.findViewById(AppResources.id.refresh);
        // The refresh layout is optional in the inflated view, so refresh wiring is skipped when
        // it is absent.
        if (layout_refresh != null) {
            layout_refresh.setColorSchemeColors(getResources().getColor(AppResources.color.sc_primary));
            layout_refresh.setOnRefreshListener(this);
        }

        btnBack = view.findViewById(AppResources.id.btnBack);
        tvTitle = view.findViewById(AppResources.id.tvTitle);

        loadingView = view.findViewById(AppResources.id.loading_view);
        recyclerView = view.findViewById(AppResources.id.recycler_view);
        adapter = new SCChargingHistoryAdapter(mActivity);
        // The layout manager and scroll settings are applied only while the RecyclerView has no
        // item decorations.
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(onEndlessScrollListener);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });

        // The error-state tap retries at whatever currentPage is current.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // The retry button triggers loginFromAnonymous rather than another data load.
        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.loginFromAnonymous();
            }
        });
    }

    /**
     * Only the date range goes to the request; currentPage is used to decide how the response is
     * merged.
     */
    private void loadData() {
        isLoading = true;
        // The full-screen loading state is used only for the first page and not during
        // pull-to-refresh, where the swipe spinner already shows progress.
        if (currentPage == 0 && !isRefresh) loadingView.loadBegin();
        SelfcareApi.getInstance().chargingHistoryTallaren(fromDate, toDate, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                hideRefresh();
                isLoading = false;
                loadingView.loadError();
            }

            @Override
            public void onSuccess(String response) throws Exception {
                try {
                    RestSCPostageDetail rest = new Gson().fromJson(response, RestSCPostageDetail.class);
                    hideRefresh();
                    isLoading = false;
                    loadingView.loadFinish();
                    if (rest != null) {
                        if (rest.getStatus() == 200 && rest.getData() != null) {
                            loadingView.loadFinish();
                            if (rest.getData().size() > 0) {
                                // A first-page response replaces old rows here, so a refresh keeps
                                // the previous list visible until new data arrives.
                                if (currentPage == 0) data.clear();
                                data.addAll(rest.getData());
                                adapter.setItemsList(data);
                                adapter.notifyDataSetChanged();
                                isLoadMoreEnd = true;
                            } else {
                                // An empty first page shows the empty state; an empty later page
                                // just stops further paging.
                                if (currentPage == 0) {
                                    loadingView.loadEmpty();
                                } else {
                                    isLoadMoreEnd = true;
                                }
                            }
                        } else if (rest.getStatus() == 401 || rest.getStatus() == 403) {
                            // Session expired: ask the user to log in again
                            loadingView.loadLogin(mActivity.getString(AppResources.string.sc_token_expire));
                        } else {
                            // Errors on later pages leave the loaded rows on screen without an
                            // error view.
                            if (currentPage == 0) loadingView.loadError();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadInfo() {
        Bundle bundle = getArguments();
        // Default start is now minus the current hour count. For example, at 14:25 it subtracts 14
        // × 3,600,000 ms, giving 00:25 today. The product stays below 82,800,000, well within int
        // range.
        fromDate = bundle.getLong("START_DATE", System.currentTimeMillis() - 1000 * 60 * 60 * Calendar.getInstance().getTime().getHours());
        toDate = bundle.getLong("END_DATE", System.currentTimeMillis());
        postType = bundle.getInt("POST_TYPE", 0);
        fee = bundle.getDouble("FEE", 0);
        count = bundle.getDouble("COUNT", 0);
        tvTitle.setText(mActivity.getString(AppResources.string.sc_charge_search));
    }

    /**
     * The bundle may carry START_DATE, END_DATE, POST_TYPE, FEE and COUNT; missing keys fall back
     * to the defaults in loadInfo.
     */
    public static SCPostageDetailFragment newInstance(Bundle bundle) {
        SCPostageDetailFragment fragment = new SCPostageDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initView(rootView);
        loadInfo();
        // Paging state is reset before the first load, so a recreated view starts again at page 0
        // with an empty list.
        resetData();
        loadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests tagged with this path so no callback touches the destroyed
        // views.
        App.getInstance().cancelPendingRequests("/LordeNixAPI/wsGetPostageDetailInfo");
        currentPage = 0;
        // Detaches the shared listener instance from the discarded RecyclerView; initView attaches
        // it to the next one.
        if (onEndlessScrollListener != null && recyclerView != null)
            recyclerView.removeOnScrollListener(onEndlessScrollListener);
        super.onDestroyView();
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_sc_postage_detail;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void onRefresh() {
        // Resets paging but not the data list; see the first-page handling in loadData.
        isRefresh = true;
        currentPage = 0;
        isLoadMoreEnd = false;
        prevStartTime = "";
        loadData();
    }


    private void resetData() {
        currentPage = 0;
        isLoadMoreEnd = false;
        data.clear();
        prevStartTime = "";
    }

}
