/*
 * Renders a grid of movies for one category sub-tab, choosing among a plain grid card, a liked
 * card and a watched card. The layout depends both on the item's class and on the category id in
 * the SubtabInfo set through setTabInfo. The tab info, listener and item width must therefore all
 * be set before holders are created, because holders keep the values passed at construction and
 * are not rebuilt when a setter runs later.
 */
package com.tallaren.superapp.module.movie.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.holder.content.MovieDetailHolder;
import com.tallaren.superapp.listeners.OnClickContentMovie;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tabMovie.MovieWatched;
import com.tallaren.superapp.model.tabMovie.SubtabInfo;
import com.tallaren.superapp.util.Log;

public class CategoryDetailAdapter extends BaseAdapter<BaseAdapter.ViewHolder, Object> {
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_MOVIE_LIKED = 2;
    private static final int TYPE_MOVIE_WATCHED = 3;
    private OnClickContentMovie listener;
    private int widthItem;
    private SubtabInfo tabInfo;

    public CategoryDetailAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        if (obj instanceof Movie) {
            // Without tab info every Movie falls back to the plain grid card. For example,
            // category "-4" with a Movie item returns 3 and so inflates holder_grid_movie_watched,
            // while category "12" returns 1.
            if (tabInfo != null) {
                // categories "-7" and "-8" use the liked layout, "-4" the watched layout
                if ("-7".equals(tabInfo.getCategoryId())) {
                    return TYPE_MOVIE_LIKED;
                } else if ("-8".equals(tabInfo.getCategoryId())) {
                    return TYPE_MOVIE_LIKED;
                } else if ("-4".equals(tabInfo.getCategoryId())) {
                    return TYPE_MOVIE_WATCHED;
                }
            }
            return TYPE_NORMAL;
        }

        // A MovieWatched gets the watched layout whatever the tab info says; any other object
        // returns -1 and becomes an EmptyHolder.
        if (obj instanceof MovieWatched) {
            return TYPE_MOVIE_WATCHED;
        }

        return -1;
    }

    public void setListener(OnClickContentMovie listener) {
        this.listener = listener;
    }

    public void setTabInfo(SubtabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }

    /**
     * Until this is set, widthItem stays 0, and that 0 is what the holders receive.
     */
    public void setWidthItem(int widthItem) {
        this.widthItem = widthItem;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object item = getItem(position);
        Log.d(TAG, "onBindViewHolder position:" + position + ", item: " + item);
        holder.bindData(item, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
                return new MovieDetailHolder(layoutInflater.inflate(AppResources.layout.holder_grid_movie, parent, false),
                        activity, listener, widthItem).setShowPoster(true);
            case TYPE_MOVIE_LIKED:
                return new MovieDetailHolder(layoutInflater.inflate(AppResources.layout.holder_grid_movie_liked, parent, false),
                        activity, listener, widthItem).setCateIdSubTab(tabInfo != null ? tabInfo.getCategoryId() : null);

            case TYPE_MOVIE_WATCHED:
                return new MovieDetailHolder(layoutInflater
                        .inflate(AppResources.layout.holder_grid_movie_watched, parent, false), activity, listener,
                        widthItem);

            default:
                return new EmptyHolder(layoutInflater, parent);
        }
    }
}
