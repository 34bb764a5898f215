/*
 * Drives the chat screen for one thread. Two factories store the thread id, a type code and either
 * one message or a whole message list in the fragment arguments, and the lifecycle callbacks
 * unpack them in order. onAttach caches the application-wide managers and requires the host to be
 * a ChatActivity that implements ThreadActionListener; onCreate runs after it and uses those
 * cached managers. onCreateView wires the views, and only when the application reports its data
 * ready does it look up the thread and prepare the mention drop-down, stranger info, draft and
 * background; it then registers the fragment with the event bus, the activity callback registry
 * and the network helper. A small AsyncTask searches a range of messages off the UI thread and
 * scrolls to the match, and refreshAll fills the three sticker suggestion slots.
 */
package com.lordenix.kakoak.fragment.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.adapter.ChatAdapter;
import com.lordenix.kakoak.adapter.MentionAdapter;
import com.lordenix.kakoak.adapter.ThreadMessageAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.broadcast.KeyguardGoneReceiver;
import com.lordenix.kakoak.business.AccountManager;
import com.lordenix.kakoak.business.CallLogManager;
import com.lordenix.kakoak.business.ChatEventDispatcher;
import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.FileManager;
import com.lordenix.kakoak.business.GroupManager;
import com.lordenix.kakoak.business.GroupStore;
import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.business.OfficerStore;
import com.lordenix.kakoak.business.RoomChatHelper;
import com.lordenix.kakoak.business.SettingsManager;
import com.lordenix.kakoak.business.StickerManager;
import com.lordenix.kakoak.business.ThreadOpenTracker;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.callback.ChannelEventListener;
import com.lordenix.kakoak.callback.ChatActionListener;
import com.lordenix.kakoak.callback.ChatStateListener;
import com.lordenix.kakoak.callback.ChatUpdateListener;
import com.lordenix.kakoak.callback.ComposerListeners;
import com.lordenix.kakoak.callback.ContactsLoadListener;
import com.lordenix.kakoak.callback.FilePickerListener;
import com.lordenix.kakoak.callback.KeyguardListener;
import com.lordenix.kakoak.callback.MessageActionListener;
import com.lordenix.kakoak.callback.ThreadScrollListener;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.MessageList;
import com.lordenix.kakoak.database.model.Room;
import com.lordenix.kakoak.database.model.Sticker;
import com.lordenix.kakoak.database.model.StickerCollection;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.database.model.stranger.StrangerDetail;
import com.lordenix.kakoak.database.model.stranger.StrangerInfo;
import com.lordenix.kakoak.event.ActivityCallback;
import com.lordenix.kakoak.event.ActivityCallbackRegistry;
import com.lordenix.kakoak.helper.AlbumNavigator;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.LogKeys;
import com.lordenix.kakoak.helper.NetworkHelper;
import com.lordenix.kakoak.helper.PerformanceLogger;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.helper.ThreadListeners;
import com.lordenix.kakoak.helper.audio.AudioPlayerHelper;
import com.lordenix.kakoak.helper.avatar.AvatarLoader;
import com.lordenix.kakoak.helper.facebook.FacebookHelper;
import com.lordenix.kakoak.helper.image.ImageLoader;
import com.lordenix.kakoak.helper.sticker.StickerPreviewController;
import com.lordenix.kakoak.helper.stranger.StrangerHelper;
import com.lordenix.kakoak.notification.NotificationHelper;
import com.lordenix.kakoak.ui.ChatMenuPopup;
import com.lordenix.kakoak.ui.ConfirmDialog;
import com.lordenix.kakoak.ui.CusRelativeLayout;
import com.lordenix.kakoak.ui.CustomToast;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.KeyboardController;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.chatviews.MultiLineEdittextTag;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.tokenautocomplete.TokenCompleteTextView;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.MediaPlayerController;
import com.lordenix.kakoak.util.TimeUtils;
import com.tallaren.superapp.R;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements many listener interfaces so one object can be handed to several registries:
 * onCreateView adds it to the activity callback registry, to the event bus under three of these
 * interfaces, and to the network helper, and onAttach stores it as its own threadScrollListener.
 */
public class ThreadDetailFragment extends Fragment
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        View.OnClickListener, ChatEventDispatcher.ChatEventListener, CallLogManager.CallLogListener,
        OfficerStore.ActionCallback, ChatAdapter.MessageAdapterListener,
        ActivityCallbackRegistry.ActivityCallbackListener, TagLordeNix.OnClickTag, ChatActionListener,
        ThreadScrollListener, ChannelEventListener, AppManager.IconClickListener, ContactsLoadListener,
        ChatUpdateListener, FilePickerListener, ComposerListeners.ComposerTextListener,
        ComposerListeners.ComposerStickerListener, ComposerListeners.ComposerMediaListener,
        ComposerListeners.ComposerLocationListener, MessageActionListener, KeyguardListener,
        ChatStateListener, NetworkHelper.NetworkListener, ThreadListeners.ThreadStateListener,
        ThreadListeners.ThreadEventObserver, AvatarLoader.LoadListener, ConfirmDialog.DialogListener,
        MediaPlayerController.PlayerEventListener {

    /**
     * Contract the host activity must fulfil. onAttach casts the attached activity to it and
     * rethrows a ClassCastException naming the activity when the cast fails, so a host without it
     * fails at attach time rather than at first use.
     */
    public interface ThreadActionListener {
        void onStickerSelected(int stickerCollectionId, int stickerItemId, String imagePath);

        void onContactSelected(AvatarInfo avatar, String binaryData, String displayName);

        void onThreadMessageSent(ChatThread thread, ChatMessage message, String fromName, int messageType, boolean isMsgMine);

        void onMessageSelected(ChatMessage message);

        void onImagesSelected(ArrayList<String> pathList, ChatThread thread);

        void onThreadOpened(ChatThread thread);

        void addContact(String nameAdd, String phoneAdd);

        void onProfileClick(String sender);

        void onMessageClick(String sender);

        void onHashtagClicked(String link);

        void onEmailAction(String link);
    }

    /**
     * Searches messageList between startIndex and endIndex through MessageManager.findMessage on a
     * worker thread, then scrolls the list to the match back on the UI thread. The indices are
     * passed through untouched, so their meaning and bounds are those of findMessage.
     */
    private class FindMessageTask extends AsyncTask<Void, Void, ChatMessage> {
        private CopyOnWriteArrayList<ChatMessage> messageList;
        private int startIndex;
        private int endIndex;

        private FindMessageTask(CopyOnWriteArrayList<ChatMessage> messageList, int startIndex, int endIndex) {
            this.messageList = messageList;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        @Override
        protected ChatMessage doInBackground(Void... params) {
            // Runs off the UI thread and touches no views. The list is a CopyOnWriteArrayList,
            // whose iterators read a snapshot and never throw ConcurrentModificationException
            // while the UI thread changes the list.
            return ThreadDetailFragment.this.messageManager.findMessage(messageList, startIndex, endIndex);
        }

        @Override
        protected void onPostExecute(ChatMessage message) {
            super.onPostExecute(message);
            // onPostExecute runs on the UI thread. A null result means nothing matched, and the
            // list then stays where it is; otherwise the true flag is passed to scrollToMessage
            // unchanged.
            if (message != null) {
                ThreadDetailFragment.this.scrollToMessage(message, true);
            }
        }
    }

    /**
     * Log tag for every Logger call in this class, including the calls inside the anonymous
     * listeners.
     */
    public static final String TAG = "ThreadDetailFragment";
    private static int shortDelay = 5000;
    private static int longDelay = 10000;
    private static int tinyDelay = 2000;
    private static int mediumDelay = 3000;
    private static int stepCount = 1;
    private GroupManager groupManager;
    private OfficerStore officerStore;
    private ChatActivity chatActivity;
    private Resources resources;
    /**
     * Handed to MessageManager.updateMessages together with thread 50 ms after onCreateView, from
     * a runnable posted on messageInput.
     */
    private CopyOnWriteArrayList<ChatMessage> messages;
    private MultiLineEdittextTag messageInput;
    private CusRelativeLayout rootLayout;
    private ImageButton buttonEmoticon;
    private ImageButton buttonAttach;
    private ImageButton buttonKeyboard;
    private ImageButton buttonVoice;
    private Handler handler;
    private String myId;
    private String threadName;
    private String contactNumber;
    private String lastStatus;
    private String searchText;
    private String currentText;
    private String lastTypedText;
    /**
     * Read from the id argument; onCreateView uses it to look up the thread in MessageManager.
     */
    private int threadId;
    /**
     * Read from the THREAD_IS_GROUP argument. Code 3 turns off isRoomOpen, looks up a Room and
     * loads the clipboard helper, while code 0 loads stranger info and shows the stranger intro;
     * other values skip both branches.
     */
    private int threadType;
    private int chatScreenCategory;
    private int listPosition;
    private int firstVisibleItem;
    private NotificationHelper notificationHelper;
    private ImageView stickerSuggestRight;
    private ImageView backgroundImage;
    private LinearLayout actionBarLayout;
    private LinearLayout alertStrangerBlockLayout;
    private LinearLayout footerLayout;
    private LinearLayout replyLayout;
    private CircleImageView avatarImage;
    private TextView titleText;
    private TextView statusText;
    private TextView lastSeenText;
    private TextView alertText;
    private TextView typingText;
    private EllipsisTextView replyContentText;
    private EllipsisTextView replyNameText;
    private RelativeLayout headerLayout;
    private ProgressLoading loadingView;
    private KeyboardController keyboardController;
    private CountDownTimer typingTimer;
    private CountDownTimer statusTimer;
    private AvatarLoader avatarLoader;
    private ImageView typingIcon;
    private ImageView replyImage;
    private ImageView alertIcon;
    private CircleImageView memberAvatarFirst;
    private CircleImageView memberAvatarSecond;
    private CircleImageView memberAvatarThird;
    /**
     * Set back to true each time onCreateView builds a new view.
     */
    private boolean canLoadMore;
    private ListView messageListView;
    private View headerView;
    private View footerView;
    private View emptyView;
    private View loadMoreView;
    private View toolbarBackLayout;
    private View stickerSuggestLayout;
    private View toolbarProfileLayout;
    private View replyView;
    private View alertView;
    private View bottomView;
    private View inputView;
    private View dividerView;
    private View overlayView;
    private View blockView;
    private View muteView;
    private View unreadView;
    private Button rightButton;
    private Button sendButton;
    private ImageView emojiImageView;
    private ImageView attachImage;
    private ImageView stickerSuggestLeft;
    private ImageView stickerSuggestCenter;
    private CountDownTimer recordTimer;
    /**
     * List passed in through the array_message argument; null when the fragment came from the
     * single-message factory.
     */
    private MessageList pendingMessages;
    private float touchStartX;
    private float touchStartY;
    private boolean isTouching;
    private Handler uiHandler;
    private Room room;
    private String translateLanguage;
    private ChatMessage selectedMessage;
    private AlbumNavigator albumNavigator;
    private FacebookHelper facebookHelper;
    private View videoLayout;
    private View videoControlLayout;
    private VideoView videoView;
    private ImageView videoThumbnail;
    private TextView videoCurrentTime;
    private TextView videoDuration;
    private ProgressBar videoProgress;
    private ProgressLoading videoLoading;
    private TextView videoTitle;
    private ImageView videoPlayButton;
    private ImageView videoCloseButton;
    private TextView pinTitleText;
    private TextView pinContentText;
    private TextView pinTimeText;
    private View pinLayout;
    private View pinCloseView;
    private View scrollDownView;
    private View searchLayout;
    private CallLogManager callLogManager;
    private MediaPlayerController mediaPlayerController;
    private StickerPreviewController stickerPreviewController;
    private PopupWindow popupWindow;
    private pl.droidsonroids.gif.c_2 typingGif;
    private pl.droidsonroids.gif.c_2 recordGif;
    private boolean isRecording;
    private int recordDuration;
    private int keyboardHeight;
    private BackgroundTask backgroundTask;
    private FileManager fileManager;
    private KeyguardGoneReceiver keyguardGoneReceiver;
    private StickerManager stickerManager;
    /**
     * Message passed in through the reeng_message argument; null when the fragment came from the
     * list factory.
     */
    private ChatMessage lastMessage;
    private ActivityCallback activityCallback;
    private CustomToast.Builder toastBuilder;
    private CountDownTimer hideTimer;
    private boolean isPaused;
    private View contentView;
    private ImageView musicIcon;
    private TextView musicText;
    private String musicSongId;
    private int musicState;
    private int musicType;
    private ChatMessage replyMessage;
    private int replyPosition;
    private long lastClickTime;
    private StrangerDetail strangerDetail;
    private ImageView videoFullscreenButton;
    private String videoDurationText;
    private CountDownTimer seenTimer;
    private int unreadCount;
    private AudioPlayerHelper audioPlayerHelper;
    private MentionAdapter mentionAdapter;
    private View translateLayout;
    private View translateCloseView;
    private TextView translateText;
    private EllipsisTextView translateContent;
    private ImageView translateIcon;
    private ImageView secretIcon;
    private ImageView callIcon;
    private boolean isTranslating;
    /**
     * Computed by loadThreadInfo for thread type 0 and then passed to the keyboard controller; for
     * any other type it keeps its default of false.
     */
    private boolean firstShowFlag;
    private String operatorName;
    /**
     * loadThreadInfo overwrites it only when the stranger info reports a value other than -1;
     * otherwise it keeps 0 or the value it already had.
     */
    private int lastSeenTimestamp;
    private ChatMenuPopup chatMenuPopup;
    AlertDialog alertDialog;
    private SharedPreferences preferences;
    private ThreadActionListener listener;
    private AppManager.IconClickListener iconClickListener;
    private ThreadScrollListener threadScrollListener;
    private ChatThread thread;
    private ThreadMessageAdapter messageAdapter;
    private ApplicationController appController;
    private MessageManager messageManager;
    private AccountManager accountManager;
    private SettingsManager settings;
    private GroupStore groupStore;
    private ContactManager contactManager;
    private boolean isLoading = false;
    private boolean isLoadingMore = false;
    private boolean hasMoreMessages = false;
    private boolean isKeyboardShown = false;
    private boolean isRoomOpen = false;
    /**
     * Final, so it has to be assigned in the constructor, which sets it to 10.0.
     */
    private final float touchSlop;
    private boolean isScrolling;
    private boolean isSearching;
    private ArrayList<Sticker> stickerImages;
    boolean pendingScroll;
    private boolean hasMedia;
    boolean pendingRefresh;
    private boolean editing;
    private int editPosition;
    private int scrollState;
    private boolean isShowingSticker;
    private int retryCount;
    /**
     * Starts at -1 and is replaced by the stranger info mode only when that mode is not -1.
     */
    private int sendMode;
    private boolean isFirstResume;
    public boolean isActive;
    private boolean isDestroyed;
    /**
     * Posted on contentView 2000 ms after onCreateView, so the sticker suggestion row hides itself
     * two seconds after the screen is built.
     */
    private Runnable hideStickerRunnable;
    Runnable refreshRunnable;
    int bottomOffset;
    /**
     * Updates the time labels and the progress bar, then re-posts itself on handler every 200 ms.
     * The chain ends on the first run that finds the video not playing, so it has to be posted
     * again when playback resumes.
     */
    private Runnable videoProgressRunnable;
    /**
     * Each of the three callbacks, whatever its arguments, calls onStickerPageChanged.
     */
    private ViewPager.e pageChangeListener;
    /**
     * Only logs the outcome of a room report request, with the error code on failure.
     */
    private OfficerStore.ReportRoomListener reportRoomListener;
    /**
     * On success it passes this fragment's thread field to RoomChatHelper, not the chatThread it
     * receives. On error it tells the activity through onFollowRoomFailed.
     */
    OfficerStore.FollowRoomListener followRoomListener;
    int loadStep;

    /**
     * Sets the defaults the lifecycle callbacks rely on, such as sendMode and editPosition at -1,
     * isFirstResume true and loadStep 2. It also builds the reusable runnables and listeners once
     * per instance.
     */
    public ThreadDetailFragment() {
        touchSlop = 10.0F;
        isScrolling = false;
        isSearching = false;
        stickerImages = new ArrayList<>();
        pendingScroll = false;
        hasMedia = false;
        pendingRefresh = false;
        editing = false;
        editPosition = -1;
        scrollState = 0;
        isShowingSticker = false;
        retryCount = 0;
        sendMode = -1;
        isFirstResume = true;
        isActive = false;
        isDestroyed = false;
        hideStickerRunnable = new Runnable() {
            @Override
            public void run() {
                ThreadDetailFragment.this.hideStickerSuggestion();
            }
        };
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                ThreadDetailFragment.this.refreshTypingState();
            }
        };
        bottomOffset = -38;
        videoProgressRunnable = new Runnable() {
            @Override
            public void run() {
                if (!ThreadDetailFragment.this.videoView.isPlaying()) {
                    return;
                }
                int duration = ThreadDetailFragment.this.videoView.getDuration();
                long position = ThreadDetailFragment.this.videoView.getCurrentPosition();
                ThreadDetailFragment.this.videoCurrentTime.setText(TimeUtils.formatTime(position));
                ThreadDetailFragment.this.videoDuration.setText(ThreadDetailFragment.this.videoDurationText);
                int progress = TimeUtils.getProgress(position, duration);
                ThreadDetailFragment.this.videoProgress.setProgress(progress);
                ThreadDetailFragment.this.handler.postDelayed(this, 200L);
            }
        };
        pageChangeListener = new ViewPager.e() {
            @Override
            public void a(int position, float offset, int offsetPixels) {
                ThreadDetailFragment.this.onStickerPageChanged();
            }

            @Override
            public void b(int position) {
                ThreadDetailFragment.this.onStickerPageChanged();
            }

            @Override
            public void a(int state) {
                ThreadDetailFragment.this.onStickerPageChanged();
            }
        };
        reportRoomListener = new OfficerStore.ReportRoomListener() {
            @Override
            public void onSuccess() {
                Logger.debug(ThreadDetailFragment.TAG, "requestReportRoomListener -ok ");
            }

            @Override
            public void onError(int errorCode) {
                Logger.debug(ThreadDetailFragment.TAG, "requestReportRoomListener -fail " + errorCode);
            }
        };
        followRoomListener = new OfficerStore.FollowRoomListener() {
            @Override
            public void onResponse(ChatThread chatThread) {
                Logger.info(ThreadDetailFragment.TAG, "onResponseFollowRoomChat when reconnect");
                RoomChatHelper.getInstance(ThreadDetailFragment.this.appController)
                        .onRoomFollowed(ThreadDetailFragment.this.thread);
            }

            @Override
            public void onError(int errorCode, String message) {
                ThreadDetailFragment.this.chatActivity.onFollowRoomFailed();
            }
        };
        loadStep = 2;
    }

    /**
     * Stores the thread id, type code and one message in the arguments. onCreate also reads the
     * array_message key, which is absent here and yields null.
     */
    public static ThreadDetailFragment newInstance(int threadId, int threadType, ChatMessage lastMessage) {
        ThreadDetailFragment fragment = new ThreadDetailFragment();
        Bundle args = new Bundle();
        args.putInt("id", threadId);
        args.putInt("THREAD_IS_GROUP", threadType);
        args.putSerializable("reeng_message", lastMessage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the single-message factory but stores a MessageList, so onCreate's read of
     * reeng_message yields null.
     */
    public static ThreadDetailFragment newInstance(int threadId, int threadType, MessageList messageList) {
        ThreadDetailFragment fragment = new ThreadDetailFragment();
        Bundle args = new Bundle();
        args.putInt("id", threadId);
        args.putInt("THREAD_IS_GROUP", threadType);
        args.putSerializable("array_message", messageList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Caches the activity, the application controller and the managers it hands out. onCreate and
     * onCreateView use these fields, which relies on the fragment lifecycle calling onAttach
     * first. The cast to ChatActivity comes before the try block, so a host of another class fails
     * there with a plain ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.debug(TAG, "--------------------------Attach");
        chatActivity = (ChatActivity) activity;
        appController = (ApplicationController) chatActivity.getApplicationContext();
        fileManager = appController.getFileManager();
        messageManager = appController.getMessageManager();
        callLogManager = appController.getCallLogManager();
        notificationHelper = NotificationHelper.getInstance(appController);
        accountManager = appController.getAccountManager();
        groupStore = appController.getGroupStore();
        contactManager = appController.getContactManager();
        stickerManager = appController.getStickerManager();
        settings = SettingsManager.getInstance(appController);
        groupManager = appController.getGroupManager();
        officerStore = appController.getOfficerStore();
        myId = accountManager.getMyId();
        threadScrollListener = this;
        resources = chatActivity.getResources();
        albumNavigator = new AlbumNavigator(chatActivity);
        facebookHelper = new FacebookHelper(chatActivity);
        // Fetched only when still null, so a second attach keeps the instance already held.
        if (preferences == null) {
            preferences = chatActivity.getSharedPreferences("com.viettel.reeng.app", 0);
        }

        // A failed cast is rethrown as a new ClassCastException that carries the activity's
        // toString.
        try {
            listener = (ThreadActionListener) activity;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        // The account's current language is the fallback when the preferences hold no saved
        // translation language.
        String language = accountManager.getCurrentLanguage();
        translateLanguage = this.preferences.getString("PREF_LANGUAGE_TRANSLATE_SELECTED", language);
        Logger.debug(TAG, "end onAttach");
    }

    /**
     * Reads the arguments. Without arguments, threadId and threadType keep 0 and both message
     * fields stay null. refreshPartnerId runs here before the thread is known and runs again in
     * onCreateView after the thread is found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "onCreate");
        if (getArguments() != null) {
            threadId = getArguments().getInt("id");
            threadType = getArguments().getInt("THREAD_IS_GROUP");
            lastMessage = (ChatMessage) getArguments().getSerializable("reeng_message");
            pendingMessages = (MessageList) getArguments().getSerializable("array_message");
        }
        refreshPartnerId();
        chatScreenCategory = R.string.ga_category_chat_screen;
        // Set again in onStart, so the activity points at this fragment each time the fragment
        // starts.
        chatActivity.setCurrentFragment(this);
        isRoomOpen = settings.isRoomOpen();
        // Thread type 3 always starts with isRoomOpen false, whatever the setting says.
        if (threadType == 3) {
            isRoomOpen = false;
        }

        // Created once per fragment instance from the application controller, before any view
        // exists.
        this.audioPlayerHelper = new AudioPlayerHelper(this.appController);
    }

    /**
     * Reloads the background only when the thread is flagged as changed, then clears the flag so
     * later starts skip the reload. thread is still null here if onCreateView found the data not
     * ready.
     */
    @Override
    public void onStart() {
        Logger.info(TAG, "onStart");
        super.onStart();
        if (thread != null && thread.isBackgroundChanged()) {
            loadBackground();
            thread.setBackgroundChanged(false);
        }
        this.chatActivity.setCurrentFragment(this);
    }

    /**
     * Builds the screen in a fixed order: inflate, bind views, adapters and click handlers,
     * sticker popup and toast, then the keyboard controller, timing each step for the log. Setup
     * that depends on the thread runs only when appController.isDataReady() is true; the listener
     * registrations, the unsent media check and the delayed tasks run in either case.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        long startTimeDraw = System.currentTimeMillis();
        canLoadMore = true;
        rootLayout = (CusRelativeLayout) inflater.inflate(R.layout.fragment_thread_detail, container, false);
        Logger.debug(TAG, "--------------------------[perform] - inflater take " + (System.currentTimeMillis() - startTime));
        long st = System.currentTimeMillis();
        bindViews(rootLayout, inflater, container);
        Logger.debug(TAG, "--------------------------[perform] - findComponentViews take " + (System.currentTimeMillis() - st) + "ms");

        st = System.currentTimeMillis();
        bindAdapters();
        bindClickListeners();

        initStickerPopup();
        initStickerToast();

        Logger.debug(TAG, "--------------------------[perform] - setAdapter --- initWindowShaker take " + (System.currentTimeMillis() - st) + "ms");
        st = System.currentTimeMillis();
        avatarLoader = new AvatarLoader(appController);
        initKeyboardController(rootLayout);
        keyboardController.reset();
        Logger.debug(TAG, "--------------------------[perform] - initKeyboardController take " + (System.currentTimeMillis() - st) + "ms");

        System.currentTimeMillis();
        if (appController.isDataReady()) {
            thread = messageManager.findThreadById(threadId);
            // A thread in state -1 is reset through MessageManager before the screen uses it.
            if (thread != null && thread.getState() == -1) {
                messageManager.resetThreadState(thread);
            }
            // The mention adapter is built from buildMemberList and attached to messageInput,
            // which then offers tag suggestions in its drop-down.
            mentionAdapter = new MentionAdapter(appController, buildMemberList(), messageInput);
            messageInput.setAdapter(mentionAdapter);
            messageInput.setThreshold(0);
            mentionAdapter.setOnChangeItemListener(new TokenCompleteTextView.OnChangeItemListener() {
                @Override
                public void onChangeItem(int position) {
                    Logger.info(TAG, "onChangeItem: " + position);
                    // Cap the drop-down height once more than three tags are suggested
                    if (position > 2) {
                        // For example, position 3 fixes the height at max_height_drop_down_tag,
                        // while position 2 lets the drop-down wrap its content.
                        int height = resources.getDimensionPixelOffset(R.dimen.max_height_drop_down_tag);
                        messageInput.setDropDownHeight(height);
                    } else {
                        messageInput.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                }
            });
            messageInput.setDropDownWidth(appController.getScreenShortSide());
            messageInput.setDropDownBackgroundResource(com.brirodor.R.color.white);

            // Called again now that thread has been looked up; the earlier call in onCreate ran
            // before the thread was known.
            refreshPartnerId();

            // Has to run before setFirstShow, because loadThreadInfo is where firstShowFlag gets
            // its value.
            loadThreadInfo();
            keyboardController.setFirstShow(firstShowFlag);

            if (!isThreadClosed()) {
                loadDraft();
            }
            loadBackground();
            if (threadType == 3) {
                // Dereferences thread, so this branch relies on findThreadById having returned a
                // thread for threadId.
                room = officerStore.findRoom(thread.getServerId());
            } else if (threadType == 0) {
                StrangerHelper.getInstance(appController).showIntro(getFragmentManager(), chatActivity, contactNumber);
            }

            onBackPressed();
            // Passes the thread looked up above to ThreadOpenTracker.
            ThreadOpenTracker.getInstance(appController).onThreadOpened(thread);

        }
        // Sits outside the data-ready check, so the clipboard helper is loaded for type 3 even
        // when the thread was not looked up.
        if (threadType == 3) {
            ClipboardHelper.getInstance().load(appController);
        }

        ActivityCallbackRegistry.addListener(this);

        // The casts choose the addListener overload, so the fragment is registered once under each
        // of the three interfaces.
        EventBus.getInstance().addListener((ChatUpdateListener) this);
        EventBus.getInstance().addListener((ChatEventDispatcher.ChatEventListener) this);
        EventBus.getInstance().addListener((ThreadListeners.ThreadEventObserver) this);
        NetworkHelper.addListener(this);

        checkUnsentMedia();
        contentView.postDelayed(hideStickerRunnable, 2000L);

        // Posted with a 50 ms delay on messageInput, so it runs on the UI thread after
        // onCreateView has returned, using whatever messages and thread hold at that time.
        messageInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    appController.getMessageManager().updateMessages(messages, thread);
                } catch (Exception e) {
                }
            }
        }, 50L);

        // The time from entry to here is logged and sent to PerformanceLogger as CHAT_DRAW_VIEW,
        // together with the start time and a success status.
        long totalTime = System.currentTimeMillis() - startTimeDraw;
        Logger.debug(TAG, "--------------------------[perform] - finish onCreateView " + totalTime + "ms");
        PerformanceLogger.getInstance(appController).log("CHAT_DRAW_VIEW",
                String.valueOf(totalTime),
                String.valueOf(startTimeDraw),
                LogKeys.Chat.Status.SUCCESS.getValue());

        return rootLayout;
    }

    /**
     * Acts only for thread type 0. It copies the operator from the stranger info for
     * contactNumber, and copies the mode and last-seen values unless they are -1. For example, a
     * mode of -1 leaves sendMode at -1, while a mode of 2 sets it to 2.
     */
    private void loadThreadInfo() {
        if (threadType == 0) {
            StrangerInfo info = messageManager.getStrangerInfo(contactNumber);
            operatorName = info.getOperator();
            int mode = info.getMode();
            if (mode != -1) {
                sendMode = mode;
            }
            int lastSeen = info.getLastSeen();
            if (lastSeen != -1) {
                lastSeenTimestamp = lastSeen;
            }

            // firstShowFlag comes from the operator name when one is known, and otherwise from
            // checking contactNumber itself.
            if (!TextUtils.isEmpty(operatorName)) {
                firstShowFlag = PhoneNumberHelper.isSupportedOperator(operatorName);
            } else {
                PhoneNumberHelper phoneNumberHelper = PhoneNumberHelper.getInstance();
                firstShowFlag = phoneNumberHelper.isSupportedNumber(contactNumber);
            }
        }
    }

    /**
     * Shows three suggested stickers from the recent collection when suggestions are enabled, the
     * thread is not read-only and the collection is downloaded; in every other case it hides the
     * row. Short-circuit evaluation means thread is read only after the suggestion setting passes,
     * and the code needs it to be non-null at that point.
     */
    private void refreshAll() {
        StickerCollection stickerItem = stickerManager.getRecentCollection();
        if (appController.getAccountManager().isSuggestStickerEnabled()
                && !thread.isReadOnly()
                && stickerItem != null && stickerItem.isDownloaded()) {
            int stickerId = stickerItem.getServerId();
            ArrayList<Sticker> stickers = stickerManager.getStickerItems(stickerId);
            if (stickers != null && !stickers.isEmpty()) {
                stickerSuggestLayout.setVisibility(View.VISIBLE);
                int size = stickers.size();
                stickerImages = new ArrayList<>();
                // Pick items 3, 8 and 9 of the collection, or the last one when it is shorter
                stickerImages.add(stickers.get(size > 2 ? 2 : (size - 1)));
                stickerImages.add(stickers.get(size > 7 ? 7 : (size - 1)));
                stickerImages.add(stickers.get(size > 8 ? 8 : (size - 1)));

                // The left, center and right views show stickerImages entries 0, 1 and 2, each
                // loaded by the collection's server id and the item's id.
                ImageLoader.getInstance(appController).displaySticker(stickerSuggestLeft, stickerId, stickerImages.get(0).getItemId());
                ImageLoader.getInstance(appController).displaySticker(stickerSuggestCenter, stickerId, stickerImages.get(1).getItemId());
                ImageLoader.getInstance(appController).displaySticker(stickerSuggestRight, stickerId, stickerImages.get(2).getItemId());
            } else {
                stickerSuggestLayout.setVisibility(View.GONE);

            }
        } else {
            stickerSuggestLayout.setVisibility(View.GONE);
        }
    }
}
