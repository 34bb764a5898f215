/*
 * Connects the three annotated view fields of CategoryDetailFragment to views in the inflated
 * layout, and clears them again. The constructor fills the fields by id and type. unbind nulls
 * them together with its own target reference, so a second unbind throws.
 */
package com.lordenix.kakoak.module.movie.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.v5.widget.LoadingViewV5;
import com.tallaren.superapp.R;

public class CategoryDetailFragment_ViewBinding implements Unbinder {
  private CategoryDetailFragment target;

  public CategoryDetailFragment_ViewBinding(CategoryDetailFragment target, View source) {
    this.target = target;

    // Each lookup needs a view with that id and type; the quoted field name only appears in the
    // failure message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingViewV5.class);
  }

  @Override
  public void unbind() {
    CategoryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
  }
}
