/*
 * Shows the detail screen for one video: a player obtained from PlayerManager, the title and
 * counters, the channel block, a related-videos list and an optional timed banner. onCreate gets
 * the player for a tag, and onActivityCreated builds the views and calls loadVideo, which binds
 * the info, may start playback, reads banner and campaign config and fetches related videos into
 * videoList through setEpisodes. Playback end, previous/next controls, list taps and the
 * full-screen dialog all go back through loadVideo with a new currentVideo. Once playback is
 * handed to VideoService, serviceStarted stops onPause, onDestroyView and onDestroy from pausing
 * or releasing the player and the campaign layout.
 */
package com.lordenix.kakoak.module.rVideo.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.ImageViewUtils;
import com.lordenix.kakoak.base.utils.TimeFormatter;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.api.BannerEvents;
import com.lordenix.kakoak.common.utils.ConnectivityUtils;
import com.lordenix.kakoak.common.utils.ItemActionHelper;
import com.lordenix.kakoak.common.utils.PreferenceStore;
import com.lordenix.kakoak.common.utils.ScreenUtils;
import com.lordenix.kakoak.common.utils.event.EventBus;
import com.lordenix.kakoak.common.utils.image.ImageLoader;
import com.lordenix.kakoak.common.utils.player.PlayerManager;
import com.lordenix.kakoak.common.utils.player.VideoPlayer;
import com.lordenix.kakoak.database.business.VideoLibraryManager;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.listeners.OnInternetChangeListener;
import com.lordenix.kakoak.listeners.SafeClickListener;
import com.lordenix.kakoak.helper.ActivityStack;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.DeepLinkHandler;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.model.tab_video.BannerVideo;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Resolution;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.rVideo.api.ApiCallback;
import com.lordenix.kakoak.module.rVideo.api.RVideoApi;
import com.lordenix.kakoak.module.rVideo.model.response.VideoListResponse;
import com.lordenix.kakoak.module.share.ShareHelper;
import com.lordenix.kakoak.module.share.listener.ShareListener;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.dialog.OnDialogItemClickListener;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.ui.tabvideo.channelDetail.video.VideoChannelAdapter;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelChangeListener;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.ui.tabvideo.listener.VideoActionListener;
import com.lordenix.kakoak.ui.tabvideo.listener.VideoActionListener2;
import com.lordenix.kakoak.ui.tabvideo.listener.VideoCallbacks;
import com.lordenix.kakoak.ui.tabvideo.playVideo.VideoPlayerActivity;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.MoreMenuDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.QualityVideoDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.ReportVideoDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.VideoFullScreenPlayerDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.movieDetail.MovieDetailContract;
import com.lordenix.kakoak.ui.tabvideo.playVideo.movieDetail.OnVideoClickListener;
import com.lordenix.kakoak.ui.tabvideo.playVideo.movieDetail.VideoClickListener;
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
 * Acts as the presenter's view, the full-screen dialog's episode provider and action listener, the
 * related-list item listener and the description link listener, so most callbacks end in the same
 * few bind and load methods below.
 */
public class RVideoDetailFragment extends BaseFragment
	implements ApiCallback2<ArrayList<Movie>>, OnInternetChangeListener, ShareListener, VideoCallbacks.OnPlayListener, VideoCallbacks.FullScreenListener, VideoCallbacks.OnPreviousListener,
	ChannelChangeListener, ChannelItemListener,
	VideoActionListener, VideoActionListener2,
	MovieDetailContract.DetailView, OnVideoClickListener, VideoClickListener, LinkTextView.OnLinkListener, LinkTextView.OnReadMoreListener {

	/**
	 * Related videos in display order, filled only by setEpisodes. Previous/next, getNextVideo and
	 * playback end all find their target by the index of currentVideo in this list.
	 */
	protected ArrayList<Video> videoList = new ArrayList<>();

	@Inject
	MovieDetailContract.Presenter presenter;
	@BindView(R.id.frController)
	FrameLayout frController;
	@BindView(R.id.dark)
	View dark;
	@BindView(R.id.frame_banner)
	LinearLayout frameBanner;
	@BindView(R.id.iv_icon_banner)
	ImageView ivIconBanner;
	@BindView(R.id.tv_content_banner)
	TextView tvContentBanner;
	@BindView(R.id.btn_banner)
	RoundTextView btnBanner;
	@BindView(R.id.root_frame_banner)
	RelativeLayout rootFrameBanner;
	@BindView(R.id.frame_banner_conform)
	LinearLayout frameBannerConform;
	@BindView(R.id.iv_icon_banner_conform)
	ImageView ivIconBannerConform;
	@BindView(R.id.tv_content_banner_conform)
	TextView tvContentBannerConform;
	@BindView(R.id.tv_btn_banner_conform)
	RoundTextView tvBtnBannerConform;
	@BindView(R.id.iv_background)
	ImageView ivBackground;
	@BindView(R.id.frVideo)
	FrameLayout frVideo;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.root_channel_info)
	RelativeLayout rootChannelInfo;
	@BindView(R.id.reChannelInfo)
	RelativeLayout reChannelInfo;
	@BindView(R.id.ivChannel)
	RoundedImageView ivChannel;
	@BindView(R.id.tvChannelName)
	TextView tvChannelName;
	@BindView(R.id.tvNumberSubscriptionsChannel)
	TextView tvNumberSubscriptionsChannel;
	@BindView(R.id.tvSubscriptionsChannel)
	TextView tvSubscriptionsChannel;
	@BindView(R.id.btn_subscribe_channel)
	SubscribeChannelLayout subscribeChannelLayout;
	@BindView(R.id.ll_subscription)
	FrameLayout llSubscription;
	@BindView(R.id.tvNumberVideos)
	TextView tvNumberVideos;
	@BindView(R.id.layout_episode)
	View layoutEpisode;
	@BindView(R.id.tv_list_episodes)
	TextView tvListEpisodes;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.tvDescription)
	LinkTextView tvDescription;
	@BindView(R.id.ivVideo)
	ImageView ivVideo;
	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.layout_root)
	View rootView;
	@BindView(R.id.tvNumberSeen)
	TextView tvNumberSeen;
	@BindView(R.id.tvPublish)
	TextView tvPublish;
	@BindView(R.id.llControllerComment)
	LinearLayout llControllerComment;
	@BindView(R.id.ivComment)
	ImageView ivComment;
	@BindView(R.id.tvNumberComment)
	TextView tvNumberComment;
	@BindView(R.id.llControllerHear)
	LinearLayout llControllerHear;
	@BindView(R.id.ivHear)
	ImageView ivHear;
	@BindView(R.id.tvNumberHear)
	TextView tvNumberHear;
	@BindView(R.id.space)
	Space space;
	@BindView(R.id.llControllerShare)
	LinearLayout llControllerShare;
	@BindView(R.id.ivShare)
	ImageView ivShare;
	@BindView(R.id.tvNumberShare)
	TextView tvNumberShare;
	@BindView(R.id.ivSave)
	ImageView ivSave;
	@BindView(R.id.tvSaveStatus)
	TextView tvSaveStatus;
	/**
	 * Created in setupViews, so list update helpers called before onActivityCreated see null here.
	 */
	VideoChannelAdapter channelAdapter;
	/**
	 * Taken from the player overlay in loadVideo and released in onDestroy only when playback has
	 * not moved to the service.
	 */
	CampaignLayout campaignLayout;
	/**
	 * Key under which PlayerManager holds the player. It is passed on to the full-screen dialog
	 * and VideoService so they drive the same player instance.
	 */
	protected String playerTag;
	protected VideoPlayer player;
	protected Video currentVideo;
	/**
	 * Ids collected from the current video and from each stats update.
	 */
	private ArrayList<String> videoIds = new ArrayList<>();
	/**
	 * Banner config read from PreferenceStore by loadBannerConfig; it stays null when no banner is
	 * stored.
	 */
	private BannerVideo bannerVideo;
	/**
	 * Set once the banner button is tapped, so bannerTimer stops hiding the banner while its
	 * confirm step is showing.
	 */
	private boolean confirmShown = false;
	/**
	 * Set when the confirm button is tapped; after that showBanner refuses to show a banner again
	 * for this fragment.
	 */
	private boolean bannerConfirmed = false;

	/**
	 * The banner actually being shown; the confirm handlers read its actions, so they rely on
	 * showBanner having run first.
	 */
	private BannerVideo currentBanner;
	/**
	 * Marks that this fragment already showed the banner, or chose not to, so bannerTimer checks
	 * the show counter only once.
	 */
	private boolean bannerShown = false;
	private boolean destroyed = false;
	/**
	 * Playback position in milliseconds before which the banner is not shown. loadBannerConfig
	 * overwrites the 2000 ms default with the config's interval times 1000.
	 */
	private long intervalMillis = 2000L;
	/**
	 * Playback position in milliseconds after which the banner is hidden. The 60000 ms default is
	 * replaced by the config display time times 1000.
	 */
	private long displayMillis = 60000L;
	/**
	 * Set in openPlayer when VideoService takes over. Lifecycle callbacks then leave the player
	 * running and unreleased.
	 */
	private boolean serviceStarted = false;
	/**
	 * True between onPause and onResume, or after pauseForPermission. While set, previous/next are
	 * ignored and setPlayWhenReady only records the wish.
	 */
	private boolean paused = false;
	/**
	 * True while the full-screen dialog is in charge. Previous/next then skip starting playback in
	 * loadVideo and retry does nothing.
	 */
	private boolean fullScreen = false;
	/**
	 * Tells loadVideo whether to call playVideo. It starts from the arguments and loadVideo sets
	 * it to true after each call, so only the first load can skip playback.
	 */
	private boolean pendingPlayerInit = false;

	private VideoFullScreenPlayerDialog fullScreenDialog;
	private Dialog moreDialog; // options menu
	private Dialog reportDialog; // report video dialog
	/**
	 * Set by the pop-out menu item so openPlayer also finishes the activity and may return to the
	 * home screen.
	 */
	private boolean popOut = false;
	private Dialog qualityDialog; // Quality dialog
	private Dialog speedDialog;

	private OrientationEventListener orientationListener;
	/**
	 * Last orientation seen by the sensor listener, as an ActivityInfo constant. The listener acts
	 * only when a new reading maps to a different value.
	 */
	private int orientation;

	private Unbinder unbinder;

	private VideoPlaybackControlView.PlaybackControlListener playbackControlListener;
	private EventBus eventBus;
	private String channelIdFilter;
	private ShareHelper shareHelper;
	/**
	 * Handles the confirm dialog opened by showRegisterDialog. The id checked here is the one
	 * passed to showConfirm there, and the home link text is opened through openHomeMenuLink.
	 */
	private AppManager.IconClickListener iconClickListener = new AppManager.IconClickListener() {
		@Override
		public void onIconClickListener(View view, Object entry, int menuId) {
			if (menuId == 219) {
				String link = appController.getStickerManager().getTexts().getHomeLink();
				openHomeMenuLink(link);
			}
		}
	};


	/**
	 * Packs the arguments that onCreate reads back under the same keys. An empty tag makes
	 * onCreate create a fresh player key and always start playback.
	 */
	public static RVideoDetailFragment newInstance(Video video, String playerTag, boolean initialized) {
		Bundle args = new Bundle();
		args.putSerializable("VIDEO", video);
		args.putString("PLAYER_TAG", playerTag);
		args.putBoolean("initPlayer", initialized);
		RVideoDetailFragment fragment = new RVideoDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Polls every 100 ms while the view exists and decides when the banner appears or hides, based
	 * on player position against intervalMillis and displayMillis. For example, with the defaults
	 * and a 5 minute video, it waits until 2 s, then checks the counter once and keeps polling
	 * until 60 s, when it hides the banner unless its confirm step is open. The view is null after
	 * unbind, which ends the loop.
	 */
	private Runnable bannerTimer = new Runnable() {
		@Override
		public void run() {
			if (rootView == null) {
				return;
			}
			// A duration of -1 is treated as not yet known, so polling continues until the media
			// reports a length.
			if (player.getDuration() == -1L) {
				rootView.postDelayed(this, 100);
			} else if (player.getCurrentPosition() < intervalMillis) {
				rootView.postDelayed(this, 100);
			} else if (player.getCurrentPosition() < displayMillis && player.getDuration() > displayMillis) {
				if (!bannerShown) {
					// A per-channel counter, keyed by channelIdFilter, limits how often the banner
					// appears. It shows on counts 1, 3, 5 and 7, and the counter stops growing at
					// 8, so from then on it never shows. For example, the first eligible video
					// shows it and the second skips it.
					int count = PreferenceStore.getInstance()
							.get("ChannelBannerVideo" + channelIdFilter, Integer.class, 1);
					if (count == 1 || count == 3 || count == 5 || count == 7) {
						showBanner(bannerVideo);
					} else {
						// Marking it shown here stops the counter from being read and advanced
						// again on the next 100 ms tick.
						bannerShown = true;
					}
					PreferenceStore.getInstance()
						.put("ChannelBannerVideo" + channelIdFilter, count > 7 ? count : (count + 1));
				}
				rootView.postDelayed(this, 100);
			} else if (!confirmShown) {
				hideBanner();
			}
		}
	};

	/**
	 * Reports to onPlaybackEnded only on the change into STATE_ENDED. Because it remembers the
	 * previous state, repeated ENDED callbacks do not load the next video twice.
	 */
	private Player.EventListener playerEventListener = new Player.DefaultEventListener() {
		private int lastPlaybackState;

		@Override
		public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
			Logger.log(logTag, "onPlayerStateChanged playWhenReady: " + playWhenReady + ", playbackState: " + playbackState);
			if (lastPlaybackState != Player.STATE_ENDED && playbackState == Player.STATE_ENDED) {
				onPlaybackEnded();
			}
			lastPlaybackState = playbackState;
		}
	};

	/**
	 * Asks the presenter to reload info for whichever video is current at run time, not at post
	 * time.
	 */
	private Runnable loadVideoInfoRunnable = new Runnable() {
		@Override
		public void run() {
			if (presenter != null) {
				presenter.loadVideoInfo(currentVideo);
			}
		}
	};

	// Subscription Change Listener
	private SubscribeChannelLayout.OnSubscribeListener subscribeListener = new SubscribeChannelLayout.OnSubscribeListener() {
		@Override
		public void onSubscribeClick(Channel channel) {
			// Guests get the login prompt instead. Otherwise the channel block is re-bound before
			// the presenter sends the subscription.
			if (ApplicationController.getInstance().getAccountManager().needLogin()) {
				activity.showLoginPopup();
			} else {
				bindChannelInfo(channel);
				presenter.subscribe(channel);
			}
		}

		@Override
		public void onSubscribeChanged(Channel channel, boolean state) {
			if (currentVideo == null || channel == null) {
				return;
			}
			// Only a change for the current video's channel launches that channel's app.
			if (channel.equals(currentVideo.getChannel())) {
				openChannelApp(channel);
			}
		}
	};

	/**
	 * Does nothing when the channel names no Android package.
	 */
	private void openChannelApp(Channel channel) {
		if (channel == null || TextUtils.isEmpty(channel.getPackageAndroid())) {
			return;
		}
		ListUtils.openApp(RVideoDetailFragment.this.activity, channel.getPackageAndroid());
	}

	// Banner Listener
	private BannerEvents.ApiEventBus.ApiEventListener bannerDismissListener = new BannerEvents.ApiEventBus.ApiEventListener() {
		@Override
		public void onBannerDismissed(String bannerBottom) {
			// The listener can still fire after onDestroyView has unbound the views, hence the
			// null check.
			if (rootFrameBanner == null) {
				return;
			}
			rootFrameBanner.setVisibility(View.GONE);
		}
	};

	/**
	 * Time of the last openPlayer hand-off, from SystemClock.elapsedRealtime, used to catch a
	 * second tap within one second.
	 */
	private long lastActionTime = 0;

	/**
	 * Whether playback should resume in onResume when the player view is not attached. It is set
	 * by onPause, pauseForPermission and setPlayWhenReady while paused.
	 */
	private boolean wasPlaying = false;

	public RVideoDetailFragment() {
	}

	/**
	 * Sets up the player before any view exists, so setupViews can attach it later. The playback
	 * control listener must be built before addControlListener, or a null listener would be
	 * registered.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getArguments();
		if (data != null) {
			playerTag = data.getString("PLAYER_TAG");
			// Without a tag there is no player to reuse, so a unique key from nanoTime is made and
			// loadVideo is told to start playback itself.
			if (ListUtils.isEmpty(playerTag)) {
				pendingPlayerInit = true;
				playerTag = String.valueOf(System.nanoTime());
			} else {
				pendingPlayerInit = data.getBoolean("initPlayer", false);
			}
			setupPlaybackControls();
			player = PlayerManager.getInstance().getPlayer(playerTag);
			player.addPlayerListener(playerEventListener);
			player.addControlListener(playbackControlListener);
			// Controller is shown and enabled, but touch on the player view is turned off.
			player.getPlayerView().setUseController(true);
			player.getPlayerView().setEnabled(true);
			player.getPlayerView().setTouchEnabled(false);
			player.getPlayerView().getController().setVisibility(View.VISIBLE);
			player.prepare();

			currentVideo = (Video) data.getSerializable("VIDEO");
		}
		destroyed = false;
		eventRegistry.register(this);
		eventBus = appController.getInjectedBusiness();
		eventBus.register(this);
	}

	/**
	 * Binds the views with ButterKnife and starts listening for banner dismissals. onDestroyView
	 * undoes both.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_movie_detail, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		BannerEvents.ApiEventBus.getInstance().register(bannerDismissListener);
		return rootView;
	}

	/**
	 * Releases the player only when playback was not passed to VideoService, since the service
	 * keeps using the same tagged player. Both listeners are removed either way, so a surviving
	 * player no longer calls into this fragment.
	 */
	@Override
	public void onDestroyView() {
		if (player != null) {
			if (!serviceStarted) {
				PlayerManager.getInstance().releasePlayer(playerTag);
			}
			if (player != null && playbackControlListener != null) {
				player.removeControlListener(playbackControlListener);
			}
			if (player != null && playerEventListener != null) {
				player.removePlayerListener(playerEventListener);
			}
		}
		// Setting destroyed before teardown makes a late playback-end or control callback return
		// early.
		destroyed = true;
		eventBus.unregister(this);
		BannerEvents.ApiEventBus.getInstance().unregister(bannerDismissListener);
		if (presenter != null) {
			presenter.detach();
		}
		if (unbinder != null) {
			unbinder.unbind();
		}
		// Dialogs are dismissed after unbind, so none is left attached to a view that is gone.
		dismissDialogs();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		destroyed = true;
		if (campaignLayout != null) {
			if (!serviceStarted) {
				campaignLayout.release();
			}
		}
		super.onDestroy();
	}

	/**
	 * Builds the views once the activity exists. Orientation tracking starts one second later,
	 * presumably so the first sensor reading does not switch to full screen while the screen is
	 * still being set up.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupViews();
		if (rootView != null) {
			rootView.postDelayed(new Runnable() {
				@Override
				public void run() {
					startOrientationTracking();
				}
			}, 1000);
		}
	}

	private void startOrientationTracking() {
		setupOrientationListener();
	}

	// Listener
	@Override
	public void onChannelChanged(Channel channel) {
		updateChannelInList(videoList, channelAdapter, channel);
	}

	/**
	 * Matches by channel id and refreshes each matching row with the channel as payload. Each
	 * video in the list is expected to have a channel, since getChannel is used without a null
	 * check.
	 */
	private void updateChannelInList(ArrayList<Video> videos, RecyclerView.Adapter adapter, Channel channel) {
		if (ListUtils.isNotEmpty(videos)) {
			for (int i = 0; i < videos.size(); i++) {
				Video video = videos.get(i);
				Channel itemChannel = video.getChannel();
				if (ListUtils.isSameId(itemChannel.getId(), channel.getId())) {
					itemChannel.setFollow(channel.isFollow());
					itemChannel.setNumFollow(channel.getNumfollow());
					assert adapter != null;
					adapter.notifyItemChanged(i, itemChannel);
				}
			}
		}
	}

	/**
	 * Copies a like change from elsewhere into the matching related-list rows.
	 */
	@Override
	public void onVideoLikeChanged(Video video) {
		updateVideoInList(videoList, channelAdapter, video);
	}

	/**
	 * contains relies on Video equality; the loop then matches by id and copies the like count and
	 * flag, refreshing only the changed rows.
	 */
	private void updateVideoInList(ArrayList<Video> videos, RecyclerView.Adapter adapter, Video video) {
		if (ListUtils.isNotEmpty(videos) && videos.contains(video)) {
			for (int i = 0; i < videos.size(); i++) {
				Video mVideo = videos.get(i);
				if (ListUtils.isSameId(mVideo.getId(), video.getId())) {
					mVideo.setTotalLike(video.getTotalLike());
					mVideo.setLike(video.isLike());
					if (adapter != null) {
						adapter.notifyItemChanged(i, mVideo);
					}
				}
			}
		}
	}

	/**
	 * Copies a comment count change into the matching related-list rows.
	 */
	@Override
	public void onVideoCommentChanged(Video video) {
		updateCommentInList(videoList, channelAdapter, video);
	}

	/**
	 * Same match-by-id pattern as the like update, copying only the comment total.
	 */
	private void updateCommentInList(ArrayList<Video> videos, RecyclerView.Adapter adapter, Video video) {
		if (ListUtils.isNotEmpty(videos) && videos.contains(video)) {
			for (int i = 0; i < videos.size(); i++) {
				Video mVideo = videos.get(i);
				if (ListUtils.isSameId(mVideo.getId(), video.getId())) {
					mVideo.setTotalComment(video.getTotalComment());
					if (adapter != null) {
						adapter.notifyItemChanged(i, mVideo);
					}
				}
			}
		}
	}

	/**
	 * Copies a saved-state change into the matching related-list rows.
	 */
	@Override
	public void onVideoSaveChanged(Video video) {
		updateSaveInList(videoList, channelAdapter, video);
	}

	/**
	 * Same match-by-id pattern, copying only the saved flag.
	 */
	private void updateSaveInList(ArrayList<Video> videos, RecyclerView.Adapter adapter, Video video) {
		if (ListUtils.isNotEmpty(videos) && videos.contains(video)) {
			for (int i = 0; i < videos.size(); i++) {
				Video mVideo = videos.get(i);
				if (ListUtils.isSameId(mVideo.getId(), video.getId())) {
					mVideo.setSave(video.isSave());
					if (adapter != null) {
						adapter.notifyItemChanged(i, mVideo);
					}
				}
			}
		}
	}

	/**
	 * Copies a watch-later change into the matching related-list rows.
	 */
	@Override
	public void onVideoWatchLaterChanged(Video video) {
		updateWatchLaterInList(videoList, channelAdapter, video);
	}

	/**
	 * Same match-by-id pattern, copying only the watch-later flag.
	 */
	private void updateWatchLaterInList(ArrayList<Video> videos, RecyclerView.Adapter adapter, Video video) {
		if (ListUtils.isNotEmpty(videos) && videos.contains(video)) {
			for (int i = 0; i < videos.size(); i++) {
				Video mVideo = videos.get(i);
				if (ListUtils.isSameId(mVideo.getId(), video.getId())) {
					mVideo.setWatchLater(video.isWatchLater());
					if (adapter != null) {
						adapter.notifyItemChanged(i, mVideo);
					}
				}
			}
		}
	}

	// Functions
	// Initial view
	private void setupViews() {
		// Attaches the player created in onCreate to the video frame, then wires the related list
		// and the buttons. currentVideo must not be null here, because the channel check at the
		// end reads it directly.
		player.attachTo(frVideo);
		channelAdapter = new VideoChannelAdapter(activity);
		// The related list is loaded in one request, so loading more does nothing.
		channelAdapter.setLoadMoreListener(RVideoDetailFragment::noOp);
		channelAdapter.setItemListener(this);
		recyclerView.setAdapter(channelAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
		subscribeChannelLayout.setSubscribeChannelListener(subscribeListener);
		if (ivClose != null) {
			ivClose.setOnClickListener(new SafeClickListener() {
				@Override
				public void onSafeClick(View v) {
					// The close button hands playback to a floating player, asking for overlay
					// permission first when needed.
					requestFloatingPermission();
				}
			});
		}
		if (videoIds == null) {
			videoIds = new ArrayList<>();
		}
		if (currentVideo != null) {
			videoIds.add(currentVideo.getId());
		}
		loadVideo(currentVideo);
		tvDescription.setOnLinkListener(this);
		tvDescription.setOnReadMoreListener(this);

		if (currentVideo.getChannel() != null && !ListUtils.isEmpty(currentVideo.getChannel().getId())) {
			rootChannelInfo.setVisibility(View.VISIBLE);
		} else {
			rootChannelInfo.setVisibility(View.GONE);
		}
	}

	private static void noOp() {
	}

	/**
	 * Requests the first page of related videos for currentVideo. A good response replaces
	 * videoList through setEpisodes, and failures leave the list as it was.
	 */
	private void loadVideoDetail() {
		new RVideoApi()
			.getRelatedVideos(currentVideo.getId(), 0, "",
				new ApiCallback<VideoListResponse>() {
					@Override
					public void onResponse(retrofit2.Response<VideoListResponse> response) {
						if (response != null && response.body() != null && response.body().getVideos() != null) {
							setEpisodes(response.body().getVideos(), false);
						}
					}

					@Override
					public void onFailure(Throwable throwable) {
					}
				});
	}

	// Load video
	public void loadVideo(Video video) {
		if (video == null || player == null) {
			return;
		}
		rootFrameBanner.setVisibility(View.GONE);
		if (appController != null) {
			appController.getPreferences().edit().putLong("watchVideo", System.currentTimeMillis()).apply();
		}
		bindVideoInfo(video);
		markPlayingVideo(video);
		if (player.getOverlay() != null) {
			campaignLayout = player.getOverlay().getCampaignLayout();
			campaignLayout.setCampaign(video.getCampaign());
			campaignLayout.setPlayer(player);
			try {
				// The campaign timing comes from a JSON config string; a missing key reads as 0
				// through optInt. An empty value or a "-" skips the settings, and a parse error is
				// only logged, so restartSlide still runs with the earlier timing.
				String bannerConfig = appController.getStickerManager().getConfig("video.text.run.config");
				if (!TextUtils.isEmpty(bannerConfig) && !"-".equals(bannerConfig)) {
					JSONObject jsonObject = new JSONObject(bannerConfig);
					int startTime = jsonObject.optInt("start_time");
					int replayTime = jsonObject.optInt("replay_time");
					int durationTime = jsonObject.optInt("duration_time");
					campaignLayout.setStartTime(startTime);
					campaignLayout.setDurationTime(durationTime);
					campaignLayout.setReplayTime(replayTime);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			campaignLayout.restartSlide();
		}
		if (player.getPlayerView() != null) {
			View v = player.getPlayerView().getQualityView();
			if (v != null) {
				// The quality button is shown only for videos that have a resolution list.
				v.setVisibility(video.isHasListResolution() ? View.VISIBLE : View.GONE);
			}
		}
		// Skipped only on the first load when the player was already set up by the caller, or for
		// previous/next in full screen. Playback starts at once unless the fragment is paused, in
		// which case onResume restarts it.
		if (pendingPlayerInit) {
			video.setFromSource("MC_VIDEO");
			player.playVideo(video);
			if (!paused) {
				player.setPlayWhenReady(true);
			}
		}
		// From here on every load plays, so later list taps and playback end always start the new
		// video.
		pendingPlayerInit = true;
		loadBannerConfig();

		// Informs the presenter and refreshes related videos, so each loaded video brings its own
		// related list.
		if (currentVideo != null && presenter != null) {
			presenter.onVideoBound(currentVideo);
			loadVideoDetail();
		}

	}

	/**
	 * Checks the stored banner against channel, network, VIP and time-window filters, returning at
	 * the first failure. When all pass, it sets the timing windows and restarts bannerTimer.
	 */
	private void loadBannerConfig() {
		bannerVideo = PreferenceStore.getInstance().get("BannerVideo", BannerVideo.class);
		if (bannerVideo == null)
			return;
		// Check filter
		BannerVideo.Filter filter = bannerVideo.getFilter();
		if (filter == null)
			return;
		// Channel Filter
		if (ListUtils.isNotEmpty(filter.getChannelId())) {
			// Check channel id
			if (!filter.getChannelId().contains(currentVideo.getChannel().getId()))
				return;
			else {
				channelIdFilter = currentVideo.getChannel().getId();
			}
		} else {
			channelIdFilter = "";
		}
		// Network Type Filter
		if (ListUtils.isNotEmpty(filter.getNetworkType())) {
			boolean isReady = false;
			for (String item : filter.getNetworkType()) {
				// Network type must equal one of the listed values, ignoring case.
				if (item.toUpperCase().equals(NetworkUtils.getNetworkType(appController).toUpperCase())) {
					isReady = true;
				}
			}
			if (!isReady)
				return;
		}
		// Is VIP Filter
		if (ListUtils.isNotEmpty(filter.getIsVip())) {
			boolean isReady = false;
			// The VIP filter compares "1" for VIP accounts and "0" otherwise with the listed
			// values.
			String isVIP = appController.getAccountManager().isVip() ? "1" : "0";
			for (String item : filter.getIsVip()) {
				if (item.toUpperCase().equals(isVIP.toUpperCase())) {
					isReady = true;
				}
			}
			if (!isReady)
				return;
		}
		// The banner applies only between its start and end times, in epoch milliseconds.
		if (bannerVideo.getlStartTime() > System.currentTimeMillis() ||
			bannerVideo.getlEndTime() < System.currentTimeMillis()) {
			return;
		}
		intervalMillis = bannerVideo.getIntervalItem() * 1000L;
		displayMillis = bannerVideo.getDisplayTime() * 1000L;
		// Equal interval and display times leave no window to show the banner, so nothing is
		// scheduled.
		if (intervalMillis == displayMillis)
			return;
		if (rootView == null) {
			return;
		}
		// Removing a pending run first keeps only one polling loop when videos change quickly.
		rootView.removeCallbacks(bannerTimer);
		// Polling starts only if the position is still before the interval. A position between
		// interval and display schedules nothing, and one past display hides the banner now.
		if (player.getCurrentPosition() < intervalMillis) {
			rootView.post(bannerTimer);
		} else if (player.getCurrentPosition() > displayMillis) {
			hideBanner();
		}
	}

	/**
	 * Shows the banner at most once per fragment and never after a confirm, or while it is already
	 * visible. The height is kept at a 1080x180 ratio of screen width, so a 1080 px wide screen
	 * gets a 180 px tall banner.
	 */
	public void showBanner(BannerVideo bannerVideo) {
		if (bannerShown || bannerConfirmed)
			return;
		if (rootFrameBanner == null || rootFrameBanner.getVisibility() == View.VISIBLE)
			return;
		if (bannerVideo == null)
			return;
		bannerShown = true;
		currentBanner = bannerVideo;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rootFrameBanner.getLayoutParams();
		params.width = ScreenUtils.getScreenWidth(getActivity());
		params.height = params.width * 180 / 1080;
		rootFrameBanner.setLayoutParams(params);
		if (ListUtils.isNotEmpty(bannerVideo.getDisplay().getBackground())) {
			ivBackground.setVisibility(View.VISIBLE);
			ImageLoader.load(bannerVideo.getDisplay().getBackground(), ivBackground);
		} else {
			ivBackground.setVisibility(View.GONE);
		}
		bindBannerContent();
		rootFrameBanner.setVisibility(View.VISIBLE);
	}

	/**
	 * Binds text and icon from the current banner's display block. The dark overlay appears only
	 * when there is text.
	 */
	private void bindBannerContent() {
		if (ListUtils.isNotEmpty(currentBanner.getDisplay().getContent())) {
			dark.setVisibility(View.VISIBLE);
			tvContentBanner.setVisibility(View.VISIBLE);
			tvContentBanner.setText(currentBanner.getDisplay().getContent());
		} else {
			dark.setVisibility(View.GONE);
			tvContentBanner.setVisibility(View.GONE);
		}
		if (ListUtils.isNotEmpty(currentBanner.getDisplay().getIcon())) {
			ivIconBanner.setVisibility(View.VISIBLE);
			ImageLoader.loadInto(currentBanner.getDisplay().getIcon(), ivIconBanner);
		} else {
			ivIconBanner.setVisibility(View.GONE);
		}
		btnBanner.setText(currentBanner.getDisplay().getLabelBtn());
	}

	/**
	 * Prepares the confirm step for the tapped banner. An inline action shows its confirm text,
	 * icon and label. An SMS action instead hides the banner, posts a dismissal and opens SMS with
	 * the banner's codes and command.
	 */
	private void handleBannerConfirm() {
		if (currentBanner.getActFakeMOInline() != null) {
			if (ListUtils.isNotEmpty(currentBanner.getActFakeMOInline().getContentConfirm())) {
				dark.setVisibility(View.VISIBLE);
				tvContentBannerConform.setVisibility(View.VISIBLE);
				tvContentBannerConform.setText(currentBanner.getActFakeMOInline().getContentConfirm());
			} else {
				dark.setVisibility(View.GONE);
				tvContentBannerConform.setVisibility(View.GONE);
			}
			if (ListUtils.isNotEmpty(currentBanner.getActFakeMOInline().getIconConfirm())) {
				ivIconBannerConform.setVisibility(View.VISIBLE);
				ImageLoader.loadInto(currentBanner.getActFakeMOInline().getIconConfirm(), ivIconBannerConform);
			} else {
				ivIconBannerConform.setVisibility(View.GONE);
			}
			tvBtnBannerConform.setText(currentBanner.getActFakeMOInline().getLabelConfirm());
		} else if (currentBanner.getActSMS() != null) {
			rootFrameBanner.setVisibility(View.GONE);
			BannerEvents.ApiEventBus.getInstance().post("");
			ChatNavigator.sendSms(activity, currentBanner.getActSMS().getSmsCodes(),
				currentBanner.getActSMS().getSmsCommand());
		}
	}

	public void hideBanner() {
		if (rootFrameBanner != null) {
			rootFrameBanner.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills every part of the detail block for the given video. The aspect ratio is taken from
	 * currentVideo, so callers set currentVideo first.
	 */
	private void bindVideoInfo(Video video) {
		llControllerHear.setVisibility(View.VISIBLE);
		llControllerShare.setVisibility(View.VISIBLE);
		llControllerComment.setVisibility(View.VISIBLE);
		ListUtils.applyAspectRatio(activity, frController, currentVideo.getAspectRatio());
		if (subscribeChannelLayout != null) {
			subscribeChannelLayout.setChannel(video.getChannel());
		}
		bindChannelInfo(video.getChannel());
		ImageLoader.load(video.getImagePath(), ivVideo);
		if (tvTitle != null) {
			if (ListUtils.isNotEmpty(video.getTitle())) {
				tvTitle.setVisibility(View.VISIBLE);
				tvTitle.setText(video.getTitle());
			} else {
				tvTitle.setVisibility(View.GONE);
			}
		}
		// Main Content
		if (tvDescription != null) {
			tvDescription.setColorReadMore(R.color.v5_text_2);
			// The collapse flag from the video decides whether the description starts shortened.
			tvDescription.setContent(video.getDescription(), video.isCollapse());
		}
		bindLikeState(video);
		bindNothing(video);
		bindViewAndPublish(video);
		bindCommentCount(video);
		bindSaveState(video);
	}

	private void bindSaveState(Video video) {
		if (ivSave == null) return;
		if (video.isSave()) {
			ivSave.setImageResource(R.drawable.ic_del_option);
			tvSaveStatus.setText(appController.getString(R.string.delete));
		} else {
			ivSave.setImageResource(R.drawable.ic_add_option);
			tvSaveStatus.setText(appController.getString(R.string.save));
		}
	}

	private void bindViewAndPublish(Video video) {
		if (tvNumberSeen != null) {
			long totalView = video.getTotalView();
			// A view count of 0 or 1 uses the singular string, larger counts the plural one.
			tvNumberSeen.setText(String.format(totalView <= 1 ? appController.getString(R.string.view) : appController.getString(R.string.video_views), ListUtils.formatViews(totalView)));
		}
		if (tvPublish != null) {
			if (video.getPublishTime() > 0) {
				if (tvPublish != null) {
					tvPublish.setVisibility(View.VISIBLE);
					tvPublish.setText(TimeFormatter.format(activity.getResources(), video.getPublishTime()));
				}
			} else {
				if (tvPublish != null) {
					tvPublish.setVisibility(View.GONE);
				}
			}
		}
	}

	private void bindCommentCount(Video video) {
		if (tvNumberComment != null) {
			tvNumberComment.setText(ListUtils.formatCount(video.getTotalComment()));
		}
	}

	private void bindLikeState(Video video) {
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

	private void bindNothing(Video video) {

	}

	/**
	 * Returns early for a missing channel or empty channel id and leaves the earlier values in
	 * place.
	 */
	private void bindChannelInfo(final Channel channel) {
		if (channel == null || ListUtils.isEmpty(channel.getId())) {
			return;
		}
		if (tvChannelName != null) {
			tvChannelName.setText(channel.getName());
		}
		if (tvNumberSubscriptionsChannel != null) {
			tvNumberSubscriptionsChannel.setText(String.format(appController.getString(R.string.people_subscription), ListUtils.formatCount(channel.getNumfollow())));
		}
		ImageViewUtils.loadAvatar(ivChannel, channel.getUrlImage());
		if (channel.getNumVideo() > 0) {
			if (tvNumberVideos != null) {
				tvNumberVideos.setVisibility(View.VISIBLE);
				// Exactly one video uses the singular string, and counts above one use the plural
				// one.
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

	/**
	 * Sets the playing flag on the list item whose id matches and clears it on all others, then
	 * redraws the whole list.
	 */
	private void markPlayingVideo(Video video) {
		if (ListUtils.isNotEmpty(videoList) && video != null && ListUtils.isNotEmpty(video.getId())) {
			for (int i = 0; i < videoList.size(); i++) {
				Video item = videoList.get(i);
				if (video.getId().equals(item.getId())) {
					item.setPlaying(true);
				} else {
					item.setPlaying(false);
				}
			}
			if (channelAdapter != null) {
				channelAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Replaces videoList with the given related videos. The adapter gets its own copy, so later
	 * clears of videoList do not empty the adapter's items. If the full-screen dialog is open, its
	 * episode list and index are refreshed as well.
	 */
	public void setEpisodes(ArrayList<Video> videos, boolean isChangeOrientation) {
		if (videoList == null) {
			videoList = new ArrayList<>();
		} else {
			videoList.clear();
		}
		if (ListUtils.isNotEmpty(videos)) {
			if (layoutEpisode != null) {
				layoutEpisode.setVisibility(View.VISIBLE);
			}
			assert tvListEpisodes != null;
			tvListEpisodes.setText(appController.getString(R.string.video_related));
			if (channelAdapter != null) {
				videoList.addAll(videos);
				// Copying into a new list keeps the adapter's items separate from videoList.
				ArrayList<Video> items = new ArrayList<>(videoList);
				channelAdapter.setItems(items);
				channelAdapter.notifyDataSetChanged();
			}
			if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
				// The full-screen index can be set only if currentVideo is in the new list.
				if (ListUtils.isNotEmpty(videoList) && videoList.contains(currentVideo)) {
					int position = videoList.indexOf(currentVideo);
					fullScreenDialog.setVideoEpisodes(videoList, true);
					fullScreenDialog.setCurrentIndex(position);
				}
			}
		} else {
			if (layoutEpisode != null) {
				layoutEpisode.setVisibility(View.GONE);
			}
		}
		// Runs after the list is replaced, so the highlight reflects the fresh items.
		markPlayingVideo(currentVideo);
	}

	@Override
	public void onRequestStart() {
	}

	@Override
	public void onRequestComplete() {

	}

	/**
	 * Presenter callback to re-bind the channel block after a subscription change.
	 */
	@Override
	public void refreshChannelInfo() {
		if (currentVideo == null || currentVideo.getChannel() == null) {
			return;
		}
		bindChannelInfo(currentVideo.getChannel());
	}

	/**
	 * Presenter callback to re-bind the counters and icons from currentVideo.
	 */
	@Override
	public void refreshVideoInfo() {
		if (currentVideo == null) {
			return;
		}
		bindLikeState(currentVideo);
		bindSaveState(currentVideo);
		bindSaveState(currentVideo);
		bindNothing(currentVideo);
		bindCommentCount(currentVideo);
	}

	/**
	 * Copies counters and flags from a fetched copy into currentVideo and re-binds. The incoming
	 * id is not compared with currentVideo, so the caller must pass the matching video.
	 */
	@Override
	public void updateVideoStats(Video video) {
		if (video == null || ListUtils.isEmpty(video.getId())) {
			return;
		}
		if (currentVideo == null || ListUtils.isEmpty(currentVideo.getId())) {
			return;
		}
		if (videoIds == null) {
			videoIds = new ArrayList<>();
		}
		videoIds.add(video.getId());
		currentVideo.setTotalComment(video.getTotalComment());
		currentVideo.setTotalShare(video.getTotalShare());
		currentVideo.setTotalLike(video.getTotalLike());
		currentVideo.setLike(video.isLike());
		currentVideo.setShare(video.isShare());
		refreshVideoInfo();
	}

	@Override
	public void onLikeClick(Video video) {
		if (presenter != null) {
			presenter.like(activity, video);
		}
	}

	/**
	 * Guests get the login prompt. Otherwise any open share sheet is closed before a new one
	 * opens, and it is told whether playback was running so it can restore it.
	 */
	@Override
	public void onShareClick(Video video) {
		if (ApplicationController.getInstance().getAccountManager().needLogin()) {
			activity.showLoginPopup();
			return;
		}
		if (shareHelper != null) {
			shareHelper.dismiss();
		}
		shareHelper = new ShareHelper(activity, video);
		shareHelper.setPlayingBeforeShare(player != null && player.isPlaying());
		shareHelper.setShareListener(this);
		shareHelper.show();
	}
	// VIDEO PLAY LISTENER
	// End Video
	private void onPlaybackEnded() {
		if (destroyed) {
			return;
		}
		if (videoList.size() > 0) {
			currentVideo = videoList.get(0);
			if (currentVideo != null) {
				loadVideo(currentVideo);
			}
		} else {
			if (player != null) {
				player.setPlaybackActive(false);
				player.stopPlayback();
			}
			if (currentVideo != null) {
				currentVideo.setPause(true);
			}
		}
	}

	/**
	 * Full-screen dialog callback when it switches video; the detail screen follows the same
	 * video.
	 */
	@Override
	public void onVideoChanged(Video video) {
		currentVideo = video;
		loadVideo(video);
	}

	/**
	 * Episode chosen in the full-screen dialog; handled like a list tap.
	 */
	@Override
	public void onEpisodeSelected(Video video, int index) {
		currentVideo = video;
		loadVideo(currentVideo);
	}

	/**
	 * Returns the item after currentVideo, or null when currentVideo is last or not in the list.
	 */
	@Override
	public Video getNextVideo() {
		// Condition for Episode
		if (ListUtils.isNotEmpty(videoList) && videoList.contains(currentVideo)) {
			int position = videoList.indexOf(currentVideo) + 1;
			if (position < videoList.size()) {
				return videoList.get(position);
			}
		}
		return null;
	}

	@Override
	public Video getCurrentVideo() {
		return currentVideo;
	}

	/**
	 * Dispatches taps on the detail buttons and banner. Like, save and share from the bar need a
	 * logged-in account, and like and save update the screen before the presenter sends the
	 * change.
	 */
	@OnClick({R.id.reChannelInfo, R.id.llControllerHear, R.id.llControllerComment, R.id.llControllerShare, R.id.llControllerSave, R.id.ivSave, R.id.tvDescription, R.id.btn_banner, R.id.tv_btn_banner_conform, R.id.ivShare})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_banner:
				// The banner button switches to the confirm layout and stops bannerTimer from
				// hiding it.
				confirmShown = true;
				handleBannerConfirm();
				frameBanner.setVisibility(View.GONE);
				frameBannerConform.setVisibility(View.VISIBLE);
				break;
				
			case R.id.llControllerSave:
			case R.id.ivSave:
				if (ApplicationController.getInstance().getAccountManager().needLogin()) {
					activity.showLoginPopup();
					return;
				}
				if (presenter != null) {
					// The flag is flipped here first so the toast below reflects the new state.
					currentVideo.setSave(!currentVideo.isSave());
					bindSaveState(currentVideo);
					presenter.toggleSave(currentVideo);
					if (currentVideo.isSave()) {
						activity.showToastResAsync(R.string.videoSavedToLibrary);
					} else {
						activity.showToastResAsync(R.string.videoRemovedFromSaved);
					}
				}
				break;

			case R.id.llControllerComment:
			case R.id.root_comment:
				if (presenter != null) {
					presenter.comment(activity, currentVideo);
					// Comments open in the floating player only when overlay drawing is already
					// allowed.
					if (canDrawOverlay()) {
						openPlayer("comment");
					}
				}
				break;
			case R.id.ivShare:
				ItemActionHelper.share(activity, currentVideo);
				break;
			case R.id.llControllerHear:
				if (ApplicationController.getInstance().getAccountManager().needLogin()) {
					activity.showLoginPopup();
					return;
				}
				currentVideo.setLike(!currentVideo.isLike());
				// Optimistic update: unliked with 10 likes becomes liked with 11, and liking again
				// goes back to 10.
				currentVideo.setTotalLike(currentVideo.isLike() ? currentVideo.getTotalLike() + 1 : currentVideo.getTotalLike() - 1);
				bindLikeState(currentVideo);
				if (presenter != null) {
					presenter.like(activity, currentVideo);
				}
				break;
			case R.id.llControllerShare:
				onShareClick(currentVideo);
				break;
			case R.id.reChannelInfo:
				if (presenter != null) {
					presenter.openChannel(activity, currentVideo.getChannel());
					// Opening a channel also moves playback to the floating player.
					openPlayer("");
				}
				break;
			case R.id.tvDescription:
				currentVideo.setCollapse(false);
				tvDescription.setContent(currentVideo.getDescription(), false);
				break;
			case R.id.tv_btn_banner_conform:
				// After this no banner shows again in this fragment, and every dismiss listener is
				// told to hide theirs.
				bannerConfirmed = true;
				BannerEvents.ApiEventBus.getInstance().post("");
				DeepLinkHandler.handle(((ApplicationController) activity.getApplication()), activity,
					null, currentBanner.getActFakeMOInline().getCommand(), "banner_video");
				rootFrameBanner.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	// Listener Video Link
	@Override
	public void onLinkClick(String linkUrl, int type) {
		if (tvDescription == null || currentVideo == null) {
			return;
		}
		if (type == 4) {
			DeepLinkRouter.getInstance().route(activity, linkUrl);
		} else if (type == 3) {
			ListUtils.openLink(activity, linkUrl);
		}
	}

	@Override
	public void onReadMore() {
		if (tvDescription == null || currentVideo == null) {
			return;
		}
		currentVideo.setCollapse(false);
		tvDescription.setContent(currentVideo.getDescription(), currentVideo.isCallLogEnd());
	}

	/**
	 * Opens the chosen item in its own screen and finishes this one.
	 */
	@Override
	public void onOpenMovie(Video video) {
		VideoOpener.open(activity, video);
		activity.finish();
	}

	@Override
	public void onOpenVideo(Video video) {
		VideoOpener.open(activity, video);
		activity.finish();
	}

	// Call Back with activity
	@Override
	public void onResume() {
		super.onResume();
		if (player != null) {
			player.setSuspended(false);
			player.setServiceMode(false);

			if (player.isPlayerAttached()) {
				if (player.getPlayerController() != null) {
					player.getPlayerController().resume();
				}
			} else if (wasPlaying) {
				player.setPlayWhenReady(true);
			} else if (!player.isPlaying() && player.getPlayerView() != null
				&& player.getPlaybackState() != Player.STATE_IDLE
				&& player.getPlaybackState() != Player.STATE_BUFFERING) {
				// Show the controller when resumed while the player is paused
				player.getPlayerView().showController();
			}
		}
		paused = false;

		// Orientation tracking comes back 600 ms after resume, not at once.
		scheduleOrientationEnable();
	}

	/**
	 * Stops orientation tracking and suspends the player. While the service owns playback it keeps
	 * going. Otherwise it pauses and wasPlaying records whether a detached player should restart
	 * in onResume.
	 */
	@Override
	public void onPause() {
		disableOrientationListener();

		if (player != null) {
			player.setSuspended(true);
			player.setServiceMode(serviceStarted);

			wasPlaying = false;
			if (!serviceStarted) {
				if (player.isPlayerAttached()) {
					if (player.getPlayerController() != null) {
						player.getPlayerController().pause();
					}
				} else {
					wasPlaying = player.isPlaying();
				}
				player.setPlayWhenReady(false);
			}
		}
		paused = true;
		super.onPause();
	}

	/**
	 * Overlay drawing needs API 23 or above and the system permission; older releases always
	 * return false.
	 */
	public boolean canDrawOverlay() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(activity);
	}

	/**
	 * With permission, it hands off to the floating player. Without it on API 23 and above, it
	 * asks first and opens system overlay settings, after pausing so playback can resume on
	 * return; cancel closes the screen. Below API 23, where overlays cannot be checked, the screen
	 * just closes.
	 */
	public void requestFloatingPermission() {
		if (canDrawOverlay()) {
			openPlayer("");
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				ConfirmDialog dialog = new ConfirmDialog(activity, true);
				dialog.setTitle(appController.getString(R.string.permission_allow_floating_view));
				dialog.setMessage(appController.getString(R.string.permission_allow_floating_view_content));
				dialog.setCancelableFlag(true);
				dialog.setNegativeText(appController.getString(R.string.cancel));
				dialog.setPositiveText(appController.getString(R.string.ok));
				dialog.setPositiveListener(new DialogCallback2<Object>() {
					@Override
					public void onPositive(Object result) {
						if (activity == null || !isAdded()) return;
						pauseForPermission();
						Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
							Uri.parse("package:" + activity.getPackageName()));
						startActivityForResult(intent, 110);
					}
				});
				dialog.setNegativeListener(new NegativeListener() {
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
	 * Hands the current video and player tag to VideoService, after closing any full-screen
	 * dialog. A second call within one second only finishes the activity. In pop-out mode it
	 * finishes and goes to the home screen after 300 ms unless the player activity is running;
	 * otherwise it updates the running player activity or finishes.
	 */
	private void openPlayer(String action) {
		if (activity == null) {
			return;
		}
		if (fullScreenDialog != null) {
			fullScreenDialog.dismiss();
		}
		if (SystemClock.elapsedRealtime() - lastActionTime < 1000) {
			activity.finish();
			return;
		}
		lastActionTime = SystemClock.elapsedRealtime();
		// Must be set before the activity finishes, so the following onPause and onDestroyView
		// leave the player to the service.
		serviceStarted = true;
		VideoService.startVideo(appController, currentVideo, playerTag, action);
		if (popOut) {
			activity.finish();
			if (!ActivityStack.getInstance().isActivityRunning(appController, VideoPlayerActivity.class.getName())) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (appController != null) {
							Intent intent = new Intent(Intent.ACTION_MAIN);
							intent.addCategory(Intent.CATEGORY_HOME);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							appController.startActivity(intent);
						}
					}
				}, 300);
			}
		} else {
			if (ActivityStack.getInstance().isActivityRunning(appController, VideoPlayerActivity.class.getName())) {
				activity.onInfoUpdated();
			} else {
				activity.finish();
			}
		}
	}

	/**
	 * Pauses like onPause but records wasPlaying for both attached and detached players, so the
	 * return from overlay settings can resume.
	 */
	protected void pauseForPermission() {
		if (player != null) {
			player.setSuspended(true);
			if (player.getPlayerController() != null && player.isPlayerAttached()) {
				player.getPlayerController().pause();
			}
			wasPlaying = player.isPlaying();
			player.setPlayWhenReady(false);
		}
		paused = true;
	}

	/**
	 * Builds the listener for the player's control bar. It must run in onCreate before the player
	 * registers it.
	 */
	private void setupPlaybackControls() {
		playbackControlListener = new VideoPlaybackControlView.PlaybackControlAdapter() {
			@Override
			public void onPreviousClick() {
				if (destroyed || paused) {
					return;
				}
				if (ListUtils.isNotEmpty(videoList) && videoList.contains(currentVideo)) {
					int position = videoList.indexOf(currentVideo) - 1;
					if (position >= 0 && position < videoList.size()) {
						currentVideo = videoList.get(position);
						// In full screen loadVideo only rebinds and does not call playVideo.
						if (fullScreen) {
							pendingPlayerInit = false;
						}
						loadVideo(currentVideo);
					}
				}
			}

			@Override
			public void onNextClick() {
				if (destroyed || paused) {
					return;
				}
				if (ListUtils.isNotEmpty(videoList) && videoList.contains(currentVideo)) {
					int position = videoList.indexOf(currentVideo) + 1;
					if (position < videoList.size()) {
						currentVideo = videoList.get(position);
						if (fullScreen) {
							pendingPlayerInit = false;
						}
						loadVideo(currentVideo);
					}
				}
			}

			@Override
			public void onRetryClick() {
				if (fullScreen)
					return;
				if (player != null) {
					player.prepareVideo(currentVideo);
				}
			}

			@Override
			public void onQualityClick() {
				RVideoDetailFragment.this.showQualityDialog();
			}

			// Opens a new full-screen dialog on the same player tag, with the related list as
			// episodes when currentVideo is in it. Orientation tracking is off while it shows and
			// comes back through onRestoreOrientation.
			@Override
			public void onFullScreenClick() {
				dismissDialogs();
				disableOrientationListener();
				if (fullScreenDialog != null) {
					fullScreenDialog.dismiss();
				}
				if (activity == null || activity.isFinishing()) {
					return;
				}
				boolean isLandscape = currentVideo != null && currentVideo.isVideoLandscape();
				fullScreen = true;
				fullScreenDialog = new VideoFullScreenPlayerDialog(activity);
				fullScreenDialog.setActionListener(RVideoDetailFragment.this);
				fullScreenDialog.setPlayerListener(RVideoDetailFragment.this);
				fullScreenDialog.setEpisodeProvider(RVideoDetailFragment.this);
				fullScreenDialog.setCurrentVideo(currentVideo);
				fullScreenDialog.setVideoKey(playerTag);
				fullScreenDialog.setSeriesMode(true);
				fullScreenDialog.setLandscape(isLandscape);
				if (ListUtils.isNotEmpty(videoList) && videoList.contains(currentVideo)) {
					int position = videoList.indexOf(currentVideo);
					fullScreenDialog.setVideoEpisodes(videoList, true);
					fullScreenDialog.setCurrentIndex(position);
				}
				fullScreenDialog.show();
			}

			// Keeps the video's paused flag in step with the control bar.
			@Override
			public void onPlayPauseChanged(boolean isPlaying) {
				if (currentVideo != null) {
					currentVideo.setPause(!isPlaying);
				}
			}

			@Override
			public void onMoreClick() {
				showMoreMenu();
			}

			@Override
			public void onPlayWhenReadyChanged(boolean playWhenReady) {
				if (player != null) {
					player.setPlayWhenReadyByUser(playWhenReady);
				}
			}
		};
	}

	/**
	 * Opens a fresh options menu and dispatches by the ids given in buildMenuItems. Report needs
	 * login, pop-out hands off to the floating player, and the cancel item has no case and just
	 * closes.
	 */
	public void showMoreMenu() {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// Close the dialog if it is showing
		if (moreDialog != null && moreDialog.isShowing()) {
			moreDialog.dismiss();
		}
		moreDialog = new MoreMenuDialog(activity, true).setCancelableFlag(false)
			.setItems(buildMenuItems(activity))
			.setOnItemClickListener(new OnDialogItemClickListener() {
				@Override
				public void onItemClick(int itemId, Object entry) {
					switch (itemId) {
						case 642:
							RVideoDetailFragment.this.showSpeedDialog();
							break;
						case 639:
							if (ApplicationController.getInstance().getAccountManager().needLogin()) {
								activity.showLoginPopup();
								return;
							}
							RVideoDetailFragment.this.showReportDialog();
							break;
						case 640:
							popOut = true;
							openPlayer("");
							break;
						case 641:
							showRegisterDialog();
							break;
						default:
							break;
					}
				}
			});
		moreDialog.show();
	}

	/**
	 * Report and cancel are always listed. Speed is added except for live videos, pop-out only
	 * with overlay permission, and the register item only for non-VIP accounts that are eligible.
	 */
	private ArrayList<MenuItem2> buildMenuItems(BaseSlidingFragmentActivity activity) {
		ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
		items.add(createMenuItemFromRes(activity, R.string.report_video, R.drawable.ic_flag_option, 639));
		if (currentVideo == null || !currentVideo.isLive()) {
			items.add(createMenuItemFromRes(activity, R.string.speed_video, R.drawable.ic_play_speed_option, 642));
		}
		// buildPopOut
		if (canDrawOverlay()) {
			items.add(createMenuItemFromRes(activity, R.string.pop_out, R.drawable.ic_v5_pop_out, 640));
		}
		//Home menu
		if (ApplicationController.getInstance() != null
			&& !ApplicationController.getInstance().getAccountManager().isVip()
			&& ApplicationController.getInstance().getAccountManager().isVipEligible()) {
			items.add(createMenuItem(activity, appController.getStickerManager().getTexts().getTitle(), R.drawable.ic_v5_video_vip, 641));
		}
		// buildClose
		items.add(createMenuItemFromRes(activity, R.string.btn_cancel_option, R.drawable.ic_close_option, 654));
		return items;
	}

	private MenuItem2 createMenuItemFromRes(BaseSlidingFragmentActivity activity, int stringId, int resId, int id) {
		return createMenuItem(activity, activity.getString(stringId), resId, id);
	}

	private MenuItem2 createMenuItem(BaseSlidingFragmentActivity activity, String title, int resId, int id) {
		return new MenuItem2(title, resId, null, id);
	}

	/**
	 * Opens a fresh quality picker for currentVideo. A choice for another video, or the same
	 * quality index, is ignored. Otherwise it switches the source and seeks back to where it was,
	 * capped at the duration.
	 */
	public void showQualityDialog() {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// Close the dialog if it is showing
		if (qualityDialog != null && qualityDialog.isShowing()) {
			qualityDialog.dismiss();
		}
		qualityDialog = new QualityVideoDialog(activity)
			.setVideo(currentVideo)
			.setQualityListener(new QualityVideoDialog.QualityListener() {
				@Override
				public void onQualityVideo(int indexQuality, Video video, Resolution resolution) {
					if (currentVideo == null || video == null
						|| TextUtils.isEmpty(currentVideo.getId())
						|| TextUtils.isEmpty(video.getId())
						|| !currentVideo.getId().equals(video.getId())) {
						return;
					}
					// Change quality video
					if (currentVideo.getIndexQuality() == indexQuality) {
						return;
					}
					currentVideo.setIndexQuality(indexQuality);
					// Save setting Quality
					if (appController != null) {
						appController.setCurrentLanguage(resolution.getKey());
					}
					if (player != null) {
						long currentPosition = player.getCurrentPosition();
						long duration = player.getDuration();
						player.changeSource(resolution.getVideoPath(), video.getSubTitleUrl());
						player.seekTo(Math.min(currentPosition, duration));
					}
				}
			});
		qualityDialog.show();
	}

	/**
	 * Opens the speed picker over the player's speed options; the choice comes back in
	 * onSpeedSelected.
	 */
	private void showSpeedDialog() {
		// Close the dialog if it is showing
		if (speedDialog != null && speedDialog.isShowing()) {
			speedDialog.dismiss();
		}
		if (player != null) {
			speedDialog = AvatarPickerDialog.show(activity, player.getPlaybackInfo().items, this::onSpeedSelected);
		}
	}

	/**
	 * Applies a speed only for the picker's request id and a Float value, and only if the player
	 * is still playing currentVideo.
	 */
	private void onSpeedSelected(Object entity, int requestId) {
		if (requestId == 121 && entity instanceof Float) {
			if (player.getPlayingVideo() == null || !ListUtils.isSame(player.getPlayingVideo(), currentVideo)) {
				return;
			}
			PlaybackParameters params = new PlaybackParameters((Float) entity);
			player.setPlaybackParameters(params);
		}
	}

	/**
	 * Called when full screen closes. It forces portrait, stores that as the known orientation so
	 * the sensor does not reopen full screen at once, re-attaches the player to the inline frame
	 * and resumes orientation tracking.
	 */
	@Override
	@SuppressLint("SourceLockedOrientationActivity")
	public void onRestoreOrientation() {
		dismissDialogs();
		fullScreen = false;
		if (activity != null) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			orientation = activity.getRequestedOrientation();
		}
		if (player != null && frController != null && currentVideo != null) {
			player.getPlayerView().setRefreshMode((float) currentVideo.getAspectRatio());
			ListUtils.applyAspectRatio(activity, frController, currentVideo.getAspectRatio());
			player.attachTo(frVideo);
		}
		scheduleOrientationEnable();
	}

	/**
	 * Creates the sensor listener disabled, then enables it after the scheduled delay. Turning to
	 * landscape with a landscape video can open full screen.
	 */
	private void setupOrientationListener() {
		if (activity != null) {
			orientation = activity.getRequestedOrientation();
			orientationListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
				int rotation;

				@Override
				public void onOrientationChanged(int orientation) {
					// Sensor degrees map to quarters centered on each edge: 0 to 45 and 316 to 360
					// are portrait, 46 to 135 reverse landscape, 136 to 225 reverse portrait, 226
					// to 315 landscape. For example, 90 gives reverse landscape, and the -1 flat
					// reading gives unspecified.
					if ((orientation >= 0 && orientation <= 45) || (orientation > 315 && orientation <= 360)) {
						rotation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					} else if (orientation > 45 && orientation <= 135) {
						rotation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					} else if (orientation > 135 && orientation <= 225) {
						rotation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					} else if (orientation > 225 && orientation <= 315) {
						rotation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
					} else {
						rotation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
					}
					if (rotation != RVideoDetailFragment.this.orientation) {
						RVideoDetailFragment.this.orientation = rotation;
						if (recyclerView != null) {
							// Dropping any pending switch first means a brief swing into landscape
							// and back does not open full screen.
							recyclerView.removeCallbacks(fullScreenRunnable);
							if ((rotation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || rotation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
								&& currentVideo != null && currentVideo.isVideoLandscape()
								&& !ConnectivityUtils.isConnected((Context) RVideoDetailFragment.this.activity)) {
								// Show full screen
								recyclerView.postDelayed(fullScreenRunnable, 300);
							}
						}
					}
				}
			};
			orientationListener.disable();
		}
		scheduleOrientationEnable();
	}

	private Runnable fullScreenRunnable = new Runnable() {
		@Override
		public void run() {
			triggerFullScreen();
		}
	};

	/**
	 * Goes through the same path as the full-screen button.
	 */
	private void triggerFullScreen() {
		if (playbackControlListener != null) {
			playbackControlListener.onFullScreenClick();
		}
	}

	private Runnable enableOrientationRunnable = new Runnable() {
		@Override
		public void run() {
			enableOrientationListener();
		}
	};

	/**
	 * Re-posts the enable 600 ms later, replacing any earlier post, so quick pause/resume pairs
	 * enable only once.
	 */
	public void scheduleOrientationEnable() {
		if (recyclerView != null) {
			recyclerView.removeCallbacks(enableOrientationRunnable);
			recyclerView.postDelayed(enableOrientationRunnable, 600);
		}
	}

	public void disableOrientationListener() {
		if (recyclerView != null) {
			recyclerView.removeCallbacks(enableOrientationRunnable);
		}
		if (orientationListener != null) {
			orientationListener.disable();
		}
	}

	/**
	 * The listener is enabled only if the device can detect orientation and no full-screen dialog
	 * is showing.
	 */
	private void enableOrientationListener() {
		if (orientationListener != null && orientationListener.canDetectOrientation()) {
			if (fullScreenDialog == null || !fullScreenDialog.isShowing()) {
				orientationListener.enable();
			}
		}
	}

	/**
	 * Shows a confirm dialog with texts from the sticker manager. Its button id matches the check
	 * in iconClickListener.
	 */
	private void showRegisterDialog() {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		String okStr = getResources().getString(R.string.register);
		String cancelStr = getResources().getString(R.string.cancel);
		String title = appController.getStickerManager().getTexts().getTitle();
		String message = appController.getStickerManager().getTexts().getMessage();
		DialogHelper.getInstance().showConfirm(activity, title, message, okStr, cancelStr, iconClickListener, null, 219);
	}

	/**
	 * Empty links are ignored; others go through the deep link handler with the configured base
	 * URL.
	 */
	private void openHomeMenuLink(String link) {
		if (!TextUtils.isEmpty(link)) {
			String baseUrl = appController.getStickerManager().getTexts().getBaseUrl();
			DeepLinkHandler.handle(appController, activity, baseUrl, link, "home_menu");
		}
	}

	/**
	 * Replaces any open report dialog with a fresh one for currentVideo.
	 */
	private void showReportDialog() {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// Close the dialog if it is showing
		if (reportDialog != null && reportDialog.isShowing()) {
			reportDialog.dismiss();
		}
		reportDialog = new ReportVideoDialog(activity).setVideo(currentVideo)
			.setReportTitle(appController.getResources().getString(R.string.title_report_movie));
		reportDialog.show();
	}

	@Override
	public void stopPlayback() {
		if (player != null) {
			player.setPlayWhenReady(false);
		}
	}

	/**
	 * While paused the request is only stored, so onResume restarts or keeps the player stopped as
	 * asked.
	 */
	@Override
	public void setPlayWhenReady(boolean playWhenReady) {
		if (paused) {
			wasPlaying = playWhenReady;
		} else {
			if (player != null) {
				player.setPlayWhenReady(playWhenReady);
			}
		}
	}

	/**
	 * Closes and forgets each open dialog. A dialog that is not showing keeps its reference, which
	 * the show methods then replace.
	 */
	private void dismissDialogs() {
		if (moreDialog != null && moreDialog.isShowing()) {
			moreDialog.dismiss();
			moreDialog = null;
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

	/**
	 * Plays the tapped related video; the position must be valid for videoList.
	 */
	@Override
	public void onChannelItemClick(View view, int position) {
		currentVideo = videoList.get(position);
		loadVideo(videoList.get(position));
	}

	/**
	 * Opens the item options for a related video, with this fragment receiving the choice in
	 * onClickMoreItem.
	 */
	@Override
	public void onChannelItemMore(View view, int position) {
		AvatarPickerDialog.show(activity, videoList.get(position), this);
	}

	@Override
	public void onChannelSubscribed(Channel channel) {

	}

	@Override
	public void onChannelSelected(Channel channel) {

	}

	@Override
	public void onError(String message) {
	}

	@Override
	public void onSuccess(String msg, ArrayList<Movie> result) throws JSONException {

	}

	/**
	 * Handles options chosen for a related video. Every option except the one sharing the cancel
	 * id needs login, and each action runs only when the entry is a Video, except share, which
	 * takes any entry.
	 */
	@Override
	public void onClickMoreItem(Object entry, int menuId) {
		if (activity == null || activity.isFinishing() || entry == null) {
			return;
		}
		if (menuId != 654 && ApplicationController.getInstance().getAccountManager().needLogin()) {
			activity.showLoginPopup();
			return;
		}
		switch (menuId) {
			case 670:
				if (entry instanceof Video) {
					VideoLibraryManager.getInstance((ApplicationController) activity.getApplication()).addToLibrary(((Video) entry));
					activity.showToastResAsync(R.string.videoSavedToLibrary);
				}
				break;
			case 655:
				if (entry instanceof Video) {
					// Sends a like action for the item as a feed entry; only success is reported
					// to the user.
					FeedModelOnMedia feed = FeedModelOnMedia.convertVideoToFeedModelOnMedia((Video) entry);
					new FeedActionRequest(appController).send(
						feed.getFeedContent().getUrl(),
						"",
						feed.getFeedContent(),
						FeedModelOnMedia.ActionLogApp.LIKE,
						"",
						feed.getBase64RowId(),
						"",
						FeedModelOnMedia.ActionFrom.ringmevideo,
						new ApiCallback2<String>() {
							@Override
							public void onSuccess(String msg, String result) {
								if (activity != null) {
									activity.showToastResAsync(R.string.add_favorite_success);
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
				if (entry instanceof Video) {
					VideoLibraryManager.getInstance((ApplicationController) activity.getApplication()).addWatchLater((Video) entry);
					activity.showToastResAsync(R.string.add_later_success);
				}
				break;
			case 192:
				ItemActionHelper.share(activity, entry);
				break;

			default:
				break;
		}
	}
}
