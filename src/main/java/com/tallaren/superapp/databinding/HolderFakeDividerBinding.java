/*
 * Wraps the holder_fake_divider layout, whose root is a LinearLayout with no bound children, so
 * the binding only exposes that root. inflate creates the layout, adds it to the parent when
 * asked, and passes the root to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;

public final class HolderFakeDividerBinding implements ViewBinding {
  private final LinearLayout rootView;

  private HolderFakeDividerBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderFakeDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderFakeDividerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_fake_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderFakeDividerBinding bind(View rootView) {
    // Casting null would not throw, so this check is what makes a null root fail; a non-null root
    // of another type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderFakeDividerBinding((LinearLayout) rootView);
  }
}
