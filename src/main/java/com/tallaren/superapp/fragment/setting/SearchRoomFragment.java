/*
 * Lists the rooms cached by the application's officer business and filters them as the user types,
 * inside a SettingActivity. Each edit of the search field cancels any running SearchAsyncTask and
 * starts a new one on the thread pool. Its background step runs officerSearchList, and its result
 * goes to notifiChangeAdapter on the main thread, which creates the adapter on the first result
 * and refreshes it after that. onCreateView finds the views first, then runs an initial empty
 * search that lists every room. Tapping a row follows that room through DeepLinkHelper, and
 * onPause cancels any pending search.
 */
package com.tallaren.superapp.fragment.setting;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.adapter.OfficerListAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class SearchRoomFragment extends BaseRecyclerViewFragment {
    private static final String TAG = "SearchRoomFragment";

    private SettingActivity mParentActivity;
    private OnFragmentInteractionListener mInteractionListener;
    private OnFragmentSearchRoomListener mListener;
    private View rootView;
    private ApplicationController mApplication;
    private Resources mRes;
    private AppCompatEditText mReengSearchView;
    private AppCompatImageView mImgBack;
    private LinearLayoutManager mRecyclerManager;
    private RecyclerView mRecyclerView;
    private OfficerListAdapter mAdapter;
    private ArrayList<OfficerAccount> mRoomSearchable;

    private SearchAsyncTask mSearchAsyncTask;

    /**
     * Linear scan by server id, used to keep duplicates out of a search pass; callers only put
     * accounts with a non-null server id into the list, so the equals call always has a receiver.
     */
    private boolean isContainItem(ArrayList<OfficerAccount> list, OfficerAccount entry) {
        for (OfficerAccount item : list) {
            if (item.getServerId().equals(entry.getServerId())) {
                return true;
            }
        }
        return false;
    }

    public SearchRoomFragment() {
    }

    public static SearchRoomFragment newInstance() {
        SearchRoomFragment fragment = new SearchRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null or empty result shows the empty note. The first call builds the adapter through
     * setAdapter, which also attaches the row listeners once. Later calls only swap the data and
     * redraw.
     */
    private void notifiChangeAdapter(ArrayList<OfficerAccount> adapterData) {
        if (adapterData == null || adapterData.isEmpty()) {
            showEmptyNote();
        } else {
            hideEmptyView();
        }
        if (mAdapter == null) {
            setAdapter(adapterData);
        } else {
            mAdapter.setOfficerList(adapterData);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Returns a new list in every branch, so the adapter never holds the shared room list itself.
     * A blank query returns a copy of all rooms.
     */
    private ArrayList<OfficerAccount> officerSearchList(String textSearch, ArrayList<OfficerAccount> listAdapter) {
        // The query and each name go through the same text helper conversion, so they are compared
        // in one form.
        textSearch = TextHelper.getInstant().convertUnicodeToAscci(textSearch.trim());
        ArrayList<OfficerAccount> result;
        if (textSearch != null && textSearch.length() > 0) {
            // Splitting on whitespace turns "ng an" into ["ng", "an"]. The first pass keeps names
            // containing "ng", and the second keeps only those that also contain "an". The result
            // is an AND over words in any order, each matched as a substring.
            String[] arrayTextSearch = textSearch.split("\\s+");
            if (listAdapter != null) {
                result = new ArrayList<>(listAdapter);
                // every search word must match the name
                for (String entry : arrayTextSearch) {
                    if (entry.trim().length() > 0) {
                        ArrayList<OfficerAccount> tmpList = new ArrayList<>();
                        for (OfficerAccount contact : result) {
                            String searchName = TextHelper.getInstant().convertUnicodeToAscci(contact.getName());
                            // Accounts without a server id or a convertible name are dropped from
                            // every non-blank search.
                            if (contact.getServerId() != null && searchName != null && searchName.contains(entry)
                                    && !isContainItem(tmpList, contact)) {
                                tmpList.add(contact);
                            }
                        }
                        result = tmpList;
                    }
                }
            } else {
                result = new ArrayList<>();
            }
        } else {
            result = new ArrayList<>(listAdapter);
        }
        return result;
    }

    /**
     * Cancelling the previous task means AsyncTask will not call its onPostExecute, so only the
     * newest query's result reaches the adapter. When the room list is null or empty, no task runs
     * and the list view keeps whatever it last showed.
     */
    private void searchAsyncTask(String s) {
        Log.d(TAG, "searchContactAsynctask ");
        if (mSearchAsyncTask != null) {
            mSearchAsyncTask.cancel(true);
            mSearchAsyncTask = null;
        }
        if (mRoomSearchable != null && mRoomSearchable.size() >= 1) {
            mSearchAsyncTask = new SearchAsyncTask();
            mSearchAsyncTask.setListOfficers(mRoomSearchable);
            mSearchAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, s);
        }
    }

    private void setButtonBackSearchListener() {
        // Hides the keyboard before leaving so it does not stay open over the previous screen.
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.hideSoftKeyboard(mReengSearchView, mParentActivity);
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Called once, from the first search result. It wires the layout manager and animator and then
     * the row listeners, which need mAdapter to exist.
     */
    private void setAdapter(ArrayList<OfficerAccount> adapterData) {
        mAdapter = new OfficerListAdapter(mApplication, 1, adapterData);
        mRecyclerManager = new LinearLayoutManager(mParentActivity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mRecyclerManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        setViewListeners();
    }

    private void setReengSearchViewListener() {
        // Every edit, typing or deleting, triggers a fresh search with the full current text.
        mReengSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable et) {
                String s = et.toString();
                searchAsyncTask(s);
            }
        });
        mReengSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodUtils.hideSoftKeyboard(mReengSearchView, mParentActivity);
                }
                // Returning false lets the default Done handling still run after the keyboard is
                // hidden.
                return false;
            }
        });
        mReengSearchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodUtils.showSoftKeyboard(mParentActivity, mReengSearchView);
                // Returning false leaves the touch to the edit text, so cursor placement and focus
                // still work.
                return false;
            }
        });
    }

    private void setViewListeners() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false keeps scrolling and row clicks working while the keyboard
                // closes.
                InputMethodUtils.hideSoftKeyboard(mParentActivity);
                return false;
            }
        });
        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object o) {
                OfficerAccount entry = (OfficerAccount) o;
                // Rows without a server id are ignored, since following a room needs that id.
                if (entry != null && !TextUtils.isEmpty(entry.getServerId())) {
                    DeepLinkHelper.getInstance().handleFollowRoom(mApplication, mParentActivity, entry.getServerId(), entry.getName(), entry.getAvatarUrl());
                }
            }

            @Override
            public void onLongClick(View view, int position, Object o) {
            }
        });
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(null));
    }

    /**
     * Runs before setReengSearchViewListener attaches the text watcher, so clearing the text here
     * does not fire a search. The explicit empty search below loads the full list instead.
     */
    private void showSearch() {
        mReengSearchView.setText("");
        hideEmptyView();
        mReengSearchView.setFocusable(true);
        mReengSearchView.requestFocus();
        InputMethodUtils.showSoftKeyboard(mParentActivity, mReengSearchView);
        searchAsyncTask("");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a SettingActivity. The listener
        // casts below do the same for their interfaces.
        mParentActivity = (SettingActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplication();
        mRes = mParentActivity.getResources();
        // Captured once at attach time. Every later search filters this same list reference.
        mRoomSearchable = mApplication.getOfficerBusiness().getmListRoomTab();
        try {
            mListener = (OnFragmentSearchRoomListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentListRoomListener");
        }
        try {
            mInteractionListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.layout.fragment_search_user_v5, container, false);
        findComponentViews(rootView, container, inflater);
        showSearch();
        setReengSearchViewListener();
        setButtonBackSearchListener();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSearchAsyncTask != null) {
            mSearchAsyncTask.cancel(true);
            mSearchAsyncTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void findComponentViews(View view, ViewGroup container, LayoutInflater inflater) {
        mImgBack = view.findViewById(AppResources.id.icBackToolbar);
        mReengSearchView = view.findViewById(AppResources.id.edtSearch);
        // Reads from the rootView field, which onCreateView assigns before calling this method.
        mRecyclerView = rootView.findViewById(AppResources.id.recycler_view);
        mReengSearchView.setHint(mRes.getString(AppResources.string.hint_search_room));
        createView(inflater, mRecyclerView, null);
    }

    public interface OnFragmentSearchRoomListener {
        void navigateToListRoomFragmnet();
    }

    public interface OnFragmentInteractionListener {
        void navigateToThreadDetail(ThreadMessage threadMessage);
    }

    /**
     * The room list must be set with setListOfficers before execute. doInBackground filters off
     * the main thread, and onPostExecute updates views on it.
     */
    private class SearchAsyncTask extends AsyncTask<String, Void, ArrayList<OfficerAccount>> {
        private ArrayList<OfficerAccount> list;

        public void setListOfficers(ArrayList<OfficerAccount> mListOfficers) {
            this.list = mListOfficers;
        }

        @Override
        protected ArrayList<OfficerAccount> doInBackground(String... params) {
            // Only the first parameter is read, as the query text.
            String txt = params[0];
            return officerSearchList(txt, list);
        }

        @Override
        protected void onPostExecute(ArrayList<OfficerAccount> result) {
            notifiChangeAdapter(result);
            super.onPostExecute(result);
        }
    }
}
