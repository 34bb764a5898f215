/*
 * Lists top channels with a TopChannelDetailHolder for every view type, and binds only items that
 * are Channel objects. The OnChannelListener from setOnItemListener is given to each holder when
 * it is created, so it must be set before the list first creates holders.
 */
package com.tallaren.superapp.ui.tabvideo.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV2;
import com.tallaren.superapp.ui.tabvideo.holder.TopChannelDetailHolder;
import com.tallaren.superapp.ui.tabvideo.listener.OnChannelListener;

public class TopChannelAdapter extends BaseAdapterV2<Object, LinearLayoutManager, RecyclerView.ViewHolder> {

    private OnChannelListener onItemListener;

    public TopChannelAdapter(Activity act) {
        super(act);
    }

    /**
     * Returns null for an out-of-range position instead of throwing. The items list itself must be
     * non-null.
     */
    public Object getItem(int position) {
        return items.size() > position && position >= 0 ? items.get(position) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object object = getItem(position);
        // The cast relies on every holder being a TopChannelDetailHolder, which holds because
        // onCreateViewHolder creates no other kind.
        if (object instanceof Channel) {
            ((TopChannelDetailHolder) holder).bindData((Channel) object);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopChannelDetailHolder(layoutInflater, parent, onItemListener);
    }

    public void setOnItemListener(OnChannelListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
