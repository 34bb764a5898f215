/*
 * Binds a sent shared-contact message to a RecyclerView row. The constructor sets the context and
 * looks up both text views from the row it is given, so setElement can run right away. setElement
 * writes the message content and its file name into the two views. Tapping either view passes the
 * file name, not the content, to the interaction listener's smart-text callback.
 */
package com.tallaren.superapp.holder.message;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;

public class SendShareContactRecycleViewHolder extends BaseMessageRecycleViewHolder {

    private ReengMessage message;
    private TextView mTvwContent;
    private TextView mTvwContactNumber;

    public SendShareContactRecycleViewHolder(View convertView, ApplicationController app) {
        super(convertView);
        this.setContext(app);
        initView(convertView);
    }

    public void initView(View view) {
        initBaseHolder(view);
        mTvwContent = view.findViewById(AppResources.id.message_text_content);
        mTvwContactNumber = view.findViewById(AppResources.id.tvw_contact_number);
        // Storing the holder as the view's tag lets code that holds only the row view get back to
        // this holder.
        view.setTag(this);
        setConvertView(view);
    }

    @Override
    public void setElement(Object obj) {
        message = (ReengMessage) obj;
        setBaseElements(obj);
        // Text sizes are applied again on each bind from the context, so a rebound row picks up
        // the current chat text size.
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
        mTvwContactNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwContent.setText(message.getContent());
        mTvwContactNumber.setText(message.getFileName());
        // The listeners are replaced on each bind and read the message field only when tapped, so
        // a tap acts on the message bound last.
        mTvwContactNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
}
