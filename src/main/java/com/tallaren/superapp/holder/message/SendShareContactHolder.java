/*
 * Shows a sent shared-contact message in a list row as its content text plus the contact value
 * stored in the message's file name. A tap on either text view passes that file-name value to the
 * interaction listener's smart-text handler with the argument 1.
 */
package com.tallaren.superapp.holder.message;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;

public class SendShareContactHolder extends BaseMessageHolder {
    private TextView mTvwContent, mTvwContactNumber;
    private ReengMessage message;

    /**
     * Only the context is set here; nothing in this class sets an interaction listener.
     */
    public SendShareContactHolder(ApplicationController app) {
        setContext(app);
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
        // The inflated view replaces the parameter and is handed to the base class through
        // setConvertView.
        convertView = inflater.inflate(R.layout.holder_share_contact_send, parent, false);
        initBaseHolder(convertView);
        mTvwContent = (TextView) convertView.findViewById(R.id.message_text_content);
        mTvwContactNumber = (TextView) convertView.findViewById(R.id.tvw_contact_number);
        convertView.setTag(this);
        setConvertView(convertView);
    }


    @Override
    public void setElemnts(Object obj) {
        message = (ReengMessage) obj;

        setBaseElements(obj);
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 5));
        mTvwContactNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));
        mTvwContent.setText(message.getContent());
        mTvwContactNumber.setText(message.getFileName());

        // Both click listeners send the file name, not the displayed content, so tapping the
        // content text has the same effect as tapping the number.
        mTvwContactNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageInteractionListener().onSmartTextClick(message.getFileName(), 1);
            }
        });
        mTvwContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageInteractionListener().onSmartTextClick(message.getFileName(), 1);
            }
        });
    }
}
