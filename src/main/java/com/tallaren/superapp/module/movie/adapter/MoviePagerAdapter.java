/*
 * Builds the rows of the movie tab page from MoviePagerModel items, each of which names its own
 * row kind through getType. A banner row and two kinds of content box each get a holder wrapping
 * an inner list. The adapter gives each kind one RecycledViewPool, created once in the constructor
 * and kept for the adapter's life, so inner lists of the same kind reuse one another's child
 * views. The listener is passed to holders when they are created, so setListener belongs before
 * the list is filled.
 */
package com.tallaren.superapp.module.movie.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.module.movie.holder.BoxContentHolder;
import com.tallaren.superapp.module.movie.listener.TabMovieListener;
import com.tallaren.superapp.module.movie.model.MoviePagerModel;
import com.tallaren.superapp.module.tab_home.holder.SlideBannerHolder;
import com.tallaren.superapp.util.Log;

public class MoviePagerAdapter extends BaseAdapter<BaseAdapter.ViewHolder, MoviePagerModel> {
    private RecyclerView.RecycledViewPool recycledPoolHeader;
    private RecyclerView.RecycledViewPool recycledPoolVertical;
    private RecyclerView.RecycledViewPool recycledPoolHorizontal;
    private TabMovieListener.OnAdapterClick listener;


    public MoviePagerAdapter(Activity activity) {
        super(activity);
        recycledPoolHeader = new RecyclerView.RecycledViewPool();
        recycledPoolVertical = new RecyclerView.RecycledViewPool();
        recycledPoolHorizontal = new RecyclerView.RecycledViewPool();
    }

    @Override
    public int getItemViewType(int position) {
        MoviePagerModel obj = getItem(position);
        // A null item gets -1, which onCreateViewHolder logs and turns into an EmptyHolder.
        if (obj != null) {
            return obj.getType();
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
        // 2: banner, 3 and 4: vertical box, 5: horizontal box
        switch (viewType) {
            case 2:
                SlideBannerHolder slideBannerHolder = new SlideBannerHolder(layoutInflater.inflate(AppResources.layout.holder_box_banner_tab_home, parent, false), activity, listener, false);
                // A holder may expose no inner list; the pool is attached only when getRecycler()
                // returns one.
                if (slideBannerHolder.getRecycler() != null) {
                    slideBannerHolder.getRecycler().setRecycledViewPool(recycledPoolHeader);
                }
                return slideBannerHolder;

            case 3:
            case 4:
                // BoxContentHolder receives the view type itself, since types 3, 4 and 5 inflate
                // the same layout; types 3 and 4 also share one pool.
                BoxContentHolder homeHolderVertical = new BoxContentHolder(layoutInflater.inflate(AppResources.layout.holder_box_content_tab_movie, parent, false), activity, listener, viewType);
                if (homeHolderVertical.getRecycler() != null) {
                    homeHolderVertical.getRecycler().setRecycledViewPool(recycledPoolVertical);
                }
                return homeHolderVertical;

            case 5:
                BoxContentHolder boxContentHolderHorizontal = new BoxContentHolder(layoutInflater.inflate(AppResources.layout.holder_box_content_tab_movie, parent, false), activity, listener, viewType);
                if (boxContentHolderHorizontal.getRecycler() != null) {
                    // Horizontal rows get a separate pool, so their child views are never mixed
                    // with those of the vertical rows.
                    boxContentHolderHorizontal.getRecycler().setRecycledViewPool(recycledPoolHorizontal);
                }

                return boxContentHolderHorizontal;

            default:
                Log.d(TAG, "onCreateViewHolder other viewType: " + viewType);
                return new EmptyHolder(layoutInflater, parent);
        }
    }

}
