/*
 * Shows a vertical list of videos in which one shared player view follows whichever card is most
 * visible when scrolling stops, and opens the full-screen, menu, quality, speed, report and share
 * dialogs for the playing video. The player is looked up in PlayerManager by a tag in onCreate,
 * and it is removed on view or fragment destruction unless openPlayerActivity has handed it to
 * VideoService. Data comes from the injected presenter through onDataLoaded and is bound to the
 * adapter by a debounced runnable once scrolling settles. The scroll listener's idle handling then
 * calls onVideoSelected, which saves the old video's position, moves the player into the new
 * holder, prepares and seeks it, and starts the campaign and banner timers. Fields such as
 * currentIndex, currentVideo, currentHolder, paused and inFullScreen are shared by all these
 * callbacks, and inFullScreen stops the list from reattaching the player or reacting to playback
 * end while the full-screen dialog is in use.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.videoDetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.callback.SafeClickListener;
import com.lordenix.kakoak.common.device.PreferenceStore;
import com.lordenix.kakoak.common.device.ConnectivityUtils;
import com.lordenix.kakoak.common.device.display.ScreenUtil;
import com.lordenix.kakoak.common.device.player.VideoPlayer;
import com.lordenix.kakoak.common.device.player.PlayerManager;
import com.lordenix.kakoak.database.repository.ChannelRepository;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.ActivityStack;
import com.lordenix.kakoak.helper.CallHelper.DeepLinkHandler;
import com.lordenix.kakoak.model.tab_video.BannerVideo;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Resolution;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.share.ShareHelper;
import com.lordenix.kakoak.module.share.listener.ShareListener;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.tabvideo.BaseFragment;
import com.lordenix.kakoak.ui.tabvideo.callback.VideoCallbacks;
import com.lordenix.kakoak.ui.tabvideo.ChannelItem;
import com.lordenix.kakoak.ui.tabvideo.ItemContent;
import com.lordenix.kakoak.ui.tabvideo.ItemType;
import com.lordenix.kakoak.ui.tabvideo.playVideo.VideoPlayerActivity;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.MoreMenuDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.QualityVideoDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.ReportVideoDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.dialog.VideoFullScreenPlayerDialog;
import com.lordenix.kakoak.ui.tabvideo.playVideo.videoDetail.item.VideoDetailItem;
import com.lordenix.kakoak.ui.tabvideo.playVideo.videoDetail.adapter.VideoDetailAdapter;
import com.lordenix.kakoak.ui.tabvideo.service.VideoService;
import com.lordenix.kakoak.ui.view.CenterLayoutManager;
import com.lordenix.kakoak.ui.view.load_more.EndlessScrollListener;
import com.lordenix.kakoak.ui.view.tab_video.CampaignLayout;
import com.lordenix.kakoak.ui.view.tab_video.VideoPlaybackControlView;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Acts as the adapter's action listener, the share listener and the callback target whose
 * onDataLoaded receives pages of list items, so user actions, presenter results and player events
 * all meet in the fields declared below.
 */
public class VideoDetailFragment extends BaseFragment
        implements ShareListener, VideoDetailAdapter.VideoActionListener,
        VideoDetailCallbacks {
    private static final String TAG = "VideoDetailFragment";
    private static final String TAG_BANNER_VIDEO = "BannerVideo";
    /**
     * Margin in milliseconds before the end of a video: a saved position closer than this to the
     * saved duration is treated as finished, and playback restarts from zero instead of resuming.
     */
    private static final int TIME_CLOSE_PLAYER = 50;

    Unbinder viewUnbinder;
    @BindView(R.id.videoRecyclerView)
    RecyclerView videoRecyclerView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.reHeader)
    View reHeader;

    /**
     * Key of the player inside PlayerManager; the same key is passed to VideoService and to the
     * full-screen dialog, so all of them drive the same player instance.
     */
    private String playerTag;
    private VideoPlayer playerController;
    private VideoDetailAdapter adapter;
    private VideoFullScreenPlayerDialog fullScreenDialog;
    private boolean hasNextPage = false;
    /**
     * dataReceived marks a page that has arrived but is not yet bound, loadingMore blocks
     * duplicate page requests until that binding runs, and firstLoad lets the reveal animation run
     * only on the first binding.
     */
    private boolean dataReceived = false;
    private boolean loadingMore = false;
    private boolean firstLoad = true;
    private boolean inFullScreen = false;
    private CenterLayoutManager layoutManager;
    /**
     * Set once the video is handed to VideoService; while true, pause keeps playback running in
     * the background and the destroy callbacks leave the player and campaign alive.
     */
    private boolean navigatingToPlayer = false;
    CampaignLayout campaignLayout;
    /**
     * Adapter position of the playing item, -1 until the first selection; it indexes itemList both
     * to mark the outgoing item stopped and to find the next video.
     */
    private int currentIndex = -1;
    /**
     * Height in pixels of the selected card; once a scroll moves farther than this after the list
     * settles, the scroll listener hides the player view.
     */
    private int scrollThreshold = 0;
    private Video currentVideo = null;
    private VideoDetailAdapter.VideoHolder currentHolder = null;
    private Dialog moreDialog;
    private Dialog reportDialog;
    private Dialog speedDialog;
    private Dialog qualityDialog;
    private ShareHelper shareHandler;

    /**
     * Set by the pop-out menu entry so openPlayerActivity finishes the activity and, if the player
     * activity is not running, sends the user to the home screen.
     */
    private boolean popOutRequested = false;
    /**
     * When false, the first selection reuses the shared player as it is instead of preparing and
     * seeking it; it is switched on after that first selection, when the tag was empty, when
     * initPlayer is set, or when a list argument is loaded.
     */
    private boolean autoPlayEnabled = false;
    /**
     * Mirrors the fragment's paused state, and is also set by pausePlayback; while true,
     * selections and onResumeVideo do not start playback.
     */
    private boolean paused = false;
    /**
     * Reset on every selection and set after the view report, so each selected video is reported
     * at most once.
     */
    private boolean watchTimeReported = false;
    /**
     * Footer item that drives paging; it is removed and re-added at the end of itemList on each
     * binding, so at most one footer is kept and only while hasNextPage is true.
     */
    private ChannelItem loadMoreItem;
    private ArrayList<ChannelItem> itemList;
    private BannerVideo bannerVideo;
    /**
     * Banner timing in milliseconds of playback position: the banner may show once the position
     * passes the interval value and is hidden after the display value; loadBannerConfig replaces
     * both from the stored config.
     */
    private long bannerIntervalMs = 2000;
    private long bannerDisplayMs = 60000;
    private String channelId;

    @Inject
    VideoDetailPresenter presenter;

    /**
     * Packs the starting list and player tag into arguments; initPlayer is stored as false, so
     * with a non-empty tag the fragment starts by reusing that player as it is.
     */
    public static VideoDetailFragment newInstance(ArrayList<Video> listVideo, int position, String categoryId,
                                                  String playerTag) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putSerializable("LIST_DATA_VIDEO", listVideo);
        bundle.putSerializable("position", position);
        bundle.putString("PLAYER_TAG", playerTag);
        bundle.putBoolean("initPlayer", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component.inject(this);
        loadMoreItem = new ChannelItem();
        // A nanosecond clock value gives the footer an id that differs from the ids of the loaded
        // items.
        loadMoreItem.setId(String.valueOf(System.nanoTime()));
        loadMoreItem.setType(ItemType.LOAD_MORE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            playerTag = bundle.getString("PLAYER_TAG");
            boolean initPlayer = bundle.getBoolean("initPlayer", false);
            // With no tag a new player is created under a fresh key and must be prepared here, so
            // auto play is forced on; a given tag keeps the existing player untouched unless
            // initPlayer asks for preparation.
            if (TextUtils.isEmpty(playerTag)) {
                autoPlayEnabled = true;
                playerTag = String.valueOf(System.nanoTime());
            } else if (initPlayer) {
                autoPlayEnabled = true;
            }

            // The listeners are added before init so state and control events of this player reach
            // the list from the start; onDestroyView removes both again.
            playerController = PlayerManager.getInstance().getPlayer(playerTag);
            playerController.addPlayerListener(playerEventListener);
            playerController.addControlListener(playbackControlListener);
            playerController.getPlayerView().setEnabled(true);
            playerController.getPlayerView().setUseController(true);
            playerController.getPlayerView().setFullscreen(false);

            playerController.getPlayerView().getController().setVisibility(View.VISIBLE);
            playerController.init();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video_detail, container, false);
        root.setOnClickListener(VideoDetailFragment::onRootClicked);
        viewUnbinder = ButterKnife.bind(this, root);
        // The list starts transparent and the header starts shifted up by the action bar height;
        // showRecyclerWithAnimation brings both into view after the first page is bound.
        videoRecyclerView.setAlpha(0);
        videoRecyclerView.setVisibility(View.VISIBLE);
        reHeader.setTranslationY(-getResources().getDimensionPixelSize(R.dimen.action_bar_height));
        reHeader.setVisibility(View.VISIBLE);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadArguments();
        if (videoRecyclerView != null) {
            // Orientation tracking starts one second after creation, posted on the list view so it
            // runs on the main thread after layout.
            videoRecyclerView.postDelayed(() -> onDelayedStart(), 1000);
        }
    }

    private void onDelayedStart() {
        setupOrientationListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the foreground clears both background flags; a playing ad is resumed
        // through its ads manager, otherwise the controller is shown again.
        if (playerController != null) {
            playerController.setInBackground(false);
            playerController.setPlayInBackground(false);
            if (playerController.isAdPlaying()) {
                if (playerController.getAdsManager() != null) {
                    playerController.getAdsManager().resume();
                }
            } else if (!playerController.isCasting()
                    && playerController.getPlayerView() != null
                    && playerController.getPlaybackState() != Player.STATE_IDLE
                    && playerController.getPlaybackState() != Player.STATE_BUFFERING) {
                playerController.getPlayerView().showController();
            }
        }
        paused = false;
        // Orientation listening is re-enabled 600 ms later rather than at once;
        // scheduleOrientationRefresh cancels any earlier pending request first.
        scheduleOrientationRefresh();
    }

    @Override
    public void onPause() {
        pauseOrientationUpdates();
        if (playerController != null) {
            playerController.setInBackground(true);
            // Background play is allowed only when the video was handed to VideoService; otherwise
            // the ad and the player are paused so nothing plays behind another screen.
            playerController.setPlayInBackground(navigatingToPlayer);
            if (!navigatingToPlayer) {
                if (playerController.isAdPlaying() && playerController.getAdsManager() != null) {
                    playerController.getAdsManager().pause();
                }
                playerController.setPlayWhenReady(false);
            }
        }
        paused = true;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The player stays registered in PlayerManager when navigatingToPlayer is set, since
        // VideoService keeps using it under the same tag; otherwise it is removed here and again
        // in onDestroy.
        if (playerController != null && !navigatingToPlayer) {
            PlayerManager.getInstance().removePlayer(playerTag);
        }
        if (presenter != null) presenter.detach();
        if (playerController != null && playbackControlListener != null) {
            playerController.removeControlListener(playbackControlListener);
        }
        if (playerController != null && playerEventListener != null) {
            playerController.removePlayerListener(playerEventListener);
        }
        if (videoRecyclerView != null && scrollIdleRunnable != null) {
            videoRecyclerView.removeCallbacks(scrollIdleRunnable);
        }
        if (videoRecyclerView != null && scrollListener != null) {
            videoRecyclerView.removeOnScrollListener(scrollListener);
        }

        // Dropping these anonymous listeners clears references to the fragment that the player or
        // an open dialog might still hold after the view is gone.
        playbackControlListener = null;
        playlistProvider = null;
        fullScreenListener = null;
        if (viewUnbinder != null) viewUnbinder.unbind();
        dismissDialogs();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The campaign layout belongs to the player's controller view, so it is released only when
        // the player is not being handed over.
        if (campaignLayout != null && !navigatingToPlayer) campaignLayout.release();
        if (playerController != null && !navigatingToPlayer) PlayerManager.getInstance().removePlayer(playerTag);
        super.onDestroy();
    }

    private void loadArguments() {
        setupRecyclerView();
        if (ivClose != null) {
            ivClose.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View view) {
                    onCloseClicked();
                }
            });
        }
        Bundle bundle = getArguments();
        // The click handler and list are set up first so the view works even when there are no
        // arguments or no presenter.
        if (bundle == null || presenter == null) return;

        // A single Video argument is marked playing and sent to the presenter with an info request
        // and a related-videos request of 20 items; otherwise a list argument is passed on and
        // auto play is switched on.
        Serializable serVideo = bundle.getSerializable("VIDEO");
        if (serVideo instanceof Video) {
            Video video = (Video) serVideo;
            video.setPlaying(true);
            presenter.setVideo(video);
            presenter.loadVideoInfo(video);
            presenter.loadRelatedVideos(20);
        } else {
            Serializable serListVideo = bundle.getSerializable("LIST_DATA_VIDEO");
            // The cast of the serialized list is unchecked, so element types are not verified
            // here; the try block only catches failures thrown while it is stored.
            autoPlayEnabled = true;
            if (serListVideo instanceof ArrayList<?>) {
                try {
                    ArrayList<Video> listVideo = (ArrayList<Video>) serListVideo;
                    presenter.setListVideo(listVideo);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void setupRecyclerView() {
        // The list is only configured when the player has a view, because every selection attaches
        // that view to a card.
        if (playerController.getPlayerView() != null) {
            adapter = new VideoDetailAdapter(activity);
            adapter.setListener(this);
            layoutManager = new CenterLayoutManager(activity);
            layoutManager.f(5);
            videoRecyclerView.setLayoutManager(layoutManager);
            videoRecyclerView.setAdapter(adapter);
            videoRecyclerView.setHasFixedSize(true);
            videoRecyclerView.setItemAnimator(null);
            videoRecyclerView.setLayoutAnimation(null);
            videoRecyclerView.setItemViewCacheSize(5);
            videoRecyclerView.setDrawingCacheEnabled(true);
            videoRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // The paging listener is attached last, after the layout manager and adapter exist,
            // since its callbacks read both.
            attachLoadMoreListener();
        }
    }

    private void attachLoadMoreListener() {
        if (videoRecyclerView != null && scrollListener != null) {
            videoRecyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onDataLoaded(ArrayList<ChannelItem> data, boolean hasNextPage) {
        dataReceived = true;
        this.hasNextPage = hasNextPage;
        this.itemList = data;
        // Binding is delayed 300 ms after the data arrives and pushed back again by every scroll
        // event, so the adapter is rebound only once the list is still.
        if (videoRecyclerView != null && scrollIdleRunnable != null) {
            videoRecyclerView.removeCallbacks(scrollIdleRunnable);
            videoRecyclerView.postDelayed(scrollIdleRunnable, 300L);
        }

        // When full screen is showing, its playlist is rebuilt from the new items so next and
        // previous keep working; it is replaced only if the playing video is still in the list,
        // and its position is set to that video's index.
        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
            if (ListUtils.isNotEmpty(itemList)) {
                ArrayList<Object> listDataVideo = new ArrayList<>();
                for (ChannelItem item : itemList) {
                    if (item != null && item.getContent() instanceof VideoDetailItem) {
                        VideoDetailItem detailItem = (VideoDetailItem) item.getContent();
                        if (detailItem.getVideo() != null)
                            listDataVideo.add(detailItem.getVideo());
                    }
                }
                if (ListUtils.isNotEmpty(listDataVideo) && listDataVideo.contains(currentVideo)) {
                    int currentPosition;
                    currentPosition = listDataVideo.indexOf(currentVideo);
                    fullScreenDialog.setPlaylist(listDataVideo, false);
                    fullScreenDialog.setCurrentPosition(currentPosition);
                    fullScreenDialog.setPlaylistChanged(true);
                }
            }
        }
    }

    private void showRecyclerWithAnimation() {
        // The list fades in over 300 ms when auto play is on and over 50 ms otherwise, while the
        // header always slides down over 300 ms.
        int duration = autoPlayEnabled ? 300 : 50;
        if (reHeader != null) {
            reHeader.animate().translationY(0).setDuration(300).start();
        }
        if (videoRecyclerView != null) {
            videoRecyclerView.animate().alpha(1).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (layoutManager != null && videoRecyclerView != null) {
                        try {
                            // Any scroll this smooth scroll causes ends in the scroll listener's
                            // idle handling, which selects the card to play; failures are only
                            // printed so the activity callback below still runs.
                            layoutManager.smoothScrollToPosition(videoRecyclerView, null, 0);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (activity instanceof VideoPlayerActivity && !activity.isFinishing()) {
                        ((VideoPlayerActivity) activity).onSelectFromGallery();
                    }
                }
            }).start();
        }
    }

    private void onVideoSelected(VideoDetailAdapter.VideoHolder holder) {
        watchTimeReported = false;
        // watchTimeReported is cleared before the guard, so even an ignored selection restarts the
        // view report; nothing else happens without a holder or after the video was handed to
        // VideoService.
        if (holder == null || navigatingToPlayer) return;
        // Runs while currentVideo still holds the outgoing video, so it stamps that video's
        // channel with that video's creation time.
        updateChannelPublishTime();

        if (application != null) {
            application.getPref().edit().putLong("watchVideo", System.currentTimeMillis()).apply();
        }

        if (playerController.getPlayerView() != null) {
            playerController.getPlayerView().setVisibility(View.VISIBLE);
            playerController.getPlayerView().showCover(false, 0);
        }

        // Each card's player frame carries a map in its tag: key 0 holds the Video and key 1 its
        // adapter position.
        @SuppressWarnings("unchecked")
        HashMap<Integer, Object> map = (HashMap<Integer, Object>) holder.getPlayerFrame().getTag();
        Video video = (Video) map.get(0);
        int position = (int) map.get(1);

        // Reselecting the playing card only reattaches the view and restores play or pause from
        // the video's own pause flag, so stopping a scroll on the same item does not restart
        // playback.
        if (currentIndex == position) {
            if (playerController != null && !playerController.isCasting()) {
                attachPlayerView(holder.getPlayerFrame());
                if (!paused && !playerController.isAdPlaying()) {
                    playerController.setPlayWhenReady(!currentVideo.isPause());
                }
            }
            if (currentHolder != null) {
                currentHolder.updatePlayingState();
            }
            return;
        }

        if (currentHolder != null) currentHolder.hideBanner();
        if (adapter != null) adapter.setBannerHidden(false);
        if (currentVideo != null) {
            // The outgoing video keeps its position, duration and window so a later selection can
            // resume it; a negative position is clamped to zero.
            currentVideo.setTimeCurrent(Math.max(0, playerController.getCurrentPosition()));
            currentVideo.setTimeDuration(playerController.getDuration());
            currentVideo.setResumeWindow(playerController.getCurrentWindowIndex());
            currentVideo.setPlaying(false);
            currentVideo.setPause(false);

            // The item stored in itemList is updated as well as currentVideo, because the two may
            // be separate objects and the adapter draws from the list.
            int index = currentIndex;
            ItemContent itemContent = itemList.get(index).getContent();
            if (itemContent instanceof VideoDetailItem) {
                VideoDetailItem videoDetailItem = (VideoDetailItem) itemContent;
                videoDetailItem.getVideo().setPlaying(false);
                videoDetailItem.getVideo().setPause(false);
            }

            currentHolder.updatePlayingState();
        }

        // The new card's height becomes the scroll distance after which the player is hidden once
        // the user drags away from it.
        scrollThreshold = holder.itemView.getHeight();
        currentHolder = holder;
        currentVideo = video;
        if (currentVideo != null) {
            currentVideo.setPlaying(true);
            currentVideo.setPause(false);

            currentIndex = position;
            ItemContent itemContent = itemList.get(currentIndex).getContent();
            if (itemContent instanceof VideoDetailItem) {
                VideoDetailItem videoDetailItem = (VideoDetailItem) itemContent;
                videoDetailItem.getVideo().setPlaying(true);
                videoDetailItem.getVideo().setPause(false);
            }

            // The player view is sized to the new video's aspect ratio before being moved into its
            // frame, and the cover image is shown only while the player is not yet ready.
            playerController.getPlayerView().setRefreshMode((float) currentVideo.getAspectRatio());
            attachPlayerView(currentHolder.getPlayerFrame());
            Logger.debug(TAG, "Url playing: " + currentVideo.getOriginalPath());
            if (playerController.getPlayerView() != null) {
                playerController.getPlayerView().showLogo(video.canShowLogo());
                if (playerController.getPlaybackState() != Player.STATE_READY) {
                    playerController.getPlayerView().setCover(currentVideo.getImagePath());
                }
            }

            if (playerController.getControllerView() != null) {
                campaignLayout = playerController.getControllerView().getCampaignLayout();
                campaignLayout.setCampaign(currentVideo.getCampaign());
                campaignLayout.setPlayer(playerController);
                try {
                    // An optional JSON config sets the campaign's start, duration and replay
                    // times; an empty value or "-" leaves the layout's current values, and a parse
                    // error is only printed so campaign start still runs.
                    String videoTextRun = application.getConfigBusiness().getContent("video.text.run.config");
                    if (!TextUtils.isEmpty(videoTextRun) && !"-".equals(videoTextRun)) {
                        JSONObject jsCampaing = new JSONObject(videoTextRun);
                        int startTime = jsCampaing.optInt("start_time");
                        int replayTime = jsCampaing.optInt("replay_time");
                        int durationTime = jsCampaing.optInt("duration_time");
                        campaignLayout.setStartTime(startTime);
                        campaignLayout.setDurationTime(durationTime);
                        campaignLayout.setReplayTime(replayTime);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The campaign is started on each newly selected video after being given that
                // video's campaign and the player.
                campaignLayout.start();

                View qualityView = playerController.getPlayerView().getQualityView();
                if (qualityView != null) {
                    qualityView.setVisibility(currentVideo.isHasListResolution() ? View.VISIBLE : View.GONE);
                }
            }

            // The source type picks the source label stored on the video before preparing; the
            // comparison lowercases the type, so "KEENG" also maps to the first label, and any
            // unknown type gets the generic one.
            if (autoPlayEnabled) {
                if ("keeng".equals(currentVideo.getSourceType().toLowerCase()))
                    currentVideo.setFromSource("MC_KEMUSIC");
                else if ("netnews".equals(currentVideo.getSourceType().toLowerCase()))
                    currentVideo.setFromSource("MC_NEWS_VIDEO");
                else if ("tiin".equals(currentVideo.getSourceType().toLowerCase()))
                    currentVideo.setFromSource("MC_TIIN_VIDEO");
                else
                    currentVideo.setFromSource("MC_VIDEO");

                playerController.prepare(currentVideo);
                // A saved resume window means the video was played before: for example, with
                // duration 120000 and saved position 119980, the position is past 119950, so
                // playback restarts at zero instead of stopping at the end; a saved duration of 50
                // or less also restarts at zero.
                boolean haveStartPosition = currentVideo.getResumeWindow() != C.INDEX_UNSET;
                if (haveStartPosition) {
                    if (currentVideo.getTimeDuration() > 50) {
                        playerController.seekTo(currentVideo.getTimeCurrent() > currentVideo.getTimeDuration() - TIME_CLOSE_PLAYER ? 0 : currentVideo.getTimeCurrent());
                    } else {
                        playerController.seekTo(0);
                    }
                }

                if (!paused) {
                    playerController.setPlayWhenReady(true);
                }

                // Speed is reset to normal on each new video, so a speed chosen in the speed
                // dialog lasts only for the video it was chosen on.
                PlaybackParameters param = new PlaybackParameters(1.0f);
                playerController.setPlaybackParameters(param);
            } else {
                // The first selection without auto play keeps the shared player's current media
                // and position, only resuming it and rewinding it if it had ended; later
                // selections prepare normally.
                autoPlayEnabled = true;
                if (!paused) {
                    playerController.setPlayWhenReady(true);
                }
                if (playerController != null && playerController.getPlaybackState() == Player.STATE_ENDED) {
                    playerController.seekTo(0);
                }
            }

            // Banners are not scheduled while in full screen, since the banner is drawn on the
            // list card or in the list.
            if (!inFullScreen) {
                loadBannerConfig();
            }
        }

        if (currentHolder != null) {
            currentHolder.updatePlayingState();
        }
    }

    private void loadBannerConfig() {
        // The stored banner config must pass every filter: the video's channel id when a channel
        // list is given, the current network type and VIP state when those lists are given, and
        // the start and end time window; failing any one returns without scheduling.
        bannerVideo = PreferenceStore.getInstance().get(TAG_BANNER_VIDEO, BannerVideo.class);
        if (bannerVideo == null) return;
        BannerVideo.Filter filter = bannerVideo.getFilter();
        if (filter == null) return;
        boolean canShow;
        // An empty channel filter sets channelId to an empty string, so all channels then share
        // one frequency counter in bannerRunnable.
        if (ListUtils.isNotEmpty(filter.getChannelId())) {
            if (!filter.getChannelId().contains(currentVideo.getChannel().getId())) {
                return;
            } else {
                channelId = currentVideo.getChannel().getId();
            }
        } else {
            channelId = "";
        }

        canShow = false;
        // Network types are compared case-insensitively, so a config value "wifi" matches a
        // reported "WIFI".
        if (ListUtils.isNotEmpty(filter.getNetworkType())) {
            for (String item : filter.getNetworkType()) {
                if (item.toUpperCase().equals(NetworkUtils.getNetworkType(application).toUpperCase())) {
                    canShow = true;
                }
            }
            if (!canShow) return;
        }

        canShow = false;
        if (ListUtils.isNotEmpty(filter.getIsVip())) {
            String isVip = application.getAccountManager().isVip() ? "1" : "0";
            for (String item : filter.getIsVip()) {
                if (item.toUpperCase().equals(isVip.toUpperCase())) {
                    canShow = true;
                }
            }
            if (!canShow) return;
        }

        // The start and end times are compared with the current clock in milliseconds, so the
        // window is checked only when a video is selected, not while it plays.
        if (bannerVideo.getlStartTime() > System.currentTimeMillis()) return;
        if (bannerVideo.getlEndTime() < System.currentTimeMillis()) return;
        // The config values are in seconds: interval 5 and display 30 give 5000 and 30000 ms;
        // equal values leave no visible span, so no banner is scheduled.
        bannerIntervalMs = bannerVideo.getIntervalItem() * 1000L;
        bannerDisplayMs = bannerVideo.getDisplayTime() * 1000L;
        if (bannerIntervalMs == bannerDisplayMs) return;
        if (videoRecyclerView == null) return;

        videoRecyclerView.removeCallbacks(bannerRunnable);
        // Before the interval point the runnable starts at once and polls; past the display point
        // the banner is hidden; a position between the two schedules nothing for this selection.
        if (playerController.getCurrentPosition() < bannerIntervalMs) {
            videoRecyclerView.post(bannerRunnable);
        } else if (playerController.getCurrentPosition() > bannerDisplayMs) {
            currentHolder.hideBanner();
        }
    }

    private void updateChannelPublishTime() {
        if (currentVideo == null) return;
        Channel chan = currentVideo.getChannel();
        if (chan != null) {
            // The channel is written back through the repository so its stored last-publish value
            // follows the video watched.
            chan.setLastPublishVideo(currentVideo.getTimeCreate());
            ChannelRepository.getInstance().updateChannel(chan);
        }
    }

    private void attachPlayerView(ViewGroup target) {
        // In full screen the player view belongs to the full-screen dialog, so the list must not
        // move it into a card.
        if (playerController.getPlayerView() == null || target == null || inFullScreen) return;
        playerController.addPlayerViewTo(target);
    }

    private void hidePlayerView() {
        if (playerController != null) {
            playerController.setPlayWhenReady(false);
        }
        if (playerController != null && playerController.getPlayerView() != null) {
            playerController.getPlayerView().setVisibility(View.GONE);
        }
    }

    /**
     * Hands the current video to VideoService under the same player tag and then leaves this
     * screen; the comment argument is passed through to the service.
     */
    private void openPlayerActivity(String comment) {
        if (activity == null) return;
        if (fullScreenDialog != null) fullScreenDialog.dismiss();
        // A second call within one second of the previous launch only finishes the activity
        // without starting the service again.
        if (SystemClock.elapsedRealtime() - lastPlayerLaunchTime < 1000) {
            activity.finish();
            return;
        }
        lastPlayerLaunchTime = SystemClock.elapsedRealtime();
        // Set before the activity finishes so the pause and destroy callbacks that follow keep the
        // player alive for the service.
        navigatingToPlayer = true;
        VideoService.start(application, currentVideo, playerTag, comment);

        // Pop out finishes this activity and, if the player activity is not in the stack, goes to
        // the home screen 300 ms later; otherwise the activity steps back if the player activity
        // is running and finishes if it is not.
        if (popOutRequested) {
            activity.finish();
            if (!ActivityStack.getInstance().isActivityRunning(application, VideoPlayerActivity.class.getName())) {
                new Handler().postDelayed(this::goToHomeScreen, 300);
            }
        } else if (ActivityStack.getInstance().isActivityRunning(application, VideoPlayerActivity.class.getName())) {
            activity.goPrevious();
        } else {
            activity.finish();
        }
    }

    private void goToHomeScreen() {
        if (application == null) return;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * The overlay permission check exists from API 23 onward; on older versions this returns
     * false, so pop-out and overlay hand-off are not offered there.
     */
    private boolean canDrawOverlays() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Settings.canDrawOverlays(activity);
    }

    private void onPlaybackEnded() {
        // The ended video is paused and rewound before moving on, so selecting it again later
        // starts from zero.
        if (playerController != null && playerController.getPlaybackState() == Player.STATE_ENDED) {
            playerController.pause();
            playerController.seekTo(0);
        }
        if (layoutManager == null || videoRecyclerView == null) return;
        // Hiding the player also stops it, and the smooth scroll to the next item ends in idle
        // handling that selects and plays that item.
        hidePlayerView();
        scrollToNextVideo();
    }

    public void showMoreMenu() {
        if (activity == null || activity.isFinishing()) return;
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
        // Any open menu is dismissed first so only one is on screen; the entries are rebuilt on
        // each call because the save label and the optional entries depend on current state.
        moreDialog = new MoreMenuDialog(activity, true).setHasTitle(false)
                .setListItem(buildMenuItems(activity))
                .setListener(this::handleMenuAction);
        moreDialog.show();
    }

    private void handleMenuAction(int action, Object model) {
        // The action ids match those given to the entries in buildMenuItems; the cancel entry's id
        // has no case here, so it triggers nothing. Save and report ask anonymous users to log in
        // first.
        switch (action) {
            case 670:
                if (ApplicationController.getInstance().getAccountManager().isAnonymousLogin()) {
                    activity.showDialogLogin();
                } else {
                    currentVideo.setSave(!currentVideo.isSave());
                    onSaveClicked(currentVideo);
                }
                break;
            case 639:
                if (ApplicationController.getInstance().getAccountManager().isAnonymousLogin()) {
                    activity.showDialogLogin();
                } else {
                    showReportDialog();
                }
                break;
            case 642:
                showSpeedDialog();
                break;
            case 640:
                popOutRequested = true;
                openPlayerActivity("");
                break;
            case 641:
                showRegisterDialog();
                break;
        }
    }

    public void showQualityDialog() {
        if (activity == null || activity.isFinishing() || playerController == null || currentVideo == null)
            return;

        if (qualityDialog != null && qualityDialog.isShowing()) {
            qualityDialog.dismiss();
        }

        qualityDialog = new QualityVideoDialog(activity).setCurrentVideo(currentVideo)
                .setOnQualityVideoListener(this::onQualitySelected);
        qualityDialog.show();
    }

    /**
     * Applies a chosen resolution only when it belongs to the playing video, matched by non-empty
     * equal ids; choosing the index already in use does nothing.
     */
    private void onQualitySelected(int qualityIndex, Video video, Resolution resolution) {
        if (currentVideo != null
                && video != null
                && !TextUtils.isEmpty(currentVideo.getId())
                && !TextUtils.isEmpty(video.getId())
                && currentVideo.getId().equals(video.getId())) {
            // The chosen resolution key is also stored on the application, next to the index
            // stored on the video.
            if (currentVideo.getIndexQuality() == qualityIndex) {
                return;
            }

            currentVideo.setIndexQuality(qualityIndex);
            if (application != null) {
                application.setVideoQualityKey(resolution.getKey());
            }

            if (playerController != null) {
                long startPosition = playerController.getCurrentPosition();
                long maxDuration = playerController.getDuration();
                playerController.changeSource(resolution.getVideoPath(), video.getSubTitleUrl());
                // The source is swapped and the player seeks back to where it was, clamped to the
                // old duration, so for example position 40000 with duration 35000 seeks to 35000.
                playerController.seekTo(Math.min(startPosition, maxDuration));
            }
        }
    }

    private void showSpeedDialog() {
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
        }
        if (playerController != null) {
            speedDialog = AvatarPickerDialog.showSpeedDialog(activity,
                    playerController.getPlaybackParams().speed,
                    this::onSpeedSelected);
        }
    }

    private void onSpeedSelected(Object model, int action) {
        if (action == 121
                && model instanceof Float) {
            // The speed is applied only when the player's video still matches the current video,
            // so a dialog left open across a video change has no effect; the action value must be
            // 121 and the model a Float.
            if (playerController.getVideo() == null || !ListUtils.isSame(playerController.getVideo(), currentVideo))
                return;
            PlaybackParameters param = new PlaybackParameters((float) model);
            playerController.setPlaybackParameters(param);
        }
    }

    private void showRegisterDialog() {
        String buttonTitle = getResources().getString(R.string.register);
        String buttonCancel = getResources().getString(R.string.cancel);
        // Title and message come from the VIP config; the 219 tag passed here comes back to
        // handleDialogResult through dialogCallback.
        String registerTitle = application.getConfigBusiness().getVipInfo().getTitle();
        String depositMessage = application.getConfigBusiness().getVipInfo().getMessage();
        DialogHelper.getInstance().showConfirmDialog(activity, registerTitle, depositMessage, buttonTitle, buttonCancel,
                dialogCallback, null, 219);
    }

    private void showReportDialog() {
        if (activity == null || activity.isFinishing()) return;

        if (reportDialog != null && reportDialog.isShowing()) {
            reportDialog.dismiss();
        }

        reportDialog = new ReportVideoDialog(activity).setCurrentVideo(currentVideo)
                .setTitleText(application.getResources().getString(R.string.title_report_video));
        reportDialog.show();
    }

    private void dismissDialogs() {
        // Each dialog is dismissed and cleared only if it is showing; the share helper is
        // dismissed and cleared whenever it exists.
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
        if (shareHandler != null) {
            shareHandler.dismiss();
            shareHandler = null;
        }
    }

    private ArrayList<MenuItem2> buildMenuItems(BaseSlidingFragmentActivity activity) {
        ArrayList<MenuItem2> list = new ArrayList<>();
        // The first entry toggles with the video's save flag, showing remove when already saved
        // and save otherwise; handleMenuAction flips that flag before saving.
        list.add(createMenuItemFromResource(activity
                , currentVideo.isSave() ? R.string.video_remove_from_saved_list : R.string.save
                , currentVideo.isSave() ? R.drawable.ic_del_option : R.drawable.ic_add_option
                , 670));
        list.add(createMenuItemFromResource(activity, R.string.title_report_video, R.drawable.ic_flag_option, 639));
        // Speed is offered only for non-live videos, pop-out only when overlays are allowed, and
        // the VIP entry only for logged-in non-VIP accounts that can register.
        if (currentVideo == null || !currentVideo.isLive())
            list.add(createMenuItemFromResource(activity, R.string.speed_video, R.drawable.ic_play_speed_option, 642));
        if (canDrawOverlays()) {
            list.add(createMenuItemFromResource(activity, R.string.pop_out, R.drawable.ic_v5_pop_out, 640));
        }
        if (ApplicationController.getInstance() != null
                && !ApplicationController.getInstance().getAccountManager().isVip()
                && ApplicationController.getInstance().getAccountManager().canRegisterVip()
                && !ApplicationController.getInstance().getAccountManager().isAnonymousLogin()) {
            list.add(createMenuItem(activity, application.getConfigBusiness().getVipInfo().getTitle(), R.drawable.ic_v5_video_vip, 641));
        }
        list.add(createMenuItemFromResource(activity, R.string.btn_cancel_option, R.drawable.ic_close_option, 654));
        return list;
    }

    private MenuItem2 createMenuItemFromResource(BaseSlidingFragmentActivity activity, int titleRes, int iconRes, int id) {
        return createMenuItem(activity, activity.getString(titleRes), iconRes, id);
    }

    private MenuItem2 createMenuItem(BaseSlidingFragmentActivity activity, String title, int iconRes, int id) {
        return new MenuItem2(title, iconRes, null, id);
    }

    private void shareVideoLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            DeepLinkHandler.handle(application, activity, application.getConfigBusiness().getVipInfo().getLabel(), link, "mocha_video");
        }
    }

    private void scrollToNextVideo() {
        try {
            // The target is clamped to the last index, so at the end of the list it scrolls to the
            // current item and the idle handling just reselects it.
            int nextPos = Math.min(currentIndex + 1, itemList.size() - 1);
            layoutManager.smoothScrollToPosition(videoRecyclerView, null, nextPos);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setVideoPaused(boolean isPlaying) {
        if (currentVideo != null) {
            // The control reports playing state, so the video's pause flag is its inverse;
            // reselecting the card later uses this flag to decide whether to resume.
            currentVideo.setPause(!isPlaying);
        }
    }

    public void onCloseClicked() {
        // With overlay permission close hands playback to VideoService; on API 23 and up without
        // it, a dialog offers the permission screen or closing; older versions just finish.
        if (canDrawOverlays()) {
            openPlayerActivity("");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final ConfirmDialog alertDialog = new ConfirmDialog(activity, true);
            alertDialog.setTitleText(getString(R.string.permission_allow_floating_view));
            alertDialog.setMessage(getString(R.string.permission_allow_floating_view_content));
            alertDialog.setCancelableOnTouchOutside(true);

            alertDialog.setNegativeLabel(getString(R.string.cancel));
            alertDialog.setPositiveLabel(getString(R.string.ok));

            // Ok opens the overlay permission settings, cancel finishes the activity.
            alertDialog.setPositiveListener((DialogCallback2<Object>) this::openOverlaySettings);

            alertDialog.setNegativeListener((NegativeListener<Object>) this::finishActivity);
            alertDialog.show();
        } else {
            activity.finish();
        }
    }

    private void openOverlaySettings(Object extra) {
        if (activity == null || !isAdded()) return;
        pausePlayback();
        try {
            // Playback is paused first because the settings screen covers this one; a device
            // without that settings screen only prints the error.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), 110);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void finishActivity(Object extra) {
        activity.finish();
    }

    @Override
    public void onHolderClicked(VideoDetailAdapter.VideoHolder holder) {
        try {
            // A tapped card is centred by a smooth scroll; the scroll's idle handling then selects
            // it, so the tap itself does not start playback.
            HashMap<Integer, Object> map = (HashMap<Integer, Object>) holder.getPlayerFrame().getTag();
            Integer position = (Integer) map.get(1);
            layoutManager.smoothScrollToPosition(videoRecyclerView, null, position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onLikeClicked(Video video) {
        if (presenter != null) presenter.likeVideo(video);
    }

    @Override
    public void onCommentClicked(Video video) {
        if (presenter != null) presenter.openComment(activity, video);
        // The presenter opens comments first; the video is then either popped out to VideoService
        // with the "comment" argument or paused here.
        if (canDrawOverlays()) {
            openPlayerActivity("comment");
        } else {
            pausePlayback();
        }
    }

    @Override
    public void onShareClicked(Video video) {
        if (onPlayListener != null) onPlayListener.onShare(video);
    }

    @Override
    public void onSaveClicked(Video video) {
        // The toast reflects the save flag as already set by the caller, then the presenter saves
        // the video.
        activity.showToast(video.isSave() ? R.string.videoSavedToLibrary : R.string.videoRemovedFromSaved);
        if (presenter != null) presenter.saveVideo(video);
    }

    @Override
    public void onSubscribeClicked(Channel channel) {
        if (presenter != null) presenter.subscribeChannel(channel);
    }

    @Override
    public void onChannelClicked(Channel channel) {
        if (presenter != null) presenter.openChannel(activity, channel);
        if (canDrawOverlays()) {
            openPlayerActivity("");
        } else {
            pausePlayback();
        }
    }

    private void pausePlayback() {
        if (playerController != null) {
            playerController.setInBackground(true);
            if (playerController.getAdsManager() != null && playerController.isAdPlaying()) {
                playerController.getAdsManager().pause();
            }
            playerController.setPlayWhenReady(false);
            paused = true;
        }
    }

    @Override
    public void onPauseVideo() {
        if (playerController != null) {
            playerController.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResumeVideo(boolean resume) {
        // A resume request is ignored while the fragment is paused, so a dialog closing in the
        // background cannot restart playback.
        if (paused || playerController == null) return;
        playerController.setPlayWhenReady(resume);
    }

    private void handleDialogResult(View v, Object model, int tag) {
        // Only the tag given by showRegisterDialog is handled; the VIP config's deep link is
        // passed to shareVideoLink, which hands any non-empty link to the deep link handler.
        if (tag == 219) {
            shareVideoLink(application.getConfigBusiness().getVipInfo().getDeepLink());
        }
    }

    private AppManager.IconClickListener dialogCallback = this::handleDialogResult;

    private void enableOrientationListener() {
        // The listener is enabled only if the sensor can report orientation and the full-screen
        // dialog is not showing.
        if (orientationListener != null
                && orientationListener.canDetectOrientation()
                && (fullScreenDialog == null || !fullScreenDialog.isShowing())) {
            orientationListener.enable();
        }
    }

    private OrientationEventListener orientationListener;
    private int requestedOrientation;

    private void setupOrientationListener() {
        if (activity != null) {
            requestedOrientation = activity.getRequestedOrientation();
            orientationListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
                int orientation;

                @Override
                public void onOrientationChanged(int degrees) {
                    // Degrees are mapped to four screen orientations in 90-degree sectors centred
                    // on 0, 90, 180 and 270; for example 270 maps to landscape, 90 to reverse
                    // landscape, and a value outside 0 to 360 to unspecified.
                    if ((degrees >= 0 && degrees <= 45 || degrees > 315) && degrees <= 360) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    } else if (degrees > 45 && degrees <= 135) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    } else if (degrees > 135 && degrees <= 225) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    } else if (degrees > 225 && degrees <= 315) {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    } else {
                        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    }

                    // Only a change from the last known orientation counts; a pending full-screen
                    // request is cancelled first so quick rotations leave at most one.
                    if (orientation != requestedOrientation) {
                        requestedOrientation = orientation;
                        if (videoRecyclerView != null) {
                            videoRecyclerView.removeCallbacks(fullScreenRunnable);

                            if ((orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                                    || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                                    && currentVideo != null
                                    && currentVideo.isVideoLandscape()) {
                                // Full screen opens 300 ms after turning to landscape, only for
                                // landscape videos and only when the device's rotation lock is
                                // off.
                                if (!ConnectivityUtils.isRotationLocked((Context) activity)) {
                                    videoRecyclerView.postDelayed(fullScreenRunnable, 300);
                                }
                            }
                        }
                    }
                }
            };
            // The listener is created disabled; scheduleOrientationRefresh enables it 600 ms
            // later.
            orientationListener.disable();
        }
        scheduleOrientationRefresh();
    }

    public void scheduleOrientationRefresh() {
        if (videoRecyclerView != null) {
            videoRecyclerView.removeCallbacks(orientationRefreshRunnable);
            // Any earlier pending enable is removed first, so repeated calls within 600 ms lead to
            // a single enable.
            videoRecyclerView.postDelayed(orientationRefreshRunnable, 600);
        }
    }

    public void pauseOrientationUpdates() {
        if (videoRecyclerView != null) {
            videoRecyclerView.removeCallbacks(orientationRefreshRunnable);
        }

        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Posted on the list view so enabling runs on the main thread and can be cancelled by
     * pauseOrientationUpdates.
     */
    private Runnable orientationRefreshRunnable = VideoDetailFragment.this::enableOrientationListener;
    /**
     * Poll period in milliseconds of bannerRunnable while it waits for the banner window or keeps
     * a shown banner in place.
     */
    private static final long BANNER_UPDATE_INTERVAL = 100;

    // Applies the pending list once scrolling has settled.
    private Runnable scrollIdleRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing both flags here lets the next page request go out and stops scroll events
            // from delaying this runnable again.
            loadingMore = false;
            dataReceived = false;
            if (videoRecyclerView != null
                    && adapter != null) {
                videoRecyclerView.f();
                // The footer is taken out and put back last only when more pages exist, so it
                // stays the final item and disappears after the last page.
                itemList.remove(loadMoreItem);
                if (hasNextPage) {
                    itemList.add(loadMoreItem);
                }
                adapter.bindData(itemList);
                // Only the first binding reveals the list and header, which also leads to the
                // first selection.
                if (firstLoad) {
                    firstLoad = false;
                    showRecyclerWithAnimation();
                }
            }
        }
    };

    private Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            if (videoRecyclerView == null) return;
            // While the player reports a duration of -1 and while the position is below the
            // interval point, the runnable waits and polls again every 100 ms.
            if (playerController.getDuration() == -1L) {
                videoRecyclerView.postDelayed(this, BANNER_UPDATE_INTERVAL);
            } else if (playerController.getCurrentPosition() < bannerIntervalMs) {
                videoRecyclerView.postDelayed(this, BANNER_UPDATE_INTERVAL);
            } else if (playerController.getCurrentPosition() < bannerDisplayMs) {
                if (!adapter.isBannerShown()) {
                    // A per-channel counter, starting at 1, decides where the banner appears;
                    // within the display window it is checked only when the adapter reports no
                    // banner shown.
                    int frequency = PreferenceStore.getInstance().get("ChannelBannerVideo" + channelId, Integer.class, 1);
                    // Odd counts up to 7 show the banner on the playing holder, the rest in the list.
                    if (frequency == 1 || frequency == 3 || frequency == 5 || frequency == 7) {
                        currentHolder.showBanner(bannerVideo);
                    } else {
                        adapter.setShowBannerList(true);
                    }
                    // The counter rises by one per banner until it reaches 8 and then stays there:
                    // 1 to 7 alternate between the card and the list, so from the eighth banner on
                    // it always goes in the list.
                    PreferenceStore.getInstance().put("ChannelBannerVideo" + channelId, frequency > 7 ? frequency : (frequency + 1));
                }
                videoRecyclerView.postDelayed(this, BANNER_UPDATE_INTERVAL);
            } else if (!adapter.isBannerHidden()) {
                currentHolder.hideBanner();
            }
        }
    };

    /**
     * Handles paging, delays binding while the list moves, hides the player after a long drag, and
     * selects the card to play each time scrolling stops.
     */
    private EndlessScrollListener scrollListener = new EndlessScrollListener(3) {
        private int scrollDy;
        private int lastState;
        private boolean scrollPending;

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (presenter == null || adapter == null || itemList == null) return;
            // A page already requested and not yet bound blocks another request; without more
            // pages the footer is removed and the list rebound instead.
            if (loadingMore) return;
            // Pages are requested 20 items at a time; loadingMore stays set until
            // scrollIdleRunnable binds the result.
            if (!hasNextPage) {
                itemList.remove(loadMoreItem);
                adapter.bindData(itemList);
            } else {
                loadingMore = true;
                if (presenter != null)
                    presenter.loadMoreVideos(20);
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            // Each scroll event pushes pending binding 300 ms later, so new data is never bound
            // while the list is moving.
            if (dataReceived && videoRecyclerView != null && scrollIdleRunnable != null) {
                videoRecyclerView.removeCallbacks(scrollIdleRunnable);
                videoRecyclerView.postDelayed(scrollIdleRunnable, 300);
            }

            // After the list settles, vertical movement in either direction is summed; with an 800
            // px card, scrolling 500 down and then 400 more gives 900 and hides the player once.
            if (scrollPending) {
                scrollDy += dy;
                int distance = scrollDy >= 0 ? scrollDy : -scrollDy;
                if (scrollThreshold < distance) {
                    scrollPending = false;
                    if (!inFullScreen) {
                        hidePlayerView();
                    }
                }
            }
        }

        private void markVisibleHolder(int position) {
            if (videoRecyclerView == null) return;
            RecyclerView.ViewHolder view = videoRecyclerView.e(position);
            if (view instanceof VideoDetailAdapter.VideoHolder) {
                VideoDetailAdapter.VideoHolder holder = (VideoDetailAdapter.VideoHolder) view;
                holder.loadThumbnail();
                holder.updateInfo();
            }
        }

        // Starts from the holder at the first visible index and replaces it with any holder at
        // least 50 percent visible that beats the best share seen; with shares of 40 and 100, the
        // second wins; if none reaches 50, the first stays.
        private VideoDetailAdapter.VideoHolder findMostVisibleHolder() {
            int firstIdx = layoutManager.o();
            int lastIdx = layoutManager.q();

            VideoDetailAdapter.VideoHolder bestHolder = null;
            float maxVisible = 0;

            for (int i = firstIdx; i <= lastIdx; i++) {
                RecyclerView.ViewHolder view = videoRecyclerView.e(i);
                if (view instanceof VideoDetailAdapter.VideoHolder) {
                    VideoDetailAdapter.VideoHolder holder = (VideoDetailAdapter.VideoHolder) view;
                    if (i == firstIdx) bestHolder = holder;

                    float visible = visiblePercent(holder);
                    if (visible > maxVisible && visible >= 50) {
                        bestHolder = holder;
                        maxVisible = visible;
                    }
                }
            }

            return bestHolder;
        }

        // Measures the player frame against the screen height: fully inside or covering the whole
        // screen counts as 100; for screen height 2000, a 600 px frame starting at 1700 gives
        // (2000 - 1700) / 600, so 50 percent.
        private float visiblePercent(VideoDetailAdapter.VideoHolder holder) {
            if (holder == null) return 0.0f;

            int rootHeight = ScreenUtil.getScreenHeight(application);
            View root = holder.getPlayerFrame();
            int[] loc = new int[2];
            root.getLocationOnScreen(loc);

            int height = root.getHeight();
            int begin = loc[1];
            int end = loc[1] + height;

            if (begin >= 0 && end <= rootHeight) return 100;
            if (begin < 0 && end > rootHeight) return 100;
            if (begin < 0 && end <= rootHeight) return (float) (end - (-begin)) / height * 100.0f;
            if (begin >= 0 && end > rootHeight) return (float) (rootHeight - begin) / height * 100.0f;
            return 0.0f;
        }

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            super.onScrollStateChanged(view, newState);
            if (adapter == null || layoutManager == null || videoRecyclerView == null) {
                return;
            }

            // The adapter is told when a drag starts from rest and when scrolling stops; the
            // selection logic below runs only on reaching idle.
            if (this.lastState == RecyclerView.SCROLL_STATE_IDLE
                    && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                adapter.onScrollStart();
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.onScrollIdle();

                // The last index is clamped to the adapter's last item before each visible holder
                // loads its thumbnail and info.
                int firstIdx = layoutManager.o();
                int lastIdx = Math.min(layoutManager.q(), adapter.getItemCount() - 1);

                for (int i = firstIdx; i <= lastIdx; i++) {
                    markVisibleHolder(i);
                }

                // Resetting the accumulated distance here starts a new hide check measured from
                // the settled position.
                scrollDy = 0;
                scrollPending = true;

                // The chosen holder may be null, for example when no video card is visible, and
                // onVideoSelected then returns without changes.
                VideoDetailAdapter.VideoHolder holder = findMostVisibleHolder();
                onVideoSelected(holder);
            }

            lastState = newState;
        }
    };

    private long lastPlayerLaunchTime = 0;

    private void onFullScreenRequested() {
        if (playbackControlListener != null) {
            playbackControlListener.onFullScreen();
        }
    }

    private VideoCallbacks.OnPlayListener onPlayListener = new VideoCallbacks.OnPlayListener() {

        @Override
        public void onLike(Video video) {
            if (presenter != null) {
                presenter.likeVideo(video);
            }
        }

        @Override
        public void onShare(Video video) {
            if (video != null && video.getIsPrivate() == 1) {
                activity.showToast(R.string.video_private_toast);
            } else {
                if (ApplicationController.getInstance().getAccountManager().isAnonymousLogin()) {
                    activity.showDialogLogin();
                } else {
                    if (shareHandler != null) shareHandler.dismiss();
                    shareHandler = new ShareHelper(activity, video);
                    shareHandler.setCasting(playerController != null && playerController.isCasting());
                    shareHandler.setListener(VideoDetailFragment.this);
                    shareHandler.show();
                }
            }
        }
    };

    private VideoCallbacks.OnPreviousListener playlistProvider = new VideoCallbacks.OnPreviousListener() {
        @Override
        public Video getNextVideo() {
            // Returns the video of the item after the playing one, or null at the end of the list
            // or when that item is the footer or any other non-video item.
            if (currentIndex >= itemList.size() - 1) return null;
            ItemContent itemContent = itemList.get(currentIndex + 1).getContent();
            if (itemContent instanceof VideoDetailItem) {
                VideoDetailItem videoDetailItem = (VideoDetailItem) itemContent;
                return videoDetailItem.getVideo();
            }
            return null;
        }

        @Override
        public Video getCurrentVideo() {
            return currentVideo;
        }
    };

    private Player.EventListener playerEventListener = new Player.DefaultEventListener() {
        int lastPlaybackState;

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Logger.debug(TAG, "onPlayerStateChanged playWhenReady: " + playWhenReady + ", playbackState: " + playbackState);
            // Only a change into the ended state moves on, so repeated ended reports do nothing;
            // in full screen the dialog handles the end through onVideoEnded.
            if (!inFullScreen && lastPlaybackState != playbackState && playbackState == Player.STATE_ENDED) {
                onPlaybackEnded();
            }
            lastPlaybackState = playbackState;
        }
    };

    private VideoCallbacks.FullScreenListener fullScreenListener = new VideoCallbacks.FullScreenListener() {
        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onExitFullScreen() {
            dismissDialogs();
            inFullScreen = false;
            if (activity != null) {
                // Leaving full screen forces portrait and records it as the known orientation, so
                // the orientation listener does not at once reopen full screen.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                requestedOrientation = activity.getRequestedOrientation();
            }
            if (playerController != null
                    && currentHolder != null
                    && currentVideo != null) {
                playerController.getPlayerView().setRefreshMode((float) currentVideo.getAspectRatio());
                // The card's frame is resized to the video's aspect ratio before the player view
                // is moved back into it.
                ListUtils.resizeFrame(activity, currentHolder.getVideoFrame(), currentVideo.getAspectRatio());
                playerController.addPlayerViewTo(currentHolder.getPlayerFrame());
            }
            scheduleOrientationRefresh();
        }

        @Override
        public void onVideoEnded(Video video) {
            scrollToNextVideo();
        }

        @Override
        public void onSelectVideo(Video video, int position) {
            try {
                // A selection made in the full-screen playlist is mirrored in the list by
                // scrolling to that index, clamped to the last item.
                int nextPos = Math.min(position, itemList.size() - 1);
                layoutManager.smoothScrollToPosition(videoRecyclerView, null, nextPos);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    private VideoPlaybackControlView.PlaybackControlListener playbackControlListener = new VideoPlaybackControlView.PlaybackControlAdapter() {

        @Override
        public void onFullScreen() {
            dismissDialogs();
            pauseOrientationUpdates();
            // Any earlier full-screen dialog is dismissed before a new one is built, and
            // orientation updates stay off until onExitFullScreen schedules them again.
            if (fullScreenDialog != null) fullScreenDialog.dismiss();
            if (activity == null || activity.isFinishing()) return;
            boolean isLandscape = currentVideo != null && currentVideo.isVideoLandscape();
            // Set before the dialog shows so the list stops attaching the player view and ignores
            // playback end while full screen is in use.
            inFullScreen = true;
            fullScreenDialog = new VideoFullScreenPlayerDialog(activity);
            fullScreenDialog.setOnPlayListener(onPlayListener);
            fullScreenDialog.setFullScreenListener(fullScreenListener);
            fullScreenDialog.setPreviousListener(playlistProvider);
            fullScreenDialog.setCurrentVideo(currentVideo);
            fullScreenDialog.setPlayerTag(playerTag);
            fullScreenDialog.setMovieMode(false);
            fullScreenDialog.setLandscape(isLandscape);
            // The playlist holds only the video items of itemList; its current position is set
            // only when the playing video is among them.
            if (ListUtils.isNotEmpty(itemList)) {
                ArrayList<Object> listDataVideo = new ArrayList<>();
                for (ChannelItem item : itemList) {
                    if (item != null && item.getContent() instanceof VideoDetailItem) {
                        VideoDetailItem detailItem = (VideoDetailItem) item.getContent();
                        if (detailItem.getVideo() != null)
                            listDataVideo.add(detailItem.getVideo());
                    }
                }
                if (ListUtils.isNotEmpty(listDataVideo) && listDataVideo.contains(currentVideo)) {
                    int currentPosition;
                    currentPosition = listDataVideo.indexOf(currentVideo);
                    fullScreenDialog.setPlaylist(listDataVideo, false);
                    fullScreenDialog.setCurrentPosition(currentPosition);
                }
            }
            fullScreenDialog.show();
        }

        @Override
        public void onPlayPause(boolean isPlaying) {
            // Records the play state on the video so a later reselection of the same card restores
            // it.
            setVideoPaused(isPlaying);
        }

        @Override
        public void onMute(boolean isMute) {
            if (playerController != null) {
                playerController.setMute(isMute);
            }
        }

        @Override
        public void onMore() {
            showMoreMenu();
        }

        @Override
        public void onQuality() {
            showQualityDialog();
        }

        @Override
        public void onRetry() {
            // Retry is left to the full-screen dialog while it is showing.
            if (!inFullScreen && playerController != null) {
                playerController.retry(currentVideo);
            }
        }

        @Override
        public void onProgress(long currentPosition) {
            super.onProgress(currentPosition);
            // Live videos are never reported, and a missing current video stops the check.
            if (currentVideo == null || currentVideo.isLive()) return;
            // Reports the view once 15 seconds have been watched.
            if (!watchTimeReported
                    && currentPosition > 15000) {
                // The flag is set before the presenter call so later progress ticks of the same
                // selection skip the report.
                watchTimeReported = true;
                presenter.markViewed(currentVideo.getId());
            }
        }
    };

    /**
     * Posted with a 300 ms delay by the orientation listener, which removes it on each orientation
     * change so only the latest rotation opens full screen.
     */
    private Runnable fullScreenRunnable = VideoDetailFragment.this::onFullScreenRequested;

    // Consumes clicks on the root view.
    private static void onRootClicked(View view) {}
}
