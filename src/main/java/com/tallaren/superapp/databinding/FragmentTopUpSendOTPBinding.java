/*
 * Wraps the fragment_top_up_send_o_t_p layout in a binding that exposes only its ConstraintLayout
 * root. bind looks up no children, so it has no missing-view error; the only failures are a null
 * or wrongly typed root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class FragmentTopUpSendOTPBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTopUpSendOTPBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpSendOTPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpSendOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_top_up_send_o_t_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpSendOTPBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, with the parameter name as the message, before the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new FragmentTopUpSendOTPBinding((ConstraintLayout) rootView);
  }
}
