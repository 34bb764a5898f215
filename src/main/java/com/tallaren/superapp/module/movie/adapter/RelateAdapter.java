/*
 * Shows related movies as a single grid card type. Each Movie item becomes a MovieDetailHolder
 * with the poster shown and the width set through setWidthItem, while any other item yields -1 and
 * an empty holder. The listener and width are read when a holder is created, so both setters must
 * run before the first layout.
 */
package com.tallaren.superapp.module.movie.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.holder.content.MovieDetailHolder;
import com.tallaren.superapp.listeners.OnClickContentMovie;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.util.Log;

public class RelateAdapter extends BaseAdapter<BaseAdapter.ViewHolder, Object> {
    private static final int TYPE_GRID_MOVIE = 1;
    private OnClickContentMovie listener;
    private int widthItem;


    public RelateAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        if (obj instanceof Movie) {
            return TYPE_GRID_MOVIE;
        } else {
            return -1;
        }
    }

    public void setListener(OnClickContentMovie listener) {
        this.listener = listener;
    }

    public void setWidthItem(int widthItem) {
        // Until this runs the width stays 0, and holders created meanwhile keep that 0.
        this.widthItem = widthItem;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object item = getItem(position);
        Log.d(TAG, "onBindViewHolder position:" + position + ", item: " + item);
        // The item is passed as an Object; the holder built for its view type is what interprets
        // it.
        holder.bindData(item, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GRID_MOVIE:
                return new MovieDetailHolder(layoutInflater.inflate(AppResources.layout.holder_grid_relate_movie, parent, false),
                        activity, listener, widthItem).setShowPoster(true);

            default:
                return new EmptyHolder(layoutInflater, parent);
        }
    }
}
