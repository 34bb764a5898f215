/*
 * Supplies a RecyclerView with rows for a video detail list: shimmer rows for loading and
 * placeholder positions, and full video rows whose view type comes from the video's aspect ratio.
 * A full bind fills a VideoHolder from a VideoDetailItem, while a diff step compares old and new
 * items and sends a Bundle of flags so that only the changed counters, icons or play overlay are
 * refreshed. Holders forward taps to a VideoActionListener after login checks, and share
 * adapter-level state: the preloaded icon cache and the banner flags that allow one banner per
 * adapter. A banner must be shown through showBanner before its buttons are tapped, because both
 * button handlers read the banner it stored.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.videoDetail.adapter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.LruCache;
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

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.TimeFormatter;
import com.lordenix.kakoak.common.api.BannerEvents;
import com.lordenix.kakoak.common.device.ScreenUtils;
import com.lordenix.kakoak.common.device.image.ImageLoader;
import com.lordenix.kakoak.common.device.image.ImageRequest;
import com.lordenix.kakoak.helper.DeepLinkHandler;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.model.tab_video.BannerVideo;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.ui.tabvideo.BaseMultiTypeAdapter;
import com.lordenix.kakoak.ui.tabvideo.playVideo.videoDetail.model.VideoDetailItem;
import com.lordenix.kakoak.ui.tabvideo.playVideo.videoDetail.layout.AspectRatioLayoutResolver;
import com.lordenix.kakoak.ui.view.LinkTextView;
import com.lordenix.kakoak.ui.view.tab_video.SubscribeChannelLayout;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.HashMap;
import java.util.List;

public class VideoDetailAdapter extends BaseMultiTypeAdapter {
    /**
     * Set when a banner's first button is tapped; not read anywhere in this class, it is only
     * exposed to callers through the getter and setter below.
     */
    private boolean bannerClicked = false;
    /**
     * Set once the confirm button is tapped; after that showBanner returns early for every holder
     * of this adapter, and nothing here resets it.
     */
    private boolean bannerConfirmed = false;
    /**
     * Set by the first showBanner call so that one banner is shown per adapter; a caller must set
     * it back to false before another can appear.
     */
    private boolean bannerShown = false;
    /**
     * Read only once, in the constructor, so rows keep showing this avatar even if the account's
     * avatar changes later.
     */
    private String avatarUrl;
    /**
     * LruCache's default sizeOf counts each entry as one, so this limit is 1,048,576 entries
     * rather than bytes, and the fifteen preloaded icons are never evicted for size.
     */
    private final LruCache<Integer, Bitmap> bitmapCache = new LruCache<>(1024 * 1024);

    public VideoDetailAdapter(BaseSlidingFragmentActivity activity) {
        super(activity);
        avatarUrl = ((ApplicationController) activity.getApplication()).getAccountManager().getCurrentUser().getAvatarUrl();
        // Init cache icons
        Resources res = activity.getResources();
        // Each icon is decoded once on the calling thread and stored under its drawable id, which
        // is the key setCachedImage looks up; ids not stored here go through its resource fallback
        // instead.
        bitmapCache.put(R.drawable.ic_video_item_video_hear_press, BitmapFactory.decodeResource(res, R.drawable.ic_video_item_video_hear_press));
        bitmapCache.put(R.drawable.ic_video_item_video_hear, BitmapFactory.decodeResource(res, R.drawable.ic_video_item_video_hear));
        bitmapCache.put(R.drawable.ic_tab_video_save_press, BitmapFactory.decodeResource(res, R.drawable.ic_tab_video_save_press));
        bitmapCache.put(R.drawable.ic_tab_video_save, BitmapFactory.decodeResource(res, R.drawable.ic_tab_video_save));
        bitmapCache.put(R.drawable.error, BitmapFactory.decodeResource(res, R.drawable.error));
        bitmapCache.put(R.drawable.error_2, BitmapFactory.decodeResource(res, R.drawable.error_2));
        bitmapCache.put(R.drawable.error_3, BitmapFactory.decodeResource(res, R.drawable.error_3));
        bitmapCache.put(R.drawable.error_4, BitmapFactory.decodeResource(res, R.drawable.error_4));
        bitmapCache.put(R.drawable.error_5, BitmapFactory.decodeResource(res, R.drawable.error_5));
        bitmapCache.put(R.drawable.error_6, BitmapFactory.decodeResource(res, R.drawable.error_6));
        bitmapCache.put(R.drawable.error_7, BitmapFactory.decodeResource(res, R.drawable.error_7));
        bitmapCache.put(R.drawable.error_8, BitmapFactory.decodeResource(res, R.drawable.error_8));
        bitmapCache.put(R.drawable.error_9, BitmapFactory.decodeResource(res, R.drawable.error_9));
        bitmapCache.put(R.drawable.error_10, BitmapFactory.decodeResource(res, R.drawable.error_10));
        bitmapCache.put(R.drawable.error_11, BitmapFactory.decodeResource(res, R.drawable.error_11));
    }

    public boolean getBannerClicked() {
        return bannerClicked;
    }

    public void setBannerClicked(boolean bannerClicked) {
        this.bannerClicked = bannerClicked;
    }

    public boolean getBannerShown() {
        return bannerShown;
    }

    public void setBannerShown(boolean bannerShown) {
        this.bannerShown = bannerShown;
    }

    @Override
    public int getItemViewType(int position) {
        // Video items take their view type from the resolver, which turns the aspect ratio into an
        // int; the constructor of VideoHolder passes that int back to the same resolver, so both
        // sides must stay in sync.
        ItemContent item = items.get(position).getContent();

        if (item instanceof VideoDetailItem) {
            VideoDetailItem videoDetailItem = (VideoDetailItem) item;
            return AspectRatioLayoutResolver.getInstance().getViewType(videoDetailItem.getVideo().getAspectRatio());
        }

        return super.getItemViewType(position);
    }

    @Override
    public BaseChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -2: placeholder with hidden shimmer, -1: loading shimmer, others: video item
        switch (viewType) {
            case -2: {
                View view = activity.getLayoutInflater().inflate(R.layout.layout_video_detail_loading, parent, false /* attachToRoot */);
                return new PlaceholderHolder(view);
            }

            case -1: {
                View view = activity.getLayoutInflater().inflate(R.layout.layout_video_detail_loading, parent, false /* attachToRoot */);
                return new LoadingHolder(view);
            }

            default: {
                View view = activity.getLayoutInflater().inflate(R.layout.item_video_detail, parent, false /* attachToRoot */);
                // Since RecyclerView only reuses a holder for the same view type, the aspect ratio
                // this holder applies once in its constructor stays valid across rebinds.
                return new VideoHolder(view, viewType);
            }
        }
    }

    @Override
    protected Object getChangePayload(ChannelItem oldItem, ChannelItem newItem) {
        Bundle diff = new Bundle();
        ItemContent oldContent = oldItem.getContent();
        ItemContent newContent = newItem.getContent();

        if (oldContent instanceof VideoDetailItem && newContent instanceof VideoDetailItem) {
            VideoDetailItem oldVideoItem = (VideoDetailItem) oldContent;
            VideoDetailItem newVideoItem = (VideoDetailItem) newContent;

            if (!oldVideoItem.getLikeText().equals(newVideoItem.getLikeText())) {
                diff.putBoolean("like", true);
            }

            if (!oldVideoItem.getCommentText().equals(newVideoItem.getCommentText())) {
                diff.putBoolean("comment", true);
            }

            if (!oldVideoItem.getShareText().equals(newVideoItem.getShareText())) {
                diff.putBoolean("share", true);
            }

            if (!oldVideoItem.getSubscriptionText().equals(newVideoItem.getSubscriptionText())) {
                diff.putBoolean("subscription", true);
            }

            // Save state is compared on the Video objects themselves, not on display text.
            if (oldVideoItem.getVideo().isSave() != newVideoItem.getVideo().isSave()) {
                diff.putBoolean("save", true);
            }

            // The negated old flag equals the new one exactly when the two differ: old false and
            // new true gives true == true, so "play" is set.
            if (!oldVideoItem.getVideo().isPlaying() == newVideoItem.getVideo().isPlaying()) {
                diff.putBoolean("play", true);
            }
        }

        // An empty Bundle means nothing this adapter can patch, so null is returned instead of an
        // empty payload.
        if (diff.isEmpty()) {
            return null;
        }

        return diff;
    }

    @Override
    public void onBindViewHolder(BaseChannelHolder holder, int position) {
        ChannelItem item = items.get(position);

        // Only a video holder bound to video content gets data; shimmer holders need no binding,
        // so they are left as inflated.
        if (holder instanceof VideoHolder && item.getContent() instanceof VideoDetailItem) {
            ((VideoHolder) holder).bind((VideoDetailItem) item.getContent(), position);
        }
    }

    @Override
    public void onBindViewHolder(BaseChannelHolder holder, int position, List<Object> payloads) {
        // Without payloads the base class's path runs, which leads to the full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, so when several Bundles arrive for one bind only the
            // flags of the first are applied.
            Bundle diff = (Bundle) payloads.get(0);

            if (holder instanceof VideoHolder) {
                VideoHolder videoHolder = (VideoHolder) holder;

                // Each flag refreshes just its own views, which avoids reloading images and
                // resetting the banner the way a full bind does.
                if (diff.getBoolean("like", false)) videoHolder.updateLikeState();
                if (diff.getBoolean("share", false))
                    videoHolder.updateShareCount();
                if (diff.getBoolean("comment", false))
                    videoHolder.updateCommentCount();
                if (diff.getBoolean("save", false)) videoHolder.updateSaveState();
                if (diff.getBoolean("subscription", false))
                    videoHolder.updateSubscriptionCount();
                if (diff.getBoolean("play", false)) videoHolder.updatePlayState();
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Dọn dẹp bitmap cache nếu cần tránh leak
        if (bitmapCache != null) {
            for (Integer key : bitmapCache.snapshot().keySet()) {
                Bitmap bmp = bitmapCache.get(key);
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
            bitmapCache.evictAll();
        }
    }

    @SuppressLint("UseSparseArrays")
    public class VideoHolder extends BaseChannelHolder implements LinkTextView.OnLinkListener, LinkTextView.OnReadMoreListener, SubscribeChannelLayout.OnSubscribeListener {
        @BindView(R.id.space)
        Space space;
        @BindView(R.id.tvSubscriptionsChannel)
        TextView tvSubscriptionsChannel;
        @BindView(R.id.ivChannel)
        RoundedImageView ivChannel;
        @BindView(R.id.tvChannelName)
        TextView tvChannelName;
        @BindView(R.id.tvNumberSubscriptionsChannel)
        TextView tvNumberSubscriptionsChannel;
        @BindView(R.id.btn_subscribe_channel)
        SubscribeChannelLayout btnSubscribeChannel;
        @BindView(R.id.reChannelInfo)
        RelativeLayout reChannelInfo;

        @BindView(R.id.ivVideo)
        ImageView ivVideo;
        @BindView(R.id.frVideo)
        FrameLayout frVideo;
        @BindView(R.id.frController)
        FrameLayout frController;

        @BindView(R.id.iv_background)
        ImageView ivBackground;
        @BindView(R.id.iv_icon_banner)
        ImageView ivIconBanner;
        @BindView(R.id.tv_content_banner)
        TextView tvContentBanner;
        @BindView(R.id.btn_banner)
        RoundTextView btnBanner;
        @BindView(R.id.frame_banner)
        LinearLayout frameBanner;

        @BindView(R.id.iv_icon_banner_conform)
        ImageView ivIconBannerConform;
        @BindView(R.id.tv_content_banner_conform)
        TextView tvContentBannerConform;
        @BindView(R.id.tv_btn_banner_conform)
        RoundTextView tvBtnBannerConform;
        @BindView(R.id.frame_banner_conform)
        LinearLayout frameBannerConform;

        @BindView(R.id.root_frame_banner)
        RelativeLayout rootFrameBanner;

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ll_subscription)
        FrameLayout llSubscription;

        @BindView(R.id.llDescription)
        LinearLayout llDescription;
        @BindView(R.id.tv_total_view)
        TextView tvTotalView;
        @BindView(R.id.tvDescription)
        LinkTextView tvDescription;
        @BindView(R.id.tv_datetime)
        TextView tvDatetime;
        @BindView(R.id.tvNumberVideos)
        TextView tvNumberVideos;

        @BindView(R.id.ivHear)
        AppCompatImageView ivHear;
        @BindView(R.id.tvNumberHear)
        TextView tvNumberHear;
        @BindView(R.id.llControllerHear)
        LinearLayout llControllerHear;
        @BindView(R.id.ivComment)
        AppCompatImageView ivComment;
        @BindView(R.id.tvNumberComment)
        TextView tvNumberComment;
        @BindView(R.id.llControllerComment)
        LinearLayout llControllerComment;
        @BindView(R.id.ivShare)
        AppCompatImageView ivShare;
        @BindView(R.id.tvNumberShare)
        TextView tvNumberShare;
        @BindView(R.id.llControllerShare)
        LinearLayout llControllerShare;
        @BindView(R.id.ivSave)
        ImageView ivSave;
        @BindView(R.id.iv_user_avatar)
        CircleImageView ivUserAvatar;

        @BindView(R.id.root_comment)
        LinearLayout rootComment;

        @BindView(R.id.vLine)
        View vLine;
        @BindView(R.id.main)
        LinearLayout main;
        @BindView(R.id.hide)
        View hide;
        @BindView(R.id.dark)
        View dark;

        /**
         * The item last passed to bind; every update method reads its display texts, so none of
         * them may run before the first bind.
         */
        private VideoDetailItem detailItem;
        private ImageRequest channelImageLoader;
        private ImageRequest videoImageLoader;
        private Video video;
        private Channel channel;
        /**
         * Stored only by showBanner and read by both banner button handlers.
         */
        private BannerVideo banner;
        /**
         * Holds the view type passed to the constructor; bind's position argument is a separate
         * local.
         */
        private int position;

        public VideoHolder(View itemView, int layoutType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            position = layoutType;
            // The controller frame's proportions are fixed once from the view type here, not on
            // each bind.
            ListUtils.setAspectRatio(activity, frController, AspectRatioLayoutResolver.getInstance().resolve(layoutType));
            btnSubscribeChannel.setVisibility(View.GONE);
            tvSubscriptionsChannel.setVisibility(View.GONE);

            btnSubscribeChannel.setSubscribeChannelListener(this);

            // All these views route to this holder's onClick, which tells them apart by view id.
            llControllerComment.setOnClickListener(this);
            tvBtnBannerConform.setOnClickListener(this);
            llControllerShare.setOnClickListener(this);
            llControllerHear.setOnClickListener(this);
            reChannelInfo.setOnClickListener(this);
            rootComment.setOnClickListener(this);
            btnBanner.setOnClickListener(this);
            ivSave.setOnClickListener(this);
            hide.setOnClickListener(this);
            // The banner bus listener is registered only while the row is attached, so detached or
            // recycled rows do not react to banner events.
            itemView.addOnAttachStateChangeListener(attachListener);

            tvDescription.setOnLinkListener(this);
            tvDescription.setOnClickListener(this);
            tvDescription.setOnReadMoreListener(this);
        }

        void bind(VideoDetailItem detailItem, int position) {

            this.detailItem = detailItem;
            this.video = detailItem.getVideo();
            this.channel = this.video.getChannel();
            this.videoImageLoader = detailItem.getVideoImageLoader();
            this.channelImageLoader = detailItem.getChannelImageLoader();
            ivSave.setVisibility(View.VISIBLE);
            llControllerHear.setVisibility(View.VISIBLE);
            llControllerShare.setVisibility(View.VISIBLE);
            llControllerComment.setVisibility(View.VISIBLE);

            // Hides any banner left from the item this holder showed before being recycled.
            hideBanner();

            // Tag the video container with the video (key 0) and its position (key 1)
            HashMap<Integer, Object> map = new HashMap<>();
            map.put(0, video);
            map.put(1, position);

            frVideo.setTag(map);
            // The top space appears only above the first row.
            if (position == 0) {
                space.setVisibility(View.VISIBLE);
            } else {
                space.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(video.getTitle())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(video.getTitle());
                tvTitle.setVisibility(View.VISIBLE);
            }
            tvDescription.setColorReadMore(R.color.v5_text_5);

            // The expanded state is read from the item, not the view, so a recycled holder does
            // not carry over another row's expansion.
            tvDescription.setDescription(video.getDescription(), detailItem.isDescriptionExpanded());
            if (channel.getNumVideo() > 0) {
                if (tvNumberVideos != null) {
                    tvNumberVideos.setVisibility(View.VISIBLE);
                    // Exactly one video uses the singular string; for example five videos use the
                    // plural one.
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
            if (!TextUtils.isEmpty(channel.getName()))
                tvChannelName.setText(channel.getName());
            // Tracks whether the view count is shown, so the date gets its leading separator icon
            // only when it follows a count; with zero views the date has no icon.
            boolean isHasViews = false;
            Resources res = activity.getResources();
            if (tvTotalView != null) {
                if (video.getTotalView() > 0) {
                    tvTotalView.setVisibility(View.VISIBLE);
                    tvTotalView.setText(detailItem.getViewText());
                    isHasViews = true;
                } else {
                    tvTotalView.setVisibility(View.GONE);
                }
            }

            if (tvDatetime != null) {
                if (video.getPublishTime() > 0) {
                    tvDatetime.setVisibility(View.VISIBLE);
                    tvDatetime.setText(TimeFormatter.format(res, video.getPublishTime()));
                    tvDatetime.setCompoundDrawablesRelativeWithIntrinsicBounds(isHasViews ? res.getDrawable(R.drawable.ic_v5_dos_video) : null, null, null, null);
                } else {
                    tvDatetime.setVisibility(View.GONE);
                }
            }
            if (TextUtils.isEmpty(avatarUrl)) {
                ivUserAvatar.setVisibility(View.GONE);
            } else {
                ivUserAvatar.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(avatarUrl, ivUserAvatar);
            }
            refreshAll();
        }

        /**
         * Resets the item's banner flag, then redraws every counter, icon and image from the
         * current item; called at the end of each full bind.
         */
        void refreshAll() {
            detailItem.setBannerVisible(false);

            btnSubscribeChannel.setChannel(channel);
            updatePlayState();
            updateSubscriptionCount();
            updateCommentCount();
            updateShareCount();
            loadImages();
            updateLikeState();
            updateSaveState();
        }

        private void updateSubscriptionCount() {
            // Cập nhật tvNumberSubscriptionsChannel
            if (channel.getNumfollow() <= 0) {
                tvNumberSubscriptionsChannel.setVisibility(View.GONE);
            } else {
                tvNumberSubscriptionsChannel.setVisibility(View.VISIBLE);
                tvNumberSubscriptionsChannel.setText(detailItem.getSubscriptionText());
            }
        }

        private void updateCommentCount() {
            // Cập nhật tvNumberComment
            tvNumberComment.setText(detailItem.getCommentText());
        }

        private void updateShareCount() {
            // Cập nhật tvNumberShare
            tvNumberShare.setText(detailItem.getShareText());
        }

        private void loadImages() {
            // Image loading is delegated to requests stored on the item, so this holder only
            // decides which view they load into.
            videoImageLoader.loadInto(ivVideo);
            channelImageLoader.loadInto(ivChannel);
        }

        private void updateSaveState() {
            // Rows without a video, a channel or a channel id lose the save icon and skip the icon
            // choice.
            if (video == null || channel == null || TextUtils.isEmpty(channel.getId())) {
                ivSave.setVisibility(View.GONE);
                return;
            }
            ivSave.setVisibility(View.GONE);
            // Sử dụng cache để hiển thị icon
            if (bitmapCache == null || video == null) return;
            // The pressed icon marks a saved video; both icons are preloaded, so they come from
            // the shared cache.
            if (video.isSave()) {
                setCachedImage(ivSave, R.drawable.ic_tab_video_save_press);
            } else {
                setCachedImage(ivSave, R.drawable.ic_tab_video_save);
            }
        }

        private void updateLikeState() {
            // Cập nhật tvNumberHear
            tvNumberHear.setText(detailItem.getLikeText());
            if (bitmapCache == null || video == null) return;
            if (video.isLike()) {
                setCachedImage(ivHear, R.drawable.ic_v5_like_active_video);
            } else {
                setCachedImage(ivHear, R.drawable.ic_v5_like_normal_video);
            }
        }

        public void updatePlayState() {
            if (video != null) {
                // INVISIBLE rather than GONE keeps the overlay's space in the layout while the
                // video plays.
                if (video.isPlaying()) {
                    hide.setVisibility(View.INVISIBLE);
                } else {
                    hide.setVisibility(View.VISIBLE);
                }
            }
        }

        public ViewGroup getVideoContainer() {
            return frVideo;
        }

        private void setCachedImage(ImageView imageView, int resId) {
            // A cache hit reuses the shared decoded bitmap; a miss falls back to loading the
            // drawable by id, so every id still shows.
            if (bitmapCache == null) return;
            Bitmap bmp = bitmapCache.get(resId);
            if (bmp != null) {
                imageView.setImageBitmap(bmp);
            } else {
                imageView.setImageResource(resId);
            }
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until the holder is bound and a listener is set.
            if (listener == null || video == null || channel == null || detailItem == null)
                return;

            switch (v.getId()) {
                case R.id.hide:
                    if (listener instanceof VideoActionListener)
                        ((VideoActionListener) listener).onHideClicked(this);
                    break;
                case R.id.ivSave: {
                    // Save, like and share ask for login first and change nothing when a login is
                    // needed; comment, channel and hide taps are not checked.
                    if (ApplicationController.getInstance().getAccountManager().needLogin()) {
                        activity.showLoginPopup();
                        return;
                    }
                    // The Video object is changed and redrawn locally before the listener is told,
                    // so the listener receives the already toggled state.
                    boolean isSaved = !video.isSave();
                    video.setSave(isSaved);
                    updateSaveState();
                    if (listener instanceof VideoActionListener)
                        ((VideoActionListener) listener).onSaveClicked(video);
                    break;
                }
                case R.id.llControllerHear: {
                    if (ApplicationController.getInstance().getAccountManager().needLogin()) {
                        activity.showLoginPopup();
                        return;
                    }
                    boolean isHear = !video.isLike();
                    video.setLike(isHear);
                    long totalLike = video.getTotalLike();
                    // Liking adds one and unliking removes one, for example 12 becomes 13 on like
                    // and 13 becomes 12 on unlike.
                    totalLike = isHear ? totalLike + 1 : totalLike - 1;
                    video.setTotalLike(totalLike);
                    updateLikeState();
                    if (listener instanceof VideoActionListener)
                        ((VideoActionListener) listener).onVideoLiked(video);
                    break;
                }
                case R.id.llControllerComment:
                case R.id.root_comment: {
                    if (listener instanceof VideoActionListener)
                        ((VideoActionListener) listener).onCommentClicked(video);
                    break;
                }
                case R.id.llControllerShare: {
                    if (ApplicationController.getInstance().getAccountManager().needLogin()) {
                        activity.showLoginPopup();
                        return;
                    }
                    if (listener instanceof VideoActionListener)
                        ((VideoActionListener) listener).onShareClicked(video);
                    break;
                }
                case R.id.reChannelInfo:
                    if (listener instanceof VideoActionListener)
                        ((VideoActionListener) listener).onChannelInfoClicked(channel);
                    break;
                case R.id.btn_banner:
                    // Swaps the banner for its confirm panel; this needs the banner stored by
                    // showBanner.
                    bannerClicked = true;
                    updateConfirmBanner();
                    frameBanner.setVisibility(View.GONE);
                    frameBannerConform.setVisibility(View.VISIBLE);
                    break;
                case R.id.tv_btn_banner_conform:
                    bannerConfirmed = true;
                    // An empty event on the bus makes every attached row's banner listener hide
                    // its banner, and then the confirm command is handed to the deep link handler.
                    BannerEvents.ApiEventBus.getInstance().post("");
                    DeepLinkHandler.handle((ApplicationController) activity.getApplication(), activity, null, banner.getActFakeMOInline().getCommand(), "banner_video");
                    rootFrameBanner.setVisibility(View.GONE);
                    break;
                case R.id.tvDescription:
                    if (detailItem == null || tvDescription == null || video == null) return;
                    // Tapping the description stores the collapsed state and redraws the text from
                    // it.
                    detailItem.setDescriptionExpanded(false);
                    tvDescription.setDescription(video.getDescription(), detailItem.isDescriptionExpanded());
                    break;
            }
        }

        /**
         * Reacts to any banner event by hiding this row's banner, whatever the event string.
         */
        private BannerEvents.ApiEventBus.ApiEventListener bannerListener = new BannerEvents.ApiEventBus.ApiEventListener() {
            @Override
            public void onBannerEvent(String event) {
                if (rootFrameBanner == null) {
                    return;
                }
                rootFrameBanner.setVisibility(View.GONE);
            }
        };

        private View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                BannerEvents.ApiEventBus.getInstance().register(bannerListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                BannerEvents.ApiEventBus.getInstance().unregister(bannerListener);
            }
        };

        @Override
        public void onLinkClick(String data, int type) {
            if (detailItem == null || tvDescription == null || video == null) return;
            // Type 4 links are routed inside the app and type 3 links are copied as text; other
            // types are ignored.
            if (type == 4) {
                DeepLinkRouter.getInstance().navigate(activity, data);
            } else if (type == 3) {
                ListUtils.copyText(activity, data);
            }
        }

        @Override
        public void onReadMore() {
            if (detailItem == null || tvDescription == null || video == null) return;
            // Stores false as the expanded state and redraws the description from the item.
            detailItem.setDescriptionExpanded(false);
            tvDescription.setDescription(video.getDescription(), detailItem.isDescriptionExpanded());
        }

        @Override
        public void onChannelOpen(Channel channel, boolean isSubscribe) {
            // Only callbacks for the channel this row shows are acted on, which avoids acting for
            // a stale row after recycling.
            if (channel == null || !channel.equals(this.channel)) {
                return;
            }
            ListUtils.openAppStore(activity, channel.getPackageAndroid());
        }

        @Override
        public void onSubscribe(Channel channel) {
            // Login is checked before the channel match, so a guest sees the login popup even for
            // another row's channel.
            if (ApplicationController.getInstance().getAccountManager().needLogin()) {
                activity.showLoginPopup();
                return;
            }
            if (channel == null || !channel.equals(this.channel)) {
                return;
            }
            onSubscribeClicked(channel);
        }

        private void onSubscribeClicked(Channel channel) {
            // Only redraws the count from the current item; the count itself is not changed here,
            // so the listener is expected to update the item.
            updateSubscriptionCount();
            if (listener instanceof VideoDetailAdapter.VideoActionListener)
                ((VideoDetailAdapter.VideoActionListener) listener).onChannelSubscribed(channel);
        }

        public void onStateReset() {
        }

        public void onStateCleared() {
        }

        public void showBanner(BannerVideo banner) {
            // At most one banner per adapter: it returns early if one was shown or confirmed, if
            // this row's banner is already visible, or if no banner is given.
            if (bannerShown || bannerConfirmed || rootFrameBanner == null || rootFrameBanner.getVisibility() == View.VISIBLE || banner == null)
                return;
            bannerShown = true;
            this.banner = banner;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rootFrameBanner.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(activity);
            // The banner keeps a 1080 by 180 ratio with integer math, for example a 720 pixel wide
            // screen gives a height of 120.
            params.height = params.width * 180 / 1080;
            rootFrameBanner.setLayoutParams(params);
            if (ListUtils.isNotEmpty(banner.getDisplay().getBackground())) {
                ivBackground.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(banner.getDisplay().getBackground(), ivBackground);
            } else {
                ivBackground.setVisibility(View.GONE);
            }
            updateBannerContent();
            rootFrameBanner.setVisibility(View.VISIBLE);
        }

        private void updateBannerContent() {
            // The dark overlay appears only with text, to sit behind the banner content.
            if (ListUtils.isNotEmpty(banner.getDisplay().getContent())) {
                dark.setVisibility(View.VISIBLE);
                tvContentBanner.setVisibility(View.VISIBLE);
                tvContentBanner.setText(banner.getDisplay().getContent());
            } else {
                dark.setVisibility(View.GONE);
                tvContentBanner.setVisibility(View.GONE);
            }
            if (ListUtils.isNotEmpty(banner.getDisplay().getIcon())) {
                ivIconBanner.setVisibility(View.VISIBLE);
                ImageLoader.loadIcon(banner.getDisplay().getIcon(), ivIconBanner);
            } else {
                ivIconBanner.setVisibility(View.GONE);
            }
            btnBanner.setText(banner.getDisplay().getLabelBtn());
        }

        private void updateConfirmBanner() {
            // An inline confirm action fills the confirm panel; an SMS action instead hides the
            // banner, signals the other rows and sends the SMS at once. If neither is set, nothing
            // changes here although the caller still swaps panels.
            if (banner.getActFakeMOInline() != null) {
                if (ListUtils.isNotEmpty(banner.getActFakeMOInline().getContentConfirm())) {
                    dark.setVisibility(View.VISIBLE);
                    tvContentBannerConform.setVisibility(View.VISIBLE);
                    tvContentBannerConform.setText(banner.getActFakeMOInline().getContentConfirm());
                } else {
                    dark.setVisibility(View.GONE);
                    tvContentBannerConform.setVisibility(View.GONE);
                }
                if (ListUtils.isNotEmpty(banner.getActFakeMOInline().getIconConfirm())) {
                    ivIconBannerConform.setVisibility(View.VISIBLE);
                    ImageLoader.loadIcon(banner.getActFakeMOInline().getIconConfirm(), ivIconBannerConform);
                } else {
                    ivIconBannerConform.setVisibility(View.GONE);

                }
                tvBtnBannerConform.setText(banner.getActFakeMOInline().getLabelConfirm());
            } else if (banner.getActSMS() != null) {
                rootFrameBanner.setVisibility(View.GONE);
                BannerEvents.ApiEventBus.getInstance().post("");
                ChatNavigator.sendSms(activity, banner.getActSMS().getSmsCodes(), banner.getActSMS().getSmsCommand());
            }
        }

        public void hideBanner() {
            // Null-checked so it can run before the views are bound.
            if (rootFrameBanner != null) {
                rootFrameBanner.setVisibility(View.GONE);
            }
        }

        public FrameLayout getControllerFrame() {
            return frController;
        }
    }

    /**
     * Base for both shimmer rows; it only finds the shimmer view so subclasses can change its
     * visibility.
     */
    class ShimmerHolder extends BaseChannelHolder {
        View shimmerView;

        ShimmerHolder(View itemView) {
            super(itemView);

            shimmerView = itemView.findViewById(R.id.videoShimmerFrameLayout);
        }
    }

    class LoadingHolder extends ShimmerHolder {
        LoadingHolder(View itemView) {
            super(itemView);
        }
    }

    class PlaceholderHolder extends ShimmerHolder {
        PlaceholderHolder(View itemView) {
            super(itemView);

            // INVISIBLE keeps the placeholder's size while hiding the shimmer animation view.
            shimmerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each holder checks its listener against this type before every call, so a listener that only
     * implements ChannelSelectListener gets none of these callbacks.
     */
    public interface VideoActionListener extends ChannelSelectListener {
        void onVideoLiked(Video video);

        void onChannelSubscribed(Channel channel);

        void onHideClicked(VideoHolder v);

        void onShareClicked(Video video);

        void onCommentClicked(Video video);

        void onChannelInfoClicked(Channel channel);

        void onSaveClicked(Video video);
    }
}
