/*
 * Shows the home screen's group chat threads, sorted with ThreadComparators. Until a group fetch
 * succeeds, each reloadGroups asks GroupHelper for the list and records a preference flag on
 * success. After that, reloads and message, count or config events only re-read group threads
 * through refreshAdapter. The data-load listener is held from onStart to onStop. The thread
 * listener is added in onResume or onDataLoadComplete and removed in onPause. Callbacks are moved
 * onto the UI thread before touching the adapter.
 */
package com.lordenix.kakoak.fragment.contact;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.adapter.ThreadListAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.listener.AppManager;
import com.lordenix.kakoak.listener.ChatActionListener;
import com.lordenix.kakoak.listener.ChatActionListener2;
import com.lordenix.kakoak.listener.ContactsLoadListener;
import com.lordenix.kakoak.listener.GroupEventListener;
import com.lordenix.kakoak.fragment.BaseLoginAnonymousFragment;
import com.lordenix.kakoak.fragment.home.tabmobile.TabMobileFragment;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.ThreadComparators;
import com.lordenix.kakoak.helper.ListenerManager;
import com.lordenix.kakoak.helper.group.GroupHelper;
import com.lordenix.kakoak.network.api.ApiResponse;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Collections;

import com.lordenix.kakoak.helper.EventBus;

public class HomeGroupsFragment extends BaseLoginAnonymousFragment implements
        ChatActionListener, GroupEventListener, AppManager.IconClickListener, ContactsLoadListener,
        ChatActionListener2, BaseLoginAnonymousFragment.LoginRetryListener {

    private static final String logTag = "HomeGroupsFragment";

    private RecyclerView recyclerView;
    private ApplicationController app;
    private Resources resources;
    private HomeActivity activity;
    private ThreadListAdapter adapter;
    /**
     * Set in onCreateView from app.getMessageManager() and used by onDataLoadComplete to add the
     * thread listener.
     */
    private MessageManager groupManager;
    /**
     * Restored in onCreate, saved in onSaveInstanceState, and checked before reloads in
     * onCreateView and onDataLoadComplete.
     */
    private boolean pageStateVisible = false;
    private String emptyText3;
    private GroupHelper groupHelper;

    @Override
    public void onAttach(Activity activity) {
        // The cast assumes the host is a HomeActivity; any other host throws ClassCastException
        // here.
        this.activity = (HomeActivity) activity;
        app = (ApplicationController) this.activity.getApplication();
        resources = this.activity.getResources();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pageStateVisible = savedInstanceState.getBoolean("PageStateVisible", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        // initViews must run first because it assigns recyclerView, which the following lines
        // configure.
        initViews(rootView, inflater);
        hideEmptyView();
        groupManager = app.getMessageManager();
        adapter = new ThreadListAdapter(activity, 5, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        groupHelper = new GroupHelper(app);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked(View v, int position, Object entry) {
                // The cast holds because refreshAdapter only supplies ChatThread items; long
                // clicks do nothing.
                ChatThread chatThread = (ChatThread) entry;
                ChatNavigator.openThread(activity, chatThread);
            }

            @Override
            public void onItemLongClicked(View v, int position, Object entry) {
            }
        });
        // A restored visible page loads at once when data is ready; otherwise onDataLoadComplete
        // or setPageStateVisible does it.
        if (app.isDataReady() && pageStateVisible) {
            reloadGroups();
        }

        setupLoginView(inflater, container, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        // Held until onStop, so data-load completion is heard only while the fragment is started.
        ListenerManager.getInstance().addDataLoadListener((ChatActionListener2) this);
        super.onStart();
    }

    @Override
    public void onPause() {
        Logger.debug(logTag, "OnPause");

        super.onPause();
        // Removed on every pause, so new messages and count changes stop refreshing a paused page.
        app.getMessageManager().removeThreadListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If data is not ready yet, onDataLoadComplete adds the thread listener instead.
        if (app.isDataReady()) {
            app.getMessageManager().addThreadListener((ChatActionListener) this);
            refreshAdapter();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("PageStateVisible", pageStateVisible);
    }

    @Override
    public void onStop() {
        super.onStop();
        ListenerManager.getInstance().removeDataLoadListener((ChatActionListener2) this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDataLoadComplete() {
        // Adds the thread listener even when the page is hidden, covering an onResume that ran
        // before data was ready.
        groupManager.addThreadListener((ChatActionListener) this);
        if (pageStateVisible) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reloadGroups();
                }
            });
        }
    }

    @Override
    public void onGroupConfigChanged(final ChatThread threadMessage, int event) {
        Logger.debug(logTag, "onConfigGroupChange");
        // Config changes reload regardless of visibility, which goes to the network if no group
        // fetch has succeeded yet.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reloadGroups();
            }
        });
    }

    @Override
    public void onGroupInfoUpdated(ChatMessage message, ApiResponse response) {
    }

    @Override
    public void onGroupStatusChanged(String roomId, boolean status) {

    }

    @Override
    public void onIconClickListener(View view, Object entry, int pos) {
    }

    @Override
    public void onGroupsChanged() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reloadGroups();
            }
        });
    }

    public void setPageStateVisible(boolean visible) {
        Logger.debug(logTag, "onPageStateVisible: " + visible);

        this.pageStateVisible = visible;
        if (pageStateVisible) {
            // app and activity are null before onAttach, which setUserVisibleHint can precede;
            // unlike the contacts page, each time the page becomes visible a reload runs.
            if (app != null && app.isDataReady() && activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reloadGroups();
                    }
                });
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        setPageStateVisible(isVisibleToUser);
        if (isVisibleToUser) {
            updateNestedScrolling();
        }
    }

    // Disables nested scrolling when the whole list fits on screen.
    private void updateNestedScrolling() {
        if (recyclerView == null) return;
        if (adapter == null) return;

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null) return;
        int firstVisibleItemPosition = linearLayoutManager.p();
        int lastVisibleItemPosition = linearLayoutManager.r();
        // Example: with 5 rows the first branch needs positions 0 and 4, and an empty adapter
        // makes the right side -1. Each branch posts an ExpandAppBarEvent and sets nested
        // scrolling opposite to the event's flag.
        if (firstVisibleItemPosition == 0 && lastVisibleItemPosition == adapter.getItemCount() - 1) {
            EventBus.getDefault().post(new TabMobileFragment.ExpandAppBarEvent(true));
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            EventBus.getDefault().post(new TabMobileFragment.ExpandAppBarEvent(false));
            recyclerView.setNestedScrollingEnabled(true);
        }
    }

    private void initViews(View rootView, LayoutInflater inflater) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        setupEmptyView(inflater, recyclerView, this);
        emptyText3 = resources.getString(R.string.list_empty);
    }

    // Fetches the group list from the server once, then reads it locally.
    private void reloadGroups() {
        if (app.getAccountManager().isAnonymous()) return;
        // The flag is written only in onSuccess, so an error leaves it false and the next reload
        // tries the server again.
        if (!app.getPreferences().getBoolean("PREF_GET_LIST_GROUP_SUCCESS", false)) {
            Logger.debug(logTag, "reloadDataAsyncTask");
            // Both callback branches hide this dialog.
            activity.showLoadingDialog("", R.string.loading);
            groupHelper.loadGroups(new GroupHelper.GroupListCallback() {
                @Override
                public void onSuccess(ArrayList<ChatThread> data) {
                    app.getPreferences().edit().putBoolean("PREF_GET_LIST_GROUP_SUCCESS", true).apply();
                    activity.hideLoadingDialog();
                    // The data passed to onSuccess is not used; the list is re-read from the
                    // MessageManager.
                    refreshAdapter();
                }

                @Override
                public void onError(int error, String msg) {
                    activity.hideLoadingDialog();
                    activity.showToast(msg);
                    // On error the adapter keeps its old rows and only nested scrolling is
                    // recomputed.
                    updateNestedScrolling();
                }
            }, 0, 0);

        } else {
            refreshAdapter();
        }
    }

    private void refreshAdapter() {
        // Sorting is skipped for an empty list, and the items are copied into a new Object list
        // for the adapter.
        ArrayList<ChatThread> list = app.getMessageManager().getGroupThreads(false);
        if (!list.isEmpty()) Collections.sort(list, ThreadComparators.getThreadComparator());
        adapter.setItems(new ArrayList<Object>(list));
        adapter.notifyDataSetChanged();
        updateNestedScrolling();
    }

    @Override
    public void onNewMessage(final ChatMessage chatMessage, ChatThread thread) {
        // recyclerView.post runs the refresh on the UI thread; the message and thread arguments
        // are not used.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                refreshAdapter();
            }
        });
    }

    @Override
    public void onGroupNameChanged(String newName, ChatThread threadMessage) {

    }

    @Override
    public void onGroupMemberRemoved(ChatMessage chatMessage, ChatThread threadMessage) {
    }

    @Override
    public void onGroupRemoved(String threadId) {

    }


    @Override
    public void onContactsLoadComplete() {

    }

    @Override
    public void onGroupCountChanged(int count) {
        // Same UI-thread hop as onNewMessage; the count itself is ignored and the list is re-read.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                refreshAdapter();
            }
        });
    }

    @Override
    public void onGroupTypeChanged(int threadType) {

    }

    @Override
    public void onGroupJoinResult(int error, ChatMessage message, boolean roomExits, String desc) {

    }

    @Override
    protected String getLoginCategory() {
        return "Groups";
    }

    @Override
    public void onRetry() {
    }
}
