/*
 * Shows a received shared contact as a content line and a contact number line, both filled from
 * the message when it is bound. initHolder must inflate the row and find both views before
 * setElemnts binds them. Tapping either line sends the number, which is held in the message's file
 * name, to the interaction listener's smart-text handler.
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

public class ReceivedShareContactHolder extends BaseMessageHolder {
    private String TAG = ReceivedShareContactHolder.class.getSimpleName();
    private TextView mTvwContent;
    private TextView mTvwContactNumber;
    private ReengMessage message;

    public ReceivedShareContactHolder(ApplicationController application) {
        setContext(application);
    }

    /**
     * Neither constructor sets the interaction listener, which both click handlers call.
     */
    public ReceivedShareContactHolder(ApplicationController application, boolean isQuickReply) {
        this.isQuickReply = isQuickReply;
        setContext(application);
    }

    @Override
    public void initHolder(ViewGroup parent, View view, int position, LayoutInflater inflater) {
        // The view argument is replaced by a new inflation of the received share-contact layout.
        view = inflater.inflate(R.layout.holder_share_contact_received, parent, false);

        initBaseHolder(view);
        mTvwContent = (TextView) view.findViewById(R.id.message_text_content);
        mTvwContactNumber = (TextView) view.findViewById(R.id.tvw_contact_number);

        view.setTag(this);
        setConvertView(view);
    }

    @Override
    public void setElemnts(Object object) {
        message = (ReengMessage) object;
        setBaseElements(object);
        drawDetail();
        // New click handlers are attached on every bind. They read the message field when tapped,
        // so they report the most recently bound contact.
        mTvwContactNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lines send the same value, the file name field, together with the fixed
                // argument 1.
                getMessageInteractionListener().onSmartTextClick(message.getFileName(), 1);
            }
        });
        mTvwContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMessageInteractionListener().onSmartTextClick(message.getFileName(), 1);
            }
        });
    }

    private void drawDetail() {
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwContactNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwContent.setText(message.getContent());
        // The number shown comes from the file name field, the same value that is sent on click.
        mTvwContactNumber.setText(message.getFileName());
    }

}
