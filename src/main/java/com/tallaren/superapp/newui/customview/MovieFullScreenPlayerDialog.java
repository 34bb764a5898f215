/*
 * Shows a movie in a full-screen dialog and keeps the episode strip, the player controller and the
 * device rotation in step with each other. The caller sets the player name, current video, episode
 * index and the movie and landscape flags before the first show(), because onCreate reads them to
 * build the episode list and attach the shared player view to frameVideo. Controller,
 * player-state, panel and swipe callbacks all feed the same flags (isUserSwipeUp, isEndVideo) and
 * the same sliding panel, and canShowEpisodes() decides which of them may reveal it. dismiss()
 * detaches every listener it added and stops the rotation sensor, so the player can return to its
 * normal-size host.
 */
package com.tallaren.superapp.newui.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.widget.CustomLinearLayoutManager;
import com.tallaren.superapp.common.utils.DeviceUtils;
import com.tallaren.superapp.common.utils.player.LordenixMoviePlayer;
import com.tallaren.superapp.common.utils.player.LordenixMoviePlayerUtils;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.newui.model.MovieMainHome;
import com.tallaren.superapp.ui.slidinguppanel.SlidingUpPanelLayout;
import com.tallaren.superapp.ui.tabvideo.adapter.VideoEpisodePlayerAdapter;
import com.tallaren.superapp.ui.tabvideo.listener.ChooseEpisodeListener;
import com.tallaren.superapp.ui.tabvideo.listener.FullPlayerListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnSwipeListener;
import com.tallaren.superapp.ui.view.tab_video.MoviePlaybackControlView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

/**
 * Implements ChooseEpisodeListener so the episode adapter can report taps back through
 * clickEpisode; the dialog owns the player listeners, the orientation listener and the sliding
 * episode panel for as long as it is shown.
 */
@SuppressLint("UnsafeOptInUsageError")
public class MovieFullScreenPlayerDialog extends Dialog
        implements ChooseEpisodeListener {
    private static final String TAG = "MovieFullScreenPlayerDialog";

    private BaseSlidingFragmentActivity activity;
    FrameLayout frameVideo;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    RelativeLayout dragView;
    SlidingUpPanelLayout slidingUpPanel;
    private GestureDetector gestureDetector;
    /**
     * Last orientation bucket seen by the orientation listener; show() seeds it with the requested
     * orientation so the first sensor reading counts as a change.
     */
    private int lastOrientation;

    private LordenixMoviePlayer mPlayer;
    private AudioManager mAudioManager;
    private int currentVolume, maxVolume;

    private MoviePlayerView playerView;
    private MovieMainHome currentVideo;
    private MovieMainHome nextVideo;
    FrameLayout frameAutoNextVideo;
    private OrientationEventListener orientationEventListener;

    private boolean isEndVideo = false;
    private boolean isDismiss = false;
    /**
     * Backing list handed to the episode adapter in initEpisodeRecycler; the adapter is given this
     * same list object.
     */
    private ArrayList<Object> data = new ArrayList<>();
    private VideoEpisodePlayerAdapter adapter;
    private boolean isShowEpisodes = false;
    /**
     * True while the episode panel is expanded by a swipe or a panel change; every collapse, hide,
     * episode click and drag-view toggle sets it back to false.
     */
    private boolean isUserSwipeUp = false;
    private boolean isMovies = false;
    private boolean isLandscape = true;
    private boolean isVideoNews = false;

    private FullPlayerListener.OnFullScreenListener onFullScreenListener;
    private FullPlayerListener.ProviderFullScreen providerFullScreen;
    private int currentEpisode;
    private String playerName;
    private TextView tvTimeAutoNext, tvTitleAutoNext, tvDescAutoNext;
    private ImageView ivCoverAutoNext;
    private View btnCancelAutoNext, btnAgreeAutoNext, viewAutoNextVideo;
    View btnClose;
    private CountDownTimer countDownAutoNext;

    private FullPlayerListener.OnActionFullScreenListener onActionFullScreenListener;

    /**
     * Runnables are kept as fields so the same instances can be passed to removeCallbacks; a new
     * lambda each time could never be cancelled.
     */
    private Runnable runnableWhenPortrait = () -> dismiss();
    private Runnable runnableEnableRotateSensor = () -> enableRotateSensor();

    /**
     * Controller callbacks keep the episode drag view in step with the playback controller, fading
     * it in and out with the controls and hiding it whenever an ad is on screen.
     */
    private MoviePlaybackControlView.CallBackListener callBackListener = new MoviePlaybackControlView.DefaultCallbackListener() {

        @Override
        public void onHideAd() {
            if (canShowEpisodes()) {
                showDragView();
            }
        }

        // Fades the drag view out and only hides the panel once the fade ends; cancel() first
        // stops a running fade-in so its state cannot fight this one.
        @Override
        public void onHideController() {
            if (canShowEpisodes()) {
                isUserSwipeUp = false;
                if (dragView != null) {
                    dragView.animate().cancel();
                    dragView.setAlpha(1);
                    dragView.setTranslationY(0);
                    dragView.setVisibility(View.VISIBLE);
                    // The end listener checks both views again for null because dismiss may run
                    // before the animation finishes.
                    dragView.animate().alpha(0)
                            .setInterpolator(new DecelerateInterpolator())
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (dragView != null) {
                                        dragView.setVisibility(View.GONE);
                                    }
                                    if (slidingUpPanel != null) {
                                        slidingUpPanel.setFirstLayout(true);
                                        slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                                    }
                                }
                            })
                            .start();
                }
            } else {
                hideDragView();
            }
        }

        @Override
        public void onShowController() {
            // The panel is collapsed before the fade-in so the strip is in its peek position when
            // it becomes visible.
            if (canShowEpisodes()) {
                isUserSwipeUp = false;
                if (slidingUpPanel != null) {
                    slidingUpPanel.setFirstLayout(true);
                    slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                if (dragView != null) {
                    dragView.animate().cancel();
                    dragView.setAlpha(0);
                    dragView.setVisibility(View.VISIBLE);
                    // setListener(null) matters: a ViewPropertyAnimator keeps its last listener,
                    // so without it the fade-out's end handler would also run after this fade-in
                    // and hide the view again.
                    dragView.animate().alpha(1).setListener(null).setInterpolator(new DecelerateInterpolator()).start();
                }
            } else {
                hideDragView();
            }
        }

        @Override
        public void onShowAd() {
            hideDragView();
        }

        @Override
        public void onSmallScreen() {
            dismiss();
        }

        @Override
        public void autoSwitchPlayer() {
            initPlayerView();
            setEpisodesView(true);
        }

        @Override
        public void onReplay() {
            if (playerView != null) {
                playerView.enableFast(false);
                playerView.hideController();
            }
        }

        @Override
        public void onExitActivity() {
        }

        @Override
        public void onPlayNextVideo() {
        }

        @Override
        public void onPlayPause(boolean isPlay) {
        }

        @Override
        public void onPlayPreviousVideo() {
        }

        @Override
        public void onSubtitle() {
        }

        @Override
        public void setEpisodesOnClick() {
        }

        @Override
        public void setNextMovieOnClick() {
        }

        @Override
        public void setPreviousMovieOnClick() {
        }
    };

    /**
     * Player state listener that reacts only to the end of playback; the other states fall through
     * with no action.
     */
    private Player.Listener eventListener = new Player.Listener() {

        // Previous playback state reported to this listener, used to run handlerEnd once per
        // transition into ENDED.
        private int currentState;

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.i(TAG, "onPlayerStateChanged playWhenReady: " + playWhenReady + ", playbackState: " + playbackState);

            switch (playbackState) {
                case Player.STATE_IDLE:
                    break;
                case Player.STATE_BUFFERING:
                    break;
                case Player.STATE_READY:
                    break;
                case Player.STATE_ENDED:
                    // Example: states READY, ENDED, ENDED call handlerEnd once, since the second
                    // ENDED sees currentState already equal to ENDED.
                    if (currentState != Player.STATE_ENDED) {
                        handlerEnd();
                    }
                    break;
            }

            currentState = playbackState;
        }
    };

    /**
     * Click handler for the dialog's own buttons: the resize toggle flips the aspect setting, the
     * close button dismisses.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == AppResources.id.ivResize) {
                resizePlayer(v);
            } else if (v.getId() == AppResources.id.button_close) {
                dismiss();
            }
        }
    };

    /**
     * Builds the orientation listener at construction time, but leaves it disabled until show()
     * schedules enableRotateSensor.
     */
    public MovieFullScreenPlayerDialog(BaseSlidingFragmentActivity activity) {
        super(activity, AppResources.style.video_full_screen_dialog);
        this.activity = activity;
        initOrientationListener();
    }

    /**
     * Episodes are offered only when the flag is set, the dialog is landscape, a player exists and
     * no ad is playing; each panel, swipe and controller callback checks this before touching the
     * panel.
     */
    private boolean canShowEpisodes() {
        return isShowEpisodes && isLandscape && mPlayer != null && !mPlayer.isAdDisplayed();
    }

    private boolean canShowNextPrevious() {
        return isShowEpisodes && isMovies;
    }

    public void setOnFullScreenListener(FullPlayerListener.OnFullScreenListener onFullScreenListener) {
        this.onFullScreenListener = onFullScreenListener;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setProviderFullScreen(FullPlayerListener.ProviderFullScreen providerFullScreen) {
        this.providerFullScreen = providerFullScreen;
    }

    public void setCurrentEpisode(int currentEpisode) {
        this.currentEpisode = currentEpisode;
    }

    public void setOnActionFullScreenListener(FullPlayerListener.OnActionFullScreenListener onActionFullScreenListener) {
        this.onActionFullScreenListener = onActionFullScreenListener;
    }

    /**
     * Stops playback at the end of a video. For a movie whose next adapter item is a Video, it
     * only marks isEndVideo and returns, so logEnd and the pause flag are skipped; otherwise it
     * logs the end and marks the current video paused, which makes a later initPlayerView keep it
     * stopped with the controller shown.
     */
    private void handlerEnd() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
        if (isMovies && adapter.getItem(currentEpisode + 1) instanceof Video) {
            isEndVideo = true;
            return;
        }
        if (mPlayer != null) {
            mPlayer.logEnd();
        }
        if (currentVideo != null) {
            currentVideo.setPause(true);
        }
    }

    /**
     * Turns the orientation listener on only if the device has a usable sensor; after dismiss the
     * listener is null and this does nothing.
     */
    public void enableRotateSensor() {
        if (orientationEventListener != null) {
            if (orientationEventListener.canDetectOrientation()) {
                Log.d(TAG, "orientationEventListener DetectOrientation: true");
                orientationEventListener.enable();
            } else {
                Log.d(TAG, "orientationEventListener DetectOrientation: false");
            }
        }
    }

    private void initOrientationListener() {
        if (activity != null) {
            // SENSOR_DELAY_UI gives readings at a rate suited to UI updates rather than the
            // fastest sensor rate.
            orientationEventListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {

                int curOrientation;
                // False until the first orientation change is seen, so the very first reading
                // after enabling can never trigger a dismiss.
                boolean canRotate = false;

                @Override
                public void onOrientationChanged(int orientation) {
                    // Maps degrees to four 90-degree buckets centred on 0, 90, 180 and 270: for
                    // example 30 gives PORTRAIT, 90 gives REVERSE_LANDSCAPE and 270 gives
                    // LANDSCAPE. OrientationEventListener reports -1 when the device is flat,
                    // which falls to the last branch.
                    if ((orientation >= 0 && orientation <= 45) || (orientation > 315 && orientation <= 360)) {
                        curOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    } else if (orientation > 45 && orientation <= 135) {
                        curOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    } else if (orientation > 135 && orientation <= 225) {
                        curOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    } else if (orientation > 225 && orientation <= 315) {
                        curOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    } else {
                        curOrientation = -1;
                    }
                    // Work is done only when the bucket changes, so steady readings do not repost
                    // the runnable.
                    if (curOrientation != lastOrientation) {
                        lastOrientation = curOrientation;
                        if (playerView != null) {
                            // Any pending dismiss is cancelled on each bucket change, so turning
                            // back out of portrait within 300 ms keeps the dialog open.
                            playerView.removeCallbacks(runnableWhenPortrait);
                            // A landscape dialog closes itself when the user turns the phone to
                            // upright portrait, unless the system rotation lock is on; the 300 ms
                            // delay filters brief passes through the portrait range.
                            if (canRotate && curOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && isLandscape && !DeviceUtils.isDeviceLockRotate(activity)) {
                                playerView.postDelayed(runnableWhenPortrait, 300);
                            }
                        }
                        canRotate = true;
                    }
                }
            };
            // Created disabled; enableRotateSensor switches it on later.
            orientationEventListener.disable();
        }
    }

    /**
     * Inflates the auto-next panel into frameAutoNextVideo, choosing the landscape or portrait
     * layout from isLandscape; it needs onCreate to have run, since frameAutoNextVideo is only
     * found there.
     */
    private void initViewAutoNextVideo() {
        if (activity != null && !activity.isFinishing()) {
            if (frameAutoNextVideo != null) {
                // Old content is removed first so repeated calls replace the panel instead of
                // stacking copies.
                frameAutoNextVideo.removeAllViews();
            }
            if (isLandscape) {
                viewAutoNextVideo = activity.getLayoutInflater().inflate(AppResources.layout.include_auto_next_video_view_land, null, false);
            } else {
                viewAutoNextVideo = activity.getLayoutInflater().inflate(AppResources.layout.include_auto_next_video_view, null, false);
            }
            tvTimeAutoNext = viewAutoNextVideo.findViewById(AppResources.id.tv_time_auto_next);
            tvTitleAutoNext = viewAutoNextVideo.findViewById(AppResources.id.tv_title_auto_next);
            tvDescAutoNext = viewAutoNextVideo.findViewById(AppResources.id.tv_description_auto_next);
            ivCoverAutoNext = viewAutoNextVideo.findViewById(AppResources.id.iv_cover_auto_next);
            btnCancelAutoNext = viewAutoNextVideo.findViewById(AppResources.id.button_cancel_auto_next);
            btnAgreeAutoNext = viewAutoNextVideo.findViewById(AppResources.id.button_agree_auto_next);
            frameAutoNextVideo.addView(viewAutoNextVideo);
        }
    }

    /**
     * Runs on the first show(). The order matters: the window feature must be requested before
     * setContentView, the recycler and gesture detector must exist before initPlayerView attaches
     * the player, and setEpisodesView needs the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        setFullScreen();
        setContentView(AppResources.layout.dialog_video_full_screen_player);
        slidingUpPanel = findViewById(AppResources.id.sliding_layout);
        frameVideo = findViewById(AppResources.id.frame_video);
        dragView = findViewById(AppResources.id.drag_view);
        recyclerView = findViewById(AppResources.id.recycler_view);
        btnClose = findViewById(AppResources.id.button_close);
        frameAutoNextVideo = findViewById(AppResources.id.frame_auto_next_video);
        // Applied after the content is set so the dialog window fills the screen instead of sizing
        // to its theme.
        setLayoutParam();

        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Volume limits are read once here; onKeyDown then steps its own copy of the level between
        // 0 and maxVolume.
        if (mAudioManager != null) {
            maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        initEpisodeRecycler();
        initView();
        initPlayerView();
        setEpisodesView(true);
    }

    /**
     * Fetches the player by name, attaches its view and listeners, then starts playback unless the
     * current video is marked paused. Requires setCurrentVideo to have been called, as
     * currentVideo is dereferenced without a null check.
     */
    private void initPlayerView() {
        Log.d(TAG, "initPlayerView");
        isEndVideo = false;

        mPlayer = LordenixMoviePlayerUtils.getInstance().providePlayerBy(playerName);
        mPlayer.setFullscreen(true);
        // Playback is held off while the view and listeners are attached, then resumed by the next
        // call only if the video was not paused, e.g. isPause true leaves it stopped and shows the
        // controller below.
        mPlayer.setPlayWhenReady(false);
        mPlayer.addListener(eventListener);
        mPlayer.addPlayerViewTo(frameVideo);
        mPlayer.addControllerListener(callBackListener);
        mPlayer.setPlayWhenReady(!currentVideo.isPause());

        playerView = mPlayer.getPlayerView();

        updateUiCurrentVideo();
        if (playerView != null) {
            playerView.setGestureDetector(gestureDetector);
            if (isLandscape) {
                // The resize setting is stored app-wide; only a landscape dialog applies it when
                // the player is attached.
                playerView.setResize219(ApplicationController.self().isResize219());
            }

            if (currentVideo.isPause()) {
                playerView.showController();
            }
        }
    }

    /**
     * Wires the close button, the sliding panel and the swipe detector; the detector must exist
     * before initPlayerView hands it to the player view.
     */
    private void initView() {
        Log.d(TAG, "initView");
        isDismiss = false;

        btnClose.setOnClickListener(onClickListener);

        // An anchor point of 1.0 makes the anchored position the same as fully expanded.
        slidingUpPanel.setAnchorPoint(1.0f);
        slidingUpPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.d(TAG, "onPanelStateChanged canShowEpisodes: " + canShowEpisodes() + ", previousState: " + previousState + ", newState: " + newState);

                // On expansion the swipe flag follows canShowEpisodes, and the controller is shown
                // with its bottom bar hidden so the episode strip is not covered.
                if (previousState != newState && newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    if (dragView != null) {
                        dragView.setVisibility(View.VISIBLE);
                    }
                    isUserSwipeUp = canShowEpisodes();
                    if (playerView != null) {
                        playerView.showController(isUserSwipeUp);
                        playerView.showBottomBar(false);
                        playerView.showController(true);
                    }

                } else if (previousState != newState && newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    isUserSwipeUp = false;
                    if (playerView != null) {
                        playerView.showController(false);
                        playerView.showBottomBar(false);
                    }
                } else if (newState == SlidingUpPanelLayout.PanelState.HIDDEN) {
                    isUserSwipeUp = false;
                }
            }
        });

        // Tapping the faded area above an open panel collapses it, but only when episodes may be
        // shown.
        slidingUpPanel.setFadeOnClickListener(view -> {
            Log.d(TAG, "slidingUpPanel setFadeOnClickListener");
            if (canShowEpisodes()) {
                slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                isUserSwipeUp = false;
            }
        });

        // Vertical swipes on the player open and close the episode panel; returning true consumes
        // the gesture, false lets the player view handle it.
        gestureDetector = new GestureDetector(activity, new OnSwipeListener() {

            @Override
            public boolean onSwipe(Direction direction) {
                Log.e(TAG, "GestureDetector onSwipe direction: " + direction + " -------------------------");
                if (direction == Direction.up) {
                    if (canShowEpisodes()) {
                        slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        isUserSwipeUp = true;
                        return true;
                    }
                } else if (direction == Direction.down) {
                    if (canShowEpisodes()) {
                        slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        isUserSwipeUp = false;
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Builds the horizontal episode strip; isMovies and currentEpisode are read here, so setMovies
     * and setCurrentEpisode only reach the adapter if called before onCreate.
     */
    private void initEpisodeRecycler() {
        if (data == null) {
            data = new ArrayList<>();
        }
        layoutManager = new CustomLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        adapter = new VideoEpisodePlayerAdapter(activity);
        adapter.setMovies(isMovies);
        adapter.setItems(data);
        adapter.setListener(this);
        adapter.setCurrentPosition(currentEpisode);
        BaseAdapter.setupHorizontalRecycler(activity, recyclerView, layoutManager, adapter, true);
    }

    public void setMovies(boolean movies) {
        isMovies = movies;
    }

    public void setVideoNews(boolean videoNews) {
        isVideoNews = videoNews;
    }

    public void setVideos(ArrayList<Video> videos, boolean isContinuePlay) {
    }

    public void setEpisodes(ArrayList<Object> episodes, boolean isContinuePlay) {
    }

    private void setEnablePreviousAndNextButton() {
    }

    /**
     * Called before setContentView because requestWindowFeature is rejected once content has been
     * set; the black background hides whatever lies behind the dialog.
     */
    private void setFullScreen() {
        Log.d(TAG, "setFullScreen");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Copies the current window attributes and changes only the size to MATCH_PARENT, so other
     * flags set on the window are kept.
     */
    private void setLayoutParam() {
        Log.d(TAG, "setLayoutParam");
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(window.getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * update Ui current Video
     */
    private void updateUiCurrentVideo() {
        // Puts the current video's name into the controller's title view; it does nothing until
        // both the player and a current video exist.
        Log.d(TAG, "updateUiCurrentVideo");
        if (mPlayer != null && mPlayer.getControlView() != null && currentVideo != null) {
            mPlayer.setVisibilityInfo(View.VISIBLE);
            TextView textView = mPlayer.getControlView().findViewById(AppResources.id.title);
            if (textView != null) {
                textView.setText(currentVideo.getName());
            }
        }
    }

    /**
     * Handles a tap on an episode: closes an expanded panel, and when the tapped item differs from
     * the current one and is a Video, pauses the player, shows the loading state and cover,
     * re-applies the orientation and refreshes the strip.
     */
    @Override
    public void clickEpisode(int position, boolean smoothScrollToPosition) {
        nextVideo = null;
        isUserSwipeUp = false;
        // setFirstLayout(true) lets the panel jump to COLLAPSED without running its slide
        // animation.
        if (slidingUpPanel != null && slidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingUpPanel.setFirstLayout(true);
            slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        if (currentEpisode != position && adapter.getItem(position) instanceof Video) {
            if (mPlayer != null) {
                mPlayer.setPlayWhenReady(false);
                if (mPlayer.getControlView() != null) {
                    mPlayer.getControlView().showLoadingMedia(true);
                }
            }
            isEndVideo = false;
            if (playerView != null) {
                playerView.showCover(currentVideo.getPoster());
            }
            if (activity != null) {
                activity.setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            updateUiCurrentVideo();
            // currentEpisode moves to the tapped position only when a full-screen listener is set;
            // otherwise the strip is refreshed around the old index.
            if (onFullScreenListener != null) {
                this.currentEpisode = position;
            }
            setEpisodesView(smoothScrollToPosition);
        }
    }

    /**
     * Toggles the app-wide resize setting, mirrors it in the button's selected state and applies
     * it to the live player view; the next initPlayerView in landscape reads the same setting.
     */
    private void resizePlayer(View v) {
        boolean resize = !ApplicationController.self().isResize219();
        ApplicationController.self().setResize219(resize);
        v.setSelected(resize);
        if (playerView != null) {
            playerView.setResize219(resize);
        }
    }

    public void setCurrentVideo(MovieMainHome movies219) {
        currentVideo = movies219;
    }

    /**
     * Refreshes the strip highlight, scrolls to the current episode and shows or hides the panel
     * from canShowEpisodes, so it can be called again whenever the episode or ad state changes.
     */
    public void setEpisodesView(boolean smoothScrollToPosition) {
        setEnablePreviousAndNextButton();
        scrollToCurrentEpisode(smoothScrollToPosition);
        if (canShowEpisodes()) {
            showDragView();
        } else {
            hideDragView();
        }
    }

    private void scrollToCurrentEpisode(boolean smoothScrollToPosition) {
        if (adapter != null) {
            adapter.setCurrentPosition(currentEpisode);
            // A full data-set refresh is used so the old and new highlighted items both redraw.
            adapter.notifyDataSetChanged();
        }
        if (smoothScrollToPosition && layoutManager != null) {
            // Errors from the scroll are logged and swallowed so a failed scroll cannot break the
            // episode switch.
            try {
                layoutManager.smoothScrollToPosition(recyclerView, null, currentEpisode);
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        }
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    /**
     * Shows the strip in its collapsed peek position; the flag is cleared because the panel is no
     * longer open.
     */
    private void showDragView() {
        isUserSwipeUp = false;
        if (slidingUpPanel != null) {
            slidingUpPanel.setFirstLayout(true);
            slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        if (dragView != null) {
            dragView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both the panel and the drag view, used whenever episodes may not be offered, such as
     * during an ad.
     */
    private void hideDragView() {
        isUserSwipeUp = false;
        if (slidingUpPanel != null) {
            slidingUpPanel.setFirstLayout(true);
            slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
        if (dragView != null) {
            dragView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes over the volume keys so the player view can show the level: the tracked level moves by
     * one and is clamped, e.g. at 15 of 15 volume up stays at 15, and that value is written back
     * to the music stream. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final int supportedKeyCode = event.getKeyCode();
        switch (supportedKeyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                // Uses mAudioManager without a null check, so onCreate must have found the audio
                // service.
                currentVolume = Math.min(currentVolume + 1, maxVolume);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                if (playerView != null) {
                    playerView.updateVolume(currentVolume, maxVolume);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                currentVolume = Math.max(currentVolume - 1, 0);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                if (playerView != null) {
                    playerView.updateVolume(currentVolume, maxVolume);
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Immersive flags are re-applied on every focus gain, because the system clears them when bars
     * are revealed or another window takes focus; STICKY lets the bars hide again by themselves.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d(TAG, "onWindowFocusChanged hasFocus: " + hasFocus);
        if (hasFocus) {
            if (getWindow() != null) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    /**
     * super.show() runs onCreate on the first call, so playerView exists before the sensor
     * runnable is posted.
     */
    @Override
    public void show() {
        super.show();
        Log.d(TAG, "show");
        if (activity != null) {
            // Re-applies the requested orientation each time the dialog is shown and stores it as
            // the baseline for the orientation listener.
            activity.setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            lastOrientation = activity.getRequestedOrientation();
        }
        if (playerView != null) {
            // The rotation sensor starts 500 ms after showing, giving the forced rotation time to
            // settle so it is not read as a user turn; the earlier post is removed first so
            // repeated shows schedule only one.
            playerView.removeCallbacks(runnableEnableRotateSensor);
            playerView.postDelayed(runnableEnableRotateSensor, 500);
        }
    }

    /**
     * Cancels a pending sensor start and stops the listener; dismiss calls it first so no rotation
     * can trigger a second dismiss.
     */
    public void disableRotateSensor() {
        if (playerView != null) {
            playerView.removeCallbacks(runnableEnableRotateSensor);
        }
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    /**
     * Gives the player back to its normal-size host: removes the dialog's listeners and gesture
     * detector, resets full-screen mode, then tells the full-screen listener.
     */
    @Override
    public void dismiss() {
        disableRotateSensor();
        Log.d(TAG, "dismiss");
        isDismiss = true;
        if (mPlayer != null) {
            mPlayer.setVisibilityInfo(View.GONE);
            mPlayer.setFullscreen(false);
            if (eventListener != null) {
                mPlayer.removeListener(eventListener);
            }
            if (callBackListener != null) {
                mPlayer.removeControllerListener(callBackListener);
            }
            if (playerView != null) {
                playerView.setGestureDetector(null);
                // playerView is cleared so pending orientation runnables and later callbacks stop
                // touching the detached view.
                playerView = null;
            }
            if (mPlayer.getControlView() != null) {
                mPlayer.getControlView().setFullScreen();
            }
        }
        if (onFullScreenListener != null) {
            onFullScreenListener.onDismiss();
        }
        // The orientation listener is dropped, so enableRotateSensor does nothing after a dismiss.
        orientationEventListener = null;
        // The window is closed only while the activity is still alive, and failures from
        // super.dismiss are caught so cleanup above is never undone by a crash.
        if (activity != null && !activity.isFinishing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
