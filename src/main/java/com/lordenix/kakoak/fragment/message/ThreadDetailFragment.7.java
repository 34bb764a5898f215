/*
 * Shows one chat thread and acts on it. It loads the thread by id, binds the thread's messages to
 * the list adapter, shows or hides the music bar and the input and bottom bars, and turns actions
 * on single messages into manager calls. Data arrives through onDataReady, which registers
 * listeners, queues a redraw and then forwards any single message or batch handed in for
 * forwarding. The forwarding helpers rebuild image, voicemail or video messages, address them to
 * the group server id or the contact number, and send them through MessageManager.
 * onIconClickListener sends numbered actions from message views to clipboard, navigation,
 * deletion, pinning, sharing, reporting and resend code.
 */
package com.lordenix.kakoak.fragment.message;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.adapter.ContactSuggestAdapter;
import com.lordenix.kakoak.adapter.ThreadDetailAdapter;
import com.lordenix.kakoak.api.AvatarLoader;
import com.lordenix.kakoak.api.BlockListManager;
import com.lordenix.kakoak.api.ChatEngine;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.api.MusicRoomManager;
import com.lordenix.kakoak.api.OfficerStore;
import com.lordenix.kakoak.api.SettingsManager;
import com.lordenix.kakoak.api.ThreadStatusManager;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.ActivityCallback;
import com.lordenix.kakoak.database.constants.MessageConstants;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.MessageList;
import com.lordenix.kakoak.database.model.Room;
import com.lordenix.kakoak.database.model.message.ImageMessage;
import com.lordenix.kakoak.database.model.message.PinMessage;
import com.lordenix.kakoak.database.model.message.VideoMessage;
import com.lordenix.kakoak.database.model.message.VoicemailMessage;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.AlbumNavigator;
import com.lordenix.kakoak.helper.ChangeNotifier;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.FileProviderHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.NoteRepository;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.TagHelper;
import com.lordenix.kakoak.helper.audio.VoicemailPlayer;
import com.lordenix.kakoak.helper.music.MessageDao;
import com.lordenix.kakoak.helper.music.MusicController;
import com.lordenix.kakoak.helper.DeepLinkHandler;
import com.lordenix.kakoak.helper.GroupRoomHelper;
import com.lordenix.kakoak.listener.ChannelEventListener;
import com.lordenix.kakoak.listener.ChatActionCallback;
import com.lordenix.kakoak.listener.ChatActionListener;
import com.lordenix.kakoak.listener.ChatEventListener;
import com.lordenix.kakoak.listener.ChatManager;
import com.lordenix.kakoak.listener.ClickListeners;
import com.lordenix.kakoak.listener.ComposerListeners;
import com.lordenix.kakoak.listener.ContactsLoadListener;
import com.lordenix.kakoak.listener.FilePickerListener;
import com.lordenix.kakoak.listener.KeyguardListener;
import com.lordenix.kakoak.listener.ThreadScrollListener;
import com.lordenix.kakoak.module.share.ShareHelper;
import com.lordenix.kakoak.notification.NotificationHelper;
import com.lordenix.kakoak.ui.ChatPopupMenu;
import com.lordenix.kakoak.ui.CusRelativeLayout;
import com.lordenix.kakoak.ui.chatviews.MultiLineEdittextTag;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.PositiveListener;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.MediaPlayerController;
import com.tallaren.superapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements many listener interfaces so that one object receives media player, chat engine, music
 * room, composer, network and action bus callbacks. Most shared state, such as the thread, its
 * message list, the thread type and the send mode, lives in the fields below and is read by
 * several of those callbacks.
 */
public class ThreadDetailFragment extends Fragment implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener, ChatEngine.ChatCallback,
        MusicRoomManager.RoomListener, OfficerStore.ActionCallback, ContactSuggestAdapter.ContactClickListener,
        ActivityCallback.Listener, TagLordeNix.OnClickTag, ChatActionListener, ThreadScrollListener, ChannelEventListener,
        ClickListeners.IconClickListener, ContactsLoadListener, ChatEventListener, FilePickerListener,
        ComposerListeners.TextListener, ComposerListeners.StickerListener, ComposerListeners.MediaListener,
        ComposerListeners.LocationListener, ChatActionCallback, KeyguardListener, ChatManager,
        NetworkUtils.NetworkListener, ActionBus.ThreadStateListener, ActionBus.ThreadEventObserver,
        MusicController.Listener, ChatPopupMenu.DialogListener, MediaPlayerController.PlayerEventListener {
    public static final String TAG;
    private static int BLINK_DELAY_MS;
    /**
     * Account object kept under the name chatManager; none of the code shown here reads it.
     */
    private UserAccount chatManager;
    private OfficerStore officerStore;
    private ChatActivity chatActivity;
    private Resources resources;
    /**
     * Message list of the current thread, shared with the adapter. refreshView replaces it with
     * the thread's list, delete removes from it, and LoadMessageTask searches it. Iterators of a
     * CopyOnWriteArrayList work on a snapshot, so a removal while the adapter iterates does not
     * throw.
     */
    private CopyOnWriteArrayList<ChatMessage> messages;
    private MultiLineEdittextTag messageInput;
    private CusRelativeLayout rootLayout;
    private ImageButton emojiButton;
    private Handler handler;
    /**
     * Sender id placed on every forwarded message.
     */
    private String myId;
    /**
     * Recipient for forwarded messages when the thread type is not 1. refreshView fills it from
     * the thread's solo number for type 0 before startPlayback reads it.
     */
    private String contactNumber;
    private String draftText;
    /**
     * Id used by refreshView and onDataReady to look the thread up again in MessageManager. It is
     * also passed to the listener when a sticker is selected.
     */
    private int threadId;
    /**
     * Selects the recipient (server id for 1, contact number otherwise), the music-room check in
     * startPlayback and the branch in updateButtonVisibility. The code shown handles the values 0,
     * 1 and 3.
     */
    private int threadType;
    private int selectedPosition;
    private NotificationHelper mediaHelper;
    private LinearLayout headerLayout;
    private CircleImageView avatarView;
    private TextView statusText;
    private TextView titleText;
    private ListView messageList;
    private View inBlockLayout;
    private View emptyView;
    private View bottomBar;
    private View inputBar;
    private Button sendButton;
    private Button cancelButton;
    private ImageView imageView;
    /**
     * Batch of messages to forward once data is ready. forwardPendingMessages clears it after one
     * pass so that it is not sent twice.
     */
    private MessageList pendingMessages;
    private Room mediaItem;
    private String bK;
    private AlbumNavigator toastHelper;
    private MusicRoomManager dialogHelper;
    /**
     * Controller for the music bar. When it is null, refreshView skips startPlayback entirely.
     */
    private MediaPlayerController keyboardState;
    /**
     * Message handed in for forwarding. It is only forwarded while its forwarding flag is set, and
     * forwardMessage clears that flag.
     */
    private ChatMessage lastMessage;
    private VoicemailPlayer audioPlayerHelper;
    private View emptyView2;
    private String operatorName;
    private SharedPreferences preferences;
    /**
     * Receiver of the actions this fragment passes on, such as hashtag, profile, add contact,
     * image list and email. Only the sticker case checks it for null before use.
     */
    private ThreadActionListener listener;
    private ClickListeners.IconClickListener iconClickListener;
    private ChatThread thread;
    private ThreadDetailAdapter messageAdapter;
    private ApplicationController appController;
    private MessageManager messageManager;
    private BlockListManager blockManager;
    private SettingsManager settings;
    private AvatarLoader cacheHelper;
    private ContactManager contactHelper;
    /**
     * Read only by updateButtonVisibility, where both of its branches hide the bottom bar.
     */
    private boolean editLongMode = false;
    /**
     * In updateButtonVisibility, chooses whether showActionButtons is called for a type 0 thread.
     */
    private boolean hasMoreMessages = false;
    private boolean isLoading = false;
    /**
     * Set after the sticker preview in action 139 is shown.
     */
    private boolean isRoomOpen = false;
    boolean firstDraw;
    boolean needScroll;
    /**
     * Copied as the chat mode onto each message this fragment sends or resends.
     */
    private int sendMode;
    int lastVisibleItem;
    /**
     * Passed to every room report call in actions 210 to 212.
     */
    private OfficerStore.ReportListener reportListener;

    /**
     * Callbacks for actions the fragment does not perform itself. onIconClickListener calls most
     * of them: hashtag for 104, profile for 106, addContact for 107, thread opening for 109, image
     * list for 134 and 154, email for 138 and 228, and message sent for 230.
     */
    public interface ThreadActionListener {
        void onStickerSelected(int threadId, int stickerId, String mediaUrl);

        void onContactSelected(AvatarInfo contact, String contactName, String contactPhone);

        void onThreadMessageSent(ChatThread thread, ChatMessage message, String msgType, int isMulti, boolean isForward);

        void onMessageSelected(ChatMessage chatMessage);

        void onImagesSelected(ArrayList<String> arrayList, ChatThread thread);

        void onThreadOpened(ChatThread thread);

        void addContact(String email, String phone);

        void onProfileClick(String contactNumber);

        void onMessageClick(String text);

        void onHashtagClicked(String hashtagText);

        void onEmailAction(String email);
    }

    // Looks up the next message to play in the background and plays it when found.
    private class LoadMessageTask extends AsyncTask<Void, Void, ChatMessage> {
        private CopyOnWriteArrayList<ChatMessage> messages;
        private int startIndex;
        private int count;

        private LoadMessageTask(CopyOnWriteArrayList<ChatMessage> list, int start, int count) {
            this.messages = list;
            this.startIndex = start;
            this.count = count;
        }

        @Override
        protected ChatMessage doInBackground(Void... params) {
            // The search runs on the AsyncTask worker thread. Only the result crosses back to
            // onPostExecute.
            return messageManager.findNextMessage(this.messages, this.startIndex, this.count);
        }

        @Override
        protected void onPostExecute(ChatMessage playmedia) {
            super.onPostExecute(playmedia);
            // A null result means no next message was found, so nothing is played.
            if (playmedia != null) {
                // onPostExecute runs on the UI thread, which lets playVideoMessage touch views
                // directly.
                playVideoMessage(playmedia, true);
            }
        }
    }

    public void refreshView(boolean showChat) {
        // Re-reads the thread on every call so that the adapter, header and bars reflect the
        // manager's current copy rather than a cached one.
        this.thread = this.messageManager.getThreadById(this.threadId);
        // Without a thread or a list view nothing can be drawn. The failure is logged, sent as a
        // tracking call, and the hosting activity is closed.
        if (this.thread == null || this.messageList == null) {
            String log = "mThreadMessage = null mThreadId = " + this.threadId + " userNumber = " + this.myId;
            Logger.info(TAG, log);
            this.appController.sendTrackingCall("setDataAndDraw: " + log);
            this.chatActivity.finish();
            return;
        }
        this.messages = this.thread.getAllMessages();
        // For type 0 the solo number is stored first, because the friend check in startPlayback
        // returns false while contactNumber is null.
        if (this.threadType == 0) {
            this.contactNumber = this.thread.getSoloNumber();
            if (this.keyboardState != null) {
                startPlayback();
            }
        } else if ((this.threadType == 1 || this.threadType == 3) && this.keyboardState != null) {
            startPlayback();
        }
        // The adapter gets the same list instance as the fragment, so later removals from
        // this.messages are seen by the adapter after notifyDataChanged.
        this.messageAdapter.setMessages(this.messages);
        this.messageAdapter.setThread(this.thread);
        updateThreadHeader();
        notifyDataChanged();
        Logger.debug(TAG, "ThreadDetailAdapter setDataAndDraw");
        // The bottom bar is shown only when the caller asks for it and the list is not already
        // scrolled to its end.
        if (showChat && !isListAtBottom()) {
            showBottomBar();
        }
        updateButtonVisibility();
        // The view is made VISIBLE (0) on each refresh whenever it exists.
        if (this.emptyView2 != null) {
            this.emptyView2.setVisibility(0);
        }
    }

    /**
     * Sets the input bar and the bottom bar to GONE (8) on every path, including a type 0 thread
     * whose message list is null, which falls to the last branch. Only the type 0 branch with a
     * list calls showActionButtons when hasMoreMessages is set, and attaches this fragment as the
     * input bar's click listener.
     */
    private void updateButtonVisibility() {
        if (this.threadType == 3) {
            this.inputBar.setVisibility(8);
            this.bottomBar.setVisibility(8);
        } else if (this.threadType == 0 && this.messages != null) {
            if (this.hasMoreMessages) {
                if (this.thread.isStranger()) {
                    this.inputBar.setVisibility(8);
                } else {
                    this.inputBar.setVisibility(8);
                }
                showActionButtons();
                this.bottomBar.setVisibility(8);
            } else {
                if (this.thread.isStranger()) {
                    this.bottomBar.setVisibility(8);
                } else if (this.editLongMode) {
                    this.bottomBar.setVisibility(8);
                } else {
                    this.bottomBar.setVisibility(8);
                }
                this.inputBar.setVisibility(8);
            }
            this.inputBar.setOnClickListener(this);
        } else if (this.threadType == 1) {
            this.inputBar.setVisibility(8);
            this.bottomBar.setVisibility(8);
        } else {
            this.inputBar.setVisibility(8);
            this.bottomBar.setVisibility(8);
        }
    }

    /**
     * Decides whether the music bar shows the current song. The playing check depends on the
     * thread type: a friend check by contact number for 0, a group check and a room check by
     * server id for 1 and 3. Any other type leaves the flag false.
     */
    private void startPlayback() {
        this.dialogHelper = this.appController.getMusicRoomManager();
        boolean isChatServicePlaying = false;
        if (this.contactNumber != null && this.threadType == 0) {
            isChatServicePlaying = this.dialogHelper.isPlayingWithFriend(this.contactNumber);
        } else if (this.threadType == 1) {
            isChatServicePlaying = this.dialogHelper.isPlayingInGroup(this.thread.getServerId());
        } else if (this.threadType == 3) {
            isChatServicePlaying = this.dialogHelper.isPlayingInRoom(this.thread.getServerId());
        }
        // With no billing manager there is no current song to show, so the bar is hidden. This
        // comes before any other call on the manager.
        if (this.appController.getBillingManager() == null) {
            this.keyboardState.setVisible(false);
        } else if (isChatServicePlaying && this.appController.getBillingManager().getCurrentSong() != null) {
            this.keyboardState.setVisible(true);
            MediaModel media = this.appController.getBillingManager().getCurrentSong();
            this.keyboardState.bind(media, this.appController.getBillingManager().getPlayingInfo(), this.thread);
        } else {
            this.keyboardState.setVisible(false);
        }
    }

    @Override
    public void onDataReady() {
        Logger.info(TAG, "[perform] -  onDataReady");
        // A null handler means the view is not ready. The method then returns before registering
        // any listener, so nothing is left registered without a way to post work.
        if (this.handler == null) {
            return;
        }
        // Listeners are registered before the redraw is posted, so change events that arrive while
        // it waits are not lost.
        this.messageManager.addChatActionListener((ChatActionListener) this);
        this.messageManager.addContactsLoadListener((ContactsLoadListener) this);
        ChangeNotifier.getInstance().addListener((ChatEventListener) this);
        // The redraw is queued on the handler instead of run inline. The forwarding steps below
        // therefore run in this call and are not ordered after the posted block by this method.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                ThreadDetailFragment.this.thread = ThreadDetailFragment.this.messageManager.getThreadById(ThreadDetailFragment.this.threadId);
                ThreadDetailFragment.this.refreshPartnerId();
                // A draft is restored only into a thread that is not closed.
                if (!ThreadDetailFragment.this.isThreadClosed()) {
                    ThreadDetailFragment.this.loadDraft();
                }
                ThreadDetailFragment.this.redrawThread();
                ThreadDetailFragment.this.scrollToBottom();
                ThreadDetailFragment.this.onBackPressed();
                // Reports the freshly loaded thread to the status manager once the redraw is done.
                ThreadStatusManager.getInstance(ThreadDetailFragment.this.appController).updateThread(ThreadDetailFragment.this.thread);
            }
        });
        // Forwarding depends on the message's flag. Because forwardMessage clears it, a second
        // onDataReady with the same lastMessage does not forward again.
        if (this.lastMessage != null && this.lastMessage.isForwarding()) {
            forwardMessage(this.lastMessage);
        }
        if (this.pendingMessages != null) {
            forwardPendingMessages();
        }
    }

    private void forwardMessage(ChatMessage msg) {
        // The flag is cleared before the block check, so a message aimed at a blocked thread is
        // dropped rather than retried later.
        msg.setForwarding(false);
        if (this.messageManager.isBlockedThread(this.chatActivity, this.thread)) {
            return;
        }
        MessageConstants.MessageType type = msg.getMessageType();
        // Text is not sent directly. It is placed in the input with the cursor at its end, and the
        // user sends it.
        if (type == MessageConstants.MessageType.text) {
            if (this.messageInput != null) {
                this.messageInput.setText(msg.getContent());
                this.messageInput.setSelection(this.messageInput.getText().length());
                this.messageInput.requestFocus();
                Logger.debug(TAG, "------------- forwarding text: " + msg.getContent());
            }
        } else if (type == MessageConstants.MessageType.image) {
            forwardImage(msg);
        } else if (type == MessageConstants.MessageType.voicemail) {
            forwardVoicemail(msg);
        } else if (type == MessageConstants.MessageType.shareContact) {
            onContactPicked(msg.getContent(), msg.getFileName());
        } else if (type == MessageConstants.MessageType.voiceSticker) {
            // The sticker id is parsed from the file name and falls back to -1 when it is not a
            // number. The item id is narrowed to int.
            onSmartText(ClipboardHelper.parseInt(msg.getFileName(), -1), (int) msg.getItemId());
        } else if (type == MessageConstants.MessageType.shareVideo) {
            forwardVideo(msg);
        } else if (type == MessageConstants.MessageType.shareLocation) {
            // For a shared location, content, file path and media URL are passed on through
            // onFileAttached.
            onFileAttached(msg.getContent(), msg.getFilePath(), msg.getMediaUrl());
        }
    }

    private void forwardImage(ChatMessage msg) {
        ImageMessage imageMessage;
        // Type 1 threads are addressed by their server id, every other type by the contact number.
        if (this.threadType == 1) {
            imageMessage = new ImageMessage(this.thread, this.myId, this.thread.getServerId(), msg.getFilePath());
        } else {
            imageMessage = new ImageMessage(this.thread, this.myId, this.contactNumber, msg.getFilePath());
        }
        imageMessage.setStatus(1);
        // Reuses the source's file id. When that id is empty, a valid item id takes its place:
        // file id "" with item id 42 gives "42", while item id -1 leaves the empty id.
        if (TextUtils.isEmpty(msg.getFileId()) && msg.getItemId() != -1) {
            imageMessage.setFileId(String.valueOf(msg.getItemId()));
        } else {
            imageMessage.setFileId(msg.getFileId());
        }
        imageMessage.setReplyDetail(msg.getReplyDetail());
        imageMessage.setDirectLink(msg.getDirectLink());
        // The message is stamped with the send mode and sent only if the manager allows it for
        // this thread and type. Otherwise it is silently discarded.
        if (this.messageManager.canSendMessage(this.thread, this.threadType, imageMessage)) {
            imageMessage.setChatMode(this.sendMode);
            this.messageManager.sendMessage(imageMessage, this.thread);
            // Redraws the list and moves the selection after a successful send.
            notifyChangeAndSetSelection();
        }
    }

    private void forwardVoicemail(ChatMessage msg) {
        VoicemailMessage voicemailMessage;
        // Same addressing rule as forwardImage. Duration and file name are carried over so the
        // voicemail keeps its length and name.
        if (this.threadType == 1) {
            voicemailMessage = new VoicemailMessage(this.thread, this.myId, this.thread.getServerId(), msg.getFilePath(), msg.getDuration(), msg.getFileName());
        } else {
            voicemailMessage = new VoicemailMessage(this.thread, this.myId, this.contactNumber, msg.getFilePath(), msg.getDuration(), msg.getFileName());
        }
        voicemailMessage.setStatus(1);
        // Same file id fallback as forwardImage, using the item id only when the file id is empty
        // and the item id is not -1.
        if (TextUtils.isEmpty(msg.getFileId()) && msg.getItemId() != -1) {
            voicemailMessage.setFileId(String.valueOf(msg.getItemId()));
        } else {
            voicemailMessage.setFileId(msg.getFileId());
        }
        // Unlike the image path, no direct link is copied here, only the reply detail.
        voicemailMessage.setReplyDetail(msg.getReplyDetail());
        if (this.messageManager.canSendMessage(this.thread, this.threadType, voicemailMessage)) {
            voicemailMessage.setChatMode(this.sendMode);
            this.messageManager.sendMessage(voicemailMessage, this.thread);
            notifyChangeAndSetSelection();
        }
    }

    private void forwardVideo(ChatMessage msg) {
        VideoMessage videoMessage;
        // The video message carries thumbnail, direct link and media URL from the source, so the
        // recipient can show it without new uploads.
        if (this.threadType == 1) {
            videoMessage = new VideoMessage(this.thread, this.myId, this.thread.getServerId(), msg.getFilePath(), msg.getDuration(), msg.getFileName(), msg.getVideoThumb(), msg.getDirectLink(), msg.getMediaUrl());
        } else {
            videoMessage = new VideoMessage(this.thread, this.myId, this.contactNumber, msg.getFilePath(), msg.getDuration(), msg.getFileName(), msg.getVideoThumb(), msg.getDirectLink(), msg.getMediaUrl());
        }
        videoMessage.setStatus(1);
        // Same file id fallback as the image and voicemail paths.
        if (TextUtils.isEmpty(msg.getFileId()) && msg.getItemId() != -1) {
            videoMessage.setFileId(String.valueOf(msg.getItemId()));
        } else {
            videoMessage.setFileId(msg.getFileId());
        }
        videoMessage.setReplyDetail(msg.getReplyDetail());
        if (this.messageManager.canSendMessage(this.thread, this.threadType, videoMessage)) {
            videoMessage.setChatMode(this.sendMode);
            this.messageManager.sendMessage(videoMessage, this.thread);
            notifyChangeAndSetSelection();
        }
    }

    private void forwardPendingMessages() {
        // Messages are handled in list order. Each text message overwrites the input, so only the
        // last text in the batch stays there.
        for (ChatMessage msg : this.pendingMessages.getMessages()) {
            switch (msg.getMessageType()) {
                case text:
                    String message = msg.getContent();
                    if (this.messageInput != null) {
                        this.messageInput.setText(message);
                        this.messageInput.setSelection(this.messageInput.getText().length());
                        this.messageInput.requestFocus();
                        break;
                    }
                    break;
                case image:
                    // A single image is wrapped in a one-element list because sendImages takes a
                    // list.
                    ArrayList<String> imageList = new ArrayList<>();
                    imageList.add(msg.getFilePath());
                    sendImages(imageList);
                    break;
                case file:
                    // The file extension is taken from the file path, not from the file name.
                    sendFile(msg.getFilePath(), msg.getFileName(), FileProviderHelper.getExtension(msg.getFilePath()));
                    break;
                case shareContact:
                    // For a shared contact, the name is kept in content and the number in the file
                    // name.
                    String tmpContactName = msg.getContent();
                    String tmpContactNumber = msg.getFileName();
                    onContactPicked(tmpContactName, tmpContactNumber);
                    break;
                // Other message types in the batch are skipped without notice.
                default:
                    break;
            }
        }
        // Cleared after the loop so that a later onDataReady does not forward the batch again.
        this.pendingMessages = null;
    }

    @Override
    public void onIconClickListener(View iconView, Object item, int index) {
        switch (index) {
            case 102:
                ClipboardHelper.copyToClipboard(this.chatActivity, (String) item);
                return;
            case 104:
                this.listener.onHashtagClicked((String) item);
                return;
            case 105:
                // The server configuration is initialised with the activity before the link is
                // opened.
                ServerConfig.init(this.chatActivity);
                ServerConfig.open(this.appController, this.chatActivity, (String) item);
                return;
            case 106:
                ContactModel contact = (ContactModel) item;
                this.listener.onProfileClick(contact.getPhoneNumber());
                return;
            case 107:
                this.listener.addContact((String) item, null);
                return;
            case 109:
                // Looks up the thread for the given number and passes the result, which may be
                // null, to the listener.
                ChatThread thread = this.messageManager.findThreadByNumber((String) item);
                this.listener.onThreadOpened(thread);
                return;
            case 114:
                ChatMessage message = (ChatMessage) item;
                ArrayList<TagLordeNix> list = message.getTagList();
                // Tags are expanded into the full text before copying, so the clipboard gets the
                // text as displayed.
                ClipboardHelper.copyToClipboard(this.chatActivity, TagHelper.getFullContent(message.getContent(), list, this.appController));
                return;
            case 115:
                Logger.info(TAG, "Delete Message");
                ChatMessage myMessage = (ChatMessage) item;
                // A voicemail is stopped before it is deleted, so the player does not keep using a
                // message that no longer exists.
                if (myMessage.getMessageType() == MessageConstants.MessageType.voicemail) {
                    this.audioPlayerHelper.stopPlaying(true);
                }
                // A music invite is cancelled only when its music status is 4.
                if (myMessage.getMessageType() == MessageConstants.MessageType.inviteShareMusic && myMessage.getMusicStatus() == 4) {
                    MessageDao.getInstance(this.appController).cancelInvite(myMessage);
                }
                if (myMessage.getMessageType() == MessageConstants.MessageType.shareVideo) {
                    this.appController.getVideoManager().removeMessage(myMessage);
                }
                if (myMessage.getMessageType() == MessageConstants.MessageType.poll_action) {
                    // A poll vote is dropped only if the stored vote for that poll points at this
                    // exact message id, so deleting an older vote keeps a newer one.
                    HashMap<String, Integer> hashPollVoteByUser = this.thread.getPollVotes();
                    if (hashPollVoteByUser.containsKey(myMessage.getFileId()) && hashPollVoteByUser.get(myMessage.getFileId()).intValue() == myMessage.getId()) {
                        hashPollVoteByUser.remove(myMessage.getFileId());
                    }
                }
                // Removed from the local list first, then from storage, then the list is redrawn.
                this.messages.remove(myMessage);
                this.messageManager.deleteMessage(this.thread, myMessage);
                notifyDataChanged();
                return;
            case 117:
                if (this.listener != null) {
                    String contactPhone = "";
                    // The status text is sent only when it is visible; otherwise an empty string
                    // is passed.
                    if (this.statusText != null && this.statusText.getVisibility() == 0) {
                        contactPhone = this.statusText.getText().toString();
                    }
                    this.listener.onStickerSelected(this.threadId, ((ChatMessage) item).getId(), contactPhone);
                    return;
                }
                return;
            case 127:
                this.toastHelper.openLink((String) item, R.string.ga_category_onmedia, R.string.ga_onmedia_action_thread_chat, FeedModelOnMedia.ActionFrom.onmedia);
                return;
            case 129:
                ChatMessage failMessage = (ChatMessage) item;
                // A failed message is resent with status 2 and the current send mode.
                failMessage.setStatus(2);
                failMessage.setChatMode(this.sendMode);
                this.messageManager.sendMessage(failMessage, this.thread);
                return;
            case 134:
                ArrayList<String> avataList = this.thread.getPhoneNumbers();
                // The right-hand menu is closed before the image list opens. Action 154 does the
                // same without closing it.
                this.chatActivity.closeRightMenu();
                this.listener.onImagesSelected(avataList, this.thread);
                return;
            case 138:
                this.listener.onEmailAction(this.thread.getSoloNumber());
                return;
            case 139:
                ChatMessage likeMessage = (ChatMessage) item;
                // The sticker id comes from the message's file name, which must hold an integer
                // here.
                showStickerPreview(Integer.valueOf(likeMessage.getFileName()).intValue(), (int) likeMessage.getItemId());
                this.chatActivity.showToastResAsync(R.string.can_change_in_setting);
                this.isRoomOpen = true;
                // Records that the sticker tip was shown, alongside the toast about changing it in
                // settings.
                this.settings.setStickerTipShown(true);
                return;
            case 140:
                ChatMessage forwardSticker = (ChatMessage) item;
                ArrayList<TagLordeNix> inputList = forwardSticker.getTagList();
                // Tags are expanded into the content and the forwarding flag is set before the
                // share dialog opens, so the receiving thread forwards the full text.
                forwardSticker.setContent(TagHelper.getFullContent(forwardSticker.getContent(), inputList, this.appController));
                forwardSticker.setForwarding(true);
                ShareHelper shareHelper = new ShareHelper(this.chatActivity, forwardSticker);
                shareHelper.setShareType(2);
                shareHelper.show();
                return;
            case 142:
                ChatNavigator.openPlayStore(this.chatActivity, "com.google.android.gms");
                return;
            case 145:
                // A waiting dialog stays up until one of the two callbacks dismisses it. Both
                // callbacks then toast the returned string.
                this.chatActivity.showTitledDialog(null, this.resources.getString(R.string.waiting));
                DeepLinkHandler.joinRoom(this.appController, (String) item, new DeepLinkHandler.Callback() {
                    @Override
                    public void onResult(String error) {
                        ThreadDetailFragment.this.chatActivity.dismissLoadingDialog();
                        ThreadDetailFragment.this.chatActivity.showToastAsync(error, 1);
                    }

                    @Override
                    public void onError(String error) {
                        ThreadDetailFragment.this.chatActivity.dismissLoadingDialog();
                        ThreadDetailFragment.this.chatActivity.showToastAsync(error, 1);
                    }
                });
                return;
            case 147:
                showMediaPreview((ChatMessage) item);
                return;
            case 148:
                ChatMessage messageSent = (ChatMessage) item;
                this.messageManager.retryMessage(messageSent, this.bK, this.threadType);
                return;
            case 154:
                ArrayList<String> imageList = this.thread.getPhoneNumbers();
                this.listener.onImagesSelected(imageList, this.thread);
                return;
            case 166:
                updateBlockStatus(true, "0");
                return;
            case 167:
                this.chatActivity.openNewSettingMenu();
                return;
            case 168:
                this.chatActivity.openSettingMenu();
                return;
            case 169:
                this.chatActivity.openSettingMenu();
                return;
            case 170:
                requestDeleteMessage((ChatMessage) item);
                return;
            case 171:
                updateBlockStatus(false, "0");
                return;
            case 195:
                this.chatActivity.openNewSettingMenu();
                return;
            case 210:
                // The three report actions differ only in the reason code (1, 2 or 3). The success
                // toast is shown right after the call, not from the report listener.
                GroupRoomHelper.getInstance(this.appController).report((ChatMessage) item, 1, this.reportListener);
                this.chatActivity.showToastResAsync(R.string.report_room_success);
                return;
            case 211:
                GroupRoomHelper.getInstance(this.appController).report((ChatMessage) item, 2, this.reportListener);
                this.chatActivity.showToastResAsync(R.string.report_room_success);
                return;
            case 212:
                GroupRoomHelper.getInstance(this.appController).report((ChatMessage) item, 3, this.reportListener);
                this.chatActivity.showToastResAsync(R.string.report_room_success);
                return;
            case 228:
                this.listener.onEmailAction((String) item);
                return;
            case 230:
                // Passes only the thread, with no message or type, the multi flag 1 and forward
                // false.
                this.listener.onThreadMessageSent(this.thread, null, null, 1, false);
                return;
            case 237:
                ChatThread tmpThread = this.appController.getMessageManager().findThreadByNumber((String) item);
                // Actions 237 and 238 both look up the thread by number and open a call. They
                // differ only in the second argument, false or true.
                this.appController.getEventManagerInstance().openCall(tmpThread, this.chatActivity, false, false, true);
                return;
            case 238:
                ChatThread tmpThread2 = this.appController.getMessageManager().findThreadByNumber((String) item);
                this.appController.getEventManagerInstance().openCall(tmpThread2, this.chatActivity, true, false, true);
                return;
            case 243:
                // In a group thread only an admin may pin. Everyone else gets a toast, and nothing
                // is pinned.
                if (this.thread.isGroupThread() && !this.thread.isAdmin()) {
                    this.chatActivity.showToastResAsync(R.string.toast_pin_message_only_admin);
                    return;
                }
                PinMessage pinnedMessage = this.thread.getPinMessage();
                // An existing pin with content must be confirmed before it is replaced. A vote pin
                // is unpinned through unpinVoteAndPin with its vote id; any other pin is simply
                // replaced.
                if (pinnedMessage != null && !TextUtils.isEmpty(pinnedMessage.getContent())) {
                    ConfirmDialog confirm = new ConfirmDialog(this.chatActivity, true);
                    confirm.setMessage(this.resources.getString(R.string.message_confirm_pin_another_message));
                    confirm.setPositiveLabel(this.resources.getString(R.string.ok));
                    confirm.setNegativeLabel(this.resources.getString(R.string.cancel));
                    confirm.setPositiveListener(new PositiveListener<Object>() {
                        @Override
                        public void onPositive(Object result) {
                            if (pinnedMessage.getType() == PinMessage.PinType.TYPE_VOTE.VALUE) {
                                ThreadDetailFragment.this.unpinVoteAndPin(0, pinnedMessage.getVoteId(), (ChatMessage) item);
                            } else {
                                ThreadDetailFragment.this.pinMessage((ChatMessage) item);
                            }
                        }
                    });
                    confirm.show();
                    return;
                }
                pinMessage((ChatMessage) item);
                return;
            case 244:
                try {
                    ChatMessage myMessage2 = (ChatMessage) item;
                    // Text is shared with its tags expanded, as plain text, through the system
                    // send action.
                    if (myMessage2.getMessageType() == MessageConstants.MessageType.text) {
                        ArrayList<TagLordeNix> list2 = myMessage2.getTagList();
                        String fullContent = TagHelper.getFullContent(myMessage2.getContent(), list2, this.appController);
                        Intent txtIntent = new Intent();
                        txtIntent.setAction("android.intent.action.SEND");
                        txtIntent.putExtra("android.intent.extra.TEXT", fullContent);
                        txtIntent.setType("text/plain");
                        startActivity(txtIntent);
                    } else if (myMessage2.getMessageType() == MessageConstants.MessageType.image) {
                        File shareFile = new File(myMessage2.getFilePath());
                        // A missing path or file shows an error toast instead of sharing.
                        if (TextUtils.isEmpty(myMessage2.getFilePath()) || !shareFile.exists()) {
                            this.chatActivity.showToastResAsync(R.string.e601_error_but_undefined);
                        } else {
                            Intent imgIntent = new Intent("android.intent.action.SEND");
                            imgIntent.setType("image/jpeg");
                            // The image is shared through a FileProvider URI rather than a raw
                            // file path, and the user picks the receiving app from a chooser.
                            imgIntent.putExtra("android.intent.extra.STREAM", FileProviderHelper.getUri(this.appController, shareFile));
                            startActivity(Intent.createChooser(imgIntent, this.resources.getString(R.string.share)));
                        }
                    }
                    return;
                } catch (Exception e2) {
                    Logger.error(TAG, e2);
                    return;
                }
            case 250:
                this.chatActivity.showToastResAsync(R.string.msg_block_forward_message);
                return;
            case 616:
                // Saves the message as a note along with the thread, helpers, thread type, contact
                // and own id, then confirms with a toast.
                NoteRepository.getInstance(this.appController).saveNote(getContext(), (ChatMessage) item, this.thread, this.contactHelper, this.cacheHelper, this.threadType, this.contactNumber, this.myId, this.mediaItem);
                this.chatActivity.showToast(getString(R.string.setting_note_message_success));
                return;
            case 643:
                DeepLinkHandler.openRoomMessage(this.appController, this.chatActivity, this.thread, (ChatMessage) item);
                return;
            case 1021:
                // The event is tracked before the message is handed to the SMS-out helper with the
                // operator name.
                ApplicationController.getInstance().trackEvent("", "SMSOut");
                this.messageManager.getSmsOutHelper().sendSmsOut((ChatMessage) item, this.chatActivity, this.thread, this.operatorName);
                return;
            default:
                return;
        }
    }

    /**
     * Asks the manager to pin the message, then builds a local pin-action message that points at
     * the original's packet id and copies its content. Target name and sender are left empty. That
     * message goes to setMessageSelected with false.
     */
    private void pinMessage(ChatMessage message) {
        this.messageManager.pinMessage(this.thread, message, this.chatActivity, false);
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setActionType(PinMessage.PinAction.ACTION_PIN.VALUE);
        chatMessage.setTargetType((long) PinMessage.PinType.TYPE_MESSAGE.VALUE);
        chatMessage.setTargetName("");
        chatMessage.setTargetPacketId(message.getPacketId());
        chatMessage.setTargetSender("");
        chatMessage.setContent(message.getContent());
        setMessageSelected(chatMessage, false);
    }

    /**
     * Any song playing through the billing manager is stopped, the chosen media is played from
     * position 0, and an invite for it is sent to the thread.
     */
    public void onMediaSelected(MediaModel item) {
        if (this.appController.getBillingManager().isPlaying()) {
            this.appController.getBillingManager().stop();
        }
        playMedia(item, 0);
        this.messageManager.sendMusicInvite(this.thread, item, this.chatActivity);
    }
}
