/*
 * Binds the fragment_login2 layout, whose root is a FrameLayout with no bound children. Inflate
 * builds the tree and bind wraps the root, so getRoot is the binding's only access point.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class FragmentLogin2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLogin2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogin2Binding bind(@NonNull View rootView) {
    // With no child lookups, bind checks only this: a null root throws NullPointerException with
    // the message rootView, and a non-FrameLayout root then fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLogin2Binding((FrameLayout) rootView);
  }
}
