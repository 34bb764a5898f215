/*
 * Binds an outgoing money-transfer message to a list row in the convert-view style: initHolder
 * inflates the send layout and looks up its views, then setElemnts fills them for each message.
 * The main line joins the content and image URL fields. A second line shows a transfer time parsed
 * from the file path. setSMSmessage picks the text colour and status line from the chat mode
 * cached by setElemnts.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.util.Log;

/**
 * chuyen tien
 */
public class SendTransferMoneyHolder extends BaseMessageHolder {
    private String TAG = SendTransferMoneyHolder.class.getSimpleName();
    private TextView mTvwContent, mTvwTimeTransfer;
    private SmartTextClickListener mSmartTextListener;
    private ReengMessage message;
    /**
     * Cached from the message in setElemnts; setSMSmessage reads it, so it must be set before that
     * call.
     */
    private int chatMode;

    public SendTransferMoneyHolder(Context context, SmartTextClickListener smartTextClickListener) {
        mSmartTextListener = smartTextClickListener;
        this.setContext(context);
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int type, LayoutInflater inflater) {
        // The convertView argument is replaced: a fresh view is inflated on every call and becomes
        // this holder's view.
        convertView = inflater.inflate(AppResources.layout.holder_transfer_money_send, parent, false);
        initBaseHolder(convertView);
        mTvwContent = (TextView) convertView.findViewById(AppResources.id.message_text_content);
        mTvwTimeTransfer = (TextView) convertView.findViewById(AppResources.id.time_stransfer_money_txt);
        convertView.setTag(this);
        this.setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object para) {
        Resources res = mContext.getResources();
        message = (ReengMessage) para;
        chatMode = message.getChatMode();
        setBaseElements(para);
        // Sizes from MessageHelper.getTextSizeChat, applied as pixels: level 7 for the message and
        // 2 for the time.
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 7));
        mTvwTimeTransfer.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 2));
        // Restored messages show a fixed string in the time colour, leave the time line untouched
        // and skip setSMSmessage.
        if (message.getMessageType() == ReengMessageConstant.MessageType.restore) {
            mTvwContent.setText(res.getString(AppResources.string.message_restored));
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, AppResources.color.text_message_time));
        } else {
            // The two fields are joined with one space, so content "X" and image URL "Y" display
            // as "X Y".
            String content = message.getContent() + " " + message.getImageUrl();
            mTvwContent.setText(content);
            try {
                // The file path must hold the transfer time as a long; a null or non-numeric value
                // throws NumberFormatException and the time line is hidden instead.
                long timeLong = Long.parseLong(message.getFilePath());
                String time = TimeHelper.formatTimeTransferMoney(timeLong);
                mTvwTimeTransfer.setVisibility(View.VISIBLE);
                mTvwTimeTransfer.setText(String.format(res.getString(AppResources.string.time_transfer_money), time));
            } catch (NumberFormatException e) {
                Log.e(TAG, "Exception", e);
                mTvwTimeTransfer.setVisibility(View.GONE);
            }

            setSMSmessage();
        }
    }

    // set mau chu va trang thai theo che do chat
    private void setSMSmessage() {
        // Chat mode 2 uses white text and shows the file name in the status line only when
        // isDifferSenderWithAfter is true and the name is non-empty. Any other mode uses the send
        // colour and leaves the status line untouched.
        if (chatMode == 2) {
            mTvwContent.setTextColor(ContextCompat.getColor(mContext,AppResources.color.white));
            String smsNOte = message.getFileName();
            Log.i(TAG, "smsNOte = " + smsNOte);
            if (isDifferSenderWithAfter() // so sanh msg sau với msg trước của thằng khác
                    && smsNOte != null && smsNOte.length() > 0) {
                Log.i(TAG, "setSMSmessage show text status "+message);
                mTvwStatus.setVisibility(View.VISIBLE);
                mTvwStatus.setText(message.getFileName());
            } else {
                Log.i(TAG, "setSMSmessage invi text status "+message);
                mTvwStatus.setVisibility(View.GONE);
            }
        } else {
            Log.i(TAG, "setSMSmessage mode ip -ip "+message);
            mTvwContent.setTextColor(ContextCompat.getColor(mContext,AppResources.color.text_message_send));
        }
    }

}
