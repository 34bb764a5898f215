/*
 * Runs the "new message" screen: a header with group and broadcast options and a favorites list,
 * followed by recent contacts that the search box filters. Recent contacts and favorites load on
 * background AsyncTasks, started from onResume or, if app data is not ready yet, from the
 * event-bus callbacks once it is. Each recent-contacts load also becomes the pool that
 * SearchContactTask searches. Typing hides favorites and starts a search, and clearing the box
 * shows favorites again and reloads the recent list. Picking a contact passes its chat thread to
 * the host activity, which must be a BaseSlidingFragmentActivity that implements
 * FragmentInteractionListener.
 */
package com.lordenix.kakoak.fragment.contact;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.contact.ContactAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.tabconfig.ContactActionHelper;
import com.lordenix.kakoak.listener.ChatActionListener2;
import com.lordenix.kakoak.listener.ChatEventListener;
import com.lordenix.kakoak.listener.ContactActionListener;
import com.lordenix.kakoak.manager.ContactManager;
import com.lordenix.kakoak.module.search.query.SearchHelper;
import com.lordenix.kakoak.module.search.results.SearchResult;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.ReengSearchView;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens for header clicks itself and registers with EventBus as both a chat-event and a
 * chat-action listener between onResume and onStop.
 */
public class CreateChatFragment extends Fragment
        implements View.OnClickListener, ChatEventListener, ChatActionListener2 {
    /**
     * Tag used for every Logger call in this class.
     */
    private final String tagName = CreateChatFragment.class.getSimpleName();
    private BaseSlidingFragmentActivity activity;
    private ApplicationController app;
    private Resources resources;
    /**
     * The one search in flight. Each text change cancels it and creates a new one; a cancelled
     * AsyncTask skips onPostExecute, so a stale query never reaches the list.
     */
    private SearchContactTask searchTask;
    private TextView noteText;
    private ReengSearchView searchView;
    private ImageView searchIcon;
    private TextView searchToText;
    private RecyclerView recyclerView;
    private ProgressLoading progressBar;
    /**
     * Stored under the "action_type" key in both the arguments and the saved state, so it survives
     * recreation; defaults to 0 when the key is absent.
     */
    private int actionType;
    private FragmentInteractionListener listener;
    /**
     * Last search query. Set when a search starts, then overwritten by the keyword the search
     * returns; the chat-more button and the empty-result note both read it.
     */
    private String searchText;
    private LoadRecentTask loadTask;
    /**
     * Null until the first reloadFavorites finishes. Assigned on a background thread and read on
     * the UI thread by showFavorites.
     */
    private ArrayList<ContactModel> favorites;
    private ContactAdapter contactAdapter;
    /**
     * Wraps contactAdapter so favoriteView can sit as a header row above the contact rows.
     */
    private HeaderFooterAdapter mainWrapperAdapter;
    private ContactAdapter favoriteAdapter;
    private HeaderFooterAdapter favoriteWrapperAdapter;
    private View favoriteView, groupButton, broadcastButton, chatMoreButton, optionLayout;
    private TextView chatMoreNumber;
    private RecyclerView favoriteRecyclerView;
    private View favoriteLayout;

    // Favorite contacts
    ContactActionListener contactListener = new ContactActionListener() {
        @Override
        public void onContactClick(Object item) {
            super.onContactClick(item);
            if (item instanceof ContactModel) {
                ContactModel contact = (ContactModel) item;
                String myNumber = app.getAccountManager().getMyNumber();
                // Blocks opening a chat with the user's own number; when the account has no number
                // yet the check is skipped and the chat opens.
                if (myNumber != null && myNumber.equals(contact.getPhoneNumber())) {
                    activity.showToastResAsync(R.string.msg_not_send_me);
                } else {
                    // The chat thread is looked up by phone number and opened directly, unlike the
                    // main list, which hands the thread to the host activity.
                    ChatThread thread = app.getMessageManager().getThreadByNumber(contact.getPhoneNumber());
                    ChatNavigator.openChatThread(activity, thread);
                }
            }
        }

        @Override
        public void onCallClick(Object entry) {
            super.onCallClick(entry);
            if (entry instanceof ContactModel) {
                ContactModel contact = (ContactModel) entry;
                CallHelper.getInstance().callContact(app, activity, contact.getName(), contact.getPhoneNumber(), false);
            }
        }

        @Override
        public void onLongClick(Object obj) {
            super.onLongClick(obj);
        }
    };

    /**
     * Rows shown when the query is empty. showSearchResults may insert a section header at index 0
     * of this same list.
     */
    private ArrayList<Object> recentContacts = new ArrayList<>();
    /**
     * Search pool, replaced by each LoadRecentTask result. Until the first load finishes, searches
     * run against this empty list and return nothing.
     */
    private ArrayList<ContactModel> contactsToSearch = new ArrayList<>();

    /**
     * Always attaches an empty Bundle, so initData finds non-null arguments and reads action_type
     * as 0.
     */
    public static CreateChatFragment newInstance() {
        CreateChatFragment fragment = new CreateChatFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity act) {
        Logger.i(tagName, "onAttach :" );
        // A host that is not a BaseSlidingFragmentActivity fails here with an uncaught
        // ClassCastException; only the listener cast below is rethrown with a message.
        activity = (BaseSlidingFragmentActivity) act;
        resources = activity.getResources();
        try {
            listener = (FragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Logger.e(tagName, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(act);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Call order matters: initViews finds the views, initData sets app, which
        // setupRecyclerViews needs, and the click listeners need the buttons that initViews found.
        View rootView = inflater.inflate(R.layout.fragment_create_chat, container, false);
        initViews(rootView, container, inflater);
        initData(savedInstanceState);
        setupRecyclerViews();
        setClickListeners();
        return rootView;
    }

    private void setupRecyclerViews() {
        // Main recyclerView
        contactAdapter = new ContactAdapter(app, new ArrayList<Object>(), false, false);
        mainWrapperAdapter = new HeaderFooterAdapter(contactAdapter);
        recyclerView.setAdapter(mainWrapperAdapter);
        recyclerView.a(app.createScrollListener((RecyclerView.m) null));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Options and favorites header above the contact list
        mainWrapperAdapter.addHeaderView(favoriteView);

        setContactListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Saved state, when present, overrides the value initData read from the arguments.
        if (savedInstanceState != null) {
            actionType = savedInstanceState.getInt("action_type");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("action_type", actionType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        Logger.i(tagName, "onResume");
        // The chat-action listener is added on every resume. The chat-event listener is added only
        // once data is ready, either here or later in onDataReady, and onStop removes both.
        EventBus.getInstance().addListener((ChatActionListener2) this);

        // add event listener for fragment
        if (app.isDataReady()) {
            EventBus.getInstance().addListener((ChatEventListener) this);
            Logger.i(tagName, "isDataReady");
            loadRecentContacts();
            reloadFavorites();
        } else {
            // The spinner stays up until the recent-contacts load or a search finishes and hides
            // it.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setEnabled(true);
        }

        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getInstance().removeListener((ChatActionListener2) this);
        EventBus.getInstance().removeListener((ChatEventListener) this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both tasks are cancelled with the view so their onPostExecute, which touches views, does
        // not run on a destroyed layout.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
    }

    @Override
    public void onDataReady() {
        // Registration is deferred until data is ready. loadRecentContacts is posted to the UI
        // thread because it starts an AsyncTask, which must be started on the main thread.
        EventBus.getInstance().addListener((ChatEventListener) this);
        activity.runOnUiThread(this::loadRecentContacts);
    }

    @Override
    public void onContactsChanged() {
        // Event-bus callbacks can arrive off the main thread, so every reload hops to the UI
        // thread first.
        activity.runOnUiThread(this::loadRecentContacts);
    }

    @Override
    public void onContactsLoaded(ArrayList<ContactModel> list) {
        activity.runOnUiThread(this::loadRecentContacts);
    }

    @Override
    public void onDataRefreshed() {
        activity.runOnUiThread(this::loadRecentContacts);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The group and broadcast buttons send fixed action codes, 21 and 31, to the host,
            // which decides what each one opens.
            case R.id.create_chat_header_group:
                listener.onFragmentAction(21);
                break;
            case R.id.create_chat_header_broadcast:
                listener.onFragmentAction(31);
                break;
            case R.id.create_chat_header_chat_more:
                // Opens a chat with the typed number. resolveNumber may replace it; when it
                // returns null the trimmed text is used as is.
                String phone = searchText.trim();
                String action = ActionBus.getInstance(app).resolveNumber(phone);
                if (action != null) {
                    phone = action;
                }
                app.getMessageManager().openChatWithNumber(activity, phone);
                break;
            case R.id.ab_back_btn:
                activity.onBackPressed();
                break;
        }
    }


    private void initViews(View rootView, ViewGroup container, LayoutInflater inflater) {
        View actionBar = activity.getToolBar();
        View customView = inflater.inflate(R.layout.ab_detail, null);
        activity.setCustomViewToolBar(customView);

        View actionBackView = actionBar.findViewById(R.id.ab_back_btn);
        // The back arrow is hidden, and the underlined Cancel text takes its place; both handlers
        // call onBackPressed.
        actionBackView.setVisibility(View.GONE);

        actionBackView.setOnClickListener((View v) -> onBackClicked(v));

        TextView mTxtCancel = (TextView) actionBar.findViewById(R.id.ab_cancel_text);
        mTxtCancel.setVisibility(View.VISIBLE);
        mTxtCancel.setPaintFlags(mTxtCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTxtCancel.setOnClickListener(v -> onCancelClicked(v));

        View moreBtn = actionBar.findViewById(R.id.ab_more_btn);
        moreBtn.setVisibility(View.GONE);

        EllipsisTextView mTxtTitle = (EllipsisTextView) actionBar.findViewById(R.id.ab_title);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTxtTitle.getLayoutParams();
        // Centers the title now that the toolbar has no back arrow or more button beside it.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTxtTitle.setText(R.string.new_message);

        actionBar.findViewById(R.id.vDivider).setVisibility(View.GONE);


        searchView = rootView.findViewById(R.id.etSearch);

        searchView.setHint("");

        searchIcon = rootView.findViewById(R.id.ivSearch);
        searchIcon.setVisibility(View.GONE);
        searchToText = rootView.findViewById(R.id.tvSearchTo);
        searchToText.setVisibility(View.VISIBLE);
        recyclerView = rootView.findViewById(R.id.create_chat_recyclerview);
        noteText = rootView.findViewById(R.id.create_chat_note_text);
        progressBar = rootView.findViewById(R.id.create_chat_progressbar);
        chatMoreButton = rootView.findViewById(R.id.create_chat_header_chat_more);
        chatMoreNumber = rootView.findViewById(R.id.create_chat_header_chat_more_number);

        noteText.setVisibility(View.GONE);
        chatMoreButton.setVisibility(View.GONE);
        progressBar.setEnabled(false);
        progressBar.setVisibility(View.GONE);

        KeyboardHelper.setupHideKeyboard(rootView, activity);
        // Hiding the keyboard is posted with a 300 ms delay rather than done immediately, so it
        // runs after the view has been laid out.
        searchView.postDelayed(this::hideKeyboard, 300);

        // Inflated with no parent because the wrapper adapter adds it as a header row later.
        favoriteView = inflater.inflate(R.layout.item_recent_favourite_contact, null);
        // Initialize views inside headerLayout
        optionLayout = favoriteView.findViewById(R.id.llOptionCreateChat);
        optionLayout.setVisibility(View.VISIBLE);
        groupButton = favoriteView.findViewById(R.id.create_chat_header_group);
        broadcastButton = favoriteView.findViewById(R.id.create_chat_header_broadcast);

        favoriteRecyclerView = favoriteView.findViewById(R.id.rvFavorite);
        // Set here and replaced when updateFavoriteList first builds the favorite adapter.
        favoriteRecyclerView.setLayoutManager(new LinearLayoutManager(app));
        favoriteLayout = favoriteView.findViewById(R.id.llFavorite);
        rootView.findViewById(R.id.iv_keyboard).setVisibility(View.GONE);

    }

    private void onBackClicked(View view) {
        activity.onBackPressed();
    }

    private void onCancelClicked(View view) {
        activity.onBackPressed();
    }

    private void hideKeyboard() {
        KeyboardHelper.hideKeyboard(activity, searchView);
    }


    /**
     * Same visibility rule as updateFavoriteList, plus logging. Null and empty favorites both hide
     * the section.
     */
    private void showFavorites() {
        if (favorites == null || favorites.isEmpty()) {
            Logger.i(tagName, "favorite empty");
            favoriteLayout.setVisibility(View.GONE);
        } else {
            Logger.i(tagName, "favorite size: " + favorites.size());
            favoriteLayout.setVisibility(View.VISIBLE);
            updateFavoriteList();
        }
    }

    private void updateFavoriteList(){
        if (favorites == null || favorites.isEmpty()){
            favoriteLayout.setVisibility(View.GONE);
        }else{
            favoriteLayout.setVisibility(View.VISIBLE);
            // The first non-empty call builds the adapter and attaches contactListener. Later
            // calls pass a new copy of favorites, so the adapter never holds the field's list
            // itself.
            if (favoriteAdapter == null) {
                // Favorite recyclerView
                favoriteAdapter = new ContactAdapter(app, new ArrayList<Object>(favorites), false, true);
                favoriteWrapperAdapter = new HeaderFooterAdapter(favoriteAdapter);
                favoriteRecyclerView.setAdapter(favoriteWrapperAdapter);
                favoriteRecyclerView.a(app.createScrollListener((RecyclerView.m) null));
                favoriteRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                favoriteRecyclerView.setItemAnimator(new DefaultItemAnimator());
                favoriteAdapter.setListener(contactListener);
            }else {
                favoriteAdapter.setData(new ArrayList<Object>(favorites));
                favoriteAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Arguments take precedence; saved state is read here only when there are no arguments, which
     * cannot happen through newInstance.
     */
    private void initData(Bundle savedInstanceState) {
        app = (ApplicationController) activity.getApplicationContext();
        if (getArguments() != null) {
            actionType = getArguments().getInt("action_type");
        } else {
            if (savedInstanceState != null) {
                actionType = savedInstanceState.getInt("action_type");
            }
        }
        noteText.setText(resources.getString(R.string.not_find));
    }

    private void setClickListeners() {
        groupButton.setOnClickListener(this);
        broadcastButton.setOnClickListener(this);
        chatMoreButton.setOnClickListener(this);
        // Typing is wired here, after the adapters exist, because every text change ends in
        // showSearchResults.
        addSearchWatcher();
    }

    private void addSearchWatcher() {
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, even when the trimmed text is unchanged. Typing "an " after
                // "an" searches "an" again.
                searchContacts(s.toString().trim());
            }
        });
    }

    private void loadRecentContacts() {
        // Cancels the previous load so only the newest result is applied.
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        loadTask = new LoadRecentTask();
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void searchContacts(String queryText) {
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        // An empty query restores favorites and reloads recent contacts; applyRecentResults then
        // shows the full recent list.
        if (TextUtils.isEmpty(queryText)) {
            showFavorites();
            loadRecentContacts();
        } else {
            // hide favorites while searching
            favoriteLayout.setVisibility(View.GONE);
            searchText = queryText;
            searchTask = new SearchContactTask(app);
            // setContacts copies the pool into the task's own CopyOnWriteArrayList, so a later
            // reload that replaces contactsToSearch does not change a search already running.
            searchTask.setContacts(contactsToSearch);
            searchTask.setNameComparator(com.lordenix.kakoak.module.search.query.SearchHelper.getNameComparator());
            searchTask.setPhoneComparator(com.lordenix.kakoak.module.search.query.SearchHelper.getPhoneComparator());
            searchTask.setSortComparator(com.lordenix.kakoak.module.search.query.SearchHelper.getSortComparator());
            searchTask.setFilterComparator(com.lordenix.kakoak.module.search.query.SearchHelper.getFilterComparator());
            // Both callbacks run on the UI thread, from onPreExecute and onPostExecute.
            searchTask.setCallback(new SearchCallback() {
                @Override
                public void onSearchStarted() {
                    if (progressBar != null) {
                        progressBar.setEnabled(true);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSearchFinished(String query, ArrayList<Object> entries) {
                    // The query stored here is the keyword the search returns, which may differ
                    // from the text that was typed.
                    searchText = query;
                    if (progressBar != null) {
                        progressBar.setEnabled(false);
                        progressBar.setVisibility(View.GONE);
                    }
                    showSearchResults(entries);
                }
            });
            searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, searchText);
        }
    }

    private void showSearchResults(ArrayList<Object> objects) {
        // The section header row is built as a ContactModel whose name is the contacts menu
        // string.
        ContactModel entry = new ContactModel(null, resources.getString(R.string.menu_contacts), -1);
        // Prepend the "contacts" section header unless it is already first
        if (!objects.isEmpty() && objects.get(0) != null && !(objects.get(0) instanceof ContactModel && ((ContactModel) objects.get(0)).getName().equals(resources.getString(R.string.menu_contacts)))) {
            objects.add(0, entry);
        }
        contactAdapter.setData(objects);
        contactAdapter.notifyDataSetChanged();
        updateNoteVisibility(searchText, objects);
    }

    private void setContactListener() {
        contactAdapter.setListener(new ContactActionListener() {
            @Override
            public void onContactClick(Object item) {
                super.onContactClick(item);
                if (item instanceof ContactModel) {
                    String phone = ((ContactModel) item).getPhoneNumber();
                    String mMyNumber = app.getAccountManager().getMyNumber();
                    // An empty number shows an error, the user's own number shows the not-to-self
                    // message, and any other number passes its thread to the host instead of
                    // opening the chat here.
                    if (TextUtils.isEmpty(phone)) {
                        activity.showToastResAsync(R.string.e601_error_but_undefined);
                    } else if (phone.equals(mMyNumber)) {
                        activity.showToastAsync(resources.getString(R.string.msg_not_send_me), Toast.LENGTH_SHORT);
                    } else {
                        listener.onContactSelected(app.getMessageManager().getThreadByNumber(phone));
                    }
                } else {
                    activity.showToastResAsync(R.string.e601_error_but_undefined);
                }
            }

            @Override
            public void onLongClick(Object obj) {
                super.onLongClick(obj);
            }

            @Override
            public void onCallClick(Object entry) {
                super.onCallClick(entry);
                if (entry instanceof ContactModel) {
                    ContactModel contact = (ContactModel) entry;
                    CallHelper.getInstance().callContact(app, activity, contact.getName(), contact.getPhoneNumber(), false);
                }
            }

            @Override
            public void onActionClick(Object entry) {
                super.onActionClick(entry);
                // Other row actions are handed to ContactActionHelper along with the raw row
                // object.
                ContactActionHelper.getInstance(app).handleContactAction(activity, entry);
            }

            @Override
            public void onVideoCallClick(Object entry) {
                super.onVideoCallClick(entry);
                if (entry instanceof ContactModel) {
                    app.getCallManager().startVideoCall(activity, (ContactModel) entry, false);
                }
            }
        });
    }

    private void updateNoteVisibility(String phone, ArrayList<Object> entries) {
        int clipboard = ClipboardHelper.getTextType(phone);
        if (entries == null || entries.isEmpty()) {
            // With no results, the chat-more button appears only when the text is of clipboard
            // type 0 and is a valid phone number, labelled with that number. Otherwise the "not
            // found" note is shown.
            if (clipboard == 0 && PhoneNumberHelper.getInstance().isValidPhoneNumber(phone)) {
                chatMoreButton.setVisibility(View.VISIBLE);
                String titleChatmore = String.format(resources.getString(R.string.chat_more), phone);
                chatMoreNumber.setText(titleChatmore);
                noteText.setVisibility(View.GONE);
            } else {
                noteText.setVisibility(View.VISIBLE);
            }
        } else {
            // Any result hides both the chat-more button and the note.
            chatMoreButton.setVisibility(View.GONE);
            noteText.setVisibility(View.GONE);
        }
    }

    private void reloadFavorites() {
        Logger.d(tagName, "reloadFavoriteRecentContact");
        // An untracked task: favorites is set in the background, then showFavorites runs on the UI
        // thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                ContactManager contactManager = app.getContactManager();
                favorites = contactManager.getFavoriteContacts();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                showFavorites();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Loads recent contacts, shows them when the box is empty, and makes them the new search pool.
     */
    private class LoadRecentTask extends AsyncTask<Void, Void, ArrayList<Object>> {
        private ArrayList<ContactModel> recentList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<Object> doInBackground(Void... params) {
            return loadRecentInBackground(params);
        }

        protected ArrayList<Object> loadRecentInBackground(Void... params) {
            ContactManager contactManager = app.getContactManager();
            ArrayList<Object> objects = new ArrayList<>();
            recentList = contactManager.getRecentContacts();
            // Copies the recent ContactModels into an Object list because the adapter and the
            // header insertion work on ArrayList<Object>.
            if (!recentList.isEmpty()) {
                objects.addAll(recentList);
            }
            return objects;
        }

        @Override
        protected void onPostExecute(ArrayList<Object> objects) {
            applyRecentResults(objects);
        }

        /**
         * If text was typed while loading, the search reruns against the fresh pool instead of
         * showing the unfiltered list, and that search path hides the spinner when it finishes.
         */
        protected void applyRecentResults(ArrayList<Object> objects) {
            super.onPostExecute(objects);
            recentContacts = objects;
            contactsToSearch = recentList;
            String query = searchView.getText().toString().trim();
            if (TextUtils.isEmpty(query)) {
                progressBar.setEnabled(false);
                progressBar.setVisibility(View.GONE);
                showSearchResults(recentContacts);
            } else {
                searchContacts(query);
            }
        }
    }

    /**
     * Static, and it holds the application only through a WeakReference; results go back through
     * the SearchCallback.
     */
    private static class SearchContactTask extends AsyncTask<String, Void, ArrayList<Object>> {
        private final String taskName = "SearchContactTask";
        private String keyword;
        private WeakReference<ApplicationController> weakApp;
        private SearchCallback callback;
        /**
         * The task's own copy of the pool, filled by setContacts before execution.
         */
        private CopyOnWriteArrayList<ContactModel> contactsSnapshot;
        /**
         * The setters fill these in order: name to first, phone to second, sort to third, filter
         * to fourth. search receives them as first, second, fourth, third.
         */
        private Comparator firstComparator;
        private Comparator secondComparator;
        private Comparator thirdComparator;
        private Comparator fourthComparator;
        private long startTime;
        private int resultCount;

        public SearchContactTask(ApplicationController app) {
            weakApp = new WeakReference<>(app);
            contactsSnapshot = new CopyOnWriteArrayList<>();
        }

        public void setCallback(SearchCallback callback) {
            this.callback = callback;
        }

        public void setContacts(ArrayList<ContactModel> contacts) {
            if (contactsSnapshot != null && contacts != null) {
                contactsSnapshot.addAll(contacts);
            }
        }

        public void setNameComparator(Comparator comparator) {
            this.firstComparator = comparator;
        }

        public void setPhoneComparator(Comparator comparator) {
            this.secondComparator = comparator;
        }

        public void setSortComparator(Comparator comparator) {
            this.thirdComparator = comparator;
        }

        public void setFilterComparator(Comparator comparator) {
            this.fourthComparator = comparator;
        }

        @Override
        protected void onPreExecute() {
            if (callback != null) {
                callback.onSearchStarted();
            }
        }

        @Override
        protected ArrayList<Object> doInBackground(String... strings) {
            return searchInBackground(strings);
        }

        protected ArrayList<Object> searchInBackground(String... params) {
            startTime = System.currentTimeMillis();
            resultCount = 0;
            ArrayList<Object> result = new ArrayList<>();
            keyword = params[0];
            // Searches only when both checks pass; otherwise it returns an empty list, which leads
            // to the note or chat-more logic.
            if (ListUtils.isNotEmpty(weakApp) && ListUtils.isNotEmpty(contactsSnapshot)) {
                // Counts the contacts searched, not the matches.
                resultCount = contactsSnapshot.size();
                com.lordenix.kakoak.module.search.results.SearchResult entries = SearchHelper.search(weakApp.get(), keyword, contactsSnapshot, firstComparator, secondComparator, fourthComparator, thirdComparator);
                if (entries != null) {
                    // The search may return a changed keyword, which becomes the query reported to
                    // the callback.
                    keyword = entries.getKeyword();
                    if (ListUtils.isNotEmpty(entries.getResults())) {
                        result.addAll(entries.getResults());
                    }
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<Object> objects) {
            publishResults(objects);
        }

        /**
         * Reports the possibly changed keyword together with the result list to the callback.
         */
        protected void publishResults(ArrayList<Object> entries) {
            if (callback != null) {
                callback.onSearchFinished(keyword, entries);
            }
        }
    }

    /**
     * Required by ChatActionListener2; count changes do not affect this screen.
     */
    @Override
    public void onCountChanged(int count) {

    }

    /**
     * Lets the static search task report back to the fragment without referring to it directly.
     */
    private interface SearchCallback {
        void onSearchStarted();

        void onSearchFinished(String query, ArrayList<Object> entries);
    }

    /**
     * The host activity must implement this interface; onAttach rejects any host that does not.
     */
    public interface FragmentInteractionListener {
        void onFragmentAction(int actionType);

        void onContactSelected(ChatThread thread);
    }
}
