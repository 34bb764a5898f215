/*
 * Shows a movie grid whose items are either Video objects or Integer markers for spacer and
 * load-more rows. getItemViewType maps each item to a type, and onCreateViewHolder builds the
 * holder for that type. onBindViewHolder gives the movie holder a single item, while other holders
 * get the whole list and the position. The click listener is handed to each movie holder when it
 * is built, so setListener has to run before the list creates holders.
 */
package com.tallaren.superapp.ui.tabvideo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.holder.content.MovieDetailHolder;
import com.tallaren.superapp.listeners.OnClickContentMovie;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV2;
import com.tallaren.superapp.util.Utilities;

public class MovieAdapter extends BaseAdapterV2<Object, LinearLayoutManager, RecyclerView.ViewHolder> {

    /**
     * These marker values double as view types. An item equal to -2 gives a header spacer, an item
     * equal to -1 gives a bottom spacer, and any other non-Video item falls back to the load-more
     * row.
     */
    public static final int TYPE_SPACE_HEADER = -2;
    public static final int TYPE_SPACE_BOTTOM = -1;
    public static final int TYPE_LOAD_MORE = 0;

    public static final int NORMAL = 1;
    private OnClickContentMovie listener;


    public MovieAdapter(Activity act) {
        super(act);
    }

    /**
     * Returns null instead of throwing when the list is missing or the position is out of range,
     * so the movie holder may receive null.
     */
    public Object getItem(int position) {
        return items != null && items.size() > position && position >= 0 ? items.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItem, this indexes the list directly, so the position must be valid and the
        // list non-null.
        Object data = items.get(position);
        if (data instanceof Video)
            return NORMAL;
        else if (Utilities.equals(data, TYPE_SPACE_HEADER)) {
            return TYPE_SPACE_HEADER;
        } else if (Utilities.equals(data, TYPE_SPACE_BOTTOM)) {
            return TYPE_SPACE_BOTTOM;
        }
        return TYPE_LOAD_MORE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieDetailHolder)
            ((MovieDetailHolder) holder).bindData(getItem(position), position);
        else if (holder instanceof ViewHolder)
            ((ViewHolder) holder).bindData(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case NORMAL:
                return new MovieDetailHolder(layoutInflater.inflate(AppResources.layout.holder_grid_movie, parent, false), activity, listener).setShowPoster(true);
            case TYPE_SPACE_HEADER:
                return new SpaceHolder(activity, layoutInflater, parent, AppResources.color.videoShimmerBackgroundColor);
            case TYPE_SPACE_BOTTOM:
                return new SpaceHolder(activity, layoutInflater, parent, android.R.color.white);
            default:
                return new LoadMoreHolder(activity, layoutInflater, parent);
        }
    }

    public void setListener(OnClickContentMovie listener) {
        this.listener = listener;
    }

    /**
     * Reuses LoadMoreHolder as a plain filler row inflated from the spacer layout. Its background
     * is tinted with the colour resource, resolved against the activity.
     */
    public static class SpaceHolder extends LoadMoreHolder {

        SpaceHolder(Activity act, LayoutInflater inflater, ViewGroup parent, @ColorRes int backgroundColor) {
            super(inflater.inflate(AppResources.layout.item_channel_space, parent, false));
            itemView.setBackgroundColor(ContextCompat.getColor(act, backgroundColor));
        }
    }
}
