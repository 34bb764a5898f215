/*
 * Shows a received money-transfer chat message in a row inflated from
 * holder_transfer_money_received. initHolder inflates the row and caches the content and time text
 * views, so it must run before setElemnts. setElemnts casts the entry to ReengMessage and lets the
 * base holder fill its shared fields. It then writes either the restored-message notice or the
 * message text with a formatted transfer time. In quick-reply mode, taps on the content text go to
 * the base holder's message interaction listener.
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

import com.tallaren.superapp.R;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.listeners.SmartTextClickListener;
import com.tallaren.superapp.util.Log;

public class ReceivedTransferMoneyHolder extends BaseMessageHolder {
    private String TAG = ReceivedTransferMoneyHolder.class.getSimpleName();
    private TextView mTvwContent;
    private TextView mTvwTimeTransfer;
    private ReengMessage message;
    private SmartTextClickListener mSmartTextListener;

    public ReceivedTransferMoneyHolder(Context context, SmartTextClickListener listener){
        mSmartTextListener = listener;
        setContext(context);
    }

    public ReceivedTransferMoneyHolder(Context context, SmartTextClickListener listener, boolean isQuickReply) {
        this.isQuickReply = isQuickReply;
        mSmartTextListener = listener;
        setContext(context);
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
        // A fresh row is always inflated and the convertView argument is overwritten; setTag(this)
        // lets whoever holds the view get this holder back from it.
        convertView = inflater.inflate(R.layout.holder_transfer_money_received, parent, false);
        initBaseHolder(convertView);
        mTvwContent = (TextView) convertView.findViewById(R.id.message_text_content);
        mTvwTimeTransfer = (TextView) convertView.findViewById(R.id.time_stransfer_money_txt);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void setElemnts(Object entry) {
        // The cast throws ClassCastException when the entry is not a ReengMessage.
        message = (ReengMessage) entry;

        Resources res = mContext.getResources();

        Log.d(TAG, (message + ""));
        setBaseElements(entry);

        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 7));
        mTvwTimeTransfer.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 2));
        MessageInteractionListener listener = getMessageInteractionListener();

        // Restored messages show only the fixed restored text in the time colour, and neither the
        // image URL nor the file path is read.
        if (message.getMessageType() == ReengMessageConstant.MessageType.restore) {
            mTvwContent.setText(res.getString(R.string.message_restored));
            mTvwContent.setTextColor(ContextCompat.getColor(mContext, R.color.text_message_time));
        } else {
            // The content and image URL are joined by one space; string concatenation turns a null
            // in either into the text "null".
            String content = message.getContent() + " " + message.getImageUrl();
            mTvwContent.setText(content);

            try {
                // The file-path field is read as the transfer time. Long.parseLong throws
                // NumberFormatException on null, empty or non-numeric text, and the catch then
                // hides the time row rather than showing a broken value.
                String senderTime = TimeHelper.formatTimeTransferMoney(Long.parseLong(message.getFilePath()));
                mTvwTimeTransfer.setVisibility(View.VISIBLE);
                mTvwTimeTransfer.setText(String.format(res.getString(R.string.time_transfer_money), senderTime));
            } catch (NumberFormatException e) {
                Log.e(TAG, "Exception", e);
                mTvwTimeTransfer.setVisibility(View.GONE);
            }
        }

        // The listener was fetched once above, so a tap reports this message to the listener the
        // base holder returned at bind time.
        if (isQuickReply) {
            mTvwContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.textContentClickCallBack(message);
                }
            });
        }
    }
}
