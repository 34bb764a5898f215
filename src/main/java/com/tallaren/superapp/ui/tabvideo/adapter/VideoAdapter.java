/*
 * Feeds the video tab's mixed list of banners, videos, top-channel strips and a load-more marker
 * into matching holders. getItemViewType classifies each item and onCreateViewHolder picks the
 * holder for that type. A channel strip is bound with its own channel list, while other holders
 * get the full list and the position. Binds that carry payloads take a partial path. Attach and
 * detach callbacks are forwarded to the holders, and VideoHolder rows have the video listener only
 * while they are on screen.
 */
package com.tallaren.superapp.ui.tabvideo.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.model.tab_video.ChannelListObject;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.model.tab_video.VideoBannerItem;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV2;
import com.tallaren.superapp.ui.tabvideo.holder.BannerHolder;
import com.tallaren.superapp.ui.tabvideo.holder.TopChannelHolder;
import com.tallaren.superapp.ui.tabvideo.holder.VideoHolder;
import com.tallaren.superapp.ui.tabvideo.listener.OnChannelListener;

import java.util.List;

public class VideoAdapter extends BaseAdapterV2<Object, LinearLayoutManager, RecyclerView.ViewHolder> {

    /**
     * Type ids for the content rows. The values -2 and -3 are also used below for the load-more
     * row and an empty fallback row.
     */
    public static final int TYPE_BANNER = 0,
            TYPE_VIDEO = 1,
            TYPE_CHANNEL = 2;
    private OnChannelListener mOnChannelListener;
    private VideoHolder.OnVideoListener mOnVideoListener;

    public VideoAdapter(Activity act) {
        super(act);
    }

    public Object getItem(int position) {
        // Returns null for out-of-range positions, which getItemViewType then classifies as the
        // empty type -3.
        return items.size() > position && position >= 0 ? items.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        Object data = getItem(position);
        if (data instanceof ChannelListObject) {
            return TYPE_CHANNEL;
        } else if (data instanceof Video) {
            return TYPE_VIDEO;
        } else if (data instanceof VideoBannerItem) {
            return TYPE_BANNER;
        } else if (data != null && data.equals(-2)) {
            // -2 marks the load-more row
            return -2;
        }
        // Anything unrecognised, including null, becomes type -3, and onCreateViewHolder renders
        // it with the empty holder layout.
        return -3;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A channel strip binds from the item's own channel list rather than from the adapter
        // list.
        if (holder instanceof TopChannelHolder) {
            Object data = getItem(position);
            if (data instanceof ChannelListObject) {
                ((TopChannelHolder) holder).bindData(((ChannelListObject) data).getChannelsListObject(), position);
            }
        } else if (holder instanceof ViewHolder)
            ((ViewHolder) holder).bindData(items, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payloads, the full bind is handed to the superclass. With payloads, only
        // ViewHolder rows get the partial bind, and any other holder is left unchanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).bindData(items, position, payloads);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -2:
                return new LoadMoreHolder(activity, layoutInflater, parent);

            case TYPE_BANNER:
                return new BannerHolder(activity, layoutInflater, parent);

            case TYPE_VIDEO:
                return new VideoHolder(activity, layoutInflater, parent);

            case TYPE_CHANNEL:
                // The channel listener is captured when the holder is created, so
                // setOnChannelListener must come before holder creation. The video listener is
                // instead applied each time a row is attached.
                return new TopChannelHolder(activity, layoutInflater, parent, mOnChannelListener);

            default:
                return new ViewHolder(layoutInflater.inflate(AppResources.layout.holder_empty, parent, false));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) (holder)).onViewAttachedToWindow();
        }
        // The listener is set again on every attach, so a listener changed later reaches each row
        // as it comes on screen.
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).setOnVideoListener(mOnVideoListener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).onViewDetachedFromWindow();
        }
        // Clearing the listener on detach stops off-screen rows from reporting to it. The holder's
        // own detach runs before the superclass call, the reverse of the order used on attach.
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).setOnVideoListener(null);
        }
        super.onViewDetachedFromWindow(holder);
    }

    public void setOnChannelListener(OnChannelListener onChannelListener) {
        this.mOnChannelListener = onChannelListener;
    }

    public void setOnVideoListener(VideoHolder.OnVideoListener mOnVideoListener) {
        this.mOnVideoListener = mOnVideoListener;
    }
}
