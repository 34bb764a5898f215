/*
 * Binds the activity_slide_menu_left layout, whose root is itself the only exposed view. bind does
 * no child lookup: it casts the root to FrameLayout and stores it both as the root and as
 * activitySlideMenuLeftFrame, so both fields refer to the same object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class ActivitySlideMenuLeftBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout activitySlideMenuLeftFrame;

  private ActivitySlideMenuLeftBinding(FrameLayout rootView,
      FrameLayout activitySlideMenuLeftFrame) {
    this.rootView = rootView;
    this.activitySlideMenuLeftFrame = activitySlideMenuLeftFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivitySlideMenuLeftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySlideMenuLeftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_slide_menu_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySlideMenuLeftBinding bind(View rootView) {
    // A null root is the only case checked. Casting null succeeds in Java, so without this check a
    // binding with null fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the frame field instead of being searched for by id.
    FrameLayout activitySlideMenuLeftFrame = (FrameLayout) rootView;

    return new ActivitySlideMenuLeftBinding((FrameLayout) rootView, activitySlideMenuLeftFrame);
  }
}
