/*
 * Adapter for a list of VideoPagerModel rows. Each row's own type picks its holder: 5 is a header
 * title, 6 is a large video card, 7 is a box of short videos, and anything else is an empty row.
 * Stable item ids come from the model's id when that id is numeric.
 */
package com.tallaren.superapp.module.video.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.holder.content.VideoDetailHolder;
import com.tallaren.superapp.module.video.holder.BoxVideoShortHolder;
import com.tallaren.superapp.module.video.holder.HeaderListVideoHolder;
import com.tallaren.superapp.module.video.listener.TabVideoListener;
import com.tallaren.superapp.module.video.model.VideoPagerModel;
import com.tallaren.superapp.util.Log;

public class VideoPagerAdapter extends BaseAdapter<BaseAdapter.ViewHolder, VideoPagerModel> {
    private TabVideoListener.OnAdapterClick listener;

    public VideoPagerAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public long getItemId(int position) {
        // An id of "123" gives 123. A non-numeric id, a null id or a null item throws, and the
        // catch then falls back to the position.
        try {
            return Long.parseLong(getItem(position).getId());
        } catch (Exception e) {
            return position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        VideoPagerModel item = getItem(position);
        if (item != null) {
            // The model's type is passed straight through, so it must be 5, 6 or 7 to match a case
            // in onCreateViewHolder.
            return item.getType();
        }
        return -1;
    }

    public void setListener(TabVideoListener.OnAdapterClick listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoPagerModel item = getItem(position);
        Log.d(TAG, "onBindViewHolder position:" + position + ", item: " + item);
        holder.bindData(item, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 5:
                return new HeaderListVideoHolder(layoutInflater.inflate(R_2.layout.holder_header_title_video, parent, false), activity, listener);
            case 6:
                return new VideoDetailHolder(layoutInflater.inflate(R_2.layout.holder_large_video, parent, false), activity, listener);

            case 7:
                // Unlike the other two holders, this one is not given the click listener.
                return new BoxVideoShortHolder(layoutInflater.inflate(R_2.layout.holder_box_content_video, parent, false), activity);
            default:
                return new EmptyHolder(layoutInflater, parent);
        }
    }
}
