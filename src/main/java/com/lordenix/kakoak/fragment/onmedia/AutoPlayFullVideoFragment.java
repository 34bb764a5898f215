/*
 * Runs one auto-play video full screen by reusing the video and holder that AutoPlayController
 * reports as current. The fragment does not build its own player: it hands the TextureView's
 * surface to the holder's MediaPlayer and registers itself as the controller's player listener.
 * Through that listener the controller reports prepare, progress and size events back to it.
 * Thumbnail, loading, controls and play or pause icon are all switched from the holder's prepared
 * and playing state and the model's user-pause flag. The host activity must be an
 * AutoPlayVideoActivity that also implements FullScreenListener.
 */
package com.lordenix.kakoak.fragment.onmedia;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lordenix.kakoak.activity.AutoPlayVideoActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.onmedia.AutoPlayVideoModel;
import com.lordenix.kakoak.helper.image.ImageLoader;
import com.lordenix.kakoak.holder.onmedia.OnMediaHolder;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.autoplay.AutoPlayController;
import com.lordenix.kakoak.ui.imageview.AspectImageView;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class AutoPlayFullVideoFragment extends Fragment implements
		TextureView.SurfaceTextureListener, View.OnClickListener,
		SeekBar.OnSeekBarChangeListener, AutoPlayController.VideoPlayerListener {
	private static final String TAG = AutoPlayFullVideoFragment.class
			.getSimpleName();

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
											int height) {

	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}

	/**
	 * Callback the host activity must implement so the toggle-screen button can leave full screen.
	 */
	public interface FullScreenListener {
		void onToggleScreen();
	}

	private AutoPlayVideoActivity activity;
	private Resources resources;
	private AutoPlayController videoManager;
	private FullScreenListener listener;

	private AutoPlayVideoModel videoModel;
	private OnMediaHolder videoHolder;
	/**
	 * Pixel size requested from ImageLoader for the thumbnail, read from dimension resources in
	 * onAttach.
	 */
	private int thumbWidth;
	private int thumbHeight;
	private ApplicationController appController;

	private TextView nameText;
	private TextView viewsText;
	private TextView positionText;
	private TextView durationText;
	private SeekBar seekBar;
	private TextureView textureView;
	private ImageView playButton;
	private ProgressLoading loadingView;
	private AspectImageView thumbImage;
	private ImageView toggleScreenButton;
	private View progressControl;
	private View likeShareView;
	private View videoDetailView;
	/**
	 * Longer and shorter side of the surface from the last onSurfaceTextureAvailable; both stay 0
	 * until a surface has been reported.
	 */
	private int maxSize;
	private int minSize;

	public static AutoPlayFullVideoFragment newInstance() {
		return new AutoPlayFullVideoFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		Logger.debug(TAG, "onAttach");
		// Both casts assume the host type, so attaching to any other activity throws
		// ClassCastException here.
		this.activity = (AutoPlayVideoActivity) activity;
		appController = (ApplicationController) activity
				.getApplicationContext();
		videoManager = AutoPlayController.getInstance(appController);
		resources = appController.getResources();
		thumbWidth = resources.getDimensionPixelOffset(R.dimen.width_thumb_news);
		thumbHeight = resources
				.getDimensionPixelOffset(R.dimen.height_thumb_news);
		try {
			listener = (FullScreenListener) activity;
		} catch (ClassCastException e) {
			Logger.error(TAG, "ClassCastException", e);
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		Logger.debug(TAG, "onCreateView");
		View root = inflater.inflate(R.layout.fragment_auto_play_fullscreen,
				container, false);
		bindViews(root, inflater, container);
		// The listener is registered before the current video is read, so controller events from
		// this point reach this fragment.
		videoManager.setPlayerListener(this);
		videoModel = videoManager.getCurrentVideo();
		videoHolder = videoManager.getCurrentHolder();
		// Without a current video or holder the activity is closed and no listeners are set, so
		// the surface is never attached.
		if (videoModel == null || videoHolder == null) {
			activity.finish();
		} else {
			bindVideoInfo();
			setListeners();
			root.setOnClickListener(this);
		}
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		updatePlayButton();
	}

	@Override
	public void onDestroyView() {
		Logger.debug(TAG, "onDestroyView");
		// Clearing the listener stops the controller from calling back into views that are being
		// torn down.
		videoManager.setPlayerListener(null);
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		Logger.debug(TAG, "onDetach");
		super.onDetach();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.auto_play_fullscreen_video:
				// Taps on the video only toggle controls once the holder is prepared; they are
				// shown when progressControl is currently GONE and hidden otherwise.
				if (videoHolder.isPrepared()) {
					boolean showControl = progressControl.getVisibility() == View.GONE;
					videoManager.setControlsVisible(playButton, progressControl, videoDetailView,
							showControl);
				}
				break;
			case R.id.auto_play_fullscreen_button_play:
				// The thumbnail is hidden before toggling so the video surface shows as soon as
				// playback resumes.
				thumbImage.setVisibility(View.GONE);
				videoManager.togglePlayPause();
				updatePlayButton();
				break;
			case R.id.img_toggle_screen:
				listener.onToggleScreen();
				break;
		}
	}


	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {
		Logger.debug(TAG, "onSurfaceTextureAvailable: ");
		// Orientation-independent sizes: a 1080x1920 surface gives maxSize 1920 and minSize 1080,
		// and so does 1920x1080.
		if (width < height) {
			maxSize = height;
			minSize = width;
		} else {
			maxSize = width;
			minSize = height;
		}
		Logger.debug(TAG, "onSurfaceTextureAvailable: " + width + "-" + height);
		attachSurface(new Surface(surface));
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		Logger.debug(TAG, "onSurfaceTextureDestroyed:");
		videoHolder.onSurfaceDestroyed();
		// Returning false tells TextureView not to release the SurfaceTexture itself.
		return false;
	}

	private void bindViews(View root, LayoutInflater inflater,
			ViewGroup container) {
		textureView = (TextureView) root
				.findViewById(R.id.auto_play_fullscreen_video);
		thumbImage = (AspectImageView) root
				.findViewById(R.id.auto_play_fullscreen_thumb);
		playButton = (ImageView) root
				.findViewById(R.id.auto_play_fullscreen_button_play);
		loadingView = (ProgressLoading) root
				.findViewById(R.id.auto_play_fullscreen_loading);

		nameText = (TextView) root.findViewById(R.id.video_detail_name);
		viewsText = (TextView) root.findViewById(R.id.video_detail_views);
		positionText = (TextView) root.findViewById(R.id.position);
		durationText = (TextView) root.findViewById(R.id.duration);
		seekBar = (SeekBar) root.findViewById(R.id.seeker);
		toggleScreenButton = (ImageView) root
				.findViewById(R.id.img_toggle_screen);
		progressControl = root
				.findViewById(R.id.auto_play_fullscreen_progress_control);
		likeShareView = root.findViewById(R.id.auto_play_fullscreen_like_share);
		videoDetailView = root
				.findViewById(R.id.auto_play_fullscreen_video_detail);

		// The toggle button shows the small-screen icon because this screen is already full
		// screen, and the like/share row is always hidden here.
		toggleScreenButton
				.setImageResource(R.drawable.ic_om_video_smallscreen);
		likeShareView.setVisibility(View.GONE);
	}

	private void setListeners() {
		textureView.setSurfaceTextureListener(this);
		playButton.setOnClickListener(this);
		toggleScreenButton.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		textureView.setOnClickListener(this);
	}

	private void bindVideoInfo() {
		nameText.setText(videoModel.getOnMediaModel().getFeedContent()
				.getItemName());
		long views = videoModel.getOnMediaModel().getFeedContent()
				.getCountView();
		// Zero or negative counts hide the label; exactly 1 uses the R.string.view format and
		// larger counts use R.string.video_views.
		if (views <= 0) {
			viewsText.setVisibility(View.GONE);
		} else {
			viewsText.setVisibility(View.VISIBLE);
			viewsText.setText(String.format((views <= 1) ? resources
					.getString(R.string.view) : resources
					.getString(R.string.video_views), ListUtils
					.formatCount(views)));
		}
		ImageLoader
				.getInstance(appController)
				.loadImage(thumbImage,
						videoModel.getOnMediaModel().getFeedContent()
								.getImageUrl(), thumbWidth, thumbHeight);
		updatePlayButton();
		// Controls start hidden; the user reveals them by tapping the video once it is prepared.
		videoManager.setControlsVisible(playButton, progressControl, videoDetailView, false);
		videoManager.bindProgress(videoModel, videoHolder, seekBar, positionText,
				durationText);
	}

	private void updatePlayButton() {
		// A missing player is treated as not playing, so the play icon shows.
		if (videoHolder.getMediaPlayer() != null && videoHolder.getMediaPlayer().isPlaying()) {
			playButton.setImageResource(R.drawable.ic_pause_sieuhai);
		} else {
			playButton.setImageResource(R.drawable.ic_play_sieuhai);
		}
	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only user drags update the labels, since the controller fills them during normal
		// playback; progress is a percent, so 25 on a 200000 ms video shows position 50000 ms.
		if (fromUser && videoHolder.getMediaPlayer() != null) {
			int duration = videoHolder.getMediaPlayer().getDuration();
			int mCC = progress * duration / 100;
			positionText.setText(ListUtils.formatDuration((long) mCC));
			durationText.setText(ListUtils.formatDuration((long) duration));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Seeking is split in two: the controller is told when the drag starts and receives the
		// final percent only when the finger lifts.
		videoManager.startSeeking();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		videoManager.seekToPercent(seekBar.getProgress());
	}

	private void attachSurface(Surface surface) {
		// Visibility rules: no player shows thumbnail and spinner; a user pause shows only the
		// thumbnail; a prepared video hides both; otherwise both show while preparing.
		if (videoHolder.getMediaPlayer() != null) {
			videoHolder.getMediaPlayer().setSurface(surface);
			if (videoModel.isUserPause()) {
				thumbImage.setVisibility(View.VISIBLE);
				loadingView.setVisibility(View.GONE);
			} else {
				if (videoHolder.isPrepared()) {
					thumbImage.setVisibility(View.GONE);
					loadingView.setVisibility(View.GONE);
				} else {
					thumbImage.setVisibility(View.VISIBLE);
					loadingView.setVisibility(View.VISIBLE);
				}
			}
		} else {
			thumbImage.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.VISIBLE);
		}
		adjustAspectRatio();
	}


	@Override
	public void updateProgress(boolean isPlaying) {
		Logger.debug(TAG, "updateProgress " + isPlaying);
		// Controls are hidden whenever playback is reported running, while the progress bar and
		// labels are refreshed on every report.
		if (isPlaying) {
			videoManager.setControlsVisible(playButton, progressControl, videoDetailView, false);
		}
		videoManager.bindProgress(videoModel, videoHolder, seekBar, positionText,
				durationText);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Logger.debug(TAG, "onPrepared");
		// If the surface appeared before preparation finished, it is attached again so the
		// visibility rules run with the prepared state.
		if (textureView.isAvailable()) {
			attachSurface(new Surface(textureView.getSurfaceTexture()));
		}
		updatePlayButton();
	}

	@Override
	public void onError() {
		Logger.debug(TAG, "onError");
	}

	@Override
	public void onVideoSizeChanged(int videoWidth, int videoHeight) {
		adjustAspectRatio();
	}

	private void adjustAspectRatio() {
		// Adjust surface size to keep aspect ratio
		final int videoWidth = videoModel.getVideoWidth();
		final int videoHeight = videoModel.getVideoHeight();
		Logger.debug(TAG, "adjustAspectRatio: " + videoWidth + "-" + videoHeight
				+ " :**: " + maxSize + "-" + minSize);
		// Nothing is adjusted until the model has a positive width and height. The controller call
		// is posted 100 ms later on the TextureView, using the maxSize and minSize known at that
		// moment.
		if (videoWidth > 0 && videoHeight > 0) {
			textureView.postDelayed(new Runnable() {
				@Override
				public void run() {
					videoManager.adjustAspectRatio(textureView, maxSize, minSize, videoWidth,
							videoHeight);
				}
			}, 100L);
		}
	}

}
