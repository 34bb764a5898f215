/*
 * Binds the parts of a chat message row that all message kinds share: date separator, unread
 * bookmark, sender name, avatar, bubble colours, delivery status, retry, reply and report buttons,
 * reply preview and reaction strip. Message-specific content is left to subclasses. A subclass
 * must call setContext and then initBaseHolder, which reads resources through the context and
 * looks up the child views; the adapter sets the neighbour flags, thread type and info flag before
 * each bind. setBaseElements then loads per-message state through initBaseValue and runs each
 * decorating step in a fixed order, because later steps read fields that earlier ones store, such
 * as senderName and isNoReply. User actions are forwarded to the MessageInteractionListener rather
 * than handled here.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.ReplyMessage;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.GlideHelper;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import de.hdodenhof.circleimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.jivesoftware.smack.packet.ReengMessagePacket;

public abstract class BaseMessageRecycleViewHolder extends BaseViewHolder {
    public TagLordeNix.OnClickTag onClickTag;
    private static final String TAG = "BaseMessageRecycleViewHolder";
    /**
     * These buttons are optional in a row layout. Each of them is null-checked before its
     * visibility or listener is touched.
     */
    private ImageButton mIbnRetry, mIbnReply, mIbnReport;
    /**
     * Bubble container. It receives the content click and long click, and it is recoloured only
     * when it is a RoundLinearLayout.
     */
    private View mVwBorderMessageLayout;
    private View mVwSeparatorLayout, mViewUnreadBookMark, mViewReply;
    private TextView mTvwSeparatorDate;
    private TextView mTvwAvatar, mTvwTime, mTvwAvatarSend;
    private TextView mTvwSenderName;
    private ImageView mImgStatus;
    /**
     * convertView is stored by setConvertView. rowView is stored by initBaseHolder, and the
     * reaction views are looked up from rowView on every bind.
     */
    private View convertView;
    private View rowView;
    /**
     * Assigned in initBaseValue by casting the context, so it stays null until the first bind.
     * cancelDisplayAvatar and the reaction image loads depend on it.
     */
    private ApplicationController mApplication;
    private View mLayoutImgAvatar, mLayoutImgAvatarSend;
    private CircleImageView mImgAvatar, mImgAvatarSend;
    private View mLayoutMessageStatus;
    private MessageInteractionListener mMessageInteractionListener;
    protected Context mContext;
    /**
     * When true, a received message that starts a new sender group has its avatar cleared and
     * hidden instead of loaded.
     */
    protected boolean isQuickReply = false;
    public TextView mTvwStatus;
    /**
     * phoneNumber and threadMessage are refreshed on every bind. senderName is only reassigned
     * when setSenderNameOfGroupOrRoomChat shows a name; otherwise it keeps the previous bind's
     * value, which setFriendAvatar passes on.
     */
    private PhoneNumber phoneNumber;
    private ThreadMessage threadMessage;
    private String senderName;
    /**
     * The code branches on values 0 to 3. Types 0 and 1 get reactions, 1 and 3 get sender names, 2
     * gets the official avatar, and 3 gets the report button and a hidden time label.
     */
    private int mThreadType;
    /**
     * When true, the time label is made visible, and so are the delay icon on received messages
     * and the seen icon on sent ones.
     */
    private boolean isShowInfo = false;
    /**
     * Recomputed by setReplyView on every bind. setBackgroundDrawable reads it to decide whether a
     * large-emoji bubble may be transparent.
     */
    private boolean isNoReply = true;
    private ReengMessageConstant.MessageType messageType;
    //bo sung 1 so bien thong tin cua message
    private boolean isDifferSenderWithAfter = false;
    /**
     * Neighbour flags set by the adapter. setSameDate, setSameAvatar, setBackgroundDrawable and
     * the sender-name logic read them, so they must be current before setBaseElements runs.
     */
    private boolean isDifferSenderWithPrevious = false;
    private boolean isSameDateWithPrevious = false;
    private boolean isFirstNewMessage = false;
    private boolean isLastMessageOfOthers = false;
    private boolean isDeleting = false;
    private boolean isImage;
    private int paddingReaction;

    public BaseMessageRecycleViewHolder(View rowView) {
        super(rowView);
    }

    /**
     * setContext must be called before initBaseHolder, which reads dimensions through mContext.
     * The same context is cast to ApplicationController in initBaseValue, so it must be that
     * object.
     */
    protected Context getContext() {
        return mContext;
    }

    protected void setContext(Context context) {
        this.mContext = context;
    }

    public View getConvertView() {
        return convertView;
    }

    protected void setConvertView(View convertView) {
        // The row is made non-focusable before it is stored.
        convertView.setFocusable(false);
        this.convertView = convertView;
    }

    public MessageInteractionListener getMessageInteractionListener() {
        return mMessageInteractionListener;
    }

    public void setMessageInteractionListener(MessageInteractionListener messageInteractionListener) {
        this.mMessageInteractionListener = messageInteractionListener;
    }

    /**
     * Any id missing from a subclass layout leaves its field null. Separator, time and bubble
     * views are used without checks, so every row layout needs them.
     */
    protected void initBaseHolder(View convertView) {
        this.rowView = convertView;
        mLayoutMessageStatus = convertView.findViewById(R.id.layout_message_status);
        mLayoutImgAvatar = convertView.findViewById(R.id.message_row_receiver_avatar_layout);
        mImgAvatar = convertView.findViewById(R.id.message_row_receiver_avatar);
        mTvwAvatar = convertView.findViewById(R.id.message_row_receiver_avatar_text);

        mLayoutImgAvatarSend = convertView.findViewById(R.id.layout_avatar_send);
        mImgAvatarSend = convertView.findViewById(R.id.message_row_send_avatar);
        mTvwAvatarSend = convertView.findViewById(R.id.message_row_send_avatar_text);

        mTvwSeparatorDate = convertView.findViewById(R.id.message_separator_date);
        mVwBorderMessageLayout = convertView.findViewById(R.id.message_received_border_bgr);
        mVwSeparatorLayout = convertView.findViewById(R.id.message_separator_layout);
        mViewUnreadBookMark = convertView.findViewById(R.id.rlUnreadBookMark);

        mTvwTime = convertView.findViewById(R.id.message_time);
        mImgStatus = convertView.findViewById(R.id.message_status);
        mIbnRetry = convertView.findViewById(R.id.message_retry);
        mIbnReply = convertView.findViewById(R.id.message_reply);
        mIbnReport = convertView.findViewById(R.id.message_report);
        mTvwSenderName = convertView.findViewById(R.id.textview_sender_name);
        mTvwStatus = convertView.findViewById(R.id.message_sms_notice);
        mViewReply = convertView.findViewById(R.id.message_reply_layout);
        // Reads a dimension through mContext, so this throws if setContext has not run first.
        paddingReaction = (int) mContext.getResources().getDimensionPixelOffset(R.dimen.margin_more_content_2);
    }

    /**
     * The first step of every bind. The fields set here are read by every later step. The contact
     * lookup uses the sender number, and threadMessage may be null, which makes the avatar and
     * sender-name steps return early.
     */
    public void initBaseValue(ReengMessage message) {
        messageType = message.getMessageType();
        // The cast succeeds only when the context given to setContext is the
        // ApplicationController.
        mApplication = (ApplicationController) getContext();
        phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(message.getSender());
        threadMessage = mApplication.getMessageBusiness().getThreadById(message.getThreadId());
    }

    /**
     * Picks an avatar loader on AvatarBusiness by thread type, then the source within that type.
     * Nothing happens when the thread could not be found.
     */
    protected void setFriendAvatar(final String number, ReengMessage message) {
        // Read before the null check. Room members with a number use the larger thumbnail
        // dimension instead.
        int AVATAR_SIZE = (int) mContext.getResources().getDimension(R.dimen.avatar_small_size);
        if (threadMessage == null) {
            return;
        }
        // Type 2 ignores the number and message and loads the thread's official avatar by server
        // id.
        if (mThreadType == 2) {
            mApplication.getAvatarBusiness().setOfficialThreadAvatar(mImgAvatar, AVATAR_SIZE,
                    threadMessage.getServerId(), null, false);
        } else if (mThreadType == 3) {
            // In type 3, a message without a sender number uses the avatar URL carried by the
            // message. If that is empty, it falls back to the officer avatar found by the thread's
            // server id. The initials text is hidden in this case.
            if (TextUtils.isEmpty(number)) {
                mTvwAvatar.setVisibility(View.GONE);
                String urlAvatar;
                if (!TextUtils.isEmpty(message.getSenderAvatar())) {
                    urlAvatar = message.getSenderAvatar();
                } else {
                    urlAvatar = mApplication.getOfficerBusiness()
                            .getOfficerAvatarByServerId(threadMessage.getServerId());
                }
                mApplication.getAvatarBusiness().setOfficialThreadAvatar(mImgAvatar, urlAvatar, AVATAR_SIZE);
            } else {
                int AVATAR_SIZE_GROUP_ROOM = (int) mContext.getResources()
                        .getDimension(R.dimen.avatar_thumbnail_size);
                mApplication.getAvatarBusiness().setMemberRoomChatAvatar(mImgAvatar, mTvwAvatar, message.getSender(),
                        senderName, phoneNumber, AVATAR_SIZE_GROUP_ROOM, message.getSenderAvatar());
            }
        } else if (mThreadType == 1) {
            // In type 1, a saved contact gets the contact avatar. An unsaved sender gets the
            // unknown-number group avatar, which also receives the message's own avatar URL.
            if (phoneNumber != null) {
                mApplication.getAvatarBusiness().setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, phoneNumber, AVATAR_SIZE);
            } else {
                mApplication.getAvatarBusiness().setUnknownNumberAvatarGroup(mImgAvatar, mTvwAvatar,
                        number, message.getSenderAvatar(), AVATAR_SIZE);
            }
        } else {//singlechat
            // A saved contact comes first, then the stranger avatar when the thread is marked
            // stranger, and finally the plain unknown-number avatar.
            if (phoneNumber != null) {
                mApplication.getAvatarBusiness().setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, phoneNumber, AVATAR_SIZE);
            } else if (threadMessage.isStranger()) {
                mApplication.getAvatarBusiness().setStrangerAvatar(mImgAvatar, mTvwAvatar,
                        threadMessage.getStrangerPhoneNumber(),
                        message.getSender(), message.getSender(), null, AVATAR_SIZE);
            } else {
                mApplication.getAvatarBusiness().setUnknownNumberAvatar(mImgAvatar, mTvwAvatar,
                        number, AVATAR_SIZE);
            }
        }
        // A listener is set on every call, so a recycled view never keeps the previous row's click
        // handler. In type 2, or when there is no number, the click only logs.
        if (mThreadType != 2 && !TextUtils.isEmpty(number)) {
            mImgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads senderName when the click happens, so it sees the value from the
                    // latest bind.
                    if (mMessageInteractionListener != null)
                        mMessageInteractionListener.onFriendAvatarClick(number, senderName);
                }
            });
        } else {
            mImgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "khong lam gi");
                }
            });
        }
    }

    /**
     * The message type is read again when the click happens, and the matching callback is chosen.
     * Types not listed do nothing. Text, music invites and both notification kinds share the text
     * callback; image and image_link share the image callback.
     */
    private void setContentMessageLayoutClick(final ReengMessage message) {
        mVwBorderMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReengMessageConstant.MessageType type = message.getMessageType();
                if (mMessageInteractionListener == null) {
                    return;
                }
                if (type == ReengMessageConstant.MessageType.text) {
                    mMessageInteractionListener.textContentClickCallBack(message);
                } else if (type == ReengMessageConstant.MessageType.voicemail) {
                    mMessageInteractionListener.voicemailContentClickCallBack(message);
                } else if (type == ReengMessageConstant.MessageType.image) {
                    mMessageInteractionListener.imageContentClickCallBack(message);
                } else if (type == ReengMessageConstant.MessageType.file) {
                    mMessageInteractionListener.fileContentClickCallBack(message, false);
                } else if (type == ReengMessageConstant.MessageType.shareContact) {
                    mMessageInteractionListener.shareContactClickCallBack(message);
                } else if (type == ReengMessageConstant.MessageType.inviteShareMusic) {
                    mMessageInteractionListener.textContentClickCallBack(message);
                } else if (type == ReengMessageConstant.MessageType.notification
                        || type == ReengMessageConstant.MessageType.notification_fake_mo) {
                    mMessageInteractionListener.textContentClickCallBack(message);
                } else if (type == ReengMessageConstant.MessageType.voiceSticker) {
                    mMessageInteractionListener.voiceStickerClickCallBack(message, getConvertView());
                } else if (type == ReengMessageConstant.MessageType.shareVideo) {
                    mMessageInteractionListener.videoContentClickCallBack(message, getConvertView());
                } else if (type == ReengMessageConstant.MessageType.shareLocation) {
                    mMessageInteractionListener.shareLocationClickCallBack(message);
                } else if (type == ReengMessageConstant.MessageType.gift) {
                    mMessageInteractionListener.gifContentClickCallBack(message);
                } else if (type == ReengMessageConstant.MessageType.image_link) {
                    mMessageInteractionListener.imageContentClickCallBack(message);
                } else if (type == ReengMessageConstant.MessageType.watch_video) {
                    mMessageInteractionListener.onWatchVideoClick(message, true);
                }
            }
        });
    }

    public boolean isNoReply() {
        return isNoReply;
    }

    public boolean isImage() {
        return isImage;
    }

    protected void setContentMessageLayoutLongClick(final ReengMessage message) {
        // Returns true even without a listener, so the long press is always consumed and no
        // ordinary click follows it.
        mVwBorderMessageLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mMessageInteractionListener != null)
                    mMessageInteractionListener.longClickBgrCallback(message);
                return true;
            }
        });
    }

    public ThreadMessage getThreadMessage() {
        return threadMessage;
    }

    protected PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Only received messages with a name view are handled. For sent messages the view's visibility
     * is left untouched.
     */
    private void setSenderNameOfGroupOrRoomChat(ReengMessage message) {
        if (threadMessage == null) {
            return;
        }
        if (message.getDirection() == ReengMessageConstant.Direction.received && mTvwSenderName != null) {
            // Only the first message of a run from one sender, or the first unread message, shows
            // the name. Later messages in the run hide it.
            if (isDifferSenderWithPrevious() || isFirstNewMessage()) {
                if (mThreadType == 3) {
                    mTvwSenderName.setVisibility(View.VISIBLE);
                    // Room names are resolved by MessageBusiness from the sender, the name carried
                    // in the message and the thread name.
                    senderName = mApplication.getMessageBusiness().getFriendNameOfRoom(message.getSender(),
                            message.getSenderName(), threadMessage.getThreadName());
                    mTvwSenderName.setText(senderName);
                } else if (mThreadType == 1) {
                    mTvwSenderName.setVisibility(View.VISIBLE);
                    if (phoneNumber != null) {
                        senderName = phoneNumber.getName();
                    } else {
                        // Example: sender 12345 with no contact and a non-contact nickname Nick
                        // gives "12345 (Nick)". With no nickname but a message sender name Sam, it
                        // gives "12345 (Sam)". With neither, it gives "12345".
                        NonContact nonContact = mApplication.getContactBusiness().getExistNonContact(message.getSender());
                        if (nonContact != null && !TextUtils.isEmpty(nonContact.getNickName())) { //user nay da trong no contact
                            senderName = message.getSender() + " (" + nonContact.getNickName() + ")";
                        } else if (!TextUtils.isEmpty(message.getSenderName())) {
                            senderName = message.getSender() + " (" + message.getSenderName() + ")";
                            Log.i(TAG, "senderName: " + senderName);
                        } else {
                            senderName = message.getSender();
                        }
                    }
                    mTvwSenderName.setText(senderName);
                } else {
                    // Thread types other than 1 and 3 never show a sender name.
                    mTvwSenderName.setVisibility(View.GONE);
                }
            } else {
                mTvwSenderName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs after setSameDate. For the first unread message it forces the separator visible with
     * this message's date, even when the date matches the previous message. Otherwise it leaves
     * the separator as setSameDate set it and only hides the bookmark.
     */
    protected void setNewMessage(ReengMessage message) {
        if (isFirstNewMessage()) {
            mVwSeparatorLayout.setVisibility(View.VISIBLE);
            String formatTime = TimeHelper.formatSeparatorTimeOfMessage(message.getTime(), getContext().getResources());
            mTvwSeparatorDate.setText(formatTime);
            mViewUnreadBookMark.setVisibility(View.VISIBLE);
        } else {
            mViewUnreadBookMark.setVisibility(View.GONE);
        }
    }

    public void setOnClickTag(TagLordeNix.OnClickTag onClickTag) {
        this.onClickTag = onClickTag;
    }

    private void checkIsImage(ReengMessage msg) {
        // Stored so the adapter or subclasses can query it through isImage().
        isImage = msg.getMessageType() == ReengMessageConstant.MessageType.image;
    }

    /**
     * Cancels any pending Glide load into the avatar and clears it, so a recycled row cannot show
     * or later receive the previous row's picture. It needs mApplication from initBaseValue.
     */
    private void cancelDisplayAvatar() {
        if (mImgAvatar != null) {
            Glide.with(mApplication).clear(mImgAvatar);
        }
    }

    private void setSameAvatar(ReengMessage message) {
        // A sent lixi clears the avatar and stops. A received lixi falls through to the normal
        // grouping rules below.
        if (messageType == ReengMessageConstant.MessageType.lixi) {
            if (message.getDirection() == ReengMessageConstant.Direction.send) {
                cancelDisplayAvatar();
                return;
            }
        } else if (messageType == ReengMessageConstant.MessageType.suggestShareMusic) {
            return;
        } else if (messageType == ReengMessageConstant.MessageType.pin_message) {
            return;
        } else if (messageType == ReengMessageConstant.MessageType.notification
                || messageType == ReengMessageConstant.MessageType.notification_fake_mo
                || messageType == ReengMessageConstant.MessageType.poll_action
                || messageType == ReengMessageConstant.MessageType.enable_e2e) {
            // These types clear the image but do not hide the views.
            cancelDisplayAvatar();
            return;
        } else if (messageType == ReengMessageConstant.MessageType.inviteShareMusic && message.getSize() == 0) {
            cancelDisplayAvatar();
            return;
        }
        if (mLayoutImgAvatar == null || mTvwAvatar == null) {
            return;
        }
        // A message with the same sender and same date as the previous one continues a group. A
        // received one shows the avatar only when it is the first unread message; a sent one hides
        // the send-side avatar views.
        if (!isDifferSenderWithPrevious() && isSameDateWithPrevious()) {
            if (message.getDirection() == ReengMessageConstant.Direction.received) {
                if (isFirstNewMessage()) {
                    mImgAvatar.setVisibility(View.VISIBLE);
                    mLayoutImgAvatar.setVisibility(View.VISIBLE);
                    setFriendAvatar(message.getSender(), message);
                } else {
                    cancelDisplayAvatar();
                    mTvwAvatar.setVisibility(View.GONE);
                    mImgAvatar.setVisibility(View.GONE);
                    mLayoutImgAvatar.setVisibility(View.GONE);
                }
            } else {
                mTvwAvatarSend.setVisibility(View.GONE);
                mImgAvatarSend.setVisibility(View.GONE);
                mLayoutImgAvatarSend.setVisibility(View.GONE);
            }
            // Example: three received messages from one sender on one day, none unread. The first
            // has isDifferSenderWithPrevious true and falls through to load its avatar; the second
            // and third clear and hide theirs.
            return;
        }

        // Starts a new group. Received messages load the avatar unless isQuickReply is set. Sent
        // messages do not change the send-side avatar views here.
        if (message.getDirection() == ReengMessageConstant.Direction.received) {
            if (mImgAvatar != null) {
                if (isQuickReply) {
                    cancelDisplayAvatar();
                    mTvwAvatar.setVisibility(View.GONE);
                    mImgAvatar.setVisibility(View.GONE);
                    mLayoutImgAvatar.setVisibility(View.GONE);
                } else {
                    mImgAvatar.setVisibility(View.VISIBLE);
                    mLayoutImgAvatar.setVisibility(View.VISIBLE);
                    setFriendAvatar(message.getSender(), message);
                }
            }
        }
    }

    /**
     * Types listed here keep their layout background unchanged. Colours are applied only when the
     * bubble is a RoundLinearLayout; for other views nothing happens.
     */
    private void setBackgroundDrawable(ReengMessage message) {
        if (messageType == ReengMessageConstant.MessageType.notification
                || messageType == ReengMessageConstant.MessageType.notification_fake_mo
                || messageType == ReengMessageConstant.MessageType.voiceSticker
                || messageType == ReengMessageConstant.MessageType.suggestShareMusic
                || messageType == ReengMessageConstant.MessageType.gift
                || messageType == ReengMessageConstant.MessageType.image_link
                || messageType == ReengMessageConstant.MessageType.poll_action
                || messageType == ReengMessageConstant.MessageType.image) {
            return;
        }

        // A music invite with size 0 also keeps its layout background.
        if (messageType == ReengMessageConstant.MessageType.inviteShareMusic) {
            if (message.getSize() == 0) {
                return;
            }
        }
        // Each branch picks a normal colour and a pressed colour. Received bubbles use received
        // colours and sent bubbles use send colours, with the exceptions below.
        if ((!isDifferSenderWithPrevious()) && (isSameDateWithPrevious())) {
            if (message.getDirection() == ReengMessageConstant.Direction.received) {
                // A received message without a sender in a type 3 thread gets the star-room
                // colours.
                if (mThreadType == 3 && TextUtils.isEmpty(message.getSender())) {
                    if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                        ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(
                                ContextCompat.getColor(mContext, R.color.bg_color_bubble_star_room),
                                ContextCompat.getColor(mContext, R.color.bg_color_bubble_star_room_press));
                    }
                } else if (message.getChatMode() == 2) {
                    if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                        ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(
                                ContextCompat.getColor(mContext, R.color.bg_color_bubble_received),
                                ContextCompat.getColor(mContext, R.color.bg_color_bubble_received_selected));
                    }
                } else {
                    // A large emoji with no reply preview gets a transparent bubble. This depends
                    // on setReplyView having set isNoReply earlier in setBaseElements.
                    if (message.isLargeEmo() && isNoReply) {
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(
                                    ContextCompat.getColor(mContext, R.color.transparent),
                                    ContextCompat.getColor(mContext, R.color.transparent));
                        }
                    } else {
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(
                                    ContextCompat.getColor(mContext, R.color.bg_color_bubble_received),
                                    ContextCompat.getColor(mContext, R.color.bg_color_bubble_received_selected));
                        }
                    }
                }
            } else {
                // Sent side: the same rules apply as for received, without the star-room case.
                if (message.getChatMode() == 2) {
                    if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                        ((RoundLinearLayout) mVwBorderMessageLayout)
                                .setBackgroundColorAndPress(ContextCompat.getColor(mContext, R.color.bg_color_bubble_send),
                                        ContextCompat.getColor(mContext, R.color.bg_color_bubble_send_selected));
                    }
                } else {
                    if (message.isLargeEmo() && isNoReply) {
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(
                                    ContextCompat.getColor(mContext, R.color.transparent),
                                    ContextCompat.getColor(mContext, R.color.transparent));
                        }
                    } else {
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout)
                                    .setBackgroundColorAndPress(ContextCompat.getColor(mContext, R.color.bg_color_bubble_send),
                                            ContextCompat.getColor(mContext, R.color.bg_color_bubble_send_selected));
                        }
                    }
                }
            }
        } else {
            // Same colour rules as in the grouped branch above.
            if (message.getDirection() == ReengMessageConstant.Direction.received) {
                if (mThreadType == 3 && TextUtils.isEmpty(message.getSender())) {
                    if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                        ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(
                                ContextCompat.getColor(mContext, R.color.bg_color_bubble_star_room),
                                ContextCompat.getColor(mContext, R.color.bg_color_bubble_star_room_press));
                    }
                } else if (message.getChatMode() == 2) {
                    if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                        ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(
                                ContextCompat.getColor(mContext, R.color.bg_color_bubble_received),
                                ContextCompat.getColor(mContext, R.color.bg_color_bubble_received_selected));
                    }
                } else {
                    if (message.isLargeEmo() && isNoReply) {
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(
                                    ContextCompat.getColor(mContext, R.color.transparent),
                                    ContextCompat.getColor(mContext, R.color.transparent));
                        }
                    } else {
                        if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                            ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(
                                    ContextCompat.getColor(mContext, R.color.bg_color_bubble_received),
                                    ContextCompat.getColor(mContext, R.color.bg_color_bubble_received_selected));
                        }
                    }
                }
            } else {
                // Sent side: same rules as above.
                if (message.getChatMode() == 2) {
                    if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                        ((RoundLinearLayout) mVwBorderMessageLayout)
                                .setBackgroundColorAndPress(ContextCompat.getColor(mContext, R.color.bg_color_bubble_send),
                                        ContextCompat.getColor(mContext, R.color.bg_color_bubble_send_selected));
                    }
                } else if (message.isLargeEmo() && isNoReply) {
                    if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                        ((RoundLinearLayout) mVwBorderMessageLayout).setBackgroundColorAndPress(
                                ContextCompat.getColor(mContext, R.color.transparent),
                                ContextCompat.getColor(mContext, R.color.transparent));
                    }
                } else {
                    if (mVwBorderMessageLayout instanceof RoundLinearLayout) {
                        ((RoundLinearLayout) mVwBorderMessageLayout)
                                .setBackgroundColorAndPress(ContextCompat.getColor(mContext, R.color.bg_color_bubble_send),
                                        ContextCompat.getColor(mContext, R.color.bg_color_bubble_send_selected));
                    }
                }
            }
        }
    }

    /**
     * Shows the retry button only for status 2 and attaches retry and info handlers to the button,
     * the time label, the status layout and the status icon.
     */
    private void setRetryButtonListener(final ReengMessage message) {
        // These types never show retry. The method returns before any listener is attached, so
        // those views keep any earlier handlers.
        if (messageType == ReengMessageConstant.MessageType.notification
                || messageType == ReengMessageConstant.MessageType.notification_fake_mo
                || messageType == ReengMessageConstant.MessageType.inviteShareMusic
                || messageType == ReengMessageConstant.MessageType.suggestShareMusic
                || messageType == ReengMessageConstant.MessageType.image_link
                || messageType == ReengMessageConstant.MessageType.poll_create
                || messageType == ReengMessageConstant.MessageType.poll_action
                || messageType == ReengMessageConstant.MessageType.restore) {
            if (mIbnRetry != null) mIbnRetry.setVisibility(View.GONE);
            return;
        }
        if (mIbnRetry == null) {
            return;
        }
        ReengMessageConstant.Direction direction = message.getDirection();
        // Received shared videos never show retry.
        if (this.messageType == ReengMessageConstant.MessageType.shareVideo
                && direction == ReengMessageConstant.Direction.received) {
            mIbnRetry.setVisibility(View.GONE);
            return;
        }
        // Runs after setStatusOfMessage, so for status 2 it shows the time again, with the hour,
        // even where that method hid it. Type 3 still keeps it hidden.
        if (message.getStatus() == 2) {
            mIbnRetry.setVisibility(View.VISIBLE);
            if (mThreadType == 3) {
                mTvwTime.setVisibility(View.GONE);
            } else {
                mTvwTime.setVisibility(View.VISIBLE);
                mTvwTime.setText(message.getHour());
            }
        } else {
            mIbnRetry.setVisibility(View.GONE);
        }
        // Every handler checks the status again when clicked, so a row whose message changed
        // status after binding follows the new status.
        mIbnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (message.getStatus() == 2) {
                    mMessageInteractionListener.retryClickCallBack(message);
                }
            }
        });
        // The time label retries a status 2 message and opens message info for any other status.
        mTvwTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (message.getStatus() == 2) {
                    mMessageInteractionListener.retryClickCallBack(message);
                } else {
                    mMessageInteractionListener.onInfoMessageCallBack();
                }
            }
        });
        if (mLayoutMessageStatus != null) {
            mLayoutMessageStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (message.getStatus() == 2) {
                        mMessageInteractionListener.retryClickCallBack(message);
                    } else
                        mMessageInteractionListener.onInfoMessageCallBack();
                }
            });
        }
        // The status icon only opens info, and does nothing for status 2.
        if (mImgStatus != null) {
            mImgStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (message.getStatus() != 2) {
                        mMessageInteractionListener.onInfoMessageCallBack();
                    }
                }
            });
        }
    }

    /**
     * Visible only for received text or image messages in type 1 threads, and only when the status
     * is neither 2 nor 6.
     */
    private void setReplyButtonListener(final ReengMessage message) {
        if (mIbnReply == null) {
            return;
        }
        if (message.getDirection() == ReengMessageConstant.Direction.received) {
            if ((messageType == ReengMessageConstant.MessageType.text || messageType == ReengMessageConstant.MessageType.image) &&
                    mThreadType == 1 && message.getStatus() != 2 && message.getStatus() != 6) {
                mIbnReply.setVisibility(View.VISIBLE);
            } else {
                mIbnReply.setVisibility(View.GONE);
            }
        } else {
            mIbnReply.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden, so it is ready whenever a later
        // bind shows it.
        mIbnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMessageInteractionListener.replyClickCallBack(message);
            }
        });
    }

    /**
     * Visible only for messages that are not sent, in type 3 threads, when the message has a
     * sender number.
     */
    private void setReportButtonListener(final ReengMessage message) {
        if (mIbnReport == null) {
            return;
        }
        if (message.getDirection() != ReengMessageConstant.Direction.send && mThreadType == 3) {
            if (TextUtils.isEmpty(message.getSender())) {
                mIbnReport.setVisibility(View.GONE);
            } else {
                mIbnReport.setVisibility(View.VISIBLE);
            }
        } else {
            mIbnReport.setVisibility(View.GONE);
        }
        mIbnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMessageInteractionListener.reportClickCallBack(message);
            }
        });
    }

    /**
     * Shows the separator with this message's formatted date whenever the previous message falls
     * on another date. setNewMessage may force it visible afterwards.
     */
    protected void setSameDate(ReengMessage message) {
        if (!isSameDateWithPrevious()) {
            mVwSeparatorLayout.setVisibility(View.VISIBLE);
            String formatTime = TimeHelper.formatSeparatorTimeOfMessage(message.getTime(), getContext().getResources());
            mTvwSeparatorDate.setText(formatTime);
        } else
            mVwSeparatorLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the time label, status icon and status text. setRetryButtonListener runs after this and
     * may override the time label for status 2.
     */
    private void setStatusOfMessage(ReengMessage message) {
        if (messageType == ReengMessageConstant.MessageType.notification
                || messageType == ReengMessageConstant.MessageType.notification_fake_mo
                || messageType == ReengMessageConstant.MessageType.suggestShareMusic ||
                messageType == ReengMessageConstant.MessageType.image_link
                || messageType == ReengMessageConstant.MessageType.image
                || messageType == ReengMessageConstant.MessageType.poll_action) {
            // These types leave time and status views exactly as the layout or the previous bind
            // left them.
            return;
        }
        if (messageType == ReengMessageConstant.MessageType.inviteShareMusic) {
            if (message.getSize() == 0) {
                return;
            }
        }
        // Outside type 3 the hour is always written. With info shown the label is visible; without
        // it, a message not marked force-show hides it, and a force-show message keeps its current
        // visibility.
        if (mThreadType == 3) {
            mTvwTime.setVisibility(View.GONE);
        } else {
            mTvwTime.setText(message.getHour());
            if (isShowInfo) {
                mTvwTime.setVisibility(View.VISIBLE);
            } else if (!message.isForceShow()) {
                mTvwTime.setVisibility(View.GONE);
            }
        }
        if (mImgStatus == null) {
            return;
        }

        // Restore messages hide both the status icon and the status text.
        if (message.getMessageType() == ReengMessageConstant.MessageType.restore) {
            mImgStatus.setVisibility(View.GONE);
            if (mTvwStatus != null)
                mTvwStatus.setVisibility(View.GONE);
            return;
        }
        if (message.getDirection().equals(ReengMessageConstant.Direction.received)) {
            // Received files never show a status icon. Other received messages show the delay icon
            // for status 5 or 6, and only when isShowInfo is set.
            if (message.getMessageType() == ReengMessageConstant.MessageType.file) {
                mImgStatus.setVisibility(View.GONE);
            } else {
                switch (message.getStatus()) {
                    case 5:
                        if (isShowInfo) {
                            mImgStatus.setVisibility(View.VISIBLE);
                            mImgStatus.setBackgroundResource(R.drawable.ic_delay);
                        } else {
                            mImgStatus.setVisibility(View.GONE);
                        }
                        break;
                    case 6:
                        if (isShowInfo) {
                            mImgStatus.setVisibility(View.VISIBLE);
                            mImgStatus.setBackgroundResource(R.drawable.ic_delay);
                        } else {
                            mImgStatus.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        mImgStatus.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            // For sent messages the time label and status icon are first made visible, and each
            // case then adjusts them. Statuses 1, 2, 3, 6 and 7 leave the time visible outside
            // type 3.
            if (mThreadType == 3) {
                mTvwTime.setVisibility(View.GONE);
            } else
                mTvwTime.setVisibility(View.VISIBLE);
            mImgStatus.setVisibility(View.VISIBLE);
            //chỉ có tin nhắn cuối cùng mới hiện sub
            switch (message.getStatus()) {
                case 1:
                    mImgStatus.setVisibility(View.VISIBLE);
                    mImgStatus.setBackgroundResource(R.drawable.ic_new_ui_sent);
                    // The status text appears only when MessageBusiness reports this message as
                    // the last sent one. The same check repeats in the cases below.
                    if (mApplication.getMessageBusiness().isLastSendMsg(message)) {
                        mTvwStatus.setVisibility(View.VISIBLE);
                        mTvwStatus.setText(R.string.status_sent);
                    } else {
                        mTvwStatus.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // Status 2 hides the icon and uses the fail text. The retry button comes from
                    // setRetryButtonListener.
                    mImgStatus.setVisibility(View.GONE);
                    if (mApplication.getMessageBusiness().isLastSendMsg(message)) {
                        mTvwStatus.setVisibility(View.VISIBLE);
                        mTvwStatus.setText(R.string.status_fail);
                    } else {
                        mTvwStatus.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    mImgStatus.setBackgroundResource(R.drawable.ic_new_ui_delivery);
                    mImgStatus.setVisibility(View.VISIBLE);
                    if (mApplication.getMessageBusiness().isLastSendMsg(message)) {
                        mTvwStatus.setVisibility(View.VISIBLE);
                        mTvwStatus.setText(R.string.status_delivery);
                    } else {
                        mTvwStatus.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    // Status 6 shows the sent icon and sent text for text messages. Other types
                    // hide the icon and say sending.
                    if (message.getMessageType() == ReengMessageConstant.MessageType.text)
                        mImgStatus.setBackgroundResource(R.drawable.ic_new_ui_sent);
                    if (message.getMessageType() == ReengMessageConstant.MessageType.text) {
                        mImgStatus.setVisibility(View.VISIBLE);
                    } else {
                        mImgStatus.setVisibility(View.GONE);
                    }
                    if (mApplication.getMessageBusiness().isLastSendMsg(message)) {
                        mTvwStatus.setVisibility(View.VISIBLE);
                        if (message.getMessageType() == ReengMessageConstant.MessageType.text) {
                            mTvwStatus.setText(R.string.status_sent);
                        } else {
                            mTvwStatus.setText(R.string.status_sending);
                        }
                    } else {
                        mTvwStatus.setVisibility(View.GONE);
                    }
                    break;
                case 7:
                    mImgStatus.setVisibility(View.GONE);
                    if (mApplication.getMessageBusiness().isLastSendMsg(message)) {
                        mTvwStatus.setVisibility(View.VISIBLE);
                        mTvwStatus.setText(R.string.status_sending);
                    } else {
                        mTvwStatus.setVisibility(View.GONE);
                    }
                    break;
                case 8:
                    // For status 8, type 3 always shows the seen icon and hides the time. With
                    // info shown, both are visible. For force-show messages, neither view's
                    // visibility is changed.
                    mImgStatus.setBackgroundResource(R.drawable.ic_new_ui_seen);
                    if (mThreadType == 3) {
                        mImgStatus.setVisibility(View.VISIBLE);
                        mTvwTime.setVisibility(View.GONE);
                    } else if (isShowInfo) {
                        mImgStatus.setVisibility(View.VISIBLE);
                        mTvwTime.setVisibility(View.VISIBLE);
                    } else if (!message.isForceShow()) {
                        mImgStatus.setVisibility(View.GONE);
                        mTvwTime.setVisibility(View.GONE);
                    }
                    if (mApplication.getMessageBusiness().isLastSendMsg(message)) {
                        mTvwStatus.setVisibility(View.VISIBLE);
                        mTvwStatus.setText(R.string.status_seen);
                    } else {
                        mTvwStatus.setVisibility(View.GONE);
                    }
                    break;
                default:
                    // Any unhandled status hides the icon and text. The time follows the same info
                    // and force-show rule used above.
                    if (mImgStatus != null) mImgStatus.setVisibility(View.GONE);
                    if (mTvwStatus != null) mTvwStatus.setVisibility(View.GONE);
                    if (isShowInfo) {
                        mTvwTime.setVisibility(View.VISIBLE);
                    } else if (!message.isForceShow()) {
                        mTvwTime.setVisibility(View.GONE);
                    }
                    break;
            }
        }

    }

    public View getRowView() {
        return rowView;
    }


    /**
     * Neighbour and display flags. The adapter must set them before calling setBaseElements,
     * because they are only read during a bind.
     */
    public void setSameDateWithPrevious(boolean isSameDateWithPrevious) {
        this.isSameDateWithPrevious = isSameDateWithPrevious;
    }

    public boolean isSameDateWithPrevious() {
        return isSameDateWithPrevious;
    }

    public void setShowInfo(boolean showInfo) {
        isShowInfo = showInfo;
    }

    public boolean isDeleting() {
        return isDeleting;
    }

    public void setDeleting(boolean deleting) {
        isDeleting = deleting;
    }

    public boolean isFirstNewMessage() {
        return isFirstNewMessage;
    }

    public void setFirstNewMessage(boolean firstNewMessage) {
        isFirstNewMessage = firstNewMessage;
    }

    public void setDifferSenderWithPrevious(boolean differSenderWithPrevious) {
        this.isDifferSenderWithPrevious = differSenderWithPrevious;
    }

    protected boolean isDifferSenderWithPrevious() {
        return isDifferSenderWithPrevious;
    }

    /**
     * When set, the reaction strip is shown even for a message with no reactions.
     */
    public void setLastMessageOfOthers(boolean lastMessageOfOthers) {
        this.isLastMessageOfOthers = lastMessageOfOthers;
    }

    public boolean isLastMessageOfOthers() {
        return isLastMessageOfOthers;
    }

    public void setDifferSenderWithAfter(boolean differSenderWithAfter) {
        this.isDifferSenderWithAfter = differSenderWithAfter;
    }

    protected boolean isDifferSenderWithAfter() {
        return isDifferSenderWithAfter;
    }

    public int getThreadType() {
        return mThreadType;
    }

    /**
     * Must be set before binding. See mThreadType for the values the code distinguishes.
     */
    public void setThreadType(int threadType) {
        this.mThreadType = threadType;
    }

    protected View getViewBorderMessageLayout() {
        return mVwBorderMessageLayout;
    }

    /**
     * Delegates the thumbnail load at the given size to GlideHelper, which takes the whole
     * message.
     */
    protected void showThumbnailOfImage(ReengMessage message, final RoundedImageView vwContent, int width, int height) {
        GlideHelper.getInstance(mApplication).displayImageThreadChat(vwContent, message, width, height);
    }

    protected void setBaseElements(Object item) {
        // The adapter item must be a ReengMessage, otherwise the cast throws ClassCastException.
        ReengMessage message = (ReengMessage) item;
        Log.d(TAG, "setBaseElements: " + message.getPacketId());
        // Must run first, because every later step reads the message type, application, contact
        // and thread it loads.
        initBaseValue(message);
        // Runs before setBackgroundDrawable so that isNoReply matches this message when the bubble
        // colour is chosen.
        setReplyView(message);
        setContentMessageLayoutClick(message);
        setContentMessageLayoutLongClick(message);
        checkIsImage(message);
        //show the date separator when the date differs from the previous message
        setSameDate(message);
        //in group or room chat, show the name of the sender
        setSenderNameOfGroupOrRoomChat(message);
        //if value Direction.received. set avatar
        setSameAvatar(message);
        //set bubble background
        setBackgroundDrawable(message);
        //set status message
        setStatusOfMessage(message);
        //set noti message fail
        setRetryButtonListener(message);

        //set report button
        setReportButtonListener(message);
        setReplyButtonListener(message);
        // Notification rows only log here whether they are the first unread message; no view
        // changes.
        if (message.getMessageType() == ReengMessageConstant.MessageType.notification
                || message.getMessageType() == ReengMessageConstant.MessageType.notification_fake_mo) {
            if (isFirstNewMessage()) {
                Log.i(TAG, "notification new msg");
            } else {
                Log.i(TAG, "notification not new msg");
            }
        }
        // Placed after setSameDate so that it can force the separator for the first unread
        // message.
        setNewMessage(message);

        //Set size theo seke chat
        mTvwSeparatorDate.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mApplication, 4));
        // Sizes are reapplied on every bind as pixel values from MessageHelper.getTextSizeChat,
        // with a different index for each element.
        mTvwTime.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mApplication, 1));
        if (mTvwSenderName != null) {
            mTvwSenderName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    MessageHelper.getTextSizeChat(mApplication, 5));
        }
        if (mTvwStatus != null) {
            mTvwStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    MessageHelper.getTextSizeChat(mApplication, 2));
        }
        // Reactions come last and look up their views from rowView on each bind.
        setReactionVisible(message);
        setReactionClickListener(message);
    }

    /**
     * Maps reaction indices 0 to 5 to their icons. Any other value falls back to the like icon.
     */
    private int getImageId(int type) {
        switch (type) {
            case 0:
                return R.drawable.ic_reaction_like;
            case 1:
                return R.drawable.ic_reaction_love;
            case 2:
                return R.drawable.ic_reaction_smile;
            case 3:
                return R.drawable.ic_reaction_surprise;
            case 4:
                return R.drawable.ic_reaction_sad;
            case 5:
                return R.drawable.ic_reaction_huh;
        }
        return R.drawable.ic_reaction_like;
    }

    /**
     * Builds the reaction strip. Only thread types 0 and 1 can show it, and the message's
     * reaction-type flag is set to match.
     */
    public void setReactionVisible(ReengMessage message) {
        if (rowView == null || message == null) {
            return;
        }
        View reactionParent = rowView.findViewById(R.id.layout_reaction_parent);
        if (reactionParent == null) {
            return;
        }
        if (mThreadType == 1 || mThreadType == 0) {
            // This changes the message object itself as well as the view.
            message.setReactionType(true);
        } else {
            message.setReactionType(false);
            reactionParent.setVisibility(View.GONE);
            return;
        }
        ArrayList<Pair<Integer, Integer>> list = getReactionNumber(message);
        if (list != null && !list.isEmpty()) {
            // Sorts the (index, count) pairs so that the most-used reactions come first.
            Collections.sort(list, new Comparator<Pair<Integer, Integer>>() {
                @Override
                public int compare(Pair<Integer, Integer> lhs, Pair<Integer, Integer> rhs) {
                    if (lhs != null && rhs != null) {
                        if (lhs.second == rhs.second) {
                            return lhs.first - rhs.first;
                        } else {
                            return rhs.second - lhs.second;
                        }
                    }
                    return 0;
                }
            });
        }
        boolean hasReaction = list != null && !list.isEmpty();
        // The strip is shown when there are reactions, or when this is the last message of the
        // others even with none.
        boolean show = isLastMessageOfOthers() || hasReaction;
        reactionParent.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        LinearLayout layoutListReaction = reactionParent.findViewById(R.id.layout_list_reaction);
        ImageView imgReaction = reactionParent.findViewById(R.id.img_message_reaction);
        View layoutImg = reactionParent.findViewById(R.id.layout_img_reaction);
        if (layoutImg != null) {
            layoutImg.setElevation(mApplication.getResources().getDimension(R.dimen.margin_more_content_1));
        }
        if (hasReaction) {
            if (imgReaction != null) {
                // A value of -1 means the user has not reacted, so the generic reaction icon
                // loads. Otherwise the icon for the user's own reaction is shown.
                if (message.getStateMyReaction() != -1) {
                    Glide.with(mApplication).load(getImageId(message.getStateMyReaction())).into(imgReaction);
                } else {
                    Glide.with(mApplication).load(R.drawable.ic_reaction).into(imgReaction);
                }
            }
            if (layoutListReaction != null) {
                layoutListReaction.setVisibility(View.VISIBLE);
                ImageView icFisrt = reactionParent.findViewById(R.id.img_reaction_1);
                ImageView icSecond = reactionParent.findViewById(R.id.img_reaction_2);
                ImageView icThirt = reactionParent.findViewById(R.id.img_reaction_3);
                TextView tvNumber = reactionParent.findViewById(R.id.tv_reaction_number);
                // If any slot view is missing, the list is hidden and the rest of the setup is
                // skipped.
                if (icFisrt == null || icSecond == null || icThirt == null || tvNumber == null) {
                    layoutListReaction.setVisibility(View.GONE);
                    return;
                }
                layoutListReaction.setElevation(mApplication.getResources().getDimension(R.dimen.margin_more_content_1));
                // The top reaction goes into the last visible slot. With two reactions, the second
                // slot gets the top one and the first slot gets the runner-up.
                int size = list.size();
                //gan imageview react len
                if (size == 1) {
                    icSecond.setVisibility(View.GONE);
                    icThirt.setVisibility(View.GONE);
                    icFisrt.setVisibility(View.VISIBLE);
                    icFisrt.setImageResource(getImageId(list.get(0).first));
                } else if (size == 2) {
                    icThirt.setVisibility(View.GONE);
                    icFisrt.setVisibility(View.VISIBLE);
                    icSecond.setVisibility(View.VISIBLE);
                    icSecond.setImageResource(getImageId(list.get(0).first));
                    icFisrt.setImageResource(getImageId(list.get(1).first));
                } else if (size >= 3) {
                    icFisrt.setVisibility(View.VISIBLE);
                    icSecond.setVisibility(View.VISIBLE);
                    icThirt.setVisibility(View.VISIBLE);
                    // Example: counts (1,3), (2,1), (3,5) sort to (3,5), (1,3), (2,1). The third
                    // slot gets surprise, the second love and the first smile, and the label reads
                    // " 9". Only three icons are ever shown.
                    icThirt.setImageResource(getImageId(list.get(0).first));
                    icSecond.setImageResource(getImageId(list.get(1).first));
                    icFisrt.setImageResource(getImageId(list.get(2).first));
                }
                tvNumber.setVisibility(View.VISIBLE);
                tvNumber.setText(" " + getTotalReaction(list));
            }
        } else {
            // With no reactions, only the generic icon remains, for adding a reaction.
            if (imgReaction != null) {
                Glide.with(mApplication).load(R.drawable.ic_reaction).into(imgReaction);
            }
            if (layoutListReaction != null) {
                layoutListReaction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each index of the message's list is a reaction type and its value is a count. Zero counts
     * are skipped. Returns null for a missing or empty list, and an empty list when all counts are
     * zero.
     */
    private ArrayList<Pair<Integer, Integer>> getReactionNumber(ReengMessage message) {
        if (message == null) {
            return null;
        }
        ArrayList<Integer> listReaction = message.getListReaction();
        ArrayList<Pair<Integer, Integer>> list = null;
        if (listReaction != null && !listReaction.isEmpty()) {
            list = new ArrayList<>();
            for (int i = 0; i < listReaction.size(); i++) {
                // Example: [0,3,1,5] gives (1,3), (2,1), (3,5). Index 0 is dropped because its
                // count is 0.
                if (listReaction.get(i) > 0) {
                    Pair<Integer, Integer> pair = new Pair<>(i, listReaction.get(i));
                    list.add(pair);
                }
            }
        }
        return list;
    }

    /**
     * Adds up the counts of the pairs. For the pairs above this gives 3+1+5 = 9, and 0 for null or
     * empty input.
     */
    private int getTotalReaction(ArrayList<Pair<Integer, Integer>> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            total += list.get(i).second;
        }
        return total;
    }

    /**
     * Uses the same thread-type gate as setReactionVisible. The listeners are set again on each
     * bind, so they always refer to the current message.
     */
    public void setReactionClickListener(final ReengMessage reengMessage) {
        if (mThreadType != 1 && mThreadType != 0) {
            return;
        }
        if (rowView == null) {
            return;
        }
        final View reactionParent = rowView.findViewById(R.id.layout_reaction_parent);
        if (reactionParent == null) {
            return;
        }
        final View imgReaction = reactionParent.findViewById(R.id.img_message_reaction);
        final View layoutReactionList = reactionParent.findViewById(R.id.layout_list_reaction);
        layoutReactionList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMessageInteractionListener != null) {
                    mMessageInteractionListener.onOpenListReaction(reengMessage, layoutReactionList);
                }
            }
        });
        if (imgReaction != null) {
            imgReaction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMessageInteractionListener != null) {
                        // Tapping the icon before reacting opens the reaction picker. After a
                        // reaction, the same tap opens the list of reactions instead.
                        if (reengMessage.getStateMyReaction() == -1) { //do not reaction yet
                            mMessageInteractionListener.onClickReaction(reengMessage, imgReaction);
                        } else {//reaction before -> show list reaciton
                            mMessageInteractionListener.onOpenListReaction(reengMessage, imgReaction);
                        }
                    }
                }
            });
            // A long press always opens the reaction view and consumes the event.
            imgReaction.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mMessageInteractionListener != null) {
                        mMessageInteractionListener.onOpenViewReaction(reactionParent, reengMessage);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Only text messages can show a reply preview, and only when the reply is a valid text or
     * image reply with the matching subtype. In every other case the preview is hidden and
     * isNoReply is set to true.
     */
    private void setReplyView(ReengMessage reengMessage) {
        if (mViewReply == null) {
            isNoReply = true;
            return;
        }
        if (messageType == ReengMessageConstant.MessageType.text) {
            ReplyMessage replyMessage = reengMessage.getReplyMessage();
            if (replyMessage != null
                    && ((replyMessage.isValidReplyText() && replyMessage.getSubType() == ReengMessagePacket.SubType.text)
                    || (replyMessage.isValidReplyImage() && replyMessage.getSubType() == ReengMessagePacket.SubType.image))) {
                isNoReply = false;
                mViewReply.setVisibility(View.VISIBLE);
                // The bubble is drawn for the send or receive side according to the message
                // direction, and the listener is passed on for taps inside the preview.
                MessageHelper.drawReplyViewBubble(mApplication, mViewReply, replyMessage, threadMessage,
                        reengMessage.getDirection() == ReengMessageConstant.Direction.send, mMessageInteractionListener);
            } else {
                isNoReply = true;
                mViewReply.setVisibility(View.GONE);
            }
        } else {
            isNoReply = true;
            mViewReply.setVisibility(View.GONE);
        }
    }
}
