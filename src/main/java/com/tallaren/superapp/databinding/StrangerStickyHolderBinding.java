/*
 * Wraps the stranger_sticky_holder layout, whose root is a single AppCompatImageView with no child
 * views to bind; the holder only gives typed access to that root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class StrangerStickyHolderBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private StrangerStickyHolderBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StrangerStickyHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrangerStickyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.stranger_sticky_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrangerStickyHolderBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView. Otherwise the
    // cast accepts only an AppCompatImageView root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StrangerStickyHolderBinding((AppCompatImageView) rootView);
  }
}
