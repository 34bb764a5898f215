/*
 * Drives the chat thread screen: it routes every click on the toolbar, composer buttons, stranger
 * banners, pinned-message bar, video panel and sticker suggestions to the hosting ChatActivity,
 * the ThreadActionListener and the manager objects held in fields. Most handlers read the shared
 * thread, threadType and contactNumber fields, so these must be set before any click can arrive.
 * Pin closing and poll actions share one path: a vote pin is cleared only after sendPollAction
 * succeeds, and its loading dialog is closed in onComplete. The video panel keeps its own state in
 * videoPrepared, videoFailed, isVideoStopped and seekPosition, which the play button reads to
 * choose between loading, reloading, pausing and resuming. setListeners must run after every view
 * field is bound, because it dereferences each of them.
 */
package com.lordenix.kakoak.fragment.message;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import com.lordenix.kakoak.api.AvatarRepository;
import com.lordenix.kakoak.api.BlockListManager;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.ChatListeners;
import com.lordenix.kakoak.api.MessageManager;
import com.lordenix.kakoak.api.MusicRoomManager;
import com.lordenix.kakoak.api.OfficerStore;
import com.lordenix.kakoak.api.UserSettings;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.adapter.AudioMessageView;
import com.lordenix.kakoak.adapter.MessageAdapter2;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.ActivityCallbackRegistry;
import com.lordenix.kakoak.common.api.ApiCallback;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.PollInfo;
import com.lordenix.kakoak.database.model.SharedContent;
import com.lordenix.kakoak.database.model.pin.PinnedMessage;
import com.lordenix.kakoak.callback.ChatActionListener;
import com.lordenix.kakoak.callback.ChatActionListener2;
import com.lordenix.kakoak.callback.ThreadScrollListener;
import com.lordenix.kakoak.callback.ChannelEventListener;
import com.lordenix.kakoak.callback.ContactsLoadListener;
import com.lordenix.kakoak.callback.ChatEventListener;
import com.lordenix.kakoak.callback.FilePickerListener;
import com.lordenix.kakoak.callback.ComposerEvents;
import com.lordenix.kakoak.callback.IconEvents;
import com.lordenix.kakoak.callback.KeyguardListener;
import com.lordenix.kakoak.callback.ChatManager;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.permission.PermissionHelper;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.request.PollRequestHelper;
import com.lordenix.kakoak.ui.ConnectivityController;
import com.lordenix.kakoak.ui.PopupDialog;
import com.lordenix.kakoak.ui.chatviews.MultiLineEdittextTag;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.PositiveListener;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.MediaPlayerController;
import com.tallaren.superapp.R;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

public class ThreadDetailFragment extends Fragment implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener,
        ChatListeners.ChatThreadSender, MusicRoomManager.ChatRoomListener, OfficerStore.ActionCallback,
        MessageAdapter2.MessageAdapterListener, ActivityCallbackRegistry.ActivityCallbackListener, TagLordeNix.OnClickTag,
        ChatActionListener, ThreadScrollListener, ChannelEventListener, IconEvents.IconClickListener, ContactsLoadListener,
        ChatEventListener, FilePickerListener, ComposerEvents.ComposerTextListener, ComposerEvents.ComposerStickerListener,
        ComposerEvents.ComposerMediaListener, ComposerEvents.ComposerLocationListener, ChatActionListener2, KeyguardListener,
        ChatManager, NetworkUtils.NetworkListener, ActionBus.ThreadStateListener, ActionBus.ThreadEventObserver,
        PermissionHelper.PermissionListener, PopupDialog.DialogListener, MediaPlayerController.PlayerEventListener {
    public static final String TAG;
    /**
     * Static, so this value is shared by every instance of the fragment and outlives any single
     * one.
     */
    private static int sLastPosition;
    /**
     * Static like sLastPosition, so it is kept across fragment instances.
     */
    private static int sLastOffset;
    private BlockListManager blockManager;
    private OfficerStore officerStore;
    private ChatActivity chatActivity;
    private Resources resources;
    private MultiLineEdittextTag messageInput;
    private ImageButton attachButton;
    private ImageButton callButton;
    private ImageButton videoCallButton;
    private ImageButton addFriendButton;
    private Handler handler;
    private String myId;
    private String contactNumber;
    private String threadKey;
    private String draftMessage;
    private String titleText;
    private int threadId;
    /**
     * Selects header behaviour in onClick and in showConnectivityBanner: 0 opens a contact or
     * stranger profile and hides the status text while offline, and 1 or 4 open the thread info
     * screen.
     */
    private int threadType;
    private int chatScreenCategory;
    private ImageView stickerThirdImage;
    private LinearLayout layout_nameContact;
    private LinearLayout alertStrangerBlockLayout;
    private LinearLayout alertStrangerChatLayout;
    private CircleImageView avatarView;
    private TextView statusText;
    private TextView friendNameText;
    private TextView avatarInitials;
    private ConnectivityController connectivityController;
    private ImageView bgImageView;
    private ImageView firstIntroImage;
    private View toolbarBackLayout;
    private View toolbarProfileLayout;
    private View connectivityBanner;
    private View threadView;
    private View bottomBar;
    private View bottomBar2;
    private View headerView2;
    private View loadMoreButtonView;
    private View footerView;
    private View videoFooter;
    private View contentView;
    private Button rightButton;
    private Button sendButton;
    private ImageView stickerFirstImage;
    private ImageView stickerSecondImage;
    private View videoContainer;
    private View controlBar;
    private VideoView videoView;
    private ImageView playButton;
    private ImageView closeVideoImage;
    private ImageView coverImage;
    private View firstIntroLayout;
    private View introItem2;
    private View introItem3;
    private ImageView closeSuggestImage;
    private TextView tryNowText;
    /**
     * Pin shown while pinShown is false; closing the pin bar in that state hides the layout and
     * asks the pin banner manager to dismiss this object.
     */
    private PinnedMessage pinnedCache;
    private ImageView fullScreenToggle;
    /**
     * Position the video seeks to when play is pressed after the video was stopped, that is, while
     * isVideoStopped is true.
     */
    private int seekPosition;
    private View pinnedMessageLayout;
    private ImageView closePinImage;
    /**
     * Chooses the close-pin path in onClick: true handles the thread's own pin message, and false
     * dismisses pinnedCache.
     */
    private boolean pinShown;
    private SharedPreferences preferences;
    private ThreadActionListener listener;
    private IconEvents.IconClickListener contactListener;
    private ChatThread thread;
    private AudioMessageView messageAdapter;
    private ApplicationController appController;
    private MessageManager messageManager;
    private UserSettings userSettings;
    private ContactManager contactHelper;
    private boolean pendingRefresh = false;
    /**
     * Sticker buttons 1 to 3 read indexes 0 to 2 of this list; each handler checks the size first
     * and shows an error toast when its index is missing.
     */
    private ArrayList<SharedContent> stickerImages;
    /**
     * While false, the play button starts loading the thread's video instead of toggling playback.
     */
    boolean videoPrepared;
    /**
     * When true, the next play press hides the cover image and seeks to seekPosition before
     * starting.
     */
    private boolean isVideoStopped;
    boolean mediaReady;
    /**
     * Acts as the full-screen flag for toggleFullScreen: false means the next toggle enters full
     * screen, and exitFullScreen resets it to false.
     */
    private boolean editing;
    /**
     * When true, the play button reloads the video instead of playing or loading it.
     */
    private boolean videoFailed;
    int pendingCount;
    /**
     * Posted by scheduleProgressUpdate with a 200 ms delay; any pending copy is removed first, so
     * at most one is queued through that method.
     */
    private Runnable progressRunnable;

    /**
     * Callbacks to the host; onClick uses addContact, onProfileClick, onContactSelected,
     * onMessageClick and onImagesSelected to hand navigation out of the fragment.
     */
    public interface ThreadActionListener {
        void onThreadOpened(ChatThread thread);
        void onProfileClick(String number);
        void onMessageClick(String number);
        void onContactSelected(AvatarInfo mAvatarInfo, String nickname, String hintPhoneNumber);
        void onHashtagClicked(String hashtag);
        void onImagesSelected(ArrayList<String> mediaFilePaths, ChatThread mThread);
        void onStickerSelected(int resId, int collectionId, String stickerPath);
        void addContact(String phone, String name);
        void onMessageSelected(ChatMessage message);
        void onEmailAction(String phone);
        void onThreadMessageSent(ChatThread thread, ChatMessage message, String destination, int ttlMs, boolean useMessageStorage);
    }

    /**
     * Finds one message in the background through messageManager.findMessage over a start index
     * and count of the given list, then plays it as a video message on the main thread. A null
     * result plays nothing.
     */
    private class LoadMessageTask extends AsyncTask<Void, Void, ChatMessage> {
        private CopyOnWriteArrayList<ChatMessage> messages;
        private int startIndex, count;

        private LoadMessageTask(CopyOnWriteArrayList<ChatMessage> messages, int startIndex, int count) {
            this.messages = messages;
            this.startIndex = startIndex;
            this.count = count;
        }

        /**
         * Called from doInBackground, so the search runs off the main thread; it must not touch
         * views.
         */
        protected ChatMessage loadMessageInBackground(Void... voids) {
            return messageManager.findMessage(messages, startIndex, count);
        }

        /**
         * Runs on the main thread through onPostExecute, so calling playVideoMessage here is
         * allowed to update views.
         */
        protected void onMessageLoaded(ChatMessage message) {
            super.onPostExecute(message);
            if (message != null) {
                playVideoMessage(message, true);
            }
        }

        @Override
        protected ChatMessage doInBackground(Void[] objects) {
            return loadMessageInBackground(objects);
        }

        @Override
        protected void onPostExecute(ChatMessage message) {
            onMessageLoaded(message);
        }
    }


    /**
     * This fragment is the single click handler set in setListeners, so the switch routes by view
     * id; an id with no case does nothing beyond closing the input's dropdown.
     */
    @Override
    public void onClick(View view) {
        // Every click first closes any open dropdown of the message input, so a tap elsewhere
        // never leaves the suggestion list over the screen.
        if (messageInput != null) {
            messageInput.dismissDropDown();
        }
        switch (view.getId()) {
            case R.id.btnFastScroll:
                if (messageAdapter != null) {
                    refreshMessages();
                }
                break;
            case R.id.chat_bar_alert_stranger_block: {
                // Toggles the block state of the current contact: a blocked number is unblocked
                // and an unblocked one is blocked, with the same second argument in both cases.
                if (!blockManager.isBlocked(contactNumber)) {
                    setBlockedState(true, "1");
                } else {
                    setBlockedState(false, "1");
                }
                break;
            }
            case R.id.add_contact_button:
                if (listener != null) {
                    listener.addContact(contactNumber, null);
                }
                break;
            case R.id.btn_footer_accept_stranger: {
                // Acts only for a one-to-one thread whose stranger came from another app and has
                // not been accepted yet; every other case falls through to the break without a
                // request.
                if (thread.getThreadType() == 0) {
                    if (thread.isStranger()) {
                        AvatarInfo mAvatarInfo = thread.getStrangerInfo();
                        if (mAvatarInfo != null
                                && mAvatarInfo.getContactType() == AvatarInfo.ContactType.other_app_stranger) {
                            if (mAvatarInfo.getAcceptStatus() == AvatarInfo.AcceptStatus.not_accept) {
                                // The loading dialog opened here is closed by both callbacks, on
                                // success before the footer is redrawn and on failure before the
                                // error toast.
                                chatActivity.showLoadingDialog(null, resources.getString(R.string.waiting));
                                AvatarRepository.AvatarCallback callback = new AvatarRepository.AvatarCallback() {
                                    @Override
                                    public void onSuccess() {
                                        chatActivity.hideLoadingDialog();
                                        updateStrangerFooter();
                                    }

                                    @Override
                                    public void onFailure(int errorCode) {
                                        chatActivity.hideLoadingDialog();
                                        chatActivity.showToast(resources.getString(R.string.e601_error_but_undefined), 1);
                                    }
                                };
                                appController.getAvatarRepository().acceptStranger(mAvatarInfo.getStrangerId(),
                                        mAvatarInfo.getRequestId(), callback);

                            }
                        }
                    }
                }
                break;
            }
            case R.id.chat_bar_alert_stranger_chat: {
                // Marks the stranger as accepted through the message manager, then hides the
                // action buttons and refreshes the list so the change shows at once.
                messageManager.markStrangerAccepted(thread);
                hideActionButtons();
                notifyMessagesChanged();
                break;
            }
            case R.id.layout_more_msg_unread: {
                // The bottom bar is hidden before the refresh, so the unread banner goes away as
                // the list reloads.
                hideBottomBar();
                refreshMessages();
                break;
            }

            case R.id.img_close_pin: {
                // Thread-pin path; when the pin is missing or its content is empty, nothing
                // happens and the case ends at the break below.
                if (pinShown) {
                    if (thread.getPinMessage() != null && !TextUtils.isEmpty(thread.getPinMessage().getContent())) {
                        // Deeplink pins are removed at once without a confirm dialog, and the
                        // cleared pin is saved through updateThread before the layout is hidden.
                        if (thread.getPinMessage().getType() == PinnedMessage.PinType.TYPE_DEEPLINK.VALUE) {
                            thread.setPinMessage("");
                            messageManager.updateThread(thread);
                            pinnedMessageLayout.setVisibility(View.GONE);
                            break;
                        }
                        // Only message and vote pins can be closed from here; any other pin type
                        // leaves the bar as it is.
                        if (thread.getPinMessage().getType() != PinnedMessage.PinType.TYPE_MESSAGE.VALUE
                                && thread.getPinMessage().getType() != PinnedMessage.PinType.TYPE_VOTE.VALUE) {
                            break;
                        }
                        // In threads where only admins may pin, a non-admin gets a toast and the
                        // pin stays.
                        if (thread.isAdminPinOnly() && !thread.isAdmin()) {
                            chatActivity.showToast(R.string.toast_pin_message_only_admin);
                            break;
                        }
                        ConfirmDialog confirmDialog = new ConfirmDialog(chatActivity, true);
                        confirmDialog.setMessage(resources.getString(R.string.message_confirm_delete_pin_message));
                        confirmDialog.setPositiveLabel(resources.getString(R.string.ok));
                        confirmDialog.setNegativeLabel(resources.getString(R.string.cancel));
                        confirmDialog.setPositiveListener(new PositiveListener<Object>() {
                            @Override
                            public void onPositive(Object result) {
                                // Vote pins are cleared by poll action 0, whose success callback
                                // clears and saves the pin; message pins are unpinned through the
                                // message manager and cleared locally at once.
                                if (thread.getPinMessage().getType() == PinnedMessage.PinType.TYPE_VOTE.VALUE) {
                                    sendPollAction(0, thread.getPinMessage().getPollId(), null);
                                } else {
                                    messageManager.unpinMessage(thread, (ChatMessage) null,
                                            (BaseSlidingFragmentActivity) chatActivity, true);
                                    thread.setPinMessage("");
                                    pinnedMessageLayout.setVisibility(View.GONE);
                                }
                            }
                        });
                        confirmDialog.show();
                    }
                    break;
                }
                // Pin bar shown from the banner manager rather than from the thread: it is hidden
                // and dismissed only when a cached pin exists.
                if (pinnedCache != null) {
                    showPinLayout(false);
                    appController.getPinBannerManager().dismiss(pinnedCache);
                }
                break;
            }
            case R.id.img_close_video: {
                resetPlayer();
                break;
            }
            case R.id.layout_notify_share_music: {
                setShareMusicNotifyVisible(false);
                break;
            }
            case R.id.ivClose: {
                hidePanel();
                break;
            }
            case R.id.tvTryNow: {
                hidePanel();
                showNoInternetPopup();
                break;
            }

            case R.id.layout_header_invite_friend: {
                // Invitation list holding only the current contact's number.
                ArrayList<String> telnumberSelected = new ArrayList<>();
                telnumberSelected.add(contactNumber);
                CallHelper.getInstance().inviteFriends(appController, chatActivity,
                        telnumberSelected, false);
                break;
            }
            case R.id.ab_profile_chat_layout: {
                if (threadType == 0) {
                    // one-to-one chat: open the contact or the stranger's profile
                    String contactPhone = contactNumber;
                    // Saved contact first, then stranger info, then the bare number. Example: a
                    // number not in contacts in a stranger thread with stranger info opens
                    // onContactSelected; without stranger info it goes to onMessageClick.
                    ContactModel contactHelperEntry = contactHelper.getContactByNumber(contactPhone);
                    if (contactHelperEntry != null) {
                        listener.onProfileClick(contactHelperEntry.getContactId());
                    } else if (thread != null && thread.isStranger() && thread.getStrangerInfo() != null) {
                        listener.onContactSelected(thread.getStrangerInfo(), null, null);
                    } else {
                        listener.onMessageClick(contactPhone);
                    }
                } else if (threadType == 1) {
                    chatActivity.openThreadInfo();
                } else if (threadType == 4) {
                    chatActivity.openThreadInfo();
                } else if (threadType == 2) {
                    ChatThread thread = this.thread;
                }
                break;
            }

            case R.id.message_menu_call: {
                // Stranger threads get a toast instead of a voice call.
                if (thread.isStranger()) {
                    chatActivity.showToast("tâm sự", 1);
                } else {
                    appController.getCallBusiness().startVoiceCall(chatActivity, thread, true);
                }
                break;
            }
            case R.id.message_menu_video_call: {
                appController.getCallBusiness().startVideoCall(chatActivity, thread, true);
                break;
            }
            case R.id.message_menu_add_friend: {
                if (listener != null) {
                    // Hands the thread's member numbers and the thread itself to the host through
                    // onImagesSelected.
                    ArrayList<String> mediaFilePaths = thread.getMemberNumbers();
                    listener.onImagesSelected(mediaFilePaths, thread);
                }
                break;
            }
            case R.id.message_menu_attach: {
                chatActivity.showAttachOptions();
                break;
            }

            case R.id.img_profile_avatar: {
                // Resolves which avatar to preview. A stranger from another app uses its own URL
                // as strangerAvatarUrl. Any other stranger prefers contact info with status 1,
                // then the stranger's URL. A non-stranger uses the saved contact's avatar when one
                // exists, or else contact info with status 1.
                ContactModel contactHelperEntry = contactHelper.getContactByNumber(contactNumber);
                ContactInfo contactInfo = contactHelper.getContactInfo(contactNumber);
                AvatarInfo mAvatarInfo = thread.getStrangerInfo();
                String strangerAvatarUrl = null;
                String avatarUrl = null;
                if (thread.isStranger()) {
                    if (mAvatarInfo != null) {
                        if (mAvatarInfo.getContactType() == AvatarInfo.ContactType.other_app_stranger) {
                            strangerAvatarUrl = mAvatarInfo.getAvatarUrl();
                        } else if (contactInfo != null
                                && contactInfo.getStatus() == 1) {
                            avatarUrl = contactInfo.getAvatarUrl();
                        } else {
                            avatarUrl = mAvatarInfo.getAvatarUrl();
                        }
                    } else if (contactInfo != null && contactInfo.getStatus() == 1) {
                        avatarUrl = contactInfo.getAvatarUrl();
                    }
                } else {
                    // When a saved contact exists but has no avatar, contact info is not
                    // consulted, so both URLs stay null and no preview opens.
                    if (contactHelperEntry != null) {
                        if (contactHelperEntry.hasAvatar()) {
                            avatarUrl = contactHelperEntry.getAvatarUrl();
                        }
                    } else if (contactInfo != null && contactInfo.getStatus() == 1) {
                        avatarUrl = contactInfo.getAvatarUrl();
                    }
                }
                // The preview opens only when at least one of the two URLs is non-empty; otherwise
                // the tap does nothing.
                if (!TextUtils.isEmpty(avatarUrl) || !TextUtils.isEmpty(strangerAvatarUrl)) {
                    appController.getAvatarBusiness().openAvatarPreview(contactNumber, avatarUrl, resolveTitle(),
                            strangerAvatarUrl, titleText);
                }
                break;
            }

            case R.id.sticker_1: {
                // Example: with two suggested stickers, sticker_1 and sticker_2 send items 0 and
                // 1, while sticker_3 fails the size check and shows the error toast.
                if (stickerImages.size() < 1) {
                    chatActivity.showToast(R.string.e601_error_but_undefined);
                } else {
                    SharedContent stickerItem = stickerImages.get(0);
                    handleOutgoingMessage(stickerItem);
                }
                break;
            }
            case R.id.sticker_2: {
                if (stickerImages.size() < 2) {
                    chatActivity.showToast(R.string.e601_error_but_undefined);
                } else {
                    SharedContent stickerItem = stickerImages.get(1);
                    handleOutgoingMessage(stickerItem);
                }
                break;
            }

            case R.id.sticker_3: {
                if (stickerImages.size() < 3) {
                    chatActivity.showToast(R.string.e601_error_but_undefined);
                } else {
                    SharedContent stickerItem = stickerImages.get(2);
                    handleOutgoingMessage(stickerItem);
                }
                break;
            }
            case R.id.ab_back_layout: {
                // Back navigation happens only when isBlocked returns false; otherwise the tap is
                // ignored.
                if (!isBlocked()) {
                    chatActivity.goBack();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Sends a poll action for the thread and shows a loading dialog until onComplete. On success
     * it inserts a local poll_action message so the change appears in the list, then handles
     * pendingMessage if one was given. Example: closing a vote pin calls this with action 0 and no
     * pending message, so the pin is cleared only after the server accepts.
     */
    private void sendPollAction(final int action, String pollId, final ChatMessage pendingMessage) {
        chatActivity.showLoadingDialog("", R.string.loading);
        PollRequestHelper.getInstance(appController)
                .requestPollAction(thread, pollId, action, new ApiCallback<PollInfo>() {
            @Override
            public void onSuccess(String data, PollInfo poll) throws JSONException {
                PollRequestHelper pollHelper = PollRequestHelper.getInstance(appController);
                // The local message is built from the current account's id, dated now, read state
                // 2 and direction received, with content built by the poll helper for this action.
                ChatMessage message = new ChatMessage();
                message.setSender(appController.getAccountBusiness().getJid());
                message.setReadState(2);
                message.setThreadId(thread.getId());
                message.setDirection(MessageConstants.Direction.received);
                message.setTime(System.currentTimeMillis());
                message.setMessageType(MessageConstants.MessageType.poll_action);
                message.setContent(pollHelper.buildPollContent(action, appController.getAccountBusiness().getJid(), "", poll));
                message.setPollId(poll.getPollId());
                // Action 3 also sets poll state 1 on the message; action 0 clears the thread's
                // pin, saves the thread and hides the pin bar.
                if (action == 3) {
                    message.setPollState(1L);
                } else if (action == 0) {
                    thread.setPinMessage("");
                    messageManager.updateThread(thread);
                    pinnedMessageLayout.setVisibility(View.GONE);
                }
                // The message is inserted before listeners are notified, so anything reacting to
                // the notification can find it stored.
                appController.getMessageBusiness().insertMessage(thread, message);
                appController.getMessageBusiness().notifyNewMessage(message, thread);
                // The pending message is handled only after a successful response; on error it is
                // dropped along with the toast.
                if (pendingMessage != null) {
                    handlePendingMessage(pendingMessage);
                }
            }

            @Override
            public void onError(String message) {
                chatActivity.showToast(R.string.e601_error_but_undefined);
            }

            @Override
            public void onComplete() {
                // Runs after success or error, so the dialog opened at the start is always closed.
                chatActivity.hideLoadingDialog();
            }
        });
    }

    /**
     * Needs every view field bound first, since each is dereferenced without a check. Fixed click
     * targets are wired to onClick first, then the composer, message list, header, touch, video,
     * suggestion and enter-to-send listeners, in that order.
     */
    private void setListeners() {
        rightButton.setOnClickListener(this);
        attachButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        videoCallButton.setOnClickListener(this);
        addFriendButton.setOnClickListener(this);
        toolbarBackLayout.setOnClickListener(this);
        toolbarProfileLayout.setOnClickListener(this);
        loadMoreButtonView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        stickerFirstImage.setOnClickListener(this);
        stickerSecondImage.setOnClickListener(this);
        stickerThirdImage.setOnClickListener(this);
        contentView.setOnClickListener(this);
        alertStrangerBlockLayout.setOnClickListener(this);
        alertStrangerChatLayout.setOnClickListener(this);
        closeVideoImage.setOnClickListener(this);
        closePinImage.setOnClickListener(this);
        closeSuggestImage.setOnClickListener(this);
        tryNowText.setOnClickListener(this);
        initComposerListeners();
        initMessageListListeners();
        initHeaderListeners();
        initTouchListeners();
        setVideoListeners();
        setSuggestionListeners();
        setEnterToSend();
    }

    /**
     * The key listener is added only when the setting is on at the time of the call; turning it on
     * later has no effect until this runs again.
     */
    private void setEnterToSend() {
        if (userSettings.isEnterToSendEnabled()) {
            messageInput.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    // Only the key-down of Enter sends and consumes the event; every other key,
                    // including Enter's key-up, returns false so the input handles it as usual.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        sendTextMessage();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Wires the video controls. The play button works as a small state machine: a failed video
     * reloads, an unprepared one loads from the thread's type and URL, a playing one pauses, and a
     * paused or stopped one resumes.
     */
    private void setVideoListeners() {
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoFailed) {
                    reloadVideo();
                } else {
                    if (videoView == null) {
                        return;
                    }
                    // The first press on an unprepared video only starts loading; a later press is
                    // needed to play.
                    if (!videoPrepared) {
                        loadVideo(thread.getVideoType(), thread.getVideoUrl());
                        return;
                    }
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        setMediaPlaying(false);
                    } else {
                        // resume from the saved position after the video was stopped
                        if (isVideoStopped) {
                            coverImage.setVisibility(View.GONE);
                            videoView.seekTo(seekPosition);
                        }
                        videoView.start();
                        isVideoStopped = false;
                        setMediaPlaying(true);
                        // Progress updates are scheduled and the control bar is shown only when
                        // playback starts, not on pause.
                        scheduleProgressUpdate();
                        showControlBar();
                    }
                }
            }
        });
        fullScreenToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFullScreen(true);
            }
        });
        // Tapping the video reveals the control bar only while it is playing; tapping the
        // container shows it in any state.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log(TAG, "onclick mVideo");
                if (videoView != null && videoView.isPlaying()) {
                    if (controlBar.getVisibility() == View.GONE) {
                        controlBar.setVisibility(View.VISIBLE);
                    }
                    showControlBar();
                }
            }
        });
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log(TAG, "onclick mViewVideo");
                showControlBar();
            }
        });
    }

    /**
     * Chooses by the editing flag: false enters full screen and true exits it.
     */
    public void toggleFullScreen(boolean forceUseOrientation) {
        if (!editing) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
    }

    /**
     * Restores the normal layout: the toolbar is shown, the editing flag is cleared, orientation
     * is updated and the window is forced out of full screen. The video is then resized to the
     * screen width at 16:9 and the list is refreshed.
     */
    private void exitFullScreen() {
        chatActivity.setToolbarVisible(true);
        showControlBar();
        editing = false;
        updateOrientation();
        fullScreenToggle.setImageResource(R.drawable.ic_toogle_video_full);
        // The full-screen flag is cleared and force-not-fullscreen is added, so the status bar
        // comes back.
        chatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        chatActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        Logger.log(TAG, "video width: " + params.width + " video height: " + params.height);
        params.width = appController.getScreenWidth();
        // Width is divided before multiplying, so integer division can round the height down.
        // Example: 1080 / 16 = 67, times 9 = 603, not the exact 607.5; a width of 720 gives an
        // exact 405.
        params.height = (params.width / 16) * 9;
        videoContainer.setLayoutParams(params);
        videoContainer.requestLayout();
        Logger.log(TAG, "AFTER SET video width: " + params.width + " video height: " + params.height);
        // The footer hidden in full screen is shown again before the list refresh.
        videoFooter.setVisibility(View.VISIBLE);
        refreshMessages();
    }

    /**
     * Removing pending callbacks first keeps only one progress update queued, however often play
     * is pressed; nothing is posted once videoView is null.
     */
    public void scheduleProgressUpdate() {
        handler.removeCallbacks(progressRunnable);
        if (videoView != null) {
            handler.postDelayed(progressRunnable, 200);
        }
    }

    /**
     * Only swaps the play button icon; playback itself is started or paused by the caller.
     */
    private void setMediaPlaying(boolean playing) {
        if (playing) {
            playButton.setImageResource(R.drawable.ic_video_chat_pause);
        } else {
            playButton.setImageResource(R.drawable.ic_video_chat_play);
        }
    }

    /**
     * The three intro items map to suggestion indexes 0, 1 and 2 in layout order.
     */
    private void setSuggestionListeners() {
        firstIntroLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSuggestionSelected(0);
            }
        });
        introItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSuggestionSelected(1);
            }
        });
        introItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSuggestionSelected(2);
            }
        });
    }

    /**
     * Shows or hides the no-connectivity banner from the current network state; both helpers act
     * only on a change, so calling this often is cheap.
     */
    private void checkConnectivity() {
        if (!NetworkUtils.isNetworkAvailable(appController)) {
            showConnectivityBanner();
        } else {
            hideConnectivityBanner();
        }
    }

    /**
     * Acts only when the banner is visible, so the connectivity controller is told once per change
     * and not on every check.
     */
    private void hideConnectivityBanner() {
        if (connectivityBanner != null && connectivityBanner.getVisibility() == View.VISIBLE) {
            connectivityBanner.setVisibility(View.GONE);
            connectivityController.setConnected(true);
        }
    }

    /**
     * Acts only when the banner is GONE; an INVISIBLE banner is left as it is. For one-to-one
     * threads the status text is also hidden while offline.
     */
    private void showConnectivityBanner() {
        if (connectivityBanner != null && connectivityBanner.getVisibility() == View.GONE) {
            connectivityBanner.setVisibility(View.VISIBLE);
            ((TextView) connectivityBanner.findViewById(R.id.connectivity_status))
                    .setText(R.string.no_connectivity);
            connectivityController.setConnected(false);
            if (threadType == 0) {
                statusText.setVisibility(View.GONE);
            }
        }
    }
}
