/*
 * Decides which detail screen to open for a launch that carries one video, one movie or a list of
 * videos. onCreate reads the launch extras into fields. A non-empty video list goes straight to a
 * VideoDetailFragment. Otherwise showRoot either opens the movie or video detail at once or, when
 * loading is flagged or the data is incomplete, shows the loading view and fetches details through
 * MovieApi or the injected presenter. Results return through onSuccess, the view methods the
 * presenter calls, or an inline episode-list callback, and end in a detail fragment, another
 * screen, or an error dialog that finishes the activity.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.base.utils.ViewUtils;
import com.tallaren.superapp.base.view.floatingview.MusicFloatingView;
import com.tallaren.superapp.common.MovieApi;
import com.tallaren.superapp.common.api.ApiCallbackV3;
import com.tallaren.superapp.common.utils.AnimationUtil;
import com.tallaren.superapp.database.model.onmedia.FeedAction;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.kakoak.music.utils.Common;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tabMovie.MovieWatched;
import com.tallaren.superapp.model.tabMovie.OriginalPath;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.livestream.LiveStreamActivity;
import com.tallaren.superapp.module.livestream.model.ConfigLiveComment;
import com.tallaren.superapp.module.movie.fragment.FilmDetailFragment;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.tabvideo.BaseActivity;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.VideoDetailFragment;
import com.tallaren.superapp.ui.tabvideo.service.VideoService;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view and is also its own ApiCallbackV3<Movie>, so single-movie detail
 * requests made with this as the callback report to onSuccess and onError below.
 */
public class VideoPlayerActivity extends BaseActivity implements VideoPlayerContact.VideoPlayerView, ApiCallbackV3<Movie> {
    private static final String TAG = "VideoPlayerActivity";

    /**
     * Passed to every detail fragment. When it is empty, the single-argument openMovieDetail and
     * the movie-link case of openVideoDetail fill it from System.nanoTime() before building the
     * fragment bundle.
     */
    private String playerTag;
    /**
     * Written by showDialogMovieNotPlay so that the positive button later knows whether to open
     * the installed app or the store page.
     */
    boolean installedKeeng = false;
    /**
     * Read from the "initPlayer" extra, which defaults to true when absent. While true, showRoot
     * always takes the loading path. It is forwarded to the fragments under the same key.
     */
    private boolean fromLoading;
    private boolean isMyChannel;
    /**
     * True only when the launch came through startFromService; it is forwarded unchanged to film
     * detail fragments.
     */
    private boolean playFromService;

    private MovieApi movieApi;
    /**
     * Replaced together with currentVideo each time a playable movie is opened, so the two stay in
     * step.
     */
    private Movie currentMovie;//current Video là Film
    private Video currentVideo;

    private FeedAction feedAction;
    View rootVideoDetailActivity;
    ShimmerFrameLayout videoShimmerFrameLayout;


    /**
     * Filled by activityComponent.inject in onCreate; later code still checks it for null before
     * use.
     */
    @Inject
    VideoPlayerContact.VideoPlayerPresenter videoDetailPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before showRoot can reach showLoading, which needs the
        // presenter.
        activityComponent.inject(this);
        // The window feature must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_detail);
        rootVideoDetailActivity = findViewById(R.id.rootVideoDetailActivity);
        videoShimmerFrameLayout = findViewById(R.id.videoShimmerFrameLayout);
        Intent intent = getIntent();
        if (intent != null) {
            playerTag = intent.getStringExtra("PLAYER_TAG");
            // The default of true means a launch without this extra goes through loading rather
            // than opening directly.
            fromLoading = intent.getBooleanExtra("initPlayer", true);
            isMyChannel = intent.getBooleanExtra("play_mychannel", false);
            playFromService = intent.getBooleanExtra("play_from_service", false);
            // The instanceof checks reject both a missing extra and a value of another type,
            // leaving the field null.
            Object objVideo = intent.getSerializableExtra("VIDEO");
            if (objVideo instanceof Video) {
                currentVideo = (Video) objVideo;
            }
            Object objMovie = intent.getSerializableExtra("MOVIE");
            if (objMovie instanceof Movie) {
                currentMovie = (Movie) objMovie;
            }
            Object data = intent.getSerializableExtra("LIST_DATA_VIDEO");

            // A list extra takes priority over the single VIDEO and MOVIE extras. A non-empty list
            // returns early, so showRoot and the music pause request below are skipped on that
            // path.
            if (data instanceof ArrayList) {
                int startPosition = intent.getIntExtra("position", 0);
                // This local copy and the field hold the same extra, and both are handed to
                // VideoDetailFragment.newInstance.
                String playerTag = intent.getStringExtra("PLAYER_TAG");
                ArrayList<Video> listVideos = null;
                try {
                    // The cast is unchecked, so element types are not verified at this point.
                    listVideos = (ArrayList<Video>) data;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null or empty list falls through to showRoot as if no list had been given.
                if (Utilities.notEmpty(listVideos)) {
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    if (videoShimmerFrameLayout != null) {
                        // Anonymous classes can only capture effectively final locals, hence this
                        // copy of the list.
                        final ArrayList<Video> finalListVideos = listVideos;
                        // The fragment is added only when the 200 ms fade-in of the loading view
                        // has finished.
                        AnimationUtil.fadeInView(videoShimmerFrameLayout, 200, new AnimationUtil.AnimationListener() {
                            @Override
                            public void onAnimationEnd(View view) {
                                if (videoShimmerFrameLayout != null) {
                                    videoShimmerFrameLayout.c();
                                }
                                getSupportFragmentManager().l().r(R.id.rootVideoDetailActivity,
                                        VideoDetailFragment.newInstance(finalListVideos, startPosition, playerTag,
                                                VideoPlayerActivity.this.playerTag, isMyChannel)).j();
                            }
                        });
                    }
                    return;
                }
            }
        }
        // Reached for single-item launches and for empty lists. The music service is sent a pause
        // action only after that.
        showRoot();
        //Tạm dừng bài hát đang play
        Common.INSTANCE.sendActionToService(this, "com.lumitel.superapp.lordenix.music.PAUSE");
    }

    /**
     * Posted to the root view rather than called directly, so loading starts on a later pass of
     * the main thread's message loop, after onCreate returns.
     */
    private Runnable showLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            showLoading();
        }
    };

    /**
     * After the fade-in, a movie is handled before a video. A movie with a group id above zero
     * fetches its whole episode list; any other movie fetches only its own detail. Both the movie
     * and the video path need a non-null presenter.
     */
    private void showLoading() {
        if (videoShimmerFrameLayout != null) {
            AnimationUtil.fadeInView(videoShimmerFrameLayout, 200, new AnimationUtil.AnimationListener() {
                @Override
                public void onAnimationEnd(View view) {
                    if (videoShimmerFrameLayout != null) videoShimmerFrameLayout.c();
                    if (currentMovie != null && VideoPlayerActivity.this.videoDetailPresenter != null) {
                        if (currentMovie.getMovieGroupIdInt() > 0) {
                            getMovieApi().getListGroupsDetail(currentMovie.getIdGroup(), currentMovie.getId(),
                                    new ApiCallbackV3<ArrayList<Movie>>() {
                                        @Override
                                        public void onSuccess(String msg, ArrayList<Movie> results, MovieWatched movieWatched) throws JSONException {
                                            Movie movie = null;
                                            // On this branch the first episode whose first
                                            // original path has a non-empty video path is chosen.
                                            // With three results where only the third has a path,
                                            // the third is picked. If none has one, the loop
                                            // leaves the last result selected.
                                            if (getApplicationController().getReengAccountBusiness().isCambodia()) {
                                                for (int j = 0; j < results.size(); j++) {
                                                    movie = results.get(j);
                                                    if (!TextUtils.isEmpty(((OriginalPath) movie.getOriginalPath().get(0)).getVideoPath()))
                                                        break;
                                                }
                                            } else {
                                                // Otherwise the episode matching the watched id gets
                                                // its resume position. When no id matches, the loop
                                                // ends with the last result and sets no time. With
                                                // an empty watched id the first result is used.
                                                if (!TextUtils.isEmpty(movieWatched.getId())) {
                                                    for (int j = 0; j < results.size(); j++) {
                                                        movie = results.get(j);
                                                        if (movieWatched.getId().equals(movie.getId())) {
                                                            movie.setTimeWatched(movieWatched.getTimeSeek());
                                                            if (currentMovie != null && currentMovie.isConvertFromMovieWatched()) {
                                                                movie.setConvertFromMovieWatched(true);
                                                            }
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    movie = results.get(0);
                                                }

                                            }
                                            // Stays null only when results is empty, in which case
                                            // nothing is opened and the loading view stays.
                                            if (movie != null) {
                                                openMovieDetail(movie, results);
                                            }

                                        }

                                        @Override
                                        public void onError(String s) {
                                            // The error text is compared with the localized
                                            // string, so only that exact message shows the
                                            // unavailable wording; any other message gets the
                                            // generic one.
                                            if (s.equals(getResources().getString(R.string.movies_info_unavailable)))
                                                showDialogPlayerError(R.string.video_label_cannot_play_movies, R.string.movies_info_unavailable);
                                            else
                                                showDialogPlayerError(R.string.video_label_cannot_play_movies, R.string.video_message_cannot_play_movies);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            // Uses this activity as the callback, so the result reaches onSuccess
                            // or onError.
                            getMovieApi().getMovieDetail(currentMovie.getId(), false, VideoPlayerActivity.this);
                        }
                        // Stops the video branch below from also firing when both a movie and a
                        // video were supplied.
                        return;
                    }

                    if (currentVideo != null && videoDetailPresenter != null) {
                        // A video whose link points to movie detail is fetched as a movie, with
                        // the link in place of an id and the flag set to true. Other videos go to
                        // the presenter.
                        if (TextHelper.getInstant().isLinkMoviesDetail(currentVideo.getLink())) {
                            getMovieApi().getMovieDetail(currentVideo.getLink(), true, VideoPlayerActivity.this);
                        } else if (currentMovie != null) {
                            getMovieApi().getMovieDetail(currentMovie.getId(), false, VideoPlayerActivity.this);
                        } else {
                            videoDetailPresenter.getVideoDetail(currentVideo);
                        }
                    }
                }
            });
        }
    }

    /**
     * Opens directly only when loading is off and the data is complete. A movie needs an id and a
     * non-null original path list; a video needs a non-empty id and original path. For example,
     * start(context, video, tag, true) sets fromLoading to true and always lands in the else
     * branch.
     */
    private void showRoot() {
        if (!fromLoading && currentMovie != null && !TextUtils.isEmpty(currentMovie.getId()) && currentMovie.getOriginalPath() != null) {
            openMovieDetail(currentMovie);
        } else if (!fromLoading && currentVideo != null && !TextUtils.isEmpty(currentVideo.getId()) && !TextUtils.isEmpty(currentVideo.getOriginalPath())) {
            openVideoDetail(currentVideo);
        } else {
            // Forcing the flag means that any fragment opened after the fetch receives initPlayer
            // true.
            fromLoading = true;
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            rootVideoDetailActivity.post(showLoadingRunnable);
        }
    }

    /**
     * Both transition hooks have empty bodies; this activity applies its fade animations itself
     * through overridePendingTransition.
     */
    @Override
    protected void setTransitionOnCreate() {

    }

    @Override
    protected void setTransitionFinish() {

    }

    /**
     * Each start variant first stops VideoService and the floating music view.
     * FLAG_ACTIVITY_NEW_TASK allows a non-activity context to launch it. Here isPop becomes the
     * initPlayer extra, so true sends showRoot down the loading path.
     */
    public static void start(Context context, Video data, String playerTag, boolean isPop) {
        VideoService.stop(context);
        MusicFloatingView.stop(context);

        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("VIDEO", data);
        intent.putExtra("PLAYER_TAG", playerTag);
        intent.putExtra("initPlayer", isPop);
        context.startActivity(intent);
    }

    /**
     * Same as start for a video, but also marks play_from_service so the film detail fragments
     * receive true.
     */
    public static void startFromService(Context context, Video data, String playerTag, boolean isPop) {
        VideoService.stop(context);
        MusicFloatingView.stop(context);

        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("VIDEO", data);
        intent.putExtra("PLAYER_TAG", playerTag);
        intent.putExtra("initPlayer", isPop);
        intent.putExtra("play_from_service", true);
        context.startActivity(intent);
    }

    /**
     * The movie is sent under MOVIE; initPlayer has the same effect on showRoot as isPop does for
     * videos.
     */
    public static void start(Context context, Movie data, String playerTag, boolean initPlayer) {
        VideoService.stop(context);
        MusicFloatingView.stop(context);

        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("MOVIE", data);
        intent.putExtra("PLAYER_TAG", playerTag);
        intent.putExtra("initPlayer", initPlayer);
        context.startActivity(intent);
    }

    /**
     * initPlayer is always false here, although the list path in onCreate never reads fromLoading
     * before returning.
     */
    public static void start(Context context, ArrayList<Video> listVideos, int startPosition, String playerTag, boolean isMyChannel) {
        VideoService.stop(context);
        MusicFloatingView.stop(context);

        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("LIST_DATA_VIDEO", listVideos);
        intent.putExtra("position", startPosition);
        intent.putExtra("PLAYER_TAG", playerTag);
        intent.putExtra("initPlayer", false);
        intent.putExtra("play_mychannel", isMyChannel);
        context.startActivity(intent);
    }


    public FeedAction getFeedAction() {
        return feedAction;
    }


    /**
     * Created on first use and then reused by every later request from this activity.
     */
    public MovieApi getMovieApi() {
        if (movieApi == null) {
            movieApi = new MovieApi();
        }
        return movieApi;
    }

    /**
     * Called after each film fragment commit and for film-group videos. It paints the window
     * background black and then finishes with the loading view. Errors while setting the
     * background are only printed.
     */
    @SuppressWarnings("deprecation")
    public void initViewDone() {
        Log.d(TAG, "initViewDone");
        try {
            getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (videoShimmerFrameLayout != null) {
            videoShimmerFrameLayout.d();
        }
    }

    /**
     * For any of the three listed request codes with an OK result and data, the returned thread_id
     * (-1 when absent) opens a chat detail and this activity closes. Other codes or results are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 21:
                case 31:
                case 39:
                    int threadId = data.getIntExtra("thread_id", -1);
                    NavigateActivityHelper.navigateToChatDetail(VideoPlayerActivity.this, threadId, 1);
                    finish();
                    break;
            }
        }
    }

    /**
     * The presenter is disposed before super.onDestroy so that its pending work ends while the
     * activity still exists.
     */
    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy");
        if (videoDetailPresenter != null) {
            videoDetailPresenter.dispose();
        }
        if (videoShimmerFrameLayout != null) {
            videoShimmerFrameLayout.d();
        }
        super.onDestroy();
    }

    /**
     * Callback for single-movie detail requests. Like the episode callback, it picks the
     * unavailable message only on an exact text match.
     */
    @Override
    public void onError(String s) {
        if (s.equals(getResources().getString(R.string.movies_info_unavailable)))
            showDialogPlayerError(R.string.video_label_cannot_play_movies, R.string.movies_info_unavailable);
        else
            showDialogPlayerError(R.string.video_label_cannot_play_movies, R.string.video_message_cannot_play_movies);
    }

    @Override
    public void onComplete() {

    }

    /**
     * Presenter request to show the cannot-play dialog; whatever the user does with it, the
     * activity closes.
     */
    @Override
    public void openDialogConfirmBack() {
        showDialogPlayerError(R.string.video_label_cannot_play_video, R.string.video_message_cannot_play_video);
    }

    /**
     * Only films whose type equals "normal", ignoring case, are played; every other type shows the
     * dialog offering the external app.
     */
    @Override
    public void openMovieDetail(Movie movie) {
        if ("normal".equalsIgnoreCase(movie.getTypeFilm())) {
            currentMovie = movie;
            currentVideo = Movie.movie2Video(movie);
            if (Utilities.isEmpty(playerTag)) {
                playerTag = String.valueOf(System.nanoTime());
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("MOVIE", movie);
            bundle.putString("PLAYER_TAG", playerTag);
            bundle.putBoolean("initPlayer", fromLoading);
            bundle.putBoolean("play_from_service", playFromService);
            getSupportFragmentManager().l().r(R.id.rootVideoDetailActivity, FilmDetailFragment.newInstance(bundle)).j();
            initViewDone();
        } else {
            showDialogMovieNotPlay(movie);
        }
    }

    /**
     * Private videos (isPrivate == 1) are blocked only when account business exists and isCBNV is
     * false. With a null account business, a private video goes through.
     */
    @Override
    public void openVideoDetail(final Video video) {
        if (video.getIsPrivate() == 1 && application.getReengAccountBusiness() != null && !application.getReengAccountBusiness().isCBNV()) {
            showDialogPlayerError(R.string.video_private_notify_title, R.string.video_private_notify_content);
            return;
        }
        // Copies origin, category and recommend type from currentVideo, so currentVideo must be
        // non-null before this method is called.
        video.setFromOnMedia(currentVideo.isFromOnMedia());
        video.setCategoryId(currentVideo.getCategoryId());
        video.setRecommendType(currentVideo.getRecommendType());
        // The film group of currentVideo is inherited only when the new video has no group or its
        // group id is empty.
        if (currentVideo.getFilmGroup() != null &&
                (video.getFilmGroup() == null || (video.getFilmGroup() != null && Utilities.isEmpty(video.getFilmGroup().getGroupId())))) {
            video.setFilmGroup(currentVideo.getFilmGroup());
        }
        // Stays 0 when the group is null or its id is not numeric, because the exception is
        // swallowed. "12" gives 12, "abc" gives 0.
        int groupId = 0;
        try {
            groupId = Integer.valueOf(video.getFilmGroup().getGroupId());
        } catch (Exception ex) {
        }

        // The branches are checked in order: movie link first, then a film group with a positive
        // id, then live. A plain video that matches none of them changes nothing.
        if (TextHelper.getInstant().isLinkMoviesDetail(video.getLink())) {
            if (Utilities.isEmpty(playerTag)) {
                playerTag = String.valueOf(System.nanoTime());
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("VIDEO", video);
            bundle.putString("PLAYER_TAG", playerTag);
            bundle.putBoolean("initPlayer", fromLoading);
            bundle.putBoolean("play_from_service", playFromService);
            getSupportFragmentManager().l().r(R.id.rootVideoDetailActivity, FilmDetailFragment.newInstance(bundle)).j();
            initViewDone();
        } else if (video.getFilmGroup() != null && Utilities.notEmpty(video.getFilmGroup().getGroupId()) && groupId > 0) {
            initViewDone();
        } else if (video.isLive()) {
            // A config of "-" counts as unset. The JSON must contain domainAPI, domainWS and
            // publicKey; a missing key throws, leaves the config null, and the activity stays open
            // without starting the live screen.
            String config = application.getConfigBusiness().getContentConfigByKey("livecomment.config");
            ConfigLiveComment configLiveComment = null;
            if (Utilities.notEmpty(config) && !"-".equals(config)) {
                try {
                    JSONObject jconfig = new JSONObject(config);
                    String domainApi = jconfig.getString("domainAPI");
                    String domainWS = jconfig.getString("domainWS");
                    String publicKey = jconfig.getString("publicKey");
                    configLiveComment = new ConfigLiveComment(domainApi, domainWS, publicKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (configLiveComment != null) {
                LiveStreamActivity.startActivity(this, video, configLiveComment);
                finish();
            }
        }
    }

    /**
     * Shown for movies whose type is not "normal". The wording and the positive action depend on
     * whether the package checked below is installed.
     */
    public void showDialogMovieNotPlay(final Movie movie) {
        String positiveString = "";
        String label = "";
        if (ViewUtils.appInstalledOrNot(this, "com.vttm.keeng")) {
            label = getString(R.string.content_only_on_keeng);
            positiveString = getString(R.string.open_keeng);
            installedKeeng = true;
        } else {
            label = getString(R.string.content_download_app_keeng);
            positiveString = getString(R.string.install_keeng);
            installedKeeng = false;
        }
        DialogConfirm dialogConfirm = new DialogConfirm(this, false);
        dialogConfirm.setMessage(label);
        dialogConfirm.setPositiveLabel(positiveString);
        dialogConfirm.setNegativeLabel(getString(R.string.cancel));
        dialogConfirm.setNegativeListener(new NegativeListener() {
            @Override
            public void onNegative(Object result) {
                finish();
            }
        });
        dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
            @Override
            public void onPositive(Object result) {
                if (installedKeeng) {
                    try {
                        // Returning here also skips the finish below, so the activity stays open
                        // when there is no wap link.
                        if (movie == null || TextUtils.isEmpty(movie.getLinkWap())) return;
                        // Builds a custom-scheme URI with the movie's wap link as its target
                        // parameter. The CLEAR_TASK and NEW_TASK flags make the target start in a
                        // fresh task.
                        Uri uri = Uri.parse("keeng://url?target=" + movie.getLinkWap());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception ex) {
                        Log.e(TAG, ex);
                    }

                } else {
                    // The activity finishes after the store page is opened as well.
                    NavigateActivityHelper.navigateToPlayStore(VideoPlayerActivity.this, "com.vttm.keeng");
                }
                finish();
            }
        });
        dialogConfirm.show();
    }

    /**
     * cancel or ok have result close
     *
     * @param messageResId
     */
    public void showDialogPlayerError(int labelResId, int messageResId) {
        // Skips the dialog while the activity is finishing, since showing a window then can fail.
        if (isFinishing()) return;
        try {
            DialogConfirm dialogConfirm = new DialogConfirm(this, true);
            if (labelResId > 0) {
                dialogConfirm.setLabel(getString(labelResId));
            }
            if (messageResId > 0) {
                dialogConfirm.setMessage(getString(messageResId));
            }
            dialogConfirm.setPositiveLabel(getString(R.string.ok));
            dialogConfirm.setPositiveListener(result -> {
                finish();
            });
            dialogConfirm.setNegativeListener(result -> {
                finish();
            });
            dialogConfirm.setDismissListener(() -> {
                finish();
            });
            dialogConfirm.show();
        } catch (WindowManager.BadTokenException bte) {
            Log.e(TAG, bte);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Expects a non-null movieWatched. The resume time is set only when both ids match exactly,
     * and a flag from currentMovie marking it as converted from watch history is carried over to
     * the fetched movie.
     */
    @Override
    public void onSuccess(String s, Movie movie, MovieWatched movieWatched) throws JSONException {
        if (!TextUtils.isEmpty(movieWatched.getId())) {
            if (movie.getId().equals(movieWatched.getId())) {
                movie.setTimeWatched(movieWatched.getTimeSeek());
            }
        }
        if (currentMovie != null) {
            if (currentMovie.isConvertFromMovieWatched())
                movie.setConvertFromMovieWatched(true);
        }
        openMovieDetail(movie);

    }

    /**
     * Episode-list version of openMovieDetail. It adds the list under ARR_EPISODES_MOVIE, but
     * unlike the single-movie version it passes playerTag as it is, even when empty.
     */
    @Override
    public void openMovieDetail(Movie movie, ArrayList<Movie> movies) {
        if ("normal".equalsIgnoreCase(movie.getTypeFilm())) {
            currentMovie = movie;
            currentVideo = Movie.movie2Video(movie);
            Bundle bundle = new Bundle();
            bundle.putSerializable("MOVIE", movie);
            bundle.putSerializable("ARR_EPISODES_MOVIE", movies);

            bundle.putString("PLAYER_TAG", playerTag);
            bundle.putBoolean("initPlayer", fromLoading);
            bundle.putBoolean("play_from_service", playFromService);
            getSupportFragmentManager().l().r(R.id.rootVideoDetailActivity, FilmDetailFragment.newInstance(bundle)).j();
            initViewDone();
        } else {
            showDialogMovieNotPlay(movie);
        }
    }
}
