/*
 * Binds a sent watch-video message to a list row. initHolder inflates holder_watch_video_send and
 * finds the thumbnail, title and info views; it must run before setElemnts. setElemnts parses the
 * message's direct media link as MediaModel JSON to get the thumbnail image. It shows the file
 * path as the info line and the file name, rendered from HTML, as the title.
 */
package com.tallaren.superapp.holder.message;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.TextHelper;

public class SendWatchVideoHolder extends BaseMessageHolder{

	private ApplicationController mApp;
	private ReengMessage message;
	private ImageView mImgThumbVideo;
	private TextView mTvwTitle;
	private TextView mTvwInfoVideo;


	public SendWatchVideoHolder(ApplicationController application) {
		setContext(application);
		mApp = application;
	}

	@Override
	public void initHolder(ViewGroup parent, View convertView, int viewType, LayoutInflater inflater) {

		View view = inflater.inflate(AppResources.layout.holder_watch_video_send,
				parent, false);
		mImgThumbVideo = (ImageView) view.findViewById(AppResources.id.img_thumb_watch_video);
		mTvwTitle = (TextView) view.findViewById(AppResources.id.tvw_title_watch_video);
		mTvwInfoVideo = (TextView) view.findViewById(AppResources.id.tvw_info_video);

		initBaseHolder(view);
		view.setTag(this);
		setConvertView(view);
	}

	@Override
	public void setElemnts(Object obj) {
		message = (ReengMessage) obj;
		setBaseElements(obj);
		mTvwTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				MessageHelper.getTextSizeChat(mContext, 5));
		mTvwInfoVideo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				MessageHelper.getTextSizeChat(mContext, 5));
		// A new Gson instance is made on each bind.
		Gson gson = new Gson();
		// Gson returns null for null or empty input, and malformed JSON throws
		// JsonSyntaxException, which is not caught here.
		MediaModel model = gson.fromJson(message.getDirectLinkMedia(),
				MediaModel.class);
		// With no model, the thumbnail is not touched, so a reused view keeps its earlier image.
		if (model != null) {
			mApp.getAvatarBusiness().setThumbWatchVideo(mImgThumbVideo, model.getImage());
		}
		// The file path field holds the info text and the file name holds the HTML title.
		mTvwInfoVideo.setText(message.getFilePath());
		mTvwTitle.setText(TextHelper.fromHtml(message.getFileName()));
	}
}
