/*
 * Binds the swipe-refresh layout, recycler view and loading view of a paged video list into an
 * RVideoPagerFragment; every lookup is required, so a missing or mistyped id throws during
 * construction.
 */
package com.tallaren.superapp.module.rVideo.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.LoadingView;

public class RVideoPagerFragment_ViewBinding implements Unbinder {
  private RVideoPagerFragment fragment;

  public RVideoPagerFragment_ViewBinding(RVideoPagerFragment fragment, View source) {
    this.fragment = fragment;
    fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    RVideoPagerFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;
  }
}
