/*
 * Shows a suggestion-to-share-music message as a fixed title with the suggested song's name,
 * singer and cover. initHolder inflates holder_suggest_share_music and finds the four views; it
 * must come before setElemnts. setElemnts sets the base elements and then calls drawHolder.
 * drawHolder gets the song model from the message through the music business and fills every
 * field, using empty values when data is missing.
 */
package com.tallaren.superapp.holder.message;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.listeners.MessageInteractionListener;

public class SuggestShareMusicHolder extends BaseMessageHolder {
	private ReengMessage message;
	private ApplicationController mApplication;
	private MediaModel mediaModel;

	private TextView mTvwContent;// content
	private TextView mTvwSongName;//ten bai hat
	private TextView mTvwSongSinger;
	private ImageView mImgSongAvatar;
	
	/**
	 * The listener is handed to the base holder, and the application is kept for the music and
	 * avatar business objects.
	 */
	public SuggestShareMusicHolder(ApplicationController app, MessageInteractionListener onMessageInteractionListener) {
		this.mApplication = app;
		setContext(app);
		setMessageInteractionListener(onMessageInteractionListener);
	}

	/**
	 * Every text view and the avatar is written on each draw, with "" when data is missing, so a
	 * reused row never shows the previous song.
	 */
	private void drawHolder() {
		mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
		mTvwSongName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
		mTvwSongSinger.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));

		mTvwContent.setText(mContext.getResources().getText(
				AppResources.string.msg_suggest_share_music));
		// The message resolves its own song model through the music business. When the result is
		// null, all song fields are cleared.
		mediaModel = message.getSongModel(mApplication.getMusicBusiness());
		if(mediaModel != null){
			String nameSong = mediaModel.getName();
			String singerName = mediaModel.getSinger();
			String imagUrl = mediaModel.getImage();
			if(!TextUtils.isEmpty(nameSong)){
				mTvwSongName.setText(nameSong);
			}else{
				mTvwSongName.setText("");
			}
			if(!TextUtils.isEmpty(singerName)){
				mTvwSongSinger.setText(singerName);
			}else{
				mTvwSongSinger.setText("");
			}
			// The image URL is passed as it is, even when it is empty or null.
			mApplication.getAvatarBusiness().setSongAvatar(mImgSongAvatar, imagUrl);
		}else{
			// With no model, the avatar is set with an empty URL, the same as a song that has no
			// image.
			mTvwSongName.setText("");
			mTvwSongSinger.setText("");
			mApplication.getAvatarBusiness().setSongAvatar(mImgSongAvatar, "");
		}
	}
	

	@Override
	public void initHolder(ViewGroup parent, View convertView, int viewType, LayoutInflater inflater) {
		View view = inflater.inflate(AppResources.layout.holder_suggest_share_music, parent, false);
		
		initBaseHolder(view);

		mTvwContent = (TextView) view.findViewById(AppResources.id.message_suggest_share_music_title);
		mTvwSongName = (TextView) view.findViewById(AppResources.id.message_suggest_share_music_song_name);
		mTvwSongSinger = (TextView) view.findViewById(AppResources.id.message_suggest_share_music_song_singer);
		mImgSongAvatar = (ImageView) view.findViewById(AppResources.id.message_suggest_share_music_avatar);

		view.setTag(this);
		setConvertView(view);
	}

	@Override
	public void setElemnts(Object obj) {
		message = (ReengMessage) obj;
		setBaseElements(obj);
		drawHolder();
	}

}
