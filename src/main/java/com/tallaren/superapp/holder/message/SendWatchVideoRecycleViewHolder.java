/*
 * Holds the RecyclerView version of the sent watch-video row. The constructor runs initView to
 * find the thumbnail, title and info views and tag the row. setElement then parses the message's
 * direct media link into a MediaModel to load the thumbnail, and fills the title and info text
 * from the message's file name and file path.
 */
package com.tallaren.superapp.holder.message;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TextHelper;

public class SendWatchVideoRecycleViewHolder extends BaseMessageRecycleViewHolder{

	private ApplicationController mApp;
	private ReengMessage message;
	private ImageView mImgThumbVideo;
	private TextView mTvwTitle;
	private TextView mTvwInfoVideo;


	public SendWatchVideoRecycleViewHolder(View view, ApplicationController application) {
		super(view);
		setContext(application);
		mApp = application;
		initView(view);
	}

	public void initView(View view) {
		mImgThumbVideo = (ImageView) view.findViewById(AppResources.id.img_thumb_watch_video);
		mTvwTitle = (TextView) view.findViewById(AppResources.id.tvw_title_watch_video);
		mTvwInfoVideo = (TextView) view.findViewById(AppResources.id.tvw_info_video);

		initBaseHolder(view);
		view.setTag(this);
		setConvertView(view);
	}

	@Override
	public void setElement(Object obj) {
		message = (ReengMessage) obj;
		setBaseElements(obj);
		mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				MessageHelper.getTextSizeChat(mContext, 5));
		mTvwInfoVideo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				MessageHelper.getTextSizeChat(mContext, 5));
		// The direct media link is expected to hold JSON for MediaModel. Null or empty input gives
		// a null model, and malformed input throws.
		Gson gson = new Gson();
		MediaModel model = gson.fromJson(message.getDirectLinkMedia(),
				MediaModel.class);
		// The thumbnail is set only when a model was parsed. Otherwise the previous image stays in
		// the view.
		if (model != null) {
			mApp.getAvatarBusiness().setThumbWatchVideo(mImgThumbVideo, model.getImage());
		}
		mTvwInfoVideo.setText(message.getFilePath());
		// The title goes through TextHelper.fromHtml, so markup in the file name is rendered
		// rather than shown as raw text.
		mTvwTitle.setText(TextHelper.fromHtml(message.getFileName()));
	}
}
