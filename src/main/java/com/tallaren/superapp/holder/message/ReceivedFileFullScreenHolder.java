/*
 * Shows a received image message in a row inflated from holder_file_full_received. The row is
 * either a full-width square picture or, in quick-reply mode, a fixed icon with a text label. A
 * constructor resolves the application and works out the image width once. initHolder must run
 * before setElemnts, because it finds the child views that setElemnts changes. Each setElemnts
 * call sets the visibility of every child it touches again, so a reused holder keeps nothing from
 * its previous message.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.util.Log;

public class ReceivedFileFullScreenHolder extends BaseMessageHolder {
    private static final String TAG = "ReceivedFileFullScreenHolder";

    private ApplicationController mApplication;
    /**
     * Side length in pixels of the square image: the screen width minus the margin_more_content_10
     * offset. For example, a 1080 px screen with a 30 px offset gives 1050.
     */
    private int width;
    private RoundedImageView content;
    private ReengMessage message;
    private boolean isImage;
    private View vLoading;
    private ViewGroup.LayoutParams contentParams;
    private TextView fileName;
    private ImageView iconAttachment;

    public ReceivedFileFullScreenHolder(Context context, boolean isQuickReply) {
        this.isQuickReply = isQuickReply;
        mApplication = (ApplicationController) context.getApplicationContext();
        width = mApplication.getWidthPixels() - context.getResources().getDimensionPixelOffset
                (R.dimen.margin_more_content_10);
        setContext(context);
    }

    /**
     * The convertView argument is overwritten, so a fresh row is always inflated instead of
     * reusing the one passed in.
     */
    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater
            inflater) {
        convertView = inflater.inflate(R.layout.holder_file_full_received, parent, false);
        initBaseHolder(convertView);
        content = convertView.findViewById(R.id
                .message_detail_file_item_content);
        vLoading = convertView.findViewById(R.id.message_detail_file_loading);
        fileName = convertView.findViewById(R.id.message_detail_file_item_file_name);
        iconAttachment = convertView.findViewById(R.id.message_detail_file_item_attachment);
        // Stores the holder on its root view, so code that has only the view can get the holder
        // back with getTag.
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object obj) {
        message = (ReengMessage) obj;
        Log.d(TAG, "" + message.toString());
        setBaseElements(obj);
        isImage = false;
        // The loading view is hidden in both branches below; this holder never shows a progress
        // state.
        vLoading.setVisibility(View.GONE);
        // Quick-reply mode replaces the picture with the ic_sendimage icon and the image_message
        // string, so no image request is made for that row.
        if (isQuickReply) {
            iconAttachment.setVisibility(View.VISIBLE);
            fileName.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            fileName.setText(mContext.getString(R.string.image_message));
            iconAttachment.setImageResource(R.drawable.ic_sendimage);
        } else {
            iconAttachment.setVisibility(View.GONE);
            fileName.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            contentParams = content.getLayoutParams();
            Log.d(TAG, "width: " + width);
            // Both sides take the same width, so the image slot is square whatever the picture's
            // aspect ratio.
            contentParams.width = width;
            contentParams.height = width;
            ImageLoaderManager.getInstance(getContext()).displayDetailOfMessageImageLink(content, message.getImageUrl());
        }
    }

    /**
     * This constructor never assigns isQuickReply, so the inherited value decides which branch
     * setElemnts takes.
     */
    public ReceivedFileFullScreenHolder(Context context) {
        mApplication = (ApplicationController) context.getApplicationContext();
        width = mApplication.getWidthPixels() - context.getResources().getDimensionPixelOffset
                (R.dimen.margin_more_content_10);
        setContext(context);
    }
}
