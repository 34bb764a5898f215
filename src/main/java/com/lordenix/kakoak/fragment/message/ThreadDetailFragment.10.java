/*
 * Drives one chat thread screen: it draws the action bar title, status and call buttons according
 * to threadType, reacts to contact, presence, roster and connection callbacks, and sends text,
 * image, file, voice and contact-card messages through messageManager. Callbacks that touch views
 * re-post their work onto the UI thread with runOnUiThread. Typing notifications come from a
 * TextWatcher on messageInput, throttled by pinTimer and gated on abStatus matching the online
 * string. Most send paths re-read thread lazily by threadId, stop when
 * messageManager.isSendBlocked says so, and refresh the list with notifyChangeAndSetSelection
 * after a successful insert. Video messages go through a confirm dialog before they resume or
 * start playback.
 */
package com.lordenix.kakoak.fragment.message;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import com.google.gson.Gson;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.adapter.ThreadMessageAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.business.ConfigManager;
import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.ContactSyncManager;
import com.lordenix.kakoak.business.MusicRoomManager;
import com.lordenix.kakoak.business.OfficerStore;
import com.lordenix.kakoak.common.ActivityCallback;
import com.lordenix.kakoak.database.constant.FileTypes;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.Room;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.message.ChatMessageAction;
import com.lordenix.kakoak.database.model.message.PostCardMessage;
import com.lordenix.kakoak.database.model.message.TextMessage;
import com.lordenix.kakoak.database.model.message.VoiceMessage;
import com.lordenix.kakoak.listener.AppManager;
import com.lordenix.kakoak.listener.ChatActionListener;
import com.lordenix.kakoak.listener.ThreadScrollListener;
import com.lordenix.kakoak.listener.ChannelEventListener;
import com.lordenix.kakoak.listener.ContactsLoadListener;
import com.lordenix.kakoak.listener.ChatEventListener;
import com.lordenix.kakoak.listener.FilePickerListener;
import com.lordenix.kakoak.listener.ComposerEvents;
import com.lordenix.kakoak.listener.MessageActionListener;
import com.lordenix.kakoak.listener.KeyguardListener;
import com.lordenix.kakoak.listener.ChatManager;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.TagHelper;
import com.lordenix.kakoak.helper.chat.ForwardHelper;
import com.lordenix.kakoak.helper.chat.TagSuggestionHelper;
import com.lordenix.kakoak.ui.ConfirmDialog;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.KeyboardController;
import com.lordenix.kakoak.ui.chatviews.MultiLineEdittextTag;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.MediaPlayerHelper;
import com.tallaren.superapp.R;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements the player, contact-sync, room, adapter, composer, network and bus callback
 * interfaces directly, so each event handler below is a method of this fragment and shares its
 * fields rather than holding separate state.
 */
public class ThreadDetailFragment extends Fragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, View.OnClickListener, ContactSyncManager.ContactChangeListener,
        MusicRoomManager.ChatRoomListener, OfficerStore.ActionCallback,
        ThreadMessageAdapter.MessageAdapterListener, ActivityCallback.ActivityCallbackListener, TagLordeNix.OnClickTag,
        ChatActionListener, ThreadScrollListener, ChannelEventListener, AppManager.IconClickListener,
        ContactsLoadListener, ChatEventListener, FilePickerListener, ComposerEvents.ComposerTextListener,
        ComposerEvents.ComposerStickerListener, ComposerEvents.ComposerMediaListener,
        ComposerEvents.ComposerLocationListener, MessageActionListener, KeyguardListener, ChatManager,
        NetworkUtils.NetworkListener, ActionBus.ThreadStateListener, ActionBus.ThreadEventObserver,
        TagSuggestionHelper.Listener, ConfirmDialog.DialogListener, MediaPlayerHelper.PlayerEventListener {

    /**
     * Callbacks the fragment raises toward its host; the listener field holds the receiver, and
     * callers check it for null before use, as onActionSelected does.
     */
    public interface ThreadActionListener {
        void onThreadMessageSent(ChatThread paramThread, ChatMessage paramChatMessage, String paramString,
                                 int paramInt, boolean paramBoolean);

        void onStickerSelected(int paramInt1, int paramInt2, String paramString);

        void onContactSelected(AvatarInfo paramAvatarInfo, String paramString1, String paramString2);

        void onMessageSelected(ChatMessage paramChatMessage);

        void onImagesSelected(ArrayList<String> paramArrayList, ChatThread paramThread);

        void onThreadOpened(ChatThread paramThread);

        void addContact(String paramString1, String paramString2);

        void onProfileClick(String paramString);

        void onMessageClick(String paramString);

        void onHashtagClicked(String paramString);

        void onEmailAction(String paramString);
    }

    /**
     * Looks up a message with messageManager.findMessage off the UI thread, then auto-plays it as
     * a video message on the UI thread; a null lookup result does nothing.
     */
    private class LoadMessageTask extends AsyncTask<Void, Void, ChatMessage> {

        /**
         * Snapshot list handed in at construction; the background search reads it together with
         * startIndex and count.
         */
        private CopyOnWriteArrayList<ChatMessage> messages;
        private int startIndex;
        private int count;

        private LoadMessageTask(CopyOnWriteArrayList<ChatMessage> messages, int startIndex, int count) {
            this.messages = messages;
            this.startIndex = startIndex;
            this.count = count;
        }

        @Override
        protected ChatMessage doInBackground(Void... params) {
            return loadMessageInBackground(params);
        }

        /**
         * Kept separate from doInBackground so the lookup can be overridden on its own; it simply
         * delegates to messageManager.findMessage with the stored range.
         */
        protected ChatMessage loadMessageInBackground(Void... params) {
            return messageManager.findMessage(messages, startIndex, count);
        }

        @Override
        protected void onPostExecute(ChatMessage chatMessage) {
            onMessageLoaded(chatMessage);
        }

        /**
         * Runs on the UI thread through onPostExecute; passing autoPlay true lets playVideoMessage
         * resume an already loaded video instead of only toasting.
         */
        protected void onMessageLoaded(ChatMessage chatMessage) {
            super.onPostExecute(chatMessage);
            if (chatMessage != null) {
                ThreadDetailFragment.this.playVideoMessage(chatMessage, true);
            }
        }
    }

    /**
     * gsmMode and isAppUser are written together by setGsmMode and by onPresenceChange; a presence
     * update for an app user forces gsmMode back to false.
     */
    private boolean gsmMode = false;
    private boolean isAppUser = false;
    /**
     * Set when a draft is put into messageInput, so the next text change is treated as loading
     * rather than typing and sends no typing state; the watcher clears it on that change.
     */
    private boolean draftLoaded = false;
    private boolean isLoading = false;

    /**
     * TIMEOUT_SHORT_MS is both the length and tick interval of the outgoing typing timer,
     * TIMEOUT_LONG_MS the same for the timer that redraws status, and DEFAULT_MODE the minimum
     * trimmed text length before typing is announced.
     */
    private static int TIMEOUT_SHORT_MS;
    private static int TIMEOUT_LONG_MS;
    private static int BLINK_DELAY_MS;
    private static int DEFAULT_MODE;
    public static final String TAG;
    /**
     * Chooses the action bar layout and which send paths apply; the send methods refresh it from
     * thread.getThreadType() before use.
     */
    private int threadType;

    private com.lordenix.kakoak.business.UserAccount chatManager;
    private Handler handler;
    private ImageView bgImageView;
    private ImageView emojiImageView;
    private MultiLineEdittextTag messageInput;
    private ImageButton callButton;
    private ImageButton videoCallButton;
    private KeyboardController keyboardController;


    private ApplicationController appController;
    private LinearLayout actionBarLayout;
    private ImageView imageView;
    private TextView addContactTitle;
    private ImageButton addFriendButton;
    private EllipsisTextView descText;
    private String contactNumber;
    private String myId;
    /**
     * Status line shown under the title; the text watcher compares it to the online string
     * resource to decide whether to send typing state.
     */
    private String abStatus;
    private Resources resources;


    /**
     * Non-null while a typing notification window is open; while it exists the text watcher sends
     * no further typing state.
     */
    private CountDownTimer pinTimer;


    /**
     * lastTypedText is the trimmed input at the last typing notification or when the window
     * closed, so identical text does not trigger a resend; typedText is the current trimmed input
     * for type 0 threads.
     */
    private String lastTypedText;
    private String draftMessage;
    private String typedText;


    private com.lordenix.kakoak.business.MessageManager messageManager;
    private ChatThread thread;
    /**
     * Despite its name this timer is started by startReceivingTypingTimer and only redraws the
     * status when it finishes.
     */
    private CountDownTimer draftSaveTimer;


    private View threadView;
    private Button sendButton;


    private com.lordenix.kakoak.listener.AppManager.IconClickListener contactListener;
    private ContactManager contactHelper;

    private ImageView attachImageView;
    private ImageView playIconView;
    private Room mediaItem;
    private TagSuggestionHelper tagSuggestionHelper;
    private View videoContainer;
    private VideoView videoView;
    private ImageView coverImage;
    private MusicRoomManager dialogHelper;
    private String threadKey;

    private boolean isSecretMode;
    private String operatorName;
    /**
     * Last-seen value copied from presence updates, skipped when the update carries -1.
     */
    private int lastSeenTimestamp;


    OfficerStore.FollowRoomListener followRoomListener;
    private int threadId;
    private ChatActivity chatActivity;
    private ThreadActionListener listener;

    /**
     * Chat mode stamped on outgoing text and contact-card messages after insertion; presence
     * updates overwrite it unless they carry -1.
     */
    private int sendMode;

    /**
     * hasMedia marks that the next resume must hide the cover image and seek to seekPosition;
     * playVideoMessage clears it after the first resume so later resumes start where the player
     * is.
     */
    private boolean hasMedia;
    private int seekPosition;

    private boolean firstShowFlag;


    boolean flagB;
    boolean flagC;


    private boolean isFullscreen;
    private boolean isVideoStopped;

    int pendingCount;


    /**
     * Dispatches action bar menu ids: 0 opens the settings menu, 1 only logs, 2 tells the listener
     * with a null message, null text, mode 1 and false; any other id is ignored.
     */
    public void onActionSelected(int id) {
        switch (id) {
            case 0:
                this.chatActivity.openSettingMenu();
                break;
            case 1:

                Logger.debug(TAG, "click 1");
                break;
            case 2:

                if (this.listener != null) {

                    this.listener.onThreadMessageSent(this.thread, null, null, 1, false);
                }

                break;
        }
    }

    /**
     * Forwards the message to another chat through ForwardHelper when the sticker manager reports
     * forwarding enabled; otherwise shows the unsupported-function toast.
     */
    @Override
    public void onMessageRead(ChatMessage message) {
        if (this.appController.getStickerManager().isForwardEnabled()) {
            // The time string is parsed to a long with 0L passed as the fallback value.
            long timeMillis = ClipboardHelper.parseLong(message.getTimeString(), 0L);
            ForwardHelper
                    .getInstance(this.appController)
                    .forward(this.chatActivity, this.contactNumber, resolveTitle(), timeMillis, message.getContent(), message.getMessageType());
        } else {
            chatActivity.showToastResAsync(R.string.e666_not_support_function);
        }
    }

    @Override
    public void openMessageLink(ChatMessage message, final String url) {
        ListUtils
                .openLink(this.appController, chatActivity, url);
    }

    /**
     * Gate: playback proceeds if the sticker manager enables video, or if room video is enabled
     * and this is a type 3 thread. Example: video disabled, room video enabled, threadType 1 gives
     * a toast; the same flags with threadType 3 continue to the dialog.
     */
    @Override
    public void playVideoMessage(final ChatMessage message, final boolean autoPlay) {
        if (!this.appController.getStickerManager().isVideoEnabled()
                && (!this.appController.getAccountManager().isRoomVideoEnabled() || this.threadType != 3)) {
            this.chatActivity.showToastResAsync(R.string.e666_not_support_function);
            return;
        }
        // The message's media JSON is parsed into a MediaModel; a null result shows the
        // unsupported toast instead of opening the dialog.
        MediaModel mediaModel = new Gson().fromJson(message.getMediaJson(), MediaModel.class);
        if (mediaModel == null) {
            this.chatActivity.showToastResAsync(R.string.e666_not_support_function);
            return;
        }
        this.dialogHelper.confirmWatchVideo(this.chatActivity, new DialogCallback2<Object>() {
            @Override
            public void onPositive(Object result) {
                // Background music and any playback reported by the billing manager are stopped
                // before video starts, so two sources never play at once.
                ThreadDetailFragment.this.dialogHelper.stopMusic();
                if (ThreadDetailFragment.this.appController.getBillingManager().isPlaying()) {
                    ThreadDetailFragment.this.appController.getBillingManager().stop();
                }

                MediaModel tempMedia = (MediaModel) result;
                // Visibility 0 means the video container is shown; together with a matching id
                // against the thread's watching media, this means the chosen video is already
                // loaded here.
                if (ThreadDetailFragment.this.videoContainer.getVisibility() == 0
                        && tempMedia.getId().equals(ThreadDetailFragment.this.thread.getWatchingMedia().getId())) {
                    // Resumes only for an auto-play request when playback was not explicitly
                    // stopped, a VideoView exists, flagB is set and it is not already playing; any
                    // other case with the same media just tells the user the video is already
                    // being watched.
                    if (autoPlay && !ThreadDetailFragment.this.isVideoStopped && ThreadDetailFragment.this.videoView != null
                            && ThreadDetailFragment.this.flagB && !ThreadDetailFragment.this.videoView.isPlaying()) {
                        if (ThreadDetailFragment.this.hasMedia) {
                            ThreadDetailFragment.this.coverImage.setVisibility(8);
                            ThreadDetailFragment.this.videoView.seekTo(ThreadDetailFragment.this.seekPosition);
                        }
                        ThreadDetailFragment.this.videoView.start();
                        // Cleared after the first resume so a later resume does not hide the cover
                        // or seek back to seekPosition again.
                        ThreadDetailFragment.this.hasMedia = false;
                        ThreadDetailFragment.this.setMediaPlaying(true);
                        ThreadDetailFragment.this.scheduleVideoProgress();
                        ThreadDetailFragment.this.showControlBar();
                    } else {
                        ThreadDetailFragment.this.chatActivity.showToastResAsync(R.string.text_watching_video);
                    }
                } else {
                    // A different video, or a hidden container, starts fresh playback from
                    // position 0.
                    ThreadDetailFragment.this.playMedia(tempMedia, 0);
                }
            }
        }, mediaModel);
    }

    /**
     * When the sticker manager reports options enabled, selects list position 108; otherwise shows
     * the unsupported toast.
     */
    @Override
    public void onMessageViewed(ChatMessage message) {
        if (this.appController.getStickerManager().isOptionEnabled()) {
            setSelection(108);
        } else {
            this.chatActivity.showToastResAsync(R.string.e666_not_support_function);
        }
    }

    /**
     * A contact list change can alter the title, state, menu and the names drawn in messages, so
     * all four are refreshed together on the UI thread; the null status makes setThreadTitle look
     * up the last seen value itself.
     */
    @Override
    public void onContactChange() {
        this.chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.info(ThreadDetailFragment.TAG, "----------PREFIX----------onContactChange");

                ThreadDetailFragment.this.updateThreadState();
                ThreadDetailFragment.this.setThreadTitle((String) null);
                ThreadDetailFragment.this.refreshMenu();
                ThreadDetailFragment.this.notifyMessagesChanged();
            }
        });
    }

    /**
     * Applies only updates whose jid matches this type 0 thread's contactNumber; other contacts in
     * the list are skipped, yet the message list is refreshed once after the loop even when the
     * list is empty.
     */
    @Override
    public void onPresenceChange(final ArrayList<ContactModel> contacts) {
        this.chatActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                for (ContactModel contact : contacts) {
                    if (ThreadDetailFragment.this.threadType == 0 && ThreadDetailFragment.this.contactNumber.equals(contact.getJid())) {
                        if (!TextUtils.isEmpty(contact.getOperator())) {
                            Logger.warn(ThreadDetailFragment.TAG,
                                    "old operator: " + ThreadDetailFragment.this.operatorName + " new operator: " + contact.getOperator());
                            ThreadDetailFragment.this.operatorName = contact.getOperator();
                        }
                        // -1 marks an absent chat mode or last seen time in the update, so
                        // existing values are kept.
                        if (contact.getChatMode() != -1) {
                            ThreadDetailFragment.this.sendMode = contact.getChatMode();
                        }
                        if (contact.getLastSeenTime() != -1) {
                            ThreadDetailFragment.this.lastSeenTimestamp = contact.getLastSeenTime();
                        }
                        String lastSeenMsg = ThreadDetailFragment.this.contactHelper.getLastSeen(contact);
                        // The status is replaced when the new last-seen text is non-empty, or when
                        // there is no status yet. Example: abStatus "online" and an empty new
                        // value keeps "online"; abStatus empty and an empty new value stays empty.
                        if (!TextUtils.isEmpty(lastSeenMsg) || TextUtils.isEmpty(ThreadDetailFragment.this.abStatus)) {
                            ThreadDetailFragment.this.abStatus = lastSeenMsg;
                        }
                        ThreadDetailFragment.this.appController.sendTrackingCall(
                                "onPresenceChange lastseen " + contact.getJid() + ": " + ThreadDetailFragment.this.abStatus);
                        Logger.info(ThreadDetailFragment.TAG,
                                "----------PREFIX-------------onPresenceChange: " + contact.toString());
                        ThreadDetailFragment.this.setThreadTitle(ThreadDetailFragment.this.abStatus);
                        // An app user forces gsmMode off and pushes both flags to the keyboard; a
                        // non-app user only clears isAppUser and leaves gsmMode as it was.
                        if (contact.isAppUser()) {
                            ThreadDetailFragment.this.isAppUser = true;
                            ThreadDetailFragment.this.gsmMode = false;
                            ThreadDetailFragment.this.updateButtonVisibility();
                            ThreadDetailFragment.this
                                    .setGsmMode(ThreadDetailFragment.this.gsmMode, ThreadDetailFragment.this.isAppUser);
                        } else {
                            ThreadDetailFragment.this.isAppUser = false;
                        }
                        ThreadDetailFragment.this.loadThreadInfo();
                        ThreadDetailFragment.this.keyboardController.setFirstShow(ThreadDetailFragment.this.firstShowFlag);
                        ThreadDetailFragment.this.refreshMenu();
                    }
                    if (ThreadDetailFragment.this.threadType == 1) {
                        Logger.debug(ThreadDetailFragment.TAG, "ThreadDetailAdapter on presence change");
                    }
                }
                ThreadDetailFragment.this.notifyMessagesChanged();
            }
        });
    }

    /**
     * For a type 0 thread only the title is redrawn; for every other type the message list is
     * refreshed instead.
     */
    @Override
    public void onRosterChange() {
        this.chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ThreadDetailFragment.this.threadType == 0) {
                    Logger.info(ThreadDetailFragment.TAG, "onRosterChange");
                    ThreadDetailFragment.this.setThreadTitle((String) null);
                } else {
                    Logger.debug(ThreadDetailFragment.TAG, "ThreadDetailAdapter on roster change");
                    ThreadDetailFragment.this.notifyMessagesChanged();
                }
            }
        });
    }

    /**
     * Stores both flags and forwards gsmMode with the thread type to the keyboard controller; if
     * the controller is not created yet the change is only logged and applied later from the
     * stored fields.
     */
    public void setGsmMode(boolean gsmMode, boolean isAppUser) {
        this.gsmMode = gsmMode;
        this.isAppUser = isAppUser;
        if (this.keyboardController != null) {
            this.keyboardController.updateGsmMode(this.gsmMode, this.threadType);
        } else {
            Logger.debug(TAG, "onGsmModeChangeListener mKeyboardController = null");
        }
        if (this.gsmMode) {
            Logger.info(TAG, "chua lam gi");
        }
    }

    /**
     * Lazily creates a main-looper Handler because the keyboard controller needs one, and hides
     * any open dialog or popup before layout changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.info(TAG, "onConfigurationChanged ");
        super.onConfigurationChanged(newConfig);
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        DialogHelper.getInstance().hideDialog();
        DialogHelper.getInstance().hidePopup();
        this.keyboardController.onConfigurationChanged(newConfig, this.handler);
        // Orientation 1 is portrait and 2 landscape; a visible video follows the rotation by
        // leaving fullscreen in portrait and entering it in landscape, and is left alone when
        // already in the matching state.
        if (newConfig.orientation == 1) {
            if (this.videoView != null && this.videoContainer.getVisibility() == 0 && this.isFullscreen) {
                exitFullscreen();
            }
        } else if (newConfig.orientation == 2 && this.videoView != null && this.videoContainer.getVisibility() == 0 && !this.isFullscreen) {
            enterFullscreen();
        }
    }

    /**
     * Cancels an open typing window and clears lastTypedText so the same text can trigger a typing
     * notification again; with no timer running nothing changes.
     */
    private void cancelTypingTimer() {
        if (this.pinTimer != null) {
            this.pinTimer.cancel();
            this.pinTimer = null;


            this.lastTypedText = "";
        }
    }


    /**
     * Sends a typing state to the contact number for type 0 or the thread server id for type 1;
     * other types send nothing but still start the timer.
     */
    private void startTypingTimer() {
        if (this.threadType == 0) {
            this.messageManager.sendTypingState(this.contactNumber, this.threadType);
        } else if (this.threadType == 1) {
            this.messageManager.sendTypingState(this.thread.getServerId(), this.threadType);
        }
        // On finish the window closes by nulling pinTimer and recording the current trimmed input,
        // so continuing to type the same text does not resend.
        this.pinTimer = new CountDownTimer(TIMEOUT_SHORT_MS, TIMEOUT_SHORT_MS) {
            public void onFinish() {
                try {
                    ThreadDetailFragment.this.pinTimer = null;
                    ThreadDetailFragment.this.lastTypedText = ThreadDetailFragment.this.messageInput.getText().toString().trim();
                    Logger.debug(ThreadDetailFragment.TAG, "finish typing countDownTimerTyping=null");
                } catch (Exception e) {
                    Logger.debug(ThreadDetailFragment.TAG, "Exception", e);
                }
            }

            public void onTick(long arg0) {
            }
        }.start();
    }

    /**
     * Lazily loads the thread by threadId; a missing thread shows an error toast and finishes the
     * activity.
     */
    private void setThreadTitle(String status) {
        Logger.info(TAG, "----------PREFIX----------drawActionbar: " + status);
        if (this.thread == null) {
            this.thread = this.messageManager.findThreadById(this.threadId);
        }
        if (this.thread == null) {
            this.chatActivity.showToastResAsync(R.string.e601_error_but_undefined);
            this.chatActivity.finish();
        }
        // For type 0 this ends up holding whether the contact, or the non-contact record, is an
        // app user, and it decides call and video call button visibility.
        boolean isOnline = true;
        if (this.threadType == 0) {
            this.addFriendButton.setVisibility(8);
            this.imageView.setVisibility(8);
            this.chatActivity.setSideMenusEnabled(true);
            String number = this.contactNumber;
            String threadName = resolveTitle();
            if (threadName != null) {
                this.descText.setText(threadName);
            } else {
                this.descText.setText(number);
            }
            ContactModel contact = this.contactHelper.getContact(number);
            // For a saved contact an empty status is replaced by its last-seen text; for a
            // non-contact a null status keeps the previous abStatus.
            if (contact != null) {
                if (!TextUtils.isEmpty(status)) {
                    this.abStatus = status;
                } else {
                    this.abStatus = this.contactHelper.getLastSeen(contact);
                    Logger.info(TAG, "----------PREFIX----------getLastSeenFromPhoneNumber: " + this.abStatus);
                }
                isOnline = contact.isAppUser();
            } else {
                ContactInfo contactPhone = this.contactHelper.getNonContact(number);
                if (contactPhone != null && contactPhone.isAppUser()) {
                    isOnline = true;
                } else {
                    isOnline = false;
                }
                if (status != null) {
                    this.abStatus = status;
                    Logger.info(TAG, "----------PREFIX----------status so chua luu danh ba: " + this.abStatus);
                }
            }
            // Visibility 8 hides a view and 0 shows it. Calls are hidden for a missing or blocked
            // thread; otherwise && binds before ||, so the call button shows when the contact is
            // an app user with calls enabled, or when call-out is enabled and the number is valid.
            // Example: non-app user, call-out on, valid number shows the call button but hides
            // video call.
            if (this.thread == null) {
                this.callButton.setVisibility(8);
                this.videoCallButton.setVisibility(8);
            } else if (this.thread.isBlocked()) {
                this.callButton.setVisibility(8);
                this.videoCallButton.setVisibility(8);
            } else if (isOnline && this.appController.getAccountManager().isCallEnabled()
                    || this.appController.getAccountManager().isCallOutEnabled() && PhoneNumberHelper.getInstance().isValidNumber(this.contactNumber)) {
                this.callButton.setVisibility(0);
                if (!isOnline) {
                    this.videoCallButton.setVisibility(8);
                } else {
                    this.videoCallButton.setVisibility(0);
                }
            } else {
                this.callButton.setVisibility(8);
                this.videoCallButton.setVisibility(8);
            }
        } else if (this.threadType == 1) {
            this.addFriendButton.setVisibility(0);
            this.imageView.setVisibility(8);
            this.chatActivity.setSideMenusEnabled(true);
            this.descText.setText(this.thread.getName());
            this.callButton.setVisibility(8);
            this.videoCallButton.setVisibility(8);
        } else if (this.threadType == 3) {
            this.addFriendButton.setVisibility(8);
            this.chatActivity.lockSideMenus();
            this.descText.setText(this.thread.getName());
            this.imageView.setVisibility(0);
            this.imageView.setImageResource(R.drawable.ic_room_star);
            this.callButton.setVisibility(8);
            this.videoCallButton.setVisibility(8);
        } else if (this.threadType == 2) {
            this.chatActivity.lockSideMenus();
            this.descText.setText(this.messageManager.getThreadName(this.thread));
            this.imageView.setVisibility(0);
            this.imageView.setImageResource(R.drawable.ic_ab_thread_official);
            this.callButton.setVisibility(8);
            this.videoCallButton.setVisibility(8);
        } else {// message to many
            this.addFriendButton.setVisibility(8);
            this.imageView.setVisibility(8);
            this.chatActivity.lockSideMenus();
            this.descText.setText(this.messageManager.getThreadName(this.thread));
            this.descText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ab_broadcast, 0);
            this.callButton.setVisibility(8);
            this.videoCallButton.setVisibility(8);
        }
        drawStatus();
    }

    /**
     * After a reconnect, presence is requested when messageManager asks for it, the connectivity
     * banner is hidden on the UI thread, and the thread is rejoined, with the room media and
     * follow listener only for type 3.
     */
    @Override
    public void onDataChanged() {
        if (this.messageManager.shouldRequestPresence(this.thread)) {
            this.contactHelper.requestPresence(this.contactNumber);
        }
        this.chatActivity.runOnUiThread(new Runnable() {

            public void run() {
                ThreadDetailFragment.this.hideConnectivityBanner();
            }
        });
        ConfigManager configManager = ConfigManager.getInstance(this.appController);
        if (this.threadType == 3) {
            configManager.rejoin(this.thread, this.mediaItem, this.followRoomListener);
        } else {
            configManager.rejoin(this.thread);
        }
    }

    @Override
    public void onConnecting() {
        Logger.info(TAG, "onXmppConnecting");
    }

    /**
     * Refreshes the keyboard controller and closes any open popup.
     */
    public void refreshView() {
        this.keyboardController.refresh();
        dismissPopup();
    }

    /**
     * Each call adds another watcher, so it must run once per messageInput; thread types above 3
     * get none.
     */
    private void addDraftWatcher() {
        if (this.threadType <= 3) {
            this.messageInput.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Every change goes to the tag suggestion helper first; typing state is then
                // considered only for type 0 threads.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String input = ThreadDetailFragment.this.messageInput.getText().toString();
                    if (ThreadDetailFragment.this.tagSuggestionHelper != null) {
                        ThreadDetailFragment.this.tagSuggestionHelper.onTextChanged(input);
                    }
                    if (ThreadDetailFragment.this.threadType == 0) {
                        ThreadDetailFragment.this.typedText = input.trim();
                        // The first change after a draft load is swallowed here and only clears
                        // the flag, so loading a draft never announces typing.
                        if (ThreadDetailFragment.this.draftLoaded) {
                            ThreadDetailFragment.this.draftLoaded = false;
                        } else if (ThreadDetailFragment.this.pinTimer == null
                                && ThreadDetailFragment.this.typedText.length() >= ThreadDetailFragment.DEFAULT_MODE
                                && !ThreadDetailFragment.this.typedText.equals(ThreadDetailFragment.this.lastTypedText)
                                && !TextUtils.isEmpty(ThreadDetailFragment.this.abStatus)
                                && ThreadDetailFragment.this.abStatus
                                .equals(ThreadDetailFragment.this.resources.getString(R.string.online))) {
                            // only notify typing to a contact that is online
                            ThreadDetailFragment.this.lastTypedText = ThreadDetailFragment.this.messageInput.getText().toString().trim();
                            Logger.debug(ThreadDetailFragment.TAG, "onTextChanged: " + ThreadDetailFragment.this.lastTypedText);
                            ThreadDetailFragment.this.startTypingTimer();
                        }
                    }
                }
            });
        }
    }

    /**
     * Starts a one-shot timer that redraws the status when it finishes after TIMEOUT_LONG_MS.
     */
    private void startReceivingTypingTimer() {
        Logger.debug(TAG, "startCountdownTimerReceiveTyping");
        this.draftSaveTimer = new CountDownTimer(TIMEOUT_LONG_MS, TIMEOUT_LONG_MS) {
            public void onFinish() {
                Logger.info(ThreadDetailFragment.TAG, "End Typing");
                ThreadDetailFragment.this.drawStatus();
            }

            public void onTick(long arg0) {
            }
        }.start();
    }

    /**
     * Returns silently when sending is blocked or no id can be resolved. A body consumed by
     * TextCommandHandler creates no message and only refreshes the list.
     */
    private void sendTextMessage(String body, ChatMessageAction action, ArrayList<TagLordeNix> listTag) {

        if (this.messageManager.isSendBlocked(this.chatActivity, this.thread)) {
            return;
        }
        // threadType is re-read from the thread so secret mode and insertion use its current type.
        this.threadType = this.thread.getThreadType();
        String oldOrGlobalId = this.messageManager.resolveOldOrGlobalId(this.thread, this.chatActivity);
        if (TextUtils.isEmpty(oldOrGlobalId)) {
            return;
        }
        if (!com.lordenix.kakoak.business.TextCommandHandler.getInstance(this.appController).handle(this.thread, body)) {
            TextMessage chatMessage = new TextMessage(this.thread, this.myId, oldOrGlobalId, body);
            chatMessage.setAction(action);
            if (!(listTag == null || listTag.isEmpty())) {
                String bodyTag = TagHelper.buildTagText(listTag);
                Logger.debug(TAG, "textTag: " + bodyTag);
                chatMessage.setTagContent(bodyTag);
                chatMessage.setTagList(listTag);
            }
            // Secret mode 2 is used only for a type 0 thread in secret mode; every other case uses
            // 1.
            if (this.threadType == 0 && this.isSecretMode) {
                chatMessage.setSecretMode(2);
            } else {
                chatMessage.setSecretMode(1);
            }
            // The chat mode is stamped and the list refreshed before sendMessage, so the new
            // message shows locally before network sending starts; pending media is cleared only
            // after a successful insert.
            if (this.messageManager.insertNewMessage(this.thread, this.threadType, chatMessage)) {
                chatMessage.setChatMode(this.sendMode);// chat mode value
                notifyChangeAndSetSelection();
                this.messageManager.sendMessage(chatMessage, this.thread);
                clearPendingMedia();
            }
            // Tracking runs whenever a message was built, even if insertion failed.
            ApplicationController.getInstance().trackMessage(String.valueOf(System.currentTimeMillis()), "text");
            return;
        }
        notifyChangeAndSetSelection();
    }

    /**
     * Lazily loads the thread, then lets messageManager build and send one message per image path
     * unless sending is blocked.
     */
    private void sendImages(ArrayList<String> listImage) {
        if (this.thread == null) {
            this.thread = this.messageManager.findThreadById(this.threadId);
        }
        if (!this.messageManager.isSendBlocked(this.chatActivity, this.thread)) {
            this.messageManager.sendImageMessages(this.chatActivity, this.thread, listImage, false);
            notifyChangeAndSetSelection();
            ApplicationController.getInstance().trackMessage(String.valueOf(System.currentTimeMillis()), "image");
        }
    }

    /**
     * The MIME type is derived from filePath via FileTypes before messageManager sends the file
     * message with the given type and name.
     */
    private void sendFile(String type, String fileName, String filePath) {
        if (this.thread == null) {
            this.thread = this.messageManager.findThreadById(this.threadId);
        }
        if (!this.messageManager.isSendBlocked(this.chatActivity, this.thread)) {
            String mimeType = FileTypes.FileTypeChecker.fromPath(filePath).toString();
            this.messageManager.sendFileMessage(this.chatActivity, this.thread, type, mimeType, fileName);
            notifyChangeAndSetSelection();
            ApplicationController.getInstance().trackMessage(String.valueOf(System.currentTimeMillis()), "file");
        }
    }

    /**
     * Voice messages are not sent in type 3 threads or when no id resolves; they always use secret
     * mode 1 and, after insertion, go out through the contact manager's upload instead of
     * messageManager.sendMessage.
     */
    private void sendVoiceMessage(String filePath, String mimeType, int duration) {
        if (this.thread == null) {
            this.thread = this.messageManager.findThreadById(this.threadId);
        }
        if (!this.messageManager.isSendBlocked(this.chatActivity, this.thread)) {
            this.threadType = this.thread.getThreadType();
            if (this.threadType != 3) {
                String oldOrGlobalId = this.messageManager.resolveOldOrGlobalId(this.thread, this.chatActivity);
                if (!TextUtils.isEmpty(oldOrGlobalId)) {
                    VoiceMessage voiceMessage = new VoiceMessage(this.thread, this.myId, oldOrGlobalId, filePath, duration, mimeType);
                    voiceMessage.setSecretMode(1);
                    if (this.messageManager.insertNewMessage(this.thread, this.threadType, voiceMessage)) {
                        this.appController.getContactManager().uploadVoiceMessage(voiceMessage);
                        notifyChangeAndSetSelection();
                        // Unlike text, voice is tracked only after a successful insert.
                        ApplicationController.getInstance().trackMessage(String.valueOf(System.currentTimeMillis()), "voice");
                    }
                }
            }
        }
    }

    /**
     * Sends the picked contact as a card message; it follows the voice path's checks (blocked,
     * type 3, empty id) but is sent with messageManager.sendMessage after stamping sendMode.
     */
    private void onContactPicked(String name, String phoneNumber) {
        if (this.thread == null) {
            this.thread = this.messageManager.findThreadById(this.threadId);
        }
        if (!this.messageManager.isSendBlocked(this.chatActivity, this.thread)) {
            this.threadType = this.thread.getThreadType();
            if (this.threadType != 3) {
                String oldOrGlobalId = this.messageManager.resolveOldOrGlobalId(this.thread, this.chatActivity);
                if (!TextUtils.isEmpty(oldOrGlobalId)) {
                    PostCardMessage postCardMsg = new PostCardMessage(this.thread, this.myId, oldOrGlobalId, name, phoneNumber);
                    if (this.messageManager.insertNewMessage(this.thread, this.threadType, postCardMsg)) {
                        postCardMsg.setChatMode(this.sendMode);// chat mode value
                        notifyChangeAndSetSelection();
                        this.messageManager.sendMessage(postCardMsg, this.thread);
                        ApplicationController.getInstance().trackMessage(String.valueOf(System.currentTimeMillis()), "post_card");
                    }
                }
            }
        }
    }

}
