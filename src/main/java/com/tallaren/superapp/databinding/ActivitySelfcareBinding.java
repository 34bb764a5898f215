/*
 * Binds the activity_selfcare layout, whose root is a RelativeLayout, to its two required
 * children, fabSupport and tabContent. inflate inflates the layout, attaches it if asked, and then
 * hands the root to bind. bind checks fabSupport first and tabContent second and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivitySelfcareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fabSupport;

  @NonNull
  public final FrameLayout tabContent;

  private ActivitySelfcareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fabSupport,
      @NonNull FrameLayout tabContent) {
    this.rootView = rootView;
    this.fabSupport = fabSupport;
    this.tabContent = tabContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfcareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfcareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which keeps the inflated RelativeLayout as the returned view that
    // bind casts; the parent only supplies layout params.
    View root = inflater.inflate(AppResources.layout.activity_selfcare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfcareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // If both children are absent, the message names fabSupport, because it is checked first.
    missingId: {
      id = AppResources.id.fabSupport;
      ImageView fabSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabSupport == null) {
        break missingId;
      }

      id = AppResources.id.tabContent;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySelfcareBinding((RelativeLayout) rootView, fabSupport, tabContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
