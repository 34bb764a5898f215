package com.tallaren.superapp.holder.message;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.listeners.MessageInteractionListener;

public class SuggestShareMusicRecycleViewHolder extends BaseMessageRecycleViewHolder {
	private ReengMessage message;
	private ApplicationController mApplication;
	private MediaModel mediaModel;

	private TextView mTvwContent;// content
	private TextView mTvwSongName;//ten bai hat
	private TextView mTvwSongSinger;
	private ImageView mImgSongAvatar;
	
	/**
	 * The listener and context are stored before initView runs. initView binds the title, song
	 * name, singer and avatar views and tags the row.
	 */
	public SuggestShareMusicRecycleViewHolder(View view, ApplicationController application, MessageInteractionListener listener) {
		super(view);
		this.mApplication = application;
		setContext(application);
		setMessageInteractionListener(listener);
		initView(view);
	}

	/**
	 * Called from setElement after setBaseElements. It needs message set first, because it reads
	 * the song model from that message.
	 */
	private void drawHolder() {
		mTvwContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
		mTvwSongName.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 5));
		mTvwSongSinger.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mContext, 4));

		mTvwContent.setText(mContext.getResources().getText(
				AppResources.string.msg_suggest_share_music));
		// The song model comes from the message through the music business. A null result takes
		// the branch that clears every field.
		mediaModel = message.getSongModel(mApplication.getMusicBusiness());
		if(mediaModel != null){
			String nameSong = mediaModel.getName();
			String singerName = mediaModel.getSinger();
			String imagUrl = mediaModel.getImage();
			// An empty or null name is replaced by "", so text from a recycled row is overwritten.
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
			// The image URL is passed through unchanged, even when it is empty.
			mApplication.getAvatarBusiness().setSongAvatar(mImgSongAvatar, imagUrl);
		}else{
			// With no model, both texts are cleared and the avatar is given "" as its URL.
			mTvwSongName.setText("");
			mTvwSongSinger.setText("");
			mApplication.getAvatarBusiness().setSongAvatar(mImgSongAvatar, "");
		}
	}
	

	public void initView(View view) {
		initBaseHolder(view);

		mTvwContent = (TextView) view.findViewById(AppResources.id.message_suggest_share_music_title);
		mTvwSongName = (TextView) view.findViewById(AppResources.id.message_suggest_share_music_song_name);
		mTvwSongSinger = (TextView) view.findViewById(AppResources.id.message_suggest_share_music_song_singer);
		mImgSongAvatar = (ImageView) view.findViewById(AppResources.id.message_suggest_share_music_avatar);

		view.setTag(this);
		setConvertView(view);
	}

	/**
	 * The row is redrawn in full on each bind. No state from an earlier message is kept, apart
	 * from the fields drawHolder overwrites.
	 */
	@Override
	public void setElement(Object obj) {
		message = (ReengMessage) obj;
		setBaseElements(obj);
		drawHolder();
	}
}
