/*
 * Shows a received watch-video message. initHolder inflates the row and finds the thumbnail and
 * two text views, then setElemnts fills them from the message. The media JSON stored on the
 * message is parsed with Gson to get the thumbnail image, which is loaded through the
 * application's avatar business object. The title and info lines come from the message's file name
 * and file path fields.
 */
package com.tallaren.superapp.holder.message;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TextHelper;

public class ReceivedWatchVideoHolder extends BaseMessageHolder {
    private ReengMessage message;
    private ApplicationController mApp;
    private ImageView mImgThumbVideo;
    private TextView mTvwTitle;
    private TextView mTvwInfoVideo;

    /**
     * The application object serves as the Context and also as the source of the avatar helper
     * used for thumbnails.
     */
    public ReceivedWatchVideoHolder(ApplicationController mApp) {
        this.setContext(mApp);
        this.mApp = mApp;
    }

    @Override
    public void initHolder(ViewGroup parent, View convertView, int position,
                           LayoutInflater inflater) {
        convertView = inflater.inflate(R_2.layout.holder_watch_video_received,
                parent, false);
        mImgThumbVideo = (ImageView) convertView.findViewById(R_2.id.img_thumb_watch_video);
        mTvwTitle = (TextView) convertView.findViewById(R_2.id.tvw_title_watch_video);
        mTvwInfoVideo = (TextView) convertView.findViewById(R_2.id.tvw_info_video);
        super.initBaseHolder(convertView);
        convertView.setTag(this);
        this.setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object obj) {
        message = (ReengMessage) obj;
        super.setBaseElements(obj);
        mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 5));
        mTvwInfoVideo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                MessageHelper.getTextSizeChat(mContext, 5));
        // Gson returns null for a null string; in that case the thumbnail call is skipped, while
        // both text lines are still set below.
        MediaModel mediaModel = new Gson().fromJson(message.getDirectLinkMedia(), MediaModel.class);
        if (mediaModel != null) {
            mApp.getAvatarBusiness().setThumbWatchVideo(mImgThumbVideo, mediaModel.getImage());
        }
        mTvwInfoVideo.setText(message.getFilePath());
        // fromHtml renders any HTML markup in the file name instead of showing the raw tags.
        mTvwTitle.setText(TextHelper.fromHtml(message.getFileName()));
    }
}
