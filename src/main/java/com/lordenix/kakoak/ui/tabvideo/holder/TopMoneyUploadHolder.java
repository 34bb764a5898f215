/*
 * Shows one channel row in a ranked list: a round avatar, a name, optional score text and a rank
 * number. ChannelItem.create wraps a Channel and a prebuilt avatar image request into an adapter
 * item. bind copies that item's request and channel into the holder, fills the text views and
 * calls loadAvatar. The static pause/resume pair sets a flag that every instance shares and that
 * loadAvatar reads. Tapping the row clears the channel's new-video flag, saves the channel through
 * ChannelRepository and then hands it to the listener.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.c.a.h;
import com.bumptech.glide.load.l;
import com.lordenix.kakoak.common.device.image.ImageLoader;
import com.lordenix.kakoak.common.device.image.ImageRequest;
import com.lordenix.kakoak.common.device.ScreenUtils;
import com.lordenix.kakoak.database.repository.ChannelRepository;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.tabvideo.BaseMultiTypeAdapter;
import com.lordenix.kakoak.ui.tabvideo.listener.AvatarBinder;
import com.tallaren.superapp.R;

public class TopMoneyUploadHolder extends BaseMultiTypeAdapter.BaseChannelHolder {
    /**
     * Shared by all instances, and false until resumeAvatarLoading is first called. It switches
     * loadAvatar between its two paths.
     */
    private static boolean avatarLoadEnabled;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    private ChannelClickListener listener;
    private ImageRequest imageRequest;
    private Channel channel;

    /**
     * Inflates the row without attaching it, so parent only supplies layout parameters. The
     * annotated views are bound before the listener is stored.
     */
    public TopMoneyUploadHolder(LayoutInflater inflater, ViewGroup parent, ChannelClickListener listener) {
        super(inflater.inflate(R.layout.holder_top_money_upload, parent, false));
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public static void pauseAvatarLoading() {
        avatarLoadEnabled = false;
    }

    public static void resumeAvatarLoading() {
        avatarLoadEnabled = true;
    }

    /**
     * Caches the request and channel so that loadAvatar and clicks act on the latest bound item.
     * The rank shown is position plus three: adapter position 0 shows "3" and position 5 shows
     * "8". A null or empty score string hides the score view entirely instead of leaving a blank
     * line.
     */
    public void bind(ChannelItem item, int position) {
        imageRequest = item.getImageRequest();
        channel = item.getChannel();
        tvName.setText(channel.getName());
        tvPosition.setText(String.valueOf(position + 3));
        if (TextUtils.isEmpty(item.getTextTotalPoint())) {
            tvScore.setVisibility(View.GONE);
        } else {
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(item.getTextTotalPoint());
        }

        loadAvatar();
    }

    @OnClick(R.id.root_item)
    public void onViewClicked(View view) {
        // The id check ignores any other view routed here. A click before the first bind finds
        // channel null and does nothing.
        if (view.getId() == R.id.root_item && channel != null) {
            // The flag is cleared and stored through the repository before the listener is
            // notified.
            channel.setHaveNewVideo(false);
            ChannelRepository.getInstance().update(channel);
            if (listener != null) {
                listener.onChannelSelected(channel);
            }
        }
    }

    /**
     * Does nothing until bind has supplied a request and the avatar view is bound. While loading
     * is enabled, a request that reports itself not loadable shows its placeholder drawable
     * instead. Otherwise, and whenever loading is paused, the request is applied to the avatar
     * view.
     */
    public void loadAvatar() {
        if (imageRequest != null && ivAvatar != null) {
            if (avatarLoadEnabled) {
                if (imageRequest.isLoadable()) {
                    imageRequest.into(ivAvatar);
                } else {
                    ivAvatar.setImageResource(imageRequest.getPlaceholderRes());
                }
            } else {
                imageRequest.into(ivAvatar);
            }
        }
    }

    public interface ChannelClickListener extends BaseMultiTypeAdapter.ChannelSelectListener, AvatarBinder {
    }

    /**
     * Adapter payload holding a channel, the score text taken from that channel when setChannel
     * runs, and the avatar request built for it.
     */
    public static class ChannelItem implements BaseMultiTypeAdapter.ItemContent {
        private Channel channel;
        private String textTotalPoint;
        /**
         * loader for channel's image to display
         */
        private ImageRequest imageRequest;

        /**
         * Wraps the built item in an adapter ItemObject keyed by the channel id, so the adapter
         * identifies items by channel rather than by position.
         */
        public static BaseMultiTypeAdapter.ItemObject create(Channel channel, int position, Activity activity) {
            BaseMultiTypeAdapter.ItemObject item = new BaseMultiTypeAdapter.ItemObject();
            item.setId(channel.getId());
            item.setContent(build(channel, position, activity));
            return item;
        }

        /**
         * The placeholder index is the position modulo the loader's transform count, minus one.
         * The request is sized to a quarter of the screen width in both dimensions, so a 1080 px
         * wide screen gives a 270 x 270 request.
         */
        static ChannelItem build(Channel channel, int position, Activity activity) {
            int placeholderRes = ImageLoader.getInstance().getOptions()
                    .getPlaceholder(position % ImageLoader.transforms.length - 1);
            ImageRequest imageRequest = ImageLoader.getInstance()
                    .load(channel.getUrlImage())
                    .size(ScreenUtils.getScreenWidth(activity) / 4, ScreenUtils.getScreenWidth(activity) / 4)
                    .transform(new l[]{new h()})
                    .placeholder(placeholderRes)
                    .options()
                    .build();
            ChannelItem channelObject = new ChannelItem();
            // Uses setChannel rather than the field so that textTotalPoint is derived as well.
            // Assigning the field directly would leave the score text null.
            channelObject.setChannel(channel);
            channelObject.setImageRequest(imageRequest);
            return channelObject;
        }

        /**
         * A null channel yields an empty string, which bind treats as a signal to hide the score.
         */
        static String getPointText(Channel channel) {
            if (channel == null) {
                return "";
            }
            return channel.getTextTotalPoint();
        }

        public Channel getChannel() {
            return channel;
        }

        public void setChannel(Channel channel) {
            this.channel = channel;
            this.textTotalPoint = getPointText(channel);
        }

        public String getTextTotalPoint() {
            return textTotalPoint;
        }

        ImageRequest getImageRequest() {
            return imageRequest;
        }

        void setImageRequest(ImageRequest imageRequest) {
            this.imageRequest = imageRequest;
        }

        @Override
        public BaseMultiTypeAdapter.ItemContent clone() {
            try {
                ChannelItem channelObject = new ChannelItem();
                channelObject.channel = channel;
                channelObject.textTotalPoint = textTotalPoint;
                channelObject.imageRequest = imageRequest;
                return channelObject;
            } catch (Exception e) {
                return this;
            }
        }

        @Override
        public String toString() {
            return "ChannelObject{" +
                    "channel=" + channel +
                    ", textTotalPoint='" + textTotalPoint + '\'' +
                    '}';
        }
    }
}
