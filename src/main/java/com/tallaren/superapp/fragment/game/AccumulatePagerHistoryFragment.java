/*
 * Shows a list of history items taken from the shared GameManager in a RecyclerView, and handles
 * taps on each item's action button and on its code. The fragment subscribes to GameManager while
 * it is attached and unsubscribes on detach. onCreateView inflates the layout and prepares the
 * list through the base class. It then builds or refreshes the adapter only if GameManager reports
 * its data as loaded, and otherwise shows the loading state. Action taps go through
 * GameManager.processItem behind a progress dialog, and the result is reported by a toast or an
 * error dialog.
 */
package com.tallaren.superapp.fragment.game;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ListGamesActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;

import logging.LogUtil;

import java.util.ArrayList;

import adapters.HistoryAdapter;

import models.HistoryItem;

import managers.GameManager;
import managers.Navigator;

import decorations.DividerDecoration;

public class AccumulatePagerHistoryFragment extends BaseRecyclerViewFragment implements GameManager.DataListener,
        HistoryAdapter.OnItemActionListener, BaseRecyclerViewFragment.OnItemEventListener {
    private static final String TAG = "AccumulatePagerHistoryFragment";
    private RecyclerView recyclerView;

    private ListGamesActivity gameActivity;
    private ApplicationController appController;
    private Resources resources;
    private HistoryAdapter adapter;
    /**
     * Starts as an empty list, so the field is never null before setupAdapter replaces it with the
     * list from GameManager.
     */
    private ArrayList<HistoryItem> historyList = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        // The host must be a ListGamesActivity and its application an ApplicationController; any
        // other host fails here with a ClassCastException.
        gameActivity = (ListGamesActivity) activity;
        appController = (ApplicationController) activity.getApplicationContext();
        resources = appController.getResources();
        // This registration pairs with the removal in onDetach, so the manager holds this fragment
        // only while it is attached; appController must be set first because it is used to get the
        // manager.
        GameManager.getInstance(appController).addListener(this);
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Uses the appController captured in onAttach, so this relies on onAttach having run
        // first.
        GameManager.getInstance(appController).removeListener(this);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        // The recycler view must be found before loadData, because setupAdapter configures it.
        initRecyclerView(inflater, view);
        loadData();
        return view;
    }

    private void loadData() {
        // The list is built only when the manager reports its data as ready; otherwise the loading
        // state is shown and the adapter stays null.
        if (GameManager.getInstance(appController).isLoaded()) {
            setupAdapter();
        } else {
            showLoading();
        }
    }

    private void initRecyclerView(LayoutInflater inflater, View view) {
        this.recyclerView = view.findViewById(R.id.recycler_view);
        setupRecyclerView(inflater, this.recyclerView, this);
        // The empty view starts hidden; setupAdapter later decides whether to show it.
        hideEmptyView();
    }

    private void setupAdapter() {
        LogUtil.log(TAG, "setAdapter ---------------> " + 2);

        historyList = GameManager.getInstance(appController).getHistory(2);
        // A null result from getHistory is treated as an empty list, so the empty message appears
        // instead of a crash.
        if (historyList == null) historyList = new ArrayList<>();

        // On the first call the layout manager, decoration, animator and listeners are set up
        // once; later calls only swap the data and redraw, so the decoration is not added a second
        // time.
        if (adapter == null) {
            adapter = new HistoryAdapter(appController, historyList);
            recyclerView.setLayoutManager(new LinearLayoutManager(appController));
            recyclerView.h(new DividerDecoration(appController, 1));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            setupListeners();
        } else {
            adapter.setData(historyList);
            adapter.notifyDataSetChanged();
        }
        // This check runs after either branch, so both the first build and each refresh update the
        // empty message.
        if (historyList.isEmpty()) {
            showEmptyMessage(resources.getString(R.string.list_empty));
        } else {
            hideEmptyView();
        }
    }

    private void setupListeners() {
        adapter.setListener(this);
        recyclerView.l(appController.getScrollListener(null));
    }

    @Override
    public void onItemSelected(HistoryItem item) {

    }

    @Override
    public void onItemActionClick(HistoryItem item) {
        // The dialog is shown before the request starts; both onError and onSuccess hide it.
        gameActivity.showProgressDialog(null, R.string.waiting);
        GameManager.getInstance(appController).processItem(item, new GameManager.ResultCallback() {
            @Override
            public void onAction(int actionId, String messsage, String orgMessage) {

            }

            @Override
            public void onError(int errorCode, String message) {
                gameActivity.hideProgressDialog();
                // A null or empty message falls back to a generic error resource instead of an
                // empty toast.
                if (TextUtils.isEmpty(message)) {
                    gameActivity.showError(R.string.e601_error_but_undefined);
                } else {
                    gameActivity.showToast(message, 1);
                }
            }

            @Override
            public void onSuccess(String message) {
                gameActivity.showToast(message, 1);
                gameActivity.hideProgressDialog();
            }
        });
    }

    @Override
    public void onItemCodeClick(HistoryItem item) {
        // The item's code is passed to Navigator unchecked, and Navigator chooses the destination.
        String code = item.getCode();
        Navigator.getInstance().navigateByCode(gameActivity, code);
    }

    @Override
    public void onRetry() {

    }

}
