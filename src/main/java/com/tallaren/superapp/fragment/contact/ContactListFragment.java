/*
 * Shows the phone contacts in an indexed, fast-scrolling list inside ContactListActivity, with a
 * toolbar search, an overflow menu (add contact, invite friend) and a long-press menu (edit,
 * delete). onResume registers listeners and, once application data is ready,
 * GetContactListAsyncTask fills mListObj in the background; its result goes through drawListView
 * into setAdapter on first load or notifiChangeAdapter afterwards. Typing in the search box runs
 * SearchContactTask over a copy of mListObj, and its result reaches the list through the same
 * notifiChangeAdapter path. Popup and menu clicks all come back to onIconClickListener, which
 * switches on the numeric id given when each menu item or dialog was built. onPause undoes what
 * onResume set up: it unregisters the listeners, cancels both tasks and drops mHandler, through
 * which listener callbacks post their work.
 */
package com.tallaren.superapp.fragment.contact;

import D.a_2;

import android.Manifest;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.j_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ContactListActivity;
import com.tallaren.superapp.adapter.PhoneNumberAdapter;
import com.tallaren.superapp.adapter.PhoneNumberRecyclerAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ContentObserverBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.httprequest.InviteFriendHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.ContactChangeListener;
import com.tallaren.superapp.listeners.ContactListInterface;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.OfficerAccountChangeListener;
import com.tallaren.superapp.module.search.model.ResultSearchContact;
import com.tallaren.superapp.module.search.utils.SearchUtils;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.recyclerview.indexable.IndexableRecyclerView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContactListFragment extends Fragment
        implements ClickListener.IconListener, ContactChangeListener,
        InitDataListener, OfficerAccountChangeListener {
    private static final String TAG = ContactListFragment.class.getSimpleName();
    // view
    private View rootView;
    private View abView;
    private ApplicationController mApplication;
    private Handler mHandler;
    // data
    private ArrayList<Object> mListObj;
    private ArrayList<PhoneNumber> mListAlls;
    private IndexableRecyclerView mRecyclerView;
    private PhoneNumberAdapter mAdapter;
    /**
     * The account's own JID number, read in onAttach; clicks on an entry with this number open the
     * own profile or show a toast instead of a chat.
     */
    private String myNumber;
    // listener
    private ContactListInterface mListener;
    /**
     * Set to this fragment only while resumed with data ready, and null otherwise; it is the
     * callback every popup and dialog here reports to.
     */
    private ClickListener.IconListener mClickHandler;
    // AB
    private ImageView mImgBack, mImgSearch, mImgMore;
    private ImageView mImgSearchBack;
    private ReengSearchView mReengSearchView;
    private ContactListActivity mParentActivity;
    private Resources mRes;
    private TextView mTvNoteView;
    private View mViewAbSearch;
    private View mViewAbDetail;
    private ProgressLoading mProgressLoading;
    private EllipsisTextView mTvTitle;
    /**
     * At most one load task and one search task are kept; each start cancels and replaces the
     * previous one.
     */
    private GetContactListAsyncTask mGetContactAsyncTask;
    private SearchContactTask mSearchTask;
    private ContactBusiness mContactBusiness;
    /**
     * When false, clearing or editing the search text does not start a search; set on every
     * showOrHideSearchView call and kept until the next one.
     */
    private boolean runSearch = true;
    private ArrayList<ItemContextMenu> listItemOverFlow;
    private ReengAccountBusiness mAccountBusiness;
    private PhoneNumberRecyclerAdapter mHeaderAndFooterAdapter;

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static ContactListFragment newInstance() {
        Log.i(TAG, "ContactListFragment newInstance ...");
        ContactListFragment fragment = new ContactListFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public a_2 getDefaultViewModelCreationExtras() {
        return j_2.a(this);
    }

    /**
     * Without WRITE_CONTACTS it asks for the permission instead; otherwise it shows a confirm
     * dialog whose entry is the contact id and whose id is 129, so confirming reaches case 129 of
     * onIconClickListener and starts DeleteContactAsyncTask.
     */
    private void deleteContact(final String contactId) {
        if (PermissionHelper.declinedPermission(mParentActivity, Manifest.permission.WRITE_CONTACTS)) {
            PermissionHelper.requestPermissionWithGuide(mParentActivity, Manifest.permission.WRITE_CONTACTS, 8);
        } else {
            String okStr = mRes.getString(R.string.ok);
            String cancelStr = mRes.getString(R.string.cancel);
            String title = mRes.getString(R.string.title_delete_contact);
            String message = mRes.getString(R.string.msg_delete_contact);
            PopupHelper.getInstance().showDialogConfirm(mParentActivity, title, message, okStr, cancelStr, mClickHandler,
                    contactId, 129);
        }
    }

    /**
     * A visible search bar with a non-blank key wins: the list is filtered again rather than shown
     * whole. Otherwise the first call builds the adapter and later calls only swap its data.
     */
    private void drawListView(ArrayList<Object> listNumbers) {
        String key = mReengSearchView.getText().toString();
        if (mViewAbSearch.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(key.trim())) {
            searchContactAsyncTask(key.trim());
        } else if (mAdapter == null) {
            setAdapter(listNumbers);
        } else {
            notifiChangeAdapter(listNumbers);
        }
    }

    /**
     * Replaces everything in the activity's toolbar with the ab_contacts layout, so toolbar views
     * are looked up on abView, not on rootView.
     */
    private void findComponentViews(View rootView, ViewGroup container, LayoutInflater inflater) {
        // AB
        ViewGroup toolBarView = mParentActivity.getToolBarView();
        abView = toolBarView;
        toolBarView.removeAllViews();
        View mViewAbContact = inflater.inflate(R.layout.ab_contacts, null);
        ((Toolbar) abView).addView(mViewAbContact);
        mImgBack = abView.findViewById(R.id.ab_back_btn);
        mImgMore = abView.findViewById(R.id.ab_more_btn);
        mImgSearch = abView.findViewById(R.id.ab_search_btn);
        mTvTitle = abView.findViewById(R.id.ab_title);
        mImgSearchBack = abView.findViewById(R.id.ab_search_back);
        mViewAbDetail = abView.findViewById(R.id.ab_detail_ll);
        mViewAbSearch = abView.findViewById(R.id.ab_search_ll);
        mReengSearchView = abView.findViewById(R.id.ab_search_view);

        mTvTitle.setText(mRes.getString(R.string.title_contact_list));
        mImgSearch.setVisibility(View.VISIBLE);

        //content
        mRecyclerView = rootView.findViewById(R.id.fragment_contact_listview);
        mTvNoteView = rootView.findViewById(R.id.fragment_contact_note_text);
        mProgressLoading = rootView.findViewById(R.id.fragment_contact_loading_progressbar);
        mTvNoteView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        InputMethodUtils.hideKeyboardWhenTouch(rootView, mParentActivity);
        // Runs before setViewListeners attaches the text watcher, so clearing the search text here
        // starts no search.
        showOrHideSearchView(false, true);
    }

    /**
     * Each item carries the entry and an id that onIconClickListener switches on: 101 opens the
     * editor, 100 starts the delete flow. Edit is listed first.
     */
    private ArrayList<ItemContextMenu> getListItemContextMenu(PhoneNumber entry) {
        ItemContextMenu deleteContactMenu = new ItemContextMenu(mRes.getString(R.string.del_contact), -1, entry,
                100);
        ItemContextMenu editContactMenu = new ItemContextMenu(mRes.getString(R.string.edit_contact), -1, entry,
                101);
        ArrayList<ItemContextMenu> listReturn = new ArrayList<>();
        listReturn.add(editContactMenu);
        listReturn.add(deleteContactMenu);
        return listReturn;
    }

    /**
     * Does nothing for a null or empty number.
     */
    private void handleRegisterVip(String friendNumber) {
        if (!TextUtils.isEmpty(friendNumber)) {
            ReportHelper.checkShowConfirmOrRequestFakeMo(mApplication, mParentActivity, null, friendNumber, "contacts");
        }
    }

    /**
     * Built once in onAttach; these items carry no entry, so cases 107 and 184 of
     * onIconClickListener do not read it.
     */
    private void initOverFlowMenu() {
        listItemOverFlow = new ArrayList<>();
        ItemContextMenu addContact = new ItemContextMenu(mRes.getString(R.string.add_new_contact),
                -1, null, 107);
        listItemOverFlow.add(addContact);
        ItemContextMenu inviteFriend = new ItemContextMenu(mRes.getString(R.string.title_invite_friend),
                -1, null, 184);
        listItemOverFlow.add(inviteFriend);
    }

    /**
     * Shows the note text when the list is null or empty; that text reads "not found" in search
     * mode and "list empty" otherwise, as set by showOrHideSearchView. The wrapper adapter gets
     * fresh section characters so the index matches the new data.
     */
    private void notifiChangeAdapter(ArrayList<Object> listContacts) {
        if (listContacts != null && !listContacts.isEmpty()) {
            mTvNoteView.setVisibility(View.GONE);
        } else {
            mTvNoteView.setVisibility(View.VISIBLE);
        }
        if (mAdapter == null) {
            setAdapter(listContacts);
        } else {
            mAdapter.setListObjects(listContacts);
            mHeaderAndFooterAdapter.setListSectionCharecter(mContactBusiness.getListSectionCharAlls());
            mHeaderAndFooterAdapter.notifyDataSetChanged();
            mRecyclerView.changeAdapter(mHeaderAndFooterAdapter);
        }
    }

    /**
     * Cancelling with interrupt means an older load never reaches onPostExecute, so only the
     * newest load redraws the list.
     */
    private void reloadContactAsyncTask() {
        if (mGetContactAsyncTask != null) {
            mGetContactAsyncTask.cancel(true);
            mGetContactAsyncTask = null;
        }
        mGetContactAsyncTask = new GetContactListAsyncTask();
        mGetContactAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Any running search is cancelled first, so only the result for the newest key is shown.
     * Before the first load, mListObj is null and nothing is searched.
     */
    private void searchContactAsyncTask(String key) {
        Log.d(TAG, "searchContactAsynctask ");
        if (mSearchTask != null) {
            mSearchTask.cancel(true);
            mSearchTask = null;
        }
        if (mListObj == null) {
            return;
        }
        mSearchTask = new SearchContactTask(mApplication);
        // setDatas copies the elements into the task's own list, so a reload clearing mListObj
        // during the search does not change what is being searched.
        mSearchTask.setDatas(mListObj);
        mSearchTask.setComparatorKeySearch(SearchUtils.getComparatorKeySearchForSearch());
        mSearchTask.setComparatorName(SearchUtils.getComparatorNameForSearch());
        mSearchTask.setComparatorContact(SearchUtils.getComparatorContactForSearch());
        mSearchTask.setComparatorMessage(SearchUtils.getComparatorMessageForSearch());
        mSearchTask.setListener(new SearchContactsListener() {

            @Override
            public void onPrepareSearchContact() {
            }

            @Override
            public void onFinishedSearchContact(String keySearch, ArrayList<Object> result) {
                notifiChangeAdapter(result);
            }
        });
        mSearchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, key);
    }

    private void setAbBackListener() {
        mImgBack.setOnClickListener(view -> mParentActivity.onBackPressed());
    }

    /**
     * The PhoneNumberAdapter is wrapped by PhoneNumberRecyclerAdapter, which receives the section
     * characters of all numbers for the index. Click listeners are attached here, once per new
     * adapter; onDestroyView nulls mAdapter, so the next load after the view is rebuilt comes back
     * here.
     */
    private void setAdapter(ArrayList<Object> listContacts) {
        Log.i(TAG, "setAdapter ... ");
        if (listContacts != null && !listContacts.isEmpty()) {
            mTvNoteView.setVisibility(View.GONE);
        } else {
            mTvNoteView.setVisibility(View.VISIBLE);
        }
        mAdapter = new PhoneNumberAdapter(mApplication, listContacts, this, 1, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mParentActivity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mHeaderAndFooterAdapter = new PhoneNumberRecyclerAdapter(mAdapter, mApplication);
        mHeaderAndFooterAdapter.setListSectionCharecter(mContactBusiness.getListSectionCharAlls());
        mRecyclerView.setAdapter(mHeaderAndFooterAdapter);
        setItemListViewListener();
    }

    private void setButtonBackSearchListener() {
        mImgSearchBack.setOnClickListener(view -> {
            InputMethodUtils.hideSoftKeyboard(mReengSearchView, mParentActivity);
            // Closing the search clears the text with runSearch true, so the watcher searches
            // again with an empty key.
            showOrHideSearchView(false, true);
        });
    }

    private void setButtonMoreListener() {
        mImgMore.setOnClickListener(v ->
                PopupHelper.getInstance().showOrHideOverFlowMenu(mImgMore, mClickHandler, listItemOverFlow));
    }

    private void setButtonSearchListener() {
        mImgSearch.setOnClickListener(v -> {
            showOrHideSearchView(true, true);
            mReengSearchView.requestFocus();
            // The box was just cleared by showOrHideSearchView, so the cursor is placed at the
            // start of empty text.
            mReengSearchView.setSelection(0);
            InputMethodUtils.showSoftKeyboard(mParentActivity, mReengSearchView);
        });
    }

    private void setItemListViewListener() {
        mRecyclerView.setOnTouchListener((v, event) -> {
            InputMethodUtils.hideSoftKeyboard(mParentActivity);
            // Returning false lets the list still scroll and handle the touch after the keyboard
            // is hidden.
            return false;
        });
        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int pos, Object entry) {
                if (entry instanceof PhoneNumber) {
                    PhoneNumber phoneNumber = (PhoneNumber) entry;
                    // Entries without a contact id are ignored on tap, and long press skips them
                    // the same way.
                    if (phoneNumber.getContactId() == null) {
                        return;
                    }
                    ReengAccountBusiness mAccountBusiness = mApplication.getReengAccountBusiness();
                    mAccountBusiness.getCurrentAccount();
                    if (myNumber != null && myNumber.equals(phoneNumber.getJidNumber())) {
                        mParentActivity
                                .showToast(mRes.getString(R.string.msg_not_send_me), Toast.LENGTH_SHORT);
                    } else {
                        // A chat thread is found or created only for a Reeng user, or when the
                        // account-side and number-side checks in this condition both hold; any
                        // other number gets an invite popup instead. The search is hidden without
                        // running a search before leaving.
                        if (phoneNumber.isReeng() || (mAccountBusiness.isViettel() && phoneNumber.isViettel())) {
                            showOrHideSearchView(false, false);
                            ThreadMessage mThreadMessage = mApplication.getMessageBusiness().
                                    findExistingOrCreateNewThread(phoneNumber.getJidNumber());
                            mListener.navigateToThreadDetail(mThreadMessage);
                        } else {
                            InviteFriendHelper.getInstance().showRecommendInviteFriendPopup(mApplication, mParentActivity,
                                    phoneNumber.getName(), phoneNumber.getJidNumber(), false);
                        }
                    }
                }
            }

            @Override
            public void onLongClick(View v, int pos, Object entry) {
                if (entry instanceof PhoneNumber) {
                    PhoneNumber number = (PhoneNumber) entry;
                    if (number.getContactId() != null) {
                        PopupHelper.getInstance().showContextMenu(mParentActivity, number.getName(),
                                getListItemContextMenu(number), mClickHandler);
                    }
                }
            }
        });
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
    }

    private void setReengSearchViewListener() {
        mReengSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String key = s.toString();
                // The fast-scroll index is hidden while a key is typed, since the filtered list no
                // longer follows its sections.
                mRecyclerView.setHideFastScroll(!TextUtils.isEmpty(key));
                if (runSearch) {
                    searchContactAsyncTask(key);
                }
            }
        });
        mReengSearchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodUtils.hideSoftKeyboard(mReengSearchView, mParentActivity);
            }
            // Returning false leaves the editor action to the default handling once the keyboard
            // is hidden.
            return false;
        });
        mReengSearchView.setOnTouchListener((v, event) -> {
            InputMethodUtils.showSoftKeyboard(mParentActivity, mReengSearchView);
            return false;
        });
    }

    private void setViewListeners() {
        setAbBackListener();
        setButtonSearchListener();
        setButtonMoreListener();
        setButtonBackSearchListener();
        setReengSearchViewListener();
    }

    /**
     * Clearing the text fires the text watcher when it is attached, so isRunSearch decides whether
     * that clear re-runs a search. For example, (false, false) before opening a chat closes the
     * bar without starting a search.
     */
    private void showOrHideSearchView(boolean isShowSearch, boolean isRunSearch) {
        runSearch = isRunSearch;
        mReengSearchView.setText("");
        if (isShowSearch) {
            mViewAbSearch.setVisibility(View.VISIBLE);
            mViewAbDetail.setVisibility(View.GONE);
            mTvNoteView.setText(mRes.getString(R.string.not_find));
        } else {
            mViewAbSearch.setVisibility(View.GONE);
            mViewAbDetail.setVisibility(View.VISIBLE);
            mTvNoteView.setText(mRes.getString(R.string.list_empty));
        }
    }

    /**
     * Returns true when the press only closed the search bar, so the caller should not close the
     * screen.
     */
    public boolean backPressListener() {
        if (mViewAbSearch.getVisibility() == View.VISIBLE) {
            InputMethodUtils.hideSoftKeyboard(mReengSearchView, mParentActivity);
            showOrHideSearchView(false, true);
            return true;
        }
        return false;
    }

    /**
     * Everything read here (activity, resources, businesses, own number, overflow menu) is used by
     * onCreateView and later callbacks, so attach must come first. The activity must be a
     * ContactListActivity that implements ContactListInterface.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        mParentActivity = (ContactListActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplication();
        try {
            mListener = (ContactListInterface) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
        mRes = mParentActivity.getResources();
        mContactBusiness = mApplication.getContactBusiness();
        mAccountBusiness = mApplication.getReengAccountBusiness();
        myNumber = mAccountBusiness.getJidNumber();
        initOverFlowMenu();
        super.onAttach(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The overflow popup is discarded so it is not left anchored to the old layout; onStop
        // does the same.
        PopupHelper.getInstance().destroyOverFlowMenu();
    }

    @Override
    public void onContactChange() {
        Log.d(TAG, "onContactChange");
        // Posted through mHandler so the load task is started from the thread that created it in
        // onResume.
        mHandler.post(() -> reloadContactAsyncTask());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "ContactListFragment onCreate ...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_contact_list, container, false);
        findComponentViews(rootView, container, inflater);
        setViewListeners();
        return rootView;
    }

    /**
     * Arrives when the application data that onResume waited for is ready. When mHandler is null
     * the fragment is not resumed and nothing is registered; otherwise it does what onResume does
     * when data is already ready.
     */
    @Override
    public void onDataReady() {
        Log.d(TAG, "load data complate");
        if (mHandler == null) {
            return;
        }
        ListenerHelper.getInstance().addContactChangeListener(this);
        mClickHandler = this;
        mHandler.post(() -> reloadContactAsyncTask());
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");
        // Dropping the adapter makes the next load call setAdapter against the new views instead
        // of updating the old list.
        mAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The menu ids come from the items and dialogs built in this class and in the shared popups;
     * for example, case 100 (context menu delete) shows the confirm dialog, whose confirmation
     * returns here as case 129 with the contact id String as entry. Each case casts entry to the
     * type its source attached.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            case 100: // xoa contact
                String contactId = ((PhoneNumber) entry).getContactId();
                deleteContact(contactId);
                break;
            case 129:
                String phoneNumberId = (String) entry;
                DeleteContactAsyncTask task = new DeleteContactAsyncTask();
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, phoneNumberId);
                break;
            case 125:
                String contactIdFavorite = ((PhoneNumber) entry).getContactId();
                mContactBusiness.changeFavorite(contactIdFavorite, true);
                break;
            case 126:
                String contactIdRemoveFavorite = ((PhoneNumber) entry).getContactId();
                mContactBusiness.changeFavorite(contactIdRemoveFavorite, false);
                break;
            case 107:
                mListener.addNewContactActivity();
                break;
            case 106:
                PhoneNumber profile = (PhoneNumber) entry;
                showOrHideSearchView(false, false);
                InputMethodUtils.hideSoftKeyboard(mReengSearchView, mParentActivity);
                if (myNumber != null && myNumber.equals(profile.getJidNumber())) {
                    NavigateActivityHelper.navigateToMyProfile(mParentActivity);
                } else {
                    NavigateActivityHelper.navigateToContactDetail(mParentActivity, profile);
                }
                break;
            case 123:
                mListener.navigateToAddFavarite();
                break;
            case 134:
                mParentActivity.showToast(mRes.getString(R.string.e666_not_support_function), Toast.LENGTH_SHORT);
                break;
            case 184:
                // An empty number opens the invite screen with no preset number; case 1013 passes
                // the tapped entry's number.
                mListener.navigateToInviteFriendActivity("");
                break;
            case 1013:
                mListener.navigateToInviteFriendActivity(((PhoneNumber) entry).getJidNumber());
                break;
            case 101:
                showOrHideSearchView(false, false);
                String contactId2 = ((PhoneNumber) entry).getContactId();
                mListener.editContactActivity(contactId2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        Log.d(TAG, "OnPause");
        // Mirrors onResume: the listeners are removed before mHandler is cleared, and cancelled
        // tasks skip onPostExecute, so neither touches the list after pausing.
        mClickHandler = null;
        ListenerHelper.getInstance().removeContactChangeListener(this);
        ListenerHelper.getInstance().removeInitDataListener(this);
        ListenerHelper.getInstance().removeOfficerAcountListener(this);
        if (mGetContactAsyncTask != null) {
            mGetContactAsyncTask.cancel(true);
            mGetContactAsyncTask = null;
        }
        if (mSearchTask != null) {
            mSearchTask.cancel(true);
            mSearchTask = null;
        }
        mHandler = null;
        super.onPause();
    }

    @Override
    public void onPresenceChange(ArrayList<PhoneNumber> listContacts) {
        Log.d(TAG, "presence change: ");
        // Only redraws the rows with the current data; the list passed in is not used.
        mHandler.post(() -> {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        Log.d(TAG, "OnResume");
        ListenerHelper.getInstance().addInitDataListener(this);
        ListenerHelper.getInstance().addOfficerAccountListener(this);
        // Created before any reload so listener callbacks have a handler to post to. When data is
        // not ready yet, only the spinner is shown and loading waits for onDataReady.
        mHandler = new Handler();
        if (mApplication.isDataReady()) {// chi load contact khi data ready
            ListenerHelper.getInstance().addContactChangeListener(this);
            mClickHandler = this;
            reloadContactAsyncTask();
        } else {
            mProgressLoading.setVisibility(View.VISIBLE);
            mProgressLoading.setEnabled(true);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStickyOfficerChange() {
        Log.d(TAG, "onStickyOfficerChange");
        mHandler.post(() -> reloadContactAsyncTask());
    }

    @Override
    public void onStop() {
        PopupHelper.getInstance().destroyOverFlowMenu();
        super.onStop();
    }

    @Override
    public void initListContactComplete(int sizeListContact) {
    }

    @Override
    public void onRosterChange() {
    }

    /**
     * Deletes one contact from the database and the device, then rebuilds the phone-number list
     * and updates stranger threads, all off the main thread behind a waiting dialog.
     */
    private class DeleteContactAsyncTask extends AsyncTask<String, Void, Boolean> {
        private String title, msgWait;
        private String msgError;
        private String contactId;

        public DeleteContactAsyncTask() {
            title = mRes.getString(R.string.title_delete_contact);
            msgError = mRes.getString(R.string.msg_delete_contact_error);
            msgWait = mRes.getString(R.string.msg_waiting);
        }

        @Override
        protected void onPreExecute() {
            // The content-observer action is set to 1004 for the duration of the delete and reset
            // to -1 in onPostExecute.
            ContentObserverBusiness.getInstance(mParentActivity).setAction(1004);
            mParentActivity.showLoadingDialog(title, msgWait);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            contactId = params[0];
            // Lists are rebuilt only after a successful delete; on false, onPostExecute shows the
            // error dialog.
            if (mContactBusiness.deleteContactDBAndDevices(contactId)) {
                mContactBusiness.initArrayListPhoneNumber();
                mApplication.getMessageBusiness().updateThreadStrangerAfterSyncContact();
                return true;
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            ContentObserverBusiness.getInstance(mParentActivity).setAction(-1);
            mParentActivity.hideLoadingDialog();
            if (!result) {
                mParentActivity.showError(msgError, title);
            }
            super.onPostExecute(result);
        }
    }

    // getcontact
    private class GetContactListAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // The spinner is shown only on the first load; reloads refresh the existing list
            // without it.
            if (mAdapter == null) {
                mProgressLoading.setVisibility(View.VISIBLE);
                mProgressLoading.setEnabled(true);
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The contact business list is built only when it is not ready yet; otherwise the
            // cached numbers are reused.
            if (!mContactBusiness.isInitArrayListReady()) {
                // load danh sách contacts khi chưa có
                mContactBusiness.initArrayListPhoneNumber();
            }
            // mListObj is reused and cleared rather than replaced, so the adapter and any pending
            // search keep the same list object.
            if (mListObj == null) {
                mListObj = new ArrayList<>();
            } else {
                mListObj.clear();
            }
            mListAlls = mContactBusiness.getListNumberAlls();
            if (mListAlls != null && !mListAlls.isEmpty()) {
                mListObj.addAll(mListAlls);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            mProgressLoading.setEnabled(false);
            mProgressLoading.setVisibility(View.GONE);

            //check on search
            String key = mReengSearchView.getText().toString();
            // If the user is searching with a non-blank key, the new data is filtered again
            // instead of replacing the filtered view.
            if (mViewAbSearch.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(key.trim())) {
                searchContactAsyncTask(key.trim());
            } else {
                drawListView(mListObj);
            }
            super.onPostExecute(result);
        }
    }


    /**
     * Both callbacks come from AsyncTask's onPreExecute and onPostExecute, so they run on the main
     * thread.
     */
    private interface SearchContactsListener {

        void onPrepareSearchContact();

        void onFinishedSearchContact(String keySearch, ArrayList<Object> result);
    }

    /**
     * Static, and holds the application only through a WeakReference, so a running search does not
     * keep the fragment alive.
     */
    private static class SearchContactTask extends AsyncTask<String, Void, ArrayList<Object>> {
        private final String TAG = SearchContactTask.class.getSimpleName();
        private Comparator comparatorKeySearch;
        private Comparator comparatorName;
        private Comparator comparatorMessage;
        private Comparator comparatorContact;
        private WeakReference<ApplicationController> application;
        private CopyOnWriteArrayList<Object> datas;
        private SearchContactsListener listener;
        private long startTime;
        private String keySearch;
        private int totalDatas;

        public SearchContactTask(ApplicationController application) {
            this.application = new WeakReference<>(application);
            // A CopyOnWriteArrayList that setDatas fills, so the background search reads a
            // snapshot that is not changed by later writes to the source list.
            this.datas = new CopyOnWriteArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onPrepareSearchContact();
            }
        }

        public void setComparatorContact(Comparator comparatorContact) {
            this.comparatorContact = comparatorContact;
        }

        public void setComparatorKeySearch(Comparator comparatorKeySearch) {
            this.comparatorKeySearch = comparatorKeySearch;
        }

        public void setComparatorMessage(Comparator comparatorMessage) {
            this.comparatorMessage = comparatorMessage;
        }

        public void setComparatorName(Comparator comparatorName) {
            this.comparatorName = comparatorName;
        }

        public void setDatas(ArrayList<Object> datas) {
            // A null list leaves the task's data empty, and the search then returns an empty
            // result.
            if (this.datas != null && datas != null) {
                this.datas.addAll(datas);
            }
        }

        public void setListener(SearchContactsListener listener) {
            this.listener = listener;
        }

        @Override
        protected ArrayList<Object> doInBackground(String... params) {
            startTime = System.currentTimeMillis();
            totalDatas = 0;
            ArrayList<Object> result = new ArrayList<>();
            keySearch = params[0];
            // When the reference or data checks fail, or the search returns null, an empty list is
            // returned so the listener always gets a non-null result.
            if (Utilities.notNull(application) && Utilities.notEmpty(datas)) {
                totalDatas = datas.size();
                ResultSearchContact temp = SearchUtils.searchMessagesAndContacts(application.get(), keySearch, datas,
                        comparatorKeySearch, comparatorName, comparatorMessage, comparatorContact);
                if (temp != null) {
                    // The key reported to the listener is the one from the search result, which
                    // can differ from the key passed in.
                    keySearch = temp.getKeySearch();
                    if (Utilities.notEmpty(temp.getResult())) {
                        result.addAll(temp.getResult());
                    }
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<Object> result) {
            if (listener != null) {
                listener.onFinishedSearchContact(keySearch, result);
            }
        }
    }
}
