/*
 * Renders a mixed list of movie-tab items, where each entry may be a MoviePagerModel, a
 * MovieWatched or a Movie. getItemViewType turns the item's class, or the pager model's own type,
 * into a number. onCreateViewHolder turns that number into a holder with a matching layout, and
 * onBindViewHolder then hands the item to whichever holder was built. The click listener is read
 * only when a holder is created, so setListener has to run before the first layout pass to reach
 * every holder.
 */
package com.tallaren.superapp.module.movie.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.holder.content.MovieDetailHolder;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tabMovie.MovieWatched;
import com.tallaren.superapp.module.movie.holder.HorizontalRecyclerHolder;
import com.tallaren.superapp.module.movie.listener.TabMovieListener;
import com.tallaren.superapp.module.movie.model.MoviePagerModel;
import com.tallaren.superapp.module.tab_home.utils.TabHomeUtils;
import com.tallaren.superapp.util.Log;

public class BoxContentAdapter extends BaseAdapter<BaseAdapter.ViewHolder, Object> {

    private TabMovieListener.OnAdapterClick listener;

    public BoxContentAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        // A pager model picks its own view type, so only its values 6 to 9 get a real holder; any
        // other value, such as 5, ends up as an EmptyHolder.
        if (obj instanceof MoviePagerModel) {
            MoviePagerModel pagerModel = (MoviePagerModel) obj;
            return pagerModel.getType();
        } else if (obj instanceof MovieWatched) {
            return 9;
        } else if (obj instanceof Movie) {
            return 6;
        }
        return -1;
    }

    public void setListener(TabMovieListener.OnAdapterClick listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object item = getItem(position);
        Log.d(TAG, "onBindViewHolder position:" + position + ", item: " + item);
        holder.bindData(item, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 6: large movie, 7: horizontal list, 8: grid movie, 9: watched movie
        switch (viewType) {
            case 6:
                return new MovieDetailHolder(layoutInflater.inflate(AppResources.layout.holder_large_movie, parent, false),
                        activity, listener).setShowPoster(false);
            case 7:
                return new HorizontalRecyclerHolder(layoutInflater.inflate(AppResources.layout.holder_recycler_view, parent, false),
                        activity, listener);
            case 8:
                return new MovieDetailHolder(layoutInflater.inflate(AppResources.layout.holder_grid_movie, parent, false),
                        activity, listener).setShowPoster(true);
            case 9:
                return new MovieDetailHolder(layoutInflater.inflate(AppResources.layout.holder_grid_movie_watched, parent, false),
                        activity, listener, TabHomeUtils.getWidthMovieWatched()).setShowPoster(false);
            default:
                return new EmptyHolder(layoutInflater, parent);
        }
    }
}
