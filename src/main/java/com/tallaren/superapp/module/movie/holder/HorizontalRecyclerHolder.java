/*
 * A row showing a horizontal strip of movie items built from a MoviePagerModel. The constructor
 * sets up a CategoryDetailAdapter over the holder's own list, with poster-sized items and a
 * default divider. bindData clears that list and refills it in place before refreshing the
 * adapter, so the adapter's reference stays valid.
 */
package com.tallaren.superapp.module.movie.holder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.module.movie.adapter.CategoryDetailAdapter;
import com.tallaren.superapp.module.movie.listener.TabMovieListener;
import com.tallaren.superapp.module.movie.model.MoviePagerModel;
import com.tallaren.superapp.module.tab_home.utils.TabHomeUtils;

import java.util.ArrayList;

public class HorizontalRecyclerHolder extends BaseAdapter.ViewHolder {
    private CategoryDetailAdapter adapter;
    private MoviePagerModel data;
    RecyclerView recyclerView;
    private ArrayList<Object> list = new ArrayList<>();

    public HorizontalRecyclerHolder(View itemView, Activity activity, TabMovieListener.OnAdapterClick listener) {
        super(itemView);
        this.adapter = new CategoryDetailAdapter(activity);
        // The item width is set once here from the poster width, so all items in the strip share
        // it.
        adapter.setWidthItem(TabHomeUtils.getWidthPosterMovie());
        adapter.setListener(listener);
        adapter.setItems(list);
        BaseAdapter.setupHorizontalRecycler(activity, recyclerView, null, adapter, AppResources.drawable.divider_default);
    }

    @Override
    public void bindData(Object object, int position) {
        if (list == null) list = new ArrayList<>();
        else list.clear();
        // Any other object clears data and leaves the strip empty.
        if (object instanceof MoviePagerModel) {
            data = (MoviePagerModel) object;
            list.addAll(data.getList());
        } else data = null;
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
