/*
 * Lists airtime data packages in a pull-to-refresh RecyclerView and buys one when it is tapped.
 * loadData fetches the list for category 0 and switches the loading view between progress, content
 * and error. The initial load, a click on the error state and a swipe refresh all go through
 * loadData. A tap on a package reaches purchasePackage through the adapter's PackageClickListener
 * callback, which sends the package value and toasts the server message.
 */
package com.lordenix.kakoak.module.selfcare.fragment.loyalty;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.module.selfcare.adapter.PackageListAdapter;
import com.lordenix.kakoak.module.selfcare.api.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.api.response.AirtimeListResponse;
import com.lordenix.kakoak.module.selfcare.event.AccountActionHandler;
import com.lordenix.kakoak.module.selfcare.event.SelfCareEvent;
import com.lordenix.kakoak.module.selfcare.fragment.SCBaseFragment;
import com.lordenix.kakoak.module.selfcare.model.SCPackage;
import com.lordenix.kakoak.module.selfcare.widget.LoadingViewSC;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SCMyAirtimeDataFragment extends SCBaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, AccountActionHandler.PackageClickListener {
    private LoadingViewSC loadingView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    PackageListAdapter packageAdapter;
    /**
     * The last loaded packages; each successful load clears and refills this list before handing
     * it to the adapter.
     */
    ArrayList<SCPackage> packages = new ArrayList<>();

    public static SCMyAirtimeDataFragment newInstance() {
        SCMyAirtimeDataFragment fragment = new SCMyAirtimeDataFragment();
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.sc_primary);
        // When the layout has a refresh view, its colour is set and this fragment becomes its
        // refresh listener, which leads to onRefresh.
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.sc_primary));
            refreshLayout.setOnRefreshListener(this);
        }

        loadingView = (LoadingViewSC) view.findViewById(R.id.loading_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // Passing this fragment as the listener routes package taps back to onPackageClick.
        packageAdapter = new PackageListAdapter<>(activity, this);

        // Layout manager and fixed-size setup run only while the list has no item decorations; the
        // adapter is attached in either case.
        if (recyclerView.getItemDecorationCount() <= 0) {
            layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
                false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(packageAdapter);

        // A click on the error state retries the same category-0 load.
        loadingView.setLoadingErrorListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                loadData(0);
            }
        });
        loadingView.setBtnRetryListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

            }
        });
        loadData(0);
        return view;
    }

    private void loadData(int categoryId) {
        // isRefreshing is set by onRefresh; during a swipe refresh the refresh layout already
        // shows its own indicator, so the full-screen progress view is skipped.
        if (!isRefreshing) {
            loadingView.showProgress();
        }
        new SelfCareApi(activity).getAirtimeList(categoryId, new Response.Listener() {
            @Override public void onResponse(Object response) {
                onPackagesLoaded((AirtimeListResponse) response);
            }

            public void onPackagesLoaded(AirtimeListResponse response) {
                // stopRefresh is called on both the success path and the error path, so the
                // refresh state is ended however the request finishes.
                stopRefresh();
                // A null response or a null list counts as a failure and shows the error view
                // instead of keeping stale rows.
                if (response != null && response.getPackages() != null) {
                    loadingView.hideAll();
                    packages.clear();
                    packages.addAll(response.getPackages());
                    // The adapter receives the same packages list object on every load, and
                    // notifyDataSetChanged then redraws it.
                    packageAdapter.setItems(packages);
                    packageAdapter.notifyDataSetChanged();
                } else {
                    loadingView.showError();
                }
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                stopRefresh();
                loadingView.showError();
            }
        });
    }

    private void purchasePackage(final SCPackage pak) {
        // With no activity attached or a null package, nothing is sent.
        if (activity == null || pak == null) {
            return;
        }
        new SelfCareApi(activity).buyAirtimeData("AIRTIME-DATA", pak.getValue(), new Response.Listener() {
            @Override public void onResponse(Object response) {
                onPurchaseResponse((String) response);
            }

            public void onPurchaseResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // errorCode defaults to -1 when absent, so only 200 passes SelfCareEvent(4) to
                    // EventBus; the message toast appears either way.
                    int errorCode = object.optInt("errorCode", -1);
                    String message = object.optString("message");
                    activity.showToast(message);
                    if (errorCode == 200) {
                        EventBus.a().f(new SelfCareEvent(4));
                    }
                } catch (Exception e) {
                    Logger.e(screenTag, "Exception", e);
                    activity.showToastResource(R.string.e601_error_but_undefined);
                }
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                activity.showToastResource(R.string.e601_error_but_undefined);
            }
        });
    }

    @Override public void onPackageClick(SCPackage pak) {
        purchasePackage(pak);
    }

    /**
     * Marks the load as a refresh so that loadData skips the full-screen progress view, then
     * reloads category 0.
     */
    @Override public void onRefresh() {
        isRefreshing = true;
        loadData(0);
    }

    @Override public String getScreenName() {
        return "SCMyAirtimeDataFragment";
    }

    @Override public int getLayoutResId() {
        return R.layout.fragment_sc_my_credit_data;
    }
}
