/*
 * Shows a received video message as a RecyclerView holder. The constructors store the context and
 * run initView once to find the thumbnail, label, icon, loading, progress, size, duration and play
 * views. setElement refreshes them on every bind, choosing between two forms by the quick-reply
 * flag. The full form shows size, duration and a thumbnail whose source and overlay depend on the
 * message status. The quick-reply form replaces the media views with a share-video label and icon.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.ui.ProgressWheel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.util.Log;

public class ReceivedShareVideoRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private static final String TAG = "ReceivedShareVideoRecycleViewHolder";
    private RoundedImageView content;
    private TextView fileName;
    private RelativeLayout mLayoutImgPlay, mLayoutMediaInfo;
    private View vLoading;
    private ReengMessage message;
    private ImageView iconAttachment;
    private ProgressWheel progressWheel;
    private TextView tvwDuration, tvwFileSize;

    public ReceivedShareVideoRecycleViewHolder(View itemView, Context context) {
        super(itemView);
        this.setContext(context);
        initView(itemView);
    }

    public ReceivedShareVideoRecycleViewHolder(View itemView, Context context, boolean isQuickReply) {
        super(itemView);
        // The flag is set before initView; the constructor without it keeps the inherited value.
        this.isQuickReply = isQuickReply;
        setContext(context);
        initView(itemView);
    }

    public void initView(View view) {
        initBaseHolder(view);
        content = (RoundedImageView) view.findViewById(AppResources.id.message_detail_file_item_content);
        vLoading = view.findViewById(AppResources.id.message_detail_file_loading);
        fileName = (TextView) view.findViewById(AppResources.id.message_detail_file_item_file_name);
        iconAttachment = (ImageView) view.findViewById(AppResources.id.message_detail_file_item_attachment);
        progressWheel = (ProgressWheel) view.findViewById(AppResources.id.progress_loading);
        mLayoutMediaInfo = (RelativeLayout) view.findViewById(AppResources.id.info_media);
        tvwFileSize = (TextView) view.findViewById(AppResources.id.txt_media_size);
        tvwDuration = (TextView) view.findViewById(AppResources.id.txt_media_duration);
        mLayoutImgPlay = (RelativeLayout) view.findViewById(AppResources.id.layout_play_video);
        // The tag lets code that holds only the row view get back to this holder.
        view.setTag(this);
        setConvertView(view);
    }

    @Override
    public void setElement(Object entry) {
        message = (ReengMessage) entry;
        setBaseElements(entry);

        //set text size
        fileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext,
                4));
        tvwFileSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext,
                4));
        tvwDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext,
                4));

        // Each branch sets the visibility of all six toggled views, so a recycled row never keeps
        // state from the other form or from an earlier status.
        if (!isQuickReply) {
            content.setVisibility(View.VISIBLE);
            fileName.setVisibility(View.GONE);
            iconAttachment.setVisibility(View.GONE);
            mLayoutMediaInfo.setVisibility(View.VISIBLE);
            // Casting to double before dividing keeps the fraction: 1,572,864 bytes divided by
            // 1,048,576 gives 1.5, formatted through file_size_in_mb.
            tvwFileSize.setText(String.format(getContext().getString(
                    AppResources.string.file_size_in_mb), (double) message.getSize() / (1024 * 1024)));
            tvwDuration.setText(TimeHelper.getDuraionMediaFile(message.getDuration()));
            Log.i(TAG, "kira---message: " + message.getId() + " path: " + message.getFilePath() + " type: " + message.getStatus() + " thumb: " + message.getImageUrl());
            // Status 5 or 2 hides the loading view, shows the play overlay and draws the remote
            // thumbnail from getImageUrl.
            if (message.getStatus() == 5 ||
                    message.getStatus() == 2) {
                vLoading.setVisibility(View.GONE);
                mLayoutImgPlay.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance(getContext())
                        .displayThumbnailVideo(message.getImageUrl(), content);
            } else if (message.getStatus() == 6) {
                // Status 6 shows the loading view and progress wheel instead of the play overlay,
                // still over the remote thumbnail.
                vLoading.setVisibility(View.VISIBLE);
                mLayoutImgPlay.setVisibility(View.GONE);
                ImageLoaderManager.getInstance(getContext())
                        .displayThumbnailVideo(message.getImageUrl(), content);
                // Progress is treated as a percentage and converted to wheel degrees with
                // integers, multiplying before dividing: 50 gives 180, and 99 gives 356 because
                // 35640 / 100 truncates.
                int angle = message.getProgress() * 360 / 100;
                progressWheel.setProgress(angle);
            } else if (message.getStatus() == 2) {
                vLoading.setVisibility(View.GONE);
                mLayoutImgPlay.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance(getContext())
                        .displayThumbnailVideo(message.getImageUrl(), content);
            } else {
                // For every other status, the thumbnail comes from the first non-empty source in
                // turn: content URI, then file path, then remote image URL. TextUtils.isEmpty
                // counts null as empty, so absent values fall through.
                vLoading.setVisibility(View.GONE);
                mLayoutImgPlay.setVisibility(View.VISIBLE);
                // neu file goc ton tai thi uu tien hien thumb tu file goc
                if (!TextUtils.isEmpty(message.getVideoContentUri())) {
                    Log.i(TAG, "display video uri");
                    ImageLoaderManager.getInstance(getContext()).displayThumbnailVideo(
                            message.getVideoContentUri(), content);
                } else if (!TextUtils.isEmpty(message.getFilePath())) {
                    Log.i(TAG, "display file path");
                    // A file path is drawn with displayDetailOfMessage and true, while the URI and
                    // URL sources use displayThumbnailVideo.
                    ImageLoaderManager.getInstance(getContext()).displayDetailOfMessage(
                            message.getFilePath(), content, true);
                } else {
                    Log.i(TAG, "display thumb");
                    ImageLoaderManager.getInstance(getContext())
                            .displayThumbnailVideo(message.getImageUrl(), content);
                }
            }
        } else {
            // The quick-reply form hides the thumbnail, loading view, play overlay and media info,
            // and shows the label with the ic_voice drawable on the attachment icon.
            content.setVisibility(View.GONE);
            iconAttachment.setVisibility(View.VISIBLE);
            fileName.setVisibility(View.VISIBLE);
            fileName.setText(mContext.getString(AppResources.string.person_chat_share_video));
            iconAttachment.setImageResource(AppResources.drawable.ic_voice);

            vLoading.setVisibility(View.GONE);
            mLayoutImgPlay.setVisibility(View.GONE);
            mLayoutMediaInfo.setVisibility(View.GONE);
        }
    }
}
