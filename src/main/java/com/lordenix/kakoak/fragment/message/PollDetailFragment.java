/*
 * Shows one poll's options in a ListView, lets the user select them under single- or multi-choice
 * rules, and submits the chosen option ids. onAttach stores the host activity, which must also
 * implement PollDetailListener. onCreateView then sets up the toolbar and list, reads the poll and
 * thread ids, finds the thread and asks PollSender for the poll. PollSender answers through
 * onSuccess or onError, which fill the list and set the submit button. Submitting sends the
 * selected ids; on success it stores a poll message in the thread and leaves the screen.
 */
package com.lordenix.kakoak.fragment.message;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.activity.PollMessageActivity;
import com.lordenix.kakoak.adapter.PollDetailAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.PollOption;
import com.lordenix.kakoak.database.model.Poll;
import com.lordenix.kakoak.fragment.BaseListViewFragment;
import com.lordenix.kakoak.helper.PollSender;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class PollDetailFragment extends BaseListViewFragment implements
        View.OnClickListener, PollDetailAdapter.OnPollOptionListener, BaseListViewFragment.ListRetryListener, PollSender.PollCallback {

    private static final String TAG = "PollDetailFragment";
    private ApplicationController app;
    private PollDetailListener listener;
    private PollMessageActivity activity;
    private Resources resources;

    private EllipsisTextView titleView;
    private TextView statusText;
    private View backButton;
    private TextView agreeButton;

    private ListView listView;
    private PollDetailAdapter optionsAdapter;
    private ArrayList<PollOption> options = new ArrayList<>();

    /**
     * Starts as true and is replaced in onSuccess: a poll whose choice is 1 allows one selection,
     * and any other value allows several.
     */
    private boolean multiChoose = true;
    /**
     * Set on the first checkbox click and not reset here. Submit is enabled only once this is true
     * and options is non-empty.
     */
    private boolean hasChanged = false;
    private String pollId;
    private String emptyText4;
    private int threadId;
    private Poll pollDetail;
    private ChatThread pollInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listview, container, false);
        // activity was stored in onAttach, which the framework calls before onCreateView.
        app = (ApplicationController) activity.getApplicationContext();
        resources = activity.getResources();
        setupToolbar(inflater);
        initListView(rootView, inflater, container);
        // Must run after setupToolbar and before loadPoll, because loadPoll writes into the
        // toolbar views and needs pollInfo and pollId.
        loadArguments(savedInstanceState);
        loadPoll();
        bindClicks();
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (PollMessageActivity) activity;
        try {
            // A host that does not implement PollDetailListener fails here with a
            // ClassCastException and a descriptive message.
            listener = (PollDetailListener) activity;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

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
        // Saved so that loadArguments can restore both ids after recreation. Saved state wins over
        // the original arguments.
        outState.putString("poll_detail_id",pollId);
        outState.putInt("thread_id",threadId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        Logger.debug(TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_back_btn:
                activity.onBackPressed();
                break;
            case R.id.ab_agree_text:
                submitVote();
                break;
        }
    }

    @Override
    public void onCheckBoxClick(PollOption option, View view) {
        Logger.info(TAG, "onCheckBoxClick: " + option.isSelected() + " , isMultiChoose: " + multiChoose);
        String myID = app.getAccountManager().getUserId();
        // Tapping a selected option always clears it, even in single-choice mode, so zero
        // selections are possible.
        if (option.isSelected()) {
            option.setSelected(false, myID);
        } else {
            if (multiChoose) {
                option.setSelected(true, myID);
            } else {
                // Single choice: all other selections are cleared first. For example, with A
                // selected, tapping B leaves only B selected.
                for (PollOption pollOption : options) {
                    if (pollOption.isSelected()) {
                        pollOption.setSelected(false, myID);
                    }
                }
                option.setSelected(true, myID);
            }
        }
        // Only the selection flags changed, so the adapter is notified without reloading its data.
        refreshAdapter(false);
        hasChanged = true;
        updateSubmitButton();
    }

    @Override
    public void onVoteCountClick(PollOption option) {
        // An option with no votes shows a toast instead of opening the voter list.
        if(option.getTotalVoted()<=0){
            activity.showToastResAsync(R.string.poll_msg_no_voted);
            return;
        }
        // Passes the poll id and the option's id to the host activity.
        listener.addContact(pollId,option.getId());
    }

    @Override
    public void onError(int errorCode) {
        hideEmptyView();
        showEmptyMessage(emptyText4);
        // Submit stays disabled after a failed load, since there is nothing to vote on.
        agreeButton.setEnabled(false);
    }

    @Override
    public void onSuccess(Poll poll) {
        hideEmptyView();
        Logger.info(TAG, "poll: " + poll.toString());
        pollDetail = poll;
        // The poll is saved through PollSender, and its options replace the local list and are
        // reloaded into the adapter.
        multiChoose = pollDetail.getChoice() != 1;
        PollSender.getInstance(app).savePoll(poll);
        options = poll.getOptions();
        refreshAdapter(true);
        if (options.isEmpty()) {
            showEmptyMessage(emptyText4);
        } else {
            hideEmptyView();
        }
        updateSubmitButton();
    }


    private void setupToolbar(LayoutInflater inflater) {
        activity.setCustomViewToolBar(inflater.inflate(R.layout.ab_vote_detail, null));
        titleView = (EllipsisTextView) activity.getToolBarView().findViewById(R.id.ab_title);
        statusText = (TextView) activity.getToolBarView().findViewById(R.id.ab_status_text);
        backButton = activity.getToolBarView().findViewById(R.id.ab_back_btn);
        agreeButton = (TextView) activity.getToolBarView().findViewById(R.id.ab_agree_text);
        titleView.setText(R.string.poll_detail);
        agreeButton.setVisibility(View.VISIBLE);
        agreeButton.setText(R.string.poll_submit);
        agreeButton.setEnabled(false);
    }


    private void initListView(View rootView, LayoutInflater inflater, ViewGroup container) {
        listView = (ListView) rootView.findViewById(R.id.list_view);
        // add divider to make space
        ColorDrawable cd = new ColorDrawable(resources.getColor(android.R.color.transparent));
        listView.setDivider(cd);
        setupEmptyView(inflater, listView, this);
        emptyText4 = resources.getString(R.string.list_empty);
    }

    private void loadArguments(Bundle savedInstanceState){
        // restore arguments
        if(savedInstanceState!=null){
            pollId = savedInstanceState.getString("poll_detail_id");
            threadId = savedInstanceState.getInt("thread_id");
        }
        else if(getArguments()!=null){
            pollId = getArguments().getString("poll_detail_id");
            threadId = getArguments().getInt("thread_id");
        }
        pollInfo = app.getMessageManager().getThreadById(threadId);
    }

    private void loadPoll() {
        // With no matching thread, no request is made and the list stays empty.
        if(pollInfo==null){
            hideEmptyView();
            return;
        }
        showLoading();
        titleView.setText(app.getMessageManager().getThreadName(pollInfo));
        statusText.setText(app.getChatManager().getStatusText(pollInfo.getPhoneNumbers()));
        // The list is reset to empty and shown with a loading state until PollSender answers
        // through onSuccess or onError.
        options = new ArrayList<>();
        refreshAdapter(true);
        PollSender.getInstance(app).requestPollDetail(pollId, this, threadId);
    }

    private void refreshAdapter(boolean reloadData) {
        // The first call creates the adapter around the current list. Later calls reattach the
        // adapter if the list lost it, swap in the list when reloadData is true, and always
        // notify.
        if (optionsAdapter == null) {
            optionsAdapter = new PollDetailAdapter(app, options, this);
            listView.setAdapter(optionsAdapter);
        } else {
            if(listView.getAdapter()==null){
                listView.setAdapter(optionsAdapter);
            }
            if (reloadData) {
                optionsAdapter.setData(options);
            }
            optionsAdapter.notifyDataSetChanged();
        }
    }

    private void bindClicks() {
        backButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
    }

    private void submitVote() {
        // The waiting dialog is dismissed in both callbacks below.
        activity.showDialogWithMessageRes(null, R.string.waiting);

        ArrayList<String> myIDs = new ArrayList<>();
        // Only selected options send their ids, in list order. pollDetail comes from onSuccess,
        // and submit is enabled only after options have loaded and been changed.
        for (PollOption option : options) {
            if (option.isSelected()) {
                myIDs.add(option.getId());
            }
        }

        PollSender.getInstance(app).submitVote(pollId, myIDs, pollDetail.getPollType()
                , new PollSender.PollCallback() {
            @Override
            public void onSuccess(Poll poll) {
                // On success the returned poll is stored as a message in the thread before the
                // screen closes.
                activity.dismissLoadingDialog();

                // save poll with all decision to message
                MessageManager messageManager = app.getMessageManager();
                messageManager.insertMessage(messageManager.createPollMessage(pollInfo, poll, false, false), pollInfo);

                activity.onBackPressed();
            }

            @Override
            public void onError(int errorCode) {
                // On failure the screen stays open with its selections, and a generic error toast
                // is shown.
                activity.dismissLoadingDialog();
                activity.showToastResAsync(R.string.e601_error_but_undefined);
            }
        }, -1);
    }

    private void updateSubmitButton() {
        // Enabled only when there are options and the user has changed at least one selection.
        if (options.isEmpty() || !hasChanged) {
            agreeButton.setEnabled(false);
        } else {
            agreeButton.setEnabled(true);
        }
    }


    // Interface
    public interface PollDetailListener {
        /**
         * The second argument receives the option id from onVoteCountClick.
         */
        void addContact(String pollID, String friendList);
    }

    @Override
    public void onRetry() {

    }
}
