/*
 * Lets the user look up other users by name and pick one, handing the choice to the host
 * SearchSongActivity. When the view is created it shows the recently picked contacts read from
 * shared preferences. Submitting the search action replaces them with page 1 of results from
 * BlockApi, and scrolling near the end appends later pages to the same list. Picking a contact
 * moves it to the front of the recent list, which onStop writes back as JSON. The host must be a
 * SearchSongActivity, and onAttach must run before onCreateView because view setup reads the
 * resources and preferences it stores.
 */
package com.lordenix.kakoak.fragment.musickeeng;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordenix.kakoak.activity.SearchSongActivity;
import com.lordenix.kakoak.adapter.SearchUserAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.CallHelper.BlockApi;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own TextWatcher only to toggle the clear icon; the retry hook from the base class
 * does nothing here.
 */
public class SearchUserFragment extends BaseRecyclerViewFragment implements TextWatcher, BaseRecyclerViewFragment.RecyclerRetryListener {
    private final String TAG = SearchUserFragment.class.getSimpleName();
    private SearchSongActivity searchActivity;
    private ApplicationController application;
    private AppCompatEditText searchEditText;
    private AppCompatImageView deleteSearchIcon;
    private AppCompatImageView backIcon;
    private TextView headerTitle;
    private Resources resources;
    private View rootView;
    private SharedPreferences preferences;
    /**
     * Most-recent-first list of picked contacts, kept to at most three entries by addRecentUser
     * once it holds three, and persisted on stop.
     */
    private ArrayList<ContactModel> recentUsers = new ArrayList<>();
    private RecyclerView recyclerView;
    private View loadingFooter, headerView;
    private LinearLayout loadMoreLayout;
    /**
     * Accumulates every page of the current search; it is created in loadRecentUsers, so search
     * callbacks depend on onCreateView having run.
     */
    private ArrayList<ContactModel> searchResults;
    private SearchUserAdapter userAdapter;
    private HeaderFooterAdapter headerFooterAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * True only while a next-page request from loadMore is in flight; both callbacks clear it so
     * scrolling can ask again.
     */
    private boolean isLoading = false;
    /**
     * 1-based page of the last request; reset to 1 on each submitted search and incremented before
     * each next-page request.
     */
    private int currentPage = 1;
    private String keyword, emptyListText;
    /**
     * Set when a page comes back empty, to stop further next-page requests; every searchUsers call
     * clears it first.
     */
    private boolean noMoreResults = false;

    public SearchUserFragment() {
    }

    public static SearchUserFragment newInstance() {
        SearchUserFragment fragment = new SearchUserFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_user_v5, container, false);
        initViews(inflater, container);
        loadRecentUsers();
        setupClickListeners();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException under any other host activity; because onAttach runs
        // before onCreateView, the resources and preferences set here are ready when initViews and
        // loadRecentUsers use them.
        searchActivity = (SearchSongActivity) activity;
        application = (ApplicationController) searchActivity.getApplication();
        resources = application.getResources();
        preferences = searchActivity.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving here stores picks made during this visit before the fragment can be torn down.
        saveRecentUsers();
    }

    private void initViews(LayoutInflater inflater, ViewGroup parent) {
        searchEditText = rootView.findViewById(R.id.edtSearch);
        searchEditText.setHint(R.string.hint_type_name);
        backIcon = rootView.findViewById(R.id.icBackToolbar);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // setupEmptyView and progressLoading come from BaseRecyclerViewFragment; this fragment is
        // passed as the retry listener, whose onRetry is empty.
        setupEmptyView(inflater, recyclerView, this);
        // Footer and header are inflated against the parent but not attached; showUsers adds them
        // through HeaderFooterAdapter.
        loadingFooter = inflater.inflate(R.layout.item_onmedia_loading_footer, parent, false);
        headerView = inflater.inflate(R.layout.view_header_search, parent, false);
        loadMoreLayout = loadingFooter.findViewById(R.id.layout_loadmore);
        // The load-more footer stays hidden until loadMore shows it, and both search callbacks
        // hide it again.
        loadMoreLayout.setVisibility(View.GONE);
        emptyListText = resources.getString(R.string.list_empty);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        progressLoading.setVisibility(View.GONE);
        headerTitle = headerView.findViewById(R.id.tvw_search_user);
        deleteSearchIcon = rootView.findViewById(R.id.icDeleteSearch);
    }

    /**
     * Runs once, from the first showUsers call, because setting the item click listener needs
     * userAdapter to exist already.
     */
    private void setupRecyclerListeners() {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardHelper.hideKeyboard(searchActivity);
                // Returning false leaves the touch unconsumed, so the list still scrolls after the
                // keyboard is hidden.
                return false;
            }
        });
        userAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                ContactModel contact = (ContactModel) item;
                if (contact == null)
                    return;
                // The host receives the contact first, then it is recorded in the recent list that
                // onStop saves.
                searchActivity.onContactPicked(contact);
                addRecentUser(contact);
            }

            @Override
            public void onItemLongClick(View view, int position, Object item) {

            }
        });
        recyclerView.a(application.wrapScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging is skipped while the recent list is showing (no results or empty search
                // text) and before the layout manager exists.
                if (searchResults == null || searchResults.isEmpty())
                    return;
                if (TextUtils.isEmpty(searchEditText.getText().toString()))
                    return;
                if (layoutManager == null)
                    return;
                // Request the next page once the list is scrolled close to its end
                int lastItem = layoutManager.G();
                // isLoading and noMoreResults keep a second request from starting while one is
                // pending or after a page came back empty.
                if (layoutManager.q() == lastItem - 3
                        && !isLoading
                        && !noMoreResults) {
                    Logger.d(TAG, "needToLoad");
                    loadMore();
                }
            }
        }));
    }

    private void setupClickListeners() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchActivity.onBackPressed();
            }
        });
        setupSearchInput();
        deleteSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
    }

    private void setupSearchInput() {
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query, always from page 1 with the trimmed text;
                // typing alone just toggles the clear icon. Returning false lets the editor still
                // apply its default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentPage = 1;
                    keyword = searchEditText.getText().toString().trim();
                    searchUsers(currentPage);
                    progressLoading.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(this);
    }

    /**
     * Requests one page for the stored keyword. On success page 1 replaces the list and sets the
     * header, and later pages append. An empty page ends paging, and on page 1 also shows the
     * not-found header with an empty list. Example: pages 1 and 2 return 20 and 5 contacts, so the
     * list holds 25; page 3 returns none, noMoreResults becomes true and scrolling stops asking.
     */
    private void searchUsers(final int page) {
        noMoreResults = false;
        BlockApi.getInstance(application).searchUser(keyword, page, new BlockApi.OnUserSearchListener() {
            @Override
            public void onSuccess(ArrayList<ContactModel> contacts) {
                isLoading = false;
                progressLoading.setVisibility(View.GONE);
                loadMoreLayout.setVisibility(View.GONE);
                if (!contacts.isEmpty()) {
                    if (page == 1) {
                        searchResults.clear();
                        headerTitle.setVisibility(View.VISIBLE);
                        // The title uses the text box's current contents rather than the stored
                        // keyword, so edits made after submitting show up here.
                        String title = String.format(resources.getString(R.string.search_user_with_name), searchEditText.getText().toString().trim());
                        headerTitle.setText(title);
                    }
                    searchResults.addAll(contacts);
                    showUsers(searchResults);

                } else {
                    if (page == 1) {
                        headerTitle.setVisibility(View.VISIBLE);
                        headerTitle.setText(resources.getString(R.string.search_not_found));
                        searchResults.clear();
                        showUsers(searchResults);
                    }
                    noMoreResults = true;
                }
            }

            @Override
            public void onError(int code) {
                Logger.e(TAG, "error");
                isLoading = false;
                progressLoading.setVisibility(View.GONE);
                loadMoreLayout.setVisibility(View.GONE);
                // An error leaves the shown list unchanged and only reports a toast on the host.
                searchActivity.showToastResAsync(R.string.e601_error_but_undefined);
            }
        });
    }

    /**
     * Reads the saved JSON array of contacts, marks each with state 1 and shows them under the
     * recent header, or hides the header when there are none. A malformed value is logged, keeping
     * any contacts parsed before the failure.
     */
    private void loadRecentUsers() {
        // searchResults is created here, not at its declaration, so it exists before any search
        // callback can run.
        searchResults = new ArrayList<>();
        String savedata = preferences.getString("PREF_SAVE_SEARCH_USER", "");
        Logger.d(TAG, "savedata: " + savedata);
        if (!TextUtils.isEmpty(savedata)) {
            try {
                JSONArray jsonArray = new JSONArray(savedata);
                if (jsonArray.length() > 0) {
                    int total = jsonArray.length();
                    for (int i = 0; i < total; i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ContactModel contact = new ContactModel();
                        contact.parseFromJson(object, 0L);
                        contact.setState(1);
                        recentUsers.add(contact);
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "Exception", e);
            }
        }
        if (recentUsers.isEmpty()) {
            headerTitle.setVisibility(View.GONE);
        } else {
            headerTitle.setVisibility(View.VISIBLE);
            headerTitle.setText(resources.getString(R.string.search_user_recent));
        }
        // This first showUsers call builds the adapter and attaches the list listeners, so it has
        // to precede any search.
        showUsers(recentUsers);
    }

    /**
     * The first call builds the adapter stack, the user adapter wrapped with the header and
     * footer, and attaches listeners; later calls only swap the item list, so the adapter shows
     * whichever list was passed last.
     */
    private void showUsers(ArrayList<ContactModel> contacts) {
        if (contacts == null)
            contacts = new ArrayList<>();
        if (userAdapter == null) {
            userAdapter = new SearchUserAdapter(application, contacts);
            layoutManager = new LinearLayoutManager(searchActivity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            headerFooterAdapter = new HeaderFooterAdapter(userAdapter);
            recyclerView.setAdapter(headerFooterAdapter);
            headerFooterAdapter.addFooter(loadingFooter);
            headerFooterAdapter.addHeader(headerView);
            setupRecyclerListeners();
        } else {
            userAdapter.setItems(contacts);
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checked again here because this also runs from scroll events.
     */
    private void loadMore() {
        if (searchResults == null || searchResults.isEmpty())
            return;
        isLoading = true;
        loadMoreLayout.setVisibility(View.VISIBLE);
        currentPage++;
        searchUsers(currentPage);
    }

    /**
     * Moves the picked contact to the front, matching by msisdn so a repeat pick is not stored
     * twice, and drops the last entry when three are already held. Example: [A,B,C] plus D gives
     * [D,A,B]; [A,B,C] plus B removes B first, leaving [B,A,C].
     */
    private void addRecentUser(ContactModel phone) {
        int posAddedPhoneNumber = -1;
        if (!recentUsers.isEmpty()) {
            int size = recentUsers.size();
            for (int i = 0; i < size; i++) {
                ContactModel phoneNumber = recentUsers.get(i);
                if (phoneNumber.getMsisdn().equals(phone.getMsisdn())) {
                    posAddedPhoneNumber = i;
                    break;
                }
            }
            if (posAddedPhoneNumber != -1)
                recentUsers.remove(posAddedPhoneNumber);
            if (recentUsers.size() == 3) {
                recentUsers.remove(2);
            }
            Logger.d(TAG, "add phone:" + phone);
            recentUsers.add(0, phone);
        } else {
            recentUsers.add(phone);
        }
    }

    /**
     * Writes six fields per contact as a JSON array under the key loadRecentUsers reads; the round
     * trip relies on parseFromJson accepting these field names. apply() saves in the background
     * without blocking onStop.
     */
    private void saveRecentUsers() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (ContactModel contact : recentUsers) {
                JSONObject object = new JSONObject();
                object.put("msisdn", contact.getMsisdn());
                object.put("name", contact.getName());
                object.put("status", contact.getStatus());
                object.put("gender", contact.getGender());
                object.put("birthdayStr", contact.getBirthdayString());
                object.put("lastChangeAvatar", contact.getLastChangeAvatar());
                jsonArray.put(object);
            }
            preferences.edit().putString("PREF_SAVE_SEARCH_USER", jsonArray.toString()).apply();
        } catch (Exception e) {
            Logger.d(TAG, "Exception", e);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the clear icon only while there is text; clearing through the icon calls this
        // again and hides it.
        if (s == null || s.length() == 0) {
            deleteSearchIcon.setVisibility(View.GONE);
        } else {
            deleteSearchIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onRetry() {

    }

}
