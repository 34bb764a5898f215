/*
 * Renders a sent chat message as emoticon-aware text with one action button for the older
 * list-adapter holder flow. initHolder inflates the row and looks up the views, and setElemnts
 * then binds a message. The message type decides both the button label and which listener callback
 * a click fires: following a room, a fake_mo action, or poll details for every other type. A long
 * press on the text reports the message to the interaction listener.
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

public class SendSearchRankHolder extends BaseMessageHolder {
    private static final String TAG = ReceivedSearchRankHolder.class.getSimpleName();
    private EmoTextViewListChat mTvwContent;
    private Button mBtnInviteFriend;
    private ApplicationController mApplication;
    private Resources mRes;
    private ReengMessage message;
    private View.OnLongClickListener longClickListener;
    private SmartTextClickListener smartTextClickListener;
    /**
     * This constructor keeps a smart-text listener for clickable spans in the content.
     */
    public SendSearchRankHolder(ApplicationController app,
                                          MessageInteractionListener listener, SmartTextClickListener smartTextClickListener) {
        setContext(app);
        mApplication = app;
        mRes = mApplication.getResources();
        setMessageInteractionListener(listener);
        this.smartTextClickListener = smartTextClickListener;
    }

    /**
     * This constructor keeps no smart-text listener, and it records the quick-reply flag held by
     * the base class.
     */
    public SendSearchRankHolder(ApplicationController app,
            MessageInteractionListener listener, boolean isQuickReply) {
        setContext(app);
        mApplication = app;
        mRes = mApplication.getResources();
        this.isQuickReply = isQuickReply;
        setMessageInteractionListener(listener);
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
        // The inflated view replaces the parameter, and setConvertView hands it to the base class;
        // the caller's view argument is not reused.
        convertView = inflater.inflate(R.layout.holder_search_rank_send, parent, false);
        initBaseHolder(convertView);
        mTvwContent = (EmoTextViewListChat) convertView.findViewById(R.id.message_text_content);
        mBtnInviteFriend = (Button) convertView.findViewById(R.id.btn_invite_friend);
        convertView.setTag(this);
        setConvertView(convertView);
    }


    @Override
    public void setElemnts(Object obj) {
        message = (ReengMessage) obj;
        // A new long-click listener is made per bind so it captures the message being bound now.
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getMessageInteractionListener() != null) {
                    getMessageInteractionListener().longClickBgrCallback(message);
                }
                // Returning false marks the long press as not consumed, so the view's default
                // handling still runs.
                return false;
            }
        };
        Log.i(TAG, "message: "+ message.toString());
        setBaseElements(obj);
        drawDetail();
        setListener();
    }
    /**
     * Text sizes are set in raw pixels, with level 5 for the content and level 4 for the button.
     */
    private void drawDetail() {
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 5));
        mBtnInviteFriend.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));
        // The content, message id, both listeners and the message go to the emoticon view, which
        // renders the text and wires up its spans.
        mTvwContent.setEmoticon(message.getContent(), message.getId(), smartTextClickListener, longClickListener, message);
        if (message.getMessageType() == ReengMessageConstant.MessageType.event_follow_room) {
            mBtnInviteFriend.setText(mRes.getString(R.string.join));
            mBtnInviteFriend.setVisibility(View.VISIBLE);
        } else if(message.getMessageType() == ReengMessageConstant.MessageType.fake_mo){
            // For fake_mo the image URL field holds the button label. When it is empty the label
            // falls back to the accept string.
            if(TextUtils.isEmpty(message.getImageUrl())) mBtnInviteFriend.setText(mRes.getString(R.string.accept));
            else mBtnInviteFriend.setText(message.getImageUrl());
            mBtnInviteFriend.setVisibility(View.VISIBLE);
        } else {
            // Any other message type gets the poll-detail label; the button is visible in every
            // branch.
            mBtnInviteFriend.setText(mRes.getString(R.string.poll_show_vote_detail));
            mBtnInviteFriend.setVisibility(View.VISIBLE);
        }
    }



    private void setListener() {
        mBtnInviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branches match drawDetail, so each label leads to the callback for the same
                // message type.
                if(message.getMessageType() == ReengMessageConstant.MessageType.event_follow_room){
                    getMessageInteractionListener().onFollowRoom(message);
                } else if(message.getMessageType() == ReengMessageConstant.MessageType.fake_mo){
                    getMessageInteractionListener().onFakeMoClick(message);
                } else {
                    getMessageInteractionListener().onPollDetail(message, true);
                }
            }
        });
    }
}
