/*
 * Shows a received shared-location message as a RecyclerView holder. The constructors store the
 * context and look up the content text and thumbnail views once through initView. setElement then
 * refreshes the row for each message by setting the content text at chat size 4 and asking
 * ImageLoaderManager to draw the location thumbnail.
 */
package com.tallaren.superapp.holder.message;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.ui.imageview.SelectableRoundedImageView;

public class ReceivedShareLocationRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private String TAG = ReceivedShareLocationRecycleViewHolder.class.getSimpleName();
    private TextView mTvwContent;
    private SelectableRoundedImageView mImgThumbnail;
    private ReengMessage message;

    public ReceivedShareLocationRecycleViewHolder(View itemView, ApplicationController application, MessageInteractionListener listener, boolean isQuickReply) {
        super(itemView);
        // The quick-reply flag is set before initView; the constructor without it keeps the
        // inherited value.
        this.isQuickReply = isQuickReply;
        this.setContext(application);
        initView(itemView);
    }

    public ReceivedShareLocationRecycleViewHolder(View itemView, ApplicationController application, MessageInteractionListener listener) {
        super(itemView);
        this.setContext(application);
        initView(itemView);
    }

    public void initView(View view) {
        initBaseHolder(view);
        mTvwContent = (TextView) view.findViewById(AppResources.id.message_text_content);
        mImgThumbnail = (SelectableRoundedImageView) view.findViewById(AppResources.id.message_share_location_thumbnail);
        // Tagging the row with this holder lets code that holds only the view get back to the
        // holder.
        view.setTag(this);
        this.setConvertView(view);
    }

    @Override
    public void setElement(Object entry) {
        message = (ReengMessage) entry;
        setBaseElements(entry);
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));
        mTvwContent.setText(message.getContent());
        // Only the image view is passed, so no data from the message reaches the loader through
        // this call.
        ImageLoaderManager.getInstance(mContext).displayThumbnailLocation(mImgThumbnail);
    }
}
