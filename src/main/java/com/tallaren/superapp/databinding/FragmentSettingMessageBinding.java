/*
 * Wraps the ScrollView root of the fragment_setting_message layout and exposes no child views,
 * because bind looks none up by id. Callers either use an inflate method, which ends in bind, or
 * call bind on a view they inflated themselves, then read the view back with getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class FragmentSettingMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentSettingMessageBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params from the root's layout attributes.
    // Attaching is done by hand below, so bind always gets the layout's own root and not the
    // parent.
    View root = inflater.inflate(AppResources.layout.fragment_setting_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ScrollView, or this cast throws a ClassCastException.
    return new FragmentSettingMessageBinding((ScrollView) rootView);
  }
}
