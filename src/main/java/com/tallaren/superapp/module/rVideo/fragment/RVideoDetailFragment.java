/*
 * Runs a video detail screen. It plays one video in a shared player, shows the video's title,
 * counts and channel plus an optional channel banner, and lists related videos that playback can
 * step through. The lifecycle order matters: onCreate fetches the player by tag and attaches the
 * listeners, onCreateView binds the views and sets up the detail, comment and reply bottom sheets,
 * and onActivityCreated calls initView, which starts playback. The orientation listener is only
 * enabled after two further delays. playVideo is the hub that video switches go through: it
 * rebinds the UI, prepares the player, re-checks the banner and requests related videos. Comments
 * and replies go through CommentApi into the comments and replies lists that the adapters receive,
 * and like counts change locally before each request is sent.
 */
package com.tallaren.superapp.module.rVideo.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.CommentApi;

import bottomsheet.BottomSheetMenu;

import business.AvatarBusiness;
import business.ContactBusiness;
import business.SettingBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import callback.ApiCallback;
import callback.BannerActionManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.t_2;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.lordenix.rnmusicapp.musicinnative.MusicModules;
import com.lordenix.rnmusicapp.musicinnative.pojos.MusicPlayingStateEvent;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.model.tab_video.BannerVideo;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Resolution;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.newui.adapter.video.VideoRelatedAdapter;
import com.tallaren.superapp.newui.model.Actions;
import com.tallaren.superapp.newui.model.ChannelInfo;
import com.tallaren.superapp.newui.model.VideoInfo;
import com.tallaren.superapp.newui.restful.response.LikeResponse;
import com.tallaren.superapp.newui.restful.response.RReplyModel;
import com.tallaren.superapp.ui.TagTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.tabvideo.BaseFragment;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerActivity;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.QualityVideoDialog;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.ReportVideoDialog;
import com.tallaren.superapp.ui.tabvideo.playVideo.dialog.VideoFullScreenPlayerDialog;
import com.tallaren.superapp.ui.tabvideo.service.VideoService;
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.tokenautocomplete.TagsCompletionView;
import com.tallaren.superapp.ui.view.LinkTextView;
import com.tallaren.superapp.ui.view.tab_video.CampaignLayout;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;
import com.tallaren.superapp.ui.view.tab_video.VideoPlaybackControlView;

import comments.CommentAdapter;
import comments.InteractionLogger;
import comments.ReplyAdapter;

import common.DialogListener;
import common.OnSingleClickListener;
import common.OnVideoMenuListener;

import deeplink.DeepLinkHelper;

import discussion.OnCommentListener;
import discussion.OnReplyListener;

import event.AddNumberCommentEvent;
import event.ClickAvatarEvent;
import event.DeleteCommentEvent;
import event.DeleteCommentV2Event;
import event.DeleteReplyEvent;
import event.LikeCommentEvent;
import event.ShowCommentV2Event;

import fullscreen.OnFullScreenListener;

import helper.ActivityHelper;
import helper.DialogHelper;
import helper.EventLogHelper;
import helper.KeyboardHelper;
import helper.LinkHelper;
import helper.NetworkHelper;
import helper.SmsHelper;

import image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import library.VideoLibrary;

import listener.OnChannelListener;
import listener.OnPlayerStateListener;
import listener.OnPlaylistListener;
import listener.OnRelatedVideoListener;
import listener.OnVideoActionListener;
import listener.OnVideoChangeListener;
import listener.OnVideoInfoListener;

import manager.VideoManager;

import menu.CommentOwnerMenu;
import menu.CommentReportMenu;

import model.RComment;

import mvp.BasePresenter;

import observer.ListenerUtils;

import onmedia.FeedItem;

import option.VideoOptionDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import player.PlayerManager;
import player.VideoPlayer;

import popup.CancelCallback;
import popup.ConfirmDialog;
import popup.MenuItemListener;
import popup.SelectCallback;

import presenter.VideoDetailPresenter;
import presenter.VideoDetailView;

import recycler.BaseAdapter;

import response.CommentListResponse;
import response.PostCommentResponse;
import response.VideoListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.AvatarHelper;
import support.SignatureUtils;

import tools.ChannelAvatarLoader;
import tools.TimeUtils;
import tools.ToastUtils;

import util.LogUtil;
import util.PopupMenuUtils;
import util.Utilities;

import utils.CacheHelper;
import utils.DeviceUtils;
import utils.ScreenUtils;
import utils.ShareUtils;

import videoapi.ApiResponseCallback;
import videoapi.VideoApi;

public class RVideoDetailFragment extends BaseFragment implements VideoDetailView, OnVideoInfoListener, OnVideoChangeListener, OnChannelListener,
        LinkTextView.OnLinkListener, LinkTextView.OnReadMoreListener, ApiCallback<ArrayList<FeedItem>>, OnVideoActionListener, OnRelatedVideoListener, OnPlaylistListener, OnPlayerStateListener, OnFullScreenListener, OnVideoMenuListener, OnCommentListener, OnReplyListener {

    /**
     * These views are bound by ButterKnife in onCreateView and released by unbinder in
     * onDestroyView, so they are null outside that window; many methods below null-check them for
     * callbacks that arrive late.
     */
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.avatar_c)
    CircleImageView avatarC;
    @BindView(R.id.avatar_comment)
    CircleImageView avatarComment;
    @BindView(R.id.avatar_reply)
    CircleImageView avatarReply;
    @BindView(R.id.avatar_white)
    CircleImageView avatarWhite;
    @BindView(R.id.avatar_white_comment)
    CircleImageView avatarWhiteComment;
    @BindView(R.id.avatar_white_reply)
    CircleImageView avatarWhiteReply;
    @BindView(R.id.ab_back)
    AppCompatImageView backReply;
    @BindView(R.id.btn_banner)
    RoundTextView btnBanner;
    @BindView(R.id.ab_close_v2)
    AppCompatImageView closeReply;
    @BindView(R.id.dark)
    View dark;
    @BindView(R.id.layout_avatar_comment_reply)
    FrameLayout flAvatarReply;
    @BindView(R.id.frController)
    FrameLayout frController;
    @BindView(R.id.frVideo)
    FrameLayout frVideo;
    @BindView(R.id.frame_banner)
    LinearLayout frameBanner;
    @BindView(R.id.frame_banner_conform)
    LinearLayout frameBannerConform;
    @BindView(R.id.img_comment_user_reply)
    RoundedImageView imgReplyUser;
    @BindView(R.id.imv_close)
    AppCompatImageView imvClose;
    @BindView(R.id.iv_background)
    AppCompatImageView ivBackground;
    @BindView(R.id.ivChannel)
    RoundedImageView ivChannel;
    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.ivDislikeCommentReply)
    AppCompatImageView ivDislikeReply;
    @BindView(R.id.ivHear)
    AppCompatImageView ivHear;
    @BindView(R.id.iv_icon_banner)
    AppCompatImageView ivIconBanner;
    @BindView(R.id.iv_icon_banner_conform)
    AppCompatImageView ivIconBannerConform;
    @BindView(R.id.ivMoreReply)
    AppCompatImageView ivMoreReply;
    @BindView(R.id.ivSave)
    AppCompatImageView ivSave;
    @BindView(R.id.ivVideo)
    AppCompatImageView ivVideo;
    @BindView(R.id.ivlikeCommentReply)
    AppCompatImageView ivlikeReply;
    @BindView(R.id.bottom_sheet)
    View layoutBottomSheet;
    @BindView(R.id.bottom_comment_video)
    View layoutBottomSheetComment;
    @BindView(R.id.bottom_comment_video_v2)
    View layoutBottomSheetCommentv2;
    @BindView(R.id.layout_episode)
    View layoutEpisode;
    @BindView(R.id.layout_menu_setting_comment)
    LinearLayout layoutSetting;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.llControllerComment)
    LinearLayout llControllerComment;
    @BindView(R.id.llControllerHear)
    LinearLayout llControllerHear;
    @BindView(R.id.llControllerShare)
    LinearLayout llControllerShare;
    @BindView(R.id.llDislikeCommentReply)
    LinearLayout llDislikeReply;
    @BindView(R.id.llLikeCommentReply)
    LinearLayout llLikeReply;
    @BindView(R.id.llReplyCommentReply)
    LinearLayout llReplyReply;
    @BindView(R.id.ll_subscription)
    FrameLayout llSubscription;
    @BindView(R.id.ab_close)
    AppCompatImageView mClose;
    @BindView(R.id.person_chat_detail_input_text)
    TagsCompletionView mEditText;
    @BindView(R.id.person_chat_detail_input_text_reply)
    TagsCompletionView mEditTextReply;
    @BindView(R.id.person_chat_detail_send_reeng_text)
    ImageButton mSend;
    @BindView(R.id.ab_setting)
    AppCompatImageView mSetting;
    @BindView(R.id.ab_title)
    AppCompatTextView mTitle;
    @BindView(R.id.list_comment_onmedia)
    RecyclerView rcvCommentList;
    @BindView(R.id.list_comment_reply)
    RecyclerView rcvListReply;
    @BindView(R.id.reChannelInfo)
    RelativeLayout reChannelInfo;
    @BindView(R.id.reChannelInfoC)
    LinearLayout reChannelInfoC;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.person_chat_detail_send_reeng_text_reply)
    ImageButton replySend;
    @BindView(R.id.root_channel_info)
    RelativeLayout rootChannelInfo;
    @BindView(R.id.root_frame_banner)
    RelativeLayout rootFrameBanner;
    @BindView(R.id.layout_root)
    View rootView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.setting_top_t1)
    AppCompatTextView settingText1;
    @BindView(R.id.setting_top_t2)
    AppCompatTextView settingText2;
    @BindView(R.id.space)
    View space;
    @BindView(R.id.btn_subscribe_channel)
    SubscribeChannelLayout subscribeChannelLayout;
    @BindView(R.id.tv_btn_banner_conform)
    RoundTextView tvBtnBannerConform;
    @BindView(R.id.tvChannelName)
    AppCompatTextView tvChannelName;
    @BindView(R.id.tv_content_banner)
    AppCompatTextView tvContentBanner;
    @BindView(R.id.tv_content_banner_conform)
    AppCompatTextView tvContentBannerConform;
    @BindView(R.id.tvw_comment_content_reply)
    TagTextView tvContentReply;
    @BindView(R.id.tv_description_c)
    LinkTextView tvDesComment;
    @BindView(R.id.tvDescription)
    LinkTextView tvDescription;
    @BindView(R.id.name_channel_c)
    AppCompatTextView tvNameChannelC;
    @BindView(R.id.tvw_comment_name_reply)
    AppCompatTextView tvNameReply;
    @BindView(R.id.tvNumberComment)
    AppCompatTextView tvNumberComment;
    @BindView(R.id.tvNumberDisLikeCommentReply)
    AppCompatTextView tvNumberDisLikeReply;
    @BindView(R.id.tvNumberHear)
    AppCompatTextView tvNumberHear;
    @BindView(R.id.tvNumberLike)
    AppCompatTextView tvNumberLikeC;
    @BindView(R.id.tvNumberLikeCommentReply)
    AppCompatTextView tvNumberLikeReply;
    @BindView(R.id.tvNumberReplyV2)
    AppCompatTextView tvNumberReply;
    @BindView(R.id.tvNumberSeen)
    AppCompatTextView tvNumberSeen;
    @BindView(R.id.tvNumberShare)
    AppCompatTextView tvNumberShare;
    @BindView(R.id.tvNumberSubscriptionsChannel)
    AppCompatTextView tvNumberSubscriptionsChannel;
    @BindView(R.id.tvNumberVideos)
    TextDrawableView tvNumberVideos;
    @BindView(R.id.tvNumberView)
    AppCompatTextView tvNumberViewC;
    @BindView(R.id.tvPublish)
    TextDrawableView tvPublish;
    @BindView(R.id.tvw_comment_avatar_reply)
    AppCompatTextView tvReplyAvatar;
    @BindView(R.id.tvSaveStatus)
    AppCompatTextView tvSaveStatus;
    @BindView(R.id.tvSubscriptionsChannel)
    TextDrawableView tvSubscriptionsChannel;
    @BindView(R.id.tvTimeMD)
    AppCompatTextView tvTimeMD;
    @BindView(R.id.tvw_comment_time_reply)
    AppCompatTextView tvTimeReply;
    @BindView(R.id.tvTimeYear)
    AppCompatTextView tvTimeYear;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_title_comment)
    AppCompatTextView tvTitleComment;
    @BindView(R.id.tvAvatar)
    AppCompatTextView txtAvatar;
    @BindView(R.id.tv_avatar_comment)
    AppCompatTextView txtAvatarComment;
    @BindView(R.id.tv_avatar_reply)
    AppCompatTextView txtAvatarReply;
    @BindView(R.id.view_feed_v2)
    AppCompatTextView viewFeed;

    private final BaseAdapter.OnLoadMoreListener loadMoreListener = RVideoDetailFragment::onLoadMore;

    /**
     * Lap danh sach comment V2 call API
     */
    final List<RComment> comments = new ArrayList<>();
    /**
     * This is the same list object that initReplyList passes to the ReplyAdapter constructor and
     * that later reply loads and posts hand to setItems. loadReplies clears and refills it in
     * place instead of replacing it.
     */
    private final List<RComment> replies = new ArrayList<>();
    /**
     * Reacts only to the button whose position is 219, the tag that showRegisterVipDialog passes
     * to showConfirmDialog. That click runs the command from the VIP config through
     * handleVipCommand; any other button does nothing here.
     */
    private final DialogListener vipDialogListener = new DialogListener() {
        @Override
        public void onDialogButtonClick(View view, Object data, int position) {
            if (position == 219) {
                handleVipCommand(mApplication.getConfigBusiness().getVipConfig().getCommand());
            }
        }
    };
    /**
     * Related videos of the current one, replaced wholesale by setRelatedVideos. Next, previous,
     * auto-play on end and the full-screen dialog all find their place in it through
     * indexOf(currentVideo), so a currentVideo that is absent from the list disables stepping.
     */
    protected ArrayList<Video> videos = new ArrayList<>();
    /**
     * Player obtained from PlayerManager under playerName in onCreate. It is shared with the popup
     * service and the full-screen dialog, which is why its release is tied to popupStarted.
     */
    protected VideoPlayer player;
    @Inject
    VideoDetailPresenter presenter;
    CommentAdapter commentAdapter;
    ReplyAdapter replyAdapter;
    VideoRelatedAdapter relatedAdapter;
    /**
     * Video currently on screen. Navigation handlers reassign it before calling playVideo, because
     * bindVideoInfo and the banner check read this field rather than their argument.
     */
    protected Video currentVideo;
    /**
     * Key used to look up and release the player in PlayerManager, and also passed to the popup
     * service and the full-screen dialog so they reuse the same instance.
     */
    protected String playerName;
    CampaignLayout campaignLayout;
    private VideoManager videoManager;
    private SettingBusiness settingBusiness;

    /**
     * Stops playback without marking the fragment paused, so the paused and resumePlaying
     * bookkeeping used by onResume is left untouched.
     */
    @Override
    public void onPausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeComment(LikeCommentEvent event) {
        EventBus.getDefault().v(event);
    }

    /**
     * Returns the entry after currentVideo in the related list. For a list [A, B, C], a current B
     * gives C; a current C, or a current video not in the list, gives null.
     */
    @Override
    public Video getNextVideo() {
        if (Utilities.isListNotEmpty(videos) && videos.contains(currentVideo)) {
            int index = videos.indexOf(currentVideo) + 1;
            if (index < videos.size()) {
                return videos.get(index);
            }
        }
        return null;
    }

    /**
     * Hides the banner whenever BannerActionManager notifies an action, including the notifyAction
     * calls this fragment makes itself on confirm and on SMS send. The null check covers
     * notifications that arrive after the views are unbound.
     */
    private final BannerActionManager.Listener bannerActionListener = new BannerActionManager.Listener() {
        @Override
        public void onAction(String phoneNumber) {
            if (rootFrameBanner == null) return;
            rootFrameBanner.setVisibility(View.GONE);
        }
    };
    private final Runnable infoRunnable = new Runnable() {
        @Override
        public void run() {

            if (presenter != null) {
                presenter.getVideoInfo(currentVideo);
            }
        }
    };
    /**
     * event khi subscribe/unsubscribe channel từ màn hình detail
     */
    private final SubscribeChannelLayout.SubscribeChannelListener subscribeChannelListener = new SubscribeChannelLayout.SubscribeChannelListener() {

        @Override
        public void onSubscribe(Channel channel) {
            // Anonymous accounts get the login dialog and no request is sent. Otherwise the
            // channel header is rebound from the passed channel before the presenter sends the
            // subscription.
            if (ApplicationController.getApp().getAccountBusiness().isAnonymous()) {
                mActivity.showLoginDialog();
            } else {// subscribe channel
                bindChannelInfo(channel);
                presenter.subscribeChannel(channel);
            }
        }

        @Override
        public void onOpenApp(Channel channel, boolean isFollow) {
            // The channel's app is opened only when the event concerns the channel of the video on
            // screen; events for any other channel are ignored.
            if (currentVideo != null && channel != null && channel.equals(currentVideo.getChannel())) {
                openChannelApp(channel);
            }
        }
    };
    /**
     * Index of the last comment page requested. initCommentList resets it to 0 and
     * loadMoreComments increments it before each request, so the first load-more asks for page 1
     * after the initial page 0.
     */
    int commentPage = 0;
    /**
     * Set by the comment and reply like and dislike callbacks just before sendLikeAction: 2 when
     * the item's like status is 2, otherwise 1.
     */
    int likeType;
    /**
     * Channel part of the cache key for the per-channel banner view counter. It is empty when the
     * banner filter names no channels, so all such videos share one counter key.
     */
    private String bannerChannelId;
    private BottomSheetBehavior detailBehavior;
    private BottomSheetBehavior commentBehavior;
    private BottomSheetBehavior replyBehavior;
    private Unbinder unbinder;
    /**
     * Ids of videos played in this fragment. initView and onGetInfoSuccess append to it and
     * recreate it if null; duplicates are not checked.
     */
    private ArrayList<String> playedVideoIds = new ArrayList<>();
    private ListenerUtils listenerUtils;
    /**
     * bannerClicked stops bannerRunnable from hiding a banner the user tapped, and bannerConfirmed
     * makes showBanner refuse from then on. Once bannerShown is set, showBanner returns early;
     * nothing shown here resets it.
     */
    private boolean bannerClicked = false;
    private boolean bannerConfirmed = false;
    private boolean bannerShown = false;
    /**
     * Set in onDestroy and onDestroyView and cleared in onCreate. While set, playback end and next
     * or previous are ignored, so a removed fragment does not start another video.
     */
    private boolean destroyed = false;
    private BannerVideo bannerVideo;
    private BannerVideo currentBanner;
    /**
     * Playback positions in milliseconds that bound the banner window, 2 s and 60 s by default.
     * checkBanner overwrites both from the cached banner's interval and display time, which are
     * given in seconds.
     */
    private long bannerStartTime = 1000 * 2;
    private long bannerHideTime = 1000 * 60;
    private VideoPlaybackControlView.CallBackListener controlListener;
    /**
     * Reply count shown in the reply sheet header. showCommentv2 takes it from the opened comment,
     * and it moves by one for each posted or deleted reply.
     */
    private long totalReply = 0;
    /**
     * Set once playback is handed to the popup service. From then on onPause keeps the player
     * playing, and onDestroy and onDestroyView leave the campaign layout and the player
     * unreleased.
     */
    private boolean popupStarted = false;
    /**
     * True from onPause or pausePlayer until onResume. While set, next and previous are ignored,
     * playVideo prepares without starting playback, and onPlayChanged only records the requested
     * state in resumePlaying.
     */
    private boolean paused = false;
    /**
     * True while the full-screen dialog opened by onFullScreen is in use; onDismiss resets it. It
     * makes next and previous skip the prepare step and disables onRetry.
     */
    private boolean fullScreen = false;
    /**
     * When false, the next playVideo skips prepare, so a player that is already prepared keeps its
     * stream. playVideo sets it back to true at its end, so the skip lasts a single call.
     */
    private boolean shouldInitPlayer = true;
    /**
     * Chosen from the more menu's pop-out item. It makes startPopupPlayer finish the activity and
     * possibly bring up the home screen, instead of closing only the detail view.
     */
    private boolean popOutSelected = false;
    /**
     * elapsedRealtime of the last popup start. A second request within 1000 ms is treated as a
     * request to just close the screen.
     */
    private long lastPopupTime = 0;
    /**
     * Whether playback should restart in onResume. pausePlayer and onPause capture playWhenReady
     * here, and onPlayChanged writes it while the fragment is paused.
     */
    private boolean resumePlaying = false;
    /**
     * Polls every 100 ms from the main thread through rootView and shows or hides the banner as
     * playback crosses bannerStartTime and bannerHideTime. It stops posting itself once the
     * position is past the window.
     */
    private final Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            if (rootView == null) return;
            // While getDuration returns -1 nothing is shown and the check is retried 100 ms later.
            if (player.getDuration() == -1L) {
                rootView.postDelayed(this, 100);
            } else {
                if (player.getCurrentPosition() < bannerStartTime) {
                    rootView.postDelayed(this, 100);
                } else if (player.getCurrentPosition() < bannerHideTime && player.getDuration() > bannerHideTime) {
                    if (!bannerShown) {
                        // the banner of a channel is only shown on the 1st, 3rd, 5th and 7th view
                        int count = CacheHelper.getInstance().get("ChannelBannerVideo" + bannerChannelId, Integer.class, 1);

                        // The counter starts at 1 when nothing is cached. Views 1, 3, 5 and 7 show
                        // the banner and views 2, 4 and 6 skip it.
                        if (count == 1 || count == 3 || count == 5 || count == 7) {
                            showBanner(bannerVideo);
                        } else {
                            // Marking the banner as shown without showing it stops this branch
                            // from running again during the same playback, so the counter advances
                            // once per playback.
                            bannerShown = true;
                        }

                        // The counter stops growing at 8. Values 1 to 7 are stored incremented, so
                        // 7 becomes 8, and 8 is written back unchanged, which means this path
                        // never shows the channel's banner after its seventh counted view.
                        CacheHelper.getInstance().put("ChannelBannerVideo" + bannerChannelId, count <= 7 ? ++count : count);

                    }
                    // Polling goes on during the window so that the banner can be hidden once the
                    // position passes bannerHideTime.
                    rootView.postDelayed(this, 100);
                } else {
                    // A banner the user has clicked stays up past the window until the confirm or
                    // an action notification hides it.
                    if (!bannerClicked) {
                        hideBanner();
                    }
                }

            }
        }
    };
    private String myName;
    private String myNumber;
    /**
     * Number and display name of the author of the comment opened in the reply sheet, filled in by
     * bindReplyAvatar.
     */
    private String replyAuthorNumber;
    private String replyAuthorName;
    private AvatarBusiness avatarBusiness;
    private com.tallaren.superapp.database.model.UserAccount account;
    private ContactBusiness contactBusiness;
    private PhoneNumber replyAuthorPhone;
    /**
     * Local like and dislike state and counts for the reply sheet header. setupReplyActions seeds
     * them from the comment, and its click handlers change them before sendLikeAction runs.
     */
    private boolean replyLiked;
    private boolean replyDisliked;
    private long replyLikeCount;
    private long replyDislikeCount;
    /**
     * Full-screen dialog created by the controller's onFullScreen. Its presence and visibility
     * also keep enableOrientationListener from turning orientation tracking back on.
     */
    private VideoFullScreenPlayerDialog fullScreenDialog;
    /**
     * Posted with a 300 ms delay by the orientation listener on a landscape turn, and removed
     * again when the orientation changes before it runs.
     */
    private final Runnable fullScreenRunnable = this::enterFullScreen;
    private OrientationEventListener orientationListener;
    private Dialog moreDialog;
    private Dialog reportDialog;
    private Dialog qualityDialog;
    private Dialog speedDialog;

    /**
     * position orientation screen
     */
    private int currentOrientation;
    boolean commentListInitialized;

    /**
     * Reacts to player state changes. Starting playback pauses the music module, and only the
     * transition into STATE_ENDED triggers onPlaybackEnded.
     */
    private final Player.EventListener playerEventListener = new Player.EventListener() {
        private int lastPlaybackState;

        @Override
        public void J1(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Video and music are kept apart. Starting video here pauses the music module, and
            // onReceivedMusicPlayingStateEvent stops the video when music reports PLAYING.
            if (playWhenReady)MusicModules.pause(requireActivity());
            LogUtil.info(TAG, "onPlayerStateChanged"
                    + " playWhenReady: " + playWhenReady + ", playbackState: " + playbackState);
            // Comparing with the previous state fires onPlaybackEnded once per transition into
            // ENDED rather than on each repeated ENDED report.
            if (lastPlaybackState != Player.STATE_ENDED && playbackState == Player.STATE_ENDED) {
                onPlaybackEnded();
            }

            lastPlaybackState = playbackState;
        }

        @Override
        public void g0(int reason) {
            t_2.d(this, reason);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            t_2.k(this, timeline, reason);
        }

        @Override
        public void U(int shuffleModeEnabled) {

        }

        @Override
        public void G(int value) {

        }

        @Override
        public void x8(boolean shuffleModeEnabled) {
            t_2.a(this, shuffleModeEnabled);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }


        @Override
        public void n(boolean isPlaying) {

        }

        @Override
        public void onSeekProcessed() {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object obj, int reason) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }
    };
    /**
     * Option dialog for a related video. It is replaced on each onClickOption and dismissed in
     * dismissDialogs.
     */
    private VideoOptionDialog optionDialog;
    /**
     * Posted 600 ms after scheduleOrientationListener and cancelled by disableOrientationListener
     * or by a newer schedule.
     */
    private final Runnable enableOrientationRunnable = this::enableOrientationListener;
    /**
     * Copies the changed video's comment total onto each related entry with the same id and
     * notifies that row with the entry as payload. Nothing happens unless the list contains the
     * video by equals.
     */
    private void updateCommentCount(ArrayList<Video> videos, RecyclerView.Adapter adapter, Video video) {

        if (Utilities.isListNotEmpty(videos)
                && videos.contains(video)) {

            for (int i = 0; i < videos.size(); i++) {

                Video currentVideo = videos.get(i);

                if (Utilities.isEqual(currentVideo.getId(), video.getId())) {
                    currentVideo.setTotalComment(video.getTotalComment());

                    if (adapter != null) {
                        adapter.notifyItemChanged(i, currentVideo);
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh bottom-sheet menu each time and first dismisses one that is still showing.
     * The action ids switched on below are the ones buildMoreMenu assigns to its items.
     */
    public void showMoreMenu() {
        Activity activity = mActivity;

        if (activity == null || activity.isFinishing()) return;


        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }

        moreDialog = new BottomSheetMenu(mActivity, true)
                .setHasTitle(false).setItems(buildMoreMenu(mActivity))
                .setListener(new MenuItemListener() {
                    @Override
                    public void onItemClick(int actionId, Object item) {
                        switch (actionId) {
                            case 640: {
                                // Setting popOutSelected before the call makes startPopupPlayer
                                // finish the activity rather than only close the detail view.
                                popOutSelected = true;
                                startPopupPlayer("");
                                break;
                            }
                            case 639: {
                                // Reporting requires a signed-in account; anonymous users get the
                                // login dialog instead.
                                if (ApplicationController.getApp().getAccountBusiness().isAnonymous()) {
                                    mActivity.showLoginDialog();
                                } else {
                                    showReportDialog();
                                }
                                break;

                            }
                            case 642: {
                                showSpeedDialog();
                                break;
                            }
                            case 641: {
                                showRegisterVipDialog();
                                break;
                            }
                        }
                    }
                });

        moreDialog.show();
    }

    /**
     * Needs currentVideo, because resizeCommentSheet divides by its aspect ratio. onCreateView
     * therefore relies on onCreate having read the video from the arguments.
     */
    private void initCommentSheet() {
        commentBehavior = BottomSheetBehavior.from(layoutBottomSheetComment);
        resizeCommentSheet();
        commentBehavior.E0(0);
        commentBehavior.I0(BottomSheetBehavior.STATE_COLLAPSED);
        KeyboardHelper.hideKeyboard(mActivity);
    }

    /**
     * Same setup as the comment sheet, applied to the reply sheet, with the same currentVideo
     * requirement.
     */
    private void initReplySheet() {
        replyBehavior = BottomSheetBehavior.from(layoutBottomSheetCommentv2);
        resizeReplySheet();
        replyBehavior.E0(0);
        replyBehavior.I0(BottomSheetBehavior.STATE_COLLAPSED);
        KeyboardHelper.hideKeyboard(mActivity);
    }


    /**
     * Copies the total like count and the liked flag of the changed video onto matching related
     * rows by id and notifies each with a payload. It only runs when the list contains the video.
     */
    private void updateLikeState(ArrayList<Video> videos, RecyclerView.Adapter adapter, Video video) {
        if (Utilities.isListNotEmpty(videos)
                && videos.contains(video)) {

            for (int i = 0; i < videos.size(); i++) {
                Video currentVideo = videos.get(i);

                if (Utilities.isEqual(currentVideo.getId(), video.getId())) {
                    currentVideo.setTotalLike(video.getTotalLike());
                    currentVideo.setLike(video.isLike());

                    if (adapter != null) {
                        adapter.notifyItemChanged(i, currentVideo);
                    }
                }
            }
        }
    }

    /**
     * Copies the saved flag onto related rows with the same id and notifies those rows; nothing
     * happens when the video is not in the list.
     */
    private void updateSaveState(ArrayList<Video> videos, RecyclerView.Adapter adapter, Video video) {
        if (Utilities.isListNotEmpty(videos)
                && videos.contains(video)) {

            for (int i = 0; i < videos.size(); i++) {
                Video currentVideo = videos.get(i);

                if (Utilities.isEqual(currentVideo.getId(), video.getId())) {
                    currentVideo.setSave(video.isSave());

                    if (adapter != null) {
                        adapter.notifyItemChanged(i, currentVideo);
                    }
                }
            }
        }
    }

    /**
     * Copies the watch-later flag onto related rows with the same id; nothing happens when the
     * video is not in the list.
     */
    private void updateWatchLaterState(ArrayList<Video> videos, RecyclerView.Adapter adapter, Video video) {
        if (Utilities.isListNotEmpty(videos)
                && videos.contains(video)) {

            for (int i = 0; i < videos.size(); i++) {
                Video currentVideo = videos.get(i);

                if (Utilities.isEqual(currentVideo.getId(), video.getId())) {
                    currentVideo.setWatchLater(video.isWatchLater());

                    if (adapter != null) {
                        adapter.notifyItemChanged(i, currentVideo);
                    }
                }
            }
        }
    }


    private void openChannelApp(Channel channel) {
        // A missing channel or an empty Android package name means there is no app to open.
        if (channel == null || TextUtils.isEmpty(channel.getPackageAndroid())) return;

        Utilities.openApp(mActivity, channel.getPackageAndroid());
    }

    /**
     * Hien thij thong tin Kenh
     */
    private void bindChannelInfo(Channel channel) {
        // A channel without an id leaves every channel view unchanged.
        if (channel == null || Utilities.isEmpty(channel.getId())) return;
        if (tvNameChannelC != null) {
            tvNameChannelC.setText(channel.getName());
        }
        if (tvChannelName != null) {
            tvChannelName.setText(channel.getName());
        }

        if (tvNumberSubscriptionsChannel != null) {
            // The subscriber count is shortened by Utilities.shortenNumber before it is put into
            // the people_subscription format.
            tvNumberSubscriptionsChannel.setText(String.format(mApplication.getString(R.string.people_subscription), Utilities.shortenNumber(channel.getNumfollow())));
        }

        // The same channel image feeds both the detail header and the comment sheet header.
        ChannelAvatarLoader.load(ivChannel, channel.getUrlImage());
        ChannelAvatarLoader.load(avatarC, channel.getUrlImage());


    }

    /**
     * Hands playback to the popup player service and then leaves this screen. It is shared by the
     * pop-out menu item, the close button, the overlay permission path and the channel header.
     */
    private void startPopupPlayer(String playerTag) {
        if (mActivity == null) return;

        // An open full-screen dialog is dismissed first so that the player view is no longer held
        // by it when the popup takes over.
        if (fullScreenDialog != null) {
            fullScreenDialog.dismiss();
        }



        // A second call within 1000 ms of the previous popup start only finishes the activity. For
        // example, a start at 10 000 ms followed by one at 10 600 ms gives 600, which is under
        // 1000.
        if (SystemClock.elapsedRealtime() - lastPopupTime < 1000) {
            mActivity.finish();
            return;
        }



        lastPopupTime = SystemClock.elapsedRealtime();


        // popupStarted is set before the activity finishes, so the following onPause keeps the
        // player playing and onDestroyView does not release it.
        popupStarted = true;

        VideoService.startPopup(mApplication, currentVideo, playerName, playerTag);

        if (popOutSelected) {
            mActivity.finish();

            // When VideoPlayerActivity is not running, the home launcher is started 300 ms later
            // from the application context with FLAG_ACTIVITY_NEW_TASK.
            if (!ActivityHelper.getInstance().isActivityRunning(mApplication, VideoPlayerActivity.class.getName())) {

                // Show home launcher at first
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mApplication != null) {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mApplication.startActivity(intent);
                        }
                    }
                }, 300);
            }

        } else {
            // Without pop-out, closeDetail is used when the player activity is running; otherwise
            // the activity finishes.
            if (ActivityHelper.getInstance().isActivityRunning(mApplication, VideoPlayerActivity.class.getName())) {
                mActivity.closeDetail();
            } else {
                mActivity.finish();
            }
        }
    }

    /**
     * Puts the shortened total into the counter and the full total into the comment sheet title,
     * then rebuilds the comment list. Each call creates a new adapter and reloads page 0 from the
     * server.
     */
    private void bindCommentCount(Video currentVideo) {
        if (tvNumberComment != null) {
            tvNumberComment.setText(String.format(
                    mApplication.getString(R.string.number_comments_video), Utilities.shortenNumber(currentVideo.getTotalComment())));
        }

        String text = mActivity.getResources().getString(R.string.number_comments_video, String.valueOf(currentVideo.getTotalComment()));
        Spannable span = new SpannableString(text);
        // Characters from offset 8 to the end are drawn at 75% size in the line colour, so the
        // formatted title has to be at least 8 characters long.
        span.setSpan(new RelativeSizeSpan(0.75f), 8, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.text_color_line_movie)), 8, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTitle.setText(span);

        initCommentList(currentVideo.getId(), currentVideo);


        // Tapping either setting label highlights it and turns the other white. The listeners are
        // set again on every call.
        settingText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingText1.setBackgroundColor(getResources().getColor(R.color.bg_setting_comment));
                settingText2.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
        settingText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingText1.setBackgroundColor(getResources().getColor(R.color.white));
                settingText2.setBackgroundColor(getResources().getColor(R.color.bg_setting_comment));
            }
        });
    }
    /**
     * Reads currentBanner, so showBanner must have run first. An inline confirm action fills the
     * confirm frame, hiding its text or icon when empty; an SMS action instead hides the banner,
     * notifies listeners and sends the SMS at once.
     */
    private void bindBannerConfirm() {

        if (currentBanner.getActFakeMOInline() != null) {
            if (Utilities.isNotEmpty(currentBanner.getActFakeMOInline().getContentConfirm())) {
                if(dark != null) dark.setVisibility(View.VISIBLE);
                if(tvContentBannerConform != null) tvContentBannerConform.setVisibility(View.VISIBLE);
                tvContentBannerConform.setText(currentBanner.getActFakeMOInline().getContentConfirm());

            }else {
                if(dark != null) dark.setVisibility(View.GONE);
                if(tvContentBannerConform != null) tvContentBannerConform.setVisibility(View.GONE);
            }

            if (Utilities.isNotEmpty(currentBanner.getActFakeMOInline().getIconConfirm())) {
                if(ivIconBannerConform != null) ivIconBannerConform.setVisibility(View.VISIBLE);
                ImageLoader.loadIcon(currentBanner.getActFakeMOInline().getIconConfirm(), ivIconBannerConform);
            } else {
                if(ivIconBannerConform != null) ivIconBannerConform.setVisibility(View.GONE);
            }

            if(tvBtnBannerConform != null) tvBtnBannerConform.setText(currentBanner.getActFakeMOInline().getLabelConfirm());

        }else if (currentBanner.getActSMS() != null) {
            if(rootFrameBanner != null) rootFrameBanner.setVisibility(View.GONE);
            BannerActionManager.getInstance().notifyAction("");
            SmsHelper.sendSms(mActivity, currentBanner.getActSMS().getSmsCodes(), currentBanner.getActSMS().getSmsCommand());
        }
    }

    /**
     * Records in resumePlaying whether playback was running, so that onResume can restart it. It
     * runs before the overlay settings screen is opened.
     */
    protected void pausePlayer() {
        if (player != null) {
            // pause the video
            player.setPaused(true);

            resumePlaying = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
        paused = true;
    }

    private void setupCommentInput(Video currentVideo) {
        // The send button is visible only while the input has text, matching the GONE state that
        // onCreateView sets.
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    mSend.setVisibility(View.VISIBLE);
                } else {
                    mSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The total is raised and redisplayed before the request is sent, without waiting
                // for the server's reply.
                currentVideo.setTotalComment(currentVideo.getTotalComment() + 1);
                bindCommentCount(currentVideo);

                sendComment(mEditText.getText().toString(), currentVideo);
                // The input is cleared right after the text is read for sendComment, which hides
                // the send button again through the watcher.
                mEditText.setText(null);
            }
        });
    }

    /**
     * Fills the detail views from the given video. The frame is resized from this.currentVideo's
     * aspect ratio rather than the parameter, so callers set the field first.
     */
    private void bindVideoInfo(Video currentVideo) {

        if (llControllerHear != null) {
            llControllerHear.setVisibility(View.VISIBLE);
        }
        if (llControllerShare != null) {
            llControllerShare.setVisibility(View.VISIBLE);
        }
        if (llControllerComment != null) {
            llControllerComment.setVisibility(View.VISIBLE);
        }

        Utilities.resizeFrame(mActivity, frController, this.currentVideo.getAspectRatio());
        if (subscribeChannelLayout != null) {
            subscribeChannelLayout.setChannel(currentVideo.getChannel());
        }
        bindChannelInfo(currentVideo.getChannel());
        if (ivVideo != null) {
            ImageLoader.loadImage(currentVideo.getImagePath(), ivVideo);
        }

        if (tvTitle != null) {
            if (Utilities.isNotEmpty(currentVideo.getTitle())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(currentVideo.getTitle());
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        }

        // The comment sheet title is hidden when the title is empty, but nothing here makes it
        // visible again for a later video that has a title.
        if (tvTitleComment != null) {
            if (Utilities.isNotEmpty(currentVideo.getTitle())) {
                tvTitleComment.setText(currentVideo.getTitle());
            } else {
                tvTitleComment.setVisibility(View.GONE);
            }
        }


        if (tvNumberViewC != null) {
            tvNumberViewC.setText(String.valueOf(currentVideo.getTotalView()));
        } else {
            tvNumberViewC.setText(getResources().getString(R.string.text_view_NA));
        }
        if (tvNumberLikeC != null) {
            tvNumberLikeC.setText(String.valueOf(currentVideo.getTotalLike()));
        } else {
            tvNumberViewC.setText(getResources().getString(R.string.text_view_NA));
        }


        if (tvDesComment != null) {
            tvDesComment.setContent(currentVideo.getDescription(), currentVideo.isCollapse());
        }


        // The publish time in milliseconds is split into a year and a month-day part. A date
        // formatted as "03 14 2021" gives "2021" and "03 14", since length minus five drops the
        // space and the year.
        if (tvPublish != null) {
            if (currentVideo.getPublishTime() > 0) {
                Date date = new Date(currentVideo.getPublishTime());
                SimpleDateFormat dt = new SimpleDateFormat("MM dd yyyy");
                String s = dt.format(date);
                tvTimeYear.setText(s.substring(s.length() - 4));
                tvTimeMD.setText(s.substring(0, s.length() - 5));

            } else {
                tvTimeYear.setText(getResources().getString(R.string.text_view_NA));
                tvTimeMD.setVisibility(View.GONE);
            }
        }


        // The remaining bindings run in order, and the last one, bindCommentCount, also rebuilds
        // and reloads the comment list.
        setupCommentInput(currentVideo);


        bindLikeState(currentVideo);
        bindFeed(currentVideo);
        bindViewCount(currentVideo);
        bindCommentCount(currentVideo);
        bindSaveState(currentVideo);

    }

    /**
     * Shows the shortened like total and picks the blue icon when the current user has liked the
     * video.
     */
    private void bindLikeState(Video currentVideo) {

        if (tvNumberHear != null) {
            tvNumberHear.setText(Utilities.shortenNumber(currentVideo.getTotalLike()));
        }

        if (ivHear == null) return;
        if (currentVideo.isLike()) {
            ivHear.setImageResource(R.drawable.ic_like_movie_new_blue);
        } else {
            ivHear.setImageResource(R.drawable.ic_like_movie_new);
        }
    }

    /**
     * Serialises a reduced copy of the video and its channel with Gson, plus a JSON object holding
     * the user's msisdn as username and the account name, and passes them to postComment.
     * currentVideo.getChannel() must be non-null.
     */
    private void sendComment(String s, Video currentVideo) {
        Gson gson = new Gson();
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setId(currentVideo.getId());
        videoInfo.setTitle(currentVideo.getTitle());
        videoInfo.setDescription(currentVideo.getDescription());
        videoInfo.setOriginalPath(currentVideo.getOriginalPath());
        videoInfo.setImagePath(currentVideo.getImagePath());
        videoInfo.setDuration(currentVideo.getDuration());
        videoInfo.setPublishTime(currentVideo.getPublishTime());

        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.setId(currentVideo.getChannel().getId());
        channelInfo.setName(currentVideo.getChannel().getName());
        channelInfo.setImageUrl(currentVideo.getChannel().getUrlImage());

        String videoJson = gson.toJson(videoInfo);
        String channelJson = gson.toJson(channelInfo);

        JSONObject authProperties = new JSONObject();
        String msisdn = ApplicationController.getApp().getAccountBusiness().getMsisdn();
        String nameEn = ApplicationController.getApp().getAccountBusiness().getName();
        try {
            authProperties.put("username", msisdn);
            authProperties.put("name", nameEn);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String userInfo = authProperties.toString();

        postComment(s, currentVideo.getId(), userInfo, videoJson, channelJson);
    }

    /**
     * The saved state comes from VideoLibrary rather than from the video's own flag, so it
     * reflects the local library.
     */
    private void bindSaveState(Video currentVideo) {
        if (ivSave == null) return;
        if (VideoLibrary.getInstance(mApplication).isSaved(currentVideo)) {
            ivSave.setImageResource(R.drawable.ic_del_option_new);
            if (tvSaveStatus != null) {
                tvSaveStatus.setText(mApplication.getString(R.string.delete));
            }

        } else {
            ivSave.setImageResource(R.drawable.ic_save_movie_new);
            if (tvSaveStatus != null) {
                tvSaveStatus.setText(mApplication.getString(R.string.save));
            }
        }
    }

    private void bindFeed(Video currentVideo) {
    }

    private com.tallaren.superapp.database.model.ItemContextMenu createMenuItem(BaseSlidingFragmentActivity act, int titleId, int iconId, int actionId) {
        return createMenuItemWithTitle(act, act.getString(titleId), iconId, actionId);
    }

    /**
     * A total of 0 or 1 uses the singular view string and anything higher uses video_views. The
     * publish label shows relative time and is hidden when the publish time is 0 or less.
     */
    private void bindViewCount(Video currentVideo) {
        if (tvNumberSeen != null) {
            long totalView = currentVideo.getTotalView();
            String text;
            if (totalView <= 1) {
                text = mApplication.getString(R.string.view);
            } else {
                text = mApplication.getString(R.string.video_views);
            }
            tvNumberSeen.setText(String.format(text, Utilities.formatNumber(currentVideo.getTotalView())));
        }

        if (tvPublish == null) return;
        if (currentVideo.getPublishTime() > 0) {
            if (tvPublish != null) {
                tvPublish.setVisibility(View.VISIBLE);
                tvPublish.setText(TimeUtils.formatTimeAgo(mActivity.getResources(), currentVideo.getPublishTime()));
            }
        } else {
            if (tvPublish != null) {
                tvPublish.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The activity parameter is not used; the item is built only from the title, the icon and the
     * action id.
     */
    private com.tallaren.superapp.database.model.ItemContextMenu createMenuItemWithTitle(BaseSlidingFragmentActivity company, String title, int iconId, int actionId) {
        return new com.tallaren.superapp.database.model.ItemContextMenu(title, iconId, null, actionId);
    }

    /**
     * Report and cancel are always listed. Speed appears only when there is no video or it is not
     * live, pop-out only with overlay permission, and the VIP entry only for non-VIP accounts
     * allowed to see it, titled from the VIP config.
     */
    private ArrayList<com.tallaren.superapp.database.model.ItemContextMenu> buildMoreMenu(BaseSlidingFragmentActivity activity) {
        ArrayList<com.tallaren.superapp.database.model.ItemContextMenu> items = new ArrayList<>();
        items.add(createMenuItem(activity, R.string.report_video, R.drawable.ic_flag_option, 639));
        if (currentVideo == null || !currentVideo.isLive()) {
            items.add(createMenuItem(activity, R.string.speed_video, R.drawable.ic_play_speed_option, 642));
        }
        if (canDrawOverlays()) {
            items.add(createMenuItem(activity, R.string.pop_out, R.drawable.ic_v5_pop_out, 640));
        }
        if (ApplicationController.getApp() != null && !ApplicationController.getApp().getAccountBusiness().isVip()
                && ApplicationController.getApp().getAccountBusiness().isShowVipOption()) {
            items.add(createMenuItemWithTitle(activity, mApplication.getConfigBusiness().getVipConfig().getTitle(), R.drawable.ic_v5_video_vip, 641));
        }
        // 654 has no branch in showMoreMenu's switch, so choosing this item runs no action there.
        items.add(createMenuItem(activity, R.string.btn_cancel_option, R.drawable.ic_close_option, 654));
        return items;
    }

    /**
     * get comment trong V2
     */
    final void loadMoreComments(String key) {
        String msisdn = ApplicationController.getApp().getAccountBusiness().getMsisdn();
        String timestamp = String.valueOf(System.currentTimeMillis());

        String pk = "";

        String signature = SignatureUtils.createSignature(pk, Long.parseLong(timestamp));
        // The page number advances before the request is sent, even if the request later fails,
        // and each request asks for 10 items.
        int loadMore = ++commentPage;
        CommentApi.getInstance().getComments(key, msisdn, loadMore, 10,
                timestamp, signature, "", "", ApplicationController.getApp().getAccountBusiness().getToken()).enqueue(new Callback<CommentListResponse>() {
            @Override
            public void onResponse(Call<CommentListResponse> call, Response<CommentListResponse> response) {
                try {
                    if (response.body() != null) {
                        // A non-empty page is appended after filterMyActions trims each comment's
                        // actions to the current user's; an empty page leaves the list alone.
                        // Exceptions and failures are swallowed.
                        if (response.body().getComments().size() != 0) {
                            comments.addAll(filterMyActions(msisdn, response.body().getComments()));
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<CommentListResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Ham goi show popup Dang ky goi cuoc
     */
    private void showRegisterVipDialog() {
        // The title and message come from the VIP config. 219 is the tag that vipDialogListener
        // checks for before it runs the VIP command.
        if (mActivity == null || mActivity.isFinishing()) return;
        String txtContent = getResources().getString(R.string.register);
        String regCode = getResources().getString(R.string.cancel);
        String serviceCode = mApplication.getConfigBusiness().getVipConfig().getTitle();
        String packageReg = mApplication.getConfigBusiness().getVipConfig().getMessage();
        DialogHelper.getInstance().showConfirmDialog(mActivity, serviceCode, packageReg, txtContent, regCode, vipDialogListener, null, 219);
    }

    /**
     * get comment
     */
    private void loadComments(String key) {
        String msisdn = ApplicationController.getApp().getAccountBusiness().getMsisdn();
        String timestamp = String.valueOf(System.currentTimeMillis());

        String pk = "";

        String signature = SignatureUtils.createSignature(pk, Long.parseLong(timestamp));
        // Requests the first page (0, size 10). The response is handled by CommentCallback, which
        // receives this fragment, the msisdn, the key and the page size.
        CommentApi.getInstance().getComments(key, msisdn, 0, 10,
                timestamp, signature, "", "", ApplicationController.getApp().getAccountBusiness().getToken()).enqueue(new CommentCallback(this, msisdn, key, 10));

    }

    private void showReportDialog() {
        Activity activity = mActivity;

        if (activity == null || activity.isFinishing()) return;

        if (reportDialog != null && reportDialog.isShowing()) {
            reportDialog.dismiss();
        }


        // A new report dialog is built for currentVideo on each call, after any previous one still
        // showing is dismissed.
        reportDialog = new ReportVideoDialog(mActivity)
                .setCurrentVideo(currentVideo)
                .setTitleDialog(mApplication.getResources().getString(R.string.title_report_movie));

        reportDialog.show();
    }

    private void loadReplies(String key) {
        String msisdn = ApplicationController.getApp().getAccountBusiness().getMsisdn();

        // Asks for the first 10 replies under the comment key. With a body, the replies list is
        // cleared and refilled in place with the filtered results; a failure is only logged.
        CommentApi.getInstance().getReplies(msisdn, key, 0, 10,
                "", "").enqueue(new Callback<CommentListResponse>() {

            @Override
            public void onResponse(Call<CommentListResponse> call, Response<CommentListResponse> response) {
                try {
                    if (response.body() != null) {
                        replies.clear();
                        replies.addAll(filterMyActions(msisdn, response.body().getComments()));
                        replyAdapter.setItems(replies);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<CommentListResponse> call, Throwable t) {
                LogUtil.error(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    private void setupReplyInput(final RComment commentReply) {

        // userInfo is built once here and captured by the send handler. Each call adds another
        // text watcher to the reply input and replaces the send click listener.
        JSONObject authProperties = new JSONObject();
        String msisdn = ApplicationController.getApp().getAccountBusiness().getMsisdn();
        String nameEn = ApplicationController.getApp().getAccountBusiness().getName();
        try {
            authProperties.put("username", msisdn);
            authProperties.put("name", nameEn);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String userInfo = authProperties.toString();

        mEditTextReply.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    replySend.setVisibility(View.VISIBLE);
                } else {
                    replySend.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        replySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Posts the reply with the opened comment's id as parent and its comment id, then
                // clears both the reply input and the main comment input.
                postReply(commentReply.getId(), mEditTextReply.getText().toString(), commentReply.getCommentId(), userInfo);
                mEditTextReply.setText(null);
                mEditText.setText(null);
            }
        });
    }

    private void postComment(String comment, String img_id, String authorInfo, String videoDetail, String channelDetail) {
        String msisdn = ApplicationController.getApp().getAccountBusiness().getMsisdn();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SignatureUtils.createSignature("", Long.parseLong(timestamp));
        // The signature is computed from the same timestamp string that is sent, so both come from
        // a single System.currentTimeMillis call.
        CommentApi.getInstance().postComment(msisdn, timestamp, signature, comment, img_id, authorInfo,
                videoDetail, channelDetail, "", "", ApplicationController.getApp().getAccountBusiness().getToken()).enqueue(new Callback<PostCommentResponse>() {
            @Override
            public void onResponse(Call<PostCommentResponse> call, Response<PostCommentResponse> response) {
                try {
                    // A returned comment goes in at index 0 so the newest is shown first, the
                    // empty-feed label is hidden, and the comment is logged. An empty body or a
                    // failed call shows the retry-later toast.
                    if (response.body() != null) {
                        viewFeed.setVisibility(View.GONE);
                        comments.add(0, response.body().getData());
                        commentAdapter.setItems(comments);
                        commentAdapter.notifyDataSetChanged();
                        EventLogHelper.getInstance().logEvent("EVENT_VIDEO_COMMENT", img_id);
                        InteractionLogger.log(mApplication.getAccountBusiness().getCurrentAccount().getName(), currentVideo.getId(), "Comment");
                    } else {
                        ToastUtils.show(mActivity, mActivity.getResources().getString(R.string.tv_please_comment_late));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<PostCommentResponse> call, Throwable t) {
                ToastUtils.show(mActivity, mActivity.getResources().getString(R.string.tv_please_comment_late));
            }
        });
    }

    /**
     * For each comment that has actions, finds an action whose msisdn contains the user's number
     * and replaces the actions with a one-element list holding it; with no match the actions
     * become null. Returns the same list it was given, or null for a null or empty list.
     */
    final List<RComment> filterMyActions(String msisdn, ArrayList<RComment> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                RComment comment = list.get(i);
                boolean isAdd = false;
                if (comment.getActions() != null) {
                    for (int j = 0; j < comment.getActions().size(); j++) {
                        Actions actions = comment.getActions().get(j);
                        if (actions.getMsisdn().contains(msisdn)) {
                            comment.getActions().clear();
                            List<Actions> actionsList = new ArrayList<>();
                            actionsList.add(actions);
                            comment.setActions(actionsList);
                            isAdd = true;
                        }
                    }
                    if (!isAdd) {
                        comment.setActions(null);
                    }
                }
            }
            return list;
        }
        return null;
    }

    private void postReply(String parenId, String content, String commentID, String userInfo) {
        String msisdn = ApplicationController.getApp().getAccountBusiness().getMsisdn();
        CommentApi.getInstance().postReply(msisdn, parenId, content, commentID, userInfo, "", "").enqueue(new Callback<RReplyModel>() {

            @Override
            public void onResponse(Call<RReplyModel> call, Response<RReplyModel> response) {

                try {
                    if (response.body() != null) {
                        replies.add(0, response.body().getData());
                        replyAdapter.setItems(replies);
                        // totalReply grows by one, so 4 becomes 5 and the header shows "5".
                        totalReply = totalReply + 1;
                        if (totalReply <= 0) {
                            tvNumberReply.setText("");
                        } else {
                            tvNumberReply.setText(String.valueOf(totalReply));
                        }
                        tvNumberReply.setText(String.valueOf(totalReply));
                        // A reply also counts toward the video's comment total, which is rebound
                        // together with the comment list.
                        currentVideo.setTotalComment(currentVideo.getTotalComment() + 1);
                        bindCommentCount(currentVideo);
                        InteractionLogger.log(mApplication.getAccountBusiness().getCurrentAccount().getName(), currentVideo.getId(), "Comment");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<RReplyModel> call, Throwable t) {

                ToastUtils.show(mActivity, mActivity.getResources().getString(R.string.tv_please_comment_late));
            }
        });
    }

    /**
     * For V2
     */
    private void bindReplyAvatar(RComment rComment) {
        account = mApplication.getAccountBusiness().getCurrentAccount();
        avatarBusiness = mApplication.getAvatarBusiness();
        contactBusiness = mApplication.getContactBusiness();

        settingBusiness = mApplication.getSettingBusiness();

        myName = account.getName();
        myNumber = account.getJidNumber();
        int avatarSize = (int) mActivity.getResources().getDimension(R.dimen.avatar_small_size);
         replyAuthorNumber = rComment.getMsisdn();
        tvReplyAvatar.setCompoundDrawables(null, null, null, null);
        // The author is resolved in three ways. The user's own number uses the account avatar, a
        // known contact uses the contact's name and avatar, and anything else uses the comment's
        // name or, if that is empty, the formatted number.
        if (replyAuthorNumber.equals(myNumber)) {
            replyAuthorName = myName;
            avatarBusiness.setMyAvatar(imgReplyUser, tvReplyAvatar, tvReplyAvatar, account, null);
        } else {
            replyAuthorPhone = contactBusiness.getPhoneNumberFromNumber(replyAuthorNumber);
            if (replyAuthorPhone != null) {
                replyAuthorName = replyAuthorPhone.getName();
                avatarBusiness.setPhoneNumberAvatar(imgReplyUser, tvReplyAvatar, replyAuthorPhone, avatarSize);
            } else {
                if (TextUtils.isEmpty(rComment.getName())) {
                    replyAuthorName = Utilities.formatPhoneNumber(replyAuthorNumber);
                } else {
                    replyAuthorName = rComment.getName();
                }
                avatarBusiness.setUnknownNumberAvatar(imgReplyUser, tvReplyAvatar, "", rComment.getMsisdn(), replyAuthorName, avatarSize);
            }
        }
    }


    /**
     * type and status are passed through as given. Only a failed call is surfaced, as a toast and
     * a log line; a response body triggers nothing.
     */
    private void sendLikeAction(String key, int type, int status, int parentId) {
        String msisdn = ApplicationController.getApp().getAccountBusiness().getMsisdn();
        CommentApi.getInstance().likeComment(msisdn, key, type, status, parentId,
                "", ApplicationController.getApp().getAccountBusiness().getToken()).enqueue(new Callback<LikeResponse>() {

            @Override
            public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {
                try {
                    if (response.body() != null) {
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<LikeResponse> call, Throwable t) {
                ToastUtils.show(mActivity, mActivity.getResources().getString(R.string.tv_please_comment_late));
                LogUtil.error(TAG, "onFailure: " + t.getMessage());
            }
        });
    }
    /**
     * for for V2
     */
    private void setupReplyHeader() {
        // Back collapses only the reply sheet and reloads the first comment page. Close collapses
        // both the reply and comment sheets.
        backReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (replyBehavior != null) {
                    replyBehavior.I0(BottomSheetBehavior.STATE_COLLAPSED);
                    KeyboardHelper.hideKeyboard(mActivity);
                    loadComments(currentVideo.getId());
                }

            }
        });

        closeReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (replyBehavior != null) {
                    replyBehavior.I0(BottomSheetBehavior.STATE_COLLAPSED);
                }
                if (commentBehavior != null) {
                    commentBehavior.I0(BottomSheetBehavior.STATE_COLLAPSED);
                }
                KeyboardHelper.hideKeyboard(mActivity);

            }
        });
    }

    private void setupReplyActions(final RComment rComment) {
        // The liked or disliked flag counts only when the current user's number has an action on
        // the comment; otherwise the neutral icons are shown.
        if (rComment.isLiked() && rComment.hasActionBy(myNumber)) {
            showLikedReplyIcons();
             replyLiked = true;
             replyDisliked = false;
        } else if (rComment.isDisliked() && rComment.hasActionBy(myNumber)) {
            showDislikedReplyIcons();
             replyLiked = false;
             replyDisliked = true;
        } else {
            showDefaultReplyIcons();
             replyLiked = false;
             replyDisliked = false;
        }
         replyLikeCount = rComment.getLikeCount();
         replyDislikeCount = rComment.getDislikeCount();

        llLikeReply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Liking toggles. From liked with 5 likes, a tap gives 4 likes and the neutral
                // icons. From disliked with 3 likes and 2 dislikes, a tap gives 4 likes and 1
                // dislike.
                if (replyLiked) {
                    rComment.setAction(0, myNumber);
                    replyLiked = false;
                    replyLikeCount -= 1;
                    showDefaultReplyIcons();
                } else {
                    rComment.setAction(1, myNumber);
                    showLikedReplyIcons();
                    replyLiked = true;
                    replyLikeCount += 1;
                    if (replyDisliked) {
                        replyDisliked = false;
                        replyDislikeCount -= 1;
                    }
                }
                // A count of zero or below shows an empty label instead of "0".
                if (replyLikeCount <= 0) {
                    tvNumberLikeReply.setText("");
                } else {
                    tvNumberLikeReply.setText(String.valueOf(replyLikeCount));
                }
                if (replyDislikeCount <= 0) {
                    tvNumberDisLikeReply.setText("");
                } else {
                    tvNumberDisLikeReply.setText(String.valueOf(replyDislikeCount));
                }
                // The type is always 1 here; the status is read from the first action after
                // setAction has run.
                sendLikeAction(rComment.getId(), 1, (int) rComment.getActions().get(0).getStatus(), rComment.getParentId());
            }
        });

        llDislikeReply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Disliking mirrors liking. Tapping an active dislike removes it, while tapping
                // from liked moves one count from likes to dislikes.
                if (replyDisliked) {
                    rComment.setAction(0, myNumber);
                    replyDisliked = false;
                    replyDislikeCount -= 1;
                    showDefaultReplyIcons();
                } else {

                    rComment.setAction(2, myNumber);
                    replyDisliked = true;
                    showDislikedReplyIcons();
                    replyDislikeCount += 1;
                    if (replyLiked) {
                        replyLiked = false;
                        replyLikeCount -= 1;
                    }
                }

                if (replyLikeCount <= 0) {
                    tvNumberLikeReply.setText("");
                } else {
                    tvNumberLikeReply.setText(String.valueOf(replyLikeCount));
                }
                if (replyDislikeCount <= 0) {
                    tvNumberDisLikeReply.setText("");
                } else {
                    tvNumberDisLikeReply.setText(String.valueOf(replyDislikeCount));
                }

                sendLikeAction(rComment.getId(), 1, (int) rComment.getActions().get(0).getStatus(), rComment.getParentId());

            }
        });

        ivMoreReply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                CommentReportMenu jj_menu = new CommentReportMenu(mActivity, rComment.getKey(), rComment.getMsisdn(), rComment.getContent());
                CommentOwnerMenu rr_r_menu = new CommentOwnerMenu(mActivity, rComment.getKey(), rComment.getMsisdn(), rComment.getContent(), currentVideo, rComment.getId(), rComment.getObjectId(), rComment.getReplyCount());
                String msisdn = ApplicationController.getApp().getAccountBusiness().getMsisdn();
                // The owner menu is shown when the reply's msisdn equals the signed-in user's; the
                // report menu is shown otherwise.
                if (rComment.getMsisdn().equals(msisdn)) {
                    rr_r_menu.show();
                } else {
                    jj_menu.show();
                }
            }
        });
    }

    private void resizeDetailSheet() {
        ViewGroup.LayoutParams params = layoutBottomSheet.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        // The sheet fills the screen below a player sized to the video's aspect ratio. On a 1080 ×
        // 2340 screen with a 16:9 video, 1080 / 1.777 is about 607, so the height is 1732.
        params.height = (int) (ScreenUtils.getScreenHeight() - (ScreenUtils.getScreenWidth() / currentVideo.getAspectRatio()));
        layoutBottomSheet.setLayoutParams(params);
    }

    /**
     * Cancels a pending delayed enable as well as disabling the listener, so a scheduled enable
     * cannot turn it back on afterwards.
     */
    public void disableOrientationListener() {
        if (recyclerView != null) {
            recyclerView.removeCallbacks(enableOrientationRunnable);
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    private void resizeCommentSheet() {
        ViewGroup.LayoutParams params2 = layoutBottomSheetComment.getLayoutParams();
        params2.width = ScreenUtils.getScreenWidth();
        // Same height formula as the detail sheet: screen height minus the player height derived
        // from the aspect ratio.
        params2.height = (int) (ScreenUtils.getScreenHeight() - (ScreenUtils.getScreenWidth() / currentVideo.getAspectRatio()));
        layoutBottomSheetComment.setLayoutParams(params2);
    }

    private void dismissDialogs() {
        // A dialog is dismissed and dropped only while it is showing. The option dialog is always
        // dismissed through its own method and dropped.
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
        if (optionDialog != null) {
            optionDialog.dismissDialog();
            optionDialog = null;
        }
    }




    private void resizeReplySheet() {
        ViewGroup.LayoutParams params2 = layoutBottomSheetCommentv2.getLayoutParams();
        params2.width = ScreenUtils.getScreenWidth();
        // Same height formula as the other two sheets, using currentVideo's aspect ratio.
        params2.height = (int) (ScreenUtils.getScreenHeight() - (ScreenUtils.getScreenWidth() / currentVideo.getAspectRatio()));
        layoutBottomSheetCommentv2.setLayoutParams(params2);

    }

    private void bindReply(RComment rComment) {
        tvNameReply.setText(rComment.getName());
        // Replies younger than 6000 ms show "just now"; older ones show the relative time.
        if (System.currentTimeMillis() - rComment.getTime() < 6000) {
            tvTimeReply.setText(mActivity.getResources().getString(R.string.text_view_just_now));
        } else {
            tvTimeReply.setText(TimeUtils.formatTimeAgo(mActivity.getResources(), rComment.getTime()));
        }
        tvContentReply.setText(rComment.getContent());
        if (rComment.getLikeCount() <= 0) {
            tvNumberLikeReply.setText("");
        } else {
            tvNumberLikeReply.setText(String.valueOf(rComment.getLikeCount()));
        }
        if (rComment.getDislikeCount() <= 0) {
            tvNumberDisLikeReply.setText("");
        } else {
            tvNumberDisLikeReply.setText(String.valueOf(rComment.getDislikeCount()));
        }
        if (rComment.getReplyCount() <= 0) {
            tvNumberReply.setText("");
        } else {
            tvNumberReply.setText(String.valueOf(rComment.getReplyCount()));
        }
        setupReplyActions(rComment);


    }



    /**
     * Removing before posting makes repeated calls collapse into a single enable 600 ms after the
     * last call.
     */
    public void scheduleOrientationListener() {
        if (recyclerView != null) {
            recyclerView.removeCallbacks(enableOrientationRunnable);
            recyclerView.postDelayed(enableOrientationRunnable, 600);
        }
    }

    /**
     * Hien thij banner
     */
    public void showBanner(BannerVideo bannerVideo) {
        // Refuses when the banner has already been shown or confirmed, when the frame is missing
        // or already visible, or when there is no banner.
        if (bannerShown) return;
        if (bannerConfirmed) return;
        if (rootFrameBanner == null || rootFrameBanner.getVisibility() == View.VISIBLE) {
            return;
        }

        if (bannerVideo == null) return;
        bannerShown = true;

        currentBanner=bannerVideo;

            // The frame keeps a 1080:180 ratio at the activity's width, so a 1080 px width gives
            // 180 px and a 720 px width gives 120 px.
            LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) rootFrameBanner.getLayoutParams();
            lparams.width = ScreenUtils.getActivityWidth(mActivity);
            lparams.height = lparams.width * 180 / 1080;
            rootFrameBanner.setLayoutParams(lparams);



        // The background image is shown only when the banner's display data names one.
        if (Utilities.isNotEmpty(bannerVideo.getDisplay().getBackground())) {
            if (ivBackground != null)
                ivBackground.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(bannerVideo.getDisplay().getBackground(), ivBackground);
        } else {
            if (ivBackground != null)
                ivBackground.setVisibility(View.GONE);
        }

        bindBannerContent();

        rootFrameBanner.setVisibility(View.VISIBLE);
    }
    /**
     * Fills text, icon and button label from currentBanner's display data. The dark overlay
     * follows whether there is text.
     */
    private void bindBannerContent() {

        if (Utilities.isNotEmpty(currentBanner.getDisplay().getContent())) {
            if(dark != null) dark.setVisibility(View.VISIBLE);
            if(tvContentBanner != null) tvContentBanner.setVisibility(View.VISIBLE);
            tvContentBanner.setText(currentBanner.getDisplay().getContent());

        }else {
            if(dark != null) dark.setVisibility(View.GONE);
            if(tvContentBanner != null) tvContentBanner.setVisibility(View.GONE);
        }

        if (Utilities.isNotEmpty(currentBanner.getDisplay().getIcon())) {
            if(ivIconBanner != null) ivIconBanner.setVisibility(View.VISIBLE);
            ImageLoader.loadIcon(currentBanner.getDisplay().getIcon(), ivIconBanner);
        } else {
            if(ivIconBanner != null) ivIconBanner.setVisibility(View.GONE);
        }
        if(btnBanner != null) btnBanner.setText(currentBanner.getDisplay().getLabelBtn());


    }

    private void handleVipCommand(final String funtion) {

        // An empty command does nothing. Otherwise the VIP service code from the config and the
        // command go to DeepLinkHelper with the source "home_menu".
        if (!TextUtils.isEmpty(funtion)) {
            DeepLinkHelper.handleCommand(mApplication, mActivity,mApplication.getConfigBusiness().getVipConfig().getServiceCode(), funtion,"home_menu");
        }
    }

    private void onPlaybackEnded() {
        if (destroyed) return;
        // Plays the first related video, at index 0, rather than the one after the current video.
        // With no related videos, auto-next is turned off, replay is shown and the video is marked
        // paused.
        if (videos.size() > 0) {
            currentVideo = videos.get(0);
            playVideo(currentVideo);
        } else {
            if (player != null) {
                player.setAutoNext(false);
                player.showReplay();
            }
            if (currentVideo != null) {
                currentVideo.setPause(true);
            }
        }
    }

    private void showSpeedDialog() {
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
        }
        if (player != null) {
            // Opens the speed menu with the player's current playback parameters. The choice comes
            // back through onSpeedSelected.
            speedDialog = PopupMenuUtils.showSpeedMenu(mActivity, player.getPlaybackParameters().a, (params, code) -> onSpeedSelected(params, code));
        }
    }

    /**
     * Decides whether the cached banner applies to this video. The cached banner may limit it by
     * channel, network type, VIP state and a start and end time, and if every check passes it sets
     * the window and starts polling.
     */
    private void checkBanner() {

         bannerVideo = CacheHelper.getInstance().getObject("BannerVideo", BannerVideo.class);
        if (bannerVideo == null) return;
        BannerVideo.Filter filter = bannerVideo.getFilter();
        if (filter == null) {
            return;
        }

        // A channel list that does not contain this video's channel stops the check. An empty list
        // means all channels qualify and the shared empty counter key is used.
        if (Utilities.isListNotEmpty(filter.getChannelId())) {
            if (!filter.getChannelId().contains(currentVideo.getChannel().getId())) {
                return;
            } else {
                bannerChannelId = currentVideo.getChannel().getId();
            }
        } else {
            bannerChannelId = "";
        }

        // The current network type must match one of the listed types, ignoring case.
        if (Utilities.isListNotEmpty(filter.getNetworkType())) {
            boolean isNetwork = false;
            String networkType = NetworkHelper.getNetworkType(mApplication);
            for (String f : filter.getNetworkType()) {
                if (f.equalsIgnoreCase(networkType)) {
                    isNetwork = true;
                }
            }
            if (!isNetwork) {
                return;
            }
        }

        if (Utilities.isListNotEmpty(filter.getIsVip())) {
            boolean isVip = false;
            // The VIP filter compares the strings "1" for VIP and "0" for non-VIP against the
            // listed values.
            String isVip1 = mApplication.getAccountBusiness().isVip() ? "1" : "0";
            for (String f : filter.getIsVip()) {
                if (f.equalsIgnoreCase(isVip1)) {
                    isVip = true;
                }
            }
            if (!isVip) {
                return;
            }
        }

        // Outside the banner's start and end time, in milliseconds against the current time,
        // nothing is shown.
        if (bannerVideo.getlStartTime() > System.currentTimeMillis() || bannerVideo.getlEndTime() < System.currentTimeMillis()) {
            return;
        }
         // The interval and display time are in seconds, so an interval of 5 and a display time of
         // 30 give a window from 5000 to 30 000 ms. Equal bounds leave no window, and the method
         // stops.
         bannerStartTime = (bannerVideo.getIntervalItem() * 1000L);
        bannerHideTime = (bannerVideo.getDisplayTime() * 1000L);
        if (bannerStartTime == bannerHideTime) return;

        if (rootView == null) return;
        rootView.removeCallbacks(bannerRunnable);

        // Polling starts only when playback is before the start time, and past the hide time the
        // banner is hidden. When the position is already inside the window, nothing is posted
        // here.
        if (player.getCurrentPosition() < bannerStartTime) {
            rootView.post(bannerRunnable);
        } else if (player.getCurrentPosition() > bannerHideTime) {
            hideBanner();
        }
    }

    private void showDefaultReplyIcons() {

        ivDislikeReply.setImageResource(R.drawable.ic_dislike_movie_new);
        ivlikeReply.setImageResource(R.drawable.ic_like_movie_new);
    }

    /**
     * Marks only the related entries whose id equals the current video's as playing and refreshes
     * the whole adapter.
     */
    private void updatePlayingState(Video currentVideo) {
        if (Utilities.isListNotEmpty(videos)
                && currentVideo != null
                && Utilities.isNotEmpty(currentVideo.getId())) {

            for (int i = 0; i < videos.size(); i++) {
                Video video = videos.get(i);
                boolean isPlaying = currentVideo.getId().equals(video.getId());
                video.setPlaying(isPlaying);
            }

            RecyclerView.Adapter adapter = relatedAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Tapping the content area toggles the detail sheet between the expanded and collapsed states.
     */
    private void initDetailSheet() {
        detailBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        resizeDetailSheet();
        detailBehavior.E0(0);

        if(detailBehavior.j0() == BottomSheetBehavior.STATE_EXPANDED){
            if(scrollView != null) scrollView.setEnabled(false);
        }

        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailBehavior.j0() != BottomSheetBehavior.STATE_EXPANDED) {
                    detailBehavior.I0(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    detailBehavior.I0(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    /**
     * check Auto rotate
     */
    private void initOrientationListener() {

        if (mActivity != null) {
            currentOrientation = mActivity.getRequestedOrientation();

            orientationListener = new OrientationEventListener(mActivity, SensorManager.SENSOR_DELAY_UI) {
                /**
                 * 1 is portrait
                 * 9 if the device is turned upside down
                 * 8 or 0 if the device is on landscape
                 * -1 invalid
                 */
                int orientationBucket;

                @Override
                public void onOrientationChanged(int degrees) {

                    // Degrees are grouped into four buckets: 0–45 and 316–360 give 1, 46–135 give
                    // 8, 136–225 give 9, and 226–315 give 0. For example, 90° gives 8.
                    if ((degrees >= 0 && degrees <= 45) || (degrees > 315 && degrees <= 360)) {
                        orientationBucket = 1;
                    } else if (degrees > 45 && degrees <= 135) {
                        orientationBucket = 8;
                    } else if (degrees > 135 && degrees <= 225) {
                        orientationBucket = 9;
                    } else if (degrees > 225 && degrees <= 315) {
                        orientationBucket = 0;
                    } else {
                        orientationBucket = -1;
                    }

                    // Only a change of bucket acts. Any pending full-screen entry is cancelled
                    // first, so turning back within 300 ms cancels it.
                    if (orientationBucket != currentOrientation) {
                        currentOrientation = orientationBucket;
                        if (recyclerView != null) {
                            recyclerView.removeCallbacks(fullScreenRunnable);
                            if (orientationBucket == 8 || orientationBucket == 0) {// ChangeConfig Landscape

                                // Only landscape videos on phones enter full screen. Tablets and
                                // portrait videos stay in the detail layout.
                                if (currentVideo != null && currentVideo.isVideoLandscape()) {
                                    if (!DeviceUtils.isTablet(mActivity)) {
                                        recyclerView.postDelayed(fullScreenRunnable, 300);
                                    }


                                }
                            }
                        }

                    }

                }
            };

            // The listener starts disabled; scheduleOrientationListener enables it 600 ms later if
            // no full-screen dialog is showing.
            orientationListener.disable();
        }

        scheduleOrientationListener();
    }

    /**
     * Needs both the bound views and the player from onCreate. It attaches the player view, wires
     * up the related list, records the video id and starts playback.
     */
    private void initView() {
        player.addPlayerViewTo(frVideo);
        relatedAdapter = new VideoRelatedAdapter(mActivity);
        relatedAdapter.setLoadMoreListener(loadMoreListener);
        relatedAdapter.setItemListener(this);
        recyclerView.setAdapter(relatedAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        subscribeChannelLayout.setSubscribeChannelListener(subscribeChannelListener);

        if (ivClose != null) {
            ivClose.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    onClickPopup();
                }
            });
        }

        if (playedVideoIds == null) {
            playedVideoIds = new ArrayList<>();
        }

        if (currentVideo != null) {
            playedVideoIds.add(currentVideo.getId());
        }


        playVideo(currentVideo);

        tvDesComment.setOnLinkListener(this);

        tvDesComment.setOnReadMoreListener(this);

        // The channel row is shown only when the video has a channel with a non-empty id.
        if (currentVideo.getChannel() != null && !Utilities.isEmpty(currentVideo.getChannel().getId())) {
            if (rootChannelInfo != null) rootChannelInfo.setVisibility(View.VISIBLE);
        } else {
            if (rootChannelInfo != null) rootChannelInfo.setVisibility(View.GONE);
        }

    }

    private void initControlListener() {
        // Callbacks from the player's control view. The player keeps this instance from onCreate
        // until onDestroyView removes it.
        controlListener = new VideoPlaybackControlView.DefaultCallbackListener() {
            @Override
            public void onPlayerError(String message) {
                EventLogHelper.getInstance().logEvent("EVENT_VIDEO_PLAY_ERROR", currentVideo.getId());
            }

            @Override
            public void onQuality() {
                showQualityDialog();
            }

            @Override
            public void onMore() {
                showMoreMenu();
            }

            @Override
            public void onFullScreen() {
                // Dialogs are closed and orientation tracking is stopped before the full-screen
                // dialog takes over, so a sensor change cannot open a second one.
                dismissDialogs();
                disableOrientationListener();

                if (fullScreenDialog != null) fullScreenDialog.dismiss();

                if (mActivity == null || mActivity.isFinishing()) return;

                boolean isLandscape = false;
                if (currentVideo != null) {
                    isLandscape = currentVideo.isVideoLandscape();
                }

                fullScreen = true;

                fullScreenDialog = new VideoFullScreenPlayerDialog(mActivity);
                fullScreenDialog.setVideoChangeListener(com.tallaren.superapp.module.rVideo.fragment.RVideoDetailFragment.this);
                fullScreenDialog.setPlayerStateListener(com.tallaren.superapp.module.rVideo.fragment.RVideoDetailFragment.this);
                fullScreenDialog.setFullScreenListener(com.tallaren.superapp.module.rVideo.fragment.RVideoDetailFragment.this);
                fullScreenDialog.setCurrentVideo(currentVideo);
                fullScreenDialog.setPlayerName(playerName);
                fullScreenDialog.setShowRelated(true);
                fullScreenDialog.setLandscape(isLandscape);
                // The related list and the current index go to the dialog only when the current
                // video is in that list.
                if (Utilities.isListNotEmpty(videos) && videos.contains(currentVideo)) {
                    int index = videos.indexOf(currentVideo);
                    fullScreenDialog.setVideos(videos, true);
                    fullScreenDialog.setCurrentPosition(index);
                }
                fullScreenDialog.show();
            }

            @Override
            public void onPlayPause(boolean isPlay) {
                if (currentVideo != null) {
                    currentVideo.setPause(!isPlay);
                }
            }

            @Override
            public void onMute(boolean mute) {
                if (player != null) {
                    player.setMute(mute);
                }
            }

            @Override
            public void onPrevious() {
                if (destroyed) return;// not show next video if remove fragment


                if (paused) return;// current video need active

                if (!Utilities.isListNotEmpty(videos)) return;
                if (videos.contains(currentVideo)) {
                    // Steps back one entry: with current B in [A, B, C], A is played, and with
                    // current A nothing happens.
                    int index = videos.indexOf(currentVideo) - 1;
                    if (index >= 0 && index < videos.size()) {
                        currentVideo = videos.get(index);
                        // In full screen the next playVideo does not prepare the player again,
                        // through shouldInitPlayer.
                        if (fullScreen) {
                            shouldInitPlayer = false;
                        }
                        playVideo(currentVideo);
                    }
                }
            }

            @Override
            public void onNext() {
                if (destroyed) return;// not show next video if remove fragment

                if (paused) return;// current video need active

                if (!Utilities.isListNotEmpty(videos)) return;
                if (videos.contains(currentVideo)) {
                    int index = videos.indexOf(currentVideo) + 1;
                    if (index < videos.size()) {
                        currentVideo = videos.get(index);
                        if (fullScreen) {
                            shouldInitPlayer = false;
                        }
                        playVideo(currentVideo);
                    }
                }
            }

            @Override
            public void onRetry() {
                // Retry is handled here only outside full screen.
                if (!fullScreen) {
                    if (player != null) {
                        player.retry(currentVideo);
                    }
                }
            }
        };
    }

    private static void onLoadMore() {

    }

    /**
     * Entering full screen from rotation reuses the controller's onFullScreen path.
     */
    private void enterFullScreen() {
        if (controlListener != null) {
            controlListener.onFullScreen();
        }
    }

    private void enableOrientationListener() {
        // Enables tracking only on devices that can detect orientation, and not while the
        // full-screen dialog is showing.
        if (orientationListener != null && orientationListener.canDetectOrientation()) {
            if (fullScreenDialog == null || !fullScreenDialog.isShowing()) {
                orientationListener.enable();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNumberComment(AddNumberCommentEvent event) {
        // Lowers the event video's total by one and rebinds the counters and comment list with
        // that video.
        event.getVideo().setTotalComment(event.getVideo().getTotalComment() - 1);
        bindCommentCount(event.getVideo());
        EventBus.getDefault().v(event);

    }

    /**
     * Runs 1000 ms after onActivityCreated. Setting up orientation then schedules the enable
     * another 600 ms later.
     */
    private void onDelayedInit() {
        initOrientationListener();

    }

    /**
     * Each of the three avatar clicks builds a new ClickAvatarEvent and passes it to the default
     * EventBus.
     */
    private static void onClickMyAvatar(View v) {
        EventBus.getDefault().r(new ClickAvatarEvent());
    }

    private static void onClickCommentAvatar(View v) {
        EventBus.getDefault().r(new ClickAvatarEvent());
    }

    private static void onClickReplyAvatar(View v) {
        EventBus.getDefault().r(new ClickAvatarEvent());
    }

    private void onSpeedSelected(Object params, int code) {
        // The speed is applied only for result code 121 with a Float value, and only while the
        // player still holds the current video.
        if (code == 121) {
            if (params instanceof Float) {
                if (player.getCurrentVideo() != null && Utilities.isEqual(player.getCurrentVideo(), currentVideo)) {
                    PlaybackParameters rate = new PlaybackParameters((Float) params);
                    player.setPlaybackParameters(rate);
                }

            }
        }
    }

    private void loadRelatedVideos() {

        // Requests page 0 of related videos for the current id. A usable body's list goes to
        // setRelatedVideos with isAutoNext false, and errors are ignored.
        new VideoApi().getRelatedVideos(currentVideo.getId(), 0, "", new ApiResponseCallback<VideoListResponse>() {
            @Override
            public void onSuccess(Response<VideoListResponse> data) {
                try {
                    if (data != null && data.body() != null && data.body().getVideos() != null) {
                        ArrayList<Video> temp = data.body().getVideos();

                        for (int i = 0; i < temp.size(); i++) {
                            Video video = temp.get(i);
                            if (video.getChannelId().isEmpty()) {
                                temp.remove(temp.get(i));
                            }
                        }

                        setRelatedVideos(temp, false);
                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The argument keys here are the ones onCreate reads: the serialised video, the player tag and
     * whether to prepare the player.
     */
    public static RVideoDetailFragment newInstance(Video video, String playerTag, boolean initPlayer) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO", video);
        bundle.putString("PLAYER_TAG", playerTag);
        bundle.putBoolean("initPlayer", initPlayer);
        RVideoDetailFragment fragment = new RVideoDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copies the follow flag and follower count onto each related video whose channel id matches,
     * notifying that row with the channel as payload.
     */
    private void updateChannelFollow(ArrayList<Video> videos, RecyclerView.Adapter adapter, Channel dataChannel) {

        if (Utilities.isListNotEmpty(videos)) {

            for (int i = 0; i < videos.size(); i++) {

                Video video = videos.get(i);
                Channel myChannel = video.getChannel();

                if (Utilities.isEqual(myChannel.getId(), dataChannel.getId())) {

                    myChannel.setFollow(dataChannel.isFollow());
                    myChannel.setNumFollow(dataChannel.getNumfollow());

                    adapter.notifyItemChanged(i, myChannel);
                }
            }
        }

    }

    private void showDislikedReplyIcons() {

        ivDislikeReply.setImageResource(R.drawable.ic_dislike_new_blue);
        ivlikeReply.setImageResource(R.drawable.ic_like_movie_new);
    }

    private void showLikedReplyIcons() {

        ivDislikeReply.setImageResource(R.drawable.ic_dislike_movie_new);
        ivlikeReply.setImageResource(R.drawable.ic_like_new_blue);
    }

    @Override
    public void onSuccess(String functionCall, ArrayList<FeedItem> success) throws JSONException {

    }

    @Override
    public void onClickMoreItem(Object item, int packActionID) {
        if (mActivity == null || mActivity.isFinishing()) return;
        if (item == null) return;
        // 654 skips the login check, while every other id needs a signed-in account.
        if (packActionID != 654
                && ApplicationController.getApp().getAccountBusiness().isAnonymous()) {
            mActivity.showLoginDialog();
        } else {
            // 192 shares and logs the share. 656 adds to watch later, 655 logs a LIKE action
            // through OnMediaService, and 670 saves to the library; those last three act only when
            // the item is a Video.
            switch (packActionID) {
                case 192:
                    ShareUtils.share(mActivity, item);
                    EventLogHelper.getInstance().logEvent("EVENT_VIDEO_SHARE", currentVideo.getId());
                    break;
                case 656: {
                    if (item instanceof Video) {
                        VideoLibrary.getInstance((ApplicationController) mActivity.getApplication()).addWatchLater((Video) item);
                        mActivity.showToast(R.string.add_later_success);
                    }
                    break;
                }
                case 655: {
                    if (item instanceof Video) {
                        FeedModelOnMedia feedModelOnMedia = FeedModelOnMedia.convertVideoToFeedModelOnMedia((Video) item);
                        new com.tallaren.superapp.restful.OnMediaService(mApplication).logAction(
                                feedModelOnMedia.getFeedContent().getUrl(),
                                "",
                                feedModelOnMedia.getFeedContent(),
                                FeedModelOnMedia.ActionLogApp.LIKE,
                                "", feedModelOnMedia.getBase64RowId(),
                                "",
                                FeedModelOnMedia.ActionFrom.ringmevideo,
                                new ApiCallback<String>() {
                                    @Override
                                    public void onSuccess(String success, String path) {
                                        if (mActivity != null) {
                                            mActivity.showToast(R.string.add_favorite_success);
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onError(String error) {

                                    }
                                });

                    }
                    break;
                }
                case 670: {
                    if (item instanceof Video) {
                        VideoLibrary.getInstance((ApplicationController) mActivity.getApplication()).save((Video) item);
                        mActivity.showToast(R.string.videoSavedToLibrary);
                    }
                    break;
                }
            }

        }
    }

    @Override
    public void onLikeReply(RComment rComment, int position) {
        // Stores the updated reply at its adapter position, then sends type 2 when its like status
        // is 2 and type 1 otherwise, with the status of its first action.
        replies.set(position, rComment);
        replyAdapter.setItems(replies);
        if (rComment.getLikeStatus() == 2) {
            likeType = 2;
        } else {
            likeType = 1;
        }
        sendLikeAction(rComment.getId(), likeType, (int) rComment.getActions().get(0).getStatus(), rComment.getParentId());
    }

    /**
     * Rebinds likes, saved state and comments from currentVideo, which also rebuilds the comment
     * list.
     */
    @Override
    public void updateVideoInfo() {
        if (currentVideo == null) return;
        bindLikeState(currentVideo);
        bindSaveState(currentVideo);
        bindSaveState(currentVideo);

        bindFeed(currentVideo);
        bindCommentCount(currentVideo);
    }

    @Override
    public void onChangeVideo(Video video) {
        // Called from the full-screen dialog: the chosen video becomes current and goes through
        // the normal playVideo path.
        currentVideo = video;
        playVideo(currentVideo);
    }

    @Override
    public void onLikeComment(RComment rComment, int position) {
        // Same flow as onLikeReply, applied to the comments list and the comment adapter.
        comments.set(position, rComment);
        commentAdapter.setItems(comments);
        if (rComment.getLikeStatus() == 2) {
            likeType = 2;
        } else {
            likeType = 1;
        }
        sendLikeAction(rComment.getId(), likeType, (int) rComment.getActions().get(0).getStatus(), rComment.getParentId());
    }

    @Override
    public void onGetInfoSuccess(Video video) {
        // Ignores results without an id. Counts and flags are copied onto currentVideo instead of
        // replacing it, so the object shared with the list and the player stays the same.
        if (video == null || Utilities.isEmpty(video.getId())) {
            return;
        }
        if (currentVideo != null && !Utilities.isEmpty(currentVideo.getId())) {

            if (playedVideoIds == null) {
                playedVideoIds = new ArrayList<>();
            }
            playedVideoIds.add(video.getId());

            currentVideo.setTotalComment(video.getTotalComment());
            currentVideo.setTotalShare(video.getTotalShare());
            currentVideo.setTotalLike(video.getTotalLike());
            currentVideo.setLike(video.isLike());
            currentVideo.setShare(video.isShare());
            updateVideoInfo();
        }
    }

    /**
     * Central switch to a video. It hides the banner, stores the watch time, rebinds all views,
     * marks the playing row, configures the campaign overlay, prepares and starts the player, then
     * re-checks the banner and requests related videos.
     */
    public void playVideo(Video video) {
        if (video == null) return;
        if (player == null) return;
        if (rootFrameBanner != null) {
            rootFrameBanner.setVisibility(View.GONE);
        }
        if (mApplication != null) {
            // The time of the last detail playback is stored in preferences under "watchVideo".
            mApplication.getPref().edit().putLong("watchVideo", System.currentTimeMillis()).apply();
        }

        bindVideoInfo(video);
        updatePlayingState(video);

        if (player.getControlView() != null) {
            campaignLayout = player.getControlView().getCampaignLayout();

            campaignLayout.setCampaign(video.getCampaign());
            campaignLayout.setPlayer(player);

            try {
                String config = mApplication.getConfigBusiness().getConfig("video.text.run.config");
                // An empty config or "-" leaves the campaign timing as it was. Missing keys read
                // as 0 through optInt, and malformed JSON is only printed.
                if (!TextUtils.isEmpty(config) && !"-".equals(config)) {
                    JSONObject jsonObject = new JSONObject(config);
                    int start_time = jsonObject.optInt("start_time");
                    int replay_time = jsonObject.optInt("replay_time");
                    int duration_time = jsonObject.optInt("duration_time");
                    campaignLayout.setStartTime(start_time);
                    campaignLayout.setDurationTime(duration_time);
                    campaignLayout.setReplayTime(replay_time);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            campaignLayout.start();

        }

        if (player.getPlayerView() != null) {
            View qualityView = player.getPlayerView().getQualityView();
            if (qualityView != null) {
                // The quality button is shown only for videos that have a list of resolutions.
                qualityView.setVisibility(video.isHasListResolution() ? View.VISIBLE : View.GONE);
            }
        }


        if (shouldInitPlayer) {
            video.setFromSource("MC_VIDEO");
            player.prepare(video);
            // While paused, the player is prepared but does not start; onResume then decides from
            // resumePlaying.
            if (!paused) {
                player.setPlayWhenReady(true);
            }
        }
        shouldInitPlayer = true;

        checkBanner();

        // The related request uses currentVideo, so callers set the field before calling.
        if (currentVideo != null) {// get data video related api
            if (presenter != null) {
                presenter.onPlayVideo(currentVideo);
                loadRelatedVideos();
            }
        }
        EventLogHelper.getInstance().logEvent("EVENT_VIDEO_PLAY_DETAIL", video.getId());

    }

    @Override
    public void onChannelLoaded(Channel channel) {

    }

    @Override
    public void onCommentChanged(Video currentVideo) {

       // Forwards comment-count changes from elsewhere into the related list.
       updateCommentCount(videos, relatedAdapter, currentVideo);

    }

    @Override
    public void onClickRelatedVideo(Video video, int position) {
        currentVideo = video;
        playVideo(currentVideo);
    }

    @Override
    public void onReadMore() {
        if (tvDesComment == null || currentVideo == null) return;
        // Expands the description. The second argument comes from isCallLogEnd rather than the
        // collapse flag just set.
        currentVideo.setCollapse(false);
        tvDesComment.setContent(currentVideo.getDescription(), currentVideo.isCallLogEnd());
    }

    @Override
    public void onLink(String value, int type) {
        if (tvDesComment == null || currentVideo == null) return;
        // Type 4 links open as hashtags and type 3 links in the browser; other types are ignored.
        if (type == 4) {
            LinkHelper.getInstance().openHashtag(mActivity, value);
        } else if (type == 3) {
            Utilities.openBrowser(mActivity, value);
        }
    }

    @Override
    public void onClickMoreRelated(View view, int position) {
        // position indexes the related list directly.
        PopupMenuUtils.showVideoMenu(mActivity, videos.get(position), this);
    }

    @Override
    public void onDislikeReply(RComment rComment, int position) {
        replies.set(position, rComment);
        replyAdapter.setItems(replies);
        if (rComment.getLikeStatus() == 2) {
            likeType = 2;
        } else {
            likeType = 1;
        }
        sendLikeAction(rComment.getId(), likeType, (int) rComment.getActions().get(0).getStatus(), rComment.getParentId());
    }

    @Override
    public void onClickPlaylistVideo(View v, int position) {
        try {
            // Positions at or past the list size are ignored; other exceptions are caught and
            // printed.
            if (videos.size() > position) {
                currentVideo = videos.get(position);
                playVideo(videos.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder().append("onClickPlaylistVideo: ").append(String.valueOf(e));
        }
    }

    @Override
    public void onSaveChanged(Video currentVideo) {
        updateSaveState(videos, relatedAdapter, currentVideo);
    }

    @Override
    public void onRefreshChannel() {
        if (currentVideo != null && currentVideo.getChannel() != null) {
            bindChannelInfo(currentVideo.getChannel());
        }
    }

    @Override
    public void onLikeChanged(Video currentVideo) {
        updateLikeState(videos, relatedAdapter, currentVideo);
    }

    public void showQualityDialog() {

        if (mActivity == null || mActivity.isFinishing()) return;

        if (qualityDialog != null && qualityDialog.isShowing()) {
            qualityDialog.dismiss();
        }

        // Switching quality keeps the playback position. Choices for another video or for the
        // current quality index are ignored.
        qualityDialog = new QualityVideoDialog(mActivity)
                .setCurrentVideo(currentVideo)
                .setOnQualityVideoListener(new QualityVideoDialog.OnQualityVideoListener() {
                    @Override
                    public void onQualityVideo(int currentIndex, Video video, Resolution resolution) {

                        if (currentVideo == null || video == null) return;
                        if (TextUtils.isEmpty(currentVideo.getId())) return;
                        if (TextUtils.isEmpty(video.getId())) return;
                        if (!currentVideo.getId().equals(video.getId())) return;

                        if (currentVideo.getIndexQuality() == currentIndex) return;

                        currentVideo.setIndexQuality(currentIndex);

                        if (mApplication != null) {
                            // The chosen resolution key is stored application-wide, so it persists
                            // beyond this video.
                            mApplication.setVideoQuality(resolution.getKey());
                        }


                        if (player != null) {
                            long currentDuration = player.getCurrentPosition();
                            long videoDuration = player.getDuration();
                            player.prepareUrl(resolution.getVideoPath(), video.getSubTitleUrl());
                            // Seeks to the smaller of the old position and the duration; at 42 000
                            // ms of a 120 000 ms video, it seeks to 42 000.
                            player.seekTo(Math.min(currentDuration, videoDuration));
                        }
                    }
                });

        qualityDialog.show();
    }

    @Override
    public Video getCurrentVideo() {
        if (currentVideo != null) {
            return currentVideo;
        }
        return null;
    }

    @Override
    public void onClickOption(Video video) {
        // Anonymous users get the login dialog; otherwise a new option dialog replaces any open
        // one and knows whether the player is playing.
        if (ApplicationController.getApp().getAccountBusiness().isAnonymous()) {
            mActivity.showLoginDialog();
        } else {
            if (optionDialog != null) {
                optionDialog.dismissDialog();
            }
            optionDialog = new VideoOptionDialog(mActivity, video);
            optionDialog.setPlaying(player != null && player.getPlayWhenReady());
            optionDialog.setListener(this);
            optionDialog.showDialog();
        }
    }

    public void hideBanner() {
        if (rootFrameBanner != null) {
            rootFrameBanner.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(DeleteCommentEvent event) {
        // Removes the deleted comment from the adapter and redraws it.
        commentAdapter.removeItem(event.getComment());
        commentAdapter.notifyDataSetChanged();
        EventBus.getDefault().v(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentv2(DeleteCommentV2Event event) {
        replyBehavior.I0(BottomSheetBehavior.STATE_COLLAPSED);
        // The total drops by the comment plus its replies, so deleting a comment with 3 replies
        // from a total of 20 leaves 16.
        currentVideo.setTotalComment(currentVideo.getTotalComment() - 1 - event.getDeletedCount());
        bindCommentCount(currentVideo);
        EventBus.getDefault().v(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteReply(DeleteReplyEvent event) {
        // Removes the reply, redraws the list and lowers the header count; at 0 or below the
        // header is blank.
        replyAdapter.removeItem(event.getReply());
        replyAdapter.notifyDataSetChanged();
        totalReply = totalReply - 1;
        if (totalReply <= 0) {
            tvNumberReply.setText("");
        } else {
            tvNumberReply.setText(String.valueOf(totalReply));
        }

        EventBus.getDefault().v(event);
    }



    @Override
    public void onClickMoreComment(String key, String username, String avatar, Video idVideo, String titleVideo, String imgVideo, long totalCommentVideo) {
        CommentReportMenu jj_menu = new CommentReportMenu(mActivity, key, username, avatar);
        CommentOwnerMenu rr_r_menu = new CommentOwnerMenu(mActivity, key, username, avatar, idVideo, titleVideo, imgVideo, totalCommentVideo);
        String msisdn = ApplicationController.getApp().getAccountBusiness().getMsisdn();
        // The owner menu is shown when the comment's username equals the signed-in msisdn; the
        // report menu otherwise.
        if (username.equals(msisdn)) {
            rr_r_menu.show();
        } else {
            jj_menu.show();
        }
    }

    /**
     * Creates a new adapter over the shared comments list on every call and resets paging before
     * page 0 is loaded.
     */
    public void initCommentList(String key, Video video) {
        rcvCommentList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

        commentAdapter = new CommentAdapter(comments, mActivity, mApplication, this, video, this, false);
        commentListInitialized = true;
        commentPage = 0;
        loadComments(key);
        rcvCommentList.setAdapter(commentAdapter);
    }

    @Override
    public void onChannelFollowChanged(Channel channel) {
        updateChannelFollow(videos, relatedAdapter, channel);
    }

    public void initReplyList(String key, Video video) {
        rcvListReply.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The replies list is cleared before the new adapter is built, so the previous comment's
        // replies do not show while the request runs.
        replies.clear();

        replyAdapter = new ReplyAdapter(replies, mActivity, mApplication, video, this, this, true);
        loadReplies(key);

        rcvListReply.setAdapter(replyAdapter);
    }

    public void setRelatedVideos(ArrayList<Video> videos, boolean isAutoNext) {

        // this.videos is cleared in place, while the adapter receives a copy, so later changes to
        // this list do not reach the adapter on their own.
        if (this.videos == null) {
            this.videos = new ArrayList<>();
        } else {
            this.videos.clear();
        }

        if (Utilities.isListNotEmpty(videos)) {

            if (layoutEpisode != null) {
                layoutEpisode.setVisibility(View.VISIBLE);
            }

            if (relatedAdapter != null) {

                // Videos are stored only when relatedAdapter exists; otherwise this.videos stays
                // empty even though layoutEpisode is shown.
                this.videos.addAll(videos);

                ArrayList<Video> temp = new ArrayList<>(this.videos);
                relatedAdapter.setItems(temp);

                relatedAdapter.notifyDataSetChanged();
            }


            // An open full-screen dialog gets the new list and the index of the current video so
            // that its next and previous stay in step.
            if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
                if (Utilities.isListNotEmpty(this.videos) && this.videos.contains(currentVideo)) {
                    int index = this.videos.indexOf(currentVideo);
                    fullScreenDialog.setVideos(this.videos, true);
                    fullScreenDialog.setCurrentPosition(index);
                }
            }
        } else {
            if (layoutEpisode != null) {
                layoutEpisode.setVisibility(View.GONE);
            }
        }

        updatePlayingState(currentVideo);


    }

    public boolean canDrawOverlays() {
        // Overlay permission only exists from Android M, so below it this returns false and the
        // popup path always ends in finish().
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(mActivity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView needs both the bound views and the player from onCreate, and the orientation
        // setup waits 1000 ms.
        initView();
        if (rootView != null) {
            rootView.postDelayed(this::onDelayedInit, 1000);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            playerName = args.getString("PLAYER_TAG");
            // Without a player tag, a unique name is made from nanoTime and the player must be
            // prepared. With a tag, the initPlayer argument decides, defaulting to true.
            if (Utilities.isEmpty(playerName)) {
                shouldInitPlayer = true;
                playerName = String.valueOf(System.nanoTime());
            } else {
                shouldInitPlayer = args.getBoolean("initPlayer", true);
            }

            // The control listener is created before it is registered with the player, since
            // addControllerListener receives the field.
            initControlListener();

            player = PlayerManager.getInstance().getPlayer(playerName);
            player.addListener(playerEventListener);
            player.addControllerListener(controlListener);

            player.getPlayerView().setUseController(true);
            player.getPlayerView().setEnabled(true);
            player.getPlayerView().setEnableFullScreen(false);
            player.getPlayerView().getController().setVisibility(View.VISIBLE);

            // The player's state is reset before the video is read, so state left from a previous
            // user of this player does not carry over.
            player.resetState();

            currentVideo = (Video) args.getSerializable("VIDEO");
        }

        destroyed = false;

        videoManager = VideoManager.getInstance();

        // presenter is injected only here, after the player setup, so code run before this point
        // sees it as null.
        mComponent.inject(this);

        listenerUtils = mApplication.getListenerUtils();
        listenerUtils.addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_movie_detail, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Banner notifications are registered per view and removed again in onDestroyView.
        BannerActionManager.getInstance().addListener(bannerActionListener);

        AvatarHelper.getInstance().setAvatar(avatar, mApplication.getAccountBusiness().getCurrentAccount(), txtAvatar, avatarWhite, 34);
        avatar.setOnClickListener(RVideoDetailFragment::onClickMyAvatar);

        AvatarHelper.getInstance().setAvatar(avatarComment, mApplication.getAccountBusiness().getCurrentAccount(), txtAvatarComment, avatarWhiteComment, 35);
        avatarComment.setOnClickListener(RVideoDetailFragment::onClickCommentAvatar);

        AvatarHelper.getInstance().setAvatar(avatarReply, mApplication.getAccountBusiness().getCurrentAccount(), txtAvatarReply, avatarWhiteReply, 35);
        avatarReply.setOnClickListener(RVideoDetailFragment::onClickReplyAvatar);

        initDetailSheet();
        mSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutSetting.getVisibility() == View.GONE) {
                    layoutSetting.setVisibility(View.VISIBLE);
                } else {
                    layoutSetting.setVisibility(View.GONE);
                }
            }
        });

        // Both send buttons start hidden until their text watchers see input.
        mSend.setVisibility(View.GONE);
        replySend.setVisibility(View.GONE);
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailBehavior != null) {
                    detailBehavior.I0(BottomSheetBehavior.STATE_COLLAPSED);
                    KeyboardHelper.hideKeyboard(mActivity);
                }
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentBehavior != null) {
                    commentBehavior.I0(BottomSheetBehavior.STATE_COLLAPSED);
                    KeyboardHelper.hideKeyboard(mActivity);
                }
            }
        });



        /*For V2*/
        setupReplyHeader();
        // The comment and reply sheets are sized from currentVideo, so the video must already be
        // set from the arguments.
        initCommentSheet();
        initReplySheet();

        if (llControllerComment != null) {
            llControllerComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mEditText.setText(null);
                    // Opening comments clears the draft, expands the sheet and rebuilds the list
                    // from page 0.
                    commentBehavior.I0(BottomSheetBehavior.STATE_EXPANDED);
                    initCommentList(currentVideo.getId(), currentVideo);
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroy() {
        destroyed = true;

        // The campaign overlay is kept when the popup has taken over playback.
        if (campaignLayout != null && !popupStarted) {
            campaignLayout.release();
        }

        super.onDestroy();

    }

    @Override
    public void onDestroyView() {

        if (player != null) {
            // The player is released only when no popup is using it. The listeners are removed in
            // both cases so that this fragment stops receiving callbacks.
            if (!popupStarted) {
                PlayerManager.getInstance().release(playerName);
            }

            if (player != null && controlListener != null) {
                player.removeControllerListener(controlListener);
            }
            if (player != null && playerEventListener != null) {
                player.removeListener(playerEventListener);
            }
        }

        destroyed = true;
        // Application and banner listeners, the presenter and the view bindings are released here,
        // matching the registrations in onCreate and onCreateView.
        listenerUtils.removeListener(this);
        BannerActionManager.getInstance().removeListener(bannerActionListener);
        BasePresenter basePresenter = presenter;
        if (basePresenter != null) {
            basePresenter.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }

        dismissDialogs();

        EventBus.getDefault().x(this);
        super.onDestroyView();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onDismiss() {
        dismissDialogs();
        fullScreen = false;
        if (mActivity != null) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            currentOrientation = mActivity.getRequestedOrientation();
        }

        if (player != null && frController != null && currentVideo != null) {
            player.getPlayerView().setRefreshMode((float) currentVideo.getAspectRatio());
            Utilities.resizeFrame(mActivity, frController, currentVideo.getAspectRatio());
            player.addPlayerViewTo(frVideo);
        }
        scheduleOrientationListener();
    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void onPause() {

        // Orientation tracking is stopped while the screen is not in the foreground.
        disableOrientationListener();

        if (player != null) {
            player.setPaused(true);
            // With a popup running, the player keeps playing and resumePlaying stays false.
            // Otherwise the current playing state is saved and playback stops.
            player.setKeepPlaying(popupStarted);

            resumePlaying = false;
            if (!popupStarted) {
                resumePlaying = player.getPlayWhenReady();
                player.setPlayWhenReady(false);
            }
        }

        paused = true;
        super.onPause();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceivedMusicPlayingStateEvent(MusicPlayingStateEvent event) {
        // Music starting to play stops the video. The subscription is sticky, so the last known
        // music state is delivered on registration too.
        if (event.getState().equals("PLAYING")) {
            player.getPlayerControl().setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.setPaused(false);
            player.setKeepPlaying(false);

            // Playback restarts only when it was running at pause time or was requested while
            // paused.
            if (resumePlaying) {
                player.setPlayWhenReady(true);
            } else {
                // A stopped player that is neither idle nor buffering shows its controller so that
                // the user can resume.
                if (!player.getPlayWhenReady()
                        && player.getPlayerView() != null
                        && player.getPlaybackState() != Player.STATE_IDLE
                        && player.getPlaybackState() != Player.STATE_BUFFERING) {

                    player.getPlayerView().showController();
                }
            }
        }

        paused = false;

        scheduleOrientationListener();

        // When application data is not ready yet, it is loaded and the player is marked paused
        // again.
        if (!mApplication.isDataReady()) {
            mApplication.loadData();

            player.setPaused(true);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().m(this)) {
            EventBus.getDefault().t(this);
        }
    }

    @OnClick({R.id.reChannelInfo, R.id.reChannelInfoC, R.id.llControllerHear,
            R.id.llControllerShare, R.id.llControllerSave, R.id.ivSave,
            R.id.tv_description_c, R.id.btn_banner, R.id.tv_btn_banner_conform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reChannelInfo:
            case R.id.reChannelInfoC:
                // Opening the channel also hands playback to the popup player, but only when the
                // presenter exists.
                if (presenter != null) {
                    presenter.openChannel(mActivity, currentVideo.getChannel());
                    startPopupPlayer("");
                }
                break;

            case R.id.ivSave:
            case R.id.llControllerSave: {
                if (ApplicationController.getApp().getAccountBusiness().isAnonymous()) {
                    mActivity.showLoginDialog();
                } else if (presenter != null) {
                    // The saved flag is toggled and the icon updated at once, before the presenter
                    // saves. The toast follows the new state.
                    currentVideo.setSave(!currentVideo.isSave());

                    if (ivSave == null) return;
                    if (currentVideo.isSave()) {
                        ivSave.setImageResource(R.drawable.ic_del_option_new);
                        if (tvSaveStatus != null) {
                            tvSaveStatus.setText(mApplication.getString(R.string.delete));
                        }
                    } else {
                        ivSave.setImageResource(R.drawable.ic_save_movie_new);
                        if (tvSaveStatus != null) {
                            tvSaveStatus.setText(mApplication.getString(R.string.save));
                        }
                    }

                    presenter.saveVideo(currentVideo);

                    mActivity.showToast(currentVideo.isSave() ? R.string.videoSavedToLibrary : R.string.videoRemovedFromSaved);
                }
                break;
            }
            case R.id.llControllerShare:
            case R.id.root_comment:
                ShareUtils.share(mActivity, currentVideo);
                EventLogHelper.getInstance().logEvent("EVENT_VIDEO_SHARE", currentVideo.getId());
                break;
            case R.id.llControllerHear: {
                if (ApplicationController.getApp().getAccountBusiness().isAnonymous()) {
                    mActivity.showLoginDialog();
                } else {
                    currentVideo.setLike(!currentVideo.isLike());
                    // The like total moves with the flag, so 10 becomes 11 on like and 11 becomes
                    // 10 on unlike. Only likes are logged.
                    currentVideo.setTotalLike(currentVideo.isLike() ? currentVideo.getTotalLike() + 1 : currentVideo.getTotalLike() - 1);

                    bindLikeState(currentVideo);
                    if (presenter != null) {
                        presenter.likeVideo(mActivity, currentVideo);
                    }
                    if (currentVideo.isLike()) {
                        InteractionLogger.log(mApplication.getAccountBusiness().getCurrentAccount().getName(), currentVideo.getId(), "Like");
                    }
                }
                break;
            }
            case R.id.tv_description_c: {
                currentVideo.setCollapse(false);
                tvDesComment.setContent(currentVideo.getDescription(), false);
                break;
            }
            case R.id.btn_banner: {
                // Marking the banner clicked keeps bannerRunnable from hiding it while the confirm
                // frame is shown.
                bannerClicked = true;

                bindBannerConfirm();

                frameBanner.setVisibility(View.GONE);
                frameBannerConform.setVisibility(View.VISIBLE);

                break;
            }
            case R.id.tv_btn_banner_conform: {
                // After confirming, showBanner refuses for the rest of this fragment. The inline
                // action's command runs as a deep link with the source "banner_video".
                bannerConfirmed = true;
                BannerActionManager.getInstance().notifyAction("");
                DeepLinkHelper.handleCommand((ApplicationController) mActivity.getApplication(), mActivity, null,currentBanner.getActFakeMOInline().getCommand(),"banner_video");
                rootFrameBanner.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onWatchLaterChanged(Video currentVideo) {
        updateWatchLaterState(videos, relatedAdapter, currentVideo);
    }

    @Override
    public void onClickLike(Video video) {
        if (presenter != null) {
            presenter.likeVideo(mActivity, video);
        }
    }

    /**
     * Opens the reply sheet for the event's comment. It loads that comment's replies, fills the
     * header, author and reply input, and takes the reply count into totalReply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentv2(ShowCommentV2Event event) {
        mEditTextReply.setText(null);


        replyBehavior.I0(BottomSheetBehavior.STATE_EXPANDED);
        initReplyList(event.getComment().getId(), currentVideo);

        bindReply(event.getComment());
        bindReplyAvatar(event.getComment());

        totalReply = event.getComment().getReplyCount();
        event.getComment().getReplyCount();
        setupReplyInput(event.getComment());

        // The event's like state overrides the icons that setupReplyActions chose: 1 shows liked,
        // 2 shows disliked, and anything else shows neutral.
        if (event.getLikeState() == 1) {
            showLikedReplyIcons();
        } else if (event.getLikeState() == 2) {
            showDislikedReplyIcons();
        } else {
            showDefaultReplyIcons();
        }
        EventBus.getDefault().v(event);
    }

    @Override
    public void onReplay() {

    }

    @Override
    public void onPlayChanged(boolean isStop) {
        // While paused, only the requested state is kept for onResume; otherwise it goes straight
        // to playWhenReady.
        if (paused) {// not active
            resumePlaying = isStop;
        } else {
            if (player != null) {
                player.setPlayWhenReady(isStop);
            }
        }
    }

    @Override
    public void onDislikeComment(RComment rComment, int position) {
        // Same flow as onLikeComment: store the comment at its position, then send the type
        // derived from its like status.
        comments.set(position, rComment);
        commentAdapter.setItems(comments);
        if (rComment.getLikeStatus() == 2) {
            likeType = 2;
        } else {
            likeType = 1;
        }
        sendLikeAction(rComment.getId(), likeType, (int) rComment.getActions().get(0).getStatus(), rComment.getParentId());
    }

    @Override
    public void onChannelChanged(Channel channel) {

    }

    /**
     * start service and stop activity
     */
    public void onClickPopup() {
        // With overlay permission the popup starts at once. On M and later without it, a dialog
        // offers the settings screen with request code 110 after pausing playback, and cancelling
        // finishes the activity. Below M the activity simply finishes.
        if (canDrawOverlays()) {
            startPopupPlayer("");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ConfirmDialog alertDialog = new ConfirmDialog(mActivity, true);
                alertDialog.setLabel(mApplication.getString(R.string.permission_allow_floating_view));
                alertDialog.setMessage(mApplication.getString(R.string.permission_allow_floating_view_content));
                alertDialog.setUseHtml(true);
                alertDialog.setNegativeLabel(mApplication.getString(R.string.cancel));
                alertDialog.setPositiveLabel(mApplication.getString(R.string.ok));
                alertDialog.setPositiveListener(new SelectCallback<Object>() {
                    @Override
                    public void onSelect(Object item) {
                        if (mActivity != null && isAdded()) {
                            pausePlayer();
                            Intent alertIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + mActivity.getPackageName()));
                            startActivityForResult(alertIntent, 110);
                        }
                    }
                });
                alertDialog.setNegativeListener(new CancelCallback() {
                    @Override
                    public void onCancel(Object item) {
                        mActivity.finish();
                    }
                });
                alertDialog.show();

            } else {
                mActivity.finish();
            }
        }
    }
}
