/*
 * Wraps a layout whose root is a FrameLayout. inflate builds it and passes it to bind, which does
 * no id lookups and exposes that root twice, as getRoot and as fragmentContainer.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class ActivityAutoPlayBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout fragmentContainer;

  private ActivityAutoPlayBinding(FrameLayout rootView,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityAutoPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAutoPlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAutoPlayBinding bind(View rootView) {
    // Nothing here dereferences rootView before the casts, and casting null succeeds in Java, so
    // without this check a null would produce a binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentContainer is the root itself, so a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityAutoPlayBinding((FrameLayout) rootView, fragmentContainer);
  }
}
