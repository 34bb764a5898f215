/*
 * Binds a received shared-contact message into a RecyclerView row. The constructors capture the
 * context and look up the content and number text views once, and setElement fills them for each
 * message. The number view shows the message's file name and the content view shows its content.
 * Tapping either view passes that same file name, with the value 1, to the interaction listener's
 * onSmartTextClick.
 */
package com.tallaren.superapp.holder.message;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;

public class ReceivedShareContactRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private String TAG = ReceivedShareContactRecycleViewHolder.class.getSimpleName();
    private TextView mTvwContactNumber, mTvwContent;
    private ReengMessage message;

    public ReceivedShareContactRecycleViewHolder(View itemView, ApplicationController application, boolean isQuickReply) {
        super(itemView);
        // The quick-reply flag is set here before initView; the two-argument constructor leaves
        // the inherited value.
        this.isQuickReply = isQuickReply;
        this.setContext(application);
        initView(itemView);
    }

    public ReceivedShareContactRecycleViewHolder(View itemView, ApplicationController application) {
        super(itemView);
        this.setContext(application);
        initView(itemView);
    }

    public void initView(View view) {
        initBaseHolder(view);
        mTvwContent = (TextView) view.findViewById(AppResources.id.message_text_content);
        mTvwContactNumber = (TextView) view.findViewById(AppResources.id.tvw_contact_number);
        // Tagging the row view with this holder lets code that holds only the view get back to the
        // holder.
        view.setTag(this);
        this.setConvertView(view);
    }

    @Override
    public void setElement(Object element) {
        // The message is kept in a field because both click listeners read it when tapped, so
        // after the row is recycled a tap reports the message bound most recently, not the one
        // bound when that listener was made.
        message = (ReengMessage) element;
        setBaseElements(element);
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 5));
        mTvwContactNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));
        mTvwContent.setText(message.getContent());
        mTvwContactNumber.setText(message.getFileName());
        // The listeners are recreated on every bind, replacing the previous ones on the same
        // views.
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
