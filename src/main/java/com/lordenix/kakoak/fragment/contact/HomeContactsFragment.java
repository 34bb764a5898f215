/*
 * Shows the home screen's contact list, with a favorites section above it when there are
 * favorites. Loading waits until the page is visible and the app reports data ready. reloadData
 * then starts a ContactsReloadTask. The task reads contacts and favorites on a pool thread and
 * builds rows with title rows and a divider back on the main thread. ListenerManager callbacks
 * funnel into reloadOnUiThread, and setItemListener routes taps to chat, call and contact helpers;
 * a long press offers delete, gated by write-contacts permission and a confirmation.
 * pageStateVisible survives recreation so a restored visible page loads in onCreateView.
 */
package com.lordenix.kakoak.fragment.contact;

import android.Manifest;
import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordenix.kakoak.adapter.contact.ContactAdapter;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.CountManager;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.listener.ChatActionListener2;
import com.lordenix.kakoak.listener.ChatEventListener;
import com.lordenix.kakoak.listener.ContactActionListener;
import com.lordenix.kakoak.fragment.BaseLoginAnonymousFragment;
import com.lordenix.kakoak.fragment.home.tabmobile.TabMobileFragment;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.ListenerManager;
import com.lordenix.kakoak.helper.CallHelper.CallHelper;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.tabconfig.ContactActionHelper;
import com.lordenix.kakoak.model.DividerItem;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import com.lordenix.kakoak.helper.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeContactsFragment extends BaseLoginAnonymousFragment implements View.OnClickListener,
        ChatEventListener, ChatActionListener2, BaseLoginAnonymousFragment.LoginRetryListener {

    private static final String logTag = "HomeContactsFragment";

    private RecyclerView recyclerView;
    private HomeActivity activity;
    private ContactAdapter adapter;
    private ApplicationController app;
    private Resources resources;

    /**
     * At most one reload task is kept; reloadData and onDestroyView cancel it before dropping the
     * reference.
     */
    private ContactsReloadTask loadTask;
    /**
     * Restored in onCreate, written back in onSaveInstanceState, and checked before loading in
     * onCreateView, onDataLoadComplete and setPageStateVisible.
     */
    private boolean pageStateVisible = false;
    /**
     * Rows given to the adapter: ContactModel entries, title rows and a DividerItem. Stays null
     * until the first task runs, which setPageStateVisible uses to load only once.
     */
    private ArrayList<Object> listItems;
    private String emptyText2;
    /**
     * Written by the task on its background thread and read in onPostExecute; favorites also
     * decides whether the empty message shows.
     */
    private ArrayList<ContactModel> contacts;
    private ArrayList<ContactModel> favorites;

    @Override
    public void onAttach(Activity activity) {
        // The cast assumes the host is a HomeActivity; any other host throws ClassCastException
        // here.
        this.activity = (HomeActivity) activity;
        this.app = (ApplicationController) this.activity.getApplication();
        this.resources = activity.getResources();

        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so the subscription spans the fragment's whole
        // life, not just its view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pageStateVisible = savedInstanceState.getBoolean("PageStateVisible", false);
        }

        // The guard stops a repeated onCreate from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        initViews(rootView, inflater, container);
        // Added here and removed in onDestroyView, so callbacks only arrive while the views exist.
        ListenerManager.getInstance().addContactChangeListener((ChatEventListener) this);
        ListenerManager.getInstance().addDataLoadListener((ChatActionListener2) this);

        // Covers a restored page that was already visible, where setPageStateVisible ran before
        // the view existed and skipped loading.
        if (pageStateVisible
                && app.isDataReady()) {
            reloadData();
        }

        // Anonymous users never load contacts, since reloadData returns early for them, so the
        // empty message is hidden.
        if (app.getAccountManager().isAnonymous())
            hideEmptyView();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        Logger.debug(logTag, "OnResume");

        // While the app is not data-ready a loading state shows; onDataLoadComplete later starts
        // the load.
        if (!app.isDataReady() && !app.getAccountManager().isAnonymous()) {
            showLoading();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        Logger.debug(logTag, "OnPause");

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("PageStateVisible", pageStateVisible);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel(true) keeps onPostExecute from running against a destroyed view.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        ListenerManager.getInstance().removeDataLoadListener((ChatActionListener2) this);
        ListenerManager.getInstance().removeContactChangeListener((ChatEventListener) this);
    }

    @Override
    public void onDataLoadComplete() {
        Logger.debug(logTag, "load data complate");
        // A hidden page skips the load; setPageStateVisible loads when it is first shown.
        if (pageStateVisible) {
            reloadData();
        }
    }

    @Override
    public void onContactsChanged() {
        // All four contact callbacks ignore their arguments and rebuild the whole list.
        reloadOnUiThread();
    }

    @Override
    public void onContactsUpdated(ArrayList<ContactModel> list) {
        reloadOnUiThread();
    }

    @Override
    public void onContactsRefresh() {
        reloadOnUiThread();
    }

    @Override
    public void onContactCountChanged(int count) {
        reloadOnUiThread();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.debug(logTag, "setUserVisibleHint: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before any reload it triggers, so that reload sees the new state.
        setPageStateVisible(isVisibleToUser);
        if (isVisibleToUser) {
            updateNestedScrolling();
        }
    }

    // Disables nested scrolling when the whole list fits on screen.
    private void updateNestedScrolling() {
        if (recyclerView == null) return;
        if (adapter == null) return;

        // The cast relies on the LinearLayoutManager set in initViews.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null) return;
        int firstVisibleItemPosition = linearLayoutManager.p();
        int lastVisibleItemPosition = linearLayoutManager.r();
        // Example: with 5 adapter rows the first branch needs positions 0 and 4, and an empty
        // adapter makes the right side -1. Each branch posts an ExpandAppBarEvent and sets nested
        // scrolling to the opposite of the event's flag.
        if (firstVisibleItemPosition == 0 && lastVisibleItemPosition == adapter.getItemCount() - 1) {
            EventBus.getDefault().post(new TabMobileFragment.ExpandAppBarEvent(true));
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            EventBus.getDefault().post(new TabMobileFragment.ExpandAppBarEvent(false));
            recyclerView.setNestedScrollingEnabled(true);
        }
    }

    public void setPageStateVisible(boolean visible) {
        Logger.debug(logTag, "onPageStateVisible: " + visible);

        this.pageStateVisible = visible;
        // When called before onCreateView only the flag is stored, and onCreateView does the load.
        if (recyclerView == null)
            return;

        // listItems == null limits this to the first time the page is shown; later changes arrive
        // through the listener callbacks.
        if (pageStateVisible
                && app.isDataReady()
                && listItems == null) {
            reloadData();
        }
    }

    private void reloadOnUiThread() {
        // Once initViews has made the adapter this passes even when the page is hidden, so
        // background events still refresh the list.
        if (pageStateVisible || adapter != null) {
            // The AsyncTask is started from the main thread, as AsyncTask requires, because these
            // callbacks may come from elsewhere.
            activity.runOnUiThread(this::reloadData);
        }
    }

    private void initViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.a(app.createScrollListener((RecyclerView.m) null));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts with an empty list so the adapter exists as soon as the view does; updateListUi
        // later swaps in listItems.
        adapter = new ContactAdapter(app, new ArrayList<Object>());
        adapter.setShowHeader(true);
        recyclerView.setAdapter(adapter);

        setItemListener();

        setupEmptyView(inflater, recyclerView, this);
        setupLoginView(inflater, container, rootView);

        emptyText2 = resources.getString(R.string.list_empty);
    }

    private void updateListUi() {
        // Hands over the same listItems instance the task clears and refills, then redraws every
        // row.
        adapter.setItems(listItems);
        adapter.notifyDataSetChanged();

        // The empty message shows only when both lists are null or empty.
        if ((listItems == null || listItems.isEmpty())
                && (favorites == null || favorites.isEmpty())) {
            showEmptyMessage(emptyText2);

        } else {
            hideEmptyView();
        }

    }

    private void setItemListener() {
        adapter.setContactActionListener(new ContactActionListener() {
            @Override
            public void onContactClick(Object item) {
                // Each handler runs the ContactActionListener default before its own action.
                super.onContactClick(item);

                ContactActionHelper.getInstance(app).handleItemClick(activity, item);

            }

            @Override
            public void onChatClick(Object entry) {
                super.onChatClick(entry);
                // Rows that are not a ContactModel are ignored for chat and call.
                if (entry instanceof ContactModel)
                    app.getEventManagerInstance().openChat(activity, (ContactModel) entry, false);
            }

            @Override
            public void onCallClick(Object entry) {
                super.onCallClick(entry);
                if (entry instanceof ContactModel) {
                    ContactModel contactModel = (ContactModel) entry;
                    CallHelper.getInstance().makeCall(app, activity, contactModel.getName(), contactModel.getPhoneNumber(), false);
                }
            }

            @Override
            public void onAvatarClick(Object entry) {
                super.onAvatarClick(entry);
                ContactActionHelper.getInstance(app).handleAvatarClick(activity, entry);
            }


            @Override
            public void onActionClick(Object entry) {
                super.onActionClick(entry);
                ContactActionHelper.getInstance(app).handleAction(activity, entry);
            }

            @Override
            public void onSecondActionClick(Object entry) {
                super.onSecondActionClick(entry);
                // Both action buttons lead to the same handleAction call.
                ContactActionHelper.getInstance(app).handleAction(activity, entry);
            }

            @Override
            public void onContactLongClick(Object entry) {
                super.onContactLongClick(entry);
                if (entry instanceof ContactModel) {
                    ContactModel contactModel = (ContactModel) entry;
                    // Rows with a null jid, such as the title rows built in onPostExecute, get no
                    // menu; the menu holds a single delete entry.
                    if (contactModel.getJid() != null) {
                        MenuItem2 menuItem2 = new MenuItem2(resources.getString(R.string.del_contact), -1, contactModel, 100);
                        ArrayList<MenuItem2> arr = new ArrayList<>();
                        arr.add(menuItem2);

                        DialogHelper.getInstance().showContextMenu(activity, contactModel.getName(), arr, (v, o, index) -> onDeleteMenuSelected(v, o, index));
                    }
                }
            }

            // Only one menu entry exists, so index is not checked.
            private void onDeleteMenuSelected(View v, Object entry, int index) {
                ContactModel contactModel = (ContactModel) entry;
                String jid = contactModel.getJid();

                confirmDeleteContact(jid);
            }

        });
    }

    private void reloadData() {
        if (app.getAccountManager().isAnonymous()) return;
        Logger.debug(logTag, "reloadDataAsyncTask");
        // Cancelling first keeps at most one task filling listItems.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }

        loadTask = new ContactsReloadTask();
        // The thread pool executor lets this load run alongside other AsyncTasks instead of
        // queueing behind them on the default serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvViewAll:
                ChatNavigator.openScreen(activity, 3);
                break;

        }
    }

    private void confirmDeleteContact(String jid) {
        // If write-contacts is denied, only the permission request (code 8) is made and no dialog
        // opens, so the user must long-press again after granting.
        if (PermissionHelper.isPermissionDenied(activity, Manifest.permission.WRITE_CONTACTS)) {
            PermissionHelper.requestPermission(activity, Manifest.permission.WRITE_CONTACTS, 8);
        } else {
            new ConfirmDialog(activity, true)
                    .setTitleText(resources.getString(R.string.title_delete_contact))
                    .setMessage(resources.getString(R.string.msg_delete_contact))
                    .setNegativeLabel(resources.getString(R.string.cancel))
                    .setPositiveLabel(resources.getString(R.string.ok))
                    .setEntry((Object) jid)
                    .setPositiveListener((DialogCallback2<Object>) this::deleteContact)
                    .show();
        }
    }

    private void deleteContact(Object item) {
        String jid = (String) item;

        // The two setFlag calls bracket the delete, and the reset to -1 runs whether or not
        // deletion succeeded.
        CountManager.getInstance(activity).setFlag(1004);
        // Only a successful delete reloads the manager's contacts and then this list.
        if (app.getChatManager().deleteContact(jid)) {
            app.getChatManager().loadContacts();
            reloadData();
        }
        CountManager.getInstance(activity).setFlag(-1);
    }

    @Override
    protected String getLoginCategory() {
        return "Contacts";
    }

    @Override
    public void onRetry() {
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on the pool;
     * results pass between them through the contacts, favorites and listItems fields.
     */
    private class ContactsReloadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // The adapter is created with the view, so this loading state only shows if the task
            // starts before that.
            if (adapter == null) {
                showLoading();

            }

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            ContactManager contactManager = app.getChatManager();

            // Contacts are loaded here on demand if the manager has not loaded them yet.
            if (!contactManager.isContactsLoaded())
                contactManager.loadContacts();


            // listItems is cleared and reused rather than replaced, so the adapter keeps the same
            // list instance.
            if (listItems == null)
                listItems = new ArrayList<>();
            else
                listItems.clear();


            contacts = contactManager.getContacts();
            favorites = contactManager.getFavorites();
            Logger.debug(logTag, "listFavorites: " + (favorites != null ? favorites.size() : "null"));

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The empty view is hidden first, and updateListUi shows it again if no rows were
            // added.
            hideEmptyView();
            if (contacts != null && !contacts.isEmpty()) {
                // Replace any leading entry with a fresh "contacts" title row.
                if (contacts.get(0).getJid() != null
                        || resources.getString(R.string.menu_contacts).equals(contacts.get(0).getName())) {
                    contacts.remove(0);
                }
                // The title row has a null jid, so long presses on it open no menu.
                ContactModel contactModel = new ContactModel(null, resources.getString(R.string.menu_contacts), 5);
                contacts.add(0, contactModel);
                listItems.addAll(contacts);
            }
            // Favorites appear only when contacts are non-empty. Example: favorites F1, F2 and
            // contacts [title, C1, C2] give [favorites title, F1, F2, divider, contacts title, C1,
            // C2], with the divider at index favorites.size() + 1 = 3.
            if (favorites != null && favorites.size() > 0 && contacts != null && contacts.size() > 0) {
                ContactModel contactModel = new ContactModel(null, resources.getString(R.string.list_favorite), -1);
                listItems.add(0, contactModel);
                listItems.addAll(1, favorites);

                listItems.add(favorites.size() + 1, new DividerItem());
            }
            updateListUi();

            super.onPostExecute(result);
        }
    }

    public static class ReloadEvent {
    }

    /**
     * Runs on the main thread for each posted ReloadEvent and only logs; it does not reload the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadDataHomeContactEvent(ReloadEvent callEvent) {
        Logger.info(logTag, "onReloadDataHomeContactEvent: ");
    }
}
