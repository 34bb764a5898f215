/*
 * Binds the activity_my_profile layout, giving typed access to its RelativeLayout root, a
 * fragment_container FrameLayout and a ProgressLoading view. The inflate overloads create the tree
 * and delegate to bind, which can also be used on an already inflated view. bind checks the two
 * children in order and throws, naming the id, on the first one absent. The binding keeps the
 * views present at bind time.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class ActivityMyProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressLoading progressLoading;

  private ActivityMyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ProgressLoading progressLoading) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the addView below does any attaching and needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked first, so when both children are absent the message names
      // fragment_container.
      id = AppResources.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = AppResources.id.progress_loading;
      // The lookup casts to ProgressLoading, so a view of another class with this id throws
      // ClassCastException here.
      ProgressLoading progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root class throws ClassCastException.
      return new ActivityMyProfileBinding((RelativeLayout) rootView, fragmentContainer,
          progressLoading);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
