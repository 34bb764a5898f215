/*
 * Shows one video item: a 16:9 thumbnail, title, view count, duration, publish time, like, comment
 * and share counts, and the channel name and avatar. VideoObject.create or build prepares each
 * item's content before binding: it resolves a placeholder, builds resized image requests and
 * formats the counts. bind then copies that content into the views, and image loading obeys the
 * static placeholderEnabled switch shared by every holder. Taps on the controllers, channel, root
 * and more button arrive at onViewClicked, which toggles the like state locally before forwarding
 * the video or channel to the VideoActionListener.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.c.a.h;
import com.bumptech.glide.load.l;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.TimeFormatter;
import com.lordenix.kakoak.common.device.image.ImageLoader;
import com.lordenix.kakoak.common.device.image.ImageRequest;
import com.lordenix.kakoak.common.device.ScreenUtils;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.ui.tabvideo.BaseMultiTypeAdapter;
import com.lordenix.kakoak.ui.tabvideo.listener.AvatarBinder;
import com.lordenix.kakoak.ui.tabvideo.listener.CountBindable;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

public class VideoNormalHolder extends BaseMultiTypeAdapter.BaseChannelHolder {

    /**
     * bind replaces these three model fields every time, and the click handler reads them, so a
     * click always acts on the most recently bound item.
     */
    private Video video;
    private VideoObject videoItem;
    private com.lordenix.kakoak.model.tab_video.Channel channel;

    @BindView(R.id.ivPlay)
    ImageView ivPlay;

    @BindView(R.id.ivWatchLater)
    ImageView ivWatchLater;

    @BindView(R.id.ivThumbnail)
    ImageView ivThumbnail;

    @BindView(R.id.ivVideo)
    ImageView ivVideo;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivHear)
    ImageView ivHear;

    @BindView(R.id.tvNumberHear)
    TextView tvNumberHear;

    @BindView(R.id.llControllerHear)
    LinearLayout llControllerHear;

    @BindView(R.id.ivComment)
    ImageView ivComment;

    @BindView(R.id.tvNumberComment)
    TextView tvNumberComment;

    @BindView(R.id.llControllerComment)
    LinearLayout llControllerComment;

    @BindView(R.id.ivShare)
    ImageView ivShare;

    @BindView(R.id.tvNumberShare)
    TextView tvNumberShare;

    @BindView(R.id.llControllerShare)
    LinearLayout llControllerShare;

    @BindView(R.id.ivChannel)
    ImageView ivChannel;

    @BindView(R.id.tvChannel)
    TextView tvChannel;

    @BindView(R.id.itemVideoRoot)
    LinearLayout itemVideoRoot;

    @BindView(R.id.llControllerChannel)
    LinearLayout llControllerChannel;

    @BindView(R.id.tvView)
    TextView tvView;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvDuration)
    TextView tvDuration;

    /**
     * May be null; every forwarding call in onViewClicked checks it first.
     */
    private VideoActionListener listener;


    // While enabled, only cached images are loaded; others show the placeholder resource.
    private static boolean placeholderEnabled;

    /**
     * Takes effect only on the next loadVideoImage or loadChannelImage call; images already shown
     * are left as they are.
     */
    public static void disablePlaceholder() {
        placeholderEnabled = false;
    }

    public static void enablePlaceholder() {
        placeholderEnabled = true;
    }


    private ImageRequest videoImageRequest;
    private ImageRequest channelImageRequest;
    private Activity activity;

    /**
     * ButterKnife.bind must run before the sizing code below, because it is what fills ivVideo and
     * ivThumbnail.
     */
    public VideoNormalHolder(LayoutInflater inflater, ViewGroup parent,
                             VideoActionListener videoActionListener, Activity activity) {
        super(inflater.inflate(R.layout.item_tab_video_info_video, parent, false));
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.listener = videoActionListener;

        // The cast assumes ivVideo sits in a FrameLayout; any other parent type makes this throw
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivVideo.getLayoutParams();
        // Width is the screen width minus 15dp of margin on each side, and height keeps 16:9. For
        // example, on a 1080px screen where dpToPx(15) returns 45, width is 1080 - 90 = 990 and
        // height is 990*9/16 = 556 after integer division.
        layoutParams.width = ScreenUtils.getScreenWidth(activity) - ListUtils.dpToPx(15.0F) * 2;
        layoutParams.height = layoutParams.width * 9 / 16;
        ivVideo.setLayoutParams(layoutParams);
        // The same LayoutParams instance goes to both image views, so the thumbnail gets the same
        // size, and mutating that object later resizes both.
        ivThumbnail.setLayoutParams(layoutParams);
        // Both overlays start hidden, and nothing in this class shows them again.
        ivWatchLater.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
    }

    /**
     * Precondition: item must carry a video whose channel is non-null, because bindChannel reads
     * the channel name directly. The fields are assigned before bindVideo and bindChannel run
     * because both read them.
     */
    public void bind(VideoObject item) {
        this.videoItem = item;
        this.videoImageRequest = videoItem.getVideoImageRequest();
        this.channelImageRequest = videoItem.getChannelImageRequest();
        video = this.videoItem.getVideo();
        channel = video.getChannel();
        bindVideo();
        bindChannel();
    }

    private void bindChannel() {
        tvChannel.setText(channel.getName());
        loadChannelImage();
    }


    /**
     * With placeholderEnabled off, the request always loads. With it on, only a cached image
     * loads, and otherwise the placeholder resource is shown at once. Nothing happens when the
     * item has no channel request.
     */
    public void loadChannelImage() {
        if (channelImageRequest != null) {
            if (placeholderEnabled) {
                if (channelImageRequest.isCached()) {
                    channelImageRequest.into(ivChannel);
                } else {
                    ivChannel.setImageResource(channelImageRequest.getPlaceholder());
                }
            } else {
                channelImageRequest.into(ivChannel);
            }
        }
    }

    private void bindVideo() {
        tvTitle.setText(video.getTitle());
        // Picks the singular string when the total is 0 or 1 and the plural one otherwise, then
        // formats the count into it. For example, a total of 1 uses R.string.view, and a total of
        // 2500 uses R.string.video_views with whatever formatViewCount returns.
        tvView.setText(String.format(video.getTotalView() <= 1 ? ApplicationController.getInstance().getString(R.string.view) : ApplicationController.getInstance().getString(R.string.video_views), ListUtils.formatViewCount(video.getTotalView())));
        // A null or empty duration hides the label. The VISIBLE branch is still needed because an
        // earlier bind may have hidden it.
        if (TextUtils.isEmpty(video.getDuration())) {
            tvDuration.setVisibility(View.GONE);
        } else {
            tvDuration.setVisibility(View.VISIBLE);
            tvDuration.setText(video.getDuration());
        }
        // A zero or negative publish time counts as unknown and hides the time label.
        if (video.getPublishTime() > 0) {
            if (tvTime != null) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(TimeFormatter.formatTime(activity.getResources(), video.getPublishTime()));
            }

        } else {
            if (tvTime != null) {
                tvTime.setVisibility(View.GONE);
            }
        }
        // The counts and the image are set after the text fields, and each of these public methods
        // can also be called on its own to refresh just its part.
        bindLikeState();
        bindShareCount();
        bindCommentCount();
        loadVideoImage();
    }

    /**
     * Follows the same cache-or-placeholder rule as loadChannelImage, with an extra null check on
     * ivVideo.
     */
    public void loadVideoImage() {
        if (videoImageRequest != null && ivVideo != null) {
            if (placeholderEnabled) {
                if (videoImageRequest.isCached()) {
                    videoImageRequest.into(ivVideo);
                } else {
                    ivVideo.setImageResource(videoImageRequest.getPlaceholder());
                }
            } else {
                videoImageRequest.into(ivVideo);
            }
        }
    }


    /**
     * The comment and share texts are the strings formatted when the item was built; they are not
     * recomputed from the video's totals here.
     */
    public void bindCommentCount() {
        if (tvNumberComment != null && videoItem != null) {
            tvNumberComment.setText(videoItem.getCommentText());
        }
    }

    public void bindShareCount() {
        if (tvNumberShare != null && videoItem != null) {
            tvNumberShare.setText(videoItem.getShareText());
        }
    }

    /**
     * The heart drawable follows video.isLike(), while the number next to it is the item's stored
     * likeText.
     */
    public void bindLikeState() {
        if (video != null && ivHear != null) {
            if (video.isLike()) {
                ivHear.setImageResource(R.drawable.ic_video_item_video_hear_press);
            } else {
                ivHear.setImageResource(R.drawable.ic_video_item_video_hear);
            }
        }
        if (tvNumberHear != null && videoItem != null) {
            tvNumberHear.setText(videoItem.getLikeText());
        }
    }

    @OnClick({R.id.llControllerHear, R.id.llControllerComment, R.id.llControllerShare, R.id.llControllerChannel, R.id.itemVideoRoot, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llControllerHear:
                // The flag is flipped first and isLike() is read again, so a newly liked video
                // gains one and an unliked one loses one. For example, a video that is not liked
                // with 10 likes becomes liked with 11.
                video.setLike(!video.isLike());
                video.setTotalLike(video.isLike() ? video.getTotalLike() + 1 : video.getTotalLike() - 1);
                // The icon is refreshed before the listener runs, so the tap shows at once
                // whatever the listener then does.
                bindLikeState();
                if (listener != null) {
                    listener.onLikeClicked(video);
                }
                break;
            case R.id.llControllerComment:
                if (listener != null) {
                    listener.onCommentClicked(video);
                }
                break;
            case R.id.llControllerShare:

                if (listener != null) {
                    listener.onShareClicked(video);
                }
                break;
            // Only the channel action forwards the channel; every other action forwards the video.
            case R.id.llControllerChannel:
                if (listener != null) {
                    listener.onChannelClicked(channel);
                }
                break;
            case R.id.itemVideoRoot:
                if (listener != null) {
                    listener.onVideoClicked(video);
                }
                break;
            // iv_more has no field in this class; it is reached only through the click binding.
            case R.id.iv_more:
                if (listener != null) {
                    listener.onMoreClicked(video);
                }
                break;
        }
    }


    /**
     * Adds no methods of its own; it bundles three listener interfaces into the single type the
     * holder accepts.
     */
    public interface VideoActionListener extends BaseMultiTypeAdapter.ChannelSelectListener, AvatarBinder, CountBindable {
    }


    /**
     * Content for one item: the video plus its count strings and prepared image requests. build
     * fills it once, so binding only reads it.
     */
    public static class VideoObject implements BaseMultiTypeAdapter.ItemContent {

        private Video video = null;
        private String likeText = "";
        private String commentText = "";
        private String shareText = "";
        private String viewText = "";

        private ImageRequest videoImageRequest;
        private ImageRequest channelImageRequest;

        private int type;

        public VideoObject() {
        }

        public Video getVideo() {
            return video;
        }

        public void setVideo(Video video) {
            this.video = video;
        }


        public String getLikeText() {
            return likeText;
        }

        void setLikeText(String textLike) {
            this.likeText = textLike;
        }

        public String getCommentText() {
            return commentText;
        }

        void setCommentText(String textComment) {
            this.commentText = textComment;
        }

        public String getShareText() {
            return shareText;
        }

        void setShareText(String textShare) {
            this.shareText = textShare;
        }


        ImageRequest getVideoImageRequest() {
            return videoImageRequest;
        }

        void setVideoImageRequest(ImageRequest videoImageRequest) {
            this.videoImageRequest = videoImageRequest;
        }

        ImageRequest getChannelImageRequest() {
            return channelImageRequest;
        }

        void setChannelImageRequest(ImageRequest channelImageRequest) {
            this.channelImageRequest = channelImageRequest;
        }


        public void setType(int type) {
            this.type = type;
        }


        /**
         * Copies the video through Video.clone, or clones a fresh Video when none is set, while
         * both image requests are shared by reference with the original. Any exception during
         * copying returns this same instance instead of a copy.
         */
        @Override
        public VideoObject clone() {
            try {
                VideoObject object = new VideoObject();
                object.video = video == null ? new Video().clone() : video.clone();
                object.likeText = this.likeText;
                object.commentText = this.commentText;
                object.shareText = this.shareText;
                object.viewText = this.viewText;
                object.videoImageRequest = this.videoImageRequest;
                object.channelImageRequest = this.channelImageRequest;
                object.type = this.type;
                return object;
            } catch (Exception e) {
                return this;
            }
        }

        @Override
        public String toString() {
            return "VideoObject{" +
                    "video=" + video +
                    ", textLike='" + likeText + '\'' +
                    ", textComment='" + commentText + '\'' +
                    ", textShare='" + shareText + '\'' +
                    ", textView='" + viewText + '\'' +
                    '}';
        }

        /**
         * Wraps the content in a ChannelItem whose id is the video's id, for use by the adapter.
         */
        public static BaseMultiTypeAdapter.ChannelItem create(Video video, int type, Activity activity) {
            BaseMultiTypeAdapter.ChannelItem item = new BaseMultiTypeAdapter.ChannelItem();
            item.setId(video.getId());
            VideoObject content = build(video, type, activity);
            item.setContent(content);
            return item;
        }

        /**
         * Requests the video image with caching on, at full screen width by 9/16 of it. Requests
         * the channel image as a square a quarter of the screen wide. On a 1080px screen that
         * gives 1080x607 and 270x270, and both requests use the same placeholder.
         * video.getChannel() must be non-null.
         */
        static VideoObject build(Video video, int type, Activity activity) {
            int placeHolder = ImageLoader.getInstance().getPlaceholderProvider().getPlaceholder(type % ImageLoader.PLACEHOLDERS.length - 1 );
            ImageRequest videoRequest = ImageLoader.getInstance().load(video.getImagePath())
                    .setCacheEnabled(true)
                    .resize(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenWidth(activity) * 9 / 16)
                    .transform(new l[]{
                            new a.a.a.a.c_2(com.ashokvarma.bottomnavigation.a.a_2.a(activity, 11.0F), 0)})
                    .placeholder(placeHolder)
                    .prepare()
                    .build();

            ImageRequest channelRequest = ImageLoader.getInstance().load(video.getChannel().getUrlImage())
                    .resize(ScreenUtils.getScreenWidth(activity)/4, ScreenUtils.getScreenWidth(activity)/4)
                    .transform(new l[]{new h()})
                    .placeholder(placeHolder)
                    .prepare()
                    .build();

            VideoObject video1 = new VideoObject();
            video1.setVideo(video);
            // The counts are formatted once here, so later changes to the video's totals do not
            // show in these strings until the item is rebuilt.
            video1.setShareText(ListUtils.formatCount(video.getTotalShare()));
            video1.setLikeText(ListUtils.formatCount(video.getTotalLike()));
            video1.setCommentText(ListUtils.formatCount(video.getTotalComment()));

            video1.setType(placeHolder);

            video1.setVideoImageRequest(videoRequest);
            video1.setChannelImageRequest(channelRequest);
            return video1;
        }
    }

}
