/*
 * Wraps the holder_official_wrapper layout, whose root is itself a RecyclerView, so no child
 * lookup is needed. bind only checks the view and casts it, and getRoot and recyclerView then
 * refer to the same object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;

public final class HolderOfficialWrapperBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private HolderOfficialWrapperBinding(@NonNull RecyclerView rootView,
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
  public static HolderOfficialWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOfficialWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the RecyclerView root itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_official_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOfficialWrapperBinding bind(@NonNull View rootView) {
    // Null is rejected here with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // Both constructor arguments are the same view, so recyclerView and getRoot() return one
    // instance.
    return new HolderOfficialWrapperBinding((RecyclerView) rootView, recyclerView);
  }
}
