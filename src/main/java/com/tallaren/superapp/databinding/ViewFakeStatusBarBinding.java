/*
 * Wraps a layout whose root LinearLayout has no bound children, so the binding carries only the
 * root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;

public final class ViewFakeStatusBarBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  private ViewFakeStatusBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull ViewFakeStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ViewFakeStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.view_fake_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ViewFakeStatusBarBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. The only checks are this null test and
    // the cast below, which throws ClassCastException for a root of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFakeStatusBarBinding((LinearLayout) rootView);
  }
}
