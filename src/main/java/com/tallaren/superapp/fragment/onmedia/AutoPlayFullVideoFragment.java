/*
 * Shows, full screen, the video that AutoPlayManager currently tracks, driving the media player
 * held by the manager's current holder. On attach it takes the manager and the close-callback
 * listener from the host activity. On view creation it registers for the manager's media state
 * callbacks and reads the current model and holder, and it finishes the activity if either one is
 * missing. Once the TextureView's surface is ready, the player is pointed at it and the thumbnail
 * and spinner are toggled from the player state. Prepare, progress and size callbacks redraw the
 * play icon, time labels and aspect ratio. The seek bar stops the manager's timer while it is
 * dragged and seeks on release.
 */
package com.tallaren.superapp.fragment.onmedia;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.AutoPlayVideoActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.AutoPlayVideoModel;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.onmedia.AutoPlayVideoHolder;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.autoplay.AutoPlayManager;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

public class AutoPlayFullVideoFragment extends Fragment implements
        TextureView.SurfaceTextureListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        AutoPlayManager.MediaStateListener {
    private static final String TAG = AutoPlayFullVideoFragment.class.getSimpleName();

    private Resources mRes;
    private ApplicationController mApplication;
    private AutoPlayVideoActivity mParentActivity;
    private TextureView mTextureView;
    private AspectImageView mImgThumb;
    private ImageView mImgButtonPlay;
    private ProgressLoading mProgressLoading;
    private TextView mTvwVideoName;
    private TextView mTvwVideoViews;
    private TextView mTvwCurrentTime;
    private TextView mTvwDurationTime;
    private SeekBar mSeekBar;
    private ImageView mImgFullScreen;
    private View mViewProgressControl;
    private View mViewLikeShare;
    private View mViewVideoDetail;
    private AutoPlayManager mAutoPlayManager;
    private AutoPlayVideoModel currentModel;

    /**
     * Surface size, normalised so that width is always the longer side. Set in
     * onSurfaceTextureAvailable and passed to the manager's aspect-ratio fit.
     */
    private int mTextureHeight;
    private int mTextureWidth;
    /**
     * Thumbnail size in pixels, read from dimension resources and used when loading the feed
     * image.
     */
    private int heightImgNews;
    private int widthImgNews;

    private AutoPlayVideoHolder currentHolder;

    private OnFragmentInteractionListener mCallBack;


    public interface OnFragmentInteractionListener {
        void onCloseFullScreen();
    }

    public AutoPlayFullVideoFragment() {
        // Required empty public constructor
    }

    public static AutoPlayFullVideoFragment newInstance() {
        return new AutoPlayFullVideoFragment();
    }

    /**
     * Both casts fail for a host that is not an AutoPlayVideoActivity implementing
     * OnFragmentInteractionListener; the second one rethrows with a clearer message. The manager
     * and the dimensions are set here because onCreateView and drawDetail need them.
     */
    @Override
    public void onAttach(Activity activity) {
        Log.d(TAG, "onAttach");
        mParentActivity = (AutoPlayVideoActivity) activity;
        mApplication = (ApplicationController) activity.getApplicationContext();
        mAutoPlayManager = AutoPlayManager.getInstance(mApplication);
        mRes = mApplication.getResources();
        widthImgNews = mRes.getDimensionPixelOffset(R.dimen.width_thumb_news);
        heightImgNews = mRes.getDimensionPixelOffset(R.dimen.height_thumb_news);
        try {
            mCallBack = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_auto_play_fullscreen, container, false);
        findComponentViews(rootView, inflater, container);
        // Registered before the model is read so that callbacks reach this view; onDestroyView
        // clears it again.
        mAutoPlayManager.setMediaStateListener(this);
        currentModel = mAutoPlayManager.getCurrentModel();
        currentHolder = mAutoPlayManager.getCurrentHolder();
        // With no current model or holder there is nothing to show. The activity finishes and the
        // view is returned with no data and no listeners.
        if (currentModel == null || currentHolder == null) {
            mParentActivity.finish();
        } else {
            drawDetail();
            setClickListener();
            rootView.setOnClickListener(this);
        }
        return rootView;
    }

    private void setClickListener() {
        mTextureView.setSurfaceTextureListener(this);
        mImgButtonPlay.setOnClickListener(this);
        mImgFullScreen.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(this);
        mTextureView.setOnClickListener(this);
    }

    /**
     * The toggle gets the small-screen icon, and the like/share row is hidden in this layout.
     */
    private void findComponentViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        mTextureView = rootView.findViewById(R.id.auto_play_fullscreen_video);
        mImgThumb = rootView.findViewById(R.id.auto_play_fullscreen_thumb);
        mImgButtonPlay = rootView.findViewById(R.id.auto_play_fullscreen_button_play);
        mProgressLoading = rootView.findViewById(R.id.auto_play_fullscreen_loading);
        mTvwVideoName = rootView.findViewById(R.id.video_detail_name);
        mTvwVideoViews = rootView.findViewById(R.id.video_detail_views);
        mTvwCurrentTime = rootView.findViewById(R.id.position);
        mTvwDurationTime = rootView.findViewById(R.id.duration);
        mSeekBar = rootView.findViewById(R.id.seeker);
        mImgFullScreen = rootView.findViewById(R.id.img_toggle_screen);
        mViewProgressControl = rootView.findViewById(R.id.auto_play_fullscreen_progress_control);
        mViewLikeShare = rootView.findViewById(R.id.auto_play_fullscreen_like_share);
        mViewVideoDetail = rootView.findViewById(R.id.auto_play_fullscreen_video_detail);

        mImgFullScreen.setImageResource(R.drawable.ic_om_video_smallscreen);
        mViewLikeShare.setVisibility(View.GONE);
    }

    private void drawDetail() {
        mTvwVideoName.setText(currentModel.getOnMediaModel().getFeedContent().getItemName());
        long viewNumber = currentModel.getOnMediaModel().getFeedContent().getCountView();
        // Zero or negative counts hide the label. A count of 1 uses the singular string, and
        // larger counts use the plural; for example, 2500 is formatted by getTotalView(2500) into
        // video_views.
        if (viewNumber <= 0) {
            mTvwVideoViews.setVisibility(View.GONE);
        } else {
            mTvwVideoViews.setVisibility(View.VISIBLE);
            mTvwVideoViews.setText(String.format(viewNumber <= 1 ?
                    mRes.getString(R.string.view) : mRes.getString(R.string.video_views), Utilities.getTotalView(viewNumber)));
        }
        ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgThumb,
                currentModel.getOnMediaModel().getFeedContent().getImageUrl(), widthImgNews, heightImgNews);
        drawStatePlay();
        // Passes false to the manager's control toggle, then fills the time labels and seek bar
        // from the current playback.
        mAutoPlayManager.showOrHideControlFull(mImgButtonPlay, mViewProgressControl, mViewVideoDetail,
                false);
        mAutoPlayManager.drawTimeAndProgress(currentModel, currentHolder, mSeekBar, mTvwCurrentTime, mTvwDurationTime);
    }

    /**
     * Reads the live player each time it runs, so a missing player shows the play icon.
     */
    private void drawStatePlay() {
        if (currentHolder.getMediaPlayer() != null &&
                currentHolder.getMediaPlayer().isPlaying()) {
            mImgButtonPlay.setImageResource(R.drawable.ic_pause_sieuhai);
        } else {
            mImgButtonPlay.setImageResource(R.drawable.ic_play_sieuhai);
        }
    }

    /**
     * Points the player's output at the new surface, then sets the overlays. No player shows the
     * thumbnail and spinner. A user pause shows only the thumbnail. A prepared player hides both.
     * Otherwise both stay visible while the player loads.
     */
    private void drawVideoDetail(Surface surface) {
        if (currentHolder.getMediaPlayer() != null) {
            // draw video
            currentHolder.getMediaPlayer().setSurface(surface);
            if (currentModel.isUserPause()) {
                mImgThumb.setVisibility(View.VISIBLE);
                mProgressLoading.setVisibility(View.GONE);
            } else {
                if (currentHolder.isPrepared()) {
                    mImgThumb.setVisibility(View.GONE);
                    mProgressLoading.setVisibility(View.GONE);
                } else {
                    mImgThumb.setVisibility(View.VISIBLE);
                    mProgressLoading.setVisibility(View.VISIBLE);
                }
            }

        } else {
            mImgThumb.setVisibility(View.VISIBLE);
            mProgressLoading.setVisibility(View.VISIBLE);
        }
        adjustAspectRatio();
    }

    private void adjustAspectRatio() {
        final int w = currentModel.getVideoWidth();
        final int h = currentModel.getVideoHeight();
        Log.d(TAG, "adjustAspectRatio: " + w + "-" + h + " :**: " + mTextureWidth + "-" + mTextureHeight);
        // Skipped until the model has a positive video width and height. The fit into
        // mTextureWidth × mTextureHeight runs 100 ms later on the view's handler.
        if (w > 0 && h > 0) {
            mTextureView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAutoPlayManager.adjustAspectRatio(mTextureView, mTextureWidth, mTextureHeight, w, h);
                }
            }, 100);
        }
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");
        // Cleared so that the manager stops calling into a view that is being torn down.
        mAutoPlayManager.setMediaStateListener(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Log.d(TAG, "onDetach");
        super.onDetach();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(TAG, "onPrepared");
        // A surface is attached here only if the TextureView already has one; otherwise
        // onSurfaceTextureAvailable attaches it later.
        if (mTextureView.isAvailable()) {
            drawVideoDetail(new Surface(mTextureView.getSurfaceTexture()));
        }
        drawStatePlay();
    }

    @Override
    public void onError() {
        Log.d(TAG, "onError");
    }

    @Override
    public void updateProgress(boolean isUserSeek) {
        Log.d(TAG, "updateProgress " + isUserSeek);
        // A user seek redraws the controls through the manager's toggle. Every update refreshes
        // the time labels and seek bar.
        if (isUserSeek) {
            mAutoPlayManager.showOrHideControlFull(mImgButtonPlay, mViewProgressControl,
                    mViewVideoDetail, false);
        }
        mAutoPlayManager.drawTimeAndProgress(currentModel, currentHolder, mSeekBar, mTvwCurrentTime, mTvwDurationTime);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable: ");
        // Stores the longer side as width. A 1080×1920 portrait surface gives mTextureWidth 1920
        // and mTextureHeight 1080, and so does a 1920×1080 one.
        if (height < width) {
            mTextureWidth = width;
            mTextureHeight = height;
        } else {
            mTextureWidth = height;
            mTextureHeight = width;
        }
        Log.d(TAG, "onSurfaceTextureAvailable: " + width + "-" + height);
        drawVideoDetail(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                            int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d(TAG, "onSurfaceTextureDestroyed:");
        // Calls the holder's resumeSurface, then returns false, which tells the TextureView not to
        // release the SurfaceTexture itself.
        currentHolder.resumeSurface();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }


    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Recomputes the fit from the model's stored size, not from these arguments.
        adjustAspectRatio();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the labels, and progress is treated as a percentage: progress 25
        // on a 200000 ms video shows 50000 ms. The player does not move until onStopTrackingTouch.
        if (fromUser) {
            if (currentHolder.getMediaPlayer() != null) {
                int total = currentHolder.getMediaPlayer().getDuration();
                int duration = (progress * total) / 100;
                mTvwCurrentTime.setText(Utilities.milliSecondsToTimer(duration));
                mTvwDurationTime.setText(Utilities.milliSecondsToTimer(total));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the manager's timer for the length of the drag; onStopTrackingTouch then seeks to
        // the final progress.
        mAutoPlayManager.stopTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mAutoPlayManager.seekVideo(seekBar.getProgress());
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on return because playback may have changed while the fragment was paused.
        drawStatePlay();
    }
}
