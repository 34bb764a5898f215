/*
 * Binds the fragment_pager_content_v2 layout: a RelativeLayout root with a LoadingView, a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the view tree and hands its root to bind.
 * bind checks the three ids in the order loading_view, recycler_view, swipe_refresh_layout and
 * returns only when all of them resolve.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;

public final class FragmentPagerContentV2Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LoadingView loadingView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPagerContentV2Binding(RelativeLayout rootView,
      LoadingView loadingView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentPagerContentV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPagerContentV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the root gives the same tree either way. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.layout.fragment_pager_content_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPagerContentV2Binding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.loading_view;
      // Each cast assumes the view with that id has the declared class. loading_view is also
      // looked up as LoadingViewSC by other bindings here, so a mismatch in this layout throws
      // ClassCastException rather than the missing-view error.
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentPagerContentV2Binding((RelativeLayout) rootView, loadingView, recyclerView,
          swipeRefreshLayout);
    }
    // This is reached only through a break, with id left at the lookup that failed. For example,
    // if only the swipe layout is absent, the message names swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
