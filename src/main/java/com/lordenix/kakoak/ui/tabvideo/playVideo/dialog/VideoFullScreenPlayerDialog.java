/*
 * Plays a video full screen by borrowing a shared player from PlayerManager by key, attaching it
 * to this dialog's frame and handing it back on dismiss. Callers set the key, current video,
 * episode list, mode and listeners before the first show, because onCreate reads them through
 * initEpisodeList, initView, initPlayerView and refreshState. When playback ends, playNextVideo
 * picks the next episode or asks the provider for an auto-next video and shows a countdown
 * overlay. playerEventListener.onNext then switches video through onEpisodeSelected or
 * playPendingVideo. A sliding-up panel holds the episode list and is kept in step with the player
 * controls, and a delayed orientation listener closes the dialog when a landscape video is turned
 * back to portrait.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.Player;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.ImageLoader;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.common.device.ConnectivityUtils;
import com.lordenix.kakoak.common.device.player.PlayerManager;
import com.lordenix.kakoak.common.device.player.VideoPlayer;
import com.lordenix.kakoak.listeners.SafeClickListener;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.ui.slidinguppanel.SlidingUpPanelLayout;
import com.lordenix.kakoak.ui.tabvideo.listener.EpisodeListener;
import com.lordenix.kakoak.ui.tabvideo.listener.SwipeGestureListener;
import com.lordenix.kakoak.ui.tabvideo.listener.VideoCallbacks;
import com.lordenix.kakoak.ui.tabvideo.adapter.EpisodeAdapter;
import com.lordenix.kakoak.ui.view.tab_video.VideoPlaybackControlView;
import com.lordenix.kakoak.ui.view.tab_video.VideoPlayerView;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * Serves as the EpisodeListener of its own EpisodeAdapter, so taps in the episode list arrive in
 * onEpisodeSelected.
 */
public class VideoFullScreenPlayerDialog extends Dialog implements EpisodeListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.button_close)
    View btnClose;
    @BindView(R.id.frame_auto_next_video)
    FrameLayout frameAutoNextVideo;
    @BindView(R.id.frame_video)
    FrameLayout frameVideo;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanel;
    @BindView(R.id.drag_view)
    RelativeLayout dragView;

    /**
     * These overlay views are inflated again on every showAutoNext call and stay null until the
     * first auto-next.
     */
    private View autoNextView;
    private TextView autoNextTimeText;
    private TextView autoNextTitle;
    private TextView autoNextDescription;
    private ImageView autoNextCover;
    private View cancelButton;
    private View agreeButton;

    private VideoPlayerView playerView;
    private VideoCallbacks.OnPlayListener actionListener;
    private VideoCallbacks.FullScreenListener playerListener;
    private VideoCallbacks.OnPreviousListener episodeProvider;
    private BaseSlidingFragmentActivity activity;

    /**
     * True from the moment a pending video is chosen until it is played or cancelled; dismiss uses
     * it to pass pendingVideo on to playerListener.
     */
    private boolean autoNextPending = false;
    /**
     * Set by dismiss and cleared in initView; onNext and onPrevious return early while it is set,
     * because the control listener can still report events.
     */
    private boolean dismissed = false;
    /**
     * Holds Video items and other items together; in series mode a position in this list is what
     * currentIndex counts.
     */
    private ArrayList<Object> episodes = new ArrayList<>();

    private LinearLayoutManager layoutManager;

    /**
     * True only for more than one item, so a list of zero or one item shows no panel and no
     * previous/next buttons.
     */
    private boolean hasEpisodes = false;
    private boolean episodePanelExpanded = false;
    /**
     * Chooses the navigation style: episode positions in series mode, or the episode provider
     * otherwise.
     */
    private boolean seriesMode = false;

    /**
     * Must be set before onCreate, since initPlayerView looks the shared player up by this key.
     */
    private String videoKey;
    private AudioManager audioManager;
    /**
     * Read once in onCreate; the volume keys then move currentVolume within 0..maxVolume.
     */
    private int maxVolume;
    private int currentVolume;
    private Video currentVideo;
    private VideoPlayer playerController;
    private GestureDetector gestureDetector;
    /**
     * Starts true but setCurrentVideo overwrites it from the video; it drives the requested
     * orientation, panel availability, the resize button and which auto-next layout is inflated.
     */
    private boolean landscape = true;
    /**
     * Becomes -1 when playPendingVideo plays a video that is not in the episode list.
     */
    private int currentIndex;
    private EpisodeAdapter episodeAdapter;
    private boolean hideActionButtons = false; // an nut shareeHear

    /**
     * Holds an ActivityInfo orientation constant; show() seeds it from the requested orientation
     * so the listener compares sensor readings against that.
     */
    private int lastOrientation;
    private OrientationEventListener orientationListener;
    private CountDownTimer autoNextTimer;

    private Video pendingVideo;

    /**
     * The orientation listener is built here but left disabled; show() enables it after a delay.
     */
    public VideoFullScreenPlayerDialog(BaseSlidingFragmentActivity context) {
        super(context, R.style.video_full_screen_dialog);
        activity = context;

        initOrientationListener();
    }

    /**
     * Maps sensor degrees to four quadrants, e.g. 100 gives reverse landscape and 270 gives
     * landscape; the -1 reported when the device lies flat gives UNSPECIFIED.
     */
    private void initOrientationListener() {
        if (activity == null) return;
         orientationListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
            int orientation;
            // The first quadrant change only records the orientation, so the reading right after
            // enabling cannot close the dialog.
            boolean initialized = false;

            @Override
            public void onOrientationChanged(int rawOrientation) {
                if (rawOrientation >= 0 && rawOrientation <= 45 || rawOrientation > 315 && rawOrientation <= 360) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (rawOrientation > 45 && rawOrientation <= 135) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (rawOrientation > 135 && rawOrientation <= 225) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                } else if (rawOrientation > 225 && rawOrientation <= 315) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                }

                // Acts only on a quadrant change, and any change first removes a queued dismiss,
                // so turning away again within 300 ms keeps the dialog open.
                if (orientation != lastOrientation) {
                    lastOrientation = orientation;
                    if (playerView != null) {
                        playerView.removeCallbacks(dismissRunnable);
                        // turning back to portrait closes the full-screen landscape player
                        if (initialized && orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                && landscape
                                && !ConnectivityUtils.isRotationLocked(activity)) {
                            // Closes only for a landscape video and only when rotation lock is
                            // off.
                            playerView.postDelayed(dismissRunnable, 300);
                        }
                    }
                    initialized = true;
                }
            }
        };
        // Stays off until enableOrientationListener runs, so no rotation can close the dialog
        // before it is shown.
        orientationListener.disable();
    }

    /**
     * On a device that cannot report orientation the listener stays disabled and rotation never
     * closes the dialog.
     */
    public void enableOrientationListener() {
        if (orientationListener != null) {
            boolean canDetect = orientationListener.canDetectOrientation();
            if (canDetect) {
                Logger.info("VideoFullScreenPlayerDialog", "orientationEventListener DetectOrientation: true");
                orientationListener.enable();
            } else {
                Logger.info("VideoFullScreenPlayerDialog", "orientationEventListener DetectOrientation: false");
            }
        }
    }

    /**
     * Also removes the delayed enable posted by show(), so a dismiss within 500 ms does not switch
     * tracking back on.
     */
    public void pauseOrientationTracking() {
        if (playerView != null) {
            playerView.removeCallbacks(enableOrientationRunnable);
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Kept as a field so the same instance can be posted and removed on playerView.
     */
    private Runnable enableOrientationRunnable = () -> {
        enableOrientationDelayed();
    };

    private void enableOrientationDelayed() {
        enableOrientationListener();
    }

    /**
     * Collapses the panel and cancels any running countdown, then fills the overlay. The
     * description is the chapter string in series mode and the channel name otherwise. The
     * countdown runs unless the account is restricted outside series mode; then only the agree or
     * cancel button moves on.
     */
    private void showAutoNext(Video video) {
        boolean accountFlag = ApplicationController.getInstance().getAccountBusiness().isRestrictedAccount();
        inflateAutoNextView();
        if(slidingUpPanel != null && slidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED){
            slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        if(autoNextTimer != null){
            autoNextTimer.cancel();
        }
        if(video != null){
            if(autoNextTitle != null) autoNextTitle.setText(video.getTitle());
            String des = "";
            if(seriesMode){
                if(ListUtils.hasText(video.getChapter())){
                    des = activity.getResources().getString(R.string.episode_movies, video.getChapter());
                }
            }else{
                des = video.getChannelName();
            }
            if(autoNextDescription != null) autoNextDescription.setText(des);

            if(accountFlag && seriesMode){
                autoNextTimeText.setVisibility(View.INVISIBLE);
            }else{
                autoNextTimeText.setVisibility(View.VISIBLE);
                if(autoNextTimeText != null)  autoNextTimeText.setText(Html.fromHtml(activity.getString(R.string.time_auto_next, 8)));
            }
            if(autoNextView != null) autoNextView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(autoNextCover, video.getImagePath());
            if(cancelButton != null){
                // Agreeing stops the countdown, removes the overlay and goes through
                // playerEventListener.onNext, which plays pendingVideo or the next episode.
                agreeButton.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if(autoNextTimer != null){
                            autoNextTimer.cancel();
                        }
                        if(autoNextView != null) autoNextView.setVisibility(View.GONE);
                        if(frameAutoNextVideo != null) {
                            frameAutoNextVideo.removeAllViews();
                        }
                        if(playerEventListener != null){
                            playerEventListener.onNext();
                        }
                    }
                });
            }
            if(cancelButton != null){
                // Cancelling leaves the ended video with the replay control, marks it paused and
                // clears autoNextPending so dismiss does not hand pendingVideo on.
                cancelButton.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if(autoNextTimer != null){
                            autoNextTimer.cancel();
                        }
                        if(autoNextView != null) autoNextView.setVisibility(View.GONE);
                        if(frameAutoNextVideo != null) {
                            frameAutoNextVideo.removeAllViews();
                        }

                        if (playerController != null) {
                            playerController.setHasNext(isSeriesPlayback());
                            playerController.showReplay();
                        }
                        if (currentVideo != null) {
                            currentVideo.setPause(true);
                        }
                        autoNextPending = false;
                    }
                });
            }

            if(!accountFlag || seriesMode){
                // Counts down 8000 ms in 1000 ms ticks; onTick receives the remaining
                // milliseconds, so 7400 shows 7 seconds.
                autoNextTimer = new CountDownTimer(8000, 1000) {
                    @Override
                    public void onTick(long l) {
                        if(autoNextTimeText != null) autoNextTimeText.setText(Html.fromHtml(activity.getString(R.string.time_auto_next, l/1000)));
                    }

                    @Override
                    public void onFinish() {

                        if(autoNextView != null) autoNextView.setVisibility(View.GONE);
                        if(frameAutoNextVideo != null) {
                            frameAutoNextVideo.removeAllViews();
                        }
                        if(playerEventListener != null){
                            playerEventListener.onNext();
                        }
                    }
                };
                autoNextTimer.start();
            }
        }
    }

    /**
     * A field so the orientation listener can remove a queued dismiss with removeCallbacks.
     */
    private Runnable dismissRunnable = () -> dismissDelayed();

    private void dismissDelayed() {
        dismiss();
    }

    /**
     * The order matters: window features before setContentView, binding after it, the gesture
     * detector in initView before initPlayerView hands it to playerView, and refreshState last
     * because it needs playerView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("VideoFullScreenPlayerDialog", "onCreate");
        setFullScreen2();
        setContentView(R.layout.dialog_video_full_screen_player);
        ButterKnife.bind(this);
        setLayoutParams();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        initEpisodeList();
        initView();
        initPlayerView();
        refreshState(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.info("VideoFullScreenPlayerDialog", "onWindowFocusChanged hasFocus: " + hasFocus);
        // Immersive flags are applied again whenever the window regains focus, so returning from
        // another window restores the hidden bars.
        if (hasFocus && getWindow() != null) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * fullscreen
     */
    private void setFullScreen2() {
        Logger.info("VideoFullScreenPlayerDialog", "setFullScreen");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(0xFF000000));
        }
    }

    /**
     * fullscreen
     */
    private void setLayoutParams() {
        Logger.info("VideoFullScreenPlayerDialog", "setLayoutParam");
        Window window = getWindow();
        if (window != null) {
            // Copies the current attributes first so only width and height change.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Needs videoKey to map to a player and currentVideo to be set. Playback is held off while the
     * player is attached and listeners are added, then resumed unless the video was marked paused.
     * Also reached again through onReloadPlayer.
     */
    private void initPlayerView() {
        Logger.info("VideoFullScreenPlayerDialog", "initPlayerView");
        autoNextPending = false;
        playerController = PlayerManager.getInstance().getPlayer(videoKey);
        playerController.setInFullScreen(true);
        playerController.setPlayWhenReady(false);
        playerController.addPlayerListener(playerStateListener);
        playerController.attachToFrame(frameVideo);
        playerController.addControlListener(playerEventListener);
        playerController.setPlayWhenReady(!currentVideo.isPause());
        playerView = playerController.getPlayerView();
        updateUiCurrentVideo();
        if (playerView != null) {
            playerView.setGestureDetector(gestureDetector);
            // The stored 21:9 resize choice is applied only to landscape videos.
            if (landscape) playerView.setResize219(ApplicationController.getInstance().isResize219());
            if (currentVideo.isPause()) playerView.showPausedState();
        }
    }

    /**
     * Wires the close button, the panel state callbacks, tap-outside collapse and swipe gestures;
     * the gesture detector is created here and given to playerView later.
     */
    private void initView() {
        Logger.info("VideoFullScreenPlayerDialog", "initView");
        dismissed = false;
        btnClose.setOnClickListener(clickListener);
        slidingUpPanel.setAnchorPoint(1.0f);
        slidingUpPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Logger.info("VideoFullScreenPlayerDialog", "onPanelStateChanged canShowEpisodes: " + canShowEpisodes() + ", previousState: " + previousState + ", newState: " + newState);
                // Expanding shows the list and keeps the controller up with its controls and
                // previous/next buttons disabled; the later call with true leaves the controller
                // always shown whatever canShowEpisodes returned.
                if (previousState != newState && newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    if (dragView != null) dragView.setVisibility(View.VISIBLE);
                    episodePanelExpanded = canShowEpisodes();
                    if (playerView != null) {
                        playerView.setExpandedEpisode(episodePanelExpanded);

                        playerView.setEpisodesVisible(episodePanelExpanded);
                        playerView.setAlwaysShowController(episodePanelExpanded);
                        playerView.setControlsEnabled(false);
                        playerView.setVisiblePreviousAndNextButton(false);
                        playerView.setAlwaysShowController(true);

                    }
                } else if (previousState != newState && newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    episodePanelExpanded = false;
                    if (playerView != null) {
                        playerView.setExpandedEpisode(false);
                        playerView.setEpisodesVisible(canShowEpisodes());
                        playerView.setAlwaysShowController(false);
                        playerView.setControlsEnabled(true);
                        if (isSeriesPlayback()) {
                            playerView.setVisiblePreviousAndNextButton(true);
                        }
                    }
                } else if (newState == SlidingUpPanelLayout.PanelState.HIDDEN) {
                    episodePanelExpanded = false;
                    if (playerView != null) {
                        playerView.setExpandedEpisode(false);
                        playerView.setEpisodesVisible(false);
                        if (isSeriesPlayback()) {
                            playerView.setVisiblePreviousAndNextButton(true);
                        }
                    }
                }
            }
        });

        // Tapping the faded area collapses an open list, but only when episodes can be shown.
        slidingUpPanel.setFadeOnClickListener(view -> {
            Logger.info("VideoFullScreenPlayerDialog", "slidingUpPanel setFadeOnClickListener");
            if (canShowEpisodes()) {
                slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                episodePanelExpanded = false;
            }
        });

        gestureDetector = new GestureDetector(activity, new SwipeGestureListener() {
            @Override
            public boolean onSwipe(SwipeDirection direction) {
                Logger.debug("VideoFullScreenPlayerDialog", "GestureDetector onSwipe direction: " + direction+ " -------------------------");
                if (direction == SwipeDirection.up) {
                    if (canShowEpisodes()) {
                        slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        episodePanelExpanded = true;
                        return true;
                    }
                } else if (direction == SwipeDirection.down) {
                    if (canShowEpisodes()) {
                        slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        episodePanelExpanded = false;
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Reads the episode list, mode and index as set before onCreate; later index changes reach the
     * adapter through refreshEpisodes.
     */
    private void initEpisodeList() {
        if (episodes == null) episodes = new ArrayList<>();
        layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        episodeAdapter = new EpisodeAdapter(activity);
        episodeAdapter.setSeriesMode(seriesMode);
        episodeAdapter.setItems(episodes);
        episodeAdapter.setListener(this);
        episodeAdapter.setCurrentIndex(currentIndex);
        RecyclerViewHelper.setupRecyclerView(activity, recyclerView, layoutManager, episodeAdapter, true);
    }


    /**
     * Updates the buttons and the list highlight, then leaves the panel collapsed when episodes
     * can be shown and hidden otherwise.
     */
    public void refreshState(boolean isScroll) {
        updateNavigationButtons();
        refreshEpisodes(isScroll);
        if (canShowEpisodes()) collapseEpisodePanel();
        else hideEpisodePanel();
    }

    /**
     * epsize is the last index. With 5 items it is 4: index 0 enables next only, 2 enables both, 4
     * enables previous only, and -1 or any other value disables both.
     */
    private void updateNavigationButtons() {
        if (playerView != null) {
            if (isSeriesPlayback()) {
                int epsize = 0;
                if (episodes != null) epsize = episodes.size() - 1;
                playerView.setControlsEnabled(true);
                playerView.setVisiblePreviousAndNextButton(true);
                if (currentIndex > 0 && currentIndex < epsize) {
                    playerView.setEnableNextButton(true);
                    playerView.setEnablePreviousButton(true);
                } else if (currentIndex == 0) {
                    playerView.setEnableNextButton(true);
                    playerView.setEnablePreviousButton(false);
                } else if (currentIndex == epsize) {
                    playerView.setEnableNextButton(false);
                    playerView.setEnablePreviousButton(true);
                }else{
                    playerView.setEnableNextButton(false);
                    playerView.setEnablePreviousButton(false);
                }
            } else {
                playerView.setVisiblePreviousAndNextButton(false);
            }
        }
    }

    private void refreshEpisodes(boolean isScroll) {
        if (episodeAdapter != null) {
            episodeAdapter.setCurrentIndex(currentIndex);
            episodeAdapter.notifyDataSetChanged();
        }
        // isScroll false updates the highlight without moving the list.
        if (!isScroll) return;
        if (layoutManager != null) {
            // Scrolling errors are logged and swallowed so a refresh cannot crash the dialog.
            try {
                layoutManager.smoothScrollToPosition(recyclerView, null, currentIndex);
            } catch (Exception e) {
                Logger.error("VideoFullScreenPlayerDialog", e);
            }
        }
    }

    /**
     * Receives like and share actions for the current video.
     */
    public void setActionListener(VideoCallbacks.OnPlayListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Told when the dialog closes and when the video or episode changes.
     */
    public void setPlayerListener(VideoCallbacks.FullScreenListener listener) {
        this.playerListener = listener;
    }

    /**
     * Supplies auto-next and next videos outside series mode.
     */
    public void setEpisodeProvider(VideoCallbacks.OnPreviousListener episodeProvider) {
        this.episodeProvider = episodeProvider;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    /**
     * A null video makes landscape false.
     */
    public void setCurrentVideo(Video currentVideo) {
        this.currentVideo = currentVideo;
        this.landscape = currentVideo != null && currentVideo.isVideoLandscape();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each volume key moves the music stream one step without a sound and then sets the
        // tracked value; at maxVolume 15 a further press stays at 15. Other keys, including back,
        // go to the default Dialog handling.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                currentVolume = Math.min(currentVolume + 1, maxVolume);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                if (playerView != null) playerView.showVolume(currentVolume, maxVolume);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                currentVolume = Math.max(currentVolume - 1, 0);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                if (playerView != null) playerView.showVolume(currentVolume, maxVolume);
                return true;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tears down in order: orientation tracking, the dismissed flag, listeners on the shared
     * player, and the link to playerView. playerListener is then told, and a pending auto-next
     * video is passed on through onVideoChanged. The window is closed only while the activity is
     * not finishing.
     */
    @Override
    public void dismiss() {
        pauseOrientationTracking();
        Logger.info("VideoFullScreenPlayerDialog", "dismiss");
        dismissed = true;
        if (playerController != null) {
            playerController.setViewVisibility(View.GONE);
            playerController.setInFullScreen(false);
            if (playerStateListener != null) playerController.removePlayerListener(playerStateListener);
            if (playerEventListener != null) playerController.removeControlListener(playerEventListener);
            if (playerView != null) {
                playerView.setEpisodesVisible(false);
                playerView.setExpandedEpisode(false);
                playerView.setVisiblePreviousAndNextButton(false);
                playerView.setGestureDetector(null);
                playerView = null;
            }
            if (playerController.getContainerView() != null) playerController.getContainerView().setFullScreen();
        }
        if (playerListener != null) playerListener.onDismissFullScreen();

        if (autoNextPending && playerListener != null && pendingVideo != null) {
            currentVideo = pendingVideo;
            playerListener.onVideoChanged(currentVideo);
        }

        // Once cleared, enableOrientationListener does nothing, so this instance no longer tracks
        // rotation after a dismiss.
        orientationListener = null;
        if (activity != null && !activity.isFinishing()) {
            super.dismiss();
        }

    }

    /**
     * Updates views that belong to the shared player's container, found by id; it does nothing
     * without a player, container or current video.
     */
    private void updateUiCurrentVideo() {
        Logger.info("VideoFullScreenPlayerDialog", "updateUiCurrentVideo");
        if (playerController == null || playerController.getContainerView() == null || currentVideo == null) {
            return;
        }
        playerController.setViewVisibility(View.VISIBLE);
        TextView title = playerController.getContainerView().findViewById(R.id.tvTitle);
        if (title != null) title.setText(currentVideo.getTitle());
        ImageView share = playerController.getContainerView().findViewById(R.id.ivShare);
        ImageView hear = playerController.getContainerView().findViewById(R.id.ivHear);
        if (hear != null) {
            hear.setImageResource(currentVideo.isLike() ? R.drawable.ic_video_item_video_hear_press : R.drawable.ic_tab_video_hear_while);
            hear.setOnClickListener(clickListener);
            hear.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the layout space of the hidden buttons.
            if(hideActionButtons){
                hear.setVisibility(View.INVISIBLE);
            }else{
                hear.setVisibility(View.VISIBLE);
            }
        }

        if (share != null) {
            share.setOnClickListener(clickListener);
            if(hideActionButtons){
                share.setVisibility(View.INVISIBLE);
            }else{
                share.setVisibility(View.VISIBLE);
            }
        }
        ImageView r = playerController.getContainerView().findViewById(R.id.ivResize);
        if (r != null) {
            r.setSelected(ApplicationController.getInstance().isResize219());
            r.setOnClickListener(clickListener);

            int screenWidth = ConnectivityUtils.getScreenWidth(activity);
            int screenHeight = ConnectivityUtils.getScreenHeight(activity);
            // resize is only offered when the screen is not already 16:9
            int resize = landscape && (screenWidth * 16) != (screenHeight * 9) &&  (screenWidth * 9) != (screenHeight * 16) ? View.VISIBLE : View.GONE ;
            r.setVisibility(resize);
        }

        if (playerView != null) {
            playerView.setCountDown(false);
            View quality = playerView.getQualityView();
            // The quality selector is shown only for videos that have a resolution list.
            if (quality != null) quality.setVisibility(!currentVideo.isHasListResolution() ? View.GONE : View.VISIBLE);
        }

    }


    /**
     * Called when playback ends. Series mode offers the item after currentIndex if it is a Video;
     * otherwise the provider's auto-next video is offered if it has a non-empty id. With neither,
     * the video stays ended with the replay control and is marked paused.
     */
    private void playNextVideo() {
        if (playerController != null) {
            playerController.setPlayWhenReady(false);
        }
        if (seriesMode) {
            Object next = episodeAdapter.getItem(currentIndex + 1);
            if (next instanceof Video) {
                pendingVideo = (Video) next;
                autoNextPending = true;
                showAutoNext(pendingVideo);
                return;
            }
        } else if (episodeProvider != null && playerController != null) {
            pendingVideo = episodeProvider.getAutoNextVideo();
            if (pendingVideo != null && !TextUtils.isEmpty(pendingVideo.getId())) {
                autoNextPending = true;
                showAutoNext(pendingVideo);
                return;
            }
        }
        if (playerController != null) {
            playerController.setHasNext(isSeriesPlayback());
            playerController.showReplay();
        }
        if (currentVideo != null) {
            currentVideo.setPause(true);
        }

    }

    /**
     * Plays pendingVideo, or the provider's next video when none is pending, which is also how
     * onPrevious works outside series mode. pendingVideo is cleared at the end even when nothing
     * could be played.
     */
    private void playPendingVideo() {
        autoNextPending = false;
        currentVideo = pendingVideo;
        if (currentVideo == null && episodeProvider != null) {
            currentVideo = episodeProvider.getNextVideo();
        }

        if (currentVideo != null) {
            if (playerController != null) {
                playerController.setPlayWhenReady(false);
                if (playerController.getContainerView() != null) {
                    playerController.getContainerView().setChangingVideo(true);
                }
            }

            landscape = currentVideo.isVideoLandscape();
            if (playerView != null) {
                playerView.setCoverImage(currentVideo.getImagePath());
            }
            if (activity != null) activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            updateUiCurrentVideo();
            if (playerListener != null) {
                playerListener.onVideoChanged(currentVideo);
            }
            // The index is found by equality in the episode list and stays -1 when the video is
            // not in it.
            currentIndex = -1;
            if (episodes != null && episodes.contains(currentVideo)) {
                currentIndex = episodes.indexOf(currentVideo);
            }
            refreshState(true);
        }

        pendingVideo = null;
    }

    /**
     * Receives events from the player controls and from the auto-next overlay.
     */
    private VideoPlaybackControlView.ControlListener playerEventListener = new VideoPlaybackControlView.PlaybackControlAdapter() {
        @Override
        public void onClose() {
            dismiss();
        }

        @Override
        public void onNext() {
            if (dismissed) return;
            if (seriesMode) {
                onEpisodeSelected(currentIndex + 1, true);
            } else {
                playPendingVideo();
            }
        }

        @Override
        public void onPrevious() {
            if (dismissed) return;
            if (seriesMode) {
                onEpisodeSelected(currentIndex - 1, true);
            } else {
                playPendingVideo();
            }
        }

        @Override
        public void onRetry() {
            // Hides the error view and shows loading while the player retries the current video.
            if (playerController != null) playerController.retry(currentVideo);
            if (playerView != null) {
                playerView.showErrorView(false);
                playerView.showLoading();
            }
        }

        @Override
        public void onPlayStateChanged(boolean isPlay) {
            // Stores the play state in the video so a later initPlayerView resumes or stays paused
            // accordingly.
            if (currentVideo != null) currentVideo.setPause(!isPlay);
        }

        @Override
        public void onControllerVisible() {
            // The panel is hidden while the controller is shown and collapsed again when it hides.
            hideEpisodePanel();
        }

        @Override
        public void onControllerHidden() {
            if (canShowEpisodes()) collapseEpisodePanel();
        }

        @Override
        public void onHideEpisodesPanel() {
            if (canShowEpisodes()) {
                episodePanelExpanded = false;
                if (playerView != null) {
                    playerView.setEpisodesVisible(false);
                    playerView.setExpandedEpisode(false);
                }
                if (dragView != null) {
                    // Cancels any running fade and resets alpha and offset so the fade-out always
                    // starts from fully visible.
                    dragView.animate().cancel();
                    dragView.setAlpha(1.0f);
                    dragView.setTranslationY(0.0f);
                    dragView.setVisibility(View.VISIBLE);
                    // fade the drag view out, then hide the panel
                    dragView.animate().alpha(0.0f)
                            .setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (dragView != null) dragView.setVisibility(View.GONE);
                            if (slidingUpPanel != null) {
                                slidingUpPanel.setFirstLayout(true);
                                slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                            }
                        }
                    }).start();
                }
            } else {
                hideEpisodePanel();
            }
        }

        @Override
        public void onShowEpisodesPanel() {
            if (canShowEpisodes()) {
                episodePanelExpanded = false;
                if (slidingUpPanel != null) {
                    slidingUpPanel.setFirstLayout(true);
                    slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                if (dragView != null) {
                    dragView.animate().cancel();
                    dragView.setAlpha(0.0f);
                    dragView.setVisibility(View.VISIBLE);
                    // Clearing the listener matters: the animator keeps the end listener set by
                    // the fade-out, which would otherwise hide the panel when this fade-in ends.
                    dragView.animate().alpha(1.0f).setListener(null)
                            .setInterpolator(new DecelerateInterpolator()).start();
                }
                if (playerView != null) {
                    playerView.setEpisodesVisible(true);
                    playerView.setExpandedEpisode(false);
                }
            } else {
                hideEpisodePanel();
            }
        }

        @Override
        public void onReloadPlayer() {
            // Re-attaches the shared player to this dialog and refreshes the navigation state.
            initPlayerView();
            refreshState(true);
        }

    };

    /**
     * Calls playNextVideo once per transition into the ended state; repeated ended reports do not
     * trigger it again, and previousState starts at 0, which is not STATE_ENDED.
     */
    private Player.EventListener playerStateListener = new Player.DefaultEventListener() {
        private int previousState;

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Logger.error("VideoFullScreenPlayerDialog", "onPlayerStateChanged playWhenReady: " + playWhenReady + ", playbackState: " + playbackState);
            if (previousState != Player.STATE_ENDED && playbackState == Player.STATE_ENDED) {
                playNextVideo();
            }
            previousState = playbackState;
        }
    };

    /**
     * Anonymous users get the login popup instead of liking or sharing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_close:
                    dismiss();
                    break;
                case R.id.ivHear:
                    if (ApplicationController.getInstance().getAccountBusiness().isAnonymousLogin()) {
                        activity.showLoginPopup();
                    } else {
                        toggleLike();
                    }
                    break;
                case R.id.ivShare:
                    if (ApplicationController.getInstance().getAccountBusiness().isAnonymousLogin()) {
                        activity.showLoginPopup();
                    }else{
                        shareVideo();
                    }
                    break;
                case R.id.ivResize:
                    toggleResize(v);
                    break;
            }
        }
    };

    /**
     * Flips the like flag locally and adjusts the count, e.g. 10 becomes 11 when liked and 10
     * again when unliked, then redraws and reports the change.
     */
    private void toggleLike() {
        if (currentVideo != null) {
            currentVideo.setLike(!currentVideo.isLike());
            currentVideo.setTotalLike(currentVideo.isLike() ? currentVideo.getTotalLike() + 1 : currentVideo.getTotalLike() - 1);
            updateUiCurrentVideo();
            if (actionListener != null && currentVideo != null) {
                actionListener.onLikeVideo(currentVideo);
            }
        }
    }

    private void shareVideo() {
        if (actionListener != null && currentVideo != null) {
            actionListener.onShareVideo(currentVideo);
        }
    }


    /**
     * The choice is stored app-wide, so later players read it through isResize219.
     */
    private void toggleResize(View v) {
        boolean isResize = !ApplicationController.getInstance().isResize219();
        ApplicationController.getInstance().setResize219(isResize);
        v.setSelected(isResize);
        if (playerView != null) playerView.setResize219(isResize);
    }

    /**
     * super.show runs first so onCreate has built the views; orientation tracking starts 500 ms
     * later, and only when playerView exists.
     */
    @Override
    public void show() {
        super.show();
        Logger.info("VideoFullScreenPlayerDialog", "show");
        if (activity != null) {
            activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // For a landscape video this is SENSOR_LANDSCAPE, which never equals a sensor
            // quadrant, so the first reading counts as a change but is ignored by the initialized
            // flag.
            lastOrientation = activity.getRequestedOrientation();
        }
        if (playerView != null) {
            playerView.removeCallbacks(enableOrientationRunnable);
            playerView.postDelayed(enableOrientationRunnable, 500);
        }
    }

    /**
     * Copies the items into this dialog's own list instead of keeping the caller's list; a list of
     * one item leaves hasEpisodes false.
     */
    public void setEpisodes(ArrayList<Object> episodes, boolean seriesMode) {
        this.seriesMode = seriesMode;
        if (this.episodes == null) this.episodes = new ArrayList<>();
        else this.episodes.clear();
        if (episodes != null) this.episodes.addAll(episodes);
        hasEpisodes = ListUtils.isNotEmpty(this.episodes) && this.episodes.size() > 1;
    }

    /**
     * Same as setEpisodes for a list of videos.
     */
    public void setVideoEpisodes(ArrayList<Video> episodes, boolean seriesMode) {
        this.seriesMode = seriesMode;
        if (this.episodes == null) this.episodes = new ArrayList<>();
        else this.episodes.clear();
        if (episodes != null) this.episodes.addAll(episodes);
        hasEpisodes = ListUtils.isNotEmpty(this.episodes) && this.episodes.size() > 1;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Only the navigation logic reads this; the adapter's mode is set once in initEpisodeList.
     */
    public void setSeriesMode(boolean mode) {
        this.seriesMode = mode;
    }


    // sự kiện click tập phim trong panel
    @Override
    public void onEpisodeSelected(int index, boolean isScroll) {
        // An open list is collapsed even when the same episode is tapped, so tapping the current
        // one just closes the panel.
        this.pendingVideo = null;
        this.episodePanelExpanded = false;
        if (slidingUpPanel != null) {
            if (slidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingUpPanel.setFirstLayout(true);
                slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
        if (this.currentIndex == index)
            return;

        // For a Video, playback is paused while the container changes video, the orientation
        // follows the new video, the listener gets the new index, and currentIndex is updated
        // before the refresh.
        Object item = episodeAdapter.getItem(index);
        if (item instanceof Video) {
            if (playerController != null) {
                playerController.setPlayWhenReady(false);
                if (playerController.getContainerView() != null) {
                    playerController.getContainerView().setChangingVideo(true);
                }
            }

            autoNextPending = false;
            this.currentVideo = (Video) item;
            this.landscape = currentVideo.isVideoLandscape();
            if (playerView != null) {
                playerView.setCoverImage(this.currentVideo.getImagePath());
            }
            if (activity != null) activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            updateUiCurrentVideo();
            if (playerListener != null) {
                playerListener.onEpisodeChanged(this.currentVideo, index);
            }
            this.currentIndex = index;
            refreshState(isScroll);
        } else {
            // neu item ko phai video => dang la slide chap
            if (playerController != null) {
                // currentIndex is left unchanged here and the current video is marked paused.
                playerController.setHasNext(isSeriesPlayback());
            }
            if (currentVideo != null) {
                currentVideo.setPause(true);
            }
        }
    }

    /**
     * Leaves the panel collapsed but visible, with the drag handle shown.
     */
    private void collapseEpisodePanel() {
        episodePanelExpanded = false;
        if (slidingUpPanel != null) {
            slidingUpPanel.setFirstLayout(true);
            slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        if (dragView != null) {
            dragView.setVisibility(View.VISIBLE);
        }
        if (playerView != null) {
            playerView.setEpisodesVisible(true);
            playerView.setExpandedEpisode(false);
        }
    }

    /**
     * Hides the panel and drag handle completely.
     */
    private void hideEpisodePanel() {
        episodePanelExpanded = false;
        if (slidingUpPanel != null) {
            slidingUpPanel.setFirstLayout(true);
            slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
        if (dragView != null) {
            dragView.setVisibility(View.GONE);
        }
        if (playerView != null) {
            playerView.setEpisodesVisible(false);
            playerView.setExpandedEpisode(false);
        }
    }

    /**
     * setCurrentVideo and episode changes overwrite this value.
     */
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    /**
     * The panel is offered only for landscape video with more than one item and not while an ad
     * plays.
     */
    private boolean canShowEpisodes() {
        return hasEpisodes && landscape && playerController != null && !playerController.isAdPlaying();
    }

    // co cho chuyen bang slide chop khong
    private boolean isSeriesPlayback() {
        // Requires both more than one item and series mode.
        return hasEpisodes && seriesMode;
    }

    /**
     * Removes any previous overlay so only one is attached, inflates the layout matching the
     * orientation and rebinds the views to the new inflation. It returns early while the activity
     * is finishing, keeping the previous references.
     */
    private void inflateAutoNextView(){
        if(activity == null || activity.isFinishing()) return;
        if(frameAutoNextVideo != null) {
            frameAutoNextVideo.removeAllViews();
        }
        if(landscape){
            autoNextView = activity.getLayoutInflater().inflate(R.layout.include_auto_next_video_view_land, null, false);
        }else{
            autoNextView = activity.getLayoutInflater().inflate(R.layout.include_auto_next_video_view, null, false);
        }

        autoNextTimeText = autoNextView.findViewById(R.id.tv_time_auto_next);
        autoNextTitle = autoNextView.findViewById(R.id.tv_title_auto_next);
        autoNextDescription = autoNextView.findViewById(R.id.tv_description_auto_next);
        autoNextCover = autoNextView.findViewById(R.id.iv_cover_auto_next);
        cancelButton = autoNextView.findViewById(R.id.button_cancel_auto_next);
        agreeButton = autoNextView.findViewById(R.id.button_agree_auto_next);
        frameAutoNextVideo.addView(autoNextView);
    }

}
