/*
 * Hosts playback screens for a single video, a single movie or a list of videos by swapping detail
 * fragments into one root container. Callers launch it through the static open methods, which stop
 * VideoService and the floating music view before packing extras. onCreate either shows a
 * VideoDetailFragment for a list or calls resolvePlayback, which shows complete items at once or
 * posts loadRunnable to fetch details through AddLaterRequest or the injected presenter. Results
 * come back through onDetailLoaded, showVideoDetail and the episode callback, which pick
 * FilmDetailFragment, MovieDetailFragment, RVideoDetailFragment or LiveStreamActivity. Failures
 * show a dialog whose every outcome finishes the activity.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lordenix.kakoak.base.utils.PackageUtils;
import com.lordenix.kakoak.base.view.floatingview.MusicFloatingView;
import com.lordenix.kakoak.common.AddLaterRequest;
import com.lordenix.kakoak.common.api.ApiCallback3;
import com.lordenix.kakoak.common.device.ShimmerAnimator;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.model.movie.ApiResponse;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.model.movie.MovieLink;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.livestream.LiveStreamActivity;
import com.lordenix.kakoak.module.livestream.model.LiveStreamConfig;
import com.lordenix.kakoak.module.movie.fragment.FilmDetailFragment;
import com.lordenix.kakoak.module.rVideo.fragment.RVideoDetailFragment;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.dialog.DismissCallback;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.tabvideo.BaseActivity;
import com.lordenix.kakoak.ui.tabvideo.playVideo.movieDetail.MovieDetailFragment;
import com.lordenix.kakoak.ui.tabvideo.playVideo.videoDetail.VideoDetailFragment;
import com.lordenix.kakoak.ui.tabvideo.service.VideoService;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayerActivity extends BaseActivity implements ApiCallback3<Movie>, VideoPlayerContract.View2 {

    private static final String TAG = "VideoPlayerActivity";

    /**
     * Keys used both for the launch intent extras and for the argument bundles built in
     * showMovieDetail, showMovieEpisodes and showVideoDetail.
     */
    private static final String EXTRA_VIDEO = "VIDEO";
    private static final String EXTRA_MOVIE = "MOVIE";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_LIST_DATA_VIDEO = "LIST_DATA_VIDEO";
    private static final String EXTRA_INIT_PLAYER = "initPlayer";
    private static final String EXTRA_PLAYER_TAG = "PLAYER_TAG";
    private static final String EXTRA_PLAY_FROM_SERVICE = "play_from_service";

    /**
     * Key for the episode list, which only showMovieEpisodes puts into the fragment bundle.
     */
    private static final String EXTRA_ARR_EPISODES_MOVIES = "ARR_EPISODES_MOVIE";

    /**
     * Matched in onActivityResult together with two literal request codes.
     */
    private static final int REQUEST_SHARE_MOVIE = 39;
    /**
     * Set by showKeengDialog to record which dialog variant was built; the positive listener reads
     * it to choose between opening the deep link and opening the store page.
     */
    boolean keengInstalled = false;
    @BindView(R.id.videoShimmerFrameLayout)
    ShimmerFrameLayout videoShimmerFrameLayout;
    @Inject
    VideoPlayerContract.Presenter presenter;

    @BindView(R.id.rootVideoDetailActivity)
    View rootVideoDetailActivity;
    private Video video;
    private Movie movie;

    private boolean initPlayer;
    private String playerTag;
    private boolean playFromService;

    /**
     * Posted by resolvePlayback on the root view, so the detail fetch starts from the message
     * queue after onCreate has returned.
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            loadPlaybackAfterDelay();
        }
    };
    /**
     * Created on first use by getApiClient and reused for every later request.
     */
    private AddLaterRequest apiClient;

    /**
     * Only this launcher sets the play-from-service extra to true; the others leave it absent, so
     * onCreate reads false. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it, and
     * CLEAR_TOP removes activities stacked above an existing instance.
     */
    public static void openWithVideo(Context context, Video video, String playerTag, boolean initPlayer) {
        VideoService.stop(context);
        MusicFloatingView.stopFloatingService(context);

        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_VIDEO, video);
        intent.putExtra(EXTRA_PLAYER_TAG, playerTag);
        intent.putExtra(EXTRA_INIT_PLAYER, initPlayer);
        intent.putExtra(EXTRA_PLAY_FROM_SERVICE, true);
        context.startActivity(intent);
    }

    /**
     * Same as openWithVideo but without the play-from-service extra.
     */
    public static void openWithVideoNoService(Context context, Video video, String playerTag, boolean initPlayer) {
        VideoService.stop(context);
        MusicFloatingView.stopFloatingService(context);

        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_VIDEO, video);
        intent.putExtra(EXTRA_PLAYER_TAG, playerTag);
        intent.putExtra(EXTRA_INIT_PLAYER, initPlayer);
        context.startActivity(intent);
    }

    /**
     * Sends a Movie instead of a Video; with initPlayer false and a movie that has an id and
     * links, resolvePlayback shows it without a network call.
     */
    public static void openWithMovie(Context context, Movie movie, String playerTag, boolean initPlayer) {
        VideoService.stop(context);
        MusicFloatingView.stopFloatingService(context);

        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_MOVIE, movie);
        intent.putExtra(EXTRA_PLAYER_TAG, playerTag);
        intent.putExtra(EXTRA_INIT_PLAYER, initPlayer);
        context.startActivity(intent);
    }

    /**
     * Passes the whole list plus a start index; initPlayer is fixed to false, and the list path in
     * onCreate hands the list to VideoDetailFragment without consulting it.
     */
    public static void openWithVideoList(Context context, ArrayList<Video> datas, int position, String playerTag) {
        VideoService.stop(context);
        MusicFloatingView.stopFloatingService(context);

        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_LIST_DATA_VIDEO, datas);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_PLAYER_TAG, playerTag);
        intent.putExtra(EXTRA_INIT_PLAYER, false);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before anything uses presenter; onDestroy and
        // loadPlaybackAfterDelay still null-check it.
        videoComponent.inject(this);
        // Window features must be requested before setContentView, and ButterKnife.bind must
        // follow it so the bound views exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);

        Intent extras = getIntent();
        if (extras != null) {
            playerTag = extras.getStringExtra(EXTRA_PLAYER_TAG);
            // A missing extra defaults to true, so an intent built without it takes the fetch path
            // in resolvePlayback.
            initPlayer = extras.getBooleanExtra(EXTRA_INIT_PLAYER, true);
            playFromService = extras.getBooleanExtra(EXTRA_PLAY_FROM_SERVICE, false);
            // Each extra is type-checked, so a missing or mismatched value simply leaves the field
            // null.
            Object objVideo = extras.getSerializableExtra(EXTRA_VIDEO);
            if (objVideo instanceof Video) {
                this.video = (Video) objVideo;
            }

            Object objMovie = extras.getSerializableExtra(EXTRA_MOVIE);
            if (objMovie instanceof Movie) {
                this.movie = (Movie) objMovie;
            }

            // A non-empty list takes precedence: the method returns early and resolvePlayback is
            // never called.
            Object objLstVideo = extras.getSerializableExtra(EXTRA_LIST_DATA_VIDEO);
            if (objLstVideo instanceof ArrayList) {
                int position = extras.getIntExtra(EXTRA_POSITION, 0);
                // This local shadows the field but reads the same extra, so VideoDetailFragment
                // receives the same tag in both tag arguments.
                String playerTag = extras.getStringExtra(EXTRA_PLAYER_TAG);

                ArrayList<Video> datas = null;
                // Because of type erasure this cast only checks for ArrayList, which instanceof
                // already confirmed, so the catch does not trigger for a list of another element
                // type.
                try {
                    datas = (ArrayList<Video>) objLstVideo;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ListUtils.isNotEmpty(datas)) {
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    final ArrayList<Video> finalDatas = datas;
                    if (videoShimmerFrameLayout != null) {
                        // The fragment is added only after the shimmer animation ends;
                        // commitAllowingStateLoss lets the commit go through even if state was
                        // already saved by then.
                        ShimmerAnimator.animate(videoShimmerFrameLayout, 200, new ShimmerAnimator.AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(View view) {
                                if (videoShimmerFrameLayout != null) {
                                    videoShimmerFrameLayout.startShimmer();
                                }
                                getSupportFragmentManager().beginTransaction().replace(R.id.rootVideoDetailActivity,
                                        VideoDetailFragment.newInstance(finalDatas, position, playerTag, VideoPlayerActivity.this.playerTag)).
                                        commitAllowingStateLoss();
                            }
                        });
                    }
                    return;
                }
            }
        }

        resolvePlayback();
    }

    @Override
    protected void applyEnterTransition() {

    }

    @Override
    protected void applyExitTransition() {

    }

    @Override
    protected void onDestroy() {
        // Detaching the presenter stops it from calling back into a destroyed view; the shimmer is
        // stopped before super tears down the activity.
        Logger.debug(TAG, "onDestroy");
        if (presenter != null) {
            presenter.detachView();
        }
        if (videoShimmerFrameLayout != null) {
            videoShimmerFrameLayout.stopShimmer();
        }
        super.onDestroy();
    }

    @Override
    public void onDetailLoaded(String requestTag, Movie item, ApiResponse response) throws JSONException {
        // The watched position is copied only when the response names this same movie id, so a
        // response for another title leaves it unchanged.
        if ((!TextUtils.isEmpty(response.getMovieId()))) {
            if (item.getId().equals(response.getMovieId())) {
                item.setWatchedTime(response.getWatchedTime());
            }
        }
        // A purchase flag from the launching movie is carried onto the loaded item; this only ever
        // sets true and never clears it.
        if (movie != null) {
            if (movie.isPurchased()) {
                item.setPurchased(true);
            }
        }
        showMovieDetail(item);
    }

    @Override
    public void onRequestComplete() {
    }

    @Override
    public void onLoadError(String msg) {
        // The error text itself decides the dialog: a message equal to the unavailable-info string
        // shows that string, and anything else shows the generic cannot-play message.
        if (msg.equals(getResources().getString(R.string.movies_info_unavailable))) {
            showErrorDialog(R.string.video_label_cannot_play_movies, R.string.movies_info_unavailable);
        } else {
            showErrorDialog(R.string.video_label_cannot_play_movies, R.string.video_message_cannot_play_movies);
        }
    }

    private void resolvePlayback() {
        // Items shown directly must be complete: a movie needs an id and links, a video an id and
        // original path. Example: openWithVideo with initPlayer false and a video lacking an
        // original path falls to the else branch and is fetched.
        if (!initPlayer && movie != null && !TextUtils.isEmpty(movie.getId()) && movie.getLinks() != null) {
            showMovieDetail(movie);
        } else if (!initPlayer && video != null && !TextUtils.isEmpty(video.getId()) && !TextUtils.isEmpty(video.getOriginalPath())) {
            showVideoDetail(video);
        } else {
            // InitPlayer hoặc video chưa đủ info
            initPlayer = true;
            // After this branch initPlayer is true, so each fragment built from the fetched data
            // receives true in its bundle or factory.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            rootVideoDetailActivity.post(loadRunnable);
        }
    }

    private void loadPlaybackAfterDelay() {
        // Nothing is requested when the shimmer view is missing, since the whole load runs in the
        // animation end callback.
        if (videoShimmerFrameLayout != null) {
            ShimmerAnimator.animate(videoShimmerFrameLayout, 200, new ShimmerAnimator.AnimationEndListener() {
                @Override
                public void onAnimationEnd(View view) {
                    if (videoShimmerFrameLayout != null) {
                        videoShimmerFrameLayout.startShimmer();
                    }
                    // A movie takes priority over a video, and both branches require the presenter
                    // to have been injected.
                    if (movie != null && presenter != null) {
                        // Series with a positive episode count fetch the episode list by parent
                        // and own id; single titles fetch detail and return through this
                        // activity's onDetailLoaded.
                        if (movie.getTotalEpisodes() > 0) {
                            getApiClient().getEpisodes(movie.getParentId(), movie.getId(), new ApiCallback3<ArrayList<Movie>>() {

                                @Override
                                public void onDetailLoaded(String requestTag, ArrayList<Movie> response, ApiResponse apiResponse) throws JSONException {
                                    Movie item = null;
                                    // For VIP accounts the pick is the first episode whose first
                                    // link is non-empty; if none has one, the loop ends with item
                                    // set to the last episode.
                                    if ((onInviteRequested().getAccountBusiness().isVip())) {
                                        // first episode that has a playable link
                                        for (int i = 0; i < response.size(); i++) {
                                            item = response.get(i);
                                            if (!TextUtils.isEmpty(((MovieLink) item.getLinks().get(0)).getLink())) {
                                                break;
                                            }
                                        }
                                    } else {
                                        // Otherwise the episode whose id matches the server's
                                        // resume id is chosen and gets the watched time and
                                        // purchase flag; with no resume id the first episode is
                                        // used. If an id is given but matches none, item ends as
                                        // the last episode without those updates.
                                        if ((!TextUtils.isEmpty(apiResponse.getMovieId()))) {
                                            for (int i = 0; i < response.size(); i = i + 1) {
                                                item = response.get(i);
                                                if (!TextUtils.isEmpty(apiResponse.getMovieId()) && apiResponse.getMovieId().equals(item.getId())) {
                                                    item.setWatchedTime(apiResponse.getWatchedTime());
                                                    if (movie != null && movie.isPurchased()) {
                                                        item.setPurchased(true);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            item = response.get(0);
                                        }
                                    }

                                    // item is null only after a loop over an empty list, and then
                                    // no fragment is added.
                                    if (item != null) {
                                        showMovieEpisodes(item, response);
                                    }
                                }

                                @Override
                                public void onRequestComplete() {

                                }

                                @Override
                                public void onLoadError(String msg) {
                                    // Same message-based choice as the activity's own onLoadError.
                                    if (msg.equals(getResources().getString(R.string.movies_info_unavailable))) {
                                        showErrorDialog(R.string.video_label_cannot_play_movies, R.string.movies_info_unavailable);
                                    } else {
                                        showErrorDialog(R.string.video_label_cannot_play_movies, R.string.video_message_cannot_play_movies);
                                    }
                                }
                            });
                        } else {
                            getApiClient().getMovieDetail(movie.getId(), false, VideoPlayerActivity.this);
                        }
                    } else if (video != null && presenter != null) {
                        // A video whose link is a movie link is resolved by that link with true as
                        // the second argument, where movie ids elsewhere are passed with false.
                        if (ClipboardHelper.getInstance().isMovieLink(video.getLink())) {
                            getApiClient().getMovieDetail(video.getLink(), true, VideoPlayerActivity.this);
                        } else if (movie != null) {
                            getApiClient().getMovieDetail(movie.getId(), false, VideoPlayerActivity.this);
                        } else {
                            // Plain videos are handed to the presenter; this activity implements
                            // View2, whose overrides here include showVideoDetail and
                            // onCaptureImage.
                            presenter.loadVideoInfo(video);
                        }
                    }
                }
            });
        }
    }


    @Override
    public void showVideoDetail(Video video) {
        // A private video is refused only when account state is available and the user is not
        // logged in; a null account business lets it through.
        if (video.getIsPrivate() == 1 && application.getAccountBusiness() != null && !application.getAccountBusiness().isLogin()) {
            showErrorDialog(R.string.video_private_notify_title, R.string.video_private_notify_content);
            return;
        }

        // The shown video inherits context fields from the intent's video; when called from
        // resolvePlayback both are the same object.
        video.setFromOnMedia(this.video.isFromOnMedia());
        video.setCategoryId(this.video.getCategoryId());
        video.setRecommendType(this.video.getRecommendType());
        // The launch video's film group replaces the shown one only when the shown one is missing
        // or has an empty group id.
        if (this.video.getFilmGroup() != null && (video.getFilmGroup() == null || (video.getFilmGroup() != null && ListUtils.isEmpty(video.getFilmGroup().getGroupId())))) {
            video.setFilmGroup(this.video.getFilmGroup());
        }
        int filmGroupId = 0;
        // A missing group or non-numeric id leaves filmGroupId at 0. Example: group id "12" gives
        // 12 and opens MovieDetailFragment, while "abc" gives 0 and falls through to the plain
        // video branch.
        try {
            filmGroupId = Integer.valueOf(video.getFilmGroup().getGroupId());
        } catch (Exception e) {
        }

        // Branch order matters: a movie link wins over a film group, and the live or plain branch
        // is the fallback.
        if (ClipboardHelper.getInstance().isMovieLink(video.getLink())) {
            // An empty tag is replaced by the current nanoTime, so the film fragment always gets a
            // non-empty tag.
            if (ListUtils.isEmpty(playerTag)) {
                playerTag = String.valueOf(System.nanoTime());
            }
            Bundle mBundle = new Bundle();
            mBundle.putSerializable(EXTRA_VIDEO, video);
            mBundle.putString(EXTRA_PLAYER_TAG, playerTag);
            mBundle.putBoolean(EXTRA_INIT_PLAYER, initPlayer);
            mBundle.putBoolean(EXTRA_PLAY_FROM_SERVICE, playFromService);

            getSupportFragmentManager().beginTransaction().replace(R.id.rootVideoDetailActivity,
                    FilmDetailFragment.newInstance(mBundle))
                    .commitAllowingStateLoss();
            onSelectFromGallery();
        } else if (video.getFilmGroup() != null && ListUtils.isNotEmpty(video.getFilmGroup().getGroupId()) && filmGroupId > 0) {
            //replace video detail to movie detail
            getSupportFragmentManager().beginTransaction().replace(R.id.rootVideoDetailActivity,
                    MovieDetailFragment.newInstance(video, playerTag, initPlayer))
                    .commitAllowingStateLoss();

            onSelectFromGallery();
        } else {
            boolean openDetailComment = false;
            // Live videos open LiveStreamActivity only when the remote config is a JSON object
            // with all three keys; an empty value, "-", bad JSON or a missing key leaves config
            // null and the normal detail fragment is shown.
            if ((video.isLive())) {
                LiveStreamConfig config = null;
                String strConfig = application.getConfigBusiness().getContent("livecomment.config");
                if (ListUtils.isNotEmpty(strConfig) && !"-".equals(strConfig)) {
                    try {
                        JSONObject jsonConfig = new JSONObject(strConfig);
                        String domainApi = jsonConfig.getString("domainAPI");
                        String domainWs = jsonConfig.getString("domainWS");
                        String publicKey = jsonConfig.getString("publicKey");
                        config = new LiveStreamConfig(domainApi, domainWs, publicKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (config != null) {
                    openDetailComment = true;
                    LiveStreamActivity.start(this, video, config);
                    // Finishing here means no fragment is committed for a live video that opened
                    // the live screen.
                    finish();
                }
            }

            if (!openDetailComment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.rootVideoDetailActivity,
                        RVideoDetailFragment.newInstance(video, playerTag, initPlayer))
                        .commitAllowingStateLoss();
            }
        }
    }

    public void showMovieDetail(Movie item) {
        // Only type "normal", in any letter case, is played here; any other type gets the
        // external-app dialog instead.
        if ("normal".equalsIgnoreCase(item.getType())) {
            // Both fields are refreshed so later reads of movie and video see the loaded item.
            movie = item;
            video = Movie.toVideo(movie);
            if (ListUtils.isEmpty(playerTag)) {
                playerTag = String.valueOf(System.nanoTime());
            }
            Bundle mBundle = new Bundle();
            mBundle.putSerializable(EXTRA_MOVIE, item);
            mBundle.putString(EXTRA_PLAYER_TAG, playerTag);
            mBundle.putBoolean(EXTRA_INIT_PLAYER, initPlayer);
            mBundle.putBoolean(EXTRA_PLAY_FROM_SERVICE, playFromService);

            getSupportFragmentManager().beginTransaction().replace(R.id.rootVideoDetailActivity, FilmDetailFragment.newInstance(mBundle))
                    .commitAllowingStateLoss();
            onSelectFromGallery();
        } else {
            showKeengDialog(item);
        }
    }

    /**
     * Unlike showMovieDetail, this does not generate a tag when playerTag is empty, and it also
     * passes the full episode list.
     */
    public void showMovieEpisodes(Movie item, ArrayList<Movie> arrEpisodes) {
        if ("normal".equalsIgnoreCase(item.getType())) {
            movie = item;
            video = Movie.toVideo(movie);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable(EXTRA_MOVIE, item);
            mBundle.putSerializable(EXTRA_ARR_EPISODES_MOVIES, arrEpisodes);
            mBundle.putString(EXTRA_PLAYER_TAG, playerTag);
            mBundle.putBoolean(EXTRA_INIT_PLAYER, initPlayer);
            mBundle.putBoolean(EXTRA_PLAY_FROM_SERVICE, playFromService);

            getSupportFragmentManager().beginTransaction().replace(R.id.rootVideoDetailActivity, FilmDetailFragment.newInstance(mBundle))
                    .commitAllowingStateLoss();
            onSelectFromGallery();
        } else {
            showKeengDialog(item);
        }
    }

    public void showKeengDialog(final Movie movie) {
        String message;
        String btnBot;

        // The installed check picks the message and button text and sets keengInstalled for the
        // positive listener.
        if (PackageUtils.isAppInstalled(this, "com.vttm.keeng")) {
            keengInstalled = true;
            message = getString(R.string.content_only_on_keeng);
            btnBot = getString(R.string.open_keeng);
        } else {
            keengInstalled = false;
            message = getString(R.string.content_download_app_keeng);
            btnBot = getString(R.string.install_keeng);
        }

        ConfirmDialog dialogUpdate = new ConfirmDialog(this, false);
        dialogUpdate.setMessage(message);
        dialogUpdate.setPositiveLabel(btnBot);
        dialogUpdate.setNegativeLabel(getString(R.string.cancel));
        dialogUpdate.setNegativeListener(new NegativeListener() {
            @Override
            public void onNegative(Object result) {
                VideoPlayerActivity.this.finish();
            }
        });

        dialogUpdate.setPositiveListener(new DialogCallback2<Object>() {
            @Override
            public void onPositive(Object result) {
                if (keengInstalled) {
                    try {
                        // Without a target no deep-link intent is built.
                        if (movie == null || TextUtils.isEmpty(movie.getKeengTarget())) {
                            return;
                        }
                        Uri uri = Uri.parse("keeng://url?target=" + movie.getKeengTarget());
                        Intent i = new Intent(Intent.ACTION_VIEW, uri);
                        // NEW_TASK with CLEAR_TASK starts the other app in a fresh task.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    } catch (Exception ex) {
                        Logger.error(TAG, ex);
                    }
                } else {
                    ChatNavigator.openPlayStore(VideoPlayerActivity.this, "com.vttm.keeng");
                }
                VideoPlayerActivity.this.finish();
            }
        });
        dialogUpdate.show();
    }

    @Override
    public void onCaptureImage() {
        showErrorDialog(R.string.video_label_cannot_play_video, R.string.video_message_cannot_play_video);
    }

    public void showErrorDialog(int title, int content) {
        // No dialog is built while finishing, since showing it needs a live window.
        if (isFinishing()) {
            return;
        }
        try {
            ConfirmDialog dialogUpdate = new ConfirmDialog(this, true);
            // A zero resource id skips that text, letting callers omit a title or body.
            if (title > 0) {
                dialogUpdate.setLabel(getString(title));
            }
            if (content > 0) {
                dialogUpdate.setMessage(getString(content));
            }
            dialogUpdate.setPositiveLabel(getString(R.string.ok));

            // Positive, negative and dismiss all finish, so any way of closing the error leaves
            // the screen.
            dialogUpdate.setPositiveListener(new DialogCallback2<Object>() {
                @Override
                public void onPositive(Object result) {
                    VideoPlayerActivity.this.finish();
                }
            });
            dialogUpdate.setNegativeListener(new NegativeListener() {
                @Override
                public void onNegative(Object result) {
                    VideoPlayerActivity.this.finish();
                }
            });
            dialogUpdate.setDismissListener(new DismissCallback() {
                @Override
                public void onDismiss() {
                    VideoPlayerActivity.this.finish();
                }
            });
            dialogUpdate.show();
        } catch (WindowManager.BadTokenException e) {
            Logger.error(TAG, e);
        } catch (Exception ex) {
            Logger.error(TAG, ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are handled; for the three matching request codes the
        // chat thread from thread_id (default -1) is opened and this screen closes.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 21
                    || requestCode == 31 || requestCode == REQUEST_SHARE_MOVIE) {
                int threadId = data.getIntExtra("thread_id", -1);
                ChatNavigator.openThreadDetail(this, threadId, 1);
                finish();
            }
        }
    }

    /**
     * Runs after each film or movie fragment swap: the decor turns black behind the player and the
     * shimmer stops.
     */
    public void onSelectFromGallery() {
        Logger.info(TAG, "initViewDone");
        try {
            getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (videoShimmerFrameLayout != null) {
            videoShimmerFrameLayout.stopShimmer();
        }
    }

    /**
     * Lazily creates one client that every fetch in this activity reuses.
     */
    public AddLaterRequest getApiClient() {
        if (apiClient == null) {
            apiClient = new AddLaterRequest();
        }
        return apiClient;
    }
}
