/*
 * A chat-thread fragment that handles the taps and long presses coming from message rows and turns
 * each into a call to a manager, a helper or a host-activity callback. Most methods read the
 * shared state (thread, threadType, chatActivity, application, messageManager, dialogHelper)
 * rather than carrying it in their arguments. A message's type, send status and numeric status
 * decide which branch runs: resend versus download, preview versus store, and playback versus
 * error toast. Results that go back to the host pass through the ThreadActionListener held in
 * listener. LoadMessageTask looks up a message off the UI thread and plays it back on the UI
 * thread.
 */
package com.lordenix.kakoak.fragment.message;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.activity.PreviewImageActivity;
import com.lordenix.kakoak.activity.StickerActivity;
import com.lordenix.kakoak.adapter.AudioMessageView;
import com.lordenix.kakoak.adapter.MessageAdapter2;
import com.lordenix.kakoak.api.ChatListeners;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.api.MusicRoomManager;
import com.lordenix.kakoak.api.OfficerStore;
import com.lordenix.kakoak.api.SettingsManager;
import com.lordenix.kakoak.api.StickerManager;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.business.ActivityCallbackRegistry;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.SharedContent;
import com.lordenix.kakoak.database.model.StickerCollection;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.AvatarUpdater;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.ExternalLinkHelper;
import com.lordenix.kakoak.helper.FileProviderHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.LocationHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.audio.AudioPlayerHelper;
import com.lordenix.kakoak.helper.emoticon.EmoticonHelper;
import com.lordenix.kakoak.helper.facebook.FacebookHelper;
import com.lordenix.kakoak.helper.image.ImageLoader;
import com.lordenix.kakoak.helper.DeepLinkHandler;
import com.lordenix.kakoak.helper.media.MediaRequestHelper;
import com.lordenix.kakoak.helper.sticker.StickerPreviewController;
import com.lordenix.kakoak.helper.transfer.MessageFactory;
import com.lordenix.kakoak.helper.transfer.PermissionListener;
import com.lordenix.kakoak.helper.transfer.UploadQueue;
import com.lordenix.kakoak.helper.video.VideoUploadParams;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.listeners.ChannelEventListener;
import com.lordenix.kakoak.listeners.ChatActionListener;
import com.lordenix.kakoak.listeners.ChatActionListener2;
import com.lordenix.kakoak.listeners.ChatEventListener;
import com.lordenix.kakoak.listeners.ChatManager;
import com.lordenix.kakoak.listeners.ComposerEvents;
import com.lordenix.kakoak.listeners.ContactsLoadListener;
import com.lordenix.kakoak.listeners.FilePickerListener;
import com.lordenix.kakoak.listeners.KeyguardListener;
import com.lordenix.kakoak.listeners.ThreadScrollListener;
import com.lordenix.kakoak.ui.BottomMenuDialog;
import com.lordenix.kakoak.ui.BottomSheetDialogs;
import com.lordenix.kakoak.ui.ConnectivityController;
import com.lordenix.kakoak.ui.CusRelativeLayout;
import com.lordenix.kakoak.ui.DialogFactory;
import com.lordenix.kakoak.ui.DialogUtils;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.chatviews.MultiLineEdittextTag;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.MediaPlayerController;
import com.tallaren.superapp.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One instance is registered in many listener roles at once: message adapter, media player,
 * composer, network, bus and dialog. The methods shown here dispatch each adapter event to the
 * collaborator that acts on it.
 */
public class ThreadDetailFragment extends Fragment
        implements MediaPlayer.OnCompletionListener,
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
        ThreadScrollListener, ChannelEventListener, AppManager.IconClickListener,
        ContactsLoadListener, ChatEventListener, FilePickerListener,
        ComposerEvents.ComposerTextListener, ComposerEvents.ComposerStickerListener, ComposerEvents.ComposerMediaListener, ComposerEvents.ComposerLocationListener,
        ChatActionListener2,
        KeyguardListener, ChatManager, NetworkUtils.NetworkListener,
        ActionBus.ThreadStateListener, ActionBus.ThreadEventObserver, PermissionListener.Callback,
        DialogFactory.DialogListener, MediaPlayerController.PlayerEventListener {

    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG;

    private static int defaultMode;
    private static int blinkDelayMs;

    /**
     * Host activity. It shows toasts and loading dialogs, starts activities for result and is
     * passed to most helpers as their context.
     */
    private ChatActivity chatActivity;
    private Resources resources;
    /**
     * Composer input. It anchors the sticker download popup and is the view whose keyboard is
     * hidden before a detail popup opens.
     */
    private MultiLineEdittextTag messageInput;
    private CusRelativeLayout rootLayout;
    /**
     * Created lazily by showStickerPreview on the calling thread. These callbacks arrive on the UI
     * thread, so the handler posts there.
     */
    private Handler handler;
    private String contactNumber;
    private String contactName;
    private String channelKey;
    private int channelId;
    /**
     * Compared against 0 and 1 to gate translation, accepting a stranger thread, and profile
     * routing. It is also copied into packet ids and video upload parameters.
     */
    private int threadType;
    private ImageView emojiImageView;
    private LinearLayout actionBarLayout;
    private TextView avatarInitials;
    private RelativeLayout headerLayout;
    private ProgressLoading loadingView;
    private ConnectivityController connectivityController;
    private View contentView;
    private View previewButton;
    private Button sendButton;
    private ImageView attachImage;
    /**
     * Current draft, passed to the long-press menu builder.
     */
    private String draftText;
    private FacebookHelper facebookHelper;
    private View videoContainer;
    /**
     * Music room manager. onMessageDeleted reassigns it from application.getCallLogManager()
     * before it uses it.
     */
    private MusicRoomManager dialogHelper;
    private StickerPreviewController collectionHelper;
    /**
     * Popup shown centred over messageInput while a greeting sticker's files are missing.
     */
    private PopupWindow popupWindow;
    private boolean previewShown;  // sticker preview popup is visible
    private StickerManager stickerManager;
    /**
     * Built by initStickerToast and shown after a 200 ms delay by showStickerPreview.
     * DialogUtils.show gets whatever value it holds at that moment.
     */
    private DialogUtils.DialogOptions stickerOptionsDialog;
    private AudioPlayerHelper audioPlayerHelper;
    /**
     * Holds the bottom sheet returned for the last long-pressed message.
     */
    private BottomMenuDialog emojiPanel;
    private SharedPreferences preferences;
    /**
     * Host callbacks. markMessageRead does nothing while this is null.
     */
    private ThreadActionListener listener;
    /**
     * Passed to the location-settings request in markMessageRead.
     */
    private AppManager.IconClickListener iconClickListener;
    private ChatThread thread;
    /**
     * Passed to voicemail playback alongside the message.
     */
    private AudioMessageView messageAdapter;
    private ApplicationController application;
    private MessageManager messageManager;
    /**
     * Supplies the user's own jid for avatar routing and the translate flag for text taps.
     */
    private UserAccount chatManager;
    private SettingsManager settings;
    /**
     * Resolves a sender jid to a saved contact, or returns null when there is none.
     */
    private ContactManager contactHelper;
    private boolean loading = false;
    /**
     * toggleStickerPanel passes the inverse of this flag to setBlockedState without changing the
     * flag itself.
     */
    private boolean infoMessageShown;
    boolean flagB;
    boolean flagC;
    /**
     * Flipped on every qualifying image tap, and a preview opens only on taps that find it true.
     * It starts false, so the first tap only sets it and the second tap opens the preview.
     */
    private boolean clickEnabled;
    int pendingCount;

    // Callbacks handled by the hosting activity
    public interface ThreadActionListener {
        /**
         * onShareMessage calls this with messageType 2 and passes its sendGiftFree flag as
         * playRingtone.
         */
        void onThreadMessageSent(ChatThread thread, ChatMessage message, String messageContent,
                                 int messageType, boolean playRingtone);

        /**
         * Receives the saved contact's id from avatar taps.
         */
        void onContactClick(String contactId);

        /**
         * Called either with an avatar and null jid and name, or with a null avatar plus the jid
         * and name.
         */
        void onContactSelected(AvatarInfo contact, String jid, String name);

        void onImagesSelected(ArrayList<String> imagePaths, ChatThread thread);

        /**
         * Called by markMessageRead only once both location permissions are granted.
         */
        void onMessageSelected(ChatMessage message);

        void onThreadOpened(ChatThread thread);

        /**
         * Called with the sender's jid and name when an avatar tap finds no saved contact.
         */
        void addContact(String number, String name);

        void onStickerSelected(int collectionId, int stickerId, String stickerPath);

        /**
         * Fallback in onFriendAvatarClick when neither a contact nor a stored avatar matches the
         * jid.
         */
        void onProfileClick(String isdn);

        void onHashtagClicked(String content);

        void onEmailAction(String add);
    }

    /**
     * Prepares the screen for the long-press menu. It re-enables the side menus, clears the
     * blocked state and hides the connectivity bar. It then builds the menu items, loads the
     * message info and hides the keyboard before opening the bottom sheet with this fragment as
     * both of its listeners.
     */
    @Override
    public void onMessageLongClick(ChatMessage message) {
        chatActivity.setSideMenusEnabled(true);
        setBlockedState(false);

        connectivityController.hide();

        ArrayList<MenuItem2> menuItems = AvatarUpdater.buildMessageMenu(application, message, thread, draftText,
                false, true);

        messageManager.loadMessageInfo(message, resources, application);

        KeyboardHelper.hideKeyboard(chatActivity);

        // The same fragment instance is passed for both listener parameters. The sheet is kept so
        // it can be referred to later.
        emojiPanel = BottomSheetDialogs.showMessageMenu(chatActivity, thread, message, menuItems, this, this);
    }

    /**
     * Without a network connection it toasts and returns before any state changes. Text-type
     * messages are sent again directly. File-type messages are either downloaded again (received)
     * or uploaded again (sent). Any other type gets the undefined-error toast. Only the file
     * branch refreshes the list.
     */
    @Override
    public void onResendClick(ChatMessage message) {
        if (!NetworkUtils.isNetworkAvailable(chatActivity)) {
            chatActivity.showToastResAsync(R.string.no_connectivity);
            return;
        }
        MessageConstants.MessageType messageType = message.getMessageType();
        MessageConstants.SendStatus status = message.getSendStatus();
        if (MessageConstants.MessageType.isTextBased(messageType)) {
            // Subtype 2 gets a new packet id built from threadType and the message type's name
            // before it is resent.
            if (message.getSubType() == 2) {
                message.setPacketId(MessageFactory.getInstance().generatePacketId(threadType, messageType.toString()));
            }
            message.setMessageState(1);
            messageManager.resendTextMessage(message, thread);
        } else if (MessageConstants.MessageType.isFileBased(messageType)) {
            // A failed received file is retried as a download: status becomes 5 and the contact
            // manager starts the download.
            if (status == MessageConstants.SendStatus.received) {
                message.setStatus(5);
                application.getContactManager().startDownload(message);
            } else if (status == MessageConstants.SendStatus.send) {
                message.setStatus(7);
                // A video re-upload needs a full VideoUploadParams copied from the message:
                // channel, thread type, id, duration, file path and media info.
                if (messageType == MessageConstants.MessageType.shareVideo) {
                    VideoUploadParams params = new VideoUploadParams();
                    params.setChannelId(channelId);
                    params.setThreadType(threadType);
                    params.setMessageId(message.getId());
                    params.setDuration(message.getDuration());
                    params.setFilePath(message.getFilePath());
                    params.setMediaInfo(message.getMediaInfo());
                    // If resolving the canonical video directory throws, the output path stays
                    // unset. The exception is logged and the upload still starts.
                    try {
                        // Path to save video to file system
                        params.setOutputPath(FileProviderHelper.getVideoDirectory().getCanonicalPath());
                    } catch (IOException e) {
                        Logger.e(TAG, "Exception", e);
                    }
                    message.setVideoParams(params);
                    application.getContactManager().startUpload(message);
                    Logger.i(TAG, "ResendVideo");
                } else {
                    application.getContactManager().startUpload(message);
                }
            }
            // Runs for every file-type message, including one whose status is neither received nor
            // send and so was left unchanged.
            notifyMessagesChanged();
        } else {
            chatActivity.showToastResAsync(R.string.e601_error_but_undefined);
        }
    }

    @Override
    public void onMediaPreviewClick(ChatMessage message) {
        showMediaPreview(message);
    }

    /**
     * Flips the message's translated flag only when translation is enabled, the message is plain
     * received text and threadType is 0 or 1. Each qualifying tap toggles the flag and refreshes
     * the list, and every other tap is ignored.
     */
    @Override
    public void onTextContentClick(ChatMessage message) {
        Logger.d(TAG, "textContentClickCallBack");
        if (chatManager.isTranslateEnabled()
                && message.getMessageType() == MessageConstants.MessageType.text
                && message.getSendStatus() == MessageConstants.SendStatus.received && (threadType == 0 || threadType == 1)) {
            message.setTranslated(!message.isTranslated());
            notifyMessagesChanged();
        }
    }

    @Override
    public void onFileClick(ChatMessage message, boolean isSender) {
        Logger.i(TAG, "file clicked");
        AvatarUpdater.openFile(application, chatActivity, message);
    }

    /**
     * Image links open their URL, and an empty link does nothing. Other images open the preview
     * when they were sent, or when they were received with status 4 or 8. Because && binds tighter
     * than ||, a sent image qualifies whatever its status.
     */
    @Override
    public void onImageClick(ChatMessage message) {
        MessageConstants.SendStatus status = message.getSendStatus();
        int state = message.getStatus();
        if (message.getMessageType() == MessageConstants.MessageType.image_link) {
            String link = message.getImageUrl();
            if (!TextUtils.isEmpty(link)) {
                // Links with the app's own schemes go to the deep-link router. Every other link is
                // opened through ServerConfig.
                if (!link.startsWith("kakoak://") && !link.startsWith("mcinsider://")) {
                    ServerConfig.openLink(application, chatActivity, link);
                } else {
                    DeepLinkRouter.getInstance().handleDeepLink(chatActivity, link);
                }
            }
        } else if (status == MessageConstants.SendStatus.send
                || status == MessageConstants.SendStatus.received && (state == 4 || state == 8)) {
            // the preview opens only on every other call
            if (clickEnabled) {
                clickEnabled = false;
                // Viewing an image in an unaccepted one-to-one stranger thread (threadType 0)
                // accepts the thread first and refreshes its state.
                if (thread != null && threadType == 0 && thread.isStranger() && !thread.isAccepted()) {
                    messageManager.acceptStrangerThread(thread);
                    refreshThreadState();
                }
                Intent intent = new Intent(application, PreviewImageActivity.class);
                // The intent is started from the application context rather than an activity,
                // which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("thread_message_id", message.getThreadId());
                if (!TextUtils.isEmpty(message.getImageUrl())) {
                    // The remote address is the image domain joined directly to the message's
                    // relative image URL. It is added only when that URL is non-empty.
                    intent.putExtra("link_image", ServerConfig.getInstance(application).getImageDomain() + message.getImageUrl());
                }
                intent.putExtra("current_image", message.getFilePath());
                intent.putExtra("private", thread.isPrivate());
                application.startActivity(intent);
            } else {
                clickEnabled = true;
            }
        }
    }

    /**
     * The user's own voicemails always play. Received ones play only at status 4 and with a file
     * path, and a missing path shows a cannot-open toast. Received voicemails at any other status
     * are ignored.
     */
    @Override
    public void onVoicemailClick(ChatMessage message) {
        Logger.i(TAG, "voicemail clicked");
        if (message.getSendStatus() == MessageConstants.SendStatus.send) {
            audioPlayerHelper.playVoicemail(message, messageAdapter, chatActivity);
        } else if (message.getSendStatus() == MessageConstants.SendStatus.received && message.getStatus() == 4) {
            if (message.getFilePath() != null) {
                audioPlayerHelper.playVoicemail(message, messageAdapter, chatActivity);
            } else {
                Logger.i(TAG, "status == Message.STATUS_RECEIVED but filePath = null");
                chatActivity.showToastResAsync(R.string.cant_open_file);
            }
        }
    }

    /**
     * Taps on the user's own avatar open their profile. Otherwise a saved contact is opened by id,
     * and an unknown sender is offered to the host for adding. When the own jid is null, every tap
     * falls through to the contact lookup.
     */
    @Override
    public void onAvatarClick(ChatMessage message) {
        String sender = message.getSender();
        String senderName = message.getSenderName();
        String myJid = chatManager.getJid();
        if (myJid != null && myJid.equals(sender)) {
            ChatNavigator.openMyProfile(chatActivity);
        } else {
            ContactModel contact = contactHelper.getContact(sender);
            if (contact == null) {
                listener.addContact(sender, senderName);
            } else {
                listener.onContactClick(contact.getContactId());
            }
        }
    }

    /**
     * The sticker collection id is parsed from the message's sender string, for example "12" gives
     * collection 12. A non-numeric sender leaves the collection at -1 and sets the sticker to 0,
     * which goes straight to the preview.
     */
    @Override
    public void onStickerClick(ChatMessage message, View view) {
        int collectionId = -1;
        int stickerId;
        try {
            collectionId = Integer.valueOf(message.getSender());
            stickerId = (int) message.getStickerId();
        } catch (NumberFormatException e) {
            Logger.e(TAG, "Exception", e);
            stickerId = 0;
        }
        // Collection -1 is shown without any store lookup.
        if (collectionId == -1) {
            showStickerPreview(collectionId, stickerId);
        } else {
            SharedContent sticker = stickerManager.getSticker(collectionId, stickerId);
            StickerCollection collection = stickerManager.getCollection((long) collectionId);
            // Only collections in state 0 can route to the store or the update screen. A default
            // collection shows a known sticker. A downloaded one shows it, or offers an update
            // when the sticker is missing. A collection that is not downloaded opens the store.
            // Null or other-state collections show only known stickers.
            if (collection != null && collection.getCollectionState() == 0) {
                if (collection.isDefault() == 1) {
                    if (sticker != null) {
                        showStickerPreview(collectionId, stickerId);
                    }
                } else if (collection.isDownloaded()) {
                    if (sticker != null) {
                        showStickerPreview(collectionId, stickerId);
                    } else if (collection.isUpdateCollection()) {
                        openStickerUpdate(collectionId);
                    }
                } else {
                    openStickerStore(collectionId);
                }
            } else if (sticker != null) {
                showStickerPreview(collectionId, stickerId);
            }
        }
    }

    /**
     * Only messages at status 4 show a detail popup, anchored on contentView, after the keyboard
     * is hidden.
     */
    @Override
    public void onDetailClick(ChatMessage message) {
        if (message.getStatus() == 4) {
            KeyboardHelper.hideSoftKeyboard((EditText) messageInput, (Context) chatActivity);
            DialogHelper.getInstance().showDetailPopup(contentView, message.getDetail());
        }
    }

    /**
     * Opens the sticker screen for one collection with request code 1011, the same code
     * openStickerUpdate uses.
     */
    private void openStickerStore(int collectionId) {
        Intent intent = new Intent(chatActivity, StickerActivity.class);
        intent.putExtra("sticker_collection_id", collectionId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chatActivity.startActivityForResult(intent, 1011);
    }

    private void openStickerUpdate(int collectionId) {
        Intent intent = new Intent(chatActivity, StickerActivity.class);
        intent.putExtra("sticker_collection_id", collectionId);
        // This extra is the only difference from openStickerStore, so the result handler for 1011
        // cannot tell the two apart by request code.
        intent.putExtra("update_sticker", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chatActivity.startActivityForResult(intent, 1011);
    }

    /**
     * Builds the type-0 sticker dialog options with the checkbox preset from settings. It must run
     * before showStickerPreview posts the dialog.
     */
    private void initStickerToast() {
        boolean isCheck = settings.isStickerToastChecked();
        stickerOptionsDialog = new DialogUtils.DialogOptions.Builder(chatActivity)
                .setType(0)
                .setChecked(isCheck)
                .build();
    }

    /**
     * Selects the sticker in the preview controller. For the built-in set (-1), only the sticker
     * whose id matches the fourth entry of EmoticonHelper.getStickerItems() also posts the options
     * dialog 200 ms later. Any exception is logged and swallowed, including an out-of-range index
     * when that array has fewer than four items.
     */
    private void showStickerPreview(int collectionId, int stickerId) {
        try {
            collectionHelper.select(collectionId, stickerId);
            if (collectionId == -1) {
                if (stickerId == EmoticonHelper.getStickerItems()[3].getId()) {
                    if (handler == null) {
                        handler = new Handler();
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.show(chatActivity, stickerOptionsDialog);
                        }
                    }, 200L);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Exception", e);
        }
    }

    /**
     * Resolves the tapped jid in this order: saved contact, then stored avatar, then by thread
     * type. Threads of type 1 always open the profile. Other types open the profile when the jid
     * or name is empty, and otherwise pass the jid and name to the host.
     */
    @Override
    public void onFriendAvatarClick(String jid, String username) {
        Logger.i(TAG, "onFriendAvatarClick:---numberJid-> " + jid + " friendName: " + username);
        ContactModel contact = contactHelper.getContact(jid);
        if (contact != null) {
            listener.onContactClick(contact.getContactId());
        } else {
            AvatarInfo avatar = application.getAvatarStore().find(jid);
            if (avatar != null) {
                listener.onContactSelected(avatar, null, null);
            } else {
                if (threadType == 1) {
                    listener.onProfileClick(jid);
                } else {
                    if (TextUtils.isEmpty(jid) || TextUtils.isEmpty(username)) {
                        listener.onProfileClick(jid);
                    } else {
                        listener.onContactSelected(null, jid, username);
                    }
                }
            }
        }
    }

    /**
     * Shows the music-invite dialog titled with the thread name and the resolved title. Both
     * confirm callbacks capture the final message.
     */
    @Override
    public void onInviteMusicClick(final ChatMessage message) {
        dialogHelper.showMusicInviteDialog(chatActivity, threadType, messageManager.getThreadName(thread, chatActivity),
                resolveTitle(),
                new MusicRoomManager.ConfirmCallback() {
                    @Override
                    public void onPositive() {
                        acceptMusicInvite(message);
                    }

                    @Override
                    public void onNegative() {
                        acceptMusicInvite(message);
                    }
                });
    }

    /**
     * Cancels a music invite and marks the message as canceled.
     */
    @Override
    public void onCancelMusicInvite(ChatMessage message) {
        // Marks the invite with music state 2, then rewrites its text as the canceled-invite
        // template filled with the localized word for "you".
        message.setMusicState(2);
        String messageContent = String.format(
                application.getString(
                        R.string.invite_share_music_canceled),
                application.getString(R.string.you));

        // Content and display content are both set so the stored text and the shown text match.
        message.setContent(messageContent);
        message.setDisplayContent(messageContent);

        // The list is refreshed before the message is written to storage.
        notifyChangeAndSetSelection();

        messageManager.updateMessage(message);

        // contactNumber must be non-null here. Playback state is cleared only when this thread's
        // number is the current music friend.
        String myNumber = contactNumber;
        if (myNumber.equals(dialogHelper.getCurrentFriendJid())) {
            dialogHelper.setPlayingState(false);
        }
    }

    /**
     * Checks run in order, and the first match returns. A blocked thread only shows a warning. A
     * thread whose room is already joined changes the song. Music status 7 shows a
     * no-longer-exists toast. A live session that is neither ended nor cancelled sends to that
     * session's friend. Anything else accepts the invite. Because the room check comes first, a
     * joined room changes the song even at status 7.
     */
    @Override
    public void onMessageDeleted(ChatMessage message) {
        Logger.i(TAG, "onAcceptMusicGroupClick");

        dialogHelper = application.getCallLogManager();

        if (messageManager.showBlockedWarning(chatActivity, thread)) {
            return;
        }

        if (dialogHelper.isInRoom(thread.getServerId())) {
            changeSong(message, false);
            return;
        }

        if (message.getMusicStatus() == 7) {
            chatActivity.showToastResAsync(R.string.music_group_no_longer_exist);
            return;
        }

        if (dialogHelper.isInMusicSession()
                && !dialogHelper.isSessionEnded() && !dialogHelper.isSessionCancelled()) {
            String musicFriendJid = dialogHelper.getCurrentFriendJid();
            sendTextMessage(musicFriendJid, message, false);
            return;
        }

        acceptMusicInvite(message);
    }

    /**
     * Follows a room whose id is stored in the message's file path and whose admin number is the
     * sender, with the message's topic id.
     */
    @Override
    public void onMessageResent(ChatMessage message) {
        Logger.d(TAG, "onfllowroom");
        String room_id = message.getFilePath();
        String oa_admin_number = message.getSender();
        String topicId = message.getTopicId();
        DeepLinkRouter.getInstance().followRoom(application, chatActivity, room_id, oa_admin_number, topicId);
    }

    /**
     * Stops any visible video player first. Without a music session the song plays directly. An
     * ended or cancelled session is left before playing. A live session instead loads the media
     * for that session's friend.
     */
    @Override
    public void onMessageForwarded(ChatMessage message) {
        if (videoContainer.getVisibility() != View.GONE) {
            resetPlayer();
        }
        if (!dialogHelper.isInMusicSession()) {
            playSongMessage(message, message.getMediaModel(application.getCallLogManager()));
        } else {
            if (dialogHelper.isSessionEnded()
                    || dialogHelper.isSessionCancelled()) {
                dialogHelper.leaveSession();
                playSongMessage(message, message.getMediaModel(application.getCallLogManager()));
            } else {
                String musicFriendJid = dialogHelper.getCurrentFriendJid();
                startMediaLoad(musicFriendJid, message, false);
            }
        }
    }

    /**
     * A missing media model shows a long undefined-error toast instead of opening anything.
     */
    @Override
    public void onMediaLinkClick(final ChatMessage message) {
        MediaModel mediaModel = message.getMediaModel(application.getCallLogManager());
        if (mediaModel == null) {
            chatActivity.showToastAsync(resources.getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG);
        } else {
            ExternalLinkHelper.openMedia(chatActivity, mediaModel, application, false);
        }
    }

    /**
     * Shares only the media URL through Facebook. Every other share field is passed as null.
     */
    @Override
    public void onShareFacebookClick(ChatMessage message) {
        MediaModel mediaModel = message.getMediaModel(application.getCallLogManager());
        if (mediaModel == null) {
            chatActivity.showToastResAsync(R.string.e601_error_but_undefined);
        } else {
            facebookHelper.shareLink(chatActivity, chatActivity.getCallbackManager(), mediaModel.getUrl(), null, null, null, null);
        }
    }

    @Override
    public void onActionResponse(org.jivesoftware.smack.c.aa response) {
        Logger.i(TAG, "onActionResponse: " + response.T_());
    }

    /**
     * Timeouts in stranger threads are ignored. Other threads pass them to the call-log manager
     * with this fragment's manager so it can show UI.
     */
    @Override
    public void onTimeOutRequest(org.jivesoftware.smack.c.aa response) {
        Logger.i(TAG, "onTimeOutRequest: " + response.T_());
        if (thread != null && thread.isStranger()) {
            return;
        }
        application.getCallLogManager().handleTimeout(response, chatActivity, getFragmentManager());
    }

    @Override
    public void onVideoContentClick(ChatMessage message, View view) {
        Logger.i(TAG, "videoContentClickCallBack" + message.getStatus());
        AvatarUpdater.playVideo(application, chatActivity, message);
    }

    /**
     * When both the sticker image file and its voice are already on disk, the sticker is sent
     * straight away. Otherwise the download popup is shown and the preview button is wired to
     * download this sticker. A null item only shows an error toast.
     */
    @Override
    public void onGreetingStickerPreview(final SharedContent stickerItem) {
        Logger.d(TAG, "onGreetingStickerPreviewCallBack");
        if (stickerItem == null) {
            chatActivity.showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }

        File loadPathStatic = null;
        if (!TextUtils.isEmpty(stickerItem.getLocalPath())) {
            loadPathStatic = new File(stickerItem.getLocalPath());
        }

        // The image alone is not enough: the voice must also be marked downloaded.
        if (loadPathStatic != null && loadPathStatic.exists() && stickerItem.isVoiceDownloaded()) {
            handleOutgoingMessage(stickerItem);
        } else {
            Logger.d(TAG, "download voice va img");
            // The popup is shown only if it exists and is not already visible. The button wiring
            // below still happens either way.
            if (popupWindow != null && !popupWindow.isShowing()) {
                popupWindow.showAtLocation(messageInput, Gravity.CENTER, 0, 0);
            }
            // The listener is replaced on every call, so the button always downloads the sticker
            // from the latest call.
            previewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissPopup();
                    downloadStickerItem(stickerItem.getId(), stickerItem.getVoiceUrl());
                }
            });

            headerLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance(application).displayImage(emojiImageView, stickerItem.getImageUrl());

            loadingView.setVisibility(View.GONE);
            previewShown = true;
        }
    }

    /**
     * Offers the upload menu only when online and when the upload queue has nothing pending. A
     * pending upload makes the tap do nothing.
     */
    @Override
    public void onUploadRetryClick(ChatMessage message) {
        if (!NetworkUtils.isNetworkAvailable(application)) {
            chatActivity.showToastResAsync(R.string.error_internet_disconnect);
            return;
        }
        if (UploadQueue.getInstance(application).getPendingCount() > 0L) {
            // an upload is still pending
            return;
        }
        ArrayList<MenuItem2> menuItems = AvatarUpdater.buildUploadMenu(chatActivity, message);
        DialogHelper.getInstance().showMenu(chatActivity, null, menuItems, this);
    }

    @Override
    public void onSendMediaClick(ChatMessage message, MediaModel crbtInfo) {
        // The loading dialog is dismissed in both outcomes of the request. Success also refreshes
        // the list, and an error shows the text that the request returned.
        chatActivity.showDialogWithMessageRes(null, R.string.waiting);
        MediaRequestHelper.getInstance(application).sendRequest(thread, message, message.getReferenceId(),
                message.getReferenceType(), crbtInfo, new MediaRequestHelper.RequestListener() {
            @Override
            public void onSuccess() {
                chatActivity.dismissLoadingDialog();
                chatActivity.showToastResAsync(R.string.request_success);
                notifyMessagesChanged();
            }

            @Override
            public void onError(String message) {
                chatActivity.dismissLoadingDialog();
                chatActivity.showToastAsync(message, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * A null gift only shows an error toast. Otherwise the receiver number is taken from the
     * message for the confirmation step.
     */
    @Override
    public void onCrbtGiftClick(ChatMessage message, MediaModel crbtGift) {
        if (crbtGift == null) {
            chatActivity.showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }
        String reviceNumber = message.getReceiverNumber();
        confirmSendCrbtGift(reviceNumber, crbtGift);
    }

    /**
     * The message's file path is passed along as the delivery text, and an empty deep link shows
     * an error toast instead.
     */
    @Override
    public void onDeepLinkClick(ChatMessage message, String deeplink) {
        String deliveryMsg = message.getFilePath();
        if (TextUtils.isEmpty(deeplink)) {
            chatActivity.showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }
        DeepLinkRouter.getInstance().handleMessageDeepLink(chatActivity, deeplink, deliveryMsg, message);
    }

    /**
     * The card's number is in the message content and its name in the extra content. A card with
     * an empty number is ignored.
     */
    @Override
    public void onContactCardClick(ChatMessage message) {
        String number = message.getContent();
        if (TextUtils.isEmpty(number)) {
            return;
        }
        String name = message.getExtraContent();
        DeepLinkHandler.open(application, chatActivity, name, number, "unknown");
    }

    /**
     * Runs a location gate before the host receives the message. Maps must be supported, or a
     * toast is shown. Location must be enabled, or the settings request is made. Both coarse and
     * fine permissions must be held. When permissions are missing, only the coarse one is
     * requested, with request code 2.
     */
    @Override
    public void markMessageRead(ChatMessage message) {
        if (listener != null) {
            if (!LocationHelper.getInstance(application).isMapSupported()) {
                chatActivity.showToastAsync(
                        resources.getString(R.string.not_support_gle_v2), Toast.LENGTH_LONG);
            } else if (LocationHelper.getInstance(application).isLocationEnabled()) {
                if (PermissionHelper.hasPermission(chatActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        && PermissionHelper.hasPermission(chatActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    listener.onMessageSelected(message);
                } else {
                    PermissionHelper.requestPermission(chatActivity,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            2);
                }
            } else {
                LocationHelper.getInstance(application).requestLocationSetting(chatActivity, iconClickListener);
            }
        }
    }

    @Override
    public void toggleStickerPanel() {
        setBlockedState(!infoMessageShown);
    }

    /**
     * Forwards the message content with type 2 and passes sendGiftFree through as the playRingtone
     * argument.
     */
    @Override
    public void onShareMessage(ChatMessage message, boolean sendGiftFree) {
        listener.onThreadMessageSent(thread, message, message.getContent(), 2, sendGiftFree);
    }

    /**
     * Stranger-talk messages start no call. Subtype 3 starts a video call, and any other subtype
     * starts a voice call.
     */
    @Override
    public void onCallMessageClick(ChatMessage message) {
        if (message.getMessageType() != MessageConstants.MessageType.talk_stranger) {
            if (message.getSubType() == 3) {
                application.getCallManager().startVideoCall(chatActivity, thread, true);
            } else {
                application.getCallManager().startCall(chatActivity, thread, true);
            }
        }
    }

    /**
     * Finds a message in the given list by id and a second key on a background thread, then plays
     * it on the UI thread. A CopyOnWriteArrayList lets the background search iterate a snapshot
     * while the UI thread changes the list.
     */
    private class LoadMessageTask extends AsyncTask<Void, Void, ChatMessage> {
        private CopyOnWriteArrayList<ChatMessage> messages;
        private int id;
        private int idenfify;

        private LoadMessageTask(CopyOnWriteArrayList<ChatMessage> messages, int id, int idenfify) {
            this.messages = messages;
            this.id = id;
            this.idenfify = idenfify;
        }

        @Override
        protected ChatMessage doInBackground(Void... voids) {
            return messageManager.findMessage(messages, id, idenfify);
        }

        @Override
        protected void onPostExecute(ChatMessage message) {
            super.onPostExecute(message);
            // A message that is not found is dropped silently.
            if (message != null) {
                playVideoMessage(message, true);
            }
        }
    }
}
