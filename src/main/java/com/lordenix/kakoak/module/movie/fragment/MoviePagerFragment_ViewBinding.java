/*
 * Binds a MoviePagerFragment's swipe-refresh layout, list and loading view from the fragment's
 * root view, and nulls those fields again on unbind. The constructor does every lookup at once.
 * Unbind clears the target first, so a second call throws instead of running twice.
 */
package com.lordenix.kakoak.module.movie.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.LoadingView;
import com.tallaren.superapp.R;

public class MoviePagerFragment_ViewBinding implements Unbinder {
  private MoviePagerFragment target;

  public MoviePagerFragment_ViewBinding(MoviePagerFragment target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws when the id is absent or the view is of another
    // type, and it names the field in the message, so a layout change fails here rather than
    // later.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MoviePagerFragment target = this.target;
    // Clearing target before nulling the fields is what makes any repeated unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
  }
}
