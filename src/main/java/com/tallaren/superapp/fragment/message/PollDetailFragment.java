/*
 * Shows one poll from a message thread as a checkable list of options and lets the user change
 * their choice and submit a vote. onCreateView wires the toolbar and list, reads the poll and
 * thread ids, and requests the poll; the helper answers through onSuccess or onError, which fill
 * the adapter or show the empty note. Checkbox taps change the PollItem objects in place and
 * enable the submit button. Submitting sends the selected item ids, posts a poll message into the
 * thread and leaves the screen. Tapping an option that has votes asks the host activity to open
 * its voter list.
 */
package com.tallaren.superapp.fragment.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.PollMessageActivity;
import com.tallaren.superapp.adapter.PollDetailAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.database.model.PollItem;
import com.tallaren.superapp.database.model.PollObject;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.BaseListViewFragment;
import com.tallaren.superapp.helper.httprequest.PollRequestHelper;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class PollDetailFragment extends BaseListViewFragment implements View.OnClickListener, BaseListViewFragment.EmptyViewListener, PollDetailAdapter.Listener, PollRequestHelper.PollRequestListener {
    private static final String TAG = "PollDetailFragment";
    // view
    private EllipsisTextView mTvwTitle;
    private View mAbBack;
    private TextView mAbCreate, mTvwAbStatus;
    private ListView mListView;
    private PollObject mCurrentPoll;
    private String emptyNote, pollId;
    private PollMessageActivity mParentActivity;
    private ApplicationController mApplication;
    // listData
    private ArrayList<PollItem> pollItems = new ArrayList<>();
    private PollDetailAdapter mAdapter;
    private Resources mRes;
    private boolean isMultiChoose = true, isChangeOption = false;
    private int mThreadId;
    private ThreadMessage mThreadMessage;
    private OnFragmentInteractionListener mListener;

    /**
     * Stores the ids under the same keys that onSaveInstanceState writes, so getData can read them
     * from either bundle.
     */
    public static PollDetailFragment newInstance(String pollId, int threadId) {
        PollDetailFragment fragment = new PollDetailFragment();
        Bundle args = new Bundle();
        args.putString("poll_detail_id", pollId);
        args.putInt("thread_id", threadId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a PollMessageActivity, or this cast throws before the listener check
        // below runs.
        mParentActivity = (PollMessageActivity) activity;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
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
        // mApplication must be set here, before getData, because getData looks up the thread
        // through it.
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mRes = mParentActivity.getResources();
        // The steps must run in this order: drawDetail needs the toolbar views and the list view,
        // and setListener needs the toolbar buttons.
        setToolBar(inflater);
        findComponentViews(rootView, inflater, container);
        getData(savedInstanceState);
        drawDetail();
        setListener();
        return rootView;
    }

    private void setToolBar(LayoutInflater inflater) {
        View v = inflater.inflate(AppResources.layout.ab_vote_detail, null);
        mParentActivity.setCustomViewToolBar(v);
        mTvwTitle = (EllipsisTextView) mParentActivity.getToolBarView().findViewById(AppResources.id.ab_title);
        mTvwAbStatus = (TextView) mParentActivity.getToolBarView().findViewById(AppResources.id.ab_status_text);
        mAbBack = mParentActivity.getToolBarView().findViewById(AppResources.id.ab_back_btn);
        mAbCreate = (TextView) mParentActivity.getToolBarView().findViewById(AppResources.id.ab_agree_text);
        mTvwTitle.setText(AppResources.string.poll_detail);
        mAbCreate.setVisibility(View.VISIBLE);
        mAbCreate.setText(AppResources.string.poll_submit);
        // Submit starts disabled and is enabled only by setEnableButtonSubmit once the poll has
        // loaded and the user has changed an option.
        mAbCreate.setEnabled(false);
    }

    private void getData(Bundle savedInstanceState) {
        // Saved state is read before the arguments, so a recreated fragment reloads the same poll
        // and thread.
        if (savedInstanceState != null) {
            pollId = savedInstanceState.getString("poll_detail_id");
            mThreadId = savedInstanceState.getInt("thread_id");
        } else {
            if (getArguments() != null) {
                pollId = getArguments().getString("poll_detail_id");
                mThreadId = getArguments().getInt("thread_id");
            }
        }
        mThreadMessage = mApplication.getMessageBusiness().getThreadById(mThreadId);
    }

    private void findComponentViews(View convertView, LayoutInflater inflater, ViewGroup container) {
        mListView = (ListView) convertView.findViewById(AppResources.id.list_view);
        ColorDrawable dividerColor = new ColorDrawable(mRes.getColor(
                android.R.color.transparent));
        mListView.setDivider(dividerColor);
        createView(inflater, mListView, this);
        emptyNote = mRes.getString(AppResources.string.list_empty);
    }

    private void setListener() {
        mAbBack.setOnClickListener(this);
        mAbCreate.setOnClickListener(this);
    }

    private void drawDetail() {
        // With no matching thread, no request is sent, so the list stays empty and submit stays
        // disabled.
        if (mThreadMessage == null) {
            hideEmptyView();
            return;
        }
        showProgressLoading();
        mTvwTitle.setText(mApplication.getMessageBusiness().getThreadName(mThreadMessage));
        mTvwAbStatus.setText(mApplication.getContactBusiness().getListNameOfListNumber(mThreadMessage.getPhoneNumbers()));
        // Clearing the list before the request means no items from an earlier load are shown while
        // the new one is pending.
        pollItems = new ArrayList<>();
        setAdapter(true);
        PollRequestHelper.getInstance(mApplication).getPollDetail(pollId, this, mThreadId);
    }

    /**
     * Builds the adapter once and reuses it after that. Pass true when pollItems now points to a
     * new list; pass false when only the selection state of the same item objects has changed, so
     * a redraw is enough.
     */
    private void setAdapter(boolean isChangeListData) {
        if (mAdapter == null) {
            mAdapter = new PollDetailAdapter(mApplication, pollItems, this);
            mListView.setAdapter(mAdapter);
        } else {
            // If the list view has lost its adapter, the existing adapter is attached again
            // instead of creating a new one.
            if (mListView.getAdapter() == null) {
                mListView.setAdapter(mAdapter);
            }
            if (isChangeListData) {
                mAdapter.setListData(pollItems);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.ab_back_btn) {
            mParentActivity.onBackPressed();
        } else if (v.getId() == AppResources.id.ab_agree_text) {
            handlerPostVote();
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
        hideEmptyView();
        showEmptyNote(emptyNote);
        // Voting stays blocked after a failed load, because there are no items to vote on.
        mAbCreate.setEnabled(false);
    }

    @Override
    public void onSuccess(PollObject poll) {
        hideEmptyView();
        Log.d(TAG, "poll: " + poll.toString());
        mCurrentPoll = poll;
        // A choice value of 1 means a single choice; any other value allows more than one option
        // to be selected.
        isMultiChoose = poll.getChoice() != 1;
        // xu ly lay o da duoc vote
        PollRequestHelper.getInstance(mApplication).processPollObjectAfterRequestDetail(poll);
        pollItems = poll.getListItems();
        setAdapter(true);
        if (pollItems.isEmpty()) {
            showEmptyNote(emptyNote);
        } else {
            hideEmptyView();
        }
        // Runs after pollItems is replaced, so the button state matches the newly loaded list.
        setEnableButtonSubmit();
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
        // Same keys as newInstance, so getData works whether it reads the saved bundle or the
        // arguments.
        outState.putString("poll_detail_id", pollId);
        outState.putInt("thread_id", mThreadId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(PollItem pollItem) {
        // Only options with at least one vote open the voter list; for the others a toast is
        // shown.
        if (pollItem.getTotalVoted() > 0) {
            mListener.navigateToPollItemDetail(pollId, pollItem.getItemId());
        } else {
            mParentActivity.showToast(AppResources.string.poll_msg_no_voted);
        }
    }

    /**
     * Tapping a selected option always deselects it, even in single-choice mode, so the user can
     * end up with no option chosen. In single-choice mode, if A is selected and B is tapped, the
     * loop deselects A and then B is selected. setSelectedAndChangeCount also receives the user's
     * own number along with the new state.
     */
    @Override
    public void onCheckBoxClick(PollItem pollItem, View view) {
        Log.d(TAG, "onCheckBoxClick: " + pollItem.isSelected() + " , isMultiChoose: " + isMultiChoose);
        String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
        if (pollItem.isSelected()) {
            pollItem.setSelectedAndChangeCount(false, myNumber);
        } else {
            if (isMultiChoose) {
                pollItem.setSelectedAndChangeCount(true, myNumber);
            } else {
                for (PollItem item : pollItems) {
                    if (item.isSelected()) {
                        item.setSelectedAndChangeCount(false, myNumber);
                    }
                }
                pollItem.setSelectedAndChangeCount(true, myNumber);
            }
        }
        // The items were changed in place, so the adapter only needs a redraw.
        setAdapter(false);
        // Any tap counts as a change, even one that returns the choice to how it was.
        isChangeOption = true;
        setEnableButtonSubmit();
    }

    private void setEnableButtonSubmit() {
        // Requires both a loaded, non-empty list and at least one checkbox tap since the fragment
        // was created.
        if (!pollItems.isEmpty() && isChangeOption) {
            mAbCreate.setEnabled(true);
        } else {
            mAbCreate.setEnabled(false);
        }
    }

    private void checkEnableButtonCreate() {
        if (pollItems == null || pollItems.isEmpty()) {
            mAbCreate.setEnabled(false);
        } else {
            for (PollItem pollItem : pollItems) {
                if (pollItem.isSelected()) {
                    mAbCreate.setEnabled(true);
                    return;
                }
            }
            mAbCreate.setEnabled(false);
        }
    }

    /**
     * Collects the ids of the selected items and sends them together with the poll's previous
     * selection from mCurrentPoll. mCurrentPoll is set in onSuccess, and submit can only be
     * enabled after a load has filled pollItems.
     */
    private void handlerPostVote() {
        // The loading dialog is hidden in both callbacks below, so it closes on both success and
        // failure.
        mParentActivity.showLoadingDialog(null, AppResources.string.waiting);
        ArrayList<String> pollItemIdList = new ArrayList<>();
        for (PollItem pollItem : pollItems) {
            if (pollItem.isSelected()) {
                pollItemIdList.add(pollItem.getItemId());
            }
        }
        PollRequestHelper.getInstance(mApplication).votePoll(pollId, pollItemIdList, mCurrentPoll.getListSelected(), new PollRequestHelper.PollRequestListener() {
            @Override
            public void onSuccess(PollObject poll) {
                mParentActivity.hideLoadingDialog();
                MessageBusiness messageBusiness = mApplication.getMessageBusiness();
                // A poll message built from the returned poll is added to the thread before the
                // screen closes, so the thread shows the updated vote.
                messageBusiness.notifyNewMessage(messageBusiness.createMessagePollAfterRequest(mThreadMessage, poll, false, false), mThreadMessage);
                mParentActivity.onBackPressed();
            }

            @Override
            public void onError(int code) {
                mParentActivity.hideLoadingDialog();
                mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
            }
        }, -1);
    }

    /**
     * The host activity must implement this; onAttach throws if it does not.
     */
    public interface OnFragmentInteractionListener {
        void navigateToPollItemDetail(String pollId, String itemId);
    }
}
