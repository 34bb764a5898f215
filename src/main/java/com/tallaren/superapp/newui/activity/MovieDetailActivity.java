/*
 * Runs the movie detail screen: it reads a movie id from the launching intent, fetches the detail,
 * plays it in a shared player looked up by a per-instance name, and fills the title, view count,
 * description, series episode lists and a paged "more like this" list. Player controls call back
 * into initVideoPlaybackListener's callbacks, which keep the zero-based episode index, the
 * subtitle position and movieNew in step. Device rotation to landscape can open a full-screen
 * dialog that shares the same player, and onDismiss puts the view back inline. The watch position
 * is saved to the movie history store on pause and back, and a resume event seeks back to it.
 */
package com.tallaren.superapp.newui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Layout;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ToastUtils;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.AnimationUtil;
import com.tallaren.superapp.common.utils.DeviceUtils;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.player.LordeNixPlayerUtil;
import com.tallaren.superapp.common.utils.player.LordenixMoviePlayer;
import com.tallaren.superapp.common.utils.player.LordenixMoviePlayerUtils;
import com.tallaren.superapp.databinding.ActivityMovieDetailBinding;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.kakoak.music.utils.Common;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.newui.MovieHistoryDataSource;
import com.tallaren.superapp.newui.adapter.movie.EpisodeAdapter;
import com.tallaren.superapp.newui.adapter.movie.EpisodeSimpleAdapter;
import com.tallaren.superapp.newui.adapter.movie.MovieDetailPagerAdapter;
import com.tallaren.superapp.newui.adapter.movie.MovieMoreLikeThisAdapter;
import com.tallaren.superapp.newui.adapter.movie.SubtitleAdapter;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.customview.HistoryMovieDialog;
import com.tallaren.superapp.newui.customview.MovieCommentDialog;
import com.tallaren.superapp.newui.customview.MovieFullScreenPlayerDialog;
import com.tallaren.superapp.newui.eventbus.StartHistoryMovieEvent;
import com.tallaren.superapp.newui.interfaces.ChooseEpisodeListener;
import com.tallaren.superapp.newui.model.MovieHistory;
import com.tallaren.superapp.newui.model.MovieMainHome;
import com.tallaren.superapp.newui.model.SubMovie;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.newui.restful.response.MovieArrayResponse;
import com.tallaren.superapp.newui.restful.response.MovieNewResponse;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.restful.response.CheckDataResponse;
import com.tallaren.superapp.ui.tabvideo.listener.FullPlayerListener;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;
import com.tallaren.superapp.ui.view.tab_video.MoviePlaybackControlView;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen that also serves as provider and listener for the full-screen player dialog; the
 * Video-based provider and action callbacks return null or do nothing, because the dialog gets the
 * current movie through setCurrentVideo instead.
 */
@SuppressLint("UnsafeOptInUsageError")
public class MovieDetailActivity extends BaseActivityNew
        implements FullPlayerListener.ProviderFullScreen, FullPlayerListener.OnActionFullScreenListener,
        FullPlayerListener.OnFullScreenListener {
    private static final String TAG = MovieDetailActivity.class.getSimpleName();

    private final List<MovieMainHome> mainHomeMovieList = new ArrayList<>();
    private MovieMoreLikeThisAdapter movieArrayAdapter;
    private OrientationEventListener orientationEventListener;
    private ApplicationController app;
    /**
     * Last orientation constant seen, compared in the sensor callback so that only a change of
     * bucket acts; onDismiss resets it to portrait.
     */
    private int lastOrientation;
    /**
     * Guard that keeps checkData to one request at a time; it is cleared three seconds after the
     * request completes.
     */
    boolean isCheckData;
    private ActivityMovieDetailBinding binding;
    private MovieHistoryDataSource db;
    private LordenixMoviePlayer mPlayer;
    private MoviePlaybackControlView.CallBackListener callBackListener;
    private HomeApi mApi;
    private long mTime;

    private EpisodeAdapter episodeAdapter;
    private EpisodeSimpleAdapter episodeSimpleAdapter;
    private int idMovie;
    /**
     * Resume position taken from the intent or the history store, in the same units as the
     * player's current position, used by startMovieHistory to seek.
     */
    private long watchedTime;
    private SubtitleAdapter mSubtitleAdapter;
    private MovieDetailPagerAdapter pagerAdapter;
    private MovieFullScreenPlayerDialog dialogFullScreenPlayer;

    /**
     * Asks the server whether the user has mobile data and offers data packages when it does not.
     * The flag is set before the request and cleared only 3000 ms after onCompleted, so a burst of
     * player errors inside that window sends a single request.
     */
    private void checkData() {
        if (isCheckData) {
            return;
        }
        isCheckData = true;
        com.tallaren.superapp.restful.api.SelfcareApi.getInstance().checkDataUser(new com.tallaren.superapp.common.api.http.HttpCallBack() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The delay keeps the guard up for a short while after completion, so repeated
                // error callbacks do not at once start a new check.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isCheckData = false;
                    }
                }, 3000);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                CheckDataResponse checkDataUserResponse = ApplicationController.self().getGson().fromJson(response, CheckDataResponse.class);
                boolean isData = checkDataUserResponse.isData();
                // Only a response saying the user has no data opens the package chooser; a
                // positive answer does nothing.
                if (!isData) {
                    showDialogPackageData();
                }
            }
        });
    }

    /**
     * Closes the speed list and caption chooser overlays inside the player controls; it is called
     * before going full screen, on dialog dismissal and on destroy, so no overlay stays behind
     * when the player view moves.
     */
    private void dismissAllDialogs() {
        if (mPlayer != null) {
            mPlayer.getControlView().speedListGone();
            mPlayer.getControlView().captionChooserGone();
        }
    }

    /**
     * Only installs the click handler; the comment URL is built at click time, so it reflects the
     * movie and episode current at that moment. Nothing happens before the detail response has set
     * movieNew.
     */
    private void gotoComment() {
        binding.imgComment.setOnClickListener(view -> {
            if (movieNew == null) {
                return;
            }
            String url;
            // Single movies use the plain share URL. Series append the episode number of one
            // sub-video; for example, with the episode field at 0 it is first raised to 1 in the
            // shared field, then index 0 is read, giving "&episode=" plus that entry's number. A
            // series with no sub-videos gets an empty URL.
            if (movieNew.getIsSeri() == 0) {
                url = Utilities.getUrlShareMovie(movieNew.getId(), movieNew.getName());
            } else {
                if (movieNew.getSubVideoList() != null && movieNew.getSubVideoList().size() > 0) {
                    if (episode == 0) episode = 1;
                    String episodeUrl = String.valueOf(movieNew.getSubVideoList().get(episode - 1).getEpisode());
                    url = Utilities.getUrlShareMovie(movieNew.getId(), movieNew.getName()) + "&episode=" + episodeUrl;
                } else url = "";
            }
            // The comment fragment is added into comment_container and the container fades in over
            // 150 ms; hideComment reverses this with the same duration.
            executeAddFragmentTransaction(
                    MovieCommentDialog.newInstance(url, this), R.id.comment_container, false, false);
            binding.commentContainer.setVisibility(View.VISIBLE);
            binding.commentContainer.animate().alpha(1).setDuration(150);
        });
    }

    /**
     * Compact episode grid, six cells per row; setUpPager hands this same adapter to the pager, so
     * it must be built first.
     */
    private void iniListEpisodeSimple(ArrayList<SubMovie> subMovieList) {
        episodeSimpleAdapter = new EpisodeSimpleAdapter(this, subMovieList);
        binding.rcvListEp.setLayoutManager(new GridLayoutManager(this, 6));
        binding.rcvListEp.setAdapter(episodeSimpleAdapter);
    }

    /**
     * Full episode list shown inside the player's own UI; it is not built when there is no player.
     */
    private void initListEpisode(final MovieMainHome currentMovie, ArrayList<SubMovie> subMovieList) {
        episodeAdapter = new EpisodeAdapter(subMovieList, currentMovie, this);
        if (mPlayer != null) mPlayer.initListEpisode(episodeAdapter);
    }

    /**
     * Builds the sensor listener that turns a device tilt into full screen. Degrees map to
     * buckets: 0–45 and 316–360 to portrait, 46–135 to reverse landscape, 136–225 to reverse
     * portrait and 226–315 to landscape; anything else, such as a negative reading, becomes
     * unspecified. For example, 90° gives reverse landscape and 270° gives landscape.
     */
    private void initOrientationListener() {
        lastOrientation = getRequestedOrientation();
        orientationEventListener =
                new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
                    int curOrientation;

                    @Override
                    public void onOrientationChanged(int orientation) {
                        if ((orientation >= 0 && orientation <= 45) || (orientation > 315 && orientation <= 360)) {
                            curOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        } else if (orientation > 45 && orientation <= 135) {
                            curOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                        } else if (orientation > 135 && orientation <= 225) {
                            curOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                        } else if (orientation > 225 && orientation <= 315) {
                            curOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        } else {
                            curOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                        }

                        // On a bucket change any pending full-screen post is cancelled first, so a
                        // quick wobble through landscape and back never opens the dialog. Full
                        // screen is posted 300 ms later only for a landscape bucket, a loaded
                        // movie and a device whose rotation lock is off.
                        if (curOrientation != lastOrientation) {
                            lastOrientation = curOrientation;
                            binding.rcvMovieList.removeCallbacks(runnableWhenLandscape);
                            if ((lastOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                                    || lastOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                                    && movieNew != null && !DeviceUtils.isDeviceLockRotate(MovieDetailActivity.this)) {
                                binding.rcvMovieList.postDelayed(runnableWhenLandscape, 300);
                            }
                        }
                    }
                };
        // Created disabled; enableRotateSensor turns it on after its 600 ms delay.
        orientationEventListener.disable();
        enableRotateSensor();
    }

    /**
     * Moves the shared player view into the inline frame and sizes the controller frame for a 16:9
     * ratio; onDismiss repeats the same three steps when leaving full screen.
     */
    private void initPlayerView() {
        mPlayer.addPlayerViewTo(binding.frVideo);
        mPlayer.getPlayerView().setRefreshMode(16.0f / 9.0f);
        Utilities.setSizeFrameVideo(this, binding.frController, 16.0 / 9.0);
    }

    /**
     * Builds the callbacks the player controls call; onCreate must run this before registering
     * callBackListener with the player, or a null listener would be added.
     */
    private void initVideoPlaybackListener() {
        callBackListener =
                new MoviePlaybackControlView.DefaultCallbackListener() {
                    @Override
                    public void onExitActivity() {
                        onBackPressed();
                    }

                    @Override
                    public void onPlayNextVideo() {
                    }

                    @Override
                    public void onPlayPreviousVideo() {

                    }

                    // Overlays are closed and the rotation sensor is stopped so that turning the
                    // device while in full screen does not post another full-screen request. Any
                    // earlier dialog is dismissed before a new one is made, and nothing is shown
                    // while the activity is finishing.
                    @Override
                    public void onFullScreen() {
                        dismissAllDialogs();
                        disableRotateSensor();
                        if (dialogFullScreenPlayer != null) {
                            dialogFullScreenPlayer.dismiss();
                        }

                        if (isFinishing()) {
                            return;
                        }
                        isFullScreen = true;
                        dialogFullScreenPlayer = new MovieFullScreenPlayerDialog(MovieDetailActivity.this);
                        dialogFullScreenPlayer.setOnActionFullScreenListener(MovieDetailActivity.this);
                        dialogFullScreenPlayer.setOnFullScreenListener(MovieDetailActivity.this);
                        // The dialog reports back through this activity's listeners, gets the same
                        // player name so it reuses the player, and is forced to landscape.
                        dialogFullScreenPlayer.setProviderFullScreen(MovieDetailActivity.this);
                        dialogFullScreenPlayer.setCurrentVideo(movieNew);
                        dialogFullScreenPlayer.setPlayerName(playerName);
                        dialogFullScreenPlayer.setMovies(true);
                        dialogFullScreenPlayer.setLandscape(true);
                        dialogFullScreenPlayer.show();
                    }

                    @Override
                    public void onHaveSeek(boolean show) {
                        if (mPlayer != null)
                            mPlayer.onHaveSeek(show);
                    }

                    @Override
                    public void onReplay() {
                    }

                    @Override
                    public void onMoreClick() {

                    }

                    // Stores the pause flag as the inverse of the control's show value on the
                    // movie model, which onResume also sets when data is missing.
                    @Override
                    public void onPlayPause(boolean show) {
                        if (movieNew != null) {
                            movieNew.setPause(!show);
                        }
                    }

                    @Override
                    public void onQuality() {

                    }

                    @Override
                    public void onPlayerError(String error) {
                        super.onPlayerError(error);
                        // Errors seen on a connection whose type check does not return 1 lead to a
                        // data check, which can open the package offer.
                        if (NetworkHelper.checkTypeConnection(MovieDetailActivity.this) != 1) {
                            checkData();
                        }
                    }

                    // Builds a subtitle chooser for the current title: single movies use the
                    // movie's own subtitle list, and series use the list of the sub-video at
                    // position episode - 1. Nothing is shown when the list is null or empty.
                    @Override
                    public void onSubtitle() {
                        if (mPlayer != null) {
                            if (movieNew.getIsSeri() == 0) {
                                if (movieNew.getSubTitleList() != null && movieNew.getSubTitleList().size() > 0) {
                                    mSubtitleAdapter = new SubtitleAdapter(movieNew.getSubTitleList(), MovieDetailActivity.this.mSubtitlePosition, MovieDetailActivity.this);
                                    // Picking the row already selected only closes the chooser;
                                    // any other row switches the track and records its position,
                                    // which the next chooser opens with.
                                    mSubtitleAdapter.setOnCaptionClick((subModel, position) -> {
                                        mPlayer.getControlView().captionChooserGone();
                                        if (position == mSubtitlePosition) {
                                            return;
                                        }
                                        mPlayer.switchSubtitle(subModel);
                                        mSubtitlePosition = position;

                                    });
                                    mPlayer.showSubList(mSubtitleAdapter);
                                }
                            } else {
                                if (movieNew.getSubVideoList() != null && movieNew.getSubVideoList().size() > 0
                                        && movieNew.getSubVideoList().get(episode - 1).getSubTitleList() != null && movieNew.getSubVideoList().get(episode - 1).getSubTitleList().size() > 0) {
                                    mSubtitleAdapter = new SubtitleAdapter(movieNew.getSubVideoList().get(episode - 1).getSubTitleList(), MovieDetailActivity.this.mSubtitlePosition, MovieDetailActivity.this);
                                    mSubtitleAdapter.setOnCaptionClick((subModel, position) -> {
                                        mPlayer.getControlView().captionChooserGone();
                                        if (position == mSubtitlePosition) {
                                            return;
                                        }
                                        mPlayer.switchSubtitle(subModel);
                                        mSubtitlePosition = position;

                                    });
                                    mPlayer.showSubList(mSubtitleAdapter);
                                }

                            }
                        }
                    }

                    // Routes picks from the in-player episode list: the adapter reports a 1-based
                    // episode number, the player plays that number, and the list and field store
                    // the zero-based index episodeNumber - 1.
                    @Override
                    public void setEpisodesOnClick() {
                        episodeAdapter.setChooseEpisode(new ChooseEpisodeListener() {
                            @Override
                            public void onClickEpisode(int episodeNumber) {
                                if (movieNew.getSubVideoList() != null) {
                                    playMovie(movieNew, episodeNumber);
                                }
                                setEpisodeWatching(Objects.requireNonNull(movieNew.getSubVideoList()), episodeNumber - 1);
                                episode = episodeNumber - 1;
                            }
                        });
                    }

                    // Advances by one when the zero-based episode is not the last index. For
                    // example, with ten sub-videos and episode 8, the field becomes 9 and episode
                    // 10 plays; at 9 only a last-episode toast is shown.
                    @Override
                    public void setNextMovieOnClick() {
                        if (episode != movieNew.getSubVideoList().size() - 1) {
                            if (Utilities.notEmpty(movieNew.getSubVideoList())) {
                                episode++;
                                playMovie(movieNew, episode + 1);
                                setEpisodeWatching(movieNew.getSubVideoList(), episode);
                            }

                        } else {
                            ToastUtils.makeText(MovieDetailActivity.this, R.string.last_episode);
                        }
                    }

                    // Mirror of the next action: with episode 3 the field becomes 2 and episode 3
                    // (1-based) plays; at 0 a first-episode toast is shown instead.
                    @Override
                    public void setPreviousMovieOnClick() {
                        if (episode > 0) {
                            if (Utilities.notEmpty(movieNew.getSubVideoList())) {
                                episode--;
                                playMovie(movieNew, episode + 1);
                                setEpisodeWatching(movieNew.getSubVideoList(), episode);
                            }
                        } else {
                            ToastUtils.makeText(MovieDetailActivity.this, R.string.first_episode);

                        }
                    }
                };
    }

    /**
     * Plays one title; here episode is 1-based, unlike the zero-based field. For series the title
     * is rebuilt from movieName, the unsuffixed name saved from the detail response, so repeated
     * calls give "Name Episode 4" rather than piling up suffixes.
     */
    private void playMovie(final MovieMainHome currentMovie, int episode) {
        if (currentMovie == null) {
            return;
        }

        if (mPlayer != null) {
            if (movieNew.getIsSeri() == 1) {
                movieNew.setName(movieName + " Episode " + episode);
            }
            mPlayer.changeTitle(movieNew.getName());
            // Records the time playback was started under the "watchVideo" preference key.
            ApplicationController.self().getPref().edit().putLong("watchVideo", System.currentTimeMillis()).apply();

            if (mPlayer.getPlayerView() != null) {
                View playerQuality = mPlayer.getPlayerView().getQualityView();
                if (playerQuality != null) {
                    playerQuality.setVisibility(View.GONE);
                }
            }
            // The quality selector is hidden before each prepare, and playback starts as soon as
            // the player is ready.
            mPlayer.prepare(currentMovie, episode);
            mPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Registers the chosen data package; only a response code of 200 shows the success toast, and
     * any other code or a request failure shows the failure toast.
     */
    private void registerPackage(String packageName) {
        SelfcareApi.getInstance().registerPackageTallaren(1, 1, packageName, "", 123, new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                MovieDetailActivity.this.showToast(getString(R.string.you_have_fail_package_kakoak));
            }

            @Override
            public void onSuccess(String response) throws Exception {
                BaseResponse registerVMBResponse = ApplicationController.self().getGson().fromJson(response, BaseResponse.class);
                if (registerVMBResponse.getCode() == 200) {
                    MovieDetailActivity.this.showToast(getString(R.string.you_have_success_package_kakoak));
                } else {
                    MovieDetailActivity.this.showToast(getString(R.string.you_have_fail_package_kakoak));
                }
            }
        });
    }

    /**
     * Fetches the next page of five related movies and appends it. The page counter is advanced
     * before the request, so a failed page is not retried; failures are only logged, and a
     * malformed response is dropped.
     */
    private void relatedMovieLoadMore(int cateId) {
        page++;
        mApi.getRelatedFilms(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                Log.d(TAG, "onFailure: " + message);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                try {
                    Gson gson = new Gson();
                    MovieArrayResponse mainHomeMovieListResponse = gson.fromJson(response, MovieArrayResponse.class);
                    if (mainHomeMovieListResponse != null && mainHomeMovieListResponse.getMovieArrayList() != null) {
                        mainHomeMovieList.addAll(mainHomeMovieListResponse.getMovieArrayList());
                        movieArrayAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
        }, cateId, page, 5);
    }

    /**
     * Clears the watching flag on every episode and sets it on one index, then refreshes both
     * episode adapters, so both must already exist. A null or empty list leaves everything
     * unchanged, and index must lie inside the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setEpisodeWatching(ArrayList<SubMovie> subMovies, int index) {
        if (Utilities.notEmpty(subMovies)) {
            for (SubMovie movie : subMovies) {
                movie.setWatching(false);
            }
            subMovies.get(index).setWatching(true);
            episodeSimpleAdapter.notifyDataSetChanged();
            episodeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Attaches the detail pager and labels its tabs: a series gets an episode list tab and then a
     * suggestions tab, and a single movie gets only the suggestions tab. It needs
     * episodeSimpleAdapter built beforehand for series.
     */
    private void setUpPager() {
        pagerAdapter = new MovieDetailPagerAdapter(this, movieNew);
        pagerAdapter.setEpisodeAdapter(episodeSimpleAdapter);
        binding.viewpager.setAdapter(pagerAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, (tab, i) -> {
            if (movieNew.getIsSeri() == 1) {
                if (i == 0) {
                    tab.setText(R.string.list_episodes);
                } else if (i == 1) {
                    tab.setText(R.string.suggestion_for_you);
                }
            } else {
                if (i == 0) {
                    tab.setText(R.string.suggestion_for_you);
                }
            }
        }).attach();
    }

    /**
     * Starts as an empty model so handlers that run before the detail response find an object; the
     * response then replaces it and may set it to null.
     */
    public MovieMainHome movieNew = new MovieMainHome();
    private List<MovieHistory> movieHistories = new ArrayList<>();
    /**
     * One history record reused and overwritten on every save.
     */
    private MovieHistory movie = new MovieHistory();

    /**
     * Loads the first page (page 0, five items) of related movies for a category, replacing the
     * list, and installs endless scrolling. The movie on screen is removed from the results, but
     * only its first match.
     */
    public void callApiGetListMovie(int cateId) {
        mApi.getRelatedFilms(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                Log.d(TAG, "onFailure: " + message);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                try {
                    Gson gson = new Gson();
                    MovieArrayResponse mainHomeMovieListResponse = gson.fromJson(response, MovieArrayResponse.class);
                    if (mainHomeMovieListResponse != null) {
                        mainHomeMovieList.clear();
                        if(mainHomeMovieListResponse.getMovieArrayList().size() > 0) {
                            for(int i =0 ; i< mainHomeMovieListResponse.getMovieArrayList().size(); i++) {
                                if(movieNew.getId() == mainHomeMovieListResponse.getMovieArrayList().get(i).getId()) {
                                    mainHomeMovieListResponse.getMovieArrayList().remove(i);
                                    break;
                                }
                            }
                        }
                        mainHomeMovieList.addAll(mainHomeMovieListResponse.getMovieArrayList());
                        movieArrayAdapter.setData(mainHomeMovieList);
                        // Expected list size kept in a one-element array so the scroll listener
                        // can update it. Each load-more request raises the expectation by 5; once
                        // the list is shorter than expected, an earlier page came back short and
                        // loading stops. For example, 5 items gives 5, then 10; if page 1 returned
                        // 3, the list holds 8, 8 < 10, and loading ends.
                        final int[] previousSize = {mainHomeMovieList.size()};
                        binding.rcvMovieList.addOnScrollListener(new OnEndlessScrollListener(4) {
                            boolean isAbleToLoadMore = true;

                            @Override
                            public void onLoadNextPage(View view) {
                                super.onLoadNextPage(view);
                                if (isAbleToLoadMore) {
                                    relatedMovieLoadMore(cateId);
                                    // The check runs right after the request starts, so it sees
                                    // only pages whose responses have already arrived, not the
                                    // page just requested.
                                    if (mainHomeMovieList.size() < previousSize[0]) {
                                        isAbleToLoadMore = false;
                                    } else {
                                        previousSize[0] += 5;

                                    }
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        }, cateId, 0, 5);
    }

    /**
     * Index of the last related-movies page requested; page 0 is loaded by callApiGetListMovie and
     * each load-more raises it first.
     */
    private int page = 0;
    /**
     * Zero-based index of the current episode in the sorted sub-video list; playMovie and the
     * player get episode + 1.
     */
    private int episode = 0;

    /**
     * Fetches the movie detail and builds the whole screen from it: title, view count,
     * description, first-episode playback, the related list, episode lists for series, the pager,
     * share and expand handlers. Any exception inside the response handling is swallowed, leaving
     * the screen as it was.
     */
    @SuppressLint("StringFormatMatches")
    public void callApiGetMovieScreen(int Idmovie) {
        mApi.getMovieDetail(new HttpCallBack() {
            @Override
            public void onFailure(String message) {
                Log.d(TAG, "onFailure: " + message);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                try {
                    Gson gson = new Gson();
                    MovieNewResponse mainHomeMovieListResponse = gson.fromJson(response, MovieNewResponse.class);
                    if (mainHomeMovieListResponse != null) {
                        movieNew = mainHomeMovieListResponse.getMovieNew();
                        if (movieNew != null) {
                            initMovieNewListByTag(movieNew.getCategoryId());
                            binding.txtNameMovie.setText(movieNew.getName());
                            binding.tvViewNumber.setText(Utilities.shortenLongNumber(movieNew.getViewNumber()));
                            binding.txtContentMovie.setText(movieNew.getDescription());
                            movieName = movieNew.getName();
                            // startShimmer set episode to 0, so a fresh screen starts at episode
                            // 1.
                            playMovie(movieNew, episode + 1);
                        }
                        gotoComment();

                        if (movieNew.getIsSeri() == 0) {
                            binding.tvEpisode.setVisibility(View.GONE);
                            binding.rcvListEp.setVisibility(View.GONE);
                            mPlayer.setSeriesMovie(false);
                        } else if (movieNew.getIsSeri() == 1) {
                            binding.tvEpisode.setVisibility(View.GONE);
                            binding.rcvListEp.setVisibility(View.GONE);
                            // Sub-videos are sorted ascending by episode number so that list index
                            // i holds the i-th episode; next, previous and the watching flags all
                            // rely on that. The inline episode views are hidden in both cases, so
                            // the series list shows only through the pager tab and the player.
                            Collections.sort(movieNew.getSubVideoList(), (movie, t1) -> movie.getEpisode() - t1.getEpisode());
                            initListEpisode(movieNew, movieNew.getSubVideoList());
                            iniListEpisodeSimple(movieNew.getSubVideoList());
                            // Both adapters now exist, so the first episode can be marked as
                            // watching.
                            setEpisodeWatching(movieNew.getSubVideoList(), 0);
                            mPlayer.setSeriesMovie(true);
                            // The compact list's picks follow the same rule as the in-player list:
                            // play the 1-based number and store the zero-based index.
                            episodeSimpleAdapter.setChooseEpisode(episodeNumber -> {
                                if (movieNew.getSubVideoList() != null) {
                                    playMovie(movieNew, episodeNumber);
                                }
                                setEpisodeWatching(Objects.requireNonNull(movieNew.getSubVideoList()), episodeNumber - 1);
                                episode = episodeNumber - 1;
                            });
                        }
                        setUpPager();

                        binding.imgShareMovie.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                ShareUtils.shareVideoV2(MovieDetailActivity.this, movieNew);
                            }
                        });
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // FROM_HTML_MODE_LEGACY is 0, so the XOR yields the compact mode
                            // flags; older platforms use the one-argument form.
                            binding.txtDirectorsMovie.setText(Html.fromHtml(movieNew.getDescriptionEx(), Html.FROM_HTML_MODE_LEGACY ^ Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            binding.txtDirectorsMovie.setText(Html.fromHtml(movieNew.getDescriptionEx()));
                        }
                        binding.revealView.setVisibility(View.GONE);
                        binding.videoShimmerFrameLayout.d();
                        // "See more" shows only when the last laid-out line is ellipsized. If the
                        // text view has no layout yet, its visibility is left as it was.
                        Layout layoutSeeMore = binding.txtContentMovie.getLayout();
                        if (layoutSeeMore != null) {
                            int lines = layoutSeeMore.getLineCount();
                            if (lines > 0) {
                                int ellipsisCount = layoutSeeMore.getEllipsisCount(lines - 1);
                                if (ellipsisCount > 0) {
                                    binding.txtSeeMore.setVisibility(View.VISIBLE);
                                } else {
                                    binding.txtSeeMore.setVisibility(View.GONE);
                                }
                            }
                        }
                        // The same toggle as a tap on the text: at three or fewer visible lines
                        // the text is expanded fully and the label reads "see less"; otherwise it
                        // collapses back to three lines.
                        binding.txtSeeMore.setOnClickListener(view -> {
                            if (binding.txtContentMovie.getLineCount() <= 3) {
                                binding.txtContentMovie.setMaxLines(Integer.MAX_VALUE);
                                binding.txtSeeMore.setText(getString(R.string.see_less));
                            } else {
                                binding.txtContentMovie.setMaxLines(3);
                                binding.txtSeeMore.setText(getString(R.string.see_more));
                            }
                        });
                        binding.txtContentMovie.setOnClickListener(view -> {
                            if (binding.txtContentMovie.getLineCount() <= 3) {
                                binding.txtContentMovie.setMaxLines(Integer.MAX_VALUE);
                                binding.txtSeeMore.setText(getString(R.string.see_less));
                            } else {
                                binding.txtContentMovie.setMaxLines(3);
                                binding.txtSeeMore.setText(getString(R.string.see_more));
                            }
                        });
                        // The directors text toggles between unlimited lines and two lines on each
                        // tap.
                        binding.txtDirectorsMovie.setOnClickListener(view -> {
                            if (binding.txtDirectorsMovie.getLineCount() <= 2) {
                                binding.txtDirectorsMovie.setMaxLines(Integer.MAX_VALUE);
                            } else {
                                binding.txtDirectorsMovie.setMaxLines(2);
                            }
                        });
                        // Logs the open event with the requested id and starts the duration timer
                        // that onBackPressed stops and logs.
                        LogAppHelper.getInstance().logAppAction("EVENT_HOME_OPEN_MOVIE_DETAIL", String.valueOf(Idmovie));
                        LogAppHelper.getInstance().setTimeStart(System.currentTimeMillis());
                    }
                } catch (Exception e) {
                }
            }
        }, Idmovie);
    }

    /**
     * Turns the rotation sensor on 600 ms later, cancelling an earlier pending enable, so rapid
     * enable calls collapse into one; rcvMovieList serves only as the handler host for the posted
     * runnable.
     */
    public void enableRotateSensor() {
        binding.rcvMovieList.removeCallbacks(runnableEnableRotateSensor);
        binding.rcvMovieList.postDelayed(runnableEnableRotateSensor, 600);
    }

    /**
     * Cancels a pending enable as well as turning the sensor off, so a delayed enable cannot
     * revive it after full screen has started.
     */
    public void disableRotateSensor() {
        binding.rcvMovieList.removeCallbacks(runnableEnableRotateSensor);
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    /**
     * Player event listener; only the legacy state callback does any work, logging the change and
     * recording the state.
     */
    private final Player.Listener eventListener =
            new Player.Listener() {
                private int currentState;

                public void onIsLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

                }

                @Override
                public void onAvailableCommandsChanged(Player.Commands commands) {

                }

                @Override
                public void onCues(CueGroup cueGroup) {

                }

                @Override
                public void onCues(List<Cue> cues) {

                }

                @Override
                public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

                }

                @Override
                public void onDeviceVolumeChanged(int volume, boolean muted) {

                }

                @Override
                public void onEvents(Player player, Player.Events events) {
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {

                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

                }

                @Override
                public void onMetadata(Metadata metadata) {

                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                }

                @Override
                public void onPlaybackParametersChanged(
                        PlaybackParameters playbackParameters) {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(
                        int playbackSuppressionReason) {

                }

                @Override
                public void onPlayerError(PlaybackException error) {

                }

                @Override
                public void onPlayerErrorChanged(PlaybackException error) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

                }

                @Override
                public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Log.d(TAG, "onPlayerStateChanged playWhenReady: " + playWhenReady + ", playbackState: " + playbackState);
                    currentState = playbackState;
                }

                @Override
                public void onPlaybackStateChanged(int state) {

                }

                @Override
                public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition,
                                                    int reason) {
                }

                @Override
                public void onRenderedFirstFrame() {

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

                }

                @Override
                public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onSkipSilenceEnabledChanged(boolean b) {

                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {

                }

                @Override
                public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

                }

                @Override
                public void onTracksChanged(Tracks tracks) {

                }

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {
                }

                @Override
                public void onVolumeChanged(float volume) {

                }
            };

    /**
     * isMini keeps the shared player alive and playing across pause and destroy; playWhenReady
     * remembers the play state from onPause for onResume.
     */
    private boolean isFullScreen = false;
    private boolean isMini = false;
    private boolean isPause = false;
    private boolean isDestroy = false;
    private boolean playWhenReady = false;

    /**
     * Inflates the layout and stores the binding; onCreate's setContentView and every later view
     * access depend on this having run first.
     */
    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityMovieDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Fades the comment container out over 150 ms and hides it after the same delay, so the view
     * is removed only once the fade ends.
     */
    public void hideComment() {
        binding.commentContainer.animate().alpha(0).setDuration(150);
        binding.commentContainer.postDelayed(() -> binding.commentContainer.setVisibility(View.GONE), 150);
    }

    /**
     * Sets up the related movies list for a category. The adapter is created before the request so
     * the response callback has an adapter to fill.
     */
    public void initMovieNewListByTag(int cateId) {
        binding.rcvMovieList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        movieArrayAdapter = new MovieMoreLikeThisAdapter(mainHomeMovieList, this);
        callApiGetListMovie(cateId);
        binding.rcvMovieList.setAdapter(movieArrayAdapter);
    }

    /**
     * Saves the watch position and logs the time spent on the detail screen before leaving.
     */
    @Override
    public void onBackPressed() {
        saveWatchedMovie();
        LogAppHelper.getInstance().setTimeEnd(System.currentTimeMillis());
        LogAppHelper.getInstance().logAppUsing("EVENT_HOME_DURATION_MOVIE_DETAIL", String.valueOf(idMovie));
        super.onBackPressed();
    }

    /**
     * Sets up the screen: it sends a pause action to the music service, reads the movie id and
     * resume time from the intent, offers to resume from history, obtains the shared player under
     * this instance's name and wires its listeners, and requests the movie detail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        mApi = new HomeApi();

        Common.INSTANCE.sendActionToService(this, "com.lumitel.superapp.lordenix.music.PAUSE");
        app = ApplicationController.self();
        Intent intent = getIntent();
        idMovie = intent.getIntExtra("idMovie", 109);
        watchedTime = intent.getLongExtra("watchedTime", 0);
        // A stored history entry overrides the intent's resume time. The resume dialog is skipped
        // when checkProgress(100L) returns true.
        if (watchedTime != 0 || MovieHistoryDataSource.getInstance(mApp).checkMovieById(idMovie)) {
            if (MovieHistoryDataSource.getInstance(mApp).getMovieWatchedTime(idMovie) != null) {
                watchedTime = MovieHistoryDataSource.getInstance(mApp).getMovieWatchedTime(idMovie).getWatchedTime();
                if (!MovieHistoryDataSource.getInstance(mApp).checkProgress(100L)) {
                    HistoryMovieDialog historyMovieDialog = new HistoryMovieDialog(this, watchedTime);
                    historyMovieDialog.show();
                }
            }
        }

        // The callbacks must exist before addControllerListener below registers them.
        initVideoPlaybackListener();
        mPlayer = LordenixMoviePlayerUtils.getInstance().providePlayerBy(playerName);
        mPlayer.addListener(eventListener);
        mPlayer.addControllerListener(callBackListener);
        mPlayer.getPlayerView().setUseController(true);
        mPlayer.getPlayerView().setEnabled(true);
        mPlayer.getPlayerView().enableFast(false);
        mPlayer.getPlayerView().getController().setVisibility(View.VISIBLE);
        mPlayer.updatePlaybackState();

        initPlayerView();
        // Fill mode is set after initPlayerView so it takes effect on the view now placed in the
        // inline frame.
        mPlayer.getPlayerView().setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        callApiGetMovieScreen(idMovie);
        startShimmer();

    }

    /**
     * Detaches this screen from the shared player: the registry entry is removed unless in mini
     * mode, and both listeners are taken off so the player no longer calls into a destroyed
     * activity. EventBus registration from onStart is undone.
     */
    @Override
    protected void onDestroy() {
        if (this.mPlayer != null) {
            if (!isMini) {
                LordeNixPlayerUtil.getInstance().removerPlayerBy(playerName);
            }
            if (mPlayer != null && callBackListener != null) {
                mPlayer.removeControllerListener(callBackListener);
            }
            if (mPlayer != null && eventListener != null) {
                mPlayer.removeListener(eventListener);
            }
        }

        isDestroy = true;
        dismissAllDialogs();

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called when the full-screen dialog closes: it forces portrait and records it so the sensor
     * does not see a change at once, moves the player view back inline at 16:9 and re-arms the
     * rotation sensor after its delay.
     */
    @Override
    public void onDismiss() {
        dismissAllDialogs();
        isFullScreen = false;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        lastOrientation = getRequestedOrientation();

        if (mPlayer != null && movieNew != null) {
            mPlayer.getPlayerView().setRefreshMode(16.0f / 9.0f);
            Utilities.setSizeFrameVideo(this, binding.frController, 16.0 / 9.0);
            mPlayer.addPlayerViewTo(binding.frVideo);
        }

        enableRotateSensor();
    }

    /**
     * Public entry for an episode pick by 1-based number, with the same effect as the adapters'
     * pick callbacks.
     */
    public void onEpisodeClick(int episodeNumber) {
        if (movieNew.getSubVideoList() != null) {
            playMovie(movieNew, episodeNumber);
        }
        setEpisodeWatching(Objects.requireNonNull(movieNew.getSubVideoList()), episodeNumber - 1);
        episode = episodeNumber - 1;
    }

    /**
     * Saves the position and stops the sensor. Unless in mini mode, it remembers whether the
     * player was set to play before pausing it; the read must come before setPlayWhenReady(false),
     * otherwise the stored value would always be false.
     */
    @Override
    public void onPause() {
        saveWatchedMovie();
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

    /**
     * Resumes only if playback was wanted at pause time. When the app reports no data, playback
     * stays paused and the data registration prompt opens instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPlayer != null) {
            mPlayer.setPaused(false);
            mPlayer.setMini(false);
            if (playWhenReady) mPlayer.setPlayWhenReady(true);

            if (!ApplicationController.self().isData()) {
                mPlayer.setPlayWhenReady(false);
                mPlayer.setPaused(true);
                movieNew.setPause(true);
                ApplicationController.self().initRequireRegisterDataDialog();
            }
        }
        isPause = false;
        enableRotateSensor();
    }

    /**
     * onStart can run many times over the activity's life, so registration is skipped when already
     * registered.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Writes the current position to the history store once it reaches 5000. Progress is a whole
     * percentage: position 30000 of duration 120000 gives 25, and a zero duration gives 0. An
     * existing record for this phone is updated, otherwise a new one is inserted; any exception
     * ends the save silently.
     */
    public void saveWatchedMovie() {
        try {
            if (mPlayer.getCurrentPosition() >= 5000) {
                movie.setMovieId(movieNew.getId());
                movie.setMovieName(movieNew.getName());
                movie.setUserId(ApplicationController.self().getReengAccountBusiness().getJidNumber());
                movie.setCateId(movieNew.getCategoryId());
                movie.setTimeSave(System.currentTimeMillis());
                movie.setWatchedTime(mPlayer.getCurrentPosition());
                long currentProgress = 0L;
                if (mPlayer.getDuration() > 0L) {
                    currentProgress = 100 * mPlayer.getCurrentPosition() / mPlayer.getDuration();
                }
                movie.setWatchedProgress(currentProgress);
                movie.setAvatarUrl(movieNew.getAvatar());
                if (MovieHistoryDataSource.getInstance(mApp).checkMovie(movie)
                        && MovieHistoryDataSource.getInstance(mApp).checkMyPhone()) {
                    MovieHistoryDataSource.getInstance(mApp).updateMovie(movie);
                } else {
                    MovieHistoryDataSource.getInstance(mApp).insertMovie(movie);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens a share chooser for a link; network URLs are sent as plain text and anything else as
     * HTML. The new-document flag opens the share target in its own task entry.
     */
    public void shareMovie(String link, String shareVideo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (URLUtil.isNetworkUrl(link)) {
            intent.setType("text/plain");
        } else {
            intent.setType("text/html");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(intent, shareVideo));

    }

    /**
     * Shows the confirmation for one data package; only the first package name selects the first
     * price text, and every other name gets the second. The right button registers the package,
     * and the left button only dismisses.
     */
    public void showDialogConfirmPackage(final String packageName) {
        String content;
        if (packageName.equals("Kakoak25")) {
            content = String.format(getString(R.string.title_confirm_package_data), "25cents/7-days buy 900 MB");
        } else {
            content = String.format(getString(R.string.title_confirm_package_data), "50cents/7-days buy 2 GB");
        }
        final DialogConfirm dialogConfirm = new DialogConfirm.Builder(1)
                .setTitle(getString(R.string.notification))
                .setMessage(content)
                .setTitleRightButton(R.string.ok)
                .create();
        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogLeftClick() {
                dialogConfirm.dismiss();
            }

            @Override
            public void dialogRightClick(int buttonType) {
                registerPackage(packageName);
            }
        });
        dialogConfirm.show(getSupportFragmentManager(), "showDialogConfirmPackage");
    }

    /**
     * Offers the two data packages; the left button confirms the first one and the right button
     * the second, each closing this dialog before the confirmation opens.
     */
    public void showDialogPackageData() {
        final DialogConfirm dialogConfirm = DialogConfirm.newInstance(
                getString(R.string.notification),
                getString(R.string.title_package_kakoak_data),
                0,
                R.string.package_kakoak25,
                R.string.package_kakoak50
        );

        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogLeftClick() {
                dialogConfirm.dismiss();
                showDialogConfirmPackage("Kakoak25");
            }

            @Override
            public void dialogRightClick(int buttonType) {
                dialogConfirm.dismiss();
                showDialogConfirmPackage("Kakoak50");
            }
        });
        dialogConfirm.show(getSupportFragmentManager(), "showDialogPackageData");
    }

    /**
     * Runs on the main thread when a resume event arrives: it seeks to the stored watch time, then
     * removes the event's sticky copy so it is not delivered again later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startMovieHistory(StartHistoryMovieEvent event) {
        mPlayer.seekTo(watchedTime);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Resets the episode index to 0 for a fresh load and fades the shimmer placeholder in over 200
     * ms; the detail response later hides the reveal view.
     */
    public void startShimmer() {
        episode = 0;
        AnimationUtil.fadeInView(binding.videoShimmerFrameLayout, 200, view -> {
            binding.videoShimmerFrameLayout.c();
        });
    }

    @Override
    public Video provideCurrentVideo() {
        return null;
    }

    @Override
    public Video provideVideoForward() {
        return null;
    }

    @Override
    public void handlerLikeVideo(Video video) {

    }

    @Override
    public void handlerShareVideo(Video video) {

    }

    @Override
    public void onPlayNextVideoForward(Video video) {

    }

    @Override
    public void onPlayEpisode(Video video, int episode) {

    }

    /**
     * Unique per activity instance, built from the nano clock, and used as the key for the shared
     * player; the full-screen dialog gets the same name so both use one player.
     */
    private String playerName = String.valueOf(System.nanoTime());
    /**
     * Subtitle row currently selected in the chooser; it starts at 0 and is kept across episodes.
     */
    private int mSubtitlePosition = 0;
    /**
     * Movie name from the detail response without any episode suffix, used by playMovie to build
     * series titles.
     */
    private String movieName = "";

    /**
     * Posted by the orientation listener; it opens full screen through the same callback the
     * control button uses.
     */
    private final Runnable runnableWhenLandscape = () -> {
        if (callBackListener != null) {
            callBackListener.onFullScreen();
        }
    };

    /**
     * Enables the sensor only when the device can report orientation and no full-screen dialog is
     * showing, so the posted enable does nothing during full screen.
     */
    private final Runnable runnableEnableRotateSensor = () -> {
        if (orientationEventListener != null && orientationEventListener.canDetectOrientation()) {
            if (dialogFullScreenPlayer == null || !dialogFullScreenPlayer.isShowing())
                orientationEventListener.enable();
        }
    };


}
