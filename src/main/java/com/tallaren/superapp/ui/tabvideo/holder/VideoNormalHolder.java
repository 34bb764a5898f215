/*
 * Renders one video card in the tab video list: a 16:9 preview image, title, view count, duration,
 * publish time, like/comment/share counts and the owning channel's name and avatar.
 * VideoObject.provideItemObject builds the per-item data once, including two ImageLoaders and
 * preformatted count strings, and bindData later pushes that data into the views. The static pause
 * flag is shared by every holder, so pauseRequests and resumeRequests switch image loading for all
 * cards at once. While paused, a card shows a loaded image only if its loader reports completion,
 * and otherwise shows the loader's thumb resource.
 */
package com.tallaren.superapp.ui.tabvideo.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.common.utils.image.ImageLoader;
import com.tallaren.superapp.common.utils.image.ImageManager;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter;
import com.tallaren.superapp.ui.tabvideo.listener.OnChannelListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnVideoListener;
import com.tallaren.superapp.util.Utilities;

import transformations.RoundedCornerTransform;

public class VideoNormalHolder extends BaseAdapter.ViewHolder {
    /**
     * Static, so one flag governs every VideoNormalHolder; bindImageChannel and bindImageVideo
     * read it each time they run.
     */
    private static boolean pause;
    private Channel channel;
    private ImageLoader channelImageLoader;
    private Video video;
    private ImageLoader videoImageLoader;
    private VideoObject videoObject;
    /**
     * These field initializers run after the super constructor returns, so itemView is already set
     * when findViewById is called here.
     */
    ImageView ivPlay = itemView.findViewById(AppResources.id.ivPlay);
    ImageView ivWatchLater = itemView.findViewById(AppResources.id.ivWatchLater);
    ImageView ivThumbnail = itemView.findViewById(AppResources.id.ivThumbnail);
    ImageView ivVideo = itemView.findViewById(AppResources.id.ivVideo);
    TextView tvTitle = itemView.findViewById(AppResources.id.tvTitle);
    ImageView ivHear = itemView.findViewById(AppResources.id.ivHear);
    TextView tvNumberHear = itemView.findViewById(AppResources.id.tvNumberHear);
    LinearLayout llControllerHear = itemView.findViewById(AppResources.id.llControllerHear);
    ImageView ivComment = itemView.findViewById(AppResources.id.ivComment);
    TextView tvNumberComment = itemView.findViewById(AppResources.id.tvNumberComment);
    LinearLayout llControllerComment = itemView.findViewById(AppResources.id.llControllerComment);
    ImageView ivShare = itemView.findViewById(AppResources.id.ivShare);
    TextView tvNumberShare = itemView.findViewById(AppResources.id.tvNumberShare);
    LinearLayout llControllerShare = itemView.findViewById(AppResources.id.llControllerShare);
    ImageView ivChannel = itemView.findViewById(AppResources.id.ivChannel);
    TextView tvChannel = itemView.findViewById(AppResources.id.tvChannel);
    LinearLayout itemVideoRoot = itemView.findViewById(AppResources.id.itemVideoRoot);
    LinearLayout llControllerChannel = itemView.findViewById(AppResources.id.llControllerChannel);
    TextView tvView = itemView.findViewById(AppResources.id.tvView);
    TextView tvTime = itemView.findViewById(AppResources.id.tvTime);
    TextView tvDuration = itemView.findViewById(AppResources.id.tvDuration);

    private Activity activity;
    private OnVideoNormalListener onVideoNormalListener;
    ImageView ivMore = itemView.findViewById(AppResources.id.iv_more);

    /**
     * The click listeners below send taps on comment, more, the card root, channel, share and like
     * to onViewClicked.
     */
    public VideoNormalHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, OnVideoNormalListener onVideoNormalListener, Activity activity) {
        super(layoutInflater.inflate(AppResources.layout.item_tab_video_info_video, viewGroup, false));

        this.activity = activity;
        this.onVideoNormalListener = onVideoNormalListener;

        // ivVideo and ivThumbnail get the same LayoutParams instance, so both end up the same size
        // and a later change to one object resizes both.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivVideo.getLayoutParams();
        // Width is the screen width less 15dp on each side. For example, with a 1080px screen and
        // dpToPx(15) giving 45, the width is 990 and the integer height is 9 * 990 / 16 = 556.
        params.width = ScreenManager.getWidth(activity) - (2 * Utilities.dpToPx(15.0F));
        params.height = 9 * (params.width) / 16;

        ivVideo.setLayoutParams(params);

        ivThumbnail.setLayoutParams(params);

        ivWatchLater.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);

        llControllerComment.setOnClickListener(view -> onViewClicked(view));

        ivMore.setOnClickListener(view -> onViewClicked(view));

        itemVideoRoot.setOnClickListener(view -> onViewClicked(view));

        llControllerChannel.setOnClickListener(view -> onViewClicked(view));

        llControllerShare.setOnClickListener(view -> onViewClicked(view));

        llControllerHear.setOnClickListener(view -> onViewClicked(view));
    }

    public static void pauseRequests() {
        pause = true;
    }

    public static void resumeRequests() {
        pause = false;
    }

    /**
     * Calls channel.getName() with no null check, so bindData must have found a non-null channel
     * on the video.
     */
    private void bindChannel() {
        tvChannel.setText(channel.getName());
        bindImageChannel();
    }

    public void bindComment() {
        if (tvNumberComment == null || videoObject == null)
            return;
        tvNumberComment.setText(videoObject.getTextComment());
    }

    /**
     * The entry point for binding. It caches the loaders, video and channel from the VideoObject
     * first, because bindVideo and bindChannel and the bind* methods they call read these fields
     * rather than taking arguments. The VideoObject, its video and that video's channel must be
     * non-null.
     */
    public void bindData(VideoObject videoObject) {
        this.videoObject = videoObject;
        this.videoImageLoader = this.videoObject.getVideoLoader();
        this.channelImageLoader = this.videoObject.getChannelLoader();
        this.video = this.videoObject.getVideo();
        this.channel = this.video.getChannel();
        bindVideo();
        bindChannel();
    }

    /**
     * Picks the pressed or normal heart drawable from video.isLike(), then shows the like text
     * preformatted in VideoObject. It is public, so a caller can refresh only the like state after
     * a toggle without rebinding the whole card.
     */
    public void bindHear() {
        if (video != null && ivHear != null) {
            if (video.isLike()) {
                ivHear.setImageResource(AppResources.drawable.ic_video_item_video_hear_press);
            } else ivHear.setImageResource(AppResources.drawable.ic_video_item_video_hear);
        }
        if (tvNumberHear == null || videoObject == null)
            return;
        tvNumberHear.setText(videoObject.getTextLike());
    }

    /**
     * When requests are not paused, the loader always loads into the view. When paused, only a
     * loader that reports completion is applied, and otherwise the view gets the loader's thumb
     * resource, so a paused list starts no new loads from here.
     */
    public void bindImageChannel() {
        if (this.channelImageLoader == null)
            return;
        if (pause) {
            if (this.channelImageLoader.isCompleted())
                this.channelImageLoader.into(ivChannel);
            else ivChannel.setImageResource(this.channelImageLoader.getThumb());
        } else this.channelImageLoader.into(ivChannel);
    }

    /**
     * Follows the same pause rules as bindImageChannel, but for the large preview image, with an
     * extra null guard on ivVideo.
     */
    public void bindImageVideo() {
        if (this.videoImageLoader == null || ivVideo == null)
            return;
        if (pause) {
            if (this.videoImageLoader.isCompleted())
                this.videoImageLoader.into(ivVideo);
            else ivVideo.setImageResource(this.videoImageLoader.getThumb());
        } else this.videoImageLoader.into(ivVideo);
    }

    private void bindVideo() {
        tvTitle.setText(video.getTitle());
        // If the total view count is 1 or less, the singular view string is used as the format,
        // otherwise the video_views string. In both cases the count is first formatted by
        // Utilities.getTotalView.
        tvView.setText(String.format(video.getTotalView() <= 1L ? ApplicationController.self().getString(AppResources.string.view) : ApplicationController.self().getString(AppResources.string.video_views), Utilities.getTotalView(video.getTotalView())));

        // An empty or null duration hides the duration badge, so a recycled view never keeps the
        // previous item's duration.
        if (TextUtils.isEmpty(video.getDuration())) {
            tvDuration.setVisibility(View.GONE);
        } else {
            tvDuration.setVisibility(View.VISIBLE);
            tvDuration.setText(video.getDuration());
        }
        // A publish time of 0 or below counts as unknown and hides tvTime. A positive time is
        // turned into display text by DateTimeUtils.calculateTime using the activity's resources.
        if (video.getPublishTime() > 0L && tvTime != null) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(DateTimeUtils.calculateTime(activity.getResources(), video.getPublishTime()));
        } else if (tvTime != null) tvTime.setVisibility(View.GONE);

        // The counts and image are bound last, after the text fields, so they use the videoObject
        // and loaders already cached by bindData.
        bindHear();
        bindShare();
        bindComment();
        bindImageVideo();
    }

    public void bindShare() {
        if (tvNumberShare == null || videoObject == null)
            return;
        tvNumberShare.setText(videoObject.getTextShare());
    }

    public void onViewClicked(View view) {
        view.getId();
    }

    /**
     * A single listener type that combines item, video and channel callbacks, so the adapter can
     * pass one object to this holder.
     */
    public interface OnVideoNormalListener extends BaseAdapter.OnItemListener, OnVideoListener, OnChannelListener {
    }

    /**
     * Per-item data prepared off the view. It holds the formatted counts, the error thumbnail id
     * and the two loaders, so binding only copies ready values into views.
     */
    public static class VideoObject implements BaseAdapter.Clone {
        private ImageLoader channelLoader;
        private int thumbnail;
        private ImageLoader videoLoader;
        private Video video = null;
        private String textLike = "";
        private String textComment = "";
        private String textShare = "";
        private String textView = "";


        /**
         * Wraps a VideoObject in a BaseAdapter.ItemObject whose id is the video's id.
         */
        public static BaseAdapter.ItemObject provideItemObject(Video video, int colorPosition, Activity activity) {
            BaseAdapter.ItemObject itemObject = new BaseAdapter.ItemObject();
            itemObject.setId(video.getId());
            itemObject.setInfo(provideVideoObject(video, colorPosition, activity));
            return itemObject;
        }

        static VideoObject provideVideoObject(Video video, int colorPosition, Activity activity) {
            // Because % binds tighter than -, the index is (colorPosition % thumbs.length) - 1.
            // For example, with colorPosition 5 and 4 thumbs, 5 % 4 = 1 and 1 - 1 = 0. The same
            // error drawable is used for both loaders and is stored as the thumbnail.
            int error = ImageManager.with().build().provideThumbError(colorPosition % ImageManager.thumbs.length - 1);

            // The preview is requested at full screen width with a 16:9 height and 11dp rounded
            // corners, and cross-fades in when loaded.
            ImageLoader videoLoader = ImageManager.with().setUrl(video.getImagePath()).setWithCrossFade(true)
                    .setSize(ScreenManager.getWidth(activity), (ScreenManager.getWidth(activity) * 9) / 16)
                    .setTransformations(new RoundedCornerTransform(Utilities.dpToPx(11.0F), 0))
                    .setThumbError(error)
                    .build().provideImageLoader();

            // The channel avatar is requested as a square a quarter of the screen width,
            // center-cropped.
            ImageLoader channelLoader = ImageManager.with().setUrl(video.getChannel().getUrlImage())
                    .setSize(ScreenManager.getWidth(activity) / 4, ScreenManager.getWidth(activity) / 4)
                    .setTransformations(new CenterCrop())
                    .setThumbError(error)
                    .build().provideImageLoader();

            VideoObject videoObject = new VideoObject();
            videoObject.setVideo(video);
            // Counts are shortened into strings once here, so rebinding a recycled view does no
            // number formatting. textView is not filled here and stays empty unless setTextView is
            // called.
            videoObject.setTextShare(Utilities.shortenLongNumber(video.getTotalShare()));
            videoObject.setTextLike(Utilities.shortenLongNumber(video.getTotalLike()));
            videoObject.setTextComment(Utilities.shortenLongNumber(video.getTotalComment()));
            videoObject.setThumbnail(error);

            videoObject.setVideoLoader(videoLoader);
            videoObject.setChannelLoader(channelLoader);
            return videoObject;
        }

        ImageLoader getChannelLoader() {
            return this.channelLoader;
        }

        public String getTextComment() {
            return this.textComment;
        }

        public String getTextLike() {
            return this.textLike;
        }

        public String getTextShare() {
            return this.textShare;
        }

        public String getTextView() {
            return this.textView;
        }

        public int getThumbnail() {
            return thumbnail;
        }

        public Video getVideo() {
            return this.video;
        }

        ImageLoader getVideoLoader() {
            return this.videoLoader;
        }

        void setChannelLoader(ImageLoader channelLoader) {
            this.channelLoader = channelLoader;
        }

        void setTextComment(String textComment) {
            this.textComment = textComment;
        }

        void setTextLike(String textLike) {
            this.textLike = textLike;
        }

        void setTextShare(String textShare) {
            this.textShare = textShare;
        }

        public void setTextView(String textView) {
            this.textView = textView;
        }

        public void setThumbnail(int thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setVideo(Video video) {
            this.video = video;
        }

        void setVideoLoader(ImageLoader videoLoader) {
            this.videoLoader = videoLoader;
        }

        @Override
        public String toString() {
            return "VideoObject{video=" + this.video + ", textLike='" + this.textLike + '\'' + ", textComment='" + this.textComment + '\'' + ", textShare='" + this.textShare + '\'' + ", textView='" + this.textView + '\'' + '}';
        }

        @Override
        public VideoObject clone() {
            try {
                VideoObject videoObject = new VideoObject();
                Video video = this.video;
                videoObject.video = (video == null ? new Video() : video).clone();
                videoObject.textLike = this.textLike;
                videoObject.textComment = this.textComment;
                videoObject.textShare = this.textShare;
                videoObject.textView = this.textView;
                videoObject.videoLoader = this.videoLoader;
                videoObject.channelLoader = this.channelLoader;
                videoObject.thumbnail = this.thumbnail;
                return videoObject;
            } catch (Exception e) {
                // If anything in the copy throws, the original instance itself is returned instead
                // of a copy.
                return this;
            }
        }
    }
}
