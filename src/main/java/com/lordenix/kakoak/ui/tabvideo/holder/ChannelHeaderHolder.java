/*
 * Shows a header row with a horizontal list of channels, a channels title, a see-all link and a
 * videos title. The constructor sets up a ChannelAdapter on the inner RecyclerView and hides the
 * row. bind turns each Channel of a ChannelObject into a ChannelItem for that adapter, shows the
 * row only when there are channels, and switches the titles between video-library mode and
 * followed-channels mode. ChannelObject is the item content that carries the channel list through
 * the multi-type adapter.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.ui.tabvideo.BaseMultiTypeAdapter;
import com.lordenix.kakoak.ui.tabvideo.adapter.ChannelAdapter;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class ChannelHeaderHolder extends BaseMultiTypeAdapter.BaseChannelHolder {
    @BindView(R.id.tv_see_all)
    TextView tvSeeAll;
    @BindView(R.id.channels_recycler_view)
    RecyclerView channelsRecyclerView;
    @BindView(R.id.tv_channels_title)
    TextView tvChannelsTitle;
    @BindView(R.id.tv_videos_title)
    TextView tvVideosTitle;

    /**
     * The same listener gets see-all taps here and channel events through the inner adapter.
     */
    private ChannelHeaderListener listener;
    private ChannelAdapter adapter;

    public ChannelHeaderHolder(BaseSlidingFragmentActivity activity
            , LayoutInflater layoutInflater, ViewGroup parent, ChannelHeaderListener listener) {
        super(layoutInflater.inflate(R.layout.item_subscribe_channel_header, parent, false));
        ButterKnife.bind(this, itemView);
        this.listener = listener;

        adapter = new ChannelAdapter(activity);
        adapter.setListener(listener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.f(5);
        channelsRecyclerView.setLayoutManager(linearLayoutManager);
        channelsRecyclerView.setAdapter(adapter);
        channelsRecyclerView.setHasFixedSize(true);
        // With no item animator and no layout animation, changes to the channel list appear
        // without animation. Up to five off-screen item views are cached.
        channelsRecyclerView.setItemAnimator(null);
        channelsRecyclerView.setLayoutAnimation(null);
        channelsRecyclerView.setItemViewCacheSize(5);
        channelsRecyclerView.setDrawingCacheEnabled(true);
        // The row stays hidden until bind finds at least one channel.
        itemView.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_see_all)
    public void onViewClicked() {
        if (listener != null) {
            listener.onSeeAllClicked();
        }
    }

    /**
     * channelObject must be non-null. When ListUtils reports its channel list empty, the row is
     * hidden and the adapter keeps its previous items.
     */
    public void bind(ChannelObject channelObject, boolean isVideoLibrary) {
        ArrayList<Channel> channels = channelObject.getChannels();
        ArrayList<BaseMultiTypeAdapter.ChannelItem> channelItems = new ArrayList<>();
        if (ListUtils.isNotEmpty(channels)) {
            if (itemView != null)
                itemView.setVisibility(View.VISIBLE);
            for (Channel channel : channels) {
                channelItems.add(ChannelObject.fromChannel(channel));
            }
            adapter.setItems(channelItems);
        } else {
            if (itemView != null)
                itemView.setVisibility(View.GONE);
        }
        if (isVideoLibrary) {
            tvSeeAll.setVisibility(View.GONE);
            tvVideosTitle.setVisibility(View.GONE);
            tvChannelsTitle.setText(R.string.title_channel_on_video);
        } else {
            tvSeeAll.setVisibility(View.VISIBLE);
            tvVideosTitle.setVisibility(View.VISIBLE);
            // The count is the number of items built above. For example, three channels give a
            // count of 3, and no channels give 0.
            tvChannelsTitle.setText(tvChannelsTitle.getContext().getString(R.string.channel_follow_count, channelItems.size()));
        }
    }

    public interface ChannelHeaderListener extends BaseMultiTypeAdapter.ChannelSelectListener, ChannelAdapter.ChannelAdapterListener {
        void onSeeAllClicked();
    }


    public static class ChannelObject implements BaseMultiTypeAdapter.ItemContent {
        private ArrayList<Channel> channels;

        /**
         * Keeps the given list itself, not a copy.
         */
        ChannelObject(ArrayList<Channel> channels) {
            this.channels = channels;
        }

        public ArrayList<Channel> getChannels() {
            return channels;
        }

        @Override
        public BaseMultiTypeAdapter.ItemContent clone() {
            try {
                if (this.channels == null)
                    channels = new ArrayList<>();
                ArrayList<Channel> channels1 = new ArrayList<>();
                for (int j = 0; j < channels.size(); j++) {
                    Channel channel = channels.get(j);
                    channels1.add(channel.clone());
                }
                return new ChannelObject(channels1);
            } catch (Exception e) {
                return this;
            }
        }

        @Override
        public String toString() {
            return "ChannelObject{" +
                    "channels=" + channels +
                    '}';
        }

        public static BaseMultiTypeAdapter.ChannelItem fromChannels(ArrayList<Channel> channels) {
            BaseMultiTypeAdapter.ChannelItem item = new BaseMultiTypeAdapter.ChannelItem();
            // The id is the current time in milliseconds. Items built at different moments get
            // different ids even for the same channels, and two items built within the same
            // millisecond share an id.
            item.setId(String.valueOf(System.currentTimeMillis()));
            item.setContent(new ChannelObject(channels));
            return item;
        }

        /**
         * Wraps one channel under the channel's own id. This is how bind feeds each channel to the
         * horizontal adapter.
         */
        static BaseMultiTypeAdapter.ChannelItem fromChannel(Channel channel) {
            BaseMultiTypeAdapter.ChannelItem item = new BaseMultiTypeAdapter.ChannelItem();
            item.setId(channel.getId());
            item.setContent(channel);
            return item;
        }
    }
}
