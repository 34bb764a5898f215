/*
 * Binds a sent shared-location message to a RecyclerView row. The constructor sets the context and
 * looks up the text and thumbnail views from the row it is given, so setElement can run right
 * away. setElement writes the message content and asks the image loader for a location thumbnail.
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

public class SendShareLocationRecycleViewHolder extends BaseMessageRecycleViewHolder {

    private ReengMessage message;
    private TextView mTvwContent;
    private SelectableRoundedImageView mImgThumbnail;

    public SendShareLocationRecycleViewHolder(View convertView, ApplicationController app, MessageInteractionListener listener) {
        super(convertView);
        this.setContext(app);
        initView(convertView);
    }

    /**
     * Called from the constructor after the context is set. The view is tagged with this holder so
     * code that has only the row can reach it.
     */
    public void initView(View view) {
        initBaseHolder(view);
        mTvwContent = view.findViewById(AppResources.id.message_text_content);
        mImgThumbnail = view.findViewById(AppResources.id.message_share_location_thumbnail);
        view.setTag(this);
        setConvertView(view);
    }

    @Override
    public void setElement(Object obj) {
        message = (ReengMessage) obj;
        setBaseElements(obj);
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwContent.setText(message.getContent());
        // Only the image view is passed to the loader, so the picture does not depend on the bound
        // message.
        ImageLoaderManager.getInstance(mContext).displayThumbnailLocation(mImgThumbnail);
    }

}
