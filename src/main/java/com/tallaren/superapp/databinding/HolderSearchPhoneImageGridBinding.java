/*
 * Gives typed access to the holder_search_phone_image_grid layout, which binds only a grid image
 * and a date text under a ConstraintLayout root. Both inflate overloads build the layout and hand
 * its root to bind. bind checks both children in order and throws on the first one missing.
 * getRoot and the public rootView return the same root object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderSearchPhoneImageGridBinding implements ViewBinding {
  /**
   * Same instance as rootView, and the one that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView imageGridIv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  private HolderSearchPhoneImageGridBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView imageGridIv, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDate) {
    this.rootView_ = rootView_;
    this.imageGridIv = imageGridIv;
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HolderSearchPhoneImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchPhoneImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater, so it returns the inflated root rather than the
    // parent. parent still shapes the root's layout params before the optional addView.
    View root = inflater.inflate(AppResources.layout.holder_search_phone_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires imageGridIv and then tv_date to exist below the given view, and the view itself must
   * be a ConstraintLayout or the cast fails.
   */
  @NonNull
  public static HolderSearchPhoneImageGridBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.id.imageGridIv;
      AppCompatImageView imageGridIv = ViewBindings.findChildViewById(rootView, id);
      if (imageGridIv == null) {
        break missingId;
      }

      // Runs only after imageGridIv was found, so a wrong root type whose image is also missing
      // gives the missing-view error first.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = AppResources.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new HolderSearchPhoneImageGridBinding((ConstraintLayout) rootView, imageGridIv,
          rootView1, tvDate);
    }
    // The message names the lookup that failed. For example, if the image is present but tv_date
    // is absent, id equals tv_date and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
