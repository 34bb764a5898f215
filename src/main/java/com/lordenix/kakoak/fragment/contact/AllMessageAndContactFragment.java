/*
 * Lets the user pick a chat thread or a phone contact as the target for forwarding one message,
 * forwarding a list of messages, or sending a music invite, with a live search over both. In
 * onResume, once the application data is ready, InitThreadListTask filters and sorts the message
 * manager's threads on a background thread. It then calls search with the text already in the
 * search box. SearchThreadTask searches those threads together with the contact list, and
 * showSearchResults puts the results in the adapter. A tap on a result is routed by actionType:
 * straight to the host's FragmentInteractionListener, through a confirm dialog answered in
 * onIconClickListener, or into the song selection flow. Each text change cancels the previous
 * search, and onPause cancels both tasks and drops the handler.
 */
package com.lordenix.kakoak.fragment.contact;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordenix.kakoak.api.AccountBusiness;
import com.lordenix.kakoak.api.MessageBusiness;
import com.lordenix.kakoak.api.MusicRoomManager;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.ChooseContactActivity;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.adapter.ThreadListAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.constant.MessageConstants.MessageType;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.MessageList;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.callback.ChatEventListener;
import com.lordenix.kakoak.callback.ChatActionListener2;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.ThreadComparators;
import com.lordenix.kakoak.helper.AlbumNavigator;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.module.search.helper.SearchHelper;
import com.lordenix.kakoak.module.search.model.SearchResult;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.ReengSearchView;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterHelper;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements IconClickListener so confirm dialogs report the user's choice back here with menu ids
 * 143 or 144. Registers itself on the EventBus as a chat event and action listener only between
 * onResume and onPause.
 */
public class AllMessageAndContactFragment extends Fragment implements AppManager.IconClickListener,
        ChatEventListener, ChatActionListener2 {
    private static final String logTag = "AllMessageAndContactFragment";
    /**
     * Set to this fragment in onResume and passed as the callback of the confirm dialogs, so it is
     * null until the first onResume.
     */
    private AppManager.IconClickListener threadListener;

    /**
     * Read from the arguments in initData and restored in onActivityCreated; the values 20, 26, 28
     * and 29 choose the header, click routing, thread filter and search hint used below.
     */
    private int actionType;//the reason start this activity
    private int threadType;
    private ChatMessage chatMessage;
    private MediaModel mediaModel;//for share music
    private MessageList messageList;
    /**
     * Set only when a thread is picked in the song path, and carried across recreation through the
     * saved state.
     */
    private ChatThread threadMessage;
    /**
     * Set from the arguments in initData; it decides both the OnMedia share row and whether the
     * soft keyboard starts hidden.
     */
    private boolean showShareOnMedia = false;

    //declare view
    private View rootView;
    private View toolbar;
    private ReengSearchView searchView;
    private RecyclerView messageRecyclerView;

    private ProgressLoading loadingProgress;
    private TextView emptyNote;

    private LinearLayout shareOnMediaLayout;
    private ImageView shareOnMediaImage;
    private TextView shareOnMediaText;
    private ImageView moreButton;
    private View buttonLayout;

    //adapter
    private HeaderFooterAdapter headerFooterAdapter;
    private ThreadListAdapter threadAdapter;
    /**
     * Threads loaded by InitThreadListTask. It can be null when the message manager has no
     * threads; addThreads then skips it and searches run over contacts only.
     */
    private ArrayList<ChatThread> threadList;

    private FragmentInteractionListener fragmentListener;
    private LayoutInflater mLayoutInflater;
    private BaseSlidingFragmentActivity activity;
    private Resources mResources;
    /**
     * At most one search task is kept; search cancels the old one before starting a new one.
     */
    private SearchThreadTask searchTask;
    /**
     * Likewise only the newest load is kept; loadThreadList cancels any earlier one.
     */
    private InitThreadListTask initTask;
    /**
     * Last query. It is written by search and then replaced by the query the finished task
     * reports, so the empty state and the chat-more row use the query the shown results belong to.
     */
    private String searchText;
    /**
     * The four comparators are filled by loadComparators only after threads are loaded. A search
     * typed before that passes null comparators to the task.
     */
    private Comparator thirdComparator;
    private Comparator fourthComparator;
    private Comparator secondComparator;
    private Comparator firstComparator;

    private ApplicationController mApplication;
    private AccountBusiness mAccountManager;
    private MessageBusiness mMessageBusiness;
    private String mUserNumber;

    /**
     * Created in onResume and cleared in onPause; onContactsChanged checks it to ignore events
     * while paused.
     */
    private Handler mHandler;

    private ImageView backButton;
    /**
     * Built in onAttach from the host activity and used by shareOnMedia to hand text or images to
     * the OnMedia share flow.
     */
    private AlbumNavigator shareHelper;

    private View chatMoreView;
    private TextView chatMoreNumber;
    /**
     * Taken from the application's getCallLogManager each time a song is selected, then used by
     * goToSelectSong.
     */
    private MusicRoomManager songSelector;

    /**
     * Puts the message into the arguments under reeng_message and also sets the field directly.
     * initData reads it back from the arguments only when the host is ChooseContactActivity.
     */
    public static AllMessageAndContactFragment newInstanceWithMessage(int actionType, int threadType, ChatMessage message) {
        AllMessageAndContactFragment fragment = new AllMessageAndContactFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putInt("thread_type", threadType);
        args.putSerializable("reeng_message", message);
        fragment.chatMessage = message;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same pattern for a message list. The extra flag decides whether the OnMedia share row may be
     * shown.
     */
    public static AllMessageAndContactFragment newInstanceWithMessageList(int actionType, int threadType,
                                                                          MessageList messageList, boolean showShareOnMedia) {
        AllMessageAndContactFragment fragment = new AllMessageAndContactFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putInt("thread_type", threadType);
        args.putSerializable("array_message", messageList);
        args.putBoolean("data_show_share_onmedia", showShareOnMedia);
        fragment.messageList = messageList;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No thread_type is stored, so initData reads the Bundle default of 0 for it.
     */
    public static AllMessageAndContactFragment newInstanceWithMusic(int actionType, MediaModel mediaModel) {
        AllMessageAndContactFragment fragment = new AllMessageAndContactFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putSerializable("data_together_music", mediaModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true when the results already contain a contact, or a thread of type 0, for the
     * query. Then the chat-more row for a typed number is not offered. An empty query, or a null
     * or empty list, gives false. Example: the results hold only a thread whose type is not 0, so
     * no element matches and the method returns false.
     */
    public static boolean hasShareTarget(String query, ArrayList<Object> resultList) {
        if (TextUtils.isEmpty(query) || resultList == null || resultList.isEmpty()) {
            return false;
        }
        for (Object object : resultList) {
            if (object instanceof ContactModel) {
                return true;
            }
            if (object instanceof ChatThread && ((ChatThread) object).getThreadType() == 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Takes resources and the album navigator from the host activity. The host must implement
     * FragmentInteractionListener; otherwise the ClassCastException is logged and rethrown with a
     * clearer message, and attaching fails.
     */
    @Override
    public void onAttach(Activity activity) {
        Logger.info(logTag, "onAttach :");
        if (activity instanceof ChooseContactActivity) {
            this.activity = (ChooseContactActivity) activity;
        } else if (activity instanceof HomeActivity) {
            this.activity = (HomeActivity) activity;
        }
        mResources = this.activity.getResources();
        shareHelper = new AlbumNavigator(this.activity);
        try {
            fragmentListener = (FragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Logger.error(logTag, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters here. initViews must find the views before initData sets their visibility and
     * hint, and setupListeners attaches to those same views. showShareOnMedia is only known after
     * initData, so the keyboard check comes last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_thread_all_message, container, false);
        initViews(rootView, container);
        initData();
        setupListeners();
        if (showShareOnMedia) {
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        return rootView;
    }

    /**
     * Restores the saved fields over what initData read from the arguments. As in initData, the
     * message and message list are read back only when the host is ChooseContactActivity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            actionType = savedInstanceState.getInt("action_type");
            threadType = savedInstanceState.getInt("thread_type");
            if (activity instanceof ChooseContactActivity) {
                chatMessage = (ChatMessage) savedInstanceState.getSerializable("reeng_message");
                messageList = (MessageList) savedInstanceState.getSerializable("array_message");
            }
            mediaModel = (MediaModel) savedInstanceState.getSerializable("data_together_music");
            threadMessage = (ChatThread) savedInstanceState.getSerializable("thread_message");
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The action listener is always registered. The event listener and the thread load are added
     * only when the application data is ready. Each resume starts a fresh load, which ends in a
     * new search.
     */
    @Override
    public void onResume() {
        Logger.info(logTag, "onResume");
        mHandler = new Handler();
        threadListener = this;
        EventBus.getInstance().addActionListener((ChatActionListener2) this);
        if (mApplication.isDataReady()) {
            EventBus.getInstance().addEventListener((ChatEventListener) this);
            loadThreadList();
        }
        super.onResume();
    }

    /**
     * Any open dialog is dismissed on a configuration change, so it is not left attached to the
     * old configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DialogHelper.getInstance().dismissDialog();
    }

    /**
     * Undoes onResume: it removes both listeners, clears the handler, and cancels any running load
     * or search. A cancelled AsyncTask delivers onCancelled instead of onPostExecute, so no
     * results reach a paused fragment.
     */
    @Override
    public void onPause() {
        super.onPause();

        EventBus.getInstance().removeActionListener((ChatActionListener2) this);
        EventBus.getInstance().removeEventListener((ChatEventListener) this);
        mHandler = null;
        if (initTask != null) {
            initTask.cancel(true);
            initTask = null;
        }
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
    }

    /**
     * Saves the action and thread types, the single message, the song and the picked thread for
     * onActivityCreated to restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("action_type", actionType);
        outState.putInt("thread_type", threadType);
        outState.putSerializable("reeng_message", chatMessage);
        outState.putSerializable("data_together_music", mediaModel);
        outState.putSerializable("thread_message", threadMessage);
        super.onSaveInstanceState(outState);
    }

    /**
     * Dismisses any confirm dialog when the fragment stops, so it does not outlive the visible
     * screen.
     */
    @Override
    public void onStop() {
        DialogHelper.getInstance().dismissDialog();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so nothing calls the detached host; onChatMoreClicked checks for null before
        // using it.
        fragmentListener = null;
    }

    @Override
    public void onServiceConnected() {

    }

    @Override
    public void onNetworkChanged() {

    }

    @Override
    public void onContactsChanged() {
        // Does nothing while paused, which is when mHandler is null; otherwise it registers this
        // fragment as an event listener again.
        if (mHandler == null) {
            return;
        }
        EventBus.getInstance().addEventListener((ChatEventListener) this);
    }

    @Override
    public void onContactsLoaded(ArrayList<ContactModel> nonContact) {
        // Posts to the handler created in onResume on the main thread, so the adapter refresh runs
        // on the UI thread whatever thread delivers the event.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (threadAdapter != null) {
                    threadAdapter.notifyDataSetChanged();
                }
            }
        });
    }



    @Override
    public void onUnreadCountChanged(int numberUnread) {

    }

    /**
     * Cancels a load still in progress, so only the newest result reaches onThreadsLoaded. The
     * load runs on the pool executor, so it can overlap a search task.
     */
    private void loadThreadList() {
        if (initTask != null) {
            initTask.cancel(true);
            initTask = null;
        }
        initTask = new InitThreadListTask();
        initTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Replaces the toolbar's custom view with the search box layout, then finds the back, more and
     * search views inside the toolbar. Those lookups therefore depend on ab_search_box being
     * inflated first. The share row, empty note, progress bar and chat-more row all start hidden
     * until data decides.
     */
    private void initViews(View rootView, final ViewGroup container) {
        mLayoutInflater = (LayoutInflater) activity.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // init toolbar
        toolbar = activity.getToolBar();
        activity.setCustomViewToolBar(mLayoutInflater.inflate(R.layout.ab_search_box, null));
        // Inflated here but used only as a list header when actionType is 20, in initRecyclerView.
        buttonLayout = mLayoutInflater.inflate(R.layout.button_layout, container, false);
        //toolbar buttons
        backButton = (ImageView) toolbar.findViewById(R.id.ab_back_btn);
        moreButton = (ImageView) toolbar.findViewById(R.id.ab_more_btn);
        searchView = (ReengSearchView) toolbar.findViewById(R.id.ab_search_view);
        //recycleview
        messageRecyclerView = (RecyclerView) rootView.findViewById(R.id.message_list_recycleview);

        //share to onMedia
        shareOnMediaLayout = (LinearLayout) rootView.findViewById(R.id.layout_share_onmedia);
        shareOnMediaLayout.setVisibility(View.GONE);
        shareOnMediaText = (TextView) rootView.findViewById(R.id.tvw_share_to_onmedia);
        shareOnMediaImage = (ImageView) rootView.findViewById(R.id.img_share_to_onmedia);


        //empty view when no result
        emptyNote = (TextView) rootView.findViewById(R.id.message_list_note_empty);
        emptyNote.setText(mResources.getString(R.string.not_find));
        emptyNote.setVisibility(View.GONE);

        //progress loading
        loadingProgress = (ProgressLoading) rootView.findViewById(R.id.message_list_loading_progressbar);
        loadingProgress.setVisibility(View.GONE);


        // Sets up hiding of the soft keyboard for the root view through KeyboardHelper.
        KeyboardHelper.setupHideKeyboard(rootView, activity);

        chatMoreView = rootView.findViewById(R.id.create_chat_header_chat_more);
        chatMoreNumber = (TextView) rootView.findViewById(R.id.create_chat_header_chat_more_number);
        chatMoreView.setVisibility(View.GONE);
    }

    /**
     * Action type 28, the song-sharing path, gets its own hint; every other action type uses the
     * generic search hint.
     */
    private void updateSearchHint() {
        if (actionType == 28) {
            searchView.setHint(mResources.getString(R.string.search_hint_keeng_together_music));
            return;
        }
        searchView.setHint(mResources.getString(R.string.search));
    }

    /**
     * Must run after initViews because it toggles shareOnMediaLayout and sets the search hint. The
     * share row shows only when the arguments ask for it and the sticker manager reports OnMedia
     * as enabled. Without arguments, the action and thread types keep their default of 0.
     */
    private void initData() {
        mApplication = (ApplicationController) activity.getApplicationContext();
        mAccountManager = mApplication.getAccountManager();
        mMessageBusiness = mApplication.getMessageManager();
        mUserNumber = mAccountManager.getUserNumber();
        if (getArguments() != null) {
            actionType = getArguments().getInt("action_type");
            threadType = getArguments().getInt("thread_type");
            showShareOnMedia = getArguments().getBoolean("data_show_share_onmedia");
            if (showShareOnMedia && mApplication.getStickerManager().isOnMediaEnabled()) {
                shareOnMediaLayout.setVisibility(View.VISIBLE);
            } else {
                shareOnMediaLayout.setVisibility(View.GONE);
            }
            if (activity instanceof ChooseContactActivity) {
                chatMessage = (ChatMessage) getArguments().getSerializable("reeng_message");
                messageList = (MessageList) getArguments().getSerializable("array_message");
            }
            mediaModel = (MediaModel) getArguments().getSerializable("data_together_music");
        }
        // The more button in the toolbar is hidden whatever the action type.
        moreButton.setVisibility(View.GONE);
        updateSearchHint();
    }

    private void setupListeners() {
        setupSearchListeners();
        setupBackButton();
        setupShareListeners();
        setupChatMoreListener();
    }

    private void setupChatMoreListener() {
        chatMoreView.setOnClickListener(view -> onChatMoreClicked(view));
    }

    /**
     * The chat-more row is shown only for a valid phone number with no existing match (see
     * updateEmptyState), so searchText holds that number here. For action 29 with messages, a solo
     * thread is created for the number and forwarded to, and an invalid number does nothing.
     * Otherwise the single chatMessage is shared to the number by the message manager.
     */
    private void onChatMoreClicked(View view) {
        if (fragmentListener == null) return;
        if (actionType == 29 && messageList != null && !messageList.getMessages().isEmpty()) {
            // forward messagelist
            PhoneNumberHelper util = PhoneNumberHelper.getInstance();
            if (util.isValidNumber(searchText)) {
                ChatThread thread = mMessageBusiness.createSoloThread(searchText);
                fragmentListener.onMessageForwarded(thread);
            }
        } else {
            // share the single message to the typed number
            mApplication.getMessageManager().shareMessageToNumber(activity, searchText, chatMessage);
        }
    }

    private void onShareLayoutClicked(View view) {
        shareOnMedia();
    }

    /**
     * The row, its text and its image all start the same OnMedia share, so a tap anywhere on the
     * row works.
     */
    private void setupShareListeners() {
        shareOnMediaLayout.setOnClickListener(view -> onShareLayoutClicked(view));
        //click on text
        shareOnMediaText.setOnClickListener(view -> onShareTextClicked(view));
        // click on image
        shareOnMediaImage.setOnClickListener(view -> onShareImageClicked(view));
    }

    private void onShareTextClicked(View view) {
        shareOnMedia();
    }

    private void onShareImageClicked(View view) {
        shareOnMedia();
    }

    /**
     * Only the first message decides what is shared. If it is text, that content alone is shared.
     * If it is an image, the content of every message in the list is collected, so three image
     * messages give a list of three strings. Other types, an empty list, or a first message with
     * empty content share nothing.
     */
    private void shareOnMedia() {
        if (messageList != null && !messageList.getMessages().isEmpty()) {
            ChatMessage message = messageList.getMessages().get(0);
            if (message != null && !TextUtils.isEmpty(message.getContent())) {
                //share text as text, images as an image list
                if (message.getMessageType() == MessageType.text) {
                    // The callback given to shareText opens HomeActivity through
                    // openHomeFromShare.
                    shareHelper.shareText(message.getContent(), R.string.ga_category_onmedia, R.string.ga_onmedia_action_share_from_other_app, FeedModelOnMedia.ActionFrom.onmedia,
                            () -> openHomeFromShare());
                } else if (message.getMessageType() == MessageType.image) {
                    ArrayList<String> listImage = new ArrayList<String>();
                    for (ChatMessage msg : messageList.getMessages()) {
                        listImage.add(msg.getContent());
                    }
                    shareHelper.shareImages(listImage);
                }
            }
        }
    }

    private void openHomeFromShare() {
        openHome();
    }

    /**
     * Starts HomeActivity in a fresh task, clearing the current task, then finishes the hosting
     * activity.
     */
    protected void openHome() {
        Intent intent = new Intent(mApplication, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private void onBackClicked(View view) {
        // Goes through the activity's normal back handling rather than just closing this fragment.
        activity.onBackPressed();
    }

    private void setupBackButton() {
        backButton.setOnClickListener(view -> onBackClicked(view));
    }


    /**
     * Handles taps on result rows. The keyboard is hidden first, then the row is treated as a
     * thread or as a contact and routed by actionType. Rows of any other kind are ignored.
     */
    private void setupAdapterListeners() {
        threadAdapter.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {
                KeyboardHelper.hideSoftKeyboard((EditText) searchView, activity);
                // click to thread
                if (object instanceof ChatThread) {
                    ChatThread thread = (ChatThread) object;
                    // For action 26, threads of type 3 are refused with a toast. A text message
                    // goes straight to onMessageSelected. A non-text or null message first asks
                    // for confirmation, which comes back in onIconClickListener with id 143.
                    if (actionType == 26) {
                        if (thread.getThreadType() == 3) {
                            activity.showToastResAsync(R.string.cant_forward_msg_to_room);
                            return;
                        }

                        if (chatMessage != null && chatMessage.getMessageType() == MessageType.text) {
                            fragmentListener.onMessageSelected(thread);
                        } else {
                            String threadName = mApplication.getMessageManager()
                                    .getThreadName(thread);
                            String msg;
                            // Inside ChooseContactActivity the prompt names the message type
                            // through buildForwardConfirm; in any other host a generic share
                            // prompt with the thread name is used.
                            if (activity instanceof ChooseContactActivity) {
                                msg = buildForwardConfirm(threadName);
                            } else {
                                msg = String.format(mResources.getString(R.string.share_confirm), threadName);
                            }
                            DialogHelper.getInstance().showConfirmDialog(activity,
                                    "",
                                    msg,
                                    mResources.getString(R.string.ok),
                                    mResources.getString(R.string.cancel),
                                    threadListener,
                                    thread, 143);
                        }
                    } else if (actionType == 28 && mediaModel !=
                            null) {
                        selectSongForMessage(thread, null, mediaModel);
                    } else if (actionType == 29 && messageList != null && !messageList.getMessages().isEmpty()) {
                        fragmentListener.onMessageForwarded(thread);
                    }

                } else if (object instanceof ContactModel) { // click to one contact
                    ContactModel contact = (ContactModel) object;
                    // Contacts without an id are ignored.
                    if (contact.getContactId() == null) {
                        return;
                    }
                    String number = contact.getNumber();
                    // Account info is refreshed before the number is compared with the user's own
                    // and before canChatNonUsers is checked.
                    mAccountManager.updateAccountInfo();
                    if (number.equals(mUserNumber)) {
                        activity.showToastAsync(mResources.getString(R
                                .string.msg_not_send_me), 0);
                    } else if (!contact.isAppUser() && (!mAccountManager.canChatNonUsers()
                            || !contact.canReceiveChat())) {
                        // not reachable in the app
                        CallHelper.getInstance().inviteContact(mApplication, activity, contact.getName(), contact.getNumber(), false);
                    } else {
                        // reachable in the app
                        if (actionType == 26) {
                            // Mirrors the thread case with the test reversed: a null or non-text
                            // message needs confirmation with id 144, while a text message goes
                            // straight to onMessageClick with the contact's number.
                            if (chatMessage == null || chatMessage.getMessageType() != MessageType.text) {
                                String msg;
                                if (activity instanceof ChooseContactActivity) {
                                    msg = buildForwardConfirm(contact.getName());
                                } else {
                                    msg = String.format(mResources.getString(R.string.share_confirm), contact.getName());
                                }
                                DialogHelper.getInstance().showConfirmDialog(activity,
                                        "",
                                        msg,
                                        mResources.getString(R.string.ok),
                                        mResources.getString(R.string.cancel),
                                        threadListener,
                                        contact, 144);
                            } else {
                                fragmentListener.onMessageClick(number);
                            }
                        } else if (actionType == 28 && mediaModel != null) {
                            selectSongForMessage(null, contact, mediaModel);
                        } else if (actionType == 29 && messageList != null &&
                                !messageList.getMessages().isEmpty()) {
                            // For action 29 a contact is turned into its solo thread, so the host
                            // always receives a thread to forward to.
                            ChatThread chatThread = mMessageBusiness.getSoloThread(number);
                            fragmentListener.onMessageForwarded(chatThread);
                        }
                    }

                }
            }

            @Override
            public void onLongClick(View view, int position, Object object) {

            }
        });
        messageRecyclerView.a(mApplication.createScrollListener((RecyclerView.m) null));
    }

    /**
     * Formats forward_message_confirm with two values: the lower-cased display name of the
     * chatMessage type and the target name. The format string must take the type first and the
     * name second.
     */
    private String buildForwardConfirm(String threadName) {
        MessageType type = chatMessage.getMessageType();
        int typeString = MessageType.getNameResId(type);
        String typeName = mResources.getString(typeString).toLowerCase();
        String message = mResources.getString(R.string.forward_message_confirm);
        return String.format(message, typeName, threadName);
    }

    /**
     * Every edit, down to a single typed character, starts a new search once the text has changed.
     * The Done action hides the keyboard, and returning false keeps the default editor handling.
     * Touching the box shows the keyboard, and returning false lets the touch still reach the
     * view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupSearchListeners() {
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        searchView.setOnEditorActionListener((v, actionId, event) -> AllMessageAndContactFragment.this.onEditorAction(v, actionId, event));
        searchView.setOnTouchListener((v, event) -> onSearchTouch(v, event));
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardHelper.hideSoftKeyboard((EditText) searchView, activity);
        }
        return false;
    }

    private boolean onSearchTouch(View view, MotionEvent motionEvent) {
        KeyboardHelper.showSoftKeyboard(activity, (EditText) searchView);
        return false;
    }

    /**
     * Returns the trimmed box text, or null when the view or its text is missing. onThreadsLoaded
     * uses it so the list reflects anything typed before the load finished.
     */
    private String getSearchText() {
        if (searchView == null) {
            return null;
        } else {
            if (searchView.getText() == null) {
                return null;
            } else {
                return searchView.getText().toString().trim();
            }
        }
    }

    /**
     * Takes the name, date, unread and type comparators from SearchHelper; search later passes
     * them to the task under matching setters.
     */
    private void loadComparators() {
        firstComparator = SearchHelper.getNameComparator();
        secondComparator = SearchHelper.getDateComparator();
        thirdComparator = SearchHelper.getUnreadComparator();
        fourthComparator = SearchHelper.getTypeComparator();
    }

    /**
     * Cancels the previous search, so a slower older query cannot overwrite newer results. Each
     * task copies the current thread list into its own source list before it runs and adds the
     * contacts in the background.
     */
    private void search(String text) {
        searchText = text;
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
        searchTask = new SearchThreadTask(mApplication);
        searchTask.addThreads(threadList);
        searchTask.setUnreadComparator(thirdComparator);
        searchTask.setTypeComparator(fourthComparator);
        searchTask.setDateComparator(secondComparator);
        searchTask.setNameComparator(firstComparator);
        searchTask.setCallback(new SearchResultListener() {
            @Override
            public void onSearchStarted() {
            }

            @Override
            public void onSearchResult(String currentQuery, ArrayList<Object> result ) {
                // searchText takes the query the task reports, which is the key the search result
                // names, so the empty state is judged against the query these results match.
                searchText = currentQuery;
                showSearchResults(result);
            }
        });

        searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, searchText);
    }

    /**
     * show result search
     *
     * @param result
     */
    private void showSearchResults(ArrayList<Object> result) {
        // The recycler view and its adapter are built lazily on the first result, so
        // setupAdapterListeners runs only once.
        if (threadAdapter == null) {
            initRecyclerView();
        }
        threadAdapter.setData(result);
        threadAdapter.notifyDataSetChanged();
        updateEmptyState(searchText, result);
    }

    /**
     * If there is nothing to share (no listed messages and no single message) or the query is
     * empty, both the chat-more row and the empty note stay hidden. In the song path neither a
     * message nor a list is set, so chat-more never shows there. Otherwise, no results shows
     * chat-more for a valid number and the empty note for any other text. With results, chat-more
     * is hidden when hasShareTarget finds a match, and offered for a valid number when it does
     * not.
     */
    private void updateEmptyState(String searchText, ArrayList<Object> result) {
        if (((messageList == null || messageList.getMessages().size() == 0) && chatMessage == null)
                || TextUtils.isEmpty(searchText)) {
            // nothing to share or empty query
            chatMoreView.setVisibility(View.GONE);
            emptyNote.setVisibility(View.GONE);
        } else {
            // something to share
            emptyNote.setVisibility(View.GONE);
            if (result == null || result.isEmpty()) {
                PhoneNumberHelper util = PhoneNumberHelper.getInstance();
                if (util.isValidNumber(searchText)) {
                    emptyNote.setVisibility(View.GONE);
                    chatMoreNumber.setText(String.format(mResources.getString(R.string.chat_more), searchText));
                    chatMoreView.setVisibility(View.VISIBLE);
                } else {
                    emptyNote.setVisibility(View.VISIBLE);
                    chatMoreView.setVisibility(View.GONE);
                }
            } else {
                if (hasShareTarget(searchText, result)) {
                    // share with existed
                    chatMoreView.setVisibility(View.GONE);
                } else {
                    PhoneNumberHelper util = PhoneNumberHelper.getInstance();
                    if (util.isValidNumber(searchText)) {
                        chatMoreNumber.setText(String.format(mResources.getString(R.string.chat_more), searchText));
                        chatMoreView.setVisibility(View.VISIBLE);
                    } else {
                        chatMoreView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The adapter starts with no data and is wrapped in a HeaderFooterAdapter so a header can be
     * added. For action type 20, the button layout becomes that header.
     */
    private void initRecyclerView() {
        //init adapter
        threadAdapter = new ThreadListAdapter(activity, 6, null);
        //set layoutmananger
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //set item animator
        messageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //set adapter
        headerFooterAdapter = new HeaderFooterAdapter(threadAdapter);
        messageRecyclerView.setAdapter(headerFooterAdapter);
        if (actionType == 20) {
            //set HeaderView
            HeaderFooterHelper.addHeaderView(messageRecyclerView, buttonLayout);
        }
        setupAdapterListeners();
    }

//=============================================INTERFACE CALL BACK========================================================

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            case 143:
                ChatThread threadMessage = (ChatThread) entry;
                fragmentListener.onMessageSelected(threadMessage);
                break;
            case 144:
                ContactModel contact = (ContactModel) entry;
                fragmentListener.onMessageClick(contact.getNumber());
                break;

        }
    }

    /*select a song to send to the thread or contact*/
    private void selectSongForMessage(ChatThread thread, ContactModel contact, final MediaModel song) {
        songSelector = mApplication.getCallLogManager();
        final ChatThread chatThread;
        final int phoneType;
        final String destName;
        final String destNumber;
        if (thread != null) {
            threadMessage = thread;
            chatThread = thread;
            phoneType = thread.getThreadType();
            destName = mApplication.getMessageManager().getThreadName(threadMessage);
            destNumber = thread.getThreadType() == 0 ? thread.getSoloNumber() : null;
        } else if (contact != null) {
            chatThread = mApplication.getMessageManager().getSoloThread(contact.getNumber());
            phoneType = 0;
            destName = contact.getName();
            destNumber = contact.getNumber();
        } else {
            return;
        }
        goToSelectSong(phoneType, chatThread, destNumber, destName, song);
    }

    /**
     * Passes the target to the MusicRoomManager, which either goes ahead with the selection or
     * shows an error. The two callbacks send the invite, with or without an offline flag, and then
     * tell the host that the thread was shared.
     */
    private void goToSelectSong(final int phoneType, final ChatThread thread, final String destNumber,
                                final String destName, final MediaModel song) {

        Logger.debug(logTag, "goToSelectSongOr ShowError " + songSelector.getStatus());
        songSelector.selectSongOrShowError(activity,
                phoneType,
                destNumber,
                destName, new MusicRoomManager.ConfirmCallback() {
                    @Override
                    public void onSendInvite() {
                        mApplication.getMessageManager().sendMusicInvite(thread,
                                song, activity);

                        fragmentListener.onMessageShared(thread);
                    }

                    @Override
                    public void onSendInviteWithState() {
                        // The thread's online state is inverted into the offline flag that
                        // sendMusicInviteWithState expects.
                        boolean isOffLine = !thread.isOnline();
                        mApplication.getMessageManager().sendMusicInviteWithState(thread,
                                song, activity, isOffLine);
                        fragmentListener.onMessageShared(thread);
                    }
                });
    }

    /**
     * Static and holding the application only through a WeakReference. It searches, in the
     * background, the threads added before execute together with the contacts it adds itself, and
     * reports the results through the callback on the main thread.
     */
    private static class SearchThreadTask extends AsyncTask<String, Void, ArrayList<Object>> {
        private final String logTag = "SearchThreadTask";
        private long startTime;
        private int sourceCount;
        private SearchResultListener callback;
        private WeakReference<ApplicationController> controllerRef;
        /**
         * A copy-on-write list, so threads added on the main thread before execute and contacts
         * added in the background can share one list without explicit locking.
         */
        private CopyOnWriteArrayList<Object> searchSource;
        private String query;
        private Comparator nameComparator;
        private Comparator dateComparator;
        private Comparator unreadComparator;
        private Comparator typeComparator;

        public SearchThreadTask(ApplicationController controller) {
            controllerRef = new WeakReference<>(controller);
            searchSource = new CopyOnWriteArrayList<>();
        }

        public void setCallback(SearchResultListener callback) {
            this.callback = callback;
        }

        /**
         * A null thread list is skipped, so a search can run over contacts alone.
         */
        public void addThreads(ArrayList<ChatThread> threads) {
            if (searchSource == null || threads == null) {
                return;
            }
            searchSource.addAll(threads);
        }

        public void setNameComparator(Comparator nameComparator) {
            this.nameComparator = nameComparator;
        }

        public void setDateComparator(Comparator out) {
            this.dateComparator = out;
        }

        public void setUnreadComparator(Comparator out) {
            this.unreadComparator = out;
        }

        public void setTypeComparator(Comparator typeComparator) {
            this.typeComparator = typeComparator;
        }

        @Override
        protected void onPreExecute() {
            if (callback != null) {
                callback.onSearchStarted();
            }
        }

        @Override
        protected ArrayList<Object> doInBackground(String... strings) {
            return searchMessages(strings);
        }

        @Override
        protected void onPostExecute(ArrayList<Object> result) {
            notifyResult(result);
        }

        /**
         * Passes along the query field, which searchMessages may have replaced with the key of the
         * search result.
         */
        protected void notifyResult(ArrayList<Object> result) {
            if (callback != null) {
                callback.onSearchResult(query, result);
            }
        }

        /**
         * Only the first parameter is used as the query. If the application is gone or there is
         * nothing to search, an empty list is returned, never null. Contacts are appended after
         * the threads on each run, and the whole source goes to SearchHelper with the four
         * comparators.
         */
        protected ArrayList<Object> searchMessages(String... strings) {
            startTime = System.currentTimeMillis();
            sourceCount = 0;
            query = strings[0];
            ArrayList<Object> result = new ArrayList<>();
            if (ListUtils.isAlive(controllerRef)) {
                if (searchSource != null) {
                    searchSource.addAll(controllerRef.get().getChatManager().getContactList());
                    if (ListUtils.isNotEmpty(searchSource)) {
                        sourceCount = searchSource.size();
                        SearchResult searchResult = SearchHelper.search(controllerRef.get(), query, searchSource, dateComparator, nameComparator,
                                typeComparator, unreadComparator);
                        if (searchResult != null) {
                            // The query reported back becomes the key the search result names,
                            // which may differ from the string passed in.
                            query = searchResult.getKeySearch();
                            if (ListUtils.isNotEmpty(searchResult.getResults())) {
                                result.addAll(searchResult.getResults());
                            }
                        }
                    }
                }
            }
            return result;
        }
    }

    /**
     * Called on the main thread: onSearchStarted from onPreExecute and onSearchResult from
     * onPostExecute.
     */
    private interface SearchResultListener {
        void onSearchStarted();

        void onSearchResult(String currentQuery, ArrayList<Object> result);
    }

    /**
     * Must be implemented by the host activity, as onAttach checks. onMessageSelected and
     * onMessageClick follow a direct or confirmed pick for action 26. onMessageForwarded serves
     * action 29 and the chat-more row, and onMessageShared follows a music invite.
     */
    public interface FragmentInteractionListener {
        void onMessageSelected(ChatThread thread);

        void onMessageShared(ChatThread thread);

        void onMessageForwarded(ChatThread thread);

        void onMessageClick(String number);
    }

    /**
     * An inner class because it reads mMessageBusiness and actionType from the fragment and writes
     * threadList when it finishes.
     */
    private class InitThreadListTask extends AsyncTask< Void,Void,ArrayList<ChatThread>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<ChatThread> doInBackground(Void... params) {
            long begin = System.currentTimeMillis();
            try {
                ArrayList<ChatThread> listThread = new ArrayList<ChatThread>();
                // get all threads
                if (mMessageBusiness.getThreads() == null || mMessageBusiness.getThreads().isEmpty()) {
                    return null;
                }
                for (ChatThread message : mMessageBusiness.getThreads()) {
                    ///share music keeng together
                    if (actionType == 28) {
                        if (message.getThreadType() == 0) {
                            if (message.hasMessages(mMessageBusiness)) {
                                listThread.add(message);
                            }
                        }
                    } else {
                        if (message.getThreadType() != 3) {
                            if (message.hasMessages(mMessageBusiness)) {
                                listThread.add(message);
                            }
                        }
                    }
                }

                if (!listThread.isEmpty()) {
                    // Sorted with the shared thread comparator; the search results may be ordered
                    // again by SearchHelper's comparators.
                    Collections.sort(listThread, ThreadComparators.getThreadComparator());
                }
                Logger.debug(logTag, "InitThreadList doinBackground take " + (System.currentTimeMillis() - begin)
                        + " ms");
                return listThread;
            } catch (Exception e) {
                Logger.error(logTag, "Exception", e);
            }
            return new ArrayList<ChatThread>();
        }


        @Override
        protected void onPostExecute(ArrayList<ChatThread> threads) {
            onThreadsLoaded(threads);
        }

        /**
         * Stores the threads, reads whatever is typed now, loads the comparators and searches. The
         * first results therefore appear even with an empty query.
         */
        protected void onThreadsLoaded(ArrayList<ChatThread> threads) {
            super.onPostExecute(threads);
            threadList = threads;
            searchText = getSearchText();
            loadComparators();

            search(searchText);
        }
    }
}
