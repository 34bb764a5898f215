/*
 * Lets the user search other users by typed text, show the results as a paged list, and keep up to
 * three recently opened users across sessions. When the view is created, the recent list is read
 * from shared preferences as a JSON array and shown under a header label. The keyboard search
 * action resets to page 1 and sends a request, and scrolling near the end asks for the next page.
 * Tapping a row opens that user's profile through the host activity and moves the user to the
 * front of the recent list, which is written back to preferences when the fragment stops. The
 * recycler adapter is built once, and later calls only swap its list, so the header label and
 * footer spinner stay attached.
 */
package com.tallaren.superapp.fragment.musickeeng;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.SearchSongActivity;
import com.tallaren.superapp.adapter.SearchUserAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as a TextWatcher only to show or hide the clear icon; typing alone never starts a search.
 */
public class SearchUserFragment extends BaseRecyclerViewFragment implements BaseRecyclerViewFragment.EmptyViewListener, TextWatcher {
    private final String TAG = SearchUserFragment.class.getSimpleName();
    private View rootView;
    private LinearLayoutManager mRecyclerManager;
    /**
     * Search results gathered across pages; getData creates it, so it is null until onCreateView
     * runs.
     */
    private ArrayList<PhoneNumber> mListUser;
    /**
     * Recent users, newest first. It is also the list shown before any search, and it is the list
     * that savePhoneNumber persists.
     */
    private ArrayList<PhoneNumber> mListUserSave = new ArrayList<>();
    private ApplicationController mApplication;
    private RecyclerView mRecyclerView;
    private LinearLayout mLoadMoreFooterView;
    private View mFooterView;
    private View mHeaderView;
    private SearchUserAdapter mAdapter;
    private SearchSongActivity mParentActivity;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterAdapter;
    private Resources mRes;
    private String msgError;
    private String textSearch;
    /**
     * isLoading blocks overlapping page requests, page is the last page requested, and listEnd is
     * set once a page comes back empty.
     */
    private boolean isLoading = false;
    private int page = 1;
    private boolean listEnd = false;
    private SharedPreferences mPref;
    private AppCompatEditText mSearchView;
    private AppCompatImageView mImgBack, icDeleteSearch;
    private TextView mTvwSearchResult;

    /**
     * Moves the number to the front, matching entries by jid number. Example: with [A,B,C], adding
     * D drops C and gives [D,A,B]; adding B to that removes B at index 2, leaves two entries, and
     * gives [B,D,A].
     */
    private void addPhoneNumber(PhoneNumber number) {

        if (!mListUserSave.isEmpty()) {
            int add = -1;
            for (int i = 0; i < mListUserSave.size(); i++) {
                if (mListUserSave.get(i).getJidNumber().equals(number.getJidNumber())) {
                    add = i;
                    break;
                }
            }

            if (add != -1) {
                mListUserSave.remove(add);
            }

            // keep at most three recent entries
            if (mListUserSave.size() == 3) {
                // The oldest entry sits at index 2, so removing it before the insert keeps the
                // size at three.
                mListUserSave.remove(2);
            }
            Log.i(TAG, "add phone:" + number);
            mListUserSave.add(0, number);
        } else {
            // An empty list needs no duplicate check or trimming.
            mListUserSave.add(number);
        }


    }

    /**
     * Must run after rootView is inflated and after onAttach has set mRes. Header and footer are
     * inflated without attaching, because setAdapter adds them to the header/footer adapter later.
     */
    private void findComponentViews(LayoutInflater inflater, ViewGroup container) {
        mSearchView = rootView.findViewById(AppResources.id.edtSearch);
        mSearchView.setHint(AppResources.string.hint_type_name);
        mImgBack = rootView.findViewById(AppResources.id.icBackToolbar);
        mRecyclerView = rootView.findViewById(AppResources.id.recycler_view);
        createView(inflater, mRecyclerView, this);
        mFooterView = inflater.inflate(AppResources.layout.item_onmedia_loading_footer, container, false);

        mHeaderView = inflater.inflate(AppResources.layout.view_header_search, container, false);
        mLoadMoreFooterView = mFooterView.findViewById(AppResources.id.layout_loadmore);
        // The footer spinner stays hidden until onLoadMore shows it.
        mLoadMoreFooterView.setVisibility(View.GONE);
        msgError = mRes.getString(AppResources.string.list_empty);
        // Gives the keyboard a search key, whose action setSearchViewListener handles.
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mPrbLoading.setVisibility(View.GONE);
        mTvwSearchResult = mHeaderView.findViewById(AppResources.id.tvw_search_user);
        icDeleteSearch = rootView.findViewById(AppResources.id.icDeleteSearch);
    }

    /**
     * Rebuilds the recent list from the stored JSON array. Each object becomes a PhoneNumber with
     * addRoster set to 1. Then the header label is set and the adapter is created with the recent
     * list.
     */
    private void getData() {

        mListUser = new ArrayList<>();
        String savedata = mPref.getString("PREF_SAVE_SEARCH_USER", "");
        Log.i(TAG, "savedata: " + savedata);
        // An empty string, which is also the default when nothing is stored, skips parsing.
        if (!TextUtils.isEmpty(savedata)) {
            try {
                JSONArray jsonArray = new JSONArray(savedata);
                if (jsonArray.length() > 0) {
                    int size = jsonArray.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        PhoneNumber number = new PhoneNumber();
                        number.setJsonObjectSearchUser(jsonObj, 0L);
                        number.setAddRoster(1);
                        mListUserSave.add(number);
                    }
                }
            } catch (Exception e) {
                // A parse failure is only logged, and any entries added before the failing one
                // stay in the list.
                Log.e(TAG, "Exception", e);
            }
        }
        if (mListUserSave.isEmpty()) {
            mTvwSearchResult.setVisibility(View.GONE);
        } else {
            mTvwSearchResult.setVisibility(View.VISIBLE);
            mTvwSearchResult.setText(mRes.getString(AppResources.string.search_user_recent));
        }
        setAdapter(mListUserSave);
    }

    /**
     * The page parameter shadows the field; the callback checks it to tell a new search from an
     * appended page. The request sends textSearch, which was captured when the search key was
     * pressed, not the live box text.
     */
    private void handleSearch(int page) {
        // Cleared on every request so a new search can page again after an earlier one reached its
        // end.
        listEnd = false;
        ContactRequestHelper.getInstance(mApplication).searchUserLordeNix(textSearch, page, new ContactRequestHelper.onResponseContact() {
            @Override
            public void onError(int error) {
                Log.e(TAG, "error");
                isLoading = false;
                mPrbLoading.setVisibility(View.GONE);
                mLoadMoreFooterView.setVisibility(View.GONE);
                // Clears the loading flags so scrolling can retry, then shows a generic error
                // toast.
                mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
            }

            @Override
            public void onResponse(ArrayList<PhoneNumber> list) {
                isLoading = false;
                mPrbLoading.setVisibility(View.GONE);
                mLoadMoreFooterView.setVisibility(View.GONE);
                if (!list.isEmpty()) {
                    // The first page replaces the old results, and the header names the text
                    // currently in the box.
                    if (page == 1) {
                        mListUser.clear();
                        mTvwSearchResult.setVisibility(View.VISIBLE);
                        String content = String.format(mRes.getString(AppResources.string.search_user_with_name), mSearchView.getText().toString().trim());
                        mTvwSearchResult.setText(content);
                    }

                    mListUser.addAll(list);
                    setAdapter(mListUser);
                } else {
                    // An empty first page shows the not-found label and an empty list. An empty
                    // later page only marks the end.
                    if (page == 1) {
                        mTvwSearchResult.setVisibility(View.VISIBLE);
                        mTvwSearchResult.setText(mRes.getString(AppResources.string.search_not_found));
                        mListUser.clear();
                        setAdapter(mListUser);
                    }
                    listEnd = true;

                }
            }
        });
    }

    public SearchUserFragment() {
    }

    public static SearchUserFragment newInstance() {
        return new SearchUserFragment();
    }

    /**
     * With a null or empty list, it shows the not-found note and passes an empty list on.
     * Otherwise it hides the empty view and restores the default message.
     */
    private void notifyChangeAdapter(ArrayList<PhoneNumber> list) {
        if (list == null || list.isEmpty()) {
            msgError = mRes.getString(AppResources.string.not_find);
            showEmptyNote(msgError);
            list = new ArrayList<>();
        } else {
            msgError = mRes.getString(AppResources.string.list_empty);
            hideEmptyView();
        }
        setAdapter(list);
    }

    /**
     * Does nothing without results. The flag is set before the request so the scroll listener
     * cannot fire again meanwhile. The page is pre-incremented, so after page 1 it requests page
     * 2.
     */
    private void onLoadMore() {
        if (mListUser == null || mListUser.isEmpty()) {
            return;
        }
        isLoading = true;
        mLoadMoreFooterView.setVisibility(View.VISIBLE);
        handleSearch(++page);
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null or empty text hides the clear icon.
        if (s == null || s.length() == 0) {
            icDeleteSearch.setVisibility(View.GONE);
        } else {
            icDeleteSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the recent list, in its current order, as a JSON array under the same preference key
     * that getData reads. Any exception is logged and nothing is stored.
     */
    private void savePhoneNumber() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (PhoneNumber number : mListUserSave) {
                String jid = number.getJidNumber();
                String name = number.getName();

                JSONObject jsonObj = new JSONObject();
                jsonObj.put("msisdn", jid);
                jsonObj.put("name", name);
                jsonObj.put("status", number.getStatus());
                jsonObj.put("gender", number.getGender());
                jsonObj.put("birthdayStr", number.getBirthdayString());
                jsonObj.put("lastChangeAvatar", number.getLastChangeAvatar());


                jsonArray.put(jsonObj);
            }
            // apply writes the preference asynchronously.
            mPref.edit().putString("PREF_SAVE_SEARCH_USER", jsonArray.toString()).apply();
        } catch (Exception e) {

            Log.i(TAG, "Exception", e);

        }
    }

    /**
     * The first call creates the layout manager and the adapter, wraps the adapter with header and
     * footer, and registers the listeners. Later calls only replace the list and refresh it. Null
     * becomes an empty list.
     */
    private void setAdapter(ArrayList<PhoneNumber> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new SearchUserAdapter(mApplication, list);
            mRecyclerManager = new LinearLayoutManager(mParentActivity, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(mRecyclerManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mHeaderAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
            mRecyclerView.setAdapter(mHeaderAndFooterAdapter);
            mHeaderAndFooterAdapter.addFooterView(mFooterView);
            mHeaderAndFooterAdapter.addHeaderView(mHeaderView);
            // The click listener needs mAdapter, and this branch runs only once, so listeners are
            // never registered twice.
            setRecyclerListener();
        } else {
            mAdapter.setListUser(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setRecyclerListener() {


        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard on any touch of the list. Returning false lets the touch
                // still scroll or click.
                InputMethodUtils.hideSoftKeyboard(mParentActivity);
                return false;
            }
        });

        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {
                PhoneNumber number = (PhoneNumber) object;
                if (number == null) {
                    return;
                }
                // The clicked item is recorded in the recent list only after navigation is
                // requested.
                mParentActivity.navigateToProfile(number);
                addPhoneNumber(number);
            }

            @Override
            public void onLongClick(View view, int position, Object object) {

            }
        });
        // The scroll listener is wrapped by the application's pause-on-scroll listener before
        // being added.
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (mListUser == null || mListUser.isEmpty()) {
                    return;
                }

                // An empty box means the recent list is in view, or the text was cleared, so no
                // further pages are requested.
                if (TextUtils.isEmpty(mSearchView.getText().toString())) {
                    return;
                }

                if (mRecyclerManager == null) {
                    return;
                }

                int totalItem = mRecyclerManager.getItemCount();
                int lastVisibleItem = mRecyclerManager.findLastVisibleItemPosition();
                // Loads when the last visible position is exactly three below the item count.
                // Example: with 22 items, the load starts when position 19 becomes the last
                // visible one.
                boolean needToLoad = lastVisibleItem == totalItem - 3;
                if (needToLoad && !isLoading && !listEnd) {
                    Log.i(TAG, "needToLoad");
                    onLoadMore();
                }

            }
        }));
    }

    private void setSearchViewListener() {
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Starts a fresh search from page 1 with the trimmed box text. Returning false
                // leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    textSearch = mSearchView.getText().toString().trim();
                    handleSearch(page);
                    // The spinner is hidden again by either callback of handleSearch.
                    mPrbLoading.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        mSearchView.addTextChangedListener(this);
    }

    private void setViewListeners() {
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mParentActivity.onBackPressed();
            }
        });
        setSearchViewListener();
        icDeleteSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text triggers onTextChanged, which hides this icon. The list on
                // screen is not changed.
                mSearchView.setText("");
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a SearchSongActivity, or this cast throws.
        mParentActivity = (SearchSongActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplication();
        mRes = mApplication.getResources();
        // Opens the private preferences file that holds the recent-user list.
        mPref = mParentActivity.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(AppResources.layout.fragment_search_user_v5, container, false);
        // Order matters: views must be found before getData touches the header label and recycler,
        // and before listeners are attached.
        findComponentViews(inflater, container);
        getData();
        setViewListeners();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Persists the recent list each time the fragment stops, so taps made since the last stop
        // survive.
        savePhoneNumber();
    }

}
