/*
 * Binds a received call-log message into a chat bubble for a list adapter. initHolder inflates the
 * received-call layout and caches its child views. Each setElemnts call then stores the
 * ReengMessage, fills the base fields, redraws the bubble and rebinds the click handlers.
 * drawContentMessage picks the icon and label from the chat mode, and the status text, color and
 * optional duration from the song id. It then decides whether the call-back label shows, based on
 * the message type, the stranger business and disableCallButton.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.util.Log;

public class ReceivedCallHolder extends BaseMessageHolder {
    private static final String TAG = "ReceivedCallHolder";
    private ApplicationController mApp;
    private TextView mTvwContent;
    
    private ImageView mImgCallState;
    private TextView mTvwCallBack;
    private TextView mTvwDuration;
    /**
     * Message of the latest bind; the click listeners read this field when clicked, not when they
     * are created, so they act on whichever message is bound at that moment.
     */
    private ReengMessage message;
    private View mViewContent;
    /**
     * Read by initHolder and again by drawContentMessage on each bind; when true, the call-back
     * label stays hidden even for a sender that is not a stranger.
     */
    boolean disableCallButton = false;

    @Override
    public void initHolder(ViewGroup parent, View convertView, int type, LayoutInflater layoutInflater) {
        // The passed convertView is not used; a fresh view is inflated without attaching it to
        // parent, and the holder is stored as its tag so code holding the row view can get the
        // holder back through getTag.
        convertView = layoutInflater.inflate(AppResources.layout.holder_call_received, parent, false);
        initBaseHolder(convertView);
        mViewContent = (View) convertView.findViewById(AppResources.id.message_received_border_bgr);
        mTvwContent = (TextView) convertView.findViewById(AppResources.id.message_text_content);
        mImgCallState = (ImageView) convertView.findViewById(AppResources.id.message_call_state);
        mTvwCallBack = (TextView) convertView.findViewById(AppResources.id.message_call_back);
        mTvwDuration = (TextView) convertView.findViewById(AppResources.id.tvw_message_call_duration);
        // Sets only the initial visibility; drawContentMessage sets it again on every bind, so a
        // later setDisableCallButton takes effect at the next setElemnts.
        mTvwCallBack.setVisibility(disableCallButton ? View.GONE : View.VISIBLE);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    public void setDisableCallButton(boolean disableCallButton) {
        this.disableCallButton = disableCallButton;
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
        // The cast needs the context to belong to an ApplicationController app, otherwise it
        // throws ClassCastException; it also overwrites any mApp given to a constructor.
        mApp = (ApplicationController) mContext.getApplicationContext();
    }

    @Override
    public void setElemnts(Object entry) {
        // The message must be stored before drawContentMessage, which reads it; an entry that is
        // not a ReengMessage makes this cast throw ClassCastException.
        this.message = (ReengMessage) entry;
        setBaseElements(entry);
        drawContentMessage();
        mViewContent.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the plain click listener below does
                // not also fire for the same gesture.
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

    public ReceivedCallHolder(ApplicationController mApp, boolean isQuickReply) {
        this.isQuickReply = isQuickReply;
        this.mApp = mApp;
        // setContext derives mApp again from the context's application context, overwriting the
        // value just assigned.
        setContext(mApp);
    }

    public ReceivedCallHolder(Context mContext) {
        setContext(mContext);
    }

    /**
     * Sizes are in pixels from MessageHelper, level 5 for the main text and level 4 for the
     * call-back and duration labels.
     */
    private void drawContentMessage() {
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 5));
        mTvwCallBack.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));
        mTvwDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));

        // call holds the label used when the song id is 1 or unknown; chat mode 2 and any mode
        // other than 3 share the voice-call text and differ only in the icon.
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
            mTvwContent.setTextColor(ContextCompat.getColor(mContext,AppResources.color.text_color_bubble_received));
            Log.e(TAG,"sai type: " + message.getSongId());
            mTvwContent.setText(call);
            mTvwDuration.setVisibility(View.GONE);
        }
        // Call-back is hidden for stranger talk messages and for senders the stranger business
        // finds by number; only otherwise does disableCallButton decide.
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
