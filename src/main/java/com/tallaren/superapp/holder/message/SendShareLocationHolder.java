/*
 * Builds and binds a sent shared-location bubble for a list adapter. initHolder must run first: it
 * inflates the layout, looks up the text and thumbnail views, tags the view with this holder and
 * hands it to setConvertView. setElemnts then fills those views from a ReengMessage. The
 * constructor keeps only the application as context.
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

public class SendShareLocationHolder extends BaseMessageHolder {
    private ReengMessage message;
    private TextView mTvwContent;
    private SelectableRoundedImageView mImgThumbnail;

    public SendShareLocationHolder(ApplicationController application, MessageInteractionListener messageInteractionListener) {
        setContext(application);
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
        // The convertView passed in is not reused: a new view is inflated on every call and
        // reaches the caller only through setConvertView.
        convertView = inflater.inflate(AppResources.layout.holder_share_location_send, parent, false);
        initBaseHolder(convertView);
        mTvwContent = convertView.findViewById(AppResources.id.message_text_content);
        mImgThumbnail = convertView.findViewById(AppResources.id.message_share_location_thumbnail);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object obj) {
        message = (ReengMessage) obj;
        setBaseElements(obj);
        mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        mTvwContent.setText(message.getContent());
        // The loader gets only the image view and no data from the message, so every location
        // message gets the same thumbnail call.
        ImageLoaderManager.getInstance(mContext).displayThumbnailLocation(mImgThumbnail);
    }
}
