/*
 * Shows a banner's movies in a nested list with dividers. The constructor hands a
 * HorizontalMovieAdapter the holder's items list and the shared HomeDataSource. Each bind refills
 * that same list from a MovieBanner and asks the adapter to redraw.
 */
package com.lordenix.kakoak.module.movie.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.module.movie.adapter.HorizontalMovieAdapter;
import com.lordenix.kakoak.module.movie.callback.MovieListCallbacks;
import com.lordenix.kakoak.module.movie.model.MovieBanner;
import com.lordenix.kakoak.module.tab_home.data.HomeDataSource;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class HorizontalRecyclerHolder extends RecyclerViewHelper.BaseViewHolder {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  /**
   * The adapter keeps this exact list, so bind must clear and refill it rather than replace it.
   */
  private ArrayList<Object> items = new ArrayList<>();
  private HorizontalMovieAdapter adapter;
  private MovieBanner category;

  public HorizontalRecyclerHolder(View view, Activity activity, MovieListCallbacks.MovieItemClickListener listener) {
    super(view);
    this.adapter = new HorizontalMovieAdapter(activity);
    this.adapter.setDataSource(HomeDataSource.getInstance());
    this.adapter.setListener(listener);
    this.adapter.setItems(items);
    // The layout helper receives a divider drawable, unlike the setup in BoxContentHolder.
    RecyclerViewHelper.setupRecyclerViewWithDivider(activity, recyclerView, null, adapter, R.drawable.divider_default);
  }

  @Override
  public void bind(Object data, int position) {
    // Clearing in place keeps the adapter's reference valid; the new-list branch only covers a
    // null field.
    if (items == null) {
      items = new ArrayList<>();
    } else {
      items.clear();
    }
    if (data instanceof MovieBanner) {
      this.category = (MovieBanner) data;
      items.addAll(this.category.getItems());
    } else {
      // Non-banner data clears category and leaves the list empty, so the row shows no items.
      this.category = null;
    }

    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }
}
