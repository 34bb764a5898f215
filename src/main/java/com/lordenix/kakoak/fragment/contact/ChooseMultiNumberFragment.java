/*
 * Lets the user pick several phone numbers from the contact list and then act on them, depending
 * on an integer action type. The actions include creating a group or broadcast, adding members,
 * inviting to a room, changing numbers, or returning the numbers to the caller. A background
 * LoadContactsTask builds the list, marking existing members locked and preselected numbers
 * selected, and a SearchContactTask filters that list as the user types. Every tap goes through
 * toggleContact, which enforces the size limits, updates checkedNumbers and selectedList, and
 * redraws the selected strip and counter through updateSelectionUi. The done button dispatches on
 * the action type to a manager call, an async task or a host-activity callback. Listeners are
 * registered in onResume and removed in onPause, which also clears the handler that posts their
 * work to the main thread.
 */
package com.lordenix.kakoak.fragment.contact;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lordenix.kakoak.activity.ChooseContactActivity;
import com.lordenix.kakoak.adapter.ContactAdapter;
import com.lordenix.kakoak.adapter.ContactHeaderAdapter;
import com.lordenix.kakoak.adapter.SelectedNumberAdapter;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.ErrorCodeMapper;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.ChatActionListener2;
import com.lordenix.kakoak.callback.ChatEventListener;
import com.lordenix.kakoak.callback.ContactUpdateListener;
import com.lordenix.kakoak.callback.MessageListener;
import com.lordenix.kakoak.callback.click.IconClickListener;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.AvnoHelper;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.helper.ThreadComparators;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.module.search.helper.SearchHelper;
import com.lordenix.kakoak.module.search.model.SearchResult;
import com.lordenix.kakoak.network.api.ApiResponse;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.FlowLayout;
import com.lordenix.kakoak.ui.HorizontalListView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.ReengSearchView;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.recyclerview.indexable.IndexableRecyclerView;
import com.lordenix.kakoak.util.CommonUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements the event-bus and manager listener interfaces so that contact, thread and message
 * changes can trigger a reload. The host must be a ChooseContactActivity that also implements
 * GroupActionListener, because onAttach casts it to both.
 */
public class ChooseMultiNumberFragment extends Fragment
        implements ContactUpdateListener, IconClickListener, MessageListener, ChatEventListener,
        ChatActionListener2 {

    /**
     * The update may arrive off the main thread, so the refresh is posted to the handler created
     * in onResume. The passed list is not used; only the adapter's current data is redrawn.
     */
    @Override
    public void onListUpdated(ArrayList<ContactModel> contacts) {
        handler.post(() -> {
            refreshAdapter();
        });
    }

    @Override
    public void onNothing() {
    }

    /**
     * Redraws the current rows without reloading them. The null check is needed because the
     * adapter is only created in onCreateView.
     */
    private void refreshAdapter() {
        if(recyclerAdapter != null){
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike onListUpdated, this rebuilds the whole list from the contact manager with a new
     * LoadContactsTask. The start is posted to the main thread, where AsyncTask execution and the
     * task's view changes belong.
     */
    @Override
    public void onContactsRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                startLoadContacts();
            }
        });
    }

    @Override
    public void onThreadUpdated(ChatThread thread, int status) {
        // Only the thread this fragment was opened for matters here. currentThread is set only
        // from the arguments, so when it is null every update is ignored.
        if (currentThread == null) {
            return;
        }
        if (thread.getId() != currentThread.getId()) {
            // not this thread
            return;
        }

        // members of the thread changed
        if (status == 201) {
            // The members are re-read from the thread before the reload, so loadSelectedContacts
            // locks and selects the new members.
            handler.post(() -> {
                setMembers(currentThread.getMembers());
                startLoadContacts();
            });
        }
    }

    @Override
    public void onEventChanged(String id, boolean isOnline) {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    /**
     * Implemented by the host activity.
     */
    public interface GroupActionListener {
        /**
         * Called after members were added to an existing thread (action type 32) or after its
         * numbers were changed (action type 22).
         */
        void onThreadUpdated(ChatThread thread);

        /**
         * Receives the group built by CreateGroupTask or the broadcast created in action type 31.
         */
        void onThreadCreated(ChatThread thread);

        /**
         * Receives the single chosen number when a group or broadcast selection ends with exactly
         * one person; no thread is created in that case.
         */
        void onMembersSelected(ArrayList<String> numbers);

        /**
         * Called by the room-invite listener below once the invite is confirmed or dismissed.
         */
        void onRefresh();
    }

    /**
     * Passed to CallHelper.inviteToRoom for action type 33. Both outcomes only ask the host to
     * refresh. The null checks cover a callback that arrives after onDetach has cleared
     * groupListener.
     */
    CallHelper.RoomInviteListener groupListenerImpl = new CallHelper.RoomInviteListener() {
        @Override
        public void onConfirmed() {
            if (groupListener != null) {
                groupListener.onRefresh();
            }
        }

        @Override
        public void onDismissed() {
            if (groupListener != null) {
                groupListener.onRefresh();
            }
        }
    };

    private ChatMessage reengMessage;
    private ChatThread currentThread;
    private MessageManager dataManager;
    private ContactManager contactManager;
    private UserAccount userManager;
    /**
     * Numbers already in the thread or passed in by the caller. setMembers replaces null with an
     * empty list. loadSelectedContacts marks the matching rows locked so they cannot be untoggled.
     */
    private ArrayList<String> memberNumbers = new ArrayList<>();
    /**
     * Integer mode read from the arguments. It chooses the title, which loader runs, the size
     * limits and what the done button does.
     */
    private int actionType;
    private String currentUserNumber;
    /**
     * Stays -1 until initFromArguments reads thread_id. It is used to look up the thread for
     * member changes and number changes.
     */
    private int threadId = -1;
    private IndexableRecyclerView recyclerView;
    /**
     * Numbers the user has picked. toggleContact adds or removes one entry per tap, and the done
     * handler passes this list on, so it is the main output of the screen.
     */
    private ArrayList<String> checkedNumbers = new ArrayList<>();
    /**
     * The last list built by LoadContactsTask, including header and divider rows. Clearing the
     * search restores it.
     */
    private ArrayList<ContactModel> contactList;
    /**
     * ContactModel objects selected in this session. A non-empty list is what enables the done
     * button in updateSelectionUi.
     */
    private ArrayList<ContactModel> selectedList = new ArrayList<>();
    /**
     * Backing list of the horizontal selected strip. It is rebuilt from selectedSet plus
     * selectedList on every updateSelectionUi.
     */
    private ArrayList<ContactModel> selectedContacts = new ArrayList<>();
    /**
     * Whatever applyContactList showed last, which may be a search result. Select-all and
     * deselect-all act only on these rows.
     */
    private ArrayList<ContactModel> displayedContacts = new ArrayList<>();
    /**
     * Filled only in action types 21 and 31, whose main list also carries recent and favorite
     * sections. In those modes runSearch searches this plain list instead of contactList.
     */
    private ArrayList<ContactModel> allContactList;
    /**
     * Existing members as resolved by buildContactsSet, or null when none resolve. These are
     * counted in the strip size and added to the result when a group or broadcast is created.
     */
    private HashSet<ContactModel> selectedSet;
    private ContactAdapter recyclerAdapter;
    private ContactHeaderAdapter listAdapter;
    private SelectedNumberAdapter selectedAdapter;
    private GroupActionListener groupListener;
    private LoadContactsTask loadTask;
    private SearchContactTask searchTask;
    private View toolbarView;
    private ImageView backButton;
    private TextView doneText;
    private EllipsisTextView titleText;
    private ImageView moreButton;
    private View phoneChooseLayout;
    private TextView noteText;
    private TextView sizeText;
    private View sizeLayout;
    private ProgressLoading loadingProgress;
    private View prefixChangeLayout;
    private View inviteView;
    private View groupNameLayout;
    private ImageView selectAllImage;
    private TextView prefixNoteText;
    private HorizontalListView horizontalListView;
    private LinearLayout selectedLayout;
    private TextView broadcastNoteText;
    private RelativeLayout inviteLayout;
    private EllipsisTextView inviteNumberText;
    private Handler handler;
    private PhoneNumberUtil phoneNumberUtil;
    private String dataRoomId;
    private String deeplinkCampaign;
    private ReengSearchView searchView;
    private ReengSearchView groupNameView;
    private final String tag = ChooseMultiNumberFragment.class.getSimpleName();
    private ApplicationController app;
    private ChooseContactActivity activity;
    private Resources resources;
    /**
     * Set by select-all and cleared by deselect-all; each of those returns early when the flag
     * already matches. In prefix-change mode, any deselection also clears it.
     */
    boolean selectAllFlag = false;

    /**
     * Every factory stores the argument keys that initFromArguments reads. This one also passes
     * the room id that the done button uses for a room invite.
     */
    public static ChooseMultiNumberFragment newInstance(
            ArrayList<String> listMember,
            int actionType, int threadId, String dataRoomId) {
        ChooseMultiNumberFragment fragment = new ChooseMultiNumberFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("list_member", listMember);
        arguments.putInt("action_type", actionType);
        arguments.putInt("thread_id", threadId);
        arguments.putString("data_room_id", dataRoomId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Same as newInstance but without a room id, so dataRoomId stays null.
     */
    public static ChooseMultiNumberFragment newInstanceWithMembers(
            ArrayList<String> listMember,
            int actionType, int threadId) {
        ChooseMultiNumberFragment fragment = new ChooseMultiNumberFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("list_member", listMember);
        arguments.putInt("action_type", actionType);
        arguments.putInt("thread_id", threadId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Also carries a serialized message, which is read into reengMessage and saved again in
     * onSaveInstanceState.
     */
    public static ChooseMultiNumberFragment newInstanceWithMessage(
            ArrayList<String> listMember,
            int actionType, int threadId,
            ChatMessage reengMessage) {
        ChooseMultiNumberFragment fragment = new ChooseMultiNumberFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("list_member", listMember);
        arguments.putInt("action_type", actionType);
        arguments.putInt("thread_id", threadId);
        arguments.putSerializable("reeng_message", reengMessage);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Only the mode and the campaign string are set. With no list_member key,
     * Bundle.getStringArrayList returns null, so setMembers ends up with an empty list. thread_id
     * reads as 0.
     */
    public static ChooseMultiNumberFragment newInstanceForDeeplink(int type, String deeplink) {
        ChooseMultiNumberFragment fragment = new ChooseMultiNumberFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("action_type", type);
        arguments.putString("deeplink_campaign", deeplink);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Stores the given list object itself, not a copy. Null or empty input becomes a fresh empty
     * list, so later size and contains calls need no null check.
     */
    private void setMembers(ArrayList<String> members) {
        // can be null
        if (members != null && !members.isEmpty()) {
            this.memberNumbers = members;
        } else {
            this.memberNumbers = new ArrayList<>();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        Logger.info(tag, "onAttach :");
        this.activity = (ChooseContactActivity) activity;
        resources = this.activity.getResources();
        try {
            groupListener = (GroupActionListener) activity;
        } catch (ClassCastException e) {
            Logger.error(tag, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. initFromArguments must run before initViews, because initViews reads
        // actionType to decide whether to show the cancel text. Both must run before the adapters
        // are built, since those use app and memberNumbers.
        View rootView = inflater.inflate(
                R.layout.fragment_choose_number, container, false);
        initFromArguments();
        initViews(rootView, container, inflater);
        // Init adapters
        recyclerAdapter = new ContactAdapter(app, new ArrayList<ContactModel>(),
                this, 2);
        // The contact adapter starts with an empty list. Rows arrive later through
        // applyContactList, once LoadContactsTask finishes.
        recyclerAdapter.setMemberNumbers(memberNumbers);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The header adapter wraps the contact adapter so the invite row sits above the contacts.
        // That header row is why scrollToContact adds one to a list index.
        listAdapter = new ContactHeaderAdapter(recyclerAdapter, app);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setHeaderView(inviteView);
        bindItemClicks();

        bindAllListeners();
        phoneNumberUtil = app.getPhoneNumberUtil();

        // The title is stretched to the full toolbar width, so its centered gravity applies across
        // the whole bar.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        titleText.setGravity(Gravity.CENTER);
        moreButton.setVisibility(View.GONE);
        doneText.setVisibility(View.VISIBLE);
        doneText.setText(R.string.action_done);
        doneText.setPaintFlags(doneText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Action types 21 and 31 get their own titles. Type 21 also shows the group name field,
        // which is read after the group is created. Type 31 labels the done button as next.
        if (actionType == 21) {
            titleText.setText(resources.getString(R.string.create_new_group));
            groupNameLayout.setVisibility(View.VISIBLE);
        } else if (actionType == 31) {
            titleText.setText(resources.getString(R.string.create_broadcast));
            doneText.setText(R.string.sc_next);
            groupNameLayout.setVisibility(View.GONE);
        } else {
            titleText.setText(resources.getString(R.string.avno_title_select));
            groupNameLayout.setVisibility(View.GONE);
        }

        setupPrefixChangeSpan();
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the values restored here replace the argument values for
        // later loads and for the done handler.
        if (savedInstanceState != null) {
            threadId = savedInstanceState.getInt("thread_id");
            actionType = savedInstanceState.getInt("action_type");
            memberNumbers = savedInstanceState.getStringArrayList("list_member");
            checkedNumbers = savedInstanceState.getStringArrayList("list_checked");
            reengMessage = (ChatMessage) savedInstanceState.getSerializable("reeng_message");
            dataRoomId = savedInstanceState.getString("data_room_id");
            deeplinkCampaign = savedInstanceState.getString("deeplink_campaign");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        // The handler lives only between onResume and onPause. When app data is not ready, only
        // the spinner is shown. onContactsUpdated later registers the skipped listeners and starts
        // the load.
        handler = new Handler();

        EventBus.getInstance().addChatActionListener(this);
        EventBus.getInstance().addContactUpdateListener(this);
        if (app.isDataReady()) {
            EventBus.getInstance().addChatEventListener(this);
            app.getMessageManager().addListener(this);
            startLoadContacts();
        } else {
            loadingProgress.setVisibility(View.VISIBLE);
            loadingProgress.setEnabled(true);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Mirrors onResume: listeners are removed and running tasks are cancelled. A cancelled
        // AsyncTask calls onCancelled instead of onPostExecute, so no stale result reaches the
        // views.
        super.onPause();
        EventBus.getInstance().removeChatActionListener(this);
        app.getMessageManager().removeListener(this);
        EventBus.getInstance().removeChatEventListener(this);
        EventBus.getInstance().removeContactUpdateListener(this);

        handler = null;
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the same keys the factories use, plus list_checked, so onActivityCreated can
        // restore the numbers picked so far.
        outState.putInt("thread_id", threadId);
        outState.putInt("action_type", actionType);
        outState.putStringArrayList("list_member", memberNumbers);
        outState.putStringArrayList("list_checked", checkedNumbers);
        outState.putSerializable("reeng_message", reengMessage);
        outState.putString("data_room_id", dataRoomId);
        outState.putString("deeplink_campaign", deeplinkCampaign);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The loaders set the selected and locked flags directly on contact objects from the
        // contact manager. Those flags are reset here before the fragment goes away.
        if (contactList != null) {
            for (ContactModel c : contactList) {
                if (c.isSelected() || c.isLocked()) {
                    c.setSelected(false);
                    c.setLocked(false);
                }
            }
        }

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, callbacks from tasks or invites that finish late skip the host, because
        // every use of groupListener checks it for null.
        groupListener = null;
    }

    /**
     * ********* LISTENER
     */

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        Logger.debug(tag, "onIconClickListener " + entry);
    }

    @Override
    public void onContactsChanged() {
        // Rebuilds the list on the main thread after the set of contacts changed.
        handler.post(() -> {
            startLoadContacts();
        });
    }

    @Override
    public void onContactsUpdated() {
        // This is also the path that starts the first load when onResume found the data not ready.
        // It registers the chat-event and message listeners that onResume skipped. The handler
        // check skips all of it while the fragment is paused.
        if (handler == null) {
            return;
        }
        EventBus.getInstance().addChatEventListener(this);
        app.getMessageManager().addListener(this);
        handler.post(() -> {
            reloadContacts();
        });
    }

    private void reloadContacts() {
        startLoadContacts();
    }

    /**
     * *********** INITIALIZE
     */

    private void initFromArguments() {
        // Resolves the managers and the user's own number from the application, then reads the
        // arguments. Without arguments the mode stays 0, threadId stays -1 and the member list is
        // empty.
        app = (ApplicationController) activity.getApplicationContext();
        userManager = app.getAccountManager();
        dataManager = app.getMessageManager();
        contactManager = app.getChatManager();
        currentUserNumber = userManager.getCurrentNumber();
        ArrayList<String> list = new ArrayList<>();
        if (getArguments() != null) {
            list = getArguments().getStringArrayList("list_member");
            actionType = getArguments().getInt("action_type");
            threadId = getArguments().getInt("thread_id");
            reengMessage = (ChatMessage) getArguments().getSerializable("reeng_message");
            // currentThread is what onThreadUpdated compares against. In modes 21 and 22 it also
            // decides whether strangers are loaded.
            currentThread = dataManager.getThreadById(threadId);
            dataRoomId = getArguments().getString("data_room_id");
            deeplinkCampaign = getArguments().getString("deeplink_campaign");
        }
        setMembers(list);
    }

    private void initViews(View rootView, ViewGroup container,
                           LayoutInflater layoutInflater) {
        // Replaces the toolbar content with the detail action bar, then looks up the back, done,
        // more and title views from the toolbar.
        toolbarView = activity.getToolBar();
        final View actionBar = layoutInflater.inflate(R.layout.ab_detail, null);
        activity.setCustomViewToolBar(actionBar);
        backButton = (ImageView) toolbarView.findViewById(R.id.ab_back_btn);
        // In modes 21 and 31 the back arrow is hidden and an underlined cancel text takes its
        // place. Both go back through the activity.
        if(actionType == 31 || actionType == 21){
            backButton.setVisibility(View.GONE);
            TextView cancelText = (TextView) toolbarView.findViewById(R.id.ab_cancel_text);
            cancelText.setVisibility(View.VISIBLE);
            cancelText.setPaintFlags(cancelText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            cancelText.setOnClickListener(this::onBackClick);
        }

        doneText = (TextView) toolbarView.findViewById(R.id.ab_agree_text);
        moreButton = (ImageView) toolbarView.findViewById(R.id.ab_more_btn);
        titleText = (EllipsisTextView) toolbarView.findViewById(R.id.ab_title);
        View div = toolbarView.findViewById(R.id.vDivider);
        div.setVisibility(View.GONE);

        searchView = (ReengSearchView) rootView.findViewById(R.id.etSearch);
        searchView.setHint(R.string.sms_search_contact);
        // Both steps are delayed. Focus is requested after 100 ms and the keyboard is shown after
        // 300 ms, so the search field already has focus when the keyboard opens.
        searchView.postDelayed(this::showKeyboard, 300);
        phoneChooseLayout = rootView.findViewById(R.id.layout_phone_choose);
        recyclerView = (IndexableRecyclerView) rootView
                .findViewById(R.id.fragment_choose_number_listview);
        recyclerView.setHideFastScroll(true);
        sizeText = (TextView) rootView.findViewById(R.id.fragment_choose_number_size_text);
        sizeLayout = rootView.findViewById(R.id.fragment_choose_number_size_layout);
        noteText = (TextView) rootView
                .findViewById(R.id.fragment_choose_number_note_text);
        loadingProgress = (ProgressLoading) rootView
                .findViewById(R.id.fragment_choose_number_loading_progressbar);
        prefixChangeLayout = rootView.findViewById(R.id.llBroadcastPrefixChange);
        selectAllImage = (ImageView) rootView.findViewById(R.id.cbSelectAllContact);
        prefixNoteText = (TextView) rootView.findViewById(R.id.tvNoteBroadcastPrefixChange);
        noteText.setVisibility(View.GONE);
        loadingProgress.setEnabled(false);
        loadingProgress.setVisibility(View.GONE);
        KeyboardHelper.setupKeyboardHiding(phoneChooseLayout, activity);
        searchView.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchView.requestFocus();
            }
        }, 100);

        // The invite header is inflated here and attached to the header adapter in onCreateView.
        // It starts hidden; updateInviteState shows it when a number query matches no contact.
        inviteView = layoutInflater.inflate(R.layout.header_invite_more, container, false);
        inviteLayout = (RelativeLayout) inviteView.findViewById(R.id.invite_more_layout);
        inviteNumberText = (EllipsisTextView) inviteView.findViewById(R.id.invite_more_number_content);
        setInviteVisibility(View.GONE);
        initBroadcastViews(rootView);
        rootView.findViewById(R.id.iv_keyboard).setVisibility(View.GONE);
        groupNameLayout = rootView.findViewById(R.id.layout_name);
        groupNameView = (ReengSearchView) rootView.findViewById(R.id.etGroupName);
    }

    private void onBackClick(View view) {
        activity.onBackPressed();
    }

    private void showKeyboard() {
        KeyboardHelper.showKeyboard(activity, searchView);
    }

    private void setInviteVisibility(int visibility) {
        inviteView.setVisibility(visibility);
        inviteLayout.setVisibility(visibility);
    }

    private void bindInviteClick() {
        inviteView.setOnClickListener(this::onInviteClick);
    }

    /**
     * Turns the number typed in the search box into a new contact and selects it. The number is
     * recovered by stripping the invite_more label that updateInviteState prepended, then parsed
     * with the user's region. A toast rejects the number when it does not parse, when it equals
     * the user's own number in normalized E164, or when it is not valid.
     */
    private void onInviteClick(View view) {
        // invite number in text
        String invitedNumber = inviteNumberText.getText().toString()
                .replaceAll(resources.getString(R.string.invite_more), "");
        Phonenumber.PhoneNumber phoneNumber = PhoneNumberHelper.getInstance().parseNumber(app.getPhoneNumberUtil(), invitedNumber, userManager.getRegionCode());
        if (phoneNumber == null) {
            activity.showToastAsync(resources.getString(R.string.invite_not_phone_number), Toast.LENGTH_SHORT);
            return;
        }
        String formatNumber = PhoneNumberHelper.getInstance().normalizeNumber(app.getPhoneNumberUtil().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164));
        String currentNumber = app.getAccountManager().getCurrentNumber();
        if (formatNumber != null && currentNumber.equals(formatNumber)) {
            activity.showToastAsync(resources.getString(R.string.invite_not_send_me), Toast.LENGTH_SHORT);
            return;
        }
        if (!PhoneNumberHelper.getInstance().isValidNumber(app.getPhoneNumberUtil(), phoneNumber)) {
            activity.showToastAsync(resources.getString(R.string.invite_not_phone_number), Toast.LENGTH_SHORT);
            return;
        }
        // Two forms are stored: the normalized E164 string becomes the phone, and a region-based
        // format becomes the formatted number.
        String e164FoBroadcastChange = PhoneNumberHelper.getInstance().formatNumber(phoneNumberUtil, phoneNumber, userManager.getRegionCode());
        ContactModel contact = new ContactModel();
        contact.setPhone(formatNumber);
        contact.setFormattedNumber(e164FoBroadcastChange);
        contact.setId("");
        // select number
        if (toggleContact(contact, !contact.isSelected())) {
            recyclerAdapter.notifyDataSetChanged();
            searchView.setText("");
        } else {
            activity.showToastResAsync(R.string.group_over_size);
        }
    }

    // ------------------------------------------------------------------
    // UI updates
    // ------------------------------------------------------------------

    private void updateInviteState(String query, ArrayList<ContactModel> contacts) {
        // The invite row appears only in action type 25, only when the query passes both number
        // checks and matches no contact. Otherwise a non-empty query with no results shows the
        // not-found note instead. For example, a number query with zero results shows the invite
        // row in mode 25 but the note in mode 21.
        int phoneNumberType = ClipboardHelper.getNumberType(query);
        if (phoneNumberType == 0 && PhoneNumberHelper.getInstance().isPhoneNumber(query) && actionType == 25) {
            noteText.setVisibility(View.GONE);
            if (contacts != null && !contacts.isEmpty()) {
                setInviteVisibility(View.GONE);
            } else {
                inviteNumberText.setText(resources.getString(R.string.invite_more) + query);
                setInviteVisibility(View.VISIBLE);
            }
        } else {
            setInviteVisibility(View.GONE);
            if (!TextUtils.isEmpty(query) && (contacts == null || contacts.isEmpty())) {
                noteText.setVisibility(View.VISIBLE);
            } else {
                noteText.setVisibility(View.GONE);
            }
        }
    }

    private void initBroadcastViews(View rootView) {
        horizontalListView = (HorizontalListView) rootView
                .findViewById(R.id.listview_horizon_choose_number);
        selectedLayout = (LinearLayout) rootView.findViewById(R.id.llSelected);
        broadcastNoteText = (TextView) rootView
                .findViewById(R.id.choose_number_broadcast_note);
        broadcastNoteText.setText(Html.fromHtml(getString(R.string.broadcast_guide_msg)));
        if(selectedContacts == null){
            selectedContacts = new ArrayList<>();
        }
        // The strip adapter starts on selectedContacts. updateSelectionUi later also hands it each
        // rebuilt list through setItems.
        selectedAdapter = new SelectedNumberAdapter(activity, this, selectedContacts);
        horizontalListView.setAdapter(selectedAdapter);
        selectedAdapter.notifyDataSetChanged();
    }

    public boolean removeItemAt(int data) {
        // Deselects the strip entry at the given position, first scrolling the main list to it.
        // Entries without an id and locked entries are refused. The return value comes from
        // removing the contact from selectedList after the toggle.
        ContactModel contact = (ContactModel) selectedAdapter.getItem(data);
        if (contact == null || contact.getId() == null) {
            return false;
        }
        if (contact.isLocked()) {
            return false;
        }
        scrollToContact(contactList, contact);
        if (toggleContact(contact, !contact.isSelected())) {
            recyclerAdapter.notifyDataSetChanged();
        } else {
            activity.showToastResAsync(R.string.group_over_size);
        }
        return selectedList.remove(contact);
    }

    private void scrollToContact(ArrayList<ContactModel> contacts,
                                 ContactModel selectedItem) {
        // Clearing the text fires the search watcher, which shows contactList again; the list is
        // then applied once more. The index is shifted by one for the invite header row, so a
        // contact at index 4 is scrolled to row 5.
        searchView.setText("");
        applyContactList(contacts, true);
        int position = indexOfContact(selectedItem, contacts);
        try {
            if (recyclerAdapter != null && position >= 0 && position < recyclerAdapter.getItemCount()) {
                recyclerView.scrollToPosition(position + 1);
            }
        } catch (Exception e) {
            Logger.error(tag, "Exception", e);
        }

    }

    private int indexOfContact(ContactModel contact, ArrayList<ContactModel> contacts) {
        // Linear scan by equals. Returns the first match, or -1 when the contact is absent or
        // either argument is null.
        if (contact == null || contacts == null) {
            return -1;
        }
        int index = -1;
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).equals(contact)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * apply contacts to adapter(list view)
     *
     * @param contacts filtered contacts
     * @param sectionedSync true if sync for indexer
     */
    private void applyContactList(ArrayList<ContactModel> contacts, boolean sectionedSync) {
        // The list becomes displayedContacts, which select-all acts on. With sectionedSync, the
        // items are pushed into the contact adapter, the header adapter is redrawn, and the index
        // scroller is given the adapter again. Without it, the contact adapter is only notified.
        this.displayedContacts = contacts;

        if (contacts == null || contacts.isEmpty()) {
            noteText.setVisibility(View.VISIBLE);
        } else {
            noteText.setVisibility(View.GONE);
        }

        if(!sectionedSync){
            recyclerAdapter.notifyDataSetChanged();
        } else {

            recyclerAdapter.setItems(contacts);
            this.listAdapter.notifyDataSetChanged();
        }
        if(this.recyclerView.getAdapter() == null){
            this.recyclerView.setAdapter(recyclerAdapter);
        }
        if(sectionedSync) {
            this.recyclerView.setSectionedAdapter(this.recyclerAdapter);
        }
    }

    private void bindAllListeners() {
        // Called once from onCreateView, after initViews has found every view these listeners
        // attach to.
        bindNoteClick();
        bindSelectAllClick();
        bindSearchInput();
        bindGroupNameInput();
        bindBackClick();
        bindDoneClick();
        bindInviteClick();
    }

    private void hideNoteClick(View view){
        broadcastNoteText.setVisibility(View.GONE);
    }

    private void bindNoteClick() {
        broadcastNoteText.setOnClickListener(this::hideNoteClick);
    }

    private void bindSelectAllClick() {
        selectAllImage.setOnClickListener(this::onSelectAllClick);
    }

    private void onSelectAllClick(View view) {
        // Switches between select-all and deselect-all based on selectAllFlag, which each of those
        // flips.
        if (selectAllFlag) {
            deselectAllContacts();
        } else {
            selectAllContacts();
        }
        selectAllImage.setSelected(!selectAllFlag);
    }

    private void selectAllContacts() {
        // Selects every row currently displayed, which after a search is only the matches.
        // selectedList is replaced by a copy of those rows, each row is marked, its number is
        // appended to checkedNumbers, and done is enabled.
        if(selectAllFlag) return;
        selectAllFlag = true;
        selectAllImage.setImageResource(R.drawable.ic_checkbox_selected);
        CopyOnWriteArrayList<ContactModel> newList = new CopyOnWriteArrayList<>(displayedContacts);
        selectedList = new ArrayList<>(newList);
        setAllSelected(true);
        applyContactList(displayedContacts, true);
        selectedAdapter.refresh();
        doneText.setEnabled(true);
        setDoneEnabled(true);
        updateSelectionUi();
    }

    private void deselectAllContacts() {
        // Empties all three selection lists, unmarks the displayed rows and shows the full
        // contactList again. Members held in selectedSet are untouched, so the strip still lists
        // them.
        if(!selectAllFlag) return;
        selectAllFlag = false;
        selectAllImage.setImageResource(R.drawable.ic_checkbox);
        selectedList = new ArrayList<>();
        selectedContacts = new ArrayList<>();
        checkedNumbers = new ArrayList<>();
        setAllSelected(false);
        applyContactList(contactList, true);
        selectedAdapter.refresh();
        doneText.setEnabled(false);
        setDoneEnabled(false);
        updateSelectionUi();
    }

    private void setAllSelected(boolean selected) {
        // Only selecting adds numbers. On deselection the caller has already replaced
        // checkedNumbers with an empty list.
        for (ContactModel contact : displayedContacts) {
            contact.setSelected(selected);
            if (selected) {
                checkedNumbers.add(contact.getNumber());
            }
        }
    }

    private void onBackClick2(View v) {
        activity.onBackPressed();
    }

    private void bindBackClick() {
        backButton.setOnClickListener(this::onBackClick2);
    }

    private void bindDoneClick() {
        doneText.setOnClickListener(this::onDoneClickInner);
    }

    private void onDoneClickInner(View view) {
        // Hides the keyboard, then acts on the picked numbers according to actionType. Each branch
        // hands checkedNumbers, plus the existing members in modes 21 and 31, to a manager, a
        // helper, an async task or the host. Mode 27 only logs, and unknown modes do nothing.
        KeyboardHelper.hideKeyboard(searchView, activity);

        switch (actionType) {
            case 25:
            case 34: {
                CallHelper.getInstance().inviteMembers(
                        app,
                        activity,
                        checkedNumbers,
                        true);
                break;
            }
            case 27:
                Logger.debug(tag, "TYPE_INVITE_NOPHOSO");
                break;
            case 40: {
                // Request broadcast change number
                requestBroadcastChange(checkedNumbers);
                break;
            }
            case 21: {
                // Create a group
                ArrayList<String> result = new ArrayList<>();
                // The group is made of the member contacts in selectedSet plus the picked numbers.
                // Exactly one number goes to the host instead of creating a group. Two or more
                // start CreateGroupTask, which also drops the user's own number.
                if (selectedSet != null) {
                    for (ContactModel contactModel : selectedSet) {
                        result.add(contactModel.getNumber());
                    }
                }
                result.addAll(checkedNumbers);
                if (result.size() == 1) {
                    if (groupListener != null) {
                        groupListener.onMembersSelected(result);
                    }
                    break;
                }
                new CreateGroupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        result);
                break;
            }
            case 22: {
                // The thread is looked up again here, and ChooseNumberTask replaces its numbers
                // with the picked list on a worker thread.
                ChatThread thread = dataManager.getThreadById(threadId);
                new ChooseNumberTask(checkedNumbers, thread).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            }
            case 30: {
                // Mode 30 returns the picked numbers to the caller under the result extra and
                // closes the activity.
                Intent in = new Intent();
                in.putExtra("result", checkedNumbers);
                activity.setResult(Activity.RESULT_OK, in);
                activity.finish();
                break;
            }
            case 31: {
                // Built like the group case, but the user's own number is removed first. With zero
                // numbers nothing happens, and one number goes to the host. For example,
                // selectedSet {A} and picks [B, own] give [A, B], and a broadcast is created at
                // once with the default name.
                ArrayList<String> result = new ArrayList<>();
                if (selectedSet != null) {
                    for (ContactModel contactModel : selectedSet) {
                        result.add(contactModel.getNumber());
                    }
                }
                result.addAll(checkedNumbers);
                result.remove(currentUserNumber);
                if (result.size() > 0) {
                    if (result.size() == 1) {
                        if (groupListener != null) {
                            groupListener.onMembersSelected(result);
                        }
                        break;
                    }
                    ChatThread broadcast = dataManager.createBroadcast("", resources.getString(R.string.broadcast_name_default), result, 0, false);
                    if (groupListener != null) {
                        groupListener.onThreadCreated(broadcast);
                    }
                }
                break;
            }
            case 32: {
                // Add members to the thread
                ChatThread thread = dataManager.getThreadById(threadId);
                // Members are added through the message manager, and the host is told about the
                // same thread object.
                dataManager.addMembers(checkedNumbers, thread);
                if (groupListener != null) {
                    groupListener.onThreadUpdated(thread);
                }
                break;
            }
            case 33: {
                // Invite members to the room
                CallHelper.getInstance().inviteToRoom(
                        app,
                        activity,
                        checkedNumbers,
                        dataRoomId,
                        groupListenerImpl);
                break;
            }
            case 35: {
                // Mode 35 only shows a waiting dialog; the numbers are not sent anywhere from
                // here.
                showWaiting(checkedNumbers);
                break;
            }
            case 36: {
                // In prefix-change mode, only numbers that are non-empty, not already friends and
                // not the user's own are requested. When none remain, the request counts as done
                // and the screen closes with the success toast. Other campaigns send all picked
                // numbers.
                if ("prefixchange".equals(deeplinkCampaign)) {
                    ArrayList<String> listNewFriends = new ArrayList<>();
                    for (String f : checkedNumbers) {
                        if (!TextUtils.isEmpty(f) && !ActionBus.getInstance(app).isFriend(f) && !f.equals(currentUserNumber)) {
                            listNewFriends.add(f);
                        }
                    }
                    if (!listNewFriends.isEmpty()) {
                        Logger.debug(tag, "doDeepLinkCampaign listNewFriends");
                        requestPrefixChange(listNewFriends, deeplinkCampaign);
                    } else {
                        Logger.debug(tag, "doDeepLinkCampaign listNewFriends empty");
                        activity.showToastResAsync(R.string.request_success);
                        activity.onBackPressed();
                    }
                } else {
                    requestPrefixChange(checkedNumbers, deeplinkCampaign);
                }
                break;
            }
            default:
                break;
        }
    }

    private void requestBroadcastChange(ArrayList<String> members) {
        // Sends the picked numbers through AvnoHelper. Success shows the returned message and
        // leaves the screen; an error shows its text and keeps the screen open.
        Logger.debug(tag, "doRequestBroadcastChangeNumber: " + members.size());
        AvnoHelper.getInstance(app).requestChangeNumber(app, activity, members, new AvnoHelper.ChangeNumberCallback() {
            @Override
            public void onSuccess(String message) {
                activity.showErrorToast(message);
                activity.onBackPressed();
            }

            @Override
            public void onError(int code, String msgError) {
                activity.showToastAsync(msgError, Toast.LENGTH_LONG);
            }
        });
    }

    private void showWaiting(ArrayList<String> members) {
        // The member list is not used; only a waiting dialog is shown.
        activity.showTitledDialog(null, resources.getString(R.string.waiting));
    }

    private void requestPrefixChange(ArrayList<String> members, String type) {
        // On success the screen closes. For the prefix-change campaign the members are also
        // recorded as friends, so the done handler filters them out next time. Error code -2 shows
        // the disconnected message, and any other code shows a generic one.
        CallHelper.getInstance().requestCampaign(
                app,
                activity,
                members,
                type,
                new CallHelper.StatusListener() {
                    @Override
                    public void onSuccess() {
                        activity.showToastResAsync(R.string.request_success);
                        activity.onBackPressed();
                        if ("prefixchange".equals(type)) {
                            ActionBus.getInstance(app).addFriends(members);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        String message = code == -2 ?
                                resources.getString(R.string.error_internet_disconnect) :
                                resources.getString(R.string.e601_error_but_undefined);
                        activity.showToastAsync(message, Toast.LENGTH_LONG);
                    }
                });
    }

    private void bindItemClicks() {

        // Wires list taps, the keyboard-hiding scroll listener and both strip gestures. It must
        // run after the adapters are created in onCreateView.
        this.recyclerAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object item) {
                try {
                    ContactModel contact = (ContactModel) item;
                    // Rows without an id and locked member rows ignore taps. A refused toggle
                    // means a size limit was reached, which is reported with the group-over-size
                    // toast.
                    if (contact == null || contact.getId() == null) {
                        return;
                    }
                    if (contact.isLocked()) {
                        return;
                    }
                    boolean selectedNow = !contact.isSelected();
                    if (toggleContact(contact, selectedNow)) {
                        recyclerAdapter.notifyDataSetChanged();
                        if (selectedNow) {
                            // select the query so the next typing replaces it
                            searchView.selectAll();
                        }
                    } else {
                        activity.showToastResAsync(R.string.group_over_size);
                    }
                } catch (Exception e) {
                    Logger.error(tag, "setItemListViewListener", e);
                }
            }

            @Override
            public void onItemLongClick(View view, int pos, Object item) {
            }
        });


        // hide keyboard while scrolling
        recyclerView.addOnScrollListener(app.wrapScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardHelper.hideKeyboard(searchView, activity);
            }
        }));


        // selected numbers strip
        horizontalListView.setOnItemClickListener(this::onItemClick);

        horizontalListView.setOnItemLongClickListener(this::onItemLongClick);

    }

    private void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Tapping a strip entry only scrolls the main list to that contact, which also clears any
        // search.
        ContactModel contact = (ContactModel) adapterView.getItemAtPosition(i);
        if (contact == null || contact.getId() == null) {
            return;
        }
        scrollToContact(contactList, contact);
    }

    private boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A long press also toggles the contact, so a selected entry is removed from the
        // selection. Returning false leaves the event unconsumed.
        ContactModel contact = (ContactModel) adapterView.getItemAtPosition(i);
        if (contact == null || contact.getId() == null) {
            return false;
        }
        if (contact.isLocked()) {
            return false;
        }
        scrollToContact(contactList, contact);
        // auto toggle select
        if (toggleContact(contact, !contact.isSelected())) {
            recyclerAdapter.notifyDataSetChanged();
        } else {
            activity.showToastResAsync(R.string.group_over_size);
        }
        selectedList.remove(contact);
        return false;
    }

    private void updateSelectionUi() {
        // Rebuilds the strip and counter from selectedSet and selectedList. selectedSize starts at
        // 1 and adds both sizes, so the shown count is selectedSize minus 1. For example, 2
        // members and 3 picks give 6, shown as 5/99 in modes 31 and 32.
        FlowLayout.LayoutParams flowParames = new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        flowParames.setMargins(1, 3, 1, 3);

        if(selectedContacts == null){
            selectedContacts = new ArrayList<>();
        } else {
            selectedContacts.clear();
        }

        int selectedSize;
        if (selectedSet != null && !selectedSet.isEmpty()) {
            selectedSize = selectedSet.size() + 1;
            try {
                selectedContacts.addAll(selectedSet);
            } catch (Exception e){
                Logger.error(tag,"Exception", e);
            }
        } else {
            selectedSize = 1;
        }

        boolean canDone;

        // Done is enabled by at least one new pick. In mode 30 it is enabled even with none.
        if(selectedList != null && !selectedList.isEmpty()){
            canDone = true;
            selectedSize = selectedList.size() + selectedSize;

            selectedContacts.addAll(selectedList);

        } else if(actionType != 30){
            canDone = false;
        } else {
            canDone = true;
        }
        doneText.setEnabled(canDone);
        setDoneEnabled(canDone);

        // Modes outside this list show a plain count and hide the broadcast note and the prefix
        // panel. The listed modes show the count against a limit, or a mode-specific note when
        // there is nothing beyond the starting 1.
        if(actionType != 22 &&
                actionType != 32 &&
                actionType != 21 &&
                actionType != 31 &&
                actionType != 33 &&
                actionType != 40 &&
                (actionType != 36 || !"prefixchange".equals(deeplinkCampaign))){
            broadcastNoteText.setVisibility(View.GONE);
            prefixChangeLayout.setVisibility(View.GONE);
            int size = selectedSize - 1;
            if (size > 0) {
                selectedLayout.setVisibility(View.VISIBLE);
                sizeLayout.setVisibility(View.VISIBLE);
                sizeText.setText("" + size);
            } else {
                selectedLayout.setVisibility(View.GONE);
                sizeLayout.setVisibility(View.GONE);
            }
        } else {
            int maxSize;
            // The limit is 100 in modes 31 and 32, and otherwise 600 for VIP accounts and 500 for
            // others, matching toggleContact. Both numbers are shown minus one, so a regular group
            // shows x/499.
            if(actionType == 32 || actionType == 31) {
                maxSize = 100;

            }else {
                maxSize = app.getAccountManager().isVip() ? 600 : 500;
            }

            // With no selection beyond the offset, broadcast modes show the guide note, mode 40
            // switches the note to the change-number text, and prefix-change mode shows its panel
            // instead of a count.
            if ((actionType == 32 || actionType == 31) && selectedSize <= 1){
                selectedLayout.setVisibility(View.GONE);
                sizeLayout.setVisibility(View.GONE);
                broadcastNoteText.setVisibility(View.VISIBLE);
                sizeText.setText("");
            } else if (actionType == 40 && selectedSize <= 1) {
                selectedLayout.setVisibility(View.GONE);
                sizeLayout.setVisibility(View.GONE);
                broadcastNoteText.setVisibility(View.VISIBLE);
                broadcastNoteText.setText(resources.getString(R.string.msg_broadcast_change_number));
                sizeText.setText("");
            } else if (actionType == 36 && "prefixchange".equals(deeplinkCampaign) && selectedSize <= 1) {
                selectedLayout.setVisibility(View.GONE);
                sizeLayout.setVisibility(View.GONE);
                broadcastNoteText.setVisibility(View.GONE);
                prefixChangeLayout.setVisibility(View.VISIBLE);
                prefixNoteText.setVisibility(View.VISIBLE);
                sizeText.setVisibility(View.GONE);
            } else if (selectedSize > 1) {
                selectedLayout.setVisibility(View.VISIBLE);
                sizeLayout.setVisibility(View.VISIBLE);
                broadcastNoteText.setVisibility(View.GONE);
                sizeText.setText((selectedSize - 1) + "/" + (maxSize - 1));

                if (actionType == 36 && "prefixchange".equals(deeplinkCampaign)) {
                    prefixChangeLayout.setVisibility(View.VISIBLE);
                    prefixNoteText.setVisibility(View.VISIBLE);
                    sizeText.setVisibility(View.GONE);
                } else {
                    prefixChangeLayout.setVisibility(View.GONE);
                }
            } else {
                selectedLayout.setVisibility(View.GONE);
                sizeLayout.setVisibility(View.GONE);
                broadcastNoteText.setVisibility(View.GONE);
                prefixChangeLayout.setVisibility(View.GONE);
            }
        }

        // The adapter gets the rebuilt list and the member numbers, then the strip is scrolled to
        // its end so the latest pick is in view.
        selectedAdapter.setItems(selectedContacts);
        selectedAdapter.setMemberNumbers(memberNumbers);
        Logger.debug(tag, "size list: " + selectedContacts.size());
        selectedAdapter.notifyDataSetChanged();
        horizontalListView.setSelectionEnd();

    }

    /**
     * toggle checked state for a contact
     *
     * @param contact contact
     * @param selected true if a contact selected
     * @return true if sucessfully toggled
     */
    private boolean toggleContact(ContactModel contact, boolean selected) {
        // num counts existing members plus the picks made before this tap. A selection is refused
        // at 499 (599 for VIP) in modes 21, 22 and 33, or at 99 in modes 31 and 32; a deselection
        // is never refused. For example, 4 members and 495 picks give 499, so one more is refused.
        int num = 0; // count current members
        if (memberNumbers != null) {
            num = memberNumbers.size() + num;
        }
        if (checkedNumbers == null) {
            checkedNumbers = new ArrayList<>();
        } else if (!checkedNumbers.isEmpty()) {
            num = num + checkedNumbers.size();
        }

        if (!selected) { // remove item from list
            // In prefix-change mode, any deselection drops the select-all state and its icon.
            if (actionType == 36 && "prefixchange".equals(deeplinkCampaign)) {
                selectAllFlag = false;
                selectAllImage.setImageResource(R.drawable.ic_checkbox);
            }
        }

        int groupNormalSize = app.getAccountManager().isVip() ? 600 : 500;

        if ((this.actionType == 21
                || this.actionType == 22
                || this.actionType == 33)
                && selected
                && (num >= groupNormalSize - 1)) {
            return false;
        }

        if ((this.actionType == 31
                || this.actionType == 32)
                && selected
                && (num >= 99)) {
            return false;
        }

        // all contacts sharing this number
        ArrayList<ContactModel> contacts = contactManager
                .getContactsByNumber(contact.getNumber());

        // Every contact object with this number gets the new flag, so duplicates show the same
        // state. Only the tapped object is added to selectedList, but deselection removes all of
        // them. checkedNumbers changes by one entry either way.
        if (contacts != null) {
            for (ContactModel number : contacts) {
                number.setSelected(selected);
            }

            if (selected) {
                selectedList.add(contact);
                this.checkedNumbers.add(contact.getNumber());
            } else {
                selectedList.removeAll(contacts);
                this.checkedNumbers.remove(contact.getNumber());
            }
        } else {
            // When the manager has no contacts for the number, only the given object is changed.
            contact.setSelected(selected);

            if (selected) {
                selectedList.add(contact);
                this.checkedNumbers.add(contact.getNumber());
            } else {
                selectedList.remove(contact);
                this.checkedNumbers.remove(contact.getNumber());
            }
        }

        // Every accepted toggle redraws the strip and counter.
        updateSelectionUi();

        return true;
    }

    /**
     * load contacts, marking members as locked and given numbers as selected
     *
     * @param listNumber list phone number to mark selected
     * @param includeStranger include stranger contacts
     * @return processed contacts
     */
    private ArrayList<ContactModel> loadSelectedContacts(ArrayList<String> listNumber,
                                                         boolean includeStranger) {
        // Iterates a CopyOnWriteArrayList copy of the manager's list, but the flags are set on the
        // shared entries. Dropped: entries without a phone, entries outside the phone book unless
        // strangers are allowed and the entry is a friend, and the user's own number.
        CopyOnWriteArrayList<ContactModel> listContact = new CopyOnWriteArrayList<>(contactManager.getAllContacts());
        ArrayList<ContactModel> result = new ArrayList<>();
        if (listContact.isEmpty()) {
            return result;
        }
        for (ContactModel entry : listContact) {
            if (entry.getPhone() == null) {
                continue;
            }
            // allow phone number and stranger
            if (!entry.isInPhoneBook() && !(includeStranger && entry.isFriend())) {
                continue;
            }
            if (currentUserNumber != null && entry.getNumber().equals(currentUserNumber)) {
                continue; // remove me
            }
            // Members are checked before listNumber, so a member is locked even if it was also
            // picked. In mode 30 members are selected but left unlocked, so they can be unticked.
            if (memberNumbers != null
                    && !memberNumbers.isEmpty()
                    && memberNumbers.contains(entry.getNumber())) {
                if (this.actionType != 30) {
                    entry.setLocked(true); // locked already added contact
                }
                entry.setSelected(true);
                result.add(entry);
                continue;
            }
            // Picked numbers are selected and unlocked; every other entry is cleared, which undoes
            // flags left from a previous load.
            if (listNumber != null
                    && !listNumber.isEmpty()
                    && listNumber.contains(entry.getNumber())) {
                entry.setLocked(false);
                entry.setSelected(true);
                result.add(entry);
                continue;
            }
            entry.setLocked(false);
            // normal
            entry.setSelected(false);
            result.add(entry);
        }
        return contactManager.processContacts(result);
    }

    /**
     * load sorted contacts, marking given numbers as selected
     *
     * @param listNumber list phone number to mark selected
     * @return processed contacts
     */
    private ArrayList<ContactModel> loadRecent(ArrayList<String> listNumber) {
        // Loader for mode 40. It keeps phone-book entries and friends except the user, selects the
        // given numbers, and sorts with the thread comparator before the manager processes the
        // list. A null or empty source gives an empty list.
        ArrayList<ContactModel> listContact = contactManager.getAllContacts();
        ArrayList<ContactModel> result = new ArrayList<>();
        if (listContact != null && !listContact.isEmpty()) {
            for (ContactModel entry : listContact) {
                if (entry.getPhone() == null) {
                    continue;
                }

                if (!entry.isInPhoneBook() && !entry.isFriend()) {
                    continue;
                }
                if (currentUserNumber != null && entry.getNumber().equals(currentUserNumber)) {
                    continue; // remove me
                }

                if (listNumber != null && !listNumber.isEmpty() && listNumber.contains(entry.getNumber())) {
                    entry.setLocked(false);
                    entry.setSelected(true);
                    result.add(entry);
                    continue;
                }
                entry.setLocked(false);
                // normal
                entry.setSelected(false);
                result.add(entry);
            }
        } else {
            return result;
        }
        Collections.sort(result, ThreadComparators.getComparator());
        return contactManager.processContacts(result);
    }

    /**
     * load sorted contacts, marking given numbers as selected
     *
     * @param listNumber list phone number to mark selected
     * @return processed contacts
     */
    private ArrayList<ContactModel> loadFavoriteContacts(ArrayList<String> listNumber) {
        // Loader for modes 33 and 35. It filters, selects and sorts like loadRecent, but over a
        // copy of the manager's list.
        ArrayList<ContactModel> listContact = new ArrayList<>(contactManager.getAllContacts());
        ArrayList<ContactModel> result = new ArrayList<>();
        if (listContact.isEmpty()) {
            return result;
        }
        for (ContactModel entry : listContact) {
            if (entry.getPhone() == null) {
                continue;
            }

            if (!entry.isInPhoneBook() && !entry.isFriend()) {
                continue;
            }
            if (currentUserNumber != null && entry.getNumber().equals(currentUserNumber)) {
                continue; // remove me
            }

            if (listNumber != null && !listNumber.isEmpty() && listNumber.contains(entry.getNumber())) {
                entry.setLocked(false);
                entry.setSelected(true);
                result.add(entry);
                continue;
            }
            entry.setLocked(false);
            // normal
            entry.setSelected(false);
            result.add(entry);
        }
        Collections.sort(result, ThreadComparators.getComparator());

        return contactManager.processContacts(result);
    }

    private ArrayList<ContactModel> loadAllContacts(ArrayList<String> listNumber,
                                                    boolean withoutInPhoneBook) {

        // Loader for modes 25, 27, 34 and 30. selectedList starts afresh and gains each entry
        // whose number is in listNumber. There is no own-number filter, and with
        // withoutInPhoneBook only entries outside the phone book are kept. Entries not in
        // listNumber keep their current flags.
        selectedList = new ArrayList<>();
        ArrayList<ContactModel> listContac;
        ArrayList<ContactModel> tmp = contactManager.getAllContacts();
        listContac = tmp != null ? tmp : new ArrayList<>();

        CopyOnWriteArrayList<ContactModel> listContact = new CopyOnWriteArrayList<>(listContac);
        if (listContact.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<ContactModel> result = new ArrayList<>();

        for (ContactModel entry : listContact) {
            if (entry.getPhone() == null) {
                continue;
            }

            if (withoutInPhoneBook && entry.isInPhoneBook()) {
                continue;
            }
            if (listNumber != null && !listNumber.isEmpty() && listNumber.contains(entry.getNumber())) {
                entry.setLocked(false);
                entry.setSelected(true);
                selectedList.add(entry);
            }
            result.add(entry);
        }
        Collections.sort(result, ThreadComparators.getComparator());

        return contactManager.processContacts(result);
    }

    private HashSet<ContactModel> buildContactsSet(ArrayList<ContactModel> allContacts) {
        // Merges the member contacts with what the loader marked. It returns null when no member
        // resolves, and all members when nothing loaded or nothing is locked. Otherwise it returns
        // the locked rows plus members whose number is not among them, and sets selectedList to
        // the unlocked selected rows. For example, members A and B with A locked and C selected
        // give {A, B} and [C].
        ArrayList<ContactModel> selectedContact = contactManager
                .getContactsForNumbers(memberNumbers);
        ArrayList<ContactModel> listSelected = new ArrayList<>();
        if (selectedContact == null || selectedContact.isEmpty()) {
            return null;
        }
        ArrayList<ContactModel> listSelectLocked = new ArrayList<>();
        if (allContacts != null && !allContacts.isEmpty()) {
            for (ContactModel c : allContacts) { // get selected
                // Both lists are deduplicated by number through containsContact, so two contacts
                // sharing a number count once.
                if (c.getId() != null && c.isSelected() && c.isLocked() && !containsContact(listSelectLocked, c)) {
                    listSelectLocked.add(c);
                } else if (c.getId() != null && c.isSelected() && !c.isLocked() && !containsContact(listSelected, c)) {
                    listSelected.add(c);
                }
            }
        } else {
            return new HashSet<>(selectedContact);
        }
        if (listSelectLocked.isEmpty()) { // init all contacts locked
            return new HashSet<>(selectedContact);
        }

        ArrayList<ContactModel> listRemove = removeDuplicates(selectedContact,
                listSelectLocked);

        if (listRemove != null) {
            listSelectLocked.addAll(listRemove);
        }

        selectedList = listSelected;
        return new HashSet<>(listSelectLocked);

    }

    /**
     * Compares by number, not by object, and returns false for a null or empty list.
     */
    private boolean containsContact(ArrayList<ContactModel> contacts, ContactModel result) {
        if (contacts == null || contacts.isEmpty()) {
            return false;
        }
        for (ContactModel item : contacts) {
            if (item.getNumber().equals(result.getNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes from listInGroup every entry whose number appears in listSelected, changing the
     * passed list itself, and returns it. For example, [A, B] against [A] leaves [B].
     */
    private ArrayList<ContactModel> removeDuplicates(ArrayList<ContactModel> listInGroup,
                                                     ArrayList<ContactModel> listSelected) {
        ArrayList<ContactModel> listDuplicate = new ArrayList<>();
        for (ContactModel a : listInGroup) {
            for (ContactModel b : listSelected) {
                if (a.getNumber().equals(b.getNumber())) {
                    listDuplicate.add(a);
                }
            }
        }
        listInGroup.removeAll(listDuplicate);
        return listInGroup;
    }

    /**
     * start new task to load contacts
     */
    private void startLoadContacts() {
        // Cancels any running load so only the newest task reaches onContactsLoaded; cancel(true)
        // may also interrupt its worker thread.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new LoadContactsTask();
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * listener search result
     */
    private interface SearchListener {
        void onSearchStart();

        void onSearchResult(String resultQuery, ArrayList<ContactModel> results);
    }

    /**
     * async task to load contacts
     */
    private class LoadContactsTask extends AsyncTask<Void, Void, ArrayList<ContactModel>> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background load, so the spinner covers the whole
            // load.
            loadingProgress.setVisibility(View.VISIBLE);
            loadingProgress.setEnabled(true);
            super.onPreExecute();
        }

        @Override
        protected ArrayList<ContactModel> doInBackground(Void... voids) {
            return this.loadInBackground();
        }

        @Override
        protected void onPostExecute(ArrayList<ContactModel> contacts) {
            onContactsLoaded(contacts);
        }

        protected ArrayList<ContactModel> loadInBackground() {
            // Returns an empty list until both phone and stranger contacts are loaded. A later
            // contact event then starts another load.
            if (contactManager.getPhoneContacts().isEmpty()
                    || contactManager.getStrangerContacts().isEmpty()) {
                // contacts are not loaded yet
                return new ArrayList<>();
            }

            ArrayList<ContactModel> allContacts = new ArrayList<>();
            if (actionType == 33 || actionType == 35) {
                if (checkedNumbers == null || checkedNumbers.isEmpty()) {
                    checkedNumbers = new ArrayList<>();
                }
                allContacts = loadFavoriteContacts(checkedNumbers);
            } else if (actionType == 21
                    || actionType == 31
                    || actionType == 22
                    || actionType == 32) {
                // Strangers are included in modes 31 and 32 when the account setting allows it,
                // and in modes 21 and 22 when the current thread's type is 1.
                boolean includeStranger = false;
                if (actionType == 31 || actionType == 32) {
                    includeStranger = app.getAccountManager().isIncludeStrangers();
                } else if (currentThread != null && currentThread.getThreadType() == 1) {
                    includeStranger = true;
                }
                allContacts = loadSelectedContacts(checkedNumbers,
                        includeStranger);
                selectedSet = buildContactsSet(allContacts);
            } else if (actionType == 36) {
                allContacts = loadSelectedContacts(checkedNumbers, true);
                selectedSet = buildContactsSet(allContacts);
            } else if (actionType == 25 || actionType == 34) {
                // Modes 25, 34, 27 and 30 merge the member numbers into checkedNumbers without
                // duplicates, so members start selected. For example, picks [A] and members [A, B]
                // give [A, B]. Mode 25 and 34 keep only entries outside the phone book.
                if (checkedNumbers != null && !checkedNumbers.isEmpty()) {
                    if (memberNumbers != null) {
                        for (String number : memberNumbers) {
                            if (!checkedNumbers.contains(number)) {
                                checkedNumbers.add(number);
                            }
                        }
                    }
                } else {
                    checkedNumbers = new ArrayList<>();
                    checkedNumbers.addAll(memberNumbers);
                }
                allContacts = loadAllContacts(checkedNumbers, true);
            } else if (actionType == 27) {
                if (checkedNumbers != null && !checkedNumbers.isEmpty()) {
                    if (memberNumbers != null) {
                        for (String number : memberNumbers) {
                            if (!checkedNumbers.contains(number)) {
                                checkedNumbers.add(number);
                            }
                        }
                    }
                } else {
                    checkedNumbers = new ArrayList<>();
                    checkedNumbers.addAll(memberNumbers);
                }
                allContacts = loadAllContacts(checkedNumbers, false);
            } else if (actionType == 30) {
                if (checkedNumbers != null && !checkedNumbers.isEmpty()) {
                    if (memberNumbers != null) {
                        for (String number : memberNumbers) {
                            if (!checkedNumbers.contains(number)) {
                                checkedNumbers.add(number);
                            }
                        }
                    }
                } else {
                    checkedNumbers = new ArrayList<>();
                    checkedNumbers.addAll(memberNumbers);
                }
                allContacts = loadAllContacts(checkedNumbers, false);
            } else if (actionType == 40) {
                if (checkedNumbers == null || checkedNumbers.isEmpty()) {
                    checkedNumbers = new ArrayList<>();
                }
                allContacts = loadRecent(checkedNumbers);
            }

            ArrayList<ContactModel> result = new ArrayList<>();

            // Modes other than 21 and 31 get one contacts header followed by all rows, or an empty
            // list when nothing loaded.
            if (actionType != 31 && actionType != 21) {
                if (CommonUtils.isNotEmpty(allContacts)) {
                    result.add(new ContactModel(null, resources
                            .getString(R.string.menu_contacts), -1));
                    result.addAll(allContacts);
                }
                return result;
            }

            // Modes 21 and 31 get recent and favorite sections, each followed by a divider row,
            // then the contacts section. allContactList keeps the plain contacts for searching.
            ArrayList<ContactModel> recentContacts = contactManager.getRecentContacts();
            if (CommonUtils.isNotEmpty(recentContacts)) {
                result.add(new ContactModel(null, resources
                        .getString(R.string.contact_recent), -1));
                result.addAll(recentContacts);
                result.add(new ContactModel(null, null, -4)); // section divider
            }
            ArrayList<ContactModel> favoriteContacts = contactManager.getFavoriteContacts();
            if (CommonUtils.isNotEmpty(favoriteContacts)) {
                result.add(new ContactModel(null, resources
                        .getString(R.string.list_favorite), -1));
                result.addAll(favoriteContacts);
                result.add(new ContactModel(null, null, -4)); // section divider
            }

            if (CommonUtils.isNotEmpty(allContacts)) {
                result.add(new ContactModel(null, resources
                        .getString(R.string.menu_contacts), -1));
                result.addAll(allContacts);
                allContactList = allContacts;
            }

            return result;
        }

        protected void onContactsLoaded(ArrayList<ContactModel> contacts) {
            // Runs on the main thread. The note text chosen here is shown later only when nothing
            // matches: not-found for a non-empty list, list-empty otherwise. A query typed during
            // the load is re-run on the new list. In prefix-change mode all loaded rows are
            // selected automatically.
            loadingProgress.setVisibility(View.GONE);
            loadingProgress.setEnabled(false);
            contactList = contacts;

            if (contactList != null && !contactList.isEmpty()) {
                noteText.setText(resources.getString(R.string.not_find));
            } else {
                noteText.setText(resources.getString(R.string.list_empty));
            }
            String query = searchView.getText().toString().trim();
            if (!TextUtils.isEmpty(query)) {
                runSearch(query);
            } else {
                applyContactList(contactList, true);
            }
            updateSelectionUi();
            if (actionType == 36 && "prefixchange".equals(deeplinkCampaign)) {
                selectAllContacts();
            }
            super.onPostExecute(contacts);
        }
    }

    private void bindSearchInput() {
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new search on the trimmed text. A blank query restores
                // contactList directly, without a search task.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    runSearch(s.toString().trim());
                } else {
                    applyContactList(contactList, true);
                }
            }
        });
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent key) {
                // The done key only hides the keyboard. Returning false leaves the event to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardHelper.hideKeyboard(searchView, activity);
                }
                return false;
            }
        });
        searchView.setOnTouchListener(this::onSearchTouch);
    }

    private boolean onSearchTouch(View view, MotionEvent motionEvent) {
        // Returning false lets the field still handle the touch, such as placing the cursor.
        KeyboardHelper.openKeyboard(activity, searchView);
        return false;
    }

    private void bindGroupNameInput() {
        groupNameView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent key) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardHelper.hideKeyboard(groupNameView, activity);
                }
                return false;
            }
        });
        groupNameView.setOnTouchListener(this::onGroupNameTouch);
    }

    private boolean onGroupNameTouch(View view, MotionEvent motionEvent) {
        KeyboardHelper.openKeyboard(activity, groupNameView);
        return false;
    }

    private void runSearch(String query) {
        // Cancelling the previous task stops its onPostExecute, so an older query cannot overwrite
        // newer results. The source is contactList, or allContactList in modes 21 and 31; nothing
        // runs until that list has loaded.
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        } // create searching task
        if (actionType != 31 && actionType != 21) {
            if (contactList == null) return;
        } else {
            if (allContactList == null) {
                return;
            }
        }
        searchTask = new SearchContactTask(app);
        if (actionType != 31 && actionType != 21) {
            searchTask.addContacts(contactList);
        } else {
            searchTask.addContacts(allContactList);
        }
        searchTask.setSortComparator(SearchHelper.getSortComparator());
        searchTask.setMatchComparator(SearchHelper.getMatchComparator());
        searchTask.setRankComparator(SearchHelper.getRankComparator());
        searchTask.setDisplayComparator(SearchHelper.getDisplayComparator());
        searchTask.setListener(new SearchListener() {
            @Override
            public void onSearchStart() {
            }

            @Override
            public void onSearchResult(String query, ArrayList<ContactModel> contacts) {
                // Delivered on the main thread from onPostExecute. The query passed is the one
                // SearchHelper reported.
                applyContactList(contacts, true);
                updateInviteState(query, contacts);
            }
        });
        searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);
    }

    /**
     * async task to search contact by query string
     */
    private static class SearchContactTask extends AsyncTask<String, Void, ArrayList<ContactModel>> {
        private final String logTag = "SearchContactTask";
        private WeakReference<ApplicationController> controllerRef;
        private SearchListener listener;
        /**
         * The task's own list, filled by addContacts before execution, so the search thread does
         * not iterate the fragment's list.
         */
        private CopyOnWriteArrayList<ContactModel> contacts;
        /**
         * Starts as the typed text and is replaced by the query in the search result. It is passed
         * back with the results so updateInviteState checks that form.
         */
        private String searchQuery;
        private long startTime;
        private int contactCount;
        private Comparator matchComparator;
        private Comparator sortComparator;
        private Comparator rankComparator;
        private Comparator displayComparator;

        public SearchContactTask(ApplicationController app) {
            this.controllerRef = new WeakReference<>(app);
            this.contacts = new CopyOnWriteArrayList<>();
        }

        public void setListener(SearchListener listener) {
            this.listener = listener;
        }

        public void addContacts(ArrayList<ContactModel> list) {
            if (this.contacts != null && list != null) {
                this.contacts.addAll(list);
            }
        }

        public void setMatchComparator(Comparator matchComparator) {
            this.matchComparator = matchComparator;
        }

        public void setSortComparator(Comparator sortComparator) {
            this.sortComparator = sortComparator;
        }

        public void setRankComparator(Comparator rankComparator) {
            this.rankComparator = rankComparator;
        }

        public void setDisplayComparator(Comparator displayComparator) {
            this.displayComparator = displayComparator;
        }

        @Override
        protected void onPreExecute() {
            if (this.listener != null) {
                this.listener.onSearchStart();
            }
        }

        @Override
        protected ArrayList<ContactModel> doInBackground(String... queries) {
            return this.searchContacts(queries);
        }

        @Override
        protected void onPostExecute(ArrayList<ContactModel> contactResults) {
            notifyResult(contactResults);
        }

        protected void notifyResult(ArrayList<ContactModel> result) {
            if (this.listener != null) {
                this.listener.onSearchResult(searchQuery, result);
            }
        }

        protected ArrayList<ContactModel> searchContacts(String... params) {
            // Returns an empty list when the app reference or the source list is empty. Otherwise
            // SearchHelper ranks the contacts with the four comparators, and only ContactModel
            // items are kept from its result.
            this.startTime = System.currentTimeMillis();
            this.contactCount = 0;

            ArrayList<ContactModel> resultContact = new ArrayList<>();
            this.searchQuery = params[0];
            if (CommonUtils.isNotEmpty(this.controllerRef) && CommonUtils.isNotEmpty(this.contacts)) {
                this.contactCount = this.contacts.size();

                SearchResult result = SearchHelper.search(this.controllerRef.get(),
                        searchQuery, this.contacts,
                        sortComparator,
                        matchComparator,
                        displayComparator,
                        rankComparator);

                if (result != null) {
                    this.searchQuery = result.getQuery();

                    if (CommonUtils.isNotEmpty(result.getItems())) {
                        for (Object o : result.getItems()) {
                            if (o instanceof ContactModel) {
                                resultContact.add((ContactModel) o);
                            }
                        }
                    }
                }
            }
            return resultContact;
        }
    }

    private void setDoneEnabled(boolean enabled) {
        // Changes only the text color; callers also call setEnabled themselves.
        doneText.setTextColor(enabled ?
                getResources().getColor(R.color.v5_main_color)
                : getResources().getColor(R.color.v5_text_description));
    }

    private void setupPrefixChangeSpan() {
        // Only in prefix-change mode. The note is the message followed by the detail label, and
        // only the label becomes a colored clickable span that opens a deep link. For example, a
        // 40-character message and a 6-character label give a span from 40 to 46.
        if (actionType == 36 && "prefixchange".equals(deeplinkCampaign)) {
            ClickableSpan url = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {
                    DeepLinkRouter.getInstance().open(activity,
                            "kakoak://survey?ref=http://portal.example/hdchuyenso.html");
                }
            };

            String noteMessage = resources.getString(R.string.broadcast_prefix_change);
            String linkSpan = resources.getString(R.string.detail);
            String contentCarrier = noteMessage + linkSpan;
            SpannableString ss = new SpannableString(contentCarrier);
            int startUrl = noteMessage.length();
            int stopUrl = contentCarrier.length();
            ss.setSpan(url, startUrl, stopUrl, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.bg_kakoak)), startUrl, stopUrl, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            prefixNoteText.setText(ss);

            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            prefixNoteText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private class CreateGroupTask extends AsyncTask<ArrayList, Void, ApiResponse> {
        /**
         * The title is read when the task is built on the main thread and reused for the progress
         * and error dialogs.
         */
        private String title = resources.getString(R.string
                .title_create_group);

        @Override
        protected void onPreExecute() {
            activity.showTitledDialog(title, resources.getString(R.string
                    .processing));
            super.onPreExecute();
        }

        @Override
        protected ApiResponse doInBackground(ArrayList... params) {
            return this.createInBackground(params);
        }

        protected ApiResponse createInBackground(ArrayList... params) {
            // Removes the user's own number from the list passed in, then creates the group with
            // the default name on the worker thread.
            ArrayList<String> numbers = (ArrayList<String>) params[0];
            numbers.remove(currentUserNumber);

            ApiResponse response = dataManager.createGroup(resources
                    .getString(R.string.group_name_default), numbers);
            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse response) {
            onCreateResult(response);
            super.onPostExecute(response);
        }

        protected void onCreateResult(ApiResponse response) {
            // A null response only closes the dialog. On code 200 the host gets the group, and a
            // non-empty name field starts a RenameGroupTask to replace the default name. Any other
            // code shows its mapped error text.
            activity.dismissLoadingDialog();
            if (response == null) {
                return;
            }
            int responseCode = response.getCode();
            if (responseCode == 200) {
                ChatThread group = (ChatThread) response.getData();
                if (groupListener != null) {
                    groupListener.onThreadCreated(group);
                    // rename the new group when a name was entered
                    String name = groupNameView.getText().toString();
                    if (!TextUtils.isEmpty(name) && group != null) {
                        new RenameGroupTask(group, name).executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            } else {
                activity.showDialog(
                        resources.getString(ErrorCodeMapper
                                .getErrorStringRes(responseCode)),
                        title);
            }
        }
    }

    /**
     * Renames the thread passed in from CreateGroupTask and shows a mapped error dialog for any
     * code other than 200.
     */
    public class RenameGroupTask extends AsyncTask<Void, Void, ApiResponse> {
        private ChatThread thread;
        private String newName;
        private String title;

        public RenameGroupTask(ChatThread chatThread, String name) {
            this.newName = name;
            this.thread = chatThread;
        }

        @Override
        protected void onPreExecute() {
            title = resources.getString(R.string.title_rename_group);
            activity.showTitledDialog(title, resources.getString(R.string.processing));
            super.onPreExecute();
        }

        @Override
        protected ApiResponse doInBackground(Void... params) {
            return renameInBackground(params);
        }

        protected ApiResponse renameInBackground(Void... params) {
            ApiResponse response = dataManager.renameThread(thread, newName);
            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse response) {
            onRenameResult(response);
            super.onPostExecute(response);
        }

        protected void onRenameResult(ApiResponse response) {
            activity.dismissLoadingDialog();
            int responseCode = response.getCode();
            if (responseCode != 200) {
                activity.showDialog(resources.getString(
                        ErrorCodeMapper.getErrorStringRes(responseCode)), title);
            }
        }
    }

    private class ChooseNumberTask
            extends AsyncTask<Void, Void, ApiResponse> {
        /**
         * Holds the checkedNumbers list object the done handler passed in, not a copy.
         */
        ArrayList<String> numbers;
        ChatThread thread;
        String title = resources.getString(R.string
                .title_activity_choose_number);

        public ChooseNumberTask(ArrayList<String> numbers, ChatThread thread) {
            this.numbers = numbers;
            this.thread = thread;
        }

        @Override
        protected void onPreExecute() {
            activity.showTitledDialog(title, resources.getString(R.string.processing));
            super.onPreExecute();
        }

        @Override
        protected ApiResponse doInBackground(Void... params) {
            return chooseInBackground(params);
        }

        protected ApiResponse chooseInBackground(Void... params) {
            ApiResponse response = dataManager.changePhoneNumbers(numbers,
                    thread);
            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse response) {
            onChooseResult(response);
            super.onPostExecute(response);
        }

        protected void onChooseResult(ApiResponse response) {
            // On code 200 the host is told about the updated thread. Other codes show the mapped
            // error, and a null response only closes the dialog.
            activity.dismissLoadingDialog();
            if (response == null) {
                return;
            }
            int responseCode = response.getCode();
            if (responseCode == 200) {
                if (groupListener != null) {
                    groupListener.onThreadUpdated(thread);
                }
            } else {
                activity.showDialog(resources.getString(ErrorCodeMapper
                        .getErrorStringRes(responseCode)), title);
            }
        }
    }
}
