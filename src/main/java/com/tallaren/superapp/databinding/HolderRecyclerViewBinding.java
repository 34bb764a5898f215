/*
 * Wraps a layout whose root is itself a RecyclerView, so the binding holds that one view under two
 * names: the private root and the public recyclerView field. Inflating and binding work as in the
 * other holder bindings, except that bind performs no child lookups.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class HolderRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private HolderRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRecyclerViewBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract explicitly, because no child lookup runs that could fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and recyclerView are the same object; a root of any other type fails this cast.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new HolderRecyclerViewBinding((RecyclerView) rootView, recyclerView);
  }
}
