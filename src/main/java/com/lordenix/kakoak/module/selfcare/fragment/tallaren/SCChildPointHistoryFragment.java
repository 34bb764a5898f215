/*
 * Lists the point history entries of one category in a pull-to-refresh list. loadHistory requests
 * the whole history and keeps only entries of the expected group whose code belongs to the
 * category chosen at construction. It then switches the loading view between progress, list,
 * empty, sign-in and error states. A pull-to-refresh or a tap on the loading view's error state
 * reruns loadHistory, and the inherited refreshing flag decides whether the full progress view is
 * shown.
 */
package com.lordenix.kakoak.module.selfcare.fragment.tallaren;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.module.selfcare.adapter.PointHistoryAdapter;
import com.lordenix.kakoak.module.selfcare.model.PointHistoryItem;
import com.lordenix.kakoak.module.selfcare.api.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.api.response.PointHistoryResponse;
import com.lordenix.kakoak.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class SCChildPointHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private LoadingViewSC loadingView;
    private PointHistoryAdapter historyAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * A value of 0 selects the first code set in loadHistory; any other value selects the second.
     */
    private int historyCategory;

    /**
     * Sets the category directly on the new instance; no arguments bundle is attached.
     */
    public static SCChildPointHistoryFragment newInstance(int historyCategory) {
        SCChildPointHistoryFragment fragment = new SCChildPointHistoryFragment();
        fragment.historyCategory = historyCategory;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindViews(view);
        loadHistory();
        return view;
    }

    @Override
    public String getTagName() {
        return "SCChildPointHistoryFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sc_register_package;
    }

    private void bindViews(View view) {

        // refreshLayout, refreshing and stopRefreshing come from BaseFragment; registering this
        // fragment as the swipe listener makes a pull call onRefresh.
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.sc_primary);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            refreshLayout.setOnRefreshListener(this);
        }
        loadingView = (LoadingViewSC) view.findViewById(R.id.loading_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        historyAdapter = new PointHistoryAdapter(activity);
        // Apply the Layout Manager
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(historyAdapter);

        // Tapping the error state reruns the same request.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadHistory();
            }
        });

        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private void loadHistory() {
        // During a pull-to-refresh the swipe spinner already shows activity, so the full progress
        // view is shown only for the first load or a retry.
        if (!refreshing) {
            loadingView.showProgress();
        }
        SelfCareApi api = new SelfCareApi(activity);
        api.getPointHistory(new Response.Listener<PointHistoryResponse>() {
            @Override
            public void onResponse(PointHistoryResponse response) {
                handleResponse(response);
            }

            public void handleResponse(PointHistoryResponse response) {
                // The spinner is stopped before any branch runs, so it ends even when the response
                // is null and no view state changes.
                stopRefreshing();
                if (response != null) {
                    if (response.getItems() != null) {
                        ArrayList<PointHistoryItem> allItems = new ArrayList<>();
                        if (response.getItems().size() > 0) {
                            // keep only entries of group 1000001 whose code belongs to the selected category
                            for (int i = 0; i < response.getItems().size(); i++) {
                                PointHistoryItem point = response.getItems().get(i);
                                // Example with category 0: the entries (group 1000001, code
                                // 1000002), (group 1000001, code 1000010) and (group 5, code
                                // 1000002) yield only the first; with category 1 only the second
                                // is kept.
                                if(point.getGroup() == 1000001){
                                    if (historyCategory == 0) {
                                        if (point.getCode() == 1000001 ||
                                                point.getCode() == 1000002 ||
                                                point.getCode() == 1000003 ||
                                                point.getCode() == 1000004 ||
                                                point.getCode() == 1000005 ||
                                                point.getCode() == 1000006 ||
                                                point.getCode() == 1000009 ||
                                                point.getCode() == 1000012 ||
                                                point.getCode() == 1000024 ||
                                                point.getCode() == 1000047) {
                                            allItems.add(point);
                                        }
                                    } else {
                                        if (point.getCode() == 1000010 ||
                                                point.getCode() == 1000015 ||
                                                point.getCode() == 1000016 ||
                                                point.getCode() == 1000018 ||
                                                point.getCode() == 1000034 ||
                                                point.getCode() == 1000035) {
                                            allItems.add(point);
                                        }
                                    }
                                }
                            }
                        }
                        // An empty filtered result shows the empty view instead of an empty list,
                        // whether the server sent no entries or none of them matched.
                        if (allItems.size() > 0) {
                            loadingView.hideAll();
                            historyAdapter.setItems(allItems);
                            historyAdapter.notifyDataSetChanged();
                        } else {
                            //show empty view
                            loadingView.showEmpty();
                        }
                    } else {
                        // A response without an item list is handled as a failure: status 401 or
                        // 403 asks the user to sign in again, and any other status shows the
                        // generic error.
                        if (response.getStatusCode() == 401 || response.getStatusCode() == 403) {
                            loadingView.showSignIn(activity.getString(R.string.sc_token_expire));
                        } else {
                            loadingView.showError();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopRefreshing();
                // Without a network response, for example after a timeout or with no connection,
                // there is no status to inspect, so the generic error is shown.
                if (volleyError != null && volleyError.networkResponse != null) {
                    int code = volleyError.networkResponse.statusCode;
                    if (code == 401 || code == 403) {
                        loadingView.showSignIn(activity.getString(R.string.sc_token_expire));
                    } else {
                        loadingView.showError();
                    }
                } else {
                    loadingView.showError();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Setting the flag before loading keeps loadHistory from covering the list with the
        // progress view during a swipe.
        refreshing = true;
        loadHistory();
    }
}
