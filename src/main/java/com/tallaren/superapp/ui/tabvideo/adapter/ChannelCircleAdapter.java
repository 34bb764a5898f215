/*
 * Shows channels as circle-style rows in the video tab. Every view type gets a
 * ChannelCircleHolder, and a row is bound only when its info object is a Channel.
 */
package com.tallaren.superapp.ui.tabvideo.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter;
import com.tallaren.superapp.ui.tabvideo.holder.ChannelCircleHolder;

public class ChannelCircleAdapter extends BaseAdapter {

    public ChannelCircleAdapter(BaseSlidingFragmentActivity act) {
        super(act);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Clone data = itemObjects.get(position).getInfo();
        if (holder instanceof ChannelCircleHolder && data instanceof Channel) {
            ((ChannelCircleHolder) holder).bindData((Channel) data);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter's onItemListener is cast to the combined interface below. Whoever sets
        // it must pass an OnItemChannelCircleListener, or creating a holder throws
        // ClassCastException.
        return new ChannelCircleHolder(layoutInflater, parent, (OnItemChannelCircleListener) onItemListener);
    }

    public interface OnItemChannelCircleListener extends OnItemListener, ChannelCircleHolder.OnChannelCircleListener {
    }
}
