/*
 * Shows the user's call log in a RecyclerView and keeps it in step with CallManager. onCreateView
 * registers the fragment with ListenerManager and CallManager, loads the history, then builds the
 * adapter over adapterItems. That list is shared: loadHistory refills it and the adapter renders
 * it. Change callbacks are posted onto the handler, which calls loadHistory again, and
 * onDestroyView unregisters both listeners. Taps open chats, threads, call details or banner
 * links, and a long press offers a delete menu whose choice comes back through
 * onIconClickListener.
 */
package com.lordenix.kakoak.fragment.call;

import android.Manifest;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordenix.kakoak.call.CallManager;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.CallHistoryAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.business.AppManager;
import com.lordenix.kakoak.business.ChatActionListener2;
import com.lordenix.kakoak.database.model.BannerLordeNix;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.call.CallLogItem;
import com.lordenix.kakoak.fragment.BaseLoginAnonymousFragment;
import com.lordenix.kakoak.fragment.home.tabmobile.TabMobileFragment;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.DeepLinkHandler;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.ListenerManager;
import com.lordenix.kakoak.helper.ExternalLinkHelper;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import com.lordenix.kakoak.helper.EventBus;

/**
 * This class displays the list of call history this user have made
 */
public class CallHistoryFragment extends BaseLoginAnonymousFragment implements View.OnClickListener, CallManager.CallStateListener, AppManager.IconClickListener, ChatActionListener2 {
    private static final String TAG = CallHistoryFragment.class.getSimpleName();
    private ApplicationController app;
    private BaseSlidingFragmentActivity activity;
    private View noHistoryLayout;
    private RecyclerView recyclerView;
    private ProgressLoading loadingView;
    private TextView noteEmptyView;
    private Resources resources;
    private CallHistoryAdapter adapter;
    private View rootView;
    private ArrayList<CallLogItem> historyItems;
    private Handler handler;
    private CallManager callManager;
    /**
     * When set, onResume clears it and opens tab 5 once.
     */
    private boolean needsContactsRefresh;
    private RelativeLayout noThreadLayout;
    /**
     * The adapter is built over this same list instance, so loadHistory's clear and addAll change
     * what it will draw. A notifyDataSetChanged call, as in refreshAll or refreshAdapter, is what
     * redraws the rows.
     */
    private ArrayList<Object> adapterItems = new ArrayList<>();
    /**
     * Gates the contact reload in onResume, which runs only while this is false; it starts true.
     */
    private boolean needsReload = true;

    /**
     * The Bundle stays empty; this class never reads its arguments.
     */
    public static CallHistoryFragment newInstance() {
        CallHistoryFragment fragment = new CallHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast throws ClassCastException when the host is not a BaseSlidingFragmentActivity,
        // and every navigation and dialog call below uses this reference.
        this.activity = (BaseSlidingFragmentActivity) activity;
        this.app = (ApplicationController) activity.getApplicationContext();
        resources = this.activity.getResources();
        callManager = CallManager.getInstance();
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_call_history, container, false);
        handler = new Handler();
        initViews();
        // These registrations pair with the unregister calls in onDestroyView, so callbacks are
        // tied to the view's lifetime.
        ListenerManager.getInstance().registerListener(this);
        callManager.addCallStateListener(this);
        // initViews must already have run because loadHistory toggles loadingView and
        // noHistoryLayout. setupRecyclerView comes after so the adapter is created over the list
        // loadHistory may have just filled.
        loadHistory();
        setupRecyclerView();
        setListeners();

        setupLoginView(inflater, container, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        updateEmptyView();
        super.onResume();

        // Reload dữ liệu nếu cần
        if (!needsReload && hasContactPermissions()) {
            // Runs only when needsReload is false and both contact permission checks return 1.
            // Setting the flag back to true afterwards means one resume starts at most one reload.
            app.startReloadContactThread();
            needsReload = true;
        }
        if (needsContactsRefresh) {
            needsContactsRefresh = false;
            // Same target as tapping the no-thread layout in onClick.
            ChatNavigator.openTab(activity, 5);
        }
    }

    /**
     * Returns true only when PermissionHelper.checkPermission gives 1 for both READ_CONTACTS and
     * WRITE_CONTACTS; with no activity attached it returns false.
     */
    private boolean hasContactPermissions() {
        if (getActivity() != null) {
            int permissionReadContacts = PermissionHelper.checkPermission(getActivity(), Manifest.permission.READ_CONTACTS);
            int permissionWriteContacts = PermissionHelper.checkPermission(getActivity(), Manifest.permission.WRITE_CONTACTS);
            return permissionReadContacts == 1 && permissionWriteContacts == 1;
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // With handler null, onHistoryRefreshRequested and onContentChanged drop any callback that
        // arrives after the view is gone.
        handler = null;
        ListenerManager.getInstance().unregisterListener(this);
        callManager.removeCallStateListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHistoryChanged() {
        // Posting defers the reload to the handler's thread instead of running it inside the
        // CallManager callback.
        handler.post(() -> loadHistory());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Skipped before onCreateView has built the adapter; otherwise it re-reads the display
        // option and redraws every row.
        if (adapter != null) {
            adapter.setDisplayOption(CallManager.getInstance().getDisplayOption());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHistoryRefreshRequested() {
        if (handler == null) return;

        // Unlike onContentChanged, this path also redraws the adapter and recomputes nested
        // scrolling through refreshAll.
        handler.post(() -> refreshAll());
    }

    private void refreshAll() {
        loadHistory();
        adapter.notifyDataSetChanged();
        updateNestedScrolling();
    }

    @Override
    public void onContentChanged() {
        if (handler == null) return;

        handler.post(() -> loadHistory());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateNestedScrolling();
            // getView is null before onCreateView and after onDestroyView, so the redraw is
            // skipped then.
            if (getView() != null && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        Logger.debug(TAG, "setUserVisibleHint: " + isVisibleToUser);
    }

    /**
     * Decides whether the list scrolls inside its parent and posts an ExpandAppBarEvent to match.
     * For example, with 10 rows where rows 0 to 9 are all visible, firstVisible is 0 and
     * lastVisible 9 equals getItemCount() - 1, so the AppBar expands and nested scrolling is off.
     * If only rows 0 to 5 fit, the AppBar collapses and scrolling is on.
     */
    private void updateNestedScrolling() {
        if (recyclerView == null || adapter == null) {
            return;
        }

        if (historyItems == null || historyItems.isEmpty()) {
            // Expand AppBar khi không có dữ liệu
            EventBus.getDefault().post(new TabMobileFragment.ExpandAppBarEvent(true));
            recyclerView.setNestedScrollingEnabled(false);
            return;
        }

        // The cast relies on the LinearLayoutManager installed in setupRecyclerView; with no
        // layout manager, no event is posted.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisible = layoutManager.p();
            int lastVisible = layoutManager.r();

            if ((firstVisible == 0 && lastVisible == adapter.getItemCount() - 1) || (firstVisible == RecyclerView.NO_POSITION)) {
                // Tất cả item đều hiển thị hoặc chưa có item nào => không cần scroll
                EventBus.getDefault().post(new TabMobileFragment.ExpandAppBarEvent(true));
                recyclerView.setNestedScrollingEnabled(false);
            } else {
                // Có item bị ẩn => bật scroll
                // Collapse AppBar khi cần scroll
                EventBus.getDefault().post(new TabMobileFragment.ExpandAppBarEvent(false));
                recyclerView.setNestedScrollingEnabled(true);
            }
        }
    }

    @Override
    public void onIconClickListener(View v, Object entry, final int menuId) {
        // 100: delete history entry
        if (menuId == 100) {
            // The cast holds because showItemMenu builds id 100 only for CallLogItem entries.
            CallLogItem item = (CallLogItem) entry;
            callManager.deleteHistory(item);
        }
    }

    @Override
    public void onClick(View v) {
        // setListeners wires this listener only to noThreadLayout.
        switch (v.getId()) {
            case R.id.img_search_back:
                KeyboardHelper.hideKeyboard(activity);
                activity.onBackPressed();
                break;
            case R.id.call_history_open_keyboard:
                // Opens a CallDialog with an empty string; the animation style is set only when
                // the dialog has a window.
                CallDialog keyboardDialog = new CallDialog(activity, "");
                if (keyboardDialog.getWindow() != null) {
                    keyboardDialog.getWindow().getAttributes().windowAnimations = R.style.DialogKeyBoardAnimation;
                }
                keyboardDialog.show();
                break;
            case R.id.rlNoThreadRoot:
                ChatNavigator.openTab(activity, 5);
                break;
        }
    }

    private void initViews() {
        noHistoryLayout = rootView.findViewById(R.id.call_history_no_history_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.call_history_recycler);
        noteEmptyView = (TextView) rootView.findViewById(R.id.call_history_note_empty);
        loadingView = (ProgressLoading) rootView.findViewById(R.id.call_history_loading_progressbar);
        noThreadLayout = (RelativeLayout) rootView.findViewById(R.id.rlNoThreadRoot);

        KeyboardHelper.attachKeyboardListener(rootView, activity);

        recyclerView.setVisibility(View.VISIBLE);
    }

    private void setListeners() {
        noThreadLayout.setOnClickListener(this);
    }

    /**
     * Must run after the adapter exists, which is why setupRecyclerView calls it last. Number taps
     * open a chat for that number, and thread taps look up the thread by number and open it. Row
     * taps send CallLogItem rows to call detail and BannerLordeNix rows to handleBanner, while
     * long presses show the item menu.
     */
    private void setAdapterListeners() {
        adapter.setItemListener(new CallHistoryAdapter.CallHistoryItemListener() {
            @Override
            public void onNumberClick(CallLogItem item) {
                app.getEventManagerInstance().openChat(activity, item.getNumber());
            }

            @Override
            public void onThreadClick(CallLogItem item) {
                ChatThread thread = app.getMessageManager().getThread(item.getNumber());
                app.getEventManagerInstance().openThread(thread, activity, false, true);
            }
        });
        adapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                if (item instanceof CallLogItem) {
                    ChatNavigator.openCallDetail(activity, (CallLogItem) item);
                } else if (item instanceof BannerLordeNix) {
                    BannerLordeNix banner = (BannerLordeNix) item;
                    handleBanner(banner);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, Object entry) {
                showItemMenu(entry);
            }
        });
    }

    /**
     * Returns at once when the link is empty; otherwise it refreshes the adapter and dispatches by
     * type. Type 1 opens the link through ServerConfig after init, 2 goes to DeepLinkRouter, 3
     * opens it externally, and 4 passes the confirm text and link to DeepLinkHandler tagged
     * inbox_banner. Any other type only refreshes.
     */
    private void handleBanner(BannerLordeNix banner) {
        int type = banner.getType();
        String link = banner.getLink();
        String confirm = banner.getConfirm();

        if (TextUtils.isEmpty(link)) {
            return;
        }
        refreshAdapter();
        if (type == 1) {
            ServerConfig.init(app);
            ServerConfig.openLink(app, activity, link);
        } else if (type == 2) {
            DeepLinkRouter.getInstance().route(activity, link);
        } else if (type == 3) {
            ExternalLinkHelper.openExternalLink(activity, link);
        } else if (type == 4) {
            DeepLinkHandler.handleDeepLink(app, activity, confirm, link, "inbox_banner");
        }
    }

    /**
     * While CallManager or the app is not ready, it shows the spinner, asks CallManager to load
     * and hides the empty layout, leaving adapterItems untouched. Once both are ready, it hides
     * the spinner, takes the manager's list and refills adapterItems from it. The adapter is not
     * notified here.
     */
    private void loadHistory() {
        if (!callManager.isDataLoaded() || !app.isDataReady()) {
            loadingView.setVisibility(View.VISIBLE);
            callManager.loadCallHistory();
            noHistoryLayout.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
            historyItems = callManager.getCallHistory();
            adapterItems.clear();
            adapterItems.addAll(historyItems);
            updateEmptyView();
        }
    }

    private void setupRecyclerView() {
        if (adapterItems == null) {
            adapterItems = new ArrayList<>();
        }
        // The adapter receives adapterItems itself rather than historyItems, tying it to the list
        // loadHistory refills.
        adapter = new CallHistoryAdapter(app, adapterItems);
        adapter.setDisplayOption(CallManager.getInstance().getDisplayOption());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        setAdapterListeners();
    }

    /**
     * On first use this builds the whole list setup; later calls push the current display option
     * and items into the adapter and redraw. Both paths end by recomputing nested scrolling.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            setupRecyclerView();
        } else {
            adapter.setDisplayOption(CallManager.getInstance().getDisplayOption());
            adapter.setItems(adapterItems);
            adapter.notifyDataSetChanged();
            updateEmptyView();
        }
        updateNestedScrolling();
    }

    /**
     * The empty layout shows only when there are no items and the spinner is hidden. For example,
     * an empty list with loadingView VISIBLE shows only the spinner, and the same list with the
     * spinner GONE shows the empty layout.
     */
    private void updateEmptyView() {
        if (historyItems == null || historyItems.isEmpty()) {
            if (loadingView.getVisibility() == View.VISIBLE) {
                noHistoryLayout.setVisibility(View.GONE);
            } else {
                noHistoryLayout.setVisibility(View.VISIBLE);
            }
        } else {
            noHistoryLayout.setVisibility(View.GONE);
        }
        noteEmptyView.setVisibility(View.GONE);
    }

    /**
     * A CallLogItem gets a single Delete entry with id 100, titled with the display name for its
     * number. ContactModel and any other type leave items empty, so no dialog opens. This fragment
     * is passed as the listener, and its onIconClickListener acts on id 100.
     */
    private void showItemMenu(Object entry) {
        String title = null;
        ArrayList<MenuItem2> items = new ArrayList<>();
        if (entry instanceof CallLogItem) {
            String name = app.getMessageManager().getDisplayName(((CallLogItem) entry).getNumber());
            title = name;
            items.add(new MenuItem2(resources.getString(R.string.delete), -1, entry, 100));
        } else if (entry instanceof ContactModel) {
            return;
        }

        if (!items.isEmpty()) {
            DialogHelper.getInstance().showItemDialog(activity, title, items, this);
        }
    }

    @Override
    protected String getLoginCategory() {
        return "Call";
    }
}
