/*
 * Drives one auto-playing video row. The holder owns a MediaPlayer rendered onto the row's
 * TextureView and works with the AutoPlayManager singleton, which holds the current item, the
 * timer, the pause state and control visibility. setElement binds the AutoPlayVideoModel and the
 * listeners, and onActive and onDeActive mark the row as focused or not. Playback is attempted
 * from onActive, from onSurfaceTextureAvailable when active, and from onResponseUrl or
 * forcePlayVideo; an empty media URL leads to a detail request instead. The player is released on
 * error or when the surface is destroyed while inactive, and a saved position lets a recreated
 * player seek back.
 */
package com.tallaren.superapp.holder.onmedia;

import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.onmedia.AutoPlayListVideoAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.AutoPlayVideoModel;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.autoplay.AspectRelativeLayout;
import com.tallaren.superapp.ui.autoplay.AutoPlayManager;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

public class AutoPlayVideoHolder extends BaseViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        TextureView.SurfaceTextureListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener
        , MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {
    private static final String TAG = "AutoPlayVideoHolder";
    private Resources mRes;
    private ApplicationController mApplication;
    private AutoPlayVideoModel mEntry;
    /**
     * Fetched in setElement, so onActive, drawState and the callbacks assume setElement ran first.
     */
    private AutoPlayManager mAutoPlayManager;
    private AutoPlayListVideoAdapter.OnItemClickListener mCallback;

    private AspectRelativeLayout mLayoutVideo;
    private TextureView mTextureView;
    private ImageView mImgThumb, mImgButtonPlay;
    private ProgressLoading mProgressLoading;
    private TextView mTvwVideoName, mTvwVideoViews;

    private View mViewProgressControl;
    private TextView mTvwCurrentTime;
    private TextView mTvwDurationTime;
    private ImageView mImgFullScreen;
    private SeekBar mSeekBar;

    private View mViewLikeShare;
    private View mViewMark;

    /**
     * Set through setPosition; it appears in logs and is passed to the completion callback.
     */
    private int position;
    /**
     * True between onActive and onDeActive. It gates playback on surface availability, seek
     * handling and completion handling.
     */
    private boolean isActive = false;
    /**
     * Set in onPrepared and cleared when a new player is created or released; resuming an existing
     * player and hiding the thumbnail depend on it.
     */
    private boolean isPrepared = false;
    private boolean isError = false;

    private MediaPlayer mMediaPlayer;
    private int widthImgNews;
    private int heightImgNews;
    /**
     * The surface size from onSurfaceTextureAvailable, combined with the video size in
     * onVideoSizeChanged to fit the aspect ratio. Both values are 0 until that callback runs.
     */
    private int mTextureWidth, mTextureHeight;

    public AutoPlayVideoHolder(View itemView, ApplicationController application,
                               AutoPlayListVideoAdapter.OnItemClickListener listener) {
        super(itemView);
        mApplication = application;
        mRes = application.getResources();
        mCallback = listener;

        mLayoutVideo = (AspectRelativeLayout) itemView.findViewById(AppResources.id.holder_autoplay_video_layout);
        mTextureView = (TextureView) itemView.findViewById(AppResources.id.holder_autoplay_texture);
        mImgThumb = (ImageView) itemView.findViewById(AppResources.id.holder_autoplay_thumb);
        mImgButtonPlay = (ImageView) itemView.findViewById(AppResources.id.holder_autoplay_button_play);
        mProgressLoading = (ProgressLoading) itemView.findViewById(AppResources.id.holder_autoplay_loading);

        mTvwVideoName = (TextView) itemView.findViewById(AppResources.id.video_detail_name);
        mTvwVideoViews = (TextView) itemView.findViewById(AppResources.id.video_detail_views);

        mViewProgressControl = itemView.findViewById(AppResources.id.holder_autoplay_progress_control);
        mTvwCurrentTime = (TextView) itemView.findViewById(AppResources.id.position);
        mTvwDurationTime = (TextView) itemView.findViewById(AppResources.id.duration);
        mSeekBar = (SeekBar) itemView.findViewById(AppResources.id.seeker);
        mImgFullScreen = (ImageView) itemView.findViewById(AppResources.id.img_toggle_screen);

        mViewLikeShare = itemView.findViewById(AppResources.id.holder_autoplay_like_share);
        mViewMark = itemView.findViewById(AppResources.id.holder_autoplay_mark);

        mImgFullScreen.setImageResource(AppResources.drawable.ic_om_video_fullscreen);
        mViewMark.setAlpha(0.8f);
        mViewLikeShare.setVisibility(View.GONE);
        widthImgNews = mRes.getDimensionPixelOffset(AppResources.dimen.width_thumb_news);
        heightImgNews = mRes.getDimensionPixelOffset(AppResources.dimen.height_thumb_news);
    }

    @Override
    public void setElement(Object object) {
        Log.d(TAG, "setElement ");
        mAutoPlayManager = AutoPlayManager.getInstance(mApplication);
        mEntry = (AutoPlayVideoModel) object;
        mEntry.bindHolder(this);

        drawDetail();
        setViewListener();
    }

    public void onActive() {
        Log.d(TAG, "setActive ");
        isActive = true;
        // Registers this row and its entry with the manager as the current item before the
        // controls are drawn.
        mAutoPlayManager.setCurrentItem(this, mEntry);
        mAutoPlayManager.showOrHideControl(mImgButtonPlay, mViewProgressControl, mEntry.isUserPause());

        // If the texture is not ready yet, playback starts later in onSurfaceTextureAvailable,
        // which checks isActive.
        if (mTextureView.isAvailable()) {
            checkPlayOrGetDetail(mEntry.getOnMediaModel().getFeedContent().getMediaUrl(), mTextureView.getSurfaceTexture());
        }
        // The mark overlay has alpha 0 on the active row and 0.8 on every other row, as set in the
        // constructor and in onDeActive.
        mViewMark.setAlpha(0f);
        drawButtonPlayer();
    }

    public void onDeActive() {
        Log.d(TAG, "onDeActive ");
        isActive = false;
        mViewMark.setAlpha(0.8f);

        if (mMediaPlayer != null) {
            // Saves the playback position in the model so onPrepared can seek back to it if the
            // player is recreated.
            mEntry.setCurrentDuration(mMediaPlayer.getCurrentPosition());
            Log.d(TAG, "CurrentDuration: " + mEntry.getCurrentDuration());
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }
        mAutoPlayManager.showOrHideControl(mImgButtonPlay, mViewProgressControl, false);
    }


    // sử dụng để show autohideControl
    public void hideControlTask() {
        mAutoPlayManager.showOrHideControl(mImgButtonPlay, mViewProgressControl, false);
    }

    private void drawDetail() {
        mProgressLoading.setVisibility(View.GONE);
        drawState();

        mTvwVideoName.setText(mEntry.getOnMediaModel().getFeedContent().getItemName());
        long totalView = mEntry.getOnMediaModel().getFeedContent().getCountView();
        // A negative count from the feed is clamped to 0. Counts of 0 or 1 use the view format
        // string, and 2 or more use video_views.
        if (totalView < 0) {
            totalView = 0;
        }
        String textViews = String.format((totalView <= 1 ? mRes.getString(AppResources.string.view)
                : mRes.getString(AppResources.string.video_views)), Utilities.getTotalView(totalView));
        mTvwVideoViews.setText(textViews);


        ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgThumb, mEntry.getOnMediaModel().getFeedContent().getImageUrl(), widthImgNews, heightImgNews);
    }

    private void drawState() {
        // The thumbnail covers the texture until a prepared player exists. A freshly bound row
        // with no player therefore shows its cover image.
        if (mMediaPlayer == null || !isPrepared) {
            mImgThumb.setVisibility(View.VISIBLE);
        } else mImgThumb.setVisibility(View.GONE);

        drawButtonPlayer();
        drawTimeAndProgress();
        mAutoPlayManager.showOrHideControl(mImgButtonPlay, mViewProgressControl, false);
    }

    private void drawButtonPlayer() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mImgButtonPlay.setImageResource(AppResources.drawable.ic_pause_sieuhai);
        } else mImgButtonPlay.setImageResource(AppResources.drawable.ic_play_sieuhai);
    }

    public void drawTimeAndProgress() {
        mAutoPlayManager.drawTimeAndProgress(mEntry, this, mSeekBar, mTvwCurrentTime, mTvwDurationTime);
    }

    private void setViewListener() {
        mImgFullScreen.setOnClickListener(this);
        mImgButtonPlay.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(this);
        mLayoutVideo.setOnClickListener(this);

        mTextureView.setSurfaceTextureListener(this);
    }

    private void checkPlayOrGetDetail(String url, SurfaceTexture surfaceTexture) {
        // For an empty or null URL, the manager requests the details; the URL comes back through
        // onResponseUrl.
        if (TextUtils.isEmpty(url)) // call api get detail
            mAutoPlayManager.getDetailVideo(mApplication, mEntry);
        else playVideo(url, surfaceTexture);
    }


    private void playVideo(String url, SurfaceTexture surfaceTexture) {
        Log.d(TAG, "playVideo: " + url);

        // Each call wraps the given texture in a new Surface, both for a fresh player and when
        // reattaching an existing one.
        Surface s = new Surface(surfaceTexture);
        // With no player yet, one is created and prepared asynchronously, and it starts later in
        // onPrepared. The loading indicator stays visible until onPrepared or onError hides it.
        if (mMediaPlayer == null) {
            Log.d(TAG, "playVideo: new media");
            isPrepared = false;
            mProgressLoading.setVisibility(View.VISIBLE);
            try {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(url);
                mMediaPlayer.setSurface(s);

                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setOnErrorListener(this);
                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.setOnVideoSizeChangedListener(this);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.prepareAsync();

            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                // A failed setup drops the player so the next call tries again, but the play
                // report below still runs.
                mMediaPlayer = null;
            }
            mAutoPlayManager.reportPlayVideo(mEntry, url);
        } else {
            // An existing player gets the surface reattached and resumes only if it is prepared
            // and neither the manager nor the user paused it. Clearing the saved position here
            // leaves no seek pending.
            Log.d(TAG, "playVideo: start media: " + isPrepared + " - " + mMediaPlayer + " ");
            mMediaPlayer.setSurface(s);
            if (isPrepared && !mAutoPlayManager.isPause() && !mEntry.isUserPause()) {
                mEntry.setCurrentDuration(-1);
                mMediaPlayer.start();
                mImgThumb.setVisibility(View.GONE);
            } else mImgThumb.setVisibility(View.VISIBLE);
        }
        drawTimeAndProgress();
    }


    /**
     * Stops and releases the player and resets isPrepared, so the next playVideo builds a fresh
     * one. It does nothing when there is no player.
     */
    private void releaseMedia() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            isPrepared = false;
        }
    }

    @Override
    public void onClick(View view) {
        if (isActive) {
            view.getId();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (isActive && fromUser) {
            if (mMediaPlayer != null) {
                int totalDuration = mMediaPlayer.getDuration();
                // The seek bar works in percent: progress 25 of a 200000 ms video shows 50000 ms.
                // This is int arithmetic, so durations up to about 21474836 ms fit. Only the
                // labels change here; the seek itself happens in onStopTrackingTouch.
                int currentDuration = progress * totalDuration / 100;
                mTvwCurrentTime.setText(Utilities.milliSecondsToTimer(currentDuration));
                mTvwDurationTime.setText(Utilities.milliSecondsToTimer(totalDuration));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (isActive) {
            // Stops the manager's timer while the user drags, and only on the active row.
            mAutoPlayManager.stopTimer();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // tua lai video
        mAutoPlayManager.seekVideo(seekBar.getProgress());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable: " + position + " width: " + width + " height: " + height);
        // The texture size is kept for the aspect-ratio fit in onVideoSizeChanged.
        mTextureWidth = width;
        mTextureHeight = height;
        if (isActive) {
            checkPlayOrGetDetail(mEntry.getOnMediaModel().getFeedContent().getMediaUrl(), surfaceTexture);
        } else {
            // On an inactive row, an existing player is only reattached to the new surface and is
            // not started.
            if (mMediaPlayer != null) mMediaPlayer.setSurface(new Surface(surfaceTexture));
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Log.d(TAG, "onSurfaceTextureDestroyed: " + position);

        // An active row keeps its player when the surface goes away, while an inactive row
        // releases it. Returning false leaves the SurfaceTexture for the caller to release instead
        // of the TextureView.
        if (!isActive) {
            releaseMedia();
        }
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(TAG, "onCompletion: " + position + isActive);
        if (isActive) {
            // Clears the saved position so the next prepare starts from the beginning. If the
            // callback returns true for this position, the entry is marked as paused by the user,
            // which blocks autostart.
            mEntry.setCurrentDuration(-1);
            if (mCallback.onCompleted(position)) {
                mEntry.setUserPause(true);
            }
            drawButtonPlayer();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d(TAG, "onError : " + what + " - " + extra);
        // Records the error, releases the player so a later playVideo recreates it, and hides the
        // spinner before notifying the manager.
        isError = true;
        releaseMedia();

        mProgressLoading.setVisibility(View.GONE);
        mAutoPlayManager.notifyError();
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(TAG, "onPrepared : " + mp.getVideoWidth() + " height: " + mp.getVideoHeight());
        isPrepared = true;
        isError = false;
        mAutoPlayManager.notifyPrepared(mp);

        mProgressLoading.setVisibility(View.GONE);
        drawTimeAndProgress();
        // Starts only if the row is still active and not paused by the manager or the user. A
        // saved position above 0 is sought right after start and then cleared.
        if (isActive && !mAutoPlayManager.isPause() && !mEntry.isUserPause()) {
            mImgThumb.setVisibility(View.GONE);
            mp.start();
            if (mEntry.getCurrentDuration() > 0) {
                mp.seekTo(mEntry.getCurrentDuration());
                mEntry.setCurrentDuration(-1);
            }
        } else mImgThumb.setVisibility(View.VISIBLE);
        drawButtonPlayer();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        Log.d(TAG, "onVideoSizeChanged : " + width + " height: " + height);
        // Stores the video size in the model and fits the texture using the surface size saved
        // earlier.
        mEntry.setVideoSize(width, height);
        mAutoPlayManager.notifySizeChanged(width, height);
        mAutoPlayManager.adjustAspectRatio(mTextureView, mTextureWidth, mTextureHeight, width, height);
    }

    public boolean isActive() {
        return isActive;
    }

    public void setPosition(int pos) {
        position = pos;
    }

    public void test(String name) {
        Log.d(TAG, "test----- " + name);
    }


    public void onResponseUrl() {
        Log.d(TAG, "onResponseUrl");
        // Runs once detail data arrives. Any existing player is discarded so playback restarts
        // with the fresh URL, and nothing happens unless the row is active with a ready texture.
        if (isActive && mTextureView.isAvailable()) {
            if (mMediaPlayer != null) {
                releaseMedia();
            }
            String url = mEntry.getOnMediaModel().getFeedContent().getMediaUrl();
            if (!TextUtils.isEmpty(url)) {
                playVideo(url, mTextureView.getSurfaceTexture());
            }
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public void resumeSurface() {
        // Reattaches the existing player to the current texture, then redraws the time, progress,
        // thumbnail and play button.
        if (mMediaPlayer != null && mTextureView.isAvailable()) {
            mMediaPlayer.setSurface(new Surface(mTextureView.getSurfaceTexture()));
        }
        drawTimeAndProgress();
        drawState();
    }

    public void forcePlayVideo() {
        // Unlike onActive, this does not check isActive or mTextureView.isAvailable() before
        // calling the play path.
        checkPlayOrGetDetail(mEntry.getOnMediaModel().getFeedContent().getMediaUrl(), mTextureView.getSurfaceTexture());
    }

    public boolean isPrepared() {
        return isPrepared;
    }
}
