/*
 * Lists official accounts (Room items), showing the cached list from the session's OfficerStore at
 * once and then refreshing it through GroupRoomHelper.loadOfficers. A search box in the toolbar
 * runs a remote search through GroupRoomHelper.searchOfficers, debounced by one second on a
 * Handler, and clearing the box restores the cached list. Tapping an item either opens an official
 * chat thread, handed to the host activity's OnContactSelectedListener, or opens an official web
 * page, depending on the room type. Lifecycle methods manage shared state: the EventBus
 * registration lasts from onStart to onPause, the Handler is recreated in onStart and dropped in
 * onStop, and onLoadDataComplete triggers a load if the application's data was not ready when the
 * fragment resumed.
 */
package com.lordenix.kakoak.fragment.contact;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lordenix.kakoak.activity.ContactListActivity;
import com.lordenix.kakoak.adapter.AppNavigator;
import com.lordenix.kakoak.api.OfficerStore;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.ChatActionListener2;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.Room;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.CallHelper.GroupRoomHelper;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ReengSearchView;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class OfficerListFragment extends BaseRecyclerViewFragment implements ChatActionListener2, BaseRecyclerViewFragment.RecyclerRetryListener {
    private static final String logTag = OfficerListFragment.class.getSimpleName();

    /**
     * Cast in onAttach; both the toolbar helpers and showToastAsync used below require a
     * ContactListActivity host.
     */
    private ContactListActivity activity;
    private ApplicationController application;
    private Resources resources;
    private OnContactSelectedListener listener;
    private RecyclerView recyclerView;
    private OfficerStore contactManager;
    private View rootView;
    private AppNavigator adapter;
    /**
     * The list currently shown; replaced by cached data, by refreshed data and by search results
     * alike.
     */
    private ArrayList<Room> contacts;
    private ReengSearchView searchView;
    private SearchTask searchTask;
    private View toolbarView;
    private ImageView backButton, moreButton, searchButton, searchBackButton;
    private View detailLayout, searchLayout;
    /**
     * When false, typed text no longer triggers a search; item taps set it false, and only a later
     * setSearchMode call with true turns searching back on.
     */
    private boolean searchEnabled = true;
    private EllipsisTextView titleView;
    /**
     * Swapped by setSearchMode between the "list empty" and "not found" strings, so the same empty
     * view reads correctly in both modes.
     */
    private String emptyMessage;
    /**
     * Posts deferred work (debounced searches, loads after data becomes ready); null between
     * onStop and the next onStart, which is why its users check or recreate it.
     */
    private Handler handler;

    private int displayType;

    public OfficerListFragment() {
    }

    public static OfficerListFragment newInstance(int displayType) {
        OfficerListFragment fragment = new OfficerListFragment();
        Bundle args = new Bundle();
        // The display type travels in the arguments under "display_type_list", the same key
        // onCreateView reads and onSaveInstanceState writes.
        args.putInt("display_type_list", displayType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = (ContactListActivity) activity;
        application = (ApplicationController) this.activity.getApplication();
        // The host must implement OnContactSelectedListener; otherwise the cast fails and a
        // ClassCastException with a descriptive message is rethrown, stopping the attach.
        try {
            listener = (OnContactSelectedListener) activity;
        } catch (ClassCastException e) {
            Logger.error(logTag, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        resources = this.activity.getResources();
        contactManager = application.getSessionManager();
        handler = new Handler();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        if (getArguments() != null) {
            // Arguments take precedence; saved state is consulted only when there are no
            // arguments, and 1 is the fallback in both cases.
            displayType = getArguments().getInt("display_type_list", 1);
        } else if (savedInstanceState != null) {
            displayType = savedInstanceState.getInt("display_type_list", 1);
        }
        initViews(rootView, container, inflater);
        // setupViews attaches click and text listeners to views found in initViews, so it must run
        // after it.
        setupViews();
        titleView.setText(resources.getString(R.string.menu_officials));
        return rootView;
    }

    @Override
    public void onStart() {
        EventBus.getInstance().addListener(this);
        handler = new Handler();
        super.onStart();
    }

    @Override
    public void onResume() {
        Logger.info(logTag, "OnResume");
        // If the application data is not ready yet, the loading view stays up until
        // onLoadDataComplete arrives and calls loadContacts.
        if (application.isDataReady()) {
            loadContacts();
        } else {
            showLoading();
        }
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DialogHelper.getInstance().dismissAll();
    }

    @Override
    public void onPause() {
        Logger.info(logTag, "OnPause");
        EventBus.getInstance().removeListener(this);
        if (searchTask != null) {
            // A running filter task is cancelled so it cannot deliver results to the list after
            // the fragment has left the foreground.
            searchTask.cancel(true);
            searchTask = null;
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("display_type_list", displayType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // With the handler gone, onLoadDataComplete ignores notifications until onStart creates a
        // new one.
        handler = null;
        DialogHelper.getInstance().dismissAll();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        handler = null;
    }

    @Override
    public void onLoadDataComplete() {
        Logger.info(logTag, "load data complate");
        // Posting to the handler runs loadContacts on the thread that created the handler, and the
        // null check drops notifications that arrive while the fragment is stopped.
        if (handler == null) return;
        handler.post(this::loadContacts);
    }

    private void initViews(View view, ViewGroup container, LayoutInflater inflater) {
        activity.setCustomViewToolBar(inflater.inflate(R.layout.ab_contacts, null));
        toolbarView = activity.getToolBar();
        backButton = toolbarView.findViewById(R.id.ab_back_btn);
        moreButton = toolbarView.findViewById(R.id.ab_more_btn);
        searchButton = toolbarView.findViewById(R.id.ab_search_btn);
        // The search button starts hidden, so search mode is entered only through onSearchClicked
        // if this button is made visible again.
        searchButton.setVisibility(View.GONE);
        titleView = toolbarView.findViewById(R.id.ab_title);

        searchBackButton = toolbarView.findViewById(R.id.ab_search_back);
        detailLayout = toolbarView.findViewById(R.id.ab_detail_ll);
        searchLayout = toolbarView.findViewById(R.id.ab_search_ll);
        searchView = toolbarView.findViewById(R.id.ab_search_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        setupEmptyView(inflater, recyclerView, this);
        emptyMessage = resources.getString(R.string.list_empty);
        moreButton.setVisibility(View.GONE);
        KeyboardHelper.setupUI(view, activity);
        // Starts in normal (non-search) mode with searching enabled, which also clears the search
        // text.
        setSearchMode(false, true);
    }

    private void setupViews() {
        initBackClick();
        initSearchClick();
        bindSearchBackClick();
        initSearchWatcher();
    }

    private void setSearchMode(boolean isSearch, boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
        // Clearing the text fires afterTextChanged with an empty string, which restores the full
        // cached officer list and cancels any pending search.
        searchView.setText("");
        if (isSearch) {
            searchLayout.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
            emptyMessage = resources.getString(R.string.not_find);

        } else {
            searchLayout.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
            emptyMessage = resources.getString(R.string.list_empty);
        }
    }

    private void bindSearchBackClick() {
        searchBackButton.setOnClickListener(this::onSearchBackClicked);
    }

    private void onSearchBackClicked(View view) {
        KeyboardHelper.hideKeyboard(searchView, activity);
        setSearchMode(false, true);
    }

    private void initSearchWatcher() {
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Non-empty text shows the loading view and schedules a debounced search, but only
                // while searchEnabled is true.
                if (!TextUtils.isEmpty(text)) {
                    if (searchEnabled) {
                        showLoading();
                        searchContacts(text);
                    }
                } else {
                    // Empty text falls back to the cached officer list, but only when that list is
                    // non-empty, so an empty cache leaves the current results shown.
                    if (contactManager.getOfficerList() != null && !contactManager.getOfficerList().isEmpty()) {
                        contacts = contactManager.getOfficerList();
                        updateList(contacts);
                        handler.removeCallbacks(searchRunnable);
                    }
                }
            }
        });
        searchView.setOnEditorActionListener(this::onSearchAction);
        searchView.setOnTouchListener(this::onSearchTouch);
    }

    private boolean onSearchAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            KeyboardHelper.hideKeyboard(searchView, activity);
        }
        // Returning false lets the default editor-action handling run after the keyboard is
        // hidden.
        return false;
    }

    private boolean onSearchTouch(View view, MotionEvent motionEvent) {
        KeyboardHelper.showKeyboard(activity, searchView);
        // Returning false keeps the touch flowing to the search field, so it still gains focus and
        // places the cursor.
        return false;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void searchContacts(String query) {
        Logger.info(logTag, "searchContactAsynctask ");
        if (handler == null) {
            handler = new Handler();
        }
        // Debounce: the search runs one second after the last change
        handler.removeCallbacks(searchRunnable);
        // The runnable reads the current text when it fires, not the query argument. For example,
        // typing "a", "ab", "abc" within one second cancels the first two posts, and one search
        // for "abc" runs a second after the last keystroke.
        handler.postDelayed(searchRunnable, 1000);
    }

    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // A search that fires after the search bar has been hidden or emptied is dropped, so
            // it cannot overwrite the restored full list.
            if (searchView.getVisibility() != View.VISIBLE)
                return;
            String text = searchView.getText().toString();
            if (TextUtils.isEmpty(text)) return;

            OfficerStore.OfficerListCallback contactCallback = new OfficerStore.OfficerListCallback() {
                @Override
                public void onSuccess(ArrayList<Room> contacts) {
                    Logger.debug(logTag, "size: " + contacts.size());
                    OfficerListFragment.this.contacts = contacts;
                    if (adapter == null) {
                        setupAdapter(OfficerListFragment.this.contacts);
                    } else {
                        updateList(OfficerListFragment.this.contacts);
                    }
                    // The empty message uses emptyMessage, which in search mode is the "not found"
                    // string.
                    if (OfficerListFragment.this.contacts != null && !OfficerListFragment.this.contacts.isEmpty()) {
                        hideEmptyView();
                    } else {
                        showEmptyMessage(emptyMessage);
                    }

                }

                @Override
                public void onError(int errorCode, String description) {
                    hideEmptyView();
                    // On failure the toast appears only when nothing is displayed; existing
                    // results stay on screen without an error.
                    if (OfficerListFragment.this.contacts == null || OfficerListFragment.this.contacts.isEmpty()) {
                        activity.showToastAsync(resources.getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG);
                    }
                }
            };
            GroupRoomHelper.getInstance(application).searchOfficers(text, contactCallback);
        }
    };

    /**
     * Filters its own contacts list off the main thread with filterContacts and hands the result
     * to updateList in onPostExecute on the main thread.
     */
    private class SearchTask extends AsyncTask<String, Void, ArrayList<Room>> {
        private ArrayList<Room> contacts;

        @Override
        protected ArrayList<Room> doInBackground(String... strings) {
            return filterInBackground(strings);
        }

        @Override
        protected void onPostExecute(ArrayList<Room> s) {
            applyResult(s);
        }

        protected ArrayList<Room> filterInBackground(String... params) {
            String query = params[0];
            ArrayList<Room> filterList = filterContacts(query, contacts);
            return filterList;
        }

        protected void applyResult(ArrayList<Room> result) {
            updateList(result);
            super.onPostExecute(result);
        }
    }

    private ArrayList<Room> filterContacts(String query, ArrayList<Room> contacts) {
        // Both the query and each name go through ClipboardHelper.normalizeText, so matching
        // compares normalized forms; a null or blank result skips filtering.
        query = query.trim();
        query = ClipboardHelper.getInstance().normalizeText(query);
        if (query != null && query.length() > 0) {
            // Each whitespace-separated token must appear somewhere in the name (AND matching).
            // For normalized names "tran le" and "anh", query "an le" keeps both after the token
            // "an", then only "tran le" after "le".
            String[] queries = query.split("\\s+");
            ArrayList<Room> filtered = contacts != null ? new ArrayList<>(contacts) : new ArrayList<>();
            for (String q : queries) {
                if (q.trim().length() > 0) {
                    ArrayList<Room> filter1 = new ArrayList<>();
                    for (Room contact : filtered) {
                        String string = ClipboardHelper.getInstance().normalizeText(contact.getName());
                        // Rooms with a null id or a name that normalizes to null never match.
                        if (contact.getId() != null && string != null && string.contains(q)) {
                            filter1.add(contact);
                        }
                    }
                    filtered = filter1;
                }
            }
            return filtered;
        }
        // With no usable query the input list itself is returned, not a copy; a null input yields
        // a new empty list.
        if (contacts != null)
            return contacts;

        return new ArrayList<>();
    }

    private void onBackClicked(View view) {
        activity.onBackPressed();
    }

    private void initBackClick() {
        backButton.setOnClickListener(this::onBackClicked);
    }

    private void initSearchClick() {
        searchButton.setOnClickListener(this::onSearchClicked);
    }

    private void onSearchClicked(View view) {
        setSearchMode(true, true);
        searchView.requestFocus();
        searchView.setSelection(0);
        KeyboardHelper.showKeyboard(activity, searchView);
    }

    private void loadContacts() {
        // The cached officer list is shown immediately; the loadOfficers request at the end of
        // this method then refreshes it.
        contacts = contactManager.getOfficerList();
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        if (!contacts.isEmpty()) {
            hideEmptyView();
        }
        String text = searchView.getText().toString();
        // If the user is in search mode with text typed, the search is re-run instead of showing
        // the unfiltered list.
        if (searchLayout.getVisibility() == View.VISIBLE && text != null && text.trim().length() > 0) {
            searchContacts(text.trim());
        } else {
            displayContacts(contacts);
        }
        OfficerStore.OfficerListCallback contactCallback = new OfficerStore.OfficerListCallback() {
            @Override
            public void onSuccess(ArrayList<Room> contacts) {
                // The refreshed list replaces the shown one, and displayContacts may still route
                // it through an active search.
                OfficerListFragment.this.contacts = contacts;
                displayContacts(OfficerListFragment.this.contacts);
                if (OfficerListFragment.this.contacts != null && !OfficerListFragment.this.contacts.isEmpty()) {
                    hideEmptyView();
                } else {
                    showEmptyMessage(emptyMessage);
                }

            }

            @Override
            public void onError(int errorCode, String description) {
                hideEmptyView();
                // As with search errors, a toast is shown only when there is nothing to display.
                if (OfficerListFragment.this.contacts == null || OfficerListFragment.this.contacts.isEmpty()) {
                    activity.showToastAsync(resources.getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG);
                }
            }
        };
        GroupRoomHelper.getInstance(application).loadOfficers(contactCallback);
    }

    private void setupAdapter(ArrayList<Room> contacts) {
        adapter = new AppNavigator(application, contacts);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // setAdapterListeners needs the adapter in place, so it runs after the adapter is attached
        // to the RecyclerView.
        recyclerView.setAdapter(adapter);
        setAdapterListeners();
    }

    private void updateList(ArrayList<Room> contacts) {
        if (contacts != null && !contacts.isEmpty()) {
            hideEmptyView();
        } else if (!isLoadingVisible()) {
            showEmptyMessage(emptyMessage);
        }
        if (adapter == null) {
            // setupAdapter already passes the list to the new adapter, so no separate setItems or
            // notify is needed on this path.
            setupAdapter(contacts);
            return;
        }
        adapter.setItems(contacts);
        adapter.notifyDataSetChanged();
    }

    private void setAdapterListeners() {
        // Touching the list hides the soft keyboard; returning false leaves scrolling and item
        // clicks unaffected.
        recyclerView.setOnTouchListener(this::onRecyclerTouch);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                Room room = (Room) item;
                // Items without an id are ignored, since both branches below key the chat thread
                // or web page on the id.
                if (room == null || TextUtils.isEmpty(room.getId())) {
                    return;
                }
                // Leaving search mode with searching disabled clears the box without letting
                // further typing start a search while the selection is being opened.
                setSearchMode(false, false);
                int officialType = room.getType();
                // Type 0 opens (creating if needed) an official chat thread and passes it to the
                // host; type 1 opens the official web page; any other type does nothing.
                if (officialType == 0) {
                    ChatThread thread = application.getMessageManager().getOrCreateOfficialThread(room.getId(), room.getName(), room.getAvatar(), 0);
                    if (thread != null) {
                        listener.onContactSelected(thread);
                    }
                } else if (officialType == 1) {
                    DeepLinkRouter.getInstance().openOfficialWeb(application, activity, room.getId(), room.getName(), room.getAvatar());
                }
            }

            @Override
            public void onItemLongClick(View view, int position, Object item) {

            }
        });

        recyclerView.a(application.wrapScrollListener((RecyclerView.OnScrollListener) null));
    }

    private boolean onRecyclerTouch(View view, MotionEvent motionEvent) {
        KeyboardHelper.hideSoftKeyboard(activity);
        return false;
    }

    private void displayContacts(ArrayList<Room> contacts) {
        String text = searchView.getText().toString();
        // While search mode is showing with text, the passed list is bypassed and a debounced
        // search runs instead.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            if (text != null && text.trim().length() > 0) {
                searchContacts(text.trim());
                return;
            }
        }
        if (adapter == null) {
            setupAdapter(contacts);
        } else {
            updateList(contacts);
        }
    }

    @Override
    public void onRetry() {

    }

    /**
     * Implemented by the host activity, as enforced in onAttach; it receives the official chat
     * thread opened by an item tap.
     */
    public interface OnContactSelectedListener {
        void onContactSelected(ChatThread thread);
    }

}
