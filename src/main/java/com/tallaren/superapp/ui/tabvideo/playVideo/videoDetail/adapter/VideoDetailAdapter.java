/*
 * Feeds a RecyclerView of video detail rows, building a VideoHolder for each video item plus end
 * and load-more footer rows, and redrawing rows either fully or field by field. Each VideoObject's
 * aspect ratio picks the view type, and the holder sizes its controller frame for that ratio once,
 * when it is created. When items change, getChangePayload compares the old and new objects and
 * packs a Bundle of boolean flags, which the payload bind turns into calls to the matching
 * VideoHolder update methods. A shared LruCache of icon bitmaps, filled in the constructor, backs
 * showImageResource, and adapter-level flags let a banner shown by one holder stop the others from
 * showing theirs.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.adapter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.common.api.LordeNixAdsClient;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.common.utils.image.ImageLoader;
import com.tallaren.superapp.common.utils.image.ImageManager;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.model.tab_video.BannerVideo;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import de.hdodenhof.circleimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.model.VideoObject;
import com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.utils.TypeUtils;
import com.tallaren.superapp.ui.view.LinkTextView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;
import com.tallaren.superapp.util.Utilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetailAdapter extends BaseAdapter {
    /**
     * Standard LruCache counts each entry as size 1 unless sizeOf is overridden, which it is not
     * here, so this limit is an entry count and the fifteen preloaded bitmaps are never evicted
     * for size.
     */
    private final LruCache<Integer, Bitmap> lruCache = new LruCache<>(1048576);
    /**
     * Read once in the constructor from the current account, so a later avatar change only shows
     * in a new adapter.
     */
    private String avatarPath;
    private boolean isAdsConform = false;
    /**
     * Adapter-wide, not per holder: once any holder shows a banner, showAds in every holder
     * returns early until setAdsShow(false) is called.
     */
    private boolean isAdsShow = false;
    /**
     * Also checked by showAds; while it is true no banner is shown.
     */
    private boolean isAdsCompleted = false;

    /**
     * The account, its avatar path and all fifteen bitmaps are resolved here, before any row
     * binds. The cache is keyed by drawable resource id, so showImageResource can look up the same
     * id it would otherwise pass to setImageResource.
     */
    public VideoDetailAdapter(BaseSlidingFragmentActivity activity) {
        super(activity);
        avatarPath = ((ApplicationController) activity.getApplication()).getReengAccountBusiness().getCurrentAccount().getAvatarPath();
        Resources r = activity.getResources();
        Bitmap bitmapHeartPress = BitmapFactory.decodeResource(r, R.drawable.ic_video_item_video_hear_press);
        Bitmap bitmapHeartN = BitmapFactory.decodeResource(r, R.drawable.ic_video_item_video_hear);
        Bitmap bitmapSavePress = BitmapFactory.decodeResource(r, R.drawable.ic_tab_video_save_press);
        Bitmap bitmapSaveN = BitmapFactory.decodeResource(r, R.drawable.ic_tab_video_save);
        Bitmap beginning = BitmapFactory.decodeResource(r, R.drawable.error);
        Bitmap beginning_2 = BitmapFactory.decodeResource(r, R.drawable.error_2);
        Bitmap beginning_3 = BitmapFactory.decodeResource(r, R.drawable.error_3);
        Bitmap beginning_4 = BitmapFactory.decodeResource(r, R.drawable.error_4);
        Bitmap beginning_5 = BitmapFactory.decodeResource(r, R.drawable.error_5);
        Bitmap beginning_6 = BitmapFactory.decodeResource(r, R.drawable.error_6);
        Bitmap beginning_7 = BitmapFactory.decodeResource(r, R.drawable.error_7);
        Bitmap beginning_8 = BitmapFactory.decodeResource(r, R.drawable.error_8);
        Bitmap beginning_9 = BitmapFactory.decodeResource(r, R.drawable.error_9);
        Bitmap beginning_10 = BitmapFactory.decodeResource(r, R.drawable.error_10);
        Bitmap beginning_11 = BitmapFactory.decodeResource(r, R.drawable.error_11);
        // Keys must be the exact resource ids later passed to showImageResource. Any id not stored
        // here, such as the heart and triangle icons the holder uses, falls through to
        // setImageResource and is loaded from resources on each call.
        lruCache.put(R.drawable.ic_video_item_video_hear_press, bitmapHeartPress);
        lruCache.put(R.drawable.ic_video_item_video_hear, bitmapHeartN);
        lruCache.put(R.drawable.ic_tab_video_save_press, bitmapSavePress);
        lruCache.put(R.drawable.ic_tab_video_save, bitmapSaveN);
        lruCache.put(R.drawable.error, beginning);
        lruCache.put(R.drawable.error_2, beginning_2);
        lruCache.put(R.drawable.error_3, beginning_3);
        lruCache.put(R.drawable.error_4, beginning_4);
        lruCache.put(R.drawable.error_5, beginning_5);
        lruCache.put(R.drawable.error_6, beginning_6);
        lruCache.put(R.drawable.error_7, beginning_7);
        lruCache.put(R.drawable.error_8, beginning_8);
        lruCache.put(R.drawable.error_9, beginning_9);
        lruCache.put(R.drawable.error_10, beginning_10);
        lruCache.put(R.drawable.error_11, beginning_11);
    }

    /**
     * Runs when the garbage collector finalizes the adapter. It recycles each cached bitmap that
     * is not already recycled, then clears every entry.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (lruCache != null) {
            // snapshot returns a copy of the entries, so the get calls below, which reorder the
            // live cache, do not disturb this loop.
            Map<Integer, Bitmap> bitmapMap = lruCache.snapshot();
            for (int key : bitmapMap.keySet()) {
                final Bitmap bitmap = lruCache.get(key);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            lruCache.evictAll();
        }
    }

    /**
     * Returns a Bundle naming which displayed parts changed between two versions of an item, or
     * null when either item is not a VideoObject. Text fields are compared with equals on the old
     * value, so the old item's like, comment, share and subscription texts must be non-null.
     * Example: if only the like text went from "10" to "11" and isPlaying flipped, the Bundle
     * holds like=true and play=true, and the payload bind redraws just the heart row and the hide
     * overlay.
     */
    @Override
    protected Object getChangePayload(ItemObject oldItem, ItemObject newItem) {
        Bundle payload = new Bundle();
        Clone oldC = oldItem.getInfo();
        Clone newC = newItem.getInfo();
        if (oldC instanceof VideoObject && newC instanceof VideoObject) {
            VideoObject oldVideo = (VideoObject) oldC;
            VideoObject newVideo = (VideoObject) newC;
            if (!oldVideo.getTextLike().equals(newVideo.getTextLike())) {
                payload.putBoolean("like", true);
            }
            if (!oldVideo.getTextComment().equals(newVideo.getTextComment())) {
                payload.putBoolean("comment", true);
            }
            if (!oldVideo.getTextShare().equals(newVideo.getTextShare())) {
                payload.putBoolean("share", true);
            }
            if (!oldVideo.getTextSubscription().equals(newVideo.getTextSubscription())) {
                payload.putBoolean("subscription", true);
            }
            if (oldVideo.getVideo().isSave() != newVideo.getVideo().isSave()) {
                payload.putBoolean("save", true);
            }
            // The play flag later drives updateUiHide and the triangle flag drives
            // updateDescription.
            if (oldVideo.getVideo().isPlaying() != newVideo.getVideo().isPlaying()) {
                payload.putBoolean("play", true);
            }
            if (oldVideo.getVideo().isCheckTriangle() != newVideo.getVideo().isCheckTriangle()) {
                payload.putBoolean("triangle", true);
            }
        }
        // An empty Bundle becomes null, so callers see no payload rather than an empty one.
        if (!payload.isEmpty()) {
            return payload;
        }
        return null;
    }

    /**
     * Video items get a type from TypeUtils based on their aspect ratio. Holders are then only
     * recycled between videos that share a type, so the controller frame sized in the VideoHolder
     * constructor stays correct. Other items use the base adapter's type.
     */
    @Override
    public int getItemViewType(int position) {
        Clone clone = itemObjects.get(position).getInfo();
        if (clone instanceof VideoObject) {
            VideoObject videoObject = (VideoObject) clone;
            return TypeUtils.getInstance().getType(videoObject.getVideo().getAspectRatio());
        }
        return super.getItemViewType(position);
    }

    public boolean isAdsConform() {
        return isAdsConform;
    }

    public void setAdsConform(boolean adsConform) {
        isAdsConform = adsConform;
    }

    public boolean isAdsShow() {
        return isAdsShow;
    }

    public void setAdsShow(boolean adsShow) {
        isAdsShow = adsShow;
    }

    /**
     * Narrows RecyclerView's holder type to this adapter's ViewHolder and forwards to the
     * overloads below. A holder not derived from ViewHolder would throw ClassCastException here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        onBindViewHolder((ViewHolder) holder, position, payloads);
    }

    /**
     * Type -2 builds an EndHolder and -1 a LoadMoreHolder, both from the same loading layout.
     * Every other value is taken as a video type and handed to VideoHolder, which turns it back
     * into an aspect ratio.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -2) {
            View empty = activity.getLayoutInflater().inflate(R.layout.layout_video_detail_loading, parent, false);
            return new EndHolder(empty);
        } else if (viewType == -1) {
            View loading = activity.getLayoutInflater().inflate(R.layout.layout_video_detail_loading, parent, false);
            return new LoadMoreHolder(loading);
        } else {
            View view = activity.getLayoutInflater().inflate(R.layout.item_video_detail, parent, false);
            return new VideoHolder(view, viewType);
        }
    }

    /**
     * Full bind: only a VideoHolder whose item wraps a VideoObject gets data; footer holders need
     * nothing per position.
     */
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemObject object = itemObjects.get(position);
        if (holder instanceof VideoHolder) {
            if (object.getInfo() instanceof VideoObject) {
                ((VideoHolder) holder).bindData((VideoObject) object.getInfo(), position);
            }
        }
    }

    /**
     * Empty payloads go to the base adapter's handling. Otherwise only the first queued payload is
     * read, and it must be the Bundle built by getChangePayload; each true flag calls one focused
     * update on the holder instead of bindData.
     */
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Bundle payload = (Bundle) payloads.get(0);
            if (holder instanceof VideoHolder) {
                VideoHolder videoHolder = (VideoHolder) holder;
                if (payload.getBoolean("like", false)) {
                    videoHolder.updateUiLike();
                }
                if (payload.getBoolean("share", false)) {
                    videoHolder.updateUiShare();
                }
                if (payload.getBoolean("comment", false)) {
                    videoHolder.updateUiComment();
                }
                if (payload.getBoolean("save", false)) {
                    videoHolder.updateUiSave();
                }
                if (payload.getBoolean("subscription", false)) {
                    videoHolder.updateUiSubscription();
                }
                if (payload.getBoolean("play", false)) {
                    videoHolder.updateUiHide();
                }
                if (payload.getBoolean("triangle", false)) {
                    videoHolder.updateDescription();
                }
            }
        }
    }

    /**
     * Holds one video row: a channel header, video and controller frames, a description with
     * read-more and links, like, comment, share and save controls, and an inline ad banner.
     * bindData must run before any update method, since those read the video, channel and
     * videoObject fields it sets.
     */
    @SuppressLint("UseSparseArrays")
    public class VideoHolder extends ViewHolder implements View.OnClickListener,
            SubscribeChannelLayout.SubscribeChannelListener,
            LinkTextView.OnReadMoreListener, LinkTextView.OnLinkListener {

        private Video video;
        private VideoObject videoObject;
        private ImageLoader videoLoader;
        private ImageLoader channelLoader;
        private Channel channel;
        private BannerVideo mBannerVideo;
        private int viewType;
        /**
         * Registered with the LordeNixAdsEvent singleton only while the item view is attached; a
         * hide event then collapses this row's banner.
         */
        private LordeNixAdsClient.LordeNixAdsEvent.OnLordeNixAdsListener mochaAdsListener = new LordeNixAdsClient.LordeNixAdsEvent.OnLordeNixAdsListener() {
            @Override
            public void onHideAdsBy(String adsBy) {
                if (rootFrameBanner == null) {
                    return;
                }
                rootFrameBanner.setVisibility(View.GONE);
            }
        };
        /**
         * Adding on attach and removing on detach means the singleton holds this listener, and
         * with it this holder, only while the row's view is attached to a window.
         */
        private View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LordeNixAdsClient.LordeNixAdsEvent.getInstance().addListener(mochaAdsListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LordeNixAdsClient.LordeNixAdsEvent.getInstance().removeListener(mochaAdsListener);
            }
        };

        View space;
        TextView tvSubscriptionsChannel;
        FrameLayout llSubscription;
        RoundedImageView ivChannel;
        TextView tvChannelName;
        TextView tvNumberSubscriptionsChannel;
        SubscribeChannelLayout btnSubscribeChannel;
        RelativeLayout reChannelInfo;
        ImageView ivVideo;
        FrameLayout frVideo;
        FrameLayout frController;
        ImageView ivBackground;
        ImageView ivIconBanner;
        TextView tvContentBanner;
        RoundTextView btnBanner;
        LinearLayout frameBanner;
        ImageView ivIconBannerConform;
        TextView tvContentBannerConform;
        RoundTextView tvBtnBannerConform;
        LinearLayout frameBannerConform;
        RelativeLayout rootFrameBanner;
        TextView tvTitle;
        LinearLayout llDescription;
        TextView tvTotalView;
        LinkTextView tvDescription;
        TextView tvDatetime;
        TextView tvNumberVideos;
        AppCompatImageView ivHear;
        TextView tvNumberHear;
        LinearLayout llControllerHear;
        AppCompatImageView ivComment;
        TextView tvNumberComment;
        LinearLayout llControllerComment;
        AppCompatImageView ivShare;
        TextView tvNumberShare;
        LinearLayout llControllerShare;
        ImageView ivSave;
        CircleImageView ivUserAvatar;
        LinearLayout rootComment;
        View vLine;
        LinearLayout main;
        View hide;
        View dark;
        AppCompatImageView ivTriangle;

        /**
         * Looks up every child view once, then sizes frController from the aspect ratio that
         * TypeUtils maps back from viewType. This is done here rather than in bindData because the
         * view type, and so the ratio, is fixed for the holder's life. The subscribe button and
         * its label start hidden, and this holder listens to the clickable children and to the
         * description's links and read-more.
         */
        public VideoHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            space = itemView.findViewById(R.id.space);
            tvSubscriptionsChannel = itemView.findViewById(R.id.tvSubscriptionsChannel);
            llSubscription = itemView.findViewById(R.id.ll_subscription);
            ivChannel = itemView.findViewById(R.id.ivChannel);
            tvChannelName = itemView.findViewById(R.id.tvChannelName);
            tvNumberSubscriptionsChannel = itemView.findViewById(R.id.tvNumberSubscriptionsChannel);
            btnSubscribeChannel = itemView.findViewById(R.id.btn_subscribe_channel);
            reChannelInfo = itemView.findViewById(R.id.reChannelInfo);
            ivVideo = itemView.findViewById(R.id.ivVideo);
            frVideo = itemView.findViewById(R.id.frVideo);
            frController = itemView.findViewById(R.id.frController);
            ivBackground = itemView.findViewById(R.id.iv_background);
            ivIconBanner = itemView.findViewById(R.id.iv_icon_banner);
            tvContentBanner = itemView.findViewById(R.id.tv_content_banner);
            btnBanner = itemView.findViewById(R.id.btn_banner);
            frameBanner = itemView.findViewById(R.id.frame_banner);
            ivIconBannerConform = itemView.findViewById(R.id.iv_icon_banner_conform);
            tvContentBannerConform = itemView.findViewById(R.id.tv_content_banner_conform);
            tvBtnBannerConform = itemView.findViewById(R.id.tv_btn_banner_conform);
            frameBannerConform = itemView.findViewById(R.id.frame_banner_conform);
            rootFrameBanner = itemView.findViewById(R.id.root_frame_banner);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            llDescription = itemView.findViewById(R.id.llDescription);
            tvTotalView = itemView.findViewById(R.id.tv_total_view);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvDatetime = itemView.findViewById(R.id.tv_datetime);
            tvNumberVideos = itemView.findViewById(R.id.tvNumberVideos);
            ivHear = itemView.findViewById(R.id.ivHear);
            tvNumberHear = itemView.findViewById(R.id.tvNumberHear);
            llControllerHear = itemView.findViewById(R.id.llControllerHear);
            ivComment = itemView.findViewById(R.id.ivComment);
            tvNumberComment = itemView.findViewById(R.id.tvNumberComment);
            llControllerComment = itemView.findViewById(R.id.llControllerComment);
            ivShare = itemView.findViewById(R.id.ivShare);
            tvNumberShare = itemView.findViewById(R.id.tvNumberShare);
            llControllerShare = itemView.findViewById(R.id.llControllerShare);
            llControllerShare = itemView.findViewById(R.id.llControllerShare);
            ivSave = itemView.findViewById(R.id.ivSave);
            ivUserAvatar = itemView.findViewById(R.id.iv_user_avatar);
            rootComment = itemView.findViewById(R.id.root_comment);
            vLine = itemView.findViewById(R.id.vLine);
            main = itemView.findViewById(R.id.main);
            hide = itemView.findViewById(R.id.hide);
            dark = itemView.findViewById(R.id.dark);
            ivTriangle = itemView.findViewById(R.id.iv_triangle);
            this.viewType = viewType;
            Utilities.setSizeFrameVideo(activity, frController, TypeUtils.getInstance().getAspectRatio(viewType));
            btnSubscribeChannel.setVisibility(View.GONE);
            tvSubscriptionsChannel.setVisibility(View.GONE);
            btnSubscribeChannel.setSubscribeChannelListener(this);
            llControllerComment.setOnClickListener(this);
            tvBtnBannerConform.setOnClickListener(this);
            llControllerShare.setOnClickListener(this);
            llControllerHear.setOnClickListener(this);
            reChannelInfo.setOnClickListener(this);
            rootComment.setOnClickListener(this);
            btnBanner.setOnClickListener(this);
            ivSave.setOnClickListener(this);
            hide.setOnClickListener(this);
            ivTriangle.setOnClickListener(this);
            itemView.addOnAttachStateChangeListener(onAttachStateChangeListener);
            tvDescription.setOnLinkListener(this);
            tvDescription.setOnClickListener(this);
            tvDescription.setOnReadMoreListener(this);
        }

        /**
         * Clears the object's update flag, gives the subscribe button the current channel, then
         * refreshes the overlay, counts, images, like state and save state. It reads fields set by
         * bindData and so must follow it.
         */
        void updateUi() {
            videoObject.setUpdate(false);
            btnSubscribeChannel.setChannel(channel);
            updateUiHide();
            updateUiSubscription();
            updateUiComment();
            updateUiShare();
            updateUiImage();
            updateUiLike();
            updateUiSave();
        }

        /**
         * Stores the item, its video, channel and image loaders, restores control visibility, and
         * collapses the description and ad banner that a recycled row may still show. It then
         * fills in the texts and ends with updateUi.
         */
        void bindData(VideoObject videoObject, int position) {
            this.videoObject = videoObject;
            video = videoObject.getVideo();
            channel = video.getChannel();
            videoLoader = videoObject.getVideoLoader();
            channelLoader = videoObject.getChannelLoader();
            ivSave.setVisibility(View.VISIBLE);
            llControllerHear.setVisibility(View.VISIBLE);
            llControllerShare.setVisibility(View.VISIBLE);
            llControllerComment.setVisibility(View.VISIBLE);
            backupUiDes();
            hideAds();
            // The tag on frVideo maps key 0 to the Video and key 1 to the bound adapter position,
            // so code holding only the frame can recover both.
            HashMap<Integer, Object> map = new HashMap<>();
            map.put(0, video);
            map.put(1, position);
            frVideo.setTag(map);

            // The top spacer appears only above the first row.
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

            // Collapse state comes from the VideoObject, so a description expanded by onReadMore
            // stays expanded when the row is rebound.
            tvDescription.setColorReadMore(R.color.v5_text_5);
            tvDescription.asyncSetText(video.getDescription(), videoObject.isCollapse());

            // A count of 1 uses the singular string and any higher count the plural one; zero or a
            // negative count hides the label. The null checks allow tvNumberVideos to be absent
            // from the layout.
            if (channel.getNumVideo() > 0 && tvNumberVideos != null) {
                tvNumberVideos.setVisibility(View.VISIBLE);
                if (channel.getNumVideo() == 1) {
                    tvNumberVideos.setText(activity.getString(R.string.music_total_video, channel.getNumVideo()));
                } else {
                    tvNumberVideos.setText(activity.getString(R.string.music_total_videos, channel.getNumVideo()));
                }
            } else if (tvNumberVideos != null) {
                tvNumberVideos.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(channel.getName())) {
                tvChannelName.setText(channel.getName());
            }

            // Records whether the view count is displayed, so the date line below knows whether to
            // draw its leading icon.
            boolean hasTotalView = false;
            if (tvTotalView != null) {
                if (video.getTotalView() > 0) {
                    tvTotalView.setVisibility(View.VISIBLE);
                    tvTotalView.setText(videoObject.getTextView());
                    hasTotalView = true;
                } else {
                    tvTotalView.setVisibility(View.GONE);
                }
            }

            if (tvDatetime != null) {
                if (video.getPublishTime() > 0) {
                    tvDatetime.setVisibility(View.VISIBLE);
                    tvDatetime.setText(DateTimeUtils.calculateTime(activity.getResources(), video.getPublishTime()));
                    // The leading dot icon is drawn only when the view count is also visible. For
                    // example, a video with zero views but a publish time shows the date alone,
                    // with no icon.
                    @SuppressLint("UseCompatLoadingForDrawables")
                    Drawable ic_v5_dos = hasTotalView ? activity.getResources().getDrawable(R.drawable.ic_v5_dos_video) : null;
                    tvDatetime.setCompoundDrawablesRelativeWithIntrinsicBounds(ic_v5_dos, null, null, null);
                } else {
                    tvDatetime.setVisibility(View.GONE);
                }
            }

            // Shows the current user's avatar; the view is hidden when the account has no avatar
            // path.
            if (TextUtils.isEmpty(avatarPath)) {
                ivUserAvatar.setVisibility(View.GONE);
            } else {
                ivUserAvatar.setVisibility(View.VISIBLE);
                ImageManager.showImageLocal(avatarPath, ivUserAvatar);
            }

            updateUi();
        }

        /**
         * Expanding is recorded on the VideoObject before redrawing, so later binds keep the full
         * text. Calls that arrive before the row is bound do nothing.
         */
        @Override
        public void onReadMore() {
            if (videoObject != null && tvDescription != null && video != null) {
                videoObject.setCollapse(false);
                tvDescription.asyncSetText(video.getDescription(), videoObject.isCollapse());
            }
        }

        /**
         * Link type 4 opens through DeepLinkHelper as a schema link and type 3 through
         * Utilities.openLink. Other types are ignored, as are taps before the row has been bound.
         */
        @Override
        public void onLink(String linkValue, int type) {
            if (videoObject != null && tvDescription != null && video != null) {
                if (type == 4) {
                    DeepLinkHelper.getInstance().openSchemaLink(activity, linkValue);
                } else if (type == 3) {
                    Utilities.openLink(activity, linkValue);
                }
            }
        }

        /**
         * The loaders come prepared on the VideoObject; the holder only points them at its image
         * views.
         */
        private void updateUiImage() {
            videoLoader.into(ivVideo);
            channelLoader.into(ivChannel);
        }

        public void updateUiImageVideo() {
        }

        public void updateUiImageChannel() {
        }

        /**
         * The overlay is made INVISIBLE, which keeps its layout space, while the video plays, and
         * VISIBLE otherwise. Nothing happens before bindData sets video.
         */
        public void updateUiHide() {
            if (video != null) {
                if (video.isPlaying()) {
                    hide.setVisibility(View.INVISIBLE);
                } else {
                    hide.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // clicks only read the view id here; no action is dispatched
            if (onItemListener != null && video != null && channel != null && videoObject != null) {
                v.getId();
            }
        }

        /*********** Update ui ***********/

        private void updateUiLike() {
            // The heart icons used here are not among the cached bitmaps, so showImageResource
            // loads them from resources on every call.
            tvNumberHear.setText(videoObject.getTextLike());
            if (lruCache != null && video != null) {
                if (video.isLike()) {
                    showImageResource(ivHear, R.drawable.ic_heart_video_true);
                } else {
                    showImageResource(ivHear, R.drawable.ic_heart_video_fail);
                }
            }
        }

        private void updateUiShare() {
            tvNumberShare.setText(videoObject.getTextShare());
        }

        private void updateUiComment() {
            tvNumberComment.setText(videoObject.getTextComment());
        }

        /**
         * Follows the video's checkTriangle flag. True shows the up arrow and the description
         * block; false shows the down arrow and hides the block. bindData resets the flag to false
         * through backupUiDes.
         */
        private void updateDescription() {
            if (video.isCheckTriangle()) {
                showImageResource(ivTriangle, R.drawable.ic_triangle_up);
                llDescription.setVisibility(View.VISIBLE);
            } else {
                showImageResource(ivTriangle, R.drawable.ic_triangle_down);
                llDescription.setVisibility(View.GONE);
            }
        }

        /**
         * The save bitmaps chosen below are among those preloaded in the constructor, so they come
         * straight from the cache.
         */
        private void updateUiSave() {
            if (video == null || channel == null || TextUtils.isEmpty(channel.getId())) {
                ivSave.setVisibility(View.GONE);
            } else {
                ivSave.setVisibility(View.GONE);
                if (lruCache != null && video != null) {
                    if (video.isSave() != false) {
                        showImageResource(ivSave, R.drawable.ic_tab_video_save_press);
                    } else {
                        showImageResource(ivSave, R.drawable.ic_tab_video_save);
                    }
                }
            }
        }

        /**
         * A follower count of zero or less hides the label, for example for a channel with no
         * followers; otherwise the label shows the object's preformatted subscription text.
         */
        private void updateUiSubscription() {
            if (channel.getNumfollow() <= 0) {
                tvNumberSubscriptionsChannel.setVisibility(View.GONE);
                return;
            }
            tvNumberSubscriptionsChannel.setVisibility(View.VISIBLE);
            tvNumberSubscriptionsChannel.setText(videoObject.getTextSubscription());
        }

        /**
         * A cache hit sets the preloaded bitmap directly. A miss falls back to setImageResource,
         * which loads the drawable from resources each time.
         */
        private void showImageResource(ImageView im, int id) {
            if (lruCache != null) {
                Bitmap bitmap = lruCache.get(id);
                if (bitmap != null) {
                    im.setImageBitmap(bitmap);
                } else {
                    im.setImageResource(id);
                }
            }
        }

        /**
         * Anonymous users get the login dialog instead of subscribing. Otherwise the callback is
         * acted on only for the channel currently bound to this holder, not for any other channel.
         */
        @Override
        public void onSub(Channel channel) {
            if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                activity.showDialogLogin();
            } else if (channel != null && channel.equals(this.channel)) {
                subChannel(channel);
            }
        }

        /**
         * Opens the app whose package the channel names, again only when the callback is for the
         * bound channel.
         */
        @Override
        public void onOpenApp(Channel channel, boolean isSuccess) {
            if (channel != null && channel.equals(this.channel)) {
                Utilities.openApp(activity, channel.getPackageAndroid());
            }
        }

        /**
         * Redraws the follower count before passing the click on. Only a listener that implements
         * OnItemVideoClickListener receives it.
         */
        private void subChannel(Channel channel) {
            updateUiSubscription();
            if (onItemListener instanceof OnItemVideoClickListener) {
                ((OnItemVideoClickListener) onItemListener).onBtnSubscriptionClicked(channel);
            }
        }

        /**
         * Returns the frame whose tag carries the video and position set in bindData.
         */
        public ViewGroup provideVideoFrame() {
            return frVideo;
        }

        public FrameLayout getControllerFrame() {
            return frController;
        }

        /**
         * Called from bindData so a recycled row never shows a banner left over from its previous
         * item.
         */
        public void hideAds() {
            if (rootFrameBanner != null) {
                rootFrameBanner.setVisibility(View.GONE);
            }
        }

        /**
         * Returns early if any holder has already shown a banner, if ads are marked completed, if
         * this row has no banner view or already shows it, or if no banner is given. The height is
         * the screen width times 180 over 1080, with integer division: 1080 px wide gives 180 px,
         * and 720 px gives 120 px.
         */
        public void showAds(BannerVideo mBannerVideo) {
            if (isAdsShow || isAdsCompleted ||
                    rootFrameBanner == null || rootFrameBanner.getVisibility() == View.VISIBLE) {
                return;
            }
            if (mBannerVideo == null) {
                return;
            }
            isAdsShow = true;
            this.mBannerVideo = mBannerVideo;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rootFrameBanner.getLayoutParams();
            params.width = ScreenManager.getWidth(activity);
            params.height = params.width * 180 / 1080;
            rootFrameBanner.setLayoutParams(params);

            // A background image is shown only when the display config has one; the content, icon
            // and label are filled in by showBanner.
            if (Utilities.notEmpty(mBannerVideo.getDisplay().getBackground())) {
                ivBackground.setVisibility(View.VISIBLE);
                ImageManager.showImage(mBannerVideo.getDisplay().getBackground(), ivBackground);
            } else {
                ivBackground.setVisibility(View.GONE);
            }
            showBanner();
            rootFrameBanner.setVisibility(View.VISIBLE);
        }

        /**
         * The dark overlay goes with the content text: both are shown or both are hidden. The icon
         * is loaded without center crop, and the button label is always set.
         */
        private void showBanner() {
            if (Utilities.notEmpty(mBannerVideo.getDisplay().getContent())) {
                dark.setVisibility(View.VISIBLE);
                tvContentBanner.setVisibility(View.VISIBLE);
                tvContentBanner.setText(mBannerVideo.getDisplay().getContent());
            } else {
                dark.setVisibility(View.GONE);
                tvContentBanner.setVisibility(View.GONE);
            }

            if (Utilities.notEmpty(mBannerVideo.getDisplay().getIcon())) {
                ivIconBanner.setVisibility(View.VISIBLE);
                ImageManager.showImageNotCenterCrop(mBannerVideo.getDisplay().getIcon(), ivIconBanner);
            } else {
                ivIconBanner.setVisibility(View.GONE);
            }

            btnBanner.setText(mBannerVideo.getDisplay().getLabelBtn());
        }

        /**
         * Fills the confirmation variant of the banner when the ad carries an ActFakeMOInline
         * action. Failing that, for an SMS action, it hides this banner, tells every registered
         * ads listener to hide theirs, and opens the SMS app with the ad's codes and command.
         */
        private void showBannerConfig() {
            if (mBannerVideo.getActFakeMOInline() != null) {
                if (Utilities.notEmpty(mBannerVideo.getActFakeMOInline().getContentConfirm())) {
                    dark.setVisibility(View.VISIBLE);
                    tvContentBannerConform.setVisibility(View.VISIBLE);
                    tvContentBannerConform.setText(mBannerVideo.getActFakeMOInline().getContentConfirm());
                } else {
                    dark.setVisibility(View.GONE);
                    tvContentBannerConform.setVisibility(View.GONE);
                }
                if (Utilities.notEmpty(mBannerVideo.getActFakeMOInline().getIconConfirm())) {
                    ivIconBannerConform.setVisibility(View.VISIBLE);
                    ImageManager.showImageNotCenterCrop(mBannerVideo.getActFakeMOInline().getIconConfirm(), ivIconBannerConform);
                } else {
                    ivIconBannerConform.setVisibility(View.GONE);
                }
                tvBtnBannerConform.setText(mBannerVideo.getActFakeMOInline().getLabelConfirm());
            } else if (mBannerVideo.getActSMS() != null) {
                rootFrameBanner.setVisibility(View.GONE);
                LordeNixAdsClient.LordeNixAdsEvent.getInstance().notifyHideAdsBy("");
                NavigateActivityHelper.openAppSMS(activity, mBannerVideo.getActSMS().getSmsCodes(), mBannerVideo.getActSMS().getSmsCommand());
            }
        }

        /**
         * Resets the description to collapsed on the model itself, so an expanded state chosen
         * before the row was recycled does not carry over to the next bind.
         */
        private void backupUiDes() {
            video.setCheckTriangle(false);
            showImageResource(ivTriangle, R.drawable.ic_triangle_down);
            llDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Both footers inflate the loading layout and keep a handle on its shimmer frame.
     */
    class FooterHolder extends ViewHolder {
        View rootFooter;

        FooterHolder(@NonNull View itemView) {
            super(itemView);
            rootFooter = itemView.findViewById(R.id.videoShimmerFrameLayout);
        }
    }

    /**
     * The shimmer is made INVISIBLE, so the row keeps its height but shows nothing.
     */
    class EndHolder extends FooterHolder {

        EndHolder(@NonNull View itemView) {
            super(itemView);
            rootFooter.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Leaves the shimmer frame as the layout defines it.
     */
    class LoadMoreHolder extends FooterHolder {

        LoadMoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Video-specific callbacks that a listener can add to OnItemListener. In this adapter,
     * subChannel calls onBtnSubscriptionClicked, and only when onItemListener implements this
     * interface.
     */
    public interface OnItemVideoClickListener extends OnItemListener {
        void onBtnLikeClicked(Video video);

        void onItemClicked(VideoHolder vh);

        void onBtnCommentClicked(Video video);

        void onBtnShareClicked(Video video);

        void onBtnSaveClicked(Video video);

        void onChannelInfoClicked(Channel channel);

        void onBtnSubscriptionClicked(Channel channel);

    }
}
