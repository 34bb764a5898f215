/*
 * Wraps a layout that exposes no child views, only its FrameLayout root. inflate creates the view
 * and bind checks it for null, then casts it.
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

public final class FragmentMosanPhoneTopUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Stores only the root, because this layout has no required children to resolve.
   */
  private FragmentMosanPhoneTopUpBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosanPhoneTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosanPhoneTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; a true flag with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.fragment_mosan_phone_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosanPhoneTopUpBinding bind(@NonNull View rootView) {
    // No lookup touches rootView before the cast, and casting null succeeds in Java. Without this
    // check a null argument would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout's root is not a FrameLayout.
    return new FragmentMosanPhoneTopUpBinding((FrameLayout) rootView);
  }
}
