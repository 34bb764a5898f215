/*
 * Renders one notification-style chat message as a row in message search results. It picks the
 * row's text, icon and action-button labels from the message type, and sends button and long-press
 * actions to the message interaction listener. initHolder inflates the layout and caches its
 * views, so it must run before setElemnts. setElemnts stores the entry in mEntry, then runs
 * drawDetail (content text, layout and buttons, icon) and setListener. The click listeners read
 * mEntry only when tapped, so they always act on the entry most recently bound to this holder.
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

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.PinMessage;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TagHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.message.MessageConstants;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

/**
 * One instance is tied to one inflated row view through setTag, and it is rebound to a new
 * ReengMessage each time setElemnts is called.
 */
public class SearchMessageNotificationHolder extends BaseMessageHolder {

    private String TAG = SearchMessageNotificationHolder.class.getSimpleName();
    private CircleImageView mImgNotificationThumb;
    private EmoTextViewListChat mTvwContent;
    private TextView mTvwTime;
    private SmartTextClickListener mSmartTextListener;
    /**
     * Holds the message currently shown. It is replaced on every bind and read lazily by every
     * listener below, so a recycled row never acts on its previous message.
     */
    private ReengMessage mEntry;
    private Resources mRes;
    private ApplicationController mApplication;
    private LinearLayout mLlButton;
    private TextView mBtnLeft, mBtnRight;
    private ImageView ivThumbNotify;

    /**
     * Forwards a long press on the row text to the interaction listener, if one is set. Returning
     * false leaves the event unconsumed, so other long-click handling can still see it.
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (getMessageInteractionListener() != null) {
                getMessageInteractionListener().longClickBgrCallback(mEntry);
            }
            return false;
        }
    };

    /**
     * Keeps the application for contact, message and music lookups and caches its Resources. Both
     * must be set before any bind, because getContentOfMessage's invite-music branch reads these
     * fields rather than its parameters.
     */
    public SearchMessageNotificationHolder(ApplicationController mApplication, SmartTextClickListener listener) {
        mSmartTextListener = listener;
        setContext(mApplication);
        this.mApplication = mApplication;
        mRes = mApplication.getResources();
    }

    /**
     * Sets up the deep-link action buttons for message types that have no dedicated button
     * behaviour. The left label is set only when a left action exists, and the right button is
     * shown only when both actions exist.
     */
    private void drawDeepLinkDetail() {
        // Runs initDeepLinkInfo(true) before the deep-link getters are read whenever
        // initDeeplink() returns false.
        if (!mEntry.initDeeplink()) {
            mEntry.initDeepLinkInfo(true);
        }
        // An empty or null left action counts as no deep link, and the button container is then
        // hidden without touching the two buttons.
        if (!TextUtils.isEmpty(mEntry.getDeepLinkLeftAction())) {
            mLlButton.setVisibility(View.GONE);
            mTvwContent.setGravity(Gravity.LEFT);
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
            mLlButton.setVisibility(View.GONE);
        }
    }

    /**
     * The order matters here. The content text is set first, then setLayoutContent sets button
     * visibility and labels (and may call drawDeepLinkDetail), and the icon is chosen last. The
     * buttons are resized on every bind so that a recycled row picks up the current chat text
     * size.
     */
    private void drawDetail() {
        mBtnLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mBtnRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        setContentText();
        setLayoutContent();
        setImageThumbNotify();
    }

    /**
     * Builds the row text in one of three ways. Pin messages get a sender-plus-action sentence,
     * lixi messages get an amount sentence, and every other type gets its preview text from
     * getContentOfMessage, rendered with emoticons.
     */
    private void setContentText() {
        if (mEntry.getMessageType() == ReengMessageConstant.MessageType.pin_message) {
            String sender;
            // Resolves the sender's name by falling through a chain. Outgoing messages use the
            // "you" string. Otherwise the name comes from the matching contact, then from a
            // non-empty non-contact nickname, and finally from the raw sender string.
            if (mEntry.getDirection() == ReengMessageConstant.Direction.send) {
                sender = mRes.getString(R_2.string.you);
            } else {
                PhoneNumber mPhoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(mEntry.getSender());
                if (mPhoneNumber != null) {
                    sender = mPhoneNumber.getName();
                } else {
                    NonContact nonContact = mApplication.getContactBusiness().getExistNonContact(mEntry.getSender());
                    if (nonContact != null && !TextUtils.isEmpty(nonContact.getNickName())) {
                        sender = nonContact.getNickName();
                    } else {
                        sender = mEntry.getSender();
                    }
                }
            }
            // The size field is compared with ACTION_PIN.VALUE to choose the pin or unpin
            // sentence. Only the pin sentence includes a preview of the message; the unpin
            // sentence contains only the sender.
            if (mEntry.getSize() == PinMessage.ActionPin.ACTION_PIN.VALUE) {
                String mContent = String.format(mRes.getString(R_2.string.pin_msg_notify), sender, getContentOfMessage(mEntry, mRes, mApplication));
                mTvwContent.setNormalText(mContent, mSmartTextListener, longClickListener);
            } else {
                String mContent = String.format(mRes.getString(R_2.string.unpin_msg_notify), sender);
                mTvwContent.setNormalText(mContent, mSmartTextListener, longClickListener);
            }
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.lixi) {
            // If the thread is no longer found, an empty string replaces the thread name, so the
            // format call still gets both arguments. The second argument is getImageUrl() passed
            // through TextHelper.formatTextDecember.
            ThreadMessage threadMessage = mApplication.getMessageBusiness().getThreadById(mEntry.getThreadId());
            String mContent;
            if (threadMessage != null) {
                mContent = String.format(mRes.getString(R_2.string.content_notify_send_lixi), threadMessage.getThreadName(),
                        TextHelper.formatTextDecember(mEntry.getImageUrl()));
            } else {
                mContent = String.format(mRes.getString(R_2.string.content_notify_send_lixi), "",
                        TextHelper.formatTextDecember(mEntry.getImageUrl()));
            }
            mTvwContent.setNormalText(mContent, mSmartTextListener, longClickListener);
            Log.i(TAG, "setNormalText: " + mContent);
        } else {
            // The message id and entry are passed along with the text, for the view's emoticon
            // rendering.
            mTvwContent.setEmoticon(getContentOfMessage(mEntry, mRes, mApplication), mEntry.getId(),
                    mSmartTextListener, longClickListener, mEntry);
            Log.i(TAG, "setEmotion: " + mEntry.getContent());
        }
    }

    /**
     * Fake-MO, poll and lixi messages get fixed icons. For all other types, the file-name field is
     * read as a notification subtype and mapped to a matching icon.
     */
    private void setImageThumbNotify() {
        if (mEntry.getMessageType() == ReengMessageConstant.MessageType.notification_fake_mo) {
            ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_default);
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.poll_action) {
            ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_vote);
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.lixi) {
            ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_default);
        } else {
            // The subtype is compared with the NOTIFY_TYPE enum constant names, so the comparison
            // is case-sensitive and exact. An empty value, "create", or any name not listed falls
            // back to the default icon. For example, "kick" selects the group-kick icon.
            String typeNotify = mEntry.getFileName();
            if (TextUtils.isEmpty(typeNotify)) {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_default);
            } else if (MessageConstants.NOTIFY_TYPE.create.name().equals(typeNotify)) {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_default);
            } else if (MessageConstants.NOTIFY_TYPE.invite.name().equals(typeNotify)) {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_group_add_member);
            } else if (MessageConstants.NOTIFY_TYPE.join.name().equals(typeNotify)) {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_group_add_member);
            } else if (MessageConstants.NOTIFY_TYPE.rename.name().equals(typeNotify)) {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_group_change_name);
            } else if (MessageConstants.NOTIFY_TYPE.leave.name().equals(typeNotify)) {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_group_leave);
            } else if (MessageConstants.NOTIFY_TYPE.kick.name().equals(typeNotify)) {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_group_kick);
            } else if (MessageConstants.NOTIFY_TYPE.makeAdmin.name().equals(typeNotify)) {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_group_set_admin);
            } else if (MessageConstants.NOTIFY_TYPE.removeAdmin.name().equals(typeNotify)) {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_group_remove_admin);
            } else if (MessageConstants.NOTIFY_TYPE.groupPrivate.name().equals(typeNotify)) {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_group_private);
            } else if (MessageConstants.NOTIFY_TYPE.groupPublic.name().equals(typeNotify)) {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_group_public);
            } else if (MessageConstants.NOTIFY_TYPE.changeAvatar.name().equals(typeNotify)) {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_img);
            } else if (MessageConstants.NOTIFY_TYPE.leaveMusic.name().equals(typeNotify)) {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_listen_music);
            } else {
                ivThumbNotify.setImageResource(R_2.drawable.ic_notify_msg_default);
            }
        }
    }

    /**
     * Sets button visibility and labels for each message type. The time view and the circular
     * thumbnail are hidden in every branch, and the button container is set to GONE in every
     * branch, including through drawDeepLinkDetail.
     */
    private void setLayoutContent() {
        mTvwTime.setVisibility(View.GONE);
        // The hour text is still written while the view is hidden, so the view holds the current
        // entry's time whenever it is shown.
        mTvwTime.setText(mEntry.getHour());
        if (mEntry.getMessageType() == ReengMessageConstant.MessageType.notification_fake_mo) {
            mLlButton.setVisibility(View.GONE);
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnRight.setVisibility(View.GONE);
            mTvwContent.setGravity(Gravity.LEFT);
            mImgNotificationThumb.setVisibility(View.GONE);
            // Fake-MO messages reuse the image-url field as the left button label. When that field
            // is empty, the label falls back to the "accept" string.
            if (TextUtils.isEmpty(mEntry.getImageUrl())) {
                mBtnLeft.setText(mRes.getString(R_2.string.accept));
            } else {
                mBtnLeft.setText(mEntry.getImageUrl());
            }
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.poll_action) {
            mLlButton.setVisibility(View.GONE);
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnRight.setVisibility(View.GONE);
            mTvwContent.setGravity(Gravity.LEFT);
            mImgNotificationThumb.setVisibility(View.GONE);
            mBtnLeft.setText(mRes.getString(R_2.string.poll_show_vote_detail));
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.lixi) {
            // For lixi messages, only a status value of 2 shows the left button, labelled with the
            // retry string. Every other status hides it.
            if (mEntry.getStatus() == 2) {
                mLlButton.setVisibility(View.GONE);
                mBtnLeft.setVisibility(View.VISIBLE);
                mBtnLeft.setText(mRes.getString(R_2.string.retry));
            } else {
                mLlButton.setVisibility(View.GONE);
                mBtnLeft.setVisibility(View.GONE);
            }
            mBtnRight.setVisibility(View.GONE);
            mImgNotificationThumb.setVisibility(View.GONE);
            mTvwTime.setVisibility(View.GONE);
        } else {
            mImgNotificationThumb.setVisibility(View.GONE);
            // All remaining types take their button setup from the message's deep-link data.
            drawDeepLinkDetail();
        }
    }

    /**
     * New listeners are attached on every bind. The left button's action depends on the message
     * type when it is clicked. The right button always triggers the right deep-link action, and it
     * is shown only when both deep-link actions exist.
     */
    private void setListener() {
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntry.getMessageType() == ReengMessageConstant.MessageType.notification_fake_mo) {
                    // The left button's meaning follows setLayoutContent. For fake-MO it confirms
                    // the fake MO, for poll it opens the vote detail, for lixi it retries, and
                    // otherwise it opens the left deep link.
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
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageInteractionListener().onDeepLinkClick(mEntry, mEntry.getDeepLinkRightAction());
            }
        });
    }

    /**
     * Returns a one-line preview for a message. Most media types map to a fixed string resource,
     * while text, notification, bank_plus and unknown types use the stored content.
     */
    public String getContentOfMessage(ReengMessage mReengMsg, Resources res, ApplicationController application) {
        ReengMessageConstant.MessageType messageType = mReengMsg.getMessageType();
        if (messageType == ReengMessageConstant.MessageType.text) {
            ArrayList<TagLordeNix> listTagContent = mReengMsg.getListTagContent();
            // Text messages go through TagHelper with the message's tag list, so tagged mentions
            // in the stored content are rendered as text.
            String text = TagHelper.getTextTagCopy(mReengMsg.getContent(), listTagContent, application);
            return text;
        } else if (messageType == ReengMessageConstant.MessageType.notification) {
            // A notification with null content returns "" rather than null, so callers that format
            // or display the result always get a string.
            if (mReengMsg.getContent() == null) {
                return "";
            }
            return mReengMsg.getContent();
        } else if (messageType == ReengMessageConstant.MessageType.file) {
            return res.getString(R_2.string.file_message);
        } else if (messageType == ReengMessageConstant.MessageType.image) {
            return res.getString(R_2.string.image_message);
        } else if (messageType == ReengMessageConstant.MessageType.voicemail) {
            return res.getString(R_2.string.voice_message);
        } else if (messageType == ReengMessageConstant.MessageType.shareContact) {
            return res.getString(R_2.string.person_chat_share_contact);
        } else if (messageType == ReengMessageConstant.MessageType.shareVideo) {
            return res.getString(R_2.string.person_chat_share_video);
        } else if (messageType == ReengMessageConstant.MessageType.voiceSticker) {
            return res.getString(R_2.string.voice_sticker_message);
        } else if (messageType == ReengMessageConstant.MessageType.suggestShareMusic) {
            return res.getString(R_2.string.msg_suggest_share_music);
        } else if (messageType == ReengMessageConstant.MessageType.inviteShareMusic) {
            // Only a music state of 4 builds a sentence with the song name. When the song model
            // cannot be resolved, or for any other state, the raw content is returned instead.
            if (mReengMsg.getMusicState() == 4) {
                MediaModel media = mReengMsg.getSongModel(mApplication.getMusicBusiness());
                if (media == null) {
                    return mReengMsg.getContent();
                }
                String songName = media.getName();
                return String.format(mRes.getString(R_2.string.invite_share_music_last_content), songName);
            } else {
                return mReengMsg.getContent();
            }
        } else if (messageType == ReengMessageConstant.MessageType.shareLocation) {
            return res.getString(R_2.string.msg_share_location);
        } else if (messageType == ReengMessageConstant.MessageType.restore) {
            return res.getString(R_2.string.message_restored);
        } else if (messageType == ReengMessageConstant.MessageType.transferMoney) {
            return res.getString(R_2.string.msg_transfer_money);
        } else if (messageType == ReengMessageConstant.MessageType.image_link) {
            return res.getString(R_2.string.image_message);
        } else if (messageType == ReengMessageConstant.MessageType.bank_plus) {
            return mReengMsg.getContent();
        } else if (messageType == ReengMessageConstant.MessageType.lixi) {
            return res.getString(R_2.string.last_msg_lixi);
        } else if (messageType == ReengMessageConstant.MessageType.pin_message) {
            return res.getString(R_2.string.message_pin);
        } else if (messageType == ReengMessageConstant.MessageType.call) {
            // For outgoing calls, a duration of 0 selects the out-call string. A non-zero duration
            // returns the stored content.
            if (mReengMsg.getDirection() == ReengMessageConstant.Direction.send) {
                if (mReengMsg.getDuration() == 0) {
                    return res.getString(R_2.string.call_state_out_call);
                } else {
                    return mReengMsg.getContent();
                }
            } else {
                // the call state is stored in the song id field
                if (mReengMsg.getSongId() == 6L) {
                    // Incoming calls check the song id: 6 selects the rejected-call string and 3
                    // selects the missed-call string. Any other value falls back to the stored
                    // content.
                    return res.getString(R_2.string.call_state_rejected);
                } else if (mReengMsg.getSongId() == 3L) {
                    return res.getString(R_2.string.call_state_miss_call);
                } else {
                    return mReengMsg.getContent();
                }
            }
        } else if (messageType == ReengMessageConstant.MessageType.update_app) {
            return res.getString(R_2.string.message_content_update_app);
        } else {
            return mReengMsg.getContent();
        }
    }

    /**
     * Inflates a new row for each call and ignores any convertView passed in. The base holder is
     * initialised before the row's own views are looked up, and the holder is stored as the view's
     * tag so the row can be matched back to it.
     */
    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
        convertView = inflater.inflate(R_2.layout.holder_search_message_notifi, parent, false);
        initBaseHolder(convertView);
        mImgNotificationThumb = (CircleImageView) convertView.findViewById(R_2.id.message_notification_image_thumb);
        mTvwContent = (EmoTextViewListChat) convertView.findViewById(R_2.id.message_text_content);
        ivThumbNotify = (ImageView) convertView.findViewById(R_2.id.ivThumbNotify);
        mTvwTime = (TextView) convertView.findViewById(R_2.id.message_time);
        mLlButton = (LinearLayout) convertView.findViewById(R_2.id.btn_deep_link_layout);
        mBtnLeft = (TextView) convertView.findViewById(R_2.id.btn_deep_link_left);
        mBtnRight = (TextView) convertView.findViewById(R_2.id.btn_deep_link_right);
        convertView.setTag(this);
        // Registers the inflated view with the base holder, which is where the row view is taken
        // from once this method returns.
        setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object entry) {
        // mEntry must be assigned before drawDetail and setListener, because both read it. The
        // cast assumes every entry bound to this holder is a ReengMessage.
        mEntry = (ReengMessage) entry;
        setBaseElements(entry);
        // The content text size is reapplied on every bind, using the same chat size setting as
        // the buttons.
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        drawDetail();
        setListener();
    }
}
