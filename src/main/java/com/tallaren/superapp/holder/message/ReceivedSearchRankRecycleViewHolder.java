/*
 * Binds a received chat message into a RecyclerView row that shows emoticon-aware text and one
 * action button driven by the message type. The constructors take the already inflated row, store
 * the context and listeners, then call initView to look up the two views. setElement builds a
 * long-click callback, binds the common parts through the base class, draws the text and button
 * and attaches the click handler. Follow-room events, fake_mo messages and all remaining types
 * each get their own label and click target.
 */
package com.tallaren.superapp.holder.message;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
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

public class ReceivedSearchRankRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private static final String TAG = ReceivedSearchRankRecycleViewHolder.class.getSimpleName();
    private ApplicationController mApplication;
    private EmoTextViewListChat mTvwContent;
    private Resources mRes;
    private ReengMessage message;
    private Button mBtnInviteFriend;
    private SmartTextClickListener smartTextClickListener;
    private View.OnLongClickListener longClickListener;

    /**
     * The smart-text listener is stored only by this constructor. The quick-reply constructor
     * leaves it null.
     */
    public ReceivedSearchRankRecycleViewHolder(View view, ApplicationController application, MessageInteractionListener msgInteractionListener, SmartTextClickListener smartTextClickListener) {
        super(view);
        setContext(application);
        this.mApplication = application;
        mRes = application.getResources();
        setMessageInteractionListener(msgInteractionListener);
        this.smartTextClickListener = smartTextClickListener;
        // initView runs after the context and listeners are set, so the views are found before the
        // first bind.
        initView(view);
    }

    public ReceivedSearchRankRecycleViewHolder(View view, ApplicationController application, MessageInteractionListener msgInteractionListener, boolean isQuickReply) {
        super(view);
        setContext(application);
        this.mApplication = application;
        mRes = application.getResources();
        this.isQuickReply = isQuickReply;
        setMessageInteractionListener(msgInteractionListener);
        initView(view);
    }

    public void initView(View view) {
        initBaseHolder(view);
        mTvwContent = (EmoTextViewListChat) view.findViewById(R.id.message_text_content);
        mBtnInviteFriend = (Button) view.findViewById(R.id.btn_invite_friend);
        view.setTag(this);
        setConvertView(view);
    }

    @Override
    public void setElement(Object object) {
        this.message = (ReengMessage) object;
        // The callback must exist before drawDetail runs, because setEmoticon receives it. It
        // always reports the message field current at the moment of the long click.
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (getMessageInteractionListener() != null) {
                    getMessageInteractionListener().longClickBgrCallback(message);
                }
                // Returning false does not consume the event, so any other long-click handling on
                // the view still runs.
                return false;
            }
        };
        // Calling toString requires a non-null message, so a null object fails here first.
        Log.i(TAG, "message: " + message.toString());
        setBaseElements(object);
        drawDetail();
        setListener();
    }

    private void drawDetail() {
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        // The sizes from MessageHelper.getTextSizeChat are applied in pixels, with different
        // arguments for the content and the button.
        mBtnInviteFriend.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        // When the quick-reply constructor was used, the smart-text listener passed here is null.
        mTvwContent.setEmoticon(message.getContent(), message.getId(), smartTextClickListener, longClickListener, message);
        if (message.getMessageType() == ReengMessageConstant.MessageType.event_follow_room) {
            mBtnInviteFriend.setText(mRes.getString(R.string.join));
            mBtnInviteFriend.setVisibility(View.VISIBLE);
        } else if (message.getMessageType() == ReengMessageConstant.MessageType.fake_mo) {
            // A fake_mo message with a non-empty image URL shows that value as the button text.
            // Otherwise the accept text is used.
            if (TextUtils.isEmpty(message.getImageUrl())) {
                mBtnInviteFriend.setText(mRes.getString(R.string.accept));
            } else {
                mBtnInviteFriend.setText(message.getImageUrl());
            }
            mBtnInviteFriend.setVisibility(View.VISIBLE);

        } else {
            // Any remaining type falls back to the poll-detail label, and the button is visible in
            // all three branches.
            mBtnInviteFriend.setText(mRes.getString(R.string.poll_show_vote_detail));
            mBtnInviteFriend.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        mBtnInviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch is chosen when the button is clicked, from the latest bound message,
                // so it matches the label drawDetail chose.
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
