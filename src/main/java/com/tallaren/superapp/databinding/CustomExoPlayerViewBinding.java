/*
 * Wraps the root of the custom_exo_player_view layout and binds no child views. inflate builds the
 * layout and passes it to bind, and getRoot returns it as a RelativeLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class CustomExoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomExoPlayerViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Works as in the control binding: parent supplies the layout parameters, attaching happens
    // separately, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.custom_exo_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoPlayerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new CustomExoPlayerViewBinding((RelativeLayout) rootView);
  }
}
