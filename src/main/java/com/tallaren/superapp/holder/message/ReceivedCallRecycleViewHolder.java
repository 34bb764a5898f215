/*
 * Binds a received call-log message into a chat bubble for a recycler-style list. The item view
 * comes in through the constructor, and initView caches its child views at construction. Each
 * setElement call stores the ReengMessage, fills the base fields, redraws and rebinds the click
 * handlers. drawContentMessage maps the chat mode to an icon and label, and the song id to a
 * status text, a color and an optional duration. The call-back label shows only for non-stranger
 * senders while disableCallButton is false.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.util.Log;

public class ReceivedCallRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private static final String TAG = "ReceivedCallRecycleViewHolder";
    private ApplicationController mApp;
    private TextView mTvwContent;

    private ImageView mImgCallState;
    private TextView mTvwCallBack;
    private TextView mTvwDuration;
    /**
     * Message of the latest bind; both click listeners read this field at click time, so they act
     * on whatever message is currently bound.
     */
    private ReengMessage message;
    private View mViewContent;
    /**
     * Consulted by initView and on each drawContentMessage; when true the call-back label is
     * hidden regardless of sender.
     */
    boolean disableCallButton = false;

    public ReceivedCallRecycleViewHolder(View itemView, ApplicationController mApp, boolean isQuickReply) {
        super(itemView);
        this.isQuickReply = isQuickReply;
        this.mApp = mApp;
        // setContext derives mApp again from the context's application context, replacing the
        // value assigned just above.
        setContext(mApp);
        // Views are looked up once here, so later binds only reuse the cached references.
        initView(itemView);
    }

    public ReceivedCallRecycleViewHolder(View itemView, Context context) {
        super(itemView);
        setContext(context);
        initView(itemView);
    }

    public void initView(View convertView) {
        initBaseHolder(convertView);
        mViewContent = (View) convertView.findViewById(AppResources.id.message_received_border_bgr);
        mTvwContent = (TextView) convertView.findViewById(AppResources.id.message_text_content);
        mImgCallState = (ImageView) convertView.findViewById(AppResources.id.message_call_state);
        mTvwCallBack = (TextView) convertView.findViewById(AppResources.id.message_call_back);
        mTvwDuration = (TextView) convertView.findViewById(AppResources.id.tvw_message_call_duration);
        // When reached from a constructor, disableCallButton is still false here; a value given
        // later through setDisableCallButton is applied in drawContentMessage.
        mTvwCallBack.setVisibility(disableCallButton ? View.GONE : View.VISIBLE);
        convertView.setTag(this);
        setConvertView(convertView);
    }



    @Override
    public void setContext(Context context) {
        this.mContext = context;
        // The cast requires the context to belong to an ApplicationController app, otherwise it
        // throws ClassCastException.
        mApp = (ApplicationController) mContext.getApplicationContext();
    }

    /**
     * Takes effect at the next setElement, since drawContentMessage reapplies it on each bind.
     */
    public void setDisableCallButton(boolean disableCallButton) {
        this.disableCallButton = disableCallButton;
    }

    @Override
    public void setElement(Object entry) {
        // Store the message before drawContentMessage, which reads it; a non-ReengMessage entry
        // makes this cast throw ClassCastException.
        this.message = (ReengMessage) entry;
        setBaseElements(entry);
        drawContentMessage();
        mViewContent.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press so the click listener below is not
                // triggered as well.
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



    /**
     * Sizes are pixel values from MessageHelper, level 5 for the main text and level 4 for the
     * smaller labels.
     */
    private void drawContentMessage() {
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 5));
        mTvwCallBack.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));
        mTvwDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));

        // call is the fallback label for song id 1 and unknown ids; chat mode 3 picks the video
        // label, every other mode the voice-call label with an icon chosen by mode.
        String call = "";
        if (message.getChatMode() == 2) {
            mImgCallState.setImageResource(AppResources.drawable.ic_bubble_callout);
            call = mContext.getResources().getString(AppResources.string.callee_call_state_call);
        } else if (message.getChatMode() == 3) {
            mImgCallState.setImageResource(AppResources.drawable.ic_bubble_callvideo);
            call = mContext.getResources().getString(AppResources.string.callee_call_video_state_call);
        } else {
            mImgCallState.setImageResource(AppResources.drawable.ic_bubble_calldata);
            call = mContext.getResources().getString(AppResources.string.callee_call_state_call);
        }
        // the call state is carried in the song id
        if (message.getSongId() == 3) {
            mTvwContent.setTextColor(ContextCompat.getColor(mContext,AppResources.color.text_red));
            mTvwContent.setText(mContext.getResources().getString(AppResources.string.callee_call_state_miss));
            mTvwDuration.setVisibility(View.GONE);
        } else if (message.getSongId() == 1) {
            mTvwContent.setTextColor(ContextCompat.getColor(mContext,AppResources.color.text_color_bubble_received));
            mTvwContent.setText(call);
            mTvwDuration.setVisibility(View.VISIBLE);
            mTvwDuration.setText(message.getContent());
        } else if (message.getSongId() == 5) {//máy bận
            mTvwContent.setTextColor(ContextCompat.getColor(mContext,AppResources.color.text_color_bubble_received));
            mTvwContent.setText(mContext.getResources().getString(AppResources.string.call_state_busy));
            mTvwDuration.setVisibility(View.GONE);
        } else if (message.getSongId() == 4) {//cuộc gọi lỡ
            mTvwContent.setTextColor(ContextCompat.getColor(mContext,AppResources.color.text_color_bubble_received));
            mTvwContent.setText(mContext.getResources().getString(AppResources.string.call_state_miss_call));
            mTvwDuration.setVisibility(View.GONE);
        } else if (message.getSongId() == 6) {
            mTvwContent.setTextColor(ContextCompat.getColor(mContext,AppResources.color.text_red));
            mTvwContent.setText(mContext.getResources().getString(AppResources.string.callee_call_state_reject));
            mTvwDuration.setVisibility(View.GONE);
        } else {
            // Unknown song ids are logged as an error and show the chat-mode label without a
            // duration.
            mTvwContent.setTextColor(ContextCompat.getColor(mContext,AppResources.color.text_color_bubble_received));
            Log.e(TAG,"sai type: " + message.getSongId());
            mTvwContent.setText(call);
            mTvwDuration.setVisibility(View.GONE);
        }
        // Stranger talk messages and senders the stranger business finds by number never get the
        // call-back label; the rest follow disableCallButton.
        if (message.getMessageType() == ReengMessageConstant.MessageType.talk_stranger) {
            mTvwCallBack.setVisibility(View.GONE);
        } else {
            if (mApp.getStrangerBusiness().
                    getExistStrangerPhoneNumberFromNumber(message.getSender()) != null) {
                mTvwCallBack.setVisibility(View.GONE);
            } else {
                mTvwCallBack.setVisibility(disableCallButton ? View.GONE : View.VISIBLE);
                mTvwCallBack.setText(mContext.getResources().getString(AppResources.string.holder_call_back));
            }
        }
    }

}
