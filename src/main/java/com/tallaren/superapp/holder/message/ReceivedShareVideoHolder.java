/*
 * Shows a received video message in a list row that this holder inflates itself. initHolder must
 * run first, because it inflates the received-video layout and finds every view that setElemnts
 * later fills. setElemnts chooses between two forms by the quick-reply flag. The full form shows
 * size, duration and a thumbnail whose source and loading overlay depend on the message status.
 * The quick-reply form hides the media views and shows a share-video label and an icon in their
 * place.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ReceivedShareVideoHolder extends BaseMessageHolder {
    private static final String TAG = "ReceivedShareVideoHolder";
    private RoundedImageView content;
    private TextView fileName;
    private RelativeLayout mLayoutImgPlay, mLayoutMediaInfo;
    private View vLoading;
    private ReengMessage message;
    private ImageView iconAttachment;
    private ProgressWheel progressWheel;
    private TextView tvwDuration, tvwFileSize;

    public ReceivedShareVideoHolder(Context context) {
        setContext(context);
    }

    public ReceivedShareVideoHolder(Context context, boolean isQuickReply) {
        // Only this constructor sets the quick-reply flag; the other keeps the inherited value.
        this.isQuickReply = isQuickReply;
        setContext(context);
    }

    @Override
    public void initHolder(ViewGroup viewGroup, View view, int position, LayoutInflater inflater) {
        // The view argument is replaced by a fresh inflation on every call; false gives the row
        // layout parameters from viewGroup without attaching it.
        view = inflater.inflate(AppResources.layout.holder_share_video_received,
                viewGroup, false);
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
    public void setElemnts(Object entry) {
        message = (ReengMessage) entry;
        setBaseElements(entry);

        //set text size
        fileName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext,
                4));
        tvwFileSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext,
                4));
        tvwDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext,
                4));

        // Both branches set the visibility of all six toggled views, because a reused row may last
        // have shown the other form.
        if (!isQuickReply) {
            content.setVisibility(View.VISIBLE);
            fileName.setVisibility(View.GONE);
            iconAttachment.setVisibility(View.GONE);
            mLayoutMediaInfo.setVisibility(View.VISIBLE);
            // The size is cast to double before dividing by 1024 * 1024 so fractions survive:
            // 3,670,016 bytes gives 3.5, which the file_size_in_mb string then formats.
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
                // Status 6 swaps the play overlay for the loading view and progress wheel, still
                // over the remote thumbnail.
                vLoading.setVisibility(View.VISIBLE);
                mLayoutImgPlay.setVisibility(View.GONE);
                ImageLoaderManager.getInstance(getContext())
                        .displayThumbnailVideo(message.getImageUrl(), content);
                // Progress is read as a percentage and scaled to degrees in integer arithmetic,
                // multiplying first: 25 gives 90, and 33 gives 118 because 11880 / 100 truncates.
                int angle = message.getProgress() * 360 / 100;
                progressWheel.setProgress(angle);
            } else if (message.getStatus() == 2) {
                vLoading.setVisibility(View.GONE);
                mLayoutImgPlay.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance(getContext())
                        .displayThumbnailVideo(message.getImageUrl(), content);
            } else {
                // Any other status shows the play overlay and picks the first non-empty source in
                // turn: content URI, then file path, then remote image URL. TextUtils.isEmpty
                // treats null as empty, so a missing value falls through to the next source.
                vLoading.setVisibility(View.GONE);
                mLayoutImgPlay.setVisibility(View.VISIBLE);
                // neu file goc ton tai thi uu tien hien thumb tu file goc
                if (!TextUtils.isEmpty(message.getVideoContentUri())) {
                    Log.i(TAG, "display video uri");
                    ImageLoaderManager.getInstance(getContext()).displayThumbnailVideo(
                            message.getVideoContentUri(), content);
                } else if (!TextUtils.isEmpty(message.getFilePath())) {
                    Log.i(TAG, "display file path");
                    // The file path goes through displayDetailOfMessage with true, unlike the two
                    // URL sources, which use displayThumbnailVideo.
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
