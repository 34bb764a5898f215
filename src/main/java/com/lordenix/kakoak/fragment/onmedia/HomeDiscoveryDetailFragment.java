/*
 * Shows one discovery item full screen, plays its video and lets the user step through a playlist
 * of related items. A host calls setAnchorView and setParentFragment, then playDiscoveryAt; that
 * looks up the item and its playlist in the discovery manager and calls showDetail. showDetail
 * grows the detail layout out of the anchor view and, 200 ms later, hands the video URL to the
 * VideoViewCustom. Touches on the detail layout are either taps (previous, next or play/pause,
 * chosen by screen third) or drags that fade the shadow and can close the view through the parent.
 * Video callbacks drive the spinner, thumbnail and play button, and clear() shrinks the layout
 * back onto the anchor and releases the player.
 */
package com.lordenix.kakoak.fragment.onmedia;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.manager.DiscoveryManager;
import com.lordenix.kakoak.activity.OnMediaActivityNew;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.onmedia.ContentDiscovery;
import com.lordenix.kakoak.helper.HomePressWatcher;
import com.lordenix.kakoak.helper.image.ImageLoader;
import com.lordenix.kakoak.ui.VideoViewCustom;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * Implements HomePressListener so the HomePressWatcher can report home presses; the watcher is
 * started in onResume and showDetail and stopped in onPause.
 */
public class HomeDiscoveryDetailFragment extends Fragment implements HomePressWatcher.HomePressListener {
    private final static String TAG = HomeDiscoveryDetailFragment.class.getSimpleName();

    private OnMediaActivityNew activity;
    private ApplicationController app;
    private DiscoveryManager discoveryManager;
    private View rootView;
    /**
     * When true, ACTION_MOVE leaves the layout in place, so dragging is disabled while taps still
     * work.
     */
    boolean isTouchBlocked = false;

    /**
     * Filled in initViews from the app's short and long screen sides, so width and height are
     * portrait measurements whatever the orientation.
     */
    int screenHeight = 0;
    int screenWidth = 0;

    private View shadowView;
    private View detailLayout;
    private View videoLayout;
    private VideoViewCustom videoView;
    private ImageView thumbnailView;
    private View shareButton;
    private ImageView playPauseButton;
    private View loadingView;
    private View anchorView;

    private TextView titleView;
    private TextView readMoreView;
    private View infoLayout;

    private HomeDiscoveryNewFragment parentFragment;
    private Handler uiHandler;
    private ContentDiscovery currentItem;
    private Resources resources;
    private ArrayList<ContentDiscovery> discoveryList = new ArrayList<>();
    /**
     * Target size passed to ImageLoader for the thumbnail; initViews caps the width at 600 and
     * keeps the screen's aspect ratio.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Index into discoveryList, the playlist, not the position in the manager's discovery list;
     * playNext and playPrevious move it.
     */
    private int currentIndex;
    private int categoryTitleRes;


    /**
     * touchState is set to TOUCH_DRAGGING on ACTION_DOWN and back to TOUCH_IDLE on ACTION_UP;
     * ACTION_MOVE only drags while it is TOUCH_DRAGGING.
     */
    int TOUCH_IDLE = 0;
    int TOUCH_DRAGGING = 1;
    int touchState = TOUCH_IDLE;

    private HomePressWatcher homePressWatcher;

    /**
     * A MediaPlayer "what" code that, together with extra == 0, gets the load-fail dialog instead
     * of the generic video error dialog.
     */
    int errorWhatCode = -38;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an OnMediaActivityNew; any other activity makes this cast throw
        // ClassCastException.
        this.activity = (OnMediaActivityNew) activity;
        app = (ApplicationController) this.activity.getApplication();
        resources = app.getResources();
        categoryTitleRes = R.string.ga_category_discover;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discovery_detail, container, false);
        // initViews reads screen sizes from app, so onAttach must have run first; the home-press
        // watcher created below only starts in onResume or showDetail.
        initViews(rootView);
        discoveryManager = app.getProfileManager();
        homePressWatcher = new HomePressWatcher(activity);
        homePressWatcher.setOnHomePressListener(this);
        return rootView;
    }

    /**
     * Playback position in milliseconds captured in onPause; the play button seeks here before
     * starting. 0 means start from where the player is, and it is reset on completion and whenever
     * a new item is loaded.
     */
    private int savedPosition;

    @Override
    public void onPause() {
        if (videoView != null) {
            savedPosition = videoView.getCurrentPosition();
            Logger.d(TAG, "onPause pause video");

            // The play button is only shown if playback had actually advanced, so pausing before
            // the video started leaves just the thumbnail.
            if (savedPosition > 0) {
                playPauseButton.setVisibility(View.VISIBLE);
            }
            thumbnailView.setVisibility(View.VISIBLE);

            videoView.pause();
        }
        // Stopped here and restarted in onResume, so home presses are only reported while the
        // fragment is in the foreground.
        homePressWatcher.stopWatch();
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.d(TAG, "onResume");
        super.onResume();
        homePressWatcher.startWatch();
    }

    private void initViews(View rootView) {
        videoWidth = app.getScreenShortSide();
        videoHeight = app.getScreenLongSide();
        float screenRatio = (float) videoWidth / (float) videoHeight;

        // Example: a 1080 x 1920 screen gives ratio 0.5625; width is capped to 600 and height
        // becomes round(600 / 0.5625) = 1067. Screens at most 600 wide keep their own size.
        if (videoWidth > 600) {
            videoWidth = 600;
            videoHeight = Math.round(videoWidth / screenRatio);
        }
        screenWidth = app.getScreenShortSide();
        screenHeight = app.getScreenLongSide();

        shadowView = rootView.findViewById(R.id.viewShadow);
        detailLayout = rootView.findViewById(R.id.layoutDiscoveryDetail);
        videoLayout = rootView.findViewById(R.id.layout_video);
        videoView = (VideoViewCustom) rootView.findViewById(R.id.textureVideo);
        videoView.setScaleType(VideoViewCustom.ScaleType.CENTER_CROP);
        thumbnailView = (ImageView) rootView.findViewById(R.id.img_thumb_content_discovery);
        shareButton = rootView.findViewById(R.id.btnShare);
        titleView = (TextView) rootView.findViewById(R.id.tvTitle);
        playPauseButton = (ImageView) rootView.findViewById(R.id.btnPlayPause);
        loadingView = rootView.findViewById(R.id.view_progress_loading_video);

        infoLayout = rootView.findViewById(R.id.layout_info);
        readMoreView = (TextView) rootView.findViewById(R.id.tvRead);
        // Parks the info panel just below the bottom edge; the read-more click slides it up from
        // here.
        infoLayout.setY(screenHeight);

        infoLayout.setVisibility(View.VISIBLE);

        setupListeners();
        // The handler is created after setupListeners, which is fine because the listeners only
        // use it when their callbacks fire later.
        uiHandler = new Handler();

        Logger.i(TAG, "imageViewAwareTargetSize ratio: " + screenRatio + " width: " + videoWidth + " --- " + videoHeight);
    }

    public void playDiscoveryAt(int position) {
        // Falls back to index 0 when the loop below finds no playlist entry whose getPosition
        // matches the requested position. A negative position leaves everything else unchanged.
        currentIndex = 0;
        if (position >= 0) {
            // position indexes the manager's discovery list; a value past its end throws
            // IndexOutOfBoundsException.
            currentItem = (ContentDiscovery) discoveryManager.getDiscoveries().get(position);
            discoveryList = discoveryManager.getDiscoveryPlaylist(currentItem);
            int size = discoveryList.size();
            for (int i = 0; i < size; i++) {
                if (discoveryList.get(i).getPosition() == position) {
                    currentIndex = i;
                    break;
                }
            }
            // showDetail reads anchorView's size and coordinates without a null check, so
            // setAnchorView must be called before this.
            showDetail(currentItem);
        }
    }

    private void showDetail(final ContentDiscovery discovery) {
        if (discovery == null) return;
        Logger.d(TAG, "doShowDetail, play video");
        homePressWatcher.startWatch();
        shadowView.setVisibility(View.VISIBLE);
        detailLayout.setX(0);
        detailLayout.setY(0);
        detailLayout.setScaleX(1f);
        detailLayout.setScaleY(1f);
        detailLayout.setVisibility(View.GONE);

        // Scale that shrinks the full screen to the anchor's size, e.g. a 540 px wide anchor on a
        // 1080 px screen gives scaleX 0.5.
        float scaleX = (float) anchorView.getWidth() / screenWidth;
        float scaleY = (float) anchorView.getHeight() / screenHeight;

        // Scaling pivots around the view centre, so the translation subtracts half the shrunk
        // margin, e.g. 1080 * (1 - 0.5) / 2 = 270, to line the scaled left edge up with the
        // anchor's X. The action bar height is added to the Y offset.
        int actionBarHeight = (int) getContext().getResources().getDimension(R.dimen.action_bar_height);
        // jump instantly onto the anchor view, then grow back to full screen
        detailLayout.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .translationXBy(anchorView.getX() - detailLayout.getX() - (screenWidth * (1 - scaleX) / 2))
                .translationYBy(anchorView.getY() - detailLayout.getY() - (screenHeight * (1 - scaleY) / 2) + actionBarHeight)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The layout stays GONE during the zero-length jump and appears only now;
                        // the listener is cleared first so the end of the grow animation does not
                        // run this block again.
                        detailLayout.setVisibility(View.VISIBLE);
                        detailLayout.animate().setListener(null);
                        detailLayout.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(400).start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {}
                    @Override
                    public void onAnimationRepeat(Animator animation) {}

                }).setDuration(0).start();

        thumbnailView.setVisibility(View.VISIBLE);
        playPauseButton.setVisibility(View.GONE);
        ImageLoader.getInstance(app).displayImage(thumbnailView, discovery.getImageUrl(), videoWidth, videoHeight);

        // Waits 200 ms before loading the video; items without a video URL only show their
        // thumbnail.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (discovery != null && !TextUtils.isEmpty(discovery.getVideoUrl())) {
                    playVideo(discovery.getVideoUrl());
                }
            }
        }, 200);
    }

    private void setupListeners() {
        readMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets Y every time so repeated clicks replay the 500 ms slide up from the
                // bottom edge.
                infoLayout.setY(screenHeight);
                infoLayout.animate().translationY(0).setDuration(500).start();
            }
        });

        videoView.setListener(new VideoViewCustom.VideoViewListener() {
            @Override
            public void onPrepared2() {
                Logger.d(TAG, "onVideoPrepared");
                // Playback starts here rather than in playVideo; the overlays stay up for another
                // second so the first frames do not flash under the thumbnail.
                videoView.start();
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                        thumbnailView.setVisibility(View.GONE);
                        playPauseButton.setVisibility(View.GONE);
                    }
                }, 1000);
            }

            @Override
            public void onError3() {
            }

            @Override
            public void onCompletion2() {
                Logger.d(TAG, "onVideoEnd");
                // Clears the resume point so the play button does not seek into a finished video.
                // Auto-advance only happens while the parent reports the detail as shown.
                savedPosition = 0;
                if (parentFragment != null && parentFragment.isDetailShown()) {
                    videoView.setKeepScreenOn(false);
                    Logger.d(TAG, "auto next");
                    playNext(true);
                }
            }

            @Override
            public void onBufferingStart() {
                Logger.d(TAG, "onBufferStart");
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBufferingEnd() {
                Logger.d(TAG, "onBufferEnd");
                loadingView.setVisibility(View.GONE);
                thumbnailView.setVisibility(View.GONE);
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Logger.d(TAG, "what: " + what + " extra: " + extra);
                if (what == errorWhatCode && extra == 0) {
                    showVideoLoadFailDialog();
                    return true;
                }

                Logger.d(TAG, "onError" + what + "/" + extra);
                showVideoErrorDialog();
                return true;
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any drag or long-press state before the share chooser opens, and
                // currentItem tracks the item currently playing.
                resetDetailState();
                shareDiscovery(currentItem);
            }
        });

        detailLayout.setOnTouchListener(new View.OnTouchListener() {
            float offsetX = 0;
            float offsetY = 0;
            float childOffsetX = 0;
            float childOffsetY = 0;

            // Always returns true so the layout keeps receiving the MOVE and UP events after DOWN.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                currentRawX = event.getRawX();
                currentRawY = event.getRawY();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    // Records where the finger grabbed the layout, relative to its current
                    // position, so ACTION_MOVE can keep that grab point under the finger; the
                    // long-press check is queued for 1 s.
                    case MotionEvent.ACTION_DOWN:
                        longPressTriggered = false;
                        longPressHandler.postDelayed(longPressRunnable, 1000);
                        offsetX = currentRawX - v.getX();
                        offsetY = currentRawY - v.getY();
                        childOffsetX = currentRawX - infoLayout.getX();
                        childOffsetY = currentRawY - infoLayout.getY();
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        touchState = TOUCH_DRAGGING;
                        break;
                    case MotionEvent.ACTION_UP:
                        longPressHandler.removeCallbacks(longPressRunnable);
                        touchState = TOUCH_IDLE;

                        // longPressTriggered is cleared on every ACTION_DOWN and at close; while
                        // it is true the release does nothing besides cancelling the long-press
                        // check.
                        if (!longPressTriggered) {
                            if (isClosing) {
                                resetDetailState();
                                break;
                            }

                            // tap: left third plays previous, right third plays next, middle toggles playback
                            if (isTapWithinSlop(downRawX, downRawY, currentRawX, currentRawY)) {
                                // Integer thirds, e.g. screenWidth 1080: a tap at x <= 360 plays
                                // the previous item and x >= 720 the next; anything between
                                // toggles play and pause.
                                if (currentRawX <= screenWidth / 3) {
                                    if (videoView != null && videoView.isPlaying()) {
                                        int position1 = videoView.getCurrentPosition() / 1000;
                                        Logger.d(TAG, "previous video: " + position1);
                                    }
                                    playPrevious(false);
                                    break;
                                }

                                if (currentRawX >= ((screenWidth * 2) / 3)) {
                                    Logger.d(TAG, "click next video");
                                    if (videoView != null && videoView.isPlaying()) {
                                        int position1 = videoView.getCurrentPosition() / 1000;
                                        Logger.d(TAG, "next video: " + position1);
                                    }
                                    playNext(false);
                                    break;
                                }

                                if (videoView != null) {
                                    if (videoView.isPlaying()) {
                                        videoView.setKeepScreenOn(false);
                                        playPauseButton.setVisibility(View.VISIBLE);
                                        videoView.pause();
                                    } else {
                                        videoView.setKeepScreenOn(true);
                                        playPauseButton.setVisibility(View.GONE);
                                        videoView.start();
                                    }
                                }
                                break;
                            }

                            // Release after a real drag: a layout above the top or below the
                            // bottom is snapped to that edge, a drop at or below a quarter of the
                            // screen height (480 px on a 1920 screen) asks the parent to hide the
                            // detail, and anything higher animates back to 0,0.
                            if (v.getY() <= 0) {
                                v.setX(0);
                                v.setY(0);
                            } else if (v.getY() > screenHeight) {
                                v.setX(0);
                                v.setY(screenHeight);
                            } else if (v.getY() >= screenHeight / 4) {
                                if (parentFragment != null) {
                                    parentFragment.hideDetail();
                                }
                            } else {
                                v.animate().translationX(0).translationY(0).setDuration(400).start();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Movements still inside the 10 px slop are ignored, so a slightly shaky
                        // tap does not move the layout.
                        if (isTapWithinSlop(downRawX, downRawY, currentRawX, currentRawY)) {
                            break;
                        }

                        if (touchState != TOUCH_DRAGGING || isTouchBlocked || isClosing) {
                            break;
                        }

                        v.setX(currentRawX - offsetX);
                        v.setY(currentRawY - offsetY);

                        // screenHeight / 2 is integer division; e.g. with height 1920 a layout at
                        // y 480 gives ratio 0.5 and shadow alpha 0.5, and at y 960 or lower the
                        // shadow is fully transparent. Alpha is computed before the clamp below.
                        float ratio = v.getY() / (screenHeight / 2);
                        if (ratio > 1) ratio = 1;

                        shadowView.setAlpha(1 - ratio);
                        if (v.getY() <= 0) {
                            v.setY(0);
                        } else if (v.getY() > screenHeight) {
                            v.setY(screenHeight);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts while paused; resumes from the position saved in onPause when there is
                // one.
                if (videoView != null && !videoView.isPlaying()) {
                    playPauseButton.setVisibility(View.GONE);
                    if (savedPosition != 0) {
                        videoView.seekTo(savedPosition);
                    }
                    videoView.start();
                }
            }
        });
    }

    private boolean isDialogShown = false;

    private void showVideoLoadFailDialog() {
        // isDialogShown keeps a second error dialog from stacking on the first; it is cleared when
        // the user presses Ok.
        if (isDialogShown) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String msg = "" + getString(R.string.video_load_fail_support);
        builder.setMessage(msg);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isDialogShown = false;
                // Pressing Ok also backs out of the screen through the activity.
                activity.onBackPressed();
            }
        });
        builder.setIcon(R.mipmap.ic_launcher);
        builder.show();
        isDialogShown = true;
    }

    private void showVideoErrorDialog() {
        if (isDialogShown) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String msg = "" + getString(R.string.video_load_fail_support2);
        builder.setMessage(msg);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isDialogShown = false;
                activity.onBackPressed();
            }
        });
        builder.setIcon(R.mipmap.ic_launcher);
        builder.show();
        isDialogShown = true;
    }

    private void playVideo(String urlVideo) {
        if (videoView != null) {
            // Shows the spinner until playback is ready; onPrepared2 or onBufferingEnd hides it,
            // and onPrepared2 starts playback.
            loadingView.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(urlVideo);
            videoView.setVideoURI(uri);
            videoView.setKeepScreenOn(true);
            Logger.d(TAG, "play video: " + urlVideo);
        }
    }

    private void playNext(boolean isVideoEnding) {
        // Advances only while there is a later playlist entry; at the last entry an auto-advance
        // after completion calls openVideo on the same view, while a tap does nothing.
        if (currentIndex < discoveryList.size() - 1) {
            currentIndex++;
            currentItem = discoveryList.get(currentIndex);
            initVideoDetail();
        } else if (isVideoEnding) {
            videoView.openVideo();
        }

    }

    /**
     * Mirror of playNext: steps back while currentIndex > 0, and at the first entry only an
     * isVideoEnding call reaches openVideo.
     */
    private void playPrevious(boolean isVideoEnding) {
        if (currentIndex > 0) {
            currentIndex--;
            currentItem = discoveryList.get(currentIndex);
            initVideoDetail();
        } else if (isVideoEnding) {
            videoView.openVideo();
        }
    }

    private void initVideoDetail() {
        Logger.d(TAG, "initVideoDetail");
        // Resets the resume point so the play button never seeks the new video to the old one's
        // position.
        savedPosition = 0;
        playPauseButton.setVisibility(View.GONE);
        ImageLoader.getInstance(app).displayImage(thumbnailView, currentItem.getImageUrl(), videoWidth, videoHeight);
        thumbnailView.setVisibility(View.VISIBLE);
        playVideo(currentItem.getVideoUrl());
        // Transition names exist only from Lollipop, so older versions skip this; the image URL
        // serves as the name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            thumbnailView.setTransitionName(currentItem.getImageUrl());
        }

        if (parentFragment != null) {
            // Tells the parent which item is now shown, using its position in the manager's list.
            parentFragment.updateCurrentItem(currentItem.getPosition());
        }
    }

    /**
     * Closes the detail: shrinks the layout back onto the anchor view when one is set, otherwise
     * hides it at once, then releases the player and resets overlays and touch flags.
     */
    public void clear() {
        Logger.d(TAG, "clear");

        if (videoView != null && videoView.isPlaying()) {
            int position = videoView.getCurrentPosition() / 1000;
            Logger.d(TAG, "back: " + position);
        }
        if (anchorView != null) {
            // Uses the layout's own measured size rather than the screen size, so the shrink lands
            // on the anchor even if the layout is not full screen.
            float scaleX = (float) anchorView.getWidth() / detailLayout.getWidth();
            float scaleY = (float) anchorView.getHeight() / detailLayout.getHeight();
            int actionBarHeight = (int) getContext().getResources().getDimension(R.dimen.action_bar_height);

            detailLayout.animate()
                    .scaleX(scaleX)
                    .scaleY(scaleY)
                    .translationXBy(anchorView.getX() - detailLayout.getX() - (detailLayout.getWidth() * (1 - scaleX) / 2))
                    .translationYBy(anchorView.getY() - detailLayout.getY() - (detailLayout.getHeight() * (1 - scaleY) / 2) + actionBarHeight)
                    .setDuration(400)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            detailLayout.setVisibility(View.GONE);
                            detailLayout.setScaleX(1);
                            detailLayout.setScaleY(1);
                            detailLayout.animate().setListener(null);
                            // The anchor is shown again only once the shrink finishes, so the
                            // layout appears to turn back into it.
                            anchorView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {}
                        @Override
                        public void onAnimationRepeat(Animator animation) {}

                    }).start();
        } else {
            detailLayout.setVisibility(View.GONE);
            detailLayout.setScaleX(1);
            detailLayout.setScaleY(1);
            detailLayout.animate().setListener(null);
        }

        // Releases the player and lets the screen sleep again; playVideo sets the URI again for
        // the next item.
        if (videoView != null) {
            videoView.releaseResources();
            videoView.setKeepScreenOn(false);
        }
        playPauseButton.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        shadowView.setAlpha(0f);
        shadowView.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        detailLayout.setPadding(0, 0, 0, 0);
        longPressTriggered = false;
        isClosing = false;
    }

    boolean longPressTriggered = false;
    boolean isClosing = false;
    float downRawX = 0;
    float downRawY = 0;
    float currentRawX = 0;
    float currentRawY = 0;

    final Handler longPressHandler = new Handler();
    /**
     * Runs 1 s after ACTION_DOWN unless ACTION_UP removes it first; if the finger has moved beyond
     * the slop it clears longPressTriggered and drops any queued copy of itself.
     */
    final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isTapWithinSlop(downRawX, downRawY, currentRawX, currentRawY)) {
                longPressTriggered = false;
                longPressHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * Undoes drag state: clears the shadow and long-press flags, cancels the pending long-press
     * check and animates the scale back to 1 over 200 ms; position is left as it is.
     */
    private void resetDetailState() {
        shadowView.setAlpha(0f);
        longPressTriggered = false;
        isClosing = false;
        longPressHandler.removeCallbacks(longPressRunnable);
        shareButton.setVisibility(View.GONE);
        detailLayout.animate().scaleX(1).scaleY(1).setDuration(200).start();
        detailLayout.setPadding(0, 0, 0, 0);
        titleView.setVisibility(View.GONE);
    }

    private static final int TOUCH_BUFFER_SLOP = 10;
    /**
     * Inclusive 10 px box on each axis, e.g. a move of 8 by 10 px counts as a tap, 11 px on either
     * axis does not.
     */
    private boolean isTapWithinSlop(float startX, float startY, float endX,
                                    float endY) {
        float xDiff = Math.abs(startX - endX);
        float yDiff = Math.abs(startY - endY);

        if (xDiff <= TOUCH_BUFFER_SLOP && yDiff <= TOUCH_BUFFER_SLOP) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The view the detail grows out of and shrinks back into; showDetail requires it, clear
     * tolerates null.
     */
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Optional; without it completion never auto-advances, drags never close the detail and item
     * changes are not reported.
     */
    public void setParentFragment(HomeDiscoveryNewFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Shares the item's title as subject and getUrlNetnews as the text through the system chooser;
     * a null item is only logged.
     */
    private void shareDiscovery(ContentDiscovery discovery) {
        if (discovery != null) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, discovery.getTitle());
            sendIntent.putExtra(Intent.EXTRA_TEXT, discovery.getUrlNetnews());
            startActivity(Intent.createChooser(sendIntent, discovery.getTitle()));
        } else {
            Logger.e(TAG, "handleActionShare discovery == null");
        }
    }

    @Override
    public void onHomePressed() {
        // Logs the playback position in whole seconds when the home key is pressed during
        // playback.
        if (videoView != null && videoView.isPlaying()) {
            int position = videoView.getCurrentPosition() / 1000;
            Logger.d(TAG, "home press: " + position);
        }
    }

    @Override
    public void onHomeLongPressed() {
        Logger.d(TAG, "onHomeLongPressed");
    }
}
