/*
 * Runs one chat thread screen: it fills the group intro panel, sends contact cards, moves the
 * input's drop-down between anchors as the chat state changes, and shows, expands or collapses a
 * pinned banner over the message list. The banner comes from a message carrying pin data, from the
 * thread's own pin, or else from a cached deeplink pin that is dropped once it has expired. The
 * pinShown flag records whether a pin is on screen, so hideLoading leaves a shown pin alone.
 * Member lists and sender-name lookups read the thread's admin and member number lists, and the
 * SMS intro popup is gated by two preference keys. Many methods read the shared thread, threadType
 * and view fields, so these must be bound before they run.
 */
package com.lordenix.kakoak.fragment.message;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lordenix.kakoak.business.ChatListeners;
import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.business.MusicRoomManager;
import com.lordenix.kakoak.business.SettingsManager;
import com.lordenix.kakoak.business.UserAccount;
import com.lordenix.kakoak.activity.ChatActivity;
import com.lordenix.kakoak.adapter.MessageAdapter2;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.ActivityCallbackRegistry;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactData2;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.message.OutgoingMessage;
import com.lordenix.kakoak.database.model.message.PinnedMessage;
import com.lordenix.kakoak.database.model.intro.PopupIntroData;
import com.lordenix.kakoak.database.model.intro.PopupIntroItem;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.listeners.ChatActionListener;
import com.lordenix.kakoak.listeners.ChatActionListener2;
import com.lordenix.kakoak.listeners.ChannelEventListener;
import com.lordenix.kakoak.listeners.ChatEventListener2;
import com.lordenix.kakoak.listeners.ComposerEvents;
import com.lordenix.kakoak.listeners.ContactsLoadListener;
import com.lordenix.kakoak.listeners.FilePickerListener;
import com.lordenix.kakoak.listeners.KeyguardListener;
import com.lordenix.kakoak.listeners.ThreadScrollListener;
import com.lordenix.kakoak.listeners.ChatManager;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.ThreadComparators;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.image.ImageLoader;
import com.lordenix.kakoak.helper.permission.PermissionListener;
import com.lordenix.kakoak.ui.ConnectivityController;
import com.lordenix.kakoak.ui.DialogHelper;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.chatviews.MultiLineEdittextTag;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.popup.PopupIntro;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.MediaPlayerController;
import com.tallaren.superapp.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements listener interfaces for media playback, composer input, network, permission, dialog
 * and thread events, so the fragment itself can be handed to each of those sources as the
 * callback.
 */
public class ThreadDetailFragment extends Fragment implements MediaPlayer.OnCompletionListener
        , MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener
        , View.OnClickListener, ChatListeners.ChatEventListener, MusicRoomManager.ChatRoomListener,
        SettingsManager.ActionCallback, MessageAdapter2.MessageAdapterListener
        , ActivityCallbackRegistry.ActivityCallbackListener, TagLordeNix.OnClickTag, ChatActionListener,
        ThreadScrollListener, ChannelEventListener,
        AppManager.IconClickListener, ContactsLoadListener, ChatEventListener2,
        FilePickerListener, ComposerEvents.ComposerTextListener, ComposerEvents.ComposerStickerListener
        , ComposerEvents.ComposerMediaListener, ComposerEvents.ComposerLocationListener, ChatActionListener2,
        KeyguardListener, ChatManager,
        NetworkUtils.NetworkListener, ActionBus.ThreadStateListener, ActionBus.ThreadEventObserver,
        PermissionListener.PermissionCallback, DialogHelper.DialogListener,
        MediaPlayerController.PlayerEventListener {

    /**
     * Log tag passed to Logger by setCurrentIndex, setMessageSelected and showNoInternetPopup.
     */
    public static final String TAG;
    /**
     * Static, so the saved list position and offset below belong to the class and are shared by
     * every instance rather than kept per fragment.
     */
    private static int savedListPosition;
    private static int savedListOffset;

    private ContactManager contactHelper;

    private ChatThread thread;
    /**
     * Last value passed to setCurrentIndex; when the same state other than 3 arrives again, the
     * drop-down is left untouched.
     */
    int chatState;

    private String threadTitle;
    private int threadType;
    private String contactNumber;

    private ListView messageList;
    private MessageManager messageManager;
    private ProgressLoading loadingView;
    private MultiLineEdittextTag messageInput;

    /**
     * When false, showIntroPopup never considers showing the SMS intro popup or panel.
     */
    private boolean firstShowFlag;
    private ThreadActionListener listener;
    private Resources resources;
    /**
     * Confirms and performs leaving the music room in showDeleteConfirm and onVideoPicked before
     * the follow-up action runs.
     */
    private MusicRoomManager dialogHelper;
    private int seekPosition;

    /**
     * State 0 from this controller makes setMessageSelected and hideLoading hide the pinned banner
     * instead of showing it.
     */
    private MediaPlayerController keyboardState;

    private boolean editing;

    /**
     * While this container is visible, the pinned banner is hidden rather than shown.
     */
    private View videoContainer;

    /**
     * Non-null selects the input text as the drop-down anchor when the chat state changes to 1.
     */
    private ChatMessage pendingMedia;

    /**
     * Holds the pinned banner: its visibility is the banner's visibility, and it also carries the
     * banner's click handler.
     */
    private View overlayView;

    private ChatActivity chatActivity;
    private UserAccount chatManager;
    private ApplicationController appController;
    private View firstIntroLayout;
    /**
     * True while a pin is displayed; setLoadingVisible writes it together with the overlay
     * visibility, and hideLoading returns early while it is set, so a cached deeplink pin cannot
     * replace a thread pin.
     */
    private boolean pinShown;
    private PinnedMessage pinnedCache;
    private Handler handler;
    private TextView friendNameText;
    private EllipsisTextView descText;
    private CircleImageView introIcon2;
    private CircleImageView introIcon3;
    private TextView introTitle2;
    private TextView introTitle3;
    private TextView firstIntroText;
    private CircleImageView firstIntroBackground;
    private ImageView firstIntroImage;
    private TextView pinTitleText;
    private EllipsisTextView pinContentText;
    private ImageView pinImage;
    private ImageView pinIcon;
    /**
     * Copied onto each contact message in sendMessage once canSendMessage accepts it.
     */
    private int sendMode;
    private EllipsisTextView nameText;
    /**
     * Own id, used as the sender of outgoing messages and skipped when collecting sender names.
     */
    private String myId;

    private CountDownTimer draftSaveTimer;
    private PermissionListener avatarLoader;
    private Button sendButton;
    private CountDownTimer pinTimer;
    private RelativeLayout headerLayout;
    private boolean isLoading = false;
    /**
     * Stores the first-show flag and the last-shown time of the no-internet SMS popup.
     */
    private SharedPreferences preferences;
    private ImageView introIconBg2;
    private ImageView introIconBg3;
    private View introItem2;
    private View introItem3;
    private ConnectivityController connectivityController;
    /**
     * Checked through ActionBus.isRequesting by loadSenderInfo and loadMembers, which do no work
     * while it reports true, and sent along with each name request.
     */
    private int threadId;

    boolean firstLoadDone, needReload;
    int pendingPosition;
    private AppManager.IconClickListener contactListener;

    /**
     * Callbacks the fragment sends to its host; in the code here, onThreadMessageSent is used to
     * open a pinned vote, with action 2 and a null message.
     */
    public interface ThreadActionListener {

        void onStickerSelected(int listId, int categoryId, String groupId);

        void onContactSelected(AvatarInfo data, String name, String number);

        void onThreadMessageSent(ChatThread thread, ChatMessage msg, String content, int action, boolean editMode);

        void onMessageSelected(ChatMessage msg);

        void onImagesSelected(ArrayList<String> imagePaths, ChatThread thread);

        void onThreadOpened(ChatThread newThread);

        void addContact(String name, String number);

        void onProfileClick(String msisdn);

        void onMessageClick(String number);

        void onHashtagClicked(String tag);

        void onEmailAction(String action);
    }

    /**
     * Searches a window of messages off the main thread through MessageManager.findMessageToPlay,
     * then on the main thread plays whatever message that returns.
     */
    private class LoadMessageTask extends AsyncTask<Void, Void, ChatMessage> {
        private CopyOnWriteArrayList<ChatMessage> messages;
        private int startIndex;
        private int count;

        /**
         * The list is kept by reference; a CopyOnWriteArrayList gives any iterator a snapshot, so
         * reading it from the background thread does not fail if the thread's messages change
         * meanwhile.
         */
        private LoadMessageTask(CopyOnWriteArrayList<ChatMessage> messages, int startIndex, int count) {
            this.messages = messages;
            this.startIndex = startIndex;
            this.count = count;
        }

        protected ChatMessage loadMessageInBackground(Void... voids) {
            return messageManager.findMessageToPlay(messages, startIndex, count);
        }

        protected void onMessageLoaded(ChatMessage msg) {
            // The base onPostExecute does nothing; the null check means playback starts only when
            // a candidate message was found.
            super.onPostExecute(msg);
            if (msg != null) {
                playVideoMessage(msg, true);
            }
        }

        /**
         * These two overrides only forward to loadMessageInBackground and onMessageLoaded, which
         * hold the actual work.
         */
        @Override
        protected ChatMessage doInBackground(Void... params) {
            return loadMessageInBackground(params);
        }

        @Override
        protected void onPostExecute(ChatMessage msg) {
            onMessageLoaded(msg);
        }
    }

    /**
     * Private groups (thread type 1 with isPrivateGroup) get admin-feature texts and icons, hidden
     * image backgrounds and three disabled items; every other thread, including a null one, gets
     * HTML-formatted hints over colour fills with the items enabled.
     */
    private void updateGroupIntro(ChatThread currentThread) {
        if (currentThread != null && currentThread.getThreadType() == 1 && currentThread.isPrivateGroup()) {
            firstIntroText.setText(resources.getString(R.string.intro_group_private_admin));
            introTitle2.setText(resources.getString(R.string.intro_group_private_lock_take_picture));
            introTitle3.setText(resources.getString(R.string.intro_group_private_lock_reply));
            firstIntroBackground.setImageResource(R.drawable.ic_group_private_add_member);
            introIcon2.setImageResource(R.drawable.ic_group_private_block_screenshot);
            introIcon3.setImageResource(R.drawable.ic_group_private_block_reply);

            // Both branches set the same set of views, so the panel never keeps icons, visibility
            // or enabled state left over from a previous thread.
            firstIntroImage.setVisibility(View.GONE);
            introIconBg2.setVisibility(View.GONE);
            introIconBg3.setVisibility(View.GONE);

            firstIntroLayout.setEnabled(false);
            introItem2.setEnabled(false);
            introItem3.setEnabled(false);
        } else {
            // Resource strings pass through ClipboardHelper.fromHtml here, so markup inside them
            // is rendered, unlike the private-group texts above.
            firstIntroText.setText(ClipboardHelper.fromHtml(resources.getString(R.string.intro_group_click_headphone)));
            introTitle2.setText(ClipboardHelper.fromHtml(resources.getString(R.string.intro_group_reply)));
            introTitle3.setText(ClipboardHelper.fromHtml(resources.getString(R.string.intro_group_create_vote)));

            firstIntroImage.setVisibility(View.VISIBLE);
            introIconBg2.setVisibility(View.VISIBLE);
            introIconBg3.setVisibility(View.VISIBLE);

            // Colour resources set as images turn the round views into plain filled circles behind
            // the hint icons.
            firstIntroBackground.setImageResource(R.color.bg_stranger_music);
            introIcon2.setImageResource(R.color.bg_button_blue);
            introIcon3.setImageResource(R.color.bg_kakoak);

            firstIntroLayout.setEnabled(true);
            introItem2.setEnabled(true);
            introItem3.setEnabled(true);
        }
    }

    /**
     * Groups (threadType 1) address the contact card to the thread's server id, every other type
     * to contactNumber; when canSendMessage rejects the message nothing is sent and the list is
     * not refreshed or scrolled.
     */
    public void sendMessage(ContactData2 data) {
        OutgoingMessage msg;
        if (threadType == 1) {
            msg = new OutgoingMessage(thread, myId, thread.getServerId(), data);
        } else {
            msg = new OutgoingMessage(thread, myId, contactNumber, data);
        }
        // Chat mode is fixed at 1 for contact-card messages, before the send check runs.
        msg.setChatMode(1);
        if (messageManager.canSendMessage(thread, threadType, msg)) {
            msg.setSendMode(sendMode);
            messageManager.sendMessage(msg, thread);
            notifyChangeAndSetSelection();
        }
    }

    /**
     * Nothing runs unless the user confirms; on a positive answer it leaves the room, resets the
     * billing manager, then passes the thread's pinned link to onPinnedClicked with seekPosition
     * as the type, so the branch taken depends on which PinType value seekPosition equals.
     */
    private void showDeleteConfirm() {
        dialogHelper.showConfirmLeaveRoom(chatActivity, new DialogCallback2<Object>() {
            @Override
            public void onPositive(Object result) {
                dialogHelper.leaveRoom();
                appController.getBillingManager().reset();
                onPinnedClicked(thread.getPinnedLink(), seekPosition);
            }
        }, null);

    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Null-safe, so it can be called before the connectivity controller exists.
     */
    public void refreshPopup() {
        if (connectivityController != null) {
            connectivityController.refresh();
        }
    }

    /**
     * After 600 ms, scans the rows on screen for a message to play; with rows 5 to 9 visible, the
     * task gets start 4 and last value 8, both shifted down by one from the list positions.
     */
    private void hideNameText() {
        // Returns silently while the handler, list or thread is not yet bound.
        if(handler == null || messageList == null || thread == null)
            return;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
                // waiting in the serial default queue.
                new LoadMessageTask(thread.getAllMessages(), messageList.getFirstVisiblePosition() - 1,
                        messageList.getLastVisiblePosition() - 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }, 600);
    }

    /**
     * State 3 reloads messages every time, even when repeated; states 1 and 2 move the drop-down
     * only on a change. For example, a change to 1 with no pendingMedia anchors it at
     * view_anchor_popup, with pendingMedia at the input text, and 2 always anchors it at the input
     * text.
     */
    @Override
    public void setCurrentIndex(int chatState) {
        Logger.debug(TAG, "state: " + chatState);
        if (chatState == 3) {
            refreshMessages();
        } else if (chatState != this.chatState) {
            if (chatState == 1) {
                // Dismissing before changing the anchor and showing again makes the open popup
                // reappear at the new anchor.
                messageInput.dismissDropDown();
                if (pendingMedia != null) {
                    messageInput.setDropDownAnchor(R.id.person_chat_detail_input_text);
                } else {
                    messageInput.setDropDownAnchor(R.id.view_anchor_popup);
                }
                messageInput.showDropDown();


            } else if (chatState == 2) {
                messageInput.dismissDropDown();
                messageInput.setDropDownAnchor(R.id.person_chat_detail_input_text);
                messageInput.showDropDown();
            }
        }
        // Recorded for every value, including 3 and states with no drop-down handling, so the next
        // change check compares against it.
        this.chatState = chatState;
    }

    /**
     * The picked video goes to showConfirmLeaveRoom, and onPositive casts its result back to
     * MediaModel before onMediaSelected, so the video is handed on only after the user agrees to
     * leave the room.
     */
    @Override
    public void onVideoPicked(MediaModel video) {
        dialogHelper.showConfirmLeaveRoom(chatActivity, new DialogCallback2<Object>() {
            @Override
            public void onPositive(Object result) {
                dialogHelper.leaveRoom();
                appController.getBillingManager().reset();
                onMediaSelected((MediaModel) result);
            }
        }, video);

    }

    /**
     * Input is re-enabled first, then emptied.
     */
    @Override
    public void resetInput() {
        setInputEnabled(true);
        messageInput.setText("");
    }

    /**
     * Returns an empty list for a null thread, an unjoined thread or a non-group thread. Null
     * admin or member lists count as empty; sets drop duplicates and take admins out of the
     * members, and a thread of type 1 also drops the own number. For example, admins [A] and
     * members [A, B, me] give contacts for A then B, and the final sort reorders the combined list
     * by name.
     */
    private ArrayList<ContactModel> buildMemberList() {
        if (thread == null)
            return new ArrayList<ContactModel>();

        if (!thread.isJoined())
            return new ArrayList<ContactModel>();

        if (threadType != 1)
            return new ArrayList<ContactModel>();

        String myNumberJid = appController.getAccountManager().getJidNumber();
        ArrayList<ContactModel> members = new ArrayList<>();
        ArrayList<String> admins = thread.getAdminList();
        ArrayList<String> finalMembers = thread.getMemberList();
        // Taken from the thread itself, so removing the own number depends on the thread's own
        // type, not on the threadType field checked above.
        int typeGroup = thread.getThreadType();

        if (admins == null)
            admins = new ArrayList<>();
        if (finalMembers == null)
            finalMembers = new ArrayList<>();

        HashSet<String> setAdmins = new HashSet<>(admins);
        HashSet<String> setMembers = new HashSet<>(finalMembers);
        setMembers.removeAll(setAdmins);
        if (typeGroup == 1)
            setMembers.remove(myNumberJid);

        // admins are listed before the other members
        if (!setAdmins.isEmpty())
            members.addAll(contactHelper.getContactsByNumbers(new ArrayList<>(setAdmins)));
        members.addAll(contactHelper.getContactsByNumbers(new ArrayList<>(setMembers)));
        if (!members.isEmpty())
            Collections.sort(members, ThreadComparators.getNameComparator());

        return members;
    }

    /**
     * The flag is set at once on the calling thread, while the overlay change is posted to the UI
     * thread, so this can be called from any thread.
     */
    private void setLoadingVisible(final boolean visible) {
        pinShown = visible;
        chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible)
                    overlayView.setVisibility(View.VISIBLE);
                else
                    overlayView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * A forced call, controller state 0 or a visible video container hide the banner. Otherwise a
     * message supplies the pin fields, or, when the message is null, the thread's own pin does; an
     * unpin message, a null thread or empty content hide it, and the pin type then picks the title
     * and image.
     */
    private void setMessageSelected(ChatMessage msg, boolean forced) {
        if (forced) {
            setLoadingVisible(false);
        } else if (keyboardState.getState() == 0
                || videoContainer.getVisibility() == View.VISIBLE) {
            setLoadingVisible(false);

        } else {
            long type;
            String content;
            String description;
            String imagePath;
            String link;

            if (msg != null && msg.getPinAction() == PinnedMessage.PinAction.ACTION_UNPIN.VALUE) {
                setLoadingVisible(false);
                return;
            }

            if (msg != null) {
                //neu ve thang pin message
                type = msg.getPinType();
                content = msg.getContent();
                description = msg.getPinDescription();
                imagePath = msg.getPinImage();
                link = msg.getPinLink();
            } else {
                if(thread == null) {
                    setLoadingVisible(false);
                    return;
                }
                PinnedMessage pin = thread.getPinMessage();
                // With no pin only the flag is cleared; the overlay is not touched, so a banner
                // already on screen stays visible.
                if (pin == null) {
                    pinShown = false;
                    return;
                }
                type = pin.getType();
                content = pin.getContent();
                description = pin.getDescription();
                imagePath = pin.getImage();
                link = pin.getLink();
            }

            // The overlay is hidden directly here, not through runOnUiThread as setLoadingVisible
            // does.
            if (TextUtils.isEmpty(content)) {
                overlayView.setVisibility(View.GONE);
                pinShown = false;
                return;
            }

            // Set before the banner appears, so a hideLoading call in between sees a pin as shown.
            pinShown = true;

            // Each newly shown pin starts collapsed at two lines, whatever state the previous pin
            // was in.
            collapsePinned();

            final String finalContent = content;
            final String finalDescription = description;
            chatActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    overlayView.setVisibility(View.VISIBLE);
                    pinContentText.setEmoticon(appController, finalContent, finalContent.hashCode(), finalContent);
                }
            });
            final long finalType = type;
            final String finalLink = link;
            // The text and the whole overlay route clicks to onPinnedClicked with the same link
            // and type, so tapping either does the same thing.
            pinContentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPinnedClicked(finalLink, finalType);
                }
            });
            overlayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPinnedClicked(finalLink, finalType);
                }
            });

            // A deeplink pin shows its image with the description as title; message and vote pins
            // show an icon and resolve the description, a number, to "you", then the contact name,
            // then a non-empty nickname, else the raw number.
            if (type == PinnedMessage.PinType.TYPE_DEEPLINK.VALUE) {
                pinTitleText.setText(finalDescription);
                pinImage.setVisibility(View.VISIBLE);
                pinIcon.setVisibility(View.GONE);
                ImageLoader.getInstance(appController).displayImage(pinImage, imagePath);
            } else if (type == PinnedMessage.PinType.TYPE_MESSAGE.VALUE) {
                pinImage.setVisibility(View.GONE);
                pinIcon.setVisibility(View.VISIBLE);
                pinIcon.setImageResource(R.drawable.ic_pin_message);
                // The message branch compares with chatManager's number, while the vote branch
                // below compares with the account manager's; both then try the contact, then the
                // contact info, in the same order.
                if (chatManager.getJidNumber().equals(description)) {
                    description = resources.getString(R.string.you);
                } else {
                    ContactModel contact = appController.getChatManager().getContact(description);
                    if (contact != null) {
                        String name = contact.getName();
                        description = name;
                    } else {
                        ContactInfo contactInfo = appController.getChatManager().getContactInfo(description);
                        if (contactInfo != null && !TextUtils.isEmpty(contactInfo.getNickName())) {
                            description = contactInfo.getNickName();
                        }
                    }
                }
                pinTitleText.setText(description);
            } else if (type == PinnedMessage.PinType.TYPE_VOTE.VALUE) {
                pinImage.setVisibility(View.GONE);
                pinIcon.setVisibility(View.VISIBLE);
                pinIcon.setImageResource(R.drawable.ic_notify_msg_vote);
                if (description.equals(appController.getAccountManager().getJidNumber()))
                    description = resources.getString(R.string.you);
                else {
                    ContactModel contact = appController.getChatManager().getContact(description);
                    if (contact != null) {
                        String name = contact.getName();
                        description = name;
                    } else {
                        ContactInfo contactInfo = appController.getChatManager().getContactInfo(description);
                        if (contactInfo != null && !TextUtils.isEmpty(contactInfo.getNickName())) {
                            description = contactInfo.getNickName();
                        }
                    }
                }
                pinTitleText.setText(description);
            } else {
                // For an unknown type the overlay still shows the new text, but the title, image
                // and icon keep whatever the previous pin set.
                Logger.error(TAG, "wtf type pinMessage: " + type);
            }
        }

    }

    /**
     * A deeplink pin opens its link through onSmartText with action 4, a message pin expands or
     * collapses, and a vote pin sends the link to the listener with action 2, a null message and
     * editing off.
     */
    private void onPinnedClicked(String link, long type) {
        if (type == PinnedMessage.PinType.TYPE_DEEPLINK.VALUE) {
            onSmartText(link, 4);
        } else if (type == PinnedMessage.PinType.TYPE_MESSAGE.VALUE) {
            Logger.debug(TAG, "display full content");
            // toggles between the collapsed and the scrollable expanded content
            if(pinContentText.getMaxLines() == 2) {
                pinContentText.setMaxLines(10);
                pinContentText.setVerticalScrollBarEnabled(true);
                pinContentText.setMovementMethod(new ScrollingMovementMethod());
            } else {
                collapsePinned();
            }
        } else if (type == PinnedMessage.PinType.TYPE_VOTE.VALUE) {
            listener.onThreadMessageSent(thread, null, link, 2, false);
        }
    }

    /**
     * Removing the movement method turns off scrolling, so the text returns to a static two-line
     * view.
     */
    private void collapsePinned() {
        pinContentText.setMaxLines(2);
        pinContentText.setVerticalScrollBarEnabled(false);
        pinContentText.setMovementMethod(null);
    }

    /**
     * Returns while a pin is shown; hides the banner for controller state 0 or a visible video
     * container; otherwise fetches the cached deeplink pin for the thread, removing it if expired
     * and showing it if not.
     */
    private void hideLoading() {
        if (pinShown)
            return;


        if (keyboardState.getState() == 0
                || videoContainer.getVisibility() == View.VISIBLE) {
            setLoadingVisible(false);

        } else {
            // Kept in a field, so the latest lookup stays available after the method returns.
            pinnedCache = appController.getStickerManager().getPinnedDeeplink(thread);
            if (pinnedCache == null)
                return;

            // an expired pin is dropped instead of shown
            if (System.currentTimeMillis() > pinnedCache.getExpireTime())
                appController.getStickerManager().removePinnedDeeplink(pinnedCache);
            else
                showPinnedFromCache(pinnedCache);

        }
    }

    /**
     * Shows a cached deeplink pin as a single-use banner: tapping it hides the banner, removes the
     * pin from the store and opens the link. Unlike setMessageSelected, it does not set pinShown.
     */
    private void showPinnedFromCache(final PinnedMessage pinnedMessage) {

        final String content = pinnedMessage.getContent();
        final String description = pinnedMessage.getDescription();
        final String imagePath = pinnedMessage.getImage();
        final String link = pinnedMessage.getLink();

        if (TextUtils.isEmpty(content)) {
            overlayView.setVisibility(View.GONE);
            return;
        }

        chatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlayView.setVisibility(View.VISIBLE);
                pinContentText.setEmoticon(appController, content, content.hashCode(), content);
            }
        });

        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLoadingVisible(false);
                appController.getStickerManager().removePinnedDeeplink(pinnedMessage);
                onSmartText(link, 4);
            }
        });


        pinTitleText.setText(description);
        pinImage.setVisibility(View.VISIBLE);
        pinIcon.setVisibility(View.GONE);
        ImageLoader.getInstance(appController).displayImage(pinImage, imagePath);
        collapsePinned();
    }


    /**
     * Thread type 0 starts the asynchronous phone-number check, types 1 and 4 resolve sender
     * names, and any other type does nothing.
     */
    private void checkUnsentMedia() {
        if (thread == null)
            return;
        if (thread.getThreadType() == 0) {
            loadMembers();
        } else if (thread.getThreadType() == 1 ||
                thread.getThreadType() == 4) {
            loadSenderInfo();
        }
    }

    /**
     * Skips when name sync is disabled or a request for this thread is already running. Members
     * are collected first, then admins; when no contact needed conversion but some numbers still
     * need names, onSenderNamesLoaded runs at once with an empty map, and otherwise, even when
     * both maps are empty, the request goes through ActionBus.
     */
    private void loadSenderInfo() {
        if (appController.getStickerManager().isNameSyncDisabled())
            return;
        if (ActionBus.getInstance(appController).isRequesting(threadId))
            return;

        HashMap<String, String> contactNeedToLoads = new HashMap<>();
        HashMap<String, ContactModel> specials = new HashMap<>();
        ArrayList<String> finalMembers = thread.getMemberList();
        ArrayList<String> allMembers = thread.getAdminList();

        Iterator it;
        if (!finalMembers.isEmpty()) {
            it = finalMembers.iterator();
            while (it.hasNext()) {
                String member = (String) it.next();
                collectSenderNames(member, contactNeedToLoads, specials);
            }
        }

        if (allMembers != null && !allMembers.isEmpty()) {
            it = allMembers.iterator();
            while (it.hasNext()) {
                String member = (String) it.next();
                collectSenderNames(member, contactNeedToLoads, specials);
            }
        }

        // For example, members that are all 11-digit numbers without stored contacts fill only
        // contactNeedToLoads, so no ActionBus request is made.
        if (specials.isEmpty() && !contactNeedToLoads.isEmpty()) {
            onSenderNamesLoaded(true, new HashMap<String, String>(), contactNeedToLoads);
        } else
            ActionBus.getInstance(appController).requestContactNames(specials, contactNeedToLoads, chatActivity, this, threadId);
    }

    /**
     * Own id and numbers of any length other than 10 or 11 are ignored, as is a failed conversion.
     * An 11-digit number with a stored contact goes into specials keyed by that number, otherwise
     * into contactNeedToLoads mapped to its converted form; a 10-digit number is kept only when
     * the converted long number has a contact, keyed by the long number.
     */
    private void collectSenderNames(String member, HashMap<String, String> contactNeedToLoads, HashMap<String, ContactModel> specials) {
        if (member.equals(myId))
            return;
        // 11-digit and 10-digit numbers are mapped to their counterpart form
        if (member.length() == 11) {
            String name = ActionBus.getInstance(appController).toShortNumber(member);
            if (name != null) {
                ContactModel contactBO = contactHelper.getContact(member);
                if (contactBO != null) {
                    contactBO.setConvertedNumber(name);
                    specials.put(member, contactBO);
                } else {
                    contactNeedToLoads.put(member, name);
                }
            }

        } else if (member.length() == 10) {
            String name = ActionBus.getInstance(appController).toLongNumber(member);
            if (name != null) {
                ContactModel contact = contactHelper.getContact(name);
                if (contact != null) {
                    contact.setConvertedNumber(member);
                    specials.put(name, contact);
                }
            }

        }
    }

    /**
     * Uses the same two gates as loadSenderInfo, then runs PhoneNumberCheckTask on the thread pool
     * instead of the serial queue.
     */
    private void loadMembers() {
        if (appController.getStickerManager().isNameSyncDisabled())
            return;
        if (ActionBus.getInstance(appController).isRequesting(threadId))
            return;

        new PhoneNumberCheckTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

    }

    /**
     * Only runs with SMS-out enabled, a valid account, a non-null one-to-one thread (type 0) whose
     * contact is not an app user, and firstShowFlag set. The first time it shows the popup and
     * stores the flag; later it acts only while offline, showing the panel if the popup was last
     * shown today and the popup again otherwise.
     */
    private void showIntroPopup() {
        if (!appController.getStickerManager().isSmsOutEnabled())
            return;
        if (!appController.getAccountManager().isValidAccount())
            return;
        if (threadType != 0 || thread == null)
            return;
        if (thread.isAppUser())
            return;

        if (firstShowFlag) {
            if (preferences.getBoolean("PREF_FIRST_SHOW_POPUP_INTRO_SMS_NO_INTERNET", false)) {
                if (!NetworkUtils.isConnected(appController)) {
                    // Default 0 means a popup that was never shown counts as not today, so the
                    // popup is shown again.
                    if (TimeUtils.isToday(preferences.getLong("PREF_LAST_SHOW_DIALOG_SUGGEST_SEND_SMS_WITHOUT_INTERNET", 0L))) {
                        showPanel();
                    } else {
                        showNoInternetPopup();
                    }
                }
            } else {
                showNoInternetPopup();
                // The flag is written even when the popup was skipped because the activity was
                // finishing.
                preferences.edit().putBoolean("PREF_FIRST_SHOW_POPUP_INTRO_SMS_NO_INTERNET", true).apply();
            }
        }
    }

    /**
     * Builds a popup with a title, a button and two icon items; accepting opens the keyboard on
     * the message input, cancelling does nothing.
     */
    private void showNoInternetPopup() {
        PopupIntroData popupData = new PopupIntroData();
        popupData.setTitle(resources.getString(R.string.suggest_send_msg_no_internet));
        popupData.setButtonText(resources.getString(R.string.try_now));
        PopupIntroItem item = new PopupIntroItem();
        item.setContent(resources.getString(R.string.content_send_msg_no_internet_1));
        item.setIcon(R.drawable.ic_no_internet_1);
        PopupIntroItem item2 = new PopupIntroItem();
        item2.setContent(resources.getString(R.string.content_send_msg_no_internet_2));
        item2.setIcon(R.drawable.ic_no_internet_2);
        ArrayList<PopupIntroItem> items = new ArrayList<>();
        items.add(item);
        items.add(item2);
        popupData.setItems(items);

        PopupIntro popupIntro = new PopupIntro(chatActivity, popupData);
        popupIntro.setListener(new PopupIntro.PopupListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onAccept() {
                KeyboardHelper.showKeyboard(chatActivity, messageInput);
            }
        });

        // The last-shown time is saved only when the popup is actually shown, so a skipped popup
        // does not count as shown today.
        if (!chatActivity.isFinishing()) {
            popupIntro.show();
            preferences.edit().putLong("PREF_LAST_SHOW_DIALOG_SUGGEST_SEND_SMS_WITHOUT_INTERNET", System.currentTimeMillis()).apply();
        } else {
            Logger.error(TAG, "mChatActivity.isFinishing()");
        }
    }

}
