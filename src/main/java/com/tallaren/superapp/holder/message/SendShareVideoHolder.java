/*
 * Builds and binds a sent video bubble for a list adapter. initHolder inflates the layout, looks
 * up the thumbnail, overlay, label and progress views, and hides the progress wheel. setElemnts
 * must come after it: it loads a thumbnail, fills in size and duration, and uses the message
 * status to switch between a loading look and a playable look. Every visibility the bind changes
 * is set on each call, so a recycled view does not keep the previous message's state.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ProgressWheel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.util.Log;

public class SendShareVideoHolder extends BaseMessageHolder {
    private static final String TAG = "SendShareVideoHolder";
    private ReengMessage message;
    private int imageThumbnailWidth;
    private RoundedImageView content;
    private TextView fileName;
    private ImageView iconAttachment;
    private ProgressLoading progress;
    private ProgressWheel progressWheel;
    private View vLoading;
    private TextView tvwFileSize;
    private TextView tvwDuration;
    private ImageView imgPlay;

    public SendShareVideoHolder(Context c) {
        setContext(c);
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
        // A new view is inflated on each call instead of reusing the one passed in, and the caller
        // gets it through setConvertView.
        convertView = inflater.inflate(AppResources.layout.holder_share_video_send, parent, false);
        initBaseHolder(convertView);
        content = convertView.findViewById(AppResources.id.message_detail_file_item_content);
        vLoading = convertView.findViewById(AppResources.id.message_detail_file_loading);
        fileName = convertView.findViewById(AppResources.id.message_detail_file_item_file_name);
        iconAttachment = convertView.findViewById(AppResources.id.message_detail_file_item_attachment);
        imgPlay = convertView.findViewById(AppResources.id.img_play_video);
        progressWheel = convertView.findViewById(AppResources.id.progress_loading);
        // The wheel is hidden once here and not touched again when binding; the ProgressLoading
        // view shows progress instead.
        progressWheel.setVisibility(View.GONE);
        progress = (ProgressLoading) convertView.findViewById(AppResources.id.progress);
        tvwFileSize = convertView.findViewById(AppResources.id.txt_media_size);
        tvwDuration = convertView.findViewById(AppResources.id.txt_media_duration);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object obj) {
        message = (ReengMessage) obj;
        setBaseElements(obj);
        fileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        tvwFileSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        tvwDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        Log.d(TAG, TAG + "-" + message.getId() + " " + message.getStatus());
        // With no video content URI, the thumbnail comes from the file path through
        // displayDetailOfMessage; otherwise it is built from the URI.
        if (message.getVideoContentUri() == null) {
            ImageLoaderManager.getInstance(getContext()).displayDetailOfMessage(message.getFilePath(), content, true);
        } else {
            Log.i(TAG, "video uri" + message.getVideoContentUri());
            ImageLoaderManager.getInstance(getContext()).displayThumbnailVideo(message.getVideoContentUri(), content);
        }
        // The thumbnail is always shown, and the generic attachment icon and file name are hidden
        // on every bind.
        content.setVisibility(View.VISIBLE);
        iconAttachment.setVisibility(View.GONE);
        fileName.setVisibility(View.GONE);
        // The size is treated as bytes and divided in floating point, so 1,572,864 / 1024 / 1024
        // gives 1.5 rather than a truncated 1. The file_size_in_mb format string then renders it.
        tvwFileSize.setText(String.format(getContext().getString(AppResources.string.file_size_in_mb),
                message.getSize() / 1024.0 / 1024.0));
        tvwDuration.setText(TimeHelper.getDuraionMediaFile(message.getDuration()));
        Log.d(TAG, message.getId() + " " + message.getStatus());
        // statuses 7 and 6: still being transferred
        if (message.getStatus() == 7
                || message.getStatus() == 6) {
            // Loading look: the overlay and progress are shown and the play icon is hidden.
            vLoading.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            // Any other status shows the play icon and hides the overlay and progress, which
            // undoes a loading look left on a recycled view.
            vLoading.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
    }
}
