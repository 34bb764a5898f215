/*
 * Plays a sequence of discovery videos full screen, starting at the list index passed in the
 * launching intent, and lets the user drag a detail layer down to close the screen or drag an info
 * panel up and down over it. onCreate binds the views, attaches the video and touch listeners,
 * then starts playback after a short delay. The listener set in onInviteRequested calls
 * onCaptureImage when a video ends, which moves to the next item in the manager's shared list and
 * plays it. The two touch listeners share isDragging, so a drag on the info panel stops the detail
 * layer from following the finger. The lifecycle callbacks pause, resume and release the video
 * player.
 */
package com.lordenix.kakoak.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.business.DiscoveryManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.onmedia.ContentDiscovery;
import com.lordenix.kakoak.helper.images.ImageLoader;
import com.lordenix.kakoak.ui.TextureVideoView;
import com.lordenix.kakoak.ui.image.ImageHelper;
import com.lordenix.kakoak.ui.imageview.AspectImageView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class OMDiscoveryDetailActivity extends BaseSlidingFragmentActivity {

    private final static String TAG = OMDiscoveryDetailActivity.class.getSimpleName();

    private View detailLayout;
    private View infoLayout;
    private TextureVideoView videoView;
    private AspectImageView thumbImage;
    private View loadingView;
    private TextView readText;

    /**
     * Supplies the shared discovery list; currentIndex is a position in that list.
     */
    private DiscoveryManager dataManager;

    /**
     * Main-thread handler used to delay playback start and the hiding of the loading views.
     */
    private Handler handler;

    private ContentDiscovery currentContent;
    private ApplicationController appController11;

    /**
     * Set from the intent extra; -1 means no item was chosen, and onCaptureImage advances it after
     * each finished video.
     */
    private int currentIndex;
    /**
     * Set in onPause only when a video was actually playing, so onResume restarts playback only in
     * that case.
     */
    private boolean wasPlayingOnPause;
    private int savedVideoPosition;

    /**
     * Target size for thumbnails loaded by onCaptureImage, derived from the screen size in
     * onCreate.
     */
    private int imageWidth, imageHeight;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_discovery);
        setStatusBarBackground(true);

        appController11 = (ApplicationController) getApplication();
        dataManager = appController11.getProfileManager();
        handler = new Handler();

        // The views must be bound before the next call, because onInviteRequested and
        // setupTouchListeners use videoView, readText and the layouts and would throw
        // NullPointerException on unbound fields.
        supportPostponeEnterTransition();
        onSelectFromGallery();
        onInviteRequested();

        // With the -1 default, currentContent stays null and the null check below shows an error
        // toast and closes the screen.
        currentIndex = getIntent().getIntExtra("index_video_discovery", -1);
        if (currentIndex >= 0) {
            currentContent = dataManager.getDiscoveryContents().get(currentIndex);
        }

        setupTouchListeners();
        imageWidth = appController11.getScreenShortSide();
        imageHeight = appController11.getScreenLongSide();
        // Example: a 1080 by 1920 screen gives a ratio of 0.5625, so the width becomes 600 and the
        // height becomes round(600 / 0.5625) = 1067.
        float ratio = ((float) imageWidth) / imageHeight;
        // cap the thumbnail width, keeping the screen's aspect ratio
        if (imageWidth > 600) {
            imageWidth = 600;
            imageHeight = Math.round(imageWidth / ratio);
        }

        if (currentContent == null) {
            showToastResAsync(R.string.e601_error_but_undefined);
            finish();
            return;
        }
        // Playback starts 200 ms later on the handler. playContentVideo checks currentContent
        // again and skips an empty video URL.
        handler.postDelayed(this::playContentVideo, 200);

        ImageHelper.loadImage(this, currentContent.getImageUrl(), thumbImage);
    }

    private void playContentVideo() {
        if (currentContent != null && !TextUtils.isEmpty(currentContent.getVideoUrl())) {
            onProfileClick(currentContent.getVideoUrl());
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the video and shows the thumbnail again before the activity closes.
        if (videoView != null) {
            videoView.stop();
            thumbImage.setVisibility(View.VISIBLE);
            Logger.debug(TAG, "GONE videoview");
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read from the media player before pausing, so onResume can seek back to
        // it.
        if (videoView != null && videoView.isPlaying()) {
            Logger.debug(TAG, "pause video");
            savedVideoPosition = videoView.getMediaPlayer().getCurrentPosition();
            wasPlayingOnPause = true;
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasPlayingOnPause) {
            // The check on wasPlayingOnPause guarantees that videoView was non-null when the flag
            // was set.
            videoView.play();
            videoView.seekTo(savedVideoPosition);
            wasPlayingOnPause = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player and clears the reference, so later null checks on getMediaPlayer see
        // that nothing remains to release.
        if (videoView != null && videoView.getMediaPlayer() != null) {
            videoView.getMediaPlayer().release();
            videoView.setMediaPlayer(null);
        }
        super.onDestroy();
    }

    /**
     * Attaches a video listener whose end callback chains to the next item, and whose prepared
     * callback hides the loading views and thumbnail 500 ms after the video is ready.
     */
    private void onInviteRequested() {
        videoView.setListener(new TextureVideoView.VideoListener() {

            @Override
            public void onVideoError() {

            }

            @Override
            public void onBufferingEnd() {

            }

            @Override
            public void onBufferingStart() {

            }

            @Override
            public void onVideoEnd() {
                Logger.debug(TAG, "onVideoEnd");
                onCaptureImage();
            }

            @Override
            public void onVideoPrepared() {
                Logger.debug(TAG, "onVideoPrepared");
                handler.postDelayed(this::hideLoadingViews, 500);
            }

            private void hideLoadingViews() {
                loadingView.setVisibility(View.GONE);
                thumbImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * On the last item the index is not advanced, so currentContent stays the same and that video
     * plays again. A null entry in the list also leaves the previous content in place while the
     * index still moves forward.
     */
    private void onCaptureImage() {
        int countVideo = dataManager.getDiscoveryContents().size();
        if (currentIndex < countVideo - 1) {
            currentIndex++;
            ContentDiscovery model = dataManager.getDiscoveryContents().get(currentIndex);
            if (model != null) {
                currentContent = model;
            }
        }
        // Shows the new item's thumbnail at the capped size from onCreate until the prepared
        // callback hides it.
        ImageLoader.getInstance(appController11).displayImage((ImageView) thumbImage, currentContent.getImageUrl(), imageWidth, imageHeight);

        thumbImage.setVisibility(View.VISIBLE);
        onProfileClick(currentContent.getVideoUrl());

        // Transition names exist only from API 21, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= 21) {
            thumbImage.setTransitionName(currentContent.getImageUrl());
        }
    }

    /**
     * Screen long side in pixels; used as the hidden position of the info panel and the farthest
     * the detail layer can be dragged down.
     */
    private int maxTranslationY = 0;

    private void onSelectFromGallery() {
        maxTranslationY = appController11.getScreenLongSide();

        detailLayout = findViewById(R.id.layoutDiscoveryDetail);
        infoLayout = findViewById(R.id.layout_info);
        readText = (TextView) findViewById(R.id.tvRead);
        // The info panel starts one screen height down, out of view, until it is revealed or
        // dragged up.
        infoLayout.setY(maxTranslationY);
        infoLayout.setVisibility(View.VISIBLE);

        thumbImage = (AspectImageView) findViewById(R.id.img_thumb_content_discovery);
        videoView = (TextureVideoView) findViewById(R.id.texturevideo);
        videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
        loadingView = findViewById(R.id.view_progress_loading_video);
    }

    /**
     * Shows the loading view, then stops any current video before switching the data source and
     * starting playback of the given URL.
     */
    private void onProfileClick(String initUrl) {
        loadingView.setVisibility(View.VISIBLE);
        videoView.stop();
        videoView.setDataSource(initUrl);
        videoView.play();
        videoView.setLooping(false);
        Logger.debug(TAG, "play video: " + initUrl);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListeners() {
        // Tapping the read text slides the info panel up from the bottom.
        readText.setOnClickListener(this::revealInfoLayout);
        videoView.setListener(new TextureVideoView.VideoListener() {

            @Override
            public void onVideoError() {

            }

            @Override
            public void onBufferingEnd() {

            }

            @Override
            public void onBufferingStart() {

            }

            @Override
            public void onVideoEnd() {
                Logger.debug(TAG, "onVideoEnd");
            }

            @Override
            public void onVideoPrepared() {
                Logger.debug(TAG, "onVideoPrepared");
                handler.postDelayed(this::hideLoadingViews, 500);
            }

            private void hideLoadingViews() {
                loadingView.setVisibility(View.GONE);
                thumbImage.setVisibility(View.GONE);
            }
        });

        // Moves the info panel with the finger and, on release, snaps it fully open or fully
        // hidden. It sets isDragging so the detail layer's listener ignores the same gesture.
        infoLayout.setOnTouchListener(new View.OnTouchListener() {
            float downViewX = 0;
            float downViewY = 0;
            float rawX = 0;
            float rawY = 0;
            final int stateIdle = 0;
            final int stateDragging = 1;
            int state = stateIdle;

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                rawX = event.getRawX();
                rawY = event.getRawY();

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Stores the finger's distance from the view's top-left corner, so the
                        // view keeps that offset while it is being moved.
                        downViewX = rawX - v.getX();
                        downViewY = rawY - v.getY();
                        state = stateDragging;
                        isDragging = true;
                        break;

                    case MotionEvent.ACTION_UP:
                        state = stateIdle;
                        // Example: with maxTranslationY 1920 the threshold is 640, so a panel
                        // released at 640 or lower slides out of view and one released higher
                        // slides up to 0.
                        if (v.getY() >= maxTranslationY / 3) {
                            infoLayout.animate()
                                    .translationY(maxTranslationY)
                                    .setDuration(500)
                                    .setListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // isDragging is cleared only when the snap animation
                                            // ends or is cancelled, which frees the detail layer
                                            // to move again.
                                            isDragging = false;
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {
                                            isDragging = false;
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .start();

                        } else {
                            infoLayout.animate()
                                    .translationY(0)
                                    .setDuration(500)
                                    .setListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            isDragging = false;
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {
                                            isDragging = false;
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .start();
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        isDragging = true;
                        if (state == stateDragging) {
                            // The panel follows the finger vertically only and is clamped so it
                            // never goes above the top of the screen.
                            v.setY(rawY - downViewY);
                            if (v.getY() < 0) {
                                v.setY(0);
                            }
                        }
                        break;

                }
                // Returning true consumes every event, so views below the panel do not receive the
                // gesture.
                return true;
            }
        });

        // Drags the detail layer down to close the screen. When the finger pushes the layer past
        // the top, the layer stays at 0 and the finger moves the info panel instead.
        detailLayout.setOnTouchListener(new View.OnTouchListener() {
            float offsetX = 0;
            float offsetY = 0;
            float rawX = 0, rawY = 0;
            float infoViewOffsetX = 0, infoViewOffsetY = 0;
            float startDragViewY = 1, lastMoveViewY = 1;
            final int stateIdle = 0;
            final int stateDragging = 1;
            int state = stateIdle;

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                rawX = event.getRawX();
                rawY = event.getRawY();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        offsetX = rawX - v.getX();
                        offsetY = rawY - v.getY();
                        // The info panel's offset is captured here as well, because a MOVE can
                        // hand the drag over to the panel.
                        infoViewOffsetX = rawX - infoLayout.getX();
                        infoViewOffsetY = rawY - infoLayout.getY();
                        startDragViewY = rawY;
                        state = stateDragging;
                        break;

                    case MotionEvent.ACTION_UP:
                        state = stateIdle;
                        // Detail layer at the top: the info panel settles open if it is above two
                        // thirds of the screen (1280 of 1920), otherwise it slides away.
                        if (v.getY() <= 0) {
                            if (infoLayout.getY() < maxTranslationY * 2 / 3) {
                                infoLayout.animate()
                                        .translationY(0)
                                        .setDuration(500)
                                        .start();
                            } else {
                                infoLayout.animate()
                                        .translationY(maxTranslationY)
                                        .setDuration(500)
                                        .start();
                            }

                            v.setY(0);
                        } else {
                            if (v.getY() <= maxTranslationY) {

                                // Released at a quarter of the screen or lower (480 of 1920), the
                                // layer slides off the bottom and the screen closes. Both the end
                                // and the cancel paths call onBackPressed, so the screen still
                                // closes if the animation is interrupted. Released higher, the
                                // layer springs back to 0.
                                if (v.getY() >= maxTranslationY / 4) {
                                    v.animate()
                                            .translationY(maxTranslationY)
                                            .setDuration(500)
                                            .setListener(new Animator.AnimatorListener() {
                                                @Override
                                                public void onAnimationStart(Animator animation) {

                                                }

                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    onBackPressed();
                                                }

                                                @Override
                                                public void onAnimationCancel(Animator animation) {
                                                    onBackPressed();
                                                }

                                                @Override
                                                public void onAnimationRepeat(Animator animation) {

                                                }
                                            })
                                            .start();
                                } else {
                                    v.animate()
                                            .translationY(0)
                                            .setDuration(500)
                                            .start();
                                }
                            } else {
                                // Beyond the screen height the layer is clamped to maxTranslationY
                                // without animation.
                                v.setY(maxTranslationY);
                            }
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Ignored while isDragging is set, which the info panel sets on its own
                        // touches.
                        if (state == stateDragging && !isDragging) {
                            lastMoveViewY = rawY;
                            v.setY(rawY - offsetY);
                            if (v.getY() <= 0) {
                                v.setY(0);
                                infoLayout.setY(rawY - infoViewOffsetY);
                            } else if (v.getY() > maxTranslationY) {
                                v.setY(maxTranslationY);
                            }
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Puts the panel at the hidden position first, so the animation always runs from the bottom to
     * 0 even if the panel was partly visible.
     */
    private void revealInfoLayout(View view) {
        infoLayout.setY(maxTranslationY);
        infoLayout.animate()
                .translationY(0)
                .setDuration(500)
                .start();
    }

    /**
     * Shared by both touch listeners. It is set on info-panel touch and cleared when the panel's
     * snap animation finishes or is cancelled.
     */
    boolean isDragging = false;

}
