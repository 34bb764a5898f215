/*
 * Wraps the fragment_sc_topup layout, which exposes no child views and so has only its
 * LinearLayout root. inflate creates the tree and passes it to bind, which checks only for null
 * before casting.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class FragmentScTopupBinding implements ViewBinding {
  /**
   * Only field; the layout has no child views bound by id.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentScTopupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(AppResources.layout.fragment_sc_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScTopupBinding bind(@NonNull View rootView) {
    // With no ids to look up, this null check is the only validation; the cast below throws
    // ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentScTopupBinding((LinearLayout) rootView);
  }
}
