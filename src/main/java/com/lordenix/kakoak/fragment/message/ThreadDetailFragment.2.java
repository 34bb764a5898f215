/*
 * Drives the screen for one chat thread: the header with the partner's avatar, name and status,
 * the message list, the input composer, a sticker preview popup and a music player bar.
 * onActivityCreated restores the thread id, type, a message being forwarded and a pending message
 * list from the Bundle keys that onSaveInstanceState writes. onResume registers with
 * ChatConnection, EventBus, MusicRoomManager and the message manager, looks up the thread by id,
 * then restores the draft and forwards pending messages; onPause undoes those registrations and
 * stops playback, timers and popups. onStop writes a changed draft to storage, and onDestroyView
 * and onDestroy release panels, caches and timers.
 */
package com.lordenix.kakoak.fragment.message;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.adapter.AudioMessageView;
import com.lordenix.kakoak.adapter.MessageAdapter2;
import com.lordenix.kakoak.api.AvatarLoader;
import com.lordenix.kakoak.api.ChatEvents;
import com.lordenix.kakoak.api.ChatService;
import com.lordenix.kakoak.api.ConfigManager;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.api.MusicRoomManager;
import com.lordenix.kakoak.api.NetworkState;
import com.lordenix.kakoak.api.OfficerStore;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.callback.ChannelEventListener;
import com.lordenix.kakoak.callback.ChatActionListener;
import com.lordenix.kakoak.callback.ChatActionListener2;
import com.lordenix.kakoak.callback.ChatManager;
import com.lordenix.kakoak.callback.Composer;
import com.lordenix.kakoak.callback.ContactsLoadListener;
import com.lordenix.kakoak.callback.FilePickerListener;
import com.lordenix.kakoak.callback.KeyguardListener;
import com.lordenix.kakoak.callback.PhotoEventHandler;
import com.lordenix.kakoak.callback.ThreadScrollListener;
import com.lordenix.kakoak.chat.ActivityCallbackRegistry;
import com.lordenix.kakoak.chat.ScrollHelper;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.MessageList;
import com.lordenix.kakoak.database.model.SharedContent;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.image.ImageLoader;
import com.lordenix.kakoak.helper.loader.LoaderCache;
import com.lordenix.kakoak.helper.loader.MessageDao;
import com.lordenix.kakoak.helper.loader.PermissionListener;
import com.lordenix.kakoak.helper.sound.SoundManager;
import com.lordenix.kakoak.helper.sticker.StickerPlayer;
import com.lordenix.kakoak.helper.text.EmoticonHelper;
import com.lordenix.kakoak.helper.voice.PlaybackController;
import com.lordenix.kakoak.network.connection.ChatConnection;
import com.lordenix.kakoak.notification.NotificationHelper;
import com.lordenix.kakoak.ui.ConfirmDialog;
import com.lordenix.kakoak.ui.CusKeyboardWidget;
import com.lordenix.kakoak.ui.CusRelativeLayout;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.EmojiPanel;
import com.lordenix.kakoak.ui.KeyboardController;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.StickerDialogs;
import com.lordenix.kakoak.ui.chatviews.MultiLineEdittextTag;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.MediaPlayerController;
import com.tallaren.superapp.R;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;

public class ThreadDetailFragment extends Fragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, View.OnClickListener, ChatEvents.ChatEventListener, MusicRoomManager.ChatRoomListener,
        OfficerStore.ActionCallback, MessageAdapter2.MessageAdapterListener,
        ActivityCallbackRegistry.ActivityCallbackListener, TagLordeNix.OnClickTag, ChatActionListener, ThreadScrollListener,
        ChannelEventListener, AppManager.IconClickListener, ContactsLoadListener, PhotoEventHandler, FilePickerListener,
        Composer.ComposerTextListener, Composer.ComposerStickerListener, Composer.ComposerMediaListener,
        Composer.ComposerLocationListener, ChatActionListener2, KeyguardListener, ChatManager,
        NetworkUtils.NetworkListener, ActionBus.ThreadStateListener, ActionBus.ThreadEventObserver,
        PermissionListener.ResultListener, ConfirmDialog.DialogListener, MediaPlayerController.PlayerEventListener {

    /**
     * Log tag for every Logger call in this class; public, so other code can log under the same
     * name.
     */
    public static final String TAG = ThreadDetailFragment.class.getSimpleName();
    /**
     * Static, so the value belongs to the class and is shared by every instance, not reset when a
     * new fragment is created.
     */
    private static int savedCount;
    private static int savedOffset;
    private ChatActivity chatActivity;
    private Resources resources;
    /**
     * A copy-on-write list, so FindMessageTask can read it on a worker thread while the UI thread
     * changes it without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ChatMessage> messages;
    private MultiLineEdittextTag messageInput;
    private ImageButton attachButton;
    private ImageButton callButton;
    private ImageButton videoCallButton;
    private ImageButton emailButton;
    private Handler handler;
    /**
     * contactNumber is the partner number used for contact and non-contact lookups in
     * updateThreadHeader; threadKey receives the avatar URL resolved there.
     */
    private String myId;
    private String abStatus;
    private String contactNumber;
    /**
     * Cached copy of the thread's draft text; restoreDraft and onStop compare against it to decide
     * whether the input or the stored draft needs changing.
     */
    private String draftMessage;
    private String pendingTitle;
    private String threadKey;
    /**
     * Restored from the Bundle key "id" and used in onResume to fetch the thread when it is still
     * null.
     */
    private int threadId;
    /**
     * Saved under "THREAD_IS_GROUP". Type 0 builds the contact header, type 1 shows the empty
     * view, and type 3 skips the default background and status polling.
     */
    private int threadType;
    private NotificationHelper notificationHelper;
    private ImageView imageView;
    private LinearLayout actionBarLayout;
    private LinearLayout actionLayout;
    private LinearLayout acceptFooter;
    private CircleImageView avatarView;
    private TextView statusText;
    private TextView avatarInitials;
    private TextView friendNameText;
    private EllipsisTextView nameText;
    private RelativeLayout headerLayout;
    private ProgressLoading loadingView;
    private KeyboardController connectivityController;
    /**
     * Cancelled and set to null in onPause, so it never fires after the screen stops.
     */
    private CountDownTimer draftSaveTimer;
    private PermissionListener avatarLoader;
    private ListView messageList;
    private View inputFooterLayout;
    private View previewButton;
    private Button addFriendButton;
    private ImageView emojiImageView;
    private ImageView attachImage;
    private ImageView messageRadio;
    private CountDownTimer mediaProgressTimer;
    private MessageList pendingMessages;
    private Handler refreshHandler;
    private VideoView videoView;
    private View emptyView;
    private MusicRoomManager dialogHelper;
    private MediaPlayerController keyboardState;
    private StickerPlayer collectionHelper;
    private PopupWindow popupWindow;
    private GifDrawable gifDrawable;
    private GifDrawable gifPreviewDrawable;
    /**
     * Cleared by the popup's dismiss listener.
     */
    private boolean previewShown;
    /**
     * lastStickerType and lastStickerId hold the collection and item of the sticker last
     * previewed; a tap that matches both sends instead of previewing again.
     */
    private int lastStickerType;
    private int lastStickerId;
    private PendingPreviewTask pendingPreviewTask;
    private NetworkState networkState;
    private ChatMessage lastMessage;
    private ScrollHelper keyboardHelper;
    /**
     * Handed to StickerDialogs.show for the special shortcut sticker in handleOutgoingMessage.
     */
    private StickerDialogs.Listener stickerDialog;
    private CountDownTimer stickerTimer;
    private View contentView2;
    /**
     * Video position in milliseconds, captured in onPause when the video is playing and written
     * onto the thread in onStop.
     */
    private int seekPosition;
    /**
     * Voice-message playback; stopped in onPause and before the music bar starts playing.
     */
    private PlaybackController audioPlayerHelper;
    private boolean firstShowFlag;
    private EmojiPanel emojiPanel;
    private SharedPreferences preferences;
    private ThreadActionListener listener;
    private AppManager.IconClickListener contactListener;
    private ChatThread thread;
    private AudioMessageView messageAdapter;
    private ApplicationController appController;
    private MessageManager messageManager;
    private ChatService chatService;
    private AvatarLoader cacheHelper;
    private ContactManager contactHelper;
    private boolean editLongMode = false;
    /**
     * Set to true in updateThreadHeader when the partner is an app user or a non-contact in state
     * 1, and read in the stranger branch to choose whether to show the accept footer.
     */
    private boolean hasMoreMessages = false;
    private boolean isLoading = false;
    /**
     * Set to true only in the type 1 branch of updateThreadHeader and never set back to false
     * here; for type 0 threads it decides the accept footer once the thread cannot load more.
     */
    private boolean hasNoMessages;
    boolean stateChanged;
    private boolean hasMedia;
    boolean viewChanged;
    /**
     * Result of the send-mode lookup for one-to-one threads; -1 for every other thread type.
     */
    private int sendMode;
    private boolean clickEnabled;
    /**
     * True from onSaveInstanceState until the next onResume; public so other code can check
     * whether the fragment's state has already been saved.
     */
    public boolean isStateSaved;
    /**
     * Removed from contentView2 in onDestroyView, so it cannot run after the view is gone.
     */
    private Runnable hideStickerRunnable;
    int pendingCount;
    /**
     * Passed unchanged to KeyboardController.init.
     */
    private ViewPager.e pageChangeListener;

    /**
     * Callbacks through which the fragment hands stickers, contacts, sent messages, selected
     * images, hashtags, profile and email actions to its host.
     */
    public interface ThreadActionListener {

        void onStickerSelected(int itemId, int collectionId, String sticker);

        void onContactSelected(AvatarInfo contact, String phone, String name);

        void onThreadMessageSent(ChatThread thread, ChatMessage message, String path, int type, boolean flag);

        void onMessageSelected(ChatMessage msg);

        void onImagesSelected(ArrayList<String> paths, ChatThread thread);

        void onThreadOpened(ChatThread thread);

        void addContact(String number, String section);

        void onHashtagClicked(String text);

        void onProfileClick(String myNumber);

        void onEmailAction(String email);

        void onMessageClick(String s);
    }

    /**
     * Searches a slice of the message list on a worker thread and scrolls to the match on the UI
     * thread. A null result leaves the list where it is.
     */
    private class FindMessageTask extends AsyncTask<Void, Void, ChatMessage> {
        private CopyOnWriteArrayList<ChatMessage> messages;
        private int startIndex;
        private int endIndex;

        /**
         * Keeps a reference to the caller's list rather than a copy, so changes made after
         * construction are visible to the search.
         */
        private FindMessageTask(CopyOnWriteArrayList<ChatMessage> messages, int startIndex, int endIndex) {
            this.messages = messages;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        @Override
        protected ChatMessage doInBackground(Void... params) {
            // Runs off the main thread, so findMessage must not touch views.
            return ThreadDetailFragment.this.messageManager.findMessage(messages, startIndex, endIndex);
        }

        @Override
        protected void onPostExecute(ChatMessage message) {
            // onPostExecute runs on the UI thread, which is why the scroll happens here rather
            // than in doInBackground.
            super.onPostExecute(message);
            if (message != null) {
                ThreadDetailFragment.this.scrollToMessage(message, true);
            }
        }
    }

    /**
     * Rebuilds the header and decides which footer is shown for the current thread. For type 0 it
     * resolves the partner as a saved contact, a stranger, a non-contact or a bare number, picks
     * the avatar and status, sets sendMode, then calls refreshAll. Type 1 only toggles the empty
     * view, and other types hide it.
     */
    public void updateThreadHeader() {

        // Does nothing until a thread is attached; onResume may set it later.
        if (thread == null) return;

        if (threadType == 0) {
            // The dimension is converted to whole pixels, and the same size goes to both the
            // avatar display calls and the URL lookups.
            int size = (int) resources.getDimension(R.dimen.avatar_small_size);
            emptyView.setVisibility(View.GONE);
            ContactModel contactModel = contactHelper.getContact(contactNumber);
            ContactInfo nonContact = contactHelper.getNonContact(contactNumber);
            AvatarInfo stranger = thread.getStranger();
            // The message manager's choice wins; -1 means it made none, and then the contact
            // helper decides from the same contact and non-contact records.
            sendMode = messageManager.getSendMode(contactModel, nonContact);
            if (sendMode == -1) {
                sendMode = contactHelper.getSendMode(contactModel, nonContact);
            }
            // Saved contact: the avatar URL is kept in threadKey. App users get their status line,
            // or a hidden empty one, and the accept footer; other contacts get both footers
            // hidden.
            if (contactModel != null) {
                threadKey = cacheHelper.getAvatarUrl(contactModel.getAvatarKey(), contactModel.getJidNumber(), size);
                cacheHelper.displayContactAvatar(avatarView, avatarInitials, contactModel, size);
                String stateMsg = contactModel.getStatus();
                if (contactModel.isAppUser()) {
                    hasMoreMessages = true;
                    if (stateMsg != null && stateMsg.length() > 0) {
                        nameText.setEmoticon(appController, stateMsg, stateMsg.hashCode(), stateMsg);
                        nameText.setVisibility(View.VISIBLE);
                    } else {
                        nameText.setText("");
                        nameText.setVisibility(View.GONE);
                    }
                    acceptFooter.setVisibility(View.VISIBLE);
                } else if (!contactModel.isNewContact()) {
                    acceptFooter.setVisibility(View.GONE);
                    inputFooterLayout.setVisibility(View.GONE);
                } else {
                    acceptFooter.setVisibility(View.GONE);
                    inputFooterLayout.setVisibility(View.GONE);
                }
            } else {
                // No saved contact: a stranger thread takes its avatar from the stranger record,
                // or from the number when there is none; otherwise the non-contact record or the
                // bare number is used.
                if (thread.isStranger()) {
                    if (stranger != null) {
                        cacheHelper.displayStrangerAvatar(avatarView, avatarInitials, stranger, stranger.getName(), null, null, size);
                        // Stranger avatar URLs come from the app controller's avatar business
                        // rather than cacheHelper.
                        threadKey = appController.getAvatarBusiness().getStrangerAvatarUrl(stranger.getAvatarKey(), contactNumber, size);
                        Logger.i(TAG, "stranger != null urlAvatarTmp = " + threadKey);
                    } else {
                        cacheHelper.displayNumberAvatar(avatarView, avatarInitials, contactNumber, size);
                    }
                    // hasMoreMessages is not reset at the start of this method, so a true value
                    // left by an earlier call still shows the accept footer here.
                    if (hasMoreMessages) {
                        acceptFooter.setVisibility(View.VISIBLE);
                        inputFooterLayout.setVisibility(View.GONE);
                    } else {
                        acceptFooter.setVisibility(View.GONE);
                        inputFooterLayout.setVisibility(View.GONE);
                    }
                } else if (nonContact != null) {
                    cacheHelper.displayNumberAvatar(avatarView, avatarInitials, nonContact.getJidNumber(), size);
                    threadKey = cacheHelper.getAvatarUrl(nonContact.getAvatarKey(), nonContact.getJidNumber(), size);
                    Logger.i(TAG, "mNonContact != null urlAvatarTmp = " + threadKey);
                } else {
                    cacheHelper.displayNumberAvatar(avatarView, avatarInitials, contactNumber, size);
                    acceptFooter.setVisibility(View.GONE);
                    inputFooterLayout.setVisibility(View.GONE);
                }

                // Second pass over the non-contact record that overrides the footer visibility set
                // above; state 1 shows the accept footer with the status line, and every other
                // state hides both footers.
                if (nonContact != null) {
                    String stateMsg = nonContact.getStatus();
                    if (nonContact.getState() == 1) {
                        hasMoreMessages = true;
                        acceptFooter.setVisibility(View.VISIBLE);
                        inputFooterLayout.setVisibility(View.GONE);
                        if (stateMsg != null && stateMsg.length() > 0) {
                            nameText.setEmoticon(appController, stateMsg, stateMsg.hashCode(), stateMsg);
                            nameText.setVisibility(View.VISIBLE);
                        } else {
                            nameText.setText("");
                            nameText.setVisibility(View.GONE);
                        }
                    } else {
                        if (!nonContact.isNewContact()) {
                            inputFooterLayout.setVisibility(View.GONE);
                            acceptFooter.setVisibility(View.GONE);
                        } else {
                            inputFooterLayout.setVisibility(View.GONE);
                            acceptFooter.setVisibility(View.GONE);
                        }
                    }
                } else {
                    inputFooterLayout.setVisibility(View.GONE);
                    acceptFooter.setVisibility(View.GONE);
                }
            }

            // An empty title clears the name view, so a previous partner's name is not left on
            // screen.
            if (!TextUtils.isEmpty(resolveTitle())) {
                Logger.d(TAG, "-------------friendName: " + resolveTitle());
                friendNameText.setText(resolveTitle());
            } else {
                friendNameText.setText("");
            }

            Logger.d(TAG, "thread loadmore: " + thread.isLoadMore());
            // When the thread cannot load more, the accept footer simply follows hasNoMessages and
            // overrides every choice made above.
            if (!thread.isLoadMore()) {
                if (hasNoMessages) acceptFooter.setVisibility(View.VISIBLE);
                else acceptFooter.setVisibility(View.GONE);
            }

            refreshAll();
        } else if (threadType == 1) {
            // Type 1: the empty view stays visible while more can be loaded, and otherwise only
            // when the list is empty. For example, a null message list sets hasNoMessages and
            // keeps the view visible.
            sendMode = -1;
            acceptFooter.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            if (messages == null || messages.isEmpty()) hasNoMessages = true;
            if (thread.isLoadMore()) {
                emptyView.setVisibility(View.VISIBLE);

            } else {
                if (hasNoMessages) emptyView.setVisibility(View.VISIBLE);
                else emptyView.setVisibility(View.GONE);
            }
        } else {
            sendMode = -1;
            acceptFooter.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * Resolves the chat background. When the thread has none, is not type 3 and the apply-to-all
     * preference is on, the default path is copied onto the thread so later reads see it. The
     * value, which may still be empty or null, is passed to updateBackground either way.
     */
    private void loadBackground() {
        if (thread == null) return;
        String str = thread.getBackground();
        if (TextUtils.isEmpty(str)
                && thread.getThreadType() != 3) {
            boolean pref = preferences.getBoolean(
                    "PREF_APPLY_BACKGROUND_ALL", false);
            if (pref) {
                str = preferences.getString(
                        "PREF_DEFAULT_BG_PATH", null);
                thread.setBackground(str);
            }
        }
        Logger.i(TAG,
                "displayBackgroundOfThreadDetail: updateBackground");
        updateBackground(str);
    }

    /**
     * Wires the music bar: play toggles the shared music player, close stops it and hides the bar,
     * and next either advances the queue or disables input when the queue is at its end. The bar
     * is then bound to the current media, whether the player is showing, and this thread.
     */
    private void setupMediaControls() {
        keyboardState.setPlayerListener((MediaPlayerController.PlayerEventListener) this);
        keyboardState.setOnControlClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.media_play) {
                    // When music is about to start, voice-message playback is stopped and the
                    // helper reattached first; when music is playing, voice playback is paused
                    // instead. Either way the toggle that follows is marked as not paused by the
                    // user.
                    if (!appController.getMusicPlayer().isPlaying()) {
                        audioPlayerHelper.stopPlaying(false);
                        audioPlayerHelper.attach(messageAdapter, chatActivity);
                    } else {
                        audioPlayerHelper.pause(false);
                    }
                    appController.getMusicPlayer().togglePlay();
                    appController.getMusicPlayer().setPausedByUser(false);
                } else if (view.getId() == R.id.media_close) {
                    appController.getMusicPlayer().stop();
                    keyboardState.setVisible(false);
                    // Tells the music room manager that the bar was closed, after the player is
                    // stopped and hidden.
                    dialogHelper.onMediaClosed();
                } else if (view.getId() == R.id.media_next) {
                    if (appController.getPlayQueue().hasNext()) {
                        appController.getMusicPlayer().playNext();
                    } else {
                        setInputEnabled(false);
                    }
                }
            }
        });
        MediaModel model = appController
                .getMusicPlayer().getCurrentMedia();
        boolean chatStatus = appController
                .getMusicPlayer().isPlayerShowing();
        keyboardState.bind(model, chatStatus, thread);
    }


    /**
     * Builds the sticker preview popup from its own inflated layout and keeps references to its
     * image, header and loading views. Dismissing it stops sticker playback and clears
     * previewShown. messageList must already be assigned, because the ScrollHelper created at the
     * end takes it.
     */
    private void initStickerPopup() {
        collectionHelper = new StickerPlayer(
                appController);
        previewButton = LayoutInflater.from(
                chatActivity).inflate(
                R.layout.popup_preview_sticker, null);
        popupWindow = new PopupWindow(previewButton,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageView = (ImageView) previewButton
                .findViewById(R.id.img_sticker_preview);
        headerLayout = (RelativeLayout) previewButton
                .findViewById(R.id.layout_sticker_preview);
        loadingView = (ProgressLoading) previewButton
                .findViewById(R.id.progress_loading_sticker);
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        resetPositions();
                        collectionHelper.stop();
                        previewShown = false;
                    }
                });
        keyboardHelper = new ScrollHelper(
                chatActivity, messageList);
    }

    /**
     * Reads the saved fields before super runs, using the same keys that onSaveInstanceState
     * writes. The thread object itself is not saved; onResume fetches it again by threadId.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            threadId = savedInstanceState.getInt("id");
            threadType = savedInstanceState.getInt("THREAD_IS_GROUP");
            lastMessage = (ChatMessage) savedInstanceState.getSerializable("reeng_message");
            pendingMessages = (MessageList) savedInstanceState.getSerializable("array_message");
            abStatus = savedInstanceState.getString("ab_status");
        }
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Creates the composer controller and registers this fragment for several listener roles.
     * threadType, threadId, editLongMode and firstShowFlag are read at call time, so they must be
     * set before this runs.
     */
    private void initKeyboardController(CusRelativeLayout rootView) {
        connectivityController = new KeyboardController(appController,
                chatActivity);
        connectivityController.init(chatActivity,
                rootView,
                (CusKeyboardWidget) rootView.findViewById(R.id.drawer), this, this,
                editLongMode, this, pageChangeListener, this, threadType, threadId,
                firstShowFlag);
        connectivityController.setLocationListener((Composer.ComposerLocationListener) this);
        connectivityController.setMediaListener((Composer.ComposerMediaListener) this);
        connectivityController.setStickerListener((Composer.ComposerStickerListener) this);
    }


    /**
     * Releases both GIF drawables when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        Logger.d(TAG, "onDetach");
        if (gifDrawable != null) {
            gifDrawable.a();
        }
        if (gifPreviewDrawable != null) {
            gifPreviewDrawable.a();
        }
        super.onDetach();
    }

    /**
     * Re-registers every listener that onPause removes and restores the thread, draft and pending
     * forwards once app data is ready.
     */
    @Override
    public void onResume() {
        Logger.i(TAG, "onResume");
        super.onResume();
        clickEnabled = true;
        isStateSaved = false;
        // onDestroyView sets handler to null, so a returning view needs a new one.
        if (handler == null) {
            handler = new Handler();
        }
        connectivityController.setActive(true);
        ChatConnection.addListener(this);
        EventBus.getInstance().addChatActionListener((ChatActionListener2) this);
        MusicRoomManager.addListener(this);
        registerPresenceReceiver();
        // When app data is not ready, message listeners are not added and the thread may stay
        // null, in which case restoreDraft returns early.
        if (appController.isDataReady()) {
            messageManager.addMessageListener((ChatActionListener) this);
            messageManager.addContactsLoadListener((ContactsLoadListener) this);
            // The thread is null after a restore from saved state, because only its id is kept in
            // the Bundle.
            if (thread == null) {
                thread = messageManager.getThreadById(threadId);
                refreshPartnerId();
            }
            if (!networkState.isReady()) {
                redrawThread();
            }
            // A message saved while it was being forwarded is forwarded again when the screen
            // resumes.
            if (lastMessage != null && lastMessage.isForwarding()) {
                forwardMessage2(lastMessage);
            }
            restoreDraft();
            // Pending messages restored from "array_message" are forwarded here, after the draft
            // is restored.
            if (pendingMessages != null) {
                forwardPendingMessages();
            }
        }
        resetPositions();
        connectivityController.refresh();
        // Type 3 threads get no status polling.
        if (threadType != 3) {
            startStatusPolling();
        }
        appController.onChatScreenResumed();
        loadMoreOrDetail(null, false);
        hideLoading();
    }

    /**
     * Mirrors onResume: removes the same listeners, stops sounds, voice playback, timers, the
     * sticker preview and background tasks, and records the draft text and video position.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause");
        KeyboardHelper.hideKeyboard(
                (EditText) messageInput, (Context) chatActivity);
        ChatConnection.removeListener(this);
        EventBus.getInstance().removeChatActionListener((ChatActionListener2) this);
        messageManager.removeMessageListener(this);
        messageManager.removeContactsLoadListener((ContactsLoadListener) this);
        MusicRoomManager.removeListener(this);
        unregisterPresenceReceiver();
        SoundManager.getInstance(
                appController).stop();
        audioPlayerHelper.stopPlaying(false);
        contactListener = null;
        NotificationHelper.setCurrentThreadId(-1);
        cancelTypingTimer();
        if (draftSaveTimer != null) {
            draftSaveTimer.cancel();
            draftSaveTimer = null;
        }
        if (collectionHelper != null && collectionHelper.isPlaying()) {
            collectionHelper.stop();
        }
        dismissPopup();
        if (keyboardHelper != null) {
            keyboardHelper.cancel();
        }
        if (pendingPreviewTask != null) {
            pendingPreviewTask.cancel(true);
        }
        if (connectivityController != null) {
            connectivityController.onPause();
        }
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        messageManager.onThreadPaused();

        // The draft is stored on the thread object in memory only; onStop writes it through
        // updateThread when it changed.
        if (thread != null) {
            thread.setDraftMessage(EmoticonHelper.toPlainText(
                    messageInput.getText()).trim());
        }
        // The position is kept so playback can resume, and hasMedia records that a video was
        // interrupted.
        if (videoView != null && videoView.isPlaying()) {
            Logger.d(TAG, "pause video");
            seekPosition = videoView.getCurrentPosition();
            hasMedia = true;
            videoView.pause();
            setMediaPlaying(false);
        }
    }

    /**
     * Returns what closePanels reports, or false when the composer controller has not been built.
     */
    public boolean canSendMessage() {
        if (connectivityController != null) {
            return connectivityController.closePanels();
        }
        return false;
    }


    /**
     * The status text is saved only while visible; otherwise an empty string is stored, so the
     * restored abStatus is never null after a save.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("id", threadId);
        outState.putInt("THREAD_IS_GROUP", threadType);
        outState.putSerializable("reeng_message", lastMessage);
        outState.putSerializable("array_message", pendingMessages);
        if (statusText != null
                && statusText.getVisibility() == View.VISIBLE) {
            outState.putString("ab_status", statusText.getText().toString());

        } else {
            outState.putString("ab_status", "");
        }
        isStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * Dismisses dialogs, persists a changed draft and the thread state, stores the video position
     * and releases the adapter.
     */
    @Override
    public void onStop() {
        Logger.d(TAG, "onStop");
        super.onStop();
        DialogHelper.getInstance().dismissAll();
        DialogHelper.getInstance().clear();
        hideBottomBar();

        // Same plain-text, trimmed conversion as onPause, so both paths compare and store the same
        // form.
        String str = EmoticonHelper.toPlainText(
                messageInput.getText()).trim();
        // save the draft only when the text differs from the stored one
        if ((!TextUtils.isEmpty(draftMessage) || !TextUtils
                .isEmpty(str))
                && (TextUtils.isEmpty(draftMessage) || !draftMessage.equals(str))) {
            Logger.d(TAG, "save draft: " + str);
            thread.setDraftMessage(str);
            thread.setLastChangeTime(System.currentTimeMillis());
            messageManager.updateThread(thread);
        }
        ConfigManager.getInstance(
                appController).saveThreadState(thread);
        connectivityController.onStop();
        if (thread != null) {
            Logger.d(TAG, "percent: " + seekPosition);
            // The position captured in onPause, or the last value set, travels with the thread.
            thread.setMediaPosition(seekPosition);
        }
        if (messageAdapter != null) {
            messageAdapter.release();
        }
    }


    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onDestroyView() {
        Logger.d(TAG, "onDestroyView");
        NetworkUtils.setListener((NetworkUtils.NetworkListener) null);
        if (emojiPanel != null) {
            emojiPanel.dismiss();
            emojiPanel = null;
        }
        if (contentView2 != null) {
            contentView2.removeCallbacks(hideStickerRunnable);
        }
        EventBus.getInstance().removeThreadEventObserver((ActionBus.ThreadEventObserver) this);
        DialogHelper.getInstance().dismissAll();
        DialogHelper.getInstance().clear();
        connectivityController.release();
        if (avatarLoader != null) {
            avatarLoader.cancel();
            avatarLoader = null;
        }
        // Clearing the bitmaps stops these views from holding image memory after the view is
        // destroyed.
        imageView.setImageBitmap(null);
        attachImage.setImageBitmap(null);

        MessageDao.getInstance(appController).clear();
        LoaderCache.clear();
        ActivityCallbackRegistry.unregister(this);
        EventBus.getInstance().removePhotoEventHandler((PhotoEventHandler) this);
        EventBus.getInstance().removeChatEventListener((ChatEvents.ChatEventListener) this);
        chatActivity.dismissProgressDialog();
        handler = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger.d(TAG, "onDestroy");
        if (stickerTimer != null) {
            stickerTimer.cancel();
            stickerTimer = null;
        }
        if (mediaProgressTimer != null) {
            mediaProgressTimer.cancel();
            mediaProgressTimer = null;
        }
        NetworkUtils
                .setListener((NetworkUtils.NetworkListener) null);
        super.onDestroy();
    }

    /**
     * Brings the input in line with the thread's stored draft unless the last message is a text
     * message. An empty stored draft with text in the input clears the input; a non-empty draft
     * that differs from the cached one is loaded by DraftLoadTask on the pool executor. For
     * example, stored "hello" with cached "hello" changes nothing.
     */
    private void restoreDraft() {
        if (messageInput == null || thread == null)
            return;
        if (lastMessage == null
                || lastMessage.getMessageType() != MessageConstants.MessageType.text) {
            String text1 = messageInput.getText().toString();
            String str = thread.getDraftMessage();
            if ((TextUtils.isEmpty(str) && !TextUtils.isEmpty(text1))
                    || (!TextUtils.isEmpty(str) && !str.equals(draftMessage))) {
                draftMessage = str;
                if (!TextUtils.isEmpty(draftMessage)) {
                    new DraftLoadTask()
                            .executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR,
                                    new String[]{draftMessage});
                } else {
                    messageInput.setText(draftMessage);
                }
            }
        }
    }

    // load draft:
    private void loadDraft() {
        // Unlike restoreDraft, this always overwrites the cached draft and loads any non-empty
        // draft, but it sets the cache even when the input view does not exist yet.
        if (thread == null)
            return;
        draftMessage = thread.getDraftMessage();
        Logger.d(TAG, "set draft: draftMessage: " + draftMessage);
        if (draftMessage != null && draftMessage.length() > 0) {
            if (messageInput == null) return;
            Logger.d(TAG, "------------- start draft");
            new DraftLoadTask().executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, new String[]{draftMessage});
        }

    }

    @Override
    public void handleIncomingMessage(SharedContent content) {
        handleOutgoingMessage(content);
    }

    // first tap previews the sticker, a second tap on the same sticker sends it
    private void handleOutgoingMessage(SharedContent content) {
        // Null content cannot be previewed or sent, so only an error toast is shown.
        if (content == null) {
            chatActivity.showToastResAsync(
                    R.string.e601_error_but_undefined);
        } else {
            final int type = content.getCollectionId();
            final int id = content.getItemId();
            if (type == lastStickerType && lastStickerId == id) {
                dismissPopup();
                sendSticker(type, id);
            } else {
                lastStickerType = type;
                lastStickerId = id;
                // Content typed "gif" is decoded from its file; on an IOException the error is
                // logged and the image view keeps its previous drawable.
                if (!TextUtils.isEmpty(content.getType())
                        && content.getType().equals("gif")) {
                    try {
                        gifDrawable = ((GifDrawableBuilder) new GifDrawableBuilder()
                                .from(content.getFilePath())).build();
                        imageView.setImageDrawable(gifDrawable);
                        gifDrawable.a(200);
                    } catch (IOException e) {
                        Logger.e(ThreadDetailFragment.TAG,
                                "Exception", e);
                    }
                } else {
                    // Every other sticker is drawn by ImageLoader from its collection and item id.
                    ImageLoader
                            .getInstance(appController).displaySticker(
                                    imageView, type, id);
                }

                hideBottomBar();

                // The popup is shown centered over the input only when it is not already open, so
                // successive previews reuse one window.
                if (popupWindow != null) {
                    if (!popupWindow.isShowing()) {
                        popupWindow.showAtLocation(messageInput,
                                Gravity.CENTER, 0, 0);
                    }
                    headerLayout.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    collectionHelper.play(type, id);
                    // Only the sticker with collection -1 and the item id of the shortcut at index
                    // 3 opens the sticker dialog, after a 200 ms delay.
                    if (type == -1
                            && id == EmoticonHelper.getStickerShortcuts()[3]
                                    .getItemId()) {
                        // The handler may be null here because onDestroyView clears it.
                        if (handler == null) {
                            handler = new Handler();
                        }
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                StickerDialogs.show(chatActivity,
                                        stickerDialog);
                            }
                        }, 200L);
                    }
                    // type and id are final so the listener captures this preview's sticker; a tap
                    // on the preview sends it just as a second tap on the sticker does.
                    previewButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dismissPopup();
                            sendSticker(type, id);
                        }
                    });

                }
            }
        }
    }
}
