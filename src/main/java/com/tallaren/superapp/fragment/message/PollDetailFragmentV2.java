/*
 * Shows one poll from a chat thread and lets the user change their vote, add options, and pin,
 * push or close the poll. The poll is loaded by id through PollRequestHelper with this fragment as
 * the callback. onSuccess records the options and selection as they arrived (optionsOld,
 * selectedIdOld, selectedContentOld), then fills the list, owner, expiry and status views. Taps on
 * a row come back through OnDefaultItemVoteListener and change the selection. The save button
 * computes selectedContentNew and either sends new options first (updatePoll, then votePoll) or
 * votes directly. The nested bottom-sheet dialog lists each option's voters on tabs, and
 * PollVoteFragment reads the current user's number through the static self reference.
 */
package com.tallaren.superapp.fragment.message;

import material.MaterialIds;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o_2;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ChatActivity;
import com.tallaren.superapp.adapter.PhoneNumberAdapter;
import com.tallaren.superapp.adapter.VoteAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.PollItem;
import com.tallaren.superapp.database.model.PollObject;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.PollRequestHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.ui.CusBottomSheetDialog;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.dialog.BottomSheetListener;
import com.tallaren.superapp.ui.dialog.BottomSheetMenu;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Serves as its own ApiCallbackV2 for the poll load, so onSuccess, onError and onComplete below
 * handle only the findByIdV2 result; the vote, add-option and status requests use anonymous
 * callbacks. Registration as an OnInternetChangedListener happens in onCreate so a failed load can
 * retry when the network returns.
 */
public class PollDetailFragmentV2 extends BaseFragment
        implements ApiCallbackV2<PollObject>, View.OnClickListener, OnInternetChangedListener {

    /**
     * Set in onCreate and cleared in onDestroyView; PollVoteFragment reads myNumber through
     * self(), so it gets null whenever no instance is between those two calls.
     */
    @SuppressLint("StaticFieldLeak")
    private static PollDetailFragmentV2 self;
    /**
     * Replaced on every successful load and on a successful status action; its item list is also
     * changed in place by selection, onTvAddClicked and updatePoll.
     */
    private PollObject mPollObject;
    private ThreadMessage mThreadMessage;
    private String myNumber;
    /**
     * True unless the poll's choice value is 1; when false, selecting an option first clears every
     * other selected option.
     */
    private boolean isMultiChoose;
    private String pollId;
    private boolean pollUpdate = false;
    private boolean didAddItem = false;
    /**
     * Titles of every option as loaded; updatePoll sends them and puts only titles not in this
     * list into optionsNew.
     */
    private ArrayList<String> optionsOld = new ArrayList<>();
    private ArrayList<String> optionsNew = new ArrayList<>();
    /**
     * Item ids selected when the poll was loaded, sent beside the new ids to voteV2.
     */
    private ArrayList<String> selectedIdOld;
    /**
     * Titles selected at load and at save time; votePoll compares the two. The old list is null
     * until onSuccess runs, so the selection and save paths need a loaded poll.
     */
    private ArrayList<String> selectedContentOld;
    private ArrayList<String> selectedContentNew;
    /**
     * onInternetChanged reloads only when no load is running and the last load failed.
     */
    private boolean loading;
    private boolean callApiError;
    private PollDetailDialogFragment pollDetailDialogFragment;
    /**
     * Rows handed to VoteAdapter: the PollItems, then an optional "ADD_POLL" string marker at the
     * end; options added by hand are inserted at the front.
     */
    private ArrayList<Object> feeds;
    private OnDefaultItemVoteListener onDefaultItemPollListener;
    private VoteAdapter voteAdapter;

    private ListenerUtils mListenerUtils;
    /**
     * Set once the user adds an option; the save button then goes through updatePoll so the server
     * knows the option before the vote.
     */
    private boolean haveNewVote;

    //view
    private View btnBack;
    private TextView btnSend;
    /**
     * True from onSaveInstanceState until the next onResume; onDestroyView dismisses the detail
     * dialog only while this is false.
     */
    boolean isSaveInstance;

    TextView emptyText;
    TextView emptyRetryText2;
    ImageView emptyRetryButton;
    ProgressLoading progressLoading;
    LinearLayout frameEmpty;
    NestedScrollView frameContent;

    ImageView ivClose;
    LinearLayout llAddVote;
    LinearLayout llExpire;
    LinearLayout llAnonymous;
    RecyclerView recPoll;
    TextView tvPollStatus;
    TextView tvPollName;
    TextView tvPollOwner;
    ImageView ivMore;

    TextView tvExpire;
    EditText etAdd;

    TextView tvAdd;

    /**
     * Sums getTotalVoted over all options and hands the total to the adapter; for options with 3,
     * 0 and 2 votes the total is 5. A null poll or item list gives 0, which is what initView gets
     * before the load finishes.
     */
    private void calculatorTotalVote() {
        int totalVote = 0;
        if (mPollObject != null && mPollObject.getListItems() != null) {
            for (PollItem pollItem : mPollObject.getListItems()) {
                totalVote = totalVote + pollItem.getTotalVoted();
            }
        }
        voteAdapter.setTotalVote(totalVote);
    }

    /**
     * Builds the local message that reports the added options and posts it to the thread.
     * pollLastId keeps, per poll file id, the largest message id seen: a stored 12 becomes 15 for
     * a new id 15, but stays 12 for a new id 9.
     */
    private void fakeMessageAddVote(PollObject pollObject) {
        MessageBusiness messageBusiness = ApplicationController.self().getMessageBusiness();
        ReengMessage message = messageBusiness.createMessagePollAfterRequest(mThreadMessage, pollObject, false, true);
        HashMap<String, Integer> pollLastId = mThreadMessage.getPollLastId();
        if (pollLastId.containsKey(message.getFileId())) {
            int lastId = pollLastId.get(message.getFileId());
            if (lastId < message.getId()) {
                pollLastId.put(message.getFileId(), message.getId());
            }
        } else {
            pollLastId.put(message.getFileId(), message.getId());
        }
        messageBusiness.notifyNewMessage(message, mThreadMessage);
    }

    /**
     * Returns three menu entries whose last constructor values, 646 to 648, are the numbers
     * matched by the switch in onClick. The first entry reads unpin when the pin status is 1 and
     * pin for any other value.
     */
    private ArrayList<ItemContextMenu> getOverFlowMenus() {
        ArrayList<ItemContextMenu> menus = new ArrayList<>();
        menus.add(new ItemContextMenu(
                getString(mPollObject.getPinStatus() == 1 ? R.string.poll_setting_unpin_survey : R.string.poll_setting_pin_survey),
                R.drawable.ic_bottom_pin, null, 646));
        menus.add(new ItemContextMenu(
                getString(R.string.poll_push_to_top),
                R.drawable.ic_bottom_push_top, null, 647));
        menus.add(new ItemContextMenu(
                getString(R.string.poll_close),
                R.drawable.ic_bottom_close, null, 648));

        return menus;
    }

    /**
     * Puts the screen into its loading state (error and content hidden, progress shown, save
     * button hidden) before the request. It passes -1 when no thread is set, and the result
     * arrives in this class's onSuccess or onError.
     */
    private void getPollDetail() {
        loading = true;
        hideError();
        btnSend.setVisibility(View.GONE);
        frameContent.setVisibility(View.GONE);
        progressLoading.setVisibility(View.VISIBLE);
        PollRequestHelper.getInstance(application).findByIdV2(pollId, this, mThreadMessage == null ? -1 : mThreadMessage.getId());
    }

    /**
     * This and the other show and hide helpers return early while their views are still null,
     * which is the case before onCreateView binds them.
     */
    private void hideError() {
        if (frameEmpty == null) {
            return;
        }
        frameEmpty.setVisibility(View.GONE);
    }

    private void hideErrorDataEmpty() {
        if (emptyText == null) {
            return;
        }
        emptyText.setVisibility(View.GONE);
    }

    private void hideErrorNetwork() {
        if (emptyRetryButton == null || emptyRetryText2 == null) {
            return;
        }
        emptyRetryButton.setVisibility(View.GONE);
        emptyRetryText2.setVisibility(View.GONE);
    }

    /**
     * Uses the add-option field's window token, so it needs etAdd bound; it is called when the
     * view is torn down and when the add row is closed.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etAdd.getWindowToken(), 0);
        }
    }

    /**
     * Swaps in a custom toolbar whose subtitle is the thread name. The toolbar's agree text
     * becomes the save button, which stays hidden until a load succeeds.
     */
    @SuppressLint("InflateParams")
    private void initToolBar() {
        activity.setCustomViewToolBar(getLayoutInflater().inflate(R.layout.ab_vote_detail, null));
        TextView tvTitle = (TextView) activity.getToolBarView().findViewById(R.id.ab_title);
        TextView tvStatus = (TextView) activity.getToolBarView().findViewById(R.id.ab_status_text);
        btnBack = activity.getToolBarView().findViewById(R.id.ab_back_btn);
        btnSend = (TextView) activity.getToolBarView().findViewById(R.id.ab_agree_text);

        tvTitle.setText(R.string.poll_detail_title);
        tvStatus.setText(ApplicationController.self().getMessageBusiness().getThreadName(mThreadMessage));
        btnSend.setText(R.string.save);
        btnSend.setTextColor(ContextCompat.getColor(ApplicationController.self(), R.color.white));

        btnBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        ivMore.setOnClickListener(this);
    }

    /**
     * initToolBar must run first because getPollDetail hides btnSend, and the adapter must be
     * attached before the load so onSuccess can bind its rows. Computing the total here runs
     * before any poll is loaded, so the total starts at 0.
     */
    private void initView() {
        initToolBar();
        feeds = new ArrayList<>();
        voteAdapter = new VoteAdapter(application);
        voteAdapter.setOnItemVoteListener(onDefaultItemPollListener);
        voteAdapter.setPollObject(mPollObject);
        voteAdapter.setThreadMessage(mThreadMessage);
        calculatorTotalVote();

        DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(application.getResources().getDrawable(R.drawable.xml_divider_item_decoration));

        recPoll.setLayoutManager(new LinearLayoutManager(activity));
        recPoll.addItemDecoration(decoration);
        recPoll.setNestedScrollingEnabled(false);

        recPoll.setAdapter(voteAdapter);

        getPollDetail();
        // The overflow button starts hidden; onSuccess also hides it for closed polls.
        ivMore.setVisibility(View.GONE);
    }

    /**
     * The keys written here are the ones onCreate reads back; the thread id is resolved there
     * through getThreadById.
     */
    public static PollDetailFragmentV2 newInstance(String pollId, int threadId, boolean pollUpdate) {
        PollDetailFragmentV2 fragment = new PollDetailFragmentV2();
        Bundle args = new Bundle();
        args.putString("poll_detail_id", pollId);
        args.putBoolean("poll_update", pollUpdate);
        args.putInt("thread_id", threadId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends a status change for the current poll; the type chooses the toast on success: 0
     * unpinned, 1 pinned, 2 pushed to top, 3 closed. On success it stores a poll_action message
     * sent by the user, tells listeners about it and replaces mPollObject with the server copy.
     * The loading dialog shown here is hidden in onComplete.
     */
    private void onActionPoll(int type) {
        activity.showLoadingDialog("", R.string.loading);
        PollRequestHelper.getInstance(application).setStatusPoll(mThreadMessage, mPollObject.getPollId(), type, new ApiCallbackV2<PollObject>() {
            @Override
            public void onSuccess(String s, PollObject pollObject) throws JSONException {
                PollRequestHelper pollRequestHelper = PollRequestHelper.getInstance(application);
                ReengMessage message = new ReengMessage();
                message.setSender(application.getReengAccountBusiness().getJidNumber());
                message.setReadState(2);
                message.setThreadId(mThreadMessage.getId());
                message.setDirection(ReengMessageConstant.Direction.send);
                message.setTime(System.currentTimeMillis());
                message.setMessageType(ReengMessageConstant.MessageType.poll_action);
                // The message text is built from the action type, the user's own number and the
                // returned poll, and its file id is the poll id so it groups with that poll's
                // other messages.
                message.setContent(pollRequestHelper.getContentPollActionFromStatus(type, application.getReengAccountBusiness().getJidNumber(), "", pollObject));
                message.setFileId(pollObject.getPollId());
                application.getMessageBusiness().insertNewMessageToDB(mThreadMessage, message);
                application.getMessageBusiness().notifyNewMessage(message, mThreadMessage);
                mPollObject = pollObject;
                if (type == 0) {
                    activity.showToast(R.string.poll_unpinned_survey_success);
                } else if (type == 1) {
                    activity.showToast(R.string.poll_pinned_survey_success);
                } else if (type == 2) {
                    activity.showToast(R.string.poll_pushed_to_top);
                } else if (type == 3) {
                    activity.showToast(R.string.poll_close_survey_success);
                }
            }

            @Override
            public void onError(String s) {
                activity.showToast(R.string.e601_error_but_undefined);
            }

            @Override
            public void onComplete() {
                activity.hideLoadingDialog();
            }
        });
    }

    /**
     * Toggles a tapped option, updates the vote counts, then recounts distinct voters for the
     * status line. In single-choice mode with A selected, tapping B deselects A and then selects
     * B; tapping a selected option only deselects it.
     */
    private void onItemPollChoseClick(PollItem pollItem) {
        String myNumber = application.getReengAccountBusiness().getJidNumber();
        if (pollItem.isSelected()) {
            pollItem.setSelectedAndChangeCount(false, myNumber);
        } else {
            if (isMultiChoose) {
                pollItem.setSelectedAndChangeCount(true, myNumber);
            } else {
                for (PollItem itemPoll : mPollObject.getListItems()) {
                    if (itemPoll.isSelected()) {
                        itemPoll.setSelectedAndChangeCount(false, myNumber);
                    }
                }
                pollItem.setSelectedAndChangeCount(true, myNumber);
            }

        }
        calculatorTotalVote();
        voteAdapter.notifyDataSetChanged();
        // ID of members who have submitted answers
        Map<String, String> hashMap = new HashMap<>();
        if (mPollObject != null) {
            ArrayList<Object> voteItems = voteAdapter.getItems();
            for (int iVote = 0; iVote < voteItems.size(); iVote++) {
                Object item = voteItems.get(iVote);
                if (item instanceof PollItem) {
                    PollItem voteItem = (PollItem) item;
                    for (int iIdMember = 0; iIdMember < voteItem.getMemberVoted().size(); iIdMember++) {
                        hashMap.put(voteItem.getMemberVoted().get(iIdMember), "");
                    }
                }
            }
        }
        // Uses the creation time and the voter count in every case, even 0, whereas onSuccess
        // shows only the time when nobody has voted.
        tvPollStatus.setText(String.format(getString(R.string.poll_detail_status),
                TimeHelper.formatSeparatorTimeOfMessage(mPollObject.getCreatedAt(), getResources()),
                String.valueOf(hashMap.size())));


        // Rebuilds the list of selected titles and compares it with the load-time list;
        // selectedContentOld must already be set by onSuccess.
        selectedContentNew = new ArrayList<>();
        for (PollItem pollItem1 : mPollObject.getListItems()) {
            if (pollItem1.isSelected()) {
                selectedContentNew.add(pollItem1.getTitle());
            }
        }
        if (selectedContentNew.size() == selectedContentOld.size()) {
            boolean changeAnswers = false;
            for (String content : selectedContentNew) {
                if (!selectedContentOld.contains(content)) changeAnswers = true;
            }
            if (!haveNewVote && !changeAnswers) {
                btnSend.setTextColor(ContextCompat.getColor(ApplicationController.self(), R.color.white));
            } else {
                btnSend.setTextColor(ContextCompat.getColor(ApplicationController.self(), R.color.white));
            }
        } else {
            btnSend.setTextColor(ContextCompat.getColor(ApplicationController.self(), R.color.white));
        }
    }

    /**
     * Only one detail sheet is kept: any previous one is dismissed before a new sheet opens on the
     * tapped option's index in the poll's item list.
     */
    private void onItemPollDetailClick(PollItem pollItem) {
        if (pollDetailDialogFragment != null) {
            pollDetailDialogFragment.dismiss();
        }
        pollDetailDialogFragment = PollDetailDialogFragment.newInstance(mPollObject, mPollObject.getListItems().indexOf(pollItem));
        if (pollDetailDialogFragment == null) {
            return;
        }
        pollDetailDialogFragment.show(getChildFragmentManager(), "dialog");
    }

    /**
     * Removes the "ADD_POLL" marker row by string equality and shows the input row in its place;
     * onIvCloseClicked puts the marker back when adding is allowed.
     */
    private void onItemVoteAddClick() {
        feeds.remove("ADD_POLL");
        voteAdapter.bindData(feeds);
        llAddVote.setVisibility(View.VISIBLE);
        etAdd.requestFocus();
        showKeyboard();
    }

    /**
     * Returns HTML for Html.fromHtml: the label plus a trailing space in the first font colour, a
     * space, then the value in the second colour.
     */
    private String provideStr(String ahihi, String value) {
        String type = "<font color=\"#6D6D6D\">" + ahihi + " " + "</font>";
        String color = "<font color=\"" + "#f26522" + "\">" + value + "</font>";
        return String.format("%s %s", type, color);
    }

    /**
     * Keeps memberVoted in step with the flag by adding or removing the user's own number.
     */
    private void setSelected(PollItem pollItem, boolean flag) {
        pollItem.setSelected(flag);
        if (pollItem.isSelected()) {
            pollItem.getMemberVoted().add(myNumber);
        } else {
            pollItem.getMemberVoted().remove(myNumber);
        }
    }

    /**
     * onError pairs this with exactly one of the network or data-empty variants depending on
     * connectivity.
     */
    private void showError() {
        if (frameEmpty == null) {
            return;
        }
        frameEmpty.setVisibility(View.VISIBLE);
    }

    private void showErrorDataEmpty() {
        if (emptyText == null) {
            return;
        }
        emptyText.setVisibility(View.VISIBLE);
    }

    private void showErrorNetwork() {
        if (emptyRetryButton == null || emptyRetryText2 == null) {
            return;
        }
        emptyRetryButton.setVisibility(View.VISIBLE);
        emptyRetryText2.setVisibility(View.VISIBLE);
    }

    /**
     * SHOW_IMPLICIT is requested right after etAdd takes focus in onItemVoteAddClick.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(etAdd, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Collects non-empty option titles missing from optionsOld; old [A, B] with current [A, B, C]
     * sends optionsNew [C]. On success each returned item is removed and appended again, so a
     * local item equal to it under PollItem.equals is replaced by the server copy at the end. The
     * add is then posted to the chat and the vote is sent, and votePoll hides the loading dialog.
     */
    private void updatePoll() {
        optionsNew.clear();
        for (PollItem pollItem : mPollObject.getListItems()) {
            String contentNew = pollItem.getTitle();
            if (!Utilities.isEmpty(contentNew)) {
                if (!optionsOld.contains(contentNew)) {
                    optionsNew.add(contentNew);
                }
            }
        }
        PollRequestHelper.getInstance(application).addMoreV2(mThreadMessage.getServerId(),
                mPollObject.getPollId(), optionsOld, optionsNew, new ApiCallbackV2<PollObject>() {
                    @Override
                    public void onSuccess(String msg, PollObject pollObject) throws JSONException {
                        for (int i = 0; i < pollObject.getListItems().size(); i++) {
                            PollItem pollItem = pollObject.getListItems().get(i);
                            mPollObject.getListItems().remove(pollItem);
                            mPollObject.getListItems().add(pollItem);
                        }
                        fakeMessageAddVote(pollObject);
                        votePoll();
                    }

                    @Override
                    public void onError(String s) {
                        // The error string is parsed as an int: 418 shows poll_detail_expire,
                        // another number shows the generic error, and non-numeric text throws and
                        // also shows the generic error.
                        activity.hideLoadingDialog();
                        try {
                            if (Integer.valueOf(s) == 418) {
                                Toast.makeText(ApplicationController.self(), ApplicationController.self().getString(R.string.poll_detail_expire), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(ApplicationController.self(), ApplicationController.self().getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(ApplicationController.self(), ApplicationController.self().getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                        }

                    }

                    // Left empty because the loading dialog is hidden in onError here, or later by
                    // votePoll.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Needs selectedContentNew from onClick. With equal list sizes, changeAnswers is true if any
     * new title is missing from the old list. No change and no new option gives a toast and no
     * request: the please-select text when nothing is chosen, else the same-answer text. No change
     * but a new option closes the screen without a vote. Old [A] to new [B] votes; old [A] to new
     * [A, B] votes because the sizes differ.
     */
    private void votePoll() {
        if (selectedContentNew.size() == selectedContentOld.size()) {
            boolean changeAnswers = false;
            for (String content : selectedContentNew) {
                if (!selectedContentOld.contains(content)) changeAnswers = true;
            }
            if (!haveNewVote && !changeAnswers) {
                if (selectedContentNew.size() == 0) {
                    activity.showToast(R.string.poll_detail_notify_please_select_the_option);
                } else {
                    activity.showToast(R.string.poll_detail_notify_your_answer_is_the_same_as_the_last_time_you_voted);
                }
                activity.hideLoadingDialog();
                return;
            }
            if (!changeAnswers) {
                activity.hideLoadingDialog();
                activity.onBackPressed();
                return;
            }
        }

        // Selected titles are mapped back to item ids by title; onTvAddClicked refuses titles that
        // differ only in case, so each title normally names one option.
        ArrayList<String> selectedId = new ArrayList<>();
        for (PollItem pollItem2 : mPollObject.getListItems()) {
            if (selectedContentNew.contains(pollItem2.getTitle())) {
                selectedId.add(pollItem2.getItemId());
            }
        }
        // Sends both new and previous ids; on success the loading dialog is hidden, the poll
        // message is posted with the same largest-id bookkeeping as fakeMessageAddVote, and the
        // screen closes.
        PollRequestHelper.getInstance(application).voteV2(mPollObject.getPollId(),
                selectedId, selectedIdOld, new ApiCallbackV2<PollObject>() {
                    @Override
                    public void onSuccess(String msg, PollObject pollObject) throws JSONException {
                        activity.hideLoadingDialog();
                        MessageBusiness messageBusiness = ApplicationController.self().getMessageBusiness();
                        ReengMessage message = messageBusiness.createMessagePollAfterRequest(mThreadMessage, pollObject, false, false);
                        HashMap<String, Integer> pollLastId = mThreadMessage.getPollLastId();
                        if (pollLastId.containsKey(message.getFileId())) {
                            int lastId = pollLastId.get(message.getFileId());
                            if (lastId < message.getId()) {
                                pollLastId.put(message.getFileId(), message.getId());
                            }
                        } else {
                            pollLastId.put(message.getFileId(), message.getId());
                        }
                        messageBusiness.notifyNewMessage(message, mThreadMessage);
                        activity.onBackPressed();
                    }

                    @Override
                    public void onError(String s) {
                        // Same error mapping as the add-option request: 418 gives the expiry text,
                        // everything else, including text that does not parse, gives the generic
                        // error.
                        activity.hideLoadingDialog();
                        try {
                            if (Integer.valueOf(s) == 418) {
                                Toast.makeText(ApplicationController.self(), ApplicationController.self().getString(R.string.poll_detail_expire), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(ApplicationController.self(), ApplicationController.self().getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(ApplicationController.self(), ApplicationController.self().getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                }, mThreadMessage == null ? -1 : mThreadMessage.getId());
    }

    /**
     * The save branch shows the loading dialog and captures the current selection every time
     * before choosing the add-then-vote path or the direct vote.
     */
    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            activity.onBackPressed();
        } else if (v == btnSend) {
            activity.showLoadingDialog("", getString(R.string.loading));
            selectedContentNew = new ArrayList<>();
            for (PollItem pollItem : mPollObject.getListItems()) {
                if (pollItem.isSelected()) {
                    selectedContentNew.add(pollItem.getTitle());
                }
            }
            if (haveNewVote) {
                updatePoll();
            } else {
                votePoll();
            }
        } else if (v == ivMore) {
            new BottomSheetMenu(activity, true)
                    .setListItem(getOverFlowMenus())
                    .setListener(new BottomSheetListener() {
                        @Override
                        public void onItemClick(int position, Object item) {
                            switch (position) {

                                // A private thread whose user is not an admin may neither pin nor
                                // unpin. Pinning straight away happens only when the thread has no
                                // pin message or it has empty content; otherwise a confirmation is
                                // shown first. A pin status other than 0 or 1 does nothing.
                                case 646: {
                                    if (mPollObject.getPinStatus() == 1) {
                                        if (mThreadMessage.isPrivateThread() && !mThreadMessage.isAdmin()) {
                                            activity.showToast(R.string.poll_pin_in_private_group);
                                            return;
                                        }
                                        onActionPoll(0);
                                    } else if (mPollObject.getPinStatus() == 0) {
                                        if (mThreadMessage.isPrivateThread() && !mThreadMessage.isAdmin()) {
                                            activity.showToast(R.string.poll_pin_in_private_group);
                                            return;
                                        }
                                        if (mThreadMessage.getPinMessage() == null || TextUtils.isEmpty(mThreadMessage.getPinMessage().getContent())) {
                                            onActionPoll(1);
                                        } else {
                                            DialogConfirm dialogConfirm = new DialogConfirm(activity, true);
                                            dialogConfirm.setMessage(activity.getResources().getString(R.string.poll_change_pin));
                                            dialogConfirm.setPositiveLabel(activity.getResources().getString(R.string.poll_pin_this_survey));
                                            dialogConfirm.setNegativeLabel(activity.getResources().getString(R.string.no));
                                            dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
                                                @Override
                                                public void onPositive(Object result) {
                                                    // The poll pin request is asynchronous, while the
                                                    // existing thread pin is cleared locally and saved
                                                    // right after it is started.
                                                    onActionPoll(1);
                                                    application.getMessageBusiness().sendPinMessage(mThreadMessage, null, activity, true);
                                                    mThreadMessage.setPinMessage("");
                                                    application.getMessageBusiness().updateThreadMessage(mThreadMessage);
                                                }
                                            });
                                            dialogConfirm.show();
                                        }
                                    }
                                    break;
                                }

                                case 647: {
                                    onActionPoll(2);
                                    break;
                                }

                                // Closing always needs confirmation; only the positive button
                                // sends type 3.
                                case 648: {
                                    DialogConfirm dialogConfirm = new DialogConfirm(activity, true);
                                    dialogConfirm.setLabel(activity.getResources().getString(R.string.poll_title_close_survey));
                                    dialogConfirm.setMessage(activity.getResources().getString(R.string.poll_msg_close_survey));
                                    dialogConfirm.setNegativeLabel(activity.getResources().getString(R.string.cancel));
                                    dialogConfirm.setPositiveLabel(activity.getResources().getString(R.string.poll_close));
                                    dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
                                        @Override
                                        public void onPositive(Object result) {
                                            onActionPoll(3);
                                        }
                                    });
                                    dialogConfirm.show();
                                    break;
                                }
                            }
                        }
                    }).show();

        }
    }

    /**
     * Missing arguments give thread id 0 and a null poll id. The thread is used right away, so the
     * id must resolve to a thread. The user's own number is added to that thread's phone list if
     * absent, which changes the shared thread object. The vote listener is built here so initView
     * can hand it to the adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;

        mListenerUtils = application.getApplicationComponent().providerListenerUtils();
        mListenerUtils.addListener(this);

        int threadId = getArguments() != null ? getArguments().getInt("thread_id") : 0;
        pollId = getArguments() != null ? getArguments().getString("poll_detail_id") : null;
        pollUpdate = getArguments() != null && getArguments().getBoolean("poll_update");
        mThreadMessage = application.getMessageBusiness().getThreadById(threadId);
        myNumber = application.getReengAccountBusiness().getJidNumber();
        if (!mThreadMessage.getPhoneNumbers().contains(myNumber)) {
            mThreadMessage.getPhoneNumbers().add(myNumber);
        }
        onDefaultItemPollListener = new OnDefaultItemVoteListener(this);
    }

    /**
     * Every view must be bound before initView, because initView starts the load and the later
     * callbacks touch these fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_poll_detail_v2, container, false);

        tvPollOwner = (TextView) rootView.findViewById(R.id.tv_poll_owner);
        tvPollStatus = (TextView) rootView.findViewById(R.id.tv_poll_status);
        tvPollName = (TextView) rootView.findViewById(R.id.tv_poll_name);
        recPoll = (RecyclerView) rootView.findViewById(R.id.rec_poll);
        llAnonymous = (LinearLayout) rootView.findViewById(R.id.ll_anonymous);
        tvExpire = (TextView) rootView.findViewById(R.id.tv_expire);
        llExpire = (LinearLayout) rootView.findViewById(R.id.ll_expire);
        ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        etAdd = (EditText) rootView.findViewById(R.id.et_add);
        tvAdd = (TextView) rootView.findViewById(R.id.tv_add);
        llAddVote = (LinearLayout) rootView.findViewById(R.id.ll_add_vote);
        progressLoading = rootView.findViewById(R.id.progress_loading);
        emptyText = rootView.findViewById(R.id.empty_text);
        emptyRetryText2 = rootView.findViewById(R.id.empty_retry_text2);
        emptyRetryButton = rootView.findViewById(R.id.empty_retry_button);
        frameEmpty = rootView.findViewById(R.id.frame_empty);
        frameContent = rootView.findViewById(R.id.frame_content);
        ivMore = (ImageView) rootView.findViewById(R.id.iv_more);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Undoes onCreate's setup: clears the static reference and the chat's focused poll message and
     * unregisters the network listener. The sheet is dismissed allowing state loss only when state
     * has not been saved.
     */
    @Override
    public void onDestroyView() {
        self = null;
        hideKeyboard();
        ChatActivity.pollReengMessageFocus = null;
        if (mListenerUtils != null) {
            mListenerUtils.removerListener(this);
        }
        if (pollDetailDialogFragment != null && !isSaveInstance) pollDetailDialogFragment.dismissAllowingStateLoss();
        super.onDestroyView();
    }

    /**
     * Runs the same reload as the network-change retry.
     */
    public void onEmptyRetryButtonClicked() {
        getPollDetail();
    }

    /**
     * Marks the load as failed so onInternetChanged may retry; without a connection the retry
     * controls show, otherwise the empty-data text.
     */
    @Override
    public void onError(String s) {
        loading = false;
        callApiError = true;
        progressLoading.setVisibility(View.GONE);
        showError();
        if (!NetworkHelper.isConnectInternet(activity)) {
            showErrorNetwork();
            hideErrorDataEmpty();
        } else {
            showErrorDataEmpty();
            hideErrorNetwork();
        }
    }

    /**
     * listener change network
     */
    @Override
    public void onInternetChanged() {
        // All three checks matter: no load in flight, the last one failed, and a connection is now
        // present.
        if (!loading && callApiError && NetworkHelper.isConnectInternet(activity)) {
            getPollDetail();
        }
    }

    /**
     * Hides the input row and re-adds the "ADD_POLL" marker only if adding is enabled for the poll
     * (value 1) or the user created it.
     */
    public void onIvCloseClicked() {
        llAddVote.setVisibility(View.GONE);
        if (mPollObject.getEnableAddVote() == 1
                || mPollObject.getCreator().equals(myNumber)) feeds.add("ADD_POLL");
        voteAdapter.bindData(feeds);
        hideKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Rejects blank or whitespace-only input and titles already present regardless of case, so
     * "Yes" and "yes" clash. The check uses the untrimmed text, so " Yes" does not clash with
     * "Yes". The new option gets a time-based id until the server returns its own and goes to the
     * top of the list.
     */
    public void onTvAddClicked() {
        if (etAdd.getText() == null || etAdd.getText().toString().trim().length() <= 0) {
            activity.showToast(R.string.poll_detail_notify_enter_vote);
            return;
        }
        String contentAdd = etAdd.getText().toString();
        for (PollItem pollItem : mPollObject.getListItems()) {
            if (Utilities.equals(pollItem.getTitle().toUpperCase(), contentAdd.toUpperCase())) {
                activity.showToast(R.string.poll_detail_notify_exist_vote);
                return;
            }
        }
        haveNewVote = true;
        etAdd.setText("");
        PollItem item = new PollItem();
        item.setItemId(String.valueOf(System.currentTimeMillis()));
        item.setTitle(contentAdd);
        mPollObject.addPollItem(item);
        feeds.add(0, item);
        voteAdapter.bindData(feeds);
        btnSend.setTextColor(ContextCompat.getColor(ApplicationController.self(), R.color.white));


    }

    /**
     * Clears the flag set by onSaveInstanceState once the fragment is live again.
     */
    @Override
    public void onResume() {
        super.onResume();
        isSaveInstance = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        isSaveInstance = true;
    }

    /**
     * Clears loading and callApiError before the view check, then returns early if the view was
     * never created.
     */
    @Override
    public void onSuccess(String lastId, PollObject pollObject) throws JSONException {
        loading = false;
        callApiError = false;
        if (progressLoading == null) {
            return;
        }
        progressLoading.setVisibility(View.GONE);

        mPollObject = pollObject;
        ArrayList<PollItem> pollItems = mPollObject.getListItems();
        selectedIdOld = new ArrayList<>();
        selectedContentOld = new ArrayList<>();
        selectedIdOld.addAll(mPollObject.getListSelected());
        optionsOld.clear();
        if (Utilities.notEmpty(pollItems)) {
            for (PollItem pollItem : pollItems) {
                // Removes repeated voter ids per option while keeping their first order: [x, y, x]
                // becomes [x, y].
                ArrayList<String> listMemberNew = new ArrayList<>();
                for (int iM = 0; iM < pollItem.getMemberVoted().size(); iM++) {
                    if (!listMemberNew.contains(pollItem.getMemberVoted().get(iM))) {
                        listMemberNew.add(pollItem.getMemberVoted().get(iM));
                    }
                }
                pollItem.setMemberVoted(listMemberNew);

                optionsOld.add(pollItem.getTitle());
                // Selection is rebuilt from the server's selected ids, and the selected titles
                // become the baseline votePoll compares against.
                if (selectedIdOld.contains(pollItem.getItemId())) {
                    pollItem.setSelected(true);
                } else {
                    pollItem.setSelected(false);
                }
                if (pollItem.isSelected()) {
                    selectedContentOld.add(pollItem.getTitle());
                }
            }
        }
        // Orders options by voter count, largest first; Collections.sort is stable, so options
        // with equal counts keep their server order.
        Collections.sort(
                pollItems,
                new Comparator<PollItem>() {
                    @Override
                    public int compare(PollItem lhs, PollItem rhs) {
                        if (lhs.getMemberVoted().size() > rhs.getMemberVoted().size()) {
                            return -1;
                        }
                        if (lhs.getMemberVoted().size() < rhs.getMemberVoted().size()) {
                            return 1;
                        }
                        return 0;
                    }
                });

        // A choice value of 1 means single choice; any other value allows several.
        isMultiChoose = mPollObject.getChoice() != 1;
        feeds.addAll(pollItems);
        // The add row appears only on an open poll where adding is enabled (value 1) or the user
        // is the creator.
        if (mPollObject.getClose() != 1) {
            if (mPollObject.getEnableAddVote() == 1
                    || mPollObject.getCreator().equals(myNumber))
                feeds.add("ADD_POLL");
        }
        voteAdapter.bindData(feeds);
        voteAdapter.setPollObject(mPollObject);
        calculatorTotalVote();
        // The creator line shows the word for "you" for the user's own polls, and otherwise the
        // contact name looked up for the creator's number.
        if (Utilities.equals(pollObject.getCreator(), myNumber)) {
            tvPollOwner.setText(String.format(getString(R.string.poll_detail_creator), getString(R.string.you)));
        } else {
            ArrayList<String> listNumber = new ArrayList<>();
            listNumber.add(pollObject.getCreator());
            tvPollOwner.setText(String.format(getString(R.string.poll_detail_creator),
                    application.getContactBusiness().getListNameOfListNumber(listNumber)));
        }

        // An expiry of 0 or less hides the expiry row; a positive time is shown as label and value
        // through provideStr.
        if (mPollObject.getExpireAt() <= 0) {
            llExpire.setVisibility(View.GONE);
        } else {
            llExpire.setVisibility(View.VISIBLE);
            String strExpire = getString(R.string.poll_detail_notify_expire) + ": ";
            tvExpire.setText(Html.fromHtml(provideStr(strExpire,
                    TimeHelper.formatSeparatorTimeOfMessage(mPollObject.getExpireAt(), getResources()))));
        }

        if (mPollObject.getAnonymous() == 0) {
            llAnonymous.setVisibility(View.GONE);
        } else {
            llAnonymous.setVisibility(View.VISIBLE);
        }

        // ID of members who have submitted answers
        Map<String, String> hashMap = new HashMap<>();
        if (mPollObject != null) {
            ArrayList<Object> voteItems = voteAdapter.getItems();
            for (int iVote = 0; iVote < voteItems.size(); iVote++) {
                Object item = voteItems.get(iVote);
                if (item instanceof PollItem) {
                    PollItem voteItem = (PollItem) item;
                    for (int iIdMember = 0; iIdMember < voteItem.getMemberVoted().size(); iIdMember++) {
                        hashMap.put(voteItem.getMemberVoted().get(iIdMember), "");
                    }
                }
            }
        }
        // With no voters the status line shows only the creation time; otherwise the formatted
        // status with the count.
        if (hashMap.size() == 0) {
            tvPollStatus.setText(TimeHelper.formatSeparatorTimeOfMessage(mPollObject.getCreatedAt(), getResources()));
        } else {
            tvPollStatus.setText(String.format(getString(R.string.poll_detail_status),
                    TimeHelper.formatSeparatorTimeOfMessage(mPollObject.getCreatedAt(), getResources()),
                    String.valueOf(hashMap.size())));
        }
        tvPollName.setText(mPollObject.getTitle());
        btnSend.setVisibility(View.VISIBLE);
        frameContent.setVisibility(View.VISIBLE);
        application.getMessageBusiness().refreshThreadWithoutNewMessage(mThreadMessage.getId());

        // A closed poll turns the save button into a disabled label with no listener and hides the
        // overflow button.
        if (mPollObject.getClose() == 1) {
            btnSend.setText(activity.getResources().getString(R.string.poll_closed));
            btnSend.setTextColor(ContextCompat.getColor(activity, R.color.white));
            btnSend.setEnabled(false);
            btnSend.setOnClickListener(null);
            ivMore.setVisibility(View.GONE);
        }
    }


    @Override
    public void onComplete() {

    }


    /**
     * Bottom sheet with one tab per option, each listing that option's voters. The poll and the
     * starting tab come in through arguments.
     */
    public static class PollDetailDialogFragment extends BottomSheetDialogFragment {
        private static final String POLL_OBJECT = "POLL_OBJECT";
        private static final String POLL_POSITION = "POLL_POSITION";


        private PollObject pollObject;
        private int position;
        ViewPager viewPager;
        TabLayout tabLayout;

        /**
         * Tab titles add the voter count, so "Yes" with three voters reads "Yes (3)". Three or
         * fewer options use fixed tabs that fill the width; more keep the layout's own tab mode.
         */
        private void initView() {
            PollDetailPagerAdapter pagerAdapter = new PollDetailPagerAdapter(getChildFragmentManager());
            for (PollItem pollItem : pollObject.getListItems()) {
                pagerAdapter.add(pollItem.getTitle() + " (" + pollItem.getMemberVoted().size() + ")",
                        PollVoteFragment.newInstance(pollItem));
            }
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(position);

            if (pollObject.getListItems().size() <= 3) {
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            tabLayout.setupWithViewPager(viewPager);
        }

        /**
         * The position is the option's index in the poll's item list and becomes the starting tab.
         */
        private static PollDetailDialogFragment newInstance(PollObject pollObject, int position) {
            PollDetailDialogFragment fragment = new PollDetailDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable(POLL_OBJECT, pollObject);
            args.putInt(POLL_POSITION, position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Without arguments the poll is null and the starting tab is 0.
            pollObject = getArguments() != null ? (PollObject) getArguments().getSerializable(POLL_OBJECT) : null;
            position = getArguments() != null ? getArguments().getInt(POLL_POSITION) : 0;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // When the dialog shows, the sheet is expanded and dragging is locked; if the sheet
            // view cannot be found or adapted, the error is logged and the dialog stays as it is.
            final CusBottomSheetDialog dialog = new CusBottomSheetDialog(getContext(), getTheme());
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    try {
                        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        dialog.setLockDragging(true);
                    } catch (Exception ex) {
                        Log.d("PollDetailFragmentV2", "show: Can not expand", ex);
                    }
                }
            });
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_dialog_poll_detail, container, false);
            initView();
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
        }

        @Override
        public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Runs on every layout pass and caps the sheet at the smaller of 350dp and half the
            // screen height. If 350dp comes to 1050 px and the screen is 1600 px tall, the sheet
            // gets 800 px. A peek height of 0 with the expanded state keeps it fully open.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    FrameLayout bottomSheet = (FrameLayout) ((CusBottomSheetDialog) getDialog()).findViewById(MaterialIds.design_bottom_sheet);

                    if (bottomSheet != null) {
                        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                        layoutParams.height = Math.min(Utilities.dpToPx(350), ScreenManager.getHeight(getActivity()) / 2);
                        bottomSheet.setLayoutParams(layoutParams);

                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        behavior.setPeekHeight(0);
                    }
                }
            });
        }

        /**
         * One tab's list of the phone numbers that voted for a single option.
         */
        public static class PollVoteFragment extends BaseFragment {
            private static final String POLL_ITEM = "POLL_ITEM";
            private PollItem pollItem;
            RecyclerView recVote;
            TextView tvEmpty;

            /**
             * An option with no voters shows the empty text and an empty list. Otherwise the voter
             * numbers are turned into contacts, and the one matching the outer fragment's myNumber
             * is renamed to "you", which needs that fragment to be live.
             */
            private void initView() {
                ArrayList<PhoneNumber> phoneNumbers;
                if (Utilities.notEmpty(pollItem.getMemberVoted())) {
                    tvEmpty.setVisibility(View.GONE);
                    phoneNumbers = ApplicationController.self().getContactBusiness().getListPhoneNumberFormListNumber(pollItem.getMemberVoted());
                    for (PhoneNumber phoneNumber : phoneNumbers) {
                        if (Utilities.equals(phoneNumber.getJidNumber(), PollDetailFragmentV2.self().myNumber)) {
                            phoneNumber.setName(getString(R.string.you));
                        }
                    }
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    phoneNumbers = new ArrayList<>();
                }

                // Icon taps on a voter row are accepted and ignored.
                ClickListener.IconListener onIconClick = new ClickListener.IconListener() {
                    @Override
                    public void onIconClickListener(View view, Object entry, int menuId) {
                    }
                };
                PhoneNumberAdapter adapter = new PhoneNumberAdapter(ApplicationController.self(), phoneNumbers, onIconClick, 8);
                recVote.setAdapter(adapter);
                recVote.setLayoutManager(new LinearLayoutManager(activity));
            }

            public static PollVoteFragment newInstance(PollItem pollItem) {
                PollVoteFragment fragment = new PollVoteFragment();
                Bundle args = new Bundle();
                args.putSerializable(POLL_ITEM, pollItem);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                pollItem = (PollItem) (getArguments() != null ? getArguments().getSerializable(POLL_ITEM) : null);
            }

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.fragment_poll_vote, container, false);
                initView();
                return view;
            }

            @Override
            public void onDestroyView() {
                super.onDestroyView();
            }
        }

        /**
         * Keeps titles and fragments in two parallel lists that add always extends together, so a
         * position indexes both.
         */
        private static class PollDetailPagerAdapter extends o_2 {
            private ArrayList<String> titles = new ArrayList<>();
            private ArrayList<Fragment> fragments = new ArrayList<>();

            PollDetailPagerAdapter(@NonNull FragmentManager fm) {
                super(fm);
            }

            void add(String title, Fragment fragment) {
                this.titles.add(title);
                this.fragments.add(fragment);
                notifyDataSetChanged();
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        }
    }

    /**
     * Row events from the vote list: open an option's voter sheet, toggle an option, or open the
     * add-option row.
     */
    public interface OnItemVoteListener {
        void onItemVoteDetailClick(PollItem pollItem);

        void onItemVoteChoseClick(PollItem pollItem);

        void onItemVoteAddClick();
    }


    /**
     * Holds the fragment weakly so the adapter does not keep it alive; once the fragment is
     * collected, each callback does nothing.
     */
    private static class OnDefaultItemVoteListener implements OnItemVoteListener {

        WeakReference<PollDetailFragmentV2> pollDetailFragmentV2WeakReference;

        OnDefaultItemVoteListener(PollDetailFragmentV2 pollDetailFragmentV2WeakReference) {
            this.pollDetailFragmentV2WeakReference = new WeakReference<>(pollDetailFragmentV2WeakReference);
        }

        @Override
        public void onItemVoteDetailClick(PollItem pollItem) {
            PollDetailFragmentV2 fragment = pollDetailFragmentV2WeakReference.get();
            if (fragment != null) {
                fragment.onItemPollDetailClick(pollItem);
            }
        }

        @Override
        public void onItemVoteChoseClick(PollItem pollItem) {
            PollDetailFragmentV2 fragment = pollDetailFragmentV2WeakReference.get();
            if (fragment != null) {
                fragment.onItemPollChoseClick(pollItem);
            }
        }

        @Override
        public void onItemVoteAddClick() {
            PollDetailFragmentV2 fragment = pollDetailFragmentV2WeakReference.get();
            if (fragment != null) {
                fragment.onItemVoteAddClick();
            }
        }

    }

    /**
     * Gives the nested voter list access to the live instance; returns null outside the onCreate
     * to onDestroyView span.
     */
    private static PollDetailFragmentV2 self() {
        return self;
    }

}
