/*
 * Wraps the holder_empty layout's root view, which has no child views to bind, so the binding only
 * exposes getRoot. inflate creates the layout and passes its root to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;

public final class HolderEmptyBinding implements ViewBinding {
  private final View rootView;

  private HolderEmptyBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HolderEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderEmptyBinding bind(View rootView) {
    // With no child lookups, a null root is the only failure; bind accepts any View type without a
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderEmptyBinding(rootView);
  }
}
