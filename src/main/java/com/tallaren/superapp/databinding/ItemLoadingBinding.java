/*
 * Wraps the loading list item, a RelativeLayout root with a single LoadingView child. The inflate
 * overloads inflate the layout and pass it to bind, which finds the LoadingView by id and throws
 * with its resource name if it is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loading;

  /**
   * Private; bind is its only caller.
   */
  private ItemLoadingBinding(@NonNull RelativeLayout rootView, @NonNull LoadingView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's layout parameters from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so root is the item view; attaching is done below and needs
    // a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = AppResources.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ItemLoadingBinding((RelativeLayout) rootView, loading);
    }
    // The only way to reach here is a missing loading view, so id always holds
    // AppResources.id.loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
