/*
 * Adapter that shows a list of untyped items as video or channel cards. The layout is chosen from
 * a parent view type that the caller sets, not from the items themselves. Parent types 1, 3 and 4
 * give grid video cards, type 2 gives channel cards, and every other case gives an EmptyHolder.
 * Each holder receives the listener and a card width when it is created. Because of that,
 * setListener and setParentViewType should be called before rows are laid out.
 */
package com.tallaren.superapp.module.video.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.holder.content.ChannelDetailHolder;
import com.tallaren.superapp.holder.content.VideoDetailHolder;
import com.tallaren.superapp.module.tab_home.utils.TabHomeUtils;
import com.tallaren.superapp.module.video.listener.TabVideoListener;
import com.tallaren.superapp.util.Log;

public class BoxVideoDetailAdapter extends BaseAdapter<BaseAdapter.ViewHolder, Object> {
    public static final int TYPE_LARGE_VIDEO = 1;
    public static final int TYPE_GRID_VIDEO = 2;
    public static final int TYPE_GRID_CHANNEL = 3;
    protected TabVideoListener.OnAdapterClick listener;
    /**
     * Stays -1 until setParentViewType is called, and with -1 every row becomes an EmptyHolder.
     */
    private int parentViewType = -1;
    /**
     * Both widths are read once, when the adapter is constructed.
     */
    private int widthVideo = TabHomeUtils.getWidthVideo();
    private int widthChannel = TabHomeUtils.getWidthChannelVideo();

    public BoxVideoDetailAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        Object itemData = getItem(position);
        // A null item falls through to -1 even when the parent type is known. For example, parent
        // type 3 with a non-null item returns TYPE_GRID_VIDEO and so inflates holder_grid_video.
        if (itemData != null) {
            if (parentViewType == 1
                    || parentViewType == 3
                    || parentViewType == 4) {
                return TYPE_GRID_VIDEO;
            } else if (parentViewType == 2) {
                return TYPE_GRID_CHANNEL;
            }
        }
        return -1;
    }

    /**
     * Holders keep the listener they were given when created, so calling this later does not reach
     * holders that already exist.
     */
    public void setListener(TabVideoListener.OnAdapterClick listener) {
        this.listener = listener;
    }

    public void setParentViewType(int parentViewType) {
        this.parentViewType = parentViewType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object item = getItem(position);
        Log.d(TAG, "onBindViewHolder position:" + position + ", item: " + item);
        // All binding work is delegated to the holder, which receives the raw item and its
        // position.
        holder.bindData(item, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LARGE_VIDEO:
                return new VideoDetailHolder(layoutInflater.inflate(R_2.layout.holder_large_video, parent, false), activity, listener, widthVideo);
            case TYPE_GRID_VIDEO:
                return new VideoDetailHolder(layoutInflater.inflate(R_2.layout.holder_grid_video, parent, false), activity, listener, widthVideo);
            case TYPE_GRID_CHANNEL:
                // The channel width is fetched again here at creation time rather than taken from
                // the cached field.
                return new ChannelDetailHolder(layoutInflater.inflate(R_2.layout.holder_channel_on_tab_video, parent, false), activity, listener, TabHomeUtils.getWidthChannelVideo());
            default:
                return new EmptyHolder(layoutInflater, parent);
        }
    }
}
