/*
 * Shows one titled row of movies inside a parent list, with its own nested RecyclerView driven by
 * a MovieContentAdapter. The constructor hands the adapter the holder's items list once, and each
 * bind refills that same list from a MovieBanner and asks the adapter to redraw. Tapping the title
 * or the view-all control reports the bound banner's category id and this holder's current adapter
 * position to the listener.
 */
package com.lordenix.kakoak.module.movie.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.module.movie.adapter.MovieContentAdapter;
import com.lordenix.kakoak.module.movie.callback.MovieListCallbacks;
import com.lordenix.kakoak.module.movie.model.MovieBanner;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class BoxContentHolder extends RecyclerViewHelper.BaseViewHolder {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_view_all)
  View btnMore;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  /**
   * This is the same list object the adapter receives in the constructor, so bind must change it
   * in place for the adapter to see new data.
   */
  private ArrayList<Object> items = new ArrayList<>();
  private MovieContentAdapter adapter;
  private MovieBanner category;

  public BoxContentHolder(View view, Activity activity, final MovieListCallbacks.MovieItemClickListener listener, int layoutType) {
    super(view);
    this.adapter = new MovieContentAdapter(activity);
    this.adapter.setListener(listener);
    this.adapter.setItems(items);
    // A layoutType of 5 selects the banner setup for the nested list; any other value uses the
    // standard setup.
    if (5 == layoutType) {
      RecyclerViewHelper.setupBannerRecyclerView(activity, recyclerView, null, adapter, true);
    } else {
      RecyclerViewHelper.setupRecyclerView(activity, recyclerView, null, adapter, true);
    }
    // The binding looks these views up as optional, so either can be null when the layout lacks
    // its id.
    if (tvTitle != null) {
      tvTitle.setOnClickListener(new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
          if (category != null && listener != null) {
            // The position is read at click time, so it reflects where the row sits now, not where
            // it was when bound.
            listener.onViewAllClicked(category.getCategoryId(), getAdapterPosition());
          }
        }
      });
    }
    if (btnMore != null) {
      btnMore.setOnClickListener(new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
          if (category != null && listener != null) {
            listener.onViewAllClicked(category.getCategoryId(), getAdapterPosition());
          }
        }
      });
    }
  }

  @Override
  public void bind(Object data, int position) {
    // Clearing in place keeps the adapter pointing at the filled list; the new-list branch runs
    // only if items was somehow null.
    if (items == null) {
      items = new ArrayList<>();
    } else {
      items.clear();
    }
    if (data instanceof MovieBanner) {
      this.category = (MovieBanner) data;
      items.addAll(this.category.getItems());
      if (this.tvTitle != null) {
        this.tvTitle.setText(this.category.getTitle());
      }
    } else {
      // Non-banner data leaves the list empty and clears category, so both click handlers do
      // nothing for this row.
      this.category = null;
    }

    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }
}
