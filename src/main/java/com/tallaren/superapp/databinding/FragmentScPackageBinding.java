/*
 * Inflates the fragment_sc_package layout and binds six of its views, including a RecyclerView and
 * a SwipeRefreshLayout, with the RelativeLayout root exposed by getRoot. Each inflate overload
 * leads into bind, which looks up the views in a fixed order. It stops at the first missing id and
 * throws with that resource's name; otherwise it constructs the binding with every field set.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentScPackageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView btnBack;

  public final RelativeLayout layoutBack;

  /**
   * Bound under the id loading_view; the element at that id must be a LoadingViewSC or a subclass
   * for the cast in bind to succeed.
   */
  public final LoadingViewSC loadingView;

  public final RecyclerView recyclerView;

  /**
   * Bound under the id refresh as a SwipeRefreshLayout.
   */
  public final SwipeRefreshLayout refresh;

  public final TextView tvTitle;

  private FragmentScPackageBinding(RelativeLayout rootView,
      AppCompatImageView btnBack, RelativeLayout layoutBack,
      LoadingViewSC loadingView, RecyclerView recyclerView,
      SwipeRefreshLayout refresh, TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutBack = layoutBack;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root is left detached and without container layout params.
   */
  public static FragmentScPackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentScPackageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false gives the root parent-based layout
    // params while keeping the returned View the layout root, which bind expects.
    View root = inflater.inflate(AppResources.layout.fragment_sc_package, parent, false);
    // parent must not be null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentScPackageBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the view that was not
    // found.
    missingId: {
      id = AppResources.id.btnBack;
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_back;
      RelativeLayout layoutBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      // A wrong element type at this id causes a ClassCastException here, not the missing-view
      // exception.
      LoadingViewSC loadingView = (LoadingViewSC) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root is cast to RelativeLayout,
      // so a different top element type fails here.
      return new FragmentScPackageBinding((RelativeLayout) rootView, btnBack, layoutBack,
          loadingView, recyclerView, refresh, tvTitle);
    }
    // Example: if recycler_view is absent, the four earlier lookups succeed, id holds
    // AppResources.id.recycler_view, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
