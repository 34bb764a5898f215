/*
 * Shows one channel row in the multi-type video list: name, avatar, a dot for new videos, follower
 * and video counts, and a subscribe button. The static ChannelItem.createListItem builds the
 * adapter entry with a ready image request and follow text, and bindItem later reads that content
 * back into the views. Tapping the row clears the channel's new-video flag, stores the channel
 * through ChannelRepository and reports the click to the ChannelListener.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.c.a.h;
import com.bumptech.glide.load.l;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.utils.ScreenUtils;
import com.lordenix.kakoak.common.utils.image.ImageLoader;
import com.lordenix.kakoak.common.utils.image.ImageRequest;
import com.lordenix.kakoak.database.repository.ChannelRepository;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.tabvideo.BaseMultiTypeAdapter;
import com.lordenix.kakoak.ui.tabvideo.listener.AvatarBinder;
import com.lordenix.kakoak.ui.view.tab_video.SubscribeChannelLayout;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

public class ChannelNormalHolder extends BaseMultiTypeAdapter.BaseChannelHolder {
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.iv_channel)
    RoundedImageView ivChannel;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_number_follow)
    TextView tvNumberFollow;
    @BindView(R.id.tv_number_video)
    TextView tvNumberVideo;
    @BindView(R.id.btn_subscriptions_channel)
    SubscribeChannelLayout btnSubscriptionsChannel;
    @BindView(R.id.root_item)
    LinearLayout rootItem;
    private ChannelItem item;
    private ChannelListener listener;
    private ImageRequest imageLoader;
    private Channel channel;
    /**
     * Static, so enabling or clearing it changes avatar loading for every instance of this holder
     * at once; it takes effect on the next loadAvatar call.
     */
    private static boolean placeholderMode;

    public static void clearPlaceholderMode(){
        placeholderMode = false;
    }
    public static void enablePlaceholderMode(){
        placeholderMode = true;
    }

    public ChannelNormalHolder(LayoutInflater inflater, ViewGroup parent, ChannelListener listener) {
        super(inflater.inflate(R.layout.item_channel_normal, parent, false));
        ButterKnife.bind(this, itemView);
        btnSubscriptionsChannel.setSubscribeChannelListener(listener);
        this.listener = listener;
    }

    public void bindItem(ChannelItem item) {
        // The fields item, channel and imageLoader are set first because loadAvatar,
        // updateNewVideoStatus and bindCounts read them instead of taking arguments.
        this.item = item;
        channel = item.getChannel();
        imageLoader = item.getImageLoader();
        tvChannel.setText(channel.getName());
        loadAvatar();
        updateNewVideoStatus();
        bindCounts();
    }

    // In placeholder mode only loadable requests are started, others show the placeholder resource
    public void loadAvatar() {
        // When the item has no image request nothing is drawn, so the view keeps its previous
        // image.
        if (imageLoader != null) {
            if (placeholderMode) {
                if (imageLoader.isLoadable()) {
                    imageLoader.into(ivChannel);
                } else {
                    ivChannel.setImageResource(imageLoader.getPlaceholder());
                }
            } else {
                imageLoader.into(ivChannel);
            }
        }
    }

    public void bindCounts() {
        btnSubscriptionsChannel.setChannel(channel);
        tvNumberFollow.setText(item.getFollowText());

        if (tvNumberVideo != null) {
            tvNumberVideo.setVisibility(View.VISIBLE);
            // Counts of 0 and 1 use the singular string and 2 or more the plural, e.g. 1 gives
            // music_total_video and 5 gives music_total_videos, each formatted with the count.
            if (item.getChannel().getNumVideo() <= 1) {
                tvNumberVideo.setText(tvNumberVideo.getContext().getString(R.string.music_total_video, item.getChannel().getNumVideo()));
            } else {
                tvNumberVideo.setText(tvNumberVideo.getContext().getString(R.string.music_total_videos, item.getChannel().getNumVideo()));
            }
        }
    }

    /**
     * Does nothing when channel is null; otherwise the dot is shown, or removed from the layout
     * with GONE, according to the channel's new-video flag.
     */
    private void updateNewVideoStatus() {
        if (channel != null) {
            if (channel.isHaveNewVideo()) {
                vStatus.setVisibility(View.VISIBLE);
            } else {
                vStatus.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.root_item)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root_item:
                // The flag is cleared and the dot hidden before the channel is written back
                // through ChannelRepository, so the stored channel no longer reports new videos;
                // the listener is notified last and may be null.
                channel.setHaveNewVideo(false);
                updateNewVideoStatus();
                ChannelRepository.getInstance().update(channel);
                if (listener != null) {
                    listener.onAvatarClick(channel);
                }
                break;
        }
    }

    /**
     * Joins the channel selection, avatar click and subscribe callbacks so one object can serve
     * both the row and its SubscribeChannelLayout.
     */
    public interface ChannelListener extends BaseMultiTypeAdapter.ChannelSelectListener, AvatarBinder,
            SubscribeChannelLayout.OnSubscribeListener{

    }

    /**
     * Adapter content for one channel row: the channel, an image request built once in
     * buildChannelItem, and the formatted follower text.
     */
    public static class ChannelItem implements BaseMultiTypeAdapter.ItemContent {

        private Channel channel;
        private ImageRequest imageLoader;
        private String followText;

        public Channel getChannel() {
            return channel;
        }

        public void setChannel(Channel channel) {
            this.channel = channel;
        }

        public String getFollowText() {
            return followText;
        }

        void setFollowText(String followText) {
            this.followText = followText;
        }

        ImageRequest getImageLoader() {
            return imageLoader;
        }

        void setImageLoader(ImageRequest imageLoader) {
            this.imageLoader = imageLoader;
        }

        @Override
        public BaseMultiTypeAdapter.ItemContent clone() {
            try {
                // Shallow copy: the new item shares the same Channel and ImageRequest objects and
                // only the wrapper is new; if anything throws, the original itself is returned.
                ChannelItem object = new ChannelItem();
                object.setChannel(this.channel);
                object.setFollowText(this.followText);
                object.setImageLoader(this.imageLoader);
                return object;
            } catch (Exception e) {
            }

            return this;
        }

        @Override
        public String toString() {
            return "ChannelObject{" +
                    "channel=" + channel +
                    ", textFollow='" + followText + '\'' +
                    '}';
        }

        /**
         * The list item's id is the channel id, and its content is a fresh ChannelItem for the
         * given position.
         */
        public static BaseMultiTypeAdapter.ListItem createListItem(Channel channel, int position, Activity activity) {
            BaseMultiTypeAdapter.ListItem item = new BaseMultiTypeAdapter.ListItem();
            item.setId(channel.getId());
            item.setContent(buildChannelItem(channel, position,activity));
            return item;
        }

        static ChannelItem buildChannelItem(Channel channel, int position, Activity activity) {
            // The placeholder index is position modulo the placeholder count, minus one; with four
            // placeholders, position 6 gives 6 % 4 - 1 = 1.
            int placeholder = ImageLoader.getInstance().getConfig().getPlaceholderRes(position % ImageLoader.placeholders.length - 1);
            // The avatar is resized to a square a quarter of the screen width, e.g. 270 by 270 on
            // a 1080 pixel wide screen, and the request is built here so binding only has to start
            // it.
            ImageRequest imageLoader = ImageLoader.getInstance().load(channel.getUrlImage())
                    .resize(ScreenUtils.getScreenWidth(activity) / 4, ScreenUtils.getScreenWidth(activity) / 4)
                    .transform(new l[]{new h()}).placeholder(placeholder)
                    .build().asRequest();
            ChannelItem object = new ChannelItem();
            object.setChannel(channel);
            object.setImageLoader(imageLoader);
            object.setFollowText(formatFollowers(channel.getNumfollow()));
            return object;
        }

        /**
         * Without an application instance the raw count is returned, e.g. 1500 becomes "1500";
         * otherwise the number from ListUtils.formatNumber is put into the people_subscription
         * string.
         */
        private static String formatFollowers(long followers) {
            if (ApplicationController.getInstance() != null) {
                return String.format(ApplicationController.getInstance().getString(R.string.people_subscription), ListUtils.formatNumber(followers));
            }

            return String.valueOf(followers);
        }

    }
}
