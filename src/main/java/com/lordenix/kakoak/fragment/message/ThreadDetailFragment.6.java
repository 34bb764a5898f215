/*
 * Runs the screen for one chat thread: a message list, a composer and a video preview, tied to the
 * hosting ChatActivity, which shows toasts and dialogs and opens the song and image pickers. Text
 * is read from the multi-line tag editor, normalised for the thread type, checked against a length
 * limit and sent with an optional reply context taken from pendingMedia. Song sharing branches on
 * the MusicRoomManager session state and thread type, and may ask the user to join a session
 * before picking or resending a song. Most paths share the thread, threadType, threadId and
 * messages fields, so these must be set before any handler runs.
 */
package com.lordenix.kakoak.fragment.message;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.VideoView;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.adapter.OptionsAdapter;
import com.lordenix.kakoak.adapter.ThreadDetailAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.business.ChatListeners;
import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.business.MusicRoomManager;
import com.lordenix.kakoak.business.OfficerStore;
import com.lordenix.kakoak.business.UserAccount;
import com.lordenix.kakoak.database.constant.MessageConstants;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.reply.ChatMessageAction;
import com.lordenix.kakoak.helper.ChatEventHelper;
import com.lordenix.kakoak.helper.ChatHelper;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.BlockApi;
import com.lordenix.kakoak.helper.emoticon.EmoticonHelper;
import com.lordenix.kakoak.helper.social.SocialCallbacks;
import com.lordenix.kakoak.helper.social.SocialHelper;
import com.lordenix.kakoak.keyboard.KeyboardHelper;
import com.lordenix.kakoak.keyboard.KeyboardPanel;
import com.lordenix.kakoak.listeners.ChatActionListener;
import com.lordenix.kakoak.listeners.ThreadScrollListener;
import com.lordenix.kakoak.listeners.ChannelEventListener;
import com.lordenix.kakoak.listeners.IconEvents;
import com.lordenix.kakoak.listeners.ContactsLoadListener;
import com.lordenix.kakoak.listeners.ChatEventListener;
import com.lordenix.kakoak.listeners.FilePickerListener;
import com.lordenix.kakoak.listeners.ComposerEvents;
import com.lordenix.kakoak.listeners.MessageActionListener;
import com.lordenix.kakoak.listeners.KeyguardListener;
import com.lordenix.kakoak.listeners.ChatStateListener;
import com.lordenix.kakoak.ui.ChatInputController;
import com.lordenix.kakoak.ui.DetailNameDialog;
import com.lordenix.kakoak.ui.PopupDialog;
import com.lordenix.kakoak.ui.chatviews.MultiLineEdittextTag;
import com.lordenix.kakoak.util.KeyboardController;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThreadDetailFragment extends Fragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        View.OnClickListener, ChatListeners.MessageEventListener, MusicRoomManager.ChatRoomListener, OfficerStore.ActionCallback,
        OptionsAdapter.OptionMenuListener, KeyboardPanel.ActivityCallbackListener, TagLordeNix.OnClickTag, ChatActionListener, ThreadScrollListener,
        ChannelEventListener, IconEvents.IconClickListener, ContactsLoadListener, ChatEventListener, FilePickerListener, ComposerEvents.ComposerTextListener,
        ComposerEvents.ComposerStickerListener, ComposerEvents.ComposerMediaListener, ComposerEvents.ComposerLocationListener, MessageActionListener,
        KeyguardListener, ChatStateListener, NetworkUtils.NetworkListener, ChatEventHelper.ThreadStateListener, ChatEventHelper.ThreadEventObserver,
        SocialCallbacks.ShareListener, PopupDialog.DialogListener, KeyboardController.SizeChangeListener {

    /**
     * Logging tag used by every Logger call in this class.
     */
    public static final String TAG;
    private static int DEFAULT_MODE;
    private static int BLINK_DELAY_MS;
    private ThreadActionListener listener;
    private KeyboardController keyboardState;
    private ChatActivity _act;
    private ListView messageList;
    private ChatInputController eventState;
    private View bottomBar;
    private View previewerView;
    /**
     * List height in pixels, computed in setReplyIndex after subtracting the keyboard or bottom
     * bar height.
     */
    private int listHeight;
    private View videoContainer;
    private VideoView videoView;
    /**
     * Message currently quoted in the reply view; sendMessage copies its sender, content, paths
     * and packet id into a ChatMessageAction.
     */
    private ChatMessage pendingMedia;
    private Button sendButton;
    private ChatThread thread;
    private ThreadDetailAdapter messageAdapter;
    private ImageView attachMediaButton;
    private String contactNumber;
    private LinearLayout actionBarLayout;
    private Resources resources;
    private SharedPreferences preferences;
    private ContactManager contactHelper;
    private View emptyView2;
    /**
     * Message held between startMediaLoad or startGroupMediaLoad and their confirm callbacks; the
     * callbacks read this field when they run, so a later call replaces the message they act on.
     */
    private ChatMessage selectedOption;
    private UserAccount chatManager;
    private MusicRoomManager dialogHelper;
    int pendingCount;
    private Handler handler;
    private KeyboardHelper keyboardHelper;
    /**
     * Touch-down coordinates used by the list touch listener to measure how far the finger has
     * travelled.
     */
    private float touchDownX;
    private float touchDownY;
    private MultiLineEdittextTag _et;
    private int keyboardHeight;
    private ApplicationController app;
    /**
     * Playback position, reset to 0 by resetPlayer together with the thread's stored media
     * position.
     */
    private int seekPosition;
    private MessageManager messageManager;
    boolean firstShow;
    boolean shouldReload;
    private int bottomBarHeight;
    /**
     * Thread-safe list backing the adapter; entries are removed here and in storage before
     * notifyMessagesChanged refreshes the view.
     */
    private CopyOnWriteArrayList<ChatMessage> messages;
    private String pendingNumber;
    private boolean canLoadMore;
    /**
     * Set on ACTION_DOWN and cleared once the finger moves more than 10 px on either axis, so on
     * ACTION_UP it is true only for a tap.
     */
    private boolean touchMoved;
    private boolean editing;
    private ImageView introIconBg3;
    /**
     * Holds the last scroll state from onScrollStateChanged, not an item position; 0 means the
     * list is idle.
     */
    private int listPosition;
    private IconEvents.IconClickListener contactListener;
    private View bottomBar2;
    private boolean isLoading = false;
    /**
     * Whether the adapter shows its info row; each tap on the list flips it through
     * setBlockedState.
     */
    private boolean infoMessageShown;
    private boolean hasMedia;

    /**
     * When true, non-type-3 threads are limited to 960 characters in sendMessage instead of the
     * 3000 or 6000 limit.
     */
    private boolean editLongMode = false;

    private int threadId;
    private int threadType;
    private View footerView;

    /**
     * Finds one message off the UI thread through MessageManager.findMessage, using the list,
     * count and start index given to the constructor, then plays it as a video on the UI thread if
     * one was found.
     */
    private class LoadMessageTask extends AsyncTask<Void, Void, ChatMessage> {

        private int count;
        private int startIndex;
        private CopyOnWriteArrayList<ChatMessage> messages;

        private LoadMessageTask(CopyOnWriteArrayList<ChatMessage> messages, int count, int start) {
            this.messages = messages;
            this.count = count;
            this.startIndex = start;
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
            return messageManager.findMessage(messages, count, startIndex);
        }

        protected void onMessageLoaded(ChatMessage result) {
            // Calls the empty base onPostExecute; the null check means a search that finds nothing
            // does nothing.
            super.onPostExecute(result);
            if (result != null) {
                playVideoMessage(result, true);
            }
        }
    }

    /**
     * Callbacks to the host for actions this fragment passes up: sent messages, selected images,
     * opened threads, hashtag, email and profile taps, contact picks and stickers.
     */
    public interface ThreadActionListener {

        void onThreadMessageSent(ChatThread thread, ChatMessage message, String number, int type, boolean showList);

        void onImagesSelected(ArrayList<String> selectedImages, ChatThread thread);

        void onThreadOpened(ChatThread thread);

        void onMessageSelected(ChatMessage message);

        void onHashtagClicked(String hashtag);

        void onEmailAction(String email);

        void onMessageClick(String message);

        void onContactSelected(AvatarInfo contact, String number, String message);

        void addContact(String name, String number);

        void onProfileClick(String number);

        void onStickerSelected(int categoryId, int stickerId, String stickerLabel);

    }


    /**
     * Installs a scroll listener, wrapped by the application controller, that asks for older
     * messages at the top of the list and hides the second bottom bar once the last row is
     * visible.
     */
    @TargetApi(11)
    private void initScrollListener() {
        AbsListView.OnScrollListener listener = new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                listPosition = scrollState;
                // Loads more only when scrolling has stopped (state 0), the first row is the first
                // item and its top edge is not clipped, i.e. the list rests fully at its top.
                if (messageList.getFirstVisiblePosition() == 0 && messageList.getChildAt(0).getTop() >= 0 && listPosition == 0) {
                    loadMoreOrDetail(true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last item is on screen; for example items 40 to 49 visible out of
                // 50 gives 40 + 10 == 50.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    hideBottomBar();
                }
            }
        };

        messageList.setOnScrollListener(app.wrapScrollListener(listener));
    }

    /**
     * Every touch on the list hides the keyboard and any popup first; the listener returns false,
     * so the list still scrolls and handles clicks.
     */
    private void initTouchListener() {
        messageList.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardHelper.hideKeyboard();
                dismissPopup();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        _act.setSideMenusEnabled(true);
                        if (touchMoved && (Math.abs(touchDownX - event.getX()) > 10 || Math.abs(touchDownY - event.getY()) > 10)) {
                            touchMoved = false;
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        _act.setSideMenusEnabled(true);
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        touchMoved = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (touchMoved) {
                            // A tap toggles the info row and collapses the composer panels; drags
                            // do neither.
                            setBlockedState(!infoMessageShown);
                            eventState.collapsePanels();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Chooses how to start song sharing from the music session state and thread type. With no
     * active session it opens the picker (upload picker when isEdit). In a friend or room session,
     * a type 1 thread goes through changeSong; a type 0 thread leaves the session and then opens
     * the picker. Otherwise type 0 and type 1 threads ask to join through startMediaLoad or
     * startGroupMediaLoad, and other types open the picker.
     */
    private void setInputEnabled(boolean isEdit) {
        Logger.d(TAG, "goToSelectSongOr ShowError " + dialogHelper.getSessionInfo());
        // Stops here if MessageManager reports the thread as blocked, after it has shown its own
        // error.
        if (messageManager.showErrorIfBlocked(_act, thread)) {
            return;
        }
        if (!dialogHelper.isSessionActive()) {
            if (isEdit)
                _act.pickSongForUpload(1033, threadId);
            else
                _act.pickSong(1033, threadId);
        } else {
            if (dialogHelper.isFriendSession() || dialogHelper.isRoomSession()) {
                if (threadType == 1) {
                    changeSong(null, isEdit);
                    return;
                } else if (threadType == 0) {
                    dialogHelper.leaveSession();
                }
                if (isEdit)
                    _act.pickSongForUpload(1033, threadId);
                else
                    _act.pickSong(1033, threadId);
            } else {
                if (threadType == 0) {
                    startMediaLoad(dialogHelper.getSessionId(), null, isEdit);
                } else if (threadType == 1) {
                    startGroupMediaLoad(dialogHelper.getSessionId(), null, isEdit);
                } else {
                    if (isEdit)
                        _act.pickSongForUpload(1033, threadId);
                    else
                        _act.pickSong(1033, threadId);
                }
            }
        }
    }

    /**
     * Stops the video and clears both the view state and the thread's stored media, so the next
     * video starts from position 0 with no model attached.
     */
    private void resetPlayer() {
        // Calls enterFullscreen first while editing is set, before playback is torn down.
        if (editing)
            enterFullscreen();
        // reset
        seekPosition = 0;
        hasMedia = false;
        videoView.stopPlayback();
        videoContainer.setVisibility(View.GONE);
        eventState.hideVideoPreview();
        thread.setMediaPosition(0);
        thread.setMediaModel((MediaModel) null);

        // Detaching the listeners keeps a stopped VideoView from calling back into this fragment.
        videoView.setOnPreparedListener(null);
        videoView.setOnCompletionListener(null);
        videoView.setOnErrorListener(null);
    }


    /**
     * Stores the flag and passes it to the adapter, then refreshes the list so the info row
     * appears or disappears at once.
     */
    private void setBlockedState(boolean infoMessageShown) {
        Logger.d(TAG, "ThreadDetailAdapter show info msg");
        this.infoMessageShown = infoMessageShown;
        messageAdapter.setShowInfo(infoMessageShown);
        notifyMessagesChanged();
    }

    /**
     * Acts only for a type 0 thread that has a room id; otherwise nothing happens. It asks the
     * user to join that room's session, with the domain looked up from MessageManager. On confirm
     * it either opens the picker with code 1033 or re-attaches the held message's song; on cancel
     * it opens the picker with code 1034 or deletes the held message and resends its song.
     */
    private void startMediaLoad(String message, ChatMessage chatMessage, boolean isEdit) {
        selectedOption = chatMessage;
        String _ROOMID = thread.getRoomId();
        if (threadType == 0 && !TextUtils.isEmpty(_ROOMID)) {
            dialogHelper = app.getMusicRoomManager();
            String mRoomDomain = messageManager.getRoomDomain(_ROOMID);
            dialogHelper.confirmJoinSession(_act, threadType, _ROOMID, mRoomDomain, new MusicRoomManager.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    if (selectedOption == null) {
                        if (isEdit) {
                            _act.pickSongForUpload(1033, threadId);
                        } else {
                            _act.pickSong(1033, threadId);
                        }
                    } else {
                        MediaModel mediaModel = selectedOption.getSongModel(app.getMusicRoomManager());
                        attachMedia(selectedOption, mediaModel);
                    }
                }

                @Override
                public void onCancel() {
                    if (selectedOption == null) {
                        if (isEdit) {
                            _act.pickSongForUpload(1034, threadId);
                        } else {
                            _act.pickSong(1034, threadId);
                        }
                    } else {
                        MediaModel mediaModel = selectedOption.getSongModel(app.getMusicRoomManager());
                        messages.remove(selectedOption);
                        messageManager.deleteMessage(thread, selectedOption);
                        notifyMessagesChanged();
                        // The false flag passed here is the same argument changeSong sets to true
                        // for non-admin members.
                        messageManager.sendMusicMessage(thread, mediaModel, _act, false);
                    }
                }
            });

        }
    }

    /**
     * Group version of startMediaLoad: returns unless threadType is 1, then asks to join using the
     * thread's server id and domain and handles confirm and cancel in the same way.
     */
    private void startGroupMediaLoad(String message, ChatMessage chatMessage, boolean isEdit) {
        if (threadType != 1) {
            return;
        }
        selectedOption = chatMessage;
        dialogHelper = app.getMusicRoomManager();
        dialogHelper.confirmJoinSession(_act, threadType, thread.getServerId(), thread.getDomain(), new MusicRoomManager.ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (selectedOption == null) {
                    if (isEdit) {
                        _act.pickSongForUpload(1033, threadId);
                    } else {
                        _act.pickSong(1033, threadId);
                    }
                } else {
                    MediaModel mediaModel = selectedOption.getSongModel(app.getMusicRoomManager());
                    attachMedia(selectedOption, mediaModel);
                }
            }

            @Override
            public void onCancel() {
                if (selectedOption == null) {
                    if (isEdit) {
                        _act.pickSongForUpload(1034, threadId);
                    } else {
                        _act.pickSong(1034, threadId);
                    }
                } else {
                    MediaModel mediaModel = selectedOption.getSongModel(app.getMusicRoomManager());
                    messages.remove(selectedOption);
                    messageManager.deleteMessage(thread, selectedOption);
                    notifyMessagesChanged();
                    messageManager.sendMusicMessage(thread, mediaModel, _act, false);
                }
            }
        });
    }

    /**
     * Handles a song change while in a session. Not being in this thread's room leaves the session
     * and opens the picker with code 1033. Inside the room, a null message opens the picker with
     * code 1034; the song now playing, matched by id, cannot be chosen again; a non-admin cannot
     * change a message whose music state is 7. Any other message is deleted and its song resent.
     */
    private void changeSong(ChatMessage message, boolean isEdit) {

        dialogHelper = app.getMusicRoomManager();
        if (dialogHelper.isInRoom(thread.getServerId())) {
            if (message == null) {
                _act.pickSong(1034, threadId);
            } else if (message.getSongModel(dialogHelper) != null && (dialogHelper.getCurrentSong() != null && message.getSongModel(dialogHelper).getId().equals(dialogHelper.getCurrentSong().getId()))) {
                _act.showToastResAsync(R.string.msg_not_change_current_song);
            } else if (!thread.isAdmin() && message.getMusicState() == 7) {
                _act.showToastResAsync(R.string.msg_not_admin_change_song);
            } else {
                messages.remove(message);
                messageManager.deleteMessage(thread, message);
                notifyMessagesChanged();
                MediaModel _media = message.getSongModel(dialogHelper);
                // Non-admins send with the flag set to true and admins with false.
                boolean isAdminModify = !thread.isAdmin();
                messageManager.sendMusicMessage(thread, _media, _act, isAdminModify);
            }
        } else {
            dialogHelper.leaveSession();
            _act.pickSong(1033, threadId);
        }


    }

    /**
     * Deletes the old message from the list and from storage before it checks the thread, so the
     * message is gone even if the blocked check returns early.
     */
    private void attachMedia(ChatMessage message, MediaModel media) {
        messages.remove(message);
        messageManager.deleteMessage(thread, message);
        notifyMessagesChanged();
        if (thread == null) {
            // Reloads the thread by id when the field is null, so sending still works after the
            // thread reference has been dropped.
            thread = messageManager.findThreadById(threadId);
        }
        if (messageManager.showErrorIfBlocked(_act, thread))
            return;
        // Updates threadType from the thread just loaded before the media is sent.
        threadType = thread.getThreadType();
        messageManager.sendMediaMessage(thread, media, _act);
    }

    private void showBottomBar() {
        bottomBar2.setVisibility(View.VISIBLE);
    }

    private void hideBottomBar() {
        bottomBar2.setVisibility(View.GONE);
        // The empty view is optional and may not be inflated, hence the null guard.
        if (emptyView2 != null)
            emptyView2.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Uses the SMS path only for a one-to-one (type 0) thread with a known contact, when SMS
        // sending is enabled in config, the account is valid and there is no network; otherwise it
        // sends normally, scrolls to the bottom and stops the typing timer.
        if (threadType == 0 && !thread.isStranger() && app.getConfigManager().isSmsOutEnabled() && app.getAccountManager().isValidAccount() && !NetworkUtils.isConnected(app)) {
            sendSmsMessage();
        } else {
            sendMessage();
            refreshMessages();
            cancelTypingTimer();
        }
    }

    /**
     * Converts the trimmed composer text with ClipboardHelper.toSmsText and opens an SMS composer
     * with it and the contact number; the composer text is not cleared here.
     */
    private void sendSmsMessage() {
        String number = contactNumber;
        String msg = _et.getText().toString().trim();
        msg = ClipboardHelper.toSmsText(msg);
        ChatNavigator.openSms(_act, "5005", "MOCHA SMS " + number + " " + msg);
    }

    @Override
    public void onBackPressed2() {
        Logger.i(TAG, "onSendReengKeyboardClick----");
        sendMessage();
        refreshMessages();
        cancelTypingTimer();
    }

    @Override
    public void onVoiceRecorded(String filePath, int lenght, String time) {
        sendVoiceMessage(filePath, time, lenght);
    }

    /**
     * The given string is sent as the only entry of an image path list.
     */
    @Override
    public void onTitleChanged(String title) {
        ArrayList<String> listuri = new ArrayList<>();
        listuri.add(title);
        sendImages(listuri);
    }

    @Override
    public void onPickMultipleImages() {
        _act.pickMultipleImages();
    }

    @Override
    public void onClearReply() {
        Logger.i(TAG, "onClearReplyClick ->>");
    }

    @Override
    public void onDismissRequested() {
        dismissPopup();
    }

    /**
     * Handles option ids from the menu. 105 needs a connection, shows a waiting dialog and fetches
     * name and zodiac data for the contact, opening the name dialog on success and an error toast
     * on failure. 106 invites the contact using the resolved title.
     */
    @Override
    public void setSelection(int position) {
        if (position == 105) {
            if (!NetworkUtils.isConnected(app)) {
                _act.showToastResAsync(R.string.error_internet_disconnect);
                return;
            }
            _act.showDialogWithMessageRes(null, R.string.waiting);
            BlockApi.getInstance(app).requestInfo(contactNumber, contactHelper.getStrangerPhone(contactNumber), new BlockApi.InfoListener() {
                @Override
                public void onSuccess(String getname, String getzodiac) {
                    _act.dismissLoadingDialog();
                    showNameDialog(getname, getzodiac);
                }

                @Override
                public void onError(int code) {
                    _act.dismissLoadingDialog();
                    _act.showToastResAsync(R.string.e601_error_but_undefined);
                }
            });
        } else if (position == 106) {
            SocialHelper.getInstance(app).inviteFriend(_act, contactNumber, resolveTitle());
        } else if (position == 108) {
            ArrayList<String> lstNumber = new ArrayList<>();
            if (threadType == 0) {
                String mAdminNumber = contactHelper.getPhoneNumber(contactNumber) != null ? contactNumber : contactHelper.getNonContact(contactNumber) != null ? contactNumber : contactNumber;
                lstNumber.add(mAdminNumber);
            } else if (threadType == 1) {
                ArrayList<String> lstNumberChatRoom = thread.getPhoneNumbers(app);
                if (lstNumberChatRoom != null && !lstNumberChatRoom.isEmpty()) {
                    for (String entry : lstNumberChatRoom) {
                        if (!entry.equals(app.getAccountManager().getJidNumber())) {
                            lstNumber.add(entry);
                        }
                    }
                }
            } else {
                _act.showToastResAsync(R.string.e601_error_but_undefined);
                return;
            }
            if (lstNumber.isEmpty()) {
                _act.showToastResAsync(R.string.e601_error_but_undefined);
            }
        }
    }

    /**
     * Picks the richest profile it can find for the dialog: a saved contact, then a non-contact
     * entry, then the thread's stranger info, and last the bare number string.
     */
    private void showNameDialog(String name, String zodiac) {
        Object numberProfile = contactHelper.getPhoneNumber(contactNumber);
        if (numberProfile == null) {
            numberProfile = contactHelper.getNonContact(contactNumber);
            if (numberProfile == null) {
                numberProfile = thread.getStrangerInfo();
                if (numberProfile == null) {
                    numberProfile = contactNumber;
                }
            }
        }
        DetailNameDialog mDetailNameDialog = new DetailNameDialog(_act, numberProfile, name, zodiac, new DetailNameDialog.Listener() {
            @Override
            public void onShare(Bitmap bitmap) {
                Logger.i(TAG, "onShare-");
                _act.shareToFacebook(bitmap, resources.getString(R.string.ga_facebook_label_share_zodiac));
                // The view is refreshed after the share request has been passed to the activity.
                refreshView();
            }

            @Override
            public void onSend(String path) {
                Logger.i(TAG, "onSend-");
                ArrayList<String> listImage = new ArrayList<>();
                listImage.add(path);
                sendImages(listImage);
            }

            @Override
            public void onFileNotFound() {
                _act.showToastResAsync(R.string.file_not_found_exception);
            }
        });
        mDetailNameDialog.show();
    }

    /**
     * Scrolls to the newest message and closes the keyboard, panels and bottom bar; side menus are
     * turned off.
     */
    @Override
    public void clearMessages() {
        refreshMessages();
        hideBottomBar();
        _act.setSideMenusEnabled(false);
        keyboardHelper.hideKeyboard();
        hidePanel();
    }

    @Override
    public void onCustomKeyboardClick() {
        Logger.d(TAG, "onClickCusKeyboard");

        keyboardHelper.hideKeyboard();
        dismissPopup();
        hideBottomBar();
    }


    @Override
    public void loadNextPage() {
        hideBottomBar();
        _act.setSideMenusEnabled(true);
    }

    /**
     * Receives the new total height for the list. The keyboard height is subtracted when the
     * keyboard is shown, otherwise the bottom bar height when the video container is shown; for
     * example 1200 with a 500 px keyboard gives 700. It runs on the UI thread because it changes
     * layout params.
     */
    @Override
    public void setReplyIndex(final int replyIndex) {
        _act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                listHeight = replyIndex;
                Logger.i(TAG, "onChangeListMessageSize: " + listHeight);
                ViewGroup.LayoutParams lp = messageList.getLayoutParams();
                if (keyboardState.getVisibility() != View.GONE) {
                    listHeight = listHeight - keyboardHeight;
                } else if (videoContainer.getVisibility() != View.GONE) {
                    listHeight -= bottomBarHeight;
                }
                lp.height = listHeight;
                messageList.setLayoutParams(lp);
            }
        });
    }

    /**
     * Only image messages supply file and thumbnail paths; other types pass empty strings, so a
     * reply built later gets the text subtype.
     */
    private void showMediaPreview(ChatMessage message) {
        pendingMedia = message;
        String filePath = "";
        String thumbPath = "";
        if (message.getMessageType() == MessageConstants.MessageType.image) {
            filePath = message.getFilePath();
            thumbPath = message.getThumbnailPath();
        }
        eventState.showReplyView(message.getContent(),
                ChatHelper.getSenderName(message.getSender(), message.getSenderName(), app),
                filePath,
                thumbPath);

    }

    private void clearPendingMedia() {
        pendingMedia = null;
        eventState.hideReplyView();
    }

    /**
     * Sends only if the trimmed text is not empty. Group threads (type 1) use the tagged text and
     * others convert emoticons to text; type 3 also strips special characters and normalises the
     * text. The limit is 250 for type 3, 960 in edit-long mode, otherwise 6000 when long messages
     * are supported and 3000 when they are not. For example, 4000 characters pass with support but
     * show a toast naming 3000 without it.
     */
    private void sendMessage() {
        if (_et.getText().toString().trim().length() > 0) {
            Editable text = _et.getText();
            ClipboardHelper.getInstance().processText(text);
            String message;
            if (threadType == 1) {
                message = _et.getTextTag();
                Logger.d(TAG, "messageContent: " + message);
            } else
                message = EmoticonHelper.toText(text);
            if (threadType == 3) {
                String tempMessage = ClipboardHelper.getInstance().stripSpecialCharacters(message);
                message = ClipboardHelper.getInstance().normalizeText(tempMessage);
            }
            int maxMessageLength;
            if (chatManager.supportsLongMessage()) {
                maxMessageLength = 6000;
            } else {
                maxMessageLength = 3000;
            }
            if ((threadType == 3 && message.length() > 250)
                    || (threadType != 3 && editLongMode && message.length() > 960)
                    || (threadType != 3 && !editLongMode && message.length() > maxMessageLength)) {
                int msgSize = maxMessageLength;
                if (threadType == 3)
                    msgSize = 250;
                else if (editLongMode)
                    msgSize = 960;
                String confirmMessToastSize = String.format(getResources().getString(R.string.alert_max_length_msg), msgSize);
                _act.showToastAsync(confirmMessToastSize, Toast.LENGTH_LONG);
            } else {
                // The composer is cleared only on the send branch, so text that is too long stays
                // in place for editing.
                _et.setText("");
                ChatMessageAction replyAction = null;
                // A reply context is attached only while the reply view is still shown;
                // pendingMedia itself is not cleared here.
                if (pendingMedia != null && eventState.isReplyViewVisible()) {
                    replyAction = new ChatMessageAction();
                    // An empty file path marks a text reply and a non-empty one an image reply.
                    replyAction.setSubType(TextUtils.isEmpty(pendingMedia.getFilePath()) ? org.jivesoftware.smack.c.z.b_2.text
                            : org.jivesoftware.smack.c.z.b_2.image);
                    replyAction.setSenderName(ChatHelper.getSenderName(pendingMedia.getSender(), pendingMedia.getSenderName(), app));
                    replyAction.setContent(pendingMedia.getContent());
                    replyAction.setFilePath(pendingMedia.getFilePath());
                    replyAction.setThumbnailPath(pendingMedia.getThumbnailPath());
                    replyAction.setPacketId(pendingMedia.getPacketId());
                }
                // Mention tags are read from the editor before resetTags clears them, then sent
                // with the message.
                ArrayList<TagLordeNix> tags = ChatHelper.getListTag(_et.getUserInfo(), true);
                _et.resetTags();
                sendTextMessage(message.trim(), replyAction, tags);
            }
        }
    }

    /**
     * Turns off load-more and selects the last item on the UI thread; does nothing if the activity
     * is null.
     */
    public void refreshMessages() {
        canLoadMore = false;
        if (_act != null) {
            _act.runOnUiThread(new Runnable() {
                public void run() {
                    Logger.d(TAG, "[check_unread] running setSelectionFromTop");
                    messageList.setSelectionFromTop(messageList.getCount() - 1, -300000);
                }
            });
        }
    }


    /**
     * The index counts back from the newest message: with 50 items, index 0 scrolls to position 49
     * and index 5 to position 44. Posting to the list runs the scroll after pending layout, so
     * getCount matches the adapter.
     */
    private void loadMessages(int index) {
        canLoadMore = false;
        Logger.d(TAG, "[check_unread] begin scrollListViewTo: " + index);
        if (_act != null) {
            messageList.post(new Runnable() {
                public void run() {
                    Logger.d(TAG, "[check_unread] begin scrollListViewTo: selection " + (messageList.getCount() - index - 1));
                    int y = messageList.getCount() - index - 1;
                    messageList.smoothScrollToPositionFromTop(y, 0, 0);
                }
            });
        }
    }
}
