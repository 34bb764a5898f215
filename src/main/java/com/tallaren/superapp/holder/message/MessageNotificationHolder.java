/*
 * Renders a chat row for system and notification messages. initHolder inflates the row and looks
 * up its child views; it must run before setElemnts, which reads those fields. setElemnts stores
 * the ReengMessage in mEntry, sizes the text, then calls drawDetail (content text, button layout,
 * icon) and setListener. Every drawing step and the left button's click branch on the message
 * type: pin or unpin, lixi, fake MO, poll, e2e, and a default group-notification path with
 * deep-link buttons. The click handlers read mEntry when tapped, so they always act on the most
 * recently bound message.
 */
package com.tallaren.superapp.holder.message;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.PinMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.message.MessageConstants;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Log;

public class MessageNotificationHolder extends BaseMessageHolder{
    private String TAG = MessageNotificationHolder.class.getSimpleName();
    private CircleImageView mImgNotificationThumb;
    private EmoTextViewListChat mTvwContent;
    private TextView mTvwTime;
    /**
     * Message currently shown by this holder. It is replaced on every setElemnts call, and the
     * long-click and button listeners read it at event time.
     */
    private ReengMessage mEntry;
    private LinearLayout mLlButton;
    private TextView mBtnLeft;
    private TextView mBtnRight;
    private ImageView ivThumbNotify;
    private SmartTextClickListener mSmartTextListener;
    private Resources mRes;
    private ApplicationController mApplication;

    /**
     * Only stores collaborators here; the views stay null until initHolder inflates the layout.
     */
    public MessageNotificationHolder(ApplicationController app, SmartTextClickListener listener) {
        mSmartTextListener = listener;
        setContext(app);
        this.mApplication = app;
        mRes = app.getResources();
    }

    /**
     * Handed to the content text view so a long press reports the bound message. Returning false
     * leaves the long-click event unconsumed.
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        public boolean onLongClick(View v) {
            if (getMessageInteractionListener() != null)
                getMessageInteractionListener().longClickBgrCallback(mEntry);
            return false;
        }
    };

    /**
     * Sets the button row from the entry's deep-link fields, calling initDeepLinkInfo(true) first
     * when initDeeplink() returns false. The left action drives everything. If it is empty, the
     * row is hidden and the text is centred, even when a right action exists. With both actions,
     * two labelled buttons show; with only a left action, just the left button shows.
     */
    private void drawDeepLinkDetail() {
        if(!mEntry.initDeeplink()){
            mEntry.initDeepLinkInfo(true);
        }
        if(TextUtils.isEmpty(mEntry.getDeepLinkLeftAction())){
            mTvwContent.setGravity(Gravity.CENTER);
            mLlButton.setVisibility(View.GONE);
            return;
        }else {
            mLlButton.setVisibility(View.VISIBLE);
            mTvwContent.setGravity(Gravity.LEFT);
        }
        // The right label is applied only when a right action exists. Otherwise the right button
        // is hidden and the left button is the only one shown.
        if(!TextUtils.isEmpty(mEntry.getDeepLinkRightAction())){
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnRight.setVisibility(View.VISIBLE);
            mBtnLeft.setText(mEntry.getDeepLinkLeftLabel());
            mBtnRight.setText(mEntry.getDeepLinkRightLabel());
            return;
        }
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnRight.setVisibility(View.GONE);
        mBtnLeft.setText(mEntry.getDeepLinkLeftLabel());
    }

    /**
     * Buttons get the same getTextSizeChat(mContext, 4) size that setElemnts gives the content
     * text. The text is drawn before the layout, which may then change its gravity.
     */
    private void drawDetail() {
        mBtnLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mBtnRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        setContentText();
        setLayoutContent();
        setImageThumbNotify();
    }

    /**
     * Pin messages build a pin or unpin sentence, and lixi messages build a sentence from the
     * thread name. Every other type renders the raw content through setEmoticon.
     */
    private void setContentText() {
        if(mEntry.getMessageType() == ReengMessageConstant.MessageType.pin_message) {
            String sender = "";
            // Sender name resolution: the "you" string for sent messages. Otherwise the contact's
            // name when the number is a known contact, else a non-empty non-contact nickname, else
            // the raw sender number.
            if (mEntry.getDirection() == ReengMessageConstant.Direction.send) {
                sender = mRes.getString(AppResources.string.you);
            } else {
                PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(mEntry.getSender());
                if (phoneNumber != null) {
                    sender = phoneNumber.getName();
                } else {
                    NonContact nonContact = mApplication.getContactBusiness().getExistNonContact(mEntry.getSender());
                    if (nonContact != null && !TextUtils.isEmpty(nonContact.getNickName())) {
                        sender = nonContact.getNickName();
                    } else {
                        sender = mEntry.getSender();
                    }
                }
            }
            // getSize() carries the pin action here. It matches ACTION_PIN only for a pin, which
            // formats sender and content; any other value uses the unpin text with the sender
            // alone.
            if (mEntry.getSize() == PinMessage.ActionPin.ACTION_PIN.VALUE) {
                String content = String.format(mRes.getString(AppResources.string.pin_msg_notify), sender, mEntry.getContent());
                mTvwContent.setNormalText(content, mSmartTextListener, longClickListener);
            } else {
                String content = String.format(mRes.getString(AppResources.string.unpin_msg_notify), sender);
                mTvwContent.setNormalText(content, mSmartTextListener, longClickListener);
            }
        } else if(mEntry.getMessageType() == ReengMessageConstant.MessageType.lixi){
            // Fills the lixi string with the thread name and getImageUrl() passed through
            // TextHelper.formatTextDecember. If the thread lookup returns null, an empty name is
            // used instead.
            ThreadMessage threadMessage = mApplication.getMessageBusiness().getThreadById(mEntry.getThreadId());
            String content;
            if(threadMessage!= null){
                content = String.format(mRes.getString(AppResources.string.content_notify_send_lixi),threadMessage.getThreadName(), TextHelper.formatTextDecember(mEntry.getImageUrl()));
            }else{
                content = String.format(mRes.getString(AppResources.string.content_notify_send_lixi), "",TextHelper.formatTextDecember(mEntry.getImageUrl()));
            }
            mTvwContent.setNormalText(content, mSmartTextListener, longClickListener);
            Log.i(TAG, "setNormalText: "+ content);
        }else {
            mTvwContent.setEmoticon(mEntry.getContent(), mEntry.getId(), mSmartTextListener, longClickListener, mEntry);
            Log.i(TAG, "setEmotion: "+ mEntry.getContent());
        }
    }

    /**
     * The icon is chosen first by message type. For all other types it is chosen by the notify
     * type stored in getFileName(). An empty value, "create", or any unmatched value falls back to
     * the default icon, and invite and join share the add-member icon.
     */
    private void setImageThumbNotify() {
        if (mEntry.getMessageType() == ReengMessageConstant.MessageType.notification_fake_mo) {
            ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_default);
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.poll_action) {
            ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_vote);
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.lixi) {
            ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_default);
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.enable_e2e) {
            ivThumbNotify.setImageResource(AppResources.drawable.ic_e2e_thread);
        } else {
            // Compared case-sensitively against NOTIFY_TYPE constant names via name().equals(...).
            // A value like "Invite" would therefore get the default icon.
            String notifyType = mEntry.getFileName();
            if (TextUtils.isEmpty(notifyType)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_default);
            } else if (MessageConstants.NOTIFY_TYPE.create.name().equals(notifyType)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_default);
            } else if (MessageConstants.NOTIFY_TYPE.invite.name().equals(notifyType)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_add_member);
            } else if (MessageConstants.NOTIFY_TYPE.join.name().equals(notifyType)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_add_member);
            } else if (MessageConstants.NOTIFY_TYPE.rename.name().equals(notifyType)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_change_name);
            } else if (MessageConstants.NOTIFY_TYPE.leave.name().equals(notifyType)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_leave);
            } else if (MessageConstants.NOTIFY_TYPE.kick.name().equals(notifyType)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_kick);
            } else if (MessageConstants.NOTIFY_TYPE.makeAdmin.name().equals(notifyType)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_set_admin);
            } else if (MessageConstants.NOTIFY_TYPE.removeAdmin.name().equals(notifyType)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_remove_admin);
            } else if (MessageConstants.NOTIFY_TYPE.groupPrivate.name().equals(notifyType)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_private);
            } else if (MessageConstants.NOTIFY_TYPE.groupPublic.name().equals(notifyType)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_public);
            } else if (MessageConstants.NOTIFY_TYPE.changeAvatar.name().equals(notifyType)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_img);
            } else if (MessageConstants.NOTIFY_TYPE.leaveMusic.name().equals(notifyType)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_listen_music);
            } else {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_default);
            }
        }
    }

    /**
     * Sets the visibility of the thumb, the button row and the buttons for each message type. The
     * time view is hidden in every branch, though its text is still set to getHour().
     */
    private void setLayoutContent() {
        mTvwTime.setVisibility(View.GONE);
        mTvwTime.setText(mEntry.getHour());
        if (mEntry.getMessageType() == ReengMessageConstant.MessageType.notification_fake_mo) {
            mLlButton.setVisibility(View.VISIBLE);
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnRight.setVisibility(View.GONE);
            mTvwContent.setGravity(Gravity.LEFT);
            mImgNotificationThumb.setVisibility(View.GONE);
            // For fake MO messages the left button label comes from getImageUrl() when non-empty,
            // else the "accept" string.
            if (TextUtils.isEmpty(mEntry.getImageUrl())) {
                mBtnLeft.setText(mRes.getString(AppResources.string.accept));
            } else {
                mBtnLeft.setText(mEntry.getImageUrl());
            }
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.poll_action) {
            // Poll actions show a single left button for opening vote details, with the thumb
            // hidden.
            mLlButton.setVisibility(View.VISIBLE);
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnRight.setVisibility(View.GONE);
            mTvwContent.setGravity(Gravity.LEFT);
            mImgNotificationThumb.setVisibility(View.GONE);
            mBtnLeft.setText(mRes.getString(AppResources.string.poll_show_vote_detail));
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.lixi) {
            // status 2 shows a retry button
            if(mEntry.getStatus() == 2){
                // Only a lixi entry with status 2 shows a left button, labelled retry; every other
                // status hides the whole row.
                mLlButton.setVisibility(View.VISIBLE);
                mBtnLeft.setVisibility(View.VISIBLE);
                mBtnLeft.setText(mRes.getString(AppResources.string.retry));
            }
            else {
                mLlButton.setVisibility(View.GONE);
                mBtnLeft.setVisibility(View.GONE);
            }
            // The right button is hidden for lixi in both cases, and the text is centred.
            mBtnRight.setVisibility(View.GONE);
            mTvwContent.setGravity(Gravity.CENTER);
            mImgNotificationThumb.setVisibility(View.GONE);
            mTvwTime.setVisibility(View.GONE);
        }else if(mEntry.getMessageType() == ReengMessageConstant.MessageType.enable_e2e){
            // Only the container row is hidden here. The button views keep whatever visibility
            // they had, but they stay off screen inside the gone parent.
            mLlButton.setVisibility(View.GONE);
            mImgNotificationThumb.setVisibility(View.GONE);
            mTvwContent.setGravity(Gravity.LEFT);
        } else {
            // Default path for group notifications. The circular thumb shows only when
            // getImageUrl() is non-empty and is loaded as a group avatar for the thread from
            // getThreadMessage(). Then drawDeepLinkDetail decides the buttons and text gravity.
            if (TextUtils.isEmpty(mEntry.getImageUrl())) {
                mImgNotificationThumb.setVisibility(View.GONE);
            } else {
                mImgNotificationThumb.setVisibility(View.VISIBLE);
                ThreadMessage mThread = getThreadMessage();
                mApplication.getAvatarBusiness().setGroupAvatarUrl(mImgNotificationThumb, mThread, mEntry.getImageUrl());
            }
            drawDeepLinkDetail();
        }
    }

    /**
     * Attaches fresh listeners on every bind. The left button's dispatch mirrors the type branches
     * of setLayoutContent, and every type without its own branch falls through to the deep-link
     * left action.
     */
    private void setListener() {
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEntry.getMessageType() == ReengMessageConstant.MessageType.notification_fake_mo) {
                    getMessageInteractionListener().onFakeMoClick(mEntry);
                } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.poll_action) {
                    getMessageInteractionListener().onPollDetail(mEntry, false);
                } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.lixi) {
                    getMessageInteractionListener().retryClickCallBack(mEntry);
                } else {
                    // Reached for pin, e2e and notification entries. It passes whatever
                    // getDeepLinkLeftAction() returns, while the button row itself is visible only
                    // in the cases set up above.
                    getMessageInteractionListener().onDeepLinkClick(mEntry, mEntry.getDeepLinkLeftAction());
                }
            }
        });
        // The right button has a single purpose. It is visible only from drawDeepLinkDetail when
        // both deep-link actions are set.
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMessageInteractionListener().onDeepLinkClick(mEntry,mEntry.getDeepLinkRightAction());
            }
        });
    }

    @Override
    public void initHolder(ViewGroup viewGroup, View convertView, int type, LayoutInflater layoutInflater) {
        // A new row is inflated on each call; the convertView argument is not read.
        View mConverView = layoutInflater.inflate(AppResources.layout.holder_message_notifi, viewGroup, false);
        initBaseHolder(mConverView);
        mImgNotificationThumb = (CircleImageView) mConverView.findViewById(AppResources.id.message_notification_image_thumb);
        mTvwContent = (EmoTextViewListChat) mConverView.findViewById(AppResources.id.message_text_content);
        ivThumbNotify = (ImageView) mConverView.findViewById(AppResources.id.ivThumbNotify);
        mTvwTime = (TextView) mConverView.findViewById(AppResources.id.message_time);
        mLlButton = (LinearLayout) mConverView.findViewById(AppResources.id.btn_deep_link_layout);
        mBtnLeft = (TextView) mConverView.findViewById(AppResources.id.btn_deep_link_left);
        mBtnRight = (TextView) mConverView.findViewById(AppResources.id.btn_deep_link_right);
        // Tagging the view with this holder lets code that has only the row view get back to the
        // holder via getTag().
        mConverView.setTag(this);
        setConvertView(mConverView);
    }

    @Override
    public void setElemnts(Object entry) {
        // mEntry must be assigned before drawDetail and setListener, because both read it. The
        // cast assumes the caller passes a ReengMessage.
        mEntry = (ReengMessage) entry;
        setBaseElements(entry);
        // Content text size uses the same factor of 4 as the button text size in drawDetail.
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        drawDetail();
        setListener();
    }
}
