/*
 * Shows one notification-style chat message from a search result as a row. setElement stores the
 * ReengMessage and sizes the text, then drawDetail fills the content text, lays out the time,
 * thumbnail and action buttons, and picks an icon by type. Each step branches on the message type:
 * pin, lixi, fake-MO, poll and every other type take separate paths. getContentOfMessage turns any
 * message into a short summary string for those texts. The click handlers read the mEntry field
 * when tapped, so they act on the message bound last, and the constructor runs initView before any
 * binding can happen.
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

public class SearchMessageNotificationRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private String TAG = SearchMessageNotificationRecycleViewHolder.class.getSimpleName();
    private CircleImageView mImgNotificationThumb;
    private TextView mTvwTime;
    private EmoTextViewListChat mTvwContent;
    private ImageView ivThumbNotify;
    private ApplicationController mApplication;
    private SmartTextClickListener mSmartTextListener;
    private Resources mRes;
    /**
     * Used by both content setters. It forwards a long press on the text to the interaction
     * listener with the bound message, and returns false so the event is not marked as consumed.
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
     * The message currently bound. setElement assigns it, and every draw step and click handler
     * reads it, so it must be set before drawDetail runs.
     */
    private ReengMessage mEntry;
    private LinearLayout mLlButton;
    private TextView mBtnLeft;
    private TextView mBtnRight;

    /**
     * Keeps the text-click listener and the application, caches its Resources, and finds the child
     * views. setContext runs before initView.
     */
    public SearchMessageNotificationRecycleViewHolder(View itemView, ApplicationController app, SmartTextClickListener
            listener) {
        super(itemView);
        mSmartTextListener = listener;
        setContext(app);
        mApplication = app;
        mRes = app.getResources();
        initView(itemView);
    }

    private void drawDeepLinkDetail() {
        // Deep-link data is filled on demand. When initDeeplink() returns false,
        // initDeepLinkInfo(true) is called before the action and label getters below are read.
        if (!mEntry.initDeeplink()) {
            mEntry.initDeepLinkInfo(true);
        }
        // The buttons need a left action. With both actions, both buttons get labels. With only a
        // left action, the right button is hidden.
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

    private void drawDetail() {
        // Both buttons use the same chat text size argument (4) that setElement gives the content
        // text.
        mBtnLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mBtnRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        // Runs in this order: content text, then the time and button layout (which may call
        // drawDeepLinkDetail), then the type icon. Each step reads only mEntry.
        setContentText();
        setLayoutContent();
        setImageThumbNotify();
    }

    private void setContentText() {
        // Pin messages build a sentence around the actor's name. For received ones, the name falls
        // back from the saved contact name to a non-empty non-contact nickname, and then to the
        // raw sender number.
        if (mEntry.getMessageType() == ReengMessageConstant.MessageType.pin_message) {
            String name;
            if (mEntry.getDirection() == ReengMessageConstant.Direction.send) {
                name = mRes.getString(AppResources.string.you);
            } else {
                PhoneNumber friend = mApplication.getContactBusiness()
                        .getPhoneNumberFromNumber(mEntry.getSender());
                if (friend != null) {
                    name = friend.getName();
                } else {
                    NonContact nonContact = mApplication.getContactBusiness()
                            .getExistNonContact(mEntry.getSender());
                    if (nonContact != null && !TextUtils.isEmpty(nonContact.getNickName())) {
                        name = nonContact.getNickName();
                    } else {
                        name = mEntry.getSender();
                    }
                }
            }
            // Here the size field holds the pin action. If it equals ACTION_PIN's value, the pin
            // text gets both the name and a summary; any other value gives the unpin text with
            // only the name. Example: a received pin from a saved contact formats pin_msg_notify
            // with that contact's name and getContentOfMessage's result, which for a pin_message
            // entry is the message_pin string.
            if (mEntry.getSize() == PinMessage.ActionPin.ACTION_PIN.VALUE) {
                String format = String.format(mRes.getString(AppResources.string.pin_msg_notify)
                        , name, getContentOfMessage(mEntry, mRes, mApplication));
                mTvwContent.setNormalText(format, mSmartTextListener, longClickListener);
            } else {
                String format = String.format(mRes.getString(AppResources.string.unpin_msg_notify)
                        , name);
                mTvwContent.setNormalText(format, mSmartTextListener, longClickListener);
            }
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.lixi) {
            // The lixi text takes the thread name, or an empty string when no thread has this id.
            // It also takes the image URL field passed through TextHelper.formatTextDecember.
            ThreadMessage threadMessage = mApplication.getMessageBusiness().getThreadById(mEntry.getThreadId());
            String format;
            if (threadMessage != null) {
                format = String.format(mRes.getString(AppResources.string.content_notify_send_lixi), threadMessage
                        .getThreadName(), TextHelper.formatTextDecember(mEntry.getImageUrl()));
            } else {
                format = String.format(mRes.getString(AppResources.string.content_notify_send_lixi), "", TextHelper
                        .formatTextDecember(mEntry.getImageUrl()));
            }
            mTvwContent.setNormalText(format, mSmartTextListener, longClickListener);
            Log.i(TAG, "setNormalText: " + format);
        } else {
            // All other types go through setEmoticon with the getContentOfMessage summary and the
            // message id. The log prints the raw content, not the summary.
            mTvwContent.setEmoticon(getContentOfMessage(mEntry, mRes, mApplication), mEntry.getId(),
                    mSmartTextListener, longClickListener, mEntry);
            Log.i(TAG, "setEmotion: " + mEntry.getContent());
        }
    }

    private void setImageThumbNotify() {
        // Fake-MO and lixi use the default icon and poll actions use the vote icon. Every other
        // message reads its notify kind from the file name field.
        if (mEntry.getMessageType() == ReengMessageConstant.MessageType.notification_fake_mo) {
            ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_default);
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.poll_action) {
            ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_vote);
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.lixi) {
            ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_default);
        } else { //notify
            // The file name must equal a NOTIFY_TYPE constant name exactly. Empty, create and
            // unmatched names all give the default icon, and invite and join share the add-member
            // icon.
            String fileName = mEntry.getFileName();
            if (TextUtils.isEmpty(fileName)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_default);
            } else if (MessageConstants.NOTIFY_TYPE.create.name().equals(fileName)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_default);
            } else if (MessageConstants.NOTIFY_TYPE.invite.name().equals(fileName)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_add_member);
            } else if (MessageConstants.NOTIFY_TYPE.join.name().equals(fileName)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_add_member);
            } else if (MessageConstants.NOTIFY_TYPE.rename.name().equals(fileName)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_change_name);
            } else if (MessageConstants.NOTIFY_TYPE.leave.name().equals(fileName)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_leave);
            } else if (MessageConstants.NOTIFY_TYPE.kick.name().equals(fileName)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_kick);
            } else if (MessageConstants.NOTIFY_TYPE.makeAdmin.name().equals(fileName)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_set_admin);
            } else if (MessageConstants.NOTIFY_TYPE.removeAdmin.name().equals(fileName)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_remove_admin);
            } else if (MessageConstants.NOTIFY_TYPE.groupPrivate.name().equals(fileName)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_private);
            } else if (MessageConstants.NOTIFY_TYPE.groupPublic.name().equals(fileName)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_group_public);
            } else if (MessageConstants.NOTIFY_TYPE.changeAvatar.name().equals(fileName)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_img);
            } else if (MessageConstants.NOTIFY_TYPE.leaveMusic.name().equals(fileName)) {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_listen_music);
            } else {
                ivThumbNotify.setImageResource(AppResources.drawable.ic_notify_msg_default);
            }
        }
    }

    private void setLayoutContent() {
        // The time text is filled in, but the view is hidden, and no branch below makes it
        // visible.
        mTvwTime.setVisibility(View.GONE);
        mTvwTime.setText(mEntry.getHour());
        // Fake-MO shows only the left button, labeled with the image URL field, or with the accept
        // string when that field is empty.
        if (mEntry.getMessageType() == ReengMessageConstant.MessageType.notification_fake_mo) {
            mLlButton.setVisibility(View.GONE);
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnRight.setVisibility(View.GONE);
            mTvwContent.setGravity(Gravity.LEFT);
            mImgNotificationThumb.setVisibility(View.GONE);
            if (TextUtils.isEmpty(mEntry.getImageUrl())) {
                mBtnLeft.setText(mRes.getString(AppResources.string.accept));
            } else {
                mBtnLeft.setText(mEntry.getImageUrl());
            }
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.poll_action) {
            // A poll action shows a single left button labeled to open the vote details.
            mLlButton.setVisibility(View.GONE);
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnRight.setVisibility(View.GONE);
            mTvwContent.setGravity(Gravity.LEFT);
            mImgNotificationThumb.setVisibility(View.GONE);
            mBtnLeft.setText(mRes.getString(AppResources.string.poll_show_vote_detail));
        } else if (mEntry.getMessageType() == ReengMessageConstant.MessageType.lixi) {
            // Status 2 shows the left button with the retry label, which the click handler maps to
            // retryClickCallBack. Any other status hides it. This branch leaves the content
            // gravity unchanged.
            if (mEntry.getStatus() == 2) {
                mLlButton.setVisibility(View.GONE);
                mBtnLeft.setVisibility(View.VISIBLE);
                mBtnLeft.setText(mRes.getString(AppResources.string.retry));
            } else {
                mLlButton.setVisibility(View.GONE);
                mBtnLeft.setVisibility(View.GONE);
            }
            mBtnRight.setVisibility(View.GONE);
            mImgNotificationThumb.setVisibility(View.GONE);
            mTvwTime.setVisibility(View.GONE);
        } else {
            // The remaining types pass button setup to the deep-link logic.
            mImgNotificationThumb.setVisibility(View.GONE);
            drawDeepLinkDetail();
        }
    }

    private void setListener() {
        // The listeners are replaced on each bind. The left button follows the same type split as
        // setLayoutContent: fake-MO click, poll detail, lixi retry, and otherwise the left
        // deep-link action.
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The right button only triggers the right deep-link action. The only place that makes it
        // visible is drawDeepLinkDetail, when both actions exist.
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageInteractionListener().onDeepLinkClick(mEntry, mEntry.getDeepLinkRightAction());
            }
        });
    }

    /**
     * Builds a one-line summary of a message. Text messages get their tags resolved through
     * TagHelper, many media types map to fixed strings, and unlisted types return the raw content,
     * which may be null. Only the notification type turns null content into an empty string.
     */
    public String getContentOfMessage(ReengMessage entry, Resources res, ApplicationController mApplication) {
        ReengMessageConstant.MessageType type = entry.getMessageType();
        if (type == ReengMessageConstant.MessageType.text) {
            ArrayList<TagLordeNix> listTag = entry.getListTagContent();
            return TagHelper.getTextTagCopy(entry.getContent(), listTag, mApplication);
        } else if (type == ReengMessageConstant.MessageType.notification) {
            if (entry.getContent() == null) {
                return "";
            } else {
                return entry.getContent();
            }
        } else if (type == ReengMessageConstant.MessageType.file) {
            return res.getString(AppResources.string.file_message);
        } else if (type == ReengMessageConstant.MessageType.image) {
            return res.getString(AppResources.string.image_message);
        } else if (type == ReengMessageConstant.MessageType.voicemail) {
            return res.getString(AppResources.string.voice_message);
        } else if (type == ReengMessageConstant.MessageType.shareContact) {
            return res.getString(AppResources.string.person_chat_share_contact);
        } else if (type == ReengMessageConstant.MessageType.shareVideo) {
            return res.getString(AppResources.string.person_chat_share_video);
        } else if (type == ReengMessageConstant.MessageType.voiceSticker) {
            return res.getString(AppResources.string.voice_sticker_message);
        } else if (type == ReengMessageConstant.MessageType.suggestShareMusic) {
            return res.getString(AppResources.string.msg_suggest_share_music);
        } else if (type == ReengMessageConstant.MessageType.inviteShareMusic) {
            // An invite-share-music message with state 4 looks up its song through the music
            // business and formats the song's name into invite_share_music_last_content. If no
            // song is found, or the state is anything else, the raw content is returned.
            int inviteMusicState = entry.getMusicState();
            if (inviteMusicState == 4) {
                MediaModel song = entry.getSongModel(this.mApplication.getMusicBusiness());
                if (song == null) {
                    return entry.getContent();
                }
                String singer = song.getName();
                return String.format(mRes.getString(AppResources.string.invite_share_music_last_content), singer);
            } else {
                return entry.getContent();
            }
        } else if (type == ReengMessageConstant.MessageType.shareLocation) {
            return res.getString(AppResources.string.msg_share_location);
        } else if (type == ReengMessageConstant.MessageType.restore) {
            return res.getString(AppResources.string.message_restored);
        } else if (type == ReengMessageConstant.MessageType.transferMoney) {
            return res.getString(AppResources.string.msg_transfer_money);
        } else if (type == ReengMessageConstant.MessageType.image_link) {
            return res.getString(AppResources.string.image_message);
        } else if (type == ReengMessageConstant.MessageType.bank_plus) {
            return entry.getContent();
        } else if (type == ReengMessageConstant.MessageType.lixi) {
            return res.getString(AppResources.string.last_msg_lixi);
        } else if (type == ReengMessageConstant.MessageType.pin_message) {
            return res.getString(AppResources.string.message_pin);
        } else if (type == ReengMessageConstant.MessageType.call) {
            // An outgoing call with zero duration gives the out-call string, otherwise the stored
            // content. An incoming call reads the song id field: 6 selects the rejected string, 3
            // the missed-call string, and any other value the content.
            if (entry.getDirection() == ReengMessageConstant.Direction.send) {
                if (entry.getDuration() == 0) {
                    return res.getString(AppResources.string.call_state_out_call);
                } else {
                    return entry.getContent();
                }
            } else {
                if (entry.getSongId() == 6L) {
                    return res.getString(AppResources.string.call_state_rejected);
                } else if (entry.getSongId() == 3L) {
                    return res.getString(AppResources.string.call_state_miss_call);
                } else {
                    return entry.getContent();
                }
            }
        } else if (type == ReengMessageConstant.MessageType.update_app) {
            return res.getString(AppResources.string.message_content_update_app);
        } else {
            return entry.getContent();
        }
    }


    /**
     * init view
     */
    public void initView(View convertView) {
        // Base views are set up first. The holder is stored as the view's tag and registered as
        // the convert view, so the row view can lead back to it.
        initBaseHolder(convertView);
        mImgNotificationThumb = convertView.findViewById(AppResources.id.message_notification_image_thumb);
        mTvwContent = convertView.findViewById(AppResources.id.message_text_content);
        ivThumbNotify = convertView.findViewById(AppResources.id.ivThumbNotify);
        mTvwTime = convertView.findViewById(AppResources.id.message_time);
        mLlButton = convertView.findViewById(AppResources.id.btn_deep_link_layout);
        mBtnLeft = convertView.findViewById(AppResources.id.btn_deep_link_left);
        mBtnRight = convertView.findViewById(AppResources.id.btn_deep_link_right);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElement(Object messageObject) {
        // Anything other than a ReengMessage throws ClassCastException. mEntry is set before
        // drawing, so every draw step and later click sees this message.
        mEntry = (ReengMessage) messageObject;
        setBaseElements(messageObject);
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        drawDetail();
        setListener();
    }


}
