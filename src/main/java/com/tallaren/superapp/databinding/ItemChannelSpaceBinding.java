/*
 * Wraps the item_channel_space layout, whose whole content is a single root view. bind does no
 * child lookups and only checks for null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

/**
 * Android generated view binding for layout: item_channel_space.xml.
 */
public final class ItemChannelSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Points to the same object as rootView; no separate view is searched for.
   */
  @NonNull
  public final View rootSpace;

  private ItemChannelSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.rootSpace = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return the parent, not this view. The view is inflated
    // detached and added by the code itself when asked.
    View root = inflater.inflate(AppResources.layout.item_channel_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelSpaceBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup exists whose failure would catch a null root.
    // The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChannelSpaceBinding(rootView);
  }
}
