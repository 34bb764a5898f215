/*
 * Full-screen player for one entry of the shared discovery feed list, opened at the index passed
 * in the intent, which shows the entry's thumbnail until its video is prepared. onCreate resolves
 * the entry, binds the views, registers the player and touch listeners, then starts playback after
 * a short delay. Two drag gestures share the isTouchLayoutInfo flag: one slides the info panel up
 * from below the screen, the other drags the whole detail layout down to dismiss the screen.
 * Lifecycle callbacks pause and resume the player at the saved position and release it on destroy.
 */
package com.tallaren.superapp.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.database.model.onmedia.ContentDiscovery;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.ui.TextureVideoView;
import com.tallaren.superapp.ui.glide.ImageLoader;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.util.Log;

public class OMDiscoveryDetailActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = OMDiscoveryDetailActivity.class.getSimpleName();
    private ApplicationController mApp;
    private FeedBusiness mFeedBusiness;
    /**
     * Thumbnail decode size: starts at the screen size and is capped to 600 wide in onCreate,
     * keeping the aspect ratio.
     */
    private int width;
    private int height;
    private Handler mHandler;
    private View mViewProgress;
    private AspectImageView mImgThumb;
    private TextureVideoView mVideoView;
    private ContentDiscovery contentDiscovery;
    /**
     * Index into mFeedBusiness.getListContentDiscoveries() of the entry being shown; nextVideo
     * moves it forward by one.
     */
    private int currentPosition;
    /**
     * Set while the info panel is being dragged or is still snapping, so the detail layout's move
     * handler ignores the same gesture; cleared when the snap animation ends or is cancelled.
     */
    boolean isTouchLayoutInfo = false;
    /**
     * Screen height in pixels, used both as the off-screen resting position of the info panel and
     * as the reference for the drag thresholds.
     */
    private int heightScreen = 0;
    private View layoutDiscoveryDetail;
    private View layoutInfo;
    private TextView tvRead;
    private int positionSeekVideo;
    private boolean isPauseVideo;

    /**
     * Advances to the next list entry only when one exists; on the last entry, or when the next
     * entry is null, contentDiscovery stays the same and that item is reloaded and replayed.
     */
    private void nextVideo() {
        int total = mFeedBusiness.getListContentDiscoveries().size();
        if (currentPosition < total - 1) {
            currentPosition++;

            ContentDiscovery video = mFeedBusiness.getListContentDiscoveries().get(currentPosition);
            if (video != null) {
                contentDiscovery = video;
            }

        }
        // The thumbnail is shown again first so it covers the video until onVideoPrepared hides
        // it.
        ImageLoaderManager.getInstance(mApp).setImageFeeds(mImgThumb, contentDiscovery.getImageUrl(), width, height);
        mImgThumb.setVisibility(View.VISIBLE);
        playVideo(contentDiscovery.getVideoUrl());
        mImgThumb.setTransitionName(contentDiscovery.getImageUrl());
    }

    private void onTouchAction() {
        // Tapping the read label parks the info panel at the bottom edge and slides its
        // translationY to 0 over 500 ms.
        tvRead.setOnClickListener(v -> {
            layoutInfo.setY(heightScreen);
            layoutInfo.animate().translationY(0).setDuration(500).start();
        });
        mVideoView.setListener(new TextureVideoView.MediaPlayerListener() {
            @Override
            public void onVideoPrepared() {
                Log.i(TAG, "onVideoPrepared");
                // The thumbnail and spinner are hidden 500 ms after preparation rather than at
                // once, keeping the thumbnail over the view for the first frames.
                mHandler.postDelayed(() -> {
                    mViewProgress.setVisibility(View.GONE);
                    mImgThumb.setVisibility(View.GONE);
                }, 500);
            }

            @Override
            public void onVideoEnd() {
                Log.i(TAG, "onVideoEnd");
            }

            @Override
            public void onBufferStart() {

            }

            @Override
            public void onBufferEnd() {

            }

            @Override
            public void onError() {

            }
        });
        layoutInfo.setOnTouchListener(new View.OnTouchListener() {
            final int NONE = 0;
            final int DRAG = 1;
            int mode = NONE;
            float dx = 0;
            float dy = 0;
            float x = 0;
            float y = 0;
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                x = event.getRawX();
                y = event.getRawY();
                // ACTION_MASK strips the pointer index bits, so multi-touch down/up events still
                // compare equal to the plain action codes.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Offset between the finger and the panel's top-left, so the panel moves
                        // with the finger instead of jumping its corner to it.
                        dx = x - v.getX();
                        dy = y - v.getY();
                        mode = DRAG;
                        isTouchLayoutInfo = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        mode = NONE;
                        // Snap rule for the info panel: with heightScreen 1920 the integer
                        // threshold is 640, so a release above 640 slides it to translationY 0 and
                        // anything lower slides it back off-screen.
                        if (v.getY() < heightScreen / 3) {
                            layoutInfo.animate().translationY(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) { }
                                @Override
                                public void onAnimationEnd(Animator animation) { isTouchLayoutInfo = false; }
                                @Override
                                public void onAnimationCancel(Animator animation) { isTouchLayoutInfo = false; }
                                @Override
                                public void onAnimationRepeat(Animator animation) { }
                            }).start();
                        } else {
                            layoutInfo.animate().translationY(heightScreen).setDuration(500).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) { }
                                @Override
                                public void onAnimationEnd(Animator animation) { isTouchLayoutInfo = false; }
                                @Override
                                public void onAnimationCancel(Animator animation) { isTouchLayoutInfo = false; }
                                @Override
                                public void onAnimationRepeat(Animator animation) { }
                            }).start();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isTouchLayoutInfo = true;
                        if (mode == DRAG) {
                            // The panel follows the finger vertically but is clamped at 0 so it
                            // cannot be dragged above the top.
                            v.setY(y - dy);
                            if (v.getY() < 0) {
                                v.setY(0);
                            }
                        }
                        break;
                }
                // Returning true consumes every event, so the touch does not reach views
                // underneath.
                return true;
            }
        });
        layoutDiscoveryDetail.setOnTouchListener(new View.OnTouchListener() {
            final int NONE = 0;
            final int DRAG = 1;
            int mode = NONE;
            float dx = 0;
            float dy = 0;
            float dxLayoutInfo = 0;
            float dyLayoutInfo = 0;
            float x = 0;
            float y = 0;
            float yPrev = 1;
            float yCurrent = 1;
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                x = event.getRawX();
                y = event.getRawY();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        dx = x - v.getX();
                        // Offsets for both views are captured at touch-down so a later move can
                        // drag either one without a jump.
                        dy = y - v.getY();

                        dxLayoutInfo = x - layoutInfo.getX();
                        dyLayoutInfo = y - layoutInfo.getY();

                        yPrev = y;

                        mode = DRAG;
                        break;
                    case MotionEvent.ACTION_UP:
                        mode = NONE;
                        // Release handling for the detail layout. At the top (y at or below 0) it
                        // settles the info panel: with heightScreen 1920, a panel above 1280
                        // (heightScreen*2/3) snaps to translationY 0, otherwise it is pushed
                        // off-screen.
                        if (v.getY() <= 0) {
                            if (layoutInfo.getY() < heightScreen * 2/3) {
                                layoutInfo.animate().translationY(0).setDuration(500).start();
                            } else {
                                layoutInfo.animate().translationY(heightScreen).setDuration(500).start();
                            }
                            v.setY(0);
                        } else if (v.getY() > heightScreen) {
                            v.setY(heightScreen);
                        } else {
                            // Dismiss threshold is a quarter of the screen: with heightScreen
                            // 1920, a release at 480 or lower slides the layout off and closes the
                            // activity; a smaller drag springs back.
                            if (v.getY() >= heightScreen/4) {
                                v.animate().translationY(heightScreen).setDuration(500).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) { }
                                    @Override
                                    public void onAnimationEnd(Animator animation) { onBackPressed(); }
                                    @Override
                                    public void onAnimationCancel(Animator animation) { onBackPressed(); }
                                    @Override
                                    public void onAnimationRepeat(Animator animation) { }
                                }).start();
                            } else v.animate().translationY(0).setDuration(500).start();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Drags that began on the info panel are skipped here, so one gesture does
                        // not move both views.
                        if (mode == DRAG && !isTouchLayoutInfo) {
                            yCurrent = y;

                            v.setY(y - dy);
                            // Once the layout is pinned at the top, further upward motion moves
                            // the info panel instead, letting it be pulled up from below.
                            if (v.getY() <= 0) {
                                v.setY(0);
                                layoutInfo.setY(y - dyLayoutInfo);
                            } else if (v.getY() > heightScreen) {
                                v.setY(heightScreen);
                            }
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Shows the loading spinner, stops whatever is playing, then loads and starts the new source
     * with looping off.
     */
    private void playVideo(String hls) {
        mViewProgress.setVisibility(View.VISIBLE);
        mVideoView.stop();
        mVideoView.setDataSource(hls);
        mVideoView.play();
        mVideoView.setLooping(false);
        Log.i(TAG, "play video: " + hls);
    }

    private void setViewComponent() {
        // Read before layoutInfo is positioned, since the panel is placed exactly one screen
        // height down, outside the visible area.
        heightScreen = mApp.getHeightPixels();
        layoutDiscoveryDetail = findViewById(R_2.id.layoutDiscoveryDetail);
        layoutInfo = findViewById(R_2.id.layout_info);
        tvRead = findViewById(R_2.id.tvRead);
        layoutInfo.setY(heightScreen);
        layoutInfo.setVisibility(View.VISIBLE);
        mImgThumb = (AspectImageView) findViewById(R_2.id.img_thumb_content_discovery);
        mVideoView = (TextureVideoView) findViewById(R_2.id.texturevideo);
        mVideoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
        mViewProgress = findViewById(R_2.id.view_progress_loading_video);
    }

    private void setViewListener() {
        // The end callback calls nextVideo. onTouchAction, called right after this in onCreate,
        // registers another listener on the same view whose end callback only logs.
        mVideoView.setListener(new TextureVideoView.MediaPlayerListener() {
            @Override
            public void onVideoPrepared() {
                Log.i(TAG, "onVideoPrepared");
                mHandler.postDelayed(() -> {
                    mViewProgress.setVisibility(View.GONE);
                    mImgThumb.setVisibility(View.GONE);
                }, 500);
            }

            @Override
            public void onVideoEnd() {
                Log.i(TAG, "onVideoEnd");
                nextVideo();
            }

            @Override
            public void onBufferStart() {

            }

            @Override
            public void onBufferEnd() {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mVideoView != null) {
            mVideoView.stop();
            // The thumbnail is made visible again before super.onBackPressed so the image, not the
            // stopped video surface, is showing while the activity closes.
            mImgThumb.setVisibility(View.VISIBLE);
            Log.i(TAG, "GONE videoview");
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R_2.layout.activity_discovery);
        changeStatusBar(true);
        mApp = (ApplicationController) this.getApplication();
        mFeedBusiness = mApp.getFeedBusiness();
        mHandler = new Handler();
        // Postpones the activity's enter transition.
        supportPostponeEnterTransition();

        Intent i = getIntent();
        // Defaults to -1 when the extra is absent; a negative index skips the lookup, leaving
        // contentDiscovery null so the check below shows an error toast and finishes.
        currentPosition = i.getIntExtra("index_video_discovery", -1);
        if (currentPosition >= 0) {
            contentDiscovery = mFeedBusiness.getListContentDiscoveries().get(currentPosition);
        }

        // Views are bound and listeners attached before the null check, so finish() can run after
        // listeners are already registered.
        setViewComponent();
        setViewListener();
        onTouchAction();

        width = mApp.getWidthPixels();
        height = mApp.getHeightPixels();
        // Example: a 1080x1920 screen gives ratio 0.5625, so width becomes 600 and height
        // round(600/0.5625) = 1067.
        if (width > 600) {
            float standar = (float) width / (float) height;
            width = 600;
            height = Math.round(width / standar);
        }
        if (contentDiscovery == null) {
            showToast(R_2.string.e601_error_but_undefined);
            finish();
            return;
        }
        // Playback starts 200 ms later and only when the entry has a non-empty video URL;
        // otherwise only the thumbnail is shown.
        mHandler.postDelayed(() -> {
            if (contentDiscovery != null && !TextUtils.isEmpty(contentDiscovery.getVideoUrl()))
                playVideo(contentDiscovery.getVideoUrl());
        }, 200);
        ImageLoader.setImage(this, contentDiscovery.getImageUrl(), mImgThumb);
    }

    @Override
    protected void onDestroy() {
        if (mVideoView != null && mVideoView.getMediaPlayer() != null) {
            // The media player is released and its reference cleared so the resources are not held
            // after the activity is gone.
            mVideoView.getMediaPlayer().release();
            mVideoView.setMediaPlayer(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            Log.i(TAG, "pause video");
            // The playback position is saved only when the player was actually playing, and
            // isPauseVideo marks that onResume should restore it.
            positionSeekVideo = mVideoView.getMediaPlayer().getCurrentPosition();
            isPauseVideo = true;
            mVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume restarts playback and seeks to the saved position only after a pause recorded in
        // onPause, then clears the flag so later resumes do nothing.
        if (isPauseVideo) {
            mVideoView.play();
            mVideoView.seekTo(positionSeekVideo);
            isPauseVideo = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
