/*
 * Binds the fragment_sc_my_credit_data layout, with a RelativeLayout root, to three child views: a
 * LoadingViewSC, a RecyclerView and a SwipeRefreshLayout. inflate builds the views and passes the
 * root to bind. bind requires all three ids and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentScMyCreditDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three fields come from independent lookups; bind does not check whether recyclerView sits
   * inside refresh.
   */
  @NonNull
  public final LoadingViewSC loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentScMyCreditDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewSC loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScMyCreditDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScMyCreditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only informs its layout parameters.
    View root = inflater.inflate(AppResources.layout.fragment_sc_my_credit_data, parent, false);
    // Attaching before bind means the root remains in parent even when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScMyCreditDataBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If loading_view is found but recycler_view is not, id keeps AppResources.id.recycler_view
      // and the refresh lookup is skipped.
      id = AppResources.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even when all three
      // children are present.
      return new FragmentScMyCreditDataBinding((RelativeLayout) rootView, loadingView, recyclerView,
          refresh);
    }
    // The message carries the resource name of the missing id instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
