/*
 * Binds the three child views of the fragment_genre layout, a LoadingViewSC, a NestedScrollView
 * and a RecyclerView, to typed fields under a LinearLayout root. Both inflate methods inflate the
 * layout and hand the result to bind, which looks the views up in order. bind builds the binding
 * only if all three are found, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentGenreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingViewSC loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcvParent;

  private FragmentGenreBinding(@NonNull LinearLayout rootView, @NonNull LoadingViewSC loadingView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rcvParent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.nestedScrollView = nestedScrollView;
    this.rcvParent = rcvParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the inflated view rather than the parent; the later addView requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported: a layout lacking both loading_view and
      // rcv_parent reports loading_view.
      id = R.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rcv_parent;
      RecyclerView rcvParent = ViewBindings.findChildViewById(rootView, id);
      if (rcvParent == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentGenreBinding((LinearLayout) rootView, loadingView, nestedScrollView,
          rcvParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
