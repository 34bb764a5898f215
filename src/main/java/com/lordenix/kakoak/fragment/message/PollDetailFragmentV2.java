/*
 * Shows one poll from a chat thread, lets the current user change their votes, add options, and
 * pin, push or close the poll, and opens a bottom sheet listing each option's voters. setupView
 * builds the toolbar and adapter, then loadPoll fetches the poll, whose result arrives in
 * onSuccess or onError. Adapter events come back through WeakVoteListener to toggleVote,
 * showVoters and showAddVoteInput, which edit the shared poll, items and selection lists. Saving
 * runs submitNewOptions first when options were added locally, then submitVote, and each
 * successful step posts a poll message into the thread.
 */
package com.lordenix.kakoak.fragment.message;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.adapter.ContactAdapter;
import com.lordenix.kakoak.adapter.VoteAdapter;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.device.ScreenUtils;
import com.lordenix.kakoak.common.device.event.EventBus;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.Poll;
import com.lordenix.kakoak.database.model.PollOption;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.ui.ExpandableBottomSheetDialog;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.dialog.ListDialog;
import com.lordenix.kakoak.ui.dialog.OnDialogItemClickListener;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Acts as the callback for the poll detail request (onSuccess, onError, onComplete) and as the
 * click listener for the toolbar back and save buttons and the more icon.
 */
public class PollDetailFragmentV2 extends BaseFragment implements View.OnClickListener, ApiCallback2<Poll>, ChannelItemListener {
    /**
     * Set in onCreate and cleared in onDestroyView; PollVoteFragment reads currentUserId through
     * it, so voter pages depend on this fragment's lifetime and, with several live instances, see
     * the most recently created one.
     */
    @SuppressLint("StaticFieldLeak")
    private static PollDetailFragmentV2 instance;

    private static PollDetailFragmentV2 getInstance() {
        return instance;
    }

    Unbinder binding;

    @BindView(R.id.empty_progress)
    ProgressLoading emptyProgress;
    @BindView(R.id.frame_content)
    NestedScrollView frameContent;
    @BindView(R.id.tv_poll_status)
    TextView tvPollStatus;
    @BindView(R.id.rec_poll)
    RecyclerView recPoll;
    @BindView(R.id.progress_loading)
    ProgressLoading progressLoading;
    @BindView(R.id.frame_empty)
    LinearLayout frameEmpty;
    @BindView(R.id.empty_retry_button)
    ImageView emptyRetryButton;
    @BindView(R.id.empty_retry_text1)
    TextView emptyRetryText1;
    @BindView(R.id.empty_retry_text2)
    TextView emptyRetryText2;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.tv_poll_owner)
    TextView tvPollOwner;
    @BindView(R.id.tv_poll_name)
    TextView tvPollName;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_add_vote)
    LinearLayout llAddVote;
    @BindView(R.id.iv_poll)
    ImageView ivPoll;
    @BindView(R.id.et_add)
    EditText etAdd;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_expire)
    TextView tvExpire;
    @BindView(R.id.ll_expire)
    LinearLayout llExpire;
    @BindView(R.id.ll_anonymous)
    LinearLayout llAnonymous;

    /**
     * Both come from the activity toolbar in setupToolbar, not from this layout, so unbinding does
     * not clear them.
     */
    private View backButton;
    private TextView saveButton;
    private ChatThread conversation;
    private PollDetailDialogFragment voterDialog;
    private Poll poll;
    private WeakVoteListener voteListener;
    private VoteAdapter voteAdapter;
    /**
     * True whenever the loaded poll type is anything other than 1; toggleVote keeps other
     * selections when it is true and clears them when it is false.
     */
    private boolean singleChoice;
    /**
     * True from loadPoll until onSuccess or onError; together with loadFailed it keeps onRefresh
     * from starting a second request.
     */
    private boolean loading;
    /**
     * Set when the user adds an option locally; it routes saving through submitNewOptions and
     * counts as a change in submitVote and toggleVote even when the selection matches the original
     * one.
     */
    private boolean answersChanged;
    private boolean loadFailed;
    private String currentUserId;
    private String pollId;

    /**
     * True between onSaveInstanceState and the next onResume; onDestroyView does not dismiss the
     * voter sheet while it is set.
     */
    boolean stateSaved;
    private EventBus eventBus;
    private boolean pollUpdated = false;
    private boolean sendingVote = false;

    /**
     * The second argument is stored under "thread_id", and onCreate uses it as the id to look up
     * the chat thread.
     */
    public static PollDetailFragmentV2 newInstance(String pollId, int pollPosition, boolean update) {
        Bundle bundle = new Bundle();
        bundle.putString("poll_detail_id", pollId);
        bundle.putBoolean("poll_update", update);
        bundle.putInt("thread_id", pollPosition);
        PollDetailFragmentV2 fragment = new PollDetailFragmentV2();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adapter rows: PollOption objects followed by the "ADD_POLL" marker string when adding is
     * allowed; options added locally are inserted at index 0.
     */
    private ArrayList<Object> items;
    /**
     * Ids of the options the user had voted for when the poll loaded; submitVote sends them along
     * with the new ids.
     */
    private ArrayList<String> originalVoteIds;
    /**
     * Titles of those same options; submitVote and toggleVote compare selections against them by
     * title.
     */
    private ArrayList<String> originalChoices;
    private ArrayList<String> selectedChoices;
    /**
     * Every option title as loaded; submitNewOptions treats any title not in this list as new.
     */
    private ArrayList<String> optionTexts = new ArrayList<>();
    private ArrayList<String> newOptionTexts = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any view exists so voter pages opened later can reach currentUserId.
        PollDetailFragmentV2.instance = this;
        eventBus = appController.getAppComponent().getEventBus();
        eventBus.register(this);
        // Without arguments the thread id falls back to 0 and pollId to null.
        int threadID = getArguments() != null ? getArguments().getInt("thread_id") : 0;
        pollId = getArguments() != null ? getArguments().getString("poll_detail_id") : null;
        pollUpdated = getArguments() != null && getArguments().getBoolean("poll_update");
        // The thread must exist: the next lines use it without a null check.
        conversation = appController.getMessageManager().findThreadById(threadID);
        currentUserId = appController.getAccountManager().getCurrentUserId();
        // Adds the current user to the thread's member list if absent, so later member checks
        // include them.
        if (!conversation.getMembers().contains(currentUserId)) {
            conversation.getMembers().add(currentUserId);
        }
        // Held weakly so the adapter does not keep this fragment reachable; see WeakVoteListener.
        voteListener = new WeakVoteListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poll_detail_v2, container, false);
        // Binding must come before setupView, which uses recPoll, ivMore and the progress and
        // content views.
        binding = ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        stateSaved = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // hideKeyboard needs etAdd, so it runs before binding.unbind clears the bound views at the
        // end.
        PollDetailFragmentV2.instance = null;
        hideKeyboard();
        ChatActivity.pendingMessage = null;
        if (eventBus != null) eventBus.unregister(this);
        // Dismissed with state loss allowed, and only when onSaveInstanceState has not run since
        // the last onResume.
        if (voterDialog != null && !stateSaved) {
            voterDialog.dismissAllowingStateLoss();
        }
        binding.unbind();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    @Override
    public void onRefresh() {
        // Retries only after a failed load, with no request pending and a network connection; in
        // every other case this does nothing.
        if (!loading && loadFailed) {
            if (NetworkUtils.isConnected(activity)) {
                loadPoll();
            }
        }
    }

    @Override
    public void onError(String errorCode) {
        // Marks the load as failed so onRefresh may retry; without a connection the retry button
        // shows, otherwise the empty text.
        loading = false;
        loadFailed = true;

        progressLoading.setVisibility(View.GONE);
        showEmptyFrame();
        if (!NetworkUtils.isConnected(activity)) {
            showRetryButton();
            hideEmptyText();
        } else {
            showEmptyText();
            hideRetryButton();
        }
    }

    /**
     * Fills the screen from the loaded poll: selection flags come from the server's voted option
     * ids, options are reordered by voter count, and the adapter, header, expiry, anonymity and
     * status rows are set; for a closed poll the save button is disabled.
     */
    @Override
    public void onSuccess(String last, Poll response) throws JSONException {
        loading = false;
        loadFailed = false;
        // The flags are reset first; a null view means the views are already unbound, so nothing
        // is drawn.
        if (progressLoading == null) {
            return;
        }
        progressLoading.setVisibility(View.GONE);
        poll = response;
        ArrayList<PollOption> options = poll.getOptions();
        // Rebuilt on every load so later comparisons use the latest server state.
        originalVoteIds = new ArrayList<>();
        originalChoices = new ArrayList<>();
        originalVoteIds.addAll(poll.getVotedOptionIds());
        optionTexts.clear();
        if (ListUtils.isNotEmpty(options)) {
            for (int i = 0; i < options.size(); i++) {
                PollOption option = options.get(i);
                // Drop duplicate voters
                ArrayList<String> users = new ArrayList<>();
                // Keeps the first occurrence of each voter id, e.g. [u1, u2, u1] becomes [u1, u2],
                // so counts and the voter sheet show each user once.
                for (int u = 0; u < option.getVoters().size(); u++) {
                    if (!users.contains(option.getVoters().get(u))) {
                        users.add(option.getVoters().get(u));
                    }
                }
                option.setVoters(users);
                optionTexts.add(option.getTitle());
                // The selected flag is overwritten from the voted ids, so any flag in the response
                // itself is ignored.
                if (originalVoteIds.contains(option.getId())) {
                    option.setSelected(true);
                } else {
                    option.setSelected(false);
                }
                if (option.isSelected()) {
                    // Recorded by title, in server order, before the sort below.
                    originalChoices.add(option.getTitle());
                }
            }
        }
        // Options with the most voters first
        Collections.sort(options, new Comparator<PollOption>() {
            @Override
            public int compare(final PollOption o1, final PollOption o2) {
                return compareByVotes(o1, o2);
            }

            // Orders by deduplicated voter count, descending: 3 voters against 1 returns -1,
            // putting the 3 first; equal counts return 0, and Collections.sort is stable, so ties
            // keep their server order.
            private int compareByVotes(final PollOption o1, final PollOption o2) {

                if (o1.getVoters().size() > o2.getVoters().size()) {
                    return -1;
                }
                if (o1.getVoters().size() < o2.getVoters().size()) {
                    return 1;
                }
                return 0;
            }
        });

        singleChoice = poll.getPollType() != 1;
        items.addAll(options);

        // Closed polls never get the add row; open ones get it when adding options is allowed or
        // the user created the poll.
        if (poll.getCloseStatus() == 1) {
        } else {
            if (poll.getAllowAddOption() == 1 || poll.getCreator().equals(currentUserId))
                items.add("ADD_POLL");
        }

        // Items and poll are handed to the adapter before updateTotalVotes, which reports its sum
        // there.
        voteAdapter.setItems(items);

        voteAdapter.setPoll(poll);
        updateTotalVotes();

        // Own polls show the "you" string as creator; otherwise the creator id is turned into a
        // display name by the chat manager.
        if (ListUtils.isEqual(response.getCreator(), currentUserId)) {
            tvPollOwner.setText(String.format(getString(R.string.poll_detail_creator), getString(R.string.you)));
        } else {
            ArrayList<String> listOwn = new ArrayList<>();
            listOwn.add(response.getCreator());
            tvPollOwner.setText(String.format(getString(R.string.poll_detail_creator), appController.getChatManager().getDisplayNames(listOwn)));
        }

        // An expiry time of zero or less hides the expiry row; otherwise label and time are
        // formatted as coloured HTML.
        if (poll.getExpireAt() <= 0) {
            llExpire.setVisibility(View.GONE);
        } else {
            llExpire.setVisibility(View.VISIBLE);
            tvExpire.setText(Html.fromHtml(formatLabelValue(getString(R.string.poll_detail_notify_expire) + ": ",
                    TimeUtils.formatTime(response.getExpireAt(), getResources()))));
        }

        // The anonymity row shows for any nonzero anonymous value.
        if (poll.getAnonymous() == 0) {
            llAnonymous.setVisibility(View.GONE);
        } else {
            llAnonymous.setVisibility(View.VISIBLE);
        }

        // Distinct users who voted for any option
        Map<String, String> mapUser = new HashMap<>();
        // The map's keys act as a set of voter ids: if u1 voted A and B and u2 voted A, its size
        // is 2.
        if (poll != null) {
            ArrayList<Object> items = voteAdapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                Object obj = items.get(i);
                if (obj instanceof PollOption) {
                    PollOption option = (PollOption) obj;
                    for (int y = 0; y < option.getVoters().size(); y++) {
                        mapUser.put(option.getVoters().get(y), "");
                    }

                }

            }
        }

        // With no voters only the creation time is shown; otherwise the status string also carries
        // the voter count.
        if (mapUser.size() == 0) {
            tvPollStatus.setText(TimeUtils.formatTime(poll.getCreatedAt(), getResources()));
        } else {
            tvPollStatus.setText(String.format(getString(R.string.poll_detail_status),
                    TimeUtils.formatTime(poll.getCreatedAt(), getResources()), String.valueOf(mapUser.size())));
        }

        tvPollName.setText(poll.getTitle());
        saveButton.setVisibility(View.VISIBLE);
        frameContent.setVisibility(View.VISIBLE);
        // Viewing the poll marks its thread read.
        appController.getMessageManager().markThreadRead(conversation.getId());
        // A closed poll gets a greyed, disabled save button labelled as closed with no click
        // handler, and the more icon is hidden.
        if (poll.getCloseStatus() == 1) {
            saveButton.setText(activity.getResources().getString(R.string.poll_closed));
            saveButton.setTextColor(ContextCompat.getColor(activity, R.color.videoColorDisSelect));
            saveButton.setEnabled(false);
            saveButton.setOnClickListener(null);
            ivMore.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the toolbar back and save buttons and the more icon, told apart by view identity.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            activity.onBackPressed();
        } else if (v == saveButton) {
            // This loading dialog stays up until a later step dismisses it: the early exits and
            // callbacks in submitVote, or the error path of submitNewOptions.
            activity.showTitledDialog("", getString(R.string.loading));
            // Selected titles are rebuilt from the options' current flags, since toggling may have
            // changed them.
            selectedChoices = new ArrayList<>();
            for (PollOption option : poll.getOptions()) {
                if (option.isSelected()) {
                    selectedChoices.add(option.getTitle());
                }
            }
            // Locally added options must be created on the server first; submitVote then runs from
            // that request's success.
            if (answersChanged) {
                submitNewOptions();
            } else {
                submitVote();
            }
        } else if (v == ivMore) {
            final ListDialog listDialog = new ListDialog(activity, true);
            listDialog.setItems(buildMenuItems()).setOnItemClickListener(new OnDialogItemClickListener() {
                @Override
                public void onItemClick(int action, Object object) {
                    // The codes match those set in buildMenuItems: 646 pin or unpin, 647 push to
                    // top, 648 close.
                    switch (action) {
                        case 646:
                            // A pinned poll is unpinned with action 0 and an unpinned one pinned
                            // with action 1; in a private group only admins may do either, and any
                            // other pin status does nothing.
                            if (poll.getPinStatus() == 1) {
                                if (conversation.isPrivateGroup() && !conversation.isAdmin()) {
                                    activity.showToastResAsync(R.string.poll_pin_in_private_group);
                                    return;
                                }
                                sendPollAction(0);
                            } else if (poll.getPinStatus() == 0) {
                                if (conversation.isPrivateGroup() && !conversation.isAdmin()) {
                                    activity.showToastResAsync(R.string.poll_pin_in_private_group);
                                    return;
                                }
                                // With no pinned message, or one with empty content, the poll is
                                // pinned directly.
                                if (conversation.getPinnedMessage() == null || TextUtils.isEmpty(conversation.getPinnedMessage().getContent())) {
                                    sendPollAction(1);
                                } else {
                                    // Another message is pinned already: ask before replacing it
                                    ConfirmDialog confirmDialog = new ConfirmDialog(activity, true);
                                    confirmDialog.setMessageText(activity.getResources().getString(R.string.poll_change_pin));
                                    confirmDialog.setPositiveText(activity.getResources().getString(R.string.poll_pin_this_survey));
                                    confirmDialog.setNegativeText(activity.getResources().getString(R.string.no));
                                    confirmDialog.setPositiveListener(new DialogCallback2<Object>() {
                                        @Override
                                        public void onPositive(Object value) {
                                            // After confirmation the pin request is sent, then the
                                            // thread's existing pinned message is cleared and the
                                            // thread saved; the clearing runs right away, not
                                            // after the request returns.
                                            sendPollAction(1);
                                            appController.getMessageManager().updatePinnedMessage(conversation, null, (BaseSlidingFragmentActivity) activity, true);
                                            conversation.setPinnedMessageId("");
                                            appController.getMessageManager().updateThread(conversation);
                                        }
                                    });
                                    confirmDialog.show();
                                }
                            }
                            break;
                        case 647:
                            sendPollAction(2);
                            break;
                        case 648:
                            // Closing always asks for confirmation before sending action 3.
                            ConfirmDialog confirmDialog = new ConfirmDialog(activity, true);
                            confirmDialog.setTitleText(activity.getResources().getString(R.string.poll_title_close_survey));
                            confirmDialog.setMessageText(activity.getResources().getString(R.string.poll_msg_close_survey));
                            confirmDialog.setNegativeText(activity.getResources().getString(R.string.cancel));
                            confirmDialog.setPositiveText(activity.getResources().getString(R.string.poll_close));
                            confirmDialog.setPositiveListener(new DialogCallback2<Object>() {
                                @Override
                                public void onPositive(Object value) {
                                    sendPollAction(3);
                                }
                            });
                            confirmDialog.show();
                            break;
                    }
                }
            }).show();
        }
    }

    // Actions: 0 unpin, 1 pin, 2 push to top, 3 close
    private void sendPollAction(int call) {
        // On success a poll_action chat message describing the action is added to the thread and
        // announced, poll is replaced by the response and a toast matching the action code shows;
        // onError shows a generic toast, and onComplete closes the loading dialog in either case.
        activity.showDialogWithMessageRes("", R.string.loading);
        CallHelper.PollSender.getInstance(appController).requestPollAction(conversation, poll.getId(), call, new ApiCallback2<Poll>() {
            @Override
            public void onSuccess(String last, Poll response) throws JSONException {
                CallHelper.PollSender pollSender = CallHelper.PollSender.getInstance(appController);
                ChatMessage pollAction = new ChatMessage();
                pollAction.setSender(appController.getAccountManager().getCurrentUserId());
                pollAction.setChatMode(2);
                pollAction.setThreadId(conversation.getId());
                pollAction.setDirection(MessageConstants.SendStatus.send);
                pollAction.setTime(System.currentTimeMillis());
                pollAction.setMessageType(MessageConstants.MessageType.poll_action);
                pollAction.setContent(pollSender.buildActionContent(call, appController.getAccountManager().getCurrentUserId(), "", response));
                pollAction.setPollId(response.getId());
                appController.getMessageManager().addMessage(conversation, pollAction);
                appController.getMessageManager().notifyNewMessage(pollAction, conversation);
                poll = response;
                if (call == 0) {
                    activity.showToastResAsync(R.string.poll_unpinned_survey_success);
                } else if (call == 1) {
                    activity.showToastResAsync(R.string.poll_pinned_survey_success);
                } else if (call == 2) {
                    activity.showToastResAsync(R.string.poll_pushed_to_top);
                } else if (call == 3) {
                    activity.showToastResAsync(R.string.poll_close_survey_success);
                }
            }

            @Override
            public void onError(String errorCode) {
                activity.showToastResAsync(R.string.e601_error_but_undefined);
            }

            @Override
            public void onComplete() {
                activity.dismissLoadingDialog();
            }
        });
    }

    /**
     * Three entries whose codes must match the switch in onClick; the first is labelled unpin when
     * the poll is pinned and pin otherwise.
     */
    private ArrayList<MenuItem2> buildMenuItems() {
        ArrayList<MenuItem2> menuItems = new ArrayList<>();

        menuItems.add(new MenuItem2(poll.getPinStatus() == 1 ? getString(R.string.poll_setting_unpin_survey) : getString(R.string.poll_setting_pin_survey), R.drawable.ic_bottom_pin, null, 646));
        menuItems.add(new MenuItem2(getString(R.string.poll_push_to_top), R.drawable.ic_bottom_push_top, null, 647));

        menuItems.add(new MenuItem2(getString(R.string.poll_close), R.drawable.ic_bottom_close, null, 648));
        return menuItems;
    }

    /**
     * Sends every loaded title with the titles added since, then merges the returned options,
     * records a poll message and continues with submitVote. Example: loaded [Yes, No] with "Maybe"
     * added gives newOptionTexts [Maybe].
     */
    private void submitNewOptions() {
        newOptionTexts.clear();
        for (PollOption option : poll.getOptions()) {
            String optionText = option.getTitle();
            if (!ListUtils.isEmpty(optionText) && !optionTexts.contains(optionText)) {
                newOptionTexts.add(optionText);
            }
        }
        CallHelper.PollSender.getInstance(appController).addOptions(conversation.getServerId(), poll.getId(), optionTexts, newOptionTexts, new ApiCallback2<Poll>() {
            @Override
            public void onSuccess(String last, Poll response) throws JSONException {
                // Each returned option is removed and re-added, so it ends up at the end of the
                // local list; submitVote then maps selected titles to ids from this list.
                for (int i = 0; i < response.getOptions().size(); i++) {
                    PollOption option = response.getOptions().get(i);
                    poll.getOptions().remove(option);
                    poll.getOptions().add(option);
                }
                saveVoteRecord(response);
                submitVote();
            }

            @Override
            public void onError(String errorCode) {
                // Error code 418 shows the expiry toast; any other code, or one that is not a
                // number, shows the generic error toast.
                activity.dismissLoadingDialog();
                try {
                    int error = Integer.valueOf(errorCode);
                    // 418: the poll has expired
                    if (error == 418) {
                        Toast.makeText(ApplicationController.getInstance(), ApplicationController.getInstance().getString(R.string.poll_detail_expire), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ApplicationController.getInstance(), ApplicationController.getInstance().getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(ApplicationController.getInstance(), ApplicationController.getInstance().getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Creates a poll message for the thread and records it as the sender's last message id only
     * when it is newer: with 40 stored, id 42 replaces it while id 38 leaves 40; listeners are
     * then notified.
     */
    private void saveVoteRecord(Poll vote) {
        MessageManager messageManager = ApplicationController.getInstance().getMessageManager();
        ChatMessage message = messageManager.createPollMessage(conversation, vote, false, true);

        HashMap<String, Integer> mapLastMessageId = conversation.getLastMessageIds();
        if (mapLastMessageId.containsKey(message.getSenderId())) {
            if (mapLastMessageId.get(message.getSenderId()) < message.getId()) {
                mapLastMessageId.put(message.getSenderId(), message.getId());
            }
        } else {
            mapLastMessageId.put(message.getSenderId(), message.getId());
        }

        messageManager.notifyNewMessage(message, conversation);
    }

    /**
     * Skips the request when the selection is unchanged. Same size with every selected title among
     * the originals counts as the same; then with no added options it shows a toast (none
     * selected, or same answer) and stops, and with added options, already saved, it just leaves.
     * Example: originals [A] and selection [B] are the same size but B is missing, so the vote is
     * sent.
     */
    private void submitVote() {
        if (selectedChoices.size() == originalChoices.size()) {
            boolean isSame = true;
            for (String selectChoice : selectedChoices) {
                if (!originalChoices.contains(selectChoice)) {
                    isSame = false;
                }
            }
            if (!answersChanged && isSame) {
                if (selectedChoices.size() == 0) {
                    activity.showToastResAsync(R.string.poll_detail_notify_please_select_the_option);
                } else {
                    activity.showToastResAsync(R.string.poll_detail_notify_your_answer_is_the_same_as_the_last_time_you_voted);
                }
                activity.dismissLoadingDialog();
                return;
            }
            // Only new options were added, the choices did not change
            if (isSame) {
                activity.dismissLoadingDialog();
                activity.onBackPressed();
                return;
            }
        }
        // Selected titles are turned back into ids from the poll's current options.
        ArrayList<String> optionIds = new ArrayList<>();
        for (PollOption option : poll.getOptions()) {
            if (selectedChoices.contains(option.getTitle())) {
                optionIds.add(option.getId());
            }
        }
        // Sends the new ids with those voted at load time, and the thread id or -1 when there is
        // no thread.
        CallHelper.PollSender.getInstance(appController).vote(poll.getId(), optionIds, originalVoteIds, new ApiCallback2<Poll>() {
            @Override
            public void onError(String errorCode) {
                activity.dismissLoadingDialog();
                try {
                    int error = Integer.valueOf(errorCode);
                    if (error == 418) {
                        Toast.makeText(ApplicationController.getInstance(), ApplicationController.getInstance().getString(R.string.poll_detail_expire), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(ApplicationController.getInstance(), ApplicationController.getInstance().getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(ApplicationController.getInstance(), ApplicationController.getInstance().getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onSuccess(String last, Poll response) throws JSONException {
                // On success a poll message is posted with the same last-message-id rule as
                // saveVoteRecord, then the screen closes.
                activity.dismissLoadingDialog();
                MessageManager messageManager = ApplicationController.getInstance().getMessageManager();
                ChatMessage message = messageManager.createPollMessage(conversation, response, false, false);

                HashMap<String, Integer> mapLastMessageId = conversation.getLastMessageIds();
                if (mapLastMessageId.containsKey(message.getSenderId())) {
                    if (mapLastMessageId.get(message.getSenderId()) < message.getId()) {
                        mapLastMessageId.put(message.getSenderId(), message.getId());
                    }
                } else {
                    mapLastMessageId.put(message.getSenderId(), message.getId());
                }
                messageManager.notifyNewMessage(message, conversation);
                activity.onBackPressed();
            }

            @Override
            public void onComplete() {
            }
        }, conversation == null ? -1 : conversation.getId());
    }

    /**
     * Unlike onRefresh, this retries without checking the connection or the loading flag.
     */
    @OnClick(R.id.empty_retry_button)
    public void onEmptyRetryButtonClicked() {
        loadPoll();
    }

    /**
     * Hides the add input and restores the marker row that showAddVoteInput removed, under the
     * same allow-add or creator check used in onSuccess.
     */
    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        llAddVote.setVisibility(View.GONE);
        if (poll.getAllowAddOption() == 1 || poll.getCreator().equals(currentUserId))
            items.add("ADD_POLL");
        voteAdapter.setItems(items);
        hideKeyboard();
    }

    @OnClick(R.id.tv_add)
    public void onTvAddClicked() {
        // Input that is empty or only whitespace is rejected, though an accepted title keeps any
        // surrounding spaces.
        if (etAdd.getText() != null && etAdd.getText().toString().trim().length() > 0) {
            String valueAdd = etAdd.getText().toString();
            boolean checkExistValue = true;
            for (PollOption option : poll.getOptions()) {
                // Duplicates are matched without regard to case, so "yes" is rejected when "Yes"
                // exists.
                if (ListUtils.isEqual(option.getTitle().toUpperCase(), valueAdd.toUpperCase())) {
                    checkExistValue = false;
                    break;
                }
            }
            if (checkExistValue) {
                // Marks the answers changed so saving goes through submitNewOptions, which finds
                // new options by title rather than by the id set below.
                answersChanged = true;
                etAdd.setText("");
                PollOption option = new PollOption();
                option.setId(String.valueOf(System.currentTimeMillis()));
                option.setTitle(valueAdd);
                poll.addOption(option);
                items.add(0, option);
                voteAdapter.setItems(items);
                saveButton.setTextColor(ContextCompat.getColor(ApplicationController.getInstance(), R.color.videoColorSelect));
            } else {
                activity.showToastResAsync(R.string.poll_detail_notify_exist_vote);
            }
        } else {
            activity.showToastResAsync(R.string.poll_detail_notify_enter_vote);
        }
    }

    /**
     * Builds the toolbar first because loadPoll hides its save button; poll is still null here, so
     * the adapter starts with no poll and a total of 0 until onSuccess.
     */
    private void setupView() {
        setupToolbar();
        items = new ArrayList<>();
        voteAdapter = new VoteAdapter(appController);
        voteAdapter.setActionListener(voteListener);
        voteAdapter.setPoll(poll);
        voteAdapter.setPollSettings(conversation);
        updateTotalVotes();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = appController.getResources().getDrawable(R.drawable.xml_divider_item_decoration);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recPoll.setLayoutManager(new LinearLayoutManager(activity));
        recPoll.addItemDecoration(dividerItemDecoration);
        // Scrolling is left to the surrounding NestedScrollView.
        recPoll.setNestedScrollingEnabled(false);
        recPoll.setAdapter(voteAdapter);
        loadPoll();
        ivMore.setVisibility(View.GONE);
    }

    /**
     * Hides content, save button and empty frame, shows the spinner, and requests the poll with
     * this fragment as callback, passing -1 when there is no thread.
     */
    private void loadPoll() {
        loading = true;
        hideEmptyFrame();
        saveButton.setVisibility(View.GONE);
        frameContent.setVisibility(View.GONE);
        progressLoading.setVisibility(View.VISIBLE);
        CallHelper.PollSender.getInstance(appController).getPollDetail(pollId, this, conversation == null ? -1 : conversation.getId());
    }

    /**
     * Puts a custom bar into the activity toolbar and looks the buttons up there; the save button
     * starts in the normal colour and clicks go to onClick.
     */
    @SuppressLint("InflateParams")
    private void setupToolbar() {
        activity.setCustomViewToolBar(getLayoutInflater().inflate(R.layout.ab_vote_detail, null));
        TextView title = (TextView) activity.getToolBar().findViewById(R.id.ab_title);
        TextView subTitle = (TextView) activity.getToolBar().findViewById(R.id.ab_status_text);
        backButton = activity.getToolBar().findViewById(R.id.ab_back_btn);
        saveButton = (TextView) activity.getToolBar().findViewById(R.id.ab_agree_text);

        title.setText(R.string.poll_detail_title);
        subTitle.setText(ApplicationController.getInstance().getMessageManager().getThreadStatus(conversation));

        saveButton.setText(R.string.save);
        saveButton.setTextColor(ContextCompat.getColor(ApplicationController.getInstance(), R.color.videoColorNormal));

        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        ivMore.setOnClickListener(this);
    }

    /**
     * Tapping a selected option removes the vote; otherwise, when singleChoice is true, the vote
     * is added and other selections stay, and when false, the others are cleared first. Totals,
     * list, voter count, selected titles and save colour are then refreshed.
     */
    private void toggleVote(PollOption pollItem) {
        String userId = appController.getAccountManager().getCurrentUserId();
        if (pollItem.isSelected()) {
            pollItem.setVoted(false, userId);
        } else {
            if (singleChoice) {
                pollItem.setVoted(true, userId);
            } else {
                // Only one option may be chosen: clear the others first
                for (PollOption item : poll.getOptions()) {
                    if (item.isSelected()) {
                        item.setVoted(false, userId);
                    }
                }
                pollItem.setVoted(true, userId);
            }
        }
        updateTotalVotes();
        voteAdapter.notifyDataSetChanged();

        Map<String, String> mapUser = new HashMap<>();
        if (poll != null) {
            ArrayList<Object> items = voteAdapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                Object obj = items.get(i);
                if (obj instanceof PollOption) {
                    PollOption option = (PollOption) obj;
                    for (int y = 0; y < option.getVoters().size(); y++) {
                        mapUser.put(option.getVoters().get(y), "");
                    }
                }
            }
        }

        // Unlike onSuccess, this always uses the count format, even when the count is 0.
        tvPollStatus.setText(String.format(getString(R.string.poll_detail_status),
                TimeUtils.formatTime(poll.getCreatedAt(), getResources()), String.valueOf(mapUser.size())));

        selectedChoices = new ArrayList<>();
        for (PollOption option : poll.getOptions()) {
            if (option.isSelected()) {
                selectedChoices.add(option.getTitle());
            }
        }

        // Highlight the save button only when something differs from the last vote
        if (selectedChoices.size() != originalChoices.size()) {
            saveButton.setTextColor(ContextCompat.getColor(ApplicationController.getInstance(), R.color.videoColorSelect));
        } else {
            // Example: originals [A] with selection [B] highlight save; selection [A] with
            // answersChanged false restores the normal colour.
            boolean isSame = true;
            for (String selectChoice : selectedChoices) {
                if (!originalChoices.contains(selectChoice)) {
                    isSame = false;
                }
            }
            if (answersChanged || !isSame) {
                saveButton.setTextColor(ContextCompat.getColor(ApplicationController.getInstance(), R.color.videoColorSelect));
            } else {
                saveButton.setTextColor(ContextCompat.getColor(ApplicationController.getInstance(), R.color.videoColorNormal));
            }
        }
    }

    /**
     * Sums each option's vote count, 0 when poll or its options are null; options with 3 and 2
     * votes give 5 even if one user voted for both.
     */
    private void updateTotalVotes() {
        int totalVotes = 0;
        if (poll != null && poll.getOptions() != null) {
            for (PollOption pollItem : poll.getOptions()) {
                totalVotes += pollItem.getVoteCount();
            }
        }
        voteAdapter.setTotalVotes(totalVotes);
    }

    /**
     * Closes any open voter sheet, then opens one on the tab at the tapped option's index in the
     * poll's option list.
     */
    private void showVoters(final PollOption pollItem) {
        if (voterDialog != null) {
            voterDialog.dismiss();
        }
        voterDialog = PollDetailDialogFragment.newInstance(poll, poll.getOptions().indexOf(pollItem));
        if (voterDialog != null) {
            voterDialog.show(getChildFragmentManager(), "dialog");
        }
    }

    /**
     * Removes the marker row by string equality, shows the input, focuses it and raises the
     * keyboard.
     */
    private void showAddVoteInput() {
        items.remove("ADD_POLL");
        voteAdapter.setItems(items);
        llAddVote.setVisibility(View.VISIBLE);
        etAdd.requestFocus();
        showKeyboard();
    }

    private void showKeyboard() {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(etAdd, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etAdd.getWindowToken(), 0);
        }
    }

    /**
     * Views are null once unbound, so each of these helpers checks before touching them.
     */
    private void showEmptyText() {
        if (emptyText == null) return;
        emptyText.setVisibility(View.VISIBLE);
    }

    private void hideEmptyText() {
        if (emptyText == null) return;
        emptyText.setVisibility(View.GONE);
    }

    private void showRetryButton() {
        if (emptyRetryButton == null || emptyRetryText2 == null) return;
        emptyRetryButton.setVisibility(View.VISIBLE);
        emptyRetryText2.setVisibility(View.VISIBLE);
    }

    private void hideRetryButton() {
        if (emptyRetryButton == null || emptyRetryText2 == null) return;
        emptyRetryButton.setVisibility(View.GONE);
        emptyRetryText2.setVisibility(View.GONE);
    }

    private void showEmptyFrame() {
        if (frameEmpty == null) return;
        frameEmpty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyFrame() {
        if (frameEmpty == null) return;
        frameEmpty.setVisibility(View.GONE);
    }

    /**
     * Builds two differently coloured font spans, label then value, for Html.fromHtml.
     */
    private String formatLabelValue(String label, String value) {
        return String.format("<font color=\"#6D6D6D\">%s </font> <font color=\"#f26522\">%s</font>", label, value);
    }

    /**
     * The detail request needs nothing here; onSuccess and onError already hide the spinner.
     */
    @Override
    public void onComplete() {

    }

    /**
     * Adapter callbacks: a row tap opens its voters, a vote tap toggles the vote, and the add row
     * opens the input.
     */
    public interface VoteListener {
        void onPollItemClicked(PollOption pollItem);

        void onVoteClicked(PollOption pollItem);

        void onAddVote();
    }

    /**
     * Forwards each adapter event to the fragment while it is still reachable and drops the event
     * once it has been collected.
     */
    private static class WeakVoteListener implements VoteListener {
        WeakReference<PollDetailFragmentV2> owner;

        WeakVoteListener(PollDetailFragmentV2 owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onPollItemClicked(PollOption pollItem) {
            PollDetailFragmentV2 ownerPollDetail = owner.get();
            if (ownerPollDetail != null) {
                ownerPollDetail.showVoters(pollItem);
            }
        }

        @Override
        public void onVoteClicked(PollOption pollItem) {
            PollDetailFragmentV2 ownerPollDetail = owner.get();
            if (ownerPollDetail != null) {
                ownerPollDetail.toggleVote(pollItem);
            }
        }

        @Override
        public void onAddVote() {
            PollDetailFragmentV2 ownerPollDetail = owner.get();
            if (ownerPollDetail != null) {
                ownerPollDetail.showAddVoteInput();
            }
        }
    }

    /**
     * Bottom sheet with one tab per option, each listing that option's voters; the poll and
     * starting tab index come from the arguments.
     */
    public static class PollDetailDialogFragment extends BottomSheetDialogFragment {
        @BindView(R.id.tab_layout)
        TabLayout tabLayout;
        @BindView(R.id.view_pager)
        ViewPager viewPager;

        private Poll poll;
        private int position;
        Unbinder binding;

        private static PollDetailDialogFragment newInstance(Poll poll, int position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("POLL_OBJECT", poll);
            bundle.putInt("POLL_POSITION", position);
            PollDetailDialogFragment pollDetailFragment = new PollDetailDialogFragment();
            pollDetailFragment.setArguments(bundle);
            return pollDetailFragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            poll = getArguments() != null ? (Poll) getArguments().getSerializable("POLL_OBJECT") : null;
            position = getArguments() != null ? getArguments().getInt("POLL_POSITION") : 0;
        }

        /**
         * Work done when the dialog shows is wrapped so that any failure, such as a missing sheet
         * view, is only logged and the dialog still appears.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final ExpandableBottomSheetDialog dialog = new ExpandableBottomSheetDialog(getContext(), getTheme());
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    try {
                        FrameLayout sheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior.from(sheet).b(BottomSheetBehavior.STATE_EXPANDED);
                        dialog.setExpandable(true);
                    } catch (Exception e) {
                        Logger.error("PollDetailFragmentV2", "show: Can not expand", e);
                    }
                }
            });

            return dialog;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_dialog_poll_detail, container, false);
            binding = ButterKnife.bind(this, view);
            setupTabs();
            return view;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Runs on each global layout pass and reapplies the height cap to the sheet.
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ExpandableBottomSheetDialog dialog = (ExpandableBottomSheetDialog) getDialog();
                            FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                            if (bottomSheet != null) {
                                // At most 350dp or half the screen height
                                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                                // Example: if 350dp converts to 1050 px and the screen is 1600 px
                                // tall, the height becomes min(1050, 800) = 800 px.
                                layoutParams.height = Math.min(ListUtils.dpToPx(350.0F), ScreenUtils.getScreenHeight(getActivity()) / 2);
                                bottomSheet.setLayoutParams(layoutParams);
                                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                                behavior.b(BottomSheetBehavior.STATE_EXPANDED);
                                behavior.a(0);
                            }
                        }
                    }
            );
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding.unbind();
        }

        /**
         * Adds one page per option in the poll's current order, titled with the title and voter
         * count such as "Yes (3)"; with three or fewer options the tabs are fixed and fill the
         * width, otherwise the layout's own mode stays.
         */
        private void setupTabs() {
            PollPagerAdapter adapter = new PollPagerAdapter(getChildFragmentManager());
            for (PollOption option : poll.getOptions()) {
                adapter.addPage(option.getTitle() + " (" + option.getVoters().size() + ")", PollVoteFragment.newInstance(option));
            }
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(position);
            if (poll.getOptions().size() <= 3) {
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            tabLayout.setupWithViewPager(viewPager);
        }

        /**
         * Shows the voters of the one option passed in the arguments.
         */
        public static class PollVoteFragment extends BaseFragment {
            @BindView(R.id.rec_vote)
            RecyclerView recVote;
            @BindView(R.id.tv_empty)
            TextView tvEmpty;

            private PollOption option;
            Unbinder binding;

            public static PollVoteFragment newInstance(PollOption option) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("POLL_ITEM", option);
                PollVoteFragment fragment = new PollVoteFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                option = getArguments() != null ? (PollOption) getArguments().getSerializable("POLL_ITEM") : null;
            }

            @Nullable
            @Override
            public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.fragment_poll_vote, container, false);
                binding = ButterKnife.bind(this, view);
                loadVoters();
                return view;
            }

            @Override
            public void onDestroyView() {
                super.onDestroyView();
                binding.unbind();
            }

            /**
             * With no voters, the empty text shows over an empty list; otherwise voter ids become
             * contacts and the one whose number equals the current user is renamed to the "you"
             * string, which needs the parent fragment's static instance to still be set.
             */
            private void loadVoters() {
                ArrayList<ContactModel> contactList;
                if (ListUtils.isNotEmpty(option.getVoters())) {
                    tvEmpty.setVisibility(View.GONE);
                    contactList = ApplicationController.getInstance().getChatManager().getContacts(option.getVoters());
                    for (ContactModel contact : contactList) {
                        if (ListUtils.isEqual(contact.getNumber(), PollDetailFragmentV2.getInstance().currentUserId)) {
                            contact.setName(getString(R.string.you));
                        }
                    }

                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    contactList = new ArrayList<>();
                }

                // Icon clicks are ignored in this list.
                ContactAdapter contactAdapter = new ContactAdapter(ApplicationController.getInstance(), contactList, new AppManager.IconClickListener() {
                    @Override
                    public void onIconClickListener(View view, Object contact, int pos) {
                    }

                }, 8);

                recVote.setAdapter(contactAdapter);
                recVote.setLayoutManager(new LinearLayoutManager(activity));
            }
        }

        /**
         * Keeps titles and fragments in parallel lists, index for index; getItem returns the
         * fragment created in addPage.
         */
        private static class PollPagerAdapter extends FragmentStatePagerAdapter {
            private ArrayList<String> titles = new ArrayList<>();
            private ArrayList<Fragment> fragments = new ArrayList<>();

            PollPagerAdapter(FragmentManager fragmentManager) {
                super(fragmentManager);
            }

            /**
             * Notifies after each page so getCount stays in step with the lists.
             */
            void addPage(String title, Fragment fragment) {
                this.titles.add(title);
                this.fragments.add(fragment);
                notifyDataSetChanged();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        }
    }
}
