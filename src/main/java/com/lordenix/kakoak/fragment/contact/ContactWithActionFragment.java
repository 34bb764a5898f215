/*
 * Shows a searchable contact list headed by a row that opens a call keypad, and routes each row's
 * tap, avatar, chat, call and video-call actions to app helpers. onCreateView binds the views,
 * builds the adapter and header, then starts ReloadContactsTask, which loads contacts and
 * favorites from ContactManager off the main thread and hands them to updateList. Each edit of the
 * search box cancels the running search; an empty query reloads the full list, and any other query
 * runs SearchContactTask over the loaded contacts and shows its results without favorites.
 * onDestroyView cancels both tasks and unregisters the EventBus listener that onCreateView added.
 */
package com.lordenix.kakoak.fragment.contact;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.ContactListActivity;
import com.lordenix.kakoak.adapter.contact.ContactAdapter;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.fragment.call.CallKeypadDialog;
import com.lordenix.kakoak.listener.ContactActionListener;
import com.lordenix.kakoak.listener.ChatEventListener;
import com.lordenix.kakoak.listener.ContactFragmentListener;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.tabconfig.ContactActionHelper;
import com.lordenix.kakoak.model.DividerItem;
import com.lordenix.kakoak.module.search.query.SearchHelper;
import com.lordenix.kakoak.module.search.results.SearchResult;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.ReengSearchView;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.ui.recyclerview.indexable.IndexableRecyclerView;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered with EventBus from onCreateView until onDestroyView; of the listener callbacks, only
 * onReloadRequest and onContactsChanged do any work.
 */
public class ContactWithActionFragment extends Fragment implements ChatEventListener {

    private static final String TAG = "ContactWithActionFragment";

    @BindView(R.id.tv_sms_out_to)
    EllipsisTextView tvSmsOutTo;
    @BindView(R.id.etSearch)
    ReengSearchView etSearch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.fragment_choose_number_listview)
    IndexableRecyclerView mRecyclerView;
    private ApplicationController application;
    private ContactAdapter adapter;
    private ContactListActivity activity;
    private Resources resources;
    private ContactFragmentListener listener;
    /**
     * Full contact list from ContactManager, assigned on the reload task's worker thread; each
     * SearchContactTask copies it as its search pool.
     */
    private ArrayList<ContactModel> contacts;
    /**
     * Favorites from the last reload; they appear only in the unfiltered list, because search
     * results reach updateList with null favorites.
     */
    private ArrayList<ContactModel> favorites;
    /**
     * Flattened rows handed to the adapter: an optional favorites title, the favorites, a
     * DividerItem, then the contacts. It stays null until the first reload's background step runs,
     * and searchContacts drops queries until then.
     */
    private ArrayList<Object> contactItems;
    /**
     * Latest reload, kept so a newer reload or onDestroyView can cancel it; a cancelled AsyncTask
     * skips onPostExecute, so it never rebuilds the list.
     */
    private ReloadContactsTask reloadTask;
    /**
     * Latest search, kept for the same cancel-before-replace rule as reloadTask.
     */
    private SearchContactTask searchTask;
    @BindView(R.id.fragment_choose_number_loading_progressbar)
    ProgressLoading fragmentChooseNumberLoadingProgressbar;
    @BindView(R.id.create_chat_header_chat_more_number)
    TextView createChatHeaderChatMoreNumber;
    @BindView(R.id.ivSearch)
    View ivSearch;
    @BindView(R.id.tvSearchTo)
    TextView tvSearchTo;
    Unbinder unbinder;

    public ContactWithActionFragment() {

    }

    /**
     * Attaches an empty Bundle; nothing in this class reads arguments back.
     */
    public static ContactWithActionFragment newInstance() {

        Logger.info(TAG, "ContactWithActionFragment newInstance ...");

        ContactWithActionFragment fragment = new ContactWithActionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be a ContactListActivity; this cast runs outside the try, so a different
        // host fails here with a plain ClassCastException before the listener check is reached.
        this.activity = (ContactListActivity) activity;
        this.application = (ApplicationController) this.activity.getApplication();
        try {
            listener = (ContactFragmentListener) activity;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
        resources = this.activity.getResources();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "ContactWithActionFragment onCreate ...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_choose_number, container, false);
        // Fills the @BindView fields; the Unbinder is kept so onDestroyView can clear them again.
        unbinder = ButterKnife.bind(this, rootView);
        // Hides the keyboard toggle and search icon and shows the "to" label in their place, with
        // an empty hint.
        rootView.findViewById(R.id.iv_keyboard).setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        tvSearchTo.setVisibility(View.VISIBLE);
        etSearch.setHint("");
        setupToolbar(inflater);
        // Must run before setupAdapterListener, which calls adapter without a null check;
        // reloadData finishes asynchronously, and updateList skips the adapter if it is still
        // null.
        setupHeader(inflater);
        reloadData();
        setupSearch();
        setupAdapterListener();
        EventBus.getInstance().addListener(this);
        return rootView;
    }

    /**
     * The adapter starts with an empty list and is wrapped in HeaderFooterAdapter, so the call row
     * sits above every contact row; updateList later swaps in the real items.
     */
    private void setupHeader(LayoutInflater inflater) {
        mRecyclerView.setHideFastScroll(true);
        View headerView = inflater.inflate(R.layout.item_contact_with_action_header, null);
        // Tapping the header row opens the call keypad instead of acting on a contact.
        headerView.findViewById(R.id.create_chat_header_call).setOnClickListener(this::onCallClick);
        adapter = new ContactAdapter(application, new ArrayList<>());
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(adapter);
        mRecyclerView.setAdapter(headerFooterAdapter);
        mRecyclerView.a(application.createScrollListener((RecyclerView.m) null));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        headerFooterAdapter.addHeaderView(headerView);
    }

    private void onCallClick(View view) {
        showCallDialog();
    }

    private void showCallDialog() {
        // The keypad opens with an empty initial number; the slide animation is applied only when
        // the dialog has a window.
        CallKeypadDialog dialog = new CallKeypadDialog(activity, "");
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogKeyBoardAnimation;
        }
        dialog.show();
    }

    /**
     * Replaces the toolbar content with ab_detail and turns it into a centred "new call" title
     * with an underlined cancel text; the more button and divider are hidden.
     */
    private void setupToolbar(LayoutInflater inflater) {
        View inflateView = inflater.inflate(R.layout.ab_detail, null);
        activity.setCustomViewToolBar(inflateView);
        View actionBar = activity.getToolBar();
        EllipsisTextView tvTitle = (EllipsisTextView) actionBar.findViewById(R.id.ab_title);
        tvTitle.setText(resources.getString(R.string.title_new_call));
        RelativeLayout.LayoutParams titleParam = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        // -1 is MATCH_PARENT, so the title spans the whole bar and Gravity.CENTER centres its text
        // across it.
        titleParam.width = -1;
        titleParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvTitle.setGravity(Gravity.CENTER);
        ImageView ivBack = (ImageView) actionBar.findViewById(R.id.ab_back_btn);
        actionBar.findViewById(R.id.ab_more_btn).setVisibility(View.GONE);
        // Back and cancel both call activity.onBackPressed; only cancel is left visible.
        ivBack.setOnClickListener(this::onBackClick);
        ivBack.setVisibility(View.GONE);
        TextView ivCancel = (TextView) actionBar.findViewById(R.id.ab_cancel_text);
        ivCancel.setVisibility(View.VISIBLE);
        ivCancel.setPaintFlags(ivCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ivCancel.setOnClickListener(this::onCancelClick);
        actionBar.findViewById(R.id.vDivider).setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        activity.onBackPressed();
    }

    private void onCancelClick(View view) {
        activity.onBackPressed();
    }

    /**
     * Each callback calls super first and then delegates; long-click and more do nothing beyond
     * super.
     */
    private void setupAdapterListener() {
        adapter.setActionListener(new ContactActionListener() {
            @Override
            public void onAvatarClick(Object o) {
                super.onAvatarClick(o);
                ContactActionHelper.getInstance(application).handleAvatarClick(activity, o);
            }

            @Override
            public void onItemClick(Object entry) { //click item
                super.onItemClick(entry);
                application.getEventManagerInstance().openChat(activity, (ContactModel) entry, false);
            }

            @Override
            public void onCallClick(Object o) {
                super.onCallClick(o);
                // A call is placed only for a ContactModel row, using its name and phone number;
                // any other row object is ignored.
                if (o instanceof ContactModel) {
                    ContactModel entry = (ContactModel) o;
                    CallHelper.getInstance().makeCall(application, activity, entry.getName(), entry.getPhoneNumber(), false);
                }
            }

            @Override
            public void onItemLongClick(Object o) {
                super.onItemLongClick(o);
            }

            @Override
            public void onChatClick(Object o) {
                super.onChatClick(o);
                ContactActionHelper.getInstance(application).handleChatClick(activity, o);
            }

            @Override
            public void onVideoCallClick(Object o) {
                super.onVideoCallClick(o);
                ContactActionHelper.getInstance(application).handleVideoCallClick(activity, o);
            }

            @Override
            public void onMoreClick(Object o) {
                super.onMoreClick(o);
            }
        });
        // Hides the soft keyboard as soon as the list is scrolled.
        KeyboardHelper.hideKeyboardOnScroll(mRecyclerView, activity);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                // Trimmed, so a query of only spaces counts as empty
                                                // and restores the full list.
                                                String query = s.toString().trim();
                                                searchContacts(query);
                                            }
                                        }
        );
        etSearch.setOnEditorActionListener(this::onEditorAction);
        etSearch.setOnTouchListener(this::onSearchTouch);
        // Requests the keyboard 300 ms later on the search view's message queue, after
        // onCreateView has returned the view.
        etSearch.postDelayed(this::showKeyboard, 300);
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Done action hides the keyboard; returning false leaves the editor's default
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardHelper.hideKeyboard((EditText) etSearch, activity);
        }
        return false;
    }

    private boolean onSearchTouch(View view, MotionEvent motionEvent) {
        // Returning false lets the search view still handle the touch itself, for example to place
        // the cursor.
        KeyboardHelper.showKeyboardOnTouch(activity, (EditText) etSearch);
        return false;
    }

    private void showKeyboard() {
        KeyboardHelper.showKeyboard(activity, etSearch);
    }

    /**
     * Cancelling first means at most one search is live, and because a cancelled AsyncTask skips
     * onPostExecute, results for an older query cannot overwrite newer ones.
     */
    private void searchContacts(String query) {
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        // contactItems is created by the first reload's background step; until then the query is
        // dropped.
        if (contactItems == null) return;
        if (TextUtils.isEmpty(query)) {
            // Clearing the box reloads from ContactManager rather than reusing the cached lists,
            // so the favorites section returns as well.
            reloadData();
        } else {
            searchTask = new SearchContactTask(application);
            // The task copies the current contacts into its own CopyOnWriteArrayList, so a later
            // reassignment of this field does not change a search already started.
            searchTask.addContacts(contacts);
            searchTask.setPhoneComparator(SearchHelper.getPhoneComparator());
            searchTask.setNameComparator(SearchHelper.getNameComparator());
            searchTask.setSortComparator(SearchHelper.getSortComparator());
            searchTask.setFilterComparator(SearchHelper.getFilterComparator());
            searchTask.setListener(new SearchListener() {
                @Override
                public void onSearchStart() {

                }

                @Override
                public void onSearchDone(String query, ArrayList<ContactModel> resList) {
                    // Search results replace the whole list; favorites are passed as null, so no
                    // favorites section is shown.
                    updateList(resList, null);
                }
            });
            // The thread pool executor lets a search run alongside a reload instead of waiting
            // behind it on AsyncTask's serial default executor.
            searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);
        }
    }

    /**
     * Replaces any running reload with a new one; the cancelled task never reaches
     * onContactsLoaded.
     */
    private void reloadData() {
        Logger.debug(TAG, "reloadDataAsyncTask");
        if (reloadTask != null) {
            reloadTask.cancel(true);
            reloadTask = null;
        }
        reloadTask = new ReloadContactsTask();
        reloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view fields are cleared, both tasks are cancelled so neither delivers results
        // to this fragment once its view is gone, and the EventBus stops calling it.
        if (unbinder != null) unbinder.unbind();
        if (reloadTask != null) {
            reloadTask.cancel(true);
            reloadTask = null;
        }
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        EventBus.getInstance().removeListener(this);
    }

    @Override
    public void onReloadRequest() {
        reloadData();
    }

    @Override
    public void onContactsChanged(ArrayList<ContactModel> contactList) {
        // new Handler() binds to the calling thread's Looper, so refreshAdapter runs later on that
        // thread; it only redraws the current items and ignores contactList.
        new Handler().post(this::refreshAdapter);
    }

    private void refreshAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onEmptyAction() {

    }

    @Override
    public void onPageSelected(int page) {

    }

    /**
     * Static, so it holds no fragment reference of its own; the application is held weakly, and
     * its only link back to the fragment is the listener that searchContacts sets.
     */
    private static class SearchContactTask extends AsyncTask<String, Void, ArrayList<ContactModel>> {

        final private String tag = "SearchContactTask";
        private String query;
        private long startTime;
        private int totalCount;
        private SearchListener listener;
        private WeakReference<ApplicationController> controllerRef;
        private CopyOnWriteArrayList<ContactModel> contactList;
        /**
         * Raw comparators passed unchanged to SearchHelper.search; the task does no comparing
         * itself.
         */
        private Comparator phoneComparator, nameComparator, sortComparator, filterComparator;

        public SearchContactTask(ApplicationController controller) {
            this.controllerRef = new WeakReference<>(controller);
            this.contactList = new CopyOnWriteArrayList<>();
        }

        public void setListener(SearchListener listener) {
            this.listener = listener;
        }

        public void addContacts(ArrayList<ContactModel> contacts) {
            // Null input adds nothing, leaving the pool empty, and doInBackground then returns an
            // empty list.
            if (contactList != null && contacts != null) contactList.addAll(contacts);
        }

        public void setNameComparator(Comparator comparator) {
            nameComparator = comparator;
        }

        public void setPhoneComparator(Comparator comparator) {
            phoneComparator = comparator;
        }

        public void setSortComparator(Comparator comparator) {
            sortComparator = comparator;
        }

        public void setFilterComparator(Comparator comparator) {
            filterComparator = comparator;
        }

        @Override
        protected void onPreExecute() {
            if (listener != null) listener.onSearchStart();
        }

        @Override
        protected ArrayList<ContactModel> doInBackground(String... strings) {
            startTime = System.currentTimeMillis();
            totalCount = 0;
            ArrayList<ContactModel> resultList = new ArrayList<>();
            query = strings[0];
            // If the application has been collected or the pool is empty, the result is an empty
            // list, which updateList (with null favorites) turns into an empty screen.
            if (ListUtils.isValidReference(controllerRef) && ListUtils.isNotEmpty(contactList)) {
                totalCount = contactList.size();
                SearchResult result = SearchHelper.search(controllerRef.get(), query, contactList,
                        phoneComparator, nameComparator, filterComparator, sortComparator);
                if (result != null) {
                    // The query reported to the listener is replaced by the one the SearchResult
                    // carries.
                    query = result.getQuery();
                    if (ListUtils.isNotEmpty(result.getContacts())) {
                        // Only ContactModel entries are kept; any other object in the result is
                        // dropped.
                        for (Object object : result.getContacts()) {
                            if (object instanceof ContactModel) resultList.add((ContactModel) object);
                        }
                    }
                }
            }
            return resultList;
        }

        @Override
        protected void onPostExecute(ArrayList<ContactModel> threadList) {
            onSearchResult(threadList);
        }

        protected void onSearchResult(ArrayList<ContactModel> resultList) {
            // The fragment's listener receives both values but uses only the list.
            if (listener != null) listener.onSearchDone(query, resultList);
        }
    }

    private interface SearchListener {

        void onSearchStart();

        void onSearchDone(String query, ArrayList<ContactModel> resList);
    }

    /**
     * Non-static inner class: doInBackground writes the fragment's contactItems, contacts and
     * favorites fields on a worker thread, and onPostExecute reads them on the main thread.
     */
    private class ReloadContactsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ContactManager contactManager = application.getChatManager();
            // When ContactManager reports the contacts as not ready, they are loaded synchronously
            // on this worker thread.
            if (!contactManager.isContactReady()) contactManager.loadContacts();
            // Creating contactItems here is what lets searchContacts accept queries; updateList
            // clears it again before rebuilding.
            if (contactItems == null) {
                contactItems = new ArrayList<>();
            } else {
                contactItems.clear();
            }
            contacts = contactManager.getContacts();
            favorites = contactManager.getFavorites();
            Logger.debug(TAG, "listFavorites: " + (favorites != null ? favorites.size() : "null"));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onContactsLoaded(aVoid);
        }

        protected void onContactsLoaded(Void aVoid) {
            if (ListUtils.isNotEmpty(contacts)) {
                ContactModel tempHeader = contacts.get(0);
                // Inserts a "contacts" section title at the top when the first entry has no
                // contact id and is not already that title, using the same ContactModel(null,
                // title, -1) shape as the favorites title; if the first entry has an id, no title
                // is added.
                if (tempHeader.getContactId() == null && !resources.getString(R.string.menu_contacts).equals(tempHeader.getName())) {
                    tempHeader = new ContactModel(null, resources.getString(R.string.menu_contacts), -1);
                    contacts.add(0, tempHeader);
                }
            }
            updateList(contacts, favorites);
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Builds the rows in display order. Example: favorites [A, B] with A having an id and results
     * [C, D] give [favorites title, A, B, divider, C, D]; with null favorites the rows are
     * [divider, C, D], and with both empty the list is empty.
     */
    private void updateList(ArrayList<ContactModel> resultList, ArrayList<ContactModel> favorites) {
        if (contactItems == null) {
            contactItems = new ArrayList<>();
        } else {
            contactItems.clear();
        }
        if (ListUtils.isNotEmpty(favorites)) {
            ContactModel tempFav = favorites.get(0);
            // A title is prepended only when the first favorite has a contact id; if it has none,
            // the favorites are added with no title.
            if (tempFav.getContactId() != null) {
                ContactModel tempHeader = new ContactModel(null, resources.getString(R.string.list_favorite), -1);
                contactItems.add(0, tempHeader);
            }
            contactItems.addAll(favorites);
        }
        if (ListUtils.isNotEmpty(resultList)) {
            // The divider is added whenever there are contacts, even when no favorites sit above
            // it.
            contactItems.add(new DividerItem());
            contactItems.addAll(resultList);
        }
        // adapter is null only before setupHeader runs; in that case the rows stay in contactItems
        // but are not shown.
        if (adapter != null) {
            adapter.setItems(contactItems);
            adapter.notifyDataSetChanged();
        }
    }
}
