/*
 * Displays a received shared-location message for list adapters that let the holder inflate its
 * own row. initHolder builds the row and finds its text and thumbnail views, and setElemnts then
 * shows the message content and asks ImageLoaderManager to draw the location thumbnail. initHolder
 * must run before setElemnts, because setElemnts uses the views it finds. The constructors only
 * record the context and, in one form, the quick-reply flag.
 */
package com.tallaren.superapp.holder.message;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.ui.imageview.SelectableRoundedImageView;

public class ReceivedShareLocationHolder extends BaseMessageHolder {
    private String TAG = ReceivedShareLocationHolder.class.getSimpleName();
    private TextView mTvwContent;
    private SelectableRoundedImageView mImgThumbnail;
    private ReengMessage message;

    public ReceivedShareLocationHolder(ApplicationController application, MessageInteractionListener listener, boolean isQuickReply) {
        this.isQuickReply = isQuickReply;
        this.setContext(application);
    }

    public ReceivedShareLocationHolder(ApplicationController application, MessageInteractionListener listener) {
        this.setContext(application);
    }

    @Override
    public void initHolder(ViewGroup viewGroup, View view, int position, LayoutInflater inflater) {
        // The view argument is replaced by a fresh inflation on each call; false inflates against
        // viewGroup for layout parameters without attaching the row to it.
        view = inflater.inflate(AppResources.layout.holder_share_location_received, viewGroup, false);
        initBaseHolder(view);
        mTvwContent = (TextView) view.findViewById(AppResources.id.message_text_content);
        mImgThumbnail = (SelectableRoundedImageView) view.findViewById(AppResources.id.message_share_location_thumbnail);
        // Tagging the row with this holder lets code that holds only the view get back to the
        // holder.
        view.setTag(this);
        this.setConvertView(view);
    }

    @Override
    public void setElemnts(Object entry) {
        message = (ReengMessage) entry;
        setBaseElements(entry);
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 4));
        mTvwContent.setText(message.getContent());
        // Only the image view is passed here, so no data from the message reaches the loader
        // through this call.
        ImageLoaderManager.getInstance(mContext).displayThumbnailLocation(mImgThumbnail);
    }
}
