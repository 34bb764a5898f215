/*
 * Full-screen dialog that lists stranger locations from StrangerFilterHelper and returns the one
 * the user taps. Typing in the action-bar search view runs a background filter over the full list,
 * and each new search cancels the previous one so only the latest result reaches the adapter. The
 * action bar switches between a detail mode and a search mode by toggling two views, and back in
 * search mode returns to detail mode instead of closing. Tapping a row marks only that location as
 * selected, passes it to the listener's onNegative, and dismisses.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.dialog.FilterStrangerLocationAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.StrangerLocation;
import com.tallaren.superapp.fragment.call.KeyBoardDialog;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.StrangerFilterHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class DialogSelectStrangerLocation extends Dialog implements View.OnClickListener {
    private static final String TAG = KeyBoardDialog.class.getSimpleName();
    private BaseSlidingFragmentActivity mParentActivity;
    private ApplicationController mApplication;

    private Resources mRes;
    private View rootView;
    /**
     * Receives the tapped location through onNegative; may be null, in which case the dialog just
     * closes.
     */
    private NegativeListener<StrangerLocation> mListener;
    private RecyclerView mRecyclerView;
    private TextView mTvwEmpty;
    /**
     * Full location list that the adapter starts with and that every search filters; search
     * results hold the same objects, not copies.
     */
    private ArrayList<StrangerLocation> listItem = new ArrayList<>();

    /**
     * Latest search task, kept so the next search or dismiss can cancel it.
     */
    private SearchAsyncTask mSearchAsyncTask;
    private ReengSearchView mAbSearchView;

    private View mViewDetail;
    private View mViewSearch;
    private android.view.View mViewActionBar;
    private ImageView mAbBack;
    private ImageView mAbSearchBack;
    private AppCompatImageView mAbSearchAction;
    private Handler mHandler;
    private FilterStrangerLocationAdapter mAdapter;

    public DialogSelectStrangerLocation(BaseSlidingFragmentActivity activity) {
        super(activity, AppResources.style.DialogFullscreenV5);
        this.mParentActivity = activity;
        // Bound to the main looper so the delayed focus and keyboard work in showOrHideSearchView
        // runs on the UI thread.
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mRes = mParentActivity.getResources();
        this.mApplication = (ApplicationController) mParentActivity.getApplication();
        setCancelable(true);
    }

    public DialogSelectStrangerLocation setNegativeListener(NegativeListener<StrangerLocation> listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.layout.dialog_stranger_select_location);

        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        getWindow().getAttributes().windowAnimations = AppResources.style.DialogV5Animation;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), AppResources.color.white));

        // Order matters: views must be found before listeners are attached, and drawDetail needs
        // the recycler view for setAdapter.
        findComponentsView();
        setItemClickListener();
        drawDetail();
    }


    private void findComponentsView() {
        rootView = findViewById(AppResources.id.dialog_parent_layout);
        mViewActionBar = findViewById(AppResources.id.stranger_select_location_abview);
        mViewDetail = mViewActionBar.findViewById(AppResources.id.ab_detail_ll);
        mViewSearch = mViewActionBar.findViewById(AppResources.id.ab_search_ll);
        mAbBack = mViewActionBar.findViewById(AppResources.id.ab_back_btn);
        mAbSearchBack = mViewActionBar.findViewById(AppResources.id.ab_search_back);
        mAbSearchAction = mViewActionBar.findViewById(AppResources.id.ab_search_btn);
        mAbSearchView = mViewActionBar.findViewById(AppResources.id.ab_search_view);
        mTvwEmpty = (TextView) findViewById(AppResources.id.stranger_select_location_empty);
        EllipsisTextView tvAbTitle = mViewActionBar.findViewById(AppResources.id.ab_title);
        tvAbTitle.setText(mRes.getString(AppResources.string.select_location));
        mAbSearchView.setHint(mRes.getString(AppResources.string.filter_stranger_location));
        mRecyclerView = findViewById(AppResources.id.stranger_select_location_recycler);
        tvAbTitle.setOnClickListener(this);
    }

    private void setItemClickListener() {
        mAbBack.setOnClickListener(this);
        mAbSearchBack.setOnClickListener(this);
        mAbSearchAction.setOnClickListener(this);
        setSearchViewListener();
    }

    private void setSearchViewListener() {
        mAbSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "searchAsyncTask: " + s.toString());
                // Fires on every edit, including the programmatic setText("") calls in
                // showOrHideSearchView, so clearing the field also restarts a search.
                searchAsyncTask(s.toString());
            }
        });
    }

    private void drawDetail() {

        // Replaces the initial empty list, so searches and selection reset see the helper's
        // locations.
        listItem = StrangerFilterHelper.getInstance(mApplication).getListLocations();
        setAdapter();
    }

    private void searchAsyncTask(String text) {
        if (mSearchAsyncTask != null) {
            // A cancelled AsyncTask does not run onPostExecute, so a slower, older search cannot
            // overwrite the results of a newer one.
            mSearchAsyncTask.cancel(true);
        }
        mSearchAsyncTask = new SearchAsyncTask();
        mSearchAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, text);
    }

    private void changeAdapter(ArrayList<StrangerLocation> data) {
        if (mAdapter == null) {
            setAdapter();
        } else {
            mAdapter.setListItems(data);
            mAdapter.notifyDataSetChanged();
        }
        // The empty label shows only in search mode (detail bar GONE) with no matches; for
        // example, a search with no hits shows it, and leaving search clears the text, which
        // re-runs a search with "" that matches every named item and hides the label again.
        if (data.isEmpty() && mViewDetail.getVisibility() == View.GONE) {
            mTvwEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvwEmpty.setVisibility(View.GONE);
        }
    }


    @Override
    public void dismiss() {
        Log.d(TAG, "dismiss");
        // Cancelling here keeps a pending search from updating the adapter and views after the
        // dialog has closed.
        if (mSearchAsyncTask != null) {
            mSearchAsyncTask.cancel(true);
            mSearchAsyncTask = null;
        }
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // A GONE detail bar means search mode is showing, so back leaves search rather than
        // closing the dialog.
        if (mViewDetail.getVisibility() == View.GONE) {
            showOrHideSearchView(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {


        }
    }

    private void returnData(StrangerLocation entry) {
        InputMethodUtils.hideSoftKeyboard(mAbSearchView, mParentActivity);

        // Clears the flag on every location first so that after this call exactly the chosen entry
        // is selected; this works because search results share objects with listItem.
        for (StrangerLocation item : listItem) {
            item.setSelected(false);
        }

        entry.setSelected(true);

        if (mListener != null) {
            mListener.onNegative(entry);
        }
        dismiss();
    }

    private class SearchAsyncTask extends AsyncTask<String, Void, ArrayList<StrangerLocation>> {

        @Override
        protected ArrayList<StrangerLocation> doInBackground(String... strings) {
            // Only the key is lowercased; each name is checked as it is stored with a
            // case-sensitive contains, so "Ha" becomes "ha" and matches a stored "hanoi" but not
            // "Hanoi".
            String key = strings[0].toLowerCase();
            // Reads the dialog's list from the background thread; a null or empty list yields an
            // empty result rather than an error.
            if (listItem == null || listItem.isEmpty()) {
                return new ArrayList<>();
            }
            ArrayList<StrangerLocation> mListResult = new ArrayList<>();
            for (StrangerLocation item : listItem) {

                // Items with an empty name never match, even for an empty key, while any non-empty
                // name matches "" because contains("") is true.
                if (!TextUtils.isEmpty(item.getNameUnicode()) &&
                        item.getNameUnicode().contains(key)) {
                    mListResult.add(item);
                }
            }
            return mListResult;
        }

        @Override
        protected void onPostExecute(ArrayList<StrangerLocation> enterprises) {
            super.onPostExecute(enterprises);
            // Runs on the UI thread, so it may safely update the adapter and the empty label.
            changeAdapter(enterprises);
        }
    }


    private void setAdapter() {

        // The adapter always starts from the full list; later searches swap its items through
        // changeAdapter.
        mAdapter = new FilterStrangerLocationAdapter(mApplication, listItem);
        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {
                Log.d(TAG, "onClick");
                returnData((StrangerLocation) object);
            }

            @Override
            public void onLongClick(View view, int position, Object object) {

            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodUtils.hideSoftKeyboard(mAbSearchView, mParentActivity);
                // Returning false lets the touch continue to the recycler, so scrolling and row
                // clicks still work after the keyboard is hidden.
                return false;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApplication));
        mRecyclerView.setAdapter(mAdapter);
    }


    private void showOrHideSearchView(boolean isVisible) {
        if (isVisible) {
            mViewDetail.setVisibility(View.GONE);
            mViewSearch.setVisibility(View.VISIBLE);

            // Focus is cleared now and requested again 50 ms later, after the search view has
            // become visible, so that focus and showSoftInput apply to a view that is on screen.
            mAbSearchView.clearFocus();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAbSearchView.requestFocus();
                    mAbSearchView.setText("");
                    mAbSearchView.setSelection(0);
                    InputMethodManager imm = (InputMethodManager) mParentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mAbSearchView, InputMethodManager.SHOW_IMPLICIT);
                    // The setText("") above already started a search through the watcher; this
                    // call cancels that one and starts a new search with the same empty key, so
                    // the list shows every named location.
                    searchAsyncTask(mAbSearchView.getText().toString());
                }
            }, 50);
        } else {
            // Clearing the text triggers a search with "", which restores the full named list
            // before detail mode returns.
            mAbSearchView.setText("");
            mViewDetail.setVisibility(View.VISIBLE);
            mViewSearch.setVisibility(View.GONE);
            InputMethodUtils.hideSoftKeyboard(mAbSearchView, mParentActivity);
        }
    }

}
