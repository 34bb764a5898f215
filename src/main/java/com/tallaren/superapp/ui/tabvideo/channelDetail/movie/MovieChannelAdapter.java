/*
 * Shows a vertical list that mixes video rows, coloured spacer rows and a load-more row, choosing
 * each row's type from the kind of item at that position. A Video item becomes a
 * MovieDetailHolder, which is built with this adapter's click listener. An item that matches the
 * TYPE_SPACE_HEADER or TYPE_SPACE_BOTTOM constant becomes a SpaceHolder. Any other item falls
 * through to a LoadMoreHolder.
 */
package com.tallaren.superapp.ui.tabvideo.channelDetail.movie;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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

import java.util.ArrayList;

public class MovieChannelAdapter
        extends BaseAdapterV2<Object, LinearLayoutManager, RecyclerView.ViewHolder> {

    /**
     * The view-type constants double as list markers: callers put the header or bottom value into
     * the items list, and getItemViewType compares items against them.
     */
    public static final int TYPE_LOAD_MORE = 0;
    public static final int NORMAL = 1;
    public static final int TYPE_SPACE_BOTTOM = -1;
    public static final int TYPE_SPACE_HEADER = -2;
    /**
     * Read in onCreateViewHolder and passed to each MovieDetailHolder when it is built, so
     * setListener must be called before rows are created; changing it later does not affect
     * holders that already exist.
     */
    private OnClickContentMovie listener;

    public MovieChannelAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Returns null for a null list or a position outside 0..size-1, unlike getItemViewType, which
     * indexes items directly.
     */
    public Object getItem(int position) {
        if (items != null && items.size() > position && position >= 0) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order, so a Video is always NORMAL, and anything that is neither a Video
        // nor a spacer marker (for example a plain Object sentinel) is treated as a load-more row.
        Object item = items.get(position);
        if (item instanceof Video) {
            return NORMAL;
        } else if (Utilities.equals(item, TYPE_SPACE_HEADER)) {
            return TYPE_SPACE_HEADER;
        } else if (Utilities.equals(item, TYPE_SPACE_BOTTOM)) {
            return TYPE_SPACE_BOTTOM;
        }
        return TYPE_LOAD_MORE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Video rows are bound with their own item, while other ViewHolder rows get the whole list
        // plus the position.
        if (holder instanceof MovieDetailHolder) {
            ((MovieDetailHolder) holder).bindData(getItem(position), position);
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(items, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case NORMAL:
                return new MovieDetailHolder(
                        layoutInflater.inflate(AppResources.layout.item_movie_channel, parent, false),
                        activity,
                        listener
                ).setShowPoster(true);

            case TYPE_SPACE_HEADER:
                // The header spacer takes the v5_cancel colour and the bottom spacer takes white;
                // both use the same spacer layout.
                return new SpaceHolder(activity, layoutInflater, parent, AppResources.color.v5_cancel);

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
     * Reuses LoadMoreHolder's constructor but inflates the spacer layout and paints its
     * background, where the color argument is a colour resource id resolved through ContextCompat.
     */
    public static class SpaceHolder extends LoadMoreHolder {

        SpaceHolder(Activity activity, LayoutInflater layoutInflater, ViewGroup parent, int color) {
            super(layoutInflater.inflate(AppResources.layout.item_channel_space_v5, parent, false));
            itemView.setBackgroundColor(ContextCompat.getColor(activity, color));
        }
    }
}
