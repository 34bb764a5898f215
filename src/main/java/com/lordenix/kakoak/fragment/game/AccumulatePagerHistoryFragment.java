/*
 * Shows the accumulate history list in its own tab. It registers as a history listener with
 * AccumulateManager between onAttach and onDetach, and shows the base class's loading state until
 * the manager reports history as loaded. It then fills the list from getItems with tab key 2, the
 * same key AccumulatePagerFragment uses for its list tab. Item taps follow deep links and exchange
 * taps convert points straight away, with no confirmation dialog; action taps do nothing.
 */
package com.lordenix.kakoak.fragment.game;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lordenix.kakoak.activity.ListGamesActivity;
import com.lordenix.kakoak.adapter.AccumulateListAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.accumulate.AccumulateItem;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.AccumulateManager;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.ui.recyclerview.DividerItemDecoration;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class AccumulatePagerHistoryFragment extends BaseRecyclerViewFragment
        implements AccumulateListAdapter.ItemListener,
        BaseRecyclerViewFragment.RecyclerRetryListener, AccumulateManager.HistoryListener {

    private static final String TAG = AccumulatePagerHistoryFragment.class.getSimpleName();

    private ApplicationController app;
    private ListGamesActivity activity;
    private Resources resources;

    // ! member view
    private RecyclerView recyclerView;
    private AccumulateListAdapter adapter;
    /**
     * Replaced on every refreshList; an empty list is substituted for null.
     */
    private ArrayList<AccumulateItem> items = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        this.activity = (ListGamesActivity) activity;
        this.app = (ApplicationController) activity.getApplicationContext();
        this.resources = app.getResources();

        // Registered before super.onAttach and removed in onDetach, so history updates reach only
        // an attached fragment.
        AccumulateManager.getInstance(app).addHistoryListener(this);

        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        setupRecyclerView(inflater, viewRoot);
        // If history is already loaded the list is filled now; otherwise the base loading
        // indicator shows.
        loadHistory();
        return viewRoot;
    }

    @Override
    public void onDetach() {
        AccumulateManager.getInstance(app).removeHistoryListener(this);
        super.onDetach();
    }

    @Override
    public void onRetry() {
        // nothing
    }

    @Override
    public void onActionClick(AccumulateItem entry) {
        //nothing
    }

    @Override
    public void onItemClick(AccumulateItem entry) {
        String protocol = entry.getProtocol();
        DeepLinkRouter.getInstance().handleDeepLink(activity, protocol);
    }

    @Override
    public void onExchangeClick(AccumulateItem item) {
        // Converts at once; unlike the convert tab, there is no confirmation or amount dialog
        // here.
        activity.showDialogWithMessageRes(null, R.string.waiting);
        AccumulateManager.getInstance(app).convertPoint(item, new AccumulateManager.ExchangeCallback() {
            @Override
            public void onSuccess(String result) {
                activity.showToastAsync(result, Toast.LENGTH_LONG);
                activity.dismissLoadingDialog();
            }

            @Override
            public void onError(int errorCode, String result) {
                // An empty error text falls back to the generic error message.
                activity.dismissLoadingDialog();
                if (!TextUtils.isEmpty(result)) {
                    activity.showToastAsync(result, Toast.LENGTH_LONG);
                } else {
                    activity.showToastResAsync(R.string.e601_error_but_undefined);
                }
            }

            @Override
            public void onExchangeError(int errorCode, String result, String ref) {

            }
        });
    }

    private void setupRecyclerView(LayoutInflater inflater, View viewRoot) {
        recyclerView = (RecyclerView) viewRoot.findViewById(R.id.recycler_view);
        setupEmptyView(inflater, recyclerView, this);
        // Starts hidden; refreshList later chooses between the list and the empty message.
        hideEmptyView();
    }

    private void loadHistory() {
        if (AccumulateManager.getInstance(app).isHistoryLoaded()) {
            refreshList();
        } else {
            this.showLoading();
        }
    }

    private void refreshList() {
        Logger.d(TAG, "setAdapter ---------------> " + AccumulateTabType.LIST);
        // Reads the items stored under key 2, shared with AccumulatePagerFragment's LIST tab.
        items = AccumulateManager.getInstance(app).getItems(AccumulateTabType.LIST);
        if (items == null) {
            items = new ArrayList<>();
        }
        // Layout, divider and animator are set only on the first call, so decorations are not
        // added twice.
        if (adapter == null) {
            adapter = new AccumulateListAdapter(app, items);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(app);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(app, 1));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            bindAdapterListeners();
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
        if (items.isEmpty()) {
            showEmptyMessage(resources.getString(R.string.list_empty));
        } else {
            hideEmptyView();
        }
    }

    private void bindAdapterListeners() {
        adapter.setItemListener(this);
        RecyclerView.m listener = app.getScrollListener(null);
        recyclerView.a(listener);
    }

    /**
     * Same value as the LIST constant in AccumulatePagerFragment.
     */
    private static class AccumulateTabType {
        public static final int LIST = 2;
    }
}
