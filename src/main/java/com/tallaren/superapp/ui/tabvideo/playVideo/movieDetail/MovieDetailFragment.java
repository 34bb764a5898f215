/*
 * Runs a movie detail screen around a shared video player looked up by tag. It shows the video's
 * metadata, its channel, an episode list and an optional promotional banner that is timed against
 * the playback position. onCreate reads the arguments, gets the player and attaches listeners.
 * onCreateView binds the views, and onActivityCreated runs initView, with orientation handling
 * starting one second later. Episode taps, next and previous, the end of playback and the
 * full-screen dialog all go through loadVideo, which rebinds the views and prepares the player.
 * The flags paused, initPlayerOnStart, fullScreenShowing and leavingForPopOut tie that path to the
 * lifecycle.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.movieDetail;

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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.EpisodeAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.OptionItem;
import com.tallaren.superapp.model.tab_video.BannerVideo;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Resolution;
import com.tallaren.superapp.model.tab_video.Video;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerActivity;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.QualityVideoDialog;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.ReportVideoDialog;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.VideoFullScreenPlayerDialog;
import com.tallaren.superapp.ui.tabvideo.service.VideoService;
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.view.LinkTextView;
import com.tallaren.superapp.ui.view.tab_video.CampaignLayout;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;
import com.tallaren.superapp.ui.view.tab_video.VideoPlaybackControlView;

import action.ShareCallback;

import bottomsheet.OptionsBottomSheet;

import callback.ChannelCallback;
import callback.VideoChangedCallback;
import callback.VideoCommentCallback;
import callback.VideoLikeCallback;
import callback.VideoSaveCallback;
import callback.WatchLaterCallback;

import common.DeviceUtils;
import common.ScreenUtils;
import common.SharedPrefs;

import core.ApiCallback;
import core.BannerManager;

import data.PathItem;

import deeplink.DeepLinkHandler;

import display.AvatarLoader;
import display.TimeFormatter;

import event.ListenerRegistry;

import helper.ActivityHelper;
import helper.DialogHelper;
import helper.NetworkHelper;
import helper.SchemaHelper;
import helper.SmsHelper;

import image.ImageLoader;

import java.util.ArrayList;

import javax.inject.Inject;

import layout.RecyclerUtils;

import listener.OnSingleClickListener;
import listener.PositiveListener;

import org.json.JSONException;
import org.json.JSONObject;

import player.VideoPlayer;
import player.VideoPlayerManager;

import popup.CancelCallback;
import popup.ConfirmDialog;
import popup.OnOptionClickListener;
import popup.SelectCallback;

import presenter.MovieDetailPresenter;
import presenter.MovieDetailView;

import share.VideoShareDialog;

import util.DialogUtils;
import util.LogUtil;
import util.Utilities;

/**
 * Acts as the presenter's view and as the listener for the episode adapter, the description links,
 * the share dialog and the full-screen player dialog; onCreate registers it with the application's
 * listener registry and onDestroyView removes it.
 */
public class MovieDetailFragment extends BaseFragment implements MovieDetailView, VideoChangedCallback, WatchLaterCallback,
        ChannelCallback, LinkTextView.OnLinkListener, LinkTextView.OnReadMoreListener,
        ApiCallback<ArrayList<PathItem>>, VideoSaveCallback, VideoCommentCallback,
        VideoLikeCallback, EpisodeAdapter.OnItemClickListener, ShareCallback {
    /**
     * ButterKnife binds these views in onCreateView and unbinds them in onDestroyView, so they are
     * null outside that span; many methods check them for null for that reason.
     */
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.ll_subscription)
    FrameLayout llSubscription;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvNumberSeen)
    AppCompatTextView tvNumberSeen;
    @BindView(R.id.tvPublish)
    TextDrawableView tvPublish;
    @BindView(R.id.ivHear)
    AppCompatImageView ivHear;
    @BindView(R.id.tvNumberHear)
    AppCompatTextView tvNumberHear;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    @BindView(R.id.tvNumberComment)
    AppCompatTextView tvNumberComment;
    @BindView(R.id.tvNumberShare)
    AppCompatTextView tvNumberShare;
    @BindView(R.id.llControllerHear)
    LinearLayout llControllerHear;
    @BindView(R.id.llControllerComment)
    LinearLayout llControllerComment;
    @BindView(R.id.llControllerShare)
    LinearLayout llControllerShare;
    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;
    @BindView(R.id.space)
    View space;
    @BindView(R.id.reChannelInfo)
    RelativeLayout reChannelInfo;
    @BindView(R.id.ivChannel)
    RoundedImageView ivChannel;
    @BindView(R.id.tvChannelName)
    AppCompatTextView tvChannelName;
    @BindView(R.id.tvNumberVideos)
    TextView tvNumberVideos;
    @BindView(R.id.tvNumberSubscriptionsChannel)
    AppCompatTextView tvNumberSubscriptionsChannel;
    @BindView(R.id.tvSubscriptionsChannel)
    TextDrawableView tvSubscriptionsChannel;
    @BindView(R.id.tvDescription)
    LinkTextView tvDescription;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_root)
    View rootView;
    @BindView(R.id.ivSave)
    AppCompatImageView ivSave;
    @BindView(R.id.tvSaveStatus)
    AppCompatTextView tvSaveStatus;
    @BindView(R.id.dark)
    View dark;
    @BindView(R.id.frController)
    FrameLayout frController;
    /* video banner */
    @BindView(R.id.iv_background)
    AppCompatImageView ivBackground;
    /* frame video */
    @BindView(R.id.frVideo)
    FrameLayout frVideo;
    // du lieu video
    protected Video video;
    /**
     * Each dialog is kept so that opening it again first dismisses the old one, and so that
     * dismissDialogs can close everything on teardown or when entering full screen.
     */
    private Dialog moreOptionsDialog, reportDialog, qualityDialog, speedDialog;
    /**
     * Set by checkBannerVideo and used to build the per-channel preference key that counts banner
     * showings; it is an empty string when the banner filter lists no channels, so those banners
     * share one counter.
     */
    private String channelId;
    /**
     * Created disabled in initOrientationListener and switched on later by
     * scheduleOrientationListener, so sensor rotations are ignored while the screen settles.
     */
    private OrientationEventListener orientationListener;
    /**
     * Holds the last orientation constant acted on, so the listener reacts only when the mapped
     * orientation actually changes; onDismiss resets it after forcing portrait.
     */
    private int currentOrientation;
    // player
    protected VideoPlayer player;
    /**
     * Key used with VideoPlayerManager to fetch and release the player; the full-screen dialog and
     * the pop-out service receive the same tag so that they drive the same player instance.
     */
    protected String playerTag;
    private Unbinder unbinder;
    /**
     * Application-wide registry this fragment joins in onCreate and leaves in onDestroyView.
     */
    private ListenerRegistry eventRegistry;
    @Inject
    MovieDetailPresenter presenter;

    /**
     * Full-screen player dialog; while it is showing, fullScreenShowing is true and the
     * orientation listener stays disabled.
     */
    private VideoFullScreenPlayerDialog fullScreenPlayerDialog;
    /**
     * Ids of videos whose counters are already known; selectVideo zeroes counters and schedules a
     * fresh info request only for ids missing from this list, and onVideoInfoLoaded adds ids to
     * it.
     */
    private ArrayList<String> viewedVideoIds = new ArrayList<>();

    private EpisodeAdapter episodeAdapter;
    /**
     * Secondary lists consulted to pick the next video after playback ends and patched by the
     * like, save, comment, watch-later and subscribe callbacks without any adapter refresh.
     */
    private ArrayList<Video> relatedVideos, suggestedVideos;
    /**
     * Listener for the player's on-screen controls, built in initControlListener and added to the
     * player in onCreate.
     */
    private VideoPlaybackControlView.PlaybackListener playbackControlListener;
    /**
     * Episode list shown by episodeAdapter; the next/previous controls, auto-advance and
     * markPlaying all work by the current video's index in it.
     */
    protected ArrayList<Video> playlist;
    /**
     * Handles the subscribe button: anonymous users get the login dialog, otherwise the channel is
     * rebound at once and then the presenter sends the subscription.
     */
    private SubscribeChannelLayout.SubscribeChannelListener subscribeChannelListener = new SubscribeChannelLayout.SubscribeChannelListener() {
        @Override
        public void onSubscribe(Channel channel) {
            if (ApplicationController.getSelf().getAccountBusiness().isAnonymousLogin()) {
                activity.showDialogLogin();
            } else {
                bindChannel(channel);
                presenter.subscribeChannel(channel);
            }
        }

        @Override
        public void onOpenApp(Channel channel, boolean subscribed) {
            // Opening the channel's app is allowed only for the channel of the video currently
            // shown.
            if (video != null && channel != null && channel.equals(video.getChannel())) {
                openChannelApp(channel);
            }
        }
    };
    /* banner */
    private boolean bannerClicked = false, bannerConfirmed = false, bannerShown = false;
    /**
     * Window in milliseconds inside which the banner may appear; checkBannerVideo overwrites the
     * defaults from the banner's interval and display times in seconds, for example 5 and 30 give
     * 5000 and 30000.
     */
    private long bannerIntervalMs = 2000L, bannerDisplayMs = 60000L;
    /**
     * Share dialog created in onShareClick and dismissed by dismissDialogs.
     */
    private VideoShareDialog subscribeDialog;
    @BindView(R.id.frame_banner)
    LinearLayout frameBanner;
    @BindView(R.id.frame_banner_conform)
    LinearLayout frameBannerConform;
    @BindView(R.id.iv_icon_banner)
    AppCompatImageView ivIconBanner;
    @BindView(R.id.tv_content_banner)
    AppCompatTextView tvContentBanner;
    @BindView(R.id.btn_banner)
    RoundTextView btnBanner;
    @BindView(R.id.iv_icon_banner_conform)
    AppCompatImageView ivIconBannerConform;
    @BindView(R.id.tv_content_banner_conform)
    AppCompatTextView tvContentBannerConform;
    @BindView(R.id.tv_btn_banner_conform)
    RoundTextView tvBtnBannerConform;
    @BindView(R.id.root_frame_banner)
    RelativeLayout rootFrameBanner;
    @BindView(R.id.btn_subscribe_channel)
    SubscribeChannelLayout subscribeChannelLayout;
    @BindView(R.id.root_channel_info)
    RelativeLayout rootChannelInfo;
    @BindView(R.id.layout_episode)
    View layoutEpisode;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /* campaign */
    CampaignLayout campaignLayout;
    /**
     * Set in onDestroy and onDestroyView and cleared in onCreate; stops auto-advance and
     * next/previous after teardown.
     */
    private boolean destroyed;
    /**
     * Request code 219 matches the one showVipDialog passes, so a positive answer there opens the
     * configured VIP deep link.
     */
    private PositiveListener loginResultListener = new PositiveListener() {
        @Override
        public void onPositive(View view, Object o, int requestCode) {
            if (requestCode == 219) {
                openVipLink(application.getConfigBusiness().getVipInfo().getDeepLink());
            }
        }
    };
    /**
     * Candidate banner read from shared preferences in checkBannerVideo, before showBanner decides
     * whether to display it.
     */
    private BannerVideo bannerVideo;
    /**
     * Banner actually displayed; bindBanner, bindBannerConfirm and the confirm click read their
     * content from it.
     */
    private BannerVideo displayedBanner;

    /**
     * Polls every 100 ms against the player position. An unknown duration (-1) or a position
     * before the interval keeps polling. Inside the window, on a video longer than the display
     * time, the banner is shown once and polling continues. Past the window, or on a shorter
     * video, the banner is hidden unless tapped and polling stops. With 2000 and 60000, the poll
     * waits at 1500, shows at 2100 and hides at 60100.
     */
    private Runnable bannerPollRunnable = new Runnable() {
        @Override
        public void run() {
            if (rootView == null) {
                return;
            }
            if (player.getDuration() == -1L) {
                rootView.postDelayed(bannerPollRunnable, 100);
            } else if (player.getCurrentPosition() < bannerIntervalMs) {
                rootView.postDelayed(bannerPollRunnable, 100);
            } else if (player.getCurrentPosition() < bannerDisplayMs
                    && player.getDuration() > bannerDisplayMs) {
                // The counter is read and advanced only until bannerShown is set, either here on a
                // skip or inside showBanner on a display.
                if (!bannerShown) {
                    // the banner is shown only on the 1st, 3rd, 5th and 7th eligible playback
                    String key = "ChannelBannerVideo" + channelId;
                    // Counter stored per channel key, starting at 1 when absent.
                    int showed = SharedPrefs.getInstance().get(key, Integer.class, 1);
                    // Counts 1, 3, 5 and 7 show the banner, while 2, 4 and 6 only mark it as
                    // handled for this fragment.
                    if (showed == 1 || showed == 3 || showed == 5 || showed == 7) {
                        showBanner(bannerVideo);
                    } else {
                        bannerShown = true;
                    }
                    // Advances the count up to 8 and then leaves it there, so from 8 on the banner
                    // is never shown again for that key; for example 7 becomes 8, and 8 stays 8.
                    SharedPrefs.getInstance().put(key, showed <= 7 ? showed + 1 : showed);
                }

                // Keeps polling through the display window so the banner can be hidden once the
                // window ends.
                rootView.postDelayed(bannerPollRunnable, 100);

            } else if (!bannerClicked) {

                // Hiding here does not repost the runnable, so polling ends until checkBannerVideo
                // starts it again.
                hideBanner();
            }

        }
    };

    /**
     * Remembers whether the player was running in resumeAfterPause, so onResume can restart it,
     * then pauses it and marks the fragment paused; used before leaving for the overlay-permission
     * settings screen.
     */
    protected void pausePlayer() {
        if (player != null) {
            player.setInBackground(true);
            resumeAfterPause = player.isPlaying();
            player.setPlayWhenReady(false);
        }
        paused = true;
    }

    /**
     * Tracks the previous playback state so onPlaybackEnded fires only on the transition into
     * ENDED, not on repeated ENDED reports, and never while the full-screen dialog is showing.
     */
    private Player.EventListener playerEventListener = new Player.EventListener() {
        private int lastState;

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            LogUtil.info(tag, "onPlayerStateChanged playWhenReady: " + playWhenReady + ", playbackState: " + playbackState);
            if (!fullScreenShowing && lastState != Player.STATE_ENDED && playbackState == Player.STATE_ENDED) {
                onPlaybackEnded();
            }
            lastState = playbackState;

        }

    };

    /**
     * Asks the presenter for fresh counters for the current video; the answer comes back through
     * onVideoInfoLoaded. selectVideo removes and reposts it with a 300 ms delay, so rapid
     * selections collapse into one request.
     */
    private Runnable recordViewRunnable = new Runnable() {
        @Override
        public void run() {
            if (presenter != null) {
                presenter.getVideoInfo(video);
            }
        }
    };
    /**
     * Set by openPopOut so that onPause keeps the player running and onDestroyView and onDestroy
     * skip releasing the player and the campaign layout, leaving them to the pop-out service that
     * shares the tag.
     */
    private boolean leavingForPopOut;
    /**
     * True from onPause, or from pausePlayer, until onResume; while true, auto-advance and
     * next/previous do nothing and loadVideo prepares without starting playback.
     */
    private boolean paused;
    /**
     * Hides the banner frame whenever BannerManager reports a banner closed, whatever the scope.
     */
    private BannerManager.OnBannerListener bannerCloseListener = new BannerManager.OnBannerListener() {

        @Override
        public void onCloseBanner(String scope) {
            if (rootFrameBanner != null)
                rootFrameBanner.setVisibility(View.GONE);
        }
    };
    /**
     * True while the full-screen dialog is open; it suppresses the end-of-playback handling and
     * replay here, and makes next/previous skip preparing the player.
     */
    private boolean fullScreenShowing;

    /**
     * Uses the singular string for one view or fewer and the plural one otherwise, so a count of 1
     * uses R.string.view while 1500 uses R.string.video_views with the shortened number.
     */
    private void bindViewCount(Video video) {
        if (tvNumberSeen != null) {
            long totalView = video.getTotalView();
            tvNumberSeen.setText(String.format(totalView <= 1 ? application.getString(R.string.view) : application.getString(R.string.video_views), Utilities.shortenNumber(totalView)));
        }
        if (tvPublish != null) {
            if (video.getPublishTime() > 0) {
                if (tvPublish != null) {
                    tvPublish.setVisibility(View.VISIBLE);
                    tvPublish.setText(TimeFormatter.formatPublishTime(activity.getResources(), video.getPublishTime()));
                }
            } else {
                if (tvPublish != null) {
                    tvPublish.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Dialogs are dismissed and cleared only if they are currently showing; the share dialog is
     * dismissed and cleared whenever it exists.
     */
    private void dismissDialogs() {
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
        if (subscribeDialog != null) {
            subscribeDialog.dismissDialog();
            subscribeDialog = null;
        }
    }

    /**
     * An empty link is ignored; otherwise the deep link is handled with the VIP service id and
     * "home_menu" as the source.
     */
    private void openVipLink(String menuLink) {
        if (!TextUtils.isEmpty(menuLink)) {
            DeepLinkHandler.handle(application, activity, application.getConfigBusiness().getVipInfo().getServiceId(), menuLink, "home_menu");
        }
    }

    /**
     * Advances in this order: the next playlist episode loads in place, otherwise the next related
     * video opens a new screen and this activity finishes, otherwise the end view is shown. With
     * playlist [A, B, C], ending B loads C, while ending C falls through because index 3 equals
     * the size.
     */
    private void onPlaybackEnded() {
        if (destroyed) {
            return;
        }
        // No advance happens while paused, so a video that ends in the background does not start
        // the next one.
        if (!paused && Utilities.isNotEmpty(playlist) && playlist.contains(video)) {
            int index = playlist.indexOf(video) + 1;
            if (index < playlist.size()) {
                Video nextVideo = playlist.get(index);
                // The field is set before loadVideo because bindVideo takes the frame's aspect
                // ratio from this.video rather than from its argument.
                this.video = nextVideo;
                loadVideo(nextVideo);
                return;
            }
        }
        if (!paused && Utilities.isNotEmpty(relatedVideos) && activity != null) {
            // indexOf gives -1 when the current video is not in the related list, so the index
            // becomes 0 and the first related video is opened.
            int index = relatedVideos.indexOf(video) + 1;
            if (index < relatedVideos.size()) {
                Video nextVideo = relatedVideos.get(index);
                navigator.openVideo(activity, nextVideo);
                activity.finish();
                return;
            }
        }
        // No next video was found, so autoplay is turned off, the end view is shown and the video
        // is flagged as paused.
        if (player != null) {
            player.setAutoPlay(false);
            player.showEndView();
        }
        if (video != null) {
            video.setPause(true);
        }
    }


    /**
     * Applies the stored banner's filters in turn: channel ids, network types, VIP state and the
     * time window. An empty filter list places no restriction, and the first failed check returns
     * without touching any polling already running. A passing banner restarts the poll or hides
     * the banner, depending on the current position.
     */
    private void checkBannerVideo() {
        bannerVideo = SharedPrefs.getInstance().getObject("BannerVideo", BannerVideo.class);
        if (bannerVideo == null)
            return;
        BannerVideo.Filter filter = bannerVideo.getFilter();
        if (filter == null)
            return;
        if (Utilities.isNotEmpty(filter.getChannelId())) {
            // Requires the current video to have a channel; the filter's channel ids must contain
            // its id.
            if (!filter.getChannelId().contains(video.getChannel().getId())) {
                return;
            }
            // The matched channel id goes into the preference key used by the showing counter.
            channelId = video.getChannel().getId();
        } else {
            channelId = "";
        }
        if (Utilities.isNotEmpty(filter.getNetworkType())) {
            boolean found = false;
            for (String element : filter.getNetworkType()) {
                // Network types are compared case-insensitively with the type reported for the
                // current connection.
                if (element.toUpperCase().equals(NetworkHelper.getNetworkType(application).toUpperCase())) {
                    found = true;
                }
            }
            if (!found) {
                return;
            }
        }
        if (Utilities.isNotEmpty(filter.getIsVip())) {
            boolean found = false;
            // VIP state is matched as the strings "1" and "0".
            String isVip = application.getAccountBusiness().isVip() ? "1" : "0";
            for (String element : filter.getIsVip()) {
                if (element.toUpperCase().equals(isVip.toUpperCase())) {
                    found = true;
                }
            }
            if (!found) {
                return;
            }
        }

        // Both bounds are epoch milliseconds; a banner that has not started yet or has already
        // ended is skipped.
        if (bannerVideo.getlStartTime() > System.currentTimeMillis()
                || bannerVideo.getlEndTime() < System.currentTimeMillis()) {
            return;
        }
        // Interval and display times arrive in seconds and become milliseconds for comparison with
        // player positions.
        bannerIntervalMs = bannerVideo.getIntervalItem() * 1000L;
        bannerDisplayMs = bannerVideo.getDisplayTime() * 1000L;
        // Equal values leave an empty window, for example 10 and 10 give 10000 and 10000, so no
        // banner is scheduled.
        if (bannerIntervalMs == bannerDisplayMs) {
            return;
        }
        if (rootView == null) {
            return;
        }
        // Removes any pending poll first so that repeated loadVideo calls do not start parallel
        // chains.
        rootView.removeCallbacks(bannerPollRunnable);
        // Before the interval, polling starts; past the display time, the banner is hidden. Inside
        // the window nothing is started, so with 2000 and 60000 a position of 30000 starts no
        // poll.
        if (player.getCurrentPosition() < bannerIntervalMs) {
            rootView.post(bannerPollRunnable);
        } else if (player.getCurrentPosition() > bannerDisplayMs) {
            hideBanner();
        }
    }

    /**
     * Posted on the recycler view with a 300 ms delay when the device turns to landscape, and
     * removed if the orientation changes again first.
     */
    private Runnable fullScreenRunnable = new Runnable() {
        public void run() {
            openFullScreen();
        }
    };
    /**
     * Posted by scheduleOrientationListener so that the sensor listener is switched on only after
     * a 600 ms delay.
     */
    private Runnable enableOrientationRunnable = new Runnable() {
        public void run() {
            enableOrientationListener();
        }
    };

    /**
     * Maps sensor degrees to orientations: 0 to 45 and 316 to 360 are portrait, 46 to 135 reverse
     * landscape, 136 to 225 reverse portrait and 226 to 315 landscape. Anything else, such as the
     * sensor's unknown value, maps to -1. The listener starts disabled and is enabled by the
     * delayed schedule at the end.
     */
    private void initOrientationListener() {
        if (activity != null) {
            currentOrientation = activity.getRequestedOrientation();
            orientationListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
                int orientation;

                @Override
                public void onOrientationChanged(int degree) {
                    if ((degree >= 0 && degree <= 45) || (degree > 315 && degree <= 360)) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    } else if (degree > 45 && degree <= 135) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    } else if (degree > 135 && degree <= 225) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    } else if (degree > 225 && degree <= 315) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    } else {
                        orientation = -1;
                    }

                    // Acts only on a change. For example 90 degrees maps to reverse landscape, and
                    // for a landscape video on a phone, full screen opens after 300 ms; tablets
                    // and portrait videos never switch.
                    if (orientation != currentOrientation) {
                        currentOrientation = orientation;

                        // a landscape video goes full screen when the device is turned sideways
                        if (recyclerView != null) {
                            recyclerView.removeCallbacks(fullScreenRunnable);
                            if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                                    || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                if (video != null && video.isVideoLandscape()
                                        && !DeviceUtils.isTablet(activity)) {
                                    recyclerView.postDelayed(fullScreenRunnable, 300);
                                }
                            }
                        }
                    }

                }

            };
            // Kept off until scheduleOrientationListener enables it, so the first readings during
            // setup are ignored.
            orientationListener.disable();
        }

        scheduleOrientationListener();
    }

    /**
     * Enables the orientation listener 600 ms after the last call, cancelling any pending enable
     * first; onResume and onDismiss use it to restart rotation handling.
     */
    public void scheduleOrientationListener() {
        if (recyclerView != null) {
            recyclerView.removeCallbacks(enableOrientationRunnable);
            recyclerView.postDelayed(enableOrientationRunnable, 600);
        }
    }

    /**
     * Must run before onCreate adds the listener to the player, otherwise a null listener would be
     * registered.
     */
    private void initControlListener() {
        playbackControlListener = new VideoPlaybackControlView.DefaultPlaybackListener() {
            @Override
            public void onPlayPauseClick(boolean isPlaying) {
                // The video's pause flag mirrors the control: playing clears it and pausing sets
                // it.
                if (video != null)
                    video.setPause(!isPlaying);
            }

            @Override
            public void onAction(String s) {
                super.onAction(s);
            }

            @Override
            public void onNextClick() {
                // Same guards as auto-advance. While full screen is showing, initPlayerOnStart is
                // cleared so this loadVideo only rebinds the screen without preparing; loadVideo
                // sets the flag back to true at its end.
                if (!destroyed && !paused && Utilities.isNotEmpty(playlist) && playlist.contains(video)) {
                    int index = playlist.indexOf(video) + 1;
                    if (index < playlist.size()) {
                        Video nextVideo = playlist.get(index);
                        video = nextVideo;
                        if (fullScreenShowing) {
                            initPlayerOnStart = false;
                        }
                        loadVideo(video);
                    }
                }
            }

            @Override
            public void onPreviousClick() {
                if (!destroyed && !paused && Utilities.isNotEmpty(playlist) && playlist.contains(video)) {
                    // Steps back one episode; on the first episode the index is -1 and nothing
                    // happens.
                    int index = playlist.indexOf(video) - 1;
                    if (index >= 0 && index < playlist.size()) {
                        Video prevVideo = playlist.get(index);
                        video = prevVideo;
                        if (fullScreenShowing) {
                            initPlayerOnStart = false;
                        }
                        loadVideo(video);
                    }
                }
            }

            // Closes other dialogs, stops rotation handling and replaces any existing full-screen
            // dialog. The new dialog gets this fragment as its dismiss, video-change and
            // play-state listener and the same player tag, so the one player carries on there. The
            // playlist and position are passed only when the current video is in the playlist.
            @Override
            public void onFullScreenClick() {
                dismissDialogs();
                disableOrientationListener();
                if (fullScreenPlayerDialog != null) {
                    fullScreenPlayerDialog.dismiss();
                }
                if (activity != null && !activity.isFinishing()) {
                    boolean landscape = video != null && video.isVideoLandscape();
                    fullScreenShowing = true;
                    fullScreenPlayerDialog = new VideoFullScreenPlayerDialog(activity);
                    fullScreenPlayerDialog.setDismissListener(MovieDetailFragment.this);
                    fullScreenPlayerDialog.setVideoChangedListener(MovieDetailFragment.this);
                    fullScreenPlayerDialog.setPlayStateListener(MovieDetailFragment.this);
                    fullScreenPlayerDialog.setCurrentVideo(video);
                    fullScreenPlayerDialog.setPlayerTag(playerTag);
                    fullScreenPlayerDialog.setMovie(true);
                    fullScreenPlayerDialog.setLandscape(landscape);

                    if (Utilities.isNotEmpty(playlist) && playlist.contains(video)) {
                        int index = playlist.indexOf(video);
                        fullScreenPlayerDialog.setPlaylist(playlist, true);
                        fullScreenPlayerDialog.setPosition(index);
                    }
                    fullScreenPlayerDialog.show();
                }
            }

            @Override
            public void onMuteClick(boolean isPlaying) {
                // The control passes its state straight to the player's mute setting.
                if (player != null)
                    player.setMute(isPlaying);
            }

            @Override
            public void onMoreClick() {
                showMoreOptions();
            }

            @Override
            public void onQualityClick() {
                showQualityDialog();
            }

            @Override
            public void onReplayClick() {
                // Replay is handled here only when the full-screen dialog is not showing.
                if (!fullScreenShowing && player != null) {
                    player.replay(video);
                }
            }
        };

    }

    /**
     * Rotation uses the same path as the full-screen button so both set up the dialog identically.
     */
    private void openFullScreen() {
        if (playbackControlListener != null) {
            playbackControlListener.onFullScreenClick();
        }
    }

    /**
     * Enables the sensor listener only if the device can report orientation and no full-screen
     * dialog is showing, so rotating inside full screen does not open a second dialog.
     */
    private void enableOrientationListener() {
        if (orientationListener != null && orientationListener.canDetectOrientation()) {
            if (fullScreenPlayerDialog == null || !fullScreenPlayerDialog.isShowing()) {
                orientationListener.enable();
            }
        }
    }

    /**
     * Runs one second after onActivityCreated to start rotation handling.
     */
    private void onViewReady() {
        initOrientationListener();
    }

    /**
     * Request code 121 comes from the speed dialog, whose value is a Float speed; it is applied
     * only when the player is playing the video shown here.
     */
    private void onSpeedSelected(Object object, int id) {
        if (id == 121 && object instanceof Float && player.getPlayingVideo() != null
                && Utilities.isEqual(player.getPlayingVideo(), video)) {
            PlaybackParameters parameters = new PlaybackParameters((Float) object);
            player.setPlaybackParameters(parameters);
        }
    }

    /**
     * Stores the video, the player tag and the preInit flag, which onCreate reads back as
     * initPlayerOnStart when a tag is given.
     */
    public static MovieDetailFragment newInstance(Video video, String playerTag, boolean preInit) {
        Bundle args = new Bundle();
        args.putSerializable("VIDEO", video);
        args.putString("PLAYER_TAG", playerTag);
        args.putBoolean("initPlayer", preInit);
        MovieDetailFragment sheetDialog = new MovieDetailFragment();
        sheetDialog.setArguments(args);
        return sheetDialog;
    }

    /**
     * Copies follow state and follower count onto the channel of every item whose channel id
     * matches the subscribed channel, then notifies that row with the channel as payload.
     */
    private void updateChannel(ArrayList<Video> videos, RecyclerView.Adapter adapter2, Channel subscribedChannel) {
        if (Utilities.isNotEmpty(videos)) {
            for (int ii = 0; ii < videos.size(); ii++) {
                Channel ch = videos.get(ii).getChannel();
                if (Utilities.isEqual(ch.getId(), subscribedChannel.getId())) {
                    ch.setFollow(subscribedChannel.isFollow());
                    ch.setNumFollow(subscribedChannel.getNumfollow());
                    adapter2.notifyItemChanged(ii, ch);
                }
            }
        }
    }

    /**
     * Proceeds only if the list contains the video by equality, then matches rows by id, copies
     * the comment total and notifies each row when an adapter is given.
     */
    private void updateComment(ArrayList<Video> videos, RecyclerView.Adapter adapter2, Video commentVideo) {
        if (Utilities.isNotEmpty(videos) && videos.contains(commentVideo)) {
            for (int ii = 0; ii < videos.size(); ii++) {
                Video video1 = videos.get(ii);
                if (Utilities.isEqual(video1.getId(), commentVideo.getId())) {
                    video1.setTotalComment(commentVideo.getTotalComment());
                    if (adapter2 != null) {
                        adapter2.notifyItemChanged(ii, video1);
                    }
                }
            }
        }
    }

    /**
     * Same matching as updateComment, copying the like total and liked flag.
     */
    private void updateLike(ArrayList<Video> videos, RecyclerView.Adapter adapter2, Video video) {
        if (Utilities.isNotEmpty(videos) && videos.contains(video)) {
            for (int ii = 0; ii < videos.size(); ii++) {
                Video likeVideo = videos.get(ii);
                if (Utilities.isEqual(likeVideo.getId(), video.getId())) {
                    likeVideo.setTotalLike(video.getTotalLike());
                    likeVideo.setLike(video.isLike());
                    if (adapter2 != null) {
                        adapter2.notifyItemChanged(ii, likeVideo);
                    }
                }
            }
        }
    }

    /**
     * Same matching as updateComment, copying only the saved flag.
     */
    private void updateSave(ArrayList<Video> videos, RecyclerView.Adapter adapter2, Video saveVideo) {
        if (Utilities.isNotEmpty(videos) && videos.contains(saveVideo)) {
            for (int ii = 0; ii < videos.size(); ii++) {
                Video video1 = videos.get(ii);
                if (Utilities.isEqual(video1.getId(), saveVideo.getId())) {
                    video1.setSave(saveVideo.isSave());
                    if (adapter2 != null) {
                        adapter2.notifyItemChanged(ii, video1);
                    }
                }
            }
        }
    }

    /**
     * Same matching as updateComment, copying only the watch-later flag.
     */
    private void updateWatchLater(ArrayList<Video> videos, RecyclerView.Adapter adapter2, Video laterVideo) {
        if (Utilities.isNotEmpty(videos) && videos.contains(laterVideo)) {
            for (int ii = 0; ii < videos.size(); ii++) {
                Video laterVideoNew = videos.get(ii);
                if (Utilities.isEqual(laterVideoNew.getId(), laterVideo.getId())) {
                    laterVideoNew.setWatchLater(laterVideo.isWatchLater());
                    if (adapter2 != null) {
                        adapter2.notifyItemChanged(ii, laterVideoNew);
                    }
                }
            }
        }
    }

    /**
     * Launches the channel's Android app by package name, doing nothing when no package is set.
     */
    private void openChannelApp(Channel channel) {
        if (channel != null) {
            if (!TextUtils.isEmpty(channel.getPackageAndroid())) {
                Utilities.openApp(activity, channel.getPackageAndroid());
            }
        }
    }

    /**
     * Hands playback to VideoService for the floating player. A second tap within 1000 ms, for
     * example at 5000 and 5600, just finishes the activity. From the options menu, the activity
     * finishes and, if no VideoPlayerActivity is running, the home screen opens after 300 ms.
     * Otherwise the player activity is minimized if running, or finished.
     */
    private void openPopOut(String menuLink) {
        if (activity != null) {
            if (fullScreenPlayerDialog != null) {
                fullScreenPlayerDialog.dismiss();
            }
            if (SystemClock.elapsedRealtime() - lastPopOutTime < 1000) {
                activity.finish();
                return;
            }
            lastPopOutTime = SystemClock.elapsedRealtime();
            // Set before the service starts so the lifecycle methods that follow keep the player
            // and campaign alive.
            leavingForPopOut = true;
            VideoService.start(application, video, playerTag, menuLink);
            if (popOutRequested) {
                activity.finish();
                if (!ActivityHelper.getInstance().isActivityRunning(application, VideoPlayerActivity.class.getName())) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (application != null) {
                                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                                homeIntent.addCategory(Intent.CATEGORY_HOME);
                                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                application.startActivity(homeIntent);
                            }
                        }
                    }, 300);
                }
            } else {
                if (ActivityHelper.getInstance().isActivityRunning(application, VideoPlayerActivity.class.getName())) {
                    activity.minimize();
                } else {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Reselecting the current video does nothing. A video whose id is not yet in viewedVideoIds
     * has its counters and flags zeroed and a delayed info request scheduled; a known one keeps
     * its values. The field is set before loadVideo for the aspect-ratio reason given in
     * onPlaybackEnded.
     */
    private void selectVideo(Video video) {
        if (this.video != null && Utilities.isEqual(this.video, video)) {
            return;
        }
        if (viewedVideoIds == null) {
            viewedVideoIds = new ArrayList<>();
        }
        int indexScroll = viewedVideoIds.indexOf(video.getId());
        if (indexScroll < 0) {
            video.setTotalComment(0L);
            video.setTotalShare(0L);
            video.setTotalLike(0L);
            video.setLike(false);
            video.setShare(false);

            if (recyclerView != null) {
                recyclerView.removeCallbacks(recordViewRunnable);
                recyclerView.postDelayed(recordViewRunnable, 300);
            }
        }

        this.video = video;
        loadVideo(video);
    }

    /**
     * Resolves the title string resource and builds the option through createOption.
     */
    private OptionItem createOptionFromRes(BaseSlidingFragmentActivity context,
                                           int titleId, int icon, int
                                                   id) {
        return createOption(context, context.getString(titleId), icon, id);
    }

    /**
     * Builds a menu item from a title, an icon and an id; the third constructor argument is passed
     * as null.
     */
    private OptionItem createOption(BaseSlidingFragmentActivity context, String title, int icon, int id) {
        return new OptionItem(title, icon, null, id);
    }

    /**
     * Builds the options sheet: report (639), speed (642) except for live videos, pop-out (640)
     * only with overlay permission, the VIP offer (641) for non-VIP accounts where VIP is
     * supported, and cancel (654). The ids are dispatched in showMoreOptions.
     */
    private ArrayList<OptionItem> getMoreOptions(BaseSlidingFragmentActivity context) {
        ArrayList<OptionItem> items = new ArrayList<>();
        items.add(createOptionFromRes(context, R.string.report_video, R.drawable.ic_flag_option, 639));
        if (video == null || !video.isLive()) {
            items.add(createOptionFromRes(context, R.string.speed_video, R.drawable.ic_play_speed_option,
                    642));
        }

        if (canDrawOverlays()) {
            items.add(createOptionFromRes(context, R.string.pop_out, R.drawable.ic_v5_pop_out, 640));
        }

        if (ApplicationController.getSelf() != null) {
            if (!ApplicationController.getSelf().getAccountBusiness().isVip()
                    && ApplicationController.getSelf().getAccountBusiness().isVipSupported()) {
                items.add(createOption(context, application.getConfigBusiness().getVipInfo().getTitle(), R.drawable.ic_v5_video_vip,
                        641));
            }
        }

        items.add(createOptionFromRes(context, R.string.btn_cancel_option, R.drawable.ic_close_option, 654));
        return items;
    }

    /**
     * Shows the VIP offer using configured title and content; request code 219 routes a positive
     * answer to loginResultListener.
     */
    private void showVipDialog() {
        if (activity != null && !activity.isFinishing()) {
            String loginOption = getResources().getString(R.string.register);
            String closeOption = getResources().getString(R.string.cancel);
            String title = application.getConfigBusiness().getVipInfo().getTitle();
            String content = application.getConfigBusiness().getVipInfo().getContent();
            DialogHelper.getInstance().showConfirmDialog(activity, title, content, loginOption, closeOption,
                    loginResultListener, null, 219);
        }
    }

    /**
     * Replaces any visible report dialog with a new one for the current video.
     */
    private void showReportDialog() {
        if (activity != null && !activity.isFinishing()) {
            if (reportDialog != null && reportDialog.isShowing()) {
                reportDialog.dismiss();
            }
            reportDialog = new ReportVideoDialog(activity).setVideo(video)
                    .setDialogTitle(application.getResources().getString(R.string.title_report_movie));
            reportDialog.show();
        }
    }

    /**
     * Attaches the player view to its frame before anything else, wires the episode list, then
     * initializes the presenter and loads episodes only for a positive film group id. The current
     * id is recorded as viewed before loadVideo, so selecting it later does not reset its
     * counters. The final channel check expects the argument video to be non-null.
     */
    private void initView() {

        player.attachView(frVideo);
        episodeAdapter = new EpisodeAdapter(activity);
        episodeAdapter.setListener(this);
        RecyclerUtils.setupRecyclerView(getActivity(), recyclerView, null, episodeAdapter, 5, R.dimen
                .v5_spacing_normal, true);
        recyclerView.setAdapter(episodeAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        subscribeChannelLayout.setSubscribeChannelListener(subscribeChannelListener);
        if (ivClose != null) {
            ivClose.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    onCloseClick();
                }
            });
        }
        if (video != null && presenter != null) {
            presenter.init(video);
            if (video.getFilmGroupIdInt() > 0) {
                presenter.loadEpisodes();
            }
        }
        if (viewedVideoIds == null) {
            viewedVideoIds = new ArrayList<>();
        }

        if (video != null) {
            viewedVideoIds.add(video.getId());
        }
        loadVideo(video);

        tvDescription.setOnLinkListener(this);
        tvDescription.setOnReadMoreListener(this);
        if (video.getChannel() != null && !Utilities.isEmpty(video.getChannel().getId())) {
            rootChannelInfo.setVisibility(View.VISIBLE);

        } else {
            rootChannelInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Refuses when a banner was already shown or confirmed, when it is already visible, or when
     * nothing is given. The frame spans the screen width with a 1080:180 ratio, so a width of 1080
     * gives height 180 and a width of 720 gives 120.
     */
    public void showBanner(final BannerVideo bannerVideo) {
        if (bannerShown || bannerConfirmed
                || rootFrameBanner == null || rootFrameBanner.getVisibility() == View.VISIBLE
                || bannerVideo == null) {
            return;
        }
        bannerShown = true;
        displayedBanner = bannerVideo;
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) rootFrameBanner.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(getActivity());
        params.height = params.width * 180 / 1080;
        rootFrameBanner.setLayoutParams(params);

        if (Utilities.hasText(bannerVideo.getDisplay().getBackground())) {
            ivBackground.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(bannerVideo.getDisplay().getBackground(), ivBackground);
        } else {
            ivBackground.setVisibility(View.GONE);
        }

        bindBanner();
        rootFrameBanner.setVisibility(View.VISIBLE);
    }

    /**
     * The dark overlay goes with the content text: both are shown or hidden together, and the icon
     * is shown only when it has a URL.
     */
    private void bindBanner() {
        if (Utilities.hasText(displayedBanner.getDisplay().getContent())) {
            dark.setVisibility(View.VISIBLE);
            tvContentBanner.setVisibility(View.VISIBLE);
            tvContentBanner.setText(displayedBanner.getDisplay().getContent());
        } else {
            dark.setVisibility(View.GONE);
            tvContentBanner.setVisibility(View.GONE);
        }
        if (Utilities.hasText(displayedBanner.getDisplay().getIcon())) {
            ivIconBanner.setVisibility(View.VISIBLE);
            ImageLoader.loadIcon(displayedBanner.getDisplay().getIcon(), ivIconBanner);
        } else {
            ivIconBanner.setVisibility(View.GONE);
        }
        btnBanner.setText(displayedBanner.getDisplay().getLabelBtn());

    }

    /**
     * For an inline confirm banner, the confirm frame gets its text, icon and label. For an SMS
     * banner, the banner is hidden and closed through BannerManager, and the SMS composer opens
     * with the banner's codes and command instead.
     */
    private void bindBannerConfirm() {
        if (displayedBanner.getActFakeMOInline() != null) {
            if (Utilities.hasText(displayedBanner.getActFakeMOInline().getContentConfirm())) {
                dark.setVisibility(View.VISIBLE);
                tvContentBannerConform.setVisibility(View.VISIBLE);
                tvContentBannerConform.setText(displayedBanner.getActFakeMOInline()
                        .getContentConfirm());
            } else {
                dark.setVisibility(View.GONE);
                tvContentBannerConform.setVisibility(View.GONE);
            }
            if (Utilities.hasText(displayedBanner.getActFakeMOInline().getIconConfirm())) {
                ivIconBannerConform.setVisibility(View.VISIBLE);
                ImageLoader.loadIcon(displayedBanner.getActFakeMOInline().getIconConfirm(), ivIconBannerConform);
            } else {
                ivIconBannerConform.setVisibility(View.GONE);
            }
            tvBtnBannerConform.setText(displayedBanner.getActFakeMOInline().getLabelConfirm());
        } else if (displayedBanner.getActSMS() != null) {
            rootFrameBanner.setVisibility(View.GONE);
            BannerManager.getInstance().closeBanner("");
            SmsHelper.openSms(activity, displayedBanner.getActSMS().getSmsCodes(), displayedBanner.getActSMS().getSmsCommand());
        }
    }

    /**
     * Creates the speed dialog only when a player exists, preselecting the current speed; the
     * choice is reported to onSpeedSelected.
     */
    private void showSpeedDialog() {
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
        }
        if (player != null) {
            speedDialog = DialogUtils.createSpeedDialog(activity, player.getPlaybackParameters().speed,
                    (o, requestCode) -> onSpeedSelected(o, requestCode));
        }
    }

    /**
     * Flags every playlist item whose id equals the given video's id as playing and clears the
     * rest, then refreshes the whole episode list; it is skipped for an empty playlist or a video
     * without an id.
     */
    private void markPlaying(Video video) {
        if (!Utilities.isNotEmpty(playlist) || video == null || !Utilities.hasText(video.getId())) {
            return;
        }
        for (int ii = 0; ii < playlist.size(); ii++) {
            Video curentVideo = playlist.get(ii);
            if (video.getId().equals(curentVideo.getId())) {
                curentVideo.setPlaying(true);
            } else {
                curentVideo.setPlaying(false);
            }
        }
        if (episodeAdapter != null) {
            episodeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Channels without an id are skipped. The video count row uses the singular string for exactly
     * one video and is hidden for zero.
     */
    private void bindChannel(Channel channel) {
        if (channel == null || Utilities.isEmpty(channel.getId())) {
            return;
        }
        if (tvChannelName != null) {
            tvChannelName.setText(channel.getName());
        }
        if (tvNumberSubscriptionsChannel != null) {
            tvNumberSubscriptionsChannel.setText(String.format(application.getString(R.string.people_subscription), Utilities.formatNumber(channel.getNumfollow())));
        }

        AvatarLoader.loadAvatar(ivChannel, channel.getUrlImage());

        if (channel.getNumVideo() > 0) {
            if (tvNumberVideos != null) {
                tvNumberVideos.setVisibility(View.VISIBLE);
                if (channel.getNumVideo() == 1) {
                    tvNumberVideos.setText(activity.getString(R.string.music_total_video, channel.getNumVideo()));
                } else {
                    tvNumberVideos.setText(activity.getString(R.string.music_total_videos, channel.getNumVideo()));
                }
            }
        } else {
            if (tvNumberVideos != null) {
                tvNumberVideos.setVisibility(View.GONE);
            }
        }
    }

    private void bindComment(Video video) {
        if (tvNumberComment != null) {
            tvNumberComment.setText(Utilities.formatNumber(video.getTotalComment()));
        }
    }

    /**
     * Makes the like, share and comment controls visible and resizes the controller frame by
     * this.video's aspect ratio, not the argument's, so callers set the field first; then binds
     * the channel, thumbnail, title, description and counters.
     */
    private void bindVideo(Video video) {
        llControllerHear.setVisibility(View.VISIBLE);
        llControllerShare.setVisibility(View.VISIBLE);
        llControllerComment.setVisibility(View.VISIBLE);

        Utilities.resizeFrame(activity, frController, this.video.getAspectRatio());

        if (subscribeChannelLayout != null) {
            subscribeChannelLayout.setChannel(video.getChannel());
        }

        bindChannel(video.getChannel());
        ImageLoader.loadImage(video.getImagePath(), ivVideo);

        if (tvTitle != null) {
            if (Utilities.hasText(video.getTitle())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(video.getTitle());
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        }

        if (tvDescription != null) {
            tvDescription.setColorReadMore(R.color.v5_text_2);
            tvDescription.setContent(video.getDescription(), video.isCollapse());
        }
        bindLike(video);
        bindShare(video);
        bindViewCount(video);

        bindComment(video);
        bindSave(video);
    }

    /**
     * Shows the like total and picks the active or normal heart icon from the liked flag.
     */
    private void bindLike(Video video) {
        if (tvNumberHear != null) {
            tvNumberHear.setText(Utilities.formatNumber(video.getTotalLike()));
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
     * Shows the delete icon and label for a saved video and the add icon and label otherwise; the
     * save text view is assumed bound whenever the icon is.
     */
    private void bindSave(Video video) {
        if (ivSave == null) {
            return;
        }
        if (video.isSave()) {
            ivSave.setImageResource(R.drawable.ic_del_option);
            tvSaveStatus.setText(getString(R.string.delete));
        } else {
            ivSave.setImageResource(R.drawable.ic_add_option);
            tvSaveStatus.setText(getString(R.string.save));
        }
    }

    private void bindShare(Video video) {

    }

    /**
     * Also cancels a pending delayed enable, so a scheduled enable cannot switch the listener back
     * on right after it is disabled.
     */
    public void disableOrientationListener() {
        if (recyclerView != null) {
            recyclerView.removeCallbacks(enableOrientationRunnable);
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Rebinds the counters and flags from the current video after new info arrives.
     */
    @Override
    public void refreshVideoInfo() {
        if (video == null) {
            return;
        }

        bindLike(video);
        bindSave(video);
        bindSave(video);
        bindShare(video);

        bindComment(video);
    }

    public void showMoreOptions() {
        if (activity != null && !activity.isFinishing()) {
            if (moreOptionsDialog != null && moreOptionsDialog.isShowing()) {
                moreOptionsDialog.dismiss();
            }
            boolean cancelOnOutSide = true;
            // The sheet closes on outside taps; options come from getMoreOptions and taps are
            // dispatched by option id.
            moreOptionsDialog = new OptionsBottomSheet(activity, cancelOnOutSide).setShowTitle(false).setItems(getMoreOptions(
                    activity)).setListener(new OnOptionClickListener() {
                @Override
                public void onOptionClick(int id, Object item) {
                    switch (id) {
                        case 639: // report
                            // Reporting needs a signed-in account; anonymous users are shown the
                            // login dialog instead.
                            if (ApplicationController.getSelf().getAccountBusiness().isAnonymousLogin()) {
                                activity.showDialogLogin();
                            } else {
                                showReportDialog();
                            }

                            break;
                        case 640: // pop out
                            // Marks the pop-out as coming from the menu so openPopOut finishes the
                            // activity instead of minimizing it.
                            popOutRequested = true;
                            openPopOut("");
                            break;
                        case 641: // vip
                            showVipDialog();
                            break;
                        case 642: // speed
                            showSpeedDialog();
                            break;
                        default:
                            break;
                    }
                }
            });
            moreOptionsDialog.show();
        }
    }

    /**
     * Switches the screen to the given video through loadVideo, setting the field first.
     */
    @Override
    public void onPlayVideo(Video video) {
        this.video = video;
        loadVideo(video);

    }

    public void showQualityDialog() {
        if (activity != null && !activity.isFinishing()) {
            if (qualityDialog != null && qualityDialog.isShowing()) {
                qualityDialog.dismiss();
            }
            qualityDialog = new QualityVideoDialog(activity).setVideo(video).setListener(new QualityVideoDialog.OnQualityListener() {
                @Override
                public void onQualitySelected(int position, Video parent, Resolution item) {
                    // Acts only when the dialog's video is the current one and a different quality
                    // index was picked. The chosen key is stored as the app-wide preference. The
                    // position is taken before changeQuality and restored afterwards, capped at
                    // the duration, so position 45000 with duration 40000 seeks to 40000.
                    if (video != null && parent != null && !TextUtils.isEmpty(video
                            .getId()) && !TextUtils.isEmpty(parent.getId())) {
                        if (video.getId().equals(parent.getId())) {
                            if (video.getIndexQuality() == position) {
                                return;
                            }
                            video.setIndexQuality(position);
                            if (application != null) {
                                application.setVideoQuality(item.getKey());
                            }
                            if (player != null) {
                                long currentPosition = player.getCurrentPosition();
                                long duration = player.getDuration();
                                player.changeQuality(item.getVideoPath(), parent.getSubTitleUrl());
                                long seekTo = Math.min(currentPosition, duration);
                                player.seekTo(seekTo);
                            }
                        }
                    }
                }
            });
            qualityDialog.show();
        }

    }

    /**
     * Ignores results lacking an id, or arriving when there is no current video. The id is
     * recorded as viewed and the loaded counters and flags are copied onto the current video
     * before rebinding.
     */
    @Override
    public void onVideoInfoLoaded(Video videoUpdate) {
        if (videoUpdate == null || Utilities.isEmpty(videoUpdate.getId())) {
            return;
        }
        if (video == null || Utilities.isEmpty(video.getId())) {
            return;
        }
        if (viewedVideoIds == null) {
            viewedVideoIds = new ArrayList<>();
        }
        viewedVideoIds.add(videoUpdate.getId());
        video.setTotalComment(videoUpdate.getTotalComment());
        video.setTotalShare(videoUpdate.getTotalShare());
        video.setTotalLike(videoUpdate.getTotalLike());
        video.setLike(videoUpdate.isLike());
        video.setShare(videoUpdate.isShare());

        refreshVideoInfo();
    }

    /**
     * Hides the banner frame without changing any banner flags, so later polls still follow
     * bannerShown and bannerClicked.
     */
    public void hideBanner() {
        if (rootFrameBanner != null) {
            rootFrameBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChannelCreated(Channel channel) {

    }

    /**
     * Playlist rows are refreshed through the episode adapter; the other lists only get their data
     * patched.
     */
    @Override
    public void onCommentChanged(Video video) {
        updateComment(playlist, episodeAdapter, video);
        updateComment(relatedVideos, null, video);
        updateComment(suggestedVideos, null, video);
    }

    /**
     * An episode tap loads it in place, setting the field first as bindVideo requires.
     */
    @Override
    public void onItemClick(Video video, int position) {
        this.video = video;
        loadVideo(video);
    }

    @Override
    public void onReadMore() {
        if (tvDescription != null && this.video != null) {
            // Clears the collapse flag so the description stays expanded when the video is bound
            // again.
            video.setCollapse(false);
            tvDescription.setContent(video.getDescription(), video.isCallLogEnd());
        }
    }

    @Override
    public void onLinkClick(String data, int typeLinkedString) {
        if (tvDescription != null && video != null) {
            // Link type 4 is opened through the app's schema handler and type 3 in the browser;
            // other types are ignored.
            if (typeLinkedString == 4) {
                SchemaHelper.getInstance().openSchema(activity, data);
            } else if (typeLinkedString == 3) {
                Utilities.openBrowser(activity, data);
            }
        }
    }

    /**
     * Overlay permission exists only from API 23, so older devices always report false here.
     */
    public boolean canDrawOverlays() {
        return (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(activity));
    }

    /**
     * With overlay permission, closing pops the video out. On API 23 and above without it, a
     * dialog offers the permission settings or closes the screen. Below API 23, the activity
     * simply finishes.
     */
    public void onCloseClick() {
        if (canDrawOverlays()) {
            openPopOut("");
        } else if (Build.VERSION.SDK_INT >= 23) {
            ConfirmDialog materialDialog = new ConfirmDialog(activity, true);
            materialDialog.setTitleText(getString(R.string.permission_allow_floating_view));
            materialDialog.setMessage(getString(R.string.permission_allow_floating_view_content));
            materialDialog.setDismissOnClick(true);
            materialDialog.setNegativeLabel(getString(R.string.cancel));
            materialDialog.setPositiveLabel(getString(R.string.ok));
            materialDialog.setPositiveListener(new SelectCallback<Object>() {
                @Override
                public void onSelect(Object data) {
                    if (activity == null || !isAdded()) {
                        return;
                    }
                    // Pauses and remembers the play state before leaving for the settings screen,
                    // which is started with request code 110.
                    pausePlayer();
                    Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
                    startActivityForResult(permissionIntent, 110);
                }
            });
            materialDialog.setNegativeListener(new CancelCallback() {
                @Override
                public void onCancel(Object data) {
                    // Declining the permission closes the screen.
                    activity.finish();
                }
            });
            materialDialog.show();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onSuccess(String messageError, ArrayList<PathItem> paths) throws JSONException {

    }

    /**
     * Propagates a save change the same way onCommentChanged does.
     */
    @Override
    public void onSaveChanged(Video video) {
        updateSave(playlist, episodeAdapter, video);
        updateSave(relatedVideos, null, video);
        updateSave(suggestedVideos, null, video);
    }

    /**
     * Selection goes through selectVideo, which decides whether fresh counters are needed.
     */
    @Override
    public void onVideoSelected(Video video) {
        selectVideo(video);
    }

    @Override
    public void onChannelChanged() {
        if (video != null && video.getChannel() != null) {
            bindChannel(video.getChannel());
        }
    }

    /**
     * Propagates a like change the same way onCommentChanged does.
     */
    @Override
    public void onLikeChanged(Video video) {
        updateLike(playlist, episodeAdapter, video);
        updateLike(relatedVideos, null, video);
        updateLike(suggestedVideos, null, video);
    }

    /**
     * Does nothing without a video or player. It hides the banner, stores the watch time, binds
     * the views, marks the playing episode and configures the campaign overlay. Then it prepares
     * the player only when initPlayerOnStart is set, and starts it only when not paused. The flag
     * is always reset to true afterwards, and banner rules are evaluated last against the newly
     * loaded video.
     */
    public void loadVideo(Video video) {
        if (video == null || player == null) {
            return;
        }

        rootFrameBanner.setVisibility(View.GONE);
        if (application != null) {
            application.getPref().edit().putLong("watchVideo", System.currentTimeMillis())
                    .apply();
        }
        bindVideo(video);
        markPlaying(video);
        if (player.getControllerView() != null) {
            campaignLayout = player.getControllerView().getCampaignLayout();
            campaignLayout.setCampaign(video.getCampaign());
            campaignLayout.setPlayer(player);
            try {
                String strTextRunConfig = application.getConfigBusiness().getConfig("video.text.run.config");
                // An empty value or "-" means no timing config. The start_time, replay_time and
                // duration_time keys default to 0 when absent; a parse error is printed and the
                // campaign still starts.
                if (!TextUtils.isEmpty(strTextRunConfig) && !"-".equals(strTextRunConfig))
                {
                    JSONObject object = new JSONObject(strTextRunConfig);
                    int startTime = object.optInt("start_time");
                    int replayTime = object.optInt("replay_time");
                    int durationTime = object.optInt("duration_time");

                    campaignLayout.setStartTime(startTime);
                    campaignLayout.setDurationTime(durationTime);
                    campaignLayout.setReplayTime(replayTime);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            campaignLayout.start();
        }

        if (player.getPlayerView() != null) {
            View viewSubTitle = player.getPlayerView().getQualityView();
            if (viewSubTitle != null) {
                // The quality picker is visible only for videos that list resolutions.
                viewSubTitle.setVisibility(video.isHasListResolution() ? View.VISIBLE : View.GONE);
            }
        }

        if (initPlayerOnStart) {
            // Tags the video's source before preparing it in the player.
            video.setFromSource("MC_VIDEO");
            player.prepare(video);
            if (!paused) {
                player.setPlayWhenReady(true);
            }
        }

        // Restores the default so that the next loadVideo prepares the player, even after
        // next/previous skipped it during full screen.
        initPlayerOnStart = true;
        checkBannerVideo();
    }

    /**
     * Propagates a subscription change to the channels inside all three lists.
     */
    @Override
    public void onSubscribeChanged(Channel channel) {
        updateChannel(playlist, episodeAdapter, channel);
        updateChannel(relatedVideos, null, channel);
        updateChannel(suggestedVideos, null, channel);
    }

    /**
     * Stops playback without setting paused or recording resumeAfterPause.
     */
    @Override
    public void onPausePlayer() {
        if (this.player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public Video getCurrentVideo() {
        return video;
    }

    /**
     * Anonymous users are sent to login. Otherwise any open share dialog is replaced, and the new
     * one is told whether the player is playing and reports back to this fragment.
     */
    @Override
    public void onShareClick(Video video) {
        if (ApplicationController.getSelf().getAccountBusiness().isAnonymousLogin()) {
            activity.showDialogLogin();
        } else {
            if (subscribeDialog != null) {
                subscribeDialog.dismissDialog();
            }
            subscribeDialog = new VideoShareDialog(activity, video);
            subscribeDialog.setPlaying(player != null && player.isPlaying());
            subscribeDialog.setListener(this);
            subscribeDialog.showDialog();
        }
    }

    /**
     * initView needs the bound views and the injected presenter, so it runs here; rotation
     * handling is deferred one second through onViewReady.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        if (rootView != null) {
            rootView.postDelayed(() -> MovieDetailFragment.this.onViewReady(), 1000);
        }

    }

    @Override
    public void onComplete() {
    }

    /**
     * Without a player tag, a new tag is made from nanoTime and the player is always prepared;
     * with a tag, the preInit argument decides. The control listener is built before being added
     * to the player, and the player's view gets its controller enabled with built-in full screen
     * off. Injection and registry registration follow the argument handling.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            playerTag = arguments.getString("PLAYER_TAG");
            if (Utilities.isEmpty(playerTag)) {
                initPlayerOnStart = true;
                playerTag = String.valueOf(System.nanoTime());
            } else {
                initPlayerOnStart = arguments.getBoolean("initPlayer", false);
            }

            initControlListener();
            player = VideoPlayerManager.getInstance().getPlayer(playerTag);
            player.addListener(playerEventListener);
            player.addControlListener(playbackControlListener);
            player.getPlayerView().setUseController(true);
            player.getPlayerView().setEnabled(true);
            player.getPlayerView().enableFullScreen(false);
            player.getPlayerView().getController().setVisibility(View.VISIBLE);
            player.updatePlayerView();

            video = (Video) arguments.getSerializable("VIDEO");
        }

        destroyed = false;
        injector.inject(this);
        eventRegistry = application.getListenerRegistry();
        eventRegistry.addListener(this);
    }

    /**
     * Binds views and listens for banner closes; both are undone in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        BannerManager.getInstance().addListener(bannerCloseListener);
        return view;
    }

    /**
     * The campaign layout is released unless playback continues in the pop-out.
     */
    @Override
    public void onDestroy() {
        destroyed = true;
        if (campaignLayout != null) {
            if (!leavingForPopOut) {
                campaignLayout.release();
            }
        }
        super.onDestroy();

    }

    /**
     * Releases the tagged player unless it was handed to the pop-out, but detaches this fragment's
     * listeners either way. It then leaves the registries, disposes the presenter, unbinds views
     * and closes dialogs.
     */
    @Override
    public void onDestroyView() {
        if (player != null) {
            if (!leavingForPopOut) {
                VideoPlayerManager.getInstance().releasePlayer(playerTag);
            }
            if (player != null && playbackControlListener != null) {
                player.removeControlListener(playbackControlListener);
            }
            if (player != null && playerEventListener != null) {
                player.removeListener(playerEventListener);
            }
        }
        destroyed = true;
        eventRegistry.removeListener(this);
        BannerManager.getInstance().removeListener(bannerCloseListener);
        if (this.presenter != null) {
            this.presenter.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissDialogs();
        super.onDestroyView();
    }

    /**
     * After the full-screen dialog closes, the screen is forced to portrait and currentOrientation
     * is synced to it. The player view is then resized and reattached to the embedded frame, and
     * rotation handling is rescheduled.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onDismiss() {
        dismissDialogs();
        fullScreenShowing = false;
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            currentOrientation = activity.getRequestedOrientation();
        }

        if (player != null && frController != null && video != null) {
            player.getPlayerView().setRefreshMode((float) video.getAspectRatio());
            Utilities.resizeFrame(activity, frController, video.getAspectRatio());
            player.attachView(frVideo);
        }
        scheduleOrientationListener();
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Whether playback should restart in onResume; onPause and pausePlayer set it, and
     * onPlayingChanged writes to it while paused.
     */
    private boolean resumeAfterPause;

    /**
     * Elapsed-realtime stamp of the last pop-out, used to treat a second request within one second
     * as a plain close.
     */
    private long lastPopOutTime;
    /**
     * When false, the next loadVideo rebinds without preparing the player; loadVideo sets it back
     * to true.
     */
    private boolean initPlayerOnStart;
    /**
     * Set by the pop-out menu option so that openPopOut finishes the activity and may return to
     * the home screen.
     */
    private boolean popOutRequested;

    /**
     * Stops rotation handling and marks the player as backgrounded. When leaving for the pop-out,
     * playback is kept running and will not be resumed here. Otherwise the play state is
     * remembered and the player paused.
     */
    @Override
    public void onPause() {
        disableOrientationListener();
        if (player != null) {
            player.setInBackground(true);
            player.setKeepPlaying(leavingForPopOut);
            resumeAfterPause = false;
            if (!leavingForPopOut) {
                resumeAfterPause = player.isPlaying();
                player.setPlayWhenReady(false);
            }
        }
        paused = true;
        super.onPause();
    }

    /**
     * Restarts playback if it was playing at pause time. Otherwise a stopped player that is
     * neither idle nor buffering shows its controller, so the user sees how to resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.setInBackground(false);
            player.setKeepPlaying(false);

            if (resumeAfterPause) {
                player.setPlayWhenReady(true);
            } else {
                if (!player.isPlaying()) {
                    if (player.getPlayerView() != null) {
                        if (player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_BUFFERING) {
                            player.getPlayerView().showController();
                        }
                    }
                }
            }
        }
        paused = false;
        scheduleOrientationListener();
    }

    @OnClick({2131364888, 2131364142, 2131364140, 2131364146, 2131364145, 2131363629, 2131365684, 2131362216,
            2131365963})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root_comment:
            case R.id.llControllerComment:
                if (presenter != null) {
                    // Opens comments through the presenter and then moves playback to the floating
                    // player with "comment" as its menu link.
                    presenter.openComment(activity, video);
                    openPopOut("comment");
                }
                break;
            case R.id.llControllerShare:
                onShareClick(video);
                break;
            case R.id.ivSave:
            case R.id.llControllerSave:
                if (ApplicationController.getSelf().getAccountBusiness().isAnonymousLogin()) {
                    activity.showDialogLogin();
                } else {
                    if (presenter != null) {
                        // Toggles saved state at once, rebinds the button and then sends the
                        // request; the toast reflects the new state.
                        video.setSave(!video.isSave());
                        bindSave(video);
                        presenter.saveVideo(video);
                        activity.showToast(video.isSave() ? R.string.videoSavedToLibrary :
                                R.string.videoRemovedFromSaved);
                    }
                }

                break;
            case R.id.llControllerHear:
                if (ApplicationController.getSelf().getAccountBusiness().isAnonymousLogin()) {
                    activity.showDialogLogin();
                } else {
                    // Updates the like count at once, before the server answers: 10 becomes 11
                    // when liking and 9 when unliking.
                    video.setLike(!video.isLike());
                    video.setTotalLike(video.isLike() ? video.getTotalLike() + 1 : video
                            .getTotalLike() - 1);
                    bindLike(video);
                    if (presenter != null) {
                        presenter.likeVideo(activity, video);
                    }
                }

                break;
            case R.id.tvDescription:
                video.setCollapse(false);
                tvDescription.setContent(video.getDescription(), false);
                break;
            case R.id.btn_banner:
                // Marks the banner as tapped so the poll no longer hides it, and swaps to the
                // confirm frame after filling it.
                bannerClicked = true;
                bindBannerConfirm();

                frameBanner.setVisibility(View.GONE);
                frameBannerConform.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_btn_banner_conform:
                // Marks the banner as confirmed so no other banner is shown. It closes the banner
                // through BannerManager, runs the inline command as a deep link and hides the
                // frame.
                bannerConfirmed = true;
                BannerManager.getInstance().closeBanner("");
                DeepLinkHandler.handle((ApplicationController) activity.getApplication(), activity, null, displayedBanner.getActFakeMOInline().getCommand(), "banner_video");
                rootFrameBanner.setVisibility(View.GONE);
                break;
            case R.id.reChannelInfo:
                if (presenter != null) {
                    // Opens the channel through the presenter, then hands playback to the floating
                    // player.
                    presenter.openChannel(activity, video.getChannel());
                    openPopOut("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Propagates a watch-later change the same way onCommentChanged does.
     */
    @Override
    public void onWatchLaterChanged(Video video) {
        updateWatchLater(playlist, episodeAdapter, video);
        updateWatchLater(relatedVideos, null, video);
        updateWatchLater(suggestedVideos, null, video);
    }

    /**
     * Sends a like request through the presenter when one is present.
     */
    @Override
    public void onLikeClick(Video video) {
        if (presenter != null) {
            presenter.likeVideo(activity, video);
        }
    }

    @Override
    public void onReset() {

    }

    /**
     * The flag asks for playback on or off: while paused it is only stored for onResume, otherwise
     * it is applied to the player at once.
     */
    @Override
    public void onPlayingChanged(boolean mute) {
        if (paused) {
            resumeAfterPause = mute;
        } else if (player != null) {
            player.setPlayWhenReady(mute);
        }
    }

    /**
     * Follows the same order as onPlaybackEnded, ignoring the paused state. A video missing from
     * the related list yields its first entry, and null means nothing is left.
     */
    @Override
    public Video getNextVideo() {
        if (Utilities.isNotEmpty(playlist) && playlist.contains(video)) {
            int index = playlist.indexOf(video) + 1;
            if (index < playlist.size()) {
                Video nextVideoData = playlist.get(index);
                return nextVideoData;
            }
        }
        if (Utilities.isNotEmpty(relatedVideos)) {
            int index = relatedVideos.indexOf(video) + 1;
            if (index < relatedVideos.size()) {
                Video nextVideoData = relatedVideos.get(index);
                return nextVideoData;
            }
        }
        return null;
    }

    @Override
    public void onChannelUpdated(Channel channel) {

    }

}
