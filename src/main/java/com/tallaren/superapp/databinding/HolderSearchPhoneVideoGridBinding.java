/*
 * Gives typed access to the holder_search_phone_video_grid layout: a grid image plus date and
 * duration texts under a ConstraintLayout root. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up the three children in order and throws at the first one missing.
 * getRoot and the public rootView yield the same object.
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

public final class HolderSearchPhoneVideoGridBinding implements ViewBinding {
  /**
   * Returned by getRoot, and is the same instance stored in rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView imageGridIv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDuration;

  /**
   * tvDate and tvDuration share a type, so the order in which bind passes them must match this
   * order.
   */
  private HolderSearchPhoneVideoGridBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView imageGridIv, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDuration) {
    this.rootView_ = rootView_;
    this.imageGridIv = imageGridIv;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HolderSearchPhoneVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchPhoneVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root. Any parent only contributes
    // layout params before addView runs.
    View root = inflater.inflate(AppResources.layout.holder_search_phone_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires imageGridIv, tv_date and tv_duration in that order, and the given view must be a
   * ConstraintLayout for the cast to succeed.
   */
  @NonNull
  public static HolderSearchPhoneVideoGridBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.id.imageGridIv;
      AppCompatImageView imageGridIv = ViewBindings.findChildViewById(rootView, id);
      if (imageGridIv == null) {
        break missingId;
      }

      // Happens once the image is found, so a root that has the wrong type and lacks the image
      // reports the missing image instead.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = AppResources.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new HolderSearchPhoneVideoGridBinding((ConstraintLayout) rootView, imageGridIv,
          rootView1, tvDate, tvDuration);
    }
    // id names the lookup that stopped the search. For example, if the image and date are present
    // without tv_duration, tv_duration is reported. getResourceName throws
    // Resources.NotFoundException for an id not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
