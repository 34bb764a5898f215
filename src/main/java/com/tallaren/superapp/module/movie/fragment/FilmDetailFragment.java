/*
 * Shows one movie or episode in an inline player, with an info list, an episode tab and a related
 * tab around it, and keeps playback in step with the fragment lifecycle. onCreate reads the
 * content from the arguments and fetches the shared player by name. onActivityCreated moves the
 * player view into the holder's frame, builds the lists and starts playback, after a one-second
 * delay unless playback comes from the service. Episode changes go through switchVideo, usually
 * followed by playVideo, which decides whether to resume from a saved position. A device
 * orientation listener turns a landscape tilt into a full-screen dialog, and dismissing that
 * dialog puts the player view back here.
 */
package com.tallaren.superapp.module.movie.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.EpisodeAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.base.utils.ToastUtils;
import com.tallaren.superapp.business.ContentConfigBusiness;
import com.tallaren.superapp.common.MovieApi;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.ApiCallbackV3;
import com.tallaren.superapp.common.utils.DeviceUtils;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.player.LordeNixPlayer;
import com.tallaren.superapp.common.utils.player.LordeNixPlayerUtil;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.BackStackHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.OnClickContentMovie;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tabMovie.MovieWatched;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.movie.adapter.InfoAdapter;
import com.tallaren.superapp.module.movie.adapter.RelateAdapter;
import com.tallaren.superapp.module.movie.holder.FilmDetailHolder;
import com.tallaren.superapp.module.search.adapter.ViewPagerAdapter;
import com.tallaren.superapp.module.share.ShareContentBusiness;
import com.tallaren.superapp.module.share.listener.ShareBusinessListener;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.dialog.BottomSheetListener;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.ui.tabvideo.listener.FullPlayerListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnVideoChangedDataListener;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerActivity;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.OptionsVideoDialog;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.QualityVideoDialog;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.ReportVideoDialog;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.VideoFullScreenPlayerDialog;
import com.tallaren.superapp.ui.tabvideo.service.VideoService;
import com.tallaren.superapp.ui.view.tab_video.VideoPlaybackControlView;
import com.tallaren.superapp.util.DialogUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.fragment.FilmEpisodesFragment;
import com.tallaren.superapp.v5.fragment.FilmRelatedFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Detail screen for one movie or episode. It drives the LordeNixPlayer registered under playerName,
 * which the full-screen dialog and VideoService reach by the same name, and it fills the info,
 * episode and related lists around the inline player.
 */
@SuppressLint("UnsafeOptInUsageError")
public class FilmDetailFragment extends BaseFragment implements VideoPlaybackControlView.CallBackListener, FullPlayerListener.ProviderFullScreen, FullPlayerListener.OnActionFullScreenListener, FullPlayerListener.OnFullScreenListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener, DialogInterface.OnShowListener, EpisodeAdapter.OnItemEpisodeListener, OnVideoChangedDataListener, FilmDetailHolder.OnItemVideoClickedListener, OnClickContentMovie, OnClickMoreItemListener, ShareBusinessListener {
    /**
     * True from onPause until onResume. The playback paths check it so a hidden fragment never
     * starts playing, and closing the share popup stores the wanted play state instead of applying
     * it.
     */
    boolean isPause = false;
    View rootView;
    RecyclerView recFilmInfo;
    TabLayout mTabLayout;
    ViewPager viewPager;
    View layoutOneTab;
    View lineBelowTab;
    AppBarLayout appBarLayout;
    AppCompatImageView ivClose;
    /**
     * Owns the player frame, the controller frame and the like, share and comment counters. It is
     * created in onCreateView, so every method that reaches it must run after the view exists.
     */
    private FilmDetailHolder infoHolder;
    private InfoAdapter infoAdapter;
    /**
     * Rows for infoAdapter. Each row is a map with a single entry from a localized label to its
     * value, filled once by getAllInfo.
     */
    private ArrayList<Object> infors;
    private RelateAdapter relatedAdapter;
    private ArrayList<Object> relates;
    private EpisodeAdapter episodeAdapter;
    /**
     * Video items of the current film group. The position of currentVideo in this list drives
     * next, previous, the forward provider, auto-advance on end and the episode index given to the
     * full-screen dialog.
     */
    private ArrayList<Object> episodes;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Set in onDestroyView and onDestroy so that late player callbacks such as handlerEnd and next
     * or previous requests do nothing once the view is gone.
     */
    private boolean isDestroy = false;
    /**
     * Set by openMini. While true, onPause leaves the play state alone so the service can keep
     * playing, and onDestroyView keeps the player registered under playerName instead of removing
     * it.
     */
    private boolean isMini;
    /**
     * Play intent saved on pause, by autoPauseVideo, or when the share popup closes while paused.
     * onResume starts playback again when it is true.
     */
    private boolean playWhenReady = false;
    /**
     * When true, every episode change first fetches the episode detail through
     * loadMovieInfor5DMax, and handlerEnd never advances to the next episode on its own.
     */
    private boolean isCambodia = false;
    /**
     * True while the resume-from-saved-position prompt is showing. The orientation listener will
     * not open full screen during that time.
     */
    private boolean isShowingDialog = false;
    /**
     * True while the full-screen dialog controls playback. The inline end handler and onReplay do
     * nothing while it is set.
     */
    private boolean isFullScreen = false;
    /**
     * Movie form of currentVideo. onCreate and switchVideo rebuild it by conversion, and it is
     * what gets sent for likes and for the watched-time log.
     */
    private Movie currentMovie;
    private Video currentVideo;
    private LordeNixPlayer mPlayer;
    /**
     * Key under which LordeNixPlayerUtil holds the player. The same key is passed to the
     * full-screen dialog and to VideoService. It comes from the PLAYER_TAG argument, or from
     * System.nanoTime() when that argument is empty.
     */
    private String playerName;
    /**
     * Time of the last openMini call, measured on the elapsedRealtime clock. openMini compares
     * against it to treat a second call within one second as a request to close.
     */
    private long mLastClickTime = 0;
    private Player.Listener eventListener;
    /**
     * Comes from the play_from_service argument. It makes onActivityCreated play at once, and it
     * makes playVideo seek to the saved position without showing the prompt.
     */
    private boolean playFromService = false;
    private MovieApi movieApi;
    private OrientationEventListener orientationEventListener;
    /**
     * Orientation constant last requested by the activity or derived from the sensor. The listener
     * acts only when a new reading differs from it, so a steady tilt fires once.
     */
    private int lastOrientation;
    /**
     * The four option dialogs are kept in fields so that dismissAllDialogs can close whichever one
     * is showing before the view goes away or full screen opens.
     */
    private Dialog reportVideoDialog;
    private Dialog optionsVideoDialog;
    private Dialog speedVideoDialog;
    private Dialog qualityVideoDialog;
    //type movie
    private ArrayList<Movie> arrEpisodes;
    /**
     * Set only by the pop-out menu entry. It makes openMini finish the activity and, when needed,
     * return to the home screen instead of going back within the app.
     */
    private boolean popOut;
    private ShareContentBusiness shareBusiness;
    private VideoFullScreenPlayerDialog dialogFullScreenPlayer;
    /**
     * Posted 600 ms after enableRotateSensor runs. It turns the sensor on only if the device can
     * report orientation and the full-screen dialog is not showing, so a tilt while full screen
     * cannot reopen it.
     */
    private Runnable runnableEnableRotateSensor = () -> {
        if (orientationEventListener != null && orientationEventListener.canDetectOrientation()) {
            if (dialogFullScreenPlayer == null || !dialogFullScreenPlayer.isShowing()) {
                orientationEventListener.enable();
            }
        }
    };
    /**
     * Posted 300 ms after a landscape reading. Every later orientation change removes it first, so
     * a brief tilt that swings back within that time does not open full screen.
     */
    private Runnable runnableWhenLandscape = () -> onFullScreen();

    public FilmDetailFragment() {
        // Built in the constructor so the same instance exists for onCreateView to add and for
        // disableListenerPlayer to remove later.
        eventListener = new Player.Listener() {
            // Previous playback state. Keeping it lets the listener tell an entry into STATE_ENDED
            // apart from repeated ENDED reports.
            private int currentState;


            @Override
            public void onPlaybackStateChanged(int state) {
            }

            @Override
            public void onIsLoadingChanged(boolean b) {

            }

            @Override
            public void onPlayWhenReadyChanged(boolean b, int i) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.i(TAG, "onPlayerStateChanged playWhenReady: " + playWhenReady + ", playbackState: " + playbackState);
                // Runs handlerEnd only on the change into ended and only while inline. For
                // example, READY then ENDED triggers it, but ENDED then ENDED does not, and
                // nothing fires while full screen.
                if (!isFullScreen && (currentState != Player.STATE_ENDED && playbackState == Player.STATE_ENDED)) {
                    handlerEnd();
                }
                currentState = playbackState;
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onTracksChanged(Tracks tracks) {

            }

            @Override
            public void onLoadingChanged(boolean b) {

            }

            @Override
            public void onRepeatModeChanged(int i) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean b) {

            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {

            }

            @Override
            public void onAudioSessionIdChanged(int i) {

            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

            }
        };
    }

    /**
     * When args is null no arguments are set, and onCreate then falls back to an empty Video and a
     * generated player name.
     */
    public static FilmDetailFragment newInstance(Bundle args) {
        FilmDetailFragment fragment = new FilmDetailFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * The mini player floats over other apps, so it needs the overlay permission. Below API 23
     * this returns false because the version check fails first.
     */
    private static boolean canMini() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(ApplicationController.self().getApplicationContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDestroy = false;
        // A Video argument takes priority, and the Movie form is derived from it. MOVIE and
        // ARR_EPISODES_MOVIE are read only when no Video was passed.
        if (getArguments() != null) {
            try {
                Object objVideo = getArguments().getSerializable("VIDEO");
                if (objVideo instanceof Video) {
                    currentVideo = (Video) objVideo;
                }
                if (currentVideo != null) {
                    currentMovie = Video.video2Movie(currentVideo);
                } else {
                    objVideo = getArguments().getSerializable("MOVIE");
                    if (objVideo instanceof Movie) {
                        currentMovie = (Movie) objVideo;
                    }
                    objVideo = getArguments().getSerializable("ARR_EPISODES_MOVIE");
                    if (objVideo instanceof ArrayList) {
                        arrEpisodes = (ArrayList<Movie>) objVideo;
                    }
                    if (currentMovie != null) {
                        currentVideo = Movie.movie2Video(currentMovie);
                    }
                }
                playerName = getArguments().getString("PLAYER_TAG", "");
                playFromService = getArguments().getBoolean("play_from_service", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Gives each fragment without a tag its own player key, so two detail screens never share
        // a player by accident.
        if (TextUtils.isEmpty(playerName)) {
            playerName = String.valueOf(System.nanoTime());
        }
        mPlayer = LordeNixPlayerUtil.getPlayer(playerName);
        // Placeholder so that later code such as getAllInfo and bindVideo can call methods on
        // currentVideo. Its empty id keeps the delayed playback in onActivityCreated from
        // starting.
        if (currentVideo == null) {
            currentVideo = new Video();
        }
        // Removing before adding keeps a repeated onCreate from registering this fragment twice
        // for video data change events.
        ApplicationController.self().getApplicationComponent().providerListenerUtils().removerListener(this);
        ApplicationController.self().getApplicationComponent().providerListenerUtils().addListener(this);

        isCambodia = ApplicationController.self().getReengAccountBusiness().isCambodia();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_film_detail, container, false);

        infoHolder = new FilmDetailHolder(activity, rootView);
        infoHolder.setOnItemVideoClickedListener(this);
        infoHolder.hideSaveVideo();

        // Pairs with disableListenerPlayer in onDestroyView, which removes the same eventListener
        // instance.
        mPlayer.addListener(eventListener);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sizes the controller frame to the video's aspect ratio before the player view is moved
        // in, so the view appears at its final size.
        Utilities.setSizeFrameVideo(activity, infoHolder.getControllerFrame(), currentVideo.getAspectRatio());
        ivClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onMiniClicked();
            }
        });
        // Order matters here. The video is bound first, then the player view is moved into the
        // frame, then the controller is enabled, and only then is this fragment registered for
        // controller callbacks.
        bindVideo();
        addFrameVideo();
        enableController();
        enableListenerPlayer();

        initView();
        getInfoUrlDetail();
        // From the service the player already holds this video, so playback is set up at once and
        // only the sensor waits. Otherwise both playback and the sensor wait one second and are
        // skipped if the video has no id.
        if (playFromService) {
            playVideo(currentVideo);
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rootView != null && currentVideo != null && !Utilities.isEmpty(currentVideo.getId())) {
                        initOrientationListener();
                    }
                }
            }, 1000);
        } else {
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rootView != null && currentVideo != null && !Utilities.isEmpty(currentVideo.getId())) {
                        playVideo(currentVideo);
                        initOrientationListener();
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroyView() {
        // Set before anything else so that player callbacks arriving during teardown return early.
        isDestroy = true;
        // Logs before the listeners are detached and before the player may be removed, so that the
        // duration and position it reads still belong to this video.
        logWatched();
        ApplicationController.self().getApplicationComponent().providerListenerUtils().removerListener(this);
        infoHolder.setOnItemVideoClickedListener(null);
        disableListenerPlayer();
        // The mini player keeps using the same player by name, so the player is removed only when
        // this screen was not handed off to the mini player.
        if (!isMini) {
            LordeNixPlayerUtil.removePlayer(playerName);
        }
        dismissAllDialogs();
        super.onDestroyView();
    }

    /**
     * Closes only dialogs that are showing, and clears the reference only for those. The share
     * popup is always dismissed and dropped.
     */
    private void dismissAllDialogs() {
        if (optionsVideoDialog != null && optionsVideoDialog.isShowing()) {
            optionsVideoDialog.dismiss();
            optionsVideoDialog = null;
        }
        if (reportVideoDialog != null && reportVideoDialog.isShowing()) {
            reportVideoDialog.dismiss();
            reportVideoDialog = null;
        }
        if (speedVideoDialog != null && speedVideoDialog.isShowing()) {
            speedVideoDialog.dismiss();
            speedVideoDialog = null;
        }
        if (qualityVideoDialog != null && qualityVideoDialog.isShowing()) {
            qualityVideoDialog.dismiss();
            qualityVideoDialog = null;
        }
        if (shareBusiness != null) {
            shareBusiness.dismissAll();
            shareBusiness = null;
        }
    }

    @Override
    public void autoSwitchPlayer() {
    }

    @Override
    public void onTimeChange(long timeLeft) {

    }

    @Override
    public void onPlayerStateChanged(int action) {
    }

    @Override
    public void onPlayerError(String mess) {
    }

    /**
     * Uses the player's own video rather than currentVideo, so the quality list matches what is
     * actually loaded.
     */
    @Override
    public void onQuality() {
        if (mPlayer != null) {
            handlerQuality(mPlayer.getVideo(), activity);
        }
    }

    @Override
    public void onVisibilityChange(int visible) {
    }

    @Override
    public void onPlayPause(boolean isPlay) {
        changeStatusPlayer(isPlay);
    }

    /**
     * Stores the pause flag on the model, so other code reading currentVideo sees whether the user
     * paused.
     */
    private void changeStatusPlayer(boolean isPlay) {
        if (currentVideo != null) {
            currentVideo.setPause(!isPlay);
        }
    }

    @Override
    public void onMoreClick() {
        if (mPlayer != null) {
            handlerMore(mPlayer.getVideo(), activity);
        }
    }

    @Override
    public void onMute(boolean mute) {
    }

    @Override
    public void onBtnShareClicked(Video video) {
        handlerShareVideo(video);
    }

    /**
     * Anonymous users are sent to login instead. Otherwise any earlier share popup is closed, and
     * the new one is told whether the player was playing, which comes back through
     * onDismissShareDialog.
     */
    @Override
    public void handlerShareVideo(Video video) {
        if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
            activity.showDialogLogin();
        } else {
            if (shareBusiness != null) {
                shareBusiness.dismissAll();
            }
            shareBusiness = new ShareContentBusiness(activity, video);
            shareBusiness.setPlayingState(mPlayer != null && mPlayer.getPlayWhenReady());
            shareBusiness.setShareBusinessListener(this);
            shareBusiness.showPopupShareContent();
        }
    }

    /**
     * Pauses while the share popup is open. onDismissShareDialog restores the state the popup was
     * given.
     */
    @Override
    public void onShowShareDialog() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDismissShareDialog(boolean playWhenReady) {
        // While the fragment is paused, the wish is saved for onResume instead of starting
        // playback in the background.
        if (isPause) {
            this.playWhenReady = playWhenReady;
        } else if (mPlayer != null) {
            mPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    /**
     * With the overlay permission, opens the mini player tagged "comment". Without it, playback
     * only pauses and the play intent is saved.
     */
    @Override
    public void onBtnCommentClicked(Video video) {
        if (canMini()) {
            openMini("comment");
        } else {
            autoPauseVideo();
        }
    }

    @Override
    public void onHaveSeek(boolean isSeek) {
        if (mPlayer != null) {
            mPlayer.onHaveSeek(isSeek);
        }
    }

    @Override
    public Video provideCurrentVideo() {
        return currentVideo;
    }

    /**
     * Returns the episode after the current one, or null. With episodes [A, B, C] and B current it
     * returns C. With C current, or when current is not in the list, it returns null.
     */
    @Override
    public Video provideVideoForward() {
        if (currentVideo != null && !Utilities.isEmpty(episodes)) {
            int idx = episodes.indexOf(currentVideo);
            int forwardIdx = idx + 1;
            if (idx >= 0 && forwardIdx <= episodes.size() - 1) {
                Object object = episodes.get(forwardIdx);
                if (object instanceof Video && !Utilities.equals(object, currentVideo)) {
                    return (Video) object;
                }
            }
        }
        return null;
    }

    /**
     * Only switches the current video and rebinds. Preparing the player is left to the caller.
     */
    @Override
    public void onPlayNextVideoForward(Video video) {
        switchVideo(video);
    }

    /**
     * Ignored once destroyed or while paused. In the Cambodia mode the detail is fetched first,
     * and its callback switches and plays. Otherwise the next episode plays at once, and nothing
     * happens on the last one.
     */
    @Override
    public void onPlayNextVideo() {
        if (isDestroy || isPause) {
            return;
        }
        if (Utilities.notEmpty(episodes) && episodes.contains(currentVideo)) {
            int index = episodes.indexOf(currentVideo);
            int newIndex = index + 1;
            if (newIndex < episodes.size()) {
                Video nextVideo = (Video) episodes.get(newIndex);
                if (isCambodia) {
                    loadMovieInfor5DMax(nextVideo);
                    return;
                }
                switchVideo(nextVideo);
                playVideo(currentVideo);
            }
        }
    }

    /**
     * Mirror of onPlayNextVideo going backwards. With the first episode current, newIndex is -1
     * and nothing happens.
     */
    @Override
    public void onPlayPreviousVideo() {
        if (isDestroy || isPause) {
            return;
        }
        if (Utilities.notEmpty(episodes) && episodes.contains(currentVideo)) {
            int index = episodes.indexOf(currentVideo);
            int newIndex = index - 1;
            if (newIndex >= 0 && newIndex < episodes.size()) {
                Video nextVideo = (Video) episodes.get(newIndex);
                if (isCambodia) {
                    loadMovieInfor5DMax(nextVideo);
                    return;
                }
                switchVideo(nextVideo);
                playVideo(currentVideo);
            }
        }
    }

    /**
     * Starts a new play log only inline, so replays that happen in the full-screen dialog are not
     * logged here.
     */
    @Override
    public void onReplay() {
        if (!isFullScreen && mPlayer != null) {
            mPlayer.logStart(currentVideo);
        }
    }

    @Override
    public void onShowController() {
    }

    @Override
    public void onHideController() {
    }

    @Override
    public void onDestroy() {
        isDestroy = true;
        super.onDestroy();
    }

    /**
     * Clears the paused and mini flags on the player and restores the saved play intent. If
     * nothing is to resume and the player is neither buffering nor idle, it shows the controller
     * so the paused frame has its controls. The sensor comes back after its delay.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPlayer != null) {
            mPlayer.setPaused(false);
            mPlayer.setMini(false);
            if (playWhenReady) {
                mPlayer.setPlayWhenReady(true);
            } else if (!mPlayer.getPlayWhenReady() && mPlayer.getPlayerView() != null
                    && mPlayer.getPlaybackState() != Player.STATE_BUFFERING && mPlayer.getPlaybackState() != Player.STATE_IDLE) {
                mPlayer.getPlayerView().showController();
            }
        }
        isPause = false;
        enableRotateSensor();
    }

    /**
     * The sensor stops first so no full-screen request fires while leaving. The play intent is
     * reset, then saved only when not going mini, so the mini player keeps playing and onResume
     * does not act on an old value.
     */
    @Override
    public void onPause() {
        disableRotateSensor();
        if (mPlayer != null) {
            mPlayer.setPaused(true);
            mPlayer.setMini(isMini);
            playWhenReady = false;
            if (!isMini) {
                playWhenReady = mPlayer.getPlayWhenReady();
                mPlayer.setPlayWhenReady(false);
            }
        }
        isPause = true;
        super.onPause();
    }

    @Override
    public void onShowAd() {
    }

    @Override
    public void onHideAd() {
    }

    @Override
    public void onRequestAds(String contentId) {

    }

    @Override
    public void onClickViewFrame() {

    }

    @Override
    public void onSmallScreen() {

    }

    /**
     * Cancelling a dialog is treated the same as dismissing it.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        onDismiss(dialog);
    }

    /**
     * Called through the full-screen listener when the full-screen view closes. It shares the
     * restore steps of onDismiss.
     */
    @Override
    public void onDismiss() {
        isFullScreen = false;
        onDismiss(null);
    }

    /**
     * Locks the activity to portrait and records that as lastOrientation, so the sensor must see a
     * fresh landscape tilt before full screen opens again. It then reapplies the aspect ratio and
     * moves the player view back into the inline frame.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onDismiss(DialogInterface dialogInterface) {
        dismissAllDialogs();
        isFullScreen = false;
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            lastOrientation = activity.getRequestedOrientation();
        }
        if (mPlayer != null && infoHolder != null && currentVideo != null) {
            mPlayer.getPlayerView().setRefreshMode((float) currentVideo.getAspectRatio());
            Utilities.setSizeFrameVideo(activity, infoHolder.getControllerFrame(), currentVideo.getAspectRatio());
            mPlayer.addPlayerViewTo(infoHolder.getFrameVideo());
        }
        enableRotateSensor();
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }

    /**
     * Closes the option dialogs, stops the sensor so the tilt that caused this call cannot repeat
     * it, and replaces any open full-screen dialog. The dialog gets playerName so it drives the
     * same player, plus the episode list and index when the current video is in it.
     */
    @Override
    public void onFullScreen() {
        dismissAllDialogs();
        disableRotateSensor();
        if (dialogFullScreenPlayer != null) {
            dialogFullScreenPlayer.dismiss();
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog is told whether the video itself is landscape, and in that case it uses a
        // landscape layout.
        boolean isLandScape = currentVideo != null && currentVideo.isVideoLandscape();
        isFullScreen = true;
        dialogFullScreenPlayer = new VideoFullScreenPlayerDialog(activity);
        dialogFullScreenPlayer.setOnActionFullScreenListener(this);
        dialogFullScreenPlayer.setOnFullScreenListener(this);
        dialogFullScreenPlayer.setProviderFullScreen(this);
        dialogFullScreenPlayer.setCurrentVideo(currentVideo);
        dialogFullScreenPlayer.setPlayerName(playerName);
        dialogFullScreenPlayer.setOnShowListener(this);
        dialogFullScreenPlayer.setMovies(true);
        dialogFullScreenPlayer.setLandscape(isLandScape);
        if (Utilities.notEmpty(episodes) && episodes.contains(currentVideo)) {
            int idx = episodes.indexOf(currentVideo);
            dialogFullScreenPlayer.setEpisodes(episodes, true);
            dialogFullScreenPlayer.setCurrentEpisode(idx);
        }
        dialogFullScreenPlayer.show();
    }

    /**
     * Opens the mini player when allowed. On API 23 and up without the permission it offers to
     * open the settings screen, and declining finishes the activity. On older versions it only
     * finishes.
     */
    public void onMiniClicked() {
        if (canMini()) {
            openMini("");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DialogConfirm dialog = new DialogConfirm(activity, true);
            dialog.setLabel(getString(R.string.permission_allow_floating_view));
            dialog.setMessage(getString(R.string.permission_allow_floating_view_content));
            dialog.setUseHtml(true);
            dialog.setNegativeLabel(getString(R.string.cancel));
            dialog.setPositiveLabel(getString(R.string.ok));
            dialog.setPositiveListener(result -> {
                if (activity != null && isAdded()) {
                    // Saves the play intent and pauses before the settings screen covers this one.
                    autoPauseVideo();
                    // ask for the overlay permission needed by the mini player
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())), 110);
                }
            });
            dialog.setNegativeListener(result -> {
                if (activity != null) {
                    activity.finish();
                }
            });
            dialog.show();
        } else {
            activity.finish();
        }
    }

    /**
     * Rebinds the counters first, then copies the like state and count into currentMovie and sends
     * it. The count is narrowed to int for Movie.
     */
    @Override
    public void handlerLikeVideo(Video video) {
        infoHolder.bindVideoAction(video);
        if (currentMovie != null) {
            currentMovie.setLike(video.isLike());
            currentMovie.setTotalLike((int) video.getTotalLike());
            application.getApplicationComponent().providerVideoApi().likeOrUnlikeMovie(currentMovie);
        }
    }

    /**
     * The ids handled here are the ones getContextMenus assigns: 654 cancel, 639 report (login
     * required), 642 speed, 640 pop out, which sets popOut before opening the mini player, and 641
     * register.
     */
    public void handlerMore(final Video video, final BaseSlidingFragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (optionsVideoDialog != null && optionsVideoDialog.isShowing()) optionsVideoDialog.dismiss();
        optionsVideoDialog = new OptionsVideoDialog(activity, true, false).setHasTitle(false).setListItem(getContextMenus(activity)).
                setListener(new BottomSheetListener() {
                    @Override
                    public void onItemClick(int itemId, Object object) {
                        switch (itemId) {
                            case 654:
                                optionsVideoDialog.dismiss();
                                break;
                            case 639:
                                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                                    activity.showDialogLogin();
                                } else reportVideo(video, activity);
                                break;
                            case 642:
                                speedVideo(video, activity);
                                break;
                            case 640:
                                popOut = true;
                                openMini("");
                                break;
                            case 641:
                                registerVideo(activity);
                                break;
                            default:
                                break;
                        }
                    }
                });
        if (optionsVideoDialog == null) {
            return;
        }
        optionsVideoDialog.show();
    }

    /**
     * A choice is ignored if the player has moved to another video or if the quality is unchanged.
     * Otherwise the new path is prepared and the old position restored, capped at the duration, so
     * a position of 125000 ms with a duration of 120000 ms seeks to 120000 ms.
     */
    public void handlerQuality(final Video video, final BaseSlidingFragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (qualityVideoDialog != null && qualityVideoDialog.isShowing()) qualityVideoDialog.dismiss();
        qualityVideoDialog = new QualityVideoDialog(activity).setCurrentVideo(mPlayer.getVideo()).setOnQualityVideoListener((indexQuality, videoResolutionModel, resolution) -> {
            if (mPlayer.getVideo() == null || !Utilities.equals(mPlayer.getVideo(), video)) {
                return;
            }
            if (mPlayer.getVideo().getIndexQuality() == indexQuality) {
                return;
            }
            long currentPosition = mPlayer.getCurrentPosition();
            long duration = mPlayer.getDuration();
            mPlayer.getVideo().setIndexQuality(indexQuality);
            if (application != null) {
                // Stores the chosen resolution key in the application configuration.
                application.setConfigResolutionVideo(resolution.getKey());
            }
            mPlayer.prepare(resolution.getVideoPath(), videoResolutionModel.getSubTitleUrl());
            mPlayer.seekTo(Math.min(currentPosition, duration));
        });
        qualityVideoDialog.show();
    }

    /**
     * When the video ends inline, this advances to the next episode unless paused, in the Cambodia
     * mode, or on the last episode. In those cases it shows the replay control, logs the end and
     * marks the video paused.
     */
    public void handlerEnd() {
        if (isDestroy) {
            return;
        }
        if (!isPause && Utilities.notEmpty(episodes) && episodes.contains(currentVideo) && !isCambodia) {
            int index = episodes.indexOf(currentVideo);
            int newIndex = index + 1;
            if (newIndex < episodes.size()) {
                switchVideo((Video) episodes.get(newIndex));
                playVideo(currentVideo);
                return;
            }
        }
        if (mPlayer != null) {
            mPlayer.showReplay(false);
            mPlayer.logEnd();
        }
        if (currentVideo != null) {
            currentVideo.setPause(true);
        }
    }

    /**
     * Handles entries from the related-item option sheet. 192 opens the share menu, 655 logs a
     * like action for the movie and confirms it with a toast, and 656 adds the movie to watch
     * later. Any other id, or a null object, is ignored.
     */
    @Override
    public void onClickMoreItem(Object object, int menuId) {
        if (activity == null || activity.isFinishing() || object == null) {
            return;
        }
        switch (menuId) {
            case 192:
                ShareUtils.openShareMenu(activity, object);
                break;
            case 655:
                if (object instanceof Movie) {
                    FeedModelOnMedia feed = FeedModelOnMedia.convertMovieToFeedModelOnMedia((Movie) object);
                    new WSOnMedia(application).logActionApp(feed.getFeedContent().getUrl(), "", feed.getFeedContent(),
                            FeedModelOnMedia.ActionLogApp.LIKE, "", feed.getBase64RowId(), "",
                            FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallbackV2<String>() {
                                @Override
                                public void onSuccess(String msg, String result) throws JSONException {
                                    if (activity != null) {
                                        activity.showToast(R.string.add_favorite_success);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(String s) {

                                }
                            });
                }
                break;
            case 656:
                if (object instanceof Movie) {
                    getMovieApi().insertWatchLater((Movie) object, new ApiCallbackV2<String>() {
                        @Override
                        public void onSuccess(String msg, String result) throws JSONException {
                            if (activity != null) {
                                activity.showToast(R.string.add_later_success);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(String s) {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the option sheet for a related movie, with this fragment as the listener that receives
     * onClickMoreItem.
     */
    @Override
    public void onClickMoreMovieItem(Object _item, int pos) {
        if (_item instanceof Movie) {
            Movie item = (Movie) _item;
            DialogUtils.showOptionMovieItem(activity, item, this);
        }
    }

    @Override
    public void onClickLikeMovieItem(Object item, int pos) {

    }

    /**
     * Starts playback of the chosen related movie through the activity and then finishes the
     * current activity.
     */
    @Override
    public void onClickMovieItem(Object _item, int pos) {
        if (_item instanceof Movie) {
            Movie item = (Movie) _item;
            activity.playMovies(item);
            activity.finish();
        }
    }

    /**
     * Replaces any report dialog that is showing with a new one for this video, titled for movies.
     */
    private void reportVideo(final Video video, final BaseSlidingFragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (reportVideoDialog != null && reportVideoDialog.isShowing()) reportVideoDialog.dismiss();
        reportVideoDialog = new ReportVideoDialog(activity).setCurrentVideo(video).setTitleDialog(activity.getResources().getString(R.string.title_report_movie));
        if (reportVideoDialog == null) {
            return;
        }
        reportVideoDialog.show();
    }

    /**
     * Offers the speed picker starting from the player's current speed. A result is applied only
     * when it comes with request code 121, is a Float, and the player still holds the same video.
     * Without a player no dialog is shown.
     */
    private void speedVideo(final Video video, final BaseSlidingFragmentActivity activity) {
        if (speedVideoDialog != null && speedVideoDialog.isShowing()) speedVideoDialog.dismiss();

        if (mPlayer != null) {
            float speed = mPlayer.getPlaybackParameters().speed;
            speedVideoDialog = DialogUtils.showSpeedDialog(activity, speed, (o, requestCode) -> {
                if (requestCode == 121) {
                    if (o instanceof Float) {
                        if (mPlayer.getVideo() == null || !Utilities.equals(mPlayer.getVideo(), video)) {
                            return;
                        }
                        PlaybackParameters playbackParameters = new PlaybackParameters(((Float) o).floatValue());
                        mPlayer.setPlaybackParameters(playbackParameters);
                    }
                }
            });
        }
    }

    /**
     * The confirm dialog's title and text come from the subscription configuration. A non-zero
     * menuId from the dialog means the user agreed, and only then is the configured command passed
     * to ReportHelper.
     */
    private void registerVideo(final BaseSlidingFragmentActivity activity) {
        String register = getResources().getString(R.string.register);
        String cancel = getResources().getString(R.string.cancel);
        ContentConfigBusiness contentConfigBusiness = ApplicationController.self().getConfigBusiness();
        String title = contentConfigBusiness.getSubscriptionConfig().getTitle();
        String counter = contentConfigBusiness.getSubscriptionConfig().getConfirm();
        PopupHelper.getInstance().showDialogConfirm(activity, title, counter, register, cancel, new ClickListener.IconListener() {
            @Override
            public void onIconClickListener(View view, Object entry, int menuId) {
                if (menuId != 0) {
                    String code = application.getConfigBusiness().getSubscriptionConfig().getCmd();
                    String content = application.getConfigBusiness().getSubscriptionConfig().getReconfirm();
                    ReportHelper.checkShowConfirmOrRequestFakeMo(application, activity, content, code, "movie_keeng");
                }
            }
        }, null, 219);
    }

    /**
     * Closes full screen first. A second call within 1000 ms only finishes the activity: calls at
     * 5000 ms and 5600 ms elapsed time hit that branch. isMini is set before the service starts so
     * that onPause and onDestroyView leave the player to the service.
     */
    private void openMini(String typeClick) {
        if (activity != null) {
            if (dialogFullScreenPlayer != null) {
                dialogFullScreenPlayer.dismiss();
            }
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                activity.finish();
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            isMini = true;
            VideoService.start(application, currentVideo, playerName, typeClick);
            // Pop out finishes the activity and, if VideoPlayerActivity was not the last in the
            // stack, opens the home screen after 300 ms. Other mini requests go to the app's home
            // when it was last, or otherwise just finish.
            if (popOut) {
                activity.finish();
                if (!BackStackHelper.getInstance().checkIsLastInStack(application, VideoPlayerActivity.class.getName())) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (application != null) {
                                Intent startMain = new Intent(Intent.ACTION_MAIN);
                                startMain.addCategory(Intent.CATEGORY_HOME);
                                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                application.startActivity(startMain);
                            }
                        }
                    }, 300);
                }
            } else {
                if (BackStackHelper.getInstance().checkIsLastInStack(application, VideoPlayerActivity.class.getName())) {
                    activity.goToHome();
                } else {
                    activity.finish();
                }
            }
        }
    }

    /**
     * List taps go through playEpisode, which ignores a tap on the episode that is already
     * current.
     */
    @Override
    public void onItemEpisodeClicked(Video video) {
        playEpisode(video);
    }

    /**
     * Unlike playEpisode, this does not skip the current episode. Clearing the watched time makes
     * playVideo start from the beginning without the resume prompt.
     */
    @Override
    public void onPlayEpisode(Video video, int index) {
        if (isCambodia) {
            loadMovieInfor5DMax(video);
            return;
        }
        video.setTimeWatched("");
        switchVideo(video);
        playVideo(currentVideo);
    }

    /**
     * Returns when the tapped episode equals the current one, so the player is not restarted.
     */
    private void playEpisode(Video video) {
        if (currentVideo != null && Utilities.equals(currentVideo, video)) {
            return;
        }
        if (isCambodia) {
            loadMovieInfor5DMax(video);
            return;
        }
        video.setTimeWatched("");
        switchVideo(video);
        playVideo(currentVideo);
    }

    @Override
    public void onVideoWatchLaterChanged(Video video) {

    }

    /**
     * The episode list may hold currentVideo itself, because updateEpisodesMovie substitutes it,
     * so both updates can touch the same object. currentMovie is also sent to the video API so
     * that the like state stays in sync.
     */
    @Override
    public void onVideoLikeChanged(Video video) {
        if (infoHolder == null) {
            return;
        }
        if (Utilities.equals(currentVideo, video)) {
            currentVideo.setLike(video.isLike());
            currentVideo.setTotalLike(video.getTotalLike());
            infoHolder.bindVideoAction(currentVideo);
            if (currentMovie != null) {
                currentMovie.setLike(video.isLike());
                currentMovie.setTotalLike((int) video.getTotalLike());
                application.getApplicationComponent().providerVideoApi().likeOrUnlikeMovie(currentMovie);
            }
        }
        // indexOf uses equals, so the list entry for the same video is found even when it is a
        // different object from the one passed in.
        int idx = episodes.indexOf(video);
        if (idx >= 0 && idx <= episodes.size() - 1) {
            Object object = episodes.get(idx);
            if (object instanceof Video) {
                Video item = (Video) object;
                item.setLike(video.isLike());
                item.setTotalLike(video.getTotalLike());
            }
        }
    }

    @Override
    public void onVideoSaveChanged(Video video) {
        if (infoHolder == null) {
            return;
        }
        if (Utilities.equals(currentVideo, video)) {
            currentVideo.setSave(video.isSave());
            infoHolder.bindVideoAction(currentVideo);
        }
        int idx = episodes.indexOf(video);
        if (idx >= 0 && idx <= episodes.size() - 1) {
            Object object = episodes.get(idx);
            if (object instanceof Video) {
                Video item = (Video) object;
                item.setSave(video.isSave());
            }
        }
    }

    @Override
    public void onVideoShareChanged(Video video) {
        if (infoHolder == null) {
            return;
        }
        if (Utilities.equals(currentVideo, video)) {
            currentVideo.setTotalShare(video.getTotalShare());
            infoHolder.bindVideoAction(currentVideo);
        }
        int idx = episodes.indexOf(video);
        if (idx >= 0 && idx <= episodes.size() - 1) {
            Object object = episodes.get(idx);
            if (object instanceof Video) {
                Video item = (Video) object;
                item.setTotalShare(video.getTotalShare());
            }
        }
    }

    @Override
    public void onVideoCommentChanged(Video video) {
        if (infoHolder == null) {
            return;
        }
        if (Utilities.equals(currentVideo, video)) {
            currentVideo.setTotalComment(video.getTotalComment());
            infoHolder.bindVideoAction(currentVideo);
        }
        int idx = episodes.indexOf(video);
        if (idx >= 0 && idx <= episodes.size() - 1) {
            Object object = episodes.get(idx);
            if (object instanceof Video) {
                Video item = (Video) object;
                item.setTotalComment(video.getTotalComment());
            }
        }
    }

    /**
     * Created on first use and reused by every call after that.
     */
    public MovieApi getMovieApi() {
        if (movieApi == null) {
            movieApi = new MovieApi();
        }
        return movieApi;
    }

    /**
     * Enables the view and its controller and turns off fast mode, then asks the player to refresh
     * the controls to its current state.
     */
    private void enableController() {
        if (mPlayer != null) {
            mPlayer.getPlayerView().setEnabled(true);
            mPlayer.getPlayerView().enableFast(false);
            mPlayer.getPlayerView().setUseController(true);
            mPlayer.getPlayerView().getController().setVisibility(View.VISIBLE);
            mPlayer.updatePlaybackState();
        }
    }

    /**
     * Removing before adding keeps this fragment from being registered twice when the method runs
     * again.
     */
    private void enableListenerPlayer() {
        if (mPlayer != null) {
            mPlayer.removeControllerListener(this);
            mPlayer.addControllerListener(this);
        }
    }

    private void disableListenerPlayer() {
        if (mPlayer != null) {
            mPlayer.removeListener(eventListener);
            mPlayer.removeControllerListener(this);
        }
    }

    /**
     * Reads the saved flag from the video API before binding, so the holder shows the stored
     * state.
     */
    private void bindVideo() {
        currentVideo.setSave(ApplicationController.self().getApplicationComponent().providerVideoApi().isSave(currentVideo));
        infoHolder.bindVideo(currentVideo);
    }

    /**
     * Cancels any pending delayed enable as well as turning the sensor off. Otherwise a queued
     * runnable could turn it back on.
     */
    public void disableRotateSensor() {
        if (rootView != null) {
            rootView.removeCallbacks(runnableEnableRotateSensor);
        }
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    private void addFrameVideo() {
        if (mPlayer != null) {
            mPlayer.addPlayerViewTo(infoHolder.getFrameVideo());
        }
    }

    /**
     * Converts milliseconds to whole seconds, so a 90500 ms position is logged as 90. The event
     * logger is reset afterwards so the next video's play time and throughput start from zero.
     */
    private void logWatched() {
        if (mPlayer != null) {
            if (currentMovie != null) {
                MovieWatched movieWatched = new MovieWatched(currentMovie);
                movieWatched.setDuration(String.valueOf(mPlayer.getDuration() / 1000));
                movieWatched.setTimeSeek(String.valueOf(mPlayer.getCurrentPosition() / 1000));
                movieWatched.setThroughput(String.valueOf(mPlayer.getThroughput()));
                movieWatched.setTotalTimePlay(String.valueOf(mPlayer.getTotalTimePlay()));
                getMovieApi().insertLogWatched(movieWatched);
                mPlayer.resetEventLogger();
            }
        }
    }

    /**
     * Saves the current play intent before pausing, so onResume can restore it.
     */
    private void autoPauseVideo() {
        if (mPlayer != null) {
            mPlayer.setPaused(true);
            playWhenReady = mPlayer.getPlayWhenReady();
            mPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Picks one of several start modes. With the Cambodia mode or no saved time it starts from
     * zero. From the service, or for a video converted from watch history, it seeks to the saved
     * point without asking. Anonymous users start from zero. Everyone else gets a prompt.
     */
    private void playVideo(Video video) {
        isShowingDialog = false;
        if (mPlayer != null && video != null) {
            // A player that is already ready only swaps the cover image, while any other state
            // shows the cover over the view until playback starts.
            if (mPlayer.getPlaybackState() == Player.STATE_READY) {
                mPlayer.getPlayerView().setCover(video.getImagePath());
            } else {
                mPlayer.getPlayerView().showCover(video.getImagePath());
            }
            video.setFromSource("MC_KEMOVICES");
            if (isCambodia) {
                mPlayer.prepareV2(video);
                if (!isPause) {
                    mPlayer.setPlayWhenReady(true);
                }
            } else if (TextUtils.isEmpty(video.getTimeWatched())) {
                mPlayer.prepareV2(video);
                if (!isPause) {
                    mPlayer.setPlayWhenReady(true);
                }
            } else {
                if (playFromService || video.isConvertFromMovieWatched()) {
                    mPlayer.prepareV2(video);
                    long duration;
                    // The saved time is in seconds, so "75" seeks to 75000 ms. A value that cannot
                    // be parsed falls back to 0.
                    try {
                        duration = Long.parseLong(video.getTimeWatched()) * 1000L;
                    } catch (Exception e) {
                        e.printStackTrace();
                        duration = 0;
                    }
                    mPlayer.seekTo(duration);
                    if (!isPause) {
                        mPlayer.setPlayWhenReady(true);
                    }
                } else {
                    // Hides the loading indicator while the prompt waits for an answer, since
                    // nothing is being prepared yet.
                    mPlayer.getControlView().showLoadingMedia(false);
                    if (application.getReengAccountBusiness().isAnonymousLogin()) {
                        mPlayer.prepareV2(video);
                        if (!isPause) {
                            mPlayer.setPlayWhenReady(true);
                        }
                    } else {
                        // The positive choice resumes from the saved time and the negative choice
                        // starts from zero. Both clear isShowingDialog, as does plain dismissal.
                        String duration = DateTimeUtils.getDurationV2(video.getTimeWatched());
                        String content = getString(R.string.text_dialog_movies_watched, duration, video.getTitle());
                        DialogConfirm dialog = new DialogConfirm(activity, false);
                        dialog.setLabel(activity.getResources().getString(R.string.title_dialog_movies_watched));
                        dialog.setMessage(content);
                        dialog.setUseHtml(true);
                        dialog.setNegativeLabel(activity.getResources().getString(R.string.negative_text_dialog_movies_watched));
                        dialog.setPositiveLabel(activity.getResources().getString(R.string.positive_text_dialog_movies_watched));
                        dialog.setNegativeListener(new NegativeListener() {
                            @Override
                            public void onNegative(Object result) {
                                mPlayer.prepareV2(video);
                                if (!isPause) {
                                    mPlayer.setPlayWhenReady(true);
                                }
                                isShowingDialog = false;
                            }
                        });
                        dialog.setPositiveListener(new PositiveListener<Object>() {
                            @Override
                            public void onPositive(Object result) {
                                mPlayer.prepareV2(video);
                                long duration = Long.parseLong(video.getTimeWatched()) * 1000L;
                                mPlayer.seekTo(duration);
                                if (!isPause) {
                                    mPlayer.setPlayWhenReady(true);
                                }
                                isShowingDialog = false;
                            }
                        });
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isShowingDialog = false;
                            }
                        });
                        dialog.show();
                        // Set after show so the orientation listener stops opening full screen
                        // while the prompt is up.
                        isShowingDialog = true;
                    }
                }
            }
        }
    }

    /**
     * Restarts the 600 ms delay on each call, so quick enable requests collapse into one sensor
     * start.
     */
    public void enableRotateSensor() {
        if (rootView != null) {
            rootView.removeCallbacks(runnableEnableRotateSensor);
            rootView.postDelayed(runnableEnableRotateSensor, 600);
        }
    }

    /**
     * Maps sensor degrees to orientation constants: 30 is portrait, 90 reverse landscape, 180
     * reverse portrait and 270 landscape. The -1 the framework reports for a flat device falls
     * through to ORIENTATION_UNKNOWN.
     */
    private void initOrientationListener() {
        if (activity != null) {
            lastOrientation = activity.getRequestedOrientation();
            orientationEventListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
                int curOrientation;

                @Override
                public void onOrientationChanged(int originalOrientation) {
                    if ((originalOrientation >= 0 && originalOrientation <= 45)
                            || (originalOrientation > 315 && originalOrientation <= 360)) {
                        curOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    } else if (originalOrientation > 45 && originalOrientation <= 135) {
                        curOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    } else if (originalOrientation > 135 && originalOrientation <= 225) {
                        curOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    } else if (originalOrientation > 225 && originalOrientation <= 315) {
                        curOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    } else {
                        curOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
                    }
                    if (curOrientation == lastOrientation) {
                        return;
                    }
                    lastOrientation = curOrientation;
                    if (rootView != null) {
                        rootView.removeCallbacks(runnableWhenLandscape);
                        // Opens full screen after 300 ms only for a landscape tilt on a landscape
                        // video, when the device has no rotation lock and no resume prompt is
                        // open.
                        if ((curOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                                || curOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) && currentVideo != null && currentVideo.isVideoLandscape()
                                && !DeviceUtils.isDeviceLockRotate(activity)
                                && !isShowingDialog) {
                            rootView.postDelayed(runnableWhenLandscape, 300);
                        }
                    }
                }
            };
            // The listener starts disabled. enableRotateSensor switches it on after its delay, and
            // only when the full-screen dialog is not showing.
            orientationEventListener.disable();
        }
        enableRotateSensor();
    }

    /**
     * Report and speed are always listed. Pop out needs the overlay permission. The subscription
     * entry appears only for users who are non-VIP, in Vietnam and not anonymous. Cancel is always
     * last.
     */
    private ArrayList<ItemContextMenu> getContextMenus(final BaseSlidingFragmentActivity activity) {
        ArrayList<ItemContextMenu> menus = new ArrayList<>();
        menus.add(getContextMenu(activity, R.string.report_video, R.drawable.ic_flag_option, 639));
        menus.add(getContextMenu(activity, R.string.speed_video, R.drawable.ic_play_speed_option, 642));
        if (canMini()) {
            menus.add(getContextMenu(activity, R.string.pop_out, R.drawable.ic_v5_pop_out, 640));
        }
        if (ApplicationController.self() != null && !ApplicationController.self().getReengAccountBusiness().isVip()
                && ApplicationController.self().getReengAccountBusiness().isVietnam() && !ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
            menus.add(getContextMenu(activity, ApplicationController.self().getConfigBusiness().getSubscriptionConfig().getTitle(), R.drawable.ic_v5_video_vip, 641));
        }
        menus.add(getContextMenu(activity, R.string.btn_cancel_option, R.drawable.ic_close_option, 654));
        return menus;
    }

    /**
     * Resolves the string resource, then builds the item through the String overload.
     */
    private ItemContextMenu getContextMenu(BaseSlidingFragmentActivity activity, int title, int icon, int menuId) {
        return getContextMenu(activity, activity.getString(title), icon, menuId);
    }

    private ItemContextMenu getContextMenu(BaseSlidingFragmentActivity activity, String title, int icon, int menuId) {
        return new ItemContextMenu(title, icon, null, menuId);
    }


    /**
     * Refreshes the like, share and comment counters from the server. They are written into
     * whatever currentVideo is when the response arrives, and the holder is rebound to show them.
     */
    private void getInfoUrlDetail() {
        application.getApplicationComponent().providerVideoApi().getMovieInfo(currentVideo, new ApiCallbackV2<Video>() {
            @Override
            public void onSuccess(String msg, Video response) throws JSONException {
                if (currentVideo != null) {
                    currentVideo.setTotalComment(response.getTotalComment());
                    currentVideo.setTotalShare(response.getTotalShare());
                    currentVideo.setTotalLike(response.getTotalLike());
                    currentVideo.setLike(response.isLike());
                    currentVideo.setShare(response.isShare());
                    if (infoHolder != null) {
                        infoHolder.bindVideoAction(currentVideo);
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * The episode tab is added only when the video has a film group id above zero, and the tab
     * strip is shown only in that case. The related tab is always added, and it is told whether an
     * episode tab comes before it.
     */
    private void initView() {
        episodes = new ArrayList<>();
        episodeAdapter = new EpisodeAdapter(activity);
        episodeAdapter.setOnItemEpisodeListener(this);
        //related
        relates = new ArrayList<>();
        relatedAdapter = new RelateAdapter(activity);
        relatedAdapter.setListener(this);
        relatedAdapter.setItems(relates);
        //information
        infors = new ArrayList<>();
        infoAdapter = new InfoAdapter(activity);
        recFilmInfo.setLayoutManager(new LinearLayoutManager(activity));
        recFilmInfo.setNestedScrollingEnabled(false);
        recFilmInfo.setAdapter(infoAdapter);
        getAllInfo();
        if (arrEpisodes == null) {
            arrEpisodes = new ArrayList<>();
        }
        // Episodes passed in the arguments are used directly. Only an empty list triggers a server
        // fetch.
        if (arrEpisodes.isEmpty()) {
            getAllEpisode();
        } else updateEpisodesMovie(arrEpisodes);
        getAllRelated();
        //episodes
        boolean isHaveEpisode = false;
        viewPagerAdapter = new ViewPagerAdapter(getFragmentManager());
        if (currentVideo != null && currentVideo.getFilmGroupIdInt() > 0) {
            FilmEpisodesFragment episodeFragment = FilmEpisodesFragment.newInstance(currentVideo);
            episodeFragment.setEpisodeAdapter(episodeAdapter);
            viewPagerAdapter.addFragment(episodeFragment, getString(R.string.list_episodes));
            isHaveEpisode = true;
            lineBelowTab.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            if (layoutOneTab != null) {
                layoutOneTab.setVisibility(View.GONE);
            }
        } else {
            lineBelowTab.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            if (layoutOneTab != null) {
                layoutOneTab.setVisibility(View.VISIBLE);
            }
        }
        appBarLayout.setExpanded(true);
        FilmRelatedFragment relatedFragment = FilmRelatedFragment.newInstance(isHaveEpisode);
        relatedFragment.setAdapter(relatedAdapter);
        viewPagerAdapter.addFragment(relatedFragment, getString(R.string.film_related));
        viewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Reads six keys from the video's info map in a fixed order and skips any that are empty. A
     * video with only a year and actors yields two rows.
     */
    private void getAllInfo() {
        ArrayList<Map<String, String>> map = new ArrayList<>();
        Resources res = getResources();
        String country = (String) currentVideo.getInfo().get("country");
        if (Utilities.notEmpty(country)) {
            map.add(getInfo(res.getString(R.string.movie_info_country), country));
        }
        String category = (String) currentVideo.getInfo().get("category");
        if (Utilities.notEmpty(category)) {
            map.add(getInfo(res.getString(R.string.movie_info_category), category));
        }
        String directors = (String) currentVideo.getInfo().get("director");
        if (Utilities.notEmpty(directors)) {
            map.add(getInfo(res.getString(R.string.movie_info_directors), directors));
        }
        String year = (String) currentVideo.getInfo().get("year");
        if (Utilities.notEmpty(year)) {
            map.add(getInfo(res.getString(R.string.movie_info_year), year));
        }
        String providedBy = (String) currentVideo.getInfo().get("publisher");
        if (Utilities.notEmpty(providedBy)) {
            map.add(getInfo(res.getString(R.string.movie_info_provided_by), providedBy));
        }
        String actors = (String) currentVideo.getInfo().get("actor");
        if (Utilities.notEmpty(actors)) {
            map.add(getInfo(res.getString(R.string.movie_info_actors), actors));
        }
        infors.addAll(map);
        infoAdapter.bindData(infors);
    }

    private Map<String, String> getInfo(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Replaces the related list in place so the adapter, which was given the same list, sees the
     * new items.
     */
    private void getAllRelated() {
        getMovieApi().getRelateFilm(currentVideo.getId(), new ApiCallbackV2<ArrayList<Movie>>() {
            @Override
            public void onSuccess(String s, ArrayList<Movie> results) throws JSONException {
                if (relates != null) {
                    relates.clear();
                    relates.addAll(results);
                }
                if (relatedAdapter != null) {
                    relatedAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Videos without a film group id above zero have no episodes, so no request is made.
     */
    private void getAllEpisode() {
        if (currentVideo.getFilmGroupIdInt() > 0) {
            getMovieApi().getListGroupsDetail(String.valueOf(currentVideo.getFilmGroupIdInt()), "", new ApiCallbackV3<ArrayList<Movie>>() {
                @Override
                public void onSuccess(String s, ArrayList<Movie> result, MovieWatched movieWatched) throws JSONException {
                    updateEpisodesMovie(result);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(String s) {

                }
            });
        }
    }

    /**
     * Skips movies without a chapter and puts currentVideo itself in place of its equal, so
     * indexOf and the playing flag work on one object. If no usable items remain, the previous
     * list is left as it was.
     */
    private void updateEpisodesMovie(ArrayList<Movie> listEpisode) {
        ArrayList<Video> videos = new ArrayList<>();
        for (Movie movie : listEpisode) {
            Video item = Movie.movie2Video(movie);
            if (Utilities.isEmpty(item.getChapter())) {
                continue;
            }
            if (Utilities.equals(currentVideo, item)) {
                currentVideo.setPlaying(true);
                item = currentVideo;
            }
            videos.add(item);
        }

        if (Utilities.isEmpty(videos)) {
            return;
        }
        episodes.clear();
        episodes.addAll(videos);
        ArrayList<Object> objects = new ArrayList<>();
        objects.addAll(videos);
        episodeAdapter.bindData(objects);
        // An open full-screen dialog receives the new list and the current index, so its episode
        // view matches this one.
        if (dialogFullScreenPlayer != null && dialogFullScreenPlayer.isShowing()) {
            if (Utilities.notEmpty(episodes) && episodes.contains(currentVideo)) {
                int idx = episodes.indexOf(currentVideo);
                dialogFullScreenPlayer.setEpisodes(episodes, true);
                dialogFullScreenPlayer.setCurrentEpisode(idx);
                dialogFullScreenPlayer.setEpisodesView(true);
            }
        }
    }

    /**
     * Fetches the full episode detail, copies its links into the given video, then switches to it
     * and plays it. A failure shows a server error toast, and the current video keeps playing.
     */
    private void loadMovieInfor5DMax(Video video) {
        new MovieApi().getMovieDetail(video.getId(), false, new ApiCallbackV2<Movie>() {
            @Override
            public void onSuccess(String msg, Movie movie) throws JSONException {
                if (movie != null) {
                    Movie.copyLinkFromMovie(video, movie);
                    switchVideo(video);
                    playVideo(currentVideo);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String s) {
                ToastUtils.makeText(activity, getString(R.string.e500_internal_server_error));
            }
        });
    }

    /**
     * Clears the playing mark on the old episode and logs its watched time before currentVideo and
     * currentMovie are replaced, so the log covers the old video. It then marks and rebinds the
     * new one and refreshes its counters.
     */
    private void switchVideo(Video video) {
        if (currentVideo != null) {
            currentVideo.setPlaying(false);
            episodeAdapter.notifyItemChanged(Math.min(episodes.indexOf(currentVideo), episodeAdapter.getItemCount() - 1), currentVideo);
        }
        logWatched();
        currentVideo = video;
        currentMovie = Video.video2Movie(currentVideo);
        video.setPlaying(true);
        episodeAdapter.notifyItemChanged(Math.min(episodes.indexOf(video), episodeAdapter.getItemCount() - 1), video);

        bindVideo();
        getInfoUrlDetail();
    }
}
