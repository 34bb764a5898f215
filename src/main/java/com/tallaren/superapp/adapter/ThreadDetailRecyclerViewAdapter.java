/*
 * Shows a chat thread's ReengMessage list in a RecyclerView. getItemViewType maps each message's
 * type and direction to one of 44 integer view codes, and onCreateViewHolder turns a code into a
 * layout and a BaseMessageRecycleViewHolder subclass. onBindViewHolder compares a message with its
 * neighbours to set grouping flags (same time section, sender change before and after, first new
 * message, last message from others) and then hands the message to the holder. The list, thread
 * message, listeners and rating values arrive through setters, and holders capture several of them
 * when created, so those setters should run before the first layout. setLastMessageOfOthersPostion
 * caches an index that binding reads, so it has to be recomputed whenever the list changes.
 */
package com.tallaren.superapp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.constant.ReengMessageConstant.Direction;
import com.tallaren.superapp.database.constant.ReengMessageConstant.MessageType;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.holder.message.AdvertiseRecycleViewHolder;
import com.tallaren.superapp.holder.message.BannerMessageRecycleViewHolder;
import com.tallaren.superapp.holder.message.BaseMessageRecycleViewHolder;
import com.tallaren.superapp.holder.message.MessageNotificationRecyclewViewHolder;
import com.tallaren.superapp.holder.message.PollRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedActionMusicRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedBankplusRecyclewViewHolder;
import com.tallaren.superapp.holder.message.ReceivedCallRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedCrbtGiftRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedDeepLinkRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedFileFullScreenRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedFileRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedGreetingStickerRecyclewViewHolder;
import com.tallaren.superapp.holder.message.ReceivedImageRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedInviteMusicRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedRatingMessageRecyclewViewHolder;
import com.tallaren.superapp.holder.message.ReceivedSearchRankRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedShareContactRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedShareLocationRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedShareVideoRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedSuggestVoiceStickerRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedTextRecycleHolder;
import com.tallaren.superapp.holder.message.ReceivedTransferMoneyrecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedVoiceStickerRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedVoicemaiRecycleViewHolder;
import com.tallaren.superapp.holder.message.ReceivedWatchVideoRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendActionMusicRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendBankplusRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendCallRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendFileMessageRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendImageRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendInviteMusicRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendSearchRankRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendShareContactRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendShareLocationRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendShareVideoRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendTextRecycleHolder;
import com.tallaren.superapp.holder.message.SendTransferMoneyRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendVoiceStickerRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendVoicemailRecycleViewHolder;
import com.tallaren.superapp.holder.message.SendWatchVideoRecycleViewHolder;
import com.tallaren.superapp.holder.message.SuggestShareMusicRecycleViewHolder;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.util.Log;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder casts each holder to
 * BaseMessageRecycleViewHolder; this holds because every branch of onCreateViewHolder, the
 * fallback included, builds a subclass of that type.
 */
public class ThreadDetailRecyclerViewAdapter extends RecyclerView.Adapter {
    private static final String TAG = ThreadDetailRecyclerViewAdapter.class.getSimpleName();
    public LayoutInflater layoutInflater;
    /**
     * Shared list instance assigned by setMessages and returned as-is by getMessages. getItemCount
     * treats null as empty, but getItem, getItemViewType, onBindViewHolder and clearNewMessage
     * index or iterate it directly, so it must be set before any rows are laid out.
     */
    public CopyOnWriteArrayList<ReengMessage> messages;
    /**
     * Copied into each holder once, at creation time in onCreateViewHolder; holders that already
     * exist keep the value they got.
     */
    public boolean isShowInfoMsg = true;
    public ApplicationController applicationController;
    public SmartTextClickListener mSmartTextListener;
    public MessageInteractionListener mMessageInteractionListener;
    /**
     * Inflater built from the application context; every layout in onCreateViewHolder is inflated
     * through this one.
     */
    private LayoutInflater inflater;
    /**
     * Set to true during binding when a row is marked as the first new message, and checked by
     * clearNewMessage to skip work when no new message was ever bound.
     */
    private boolean hasNewMessage;
    /**
     * Thirty minutes in milliseconds (30 × 60000 = 1,800,000). Two consecutive messages closer
     * than this count as the same time section when bound.
     */
    public static final long TIME_DIVIDE_THREAD_SECTION = 30 * 60000l;
    /**
     * Cached result of findLastMessageOfOthers; -1 means no row is flagged. It is only refreshed
     * by setLastMessageOfOthersPostion.
     */
    private int mLastMessageOfOthersPostion = -1;
    public int mThreadType;
    /**
     * Rating click listener handed to type 43 holders when they are created; setting it later does
     * not reach holders built earlier.
     */
    private ChatRatingOptionAdapter.onRatingClick listener;
    public ThreadMessage mThreadMessage;
    public TagLordeNix.OnClickTag onClickTag;
    private String questionContent;
    /**
     * Passed by value into each type 43 holder at creation, so later calls to setQuestionId only
     * affect holders created afterwards.
     */
    private int questionId;
    /**
     * Stores the thread type, listeners and tag click handler. The message list is not set here,
     * so getItemCount returns 0 until setMessages is called.
     */
    public ThreadDetailRecyclerViewAdapter(BaseSlidingFragmentActivity context, int threadType, SmartTextClickListener
            smartTextClickListener,
                                           MessageInteractionListener clickHandler, TagLordeNix.OnClickTag onClickTag) {
        this.mThreadType = threadType;
        layoutInflater = LayoutInflater.from(context);
        // The activity's Application must be an ApplicationController; any other Application class
        // makes this cast throw ClassCastException.
        applicationController = (ApplicationController) context.getApplication();
        this.mSmartTextListener = smartTextClickListener;
        this.mMessageInteractionListener = clickHandler;
        this.onClickTag = onClickTag;
        inflater = LayoutInflater.from(applicationController);
    }

    /**
     * Walks the list from the end and returns the index of the newest message that is not a
     * notification or fake notification and was not sent by this account. Example: for [other,
     * mine, notification] the scan skips index 2 (notification) and index 1 (own number) and
     * returns 0. It returns -1 for a null or empty list, when nothing matches, or when any
     * exception occurs during the scan.
     */
    private int findLastMessageOfOthers() {
        if (messages == null || messages.isEmpty()) return -1;
        try {
            // The account's own JID number; a message whose sender equals it counts as this user's
            // and is skipped.
            String myNumber = applicationController.getReengAccountBusiness().getJidNumber();
            for (int i = messages.size() - 1; i >= 0; i--) {
                ReengMessage message = messages.get(i);
                if (message.getMessageType() != MessageType.notification && message.getMessageType() != MessageType
                        .notification_fake_mo && !message.getSender().equals(myNumber)) {
                    return i;
                }
            }
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Clears the new-message mark on every message and redraws the whole list. It returns early
     * unless a bound row has set hasNewMessage, because only binding can set that flag.
     */
    public void clearNewMessage() {
        if (!hasNewMessage) return;
        // Iterating a CopyOnWriteArrayList walks a snapshot, so adding to the list during this
        // loop cannot throw ConcurrentModificationException.
        for (ReengMessage message : messages) {
            message.setNewMessage(false);
        }
        // A full refresh is used because the new-message flag can change on any row, and each
        // holder reads it when it is bound.
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the row index, so an id describes a position rather than a specific
        // message.
        return position;
    }

    /**
     * Codes returned by getItemViewType range from 0 to 43, which is 44 values. This method is not
     * part of RecyclerView.Adapter's contract and is only available to direct callers.
     */
    public int getViewTypeCount() {
        return 44;
    }

    /**
     * Chooses the holder kind: most types get one code for send and another for receive, and many
     * types share code 12 (the notification layout), including the final fallback. The poll branch
     * also updates the thread's poll map as a side effect each time RecyclerView asks for a row's
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        final ReengMessage message = (ReengMessage) getItem(position);
        final MessageType messageType = message.getMessageType();
        final Direction direction = message.getDirection();
        if (messageType == MessageType.text) {
            if (direction == Direction.send) {
                return 0;
            } else {
                return 1;
            }
        } else if (messageType == MessageType.file) {
            if (direction == Direction.send) {
                return 37;
            } else {
                return 38;
            }
        } else if (messageType == MessageType.image) {
            if (direction == Direction.send) {
                return 4;
            } else {
                return 5;
            }

        } else if (messageType == MessageType.voicemail) {
            if (direction == Direction.send) {
                return 2;
            } else {
                return 3;
            }
        } else if (messageType == MessageType.shareContact) {
            if (direction == Direction.send) {
                return 6;
            } else {
                return 7;
            }
        } else if (messageType == MessageType.shareVideo || messageType == MessageType.shareVideo) {
            if (direction == Direction.send) {
                return 8;
            } else {
                return 9;
            }
        } else if (messageType == MessageType.voiceSticker) {
            if (direction == Direction.send) {
                return 10;
            } else {
                return 11;
            }
        } else if (messageType == MessageType.notification || messageType == MessageType.notification_fake_mo) {
            return 12;
        } else if (messageType == MessageType.poll_action || messageType == MessageType.poll_create) {
            if (mThreadMessage != null) {
                // Keeps, per poll file id, the highest message id seen so far. Example: if ids 5
                // and then 9 arrive for the same file id, the map holds 9, and a later query for
                // id 7 leaves it at 9. Nothing is recorded while mThreadMessage is null.
                HashMap<String, Integer> hashMap = mThreadMessage.getPollLastId();
                if (hashMap.containsKey(message.getFileId())) {
                    int lastId = hashMap.get(message.getFileId());
                    if (lastId < message.getId()) {
                        hashMap.put(message.getFileId(), message.getId());
                    }
                } else {
                    hashMap.put(message.getFileId(), message.getId());
                }
            }
            return 42;
        } else if (messageType == MessageType.inviteShareMusic) {
            // A music invite with size 0 is drawn with the notification layout (12) instead of a
            // send or receive music holder.
            if (message.getSize() == 0) {
                return 12;
            } else if (direction == Direction.send) {
                return 14;
            } else {
                return 15;
            }
        } else if (messageType == MessageType.actionShareMusic) {
            if (direction == Direction.send) {
                return 16;
            } else {
                return 17;
            }
        } else if (messageType == MessageType.suggestShareMusic) {
            return 13;
        } else if (messageType == MessageType.greeting_voicesticker) {
            return 20;
        } else if (messageType == MessageType.shareLocation) {
            if (direction == Direction.send) {
                return 19;
            } else {
                return 18;
            }
        } else if (messageType == MessageType.restore) {
            if (direction == Direction.send) {
                return 21;
            } else {
                return 22;
            }
        } else if (messageType == MessageType.transferMoney) {
            if (direction == Direction.send) {
                return 23;
            } else {
                return 24;
            }
        } else if (messageType == MessageType.event_follow_room || messageType == MessageType.fake_mo) {
            if (direction == Direction.send) {
                return 26;
            } else {
                return 25;
            }
        } else if (messageType == MessageType.crbt_gift) {
            return 27;
        } else if (messageType == MessageType.deep_link || messageType == MessageType.luckywheel_help) {
            return 28;
        } else if (messageType == MessageType.gift) {
            if (direction == Direction.send) {
                return 11;
            } else {
                return 11;
            }
        } else if (messageType == MessageType.image_link) {
            return 29;
        } else if (messageType == MessageType.advertise) {
            return 30;
        } else if (messageType == MessageType.call || messageType == MessageType.talk_stranger) {
            if (direction == Direction.send) {
                return 31;
            } else {
                return 32;
            }
        } else if (messageType == MessageType.watch_video) {
            if (direction == Direction.send) {
                return 33;
            } else {
                return 34;
            }
        } else if (messageType == MessageType.bank_plus) {
            if (direction == Direction.send) {
                return 35;
            } else {
                return 36;
            }
        } else if (messageType == MessageType.lixi) {
            if (direction == Direction.send) {
                return 12;
            } else {
                return 39;
            }
        } else if (messageType == MessageType.message_banner) {
            return 40;
        } else if (messageType == MessageType.pin_message) {
            return 12;
        } else if (messageType == MessageType.suggest_voice_sticker) {
            return 41;
        } else if (messageType == MessageType.update_app) {
            // Update-app messages share code 28 with deep links, so they get the deep link holder.
            return 28;
        } else if (messageType == MessageType.rating) {
            return 43;
        } else {
            return 12;
        }
    }

    public CopyOnWriteArrayList<ReengMessage> getMessages() {
        return messages;
    }
    /**
     * Returns the value from setQuestion; nothing else in this adapter reads it.
     */
    public String getQuestion() {
        return question;
    }
    public String getQuestionContent(){
        return questionContent;
    }

    /**
     * Works out how the message at this position relates to the ones before and after it, sets the
     * holder's flags, and only then calls setElement, so the holder can draw with the flags
     * already in place.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ReengMessage message = messages.get(position);
        BaseMessageRecycleViewHolder holder = (BaseMessageRecycleViewHolder) holder1;
        // The first row always starts a new time section and a new sender group, and it is the
        // first new message whenever it is new itself.
        if (position <= 0) {
            holder.setSameDateWithPrevious(false);
            holder.setDifferSenderWithPrevious(true);
            if (message.isNewMessage()) {
                hasNewMessage = true;
                holder.setFirstNewMessage(true);
            } else {
                holder.setFirstNewMessage(false);
            }
        } else {
            ReengMessage previousMessage = messages.get(position - 1);
            // The two times are within the same section when their difference lies strictly
            // between −30 and +30 minutes, whichever message is older. Example: 10 minutes apart
            // keeps the same section; exactly 30 or 31 minutes apart starts a new one.
            if ((message.getTime() - previousMessage.getTime()) > -TIME_DIVIDE_THREAD_SECTION && (message.getTime()
                    - previousMessage.getTime()) < TIME_DIVIDE_THREAD_SECTION) {
                holder.setSameDateWithPrevious(true);
            } else {
                holder.setSameDateWithPrevious(false);
            }

            // A normal message that follows a notification always starts a new sender group,
            // whoever sent the two.
            if (ReengMessageConstant.MessageType.containsNotification(previousMessage.getMessageType()) &&
                    !ReengMessageConstant.MessageType.containsNotification(message.getMessageType())) {
                holder.setDifferSenderWithPrevious(true);
            } else if (message.getSender().equals(previousMessage.getSender()) && holder.isSameDateWithPrevious()) {
                // When the sender is empty, the display names decide the group. A null name on the
                // current message is treated as matching the previous one.
                if (TextUtils.isEmpty(message.getSender())) {
                    if (message.getSenderName() == null || message.getSenderName().equals(previousMessage
                            .getSenderName())) {
                        holder.setDifferSenderWithPrevious(false);
                    } else {
                        holder.setDifferSenderWithPrevious(true);
                    }
                } else {
                    holder.setDifferSenderWithPrevious(false);
                }
            } else {
                holder.setDifferSenderWithPrevious(true);
            }

            // Marks where the unread run begins: only the first new message after a message that
            // is not new gets the flag. Setting hasNewMessage here is what later lets
            // clearNewMessage run.
            if (!previousMessage.isNewMessage() && message.isNewMessage()) {
                holder.setFirstNewMessage(true);
                hasNewMessage = true;
            } else {
                holder.setFirstNewMessage(false);
            }
        }

        // The last row is always treated as ending its sender group. For other rows only the
        // sender strings are compared, and unlike the check against the previous row there is no
        // time or notification test.
        if (position == messages.size() - 1) {
            holder.setDifferSenderWithAfter(true);
        } else {
            ReengMessage afterMessage = messages.get(position + 1);
            if (message.getSender().equals(afterMessage.getSender())) {
                holder.setDifferSenderWithAfter(false);
            } else {
                holder.setDifferSenderWithAfter(true);
            }
        }
        // This compares against the cached index, so it is only correct if
        // setLastMessageOfOthersPostion ran after the latest change to the list.
        if (position == mLastMessageOfOthersPostion) {
            holder.setLastMessageOfOthers(true);
        } else {
            holder.setLastMessageOfOthers(false);
        }
        holder.setElement(message);
    }

    /**
     * Inflates the layout that matches the code from getItemViewType and wraps it in the matching
     * holder, passing in the listeners and context that kind of holder needs. Any code without a
     * branch, such as 39, falls through to the notification holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseMessageRecycleViewHolder holder ;
        // Start time for the debug log below, which records how long it took to create this
        // holder.
        long start = System.currentTimeMillis();
        if (viewType == 0) {
            View convertView = inflater.inflate(R.layout.holder_text_send, parent, false);
            holder = new SendTextRecycleHolder(convertView, applicationController, mSmartTextListener);
        } else if (viewType == 1) {
            View convertView = inflater.inflate(R.layout.holder_text_received, parent, false);
            holder = new ReceivedTextRecycleHolder(convertView, applicationController, mSmartTextListener);
        } else if (viewType == 2) {
            View convertView = inflater.inflate(R.layout.holder_voicemail_send, parent, false);
            holder = new SendVoicemailRecycleViewHolder(convertView, applicationController);
        } else if (viewType == 3) {
            View convertView = inflater.inflate(R.layout.holder_voicemail_received, parent, false);
            holder = new ReceivedVoicemaiRecycleViewHolder(convertView, applicationController);
        } else if (viewType == 4) {
            View convertView = inflater.inflate(R.layout.holder_image_send, parent, false);
            holder = new SendImageRecycleViewHolder(convertView, applicationController, mSmartTextListener);
        } else if (viewType == 5) {
            View convertView = inflater.inflate(R.layout.holder_image_received, parent, false);
            // The received image and file holders receive the thread message as it is at creation
            // time, so setThreadMessage should be called before the list is first laid out.
            holder = new ReceivedImageRecycleViewHolder(convertView, applicationController, mSmartTextListener,
                    mThreadMessage);
        } else if (viewType == 37) {
            View convertView = inflater.inflate(R.layout.holder_file_send, parent, false);
            holder = new SendFileMessageRecycleViewHolder(convertView, applicationController, mSmartTextListener);
        } else if (viewType == 38) {
            View convertView = inflater.inflate(R.layout.holder_file_received, parent, false);
            holder = new ReceivedFileRecycleViewHolder(convertView, applicationController, mSmartTextListener,
                    mThreadMessage);
        } else if (viewType == 6) {
            View convertView = inflater.inflate(R.layout.holder_share_contact_send, parent, false);
            holder = new SendShareContactRecycleViewHolder(convertView, applicationController);
        } else if (viewType == 7) {
            View convertView = inflater.inflate(R.layout.holder_share_contact_received, parent, false);
            holder = new ReceivedShareContactRecycleViewHolder(convertView, applicationController);
        } else if (viewType == 8) {
            View convertView = inflater.inflate(R.layout.holder_share_video_send, parent, false);
            holder = new SendShareVideoRecycleViewHolder(convertView,  applicationController);
        } else if (viewType == 9) {
            View convertView = inflater.inflate(R.layout.holder_share_video_received, parent, false);
            holder = new ReceivedShareVideoRecycleViewHolder(convertView, applicationController);
        } else if (viewType == 10) {
            View convertView = inflater.inflate(R.layout.holder_voice_sticker_send, parent, false);
            holder = new SendVoiceStickerRecycleViewHolder(convertView, applicationController);
        } else if (viewType == 11) {
            View convertView = inflater.inflate(R.layout.holder_voice_sticker_received, parent, false);
            holder = new ReceivedVoiceStickerRecycleViewHolder(convertView, applicationController);
        } else if (viewType == 20) {
            View convertView = inflater.inflate(R.layout.holder_greeting_sticker_received, parent, false);
            holder = new ReceivedGreetingStickerRecyclewViewHolder(convertView,
                    applicationController, mMessageInteractionListener);
        } else if (viewType == 12) {
            View convertView = inflater.inflate(R.layout.holder_message_notifi, parent, false);
            holder = new MessageNotificationRecyclewViewHolder(convertView, applicationController, mSmartTextListener);
        } else if (viewType == 14) {
            View convertView = inflater.inflate(R.layout.holder_invite_music_send, parent, false);
            holder = new SendInviteMusicRecycleViewHolder(convertView, applicationController,
                    mMessageInteractionListener);
        } else if (viewType == 15) {
            View convertView = inflater.inflate(R.layout.holder_invite_music_received, parent, false);
            holder = new ReceivedInviteMusicRecycleViewHolder(convertView, applicationController,
                    mMessageInteractionListener);
        } else if (viewType == 13) {
            View convertView = inflater.inflate(R.layout.holder_suggest_share_music, parent, false);
            holder = new SuggestShareMusicRecycleViewHolder(convertView, applicationController,
                    mMessageInteractionListener);
        } else if (viewType == 16) {
            View convertView = inflater.inflate(R.layout.holder_action_music_send, parent, false);
            holder = new SendActionMusicRecycleViewHolder(convertView, applicationController,
                    mMessageInteractionListener);
        } else if (viewType == 17) {
            View convertView = inflater.inflate(R.layout.holder_action_music_received, parent, false);
            holder = new ReceivedActionMusicRecycleViewHolder(convertView, applicationController,
                    mMessageInteractionListener);
        } else if (viewType == 19) {
            View convertView = inflater.inflate(R.layout.holder_share_location_send, parent, false);
            holder = new SendShareLocationRecycleViewHolder(convertView, applicationController,
                    mMessageInteractionListener);
        } else if (viewType == 18) {
            View convertView = inflater.inflate(R.layout.holder_share_location_received, parent, false);
            holder = new ReceivedShareLocationRecycleViewHolder(convertView, applicationController,
                    mMessageInteractionListener);
        } else if (viewType == 21) {
            // Codes 21 and 22 (restore) reuse exactly the text layouts and holders of codes 0 and
            // 1.
            View convertView = inflater.inflate(R.layout.holder_text_send, parent, false);
            holder = new SendTextRecycleHolder(convertView, applicationController, mSmartTextListener);
        } else if (viewType == 22) {
            View convertView = inflater.inflate(R.layout.holder_text_received, parent, false);
            holder = new ReceivedTextRecycleHolder(convertView, applicationController, mSmartTextListener);
        } else if (viewType == 23) {
            View convertView = inflater.inflate(R.layout.holder_transfer_money_send, parent, false);
            holder = new SendTransferMoneyRecycleViewHolder(convertView, applicationController, mSmartTextListener);
        } else if (viewType == 24) {
            View convertView = inflater.inflate(R.layout.holder_transfer_money_received, parent, false);
            holder = new ReceivedTransferMoneyrecycleViewHolder(convertView, applicationController,
                    mSmartTextListener);
        } else if (viewType == 26) {
            View convertView = inflater.inflate(R.layout.holder_search_rank_send, parent, false);
            holder = new SendSearchRankRecycleViewHolder(convertView,
                    applicationController, mMessageInteractionListener, mSmartTextListener);
        } else if (viewType == 25) {
            View convertView = inflater.inflate(R.layout.holder_search_rank_received, parent, false);
            holder = new ReceivedSearchRankRecycleViewHolder(convertView,
                    applicationController, mMessageInteractionListener, mSmartTextListener);
        } else if (viewType == 27) {
            // Crbt gift messages inflate the received music invite layout but wrap it in their own
            // holder class.
            View convertView = inflater.inflate(R.layout.holder_invite_music_received, parent, false);
            holder = new ReceivedCrbtGiftRecycleViewHolder(convertView, applicationController,
                    mMessageInteractionListener);
        } else if (viewType == 28) {
            View convertView = inflater.inflate(R.layout.holder_deep_link_received, parent, false);
            // startRating is read here at creation, so setStartRating has to be called before deep
            // link rows are first created for the callback to reach them.
            holder = new ReceivedDeepLinkRecycleViewHolder(convertView, applicationController,
                    mMessageInteractionListener, mSmartTextListener,startRating);
        } else if (viewType == 29) {
            View convertView = inflater.inflate(R.layout.holder_file_full_received, parent, false);
            holder = new ReceivedFileFullScreenRecycleViewHolder(convertView, applicationController);
        } else if (viewType == 30) {
            View convertView = inflater.inflate(R.layout.holder_advertise, parent, false);
            holder = new AdvertiseRecycleViewHolder(convertView, applicationController, mMessageInteractionListener);
        } else if (viewType == 31) {
            View convertView = inflater.inflate(R.layout.holder_call_send, parent, false);
            holder = new SendCallRecycleViewHolder(convertView, applicationController);
        } else if (viewType == 32) {
            View convertView = inflater.inflate(R.layout.holder_call_received, parent, false);
            holder = new ReceivedCallRecycleViewHolder(convertView, applicationController);
        } else if (viewType == 33) {
            View convertView = inflater.inflate(R.layout.holder_watch_video_send, parent, false);
            holder = new SendWatchVideoRecycleViewHolder(convertView, applicationController);
        } else if (viewType == 34) {
            View convertView = inflater.inflate(R.layout.holder_watch_video_received, parent, false);
            holder = new ReceivedWatchVideoRecycleViewHolder(convertView, applicationController);
        } else if (viewType == 35) {
            View convertView = inflater.inflate(R.layout.holder_bankplus_send, parent, false);
            holder = new SendBankplusRecycleViewHolder(convertView, applicationController);
        } else if (viewType == 36) {
            View convertView = inflater.inflate(R.layout.holder_bankplus_received, parent, false);
            holder = new ReceivedBankplusRecyclewViewHolder(convertView, applicationController);
        } else if (viewType == 40) {
            View convertView = inflater.inflate(R.layout.holder_message_banner, parent, false);
            holder = new BannerMessageRecycleViewHolder(convertView, applicationController,
                    mMessageInteractionListener);
        } else if (viewType == 41) {
            View convertView = inflater.inflate(R.layout.holder_suggest_voice_sticker, parent, false);
            holder = new ReceivedSuggestVoiceStickerRecycleViewHolder(convertView, applicationController,
                    mMessageInteractionListener);
        } else if (viewType == 42) {
            View convertView = inflater.inflate(R.layout.holder_poll, parent, false);
            holder = new PollRecycleViewHolder(convertView, applicationController, mSmartTextListener);
        } else if (viewType == 43) {

            View convertView = inflater.inflate(R.layout.holder_rating_message, parent, false);
            // The rating holder gets the current rating listener and question id. Both are
            // captured now, so they should be set before rating rows appear.
            holder = new ReceivedRatingMessageRecyclewViewHolder(convertView, applicationController,
                    mSmartTextListener, listener,questionId);

        } else {
            // Fallback for any code without its own branch, so this method always returns a
            // holder.
            View convertView = inflater.inflate(R.layout.holder_message_notifi, parent, false);
            holder = new MessageNotificationRecyclewViewHolder(convertView, applicationController, mSmartTextListener);
        }

        // Every holder gets the thread type, the interaction listener and the show-info flag,
        // whatever its kind, after its constructor runs.
        holder.setThreadType(mThreadType);
        holder.setMessageInteractionListener(mMessageInteractionListener);
        holder.setShowInfo(isShowInfoMsg);
        long end = System.currentTimeMillis();
        Log.d(TAG, "[perform] - threadDetailAdapter getView (type: ) take: " + (end - start));
        return holder;
    }

    /**
     * Recomputes and caches the index of the newest message from someone else. Call it after the
     * list changes and before binding, because onBindViewHolder only reads the cached value.
     */
    public void setLastMessageOfOthersPostion() {
        mLastMessageOfOthersPostion = findLastMessageOfOthers();
    }

    public void setListener(ChatRatingOptionAdapter.onRatingClick listener) {
        this.listener = listener;
    }

    /**
     * Only stores the reference and does not notify RecyclerView, so callers must trigger a
     * refresh and, where needed, call setLastMessageOfOthersPostion themselves.
     */
    public void setMessages(CopyOnWriteArrayList<ReengMessage> messages) {
        this.messages = messages;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
    public void setQuestionContent(String questionContent){
        this.questionContent = questionContent;
    }

    public void setQuestionId(int questionId){
        this.questionId = questionId;
    }

    public void setShowInfoMsg(boolean showInfoMsg) {
        isShowInfoMsg = true;
    }

    /**
     * The deep link rating callback is only passed to holders created after this call.
     */
    public void setStartRating(ReceivedDeepLinkRecycleViewHolder.ratingClick startRating) {
        this.startRating = startRating;
    }
    private String question;
    private ReceivedDeepLinkRecycleViewHolder.ratingClick startRating;
    /**
     * Used by the poll branch of getItemViewType, which skips its map update while this is null,
     * and passed to received image and file holders when they are created.
     */
    public void setThreadMessage(ThreadMessage mThreadMessage) {
        this.mThreadMessage = mThreadMessage;
    }

    /**
     * A null list shows no rows, which keeps RecyclerView from calling the methods above that
     * would index it.
     */
    @Override
    public int getItemCount() {
        if (messages == null) return 0;
        else return messages.size();
    }


}
