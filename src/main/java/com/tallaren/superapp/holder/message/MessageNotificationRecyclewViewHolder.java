/*
 * Renders a notification-style chat message as a recycler row, with its text, a type icon, an
 * optional avatar thumbnail and up to two action buttons. initView, called from the constructor,
 * looks up all child views once. setElement then stores the message in mEntry and runs drawDetail,
 * which sets the text, then the layout and buttons, then the icon. Finally setListener rebinds the
 * button clicks. mEntry is the shared state that every draw method reads, and the click handlers
 * read it again at click time, so they act on whichever message the row currently shows.
 */
package com.tallaren.superapp.holder.message;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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

public class MessageNotificationRecyclewViewHolder extends BaseMessageRecycleViewHolder {

    private String TAG = MessageNotificationRecyclewViewHolder.class.getSimpleName();
    private EmoTextViewListChat mTvwContent;
    private TextView mTvwTime;
    private LinearLayout mLlButton;
    private TextView mBtnLeft;
    private TextView mBtnRight;
    private CircleImageView mImgNotificationThumb;
    private ImageView ivThumbNotify;
    /**
     * Message currently bound to this row; it is replaced on each setElement call, and every draw
     * method and listener depends on it being set first.
     */
    private ReengMessage mEntry;

    private SmartTextClickListener mSmartTextListener;
    private ApplicationController mApplication;
    private Resources mRes;

    /**
     * Long press on the content text reports the bound message to the interaction listener;
     * returning false leaves the event unconsumed so other long-click handling can still run.
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (getMessageInteractionListener() != null)
                getMessageInteractionListener().longClickBgrCallback(mEntry);
            return false;
        }
    };

    public MessageNotificationRecyclewViewHolder(View convertView,
                                                 ApplicationController application, SmartTextClickListener smartTextClickListener) {
        super(convertView);
        this.mSmartTextListener = smartTextClickListener;
        // The application object doubles as the context for the base holder and as the source of
        // contact, message and avatar lookups used while drawing.
        setContext(application);
        this.mApplication = application;
        mRes = application.getResources();
        // View lookup must happen here, before any setElement call, because all draw methods write
        // to these fields without null checks.
        initView(convertView);
    }

    /**
     * Shows zero, one or two deep-link buttons, depending on which action strings the message
     * carries; the content text is left-aligned when buttons exist and centred otherwise.
     */
    private void drawDeepLinkDetail() {
        // When initDeeplink reports false, initDeepLinkInfo(true) is called so the left/right
        // action and label getters below have values to read.
        if (!mEntry.initDeeplink())
            mEntry.initDeepLinkInfo(true);
        if (!TextUtils.isEmpty(mEntry.getDeepLinkLeftAction())) {
            mLlButton.setVisibility(View.VISIBLE);
            mTvwContent.setGravity(Gravity.LEFT);
            // A right action only matters when a left action exists; a message with only a right
            // action falls into the centred, no-button branch.
            if (!TextUtils.isEmpty(mEntry.getDeepLinkRightAction())) {
                mBtnLeft.setVisibility(View.VISIBLE);
                mBtnRight.setVisibility(View.VISIBLE);
                mBtnLeft.setText(mEntry.getDeepLinkLeftLabel());
                mBtnRight.setText(mEntry.getDeepLinkRightLabel());
            } else {
                mBtnLeft.setVisibility(View.VISIBLE);
                mBtnRight.setVisibility(View.GONE);
                mBtnLeft.setText(mEntry.getDeepLinkLeftLabel());
            }
        } else {
            mTvwContent.setGravity(Gravity.CENTER);
            mLlButton.setVisibility(View.GONE);
        }
    }

    private void drawDetail() {
        // Both buttons use the same chat text size as the content text set in setElement, so they
        // scale with the chat font setting.
        mBtnLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mBtnRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        // Order matters for the content gravity: setLayoutContent (and drawDeepLinkDetail inside
        // it) sets gravity after the text is filled in.
        setContentText();
        setLayoutContent();
        setImageThumbNotify();
    }

    /**
     * Builds the visible text from the message type. Pin messages get a sender-named pin/unpin
     * sentence, lixi messages get a sentence with the thread name and a formatted amount, and
     * every other type shows its raw content with emoticons.
     */
    private void setContentText() {
        if (mEntry.getMessageType() == ReengMessageConstant.MessageType.pin_message) {
            String sender;
            // Sender name resolution falls through in order: "you" for sent messages, then the
            // contact's name, then a non-empty non-contact nickname, then the raw sender string.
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
                        // For example, a received pin from a number with no contact entry and an
                        // empty nickname shows the number itself as the sender.
                        sender = mEntry.getSender();
                    }
                }
            }
            // The message size field carries the pin action. Only ACTION_PIN includes the pinned
            // content in the sentence, and any other value is treated as an unpin that names only
            // the sender.
            if (mEntry.getSize() == PinMessage.ActionPin.ACTION_PIN.VALUE) {
                String content = String.format(mRes.getString(AppResources.string.pin_msg_notify), sender, mEntry.getContent());
                mTvwContent.setNormalText(content, mSmartTextListener, longClickListener);

            } else {

                String content = String.format(mRes.getString(AppResources.string.unpin_msg_notify), sender);
                mTvwContent.setNormalText(content, mSmartTextListener, longClickListener);
            }

        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.lixi) {
            // The lixi amount is read from the image URL field and passed through
            // formatTextDecember; a missing thread leaves the name slot as an empty string rather
            // than skipping the text.
            ThreadMessage threadMessage = mApplication.getMessageBusiness().getThreadById(mEntry.getThreadId());
            String name = "";
            if (threadMessage != null) {
                name = threadMessage.getThreadName();
                String m = mRes.getString(AppResources.string.content_notify_send_lixi);
                m = String.format(m, name, TextHelper.formatTextDecember(mEntry.getImageUrl()));
                mTvwContent.setNormalText(m, mSmartTextListener, longClickListener);

                Log.i(TAG, "setNormalText: " + m);
            } else {
                String m = mRes.getString(AppResources.string.content_notify_send_lixi);
                m = String.format(m, "", TextHelper.formatTextDecember(mEntry.getImageUrl()));
                mTvwContent.setNormalText(m, mSmartTextListener, longClickListener);

                Log.i(TAG, "setNormalText: " + m);
            }
        } else {
            // Every other type, including the group events handled by setImageThumbNotify, renders
            // its stored content through the emoticon-aware setter, keyed by message id.
            mTvwContent.setEmoticon(mEntry.getContent(), mEntry.getId(), mSmartTextListener, longClickListener, mEntry);
            Log.i(TAG, "setEmotion: " + mEntry.getContent());

        }
    }

    /**
     * Chooses the small type icon. Four message types map directly, and the rest are keyed by the
     * file name field matched against NOTIFY_TYPE constant names.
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
            // The match uses case-sensitive String.equals against enum names, so a file name of
            // "kick" selects the kick icon, while "Kick", an empty value or an unknown name all
            // fall back to the default icon.
            String type = mEntry.getFileName();
            if (TextUtils.isEmpty(type)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_default);
            } else if (MessageConstants.NOTIFY_TYPE.create.name().equals(type)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_default);
            } else if (MessageConstants.NOTIFY_TYPE.invite.name().equals(type)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_add_member);
            } else if (MessageConstants.NOTIFY_TYPE.join.name().equals(type)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_add_member);
            } else if (MessageConstants.NOTIFY_TYPE.rename.name().equals(type)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_change_name);
            } else if (MessageConstants.NOTIFY_TYPE.leave.name().equals(type)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_leave);
            } else if (MessageConstants.NOTIFY_TYPE.kick.name().equals(type)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_kick);
            } else if (MessageConstants.NOTIFY_TYPE.makeAdmin.name().equals(type)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_set_admin);
            } else if (MessageConstants.NOTIFY_TYPE.removeAdmin.name().equals(type)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_remove_admin);
            } else if (MessageConstants.NOTIFY_TYPE.groupPrivate.name().equals(type)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_private);
            } else if (MessageConstants.NOTIFY_TYPE.groupPublic.name().equals(type)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_public);
            } else if (MessageConstants.NOTIFY_TYPE.changeAvatar.name().equals(type)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_img);
            } else if (MessageConstants.NOTIFY_TYPE.leaveMusic.name().equals(type)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_listen_music);
            } else {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_default);
            }
        }
    }

    /**
     * Sets button, thumbnail and alignment visibility for each message type. Every branch must set
     * the visibility of each view it relies on, because a recycled row keeps whatever the previous
     * message left.
     */
    private void setLayoutContent() {
        // The time text is filled in but the view stays hidden; no branch here makes it visible.
        mTvwTime.setVisibility(View.GONE);
        mTvwTime.setText(mEntry.getHour());
        if (mEntry.getMessageType() == ReengMessageConstant.MessageType.notification_fake_mo) {
            mLlButton.setVisibility(View.VISIBLE);
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnRight.setVisibility(View.GONE);
            mTvwContent.setGravity(Gravity.LEFT);
            mImgNotificationThumb.setVisibility(View.GONE);
            // For fake MO notifications the image URL field holds the button label, falling back
            // to the localized "accept" string when empty.
            if (TextUtils.isEmpty(mEntry.getImageUrl())) {
                mBtnLeft.setText(mRes.getString(AppResources.string.accept));
            } else {
                mBtnLeft.setText(mEntry.getImageUrl());
            }
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.poll_action) {
            mLlButton.setVisibility(View.VISIBLE);
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnRight.setVisibility(View.GONE);
            mTvwContent.setGravity(Gravity.LEFT);

            mImgNotificationThumb.setVisibility(View.GONE);
            mBtnLeft.setText(mRes.getString(AppResources.string.poll_show_vote_detail));
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.lixi) {
            // Only status 2 shows a retry button for lixi. Any other status hides the whole button
            // row.
            if (mEntry.getStatus() == 2) {
                mLlButton.setVisibility(View.VISIBLE);
                mBtnLeft.setVisibility(View.VISIBLE);
                mBtnLeft.setText(mRes.getString(AppResources.string.retry));
            } else {
                mLlButton.setVisibility(View.GONE);
                mBtnLeft.setVisibility(View.GONE);
            }
            mBtnRight.setVisibility(View.GONE);
            mTvwContent.setGravity(Gravity.CENTER);
            mImgNotificationThumb.setVisibility(View.GONE);
            mTvwTime.setVisibility(View.GONE);
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.enable_e2e) {
            // The button row is hidden as a whole, so the individual button visibilities from a
            // previous binding no longer matter here.
            mLlButton.setVisibility(View.GONE);
            mImgNotificationThumb.setVisibility(View.GONE);
            mTvwContent.setGravity(Gravity.LEFT);
        } else {
            // In the remaining types a non-empty image URL is loaded as a group avatar for the
            // current thread, and an empty one hides the thumbnail.
            if (TextUtils.isEmpty(mEntry.getImageUrl())) {
                mImgNotificationThumb.setVisibility(View.GONE);
            } else {
                mImgNotificationThumb.setVisibility(View.VISIBLE);
                mApplication.getAvatarBusiness().setGroupAvatarUrl(mImgNotificationThumb, getThreadMessage(), mEntry.getImageUrl());
            }
            // This runs last in the branch, so the deep-link data decides the final button
            // visibility and content gravity for these types.
            drawDeepLinkDetail();
        }
    }

    /**
     * Attaches fresh click listeners on every bind, replacing those from the previous message. The
     * handlers read mEntry when clicked rather than capturing it.
     */
    private void setListener() {
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Left button routing mirrors setLayoutContent. Fake MO opens its action, poll
                // shows vote details, lixi retries, and every other type follows the left
                // deep-link action.
                if (mEntry.getMessageType() == ReengMessageConstant.MessageType.notification_fake_mo) {
                    getMessageInteractionListener().onFakeMoClick(mEntry);
                } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.poll_action) {
                    getMessageInteractionListener().onPollDetail(mEntry, false);
                } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.lixi) {
                    getMessageInteractionListener().retryClickCallBack(mEntry);
                } else {
                    getMessageInteractionListener().onDeepLinkClick(mEntry, mEntry.getDeepLinkLeftAction());
                }
            }
        });


        // The right button is only made visible by drawDeepLinkDetail, so it always follows the
        // right deep-link action.
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMessageInteractionListener().onDeepLinkClick(mEntry, mEntry.getDeepLinkRightAction());
            }
        });
    }

    /**
     * Runs once from the constructor. The base holder is initialised first, then this holder
     * stores itself as the view tag and registers the view with the base class.
     */
    public void initView(View convertView) {
        initBaseHolder(convertView);
        mImgNotificationThumb = (CircleImageView) convertView.findViewById(AppResources.id.message_notification_image_thumb);
        mTvwContent = (EmoTextViewListChat) convertView.findViewById(AppResources.id.message_text_content);
        ivThumbNotify = (ImageView) convertView.findViewById(AppResources.id.ivThumbNotify);
        mTvwTime = (TextView) convertView.findViewById(AppResources.id.message_time);
        mLlButton = (LinearLayout) convertView.findViewById(AppResources.id.btn_deep_link_layout);
        mBtnLeft = (TextView) convertView.findViewById(AppResources.id.btn_deep_link_left);
        mBtnRight = (TextView) convertView.findViewById(AppResources.id.btn_deep_link_right);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    /**
     * Binding entry point. The message must be stored before drawing, and setBaseElements runs
     * before drawDetail, so base state such as the thread used for the avatar is set from this
     * message first.
     */
    @Override
    public void setElement(Object object) {
        mEntry = (ReengMessage) object;
        setBaseElements(object);
        // The content text size is applied here on each bind, using the same size level (4) as the
        // buttons in drawDetail.
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        drawDetail();
        setListener();
    }
}
