/*
 * Runs a film detail screen around one shared video player, which is looked up in PlayerManager by
 * a tag. Around it sit the info rows, an episode tab and a related-films tab. onCreate turns the
 * Video or Movie arguments into currentVideo and currentMovie. onActivityCreated binds the views,
 * builds the tabs and, after a one-second delay, prepares playback and starts orientation
 * tracking. Episode changes go through changeCurrentVideo, which logs watch progress for the
 * outgoing item, and prepareVideoPlayback, which decides whether to start fresh, seek, or ask the
 * user. Rotating to landscape opens a full-screen dialog, and closing can hand playback to
 * VideoService, which keeps the player alive after this fragment goes away.
 */
package com.lordenix.kakoak.module.movie.fragment;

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
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.EpisodeAdapter;
import com.lordenix.kakoak.api.ChatListeners;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.TimeFormatter;
import com.lordenix.kakoak.base.utils.ToastUtil;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.callback.ChannelSubscriptionView;
import com.lordenix.kakoak.callback.OnInternetChangeListener;
import com.lordenix.kakoak.callback.SafeClickListener;
import com.lordenix.kakoak.common.AddLaterRequest;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.api.ApiCallback3;
import com.lordenix.kakoak.common.device.ConnectivityUtils;
import com.lordenix.kakoak.common.device.ItemActionHelper;
import com.lordenix.kakoak.common.device.player.PlayerManager;
import com.lordenix.kakoak.common.device.player.VideoPlayer;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.helper.ActivityStack;
import com.lordenix.kakoak.helper.CallHelper.DeepLinkHandler;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.model.movie.ApiResponse;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.model.tab_video.Resolution;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.movie.adapter.MovieInfoAdapter;
import com.lordenix.kakoak.module.movie.adapter.RelatedMovieAdapter;
import com.lordenix.kakoak.module.movie.holder.FilmDetailHolder;
import com.lordenix.kakoak.module.search.adapter.SearchTabAdapter;
import com.lordenix.kakoak.module.share.ShareHelper;
import com.lordenix.kakoak.module.share.listener.ShareListener;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.dialog.OnDialogItemClickListener;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.ui.tabvideo.listener.VideoActionListener;
import com.lordenix.kakoak.ui.tabvideo.listener.VideoCallbacks;
import com.lordenix.kakoak.ui.tabvideo.playVideo.VideoPlayerActivity;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.MoreMenuDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.QualityVideoDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.ReportVideoDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.VideoFullScreenPlayerDialog;
import com.lordenix.kakoak.ui.tabvideo.service.VideoService;
import com.lordenix.kakoak.ui.view.tab_video.VideoPlaybackControlView;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.fragment.FilmEpisodesFragment;
import com.lordenix.kakoak.v5.fragment.FilmRelatedFragment;
import com.tallaren.superapp.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Acts as the listener for its dialogs, the episode adapter, the detail holder, the player
 * controls and app-wide events. Several of these callbacks have empty bodies and exist only to
 * satisfy the interfaces.
 */
public class FilmDetailFragment extends BaseFragment implements DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener,
        DialogInterface.OnShowListener,
        EpisodeAdapter.OnEpisodeSelectedListener,
        ChannelSubscriptionView,
        OnInternetChangeListener,
        FilmDetailHolder.FilmDetailListener,
        ShareListener,
        VideoCallbacks.OnPlayListener,
        VideoCallbacks.FullScreenListener,
        VideoCallbacks.OnPreviousListener,
        VideoActionListener,
        VideoPlaybackControlView.PlaybackControlListener {
    /**
     * Besides being the layout root, this view is the Handler used for every delayed runnable
     * here, and the delayed blocks check it for null because unbinding clears it.
     */
    @BindView(R.id.layout_root)
    View rootView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    private Unbinder unbinder;
    private FilmDetailHolder detailHolder;
    private EpisodeAdapter episodeAdapter;
    private RelatedMovieAdapter relatedAdapter;
    private MovieInfoAdapter infoAdapter;
    /**
     * Episodes converted to Video, replaced wholesale by onEpisodesLoaded; next, previous and
     * auto-advance find the current item with indexOf, so they rely on Video equality rather than
     * identity.
     */
    private ArrayList<Object> playlist;
    /**
     * Optional episode list passed in the arguments; when it is non-empty, setupTabs uses it
     * directly and skips the network request.
     */
    private ArrayList<Movie> episodeMovies;
    /**
     * Handed to relatedAdapter in setupTabs; loadRelatedFilms refills this list and then notifies
     * that adapter.
     */
    private ArrayList<Object> relatedFilms;
    private ArrayList<Object> infoItems;
    @BindView(R.id.rec_film_info)
    RecyclerView recFilmInfo;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.line_below_tab)
    View lineBelowTab;
    @BindView(R.id.layout_one_tab)
    View layoutOneTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private SearchTabAdapter pagerAdapter;
    /**
     * Never null after onCreate; kept in step with currentMovie by changeCurrentVideo so progress
     * logging and like updates use the matching movie.
     */
    private Video currentVideo;
    private Movie currentMovie;
    private ShareHelper shareDialog;
    private Dialog moreOptionsDialog;
    private Dialog reportDialog;
    private Dialog qualityDialog;
    private Dialog speedDialog;
    private VideoFullScreenPlayerDialog fullScreenPlayerDialog;
    /**
     * Player shared under playerTag; onDestroyView releases it only when keepServiceRunning is
     * false, so a service can keep using it.
     */
    private VideoPlayer playerController;
    private AddLaterRequest addLaterRequest;

    /**
     * Mirrors the fragment's resumed state; auto-advance, next, previous and every
     * setPlayState(true) in prepareVideoPlayback are skipped while it is true.
     */
    boolean paused = false;
    private boolean destroyed = false;
    /**
     * Play state captured by onPause or pausePlayback and restored in onResume; stays false when
     * the service keeps playing.
     */
    private boolean wasPlaying = false;
    /**
     * Set once playback is handed to VideoService; onPause then leaves the player running and
     * onDestroyView does not release it.
     */
    private boolean keepServiceRunning;
    private boolean isMember = false;
    /**
     * True while the continue-watching prompt is on screen; the orientation listener will not open
     * full screen while it is set.
     */
    private boolean resumeDialogShown = false;
    /**
     * True while the full-screen dialog is open; it stops the inline save action and keeps the
     * end-of-playback handler from firing.
     */
    private boolean fullScreenOpen = false;
    /**
     * Set only by the pop-out menu item; it makes openVideoPlayer finish the activity and possibly
     * go to the home screen.
     */
    private boolean popOutRequested;
    private boolean playFromService = false;

    /**
     * Key shared with PlayerManager and VideoService so both refer to the same player instance.
     */
    private String playerTag;
    /**
     * Time of the last hand-off to the service, used to treat a second request within 1000 ms as a
     * plain close.
     */
    private long lastPlayClickTime = 0;

    private OrientationEventListener orientationListener;
    /**
     * Last orientation bucket seen by the listener; only a change of bucket triggers work, so
     * small tilts inside one range do nothing.
     */
    private int currentOrientation;

    /**
     * Turns the sensor listener back on only when it exists, the device can report orientation and
     * no full-screen dialog is showing, so rotating inside full screen cannot reopen it.
     */
    private void enableOrientationDetection() {
        if (orientationListener != null && orientationListener.canDetectOrientation()) {
            if (fullScreenPlayerDialog == null || !fullScreenPlayerDialog.isShowing()) {
                orientationListener.enable();
            }
        }
    }

    /**
     * Stored in a field so removeCallbacks can cancel the exact instance that was posted.
     */
    private Runnable enableOrientationRunnable = () -> enableOrientationDetection();

    private void showFullScreenPlayer() {
        showFullScreenDialog();
    }

    /**
     * Kept as one instance so each orientation change can cancel a pending full-screen open before
     * possibly posting a new one.
     */
    private Runnable fullScreenRunnable = () -> showFullScreenPlayer();

    /**
     * With null arguments nothing is set, and onCreate then falls back to an empty Video and a
     * generated player tag.
     */
    public static FilmDetailFragment newInstance(Bundle args) {
        FilmDetailFragment fragment = new FilmDetailFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Always false below API 23, where the overlay settings check does not exist; this decides
     * whether closing hands playback to the floating service.
     */
    private static boolean hasOverlayPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Settings.canDrawOverlays(ApplicationController.getInstance().getApplicationContext());
    }

    /**
     * "VIDEO" wins over "MOVIE": when a Video is present, the movie is derived from it and the
     * episode list argument is ignored. Any exception while reading the arguments is printed, and
     * the fields keep whatever was set before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
        if (getArguments() != null) {
            try {
                Serializable serializable = getArguments().getSerializable("VIDEO");
                if (serializable instanceof Video) {
                    currentVideo = (Video) serializable;
                }
                if (currentVideo != null) {
                    currentMovie = Video.video2Movie(currentVideo);
                } else {
                    Serializable serializableMovie = getArguments().getSerializable("MOVIE");
                    if (serializableMovie instanceof Movie) {
                        currentMovie = (Movie) serializableMovie;
                    }
                    Serializable serializableArr = getArguments().getSerializable("ARR_EPISODES_MOVIE");
                    if (serializableArr instanceof ArrayList) {
                        episodeMovies = (ArrayList<Movie>) serializableArr;
                    }
                    if (currentMovie != null) {
                        currentVideo = Movie.toVideo(currentMovie);
                    }
                }
                playerTag = getArguments().getString("PLAYER_TAG", "");
                playFromService = getArguments().getBoolean("play_from_service", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty tag is replaced by System.nanoTime so this fragment gets its own player instead
        // of sharing one keyed by the empty string.
        if (TextUtils.isEmpty(playerTag)) {
            playerTag = String.valueOf(System.nanoTime());
        }
        playerController = PlayerManager.getPlayer(playerTag);
        // The empty fallback lets later code, such as the aspect-ratio resize and fillMovieInfo,
        // use currentVideo without null checks; the delayed start in onActivityCreated skips it
        // because it has no id.
        if (currentVideo == null) {
            currentVideo = new Video();
        }

        // Removing before adding keeps a recreated fragment from being registered twice with the
        // listener manager.
        ApplicationController.getInstance().getAppComponent().getListenerManager().removeListener(this);
        ApplicationController.getInstance().getAppComponent().getListenerManager().addListener(this);

        // Read once; membership decides whether episode changes reload movie details first and
        // whether auto-advance happens at all.
        isMember = ApplicationController.getInstance().getAccountManager().isMember();
    }

    /**
     * The player event listener added here is removed in unregisterPlayerListeners during
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_film_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        detailHolder = new FilmDetailHolder(activity, view);
        detailHolder.setListener(this);
        detailHolder.hideSaveButton();
        playerController.addPlayerEventListener(playerEventListener);
        return view;
    }

    /**
     * The order matters: updateSaveState needs detailHolder, and setupTabs creates playlist and
     * episodeAdapter, which changeCurrentVideo and the playlist callbacks use. When
     * playFromService is set, the video is prepared at once and only the orientation listener
     * waits one second. Otherwise both wait, and the delayed block does nothing if the view was
     * destroyed or the video has no id.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ListUtils.resizeView(activity, detailHolder.getControllerContainer(), currentVideo.getAspectRatio());
        ivClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                onCloseClicked();
            }
        });
        updateSaveState();
        bindPlayerHolder();
        setupPlayerControls();
        registerPlayerListeners();
        setupTabs();
        refreshVideoInfo();
        if (playFromService) {
            prepareVideoPlayback(currentVideo);
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rootView == null || currentVideo == null || ListUtils.isEmptyText(currentVideo.getId())) {
                        return;
                    }
                    initOrientationListener();
                }
            }, 1000);
        } else {
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rootView == null || currentVideo == null || ListUtils.isEmptyText(currentVideo.getId())) {
                        return;
                    }
                    prepareVideoPlayback(currentVideo);
                    initOrientationListener();
                }
            }, 1000);
        }
    }

    /**
     * Uses the activity's requested orientation as the starting bucket. For example, a reading of
     * 270 degrees falls in (225, 315] and maps to LANDSCAPE, and 90 maps to REVERSE_LANDSCAPE.
     * When the listener reports -1 for an unknown angle, none of the ranges match and the bucket
     * becomes UNSPECIFIED. Full screen opens 300 ms after entering a landscape bucket, and only
     * for landscape videos on an unrestricted connection with no resume prompt showing. Any bucket
     * change cancels a pending open first, so a quick turn back to portrait aborts it.
     */
    private void initOrientationListener() {
        if (this.activity != null) {
            currentOrientation = this.activity.getRequestedOrientation();
            orientationListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
                int orientation;

                @Override
                public void onOrientationChanged(int degree) {
                    if ((degree >= 0 && degree <= 45) || degree > 315 && degree <= 360) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    } else if (degree > 45 && degree <= 135) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    } else if (degree > 135 && degree <= 225) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    } else if (degree > 225 && degree <= 315) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    } else {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    }
                    if (orientation != currentOrientation) {
                        currentOrientation = orientation;
                        if (rootView != null) {
                            rootView.removeCallbacks(fullScreenRunnable);
                            if ((orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                                    && currentVideo != null && currentVideo.isVideoLandscape()
                                    && !ConnectivityUtils.isRestricted(activity)) {
                                if (!resumeDialogShown) {
                                    rootView.postDelayed(fullScreenRunnable, 300);
                                }
                            }
                        }
                    }
                }
            };
            // The new listener starts disabled, and enabling is left to the 600 ms delay in
            // scheduleOrientationEnable.
            orientationListener.disable();
        }
        // Runs even when no activity was available; the posted runnable then does nothing because
        // orientationListener is still null.
        scheduleOrientationEnable();
    }

    /**
     * Debounces enabling: each call drops any pending post and waits 600 ms again, so repeated
     * lifecycle or dialog events leave only one pending enable.
     */
    public void scheduleOrientationEnable() {
        if (rootView != null) {
            rootView.removeCallbacks(enableOrientationRunnable);
            rootView.postDelayed(enableOrientationRunnable, 600);
        }
    }

    /**
     * Cancels both the pending enable and the live listener; it is used before full screen opens
     * and in onPause so rotation cannot trigger while the screen is covered or hidden.
     */
    public void cancelOrientationEnable() {
        if (rootView != null) {
            rootView.removeCallbacks(enableOrientationRunnable);
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Copies only the counters and like and share flags into the existing currentVideo object
     * instead of replacing it, so the same instance stays in playlist and the adapters. Errors are
     * ignored and the old values stay.
     */
    private void refreshVideoInfo() {
        appController.getAppComponent().getVideoApi().getVideoInfo(currentVideo,
                new ApiCallback2<Video>() {
                    @Override
                    public void onSuccess(String msg, Video result) throws JSONException {
                        if (currentVideo != null) {
                            currentVideo.setTotalComment(result.getTotalComment());
                            currentVideo.setTotalShare(result.getTotalShare());
                            currentVideo.setTotalLike(result.getTotalLike());
                            currentVideo.setLike(result.isLike());
                            currentVideo.setShare(result.isShare());
                            if (detailHolder != null) {
                                detailHolder.updateActions(currentVideo);
                            }
                        }
                    }

                    @Override
                    public void onError(String s) {
                    }

                    @Override
                    public void onRequestComplete() {
                    }
                });
    }

    /**
     * Handles three cases in priority order: an ad on screen resumes the ads manager; otherwise a
     * recorded wasPlaying resumes the video; otherwise an idle player view is refreshed, unless
     * the player is IDLE or BUFFERING. setKeepAlive(false) undoes what onPause set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (playerController != null) {
            playerController.setPaused(false);
            playerController.setKeepAlive(false);
            if (playerController.isAdDisplayed()) {
                if (playerController.getAdsManager() != null) {
                    playerController.getAdsManager().resume();
                }
            } else if (wasPlaying) {
                playerController.setPlayState(true);
            } else if (!playerController.isPlaying() && playerController.getPlayerView() != null) {
                if (!(playerController.getPlaybackState() == Player.STATE_IDLE || playerController.getPlaybackState() == Player.STATE_BUFFERING)) {
                    playerController.getPlayerView().refresh();
                }
            }
        }
        paused = false;
        // Re-enable orientation detection after a delay (debounce)
        scheduleOrientationEnable();
    }

    /**
     * Orientation tracking stops first so a rotation while hidden cannot open full screen. When
     * the service owns playback, the player keeps running and wasPlaying stays false. Otherwise
     * the play state is recorded, except while an ad shows, where the ad is paused instead, and
     * playback is stopped.
     */
    @Override
    public void onPause() {
        cancelOrientationEnable();
        if (playerController != null) {
            playerController.setPaused(true);
            playerController.setKeepAlive(keepServiceRunning);
            wasPlaying = false;
            if (!keepServiceRunning) {
                if (playerController.isAdDisplayed()) {
                    if (playerController.getAdsManager() != null) {
                        playerController.getAdsManager().pause();
                    }
                } else {
                    wasPlaying = playerController.isPlaying();
                }
                playerController.setPlayState(false);
            }
        }
        paused = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Progress is logged before the player may be released so its position and duration are still
     * readable. Views are unbound after the listeners are detached, and the dialogs are dismissed
     * last.
     */
    @Override
    public void onDestroyView() {
        destroyed = true;
        saveWatchProgress();
        ApplicationController.getInstance().getAppComponent().getListenerManager().removeListener(this);
        detailHolder.setListener((FilmDetailHolder.FilmDetailListener) null);
        unregisterPlayerListeners();
        if (!keepServiceRunning) {
            PlayerManager.release(playerTag);
        }
        unbinder.unbind();
        dismissAllDialogs();
        super.onDestroyView();
    }

    /**
     * Mirrors the like state into currentMovie and stores it through updateMovie; the long total
     * is cast to int for the movie model.
     */
    @Override
    public void onLikeUpdated(Video response) {
        detailHolder.updateActions(response);
        if (currentMovie != null) {
            currentMovie.setLike(response.isLike());
            currentMovie.setTotalLike((int) response.getTotalLike());
            appController.getAppComponent().getVideoApi().updateMovie(currentMovie);
        }
    }

    /**
     * Anonymous users get the login popup instead. Any existing share sheet is dismissed and
     * replaced, and it is told whether the video is playing at that moment.
     */
    @Override
    public void showShareDialog(Video video) {
        if (ApplicationController.getInstance().getAccountManager().isAnonymous()) {
            activity.showLoginPopup();
        } else {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
            shareDialog = new ShareHelper(activity, video);
            shareDialog.setPlaying(playerController != null && playerController.isPlaying());
            shareDialog.setListener(this);
            shareDialog.show();
        }
    }

    /**
     * Goes through the same restore path as a dismissed dialog; onDismiss does not use its
     * argument, so null is accepted.
     */
    @Override
    public void onDismissRequested() {
        fullScreenOpen = false;
        onDismiss(null);
    }

    /**
     * Auto-advance happens only when the fragment is visible, the user is not a member and the
     * current video is in the playlist with a next entry. For example, with three episodes and the
     * current one at index 2, the next index 3 is not below 3, so the player shows replay instead.
     * Members always get the replay control.
     */
    public void onPlaybackEnded() {
        if (destroyed) {
            return;
        }
        if (!paused) {
            if (ListUtils.isNotEmpty(playlist) && playlist.contains(currentVideo) && !isMember) {
                int index = playlist.indexOf(currentVideo) + 1;
                if (index < playlist.size()) {
                    changeCurrentVideo((Video) playlist.get(index));
                    prepareVideoPlayback(currentVideo);
                    return;
                }
            }
        }
        if (playerController != null) {
            playerController.setAutoPlay(false);
            playerController.showReplay();
        }
        if (currentVideo != null) {
            currentVideo.setPause(true);
        }
    }

    @Override
    public void onEpisodeSelected(Video episode) {
        playVideo(episode);
    }

    @Override
    public void onVideoSelected(Video video) {
        changeCurrentVideo(video);
    }

    /**
     * Members reload the movie details before playing. For others, clearing timeWatched sends
     * prepareVideoPlayback down the first-viewing branch, so no resume prompt appears.
     */
    @Override
    public void onVideoCompleted(Video completedVideo, int index) {
        if (isMember) {
            loadMovieAndPlay(completedVideo);
        } else {
            completedVideo.setTimeWatched("");
            changeCurrentVideo(completedVideo);
            prepareVideoPlayback(currentVideo);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        onDismiss(dialog);
    }

    /**
     * Dialogs are closed and the activity is forced back to portrait. currentOrientation is then
     * reset to the requested value so the next sensor reading is compared against portrait.
     * Finally, the player is moved back into the inline container, resized to the video's aspect
     * ratio, and orientation detection is re-armed after the usual delay.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissAllDialogs();
        fullScreenOpen = false;
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            currentOrientation = this.activity.getRequestedOrientation();
        }
        if (playerController != null && detailHolder != null && currentVideo != null) {
            playerController.getPlayerView().setRefreshMode((float) currentVideo.getAspectRatio());
            ListUtils.resizeView(activity, detailHolder.getControllerContainer(), currentVideo.getAspectRatio());
            playerController.setPlayerContainer(detailHolder.getVideoContainer());
        }
        scheduleOrientationEnable();
    }

    /**
     * Returns null when the current video is absent from the playlist (indexOf gives -1), is the
     * last entry, or the next entry is not a Video or equals the current one.
     */
    @Override
    public Video getNextVideo() {
        if (currentVideo == null || ListUtils.isEmpty(playlist)) {
            return null;
        }
        int i = playlist.indexOf(currentVideo);
        if (i >= 0 && i < playlist.size() - 1) {
            Object nextVideo = playlist.get(i + 1);
            if (nextVideo instanceof Video && !ListUtils.isEqual(nextVideo, currentVideo)) {
                return (Video) nextVideo;
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public Video getCurrentVideo() {
        return currentVideo;
    }

    /**
     * Other dialogs close and orientation tracking stops, so the sensor cannot open a second
     * full-screen dialog. Any previous full-screen dialog is replaced. The episode list and index
     * are passed only when the current video is in the playlist.
     */
    @Override
    public void showFullScreenDialog() {
        dismissAllDialogs();
        cancelOrientationEnable();
        if (fullScreenPlayerDialog != null) {
            fullScreenPlayerDialog.dismiss();
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean isLandscape = currentVideo != null && currentVideo.isVideoLandscape();
        fullScreenOpen = true;
        fullScreenPlayerDialog = new VideoFullScreenPlayerDialog(activity);
        fullScreenPlayerDialog.setActionListener(this);
        fullScreenPlayerDialog.setPlayerListener(this);
        fullScreenPlayerDialog.setEpisodeProvider(this);
        fullScreenPlayerDialog.setCurrentVideo(currentVideo);
        fullScreenPlayerDialog.setVideoKey(playerTag);
        fullScreenPlayerDialog.setOnShowListener(this);
        fullScreenPlayerDialog.setSeriesMode(true);
        fullScreenPlayerDialog.setLandscape(isLandscape);
        if (ListUtils.isNotEmpty(playlist) && playlist.contains(currentVideo)) {
            int index = playlist.indexOf(currentVideo);
            fullScreenPlayerDialog.setEpisodes(playlist, true);
            fullScreenPlayerDialog.setCurrentIndex(index);
        }
        fullScreenPlayerDialog.show();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (playerController != null) {
            playerController.setPlayWhenReady(playWhenReady);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }

    /**
     * Ignored while paused or destroyed. Members fetch details asynchronously through
     * loadMovieAndPlay before the switch, and others switch at once.
     */
    @Override
    public void onNextVideo() {
        if (destroyed || paused) {
            return;
        }
        if (ListUtils.isNotEmpty(playlist) && playlist.contains(currentVideo)) {
            int index = playlist.indexOf(currentVideo) + 1;
            if (index < playlist.size()) {
                Video video = (Video) playlist.get(index);
                if (isMember) {
                    loadMovieAndPlay(video);
                } else {
                    changeCurrentVideo(video);
                    prepareVideoPlayback(currentVideo);
                }
            }
        }
    }

    /**
     * Same rules as onNextVideo, moving one entry back; index 0 has no previous entry, so nothing
     * happens.
     */
    @Override
    public void onPreviousVideo() {
        if (destroyed || paused) {
            return;
        }
        if (ListUtils.isNotEmpty(playlist) && playlist.contains(currentVideo)) {
            int index = playlist.indexOf(currentVideo) - 1;
            if (index >= 0 && index < playlist.size()) {
                Video video = (Video) playlist.get(index);
                if (isMember) {
                    loadMovieAndPlay(video);
                } else {
                    changeCurrentVideo(video);
                    prepareVideoPlayback(currentVideo);
                }
            }
        }
    }

    @Override
    public void onPausedChanged(boolean pause) {
        setPlaybackPaused(pause);
    }

    @Override
    public void onMoreClicked() {
        if (playerController != null) {
            showMoreDialog(playerController.getVideo(), activity);
        }
    }

    /**
     * Saving from the inline controls is ignored while full screen is open.
     */
    @Override
    public void onSaveClicked() {
        if (fullScreenOpen || playerController == null) {
            return;
        }
        playerController.saveVideo(currentVideo);
    }

    @Override
    public void onQualityClicked() {
        if (playerController != null) {
            showQualityDialog(playerController.getVideo(), activity);
        }
    }

    /**
     * Updates currentVideo when it is the changed video, and also the matching playlist entry,
     * which may be a different object that compares equal, so the episode list shows the same
     * count. This relies on setupTabs having created the playlist.
     */
    @Override
    public void onLikeChanged(Video video) {
        if (detailHolder == null) {
            return;
        }
        if (ListUtils.isEqual(currentVideo, video)) {
            currentVideo.setLike(video.isLike());
            currentVideo.setTotalLike(video.getTotalLike());
            detailHolder.updateActions(currentVideo);
            if (currentMovie != null) {
                currentMovie.setLike(video.isLike());
                currentMovie.setTotalLike((int) video.getTotalLike());
                appController.getAppComponent().getVideoApi().updateMovie(currentMovie);
            }
        }
        int position = playlist.indexOf(video);
        if (position >= 0 && position <= playlist.size() - 1) {
            Object result = playlist.get(position);
            if (result instanceof Video) {
                Video resultVideo = (Video) result;
                resultVideo.setLike(video.isLike());
                resultVideo.setTotalLike(video.getTotalLike());
            }
        }
    }

    /**
     * Same pattern as onLikeChanged for the comment total: currentVideo first, then the equal
     * entry in playlist.
     */
    @Override
    public void onCommentCountChanged(Video video) {
        if (detailHolder == null) {
            return;
        }
        if (ListUtils.isEqual(currentVideo, video)) {
            currentVideo.setTotalComment(video.getTotalComment());
            detailHolder.updateActions(currentVideo);
        }
        int position = playlist.indexOf(video);
        if (position >= 0 && position <= playlist.size() - 1) {
            Object result = playlist.get(position);
            if (result instanceof Video) {
                ((Video) result).setTotalComment(video.getTotalComment());
            }
        }
    }

    /**
     * Same pattern for the saved flag, keeping currentVideo and its playlist entry in agreement.
     */
    @Override
    public void onSaveChanged(Video video) {
        if (detailHolder == null) {
            return;
        }
        if (ListUtils.isEqual(currentVideo, video)) {
            currentVideo.setSave(video.isSave());
            detailHolder.updateActions(currentVideo);
        }
        int position = playlist.indexOf(video);
        if (position >= 0 && position <= playlist.size() - 1) {
            Object result = playlist.get(position);
            if (result instanceof Video) {
                ((Video) result).setSave(video.isSave());
            }
        }
    }

    /**
     * With overlay permission, comments open through the service hand-off with the "comment" key;
     * otherwise playback is only paused.
     */
    @Override
    public void onCommentClicked(Video video) {
        if (hasOverlayPermission()) {
            openVideoPlayer("comment");
        } else {
            pausePlayback();
        }
    }

    @Override
    public void onShareClicked(Video video) {
        showShareDialog(video);
    }

    /**
     * Choosing the episode already playing does nothing. For non-members, the watched time is
     * cleared, so the new episode starts from the beginning without a prompt.
     */
    private void playVideo(Video selectedVideo) {
        if (currentVideo != null && ListUtils.isEqual(currentVideo, selectedVideo)) {
            //ignored
        } else {
            if (isMember) {
                loadMovieAndPlay(selectedVideo);
            } else {
                selectedVideo.setTimeWatched("");
                changeCurrentVideo(selectedVideo);
                prepareVideoPlayback(currentVideo);
            }
        }

    }

    /**
     * With overlay permission, playback moves to the floating service. On API 23 and above without
     * it, a dialog asks the user to grant it: confirming opens settings and cancelling finishes
     * the activity. Below API 23, the activity simply finishes.
     */
    public void onCloseClicked() {
        if (hasOverlayPermission()) {
            openVideoPlayer("");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ConfirmDialog dialog = new ConfirmDialog(activity, true);
                dialog.setTitleText(getString(R.string.permission_allow_floating_view));
                dialog.setMessageText(getString(R.string.permission_allow_floating_view_content));
                dialog.setAutoDismiss(true);
                dialog.setNegativeText(getString(R.string.cancel));
                dialog.setPositiveText(getString(R.string.ok));
                dialog.setPositiveListener(result -> requestOverlayPermission(result));
                dialog.setNegativeListener(result -> onOverlayPermissionDenied(result));
                dialog.show();
                return;
            }
            activity.finish();
        }
    }

    /**
     * Stops here if the fragment is detached by the time the dialog answers. Playback is paused
     * before the system overlay settings page for this package opens.
     */
    private void requestOverlayPermission(Object positiveResult) {
        if (activity == null || !isAdded()) {
            return;
        }
        pausePlayback();
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        startActivityForResult(intent, 110);
    }

    private void onOverlayPermissionDenied(Object negativeResult) {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Each item's number is the id matched by the switch in showMoreDialog. Pop-out appears only
     * with overlay permission. The VIP entry appears only for signed-in users who are not VIP
     * while VIP is available, and its title comes from the VIP info instead of a string resource.
     */
    private ArrayList<MenuItem2> buildMoreItems(BaseSlidingFragmentActivity activity) {
        ArrayList<MenuItem2> items = new ArrayList<>();
        items.add(createMenuItem(activity, R.string.report_video, R.drawable
                .ic_flag_option, 639));
        items.add(createMenuItem(activity, R.string.speed_video, R.drawable
                .ic_play_speed_option, 642));
        if (hasOverlayPermission()) {
            items.add(createMenuItem(activity, R.string.pop_out, R.drawable
                    .ic_v5_pop_out, 640));
        }

        if (ApplicationController.getInstance() != null
                && !ApplicationController.getInstance().getAccountManager().isVip()
                && ApplicationController.getInstance().getAccountManager().isVipAvailable()
                && !ApplicationController.getInstance().getAccountManager().isAnonymous()) {
            items.add(createMenuItemWithTitle(activity, ApplicationController.getInstance().getStickerManager().getVipInfo().getTitle(), R.drawable
                    .ic_v5_video_vip, 641));
        }
        items.add(createMenuItem(activity, R.string.btn_cancel_option, R.drawable
                .ic_close_option, 654));
        return items;
    }

    private MenuItem2 createMenuItem(BaseSlidingFragmentActivity activity, int stringId, int iconRes, int val) {
        return createMenuItemWithTitle(activity, activity.getString(stringId), iconRes, val);
    }

    /**
     * The third MenuItem2 argument is always null here.
     */
    private MenuItem2 createMenuItemWithTitle(BaseSlidingFragmentActivity activity, String title, int iconRes, int val) {
        return new MenuItem2(title, iconRes, null, val);
    }

    /**
     * Episodes come from the arguments when present, or otherwise from the network. The episode
     * tab is added only for videos with a positive film group id. Without one, the tab strip and
     * its divider are hidden and the single-block layout is shown. The related tab is always added
     * and told through hasOneBlock whether the episode tab is beside it.
     */
    private void setupTabs() {
        playlist = new ArrayList<>();
        episodeAdapter = new EpisodeAdapter(activity);
        episodeAdapter.setListener(this);
        relatedFilms = new ArrayList<>();
        relatedAdapter = new RelatedMovieAdapter(activity);
        relatedAdapter.setListener(this);
        relatedAdapter.setItems(relatedFilms);
        infoItems = new ArrayList<>();
        infoAdapter = new MovieInfoAdapter(activity);
        recFilmInfo.setLayoutManager(new LinearLayoutManager(activity));
        recFilmInfo.setNestedScrollingEnabled(false);
        recFilmInfo.setAdapter(infoAdapter);
        fillMovieInfo();

        if (episodeMovies == null) {
            episodeMovies = new ArrayList<>();
        }
        if (episodeMovies.isEmpty()) {
            loadEpisodes();
        } else {
            onEpisodesLoaded(episodeMovies);
        }
        loadRelatedFilms();
        pagerAdapter = new SearchTabAdapter(getFragmentManager());
        boolean hasOneBlock = false;
        if (currentVideo != null && currentVideo.getFilmGroupIdInt() > 0) {
            hasOneBlock = true;
            FilmEpisodesFragment episodesFragment = FilmEpisodesFragment.newInstance(currentVideo);
            episodesFragment.setAdapter(episodeAdapter);
            pagerAdapter.addFragment(episodesFragment, getString(R.string.list_episodes));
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
        FilmRelatedFragment filmRelatedFragment = FilmRelatedFragment.newInstance(hasOneBlock);
        filmRelatedFragment.setAdapter(relatedAdapter);
        pagerAdapter.addFragment(filmRelatedFragment, getString(R.string.film_related));
        viewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Reads six fixed keys from the video's info map and adds a row for each non-empty one,
     * labelled with a localized string, in a fixed order. For example, a map with only country and
     * year set gives two rows. Rows are appended to infoItems before the whole list goes to the
     * adapter.
     */
    private void fillMovieInfo() {
        List<Map<String, String>> infos = new ArrayList<>();
        Resources res = getResources();
        String country = (String) currentVideo.getInfo().get("country");
        if (ListUtils.hasText(country)) {
            infos.add(createInfoEntry(res.getString(R.string.movie_info_country), country));
        }
        String category = (String) currentVideo.getInfo().get("category");
        if (ListUtils.hasText(category)) {
            infos.add(createInfoEntry(res.getString(R.string.movie_info_category), category));
        }
        String director = (String) currentVideo.getInfo().get("director");
        if (ListUtils.hasText(director)) {
            infos.add(createInfoEntry(res.getString(R.string.movie_info_directors), director));
        }
        String year = (String) currentVideo.getInfo().get("year");
        if (ListUtils.hasText(year)) {
            infos.add(createInfoEntry(res.getString(R.string.movie_info_year), year));
        }
        String publisher = (String) currentVideo.getInfo().get("publisher");
        if (ListUtils.hasText(publisher)) {
            infos.add(createInfoEntry(res.getString(R.string.movie_info_provided_by), publisher));
        }
        String actor = (String) currentVideo.getInfo().get("actor");
        if (ListUtils.hasText(actor)) {
            infos.add(createInfoEntry(res.getString(R.string.movie_info_actors), actor));
        }
        infoItems.addAll(infos);
        infoAdapter.setItems(infoItems);
    }

    /**
     * Each row is a map holding exactly one label-to-value pair.
     */
    private Map<String, String> createInfoEntry(String key, String value) {
        Map<String, String> info = new HashMap<>();
        info.put(key, value);
        return info;
    }

    /**
     * Runs only for videos in a film group. A failed request leaves the playlist empty, so
     * auto-advance and next or previous have nothing to move to.
     */
    private void loadEpisodes() {
        if (currentVideo.getFilmGroupIdInt() > 0) {
            getMovieApi().getEpisodes(String.valueOf(currentVideo.getFilmGroupIdInt()), "", new ApiCallback3<ArrayList<Movie>>() {
                @Override
                public void onSuccess(String msg, ArrayList<Movie> result, ApiResponse apiResponse) throws JSONException {
                    onEpisodesLoaded(result);
                }

                @Override
                public void onError(String s) {
                }

                @Override
                public void onRequestComplete() {
                }
            });
        }
    }

    /**
     * Episodes without a chapter are skipped. The entry equal to the current video is replaced by
     * currentVideo itself and marked playing, so later updates to currentVideo show in the list.
     * If nothing remains, the old playlist is kept. An open full-screen dialog gets the new list
     * and index when the current video is in it.
     */
    private void onEpisodesLoaded(ArrayList<Movie> episodes) {
        ArrayList<Video> videos = new ArrayList<>();
        for (Movie movie : episodes) {
            Video video = Movie.toVideo(movie);
            if (ListUtils.isEmptyText(video.getChapter())) {
                continue;
            }
            if (ListUtils.isEqual(currentVideo, video)) {
                video = currentVideo;
                video.setPlaying(true);
            }
            videos.add(video);
        }
        if (ListUtils.isEmpty(videos)) {
            return;
        }
        playlist.clear();
        playlist.addAll(videos);
        ArrayList<Object> objects = new ArrayList<>();
        objects.addAll(videos);
        episodeAdapter.setItems(objects);
        if (fullScreenPlayerDialog != null && fullScreenPlayerDialog.isShowing()) {
            if (ListUtils.isNotEmpty(playlist) && playlist.contains(currentVideo)) {
                int index = playlist.indexOf(currentVideo);
                fullScreenPlayerDialog.setEpisodes(playlist, true);
                fullScreenPlayerDialog.setCurrentIndex(index);
                fullScreenPlayerDialog.refreshState(true);
            }
        }
    }

    /**
     * On success, the shared relatedFilms list is replaced in place and the adapter is notified.
     * Errors leave the list as it was.
     */
    private void loadRelatedFilms() {
        getMovieApi().getRelatedMovies(currentVideo.getId(), new ApiCallback2<ArrayList<Movie>>() {
            @Override
            public void onSuccess(String msg, ArrayList<Movie> result) throws JSONException {
                if (relatedFilms != null) {
                    relatedFilms.clear();
                    relatedFilms.addAll(result);
                }
                if (relatedAdapter != null) {
                    relatedAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String s) {
            }

            @Override
            public void onRequestComplete() {
            }
        });
    }

    /**
     * The cover is swapped in place when the player is READY and shown fresh otherwise. Members
     * and first-time viewers start from the beginning. Playback from the service, or a video built
     * from watch history, seeks straight to the stored seconds. For example, timeWatched "125"
     * gives 125000 ms, and an unparsable value gives 0. Other signed-in viewers get a prompt to
     * continue or restart, and anonymous users start from the beginning. Playback starts only when
     * the fragment is not paused.
     */
    private void prepareVideoPlayback(final Video video) {
        resumeDialogShown = false;
        if (playerController == null || video == null) {
            return;
        }
        if (playerController.getPlaybackState() == Player.STATE_READY) {
            playerController.getPlayerView().setCover(video.getImagePath());
        } else {
            playerController.getPlayerView().showCover(video.getImagePath());
        }
        video.setFromSource("MC_KEMOVICES");
        //member
        if (isMember) {
            playerController.setVideo(video);
            if (!paused) {
                playerController.setPlayState(true);
            }
        } else {
            // lan dau xem
            if (TextUtils.isEmpty(video.getTimeWatched())) {
                playerController.setVideo(video);
                if (!paused) {
                    playerController.setPlayState(true);
                }
            } else {
                // mo lai tu service thi ko hien popup xem tiep
                if (playFromService || video.isConvertFromMovieWatched()) {
                    playerController.setVideo(video);
                    long position = 0;
                    try {
                        position = Long.parseLong(video.getTimeWatched()) * 1000;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    playerController.seekTo(position);
                    if (!paused) {
                        playerController.setPlayState(true);
                    }
                } else {
                    // The player helper's own resume is turned off, so only this method decides
                    // the start position.
                    playerController.getPlayerHelper().setResumeEnabled(false);
                    if (appController.getAccountManager().isAnonymous()) {// chua dang nhap
                        playerController.setVideo(video);
                        if (!paused) {
                            playerController.setPlayState(true);
                        }
                    } else {
                        // hien popup chon xem tiep hoac tu dau
                        String strtimnew = TimeFormatter.formatSeconds(video.getTimeWatched());
                        String message = String.format(getString(R.string.text_dialog_movies_watched), strtimnew, video.getTitle());
                        ConfirmDialog dialog = new ConfirmDialog(activity, false);
                        dialog.setTitleText(activity.getResources().getString(R.string.title_dialog_movies_watched));
                        dialog.setMessageText(message);
                        dialog.setAutoDismiss(true);
                        dialog.setNegativeText(activity.getResources().getString(R.string.negative_text_dialog_movies_watched));
                        dialog.setPositiveText(activity.getResources().getString(R.string.positive_text_dialog_movies_watched));

                        dialog.setNegativeListener(new NegativeListener() {
                            @Override
                            public void onNegative(Object result) {
                                playerController.setVideo(video);
                                if (!paused) {
                                    playerController.setPlayState(true);
                                }
                                resumeDialogShown = false;
                            }
                        });
                        dialog.setPositiveListener(new DialogCallback2<Object>() {
                            @Override
                            public void onPositive(Object result) {
                                playerController.setVideo(video);
                                // Same seconds-to-milliseconds conversion as the service branch,
                                // but without a try, so a non-numeric value would throw here.
                                long milis = (long) Long.parseLong(video.getTimeWatched()) * 1000;
                                playerController.seekTo(milis);
                                if (!paused) {
                                    playerController.setPlayState(true);
                                }
                                resumeDialogShown = false;
                            }
                        });
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                resumeDialogShown = false;
                            }
                        });
                        dialog.show();
                        // Set after show so the orientation listener holds back full screen until
                        // the user answers or the dialog closes.
                        resumeDialogShown = true;
                    }
                }
            }
        }
    }

    /**
     * Uses a fresh AddLaterRequest rather than getMovieApi. On success, the given video is updated
     * in place with the movie details before it becomes current. A null movie is ignored and an
     * error shows a toast.
     */
    private void loadMovieAndPlay(final Video video) {
        new AddLaterRequest().getMovieDetail(video.getId(), false, new ApiCallback2<Movie>() {
            @Override
            public void onSuccess(String msg, Movie movie) throws JSONException {
                if (movie != null) {
                    Movie.updateVideo(video, movie);
                    changeCurrentVideo(video);
                    prepareVideoPlayback(currentVideo);
                }
            }

            @Override
            public void onError(String s) {
                ToastUtil.show(activity, getString(R.string.e500_internal_server_error));
            }

            @Override
            public void onRequestComplete() {
            }
        });
    }

    private void bindPlayerHolder() {
        if (playerController != null) {
            playerController.setPlayerContainer(detailHolder.getVideoContainer());
        }
    }

    /**
     * Enables the inline controller and hides its full-screen button.
     */
    private void setupPlayerControls() {
        if (playerController != null) {
            playerController.getPlayerView().setEnabled(true);
            playerController.getPlayerView().showFullScreenButton(false);
            playerController.getPlayerView().setUseController(true);
            playerController.getPlayerView().getController().setVisibility(View.VISIBLE);
            playerController.updateControls();
        }
    }

    private void unregisterPlayerListeners() {
        if (playerController != null) {
            playerController.removePlayerEventListener(playerEventListener);
            playerController.removePlaybackListener(this);
        }
    }

    /**
     * Removing before adding keeps this fragment registered once, even if the method runs again.
     */
    private void registerPlayerListeners() {
        if (playerController != null) {
            playerController.removePlaybackListener(this);
            playerController.addPlaybackListener(this);
        }
    }

    /**
     * The outgoing video loses its playing flag and its row is refreshed. saveWatchProgress must
     * run before currentMovie is reassigned so the log refers to the item that was actually
     * watched. Adapter positions are capped at the last item index. The new video then gets its
     * save state and fresh counters.
     */
    private void changeCurrentVideo(Video video) {
        Video currentVideo2 = currentVideo;
        if (currentVideo2 != null) {
            currentVideo2.setPlaying(false);
            int position = playlist.indexOf(currentVideo2);
            position = Math.min(position, episodeAdapter.getItemCount() - 1);
            episodeAdapter.notifyItemChanged(position, currentVideo2);
        }
        saveWatchProgress();
        currentVideo = video;
        currentMovie = Video.video2Movie(video);
        video.setPlaying(true);
        int position = playlist.indexOf(video);
        position = Math.min(position, episodeAdapter.getItemCount() - 1);
        episodeAdapter.notifyItemChanged(position, video);
        updateSaveState();
        refreshVideoInfo();
    }

    /**
     * Asks the local video store whether the current video is saved, then rebinds the holder;
     * detailHolder must already exist.
     */
    private void updateSaveState() {
        currentVideo.setSave(ApplicationController.getInstance().getAppComponent().getVideoApi().isSaved(currentVideo));
        detailHolder.setVideo(currentVideo);
    }

    /**
     * Duration and position are converted from milliseconds to whole seconds; for example, 93500
     * ms becomes "93". The watch-time counter is reset after logging so the next log covers only
     * new viewing. Nothing is sent without a current movie.
     */
    private void saveWatchProgress() {
        if (playerController != null) {
            if (currentMovie != null) {
                ApiResponse response = new ApiResponse(currentMovie);
                response.setDuration(String.valueOf(playerController.getDuration() / 1000));
                response.setPosition(String.valueOf(playerController.getCurrentPosition() / 1000));
                response.setWatchTime(String.valueOf(playerController.getWatchTime()));
                response.setStartupTime(String.valueOf(playerController.getStartupTime()));
                getMovieApi().logWatched(response);
                playerController.resetWatchTime();
            }
        }
    }

    @Override
    public void onVideoUpdated(Video video) {
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onIndexChanged(int seasonIndex) {
    }

    @Override
    public void onPositionChanged(long duration) {
    }

    @Override
    public void onTitleChanged(String title) {
    }

    @Override
    public void onCountChanged(int movieCount) {
    }

    @Override
    public void onTextChanged(String filterString) {
    }

    @Override
    public void onItemAction(Object data, int from) {
    }

    @Override
    public void onRetry() {
    }

    /**
     * The dialog lists qualities for the player's video, while the callback carries the video
     * passed in here, so a selection made after the player moved to another video is ignored.
     */
    public void showQualityDialog(Video video, BaseSlidingFragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (qualityDialog != null && qualityDialog.isShowing()) {
            qualityDialog.dismiss();
        }
        qualityDialog = new QualityVideoDialog(activity)
                .setVideo(playerController.getVideo())
                .setOnQualityListener((index, selectedVideo, resolution) -> onQualitySelected(video, index, selectedVideo, resolution));
        qualityDialog.show();
    }

    /**
     * Does nothing when the index is already active. Position and duration are read before the
     * media source is swapped, because the swap restarts the stream. The new position is capped by
     * the duration; for example, a 70000 ms position with a 60000 ms duration seeks to 60000. The
     * chosen resolution key also becomes the app-wide quality preference.
     */
    private void onQualitySelected(Video currentVideo, int index, Video selectedVideo, Resolution resolution) {
        if (playerController.getVideo() == null || !ListUtils.isEqual(playerController.getVideo(), currentVideo)) {
            return;
        }
        if (playerController.getVideo().getIndexQuality() == index) {
            return;
        }
        long position = playerController.getCurrentPosition();
        long duration = playerController.getDuration();
        playerController.getVideo().setIndexQuality(index);
        if (appController != null) {
            appController.setVideoQuality(resolution.getKey());
        }
        playerController.setMediaSource(resolution.getVideoPath(), selectedVideo.getSubTitleUrl());
        playerController.seekTo(Math.min(position, duration));
    }

    @Override
    public void onCancelled() {
    }

    /**
     * A showing menu is replaced. Each case matches an id from buildMoreItems, and report asks
     * anonymous users to log in first.
     */
    public void showMoreDialog(Video video, BaseSlidingFragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (moreOptionsDialog != null && moreOptionsDialog.isShowing()) {
            moreOptionsDialog.dismiss();
        }
        moreOptionsDialog = new MoreMenuDialog(activity, true)
                .setShowTitle(false)
                .setItems(buildMoreItems(activity))
                .setOnItemClickListener(new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int id, Object object) {
                        switch (id) {
                            case 639:
                                if (ApplicationController.getInstance().getAccountManager().isAnonymous()) {
                                    activity.showLoginPopup();
                                } else {
                                    showReportDialog(video, activity);
                                }
                                break;
                            case 642:
                                showSpeedDialog(video, activity);
                                break;
                            case 641:
                                showRegisterDialog(activity);
                                break;
                            case 640:
                                popOutRequested = true;
                                openVideoPlayer("");
                                break;
                            case 654:
                                moreOptionsDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
        if (moreOptionsDialog == null) {
            return;
        }
        moreOptionsDialog.show();
    }

    /**
     * A second request within 1000 ms of the last one just finishes the activity.
     * keepServiceRunning is set before the service starts so onPause and onDestroyView leave the
     * player alone. For pop-out, the activity finishes, and if no VideoPlayerActivity is running
     * the home screen opens after 300 ms. Otherwise, a running VideoPlayerActivity is told to
     * refresh, or the activity finishes.
     */
    private void openVideoPlayer(String key) {
        if (activity == null) {
            return;
        }
        if (fullScreenPlayerDialog != null) {
            fullScreenPlayerDialog.dismiss();
        }
        if (SystemClock.elapsedRealtime() - lastPlayClickTime < 1000) {
            activity.finish();
            return;
        }
        lastPlayClickTime = SystemClock.elapsedRealtime();
        keepServiceRunning = true;
        VideoService.start(appController, currentVideo, playerTag, key);
        if (popOutRequested) {
            activity.finish();
            if (!ActivityStack.getInstance().isRunning(appController, VideoPlayerActivity.class.getName())) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (appController == null) {
                            return;
                        }
                        // go back to the home screen
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appController.startActivity(startMain);
                    }
                }, 300);
            }
        } else {
            if (ActivityStack.getInstance().isRunning(appController, VideoPlayerActivity.class.getName())) {
                activity.onInfoUpdated();
            } else {
                activity.finish();
            }
        }
    }

    /**
     * A report dialog that is still showing is dismissed and replaced by one for the given video.
     */
    private void showReportDialog(Video video, BaseSlidingFragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (reportDialog != null && reportDialog.isShowing()) {
            reportDialog.dismiss();
        }
        reportDialog = new ReportVideoDialog(activity).setVideo(video)
                .setReportTitle(activity.getResources().getString(R.string.title_report_movie));
        if (reportDialog == null) {
            return;
        }
        reportDialog.show();
    }

    /**
     * The dialog starts at the player's current speed.
     */
    private void showSpeedDialog(Video video, BaseSlidingFragmentActivity activity) {
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
        }
        if (playerController == null) {
            return;
        }
        speedDialog = AvatarPickerDialog.showSpeedDialog(
                activity,
                playerController.getPlaybackParameters().speed,
                (result, position) -> onSpeedSelected(video, result, position)
        );
    }

    /**
     * Applies a speed only when the callback reports position 121 with a Float result and the
     * player is still on the same video.
     */
    private void onSpeedSelected(Video currentVideo, Object result, int position) {
        if (position == 121
                && result instanceof Float) {
            if (playerController.getVideo() == null || !ListUtils.isEqual(playerController.getVideo(), currentVideo)) {
                return;
            }
            PlaybackParameters parameters = new PlaybackParameters((float) result);
            playerController.setPlaybackParameters(parameters);
        }
    }

    /**
     * Title and message come from the VIP info. A non-zero menuId from the confirm dialog opens
     * the VIP link with its package name.
     */
    private void showRegisterDialog(BaseSlidingFragmentActivity activity) {
        String ok = getResources().getString(R.string.register);
        String cancel = getResources().getString(R.string.cancel);
        ChatListeners stickerManager = ApplicationController.getInstance().getStickerManager();
        String title = stickerManager.getVipInfo().getTitle();
        String message = stickerManager.getVipInfo().getMessage();

        DialogHelper.getInstance().showConfirm(
                activity,
                title,
                message,
                ok,
                cancel,
                new AppManager.IconClickListener() {
                    @Override
                    public void onIconClickListener(View view, Object object,
                                                    int menuId) {
                        if (menuId != 0) {
                            String packageName = appController.getStickerManager().getVipInfo()
                                    .getPackageName();
                            DeepLinkHandler.open(appController, activity, appController.getStickerManager().getVipInfo().getUrl(), packageName, "movie_keeng");
                        }
                    }
                }, null, 219);
    }

    /**
     * Tracks the previous state so onPlaybackEnded runs only on the transition into ENDED, not on
     * repeated ENDED reports. The first ENDED counts because the field starts at 0. Transitions
     * are ignored while full screen is open.
     */
    private Player.EventListener playerEventListener = new Player.DefaultEventListener() {
        private int lastPlaybackState;

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Logger.debug(logTag, "onPlayerStateChanged playWhenReady: " + playWhenReady + ", playbackState: " + playbackState);
            if (!fullScreenOpen && lastPlaybackState != Player.STATE_ENDED
                    && playbackState == Player.STATE_ENDED) {
                onPlaybackEnded();
            }
            lastPlaybackState = playbackState;
        }
    };

    private void setPlaybackPaused(boolean pause) {
        if (currentVideo != null) {
            currentVideo.setPause(!pause);
        }
    }

    /**
     * Stores wasPlaying before stopping, so onResume can restart playback; a showing ad is paused
     * as well.
     */
    private void pausePlayback() {
        if (playerController != null) {
            playerController.setPaused(true);
            if (playerController.getAdsManager() != null && playerController.isAdDisplayed()) {
                playerController.getAdsManager().pause();
            }
            wasPlaying = playerController.isPlaying();
            playerController.setPlayState(false);
        }
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onReset() {
    }

    /**
     * Created on first use and reused for episode, related, watch-log and add-later requests.
     */
    public AddLaterRequest getMovieApi() {
        if (addLaterRequest == null) {
            addLaterRequest = new AddLaterRequest();
        }
        return addLaterRequest;
    }

    /**
     * Opens the chosen related movie through the activity and finishes this screen.
     */
    @Override
    public void onMovieItemClick(Object model, int position) {
        if (model instanceof Movie) {
            activity.openVideo((Movie) model);
            activity.finish();
        }
    }

    @Override
    public void onMovieItemMore(Object model, int position) {
        if (model instanceof Movie) {
            AvatarPickerDialog.showMovieMenu(activity, (Movie) model, this);
        }
    }

    /**
     * Stops when the activity is gone or finishing, or the item is null. For Movie items, one id
     * logs a LIKE feed action and another adds the movie to the later list. Each shows a toast
     * only on success, and errors are ignored.
     */
    @Override
    public void onClickMoreItem(Object menuItem, int menuId) {
        if (activity == null || activity.isFinishing() || menuItem == null) {
            return;
        }

        switch (menuId) {
            case 192:
                ItemActionHelper.handle(activity, menuItem);
                break;
            case 655:
                if (menuItem instanceof Movie) {
                    Movie item = (Movie) menuItem;
                    FeedModelOnMedia feed = FeedModelOnMedia.convertMovieToFeedModelOnMedia(item);
                    new FeedActionRequest(appController).logAction(feed.getFeedContent().getUrl(), "",
                            feed.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE,
                            "", feed.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallback2<String>() {
                                @Override
                                public void onSuccess(String msg, String result) throws JSONException {
                                    if (activity != null) {
                                        activity.showToast(R.string.add_favorite_success);
                                    }
                                }

                                @Override
                                public void onError(String s) {

                                }

                                @Override
                                public void onRequestComplete() {

                                }
                            });
                }
                break;
            case 656:
                if (menuItem instanceof Movie) {
                    Movie movie = (Movie) menuItem;
                    getMovieApi().addLater(movie, new ApiCallback2<String>() {
                        @Override
                        public void onSuccess(String msg, String result) throws JSONException {
                            if (activity != null) {
                                activity.showToast(R.string.add_later_success);
                            }
                        }

                        @Override
                        public void onError(String s) {
                        }

                        @Override
                        public void onRequestComplete() {
                        }
                    });
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onPlayerHidden() {
        if (playerController != null) {
            playerController.setPlayState(false);
        }
    }

    /**
     * While paused, the requested state is only stored for onResume to apply; otherwise it goes to
     * the player immediately.
     */
    @Override
    public void setPlayingState(boolean playing) {
        if (paused) {
            wasPlaying = playing;
        } else if (playerController != null) {
            playerController.setPlayState(playing);
        }
    }

    /**
     * Dialogs are dismissed and cleared only when showing, so references to hidden ones remain.
     * The share sheet is always dismissed and cleared.
     */
    private void dismissAllDialogs() {
        if (moreOptionsDialog != null && moreOptionsDialog.isShowing()) {
            moreOptionsDialog.dismiss();
            moreOptionsDialog = null;
        }
        if (reportDialog != null && reportDialog.isShowing()) {
            reportDialog.dismiss();
            reportDialog = null;
        }
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
            speedDialog = null;
        }
        if (qualityDialog != null && qualityDialog.isShowing()) {
            qualityDialog.dismiss();
            qualityDialog = null;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
}
