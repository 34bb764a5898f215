/*
 * Shows the user's contacts in an indexed, sectioned list, with a toolbar search bar and actions
 * on each contact. Data flows from ContactManager into allContacts through LoadContactsTask, then
 * into a ContactAdapter wrapped by a ContactHeaderAdapter. Typing in the search bar runs
 * SearchContactTask on a copy of allContacts and feeds its results back into the same adapter.
 * Listeners and running tasks only live between onResume and onPause: onResume registers with
 * EventBus and loads once app data is ready, and onPause unregisters and cancels both tasks.
 * Choices from the toolbar popup, the long-press menu and the delete confirmation all come back to
 * onIconClickListener as a menu id, which dispatches to the host activity callback, ContactManager
 * or DeleteContactTask.
 */
package com.lordenix.kakoak.fragment.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.CountManager;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.activity.ContactListActivity;
import com.lordenix.kakoak.adapter.ContactAdapter;
import com.lordenix.kakoak.adapter.ContactHeaderAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.callback.ChatEventListener;
import com.lordenix.kakoak.callback.ContactFragmentListener;
import com.lordenix.kakoak.callback.ChatActionListener2;
import com.lordenix.kakoak.callback.ContactDataListener;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.module.search.helper.SearchHelper;
import com.lordenix.kakoak.module.search.model.SearchResult;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.ReengSearchView;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.recyclerview.indexable.IndexableRecyclerView;
import com.tallaren.superapp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The fragment is itself the listener it registers with EventBus in onResume, and the
 * IconClickListener it hands to popup menus and dialogs.
 */
public class ContactListFragment extends Fragment implements AppManager.IconClickListener, ChatEventListener,
        ChatActionListener2, ContactDataListener {
    private static final String logTag = "ContactListFragment";

    /**
     * Created in onResume and set to null in onPause, so event callbacks can post reloads onto the
     * main thread, and onLoadDataComplete can tell from a null value that the fragment is paused.
     */
    private Handler mainHandler;
    private View rootView;
    private ContactListActivity activity;
    private ApplicationController app;
    private ContactFragmentListener callback;
    private String myPhone;
    //subview
    private ReengSearchView searchView;
    private ImageView backButton;
    private EllipsisTextView titleView;
    private ImageView moreButton;
    private ImageView searchButton;
    private ImageView searchBackButton;
    private IndexableRecyclerView contactRecycler;
    private View detailLayout;
    private View searchLayout;
    private TextView noteText;
    private ProgressLoading loadingView;
    //adapter
    private ContactAdapter contactAdapter;
    private ContactHeaderAdapter sectionAdapter;
    /**
     * Flat list of every loaded contact, rebuilt by LoadContactsTask on a worker thread; it feeds
     * both the full list and each search.
     */
    private ArrayList<Object> allContacts;
    private ArrayList<MenuItem2> menuItems;
    /**
     * Last list returned by contactManager.getAllContacts(); its items are copied into
     * allContacts.
     */
    private ArrayList<ContactModel> contacts;
    //common
    // when false, text changes in the search view do not trigger a search
    private boolean searchMode = true;
    private ContactManager contactManager;
    /**
     * Holds this fragment only from the point app data is ready until onPause, otherwise null; it
     * is the listener passed to the popup menu, context menu and delete confirmation.
     */
    private AppManager.IconClickListener contactListener;
    private UserAccount accountManager;
    private View toolbar;
    private Resources resources;
    //asynctask
    private SearchContactTask searchTask;
    private LoadContactsTask loadTask;

    /**
     * Creates a new instance of this fragment with empty arguments.
     *
     * @return A new instance of ContactListFragment.
     */
    public static ContactListFragment newInstance() {
        Logger.debug(logTag, "ContactListFragment newInstance ...");
        ContactListFragment fragment = new ContactListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be a ContactListActivity that also implements ContactFragmentListener; the
        // second cast fails with a descriptive ClassCastException.
        this.activity = ((ContactListActivity) activity);
        app = (ApplicationController) this.activity.getApplication();
        try {
            callback = (ContactFragmentListener) activity;
        } catch (ClassCastException e) {
            Logger.error(logTag, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
        // resources must be assigned before initMenuItems, which reads its strings.
        resources = this.activity.getResources();
        contactManager = app.getChatManager();
        accountManager = app.getAccountManager();
        myPhone = accountManager.getPhoneNumber();

        initMenuItems();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(logTag, "ContactListFragment onCreate ...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.info(logTag, "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_contact_list, container, false);
        initViews(rootView, container, inflater);
        setupListeners();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        Logger.info(logTag, "OnResume");
        // Action and contact-data listeners are registered right away; the chat event listener is
        // only added once app data is ready.
        EventBus.getInstance().addChatActionListener((ChatActionListener2) this);
        EventBus.getInstance().addContactDataListener((ContactDataListener) this);
        mainHandler = new Handler();
        // If data is not ready yet, only the spinner is shown; onLoadDataComplete later does the
        // registration and load done in this branch.
        if (app.isDataReady()) {
            EventBus.getInstance().addChatEventListener((ChatEventListener) this);
            contactListener = this;
            loadContacts();
        } else {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setEnabled(true);
        }
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Open dialogs are dismissed on a configuration change and in onStop so none outlive the
        // current layout or visible state.
        DialogHelper.getInstance().dismissAll();
    }

    @Override
    public void onPause() {
        Logger.info(logTag, "OnPause");
        // Clearing contactListener first means menus opened from now on get no listener.
        contactListener = null;
        EventBus.getInstance().removeChatEventListener((ChatEventListener) this);
        EventBus.getInstance().removeChatActionListener((ChatActionListener2) this);
        EventBus.getInstance().removeContactDataListener((ContactDataListener) this);
        // Cancelling both tasks stops them from touching views or the adapter after the fragment
        // is paused.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        mainHandler = null;
        super.onPause();
    }

    @Override
    public void onStop() {
        DialogHelper.getInstance().dismissAll();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Logger.info(logTag, "onDestroyView");
        // With the adapter gone, the next load shows the spinner again and setupAdapter rebuilds
        // the adapter against the new RecyclerView.
        contactAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onLoadDataComplete() {
        Logger.info(logTag, "load data complate");
        // A null handler means onPause has run, so the event is dropped; onResume will check data
        // readiness again.
        if (mainHandler == null) return;
        EventBus.getInstance().addChatEventListener((ChatEventListener) this);
        contactListener = this;
        // The callback may arrive off the main thread, so the reload is posted to the handler.
        mainHandler.post(() -> ContactListFragment.this.reloadAfterLoad());
    }

    private void reloadAfterLoad() {
        loadContacts();
    }

    /**
     * *************************** contact event listener ******************************
     */
    @Override
    public void onContactChanged() {
        Logger.info(logTag, "onContactChange");
        // Any contact change triggers a full reload through LoadContactsTask rather than a patch
        // of the adapter.
        mainHandler.post(() -> ContactListFragment.this.reloadAfterContactChange());
    }

    private void reloadAfterContactChange() {
        loadContacts();
    }

    @Override
    public void onNoContacts() {

    }

    @Override
    public void onProgressChanged(int percent) {

    }

    @Override
    public void onPresenceChanged(ArrayList<ContactModel> phones) {
        Logger.info(logTag, "presence change: ");
        // Presence updates only redraw the current rows; the list is not reloaded.
        mainHandler.post(() -> ContactListFragment.this.refreshAdapter());
    }

    private void refreshAdapter() {
        if (contactAdapter != null) contactAdapter.notifyDataSetChanged();
    }

    /************************************************** menu item ***************************************************/
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // Ids 107 and 184 come from initMenuItems, 100 and 101 from buildContactMenu, and 129 from
        // the confirmation dialog in requestDeleteContact.
        switch (menuId) {
            case 123:
                callback.requestUploadContact();
                break;
            case 107:
                callback.addNewContact();
                break;
            case 184:
                callback.inviteFriend("");
                break;
            case 134:
                activity.showToast(resources.getString(R.string.e666_not_support_function), 0);
                break;
            case 106:
                ContactModel contact2 = (ContactModel) entry;
                // Passing false for the second argument turns off searchMode before the search
                // text is cleared, so closing search here does not start a new search.
                setSearchMode(false, false);
                KeyboardHelper.hideKeyboard((EditText) searchView, (Context) activity);
                // Tapping your own number opens your own chat instead of a regular chat thread.
                if (myPhone != null && myPhone.equals(contact2.getPhoneNumber())) {
                    ChatNavigator.openMyChat(activity);
                } else {
                    ChatNavigator.openChat(activity, contact2);
                }
                break;
            case 1013:
                callback.inviteFriend(((ContactModel) entry).getPhoneNumber());
                break;
            case 101:
                contact2 = (ContactModel) entry;
                setSearchMode(false, false);
                callback.editContact(contact2.getContactId());
                break;
            case 100:
                requestDeleteContact(((ContactModel) entry).getContactId());
                break;
            case 125:
                contactManager.setBlockContact(((ContactModel) entry).getContactId(), true);
                break;
            case 126:
                contactManager.setBlockContact(((ContactModel) entry).getContactId(), false);
                break;
            case 129:
                // Here entry is the contact id given as payload to showConfirmDialog in
                // requestDeleteContact, so the delete runs only after the user confirms.
                new DeleteContactTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) entry);
                break;
            default:
                break;
        }
    }

    private void initViews(View view, ViewGroup container, LayoutInflater inflater) {
        toolbar = activity.getToolbar();
        ((Toolbar)toolbar).removeAllViews();
        View ab = inflater.inflate(R.layout.ab_contacts, null);
        ((Toolbar) toolbar).addView(ab);
        backButton = (ImageView) toolbar.findViewById(R.id.ab_back_btn);
        moreButton = (ImageView) toolbar.findViewById(R.id.ab_more_btn);
        searchButton = (ImageView) toolbar.findViewById(R.id.ab_search_btn);
        titleView = (EllipsisTextView) toolbar.findViewById(R.id.ab_title);
        searchBackButton = (ImageView) toolbar.findViewById(R.id.ab_search_back);
        detailLayout = toolbar.findViewById(R.id.ab_detail_ll);
        searchLayout = toolbar.findViewById(R.id.ab_search_ll);
        searchView = (ReengSearchView) toolbar.findViewById(R.id.ab_search_view);

        titleView.setText(resources.getString(R.string.title_contact_list));
        searchButton.setVisibility(View.VISIBLE);

        contactRecycler = (IndexableRecyclerView) view.findViewById(R.id.fragment_contact_listview);
        noteText = (TextView) view.findViewById(R.id.fragment_contact_note_text);
        loadingView = (ProgressLoading) view.findViewById(R.id.fragment_contact_loading_progressbar);

        noteText.setVisibility(View.GONE);
        contactRecycler.setVisibility(View.VISIBLE);
        KeyboardHelper.setupHideKeyboardOnTouch(view, activity);
        // The TextWatcher is attached later in setupListeners, so clearing the text here cannot
        // start a search.
        setSearchMode(false, true);
    }

    private void setupListeners() {
        setupBackButton();
        setupSearchButton();
        setupMoreButton();
        setupSearchBackButton();
        setupSearchInput();

    }

    public boolean closeSearchIfOpen() {
        // Returns true when it closed a visible search bar and false when there was nothing to
        // close.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            KeyboardHelper.hideKeyboard((EditText) searchView, (Context) activity);
            setSearchMode(false, true);
            return true;
        }
        return false;
    }

    private void setSearchMode(boolean isOpenSearch, boolean isTagChoiceMode) {
        // searchMode is set before setText("") because clearing the text fires afterTextChanged;
        // with true, the clear runs an empty-query search, and with false it runs none.
        searchMode = isTagChoiceMode;
        searchView.setText("");
        if (isOpenSearch) {
            searchLayout.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
            // The empty-list note reads as "not found" while searching and as "list empty"
            // otherwise, so updateAdapter only has to toggle its visibility.
            noteText.setText(resources.getString(R.string.not_find));
        } else {
            searchLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
            noteText.setText(resources.getString(R.string.list_empty));
        }
    }

    private void setupSearchBackButton() {
        // The search back arrow closes search with searchMode left on, so the cleared text
        // searches once more with an empty query.
        searchBackButton.setOnClickListener(view -> ContactListFragment.this.onSearchBackClick(view));
    }

    private void onSearchBackClick(View v) {
        KeyboardHelper.hideKeyboard((EditText) searchView, (Context) activity);
        setSearchMode(false, true);
    }

    private void setupSearchInput() {
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable query) {
                String searchQuery = query.toString();
                // The fast-scroll index is hidden while a query is typed, because filtered results
                // do not follow the full alphabetical sections.
                if (TextUtils.isEmpty(searchQuery)) {
                    contactRecycler.setHideFastScroll(false);
                } else {
                    contactRecycler.setHideFastScroll(true);
                }
                // The raw, untrimmed text is searched; the reload path in onContactsLoaded and
                // refreshList trims it instead.
                if (searchMode) searchContacts(searchQuery);
            }
        });

        searchView.setOnEditorActionListener((v, actionId, event) -> ContactListFragment.this.onSearchEditorAction(v, actionId, event));

        searchView.setOnTouchListener((v, event) -> ContactListFragment.this.onSearchTouch(v, event));
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action hides the keyboard; returning false lets the editor still handle
        // every action itself.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardHelper.hideKeyboard((EditText) searchView, (Context) activity);
        }
        return false;
    }

    private boolean onSearchTouch(View v, MotionEvent event) {
        KeyboardHelper.showKeyboard((Context) activity, (EditText) searchView);
        // Returning false keeps normal EditText touch handling, such as placing the cursor, after
        // the keyboard is shown.
        return false;
    }

    private void initMenuItems() {
        menuItems = new ArrayList<>();
        // The last constructor argument is the menu id that onIconClickListener receives when this
        // entry is picked.
        MenuItem2 item = new MenuItem2(resources.getString(R.string.add_new_contact), -1, null, 107);
        menuItems.add(item);
        item = new MenuItem2(resources.getString(R.string.title_invite_friend), -1, null, 184);
        menuItems.add(item);
    }

    private void searchContacts(String query) {
        Logger.info(logTag, "searchContactAsynctask ");
        // Each keystroke cancels the previous search, so only the latest query can deliver
        // results.
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        // Before the first load there is nothing to search; onContactsLoaded then re-runs any
        // query still in the search bar.
        if (allContacts == null) return;
        searchTask = new SearchContactTask(app);
        // The task copies the current items into its own CopyOnWriteArrayList, so a reload that
        // clears allContacts does not change the list being searched.
        searchTask.addSearchItems(allContacts);
        searchTask.setFilterComparator(SearchHelper.getFilterComparator());
        searchTask.setSortComparator(SearchHelper.getSortComparator());
        searchTask.setMatchComparator(SearchHelper.getMatchComparator());
        searchTask.setRankComparator(SearchHelper.getRankComparator());
        SearchResultListener searchListener = new SearchResultListener() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onSearchFinished(String query, ArrayList<Object> result) {
                // Called from onPostExecute, so the adapter is updated on the main thread.
                updateAdapter(result);
            }
        };
        searchTask.setResultListener(searchListener);
        searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);
    }

    private void onBackClick(View v) {
        activity.onBackPressed();
    }

    private void setupBackButton() {
        backButton.setOnClickListener(view -> ContactListFragment.this.onBackClick(view));
    }

    private void setupSearchButton() {
        searchButton.setOnClickListener(view -> ContactListFragment.this.onSearchButtonClick(view));
    }

    private void onSearchButtonClick(View v) {
        setSearchMode(true, true);
        searchView.requestFocus();
        searchView.setSelection(0);
        KeyboardHelper.showKeyboard((Context) activity, (EditText) searchView);
    }

    private void onMoreButtonClick(View v) {
        DialogHelper.getInstance().showPopupMenu(moreButton, contactListener, menuItems);
    }

    private void setupMoreButton() {
        moreButton.setOnClickListener(view -> ContactListFragment.this.onMoreButtonClick(view));
    }

    /**
     * Loads contacts off the main thread into allContacts, then hands them to the list or to a
     * pending search.
     */
    private class LoadContactsTask extends AsyncTask<Void, Void, Void> {//params, progress, result

        @Override
        protected void onPreExecute() {
            // The spinner shows only on a first load, when no adapter exists yet; later reloads
            // replace the data without it.
            if (contactAdapter == null) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setEnabled(true);
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return loadContactsInBackground(voids);
        }

        @Override
        protected void onPostExecute(Void voids) {
            onContactsLoaded(voids);
        }

        protected Void loadContactsInBackground(Void... voids) {
            // Contacts are loaded from storage only if ContactManager reports they are not loaded
            // yet; otherwise its cached list is reused.
            if (!contactManager.isContactsLoaded()) {
                contactManager.loadAllContacts();
            }
            // The same list instance is cleared and refilled rather than replaced; a null or empty
            // result leaves it empty.
            if (allContacts == null) {
                allContacts = new ArrayList<>();
            } else {
                allContacts.clear();
            }
            contacts = contactManager.getAllContacts();
            if (contacts != null && !contacts.isEmpty()) allContacts.addAll(contacts);
            return null;
        }

        protected void onContactsLoaded(Void voids) {
            loadingView.setEnabled(false);
            loadingView.setVisibility(View.GONE);
            String query = searchView.getText().toString();
            // Example: if the search bar is open and shows "  an ", the reload runs
            // searchContacts("an"); if the trimmed text is empty, the full list is shown.
            if (searchLayout.getVisibility() == View.VISIBLE
                    && !TextUtils.isEmpty(query.trim())) {
                searchContacts(query.trim());
            } else {
                refreshList(allContacts);
            }
            super.onPostExecute(voids);
        }
    }

    private void loadContacts() {
        // A newer load replaces any earlier one still running, so only the latest snapshot is
        // shown.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new LoadContactsTask();
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void setupAdapter(ArrayList<Object> allContacts) {
        Logger.debug(logTag, "setAdapter ... ");
        // The note appears whenever there is nothing to show; setSearchMode picks its text.
        if (allContacts == null || allContacts.isEmpty()) noteText.setVisibility(View.VISIBLE);
        else noteText.setVisibility(View.GONE);

        contactAdapter = new ContactAdapter(app, allContacts, this, 1, true);
        contactRecycler.setLayoutManager(new LinearLayoutManager(activity));
        contactRecycler.setItemAnimator(new DefaultItemAnimator());
        // The header adapter wraps the contact adapter and takes ContactManager's section items,
        // which also drive the index of the IndexableRecyclerView.
        sectionAdapter = new ContactHeaderAdapter(contactAdapter, app);
        sectionAdapter.setSectionItems(contactManager.getSectionItems());
        contactRecycler.setAdapter(sectionAdapter);
        setupRecyclerListeners();
    }

    private void updateAdapter(ArrayList<Object> allContacts) {
        if (allContacts == null || allContacts.isEmpty()) noteText.setVisibility(View.VISIBLE);
        else noteText.setVisibility(View.GONE);

        // The adapter is built only once per view; afterwards data, sections and the index are
        // updated in place.
        if (contactAdapter == null) {
            setupAdapter(allContacts);
        } else {
            contactAdapter.setData(allContacts);
            sectionAdapter.setSectionItems(contactManager.getSectionItems());
            sectionAdapter.notifyDataSetChanged();
            // The index is rebuilt after the data change so fast-scroll sections match the new
            // rows.
            contactRecycler.updateIndex(sectionAdapter);
        }
    }

    private void setupRecyclerListeners() {
        contactRecycler.setOnTouchListener((v, event) -> ContactListFragment.this.onRecyclerTouch(v, event));

        contactAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(View view, int pos, Object entry) {
                // Only ContactModel rows react, and rows with no contact id are skipped.
                if (entry instanceof ContactModel) {
                    ContactModel contact = (ContactModel) entry;
                    if (contact.getContactId() == null) return;
                    app.getAccountManager().getCurrentAccount();
                    // Tapping your own number only shows a toast.
                    if (myPhone != null && myPhone.equals(contact.getPhoneNumber())) {
                        activity.showToast(resources.getString(R.string.msg_not_send_me), 0);
                        return;
                    }
                    // App users, and contacts reachable by SMS-out when the account has it
                    // enabled, get the chat thread for their number; any other contact gets a
                    // call.
                    if (contact.isAppUser() || (app.getAccountManager().isSmsOutEnabled() && contact.canReceiveSmsOut())) {
                        setSearchMode(false, false);
                        ChatThread thread = app.getMessageManager().getThreadByPhone(contact.getPhoneNumber());
                        callback.openChatThread(thread);
                    } else {
                        CallHelper.getInstance().startCall(app, activity,
                                contact.getName(), contact.getPhoneNumber(), false);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int pos, Object entry) {
                if (entry instanceof ContactModel) {
                    ContactModel contact = (ContactModel) entry;
                    // The long-press menu is shown only for contacts with an id, titled with the
                    // contact's name.
                    if (contact.getContactId() == null) return;
                    DialogHelper.getInstance().showContextMenu(activity, contact.getName(),
                            buildContactMenu(contact), contactListener);
                }
            }
        });
        contactRecycler.setScrollListener(app.getScrollListener((RecyclerView.m) null));

    }

    private boolean onRecyclerTouch(View v, MotionEvent event) {
        // Touching the list hides the keyboard; returning false lets the touch still scroll.
        KeyboardHelper.hideSoftKeyboard(activity);
        return false;
    }

    /**
     * Builds edit before delete; each item carries the contact as its entry and ids 101 and 100,
     * which onIconClickListener maps to editContact and requestDeleteContact.
     */
    private ArrayList<MenuItem2> buildContactMenu(ContactModel contactInNoText) {
        MenuItem2 item = new MenuItem2(resources.getString(R.string.del_contact),
                -1, contactInNoText, 100);
        String editOption = resources.getString(R.string.edit_contact);
        MenuItem2 item2 = new MenuItem2(editOption,
                -1, contactInNoText, 101);

        ArrayList<MenuItem2> menuList = new ArrayList<>();
        menuList.add(item2);
        menuList.add(item);
        return menuList;
    }

    private void refreshList(ArrayList<Object> allContacts) {
        String query = searchView.getText().toString();
        // The choice runs in this order: an open search bar with a non-blank query re-runs the
        // search, otherwise the adapter is built the first time or updated afterwards.
        if (searchLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(query.trim())) {
            searchContacts(query.trim());
        } else if (contactAdapter == null) {
            setupAdapter(allContacts);
        } else {
            updateAdapter(allContacts);
        }
    }

    private void requestDeleteContact(String contactId) {
        // Without the WRITE_CONTACTS permission, only the permission request (code 8) is made, and
        // the contact is not deleted in this call.
        if (PermissionHelper.isPermissionDenied(activity, Manifest.permission.WRITE_CONTACTS)) {
            PermissionHelper.requestPermission(activity, Manifest.permission.WRITE_CONTACTS, 8);
        } else {
            String textOk = resources.getString(R.string.ok);
            String textCancel = resources.getString(R.string.cancel);
            String title = resources.getString(R.string.title_delete_contact);
            String content = resources.getString(R.string.msg_delete_contact);
            // The contact id travels with the dialog, and confirming returns it through
            // contactListener with id 129.
            DialogHelper.getInstance().showConfirmDialog(activity, title, content, textOk, textCancel, contactListener, contactId,
                    129);
        }
    }

    /**
     * Deletes one contact off the main thread, showing a blocking loading dialog while it runs.
     */
    private class DeleteContactTask extends AsyncTask<String, Void, Boolean> {//params, progress, result
        private String phoneNumber;
        /**
         * These strings are resolved when the task is constructed, on the main thread in
         * onIconClickListener.
         */
        private String title = resources.getString(R.string.title_delete_contact);
        private String strError = resources.getString(R.string.msg_delete_contact_error);
        private String waiting = resources.getString(R.string.msg_waiting);

        @Override
        protected void onPreExecute() {
            // The CountManager state is set here and reset to -1 in onDeleteFinished, whatever the
            // outcome.
            CountManager.getInstance(activity).setState(1004);
            activity.showLoadingDialog(title, waiting);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            return deleteContact(strings);
        }

        @Override
        protected void onPostExecute(Boolean voids) {
            onDeleteFinished(voids);
        }

        protected Boolean deleteContact(String... strings) {
            // The value stored in phoneNumber is the contact id passed from the confirmation
            // dialog.
            phoneNumber = strings[0];
            boolean isSuccess = contactManager.deleteContact(phoneNumber);
            if (isSuccess) {
                // Only a successful delete reloads contacts and refreshes chat threads; the
                // visible list itself is updated when onContactChanged fires.
                contactManager.loadAllContacts();
                app.getMessageManager().refreshThreads();
                return true;
            } else {
                return false;
            }
        }

        protected void onDeleteFinished(Boolean isSuccess) {
            CountManager.getInstance(activity).setState(-1);
            activity.hideLoadingDialog();
            // Only an explicit false shows the error dialog; success just closes the loading
            // dialog.
            if (Boolean.FALSE.equals(isSuccess)) {
                activity.showErrorDialog(strError, title);
            }
            super.onPostExecute(isSuccess);
        }
    }

    /**
     * Callback through which SearchContactTask reports back to the fragment on the main thread.
     */
    private interface SearchResultListener {
        void onSearchStarted();

        void onSearchFinished(String query, ArrayList<Object> result);
    }

    /**
     * Static so it holds no implicit fragment reference; the application is held weakly, and
     * results return through resultListener.
     */
    private static class SearchContactTask extends AsyncTask<String, Integer, ArrayList<Object>> {
        private final String logTag;
        private WeakReference<ApplicationController> appRef;
        /**
         * Items are copied in with addSearchItems before execute and read during the background
         * search.
         */
        private CopyOnWriteArrayList<Object> searchItems;
        private Comparator filterComparator;
        private Comparator matchComparator;
        private Comparator sortComparator;
        private Comparator rankComparator;
        private String query;
        private long startTime;
        private int searchedCount;
        private SearchResultListener resultListener;

        public SearchContactTask(ApplicationController app) {
            logTag = "SearchContactTask";
            this.appRef = new WeakReference<>(app);
            this.searchItems = new CopyOnWriteArrayList<>();
        }

        public void setResultListener(SearchResultListener resultListener) {
            this.resultListener = resultListener;
        }

        public void addSearchItems(ArrayList<Object> items) {
            // A null list adds nothing, so the search then returns an empty result.
            if (searchItems != null && items != null) {
                searchItems.addAll(items);
            }
        }

        public void setSortComparator(Comparator comparator) {
            this.sortComparator = comparator;
        }

        public void setFilterComparator(Comparator filterComparator) {
            this.filterComparator = filterComparator;
        }

        public void setMatchComparator(Comparator matchComparator) {
            this.matchComparator = matchComparator;
        }

        public void setRankComparator(Comparator rankComparator) {
            this.rankComparator = rankComparator;
        }

        @Override
        protected void onPreExecute() {
            if (resultListener != null) {
                resultListener.onSearchStarted();
            }
        }

        @Override
        protected ArrayList<Object> doInBackground(String... params) {
            return searchInBackground(params);
        }

        @Override
        protected void onPostExecute(ArrayList<Object> result) {
            deliverResults(result);
        }

        protected void deliverResults(ArrayList<Object> result) {
            if (resultListener != null) {
                resultListener.onSearchFinished(query, result);
            }
        }

        protected ArrayList<Object> searchInBackground(String... params) {
            startTime = System.currentTimeMillis();
            searchedCount = 0;
            ArrayList<Object> contacts = new ArrayList<>();
            query = params[0];
            // With no application or no items, the search is skipped and an empty list is
            // returned.
            if (ListUtils.isNotEmpty(appRef) && ListUtils.isNotEmpty(searchItems)) {
                searchedCount = searchItems.size();
                SearchResult searchResult =
                        SearchHelper.search(appRef.get(), query, searchItems,
                                filterComparator, sortComparator, rankComparator, matchComparator);
                if (searchResult != null) {
                    // The query reported to the listener is the one SearchResult gives back, which
                    // can differ from the text typed.
                    query = searchResult.getQuery();
                    if (ListUtils.isNotEmpty(searchResult.getResults())) {
                        contacts.addAll(searchResult.getResults());
                    }
                }
            }
            // Never null: a search with no matches yields an empty list, which makes updateAdapter
            // show the note text.
            return contacts;
        }
    }
}
