/*
 * Drives a single chat thread screen. Chat, room and composer callbacks check that an event
 * belongs to the open thread by comparing ids, and hand view changes to handler through post.
 * Picked files, images, contacts and locations are routed into the fragment's send helpers. Shared
 * media plays in an inline VideoView and is reloaded from the room manager when playback fails.
 * The callbacks dereference fields such as handler, thread, appController, resources and the views
 * without null checks, so these must be assigned before any callback can fire.
 */
package com.lordenix.kakoak.fragment.message;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import com.bumptech.glide.Glide;
import com.lordenix.kakoak.api.AppState;
import com.lordenix.kakoak.api.ChatListeners;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.api.MusicRoomManager;
import com.lordenix.kakoak.api.OfficerStore;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.activity.PreviewImageActivity;
import com.lordenix.kakoak.adapter.MessageAdapter2;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.view.floatingview.MusicFloatingView;
import com.lordenix.kakoak.callback.ActivityCallbackRegistry;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.DocumentData;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.extra.ChatMessageAction;
import com.lordenix.kakoak.database.model.extra.PinMessage;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.listener.AppManager;
import com.lordenix.kakoak.listener.ChatActionListener;
import com.lordenix.kakoak.listener.ChatActionListener2;
import com.lordenix.kakoak.listener.ChannelEventListener;
import com.lordenix.kakoak.listener.ContactsLoadListener;
import com.lordenix.kakoak.listener.ChatEventListener;
import com.lordenix.kakoak.listener.FilePickerListener;
import com.lordenix.kakoak.listener.ComposerEvents;
import com.lordenix.kakoak.listener.KeyguardListener;
import com.lordenix.kakoak.listener.ChatManager;
import com.lordenix.kakoak.listener.ThreadScrollListener;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.message.MessageDao;
import com.lordenix.kakoak.helper.message.PermissionListener;
import com.lordenix.kakoak.helper.AvatarUpdater;
import com.lordenix.kakoak.helper.text.EmoticonHelper;
import com.lordenix.kakoak.helper.video.VideoUploadParams;
import com.lordenix.kakoak.network.api.ApiResponse;
import com.lordenix.kakoak.notification.NotificationHelper2;
import com.lordenix.kakoak.ui.ChatInputController;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.ReactionListBottomDialog;
import com.lordenix.kakoak.ui.ReactionPopup;
import com.lordenix.kakoak.ui.ReactionPopupHelper;
import com.lordenix.kakoak.ui.chatviews.MultiLineEdittextTag;
import com.lordenix.kakoak.ui.tabvideo.service.VideoService;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.MediaPlayerController;
import com.tallaren.superapp.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThreadDetailFragment extends Fragment implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        View.OnClickListener,
        ChatListeners.ChatEventListener,
        MusicRoomManager.ChatRoomListener,
        OfficerStore.ActionCallback,
        MessageAdapter2.MessageAdapterListener,
        ActivityCallbackRegistry.ActivityCallbackListener,
        TagLordeNix.OnClickTag,
        ChatActionListener,
        ThreadScrollListener,
        ChannelEventListener,
        AppManager.IconClickListener,
        ContactsLoadListener,
        ChatEventListener,
        FilePickerListener,
        ComposerEvents.ComposerTextListener,
        ComposerEvents.ComposerStickerListener,
        ComposerEvents.ComposerMediaListener,
        ComposerEvents.ComposerLocationListener,
        ChatActionListener2,
        KeyguardListener,
        ChatManager,
        NetworkUtils.NetworkListener,
        ActionBus.ThreadStateListener,
        ActionBus.ThreadEventObserver,
        PermissionListener.ResultCallback,
        ReactionPopupHelper.DialogListener, MediaPlayerController.PlayerEventListener {

    private String threadTitle;
    private String contactNumber;

    /**
     * Tag passed to every Logger call in this class.
     */
    public static final String TAG;
    private static int sharedCounter;

    /**
     * Thread on display. It receives the current media and position from playMedia, and its poll
     * count map and unread count are updated directly by incoming messages.
     */
    private ChatThread thread;

    private ThreadActionListener listener;

    private boolean isLoading = false;

    /**
     * Callbacks use post on this handler to run their view updates, instead of changing views
     * inside the callback itself.
     */
    private Handler handler;
    /**
     * Only when this is true does an incoming voice sticker open its preview.
     */
    private boolean isRoomOpen = false;
    boolean flagB;

    private NotificationHelper2 notificationHelper;
    private ChatInputController connectivityController;
    private CopyOnWriteArrayList<ChatMessage> messages;
    private ChatActivity chatActivity;
    /**
     * Id of the open thread. Callbacks carrying a different thread id return early or only log.
     */
    private int threadId;
    /**
     * Selects the person or group branch in acceptMusicInvite, onClickTag and onUpdateStateTyping.
     */
    private int threadType; // 0:person 1:group
    private ImageView emojiImageView;
    private MessageManager messageManager;
    private UserAccount chatManager;
    private ContactManager contactHelper;
    /**
     * Zero means no first click is pending. onSmartTextClick alternates it between a timestamp and
     * zero to drop quick second clicks.
     */
    private long lastClickTime;
    private SharedPreferences preferences;
    private int chatScreenCategory;
    private ReactionPopup emojiPanel;
    private LinearLayout actionBarLayout;

    private TextView statusText, addContactTitle;
    private EllipsisTextView descText;

    /**
     * Timer that is cancelled and cleared before startReceivingTypingTimer runs again, so a new
     * typing event never leaves the old timer running.
     */
    private CountDownTimer draftSaveTimer;
    private String lastTypedText;

    private View overlayView;
    private VideoView videoView;
    private ImageView coverImage;
    private TextView currentTimeText, duration_text;
    private ImageView playButton;
    private ProgressBar progressBar;
    private Button sendButton, rightButton;
    /**
     * Room manager for shared music. acceptMusicInvite replaces it with
     * appController.getCallLogManager() before using it.
     */
    private MusicRoomManager dialogHelper;
    private Resources resources;
    private ProgressLoading loadingView2;
    private AppManager.IconClickListener contactListener;

    private View videoContainer;
    private TextView musicTitleText;
    /**
     * Playback errors counted for the current media. It is reset when playback is set up, and the
     * third error shows the error message instead of retrying.
     */
    private int errorRetryCount;
    /**
     * Set to true when playMedia skips loading because listening together is active, and set to
     * false when it loads the media.
     */
    private boolean isVideoStopped;
    /**
     * Answer index taken from the newest rating message that offers a location answer. It is
     * submitted by onShareLocation, and if no answer matches, the previous value is submitted
     * again.
     */
    private int selectedOption;
    private String ratingComment;
    private boolean hasMedia;
    boolean flagC;
    private AppState networkState;
    private ApplicationController appController;
    /**
     * Playback offset given to playMedia. It is used to seek on the first load and again after a
     * reloaded URI.
     */
    private int seekPosition;
    private MultiLineEdittextTag messageInput;
    int currentIndex;

    /**
     * Sets up inline playback of shared media at the given position. Background video and floating
     * music services are stopped first, and the UI is reset to placeholders. The media and
     * position are recorded on the thread. Loading happens only when listening together is not
     * active.
     */
    private void playMedia(final MediaModel media, int position) {
        if (appController != null) {
            VideoService.stopVideoService(appController);
            MusicFloatingView.stopFloatingService(appController);
        }
        hasMedia = false;
        String titleText;
        // The title is the name alone when the singer is empty. For example, name "Song" with
        // singer "Band" gives "Song - Band", and an empty singer gives "Song".
        if (TextUtils.isEmpty(media.getSinger())) {
            titleText = media.getName();
        } else {
            titleText = media.getName() + " - " + media.getSinger();
        }
        musicTitleText.setText(titleText);

        videoContainer.setVisibility(View.VISIBLE);
        overlayView.setVisibility(View.GONE);
        duration_text.setText("--:--");
        currentTimeText.setText("--:--");
        progressBar.setProgress(0);
        videoView.requestFocus();
        thread.setCurrentMedia(media);
        thread.setMediaPosition(position);
        seekPosition = position;
        coverImage.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        loadingView2.setVisibility(View.VISIBLE);

        Glide.with(appController).load(media.getImage()).into(coverImage);

        connectivityController.collapse();
        // While listening together, nothing is loaded. The loading spinner is swapped for the play
        // button and the video is marked stopped.
        if (dialogHelper.isListeningTogether()) {
            Logger.debug(TAG, "chua thoat cung nghe 1-1");
            loadingView2.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            isVideoStopped = true;
        } else {
            isVideoStopped = false;
            errorRetryCount = 0;

            Uri uri = ServerConfig.getInstance(appController).getMediaUri(appController, media.getMedia_url());
            // A null URI ends setup here, which leaves the loading view visible and no listeners
            // attached.
            if (uri == null) {
                return;
            }
            videoView.setVideoURI(uri);
            videoView.setOnPreparedListener(this);
            videoView.setOnCompletionListener(this);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener. Errors one and two ask the room manager for a fresh URL and
            // seek back to seekPosition. Error three shows the error and stops.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    errorRetryCount++;
                    if (errorRetryCount == 3) {
                        Logger.debug(TAG, "retry 3");
                        showErrorWithoutFinish();
                        return true;
                    }
                    Logger.debug(TAG, "error --- what: " + what + " extra: " + extra);
                    dialogHelper.requestMediaUrl(new MusicRoomManager.RoomCallback() {
                        @Override
                        public void onMediaReady(MediaModel media) {
                            Uri uri = ServerConfig.getInstance(appController).getMediaUri(appController, media.getMedia_url());
                            if (uri == null) {
                                return;
                            }
                            videoView.setVideoURI(uri);
                            videoView.seekTo(seekPosition);
                        }

                        @Override
                        public void onMediaFailed(int errorCode, String message) {
                            showErrorWithoutFinish();
                        }
                    }, media);
                    return true;
                }
            });

            playButton.setVisibility(View.GONE);
            loadingView2.setVisibility(View.VISIBLE);
            // If the player exposed by getBillingManager reports that it is playing, it is paused
            // before this view loads.
            if (appController.getBillingManager().isPlaying()) {
                appController.getBillingManager().pause();
            }
            // Only the URI, the listeners and the start offset are set here. Nothing in this
            // method calls start on the VideoView.
            videoView.seekTo(seekPosition);
        }
    }

    /**
     * Accepts a music sharing invite. The message is marked with status 1, and its preview and
     * content are rewritten with the accepted text, using the escaped title for the preview and
     * the raw title for the content. In a person thread the room manager is bound to this thread,
     * the message is saved through MessageDao, and an accept is sent to the sender. In a group the
     * accept goes through the thread's server id. The view is then refreshed and the message saved
     * again through messageManager.
     */
    private void acceptMusicInvite(ChatMessage message) {

        dialogHelper = appController.getCallLogManager();
        message.setStatus(1);
        message.setPreviewContent(String.format(resources.getString(R.string.invite_share_music_accepted), ClipboardHelper.escapeText(resolveTitle())));
        message.setContent(String.format(resources.getString(R.string.invite_share_music_accepted), resolveTitle()));
        if (threadType == 0) {
            dialogHelper.setCurrentThread(thread);
            MessageDao.getInstance(appController).updateMessage(message);
            String msg = message.getInviteContent(dialogHelper);
            dialogHelper.sendAcceptInvite(message.getSender(), contactNumber, msg);
        } else {
            dialogHelper.acceptGroupInvite(thread.getServerId(), message);
        }
        refreshThreadView();
        //update database
        messageManager.updateAllFieldsOfMessage(message);


    }

    /**
     * The first click records its time and goes through. The next click resets the time to zero
     * and is dropped if it came less than 200 ms later, so a third click counts as a new first
     * click. For example, clicks at 1000 and 1150 ms drop the second one. Type 4 goes to deep link
     * routing, type 3 opens a web page, and every other type shows the smart text menu.
     */
    @Override
    public void onSmartTextClick(String linkUrl, int linkType) {
        // a second click within 200 ms of the first is ignored
        if (lastClickTime == 0) {
            lastClickTime = System.currentTimeMillis();
        } else {
            final long l = System.currentTimeMillis() - lastClickTime;
            lastClickTime = 0;
            if (l < 200) {
                return;
            }
        }
        if (linkType == 4) {
            Logger.debug(TAG, "smarttext mocha: " + linkUrl);
            DeepLinkRouter.getInstance().handleDeepLink(chatActivity, linkUrl);
        } else if (linkType == 3) {
            //smarttext web link
            if (!linkUrl.startsWith("http")) {
                linkUrl = "http://" + linkUrl;
            }
            ListUtils.openUrl(appController, chatActivity, linkUrl);
        } else {
            FragmentManager ft = getFragmentManager();
            DialogHelper.getInstance().showSmartTextMenu(chatActivity, ft, linkUrl, linkUrl, linkType, contactListener);
        }
    }

    /**
     * Opens the tagged image preview. The display name is chosen in this order: the user's own
     * name, then the saved contact name, then the friend name in a person thread or the member
     * nickname in a group, and finally the raw phone number.
     */
    @Override
    public void onClickTag(ChatMessageAction action) {
        //click tag
        Intent intent = new Intent(appController, PreviewImageActivity.class);
        // The activity is started from the application context rather than an Activity, so Android
        // requires the new task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("thread_message_id", -2);
        String tagName;
        String myNumber = appController.getAccountManager().getMyNumber();
        if (action.getPhoneNumber().equals(myNumber)) {
            tagName = appController.getAccountManager().getMyName();

        } else {

            ContactModel contact = appController.getChatManager().getContact(action.getPhoneNumber());
            if (contact != null) {
                tagName = contact.getName();
            } else {
                if (threadType == 0) {
                    tagName = appController.getMessageManager().getFriendName(action.getPhoneNumber());
                } else {
                    ContactInfo info = appController.getChatManager().getContactInfo(action.getPhoneNumber());
                    if (info != null && !TextUtils.isEmpty(info.getNickName())) {
                        tagName = info.getNickName();
                    } else tagName = action.getPhoneNumber();
                }
            }
        }
        intent.putExtra("title", tagName);
        intent.putExtra("current_image", action.getBigImage());
        intent.putExtra("link_image", action.getSmallImage());
        intent.putExtra("private", thread.isPrivate());

        appController.startActivity(intent);
    }

    @Override
    public void onReactionClick(View view, ChatMessage message) {
        if (view != null) {
            // The returned popup is kept in emojiPanel, and this fragment receives the popup's
            // dialog events.
            emojiPanel = ReactionPopupHelper.show(chatActivity, view, message, this);
        }
    }

    @Override
    public void onReactionCountClick(ChatMessage message, View view) {
        // The list dialog opens only when the message has at least one reaction. It is attached to
        // the child fragment manager, so its lifetime follows this fragment.
        if (message != null && message.getReactions() != null && !message.getReactions().isEmpty()) {
            ReactionListBottomDialog reactionListBottomDialog = ReactionListBottomDialog.newInstance(message);
            reactionListBottomDialog.setListener(this);
            reactionListBottomDialog.show(getChildFragmentManager(), ReactionListBottomDialog.TAG);
        }
    }

    @Override
    public void onDoubleTapLove(ChatMessage message, View view) {
        int loveDrawableRes;
        loveDrawableRes = R.drawable.ic_reaction_love;
        // The love animation plays on the tapped view first, and then a LOVE reaction is sent for
        // this message in this thread.
        AvatarUpdater.playAnimation(chatActivity, view, loveDrawableRes);
        messageManager.sendReaction(chatActivity, message, MessageConstants.Kind.LOVE, thread);
    }

    @Override
    public void onMessageAction(ChatMessage message, MessageConstants.ActionType type) {
        // Action types other than saveContact and syncChat fall through and do nothing.
        switch (type) {
            case saveContact:
                forwardMessage(message);
                break;
            case syncChat:
                handleSyncChat(message);
                break;
        }
    }

    /**
     * Builds a one-entry map from the sender's name to the sender's number. It passes this to
     * onSenderNamesLoaded with true and no third argument, as if a name lookup had just finished.
     */
    private void handleSyncChat(ChatMessage message) {
        chatActivity.showDebugMessage("handleSyncChat nothing");
        HashMap<String, String> senderNames = new HashMap<>();
        senderNames.put(message.getSenderName(), message.getSender());
        onSenderNamesLoaded(true, senderNames, null);
    }

    /**
     * Opens the add contact screen for the message sender with an empty extra value.
     */
    private void forwardMessage(ChatMessage message) {
        appController.getChatManager().openAddContact(chatActivity, message.getSender(), "");
    }

    @Override
    public void onEmojiSelected(String packageImage, String emosJson, int pack) {
        // The emoji JSON becomes spans sized to the input's text size. They are appended at the
        // end of the text rather than at the cursor, after which the popup is closed and the input
        // controls are refreshed.
        Spanned spa = EmoticonHelper.toSpanned(
                chatActivity.getApplicationContext(), emosJson, messageInput.getTextSize());
        messageInput.getText().append(spa);
        dismissPopup();
        connectivityController.refreshInputState();
    }

    @Override
    public void transferPickedFile(String filePath, String fileUrl, String fileType) {
        Logger.debug(TAG, "transferPickedFile: " + filePath + " -- " + fileType);
        sendFile(filePath, fileUrl, fileType);
    }

    @Override
    public void onImagesPicked(ArrayList<String> filePaths) {
        sendImages(filePaths);
    }

    @Override
    public void onImagePicked(String imagePath) {
        // A single image is wrapped in a list so that single and multiple picks both go through
        // sendImages.
        ArrayList<String> listFile = new ArrayList<>();
        listFile.add(imagePath);
        sendImages(listFile);
    }

    @Override
    public void transferPickedContact(String name, String number) {
        onContactPicked(name, number);
    }

    @Override
    public void onLocationPicked(DocumentData lordenixLocation) {
        // A missing location or empty content shows an error toast. Otherwise the content is sent
        // as a plain text message with no action and no extra list.
        if (lordenixLocation == null || TextUtils.isEmpty(lordenixLocation.getContent())) {
            chatActivity.showToast(R.string.e601_error_but_undefined);
        } else {
            sendTextMessage(lordenixLocation.getContent(), (ChatMessageAction) null, (ArrayList) null);
        }
    }

    @Override
    public void transferPickedVideo(String filePath, String fileName, int width, int height, VideoUploadParams params) {
        sendVideo(filePath, fileName, width, height, params);
    }

    /**
     * When the "location" preference is "1" and the stored "thread_id" matches this thread, the
     * shared location answers a pending rating before the location itself is sent. onFileAttached
     * runs in every case.
     */
    @Override
    public void onShareLocation(String address, String lat, String lng) {
        Logger.info(TAG, preferences.getString("location", "0") + "-----");
        if (preferences.getString("location", "0").equals("1") && preferences.getInt("thread_id", -1) == threadId) {
            // Coordinates are joined with a dash. For example, lat "10.5" and lng "106.7" give
            // "10.5-106.7".
            ratingComment = lat + "-" + lng;
            CopyOnWriteArrayList<ChatMessage> listMessage = messageManager.getMessagesOfThread(threadId);
            // Messages are scanned from the end of the list toward the start, and every rating
            // message is parsed. The break only leaves the inner answer loop, so the match found
            // last in the scan, the one closest to the start of the list, decides selectedOption.
            for (int i = listMessage.size() - 1; i >= 0; i--) {
                if (listMessage.get(i).getMessageType().equals(MessageConstants.MessageType.rating)) {
                    // Text after "AnswerList" is split on "@@" into answers, and each answer is
                    // split on "::" into an index and a kind. For example,
                    // "AnswerList1::text@@2::location" gives the answers "1::text" and
                    // "2::location", so selectedOption becomes 2.
                    String[] answers = listMessage.get(i).getContent().split("AnswerList")[1]
                            .split("@@");
                    if (answers.length > 0) {
                        for (String answer : answers) {
                            String[] t = answer.split("::");
                            if (t.length > 1) {
                                if (t[1].equals("location")) {
                                    selectedOption = Integer.parseInt(t[0]);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            submitRating(selectedOption);
        }
        onFileAttached(address, lat, lng);
    }

    @Override
    public void onSendMessageSuccess(final int threadIdUnused) {
        // Only a success for the open thread refreshes the list and triggers the sent
        // notification, both on the handler.
        if (threadId == threadIdUnused) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.debug(TAG, "ThreadDetailAdapter notify message sent successfully");
                    notifyMessagesChanged();
                    notificationHelper.notifyMessageSent(chatActivity.getApplicationContext(), threadId);
                }
            });
        }
    }

    @Override
    public void onUpdateStateTyping(final String from, final ChatThread severalId) {
        Logger.debug(TAG, "onUpdateStateTyping chat person");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (threadType == 0 && contactNumber.equals(from) && severalId == null) {
                    statusText.setText(resources.getString(R.string.is_typing));
                } else if (threadType == 1
                        && severalId != null) {
                    // The friend name, the word for "is" and the lowercased typing text are joined
                    // with spaces. The result is trimmed, so an empty friend name leaves no
                    // leading space.
                    String s = messageManager.getFriendName(from) + " "
                            + resources.getString(R.string.is) + " "
                            + resources.getString(R.string.is_typing).toLowerCase();
                    s = s.trim();
                    statusText.setText(s);
                } else {
                    return;
                }
                if (draftSaveTimer != null) {
                    draftSaveTimer.cancel();
                    draftSaveTimer = null;
                }
                startReceivingTypingTimer();
            }
        });
    }

    @Override
    public void onStrangerStateChanged(String myNumber) {
        // If handler is null, the footer update is skipped rather than run directly.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateStrangerFooter();
                }
            });
        }
    }

    @Override
    public void notifyNewIncomingMessage(final ChatMessage message, ChatThread severalId) {
        // The tracking call reads the name and id of severalId before the thread check, so it runs
        // for messages to any thread.
        appController.sendTrackingCall("notifyNewIncomingMessage: " + message.getPacketId() + " | threadName: " + severalId.getThreadName() + " | threadID: " + severalId.getId() + " current thread: " + threadId);
        if (threadId == message.getThreadId()) {
            // When networkState reports that the app is not in the foreground, an unread message
            // arriving in the open thread has its read state changed from 0 to 1.
            if (!networkState.isForeground() && message.getReadState() == 0) {
                message.setReadState(1);
            }
            if (severalId.isStranger()) {
                message.setStranger(true);
            }
            // reset the unread count of this thread
            thread.setUnreadCount(0);


            // Poll counts are merged before the view refresh is posted, so the refreshed view
            // already sees the highest count.
            updatePollCount(message);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    refreshView(true);
                    appController.sendTrackingCall("insert to memory & notify adapter");
                    Logger.trace(TAG, "insert to memory & notify adapter");
                    notificationHelper.notifyNewMessage(chatActivity.getApplicationContext(), threadId);
                    // Each message type triggers its own extra action once the view is refreshed.
                    // A voice sticker opens its preview only while the room is open, and a shared
                    // video plays only when it is playable. An unpin hides the overlay, and any
                    // other pin action selects the message. Enabling end-to-end encryption, or a
                    // text carrying encryption data, calls onDestroyView2.
                    if (message.getMessageType() == MessageConstants.MessageType.voiceSticker) {
                        int collection = Integer.valueOf(message.getStickerCollectionId());
                        int element = (int) message.getStickerItemId();
                        if (isRoomOpen) {
                            showStickerPreview(collection, element);
                        }
                    } else if (message.getMessageType() == MessageConstants.MessageType.watch_video) {
                        if (messageManager.isVideoPlayable(message)) {
                            playVideoMessage(message, false);
                        }
                    } else if (message.getMessageType() == MessageConstants.MessageType.pin_message) {
                        if (message.getPinAction() == PinMessage.PinActionType.ACTION_UNPIN.VALUE) {
                            overlayView.setVisibility(View.GONE);
                        } else
                            setMessageSelected(message, false);
                    } else if (message.getMessageType() == MessageConstants.MessageType.enable_e2e) {
                        onDestroyView2();
                    } else if (message.getMessageType() == MessageConstants.MessageType.text) {
                        if (!TextUtils.isEmpty(message.getEncryptionData()))
                            onDestroyView2();
                    }
                }
            });
            // These database writes run right away on the calling thread. They are not ordered
            // after the view work posted above.
            messageManager.updateThreadMessage(thread);
            messageManager.updateAllFieldsOfMessage(message);
            appController.sendTrackingCall("database updateThreadMessage updateAllFieldsOfMessage");
            Logger.trace(TAG, "database updateThreadMessage updateAllFieldsOfMessage");

        } else {
            appController.sendTrackingCall("# thread, insert to memory");
            Logger.trace(TAG, "# thread, insert to memory");
        }
    }

    /**
     * Keeps the highest count seen for each poll id in the thread's map, and ignores messages that
     * are not poll messages. For example, with a stored count of 3, an incoming count of 2 changes
     * nothing and an incoming count of 5 stores 5. An id not yet in the map is inserted as is.
     */
    private void updatePollCount(final ChatMessage message) {

        if (message.getMessageType() == MessageConstants.MessageType.poll_create || message.getMessageType() == MessageConstants.MessageType.poll_action) {
            HashMap<String, Integer> pollCount = thread.getPollCounts();
            if (pollCount.containsKey(message.getPollId())) {
                int old = pollCount.get(message.getPollId());
                if (old < message.getPollCount()) {
                    pollCount.put(message.getPollId(), message.getPollCount());
                }
            } else {
                pollCount.put(message.getPollId(), message.getPollCount());
            }
        }
    }

    @Override
    public void onRefreshMessage(final int threadIdUnused) {
        // Refresh requests for other threads are ignored.
        if (threadId == threadIdUnused) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.debug(TAG, "ThreadDetailAdapter on refresh message");
                    notifyMessagesChanged();
                }
            });
        }
    }

    @Override
    public void onMessageResponse(final ChatMessage message, final ApiResponse response) {
        // The alert shows the server response's message on the handler, whatever message it
        // belongs to.
        handler.post(new Runnable() {
            @Override
            public void run() {
                chatActivity.showAlert(response.getMessage(), null);
            }
        });
    }

    @Override
    public void onNonContactResponse(final int thread, final ChatMessage message, final boolean iscontact, final String response) {
        // The int parameter thread hides the field of the same name inside this method, so the
        // comparison uses the passed id.
        if (threadId != thread) {
            return;
        }
        // With a non-empty response, contacts get an alert and non-contacts get a toast, both on
        // the handler, followed by a list refresh. An empty response shows the not-supported alert
        // directly, without the handler and without a refresh.
        if (!TextUtils.isEmpty(response)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (iscontact) {
                        chatActivity.showAlert(response, null);
                    } else {
                        chatActivity.showToast(response, 1);
                    }
                    Logger.debug(TAG, "ThreadDetailAdapter non contact response");
                    notifyMessagesChanged();
                }
            });
        } else {
            chatActivity.showAlert(resources.getString(R.string.e666_not_support_function),
                    resources.getString(R.string.message));
        }
    }

    @Override
    public void onUpdateStateRoom() {
        Logger.info(TAG, "onUpdateStateRoom");
    }

    @Override
    public void onBannerDeepLinkUpdate(ChatMessage bannerMessage, ChatThread threadMessage) {
        Logger.debug(TAG, "onBannerDeepLinkUPdate");
        setMessageSelected(bannerMessage, false);
    }

    @Override
    public void onUpdateThreadInfo(ChatThread t, final int medthodCall) {
        // Only the id of the passed thread is used. The posted code reads the name and members
        // from the fragment's own thread field.
        if (t.getId() != thread.getId()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Code 200 updates only the title. Code 201 also shows the member names in the
                // status line and updates the group intro. Code 202 updates only the intro. Any
                // other code does nothing.
                if (medthodCall == 200) {
                    descText.setText(thread.getThreadName());
                } else if (medthodCall == 201) {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(contactHelper.getMemberNames(thread.getMembers()));
                    updateGroupIntro(thread);
                    descText.setText(thread.getThreadName());
                } else if (medthodCall == 202) {
                    updateGroupIntro(thread);
                }
            }
        });
    }

    @Override
    public void onConfigRoomChange(String roomId, boolean action) {
        // Room events are ignored when no thread is open, when the room id is empty, or when it
        // does not match this thread's server id.
        if (thread == null || TextUtils.isEmpty(roomId) || !roomId.equals(thread.getServerId())) {
            return;
        }
        // A true action shows a toast and leaves the screen. A false action redraws the status
        // line and reloads the thread background.
        if (action) {
            //kick works
            chatActivity.showToast(R.string.e415_not_allow_leave_room);
            chatActivity.goBack();
        } else {
            drawStatus();
            Logger.info(TAG, "displayBackgroundOfThreadDetail: onConfigRoomChange");
            loadAvatar(thread.getBackgroundSetting());
        }
    }

    /**
     * Contract for the object held in the listener field, covering profile, message, hashtag,
     * image, contact, sticker and send events on a thread.
     */
    public interface ThreadActionListener {
        void onProfileClick(String url);

        void onMessageClick(String thumbnailUrl);

        void onEmailAction(String contactNumber);

        void onHashtagClicked(String hashTag);

        void onMessageSelected(ChatMessage message);

        void onImagesSelected(ArrayList<String> arrayList, ChatThread threadMessage);

        void onContactSelected(AvatarInfo contact, String number, String avatarUri);

        void onStickerSelected(int categoryId, int stickerIndex, String label);

        void onThreadMessageSent(ChatThread threadMessage, ChatMessage message, String filePath, int mediaType, boolean sendToFriend);

        void onThreadOpened(ChatThread threadMessage);

        void addContact(String s, String p);
    }

    /**
     * Looks for a message to play on a background thread and then plays it on the main thread.
     * AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread.
     */
    private class LoadMessageTask extends AsyncTask<Void, Void, ChatMessage> {

        /**
         * The list handed in at construction is searched, not the fragment's messages field.
         */
        private CopyOnWriteArrayList<ChatMessage> messages;
        private int count, startIndex;

        private LoadMessageTask(CopyOnWriteArrayList<ChatMessage> messages, int startIndex, int count) {
            this.messages = messages;
            this.startIndex = startIndex;
            this.count = count;
        }

        @Override
        protected ChatMessage doInBackground(Void... params) {
            return loadMessageInBackground(params);
        }

        @Override
        protected void onPostExecute(ChatMessage result) {
            onMessageLoaded(result);
        }

        protected ChatMessage loadMessageInBackground(Void... params) {
            // The search covers count messages starting at startIndex, and a null result means
            // nothing is found to play.
            return messageManager.findMessageToPlay(messages, startIndex, count);
        }

        protected void onMessageLoaded(ChatMessage message) {
            // Calls the base onPostExecute before playing. Playback is skipped when no message is
            // found, and the true flag passed to playVideoMessage is what separates this path from
            // the incoming message path, which passes false.
            super.onPostExecute(message);
            if (message != null) {
                playVideoMessage(message, true);
            }
        }
    }

}
