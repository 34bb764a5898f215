/*
 * Drives a chat thread screen: it builds sticker, attachment and file messages for the current
 * thread and hands them to the message or transfer layer. It also mirrors music-player callbacks
 * into a player controller, polls for stale in-progress messages, and runs block, delete, gift and
 * leave-room flows through dialogs and async callbacks. The fields thread, threadType,
 * contactNumber and messages are shared by most methods. Each send path reloads thread from
 * threadId when it is null and re-reads threadType before branching, so sending only needs
 * threadId to be set. UI changes from background callbacks are posted through
 * chatActivity.runOnUiThread.
 */
package com.lordenix.kakoak.fragment.message;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.adapter.MessageAdapter2;
import com.lordenix.kakoak.api.BlockListManager;
import com.lordenix.kakoak.api.ChatEventManager;
import com.lordenix.kakoak.api.ChatRoomManager;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.MessageActionManager;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.api.OfficerStore;
import com.lordenix.kakoak.api.StickerManager;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.broadcast.KeyguardGoneReceiver;
import com.lordenix.kakoak.business.MessageBusiness;
import com.lordenix.kakoak.database.constant.MessageConstant;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.BlockAction;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.Room;
import com.lordenix.kakoak.database.model.StickerCollection;
import com.lordenix.kakoak.database.model.message.FileMessage;
import com.lordenix.kakoak.database.model.message.LocationMessage;
import com.lordenix.kakoak.database.model.message.StickerMessage;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.FileProviderHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.ThreadEventHelper;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.image.ImageLoader;
import com.lordenix.kakoak.helper.permission.PermissionHelper;
import com.lordenix.kakoak.helper.upload.VideoUploadParams;
import com.lordenix.kakoak.listener.AppManager;
import com.lordenix.kakoak.listener.ChannelEventListener;
import com.lordenix.kakoak.listener.ChatActionListener;
import com.lordenix.kakoak.listener.ChatActionListener2;
import com.lordenix.kakoak.listener.ChatManager;
import com.lordenix.kakoak.listener.ComposerEvents;
import com.lordenix.kakoak.listener.ContactsLoadListener;
import com.lordenix.kakoak.listener.FilePickerListener;
import com.lordenix.kakoak.listener.KeyguardListener;
import com.lordenix.kakoak.listener.MessageEventListener;
import com.lordenix.kakoak.listener.ThreadScrollListener;
import com.lordenix.kakoak.ui.ChatPopup;
import com.lordenix.kakoak.ui.CusRelativeLayout;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.StickerDialog;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.MediaPlayerController;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

public class ThreadDetailFragment extends Fragment implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        View.OnClickListener,
        ChatEventManager.EventListener,
        ChatRoomManager.ChatRoomListener,
        OfficerStore.ActionCallback,
        MessageAdapter2.MessageAdapterListener,
        MessageBusiness.MessageListener,
        TagLordeNix.OnClickTag,
        ChatActionListener,
        ThreadScrollListener,
        ChannelEventListener,
        AppManager.IconClickListener,
        ContactsLoadListener,
        MessageEventListener,
        FilePickerListener,
        ComposerEvents.ComposerTextListener,
        ComposerEvents.ComposerStickerListener,
        ComposerEvents.ComposerMediaListener,
        ComposerEvents.ComposerLocationListener,
        ChatActionListener2,
        KeyguardListener,
        ChatManager,
        NetworkUtils.NetworkListener,
        ThreadEventHelper.ThreadStateListener,
        ThreadEventHelper.ThreadEventObserver,
        PermissionHelper.PermissionListener,
        ChatPopup.DialogListener,
        MediaPlayerController.PlayerEventListener
{

    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG;

    //Widget listView
    private ListView messageList;

    /**
     * Image view that loadAvatar fills with the avatar for a phone number after a 100 ms delay.
     */
    private ImageView attachImage;
    private CircleImageView avatarImage;
    /**
     * Status line under the title, set or hidden by drawStatus according to threadType.
     */
    private TextView statusText;
    private TextView addContactTitle;
    /**
     * Label that reads block or unblock, depending on whether blockManager lists contactNumber.
     */
    private TextView alertStrangerBlockLabel;
    private TextView avatarInitials;
    /**
     * Its trimmed text is inserted into the block and unblock success messages.
     */
    private EllipsisTextView descText;

    private Button sendButton;
    private Button rightButton;

    private LinearLayout actionBarLayout;
    private LinearLayout alertStrangerBlockLayout;
    private LinearLayout actionLayout;
	private LinearLayout acceptFooter;

    /**
     * When this is not GONE as a track starts preparing, the player is reset first.
     */
    private View videoContainer;

    /**
     * Player controller that receives state and progress from the music callbacks; every callback
     * checks it for null before use.
     */
    private MediaPlayerController keyboardState;
    private View alertStrangerView;

    /**
     * Room whose follow state decides whether isBlocked shows the exit confirmation.
     */
    private Room mediaItem;

    /**
     * Hidden by onPlayerStopped only when the stop is for new media.
     */
    private View overlayView;

    //Cờ lưu trạng thái
    private boolean isLoading = false;
    /**
     * resumePendingPlayback does nothing unless this is true.
     */
    private boolean isRoomOpen = false;

    private CusRelativeLayout rootLayout;
    /**
     * Created lazily by loadAvatar and used for delayed posts on the creating thread.
     */
    private Handler handler;
    /**
     * Cancelled and cleared each time drawStatus runs.
     */
    private CountDownTimer draftSaveTimer;
    /**
     * Gets the refreshed recent-sticker list after a send and is collapsed whenever playback
     * stops.
     */
    private StickerDialog stickerDialog;

    private OfficerStore officerStore;
    private Resources resources;
    private SharedPreferences preferences;
    private StickerManager stickerManager;
    private ApplicationController appController;
    private MessageManager messageManager;
    private UserAccount chatManager;
    private BlockListManager blockManager;
    private ContactManager contactHelper;
    /**
     * Created once and reused across registrations until unregisterPresenceReceiver clears it.
     */
    private KeyguardGoneReceiver userPresenceReceiver;

    private ChatActivity chatActivity;
    /**
     * Current thread; the send methods reload it from threadId when it is null.
     */
    private ChatThread thread;

    private ThreadActionListener listener;
	private AppManager.IconClickListener contactListener;

    /**
     * Re-read from thread before each send. Type 0 uses the solo number, type 1 uses the server id
     * as file owner, types 2 and 3 reject files, and type 3 rejects attachments.
     */
    private int threadType;

    /**
     * Shown in statusText only for type 0 threads, and only when it is non-empty.
     */
    private String abStatus;
    /**
     * Partner number. It is set from the thread's solo number for type 0 threads and used as block
     * target, gift recipient and file owner for every type except 1.
     */
    private String contactNumber;
    private String threadName;

    int pendingCount;

    private ChatMessage lastMessage;
    /**
     * Loaded message list; resumePendingPlayback scans it for a pending message.
     */
    private CopyOnWriteArrayList<ChatMessage> messages;

    private  String myId;

    /**
     * Copied into the chat mode of each sticker and attachment message before it is sent.
     */
    private int sendMode;

    boolean flagB = false;
    boolean flagC = false;


    /**
     * Interval between runs of the in-progress status poll.
     */
    private static int DELAY_MS;
    /**
     * Age in milliseconds after which an in-progress message is dropped by pruneExpiredMessages.
     */
    private static int BLINK_DELAY_MS;

    /**
     * Key for reloading thread and for deciding whether a pruned message belongs to this screen;
     * also stamped on upload params.
     */
    private int threadId;

    /**
     * Replaced by a new Handler on every call to startStatusPolling.
     */
    private Handler refreshHandler;


    /**
     * Callbacks the fragment raises to its host for thread events, sends, selections and link-like
     * taps.
     */
    public interface ThreadActionListener {

        void onThreadOpened(ChatThread thread);

        void onThreadMessageSent(ChatThread chatThread,
                                   ChatMessage sendingMessage,
                                   String content,
                                   int mode,
                                   boolean isLimited);

        void onContactSelected(AvatarInfo contactValue, String content, String fromNumber);

        void onMessageSelected(ChatMessage message);

        void onStickerSelected(int itemId, int collectionId, String stickerName);

        void onProfileClick(String userId);

        void onMessageClick(String msg);

        void onHashtagClicked(String hashtag);

        void onImagesSelected(ArrayList<String> filePaths, ChatThread thread);

        void onEmailAction(String email);

        void addContact(String name, String phone);
    }

    /**
     * Loads count messages starting at startIndex into the given list off the main thread. Back on
     * the main thread, if the load returned a message, it starts video playback of that message.
     */
    private class LoadMessageTask extends AsyncTask<Void, Void, ChatMessage> {

        private int count;
        private int startIndex;
        private CopyOnWriteArrayList<ChatMessage> messages;

        private LoadMessageTask(CopyOnWriteArrayList<ChatMessage> messages, int startIndex, int count) {
            this.messages = messages;
            this.startIndex = startIndex;
            this.count = count;
        }

        @Override
        protected ChatMessage doInBackground(Void... params) {
            return loadMessageInBackground(params);
        }

        protected ChatMessage loadMessageInBackground(Void... params) {
            // messageManager fills the passed list and returns one message, or null, which skips
            // playback.
            return messageManager.loadMessage(messages, startIndex, count);
        }

        @Override
        protected void onPostExecute(ChatMessage result) {
            onMessageLoaded(result);
        }

        protected void onMessageLoaded(ChatMessage result) {
            // AsyncTask's own onPostExecute does nothing, so this only keeps the superclass call
            // in place.
            super.onPostExecute(result);
            if (result != null) {
                playVideoMessage(result, true);
            }
        }

    }
    /**
     * Sends a sticker to the current thread. An invalid thread or an empty receiver stops it
     * silently, and a failed checkBeforeSend leaves both the list and the recent stickers
     * unchanged.
     */
    private void sendSticker(int collectionId, int itemId) {
        if(thread == null){
            thread = messageManager.getThreadById(threadId);
        }
        // isThreadInvalid gets the activity as well as the thread; a true result ends the send
        // before threadType is read.
        if(messageManager.isThreadInvalid(chatActivity, thread)) return;
        threadType = thread.getThreadType();

        String threadMessage = messageManager.getReceiver(this.thread, chatActivity);
        if (TextUtils.isEmpty(threadMessage)) {
            return;
        }

        StickerMessage message;

        message = new StickerMessage(
                this.thread, myId, threadMessage,
                collectionId, itemId);

        if (messageManager.checkBeforeSend(this.thread, this.threadType, message)) {
            int mode = sendMode;
            message.setChatMode(mode);

            // The list is refreshed and scrolled before sendMessage is called.
            notifyChangeAndSetSelection();

            messageManager.sendMessage(message, this.thread);

            notifyStickerSent(message);

            // The dialog is only updated when addRecentSticker reports a change and the dialog has
            // been created.
            if (stickerManager.addRecentSticker(itemId, collectionId)
                    && this.stickerDialog != null) {
                this.stickerDialog.setRecentStickers(stickerManager.getRecentStickers());
            }
        }
    }
    /**
     * Wraps a picked path with its type and MIME type in a LocationMessage with status 1 and sends
     * it like a sticker. Type 3 threads return without any feedback.
     */
    private void onFileAttached(String savePath, String type, String mimeType) {
        if(thread == null){
            thread = messageManager.getThreadById(threadId);
        }
        if(messageManager.isThreadInvalid(chatActivity, thread)) return;
        threadType = thread.getThreadType();

        if(threadType == 3) return;

        String threadMessage = messageManager.getReceiver(thread, chatActivity);

        if (TextUtils.isEmpty(threadMessage)) {
            return;
        }

        LocationMessage message = new LocationMessage(
                this.thread, myId, threadMessage, savePath, type, mimeType);
        message.setStatus(1);

        if (messageManager.checkBeforeSend(this.thread, this.threadType, message)) {
            int mode = sendMode;
            message.setChatMode(mode);

            notifyChangeAndSetSelection();

            messageManager.sendMessage(message, this.thread);

            // Tracking event keyed by the current time in milliseconds as a string, labelled
            // location.
            ApplicationController.getInstance().trackMessage(String.valueOf(System.currentTimeMillis()),
                    "location");
        }
    }

    /**
     * Starts an upload of a local file to the current thread. Types 2 and 3 get a not-supported
     * toast instead. A FileProviderHelper URI for the path goes into the message, and the transfer
     * is started through the contact manager rather than messageManager.sendMessage.
     */
    private void sendFile(final String filePath,
                          final String fileName,
                          final int mode,
                          final int contentType,
                          VideoUploadParams sendParams) {
        if(thread == null){
            thread = messageManager.getThreadById(threadId);
        }
        if(messageManager.isThreadInvalid(chatActivity, thread)) return;
        threadType = thread.getThreadType();

        if(this.threadType == 3 || threadType == 2) {
            chatActivity.showToastAsync(chatActivity.getString(com.tallaren.superapp.R.string.not_support), 0);
            return;
        }

        String threadMessage = messageManager.getReceiver(this.thread, chatActivity);
        if (TextUtils.isEmpty(threadMessage)) return;

        String fileUri = FileProviderHelper.getFileUri(appController, filePath);

        // The owner is the server id for type 1 threads. Every other type that reaches here uses
        // the partner number.
        String owner = threadType == 1 ?
                this.thread.getServerId() : contactNumber;

        final FileMessage message = new FileMessage(this.thread,
                myId, owner, filePath, mode, fileName,
                contentType, fileUri, "");
        message.setStatus(1);

        // The thread id and type are written into sendParams before the check, so the caller's
        // params change even when the send is rejected.
        sendParams.setThreadId(threadId);
        sendParams.setThreadType(threadType);
        if (messageManager.checkBeforeSend(this.thread, this.threadType, message)) {
            message.setUploadParams(sendParams);

            // The upload params are attached first, so startTransfer sees them, and the list is
            // refreshed after the transfer starts.
            appController.getContactManager().startTransfer(message);

            notifyChangeAndSetSelection();

        }
    }

    /**
     * Its lasting effect is a sticker tracking event keyed by the current time; a collection id of
     * -1 skips the collection lookup.
     */
    private void notifyStickerSent(final StickerMessage message) {
        final int collectionId = Integer.valueOf(message.getCollectionId());
        message.getItemId();
        if (collectionId != -1) {
            StickerCollection collection = stickerManager.getCollectionById((long) collectionId);
            if (collection != null) {
                collection.getCollectionName();
            }
        }

        ApplicationController.getInstance().trackMessage(String.valueOf(System.currentTimeMillis()),
                "sticker");

    }

    /**
     * Only type 0 threads with a loaded thread update contactNumber; for other types it keeps its
     * value.
     */
    public void refreshPartnerId() {
        if (threadType == 0 && thread != null) {
            contactNumber = thread.getSoloNumber();
        }
    }


    /**
     * Returns the screen title. A null thread logs an error and falls back to the app name. Type 0
     * looks up the friend name for the solo number and, as a side effect, stores that number in
     * contactNumber. Every other type returns the thread's own name.
     */
    private String resolveTitle() {
        if (thread == null) {
            Logger.error(TAG, "mThreadMessage null @@");
            return resources.getString(com.tallaren.superapp.R.string.app_name);
        }
        String threadTitle = null;
        if (threadType == 0) {

            contactNumber = thread.getSoloNumber();
            threadTitle = messageManager.getFriendName(contactNumber);
        } else if (threadType == 1) {
            threadTitle = thread.getThreadName();
        } else if (threadType == 4) {
            threadTitle = thread.getThreadName();
        }
        else {
            threadTitle = thread.getThreadName();
        }
        return threadTitle;
    }

    /**
     * On the UI thread, resets the controller to state 0 and restarts its playback view.
     */
    @Override
    public void onStateNone() {
        Logger.debug(TAG, "onChangeStateNone ");
        chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(keyboardState != null){
                    keyboardState.setState(0);
                    startPlayback();
                }

            }
        });
    }

    /**
     * Copies the music controller's current state into keyboardState without starting playback.
     */
    @Override
    public void onStateGetData() {
        Logger.debug(TAG, "onChangeStateGetData ");
        chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(keyboardState != null){
                    keyboardState.setState(appController.getPlayMusicController().getState());
                }

            }
        });
    }

    /**
     * Resets the video player first if its container is visible or invisible, so only one player
     * shows. Then it copies the music state and starts playback.
     */
    @Override
    public void onStatePreparing(final MediaModel m) {
        Logger.debug(TAG, "onChangeStatePreparing ");
        chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(videoContainer.getVisibility() != View.GONE){
                    resetPlayer();
                }
                if(keyboardState != null){
                    keyboardState.setState(appController.getPlayMusicController().getState());
                    startPlayback();
                }
            }
        });
    }

    @Override
    public void onStatePlaying(MediaModel m) {
        Logger.debug(TAG, "onChangeStatePlaying ");
        chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(keyboardState != null){
                    startPlayback();
                }
            }
        });
    }

    /**
     * Runs on the calling thread, not posted to the UI thread. The sticker dialog is collapsed on
     * every stop, and the overlay is hidden only for new media.
     */
    @Override
    public void onPlayerStopped(boolean isNewMedia) {
        stickerDialog.collapse();
        if(isNewMedia){
            overlayView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerClose() {
        Logger.debug(TAG, "CLose music");
    }

    /**
     * Posts each progress tick to the UI thread; the values are passed through unchanged.
     */
    @Override
    public void onPlaybackProgress(final int curDuration, final int totalDuration) {
        chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(keyboardState != null){
                    keyboardState.setProgress(curDuration, totalDuration);
                }
            }
        });
    }

    /**
     * Displays the avatar for the given number 100 ms later on handler, creating handler on first
     * use.
     */
    public void loadAvatar(final String currentStrangerPhoneNumber) {
        if(handler == null){
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageLoader.getInstance(chatActivity).displayAvatar(currentStrangerPhoneNumber, attachImage);
            }
        }, 100);
    }


    /**
     * Opens the sticker preview of the pending message after a short delay.
     */
    private void resumePendingPlayback() {
        if (isRoomOpen) {
            // A pending message with direction 1 is ignored; any other direction opens its preview
            // 300 ms later, reading collection and item ids from the captured message when the
            // delay ends.
            final ChatMessage pending = messageManager.findPendingMessage(messages);
            if (pending != null && pending.getDirection() != 1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int collectionId = Integer.valueOf(pending.getCollectionId());
                        int itemId = (int) pending.getItemId();
                        showStickerPreview(collectionId, itemId);
                    }
                }, 300);

            }
        }
    }

    /**
     * Registers for ACTION_USER_PRESENT, which Android broadcasts once the user unlocks the
     * device. The receiver reports to this fragment as its KeyguardListener.
     */
    private void registerPresenceReceiver() {
        if (userPresenceReceiver == null) {
            userPresenceReceiver = new KeyguardGoneReceiver();
            userPresenceReceiver.setListener(this);
        }

        IntentFilter presentFilter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        chatActivity.registerReceiver(userPresenceReceiver, presentFilter);
    }

    /**
     * Clears the field after unregistering, so the next registration builds a new receiver.
     * Exceptions such as unregistering an unregistered receiver are only logged.
     */
    protected void unregisterPresenceReceiver() {
        try {
            if (userPresenceReceiver != null) {
                chatActivity.unregisterReceiver(userPresenceReceiver);
                userPresenceReceiver = null;
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
        }
    }

    /**
     * Deletes one message through the action manager while a waiting dialog is shown. Success
     * dismisses the dialog and refreshes the list; an error dismisses it and toasts the server
     * message. It reads thread directly, so the thread must already be loaded.
     */
    private void requestDeleteMessage(final ChatMessage message) {
        MessageActionManager.DeleteCallback callback;
        callback = new MessageActionManager.DeleteCallback() {
            @Override
            public void onSuccess() {
                chatActivity.dismissLoadingDialog();
                notifyMessagesChanged();
            }

            @Override
            public void onError(String message) {
                chatActivity.dismissLoadingDialog();
                chatActivity.showToastAsync(message, 1);
            }
        };
        // A thread with no phone number list counts as zero members.
        int memberCount = thread.getPhoneNumbers() != null ? thread.getPhoneNumbers().size() : 0;

        String loading = resources.getString(
                com.tallaren.superapp.R.string.waiting);
        chatActivity.showTitledDialog(null, loading);
        messageManager.getMessageActionManager().deleteMessage(message, threadType, memberCount,
                callback);
    }

    /**
     * True only when the last message row is both the last visible position and fully inside the
     * list. Header rows shift positions: with 20 messages and 1 header, the last visible position
     * must be 20. A row cut off at the bottom edge, a null list or any exception gives false.
     */
    private boolean isListAtBottom() {
        try {
            if (messageList == null || messages == null) return false;
            if (messageList.getLastVisiblePosition() == messages.size() - 1 + messageList.getHeaderViewsCount()) {
                View lastChild = messageList.getChildAt(messageList.getChildCount() - 1);
                return lastChild.getBottom() <= messageList.getHeight();
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
        }
        return false;
    }

    /**
     * True only when the last message has been sent and is plain text; no last message gives
     * false.
     */
    private boolean isThreadClosed() {
        if(lastMessage == null) return false;
        return lastMessage.isSent() && lastMessage.getMessageType() == MessageConstant.ContentType.text;
    }


    /**
     * Sends one block (1) or unblock (0) action for contactNumber behind a loading dialog. A
     * response code of 200 updates the local block list, inserts a notice message into the thread
     * and refreshes the label. Any other code or an unparsable response shows a generic error
     * dialog.
     */
    private void updateBlockStatus(final boolean isBlock, final String content) {
        chatActivity.showLoadingDialog("", resources.getString(com.tallaren.superapp.R.string.processing), true);
        final ArrayList<BlockAction> actionList = new ArrayList<BlockAction>();
        actionList.add(new BlockAction(contactNumber, isBlock ? 1 : 0));
        CallHelper.BlockApi.getInstance(appController).updateBlockList(actionList, new CallHelper.BlockApi.BlockCallback() {
            @Override
            public void onResponse(String responseDecrypt) {
                chatActivity.dismissLoadingDialog();
                try {
                    JSONObject responseObject = new JSONObject(responseDecrypt);
                    if (responseObject.optInt("code") == 200) {

                        String notifyContent;

                        if (isBlock) {
                            notifyContent = String.format(resources.getString(com.tallaren.superapp.R.string.msg_block_success), descText.getText().toString().trim());
                            blockManager.addBlockNumber(contactNumber);

                        } else {
                            notifyContent = String.format(resources.getString(com.tallaren.superapp.R.string.msg_unblock_success), descText.getText().toString().trim());
                            blockManager.removeBlockNumber(contactNumber);

                        }

                        ChatMessage message = messageManager.createNotifyMessage(notifyContent, contactNumber,
                                appController.getAccountManager().getMyNumber(), thread, 1, TimeUtils.getCurrentTime());
                        messageManager.insertNotifyMessage(message, thread);

                        showActionButtons();

                    } else {
                        String message = chatActivity.getResources().getString(com.tallaren.superapp.R.string.e601_error_but_undefined);
                        chatActivity.showDialog(message, null);
                    }

                } catch (Exception ex) {
                    Logger.debug(TAG, "Exception", ex);
                    String message = chatActivity.getResources().getString(com.tallaren.superapp.R.string.e601_error_but_undefined);
                    chatActivity.showDialog(message, null);
                }
            }

            @Override
            public void onError(int errorCode) {
                chatActivity.dismissLoadingDialog();
                String message = "";
                if (errorCode == -2) {
                    message = resources.getString(com.tallaren.superapp.R.string.error_internet_disconnect);
                } else {
                    message = resources.getString(com.tallaren.superapp.R.string.e601_error_but_undefined);
                }
                chatActivity.showDialog(message, null);
            }
        });

    }

    /**
     * Clears the in-progress set, then runs pruneExpiredMessages every DELAY_MS on a new Handler.
     * The runnable reposts itself, so the loop keeps running until its callbacks are removed.
     */
    private void startStatusPolling() {
        messageManager.resetMessagesInProgress();
        refreshHandler = new Handler();
        Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                pruneExpiredMessages(messageManager.getMessagesInProgress());
                refreshHandler.postDelayed(this, DELAY_MS);
            }
        };
        refreshHandler.postDelayed(refreshRunnable, DELAY_MS);
    }

    // Drops messages whose progress started too long ago; refreshes the list if one belongs to this thread.
    private void pruneExpiredMessages(CopyOnWriteArrayList<ChatMessage> messages) {
        if(messages == null || messages.isEmpty()) return;
        long currentTime = System.currentTimeMillis();
        boolean isNeedRefresh = false;
        for (ChatMessage message: messages) {
            if(currentTime - message.getProgressStartTime() >= BLINK_DELAY_MS){
                message.setInProgress(false);
                messages.remove(message);

                if(message.getThreadId() == threadId){
                    isNeedRefresh = true;
                }
            }
        }
        if(isNeedRefresh){
            Logger.debug(TAG, "ThreadDetailAdapter check message in progress");
            notifyMessagesChanged();
        }
    }

    // Asks before leaving a followed star room; returns true when the dialog is shown.
    public boolean isBlocked() {
        // Without a network no dialog is shown and false is returned, so the caller proceeds as
        // normal.
        if (!NetworkUtils.isNetworkAvailable(appController)) {
            return false;
        }
        if (threadType == 3 && mediaItem != null
                && mediaItem.getFollowState() == 1) {
            new ConfirmDialog(chatActivity, true)
                    .setLabel(resources.getString(com.tallaren.superapp.R.string.exit))
                    .setMessage(resources.getString(com.tallaren.superapp.R.string.msg_exit_room_star))
                    .setNegativeLabel(resources.getString(com.tallaren.superapp.R.string.no))
                    .setPositiveLabel(resources.getString(com.tallaren.superapp.R.string.yes))
                    .setNegativeListener(new NegativeListener() {
                        @Override
                        public void onNegative(Object result) {
                            // The dialog answers run later, so mediaItem is checked again here.
                            // Answering no leaves the room through the group room API, with this
                            // fragment receiving the result; without a room it goes straight to
                            // onInviteRequested.
                            if (mediaItem != null) {
                                chatActivity.showTitledDialog(
                                        resources.getString(com.tallaren.superapp.R.string.loading), "");
                                CallHelper.GroupRoomHelper.getInstance(appController).leaveRoom(mediaItem.getRoomId(), ThreadDetailFragment.this);
                            } else {
                                chatActivity.onInviteRequested();
                            }

                        }
                    })
                    .setPositiveListener(new DialogCallback2<Object>() {
                        @Override
                        public void onPositive(Object result) {
                            // Answering yes stores follow state 2 on the room, persists it through
                            // officerStore, then continues to onInviteRequested.
                            if (mediaItem != null) {
                                mediaItem.setFollowState(2);
                                officerStore.updateOfficerAccount(mediaItem);
                                Logger.debug(TAG, "updateOfficerAccount: " + mediaItem.toString());
                            }
                            chatActivity.onInviteRequested();
                        }
                    }).show();

            return true;
        }
        return false;
    }

    /**
     * Posts the status update to the UI thread, cancelling any pending draft timer first. Types 1
     * and 4 show member statuses. Type 3 shows the follower count only when it is above zero;
     * other cases hide the line.
     */
    private void drawStatus() {
        Logger.info(TAG, "drawStatus");
        chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (draftSaveTimer != null) {
                    draftSaveTimer.cancel();
                    draftSaveTimer = null;
                }
                if (threadType == 0) {
                    if (TextUtils.isEmpty(abStatus)) {
                        statusText.setVisibility(View.GONE);
                    } else {
                        statusText.setVisibility(View.VISIBLE);
                        statusText.setText(abStatus);
                    }
                }
                else if (threadType == 1) {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(contactHelper.getMembersStatus(thread.getPhoneNumbers()));

                }
                else if (threadType == 4) {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(contactHelper.getMembersStatus(thread.getPhoneNumbers()));
                }
                else if(threadType == 3
                        && thread.getFollowerCount() > 0) {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(String.format(
                            resources.getString(com.tallaren.superapp.R.string.status_star_follow),
                            thread.getFollowerCount()));

                }
                else {
                    statusText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Asks the user to confirm a gift, quoting the media name and the configured crbt.price value.
     * The media travels through setEntry and comes back as the positive result. Success shows a
     * toast from a string resource, and failure toasts the server's error text.
     */
    private void confirmSendCrbtGift(final String content, final MediaModel media) {
        String message = String.format(resources.getString(com.tallaren.superapp.R.string.warning_accept_send_crbt_gift), media.getName(), appController.getStickerManager().getConfig("crbt.price"));

        new ConfirmDialog(chatActivity, true)
                .setLabel((String) null)
                .setMessage(message)
                .setNegativeLabel(resources.getString(com.tallaren.superapp.R.string.cancel))
                .setPositiveLabel(resources.getString(com.tallaren.superapp.R.string.ok))
                .setEntry(media)
                .setPositiveListener(new DialogCallback2<Object>() {
                    @Override
                    public void onPositive(Object result) {
                        MediaModel media = (MediaModel) result;
                        CallHelper.CrbtGiftApi.getInstance(appController).sendGift(thread, contactNumber, media, new CallHelper.CrbtGiftApi.GiftCallback() {
                            @Override
                            public void onSuccess(String response) {
                                chatActivity.showToastResAsync(com.tallaren.superapp.R.string.request_success);
                            }

                            @Override
                            public void onError(String msgError) {
                                chatActivity.showToastAsync(msgError, 1);
                            }
                        });
                    }
                })
                .show();

    }

    /**
     * Only switches the label between unblock and block to match blockManager; visibility is
     * untouched.
     */
    private void showActionButtons(){
        if(blockManager.isBlockNumber(contactNumber)) {
            alertStrangerBlockLabel.setText(resources.getString(com.tallaren.superapp.R.string.unblock));
        } else {
            alertStrangerBlockLabel.setText(resources.getString(com.tallaren.superapp.R.string.block));
        }
    }

    /**
     * Shows the stranger alert only for a loaded type 0 thread with a non-empty partner number
     * that is marked stranger and not yet added as a contact, and hides it otherwise. When shown,
     * the label also follows the block state.
     */
    private void hideActionButtons(){
        if(thread != null && !TextUtils.isEmpty(contactNumber) && thread.isStranger()  && threadType == 0 && !thread.hasAddedContact())
        {
            alertStrangerView.setVisibility(View.VISIBLE);
            if(blockManager.isBlockNumber(contactNumber)) {
                alertStrangerBlockLabel.setText(com.tallaren.superapp.R.string.unblock);
            } else {
                alertStrangerBlockLabel.setText(com.tallaren.superapp.R.string.block);
            }
        } else {
            alertStrangerView.setVisibility(View.GONE);
        }
    }

}
