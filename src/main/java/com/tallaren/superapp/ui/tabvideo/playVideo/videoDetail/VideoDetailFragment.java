/*
 * Plays a scrolling list of videos through one shared, named player, moving that player's view
 * into the list item that is most visible on screen whenever scrolling stops. The arguments choose
 * the start. A single video goes straight to the presenter to load its data and a first page of
 * related items. A list first has its head refreshed and related videos appended over the network
 * before it reaches the presenter, and the presenter answers through updateData, which is
 * debounced on the RecyclerView before the adapter sees it. Around playback the class handles full
 * screen (by rotation or button), the floating mini player, quality, speed, report, share, a timed
 * per-channel banner and a mobile-data package offer after player errors. onCreate must run before
 * the view callbacks, because it obtains the player that every other method uses.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.media3.common.C;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.DeviceUtils;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.common.utils.player.LordeNixPlayer;
import com.tallaren.superapp.common.utils.player.LordeNixPlayerUtil;
import com.tallaren.superapp.common.utils.screen.ScreenUtilsImpl;
import com.tallaren.superapp.database.datasource.ChannelDataSource;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.helper.BackStackHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.kakoak.music.utils.Common;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.BannerVideo;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoInfoModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoModel;
import com.tallaren.superapp.module.rVideo.network.APICallBack;
import com.tallaren.superapp.module.rVideo.network.RRetrofitClientInstance;
import com.tallaren.superapp.module.share.ShareContentBusiness;
import com.tallaren.superapp.module.share.listener.ShareBusinessListener;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.restful.response.CheckDataResponse;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter.Clone;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter.ItemObject;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter.Type;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.ui.tabvideo.listener.FullPlayerListener;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerActivity;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.OptionsVideoDialog;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.QualityVideoDialog;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.ReportVideoDialog;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.VideoFullScreenPlayerDialog;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.adapter.VideoDetailAdapter;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.model.VideoObject;
import com.tallaren.superapp.ui.tabvideo.service.VideoService;
import com.tallaren.superapp.ui.view.CenterLayoutManager;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;
import com.tallaren.superapp.ui.view.tab_video.CampaignLayout;
import com.tallaren.superapp.ui.view.tab_video.VideoPlaybackControlView;
import com.tallaren.superapp.util.DialogUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Response;

@SuppressLint("UnsafeOptInUsageError")
public class VideoDetailFragment extends BaseFragment implements
        VideoDetailView,
        VideoDetailAdapter.OnItemVideoClickListener,
        ShareBusinessListener {

    private static final String TAG = "VideoDetailFragment";
    /**
     * Page size passed to the presenter, both for the first request and for each load-more
     * request.
     */
    private static final int LIMIT_DEFAULT = 20;
    /**
     * Debounce delay, in milliseconds, between the last data update or scroll event and handing
     * the items to the adapter.
     */
    private static final long DELAY_MILLIS = 300;
    /**
     * Guards checkData so that only one data-balance request runs at a time. It is cleared three
     * seconds after the request completes.
     */
    boolean isCheckData;
    private VideoDetailAdapter adapter;
    /**
     * Latest list from the presenter. updateDataRunnable adds or removes the load-more row on it,
     * and playVideo and the full-screen providers index it by adapter position, so its order must
     * match the adapter's.
     */
    private ArrayList<ItemObject> items;
    /**
     * Last orientation bucket seen by the orientation listener. A rotation only does work when the
     * new bucket differs from this value. onDismiss resets it to portrait.
     */
    private int lastOrientation;
    /**
     * Current full-screen dialog, if any. While it is showing, the rotate sensor stays off and
     * updateData also refreshes its episode list.
     */
    private VideoFullScreenPlayerDialog dialogFullScreenPlayer;
    private OrientationEventListener orientationEventListener;
    /**
     * Starts as the category id from the arguments. handlerMochaAds later overwrites it with the
     * current channel id or an empty string, and that value then keys the banner counter in
     * SharedPrefs.
     */
    private String channelId;
    private BannerVideo bannerVideo;
    @Inject
    VideoDetailPresenter presenter;
    View reHeader;
    RecyclerView videoRecyclerView;
    private CenterLayoutManager layoutManager;
    CampaignLayout campaignLayout;
    ImageView ivClose;
    private Dialog optionsVideoDialog;
    private Dialog reportVideoDialog;
    private Dialog speedVideoDialog;
    private Dialog qualityVideoDialog;
    private ShareContentBusiness shareBusiness;
    /**
     * Single load-more row reused across updates. Its nanoTime id keeps it distinct from real
     * items, and removing it before adding it again keeps at most one copy in the list.
     */
    private ItemObject itemLoadMore;
    /**
     * Copied from updateData's isLimit flag. It decides whether the load-more row is appended, and
     * whether reaching the end removes that row or requests another page.
     */
    private boolean isLoadMore = false;
    /**
     * True between updateData and the run of updateDataRunnable. While it is set, every scroll
     * event pushes the pending adapter update back by DELAY_MILLIS, so the list does not change
     * under the user's finger.
     */
    private boolean isUpdate = false;
    /**
     * Blocks duplicate load-more requests until the next update has been applied.
     */
    private boolean isLoading = false;
    private boolean isFirst = true;
    private boolean isFullScreen = false;
    private boolean isMini = false;
    /**
     * When false, the first playVideo call keeps the shared player's current media and only
     * resumes it. It is then set to true, so later items are prepared from their own data.
     */
    private boolean isCanSetMediaSource = false;
    /**
     * Key of the shared player in LordeNixPlayerUtil. The full-screen dialog and VideoService
     * receive the same name, so they drive the same instance.
     */
    private String playerName;
    private LordeNixPlayer mPlayer;
    /**
     * Adapter position of the item that holds the player view. The start value of -1 means there
     * is none yet, so the first playVideo call always takes the switching branch.
     */
    private int currentPosition = -1;
    /**
     * Height in pixels of the current item. onScrolled stops playback once the accumulated scroll
     * distance exceeds it.
     */
    private int heightCurrentVideo = 0;
    private Video currentVideo = null;
    private VideoDetailAdapter.VideoHolder currentHolder = null;
    /**
     * Set by the pop out menu entry. It makes openMini finish the activity and possibly open the
     * home screen, instead of the usual back-stack handling.
     */
    private boolean popOut = false;
    /**
     * True from onPause or autoPauseVideo until onResume. While it is set, playVideo does not
     * start playback and closing the share dialog does not resume it.
     */
    private boolean isPause = false;
    /**
     * Ensures that each video is reported as seen at most once. playVideo clears it every time it
     * runs.
     */
    private boolean isAddVideoToListSeen = false;
    /**
     * Playback position, in milliseconds, after which the current non-live video is reported as
     * seen.
     */
    private static final long TIME_SET_SEEN_VIDEO = 15 * 1000;
    /**
     * Time of the last openMini call, taken from elapsedRealtime. A second call within 1000 ms
     * just finishes the activity.
     */
    private long mLastClickTime = 0;
    /**
     * Comes from the play_mychannel argument. When true, the list goes to the presenter without
     * the network refresh, and load-more requests are not sent.
     */
    private boolean playMyChannel = false;

    /**
     * Builds the list once the activity exists. The orientation listener is created one second
     * later, and only when the RecyclerView is present to post it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        if (videoRecyclerView != null) {
            videoRecyclerView.postDelayed(() -> initOrientationListener(), 1000);
        }
    }

    /**
     * Reads the arguments and starts loading. If the arguments or the injected presenter are
     * missing, nothing is requested and the list stays transparent, because showView only runs on
     * the first data update.
     */
    private void initView() {
        initRecyclerView();
        if (ivClose != null) {
            ivClose.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onMiniClicked();
                }
            });
        }

        Bundle bundle = getArguments();
        if (bundle != null && presenter != null) {

            // The VIDEO key is set only by the single-video factory. That video is marked as
            // playing and handed to the presenter together with the first request for related
            // data.
            Serializable dataVideo = bundle.getSerializable("VIDEO");
            playMyChannel = bundle.getBoolean("play_mychannel");
            channelId = bundle.getString("categoryId");
            if (dataVideo instanceof Video) {
                Video video = (Video) dataVideo;
                video.setPlaying(true);
                presenter.setVideo(video);
                presenter.getVideoData(video);
                presenter.getData(LIMIT_DEFAULT, playMyChannel, channelId);

            } else {
                // For the list branch, media is always prepared on the first play, whatever the
                // initPlayer argument said.
                Serializable listDataVideo = bundle.getSerializable("LIST_DATA_VIDEO");
                isCanSetMediaSource = true;
                if (listDataVideo instanceof ArrayList) {
                    try {
                        ArrayList<Video> videoArrayList = (ArrayList<Video>) listDataVideo;
                        // Outside my-channel mode the list goes through getVideoDetail and
                        // loadVideoRelated, and every path of that chain ends in
                        // presenter.setupData.
                        if (playMyChannel == false) {
                            getVideoDetail(videoArrayList);
                        } else {
                            presenter.setupData((ArrayList<Video>) listDataVideo);
                            presenter.getData(LIMIT_DEFAULT, playMyChannel, channelId);
                        }
                    } catch (Exception ex) {
                        // A failure in the list branch is only printed. The list then never
                        // reaches the presenter and the view stays hidden.
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Decides whether the saved BannerVideo applies to the current video and, if it does, starts
     * adsSchedule. Each filter list that is not empty must match: the channel list must contain
     * the current channel id, one network entry must equal the connection type ignoring case, and
     * one VIP entry must equal "1" or "0" for the account. The current time must also lie between
     * the banner's start and end times. Any failed check returns before the schedule is touched.
     */
    private void handlerMochaAds() {
        bannerVideo = SharedPrefs.getInstance().get("BannerVideo", BannerVideo.class);
        if (bannerVideo == null) return;
        BannerVideo.Filter filter = bannerVideo.getFilter();
        if (filter == null) return;

        // On a channel match, channelId becomes that channel's id. With no channel filter it
        // becomes empty, so all unfiltered banners share one counter key.
        if (Utilities.notEmpty(filter.getChannelId())) {
            if (!filter.getChannelId().contains(currentVideo.getChannel().getId()))
                return;
            else channelId = currentVideo.getChannel().getId();
        } else channelId = "";

        // The flag b turns true as soon as any entry matches the connection type reported by
        // NetworkHelper. Without a match the banner is skipped.
        if (Utilities.notEmpty(filter.getNetworkType())) {
            boolean b = false;
            for (String value : filter.getNetworkType()) {
                if (value.toUpperCase().equals(NetworkHelper.getTextTypeConnectionForLog(application).toUpperCase())) {
                    b = true;
                }
            }
            if (!b) return;
        }

        if (Utilities.notEmpty(filter.getIsVip())) {
            boolean b = false;
            String isVip = application.getReengAccountBusiness().isVip() ? "1" : "0";
            for (String value : filter.getIsVip()) {
                if (value.toUpperCase().equals(isVip.toUpperCase())) {
                    b = true;
                }
            }
            if (!b) return;
        }

        // Both bounds are compared with the wall clock in milliseconds, so a banner outside its
        // time range never shows.
        if (bannerVideo.getlStartTime() > System.currentTimeMillis() || bannerVideo.getlEndTime() < System.currentTimeMillis())
            return;
        // handler ads
        timeStartShowAds = bannerVideo.getIntervalItem() * 1000L;
        // The interval item and the display time are seconds converted to milliseconds. For
        // example, 5 and 30 give a window from 5000 to 30000 ms of playback. Equal values give an
        // empty window, and the method returns.
        timeEndShowAds = bannerVideo.getDisplayTime() * 1000L;
        if (timeStartShowAds == timeEndShowAds)
            return;
        if (videoRecyclerView == null) return;
        // Removing the pending schedule first keeps a single adsSchedule loop alive when playVideo
        // runs several times.
        videoRecyclerView.removeCallbacks(adsSchedule);
        // Before the window opens the polling loop starts, and past its end the holder's banner is
        // hidden. A position inside the window posts nothing here.
        if(mPlayer.getCurrentPosition() < timeStartShowAds ) {
            videoRecyclerView.post(adsSchedule);
        } else if(mPlayer.getCurrentPosition() > timeEndShowAds) {
            currentHolder.hideAds();
        }
    }

    /**
     * Needs mPlayer from onCreate. Without a player view, neither the adapter nor the scroll
     * listener is attached. Item and layout animations are turned off so that each
     * adapter.updateData call swaps rows without animating them.
     */
    private void initRecyclerView() {
        if (mPlayer.getPlayerView() != null) {
            adapter = new VideoDetailAdapter(activity);
            adapter.setOnItemListener(this);
            layoutManager = new CenterLayoutManager(activity);
            layoutManager.setInitialPrefetchItemCount(5);
            videoRecyclerView.setLayoutManager(layoutManager);
            videoRecyclerView.setAdapter(adapter);
            videoRecyclerView.setHasFixedSize(true);
            videoRecyclerView.setItemAnimator(null);
            videoRecyclerView.setLayoutAnimation(null);
            videoRecyclerView.setItemViewCacheSize(5);
            videoRecyclerView.setDrawingCacheEnabled(true);
            videoRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            setOnScroll();
        }
    }

    /**
     * Factory for starting from a list. initView refreshes the list over the network before
     * showing it.
     */
    public static VideoDetailFragment newInstance(ArrayList<Video> videos, int current, String categoryId, String playerName) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putSerializable("LIST_DATA_VIDEO", videos);
        bundle.putSerializable("position", current);
        bundle.putString("PLAYER_TAG", playerName);
        bundle.putBoolean("initPlayer", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for a single video. When isCreateMediaSource is true, the first playVideo call
     * prepares the video instead of resuming whatever the named player already holds.
     */
    public static VideoDetailFragment newInstance(Video video, String playerName, boolean isCreateMediaSource) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PLAYER_TAG", playerName);
        bundle.putSerializable("VIDEO", video);
        bundle.putBoolean("initPlayer", isCreateMediaSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the first list factory, plus the my-channel flag, which skips the network refresh
     * and load-more requests.
     */
    public static VideoDetailFragment newInstance(ArrayList<Video> videos, int current, String categoryId, String playerName, boolean isMyChannel) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putSerializable("LIST_DATA_VIDEO", videos);
        bundle.putSerializable("position", current);
        bundle.putString("PLAYER_TAG", playerName);
        bundle.putBoolean("initPlayer", false);
        bundle.putBoolean("play_mychannel", isMyChannel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The list starts fully transparent and the header sits one action-bar height above its
        // place. showView animates both in after the first data arrives.
        View v = inflater.inflate(AppResources.layout.fragment_video_detail, container, false);
        videoRecyclerView = v.findViewById(AppResources.id.videoRecyclerView);
        reHeader = v.findViewById(AppResources.id.reHeader);
        ivClose = v.findViewById(AppResources.id.iv_close);
        // An empty click listener makes the root clickable, so taps on blank areas are consumed
        // here instead of passing to views underneath.
        v.setOnClickListener(v1->{});
        videoRecyclerView.setAlpha(0);
        videoRecyclerView.setVisibility(View.VISIBLE);
        reHeader.setTranslationY(-getResources().getDimensionPixelSize(AppResources.dimen.action_bar_height));
        reHeader.setVisibility(View.VISIBLE);
        return v;
    }

    /**
     * Fetches fresh info for the first video. On success that entry is replaced, or, when the
     * returned title equals a fixed string, the whole list is cut down to the returned item. A
     * response without data, an error or a thrown exception all go on to loadVideoRelated with the
     * list unchanged. With an empty list, get(0) throws, the catch calls loadVideoRelated, its own
     * get(0) throws and is caught, and setupData receives the empty list.
     */
    private void getVideoDetail(ArrayList<Video> videoArrayList) {
        try {
            new RRetrofitClientInstance().getVideoInfo(videoArrayList.get(0).getId(), new APICallBack<RRestVideoInfoModel>() {
                @Override
                public void onResponse(Response<RRestVideoInfoModel> response) {
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        if ("Super App Kakoak".equals(response.body().getData().getTitle())) {
                            videoArrayList.clear();
                            videoArrayList.add(response.body().getData());
                        } else {
                            videoArrayList.set(0, response.body().getData());
                        }
                    }
                    loadVideoRelated(videoArrayList);
                }

                @Override
                public void onError(Throwable error) {
                    loadVideoRelated(videoArrayList);
                }
            });
        } catch (Exception ex) {
            loadVideoRelated(videoArrayList);
            ex.printStackTrace();
        }
    }

    /**
     * Appends the first video's related videos and then hands the whole list to the presenter.
     * Errors and exceptions skip the append, but setupData is still called with the list as it is.
     */
    private void loadVideoRelated(ArrayList<Video> videoArrayList) {
        try {
            new RRetrofitClientInstance().getVideoRelate(videoArrayList.get(0).getId(), 0, "", new APICallBack<RRestVideoModel>() {
                @Override
                public void onResponse(Response<RRestVideoModel> response) {
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        ArrayList<Video> arrData = response.body().getData();
                        // After a removal, i is stepped back so the element that shifted into that
                        // index is checked as well. For channel ids "x", "", "y", the empty one is
                        // removed at index 1, the loop returns to 1, and "y" is checked there.
                        for (int i = 0; i < arrData.size(); i++) {
                            if (arrData.get(i).getChannelId().isEmpty()) {
                                arrData.remove(i);
                                i--;
                            }
                        }
                        videoArrayList.addAll(arrData);
                    }
                    presenter.setupData(videoArrayList);
                }

                @Override
                public void onError(Throwable error) {
                    presenter.setupData(videoArrayList);
                    error.getMessage();
                }
            });
        } catch (Exception ex) {
            presenter.setupData(videoArrayList);
        }
    }

    /**
     * Injects the presenter, creates the load-more row and binds to the named player. The
     * listeners added here are removed in onDestroyView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        itemLoadMore = new ItemObject();
        itemLoadMore.setId(String.valueOf(System.nanoTime()));
        itemLoadMore.setType(Type.LOAD_MORE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            playerName = bundle.getString("PLAYER_TAG");
            boolean isCreateMediaSource = bundle.getBoolean("initPlayer", false);
            // With no tag, a fresh nanoTime name is used, so a new player is provided and this
            // fragment must prepare the media itself.
            if (TextUtils.isEmpty(playerName)) {
                isCanSetMediaSource = true;
                playerName = String.valueOf(System.nanoTime());
            } else if (isCreateMediaSource) {
                isCanSetMediaSource = true;
            }
            // Every later call on mPlayer goes to this instance. Its view is enabled with the
            // controller visible and fast mode off before the playback state is refreshed.
            mPlayer = LordeNixPlayerUtil.getInstance().providePlayerBy(playerName);
            mPlayer.addListener(eventListener);
            mPlayer.addControllerListener(callBackListener);
            mPlayer.getPlayerView().setEnabled(true);
            mPlayer.getPlayerView().setUseController(true);
            mPlayer.getPlayerView().enableFast(false);
            mPlayer.getPlayerView().getController().setVisibility(View.VISIBLE);
            mPlayer.updatePlaybackState();
        }
    }

    private Player.Listener eventListener = new Player.Listener() {
        // Remembers the previous state, so handlerEnd runs only on a change into STATE_ENDED and
        // not on repeated callbacks with the same state.
        int currentState;

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // pause the background music service
            Common.INSTANCE.sendActionToService(requireActivity(), "com.lumitel.superapp.lordenix.music.PAUSE");
            Log.i(TAG, "onPlayerStateChanged playWhenReady: " + playWhenReady + ", playbackState: " + playbackState);
            // While the full-screen dialog is open, the end of a video is not handled here.
            if (!isFullScreen && currentState != playbackState && playbackState == Player.STATE_ENDED) {
                handlerEnd();
            }
            currentState = playbackState;
        }
    };

    /**
     * Logs the end and rewinds, then hides the player view. It then reads AUTO_PLAY_VIDEO: when
     * the value is false it scrolls to the next item, and when it is true it only shows the player
     * view again.
     */
    private void handlerEnd() {
        if (mPlayer != null && mPlayer.getPlaybackState() == Player.STATE_ENDED) {
            mPlayer.logEnd();
            mPlayer.seekTo(0);
        }
        if (layoutManager == null)
            return;
        if (videoRecyclerView == null)
            return;
        stopVideo();
        boolean isAuto = SharedPrefs.getInstance().get("AUTO_PLAY_VIDEO", Boolean.class);
        if (!isAuto) {
            nextVideoForward();
        } else if (mPlayer != null && mPlayer.getPlayerView() != null) {
            mPlayer.getPlayerView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clamps the target to the last index. For example, currentPosition 4 with 5 items gives 4, so
     * the list stays on the last item. When the scroll settles, the scroll listener plays the item
     * at the center.
     */
    private void nextVideoForward() {
        try {
            int index = Math.min(currentPosition + 1, items.size() - 1);
            layoutManager.smoothScrollToPosition(videoRecyclerView, null, index);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Pauses and hides the player without releasing its media, so playVideo can later resume the
     * same position.
     */
    private void stopVideo() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
        if (mPlayer != null && mPlayer.getPlayerView() != null) {
            mPlayer.getPlayerView().setVisibility(View.GONE);
        }
    }

    /**
     * With overlay permission, this opens the mini player. On API 23 and higher without
     * permission, a confirm dialog appears: accepting pauses playback and opens the system overlay
     * settings with request code 110, and declining finishes the activity. Below API 23,
     * isOpenMini is always false, so the activity just finishes.
     */
    public void onMiniClicked() {
        if (isOpenMini()) {
            openMini("");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            com.tallaren.superapp.ui.dialog.DialogConfirm dialogConfirm =
                    new com.tallaren.superapp.ui.dialog.DialogConfirm(activity, true);
            dialogConfirm.setLabel(getString(AppResources.string.permission_allow_floating_view));
            dialogConfirm.setMessage(getString(AppResources.string.permission_allow_floating_view_content));
            dialogConfirm.setUseHtml(true);
            dialogConfirm.setNegativeLabel(getString(AppResources.string.cancel));
            dialogConfirm.setPositiveLabel(getString(AppResources.string.ok));
            dialogConfirm.setPositiveListener(result -> {
                if (activity != null && isAdded()) {
                    autoPauseVideo();
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
                        startActivityForResult(intent, 110);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
            dialogConfirm.setNegativeListener(result -> activity.finish());
            dialogConfirm.show();
        } else {
            activity.finish();
        }
    }

    private boolean isOpenMini() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(activity);
        }
        return false;
    }

    /**
     * Closes the full-screen dialog, marks mini mode and starts VideoService with the current
     * video and player name, then leaves the screen. isMini makes onPause keep playback running
     * and makes onDestroy and onDestroyView keep the named player registered.
     */
    private void openMini(String actionFocus) {
        if (activity != null) {
            if (dialogFullScreenPlayer != null) {
                dialogFullScreenPlayer.dismiss();
            }
            // A second call within one second skips the service start and only finishes the
            // activity.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                activity.finish();
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            isMini = true;
            VideoService.start(application, currentVideo, playerName, actionFocus);
            if (popOut) {
                activity.finish();
                // After a pop out, when this activity is not the last one in the stack, the home
                // screen is launched from the application context 300 ms later, with
                // FLAG_ACTIVITY_NEW_TASK because the activity is already finishing.
                if (!BackStackHelper.getInstance()
                        .checkIsLastInStack(application, VideoPlayerActivity.class.getName())) {
                    new Handler().postDelayed(() -> {
                        if (application != null) {
                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                            startMain.addCategory(Intent.CATEGORY_HOME);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            application.startActivity(startMain);
                        }
                    }, 300);
                }
            } else {
                // Without pop out, the last activity in the stack goes to the app's home screen
                // instead of closing the task.
                if (BackStackHelper.getInstance()
                        .checkIsLastInStack(application, VideoPlayerActivity.class.getName())) {
                    activity.goToHome();
                } else {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Clears the paused and mini flags. When the player is stopped but holds media, which means it
     * is neither idle nor buffering, the controller is shown so the user can resume. The rotate
     * sensor comes back after its delay.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPlayer != null) {
            mPlayer.setPaused(false);
            mPlayer.setMini(false);
            if (!mPlayer.getPlayWhenReady() && mPlayer.getPlayerView() != null
                    && (mPlayer.getPlaybackState() != Player.STATE_IDLE
                    && mPlayer.getPlaybackState() != Player.STATE_BUFFERING)) {
                mPlayer.getPlayerView().showController();
            }
        }
        isPause = false;
        enableRotateSensor();
    }

    /**
     * Used before leaving for comments, a channel page or overlay settings. Setting isPause keeps
     * playVideo from starting playback until onResume clears it.
     */
    private void autoPauseVideo() {
        if (mPlayer != null) {
            mPlayer.setPaused(true);
            mPlayer.setPlayWhenReady(false);
            isPause = true;
        }
    }

    /**
     * Stores the list and schedules updateDataRunnable after DELAY_MILLIS, replacing any pending
     * run. When the full-screen dialog is showing, its episode list is rebuilt from the
     * VideoObject items and applied only if the current video is among them.
     */
    @Override
    public void updateData(ArrayList<ItemObject> items, boolean isLimit) {
        isUpdate = true;
        isLoadMore = isLimit;
        this.items = items;
        if (videoRecyclerView != null && updateDataRunnable != null) {
            videoRecyclerView.removeCallbacks(updateDataRunnable);
            videoRecyclerView.postDelayed(updateDataRunnable, DELAY_MILLIS);
        }
        if (dialogFullScreenPlayer != null && dialogFullScreenPlayer.isShowing() && Utilities.notEmpty(VideoDetailFragment.this.items)) {
            ArrayList<Object> list = new ArrayList<>();
            for (ItemObject item : VideoDetailFragment.this.items) {
                if (item == null) continue;
                if (item.getInfo() instanceof VideoObject) {
                    VideoObject object = (VideoObject) item.getInfo();
                    if (object.getVideo() != null) {
                        list.add(object.getVideo());
                    }
                }
            }
            if (Utilities.notEmpty(list)) {
                if (list.contains(currentVideo)) {
                    int position = list.indexOf(VideoDetailFragment.this.currentVideo);
                    dialogFullScreenPlayer.setEpisodes(list, false);
                    dialogFullScreenPlayer.setCurrentEpisode(position);
                    dialogFullScreenPlayer.setEpisodesView(true);
                }
            }
        }
    }

    /**
     * Applies the stored list to the adapter once updates and scrolling have been quiet for
     * DELAY_MILLIS.
     */
    private Runnable updateDataRunnable = new Runnable() {
        @Override
        public void run() {
            isLoading = false;
            isUpdate = false;
            if (videoRecyclerView != null && adapter != null) {
                videoRecyclerView.stopScroll();
                // Removing and then adding the row places the load-more row last, exactly once.
                items.remove(itemLoadMore);
                if (isLoadMore) items.add(itemLoadMore);
                adapter.updateData(items);
                // The first applied update reveals the header and the list.
                if (isFirst) {
                    isFirst = false;
                    showView();
                }
            }
        }
    };
    /**
     * Bounds of the banner window in milliseconds of playback. handlerMochaAds replaces these
     * defaults before the schedule runs.
     */
    private long timeStartShowAds = 2 * 1000;
    private long timeEndShowAds = 60 * 1000;
    /**
     * Polls the player every 100 ms and stops posting itself once playback is past the window.
     */
    private Runnable adsSchedule = new Runnable() {
        @Override
        public void run() {
            if (videoRecyclerView == null) return;
            // While the duration reads -1, it keeps polling.
            if(mPlayer.getDuration() == -1) {
                videoRecyclerView.postDelayed(this, 100);
            } else if(mPlayer.getCurrentPosition() < timeStartShowAds ) { // before the display window
                videoRecyclerView.postDelayed(this, 100);
            } else if (mPlayer.getCurrentPosition() < timeEndShowAds) { // inside the display window
                if (!adapter.isAdsShow()) {
                    // The per-channel counter shows the banner only on counts 1, 3, 5 and 7. On
                    // the other counts the adapter is only marked as shown. The count rises until
                    // it reaches 8 and then stays there. Trace: 1 shows and stores 2; 2 marks and
                    // stores 3; and so on until 7 shows and stores 8; from then on every visit
                    // only marks.
                    int index = SharedPrefs.getInstance().get("ChannelBannerVideo" + channelId, Integer.class, 1);
                    if (index == 1 || index == 3 || index == 5 || index == 7) currentHolder.showAds(bannerVideo);
                    else adapter.setAdsShow(true);
                    SharedPrefs.getInstance().put("ChannelBannerVideo" + channelId, index <= 7 ? ++index : index );
                }
                videoRecyclerView.postDelayed(this, 100);
            } else if(adapter.isAdsConform()) { // past the display window and confirmed
                // doing nothing
            } else { // past the display window, hide
                currentHolder.hideAds();
            }
        }
    };
    /**
     * Key 1 of the frame's tag map holds the adapter position, as in playVideo. Scrolling there
     * lets the idle scroll handler start that item.
     */
    @Override
    public void onItemClicked(VideoDetailAdapter.VideoHolder holder) {
        try {
            View view = holder.provideVideoFrame();
            HashMap map = (HashMap) view.getTag();
            int position = (int) map.get(1);
            layoutManager.smoothScrollToPosition(videoRecyclerView, null, position);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onBtnLikeClicked(Video video) {
        if (presenter != null) {
            presenter.likeVideo(video);
        }
    }

    @Override
    public void onBtnCommentClicked(Video video) {
        if (presenter != null) {
            presenter.openComment(activity, video);
        }
        if (isOpenMini()) {
            openMini("comment");
        } else {
            autoPauseVideo();
        }
    }

    @Override
    public void onBtnSaveClicked(Video video) {
        activity.showToast(video.isSave() ? AppResources.string.videoSavedToLibrary : AppResources.string.videoRemovedFromSaved);
        if (presenter != null) {
            presenter.saveVideo(video);
        }
    }

    @Override
    public void onBtnShareClicked(Video video) {
        if (onActionFullScreenListener != null) {
            onActionFullScreenListener.handlerShareVideo(video);
        }
    }

    @Override
    public void onBtnSubscriptionClicked(Channel channel) {
        if (presenter != null) {
            presenter.subscription(channel);
        }
    }

    @Override
    public void onChannelInfoClicked(Channel channel) {
        if (presenter != null) {
            presenter.openChannel(activity, channel);
        }
        if (isOpenMini()) {
            openMini("");
        } else {
            autoPauseVideo();
        }
    }

    /**
     * Skipped while in full screen, so the dialog keeps the player view.
     */
    private void addFrame(ViewGroup viewGroup) {
        if (mPlayer.getPlayerView() != null && viewGroup != null && !isFullScreen) {
            mPlayer.addPlayerViewTo(viewGroup);
        }
    }

    /**
     * In mini mode, playback continues for the floating player. Otherwise, playback stops when the
     * screen leaves the foreground.
     */
    @Override
    public void onPause() {
        disableRotateSensor();
        if (mPlayer != null) {
            mPlayer.setPaused(true);
            mPlayer.setMini(isMini);
            if (!isMini) {
                mPlayer.setPlayWhenReady(false);
            }
        }
        isPause = true;
        super.onPause();
    }

    /**
     * Receives the player controller's events, such as full screen, more, quality, play and pause,
     * replay, errors and time updates.
     */
    private VideoPlaybackControlView.CallBackListener callBackListener = new VideoPlaybackControlView.DefaultCallbackListener() {
        @Override
        public void onFullScreen() {
            dismissAllDialogs();
            disableRotateSensor();
            // ensure clear dialog before create dialog
            if (dialogFullScreenPlayer != null) {
                dialogFullScreenPlayer.dismiss();
            }
            if (activity != null && !activity.isFinishing()) {
                boolean isLandscape = currentVideo != null && currentVideo.isVideoLandscape();
                isFullScreen = true;
                dialogFullScreenPlayer = new VideoFullScreenPlayerDialog(activity);
                dialogFullScreenPlayer.setOnActionFullScreenListener(onActionFullScreenListener);
                dialogFullScreenPlayer.setOnFullScreenListener(onFullScreenListener);
                dialogFullScreenPlayer.setProviderFullScreen(onProviderFullScreen);
                dialogFullScreenPlayer.setCurrentVideo(currentVideo);
                dialogFullScreenPlayer.setPlayerName(playerName);
                dialogFullScreenPlayer.setMovies(false);
                dialogFullScreenPlayer.setLandscape(isLandscape);
                if (Utilities.notEmpty(items)) {
                    ArrayList<Object> list = new ArrayList<>();
                    for (ItemObject item : items) {
                        if (item == null) continue;
                        if (item.getInfo() instanceof VideoObject) {
                            VideoObject object = (VideoObject) item.getInfo();
                            if (object.getVideo() != null) {
                                list.add(object.getVideo());
                            }
                        }
                    }
                    if (Utilities.notEmpty(list)) {
                        if (list.contains(currentVideo)) {
                            int position = list.indexOf(currentVideo);
                            dialogFullScreenPlayer.setEpisodes(list, false);
                            dialogFullScreenPlayer.setCurrentEpisode(position);
                        }
                    }
                }
                dialogFullScreenPlayer.show();
            }
        }

        @Override
        public void onMoreClick() {
            handlerMore();
        }

        @Override
        public void onQuality() {
            handlerQuality();
        }

        @Override
        public void onPlayPause(boolean isPlayPause) {
            changeStatusPlayer(isPlayPause);
        }

        @Override
        public void onReplay() {
            if (!isFullScreen) {
                if (mPlayer != null) {
                    mPlayer.logStart(currentVideo);
                }
            }
        }

        @Override
        public void onPlayerError(String message) {
            super.onPlayerError(message);
            // Offers a data package only when checkTypeConnection returns anything other than 1.
            if (NetworkHelper.checkTypeConnection(activity) != 1) {
                checkData();
            }
        }

        @Override
        public void onTimeChange(long positionMs) {
            super.onTimeChange(positionMs);
            if (currentVideo != null && !currentVideo.isLive() && !isAddVideoToListSeen) {
                if (positionMs > TIME_SET_SEEN_VIDEO) {
                    isAddVideoToListSeen = true;
                    presenter.addVideoToListSeen(currentVideo.getId());
                }
            }
        }

        @Override
        public void onHaveSeek(boolean isHaveSeek) {
            if (mPlayer != null) {
                mPlayer.onHaveSeek(isHaveSeek);
            }
        }
    };

    /**
     * Asks the selfcare API whether the user has data and shows the package dialog when the answer
     * is no. The guard stays set until three seconds after completion, so errors arriving close
     * together trigger a single request.
     */
    private void checkData() {
        if (isCheckData) return;
        isCheckData = true;
        SelfcareApi.getInstance().checkDataUser(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                CheckDataResponse checkDataResponse = ApplicationController.self().getGson().fromJson(response, CheckDataResponse.class);
                if (!checkDataResponse.isData()) {
                    showDialogPackageData();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isCheckData = false;
                    }
                }, 3000);
            }
        });
    }

    /**
     * The left button confirms the first package command and the right button the second. Both
     * buttons close this dialog first.
     */
    public void showDialogPackageData() {
        com.tallaren.superapp.v5.dialog.DialogConfirm dialogConfirm = com.tallaren.superapp.v5.dialog.DialogConfirm.newInstance(activity.getString(AppResources.string.notification),
                activity.getString(AppResources.string.title_package_kakoak_data), 0, AppResources.string.package_kakoak25, AppResources.string.package_kakoak50);
        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogLeftClick() {
                dialogConfirm.dismiss();
                showDialogConfirmPackage("Kakoak25");
            }

            @Override
            public void dialogRightClick(int data) {
                dialogConfirm.dismiss();
                showDialogConfirmPackage("Kakoak50");
            }
        });
        dialogConfirm.show(activity.getSupportFragmentManager(), "showDialogPackageData");
    }

    public void showDialogConfirmPackage(String cmd) {
        // Any command other than the first literal gets the second package's message.
        String packageMs = cmd.equals("Kakoak25") ? String.format(activity.getString(AppResources.string.title_confirm_package_data), "25cents/7-days buy 900 MB") : String.format(activity.getString(AppResources.string.title_confirm_package_data), "50cents/7-days buy 2 GB");

        com.tallaren.superapp.v5.dialog.DialogConfirm dialogConfirm = new com.tallaren.superapp.v5.dialog.DialogConfirm.Builder(1)
                .setTitle(getString(AppResources.string.notification))
                .setMessage(packageMs)
                .setTitleRightButton(AppResources.string.ok).create();
        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogRightClick(int data) {
                registerPackage(cmd);
            }

            @Override
            public void dialogLeftClick() {
                dialogConfirm.dismiss();
            }
        });
        dialogConfirm.show(activity.getSupportFragmentManager(), "showDialogConfirmPackage");
    }

    /**
     * A response code of 200 shows the success toast. Any other code, or a transport failure,
     * shows the failure toast.
     */
    private void registerPackage(String cmd) {
        SelfcareApi.getInstance().registerPackageTallaren(1, 1, cmd, "", 123, new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                BaseResponse baseResponse = ApplicationController.self().getGson().fromJson(response, BaseResponse.class);
                if (baseResponse.getCode() == 200) {
                    activity.showToast(getString(AppResources.string.you_have_success_package_kakoak));
                } else {
                    activity.showToast(getString(AppResources.string.you_have_fail_package_kakoak));
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                activity.showToast(getString(AppResources.string.you_have_fail_package_kakoak));
            }
        });
    }

    /**
     * Stores the pause on the video so that the resume branch of playVideo honours it through
     * currentVideo.isPause.
     */
    private void changeStatusPlayer(boolean isPlay) {
        if (currentVideo != null) {
            currentVideo.setPause(!isPlay);
        }
    }

    /**
     * Outside mini mode, stops the campaign text and unregisters the named player. In mini mode
     * both are left to the floating player.
     */
    @Override
    public void onDestroy() {
        if (campaignLayout != null && !isMini) {
            campaignLayout.hideTextRun();
        }
        if (mPlayer != null && !isMini) {
            LordeNixPlayerUtil.getInstance().removerPlayerBy(playerName);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (mPlayer != null && !isMini) {
            LordeNixPlayerUtil.getInstance().removerPlayerBy(playerName);
        }
        if (presenter != null) {
            presenter.dispose();
        }
        if (mPlayer != null && callBackListener != null) {
            mPlayer.removeControllerListener(callBackListener);
        }
        if (mPlayer != null && eventListener != null) {
            mPlayer.removeListener(eventListener);
        }
        if (videoRecyclerView != null && updateDataRunnable != null) {
            videoRecyclerView.removeCallbacks(updateDataRunnable);
        }
        if(videoRecyclerView != null && onEndlessScrollListener != null) videoRecyclerView.removeOnScrollListener(onEndlessScrollListener);
        callBackListener = null;
        onProviderFullScreen = null;
        onFullScreenListener = null;
        dismissAllDialogs();
        super.onDestroyView();
    }

    /**
     * Each dialog reference is cleared only when that dialog was showing. The share business is
     * always dismissed and cleared.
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
    public void onShowShareDialog() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDismissShareDialog(boolean playWhenReady) {
        if (!isPause) {
            if (mPlayer != null) {
                mPlayer.setPlayWhenReady(playWhenReady);
            }
        }
    }

    /**
     * Any report dialog already showing is replaced by a new one for the current video.
     */
    private void reportVideo() {
        if (activity == null || activity.isFinishing()) return;
        if (reportVideoDialog != null && reportVideoDialog.isShowing()) {
            reportVideoDialog.dismiss();
        }
        reportVideoDialog = new ReportVideoDialog(activity)
                .setCurrentVideo(currentVideo)
                .setTitleDialog(application.getResources().getString(AppResources.string.title_report_video));
        reportVideoDialog.show();
    }

    /**
     * Only result code 121 carrying a Float changes the speed, and only while the player's video
     * is still the current video.
     */
    private void speedVideo() {
        if (speedVideoDialog != null && speedVideoDialog.isShowing()) {
            speedVideoDialog.dismiss();
        }
        if (mPlayer != null) {
            speedVideoDialog = DialogUtils.showSpeedDialog(activity, mPlayer.getPlaybackParameters().speed, (result, code) -> {
                if (code == 121) {
                    if (result instanceof Float) {
                        Video video = mPlayer.getVideo();
                        if (video != null && Utilities.equals(video, currentVideo)) {
                            PlaybackParameters parameters = new PlaybackParameters((float) result);
                            mPlayer.setPlaybackParameters(parameters);
                        }
                    }
                }
            });
        }
    }

    /**
     * Ignores a selection for another video or for the quality already in use. Otherwise it stores
     * the resolution key for the app, prepares the new path and seeks back. For example, a
     * position of 42000 with a duration of 40000 seeks to 40000.
     */
    public void handlerQuality() {
        if (activity == null || activity.isFinishing()) return;
        if (mPlayer == null) return;
        if (currentVideo == null) return;
        if (qualityVideoDialog != null && qualityVideoDialog.isShowing()) {
            qualityVideoDialog.dismiss();
        }
        qualityVideoDialog = new QualityVideoDialog(activity)
                .setCurrentVideo(currentVideo)
                .setOnQualityVideoListener((indexQuality, video, resolution) -> {
                    if (currentVideo != null && video != null
                            && !TextUtils.isEmpty(currentVideo.getId())
                            && !TextUtils.isEmpty(video.getId())
                            && currentVideo.getId().equals(video.getId())) {
                        if (currentVideo.getIndexQuality() == indexQuality)
                            return;
                        currentVideo.setIndexQuality(indexQuality);
                        if (application != null) {
                            application.setConfigResolutionVideo(resolution.getKey());
                        }
                        if (mPlayer != null) {
                            long timeCurrent = mPlayer.getCurrentPosition();
                            long duration = mPlayer.getDuration();
                            mPlayer.prepare(resolution.getVideoPath(), video.getSubTitleUrl());
                            mPlayer.seekTo(Math.min(timeCurrent, duration));
                        }
                    }
                });
        qualityVideoDialog.show();
    }

    /**
     * The item ids match the action tags set in providerContextMenus. The cancel tag, 654, has no
     * case and falls to default. Report and save ask anonymous users to log in first, and pop out
     * sets popOut before opening the mini player.
     */
    public void handlerMore() {
        if (activity == null || activity.isFinishing()) return;
        if (optionsVideoDialog != null && optionsVideoDialog.isShowing()) {
            optionsVideoDialog.dismiss();
        }
        optionsVideoDialog = new OptionsVideoDialog(activity, true, false)
                .setHasTitle(false)
                .setListItem(providerContextMenus(activity))
                .setListener((itemId, entry) -> {
                    switch (itemId) {
                        case 639:
                            if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                                activity.showDialogLogin();
                            } else reportVideo();
                            break;
                        case 642:
                            speedVideo();
                            break;
                        case 640:
                            popOut = true;
                            openMini("");
                            break;
                        case 641:
                            registerVideo();
                            break;
                        case 670:
                            if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                                activity.showDialogLogin();
                            } else {
                                currentVideo.setSave(!currentVideo.isSave());
                                onBtnSaveClicked(currentVideo);
                            }
                            break;
                        default:
                            break;
                    }
                });
        optionsVideoDialog.show();
    }

    /**
     * Shared by the full-screen dialog and onBtnShareClicked.
     */
    private FullPlayerListener.OnActionFullScreenListener onActionFullScreenListener = new FullPlayerListener.OnActionFullScreenListener() {
        @Override
        public void handlerLikeVideo(Video video) {
            if (presenter != null) {
                presenter.likeVideo(video);
            }
        }

        @Override
        public void handlerShareVideo(Video video) {
            // Private videos, marked by getIsPrivate returning 1, are refused with a toast. A null
            // video goes on to shareVideoV2.
            if (video != null && video.getIsPrivate() == 1) {
                activity.showToast(AppResources.string.video_private_toast);
                return;
            }
            ShareUtils.shareVideoV2(activity, video);
        }

    };

    private FullPlayerListener.OnFullScreenListener onFullScreenListener = new FullPlayerListener.OnFullScreenListener() {

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onDismiss() {
            // Restores portrait, and stores it in lastOrientation so the sensor compares from
            // portrait. Then it resizes the current holder's frame to the video's aspect ratio and
            // moves the player view back into it before re-enabling the sensor.
            dismissAllDialogs();
            isFullScreen = false;
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                lastOrientation = activity.getRequestedOrientation();
            }
            if (mPlayer != null && currentHolder != null && currentVideo != null) {
                mPlayer.getPlayerView().setRefreshMode((float) currentVideo.getAspectRatio());
                Utilities.setSizeFrameVideo(activity, currentHolder.getControllerFrame(), currentVideo.getAspectRatio());
                mPlayer.addPlayerViewTo(currentHolder.provideVideoFrame());
            }
            enableRotateSensor();
        }

        @Override
        public void onPlayNextVideoForward(Video video) {
            nextVideoForward();
        }

        @Override
        public void onPlayEpisode(Video object, int position) {
            try {
                // Clamps the episode index to the list size, and the scroll handler then plays the
                // item.
                layoutManager.smoothScrollToPosition(videoRecyclerView, null, Math.min(position, items.size() - 1));
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    };

    private FullPlayerListener.ProviderFullScreen onProviderFullScreen = new FullPlayerListener.ProviderFullScreen() {
        @Override
        public Video provideCurrentVideo() {
            return currentVideo;
        }

        @Override
        public Video provideVideoForward() {
            // Returns the next item only when it is a VideoObject, so the load-more row or the end
            // of the list gives null.
            if (currentPosition < items.size() - 1) {
                BaseAdapter.Clone clone = items.get(currentPosition + 1).getInfo();
                if (clone instanceof VideoObject) {
                    return ((VideoObject) clone).getVideo();
                }
            }
            return null;
        }
    };

    /**
     * Attaches the shared player to the holder passed in. When the holder is the current position,
     * playback only resumes. Otherwise the old video's position, duration and window are saved,
     * its flags are cleared, and the new video is marked, attached, given campaign settings and
     * either prepared or resumed. Nothing happens in mini mode or for a null holder.
     */
    private void playVideo(VideoDetailAdapter.VideoHolder holder) {
        isAddVideoToListSeen = false;
        if (holder != null && !isMini) {
            // This runs before currentVideo is replaced, so it records the video that was current
            // when playVideo was entered.
            logTimeVideoChannel();
            if (application != null) {
                application.getPref().edit().putLong("watchVideo", System.currentTimeMillis()).apply();
            }
            if (mPlayer.getPlayerView() != null) {
                mPlayer.getPlayerView().setVisibility(View.VISIBLE);
                mPlayer.getPlayerView().showButtonCloseAds(false, 0);
            }
            View view = holder.provideVideoFrame();
            HashMap map = (HashMap) view.getTag();
            // The frame's tag map holds the Video under key 0 and its adapter position under key
            // 1.
            Video video = (Video) map.get(0);
            int position = (int) map.get(1);

            if (currentPosition == position) {
                // Resuming happens only when the player is not already set to play, and only when
                // no pause flag or displayed ad prevents it.
                if (mPlayer != null && !mPlayer.getPlayWhenReady()) {
                    addFrame(holder.provideVideoFrame());
                    if (!isPause && !mPlayer.isAdDisplayed()) {
                        mPlayer.setPlayWhenReady(!currentVideo.isPause());
                    }
                }
            } else {
                if (currentHolder != null) {
                    currentHolder.hideAds();
                }
                if (adapter != null) adapter.setAdsConform(false);
                if (currentVideo != null) {
                    // These saved values let the seek logic below resume this video when the user
                    // scrolls back to it.
                    currentVideo.setTimeCurrent(Math.max(0, mPlayer.getCurrentPosition()));
                    currentVideo.setTimeDuration(mPlayer.getDuration());
                    currentVideo.setResumeWindow(mPlayer.getCurrentWindowIndex());
                    currentVideo.setPlaying(false);
                    currentVideo.setPause(false);
                    ItemObject item = items.get(currentPosition);
                    Clone clone = item.getInfo();
                    if (clone instanceof VideoObject) {
                        ((VideoObject) clone).getVideo().setPlaying(false);
                        ((VideoObject) clone).getVideo().setPause(false);
                    }
                    currentHolder.updateUiHide();
                }
                heightCurrentVideo = holder.itemView.getHeight();

                currentHolder = holder;
                currentVideo = video;
                if (currentVideo != null) {
                    currentVideo.setPlaying(true);
                    currentVideo.setPause(false);
                    currentPosition = position;
                    ItemObject item = items.get(currentPosition);
                    Clone clone = item.getInfo();
                    if (clone instanceof VideoObject) {
                        ((VideoObject) clone).getVideo().setPlaying(true);
                        ((VideoObject) clone).getVideo().setPause(false);
                    }
                    mPlayer.getPlayerView().setRefreshMode((float) currentVideo.getAspectRatio());
                    addFrame(currentHolder.provideVideoFrame());
                    Log.i(TAG, "Url playing: " + currentVideo.getOriginalPath());


                    if (mPlayer.getPlayerView() != null) {
                        mPlayer.getPlayerView().showLogo(currentVideo.canShowLogo());
                        int playerStatus = mPlayer.getPlaybackState();
                        // The cover image covers the frame until the player reports that it is
                        // ready.
                        if (playerStatus != Player.STATE_READY) {
                            mPlayer.getPlayerView().showCover(currentVideo.getImagePath());
                        }
                    }
                    if (mPlayer.getControlView() != null) {
                        campaignLayout = mPlayer.getControlView().getCampaignLayout();
                        campaignLayout.setCampaign(currentVideo.getCampaign());
                        campaignLayout.setPlayer(mPlayer);
                        try {
                            // The run-text config is a JSON string with start, replay and duration
                            // times. An empty value or "-" keeps the campaign layout's own
                            // settings.
                            String config = application.getConfigBusiness().getContentConfigByKey("video.text.run.config");
                            if (!TextUtils.isEmpty(config) && !"-".equals(config)) {
                                JSONObject jsonObject = new JSONObject(config);
                                int startTime = jsonObject.optInt("start_time");
                                int replayTime = jsonObject.optInt("replay_time");
                                int durationTime = jsonObject.optInt("duration_time");
                                campaignLayout.setStartTime(startTime);
                                campaignLayout.setDurationTime(durationTime);
                                campaignLayout.setReplayTime(replayTime);
                            }
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        campaignLayout.showTextRun();
                        View qualityView = mPlayer.getPlayerView().getQualityView();
                        if (qualityView != null) {
                            qualityView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (isCanSetMediaSource) {
                        // The source type picks the source tag; an unknown type gets the generic
                        // video tag.
                        if ("keeng".equals(currentVideo.getSourceType().toLowerCase())) {
                            currentVideo.setFromSource("MC_KEMUSIC");
                        } else if ("netnews".equals(currentVideo.getSourceType().toLowerCase())){
                            currentVideo.setFromSource("MC_NEWS_VIDEO");
                        } else if ("tiin".equals(currentVideo.getSourceType().toLowerCase())) {
                            currentVideo.setFromSource("MC_TIIN_VIDEO");
                        } else {
                            currentVideo.setFromSource("MC_VIDEO");
                        }
                        mPlayer.prepare(currentVideo);
                        // A saved window resumes the video only when it is more than 50 ms from
                        // the end. For example, with a duration of 10000, a position of 9900
                        // resumes at 9900, and 9980 restarts at 0.
                        if (currentVideo.getResumeWindow() != C.INDEX_UNSET) {
                            if (currentVideo.getTimeDuration() > 50) {
                                mPlayer.seekTo(currentVideo.getTimeCurrent() <= currentVideo.getTimeDuration() - 50 ? currentVideo.getTimeCurrent() : 0);
                            } else {
                                mPlayer.seekTo(0);
                            }
                        }
                        if (!isPause) mPlayer.setPlayWhenReady(true);
                        PlaybackParameters parameters = new PlaybackParameters(1f);
                        mPlayer.setPlaybackParameters(parameters);
                    } else {
                        // For the first video here, the player keeps the media it already holds,
                        // and an ended video is rewound to 0.
                        isCanSetMediaSource = true;
                        if (!isPause)
                        mPlayer.setPlayWhenReady(true);
                        if (mPlayer != null && mPlayer.getPlaybackState() == Player.STATE_ENDED) {
                            mPlayer.seekTo(0);
                        }
                    }
                    // Banner checks run only when not in full screen.
                    if (!isFullScreen)
                    handlerMochaAds();
                }
            }
            if (currentHolder != null) {
                currentHolder.updateUiHide();
            }
        }
    }

    /**
     * Returns the percentage of the video frame inside the screen height. A frame that is fully
     * inside, or larger than the screen at both ends, counts as 100. For example, a 600 px frame
     * with its top at 1700 on a 2000 px screen gives 300 / 600 = 50.
     */
    private float getPercentViewHolderInScreen(VideoDetailAdapter.VideoHolder viewHolder) {
        if (viewHolder == null) return (float) 0;
        int heightScreen = ScreenUtilsImpl.getScreenHeight(application);
        View view = viewHolder.provideVideoFrame();
        int[] pointLocation = new int[2];
        view.getLocationOnScreen(pointLocation);
        int heightView = view.getHeight();

        int top = pointLocation[1];
        int bottom = top + heightView;
        float percentView = 0;
        if (top >= 0 && bottom <= heightScreen) {
            percentView = 100;
        } else {
            if (top < 0 && bottom > heightScreen) {
                percentView = 100;
            } else if (top < 0 && bottom <= heightScreen) {
                percentView = (bottom - (-top)) / (float) heightView * 100;
            } else if (top >= 0 && bottom > heightScreen) {
                percentView = ((heightScreen - top)) / (float) heightView * 100;
            }
        }
        return percentView;
    }

    /**
     * Posted 300 ms after a turn to landscape, so brief tilts are cancelled by the next
     * orientation change.
     */
    private Runnable runnableWhenLandscape = () -> {
        if (callBackListener != null) {
            callBackListener.onFullScreen();
        }
    };

    /**
     * Turns the sensor on only when it can detect orientation and no full-screen dialog is
     * showing.
     */
    private Runnable runnableEnableRotateSensor = () -> {
        if (orientationEventListener != null && orientationEventListener.canDetectOrientation()) {
            if (dialogFullScreenPlayer == null || !dialogFullScreenPlayer.isShowing()) {
                orientationEventListener.enable();
            }
        }
    };

    private OnEndlessScrollListener onEndlessScrollListener = new OnEndlessScrollListener(3) {
        // relocation is the scroll distance since the last idle state, and isPlay stays true until
        // that distance passes the current item's height.
        int relocation;
        int currentState;
        boolean isPlay;

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (presenter != null && adapter != null && items != null) {
                if (isLoading) {
                    return;
                }
                if (isLoadMore) {
                    items.remove(itemLoadMore);
                    adapter.updateData(items);
                } else {
                    isLoading = true;
                    if (presenter != null && !playMyChannel) {
                        presenter.getDataLoadMore(LIMIT_DEFAULT);
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            if (isUpdate && videoRecyclerView != null && updateDataRunnable != null) {
                videoRecyclerView.removeCallbacks(updateDataRunnable);
                videoRecyclerView.postDelayed(updateDataRunnable, DELAY_MILLIS);
            }
            if (isPlay) {
                // The scroll distance is accumulated in both directions. For example, an 800 px
                // item stops after scrolls of 500 and 400, because 900 exceeds 800.
                relocation = relocation + dy;
                int absRelocation = relocation < 0 ? -relocation : relocation;
                if (heightCurrentVideo < absRelocation) {
                    isPlay = false;
                    if (!isFullScreen) {
                        stopVideo();
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            super.onScrollStateChanged(view, newState);
            if (adapter == null || layoutManager == null || videoRecyclerView == null)
                return;
            if (currentState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                adapter.pauseRequests();
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.resumeRequests();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // Clamped because the last visible position can run past the adapter's count.
                lastPosition = Math.min(lastPosition, adapter.getItemCount() - 1);
                for (int i = firstPosition; i <= lastPosition; i++) {
                    updateUiImage(i);
                }
                relocation = 0;
                isPlay = true;
                playVideo(getViewHolderCenterScreen());
            }
            currentState = newState;
        }

        private void updateUiImage(int position) {
            if (videoRecyclerView != null) {
                RecyclerView.ViewHolder holder = videoRecyclerView.findViewHolderForAdapterPosition(position);
                if (holder instanceof VideoDetailAdapter.VideoHolder) {
                    ((VideoDetailAdapter.VideoHolder) holder).updateUiImageVideo();
                    ((VideoDetailAdapter.VideoHolder) holder).updateUiImageChannel();
                }
            }
        }

        // Starts with the first visible VideoHolder and replaces it with any holder at least 50%
        // visible that beats the best so far. Ties keep the earlier holder.
        private VideoDetailAdapter.VideoHolder getViewHolderCenterScreen() {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            float maxPercent = 0;
            VideoDetailAdapter.VideoHolder holder = null;
            for (int i = firstPosition; i <= lastPosition; i++) {
                RecyclerView.ViewHolder viewHolder = videoRecyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof VideoDetailAdapter.VideoHolder) {
                    VideoDetailAdapter.VideoHolder videoHolder = (VideoDetailAdapter.VideoHolder) viewHolder;
                    if (i == firstPosition) {
                        holder = videoHolder;
                    }
                    float percentView = getPercentViewHolderInScreen(videoHolder);
                    if (percentView > maxPercent && percentView >= 50) {
                        maxPercent = percentView;
                        holder = videoHolder;
                    }
                }
            }
            return holder;
        }
    };

    /**
     * Enables the rotation sensor after a short delay.
     */
    public void enableRotateSensor() {
        // Removing the pending runnable first collapses repeated calls into one activation 600 ms
        // after the last call.
        if (videoRecyclerView != null) {
            videoRecyclerView.removeCallbacks(runnableEnableRotateSensor);
            videoRecyclerView.postDelayed(runnableEnableRotateSensor, 600);
        }
    }

    /**
     * Also cancels a pending activation, so a later enable cannot switch the sensor back on.
     */
    public void disableRotateSensor() {
        if (videoRecyclerView != null) {
            videoRecyclerView.removeCallbacks(runnableEnableRotateSensor);
        }
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    private void setOnScroll() {
        if (videoRecyclerView != null && onEndlessScrollListener != null) {
            videoRecyclerView.addOnScrollListener(onEndlessScrollListener);
        }
    }

    private void showView() {
        // The list fades in over 300 ms when media is prepared here and over 50 ms otherwise. The
        // header always takes 300 ms.
        int duration = 300;
        if (isCanSetMediaSource) {
            duration = 300;
        } else {
            duration = 50;
        }
        if (reHeader != null) {
            reHeader.animate()
                    .translationY(0)
                    .setDuration(300)
                    .start();
        }
        if (videoRecyclerView != null) {
            videoRecyclerView.animate()
                    .alpha(1)
                    .setDuration(duration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Scrolling to item 0 makes the first item the scroll target, and the
                            // activity is then told the view is ready.
                            if (layoutManager != null && videoRecyclerView != null) {
                                try {
                                    layoutManager.smoothScrollToPosition(videoRecyclerView, null, 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (activity instanceof VideoPlayerActivity && !activity.isFinishing()) {
                                ((VideoPlayerActivity) activity).initViewDone();
                            }
                        }
                    })
                    .start();
        }

    }

    private void initOrientationListener() {
        if (activity != null) {
            lastOrientation = activity.getRequestedOrientation();
            orientationEventListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
                int curOrientation;

                @Override
                public void onOrientationChanged(int orientation) {
                    // Maps the sensor's degrees to four buckets. For example, 90 gives reverse
                    // landscape and 270 gives landscape. The unknown value -1 falls to the last
                    // branch.
                    if (orientation >= 0 && orientation <= 45 || orientation > 315 && orientation <= 360) {
                        curOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    } else if (orientation > 45 && orientation <= 135) {
                        curOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    } else if (orientation > 135 && orientation <= 225) {
                        curOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    } else if (orientation > 225 && orientation <= 315) {
                        curOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    } else {
                        curOrientation = -1;
                    }
                    if (curOrientation != lastOrientation) {
                        lastOrientation = curOrientation;
                        if (videoRecyclerView != null) {
                            videoRecyclerView.removeCallbacks(runnableWhenLandscape);
                            // Only a landscape video with rotation unlocked on the device opens
                            // full screen.
                            if ((curOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                                    || curOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                                    && currentVideo != null && currentVideo.isVideoLandscape()
                                    && !DeviceUtils.isDeviceLockRotate(activity)) {
                                videoRecyclerView.postDelayed(runnableWhenLandscape, 300);
                            }
                        }
                    }
                }
            };
            // Starts disabled. enableRotateSensor turns it on after its delay.
            orientationEventListener.disable();
        }
        enableRotateSensor();
    }

    /**
     * Save or remove and report always appear. Speed appears unless the video is live, pop out
     * only with overlay permission, and the subscription entry only for logged-in, non-VIP
     * accounts for which isVietnam is true. Cancel is always last.
     */
    private ArrayList<ItemContextMenu> providerContextMenus(BaseSlidingFragmentActivity activity) {
        ArrayList<ItemContextMenu> list = new ArrayList<>();

        list.add(providerContextMenu(activity,
                currentVideo.isSave() ? AppResources.string.video_remove_from_saved_list : AppResources.string.save,
                currentVideo.isSave() ? AppResources.drawable.ic_del_option : AppResources.drawable.ic_add_option, 670));

        list.add(providerContextMenu(activity, AppResources.string.title_report_video,
                AppResources.drawable.ic_flag_option, 639));
        if (currentVideo == null || !currentVideo.isLive()) {
            list.add(providerContextMenu(activity, AppResources.string.speed_video, AppResources.drawable.ic_play_speed_option,
                    642));
        }

        if (isOpenMini()) {
            list.add(providerContextMenu(activity, AppResources.string.pop_out,
                    AppResources.drawable.ic_v5_pop_out, 640));
        }
        if (ApplicationController.self() != null && !ApplicationController.self().getReengAccountBusiness().isVip()
                && ApplicationController.self().getReengAccountBusiness().isVietnam() && !ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
            list.add(providerContextMenu(activity, application.getConfigBusiness().getSubscriptionConfig().getTitle(), AppResources.drawable.ic_v5_video_vip, 641));
        }
        list.add(providerContextMenu(activity, AppResources.string.btn_cancel_option,
                AppResources.drawable.ic_close_option, 654));
        return list;
    }

    /**
     * Resolves the title resource through the activity, then builds the entry with a null third
     * argument.
     */
    private ItemContextMenu providerContextMenu(BaseSlidingFragmentActivity activity, @StringRes int titleRes, @DrawableRes int iconRes, int actionTag) {
        return providerContextMenu(activity, activity.getString(titleRes), iconRes, actionTag);
    }

    private ItemContextMenu providerContextMenu(BaseSlidingFragmentActivity activity, String title, @DrawableRes int iconRes, int actionTag) {
        return new ItemContextMenu(title, iconRes, null, actionTag);
    }

    /**
     * Menu id 219 is what mIconListener checks before starting registration.
     */
    private void registerVideo() {
        String possitive = getResources().getString(AppResources.string.register);
        String negative = getResources().getString(AppResources.string.cancel);
        String title = application.getConfigBusiness().getSubscriptionConfig().getTitle();
        String body = application.getConfigBusiness().getSubscriptionConfig().getConfirm();
        PopupHelper.getInstance().showDialogConfirm(activity, title, body, possitive, negative, mIconListener, null, 219);
    }

    private ClickListener.IconListener mIconListener = (view, object, menuId) -> {
        if (menuId == 219) {
            handleRegisterVip(application.getConfigBusiness().getSubscriptionConfig().getCmd());
        }
    };

    /**
     * An empty command does nothing. Otherwise the reconfirm setting decides how ReportHelper
     * proceeds.
     */
    private void handleRegisterVip(String cmd) {
        if (!TextUtils.isEmpty(cmd)) {
            ReportHelper.checkShowConfirmOrRequestFakeMo(application, activity, application.getConfigBusiness()
                    .getSubscriptionConfig().getReconfirm(), cmd, "mocha_video");
        }
    }

    /**
     * Stores the video's creation time as the channel's last published time, so the channel data
     * source keeps it.
     */
    private void logTimeVideoChannel() {
        if (currentVideo != null) {
            Channel channel = currentVideo.getChannel();
            if (channel != null) {
                channel.setLastPublishVideo(currentVideo.getTimeCreate());
                ChannelDataSource.getInstance().saveTimeNewChannel(channel);
            }
        }
    }

    /**
     * Supplies Glide's list preloader with VideoObject rows and their request builders.
     */
    private class PreloadModelProvider implements ListPreloader.PreloadModelProvider<ItemObject> {

        @NonNull
        @Override
        public List<ItemObject> getPreloadItems(int position) {
            try {
                // Positions out of range, other row types and exceptions give an empty list.
                if (items != null && !items.isEmpty() && items.size() - 1 >= position) {
                    ItemObject item = items.get(position);
                    if (item.getInfo() instanceof VideoObject) {
                        return Collections.singletonList(item);
                    }
                }
            } catch (Exception ignored) {
            }
            return Collections.emptyList();
        }

        @Nullable
        @Override
        public RequestBuilder getPreloadRequestBuilder(ItemObject item) {
            // Non-video rows give no request builder.
            BaseAdapter.Clone clone = item.getInfo();
            if (clone instanceof VideoObject) {
                return ((VideoObject) clone).getVideoLoader().getRequestBuilder();
            }
            return null;
        }
    }
}
