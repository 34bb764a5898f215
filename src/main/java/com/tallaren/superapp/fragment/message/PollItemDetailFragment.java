/*
 * Shows the members who voted for one option of a poll. onCreateView sets up a toolbar with only a
 * back button, reads the poll and item ids from the saved state or the arguments, and requests
 * that item's details. The response fills the member list, or the empty note is shown if there are
 * no members or the request fails.
 */
package com.tallaren.superapp.fragment.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.PollMessageActivity;
import com.tallaren.superapp.adapter.PollItemDetailAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PollItem;
import com.tallaren.superapp.database.model.PollObject;
import com.tallaren.superapp.fragment.BaseListViewFragment;
import com.tallaren.superapp.helper.httprequest.PollRequestHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class PollItemDetailFragment extends BaseListViewFragment implements View.OnClickListener, BaseListViewFragment.EmptyViewListener, PollRequestHelper.PollRequestListener {
    private static final String TAG = "PollItemDetailFragment";
    // view
    private EllipsisTextView mTvwTitle;
    private View mAbBack;
    private TextView mAbCreate;
    private ListView mListView;
    private PollObject mCurrentPoll;
    private String emptyNote, pollId, pollItemId;
    private PollMessageActivity mParentActivity;
    private ApplicationController mApplication;
    // listData
    private ArrayList<String> listMemberVoted = new ArrayList<>();
    private PollItemDetailAdapter mAdapter;
    private Resources mRes;

    /**
     * The keys match the ones in onSaveInstanceState, so getData can read the ids from either
     * bundle.
     */
    public static PollItemDetailFragment newInstance(String pollId, String pollItemId) {
        PollItemDetailFragment fragment = new PollItemDetailFragment();
        Bundle args = new Bundle();
        args.putString("poll_detail_id", pollId);
        args.putString("poll_detail_item_id", pollItemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Unlike the poll screen, no listener is required from the host; it only has to be a
        // PollMessageActivity.
        mParentActivity = (PollMessageActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.layout.fragment_listview, container, false);
        // drawDetail depends on mApplication and on the list view from findComponentViews, so the
        // order of these calls matters.
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mRes = mParentActivity.getResources();
        setToolBar(inflater);
        findComponentViews(rootView, inflater, container);
        getData(savedInstanceState);
        drawDetail();
        setListener();
        return rootView;
    }

    private void setToolBar(LayoutInflater inflater) {
        View v = inflater.inflate(AppResources.layout.ab_detail, null);
        mParentActivity.setCustomViewToolBar(v);
        mTvwTitle = (EllipsisTextView) mParentActivity.getToolBarView().findViewById(AppResources.id.ab_title);
        View mAbMore = mParentActivity.getToolBarView().findViewById(AppResources.id.ab_more_btn);
        mAbBack = mParentActivity.getToolBarView().findViewById(AppResources.id.ab_back_btn);
        mAbCreate = (TextView) mParentActivity.getToolBarView().findViewById(AppResources.id.ab_agree_text);
        mTvwTitle.setText(AppResources.string.poll_detail);
        // Only the title and the back button stay visible; this screen has no other actions.
        mAbMore.setVisibility(View.GONE);
        mAbCreate.setVisibility(View.GONE);
    }

    private void getData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            pollId = savedInstanceState.getString("poll_detail_id");
            pollItemId = savedInstanceState.getString("poll_detail_item_id");
        } else {
            if (getArguments() != null) {
                pollId = getArguments().getString("poll_detail_id");
                pollItemId = getArguments().getString("poll_detail_item_id");
            }
        }
    }

    private void findComponentViews(View convertView, LayoutInflater inflater, ViewGroup container) {
        mListView = (ListView) convertView.findViewById(AppResources.id.list_view);
        createView(inflater, mListView, this);
        emptyNote = mRes.getString(AppResources.string.list_empty);
    }

    private void setListener() {
        mAbBack.setOnClickListener(this);
    }

    /**
     * The list is emptied and the progress indicator shown before the request, so earlier members
     * do not stay on screen while the response is pending.
     */
    private void drawDetail() {
        showProgressLoading();
        listMemberVoted = new ArrayList<>();
        setAdapter();
        PollRequestHelper.getInstance(mApplication).getPollItemDetail(pollId, pollItemId, this);
    }

    /**
     * onSuccess replaces listMemberVoted with a different list object, so the existing adapter
     * must be given the new reference before it redraws.
     */
    private void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new PollItemDetailAdapter(mApplication, listMemberVoted);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setListData(listMemberVoted);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.ab_back_btn) {
            mParentActivity.onBackPressed();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRetryClick() {

    }

    @Override
    public void onError(int code) {
        // On failure the empty note replaces the progress view, and nothing else changes.
        hideEmptyView();
        showEmptyNote(emptyNote);
    }

    @Override
    public void onSuccess(PollObject poll) {
        hideEmptyView();
        Log.d(TAG, "poll: " + poll.toString());
        this.mCurrentPoll = poll;
        // If the poll has no items, an empty member list is used and the empty note is shown.
        if (poll.getListItems() == null || poll.getListItems().isEmpty()) {
            listMemberVoted = new ArrayList<>();
        } else {
            // Only the first item of the response is read; its voter list is taken to belong to
            // the item that was requested.
            listMemberVoted = poll.getListItems().get(0).getMemberVoted();
        }
        setAdapter();
        // The empty note is shown whenever the chosen item has no voters.
        if (listMemberVoted.isEmpty()) {
            showEmptyNote(emptyNote);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These are the same keys as the arguments, so a recreated fragment asks for the same poll
        // item again.
        outState.putString("poll_detail_id", pollId);
        outState.putString("poll_detail_item_id", pollItemId);
        super.onSaveInstanceState(outState);
    }
}
