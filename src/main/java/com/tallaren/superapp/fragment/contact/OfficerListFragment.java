/*
 * Shows the list of official accounts in a RecyclerView, with an optional search bar in the host
 * activity's toolbar. When the fragment resumes with app data ready, or when the init-data
 * callback fires, reloadData draws the locally cached list and then requests a fresh list from the
 * server. Typed search text is debounced through a Handler for one second before a server search
 * runs. Tapping an entry with a server id either opens a message thread through the host listener
 * or hands off to the deep-link follow-room flow. The Handler is created in onStart and cleared in
 * onStop and onDetach, so delayed work is only scheduled while the fragment is started.
 */
package com.tallaren.superapp.fragment.contact;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ContactListActivity;
import com.tallaren.superapp.adapter.OfficerListNewAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.OfficerBusiness;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.httprequest.RoomChatRequestHelper;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class OfficerListFragment extends BaseRecyclerViewFragment implements InitDataListener,
        BaseRecyclerViewFragment.EmptyViewListener {

    private static final String TAG = "OfficerListFragment";
    /**
     * Only read in onPause, where it is cancelled if set.
     */
    private SearchAsyncTask mSearchAsyncTask;
    /**
     * Main-thread handler for the debounced search and for posting reloadData; null between onStop
     * and the next onStart.
     */
    private Handler mHandler;
    private View rootView;
    private ApplicationController mApplication;
    /**
     * Set from the fromUser flag of showOrHideSearchView; when false, typed text does not schedule
     * a search.
     */
    private boolean runSearch = true;
    private RecyclerView mRecyclerView;
    private OfficerListNewAdapter mAdapter;
    private View abView;
    private ImageView mImgBack, mImgSearch, mImgSearchBack, mImgMore;//  icon Tai khoan don vi tren abar
    private ContactListActivity mParentActivity;
    private OnFragmentInteractionListener mListener;
    private EllipsisTextView mTvTitle;
    private Resources mRes;
    private OfficerBusiness mOfficerBusiness;

    private View mViewAbDetail;
    private View mViewAbSearch;
    private ReengSearchView mReengSearchView;

    /**
     * List currently shown; replaced by cached data, by server responses and by search results.
     */
    private ArrayList<OfficerAccount> mListOfficers;
    /**
     * Empty-state message, switched between the list-empty and not-found strings by
     * showOrHideSearchView.
     */
    private String contentEmpty;
    private int typeListThread;

    public OfficerListFragment() {
    }

    /**
     * Stores the list type under "display_type_list", the same key onCreateView and
     * onSaveInstanceState use.
     */
    public static OfficerListFragment newInstance(int typeListThread) {
        OfficerListFragment fragment = new OfficerListFragment();
        Bundle args = new Bundle();
        args.putInt("display_type_list", typeListThread);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be a ContactListActivity for this cast to succeed, and it must also
        // implement OnFragmentInteractionListener, or the next cast throws.
        mParentActivity = (ContactListActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplication();
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
        mRes = mParentActivity.getResources();
        mOfficerBusiness = mApplication.getOfficerBusiness();
        mHandler = new Handler();
        super.onAttach(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Any open overflow popup is torn down here, and again in onStop.
        PopupHelper.getInstance().destroyOverFlowMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //  set layout
        rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        // Fragment arguments take precedence over saved state; either way the type defaults to 1
        // when the key is absent.
        if (getArguments() != null)
            typeListThread = getArguments().getInt("display_type_list", 1);
        else if (savedInstanceState != null) {
            typeListThread = savedInstanceState.getInt("display_type_list", 1);
        }
        //  set component-variable
        findComponentViews(rootView, container, inflater);
        //  set listener
        setViewListeners();

        // tieu de tren appbar
        mTvTitle.setText(mRes.getString(R.string.menu_officials));

        return rootView;
    }

    //  find view
    private void findComponentViews(View rootView, ViewGroup container, LayoutInflater inflater) {
        // Installs the ab_contacts layout as the toolbar's custom view; every toolbar lookup below
        // reads from that view, so it must come first.
        mParentActivity.setCustomViewToolBar(inflater.inflate(R.layout.ab_contacts, null));

        abView = mParentActivity.getToolBarView();
        mImgBack = abView.findViewById(R.id.ab_back_btn);
        mImgMore = abView.findViewById(R.id.ab_more_btn);
        mImgSearch = abView.findViewById(R.id.ab_search_btn);
        mImgSearch.setVisibility(View.GONE);
        mTvTitle = abView.findViewById(R.id.ab_title);
        mImgSearchBack = abView.findViewById(R.id.ab_search_back);
        mViewAbDetail = abView.findViewById(R.id.ab_detail_ll);
        mViewAbSearch = abView.findViewById(R.id.ab_search_ll);
        mReengSearchView = abView.findViewById(R.id.ab_search_view);

        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        // Passes this fragment as the empty-view listener, so retry clicks reach onRetryClick.
        createView(inflater, mRecyclerView, this);
        contentEmpty = mRes.getString(R.string.list_empty);

        mImgMore.setVisibility(View.GONE);
        InputMethodUtils.hideKeyboardWhenTouch(rootView, mParentActivity);

        // Runs before setViewListeners, so clearing the search text here does not trigger the
        // TextWatcher; it starts with the search bar hidden, runSearch true and the list-empty
        // message.
        showOrHideSearchView(false, true);
    }

    // load lại data
    private void reloadData() {
        // Shows the locally cached list at once, then refreshes it from the server below; a null
        // cache becomes an empty list.
        mListOfficers = mOfficerBusiness.getOfficerAccountSv();
        if (mListOfficers == null) {
            mListOfficers = new ArrayList<>();
        }

        if (!mListOfficers.isEmpty()) {
            hideEmptyView();
        }

        String searchTerm = mReengSearchView.getText().toString();

        // With the search bar open and a non-blank term, only a debounced server search is
        // scheduled instead of redrawing the full list.
        if ((mViewAbSearch.getVisibility() == View.VISIBLE)
                && (searchTerm != null) && (searchTerm.trim().length() > 0)) {
            searchAsyncTask(searchTerm.trim());
        } else {
            drawListView(mListOfficers);
        }

        // Server refresh callback: a response replaces the list and redraws it, while an error
        // shows a toast only when there is nothing to show.
        OfficerBusiness.RequestOfficerResponseListener mRequestOfficerListener = new OfficerBusiness.RequestOfficerResponseListener() {
            @Override
            public void onError(int errorCode, String msg) {
                hideEmptyView();
                if (mListOfficers == null || mListOfficers.isEmpty()) {
                    mParentActivity.showToast(mRes.getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onResponse(ArrayList<OfficerAccount> list) {
                mListOfficers = list;
                drawListView(mListOfficers);
                if ((mListOfficers != null) && !mListOfficers.isEmpty()) {
                    hideEmptyView();
                } else {
                    showEmptyNote(contentEmpty);
                }
            }
        };
        // request lấy dánh sach đơn vị
        RoomChatRequestHelper.getInstance(mApplication).getOfficerAccountFromSv(mRequestOfficerListener);
    }

    @Override
    public void onRetryClick() {
    }

    /**
     * Wires the search field: text changes drive the debounced search, the Done action hides the
     * keyboard, and a touch shows it.
     */
    private void setReengSearchViewListener() {
        mReengSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchQuery = s.toString();
                // A non-empty query shows the progress indicator and restarts the one-second
                // debounce; an empty query restores the cached full list and drops any pending
                // search.
                if (!TextUtils.isEmpty(searchQuery)) {
                    if (runSearch) {
                        showProgressLoading();
                        searchAsyncTask(searchQuery);
                    }
                } else {
                    // When the cache is null or empty, the current list stays and a pending search
                    // is left queued; the runnable then exits on the empty text.
                    if ((mOfficerBusiness.getOfficerAccountSv() != null) && (!mOfficerBusiness.getOfficerAccountSv().isEmpty())) {
                        mListOfficers = mOfficerBusiness.getOfficerAccountSv();
                        notifiChangeAdapter(mListOfficers);
                        mHandler.removeCallbacks(search);
                    }
                }
            }
        });
        mReengSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodUtils.hideSoftKeyboard(mReengSearchView, mParentActivity);
                    // Both branches return false, so the field's default editor handling still
                    // runs.
                    return false;
                }
                return false;
            }
        });
        mReengSearchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodUtils.showSoftKeyboard(mParentActivity, mReengSearchView);
                // Returning false lets the touch reach the field, so normal focus and cursor
                // placement still happen.
                return false;
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void searchAsyncTask(String query) {
        Log.d(TAG, "searchContactAsynctask ");
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Cancels the earlier pending search before re-posting, so only the last change within a
        // second runs. Typing "abc" quickly sends one request for "abc" about one second after the
        // final keystroke.
        mHandler.removeCallbacks(search);
        mHandler.postDelayed(search, 1000);
    }

    /**
     * Debounced server search; it exits if the search field is hidden or empty at run time, so
     * closing or clearing the bar cancels a request that was already queued.
     */
    Runnable search = new Runnable() {

        @Override
        public void run() {
            if (mReengSearchView.getVisibility() != View.VISIBLE) {
                return;
            }
            String searchQuery = mReengSearchView.getText().toString();
            if (TextUtils.isEmpty(searchQuery)) {
                return;
            }
            //  request
            OfficerBusiness.RequestOfficerResponseListener mRequestOfficerListener = new OfficerBusiness.RequestOfficerResponseListener() {
                @Override
                public void onResponse(ArrayList<OfficerAccount> list) {
                    Log.i(TAG, "size: " + list.size());
                    mListOfficers = list;
                    // Creates the adapter on the first result and otherwise swaps the data into
                    // the existing one.
                    if (mAdapter == null) {
                        setAdapter(mListOfficers);
                    } else {
                        notifiChangeAdapter(mListOfficers);
                    }

                    if (mListOfficers != null && !mListOfficers.isEmpty()) {
                        hideEmptyView();
                    } else {
                        showEmptyNote(contentEmpty);
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    hideEmptyView();
                    // As in reloadData, the error toast is shown only when no list is displayed.
                    if (mListOfficers == null || mListOfficers.isEmpty()) {
                        mParentActivity.showToast(mRes.getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG);
                    }
                }
            };
            RoomChatRequestHelper.getInstance(mApplication).searchOfficerAccountFromSv(searchQuery, mRequestOfficerListener);
        }
    };

    // lọc ra đơn vị đang tìm kiem
    private ArrayList<OfficerAccount> officerSearchList(String searchQuery, ArrayList<OfficerAccount> allItems) {
        // Filters locally by words: the query and each name are converted to ASCII, the query is
        // split on whitespace, and each word narrows the list further. For "ban tin", an entry
        // passes only if its converted name contains both "ban" and "tin". Entries with a null
        // server id are always dropped.
        ArrayList<OfficerAccount> searchedList;
        //Tao danh sach tat ca cac tu can search
        final String preparedSearchQuery = TextHelper.getInstant()
                .convertUnicodeToAscci(searchQuery
                        .trim());
        if (preparedSearchQuery != null
                && preparedSearchQuery.length() > 0) {
            // Splitting on "\s+" after trimming gives non-empty words, so the per-word length
            // check only guards against unusual converter output.
            String[] searchQueryArray = preparedSearchQuery
                    .split("\\s+");
            //Tao danh sach tat ca cac rom can search
            if (allItems != null) {
                searchedList = new ArrayList<>(allItems);
                for (String s : searchQueryArray) {
                    if (s.trim().length() > 0) {
                        ArrayList<OfficerAccount> filteredList = new ArrayList<>();
                        for (OfficerAccount contact : searchedList) {
                            String mRoomWithUnicode = TextHelper.getInstant().convertUnicodeToAscci(contact.getName());
                            if (contact.getServerId() != null && mRoomWithUnicode != null && mRoomWithUnicode.contains(s)) {
                                filteredList.add(contact);
                            }
                        }
                        searchedList = filteredList;
                    }
                }

            } else {
                searchedList = new ArrayList<>();
            }
        } else {
            // A query that is empty after conversion returns the given list object itself rather
            // than a copy; a null input list always yields a new empty list.
            if (allItems != null)
                searchedList = allItems;
            else
                searchedList = new ArrayList<>();
        }
        return searchedList;
    }

    private void setViewListeners() {
        setAbBackListener();
        setButtonSearchListener();
        setButtonBackSearchListener();
        setReengSearchViewListener();
    }

    private void setAbBackListener() {
        // Forwards to the activity's back handling, so this closes the screen rather than only the
        // search bar.
        mImgBack.setOnClickListener(v -> mParentActivity.onBackPressed());
    }

    private void setButtonSearchListener() {
        mImgSearch.setOnClickListener(v -> {
            // mImgSearch is set to GONE in findComponentViews, so this handler only runs if that
            // button is made visible again.
            showOrHideSearchView(true, true);
            mReengSearchView.requestFocus();
            mReengSearchView.setSelection(0);
            InputMethodUtils.showSoftKeyboard(mParentActivity, mReengSearchView);
        });
    }

    private void setButtonBackSearchListener() {
        // Hides the keyboard, clears the query and switches the toolbar back to the title bar.
        mImgSearchBack.setOnClickListener(v -> {
            InputMethodUtils.hideSoftKeyboard(mReengSearchView, mParentActivity);
            showOrHideSearchView(false, true);
        });
    }
    // xử lý show/ hide thanh search cac phong
    private void showOrHideSearchView(boolean run, boolean fromUser) {
        // Clearing the text fires the TextWatcher once listeners are attached, and its empty-text
        // branch restores the cached full list. runSearch is assigned first, and it stays in force
        // for later typing.
        runSearch = fromUser;
        mReengSearchView.setText("");
        if (run) {
            mViewAbSearch.setVisibility(View.VISIBLE);
            mViewAbDetail.setVisibility(View.GONE);
            contentEmpty = mRes.getString(R.string.not_find);
        } else {
            mViewAbSearch.setVisibility(View.GONE);
            mViewAbDetail.setVisibility(View.VISIBLE);
            contentEmpty = mRes.getString(R.string.list_empty);
        }
    }

    /**
     * Same routing rule as reloadData: an open search bar with a non-blank query schedules a
     * server search, and otherwise the list goes straight to the adapter.
     */
    private void drawListView(ArrayList<OfficerAccount> list) {
        String searchQuery = mReengSearchView.getText().toString();
        if ((mViewAbSearch.getVisibility() == View.VISIBLE)
                && (searchQuery != null) && (searchQuery.trim().length() > 0)) {
            searchAsyncTask(searchQuery.trim());
        } else {
            if (mAdapter == null) {
                setAdapter(list);
            } else {
                notifiChangeAdapter(list);
            }
        }
    }

    private void notifiChangeAdapter(ArrayList<OfficerAccount> list) {
        // An empty list shows the empty message unless the progress indicator is still up, so a
        // pending load is not reported as empty.
        if (list == null || list.isEmpty()) {
            if (!isShowProgressLoading()) {
                showEmptyNote(contentEmpty);
            }
        } else {
            hideEmptyView();
        }

        // Creates the adapter lazily; later calls replace its data and trigger a full rebind.
        if (mAdapter == null) {
            setAdapter(list);
        } else {
            mAdapter.setOfficerList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    //  Adapter listview
    private void setAdapter(ArrayList<OfficerAccount> list) {
        // Called only while mAdapter is null, so the layout manager, animator and listeners are
        // set up once per adapter.
        mAdapter = new OfficerListNewAdapter(mApplication, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mParentActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        //  set view change animator
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);
        //  set adapterAdd list item listener
        mRecyclerView.setAdapter(mAdapter);
        setItemListViewListener();
    }

    //  khi chuyển sang đơn vị khác
    private void setItemListViewListener() {
        // Any touch on the list hides the keyboard; returning false keeps scrolling and item
        // clicks working.
        mRecyclerView.setOnTouchListener((v, event) -> {
            InputMethodUtils.hideSoftKeyboard(mParentActivity);
            return false;
        });

        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object item) {
                OfficerAccount entry = (OfficerAccount) item;
                // Entries without a server id are ignored. The search bar is closed with fromUser
                // false, so later typing does not search until it is reopened with true.
                if (entry != null && !TextUtils.isEmpty(entry.getServerId())) {
                    showOrHideSearchView(false, false);
                    // Type 0 opens or creates a message thread and passes it to the host. Type 1
                    // goes to the follow-room deep-link handler. Any other type does nothing.
                    if (entry.getType() == 0) {
                        // vao theo don vi ca nhan
                        ThreadMessage threadMsg = mApplication.getMessageBusiness().findExistingOrCreateOfficerThread(entry.getServerId(), entry.getName(), entry.getAvatarUrl(), 0);
                        if (threadMsg != null) {
                            mListener.navigateToThreadDetail(threadMsg);
                        }
                    } else if (entry.getType() == 1) {
                        DeepLinkHelper.getInstance().handleFollowRoom(mApplication, mParentActivity,
                                entry.getServerId(), entry.getName(), entry.getAvatarUrl());
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position, Object item) {
            }
        });
        // Adds the application's scroll listener; null is passed as its argument.
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
    }

    @Override
    public void onResume() {
        Log.d(TAG, "OnResume");
        // If app data is not ready yet, only the progress indicator shows; the init-data listener
        // registered in onStart later calls onDataReady, which reloads.
        if (mApplication.isDataReady()) {
            reloadData();
        } else {
            showProgressLoading();
        }
        super.onResume();
    }

    @Override
    public void onDataReady() {
        Log.d(TAG, "load data complate");
        // A null handler means the fragment is stopped or detached, so the late data callback is
        // dropped.
        if (mHandler == null) {
            return;
        }
        // Posts instead of calling directly so reloadData runs on the thread that created the
        // handler in onStart, the main thread.
        mHandler.post(this::reloadData);
    }

    @Override
    public void onPause() {
        Log.d(TAG, "OnPause");
        // Unregisters the init-data callback added in onStart.
        ListenerHelper.getInstance().removeInitDataListener(this);
        if (mSearchAsyncTask != null) {
            mSearchAsyncTask.cancel(true);
            mSearchAsyncTask = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host references taken in onAttach; after this no callback can navigate.
        mListener = null;
        mHandler = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the list type so onCreateView can restore it when arguments are missing.
        outState.putInt("display_type_list", typeListThread);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        ListenerHelper.getInstance().addInitDataListener(this);
        // A fresh handler for each start; searchAsyncTask also recreates one if it is null.
        mHandler = new Handler();
        super.onStart();
    }

    @Override
    public void onStop() {
        // Clearing the handler makes onDataReady ignore callbacks while stopped; posts already
        // queued on the old handler are not removed by this.
        mHandler = null;
        PopupHelper.getInstance().destroyOverFlowMenu();
        super.onStop();
    }

    /**
     * Runs the local word filter on a background thread over the list given to setListOfficers,
     * and then delivers the result to the adapter on the main thread.
     */
    private class SearchAsyncTask extends AsyncTask<String, Void, ArrayList<OfficerAccount>> {

        private ArrayList<OfficerAccount> list;

        public void setListOfficers(ArrayList<OfficerAccount> list) {
            this.list = list;
        }

        @Override
        protected ArrayList<OfficerAccount> doInBackground(String... params) {
            String searchQuery = params[0];
            // The list must be set before execute; if it is not, the result is an empty list.
            return officerSearchList(searchQuery, list);
        }

        @Override
        protected void onPostExecute(ArrayList<OfficerAccount> results) {
            notifiChangeAdapter(results);
            super.onPostExecute(results);
        }
    }

    /**
     * Implemented by the host activity to open the chosen officer's message thread.
     */
    public interface OnFragmentInteractionListener { //  fragment listener
        void navigateToThreadDetail(ThreadMessage threadMsg);
    }
}
