/*
 * Shows, in a list inside PollMessageActivity, the voters of one poll item that the server
 * returns. onAttach stores the host activity, and onCreateView depends on it to get the
 * application, resources and toolbar. onCreateView then sets up the toolbar and the list's empty
 * view, restores the two ids and starts the request. onPollLoaded receives the result through the
 * PollSender callback and fills the adapter with the voters of the first option. The ids come from
 * saved state if present, otherwise from the arguments set by newInstance, and onSaveInstanceState
 * writes them back under the same keys.
 */
package com.lordenix.kakoak.fragment.message;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lordenix.kakoak.activity.PollMessageActivity;
import com.lordenix.kakoak.adapter.PollItemDetailAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.Poll;
import com.lordenix.kakoak.fragment.BaseListViewFragment;
import com.lordenix.kakoak.helper.CallHelper.PollSender;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * One object serves as the back-button click listener, the empty view's retry listener and the
 * PollSender result callback.
 */
public class PollItemDetailFragment extends BaseListViewFragment implements View.OnClickListener, BaseListViewFragment.ListRetryListener, PollSender.PollCallback {
    private static final String TAG = "PollItemDetailFragment";

    private Resources resources;
    private PollMessageActivity pollActivity;
    private ApplicationController appController;

    // Toolbar
    private EllipsisTextView titleView;
    private View backButton;
    private TextView agreeText;

    // ListView and Adapter
    private PollItemDetailAdapter adapter;
    private ListView listView;
    /**
     * List handed to the adapter; loads replace it with a new list rather than changing it, so
     * refreshAdapter must be called after each replacement.
     */
    private ArrayList<String> options = new ArrayList<>();

    // Empty View
    private String emptyText5;

    // Argument
    private Poll poll;
    private String pollDetailId;
    private String pollDetailItemId;

    /**
     * Stores both ids under the same keys that onSaveInstanceState and restoreArguments use, so
     * either source is read the same way.
     */
    public static PollItemDetailFragment newInstance(String pollDetailId, String pollDetailItemId) {
        PollItemDetailFragment fragment = new PollItemDetailFragment();
        Bundle args = new Bundle();
        args.putString("poll_detail_id", pollDetailId);
        args.putString("poll_detail_item_id", pollDetailItemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_listview, container, false);
        // pollActivity is set in onAttach, which runs before onCreateView.
        appController = (ApplicationController) pollActivity.getApplicationContext();
        resources = pollActivity.getResources();
        initToolbar(inflater);
        initListView(v, inflater, container);
        // The ids must be restored before loadPollDetail sends the request, and initListView must
        // run first because loading uses listView and the empty text.
        restoreArguments(savedInstanceState);
        loadPollDetail();
        bindListeners();
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a PollMessageActivity makes this cast throw ClassCastException.
        pollActivity = (PollMessageActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the ids lets a recreated fragment request the same poll item again.
        outState.putString("poll_detail_id", pollDetailId);
        outState.putString("poll_detail_item_id", pollDetailItemId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        Logger.debug(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back button is the only view given this listener, in bindListeners.
        if (id == R.id.ab_back_btn) {
            pollActivity.onBackPressed();
        }
    }

    @Override
    public void onRetry(int type) {
        // Hides the empty view and shows the list-empty text again; no new request is sent and the
        // type argument is not read.
        hideEmptyView();
        showEmptyMessage(emptyText5);
    }

    @Override
    public void onPollLoaded(Poll poll) {
        hideEmptyView();
        Logger.info(TAG, "poll: " + poll.toString());
        this.poll = poll;
        // A poll with null or no options gives an empty list and so the empty message; otherwise
        // only the voters of options.get(0) are shown, and any other options are ignored.
        if(poll.getOptions() == null || poll.getOptions().isEmpty())
            options = new ArrayList<>();
        else
            options = poll.getOptions().get(0).getVoters();
        refreshAdapter();
        // Checked after refreshAdapter so the list is already cleared when the empty message
        // appears.
        if(options.isEmpty())
            showEmptyMessage(emptyText5);
    }

    private void initToolbar(LayoutInflater inflater) {
        // Replaces the activity toolbar's custom view; the lookups below search that toolbar for
        // the views just inflated.
        pollActivity.setCustomViewToolBar(inflater.inflate(R.layout.ab_detail, null));
        titleView = (EllipsisTextView) pollActivity.getToolBar().findViewById(R.id.ab_title);
        View moreButton = pollActivity.getToolBar().findViewById(R.id.ab_more_btn);
        backButton = pollActivity.getToolBar().findViewById(R.id.ab_back_btn);
        agreeText = (TextView) pollActivity.getToolBar().findViewById(R.id.ab_agree_text);
        titleView.setText(R.string.poll_detail);
        moreButton.setVisibility(View.GONE);
        agreeText.setVisibility(View.GONE);
    }

    private void initListView(View v, LayoutInflater inflater, ViewGroup container) {
        listView = (ListView) v.findViewById(R.id.list_view);
        setupEmptyView(inflater, listView, this);
        // Read after setupEmptyView and used later by onRetry and onPollLoaded.
        emptyText5 = resources.getString(R.string.list_empty);
    }

    private void restoreArguments(Bundle savedInstanceState) {
        // Saved state wins over arguments; if neither exists, both ids stay null and are sent as
        // null in the request.
        if (savedInstanceState != null) {
            pollDetailId = savedInstanceState.getString("poll_detail_id");
            pollDetailItemId = savedInstanceState.getString("poll_detail_item_id");
        } else if(getArguments() != null) {
            pollDetailId = getArguments().getString("poll_detail_id");
            pollDetailItemId = getArguments().getString("poll_detail_item_id");
        }
    }

    private void loadPollDetail() {
        // Shows loading and empties the list first so old voters are not visible while the request
        // is pending.
        showLoading();
        options = new ArrayList<>();
        refreshAdapter();
        PollSender.getInstance(appController).getPollItemDetail(pollDetailId, pollDetailItemId, this);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
    }

    private void refreshAdapter() {
        // The adapter is created on the first refresh, which comes from loadPollDetail; later
        // refreshes pass it the new list and notify it.
        if(adapter == null) {
            adapter = new PollItemDetailAdapter(appController, options);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(options);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * No work is done when the request completes; the result is handled in onPollLoaded.
     */
    @Override
    public void onComplete() {
    }

}
