/*
 * Creates pager page holders that show one image or video described by an ImageInfo. Each concrete
 * holder inflates its layout into itemView in its constructor and then calls init. init must come
 * second, because it finds every child view through itemView. init shows the duration label only
 * for videos and then applies the selection state through onItemSelectedChanged, which a caller
 * can call again after the selection flag changes. createHolder always returns the
 * CustomL14MediaHolder variant. Both variants play a video by starting an ACTION_VIEW intent for
 * the file.
 */
package com.tallaren.superapp.holder;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.images.ImageInfo;
import com.tallaren.superapp.util.Log;

import java.io.File;

public class MediaHolderFactory {
	private static final String TAG = "MediaHolderFactory";

	/**
	 * Fields are public so callers can reach the page view and its parts directly. itemView must
	 * be assigned before init runs.
	 */
	public static abstract class MediaHolder {
		public Context mContext;
		public ImageView mImgContent;
		public ImageView mBtnSend;
		public ImageInfo mImageInfo;
		public View mBtnPlayVideo;
		public TextView mTvwVideoDuration;
		public View itemView;
		public View maskLayout;

		public MediaHolder() {
		}

		/**
		 * Precondition: itemView is already inflated. Every findViewById here would fail on a null
		 * itemView.
		 */
		public void init(Context context, LayoutInflater layoutInflater, ViewGroup parent, ImageInfo imageInfo) {
			mContext = context;
			mImgContent = itemView.findViewById(R.id.image_video_content);
			mBtnPlayVideo = itemView.findViewById(R.id.play_video_button);
			mBtnSend = itemView.findViewById(R.id.send_button);
			mTvwVideoDuration = itemView.findViewById(R.id.video_duration);
			maskLayout = itemView.findViewById(R.id.mask_layout);
			mImageInfo = imageInfo;

			// The play button is hidden in both branches. Only the duration label differs: it is
			// visible with the formatted length for videos and hidden for images.
			if (imageInfo.isVideo()) {
				mBtnPlayVideo.setVisibility(View.GONE);
				mTvwVideoDuration.setVisibility(View.VISIBLE);
				// The duration is passed in seconds from getDurationInSecond and turned into
				// display text by TimeHelper.
				mTvwVideoDuration.setText(TimeHelper.getDuraionMediaFile(imageInfo.getDurationInSecond()));
			} else {
				mTvwVideoDuration.setVisibility(View.GONE);
				mBtnPlayVideo.setVisibility(View.GONE);
			}

			onItemSelectedChanged();
		}

		/**
		 * A selected item shows the send button and the mask overlay, and an unselected one hides
		 * both. The play button ends up hidden either way.
		 */
		public void onItemSelectedChanged() {
			Log.i(TAG, "onItemSelectedChanged");
			if (!mImageInfo.isSelected()) {
				mBtnSend.setVisibility(View.GONE);
				maskLayout.setVisibility(View.GONE);
				if (mImageInfo.isVideo()) {
					mBtnPlayVideo.setVisibility(View.GONE);
				}
			} else {
				mBtnSend.setVisibility(View.VISIBLE);
				maskLayout.setVisibility(View.VISIBLE);
				mBtnPlayVideo.setVisibility(View.GONE);
			}
		}

		public abstract void playVideo(MediaPlayer.OnCompletionListener onCompleteListener, ApplicationController mApp);

		public abstract void pauseVideo();
	}

	/**
	 * The return type is the abstract MediaHolder, but this always builds the CustomL14MediaHolder
	 * variant whatever the device API level.
	 */
	public static MediaHolder createHolder(Context context, LayoutInflater layoutInflater, ViewGroup parent,
										   ImageInfo imageInfo) {
		return new CustomL14MediaHolder(context, layoutInflater, parent, imageInfo);
	}

	@TargetApi(14)
	public static class CustomL14MediaHolder extends MediaHolder {
		public CustomL14MediaHolder(Context context, LayoutInflater layoutInflater, ViewGroup parent,
									ImageInfo imageInfo) {
			// Inflating before init satisfies init's need for a non-null itemView.
			itemView = layoutInflater.inflate(R.layout.image_video_pager_item, parent, false);
			init(context, layoutInflater, parent, imageInfo);
		}

		@Override
		public void playVideo(MediaPlayer.OnCompletionListener onCompleteListener, ApplicationController mApp) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(FileHelper.fromFile(mApp, new File(mImageInfo.getImagePath())), "video/*");
			mContext.startActivity(intent);
		}

		@Override
		public void pauseVideo() {

		}
	}

	public static class CustomLegacyMediaHolder extends MediaHolder {
		public CustomLegacyMediaHolder(Context context, LayoutInflater layoutInflater, ViewGroup parent,
									   ImageInfo imageInfo) {
			// Same setup as the other variant, but with its own pager item layout.
			itemView = layoutInflater.inflate(R.layout.image_video_pager_lower_14_item, parent, false);
			init(context, layoutInflater, parent, imageInfo);
		}

		@Override
		public void playVideo(MediaPlayer.OnCompletionListener onCompleteListener, ApplicationController mApp) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(FileHelper.fromFile(mApp, new File(mImageInfo.getImagePath())), "video/*");
			mContext.startActivity(intent);
		}

		@Override
		public void pauseVideo() {

		}
	}
}
