/*
 * Gives typed access to the views of the holder_search_phone_video layout: a cover image, a
 * divider line, and text views for date, duration and two names. Both inflate overloads build the
 * layout and pass the root to bind. bind finds each child in sequence and throws naming the first
 * one missing. getRoot and the public rootView field return the same ConstraintLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderSearchPhoneVideoBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is the same instance as rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvNameMessage;

  @NonNull
  public final AppCompatTextView tvNameThread;

  /**
   * The last four parameters are all AppCompatTextView, so their order must match the argument
   * order in bind. The compiler cannot catch a swap.
   */
  private HolderSearchPhoneVideoBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundedImageView ivCover, @NonNull View line, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvNameMessage, @NonNull AppCompatTextView tvNameThread) {
    this.rootView_ = rootView_;
    this.ivCover = ivCover;
    this.line = line;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvNameMessage = tvNameMessage;
    this.tvNameThread = tvNameThread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static HolderSearchPhoneVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchPhoneVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false for the inflater so it returns the layout root and not parent. The
    // optional addView then does the attaching.
    View root = inflater.inflate(AppResources.layout.holder_search_phone_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_cover, line, tv_date, tv_duration, tv_name_message, tv_name_thread. The
   * root must be a ConstraintLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static HolderSearchPhoneVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Comes after the cover and line lookups, so a missing cover or line is reported before any
      // type mismatch of the root.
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

      id = AppResources.id.tv_name_message;
      AppCompatTextView tvNameMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_thread;
      AppCompatTextView tvNameThread = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThread == null) {
        break missingId;
      }

      return new HolderSearchPhoneVideoBinding((ConstraintLayout) rootView, ivCover, line, rootView1,
          tvDate, tvDuration, tvNameMessage, tvNameThread);
    }
    // Reports the id of the lookup that failed. For example, if the cover, line and date are found
    // but tv_duration is not, the message carries tv_duration's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
