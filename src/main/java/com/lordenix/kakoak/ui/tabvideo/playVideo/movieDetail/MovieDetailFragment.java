/*
 * Drives a movie or series detail screen that plays a video in a player shared by tag through
 * PlayerManager, shows its title, description, counters and channel, and lists sibling episodes in
 * a RecyclerView. Lifecycle callbacks hand the same player between this fragment, a full-screen
 * dialog and a background VideoService, so who releases the player depends on the
 * openedFromService flag. Like, save, comment-count, watch-later and channel changes arrive as
 * events and are copied into the episode and related lists before each changed row is refreshed. A
 * promotional banner is read from PreferenceStore, filtered, then timed against playback position
 * by a runnable that polls every 100 ms. Switching episodes always goes through loadVideo, which
 * rebinds the views and hands the video to the player only when initPlayer is set.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.movieDetail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.EpisodeAdapter;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.ImageLoader;
import com.lordenix.kakoak.base.utils.TimeFormatter;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.api.BannerEvents;
import com.lordenix.kakoak.common.utils.ConnectivityUtils;
import com.lordenix.kakoak.common.utils.PreferenceStore;
import com.lordenix.kakoak.common.utils.ScreenUtils;
import com.lordenix.kakoak.common.utils.event.EventBus;
import com.lordenix.kakoak.common.utils.image.ImageHelper;
import com.lordenix.kakoak.common.utils.player.PlayerManager;
import com.lordenix.kakoak.common.utils.player.VideoPlayer;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.helper.ActivityStack;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.DeepLinkHandler;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.listeners.SafeClickListener;
import com.lordenix.kakoak.listeners.dialog.IconClickListener;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.model.tab_video.BannerVideo;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Resolution;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.share.ShareHelper;
import com.lordenix.kakoak.module.share.listener.ShareListener;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.dialog.OnDialogItemClickListener;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelChangeListener;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.ui.tabvideo.listener.FullScreenPlayerListeners;
import com.lordenix.kakoak.ui.tabvideo.listener.VideoActionListener;
import com.lordenix.kakoak.ui.tabvideo.playVideo.VideoPlayerActivity;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.MoreMenuDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.QualityVideoDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.ReportVideoDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.VideoFullScreenPlayerDialog;
import com.lordenix.kakoak.ui.tabvideo.service.VideoService;
import com.lordenix.kakoak.ui.view.LinkTextView;
import com.lordenix.kakoak.ui.view.tab_video.CampaignLayout;
import com.lordenix.kakoak.ui.view.tab_video.SubscribeChannelLayout;
import com.lordenix.kakoak.ui.view.tab_video.VideoPlaybackControlView;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that acts as the view of the video detail presenter and as the listener for episodes,
 * the full-screen player, channel changes, description links and share events; most of the
 * listener methods end in loadVideo or in one of the list-update helpers below.
 */
public class MovieDetailFragment extends BaseFragment
                                  implements EpisodeAdapter.OnEpisodeSelectedListener,
                                             ApiCallback2<ArrayList<Movie>>,
                                             ShareListener,
                                             FullScreenPlayerListeners.OnPlayListener,
                                             FullScreenPlayerListeners.FullScreenListener,
                                             FullScreenPlayerListeners.OnPreviousListener,
                                             ChannelChangeListener,
                                             ChannelItemListener,
                                             VideoActionListener,
                                             VideoDetailContract.View,
                                             OnVideoClickListener,
                                             VideoClickListener,
                                             LinkTextView.OnLinkListener,
                                             LinkTextView.OnReadMoreListener {
    /**
     * Argument keys shared by newInstance and onCreate; a key renamed in one place and not the
     * other silently loses that argument.
     */
    private static final String KEY_VIDEO = "VIDEO";
    private static final String KEY_PLAYER_TAG = "PLAYER_TAG";
    private static final String KEY_INIT_PLAYER = "initPlayer";

    @BindView(R.id.layout_root)
    View rootView;
    @BindView(R.id.frVideo)
    FrameLayout frVideo;
    @BindView(R.id.frController)
    FrameLayout frController;
    /**
     * Episodes shown in the episode list; navigation methods step through it by indexOf, so an
     * entry that is not equal to the current video breaks next and previous.
     */
    protected ArrayList<Video> videoList;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    LinkTextView tvDescription;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvNumberShare)
    TextView tvNumberShare;
    @BindView(R.id.ivHear)
    ImageView ivHear;
    @BindView(R.id.tvNumberHear)
    TextView tvNumberHear;
    @BindView(R.id.ivSave)
    ImageView ivSave;
    @BindView(R.id.tvSaveStatus)
    TextView tvSaveStatus;
    @BindView(R.id.tvNumberComment)
    TextView tvNumberComment;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    @BindView(R.id.llControllerComment)
    LinearLayout llControllerComment;
    @BindView(R.id.llControllerHear)
    LinearLayout llControllerHear;
    @BindView(R.id.llControllerShare)
    LinearLayout llControllerShare;
    @BindView(R.id.reChannelInfo)
    RelativeLayout reChannelInfo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ivChannel)
    RoundedImageView ivChannel;
    @BindView(R.id.ll_subscription)
    FrameLayout llSubscription;
    @BindView(R.id.tvChannelName)
    TextView tvChannelName;
    @BindView(R.id.tvSubscriptionsChannel)
    TextView tvSubscriptionsChannel;
    @BindView(R.id.tvNumberSubscriptionsChannel)
    TextView tvNumberSubscriptionsChannel;
    @BindView(R.id.tvNumberSeen)
    TextView tvNumberSeen;
    @BindView(R.id.btn_subscribe_channel)
    SubscribeChannelLayout subscribeChannelLayout;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.root_channel_info)
    RelativeLayout rootChannelInfo;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_icon_banner)
    ImageView ivIconBanner;
    @BindView(R.id.tv_content_banner)
    TextView tvContentBanner;
    @BindView(R.id.tvNumberVideos)
    TextView tvNumberVideos;
    @BindView(R.id.iv_icon_banner_conform)
    ImageView ivIconBannerConform;
    @BindView(R.id.dark)
    View dark;
    @BindView(R.id.tv_content_banner_conform)
    TextView tvContentBannerConform;
    @BindView(R.id.tv_btn_banner_conform)
    RoundTextView tvBtnBannerConform;
    @BindView(R.id.btn_banner)
    RoundTextView btnBanner;
    @BindView(R.id.frame_banner)
    LinearLayout frameBanner;
    @BindView(R.id.frame_banner_conform)
    LinearLayout frameBannerConform;
    @BindView(R.id.root_frame_banner)
    RelativeLayout rootFrameBanner;
    /**
     * Video currently shown and played; most handlers reassign it before calling loadVideo so the
     * view binding and the player follow the same object.
     */
    protected Video video;
    private Dialog moreMenuDialog;
    private Dialog reportDialog;
    private Dialog qualityDialog;
    /**
     * Player fetched from PlayerManager by playerTag in onCreate; it can outlive this fragment
     * when playback is handed to VideoService.
     */
    protected VideoPlayer player;

    CampaignLayout campaignLayout;

    @BindView(R.id.tv_list_episodes)
    TextView tvListEpisodes;

    private Unbinder unbinder;
    private EpisodeAdapter episodeAdapter;
    private VideoRelatedAdapter videoRelatedAdapter;
    private FilmRelatedAdapter filmRelatedAdapter;
    private ArrayList<Video> videoRelatedList;
    private ArrayList<Video> filmRelatedList;
    /**
     * Ids of videos already shown here; switchVideoInternal resets counters and schedules a
     * view-tracking call only for ids missing from this list.
     */
    private ArrayList<String> shownVideoIds = new ArrayList<>();

    private Dialog speedDialog;
    /**
     * Key under which PlayerManager stores the player; the same key is given to the full-screen
     * dialog and to VideoService so they reuse this player.
     */
    protected String playerTag;
    private EventBus eventBus;
    private BannerVideo bannerConfig;
    private String bannerChannelId;
    private BannerVideo currentBanner;
    private VideoFullScreenPlayerDialog fullScreenDialog;
    /**
     * Set once the banner button is tapped; it keeps the banner timer from hiding the banner while
     * the confirm step is on screen.
     */
    private boolean bannerTapped = false;
    /**
     * Set once the banner confirm button is pressed, after which showBanner refuses to show the
     * banner again for this fragment.
     */
    private boolean bannerConfirmed = false;
    /**
     * Once true, the banner timer no longer reads or bumps the stored counter and showBanner
     * returns early.
     */
    private boolean bannerShown = false;
    private boolean destroyed = false;
    /**
     * Playback position in milliseconds before which the banner waits; replaced by the configured
     * interval in loadBannerConfig.
     */
    private long intervalMillis = 2000;
    /**
     * Playback position in milliseconds after which the banner is hidden; replaced by the
     * configured display time in loadBannerConfig.
     */
    private long displayMillis = 60000;
    /**
     * Set when playback is handed to VideoService, so onPause keeps playing and onDestroyView and
     * onDestroy do not release the player or the campaign layout.
     */
    private boolean openedFromService = false;
    /**
     * Mirrors whether the fragment is paused; next, previous and auto-advance are ignored while it
     * is set.
     */
    private boolean paused = false;
    /**
     * True while the full-screen dialog owns playback; the end-of-video listener and the settings
     * button then leave the work to the dialog.
     */
    private boolean inFullScreen = false;
    /**
     * When false, the next loadVideo call only rebinds the screen and leaves the player's current
     * source alone; loadVideo sets it back to true afterwards.
     */
    private boolean initPlayer = false;
    /**
     * Set when pop-out is picked from the more menu, which makes openVideoPlayer finish the
     * activity and possibly go to the home screen.
     */
    private boolean popOut = false;
    /**
     * Receives clicks from the VIP confirm dialog opened in showVipDialog, which passes id 219;
     * only that id opens the configured home link.
     */
    private IconClickListener iconClickListener = new IconClickListener() {
        @Override
        public void onIconClickListener(android.view.View view, Object entry, int menuId) {
            if (menuId == 219) {
                openHomeMenuLink(app.getStickerManager().getVideoConfig().getHomeLink());
            }
        }
    };
    private VideoPlaybackControlView.PlaybackControlListener playbackControlListener;
    /**
     * Polls every 100 ms while the player runs and decides from the position when to show or hide
     * the banner; it stops reposting itself once the hide branch is reached.
     */
    private Runnable bannerTimerTask = new Runnable() {
        @Override
        public void run() {
            if (rootView == null) return;
            // A duration of -1 is treated as not yet known, so polling simply continues until the
            // player reports one.
            if (player.getDuration() == -1) {
                rootView.postDelayed(this, 100);
            } else if (player.getCurrentPosition() < intervalMillis) {
                rootView.postDelayed(this, 100);
            } else if (player.getCurrentPosition() < displayMillis && player.getDuration() > displayMillis) {
                if (!bannerShown) {
                    // the stored counter decides on which views the banner appears
                    int count = PreferenceStore.getInstance().get("ChannelBannerVideo" + bannerChannelId, Integer.class, 1);
                    // Starting from 1, the counter runs 1 show, 2 skip, 3 show, 4 skip and so on,
                    // so the banner appears on four of the first eight qualifying views and never
                    // once the counter passes 7.
                    if (count == 1 || count == 3 || count == 5 || count == 7) {
                        // show banner
                        showBanner(bannerConfig);
                    } else {
                        bannerShown = true;
                    }
                    // The counter grows by one per qualifying view until it reaches 8 and is then
                    // stored unchanged, so it cannot grow without bound.
                    PreferenceStore.getInstance().put("ChannelBannerVideo" + bannerChannelId, count > 7 ? count : ++count);
                }
                rootView.postDelayed(this, 100);
            } else {
                // Past the display window the banner is hidden unless the user has tapped it, and
                // no further poll is posted.
                if (!bannerTapped) {
                    hideBanner();
                }
            }
        }
    };
    @Inject
    VideoDetailContract.Presenter presenter;
    @BindView(R.id.layout_episode)
    View layoutEpisode;
    /**
     * Advances playback when the current video finishes while the inline player, not the
     * full-screen dialog, is in control.
     */
    private Player.EventListener playerEventListener = new Player.DefaultEventListener() {
        // Last state seen, so only the transition into STATE_ENDED triggers advancing; repeated
        // ENDED callbacks do nothing.
        private int lastState ;
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Logger.debug(TAG, "onPlayerStateChanged"
                    + " playWhenReady: " + playWhenReady
                    + ", playbackState: " + playbackState);
            if (!inFullScreen && lastState != Player.STATE_ENDED && playbackState == Player.STATE_ENDED) {
                playNextOrFinish();
            }
            lastState = playbackState;
        }
    };
    /**
     * Posted with a 300 ms delay by switchVideoInternal; each new post removes the pending one, so
     * quick switches send one trackView call for the last video only.
     */
    private Runnable loadRelatedTask = new Runnable() {
        @Override
        public void run() {
            if (presenter != null) {
                presenter.trackView(video);
            }
        }
    };
    /**
     * Reacts to the subscribe button; after a subscription change on the current video's channel
     * it tries to open that channel's Android package.
     */
    private SubscribeChannelLayout.OnSubscribeListener subscribeListener = new SubscribeChannelLayout.OnSubscribeListener() {
        @Override
        public void onSubscribeStateChanged(Channel channel, boolean isSubscribe) {
            if (video != null && channel != null) {
                if (channel.equals(video.getChannel())) {
                    openChannelApp(channel);
                }
            }
        }

        @Override
        public void onSubscribeClick(Channel channel) {
            // Guests are sent to the login popup; otherwise the channel header is refreshed first
            // and then the subscribe request goes to the presenter.
            if (ApplicationController.getInstance().getAccountManager().isLoginRequired()) {
                activity.showLoginPopup();
            } else {
                bindChannelInfo(channel);
                presenter.subscribeChannel(channel);
            }
        }
    };
    /**
     * Posted with a delay by the orientation listener so that brief rotations are cancelled before
     * full screen opens.
     */
    private Runnable fullScreenTask = () -> openFullScreen();
    /**
     * Last orientation mapped by the sensor listener; it starts as the activity's requested
     * orientation and is reset to portrait in onRestoreOrientation.
     */
    private int savedOrientation;
    private OrientationEventListener orientationListener;
    /**
     * Posted 600 ms after views settle or full screen ends, so the sensor listener is not enabled
     * while the layout is changing.
     */
    private Runnable orientationEnableTask = () -> enableOrientationListener();
    /**
     * Hides the banner whenever any banner event is posted, including the ones this fragment posts
     * on confirm or SMS.
     */
    private BannerEvents.ApiEventBus.ApiEventListener hideBannerListener = new BannerEvents.ApiEventBus.ApiEventListener() {
        @Override
        public void onBannerDismissed(String passBy) {
            if (rootFrameBanner == null) return;
            rootFrameBanner.setVisibility(android.view.View.GONE);
        }
    };
    /**
     * Elapsed-realtime stamp of the last hand-off to VideoService, used to catch a second launch
     * within one second.
     */
    private long lastLaunchTime = 0;
    private ShareHelper shareHelper;
    /**
     * Whether playback should resume in onResume; set by onPause, by pausePlayerForOverlay and by
     * onPlayingChanged while paused.
     */
    private boolean wasPlayingBeforePause = false;

    /**
     * Callbacks of ApiCallback2 and channel subscription that this screen does not react to.
     */
    @Override
    public void onRequestStart() {}

    @Override
    public void onRequestComplete() {}

    @Override
    public void onChannelSubscribed(Channel channel) {
    }

    @Override
    public void onRequestError(String error) {}

    @Override
    public void onRequestSuccess(String action, ArrayList<Movie> result) throws JSONException {}

    @Override
    public void onChannelUnsubscribed(Channel channel) {
    }

    /**
     * Goes through the playback control listener so a sensor-driven full screen follows the same
     * path as the on-screen button.
     */
    private void openFullScreen() {
        if (playbackControlListener != null) {
            playbackControlListener.onFullScreenClick();
        }
    }

    /**
     * Enables sensor tracking only if the device can detect orientation and no full-screen dialog
     * is showing, so rotating inside full screen does not reopen it.
     */
    private void enableOrientationListener() {
        if (orientationListener != null
                && orientationListener.canDetectOrientation()
                && (fullScreenDialog == null || !fullScreenDialog.isShowing())) {
            orientationListener.enable();
        }
    }

    /**
     * Pushes a channel's follow state and follower count into all three lists, since the same
     * channel can appear in any of them.
     */
    @Override
    public void onChannelChanged(Channel channel) {
        updateChannelInfo(videoList, episodeAdapter, channel);
        updateChannelInfo(videoRelatedList, videoRelatedAdapter, channel);
        updateChannelInfo(filmRelatedList, filmRelatedAdapter, channel);
    }

    /**
     * Every row whose channel id matches is updated and redrawn with the channel as payload; an
     * empty or null list is skipped.
     */
    private void updateChannelInfo(ArrayList<Video> videos, RecyclerView.Adapter adapter, Channel channel) {
        if (ListUtils.isNotEmpty(videos)) {
            for (int i = 0, size = videos.size(); i < size; i++) {
                Video video = videos.get(i);
                Channel c = video.getChannel();
                if (ListUtils.isSameId(c.getId(), channel.getId())) {
                    c.setFollow(channel.isFollow());
                    c.setNumFollow(channel.getNumfollow());
                    // The loop only reaches this point for a non-empty list, which in practice
                    // pairs with the adapter built for that list.
                    assert adapter != null;
                    adapter.notifyItemChanged(i, c);
                }
            }
        }
    }

    /**
     * Applies a like change to whichever of the three lists holds the video.
     */
    @Override
    public void onLikeChanged(Video video) {
        updateVideoLikes(videoList, episodeAdapter, video);
        updateVideoLikes(videoRelatedList, videoRelatedAdapter, video);
        updateVideoLikes(filmRelatedList, filmRelatedAdapter, video);
    }

    /**
     * The contains check uses Video equality before the id loop runs; a list without the video
     * returns at once, and a null adapter still gets its data updated.
     */
    private void updateVideoLikes(ArrayList<Video> videos, RecyclerView.Adapter adapter, Video video) {
        if (ListUtils.isNotEmpty(videos)) {
            if (!videos.contains(video)) {
                return;
            }
            for (int i = 0, size = videos.size(); i < size; i++) {
                Video v = videos.get(i);
                if (ListUtils.isSameId(v.getId(), video.getId())) {
                    v.setTotalLike(video.getTotalLike());
                    v.setLike(video.isLike());
                    if (adapter != null) adapter.notifyItemChanged(i, v);
                }
            }
        }
    }

    /**
     * Applies a new comment total to whichever list holds the video.
     */
    @Override
    public void onCommentCountChanged(Video video) {
        refreshCommentCounts(videoList, episodeAdapter, video);
        refreshCommentCounts(videoRelatedList, videoRelatedAdapter, video);
        refreshCommentCounts(filmRelatedList, filmRelatedAdapter, video);
    }

    /**
     * Same lookup as updateVideoLikes, but only the comment total is copied before the row is
     * redrawn.
     */
    private void refreshCommentCounts(ArrayList<Video> videos, RecyclerView.Adapter adapter, Video video) {
        if (ListUtils.isNotEmpty(videos)) {
            if (!videos.contains(video)) {
                return;
            }
            for (int i = 0, size = videos.size(); i < size; i++) {
                Video v = videos.get(i);
                if (ListUtils.isSameId(v.getId(), video.getId())) {
                    v.setTotalComment(video.getTotalComment());
                    if (adapter != null) adapter.notifyItemChanged(i, v);
                }
            }
        }
    }

    /**
     * Applies a saved-state change to whichever list holds the video.
     */
    @Override
    public void onSaveChanged(Video video) {
        updateSaveStatus(videoList, episodeAdapter, video);
        updateSaveStatus(videoRelatedList, videoRelatedAdapter, video);
        updateSaveStatus(filmRelatedList, filmRelatedAdapter, video);
    }

    /**
     * Copies only the save flag to matching rows; rows stay untouched when the list does not
     * contain the video.
     */
    private void updateSaveStatus(ArrayList<Video> videos, RecyclerView.Adapter adapter, Video video) {
        if (ListUtils.isNotEmpty(videos)) {
            if (!videos.contains(video)) {
                return;
            }
            for (int i = 0, size = videos.size(); i < size; i++) {
                Video v = videos.get(i);
                if (ListUtils.isSameId(v.getId(), video.getId())) {
                    v.setSave(video.isSave());
                    if (adapter != null) adapter.notifyItemChanged(i, v);
                }
            }
        }
    }

    /**
     * Applies a watch-later change to whichever list holds the video.
     */
    @Override
    public void onWatchLaterChanged(Video video) {
        updateWatchLater(videoList, episodeAdapter, video);
        updateWatchLater(videoRelatedList, videoRelatedAdapter, video);
        updateWatchLater(filmRelatedList, filmRelatedAdapter, video);
    }

    /**
     * Copies only the watch-later flag to matching rows and redraws each one with the video as
     * payload.
     */
    private void updateWatchLater(ArrayList<Video> videos, RecyclerView.Adapter adapter, Video video) {
        if (ListUtils.isNotEmpty(videos)) {
            if (!videos.contains(video)) {
                return;
            }
            for (int i = 0, size = videos.size(); i < size; i++) {
                Video v = videos.get(i);
                if (ListUtils.isSameId(v.getId(), video.getId())) {
                    v.setWatchLater(video.isWatchLater());
                    if (adapter != null) adapter.notifyItemChanged(i, v);
                }
            }
        }
    }

    /**
     * Reads the arguments, obtains and configures the shared player and registers for events;
     * without arguments the player stays null and later lifecycle calls skip it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            playerTag = bundle.getString(KEY_PLAYER_TAG);
            // No tag means no existing player to reuse, so a fresh tag is made from
            // System.nanoTime() and the video must be loaded into the new player.
            if (ListUtils.isEmptyString(playerTag)) {
                initPlayer = true;
                playerTag = String.valueOf(System.nanoTime());
            } else {
                // With a tag given, the caller decides whether the player still needs the video
                // set or is already playing it.
                initPlayer = bundle.getBoolean(KEY_INIT_PLAYER, false);
            }
            // Must run before the listeners are added, because playbackControlListener is created
            // here and would otherwise be added as null.
            setupPlaybackControl();
            player = PlayerManager.getInstance().getPlayer(playerTag);
            player.addListener(playerEventListener);
            player.addListener(playbackControlListener);
            player.getPlayerView().setUseController(true);
            player.getPlayerView().setEnabled(true);
            player.getPlayerView().setPlayPauseEnabled(false);
            player.getPlayerView().getController().setVisibility(android.view.View.VISIBLE);
            // The player is prepared here, before the views exist; setupViews attaches it to
            // frVideo later.
            player.prepare();

            // The video is read after the player setup, so the player configuration does not
            // depend on it.
            video = (Video) bundle.getSerializable(KEY_VIDEO);
        }
        destroyed = false;
        // Registers with both buses; only eventBus is unregistered in onDestroyView.
        busRegistry.register(this);
        eventBus = app.getInjectedBusiness();
        eventBus.register(this);
    }

    /**
     * Builds the fragment with the video, the player tag and whether the player still needs the
     * video loaded; pass an empty tag to get a fresh player.
     */
    public static MovieDetailFragment newInstance(Video video, String playerTag, boolean initPlayer) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_VIDEO, video);
        args.putString(KEY_PLAYER_TAG, playerTag);
        args.putBoolean(KEY_INIT_PLAYER, initPlayer);
        MovieDetailFragment fragment = new MovieDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a sensor listener that opens full screen when a landscape video is turned to
     * landscape, then schedules enabling it.
     */
    private void setupOrientationListener() {
        if (activity != null) {
            // Seeds the comparison value, so the first sensor reading that matches the current
            // orientation does nothing.
            savedOrientation = activity.getRequestedOrientation();
            orientationListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
                int orientation;

                @Override
                public void onOrientationChanged(int orientationNew) {
                    // Maps degrees to four orientations: 0 to 45 and 316 to 360 are portrait, 46
                    // to 135 reverse landscape, 136 to 225 reverse portrait, 226 to 315 landscape;
                    // for example 90 gives reverse landscape and the unknown value -1 gives -1.
                    if ((orientationNew >= 0 && orientationNew <= 45) || (orientationNew > 315 && orientationNew <= 360)) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    } else if (orientationNew > 45 && orientationNew <= 135) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    } else if (orientationNew > 135 && orientationNew <= 225) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    } else if (orientationNew > 225 && orientationNew <= 315) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    } else {
                        orientation = -1;
                    }
                    // Acting only on changes keeps steady readings from reposting the full-screen
                    // task many times a second.
                    if (orientation != savedOrientation) {
                        savedOrientation = orientation;
                        if (recyclerView != null) {
                            recyclerView.removeCallbacks(fullScreenTask);
                            // Full screen opens 300 ms later only for a landscape video when
                            // ConnectivityUtils reports no connection; any other new orientation
                            // just cancels a pending open.
                            if ((orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                                    || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                                && video != null
                                && video.isVideoLandscape()
                                && !ConnectivityUtils.isConnected(activity)) {
                                recyclerView.postDelayed(fullScreenTask, 300);
                            }
                        }
                    }
                }
            };
            // Left disabled on creation; enabling is deferred to scheduleOrientationEnable.
            orientationListener.disable();
        }
        // Runs even when activity is null, but then no listener exists and the delayed task does
        // nothing.
        scheduleOrientationEnable();
    }

    /**
     * Replaces any pending enable with one 600 ms from now; does nothing before the views are
     * bound.
     */
    public void scheduleOrientationEnable() {
        if (recyclerView != null) {
            recyclerView.removeCallbacks(orientationEnableTask);
            recyclerView.postDelayed(orientationEnableTask, 600);
        }
    }

    /**
     * Cancels a pending enable and turns the sensor off; called on pause and before full screen
     * opens.
     */
    public void cancelOrientationEnable() {
        if (recyclerView != null) {
            recyclerView.removeCallbacks(orientationEnableTask);
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Builds the listener for the player's own controls; it is created once in onCreate and
     * removed from the player in onDestroyView.
     */
    private void setupPlaybackControl() {
        playbackControlListener = new VideoPlaybackControlView.SimplePlaybackControlListener() {
            @Override
            public void onFullScreenClick() {
                // Dialogs and sensor tracking are stopped first, and an older full-screen dialog
                // is dismissed, so only one full-screen dialog exists at a time.
                dismissDialogs();
                cancelOrientationEnable();
                if (fullScreenDialog != null) {
                    fullScreenDialog.dismiss();
                }
                if (activity == null || activity.isFinishing()) return;
                // Orientation, player tag and series mode are handed to the dialog, which reuses
                // the same player through playerTag.
                boolean isLandscape = video != null && video.isVideoLandscape();
                inFullScreen = true;
                fullScreenDialog = new VideoFullScreenPlayerDialog(activity);
                fullScreenDialog.setActionListener(MovieDetailFragment.this);
                fullScreenDialog.setPlayerListener(MovieDetailFragment.this);
                fullScreenDialog.setEpisodeProvider(MovieDetailFragment.this);
                fullScreenDialog.setCurrentVideo(video);
                fullScreenDialog.setVideoKey(playerTag);
                fullScreenDialog.setSeriesMode(true);
                fullScreenDialog.setLandscape(isLandscape);
                // The episode list and current index are passed only when the current video is in
                // it; otherwise the dialog gets no episodes.
                if (ListUtils.isNotEmpty(videoList) && videoList.contains(video)) {
                    int index = videoList.indexOf(video);
                    fullScreenDialog.setVideoEpisodes(videoList, true);
                    fullScreenDialog.setCurrentIndex(index);
                }

                fullScreenDialog.show();
            }

            // Moves to the next episode; for example at index 2 of 5 it loads index 3, and at the
            // last index nothing happens.
            @Override
            public void onNextClick() {
                if (destroyed || paused) {
                    return;
                }
                if (ListUtils.isNotEmpty(videoList) && videoList.contains(video)) {
                    int nextIndex = videoList.indexOf(video) + 1;
                    if (nextIndex < videoList.size()) {
                        video = videoList.get(nextIndex);
                        // In full screen the dialog drives the player, so clearing initPlayer
                        // makes loadVideo rebind the screen without replacing the player's source.
                        if (inFullScreen) {
                            initPlayer = false;
                        }
                        loadVideo(video);
                    }
                }
            }

            @Override
            public void onPreviousClick() {
                if (destroyed || paused) {
                    return;
                }
                if (ListUtils.isNotEmpty(videoList) && videoList.contains(video)) {
                    // Previous stops at index 0; a video missing from the list yields -2 and is
                    // ignored by the bounds check.
                    int previousIndex = videoList.indexOf(video) - 1;
                    if (previousIndex >= 0 && previousIndex < videoList.size()) {
                        video = videoList.get(previousIndex);
                        if (inFullScreen) {
                            initPlayer = false;
                        }
                        loadVideo(video);
                    }
                }
            }

            // Settings are opened only for the inline player, since the full-screen dialog has its
            // own.
            @Override
            public void onSettingsClick() {
                if (inFullScreen) {
                    return;
                }
                if (player != null) {
                    player.showSettings(video);
                }
            }

            // Stores the pause state on the video so it travels with it when handed to another
            // screen.
            @Override
            public void onPlayPauseChanged(boolean isPlaying) {
                if (video != null) {
                    video.setPause(!isPlaying);
                }
            }

            // Forwards play or pause requests from the controls straight to the player.
            @Override
            public void onPlayStateChanged(boolean isPlaying) {
                if (player != null) {
                    player.setPlayWhenReady(isPlaying);
                }
            }

            // The pop-out control opens the more menu, where pop-out is one of the options.
            @Override
            public void onPopOutClick() {
                showMoreMenu();
            }

            // The close control opens the quality chooser.
            @Override
            public void onCloseClick() {
                showQualityDialog();
            }
        };
    }

    /**
     * Inflates the layout, binds the views and starts listening for banner events; onDestroyView
     * undoes both.
     */
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_movie_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so banner events only touch views
        // that are bound.
        BannerEvents.ApiEventBus.getInstance().register(hideBannerListener);
        return view;
    }

    /**
     * Releases the player unless VideoService now owns it, detaches listeners and the presenter,
     * and unbinds views.
     */
    @Override
    public void onDestroyView() {
        if (player != null) {
            // After a hand-off to VideoService the player keeps running, so only this fragment's
            // listeners are removed.
            if (!openedFromService) {
                PlayerManager.getInstance().releasePlayer(playerTag);
            }
            if (player != null && playbackControlListener != null) {
                player.removeListener(playbackControlListener);
            }
            if (player != null && playerEventListener != null) {
                player.removeListener(playerEventListener);
            }
        }
        // Marks the fragment dead before unbinding so end-of-video callbacks arriving later do
        // nothing.
        destroyed = true;
        eventBus.unregister(this);
        BannerEvents.ApiEventBus.getInstance().unregister(hideBannerListener);
        if (presenter != null) {
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissDialogs();
        super.onDestroyView();
    }

    /**
     * The campaign layout belongs to the player's view, so it is released only when the player was
     * not handed to the service.
     */
    @Override
    public void onDestroy() {
        destroyed = true;
        if (campaignLayout != null && !openedFromService) {
            campaignLayout.release();
        }
        super.onDestroy();
    }


    /**
     * Views are set up once the activity exists; the sensor listener is created a second later so
     * it does not react during the opening layout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
        if (rootView != null) {
            rootView.postDelayed(()->initOrientation(), 1000);
        }
    }

    private void initOrientation() {
        setupOrientationListener();
    }


    /**
     * Attaches the player, builds the episode list and listeners, asks the presenter to load
     * details and binds the first video; a null video reaches getChannel at the end.
     */
    private void setupViews() {
        player.attachView(frVideo);

        episodeAdapter = new EpisodeAdapter(activity);
        episodeAdapter.setListener(this);
        // Configures the list with the helper (span 5 and the normal spacing) before the adapter
        // is set again explicitly.
        RecyclerViewHelper.setup(getActivity(), recyclerView, null, episodeAdapter, 5, R.dimen.v5_spacing_normal, true);
        recyclerView.setAdapter(episodeAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        subscribeChannelLayout.setSubscribeChannelListener(subscribeListener);
        if (ivClose != null) {
            ivClose.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(android.view.View v) {
                    closeFragment();
                }
            });
        }
        // Film group episodes are requested only for videos with a positive group id.
        if (video != null && presenter != null) {
            presenter.loadVideo(video);
            if (video.getFilmGroupIdInt() > 0) {
                presenter.loadFilmGroup();
            }
        }
        if (shownVideoIds == null) {
            shownVideoIds = new ArrayList<>();
        }
        // The opening video counts as already shown, so switching back to it later keeps its
        // counters.
        if (video != null) {
            shownVideoIds.add(video.getId());
        }
        // Binds and, if initPlayer is set, starts the opening video.
        loadVideo(video);

        tvDescription.setOnLinkListener(this);
        tvDescription.setOnReadMoreListener(this);

        // The channel block is hidden when the video has no channel or no channel id.
        if ((video.getChannel() != null) && (!ListUtils.isEmptyString(video.getChannel().getId()))) {
            rootChannelInfo.setVisibility(android.view.View.VISIBLE);
        } else {
            rootChannelInfo.setVisibility(android.view.View.GONE);
        }
    }


    /**
     * Central switch point: rebinds all views, marks the playing row, configures the campaign
     * overlay and quality button, optionally loads the player and re-evaluates the banner; returns
     * at once for a null video or player.
     */
    public void loadVideo(Video video) {
        if (video == null || player == null) {
            return;
        }
        // Any banner left from the previous video is hidden before the new one is evaluated.
        this.rootFrameBanner.setVisibility(android.view.View.GONE);
        if (app != null) {
            // Stores the time of the latest watch in the app preferences.
            app.getPreferences().edit().putLong("watchVideo", System.currentTimeMillis()).apply();
        }
        bindVideoInfo(video);
        markPlayingVideo(video);

        // Campaign timing comes from the JSON config with keys start_time, replay_time and
        // duration_time; a missing key reads as 0 through optInt.
        if (player.getPlaybackView() != null) {
            campaignLayout = player.getPlaybackView().getCampaignLayout();
            campaignLayout.setCampaign(video.getCampaign());
            campaignLayout.setPlayer(player);
            try {
                // An empty value or "-" means no timing config, and the layout keeps its defaults.
                String config = app.getStickerManager().getConfig("video.text.run.config");
                if (!TextUtils.isEmpty(config) && !"-".equals(config)) {
                    JSONObject object = new JSONObject(config);
                    int startTime = object.optInt("start_time");
                    int replayTime = object.optInt("replay_time");
                    int durationTime = object.optInt("duration_time");

                    campaignLayout.setStartTime(startTime);
                    campaignLayout.setDurationTime(durationTime);
                    campaignLayout.setReplayTime(replayTime);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The slide restarts even when the config failed to parse, so each video gets its
            // campaign from the start.
            campaignLayout.restartSlide();
        }

        if (player.getPlayerView() != null) {
            android.view.View qualityView = player.getPlayerView().getQualityView();
            if (qualityView != null) {
                // The quality button appears only for videos that come with a list of resolutions.
                qualityView.setVisibility(video.isHasListResolution() ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }

        // When initPlayer is false the player already holds this video, so only the screen is
        // rebound; the source tag is set just before the video reaches the player.
        if (initPlayer) {
            video.setFromSource("MC_VIDEO");
            player.setVideo(video);
            if (!paused) {
                player.setPlaying(true);
            }
        }
        // From here on every later loadVideo call loads the player unless a caller clears the flag
        // again.
        initPlayer = true;

        // The banner is re-evaluated for each video, since the filter depends on its channel.
        loadBannerConfig();
    }

    /**
     * Reads the stored banner and applies its filters; each empty filter list means no
     * restriction, and any mismatch returns without starting the timer.
     */
    private void loadBannerConfig() {
        bannerConfig = PreferenceStore.getInstance().get("BannerVideo", BannerVideo.class);
        if (bannerConfig == null) {
            return;
        }
        BannerVideo.Filter filter = bannerConfig.getFilter();
        if (filter == null) {
            return;
        }

        // With a channel filter the counter key carries the channel id; with none, all channels
        // share one counter under an empty suffix.
        if (ListUtils.isNotEmpty(filter.getChannelId())) {
            if (!filter.getChannelId().contains(video.getChannel().getId())) {
                return;
            }
            bannerChannelId = video.getChannel().getId();
        } else {
            bannerChannelId = "";
        }
        // Network types match case-insensitively against the current network type; the loop keeps
        // going after a match.
        if (ListUtils.isNotEmpty(filter.getNetworkType())) {
            boolean found = false;
            for (String type : filter.getNetworkType()) {
                if (type.toUpperCase().equals(NetworkUtils.getNetworkType(app).toUpperCase())) {
                    found = true;
                }
            }
            if (!found) {
                return;
            }
        }

        if (ListUtils.isNotEmpty(filter.getIsVip())) {
            boolean found = false;
            // VIP status is compared as "1" or "0" against the filter values.
            String vipFlag = app.getAccountManager().isVip() ? "1" : "0";
            for (String type : filter.getIsVip()) {
                if (type.toUpperCase().equals(vipFlag.toUpperCase())) {
                    found = true;
                }
            }
            if (!found) {
                return;
            }
        }

        // Only inside the configured start and end times are the banner timings applied.
        if (bannerConfig.getlStartTime() <= System.currentTimeMillis()
            && bannerConfig.getlEndTime() >= System.currentTimeMillis()) {
            // Config times are in seconds; for example an interval of 5 and display of 30 give
            // 5000 and 30000 ms.
            intervalMillis = bannerConfig.getIntervalItem() * 1000L;
            displayMillis = bannerConfig.getDisplayTime() * 1000L;
            // Equal interval and display times leave no window to show the banner in, so the timer
            // is not started.
            if (intervalMillis == displayMillis) {
                return;
            }
            if (rootView == null) return;
            rootView.removeCallbacks(bannerTimerTask);

            // Before the interval the poller starts; past the display time the banner is hidden;
            // in between neither happens, so a video reloaded mid-window gets no banner.
            if (player.getCurrentPosition() < intervalMillis) {
                rootView.post(bannerTimerTask);
            } else if (player.getCurrentPosition() > displayMillis) {
                hideBanner();
            }
        }
    }


    // show banner
    public void showBanner(BannerVideo bannerOnline) {
        // Shows the banner only once per fragment, not after confirmation and not over a banner
        // already visible; the display part of the banner must be present.
        if (bannerShown
                || bannerConfirmed
                || rootFrameBanner == null
                || rootFrameBanner.getVisibility() == android.view.View.VISIBLE) {
            return;
        }
        if (bannerOnline == null) {
            return;
        }
        bannerShown = true;
        currentBanner = bannerOnline;

        // Sizes the banner to the screen width at a 1080 by 180 ratio, so a 1080 px wide screen
        // gives 180 px and a 720 px one gives 120 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootFrameBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(getActivity());
        layoutParams.height = (layoutParams.width * 180) / 1080;
        rootFrameBanner.setLayoutParams(layoutParams);

        // The background image is optional; without one the image view is hidden.
        if (ListUtils.isNotEmptyString(bannerOnline.getDisplay().getBackground())) {
            ivBackground.setVisibility(android.view.View.VISIBLE);
            ImageHelper.load(bannerOnline.getDisplay().getBackground(), ivBackground);
        } else {
            ivBackground.setVisibility(android.view.View.GONE);
        }

        // show info
        bindBannerContent();
        rootFrameBanner.setVisibility(android.view.View.VISIBLE);
   }

    /**
     * Fills text, dimming overlay and icon from the banner's display part; the overlay shows only
     * when there is text.
     */
    private void bindBannerContent() {
        if (ListUtils.isNotEmptyString(currentBanner.getDisplay().getContent())) {
           dark.setVisibility(android.view.View.VISIBLE);
            tvContentBanner.setVisibility(android.view.View.VISIBLE);
            tvContentBanner.setText(currentBanner.getDisplay().getContent());
        } else {
            dark.setVisibility(android.view.View.GONE);
            tvContentBanner.setVisibility(android.view.View.GONE);
        }
        if (ListUtils.isNotEmptyString(currentBanner.getDisplay().getIcon())) {
            ivIconBanner.setVisibility(android.view.View.VISIBLE);
            ImageHelper.loadIcon(currentBanner.getDisplay().getIcon(), ivIconBanner);
        } else {
            ivIconBanner.setVisibility(android.view.View.GONE);
        }
        // The button label is set even if empty.
        btnBanner.setText(currentBanner.getDisplay().getLabelBtn());

    }

    /**
     * Handles a banner tap: an inline confirm action fills the confirm frame, while an SMS action
     * hides the banner, notifies listeners and sends the SMS at once; with neither nothing is
     * filled.
     */
    private void handleBannerConfirm() {
        if (currentBanner.getActFakeMOInline() != null) {
            if (ListUtils.isNotEmptyString(currentBanner.getActFakeMOInline().getContentConfirm())) {
                dark.setVisibility(android.view.View.VISIBLE);
                tvContentBannerConform.setVisibility(android.view.View.VISIBLE);
                tvContentBannerConform.setText(currentBanner.getActFakeMOInline().getContentConfirm());
            } else {
                dark.setVisibility(android.view.View.GONE);
                tvContentBannerConform.setVisibility(android.view.View.GONE);
            }
            if (ListUtils.isNotEmptyString(currentBanner.getActFakeMOInline().getIconConfirm())) {
                ivIconBannerConform.setVisibility(android.view.View.VISIBLE);
                ImageHelper.loadIcon(currentBanner.getActFakeMOInline().getIconConfirm(), ivIconBannerConform);
            } else {
                ivIconBannerConform.setVisibility(android.view.View.GONE);
            }

            tvBtnBannerConform.setText(currentBanner.getActFakeMOInline().getLabelConfirm());


        } else if (currentBanner.getActSMS() != null) {
            // Hidden before the SMS screen opens, and the posted event hides the banner wherever
            // hideBannerListener is registered.
            rootFrameBanner.setVisibility(android.view.View.GONE);
            BannerEvents.ApiEventBus.getInstance().post("");
            ChatNavigator.sendSms(activity, currentBanner.getActSMS().getSmsCodes(), currentBanner.getActSMS().getSmsCommand());
        }

   }

    /**
     * Safe to call after the views are unbound, since it checks the view for null.
     */
    public void hideBanner() {
        if (rootFrameBanner != null) {
            rootFrameBanner.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Binds the controller row, channel block, cover, title, description and counters for the
     * given video.
     */
    private void bindVideoInfo(Video video) {
        // controller
        llControllerHear.setVisibility(android.view.View.VISIBLE);
        llControllerShare.setVisibility(android.view.View.VISIBLE);
        llControllerComment.setVisibility(android.view.View.VISIBLE);
        // The controller height follows the aspect ratio of the video held in the field.
        ListUtils.setAspectRatio(activity, frController, this.video.getAspectRatio());

        if (subscribeChannelLayout != null) {
            subscribeChannelLayout.setChannel(video.getChannel());
        }
        bindChannelInfo(video.getChannel());
        ImageHelper.load(video.getImagePath(), ivVideo);

        if (tvTitle != null) {
            if (ListUtils.isNotEmptyString(video.getTitle())) {
                tvTitle.setVisibility(android.view.View.VISIBLE);
                tvTitle.setText(video.getTitle());
            } else {
                tvTitle.setVisibility(android.view.View.GONE);
            }
        }

        if (tvDescription != null) {
            tvDescription.setColorReadMore(R.color.v5_text_2);
            tvDescription.setDescription(video.getDescription(), video.isCollapse());
        }
        updateLikeButton(video);
        updateExtraInfo(video);
        updateViewCount(video);
        updateCommentText(video);
        updateSaveButton(video);
    }

    /**
     * Shows the delete icon and label for a saved video and the add icon and label otherwise.
     */
    private void updateSaveButton(Video video) {
        if (ivSave == null) return;
        if (video.isSave()) {
            ivSave.setImageResource(R.drawable.ic_del_option);
            tvSaveStatus.setText(getString(R.string.delete));
        } else {
            ivSave.setImageResource(R.drawable.ic_add_option);
            tvSaveStatus.setText(getString(R.string.save));
        }
    }

    /**
     * Binds the view count and the publish time; the publish line is hidden when the time is zero
     * or negative.
     */
    private void updateViewCount(Video video) {
        if (tvNumberSeen != null) {
            long totalSeen = video.getTotalView();
            // Counts of 0 and 1 use the singular string, larger ones the plural.
            String textSeen = totalSeen <= 1 ? app.getString(R.string.view) : app.getString(R.string.video_views);
            tvNumberSeen.setText(String.format(textSeen, ListUtils.formatTotal(totalSeen)));
        }
        if (tvPublish != null) {
            if (video.getPublishTime() > 0) {
                if (tvPublish != null) {
                    tvPublish.setVisibility(android.view.View.VISIBLE);
                    tvPublish.setText(TimeFormatter.format(activity.getResources(), video.getPublishTime()));
                }
            } else {
                if (tvPublish != null) tvPublish.setVisibility(android.view.View.GONE);
            }
        }
    }


    /**
     * Shows the formatted comment total.
     */
    private void updateCommentText(Video video) {
        if (tvNumberComment != null) {
            tvNumberComment.setText(ListUtils.formatCount(video.getTotalComment()));
        }
    }


    /**
     * Shows the formatted like total and picks the active or normal heart by the like flag.
     */
    private void updateLikeButton(Video video) {
        if (tvNumberHear != null) {
            tvNumberHear.setText(ListUtils.formatCount(video.getTotalLike()));
        }
        if (ivHear != null) {
            if (video.isLike()) {
                ivHear.setImageResource(R.drawable.ic_v5_heart_active);
            } else {
                ivHear.setImageResource(R.drawable.ic_v5_heart_normal);
            }
        }
    }

    /**
     * Called from the binding and refresh paths; it changes nothing.
     */
    private void updateExtraInfo(Video video) {

    }


    /**
     * Binds channel name, follower count, avatar and video count; a channel without an id leaves
     * the previous values on screen.
     */
    private void bindChannelInfo(Channel channel) {
        if (channel == null || ListUtils.isEmptyString(channel.getId())) {
            return;
        }
        if (tvChannelName != null) {
            tvChannelName.setText(channel.getName());
        }
        if (tvNumberSubscriptionsChannel != null) {
            tvNumberSubscriptionsChannel.setText(String.format(app.getString(R.string.people_subscription), ListUtils.formatCount(channel.getNumfollow())));
        }
        ImageLoader.load(ivChannel, channel.getUrlImage());
        // The video count line is hidden at zero and uses the singular string for exactly one
        // video.
        if (channel.getNumVideo() > 0) {
            if (tvNumberVideos != null) {
                tvNumberVideos.setVisibility(android.view.View.VISIBLE);
                if (channel.getNumVideo() == 1) {
                    tvNumberVideos.setText(activity.getString(R.string.music_total_video, channel.getNumVideo()));
                } else {
                    tvNumberVideos.setText(activity.getString(R.string.music_total_videos, channel.getNumVideo()));
                }
            }
        } else {
            if (tvNumberVideos != null) {
                tvNumberVideos.setVisibility(android.view.View.GONE);
            }
        }
    }

    /**
     * Flags only the row whose id matches as playing and clears the rest, then redraws the whole
     * list.
     */
    private void markPlayingVideo(Video video) {
        if (ListUtils.isNotEmpty(videoList) && video != null && ListUtils.isNotEmptyString(video.getId())) {
            for (int i = 0, size = videoList.size(); i < size; i++) {
                Video v = videoList.get(i);
                if (video.getId().equals(v.getId()))
                    v.setPlaying(true);
                else v.setPlaying(false);
            }
            if (episodeAdapter != null) episodeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebinds the channel block from the current video after the presenter refreshes channel data.
     */
    @Override
    public void onChannelRefresh() {
        if (video == null || video.getChannel() == null) {
            return;
        }
        // binding info
        bindChannelInfo(video.getChannel());
    }

    /**
     * Redraws the counters and buttons from the current video without touching the player.
     */
    @Override
    public void refreshVideoStats() {
        if (video == null) return;
        updateLikeButton(video);
        updateSaveButton(video);
        updateSaveButton(video);
        updateExtraInfo(video);
        updateCommentText(video);
    }

    /**
     * Copies the counters and flags of the incoming video into the current one and records the
     * incoming id as shown; missing ids on either side stop it.
     */
    @Override
    public void onCommentAdded(Video video) {
        if (video == null) return;
        if (ListUtils.isEmptyString(video.getId())) {
            return;
        }

        if (this.video == null || ListUtils.isEmptyString(this.video.getId())) {
            return;
        }
        if (shownVideoIds == null) {
            shownVideoIds = new ArrayList<>();
        }
        shownVideoIds.add(video.getId());
        this.video.setTotalComment(video.getTotalComment());
        this.video.setTotalShare(video.getTotalShare());
        this.video.setTotalLike(video.getTotalLike());
        this.video.setLike(video.isLike());
        this.video.setShare(video.isShare());
        refreshVideoStats();
    }

    /**
     * Called when a video is opened from the presenter side; it becomes current and is loaded.
     */
    @Override
    public void onVideoOpened(Video video) {
        this.video = video;
        loadVideo(video);
    }

    /**
     * Called by the full-screen dialog when it changes episode; the index is not used here because
     * loadVideo finds the row by id.
     */
    @Override
    public void onVideoChanged(Video video, int index) {
        this.video = video;
        loadVideo(video);
    }

    /**
     * Next in the episode list first; otherwise the related list, where a video not found there
     * gives index -1 + 1 = 0, so the first related video is offered.
     */
    @Override
    public Video getNextVideo() {
        if (ListUtils.isNotEmpty(videoList) && videoList.contains(video)) {
            int nextIndex = videoList.indexOf(video) + 1;
            if (nextIndex < videoList.size()) {
                return videoList.get(nextIndex);
            }
        }
        if (ListUtils.isNotEmpty(videoRelatedList)) {
            int nextIndex = videoRelatedList.indexOf(video) + 1;
            if (nextIndex < videoRelatedList.size()) {
                return videoRelatedList.get(nextIndex);
            }
        }
        return null;
    }

    @Override
    public Video getCurrentVideo() {
        return video;
    }

    /**
     * Forwards the like toggle from a list row to the presenter.
     */
    @Override
    public void onLikeClicked(Video video) {
        if (presenter != null) {
            presenter.toggleLike(activity, video);
        }
    }


    /**
     * Guests get the login popup; otherwise any open share sheet is closed before a new one opens
     * with the current play state.
     */
    @Override
    public void shareVideo(Video video) {
        if (ApplicationController.getInstance().getAccountManager().isLoginRequired()) {
            activity.showLoginPopup();
        } else {
            if (this.shareHelper != null) {
                this.shareHelper.dismiss();
            }
            this.shareHelper = new ShareHelper(activity, video);
            // Whether playback was running is recorded so the share sheet can restore it.
            this.shareHelper.setWasPlaying(player != null && player.isPlaying());
            this.shareHelper.setListener(this);
            this.shareHelper.show();
        }
    }


    /**
     * Called when a video ends: plays the next episode, else opens the next related video in a new
     * screen, else stops playback and marks the video paused.
     */
    private void playNextOrFinish() {
        if (destroyed) return;
        Video nextVideo = null;
        // While paused nothing advances, and the code falls through to stopping the player.
        if (!paused) {
            if (ListUtils.isNotEmpty(videoList) && videoList.contains(video)) {
                int nextIndex = videoList.indexOf(video) + 1;
                if (nextIndex < videoList.size()) {
                    loadVideo(video = videoList.get(nextIndex));
                    return;
                }
            }
        }
        if (!paused && ListUtils.isNotEmpty(videoRelatedList) && activity != null) {
            // As in getNextVideo, a video missing from the related list leads to its first entry.
            int nextIndex = videoRelatedList.indexOf(video) + 1;
            if (nextIndex < videoRelatedList.size()) {
                nextVideo = videoRelatedList.get(nextIndex);
                AppNavigator.openVideo(activity, nextVideo);
                activity.finish();
                return;
            }
        }
        // Auto play is switched off before stopping, so the player stays stopped at the end.
        if (player != null) {
            player.setAutoPlay(false);
            player.stop();
        }
        if (video != null) {
            video.setPause(true);
        }
    }


    /**
     * One handler for all bound click targets, dispatched by view id.
     */
    @OnClick({2131363961, 2131363477, 2131363476, 2131363479, 2131363478, 2131363071, 2131364571, 2131362034,
            2131364822})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.llControllerHear:
                if (ApplicationController.getInstance().getAccountManager().isLoginRequired()) {
                    activity.showLoginPopup();
                    return;
                }
                // Like is toggled locally first so the heart and count change at once; for example
                // 10 likes not liked becomes liked with 11, and the presenter then sends the
                // request.
                video.setLike(!video.isLike());
                video.setTotalLike(video.isLike() ? video.getTotalLike() + 1 : video.getTotalLike() - 1);
                updateLikeButton(video);
                if (presenter != null) {
                    presenter.toggleLike(activity, video);
                }
                break;
            case R.id.llControllerShare:
                shareVideo(video);
                break;
            case R.id.ivSave:
                case R.id.llControllerSave:
                    if (ApplicationController.getInstance().getAccountManager().isLoginRequired()) {
                        activity.showLoginPopup();
                        return;
                    }
                    // Save only changes when the presenter exists; the toast reports the new state
                    // after the flip.
                    if (presenter != null) {
                        video.setSave(!video.isSave());
                        updateSaveButton(video);
                        presenter.toggleSave(video);
                        activity.showToastResAsync(video.isSave() ? R.string.videoSavedToLibrary : R.string.videoRemovedFromSaved);
                    }
                    break;


            case R.id.llControllerComment:
                case R.id.root_comment:
                    // Comments open through the presenter and playback is handed to VideoService
                    // tagged "comment".
                    if (presenter != null) {
                        presenter.openComments(activity, video);
                        openVideoPlayer("comment");
                    }
                    break;

            case R.id.reChannelInfo:
                // The channel opens through the presenter and playback is handed to VideoService
                // with an empty tag.
                if (presenter != null) {
                    presenter.openChannel(activity, video.getChannel());
                    openVideoPlayer("");
                }
                break;

            // A tap on the description expands it and stores the expanded state on the video.
            case R.id.tvDescription:
                video.setCollapse(false);
                tvDescription.setDescription(video.getDescription(), false);
                break;
            // Confirming records it so the banner never returns, notifies listeners, runs the
            // inline action's command as a deep link and hides the banner.
            case R.id.tv_btn_banner_conform: {
                // handle click confirm
                bannerConfirmed = true;
                BannerEvents.ApiEventBus.getInstance().post("");
                DeepLinkHandler.handle((ApplicationController)activity.getApplication(), activity, null, currentBanner.getActFakeMOInline().getCommand(), "banner_video");
                rootFrameBanner.setVisibility(android.view.View.GONE);
                break;
            }
            // The first tap swaps the banner frame for the confirm frame and stops the timer from
            // hiding it.
            case R.id.btn_banner: {
                bannerTapped = true;
                handleBannerConfirm();
                frameBanner.setVisibility(android.view.View.GONE);
                frameBannerConform.setVisibility(android.view.View.VISIBLE);
                break;
            }
        }

    }

    /**
     * Tag 4 links go through the in-app deep link router and tag 3 links open as URLs; other tags
     * are ignored.
     */
    @Override
    public void onLinkClick(String link, int tag) {
        if (tvDescription == null || video == null) return;
        if (tag == 4) {
            DeepLinkRouter.getInstance().route(activity, link);
        } else if (tag == 3) {
            ListUtils.openUrl(activity, link);
        }
    }

    /**
     * Expands the description when read more is tapped and stores the expanded state on the video.
     */
    @Override
    public void onReadMore() {
        if (tvDescription == null || video == null) return;
        video.setCollapse(false);
        tvDescription.setDescription(video.getDescription(), video.isCallLogEnd());
    }

    /**
     * Opens the channel's Android package only when the channel has one.
     */
    private void openChannelApp(Channel channel) {
        if (channel == null || TextUtils.isEmpty(channel.getPackageAndroid())) {
            return;
        }
        ListUtils.openPackage(activity, channel.getPackageAndroid());
    }

    /**
     * Opens the chosen video in a new player screen and closes this one.
     */
    @Override
    public void onVideoOpenRequested(Video video) {
        AppNavigator.openVideo(activity, video);
        activity.finish();
    }

    /**
     * Same as onVideoOpenRequested, for videos chosen from a list.
     */
    @Override
    public void onOpenInPlayerFromList(Video video) {
        AppNavigator.openVideo(activity, video);
        activity.finish();
    }

    /**
     * Takes the player back from background mode and resumes it the same way onPause stopped it,
     * then re-arms the sensor listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.setBackground(false);
            player.setServiceMode(false);
            // An attached player is resumed through its wrapper; otherwise the flag saved in
            // onPause decides.
            if (player.isPlayerAttached()) {
                if (player.getPlayerWrapper() != null) {
                    player.getPlayerWrapper().resume();
                }
            } else {
                // When it was not playing, the controller is shown unless the player is idle or
                // buffering.
                if (wasPlayingBeforePause) {
                    player.setPlaying(true);
                } else {
                    if (!player.isPlaying() && player.getPlayerView() != null) {

                        if (player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_BUFFERING) {
                            player.getPlayerView().show();
                        }
                   }
               }
            }
        }
        // Cleared only after the player is restored, so handlers that check paused see the
        // restored state.
        paused = false;
        scheduleOrientationEnable();
    }

    /**
     * Stops sensor tracking and, unless VideoService owns the player, pauses it and records
     * whether to resume.
     */
    @Override
    public void onPause() {
        cancelOrientationEnable();
        if (player != null) {
            player.setBackground(true);
            // Service mode stays on only after a hand-off, which lets playback continue in the
            // background.
            player.setServiceMode(openedFromService);
            wasPlayingBeforePause = false;
            if (!openedFromService) {
                if (player.isPlayerAttached()) {
                    if (player.getPlayerWrapper() != null) {
                        player.getPlayerWrapper().pause();
                    }
                } else {
                    // The play state is remembered only for a detached player; for an attached one
                    // the wrapper handles resuming.
                    wasPlayingBeforePause = player.isPlaying();
                }
                player.setPlaying(false);
            }
        }
        paused = true;
        super.onPause();
    }

    /**
     * Called when full screen closes: forces portrait, reattaches the player to the inline frame
     * at the video's ratio and resumes sensor tracking.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onRestoreOrientation() {
        dismissDialogs();
        inFullScreen = false;
        if (activity != null) {
            // Reading back the requested orientation keeps the sensor comparison in step with
            // portrait.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            savedOrientation = activity.getRequestedOrientation();
        }
        if (player != null && frController != null && video != null) {
            player.getPlayerView().setRefreshMode((float) video.getAspectRatio());
            ListUtils.setAspectRatio(activity, frController, video.getAspectRatio());
            // Reattaching is needed because the full-screen dialog used the same player view.
            player.attachView(frVideo);
        }
        scheduleOrientationEnable();
    }

    /**
     * Hands playback to the floating player when overlays are allowed; otherwise asks for the
     * permission on API 23 and up, and on older versions just closes.
     */
    public void closeFragment() {
        if (hasOverlayPermission()) {
            openVideoPlayer("");
        } else {
            // API 23 is where the overlay permission screen exists; hasOverlayPermission is false
            // below it.
            if (Build.VERSION.SDK_INT >= 23) {
                ConfirmDialog dialog = new ConfirmDialog(activity, true);
                dialog.setTitle(getString(R.string.permission_allow_floating_view));
                dialog.setMessage(getString(R.string.permission_allow_floating_view_content));
                dialog.setCancelable(true);
                dialog.setNegativeText(getString(R.string.cancel));
                dialog.setPositiveText(getString(R.string.ok));
                dialog.setPositiveCallback(new DialogCallback2<Object>() {
                    @Override
                    public void onPositive(Object object) {
                        if (activity != null && isAdded()) {
                            pausePlayerForOverlay();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + activity.getPackageName()));
                            // The player is paused before the settings screen opens, and the
                            // request uses code 110.
                            startActivityForResult(intent, 110);
                        }
                    }
                });
                // Refusing the permission closes the activity without handing off playback.
                dialog.setNegativeCallback(new NegativeListener() {
                    @Override
                    public void onNegative(Object result) {
                        activity.finish();
                    }
                });
                dialog.show();
            } else {
                activity.finish();
            }
        }
    }

    /**
     * True only on Marshmallow or later with the draw-over-apps permission granted.
     */
    public boolean hasOverlayPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(activity);
    }

    /**
     * Hands the current video and player tag to VideoService and then finishes or refreshes the
     * activity depending on pop-out and whether the player activity is still running.
     */
    private void openVideoPlayer(String from) {
        if (activity == null) return;
        if (fullScreenDialog != null) {
            fullScreenDialog.dismiss();
        }
        //Check xem dang muon mo popup lien tiep hay khong
        if (SystemClock.elapsedRealtime() - lastLaunchTime < 1000) {
            activity.finish();
            return;
        }
        // The stamp is updated only when the launch goes ahead, so the one-second window counts
        // from the last real launch.
        lastLaunchTime = SystemClock.elapsedRealtime();
        // Set before the service starts so that onPause and onDestroyView leave the player
        // running.
        openedFromService = true;
        // launch service
        VideoService.start(app, video, playerTag, from);

        // finish activity
        if (popOut) {
            // For pop-out the activity closes and, when no player activity is running, the home
            // screen opens 300 ms later so the floating player appears over it.
            activity.finish();
            if (!ActivityStack.getInstance().isRunning(app, VideoPlayerActivity.class.getName())) {
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       if (app != null) {
                           Intent startMain = new Intent(Intent.ACTION_MAIN);
                           startMain.addCategory(Intent.CATEGORY_HOME);
                           startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                           app.startActivity(startMain);
                       }
                   }
               }, 300);
            }

        } else if (ActivityStack.getInstance().isRunning(app, VideoPlayerActivity.class.getName())) {
            // When the player activity is still running it is told to refresh instead of being
            // closed.
            activity.onInfoUpdated();
        } else {
            activity.finish();
        }
    }

    /**
     * Rebuilds and shows the more menu, dismissing any one already open; ids not handled below,
     * such as the cancel item, only close it.
     */
    public void showMoreMenu() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (moreMenuDialog != null && moreMenuDialog.isShowing()) {
            moreMenuDialog.dismiss();
        }
        moreMenuDialog = new MoreMenuDialog(activity, true)
                .setShowCancel(false)
                .setItems(buildMoreMenuItems(activity))
                .setOnItemClickListener(new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int id, Object item) {
                        switch (id) {
                            // Reporting needs a logged-in user; guests get the login popup.
                            case 639:
                                if (ApplicationController.getInstance().getAccountManager().isLoginRequired()) {
                                    activity.showLoginPopup();
                                    return;
                                }
                                showReportDialog();
                                break;
                            case 641:
                                showVipDialog();
                                break;
                            // Pop-out sets the flag before the hand-off so openVideoPlayer takes
                            // the pop-out path.
                            case 640:
                                popOut = true;
                                openVideoPlayer("");
                                break;
                            case 642:
                                showSpeedDialog();
                                break;
                            default:
                                break;
                        }
                    }
                });
        moreMenuDialog.show();
    }

    /**
     * Report and cancel are always listed; speed only for non-live videos, pop-out only with
     * overlay permission, and the VIP offer only for non-VIP users when the feature is on.
     */
    private ArrayList<MenuItem2> buildMoreMenuItems(BaseSlidingFragmentActivity activity) {
        ArrayList<MenuItem2> items = new ArrayList<>();
        items.add(createMenuItem(activity, R.string.report_video,R.drawable.ic_flag_option, 639));
        if (video == null || !video.isLive()) {
            items.add(createMenuItem(activity, R.string.speed_video, R.drawable.ic_play_speed_option, 642));
        }
        if (hasOverlayPermission()) {
            items.add(createMenuItem(activity, R.string.pop_out, R.drawable.ic_v5_pop_out, 640));
        }
        if (ApplicationController.getInstance() != null && !ApplicationController.getInstance().getAccountManager().isVip()
            && ApplicationController.getInstance().getAccountManager().isVipFeatureEnabled()) {
            items.add(createMenuItemWithText(activity, app.getStickerManager().getVideoConfig().getTitle(),R.drawable.ic_v5_video_vip,  641));
        }
        items.add(createMenuItem(activity, R.string.btn_cancel_option, R.drawable.ic_close_option, 654));
        return items;
    }


    /**
     * Resolves the title resource before delegating to the text variant.
     */
    private MenuItem2 createMenuItem(BaseSlidingFragmentActivity activity, int titleResId, int thumbResId, int id) {
        return createMenuItemWithText(activity, activity.getString(titleResId), thumbResId, id);
    }

    /**
     * Builds the menu entry with no extra data attached.
     */
    private MenuItem2 createMenuItemWithText(BaseSlidingFragmentActivity activity, String title, int thumbResId, int id) {
        return new MenuItem2(title, thumbResId, null, id);
    }

    /**
     * Opens the quality chooser for the current video, replacing any one already open.
     */
    public void showQualityDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (qualityDialog != null && qualityDialog.isShowing()) {
            qualityDialog.dismiss();
        }

        qualityDialog = new QualityVideoDialog(activity)
                .setVideo(video)
                .setQualityListener(new QualityVideoDialog.QualityListener() {
                    @Override
                    public void onQualityVideo(final int index, Video v, final Resolution resolution) {
                        // A choice is applied only if it is for the video still on screen, matched
                        // by id.
                        if (video != null && v != null &&
                                !TextUtils.isEmpty(video.getId()) &&
                                !TextUtils.isEmpty(v.getId()) &&
                                video.getId().equals(v.getId())) {
                            // Choosing the current quality again does nothing.
                            if (video.getIndexQuality() == index) {
                                return;
                            }

                            video.setIndexQuality(index);
                            if (app != null) {
                                // The chosen resolution key is stored through setCurrentLanguage.
                                app.setCurrentLanguage(resolution.getKey());
                            }

                            if (player != null) {
                                long currentPotion = player.getCurrentPosition();
                                long totalDuration = player.getDuration();

                                player.setVideoSource(resolution.getVideoPath(), v.getSubTitleUrl());
                                // Playback resumes at the old position capped at the duration; for
                                // example 95000 ms into a source reporting 90000 seeks to 90000.
                                player.seekTo(Math.min(currentPotion, totalDuration));
                            }
                        }
                    }
                });
        qualityDialog.show();
    }

    /**
     * Shows the speed picker built from the player's speed options, replacing one already open.
     */
    private void showSpeedDialog() {
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
        }
        if (player != null) {
            speedDialog = AvatarPickerDialog.create(activity, player.getSpeedOptions().speeds,  (def, actionId) -> applyPlaybackSpeed(def, actionId));
        }
    }

    /**
     * Action 121 with a Float value is applied as the playback speed, but only while the player
     * still holds the video on this screen.
     */
    private void applyPlaybackSpeed(Object def, int actionId) {
        if (actionId == 121 && (def instanceof Float)) {
            if (player.getCurrentVideo() == null || !ListUtils.isSameVideo(player.getCurrentVideo(), video)) {
                return;
            }
            PlaybackParameters playbackParameters = new PlaybackParameters((Float) def);
            player.setPlaybackParameters(playbackParameters);
        }
    }

    /**
     * Shows the VIP offer with title and text from the video config; the register button reports
     * id 219 back to iconClickListener.
     */
    private void showVipDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        String buttonNext = getResources().getString(R.string.register);
        String buttonUpdate = getResources().getString(R.string.cancel);
        String title = app.getStickerManager().getVideoConfig().getTitle();
        String content = app.getStickerManager().getVideoConfig().getDescription();

        DialogHelper.getInstance().showConfirm(activity,
                title, content,
                buttonNext, buttonUpdate,
                iconClickListener, null, 219);
    }

    /**
     * Routes the configured home link with the video config's command; an empty link does nothing.
     */
    private void openHomeMenuLink(String deeplink) {
        if (!TextUtils.isEmpty(deeplink)) {
            DeepLinkHandler.handle(app, activity, app.getStickerManager().getVideoConfig().getCommand(), deeplink, "home_menu");
        }
    }

    /**
     * Opens the report dialog for the current video with the movie report title, replacing one
     * already open.
     */
    private void showReportDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (reportDialog != null && reportDialog.isShowing()) {
            reportDialog.dismiss();
        }

        reportDialog = new ReportVideoDialog(activity)
                .setVideo(video)
                .setReportTitle(app.getResources().getString(R.string.title_report_movie));
        reportDialog.show();
    }


    /**
     * Pauses for a trip to the settings screen, recording the play state so onResume restarts
     * playback.
     */
    protected void pausePlayerForOverlay() {
        if (player != null) {
            player.setBackground(true);
            if (player.getPlayerWrapper() != null
                    && player.isPlayerAttached()) {
                player.getPlayerWrapper().pause();
            }
            // Read after the wrapper pause, so for an attached player it reflects the state after
            // pausing.
            wasPlayingBeforePause = player.isPlaying();
            player.setPlaying(false);
        }
        paused = true;
    }

    /**
     * Entry point used by listeners that pick another video on this screen.
     */
    @Override
    public void switchVideo(Video video) {
        switchVideoInternal(video);
    }

    /**
     * Ignores the video already shown; otherwise loads the new one in place of the current.
     */
    private void switchVideoInternal(Video v) {
        if (video != null && ListUtils.isSameVideo(video, v)) {
            return;
        }
        if (shownVideoIds == null) {
            shownVideoIds = new ArrayList<>();
        }
        // Counters of a video not shown before are zeroed and a view-tracking call is scheduled;
        // ids are not added to the list here.
        int position = shownVideoIds.indexOf(v.getId());
        if (position < 0) {
            v.setTotalComment(0);
            v.setTotalShare(0);
            v.setTotalLike(0);
            v.setLike(false);
            v.setShare(false);
            if (recyclerView != null) {
                recyclerView.removeCallbacks(loadRelatedTask);
                recyclerView.postDelayed(loadRelatedTask, 300);
            }
        }
        // The field is set before loadVideo so the binding and player use the new video.
        video = v;
        loadVideo(video);
    }

    /**
     * Pauses on request from another component without touching the paused flag.
     */
    @Override
    public void onPauseRequested() {
        if (player != null) {
            player.setPlaying(false);
        }
    }

    /**
     * While paused the request is kept for onResume; otherwise it goes straight to the player.
     */
    @Override
    public void onPlayingChanged(boolean requestPlaying) {
        if (this.paused) {
            wasPlayingBeforePause = requestPlaying;
        } else if (player != null) {
            player.setPlaying(requestPlaying);
        }
    }


    /**
     * Closes every open dialog and the share sheet and drops their references; a dialog that
     * exists but is not showing keeps its reference.
     */
    private void dismissDialogs() {
        if (moreMenuDialog != null && moreMenuDialog.isShowing()) {
            moreMenuDialog.dismiss();
            moreMenuDialog = null;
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
        if (shareHelper != null) {
            shareHelper.dismiss();
            shareHelper = null;
        }
    }

}
