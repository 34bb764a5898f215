/*
 * Binds a received chat message that shows emoticon-aware text and one action button whose label
 * and click action depend on the message type. setElemnts builds a long-click callback, lets the
 * base class bind the common parts, draws the text and button and finally attaches the click
 * handler. The label and the click use the same three-way split: follow-room events, fake_mo
 * messages and every other type, which opens poll details.
 */
package com.tallaren.superapp.holder.message;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import com.tallaren.superapp.util.Log;

public class ReceivedSearchRankHolder extends BaseMessageHolder {
    private static final String TAG = ReceivedSearchRankHolder.class.getSimpleName();
    private ApplicationController mApplication;
    private EmoTextViewListChat mTvwContent;
    private Resources mRes;
    private ReengMessage message;
    private Button mBtnInviteFriend;
    private SmartTextClickListener smartTextClickListener;
    private View.OnLongClickListener longClickListener;

    /**
     * This constructor stores the smart-text listener. The other one leaves it null and sets the
     * quick-reply flag instead.
     */
    public ReceivedSearchRankHolder(ApplicationController application, MessageInteractionListener msgInteractionListener, SmartTextClickListener smartTextClickListener) {
        setContext(application);
        this.mApplication = application;
        mRes = application.getResources();
        setMessageInteractionListener(msgInteractionListener);
        this.smartTextClickListener = smartTextClickListener;
    }

    public ReceivedSearchRankHolder(ApplicationController application, MessageInteractionListener msgInteractionListener, boolean isQuickReply) {
        setContext(application);
        this.mApplication = application;
        mRes = application.getResources();
        this.isQuickReply = isQuickReply;
        setMessageInteractionListener(msgInteractionListener);
    }

    @Override
    public void initHolder(ViewGroup parent, View view, int position, LayoutInflater inflater) {
        // The view argument is overwritten by a new inflation of the received search-rank layout.
        view = inflater.inflate(R.layout.holder_search_rank_received, parent, false);
        initBaseHolder(view);

        mTvwContent = (EmoTextViewListChat) view.findViewById(R.id.message_text_content);
        mBtnInviteFriend = (Button) view.findViewById(R.id.btn_invite_friend);

        view.setTag(this);
        setConvertView(view);
    }

    @Override
    public void setElemnts(Object object) {
        this.message = (ReengMessage) object;
        // The callback is built before drawDetail because that method passes it into setEmoticon.
        // It reads the message field when a long click happens.
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (getMessageInteractionListener() != null) {
                    getMessageInteractionListener().longClickBgrCallback(message);
                }
                // Returning false leaves the long click unconsumed, so other long-click handling
                // on the view can still run.
                return false;
            }
        };
        // Calling toString here means a null message fails before anything is drawn.
        Log.i(TAG, "message: " + message.toString());
        setBaseElements(object);
        drawDetail();
        setListener();
    }

    private void drawDetail() {
        // The returned sizes are applied as raw pixels, and the content and the button are given
        // different size arguments.
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mBtnInviteFriend.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        // The smart-text listener passed here is null when the quick-reply constructor was used.
        mTvwContent.setEmoticon(message.getContent(), message.getId(), smartTextClickListener, longClickListener, message);
        if (message.getMessageType() == ReengMessageConstant.MessageType.event_follow_room) {
            mBtnInviteFriend.setText(mRes.getString(R.string.join));
            mBtnInviteFriend.setVisibility(View.VISIBLE);
        } else if (message.getMessageType() == ReengMessageConstant.MessageType.fake_mo) {
            // For fake_mo messages the image URL field is used as the button label. When that
            // field is null or empty, the accept text is shown instead.
            if (TextUtils.isEmpty(message.getImageUrl())) {
                mBtnInviteFriend.setText(mRes.getString(R.string.accept));
            } else {
                mBtnInviteFriend.setText(message.getImageUrl());
            }
            mBtnInviteFriend.setVisibility(View.VISIBLE);

        } else {
            // Any other type gets the poll-detail label. Every branch makes the button visible.
            mBtnInviteFriend.setText(mRes.getString(R.string.poll_show_vote_detail));
            mBtnInviteFriend.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        mBtnInviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is read at click time from the most recently bound message, so the
                // branch taken matches the label drawn for it.
                if (message.getMessageType() == ReengMessageConstant.MessageType.event_follow_room) {
                    getMessageInteractionListener().onFollowRoom(message);
                } else if (message.getMessageType() == ReengMessageConstant.MessageType.fake_mo) {
                    getMessageInteractionListener().onFakeMoClick(message);
                } else {
                    getMessageInteractionListener().onPollDetail(message, false);
                }
            }
        });
    }
}
