/*
 * Builds the chat thread screen's view tree and message adapter, and runs the flow that answers
 * in-chat rating prompts. bindViews inflates the list header and footer, looks up the thread,
 * toolbar, video and pin views, sets up the input's keyboard action and sizes the video area;
 * bindAdapters then attaches the message adapter to the list that bindViews found. A rating answer
 * from the adapter goes through handleRatingAnswer and checkRatingAnswer, and then either shares
 * the device location or is signed and posted by onGooglePlayServiceClick. The server reply adds a
 * new rating message to the shared messages list and the database. The "location" and
 * "question_id" preference keys connect one rating round to the next.
 */
package com.lordenix.kakoak.fragment.message;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.adapter.AudioMessageView;
import com.lordenix.kakoak.adapter.MessageAdapter2;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.business.ChatListeners;
import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.business.MusicRoomManager;
import com.lordenix.kakoak.business.OfficerStore;
import com.lordenix.kakoak.business.SettingsManager;
import com.lordenix.kakoak.callback.ActivityCallbackRegistry;
import com.lordenix.kakoak.common.api.ApiService;
import com.lordenix.kakoak.common.api.response.RatingResponse;
import com.lordenix.kakoak.common.network.ApiClient;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.DeviceHelper;
import com.lordenix.kakoak.helper.LocationHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.permission.PermissionListener;
import com.lordenix.kakoak.helper.RequestSigner;
import com.lordenix.kakoak.holder.message.MessageHolder;
import com.lordenix.kakoak.listener.AppManager;
import com.lordenix.kakoak.listener.ChannelEventListener;
import com.lordenix.kakoak.listener.ChatActionListener;
import com.lordenix.kakoak.listener.ChatActionListener2;
import com.lordenix.kakoak.listener.ChatManager;
import com.lordenix.kakoak.listener.ChatStateListener;
import com.lordenix.kakoak.listener.ComposerEvents;
import com.lordenix.kakoak.listener.ContactsLoadListener;
import com.lordenix.kakoak.listener.FilePickerListener;
import com.lordenix.kakoak.listener.KeyguardListener;
import com.lordenix.kakoak.listener.ThreadScrollListener;
import com.lordenix.kakoak.model.chat.RatingAnswer;
import com.lordenix.kakoak.ui.DialogHelper;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.chatviews.MultiLineEdittextTag;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.MediaPlayerController;
import com.tallaren.superapp.R;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment implements many callback interfaces so it can pass itself wherever a listener is
 * needed, for example as the click listener for the fast-scroll button and as two of the adapter's
 * listener arguments.
 */
public class ThreadDetailFragment extends Fragment implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, View.OnClickListener,
        ChatListeners.ChatEventListener, MusicRoomManager.ChatRoomListener,
        OfficerStore.ActionCallback,
        MessageAdapter2.MessageAdapterListener,
        ActivityCallbackRegistry.ActivityCallbackListener, TagLordeNix.OnClickTag,
        ChatActionListener, ThreadScrollListener,
        ChannelEventListener, AppManager.IconClickListener, ContactsLoadListener,
        ChatStateListener, FilePickerListener, ComposerEvents.TextListener,
        ComposerEvents.StickerListener, ComposerEvents.MediaListener,
        ComposerEvents.LocationListener, ChatActionListener2, KeyguardListener,
        ChatManager, NetworkUtils.NetworkListener,
        ActionBus.ThreadStateListener, ActionBus.ThreadEventObserver,
        PermissionListener.Callback, DialogHelper.DialogListener,
        MediaPlayerController.PlayerEventListener {

    public static final String TAG = ThreadDetailFragment.class.getSimpleName();
    /**
     * Static, so the value is shared by every instance of the fragment rather than stored per
     * screen.
     */
    private static int sLastPosition;
    private ChatActivity mChatActivity;
    private Resources res;
    /**
     * A copy-on-write list, so code can iterate it while the rating callback appends to it without
     * a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ChatMessage> messages;
    private MultiLineEdittextTag messageInput;
    private ImageButton attachButton;
    private ImageButton callButton;
    private ImageButton videoCallButton;
    private ImageButton addFriendButton;
    /**
     * Thread id used by onGooglePlayServiceClick to fetch this thread's stored messages.
     */
    private int threadId;
    private int threadType;
    /**
     * Holds the detail_media_height dimension in pixels, set by readMediaHeight at the start of
     * bindViews.
     */
    private int keyboardHeight;
    private ImageView bgImageView;
    private LinearLayout actionBarLayout;
    private LinearLayout alertStrangerBlockLayout;
    private LinearLayout actionLayout;
    private LinearLayout acceptFooter;
    private CircleImageView avatarView;
    private TextView statusText;
    private TextView addContactTitle;
    private TextView alertStrangerBlockLabel;
    private TextView avatarInitials;
    private TextView friendNameText;
    private EllipsisTextView nameText;
    private EllipsisTextView descText;
    private ImageView firstIntroImage;
    private ImageView avatarImage;
    private ImageView introIconBg3;
    private CircleImageView firstIntroBackground;
    private CircleImageView introIcon2;
    private CircleImageView introIcon3;
    private ListView messageList;
    private View toolbarBackLayout;
    private View toolbarProfileLayout;
    private View headerView;
    private View connectivityBanner;
    private View contentView;
    private View headerView2;
    private View threadView;
    private View loadMoreButtonView;
    private View bottomBar;
    private View footerView;
    private View videoFooter;
    private View alertStrangerView;
    private View inputBar;
    private View footerAcceptStrangerView;
    private View bottomBar2;
    private Button sendButton;
    private Button rightButton;
    private ImageView imageView;
    private ImageView attachImage;
    private ImageView attachImageView;
    private ImageView playIconView;
    private View videoContainer;
    private View controlBar;
    private VideoView videoView;
    private ImageView playButton;
    private TextView currentTimeText;
    private TextView durationText;
    private ProgressBar progressBar;
    private ProgressLoading loadingView2;
    private TextView musicTitleText;
    private ImageView closeVideoImage;
    private ImageView coverImage;
    private TextView firstIntroText;
    private TextView introTitle2;
    private TextView introTitle3;
    private View firstIntroLayout;
    private View introItem2;
    private View introItem3;
    private View emptyView;
    /**
     * Controller built on the media_player view in bindViews.
     */
    private MediaPlayerController keyboardState;
    private View contentView2;
    private ImageView closeSuggestImage;
    private TextView tryNowText;
    /**
     * Free-text comment sent with a rating answer; it is cleared before each submission and after
     * a failed response.
     */
    private String ratingComment;
    /**
     * Question id read from the "question_id" preference just before each submission, or -1 when
     * that key is absent.
     */
    private int questionId;
    /**
     * Last rating option chosen in the adapter, recorded by handleRatingAnswer.
     */
    private int selectedOption;
    private ImageView fullScreenToggle;
    private View emptyView2;
    private View overlayView;
    private TextView pinTitleText;
    private EllipsisTextView pinContentText;
    private ImageView pinImage;
    private ImageView pinIcon;
    private ImageView closePinImage;
    private SharedPreferences preferences;
    private ThreadActionListener listener;
    private ThreadScrollListener threadSelectionListener;
    private ChatThread thread;
    private AudioMessageView messageAdapter;
    private ApplicationController appController;
    private MessageManager messageManager;
    private ContactManager contactManager;
    /**
     * Starts false; nothing in the code shown here sets it.
     */
    private boolean initialized = false;
    boolean flagB;
    boolean flagC;
    /**
     * Pixel height that bindViews computes for the 16:9 video area.
     */
    private int bottomBarHeight;
    int currentPosition;

    /**
     * Callbacks the fragment raises to the object kept in the listener field, covering stickers,
     * contacts, sent messages, image picks and link-style taps on profiles, messages, hashtags and
     * email addresses.
     */
    public interface ThreadActionListener {
        void onStickerSelected(int stickerId, int sceneId, String tag);

        void onContactSelected(AvatarInfo info, String action, String msg);

        void onThreadMessageSent(ChatThread thread, ChatMessage message,
                                 String accountId, int position, boolean isMusic);

        void onMessageSelected(ChatMessage message);

        void onImagesSelected(ArrayList<String> paths, ChatThread thread);

        void onThreadOpened(ChatThread thread);

        void addContact(String contactName, String contactNumber);

        void openUserProfile(String userId);

        void openMessage(String messageId);

        void openHashTag(String hashTag);

        void openEmail(String email);
    }

    /**
     * Looks up one message on a background thread and, if one is found, starts playing it as a
     * video on the UI thread.
     */
    private class LoadMessageTask extends AsyncTask<Void, Void, ChatMessage> {

        /**
         * The list, start index and count are captured when the task is built, so the background
         * search works on these references and not on the fragment's fields.
         */
        private CopyOnWriteArrayList<ChatMessage> messages;
        private int startIndex;
        private int count;

        @Override
        protected ChatMessage doInBackground(Void... params) {
            // Runs on the AsyncTask worker thread, so the messageManager lookup stays off the UI
            // thread.
            return loadMessageInBackground(params);
        }

        @Override
        protected void onPostExecute(ChatMessage result) {
            // Runs on the UI thread, which is required because playVideoMessage touches views.
            onMessageLoaded(result);
        }

        private LoadMessageTask(CopyOnWriteArrayList<ChatMessage> messages,
                                int startIndex, int count) {
            this.messages = messages;
            this.startIndex = startIndex;
            this.count = count;
        }

        protected ChatMessage loadMessageInBackground(Void... nothing) {
            // Delegates the search over the given range to messageManager; a null result means
            // nothing to play.
            return messageManager.findMessage(messages, startIndex, count);
        }

        protected void onMessageLoaded(ChatMessage result) {
            // Calls the base AsyncTask onPostExecute before acting on the result.
            super.onPostExecute(result);
            if (result != null) {
                playVideoMessage(result, true);
            }
        }
    }

    /**
     * Must run after res, mChatActivity and appController are set, because it reads resources, the
     * activity's toolbar and the screen size. It also has to run before bindAdapters, which uses
     * messageList.
     */
    private void bindViews(View rootView, LayoutInflater inflater,
                           ViewGroup container) {

        // Start time for the two timing logs, which report how long the header/footer inflation
        // and the view lookups take.
        long timeStart = System.currentTimeMillis();

        readMediaHeight(rootView);

        contentView = rootView;

        // Inflated with a null parent, so it is a detached view; the sticker, add-contact,
        // load-more, intro and profile views below are all found inside it.
        headerView = inflater.inflate(R.layout.header_add_contact,
                null);

        headerView2 = headerView.findViewById(R.id.sticker_suggest_rl);
        attachImageView = headerView2.findViewById(R.id.sticker_1);
        playIconView = headerView2.findViewById(R.id.sticker_2);
        bgImageView = headerView2.findViewById(R.id.sticker_3);

        actionBarLayout = headerView.findViewById(R.id.add_contact_layout);
        addContactTitle = headerView.findViewById(R.id.add_contact_title);
        sendButton = headerView.findViewById(R.id.add_contact_button);

        loadMoreButtonView = headerView.findViewById(R.id.load_more_button);

        inputBar = headerView
                .findViewById(R.id.layout_notify_share_music);

        bottomBar = headerView
                .findViewById(R.id.layout_header_invite_friend);

        // Footer showing the seen state; it is also detached until addFooterView attaches it to
        // the list.
        footerView = inflater.inflate(
                R.layout.footer_state_seen, null);
        Logger.i(TAG, "[perform] - footer and header take "
                + (System.currentTimeMillis() - timeStart) + "ms");

        // Reset so the second timing log covers only the lookups below.
        timeStart = System.currentTimeMillis();

        threadView = rootView
                .findViewById(R.id.chat_detail_typing_manager);
        alertStrangerView = rootView
                .findViewById(R.id.chat_detail_alert_stranger);

        actionLayout = alertStrangerView
                .findViewById(R.id.chat_bar_alert_stranger_chat);
        alertStrangerBlockLayout = alertStrangerView
                .findViewById(R.id.chat_bar_alert_stranger_block);
        alertStrangerBlockLabel = alertStrangerView
                .findViewById(R.id.chat_bar_alert_stranger_block_label);

        footerAcceptStrangerView = footerView
                .findViewById(R.id.footer_accept_stranger);
        rightButton = footerView
                .findViewById(R.id.btn_footer_accept_stranger);

        messageList = rootView
                .findViewById(R.id.person_chat_detail_content);

        messageInput = (MultiLineEdittextTag) rootView
                .findViewById(R.id.person_chat_detail_input_text);
        // Makes the tagging input use JIDs when it handles tags.
        messageInput.setUseJid(true);
        // Captures the current toolbar view before the ab_message_detail layout is installed as
        // the custom toolbar view. The title, status and menu-button lookups that follow all
        // search this captured view.
        videoFooter = mChatActivity.getToolBarView();
        mChatActivity.setCustomViewToolBar(inflater.inflate(
                R.layout.ab_message_detail, null));

        descText = videoFooter
                .findViewById(R.id.ab_title);
        statusText = videoFooter
                .findViewById(R.id.ab_status_text);
        imageView = videoFooter
                .findViewById(R.id.img_room_star);
        attachButton = videoFooter
                .findViewById(R.id.message_menu_attach);
        callButton = videoFooter
                .findViewById(R.id.message_menu_call);
        videoCallButton = videoFooter
                .findViewById(R.id.message_menu_video_call);
        addFriendButton = videoFooter
                .findViewById(R.id.message_menu_add_friend);

        connectivityBanner = rootView.findViewById(R.id.connectivity_status_layout);

        toolbarBackLayout = videoFooter
                .findViewById(R.id.ab_back_layout);
        toolbarProfileLayout = videoFooter
                .findViewById(R.id.ab_profile_chat_layout);

        acceptFooter = headerView.findViewById(R.id.layout_header_profile);
        avatarView = headerView
                .findViewById(R.id.img_profile_avatar);
        avatarInitials = headerView
                .findViewById(R.id.tvw_avatar_profile);
        friendNameText = headerView
                .findViewById(R.id.tvw_profile_name);
        nameText = headerView
                .findViewById(R.id.tvw_profile_status);
        firstIntroImage = headerView.findViewById(R.id.img_first_intro);
        avatarImage = headerView.findViewById(R.id.img_second_intro);
        introIconBg3 = headerView
                .findViewById(R.id.img_third_intro);

        firstIntroBackground = headerView
                .findViewById(R.id.img_bg_first_intro);
        introIcon2 = headerView
                .findViewById(R.id.img_bg_second_intro);
        introIcon3 = headerView.findViewById(R.id.img_bg_third_intro);
        firstIntroText = headerView.findViewById(R.id.tvw_first_intro);
        // The three group intro captions are built as HTML from string resources through
        // ClipboardHelper.fromHtml, so markup in those strings shows up as styled text.
        firstIntroText.setText(ClipboardHelper.fromHtml(res.getString(R.string.intro_group_click_headphone)));
        introTitle2 = headerView.findViewById(R.id.tvw_second_intro);
        introTitle2.setText(ClipboardHelper.fromHtml(res.getString(R.string.intro_group_reply)));
        introTitle3 = headerView.findViewById(R.id.tvw_third_intro);
        introTitle3.setText(ClipboardHelper.fromHtml(res.getString(R.string.intro_group_create_vote)));

        firstIntroLayout = headerView.findViewById(R.id.layout_first_intro);
        introItem2 = headerView
                .findViewById(R.id.layout_second_intro);
        introItem3 = headerView.findViewById(R.id.layout_third_intro);
        emptyView = headerView
                .findViewById(R.id.layout_intro_group);
        attachImage = rootView
                .findViewById(R.id.layout_background);
        bottomBar2 = rootView.findViewById(R.id.layout_more_msg_unread);
        // The profile header, group intro and unread-messages bar all start hidden.
        acceptFooter.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        bottomBar2.setVisibility(View.GONE);

        Logger.i(TAG, "[perform] - findView take "
                + (System.currentTimeMillis() - timeStart) + "ms");
        footerAcceptStrangerView.setVisibility(View.GONE);
        // Passing false makes the footer non-selectable. Because it is added here, getCount on the
        // list includes this footer row.
        messageList.addFooterView(footerView, null, false);

        keyboardState = new MediaPlayerController(
                rootView.findViewById(R.id.media_player),
                appController);

        // Tablets only turn off the full-screen extract editor. Phones follow the enter-to-send
        // setting: Enter becomes a Send action when it is on, and no IME action when it is off.
        if (DeviceHelper.isTablet(mChatActivity)) {
            messageInput
                    .setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        } else {
            if (SettingsManager.getInstance(mChatActivity).isEnterToSend()) {
                messageInput.setEditerAction(true,
                        EditorInfo.IME_ACTION_SEND);
            } else {
                messageInput.setEditerAction(false,
                        EditorInfo.IME_ACTION_NONE);
            }
        }

        videoContainer = rootView.findViewById(R.id.layout_video);

        // Video area fills the screen width with a 16:9 ratio
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        Logger.d(TAG, "video width: " + param.width + " video height: " + param.height);
        // Width is the shorter screen side, so the size is the same in portrait and landscape.
        param.width = appController.getScreenShortSide();
        // Integer arithmetic divides before it multiplies, so the height is rounded down in steps
        // of 16. For example, a width of 1080 gives 1080 / 16 = 67 and then 67 * 9 = 603 pixels.
        param.height = param.width / 16 * 9;
        bottomBarHeight = param.height;
        Logger.d(TAG, "AFTER SET video width: " + param.width + " video height: " + param.height);
        // Needed because the layout params object was changed in place; without this call the new
        // size is not applied until some other layout pass.
        videoContainer.requestLayout();
        controlBar = rootView.findViewById(R.id.layout_media_control);

        videoView = (VideoView) rootView.findViewById(R.id.video);

        playButton = (ImageView) rootView.findViewById(R.id.img_control_play);
        currentTimeText = (TextView) rootView.findViewById(R.id.tvw_video_time);
        durationText = (TextView) rootView.findViewById(R.id.tvw_full_time_video);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_video);
        loadingView2 = (ProgressLoading) rootView.findViewById(R.id.video_progress);

        musicTitleText = (TextView) rootView.findViewById(R.id.tvw_title_video);

        closeVideoImage = (ImageView) rootView.findViewById(R.id.img_close_video);

        coverImage = (ImageView) rootView.findViewById(R.id.img_thumb_video);
        fullScreenToggle = (ImageView) rootView.findViewById(R.id.img_toggle_screen);

        overlayView = rootView.findViewById(R.id.view_pin_message);
        // The pin message bar starts hidden.
        overlayView.setVisibility(View.GONE);
        pinTitleText = rootView.findViewById(R.id.tvw_title_pin);
        pinContentText = rootView.findViewById(R.id.tvw_content_pin);
        pinImage = rootView.findViewById(R.id.img_pin_msg);
        pinIcon = rootView.findViewById(R.id.img_thumb_pin);
        closePinImage = rootView.findViewById(R.id.img_close_pin);
        emptyView2 = rootView.findViewById(R.id.btnFastScroll);
        emptyView2.setOnClickListener(this);

        contentView2 = rootView.findViewById(R.id.rlSuggestSendMsgNoInternet);
        closeSuggestImage = (ImageView) rootView.findViewById(R.id.ivClose);
        tryNowText = (TextView) rootView.findViewById(R.id.tvTryNow);
        // The underline span covers the whole see_more string, from index 0 to its length.
        SpannableString content = new SpannableString(res.getString(R.string.see_more));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tryNowText.setText(content);
    }

    /**
     * The view argument is not read; the value comes only from resources.
     */
    private void readMediaHeight(View view) {
        keyboardHeight = res.getDimensionPixelSize(R.dimen.detail_media_height);
    }

    /**
     * Needs messageList from bindViews. The adapter gets the thread type, the selection listener
     * and the fragment itself twice as listeners.
     */
    private void bindAdapters() {

        messageAdapter = new AudioMessageView(
                mChatActivity, threadType, threadSelectionListener, this, this);
        // Rating answers chosen inside message rows come back here as an option number and an
        // answer type.
        messageAdapter.setOnRatingAnswerListener((option, type) -> handleRatingAnswer(option, type));
        messageAdapter.setOnTextClickListener(new MessageHolder.OnTextClickListener() {
            @Override
            public void onTextClick(String question) {
                // A tapped question text is passed to sendQuestion.
                sendQuestion(question);
            }
        });

        messageList
                .setAdapter(messageAdapter);

        // Selects the last row, which is the footer, with a very large negative offset, so the
        // list opens scrolled to its end.
        messageList.setSelectionFromTop(
                messageList.getCount() - 1, -300000);
    }

    private void handleRatingAnswer(int option, String type) {
        // Keeps the chosen option before the check, which may leave the flow to share a location
        // instead of submitting.
        selectedOption = option;
        checkRatingAnswer(option, type);
    }

    // A "location" answer shares the current location instead of being sent as a rating
    private void checkRatingAnswer(final int answer, final String question) {
        // The location branch is taken only when the answer type is "location" and the preference
        // holds "1", a value that the code 0 server reply writes when its answers include a
        // location type. Any other case submits the option as a rating.
        if (question.equals("location") && preferences.getString("location", "-1").equals("1")) {
            if (!LocationHelper.getInstance(appController).isMapSupported()) {
                mChatActivity.showToast(
                        mChatActivity.getResources().getString(R.string.not_support_gle_v2),
                        1);
            } else {
                // Sharing goes ahead only when maps are supported, Play services are available and
                // both location permissions are granted. Otherwise the user sees a toast, a Play
                // services dialog or a permission request.
                if (LocationHelper.getInstance(appController).isGooglePlayServiceAvailable()) {
                    Logger.d(TAG, "checkGooglePlayService-----ok");
                    if (PermissionHelper
                            .isGranted((Context) mChatActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                            && PermissionHelper
                            .isGranted(
                                    (Context) mChatActivity,
                                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                        mChatActivity.shareCurrentLocation();
                    } else {
                        // Request code 2 is the code the permission result callback receives for
                        // this request.
                        PermissionHelper
                                .request(mChatActivity,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        2);
                    }
                } else {
                    checkGooglePlayService();
                }
            }
        } else {
            // Clears any earlier comment so it is not sent with this answer or included in the
            // signature.
            this.ratingComment = "";
            onGooglePlayServiceClick(answer);
        }

    }

    /**
     * Shows the Play services dialog; its icon click opens the Play Store page for the
     * com.google.android.gms package.
     */
    private void checkGooglePlayService() {
        AppManager.IconClickListener click = new AppManager.IconClickListener() {
            @Override
            public void onIconClickListener(View view, Object entry,
                                            int menuId) {
                ChatNavigator.openPlayStore(mChatActivity,
                        "com.google.android.gms");
            }
        };
        LocationHelper.getInstance(appController).showGooglePlayServiceDialog(mChatActivity, click);
    }

    /**
     * Marks older rating prompts as answered, then sends the answer to the server. The reply is
     * handled asynchronously and may add a new rating message.
     */
    private void onGooglePlayServiceClick(final int answer) {
        // Mark earlier unanswered rating messages (trailing "0" flag) as answered
        for (ChatMessage message : messageManager.getMessagesByThreadId(threadId)) {
            // Rating content is split on "AnswerList" and must contain at least two separators so
            // that index 2 exists; that third part is the answered flag.
            if (message.getMessageType() == MessageConstants.MessageType.rating) {
                String[] questionList = message.getContent().split("AnswerList");
                if (questionList[2].equals("0")) {
                    // Replaces the last "0" with "1". For example, "QAnswerListxAnswerList0"
                    // becomes "QAnswerListxAnswerList1". The thread is saved once for each message
                    // that changed.
                    message.setContent(message.getContent().substring(0, message.getContent().lastIndexOf("0")) + "1");
                    messageManager.saveMessages(thread);
                }
            }
        }
        questionId = preferences.getInt("question_id", -1);
        ApiService adapter = ApiClient.getService();
        String jid = ApplicationController.getInstance().getAccountManager().getJid();
        long timeStamp = System.currentTimeMillis();
        // The signed string joins JID, question id, answer, comment, token and timestamp in that
        // order, keyed with the token. For example, JID "a", id 5, answer 2, empty comment, token
        // "t" and time 100 give "a52t100".
        String signature = RequestSigner.sign(appController,
                appController.getAccountManager().getJid() + questionId + answer + ratingComment
                        + appController.getAccountManager().getToken() + timeStamp,
                appController.getAccountManager().getToken());
        Call<RatingResponse> response = adapter.submitRating(jid,
                questionId, answer, ratingComment, timeStamp, signature);
        // enqueue runs the request off the UI thread. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, which is why they can show toasts and change the list.
        response.enqueue(new Callback<RatingResponse>() {
            @Override
            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                // For a non-2xx reply, the server's description is shown only if a body was
                // parsed, and the comment is reset.
                if (!response.isSuccessful()) {
                    if (response.body() != null) {
                        Toast.makeText(getContext(), response.body().getDesc(), Toast.LENGTH_SHORT).show();
                    }
                    ratingComment = "";
                    return;
                }
                if (response.body() == null) {
                    return;
                }
                // Code 0 sends a follow-up question. The "location" flag is first reset to "0",
                // then set to "1" if any answer in the reply has the type "location", which
                // enables the location branch of checkRatingAnswer for the next answer.
                if (response.body().getCode() == 0) {
                    preferences.edit().putString("location", "0").apply();
                    RatingResponse ratingResponse = response.body();
                    // The check flag is cleared before toString, so the stored string and the
                    // message content carry the unchecked state.
                    ratingResponse.setCheck(false);
                    for (RatingAnswer ratingAnswer : ratingResponse.getRatingAnswers()) {
                        if (ratingAnswer.getType().equals("location")) {
                            preferences.edit().putString("location", "1").apply();
                            break;
                        }
                    }

                    String str = ratingResponse.toString();
                    Logger.i(TAG, str);
                    messageAdapter.setRatingData(str);

                    // The new rating message is appended in memory, the adapter is told about the
                    // change, and then it is inserted in the database. State 2 and received status
                    // mark it as an incoming message addressed to the thread's server id.
                    ChatMessage mgs = new ChatMessage();
                    mgs.setSender(appController.getAccountManager().getJid());
                    mgs.setState(2);
                    mgs.setReceiver(thread.getServerId());
                    mgs.setStatus(MessageConstants.SendStatus.received);
                    mgs.setTime(System.currentTimeMillis());
                    mgs.setMessageType(MessageConstants.MessageType.rating);
                    mgs.setContent(str);
                    messages.add(mgs);
                    notifyMessagesChanged();
                    messageManager.insertMessage(thread, mgs);


                } else if (response.body().getCode() == 1) {
                    preferences.edit().putString("location", "0").apply();

                    ChatMessage mgs = new ChatMessage();
                    mgs.setSender(appController.getAccountManager().getJid());
                    mgs.setState(2);
                    mgs.setReceiver(thread.getServerId());
                    mgs.setStatus(MessageConstants.SendStatus.received);
                    mgs.setTime(System.currentTimeMillis());
                    mgs.setMessageType(MessageConstants.MessageType.rating);
                    mgs.setContent(response.body().getDesc() + "AnswerList" + null + "AnswerList" + "1");
                    messages.add(mgs);
                    notifyMessagesChanged();
                    messageManager.insertMessage(thread, mgs);
                } else {
                    // Any other code only shows the server's description.
                    Toast.makeText(getContext(), response.body().getDesc(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<RatingResponse> call, Throwable t) {

            }
        });

    }
}
