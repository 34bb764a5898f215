/*
 * Does the same watch-video binding as the list holder, but for a RecyclerView. The constructor
 * finds the views once, and setElement refills them from each message, parsing its media JSON with
 * Gson to get the thumbnail.
 */
package com.tallaren.superapp.holder.message;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TextHelper;

public class ReceivedWatchVideoRecycleViewHolder extends BaseMessageRecycleViewHolder {

	private ReengMessage message;
	private ApplicationController mApp;
	private ImageView mImgThumbVideo;
	private TextView mTvwTitle;
	private TextView mTvwInfoVideo;
	/**
	 * mApp serves as the Context and also provides the avatar helper for thumbnails.
	 */
	public ReceivedWatchVideoRecycleViewHolder(View convertView, ApplicationController mApp) {
		super(convertView);
		this.setContext(mApp);
		this.mApp = mApp;
		initView(convertView);
	}

	/**
	 * The views are looked up before initBaseHolder runs, and the tag is set so the holder can be
	 * recovered from the view.
	 */
	public void initView(View convertView) {
		mImgThumbVideo = (ImageView) convertView.findViewById(R_2.id.img_thumb_watch_video);
		mTvwTitle = (TextView) convertView.findViewById(R_2.id.tvw_title_watch_video);
		mTvwInfoVideo = (TextView) convertView.findViewById(R_2.id.tvw_info_video);
		super.initBaseHolder(convertView);
		convertView.setTag(this);
		this.setConvertView(convertView);
	}

	@Override
	public void setElement(Object obj) {
		message = (ReengMessage) obj;
		super.setBaseElements(obj);
		mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				MessageHelper.getTextSizeChat(mContext, 5));
		mTvwInfoVideo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				MessageHelper.getTextSizeChat(mContext, 5));
		// A null parse result skips the thumbnail load. The title and info text are set either
		// way, with the title rendered from HTML.
		MediaModel mediaModel = new Gson().fromJson(message.getDirectLinkMedia(), MediaModel.class);
		if (mediaModel != null) {
			mApp.getAvatarBusiness().setThumbWatchVideo(mImgThumbVideo, mediaModel.getImage());
		}
		mTvwInfoVideo.setText(message.getFilePath());
		mTvwTitle.setText(TextHelper.fromHtml(message.getFileName()));
	}
}
