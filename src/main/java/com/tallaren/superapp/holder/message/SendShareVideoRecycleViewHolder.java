/*
 * Binds a sent video message to a RecyclerView row. The constructor sets the context and runs
 * initView on the given row, which looks up the thumbnail, overlay, label and progress views and
 * hides the progress wheel. setElement then loads a thumbnail, fills in size and duration, and
 * picks a loading or playable look from the message status. Both branches set the visibility of
 * every view they change, so a recycled row does not carry over the prior message's state.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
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

public class SendShareVideoRecycleViewHolder extends BaseMessageRecycleViewHolder {

    private static final String TAG = "SendShareVideoRecycleViewHolder";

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

    public SendShareVideoRecycleViewHolder(View convertView, Context context) {
        super(convertView);
        this.setContext(context);
        initView(convertView);
    }

    /**
     * Must run before setElement, which uses every field set here. The row is tagged with this
     * holder for code that holds only the view.
     */
    public void initView(View view) {
        initBaseHolder(view);
        content = view.findViewById(AppResources.id.message_detail_file_item_content);
        vLoading = view.findViewById(AppResources.id.message_detail_file_loading);
        fileName = view.findViewById(AppResources.id.message_detail_file_item_file_name);
        iconAttachment = view.findViewById(AppResources.id.message_detail_file_item_attachment);
        imgPlay = view.findViewById(AppResources.id.img_play_video);
        progressWheel = view.findViewById(AppResources.id.progress_loading);
        // Hidden once at setup and never changed when binding; the ProgressLoading view shows the
        // transfer state instead.
        progressWheel.setVisibility(View.GONE);
        progress = (ProgressLoading) view.findViewById(AppResources.id.progress);
        tvwFileSize = view.findViewById(AppResources.id.txt_media_size);
        tvwDuration = view.findViewById(AppResources.id.txt_media_duration);
        view.setTag(this);
        setConvertView(view);
    }

    @Override
    public void setElement(Object obj) {
        message = (ReengMessage) obj;
        setBaseElements(obj);
        fileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        tvwFileSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        tvwDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));
        Log.d(TAG, TAG + "-" + message.getId() + " " + message.getStatus());
        // A null video content URI means the thumbnail is loaded from the file path; otherwise it
        // is built from the URI.
        if (message.getVideoContentUri() == null) {
            ImageLoaderManager.getInstance(getContext()).displayDetailOfMessage(message.getFilePath(), content, true);
        } else {
            Log.i(TAG, "video uri" + message.getVideoContentUri());
            ImageLoaderManager.getInstance(getContext()).displayThumbnailVideo(message.getVideoContentUri(), content);
        }
        // The attachment icon and file name are hidden on every bind, leaving only the thumbnail
        // with its size and duration.
        content.setVisibility(View.VISIBLE);
        iconAttachment.setVisibility(View.GONE);
        fileName.setVisibility(View.GONE);
        // Bytes are divided twice by 1024.0 in floating point, so 5,242,880 gives 5.0. A size
        // under a megabyte, such as 524,288, gives 0.5 rather than 0.
        tvwFileSize.setText(String.format(getContext().getString(AppResources.string.file_size_in_mb),
                message.getSize() / 1024.0 / 1024.0));
        tvwDuration.setText(TimeHelper.getDuraionMediaFile(message.getDuration()));
        Log.d(TAG, message.getId() + " " + message.getStatus());
        // statuses 7 and 6: still being transferred
        if (message.getStatus() == 7
                || message.getStatus() == 6) {
            // Transfer in progress: the overlay and progress are shown and the play icon is
            // hidden.
            vLoading.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the play icon is shown and the loading views are hidden, clearing any
            // loading look from the row's last bind.
            vLoading.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
    }
}
