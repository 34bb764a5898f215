/*
 * Binds the fragment_list_image layout, whose root is a CoordinatorLayout holding one
 * RecyclerView. Inflate builds the tree and passes its root to bind. Bind finds that child by id
 * and either returns the binding or throws, naming the missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentListImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewListImage;

  private FragmentListImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerViewListImage) {
    this.rootView = rootView;
    this.recyclerViewListImage = recyclerViewListImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListImageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // With a single lookup, an early exit can only leave id holding recyclerViewListImage's id, so
    // that name is always the one reported.
    missingId: {
      id = AppResources.id.recyclerViewListImage;
      RecyclerView recyclerViewListImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewListImage == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new FragmentListImageBinding((CoordinatorLayout) rootView, recyclerViewListImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
