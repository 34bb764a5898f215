/*
 * Shows the home tab's contact list in a RecyclerView, built on a background task from the contact
 * business data and shown in the adapter on the UI thread. A load starts when the page becomes
 * visible and application data is ready, and again from contact, roster, presence and init
 * callbacks, which the fragment registers for in onCreateView and removes in onDestroyView. Each
 * reload cancels the previous task, so only the newest result reaches the adapter. The built list
 * holds an optional favorites block (header, favorites, divider) followed by a contacts header and
 * all numbers. Item clicks go to shared helpers, and a long press on a saved contact offers
 * deletion after a permission check and a confirmation dialog.
 */
package com.tallaren.superapp.fragment.contact;

import android.Manifest;
import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.adapter.home.HomeContactsAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ContentObserverBusiness;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.fragment.BaseLoginAnonymousFragment;
import com.tallaren.superapp.fragment.home.tabmobile.TabMobileFragment;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.home.HomeContactsHelper;
import com.tallaren.superapp.helper.httprequest.InviteFriendHelper;
import com.tallaren.superapp.listeners.ContactChangeListener;
import com.tallaren.superapp.listeners.ContactsTabInterface;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.SimpleContactsHolderListener;
import com.tallaren.superapp.model.Divider;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class HomeContactsFragment extends Fragment implements InitDataListener,
        ContactsTabInterface, ContactChangeListener, BaseLoginAnonymousFragment.EmptyViewListener,
        View.OnClickListener {
    private static final String TAG = "HomeContactsFragment";
    // bien control

    private ArrayList<Object> listData;
    /**
     * Filled by the background task and read on the UI thread in onPostExecute; the task also
     * inserts a header at index 0 of this list.
     */
    private ArrayList<PhoneNumber> listPhoneNumbers;
    private ArrayList<PhoneNumber> listFavorites;
    private String contentEmpty;
    /**
     * Saved and restored under the "PageStateVisible" key, so a recreated fragment knows whether
     * to load at once in onCreateView.
     */
    private boolean isPageVisible = false;

    /**
     * Holds the running load, if any, so that a new reload or onDestroyView can cancel it.
     */
    private InitListAsyncTask mInitListAsyncTask;

    // view
    private RecyclerView mRecyclerView;
    private HomeContactsAdapter mAdapter;
    // variable
    private ApplicationController mApplication;
    private HomeActivity mParentActivity;
    private Resources mRes;

    public HomeContactsFragment() {
    }

    public static HomeContactsFragment newInstance() {
        Log.i(TAG, "HomeContactsFragment newInstance ...");
        return new HomeContactsFragment();
    }


    @Override
    public void onAttach(Activity activity) {
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than HomeActivity.
        mParentActivity = (HomeActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplication();
        mRes = mParentActivity.getResources();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isPageVisible = savedInstanceState.getBoolean("PageStateVisible", false);
        }
        // The isRegistered check keeps a second onCreate from registering twice, which EventBus
        // would reject; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        findComponentViews(rootView, inflater, container);
        // These registrations are paired with the removals in onDestroyView, so callbacks only
        // arrive while a view and adapter exist.
        ListenerHelper.getInstance().addContactChangeListener(this);
        ListenerHelper.getInstance().addInitDataListener(this);
        // Covers a restored visible page whose data was ready before the view existed, since
        // onPageStateVisible would have skipped the load while mRecyclerView was null.
        if (isPageVisible && mApplication.isDataReady()) {
            reloadDataAsyncTask();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops a pending onPostExecute from touching an adapter whose view has
        // been torn down.
        if (mInitListAsyncTask != null) {
            mInitListAsyncTask.cancel(true);
            mInitListAsyncTask = null;
        }
        ListenerHelper.getInstance().removeInitDataListener(this);
        ListenerHelper.getInstance().removeContactChangeListener(this);
    }

    @Override
    public void onPause() {
        Log.d(TAG, "OnPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d(TAG, "OnResume");
        if (!mApplication.isDataReady()) {
            mApplication.getReengAccountBusiness().isAnonymousLogin();
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Must use the same key as the read in onCreate.
        outState.putBoolean("PageStateVisible", isPageVisible);
    }

    @Override
    public void onTabReselected() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onRetryClick() {
    }

    @Override
    public void initListContactComplete(int count) {
        // Called once the contact list is initialised, so the tab refreshes with the new data.
        checkAndReloadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleFragment) {
        Log.d(TAG, "setUserVisibleHint: " + isVisibleFragment);
        super.setUserVisibleHint(isVisibleFragment);
        // Forwards the pager's visibility hint so the first load can start; the fit check below
        // only matters once the page is shown.
        onPageStateVisible(isVisibleFragment);
        if (isVisibleFragment) {
            checkFirstLastVisible();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * callback contact change
     */
    @Override
    public void onContactChange() {
        checkAndReloadData();
    }

    @Override
    public void onRosterChange() {
        checkAndReloadData();
    }

    @Override
    public void onPresenceChange(ArrayList<PhoneNumber> phoneNumbers) {
        checkAndReloadData();
    }

    @Override
    public void onDataReady() {
        Log.d(TAG, "load data complate");
        if (isPageVisible) {
            reloadDataAsyncTask();
        }

    }

    @Override
    public void onSearchChange(String text) {

    }

    /**
     * find view
     *
     * @param rootView
     */
    private void findComponentViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mParentActivity));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new HomeContactsAdapter(mApplication, new ArrayList<>());
        mAdapter.setShowSync(true);
        mRecyclerView.setAdapter(mAdapter);
        setItemListViewListener();
        contentEmpty = mRes.getString(R.string.list_empty);
    }

    /**
     * check first and last Visible
     */
    private void checkFirstLastVisible() {
        if (mRecyclerView == null || mAdapter == null) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager == null) return;
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // True only when the whole list fits on screen; for example, with 5 items, first 0 and
        // last 4 equal 5 - 1. With an empty adapter both positions are -1 (no position), so the
        // else branch runs.
        if (firstCompletelyVisibleItemPosition == 0
                && lastCompletelyVisibleItemPosition == mAdapter.getItemCount() - 1) {
            // When everything fits, the app bar is expanded and nested scrolling is turned off, so
            // the list cannot collapse it.
            EventBus.getDefault().post(new TabMobileFragment.SetExpandAppBarLayoutEvent(true));
            mRecyclerView.setNestedScrollingEnabled(false);
        } else {
            EventBus.getDefault().post(new TabMobileFragment.SetExpandAppBarLayoutEvent(false));
            mRecyclerView.setNestedScrollingEnabled(true);
        }
    }

    /**
     * set visible page recycle view
     *
     * @param isPageVisible
     */
    @Override
    public void onPageStateVisible(boolean isPageVisible) {
        Log.d(TAG, "onPageStateVisible: " + isPageVisible);
        this.isPageVisible = isPageVisible;
        // Loads only the first time the page becomes visible (listData is still null); later
        // changes arrive through the contact callbacks instead.
        if (mRecyclerView != null && isPageVisible && mApplication.isDataReady()
                && listData == null) {
            reloadDataAsyncTask();
        }
    }

    /**
     * update list
     */
    private void checkAndReloadData() {
        // Posted to the UI thread because the callbacks may arrive on other threads, and AsyncTask
        // must be started from the main thread.
        if (isPageVisible || mAdapter != null) {
            mParentActivity.runOnUiThread(() -> reloadDataAsyncTask());
        }
    }

    private void reloadDataAsyncTask() {
        // Anonymous sessions never load the contact list.
        if (mApplication.getReengAccountBusiness().isAnonymousLogin()) return;
        Log.d(TAG, "reloadDataAsyncTask");
        if (mInitListAsyncTask != null) {
            // cancel(true) may interrupt the running background work; the old task's onPostExecute
            // then does not run.
            mInitListAsyncTask.cancel(true);
            mInitListAsyncTask = null;
        }
        mInitListAsyncTask = new InitListAsyncTask();
        // Runs on the thread pool, not the default serial executor, so this load is not queued
        // behind other AsyncTasks.
        mInitListAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void setItemListViewListener() {
        // Routes each adapter action to its handler; every override first calls the base listener
        // method.
        mAdapter.setClickListener(new SimpleContactsHolderListener() {
            @Override
            public void onActionLabel(Object entry) {
                super.onActionLabel(entry);
                // Only PhoneNumber entries get an invite popup; other row types are ignored.
                if (entry instanceof PhoneNumber) {
                    PhoneNumber number = (PhoneNumber) entry;
                    InviteFriendHelper.getInstance().showInviteFriendPopup
                            (mApplication, mParentActivity, number.getName(),
                                    number.getJidNumber(), false);

                }
            }

            @Override
            public void onAudioCall(Object entry) {
                super.onAudioCall(entry);
                HomeContactsHelper.getInstance(mApplication).handleCallContactsClick(mParentActivity, entry);
            }

            @Override
            public void onAvatarClick(Object entry) {
                super.onAvatarClick(entry);
                HomeContactsHelper.getInstance(mApplication).handleItemContactsClick(mParentActivity, entry);
            }

            @Override
            public void onItemClick(Object entry) {
                super.onItemClick(entry);
                HomeContactsHelper.getInstance(mApplication).handleItemContactsClick(mParentActivity, entry);
            }

            @Override
            public void onItemLongClick(Object entry) {
                super.onItemLongClick(entry);
                if (entry instanceof PhoneNumber) {
                    PhoneNumber phoneNumber = (PhoneNumber) entry;
                    // Headers built in InitListAsyncTask have a null contact id, so they get no
                    // context menu.
                    if (phoneNumber.getContactId() != null) {
                        ArrayList<Object> mListMenu = new ArrayList<>();
                        ItemContextMenu menuDelete = new ItemContextMenu(mRes.getString(R.string.del_contact),
                                -1, phoneNumber, 100);
                        mListMenu.add(menuDelete);
                        PopupHelper.getInstance().showContextMenu(mParentActivity,
                                phoneNumber.getName(), mListMenu, (view1, entry1, menuId) -> {
                                    deleteContact(((PhoneNumber) entry1).getContactId());
                                });
                    }
                }
            }

            @Override
            public void onSectionClick(Object entry) {
                super.onSectionClick(entry);
                HomeContactsHelper.getInstance(mApplication).handleSectionContactsClick(mParentActivity, entry);
            }

            @Override
            public void onVideoCall(Object entry) {
                super.onVideoCall(entry);
                if (entry instanceof PhoneNumber) {
                    PhoneNumber phoneNumber = (PhoneNumber) entry;
                    mApplication.getCallBusiness().checkAndStartVideoCall(mParentActivity, phoneNumber, false);
                }
            }
        });
    }

    private class InitListAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ContactBusiness contactBusiness = mApplication.getContactBusiness();
            // Builds the contact lists on this background thread if the business layer has not yet
            // done so, so the getters below return data.
            if (!contactBusiness.isInitArrayListReady()) {
                contactBusiness.initArrayListPhoneNumber();
            }
            // Reuses the list object across reloads; it is cleared here and refilled in
            // onPostExecute.
            if (listData == null) {
                listData = new ArrayList<>();
            } else {
                listData.clear();
            }
            listPhoneNumbers = contactBusiness.getListNumberAlls();
            listFavorites = contactBusiness.getListNumberFavorites();
            Log.d(TAG, "listFavorites: " + (listFavorites != null ? listFavorites.size() : "null"));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (listPhoneNumbers != null && !listPhoneNumbers.isEmpty()) {
                // Index 0 is removed unless it has a null contact id and a name other than the
                // contacts label, so a contacts header left from an earlier pass is dropped before
                // a fresh one is inserted at index 0.
                if (listPhoneNumbers.get(0).getContactId() == null
                        && !mRes.getString(R.string.menu_contacts).equals(listPhoneNumbers.get(0).getName())) {
                } else {
                    listPhoneNumbers.remove(0);
                }
                PhoneNumber phoneNumber = new PhoneNumber(null, mRes.getString(R.string.menu_contacts),
                        5);
                listPhoneNumbers.add(0, phoneNumber);
                listData.addAll(listPhoneNumbers);
            }
            // Example: favorites [F1, F2] and numbers [H, P1, P2] give [FH, H, P1, P2], then [FH,
            // F1, F2, H, P1, P2], then the divider at index 2 + 1 = 3, giving [FH, F1, F2,
            // Divider, H, P1, P2].
            if (listFavorites != null && listFavorites.size() > 0 && listPhoneNumbers != null
                    && listPhoneNumbers.size() > 0) {
                PhoneNumber emptyPhoneNumber = new PhoneNumber(null, mRes.getString(R.string.list_favorite),
                        -1);
                listData.add(0, emptyPhoneNumber);
                listData.addAll(1, listFavorites);
                // Index size + 1 places the divider right after the favorites header and every
                // favorite, before the contacts header.
                listData.add(listFavorites.size() + 1, new Divider());
            }
            notifyChangeAdapter();
            super.onPostExecute(aVoid);
        }
    }

    private void notifyChangeAdapter() {
        // The adapter gets the same list object that the next load will clear and refill, so
        // notifyDataSetChanged redraws it in full.
        mAdapter.setData(listData);
        mAdapter.notifyDataSetChanged();
    }

    private void deleteContact(final String contactId) {
        // If the permission was declined, this only asks for it and returns, so the user has to
        // long-press the contact again after granting it.
        if (PermissionHelper.declinedPermission(mParentActivity, Manifest.permission.WRITE_CONTACTS)) {
            PermissionHelper.requestPermissionWithGuide(mParentActivity,
                    Manifest.permission.WRITE_CONTACTS,
                    8);
            return;
        }
        DialogConfirm dialog = new DialogConfirm(mParentActivity, true).
                setLabel(mRes.getString(R.string.title_delete_contact)).
                setMessage(mRes.getString(R.string.msg_delete_contact)).
                setNegativeLabel(mRes.getString(R.string.cancel)).
                setPositiveLabel(mRes.getString(R.string.ok)).
                setEntry(contactId).
                setPositiveListener(result -> {
                    String aContactId = (String) result;
                    ContentObserverBusiness contentObserver = ContentObserverBusiness
                            .getInstance(mParentActivity);
                    // The observer action is set before the delete and reset to -1 after it,
                    // whatever the delete returns.
                    contentObserver.setAction(1004);
                    if (mApplication.getContactBusiness()
                            .deleteContactDBAndDevices(aContactId)) {
                        // After a successful delete, the contact lists are rebuilt first so that
                        // the reload below reads the updated data.
                        mApplication.getContactBusiness().initArrayListPhoneNumber();
                        reloadDataAsyncTask();
                    }
                    contentObserver.setAction(-1);
                });
        dialog.show();
    }

    public static class ReloadDataHomeContactEvent {
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadDataHomeContactEvent(ReloadDataHomeContactEvent event) {
        Log.i(TAG, "onReloadDataHomeContactEvent: ");
    }


}
