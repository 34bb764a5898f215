/*
 * Binds the activity_slide_menu_right layout, where the root FrameLayout is the only view exposed.
 * bind performs no lookup and stores that root twice, as rootView and as
 * activitySlideMenuRightFrame, so both name one object and getRoot returns it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class ActivitySlideMenuRightBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout activitySlideMenuRightFrame;

  private ActivitySlideMenuRightBinding(FrameLayout rootView,
      FrameLayout activitySlideMenuRightFrame) {
    this.rootView = rootView;
    this.activitySlideMenuRightFrame = activitySlideMenuRightFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivitySlideMenuRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySlideMenuRightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_slide_menu_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySlideMenuRightBinding bind(View rootView) {
    // Casting null to FrameLayout would not throw, so this explicit check is what keeps a binding
    // from being built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken from the root by cast rather than by id; a root of any other type throws
    // ClassCastException here.
    FrameLayout activitySlideMenuRightFrame = (FrameLayout) rootView;

    return new ActivitySlideMenuRightBinding((FrameLayout) rootView, activitySlideMenuRightFrame);
  }
}
