/*
 * Wraps item_channel_space_v5 the same way: the root view is the only view, so binding needs no id
 * lookups and can fail only on a null root.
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
 * Android generated view binding for layout: item_channel_space_v5.xml.
 */
public final class ItemChannelSpaceV5Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Alias for rootView under the root's layout id.
   */
  @NonNull
  public final View rootSpace;

  private ItemChannelSpaceV5Binding(@NonNull View rootView) {
    this.rootView = rootView;
    this.rootSpace = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelSpaceV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelSpaceV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only with attachToParent false. Otherwise addView is called on null
    // and throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.item_channel_space_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelSpaceV5Binding bind(@NonNull View rootView) {
    // The constructor would accept a null root without complaint, so this check makes the failure
    // happen here, with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChannelSpaceV5Binding(rootView);
  }
}
