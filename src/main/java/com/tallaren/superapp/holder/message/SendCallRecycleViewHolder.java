/*
 * Draws a sent call-log bubble in a RecyclerView row. The constructor finds the views once, and
 * each setElement call binds one message. drawContentMessage picks the call label and icon from
 * the chat mode, then the status text and duration visibility from the call state kept in the song
 * id. It then shows the call-back link unless the message is talk_stranger or disableCallButton is
 * set. The bubble background sends a tap to onCall and a long press to longClickBgrCallback.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.util.Log;

public class SendCallRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private final static String TAG = SendCallRecycleViewHolder.class.getSimpleName();
    private TextView mTvwContent, mTvwCallBack, mTvwDuration;
    private View mViewContent;
    private ImageView mImgCallState;
    private ReengMessage message;
    /**
     * Defaults to false. It is read in initView and again on every bind.
     */
    boolean disableCallButton = false;

    public SendCallRecycleViewHolder(View convertView, Context context) {
        super(convertView);
        setContext(context);
        initView(convertView);
    }

    public SendCallRecycleViewHolder(View convertView, Context context, boolean disableCallButton) {
        super(convertView);
        setContext(context);
        // This must be assigned before initView runs, because initView reads it to set the link's
        // first visibility.
        this.disableCallButton = disableCallButton;
        initView(convertView);
    }

    public void initView(View convertView) {
        initBaseHolder(convertView);
        mViewContent = convertView.findViewById(AppResources.id.message_received_border_bgr);
        mTvwContent = (TextView) convertView.findViewById(AppResources.id.message_text_content);
        mImgCallState = (ImageView) convertView.findViewById(AppResources.id.message_call_state);
        mTvwCallBack = (TextView) convertView.findViewById(AppResources.id.message_call_back);
        mTvwDuration = convertView.findViewById(AppResources.id.tvw_message_call_duration);
        mTvwCallBack.setVisibility(disableCallButton ? View.GONE : View.VISIBLE);
        // Tagging the row with this holder lets code holding only the View reach it.
        convertView.setTag(this);
        setConvertView(convertView);
    }

    private void drawContentMessage() {
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwCallBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        String callType;
        // Chat mode 2 selects the call-out label and icon, 3 selects video, and any other value
        // selects the data-call pair. callType is reused below for the connected and unknown
        // states.
        if (message.getChatMode() == 2) {
            callType = mContext.getResources().getString(AppResources.string.caller_call_out_state_call);
            mImgCallState.setImageResource(AppResources.drawable.ic_bubble_callout);
        } else if (message.getChatMode() == 3) {
            callType = mContext.getResources().getString(AppResources.string.caller_call_video_state_call);
            mImgCallState.setImageResource(AppResources.drawable.ic_bubble_callvideo);
        } else {
            callType = mContext.getResources().getString(AppResources.string.caller_call_state_call);
            mImgCallState.setImageResource(AppResources.drawable.ic_bubble_calldata);
        }
        // the song id field carries the call state
        if (message.getSongId() == 3L) {
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, AppResources.color.text_color_bubble_send));
            mTvwContent.setText(mContext.getResources().getString(AppResources.string.caller_call_state_miss));
            mTvwDuration.setVisibility(View.GONE);
        } else {
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, AppResources.color.text_color_bubble_send));
            // State 2 shows the call-type label. The duration, taken from the message content, is
            // visible only for a non-zero getDuration(). For example, 0 hides it and 45 shows the
            // content text.
            if (message.getSongId() == 2L) {
                mTvwContent.setText(callType);
                if (message.getDuration() == 0) {
                    mTvwDuration.setVisibility(View.GONE);
                } else {
                    mTvwDuration.setVisibility(View.VISIBLE);
                    mTvwDuration.setText(message.getContent());
                }
            } else if (message.getSongId() == 5L) {
                mTvwContent.setText(mContext.getResources().getString(AppResources.string.caller_call_state_busy));
                mTvwDuration.setVisibility(View.GONE);
            } else if (message.getSongId() == 4L) {
                mTvwContent.setText(mContext.getResources().getString(AppResources.string.caller_call_state_cancelled));
                mTvwDuration.setVisibility(View.GONE);
            } else if (message.getSongId() == 6L) {
                if (message.getChatMode() == 2)
                    mTvwContent.setText(mContext.getResources().getString(AppResources.string.caller_call_state_fail));
                else
                    mTvwContent.setText(mContext.getResources().getString(AppResources.string.caller_call_state_reject));
                mTvwDuration.setVisibility(View.GONE);
            } else {
                Log.e(TAG, "sai type: " + message.getSongId());
                mTvwContent.setText(callType);
                mTvwDuration.setVisibility(View.GONE);
            }
        }

        // Set on every bind so a row reused for a non-stranger message shows the link again after
        // a talk_stranger message hid it.
        if (message.getMessageType() == ReengMessageConstant.MessageType.talk_stranger) {
            mTvwCallBack.setVisibility(View.GONE);
        } else {
            mTvwCallBack.setVisibility(disableCallButton ? View.GONE : View.VISIBLE);
            mTvwCallBack.setText(mContext.getResources().getString(AppResources.string.holder_call_back));
        }
    }


    @Override
    public void setElement(Object object) {
        message = (ReengMessage) object;
        setBaseElements(object);
        drawContentMessage();
        // Both listeners read the message field at event time. Returning true consumes the long
        // press so no click follows.
        mViewContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                getMessageInteractionListener().longClickBgrCallback(message);
                return true;
            }
        });
        mViewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageInteractionListener().onCall(message);
            }
        });
    }
}
