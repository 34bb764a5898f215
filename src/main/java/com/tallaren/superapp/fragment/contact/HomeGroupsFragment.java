/*
 * Shows the signed-in user's group chat threads in a list sorted by last-message time, and
 * rebuilds the list when the page becomes visible, when app data becomes ready, when a group's
 * config or the thread set changes, and when a message arrives. reloadDataAsyncTask fetches the
 * group list from the server through GroupHelper until one fetch succeeds, records that success in
 * a preference, and then hands off to onLoadDataGroupDone. onLoadDataGroupDone reads group threads
 * from MessageBusiness, sorts them, fills the adapter and re-runs checkFirstLastVisible. The
 * InitDataListener registration lives from onStart to onStop, the ReengMessageListener
 * registration from onResume or onDataReady to onPause, and isPageVisible is kept across
 * recreation through the saved-instance Bundle.
 */
package com.tallaren.superapp.fragment.contact;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.adapter.ThreadListAdapterRecyclerView;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.BaseLoginAnonymousFragment;
import com.tallaren.superapp.fragment.home.tabmobile.TabMobileFragment;
import com.tallaren.superapp.helper.ComparatorHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.chat.GroupHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.ConfigGroupListener;
import com.tallaren.superapp.listeners.ContactsTabInterface;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.ReengMessageListener;
import com.tallaren.superapp.listeners.ThreadListChangeListener;
import com.tallaren.superapp.network.xmpp.XMPPResponseCode;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeGroupsFragment extends BaseLoginAnonymousFragment
        implements InitDataListener, ConfigGroupListener, ThreadListChangeListener,
        ContactsTabInterface, BaseLoginAnonymousFragment.EmptyViewListener,
        ClickListener.IconListener, ReengMessageListener {

    private static final String TAG = "HomeGroupsFragment";
    private ApplicationController mApplication;
    private HomeActivity mParentActivity;
    private Resources mRes;
    private RecyclerView mRecyclerView;
    private ThreadListAdapterRecyclerView mThreadListAdapter;
    /**
     * Gates every server or local reload triggered by lifecycle events; set through
     * setUserVisibleHint and onPageStateVisible, and restored in onCreate.
     */
    private boolean isPageVisible = false;
    private String contentEmpty;
    private MessageBusiness mMessageBusiness;
    private GroupHelper groupHelper;

    public static HomeGroupsFragment newInstance() {
        Log.i(TAG, "HomeContactsFragment newInstance ...");
        HomeGroupsFragment fragment = new HomeGroupsFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast assumes the host is a HomeActivity; any other activity makes it throw
        // ClassCastException. The fields are filled before super.onAttach runs.
        mParentActivity = (HomeActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplication();
        mRes = mParentActivity.getResources();
        super.onAttach(activity);
    }

    private void findComponentViews(View view, LayoutInflater inflater) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        createView(inflater, mRecyclerView, this);
        contentEmpty = mRes.getString(R.string.list_empty);
    }

    @Override
    protected String getSourceClassName() {
        return "Groups";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_recycle_view, container, false);
        findComponentViews(rootView, inflater);
        hideEmptyView();
        mMessageBusiness = mApplication.getMessageBusiness();
        // Built before the data checks below, so later reloads and message callbacks always find
        // an adapter.
        mThreadListAdapter = new ThreadListAdapterRecyclerView(mParentActivity,
                5, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mThreadListAdapter);
        groupHelper = new GroupHelper(mApplication);
        // A tap opens the chat screen for the tapped thread, while a long press is ignored.
        mThreadListAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {
                // The cast relies on this adapter passing ThreadMessage items, which it gets from
                // setThreadList in onLoadDataGroupDone.
                ThreadMessage threadMessage = (ThreadMessage) object;
                NavigateActivityHelper.navigateToChatDetail(mParentActivity, threadMessage);
            }

            @Override
            public void onLongClick(View view, int position, Object object) {
            }
        });
        // Loads now only if both conditions hold; otherwise the load waits for onDataReady or
        // onPageStateVisible.
        if (mApplication.isDataReady() && isPageVisible) reloadDataAsyncTask();
        initViewLogin(inflater, container, rootView);
        return rootView;
    }

    @Override
    public void onDataReady() {
        // The reload goes through runOnUiThread because it shows dialogs and updates the adapter,
        // and this callback is not assumed to be on the UI thread.
        mMessageBusiness.addReengMessageListener(this);
        if (isPageVisible) {
            mParentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reloadDataAsyncTask();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void reloadDataAsyncTask() {
        // For an anonymous login nothing loads: no dialog appears and the adapter keeps whatever
        // it had.
        if (mApplication.getReengAccountBusiness().isAnonymousLogin()) return;
        // The group list is fetched from the server only until it has succeeded once
        boolean isGetListGroup = mApplication.getPref().getBoolean(
                "PREF_GET_LIST_GROUP_SUCCESS", false);
        if (!isGetListGroup) {
            Log.d(TAG, "reloadDataAsyncTask");
            // The dialog is hidden in both callbacks below, so it cannot stay on screen after a
            // finished request.
            mParentActivity.showLoadingDialog("", R.string.loading);
            groupHelper.getListGroup(new GroupHelper.GetListGroupListener() {
                @Override
                public void onGetSuccess(ArrayList<ThreadMessage> threadMessages) {
                    // Once this flag is stored, later reloads take the else branch and read only
                    // local data. On error the flag stays false, so the next reload asks the
                    // server again.
                    mApplication.getPref().edit().putBoolean(
                            "PREF_GET_LIST_GROUP_SUCCESS", true).apply();
                    mParentActivity.hideLoadingDialog();
                    onLoadDataGroupDone();
                }

                @Override
                public void onGetError(int errorCode, String errorMsg) {
                    mParentActivity.hideLoadingDialog();
                    mParentActivity.showToast(errorMsg);
                    // On failure the adapter is not refilled; only the app-bar and nested-scroll
                    // state is rechecked.
                    checkFirstLastVisible();
                }
            }, 0, 0);
        } else {
            onLoadDataGroupDone();
        }
    }

    private void onLoadDataGroupDone() {
        ArrayList<ThreadMessage> list = mApplication.getMessageBusiness().getListThreadGroup(false);
        // Threads are ordered by the comparator on last message time, which decides the display
        // order in the adapter.
        if (!list.isEmpty()) {
            Collections.sort(list, ComparatorHelper.getComparatorThreadMessageByLastTime());
        }
        // The adapter gets its own ArrayList, separate from the sorted one, and is then told to
        // redraw every row.
        mThreadListAdapter.setThreadList(new ArrayList<>(list));
        mThreadListAdapter.notifyDataSetChanged();
        checkFirstLastVisible();
    }

    @Override
    public void onPageStateVisible(boolean state) {
        Log.d(TAG, "onPageStateVisible: " + state);
        isPageVisible = state;
        // The null checks cover calls that arrive before onAttach has set the fields, since
        // setUserVisibleHint may run early; the visibility flag is still stored so onCreateView
        // can use it.
        if (isPageVisible && mApplication != null && mApplication.isDataReady() && mParentActivity
                != null)
            mParentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reloadDataAsyncTask();
                }
            });
    }

    @Override
    public void onConfigGroupChange(ThreadMessage threadMessage, int actionChange) {
        Log.d(TAG, "onConfigGroupChange");
        // Any group config change triggers a full reload, whatever the thread or action code.
        mParentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reloadDataAsyncTask();
            }
        });
    }

    @Override
    public void onThreadsChanged() {
        mParentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reloadDataAsyncTask();
            }
        });
    }

    @Override
    public void onTabReselected() {
        // Reselecting the tab jumps back to the top; this is skipped before the view exists.
        if (mRecyclerView != null) mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is the only route to isPageVisible here, so it also triggers the reload when
        // the page is shown.
        onPageStateVisible(isVisibleToUser);
        if (isVisibleToUser) {
            checkFirstLastVisible();
        }
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void onSearchChange(String query) {

    }

    // Expands the app bar and disables nested scrolling when the whole list fits on screen
    private void checkFirstLastVisible() {
        // Returns early when called before onCreateView has built the list and adapter.
        if (mRecyclerView == null || mThreadListAdapter == null) return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView
                .getLayoutManager();
        if (layoutManager == null) return;
        int firstPos = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastPos = layoutManager.findLastCompletelyVisibleItemPosition();
        // With 3 threads, firstPos 0 and lastPos 2, every row fits, so nested scrolling is turned
        // off. With an empty list, firstPos is RecyclerView.NO_POSITION (-1), so the else branch
        // runs.
        if (firstPos == 0 && lastPos == mThreadListAdapter.getItemCount() - 1) {
            EventBus.getDefault().n(new TabMobileFragment
                    .SetExpandAppBarLayoutEvent(true));
            mRecyclerView.setNestedScrollingEnabled(false);
        } else {
            EventBus.getDefault().n(new TabMobileFragment
                    .SetExpandAppBarLayoutEvent(false));
            mRecyclerView.setNestedScrollingEnabled(true);
        }
    }

    @Override
    public void onUpdateStateRoom() {

    }

    @Override
    public void onRefreshMessage(int type) {
        // Redraws from local data only, without a server fetch, and is posted to the list's
        // message queue so it runs on the UI thread.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                onLoadDataGroupDone();
            }
        });
    }

    @Override
    public void onGSMSendMessageError(ReengMessage message, XMPPResponseCode responseCode) {

    }

    @Override
    public void onSendMessagesError(List<ReengMessage> mMessages) {

    }

    @Override
    public void onNonReengResponse(int responseCode, ReengMessage message, boolean isPrivateThread, String threadName) {

    }

    @Override
    public void notifyNewIncomingMessage(final ReengMessage message, ThreadMessage threadMessage) {
        // Each incoming message re-sorts the whole group list, so the thread with the new message
        // moves by last time.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                onLoadDataGroupDone();
            }
        });
    }

    @Override
    public void notifyMessageSentSuccessfully(int messageId) {

    }

    @Override
    public void notifyNewOutgoingMessage() {

    }

    @Override
    public void onUpdateStateTyping(String friendJid, ThreadMessage threadMessage) {

    }

    @Override
    public void onBannerDeepLinkUpdate(ReengMessage message, ThreadMessage threadMessage) {

    }

    @Override
    public void onConfigRoomChange(String roomId, boolean status) {

    }

    @Override
    public void onUpdateMediaDetail(MediaModel newMediaModel, int newMediaPosition) {

    }

    @Override
    public void onStart() {
        // Registered before super.onStart and removed in onStop, so onDataReady is only delivered
        // while the fragment is started.
        ListenerHelper.getInstance().addInitDataListener(this);
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When data is not ready yet, both steps wait for onDataReady, which registers the
        // listener and reloads.
        if (mApplication.isDataReady()) {
            mApplication.getMessageBusiness().addReengMessageListener(HomeGroupsFragment.this);
            onLoadDataGroupDone();
        }
    }

    @Override
    public void onUpdateStateAcceptStranger(String friendJid) {

    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {

    }

    @Override
    public void onPause() {
        Log.d(TAG, "OnPause");
        super.onPause();
        // Pairs with the registrations in onResume and onDataReady, so message callbacks stop
        // while paused.
        mApplication.getMessageBusiness().removeReengMessageListener(HomeGroupsFragment.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ListenerHelper.getInstance().removeInitDataListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Uses the same key that onSaveInstanceState writes, and defaults to hidden.
            isPageVisible = savedInstanceState.getBoolean("PageStateVisible", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("PageStateVisible", isPageVisible);
    }
}
