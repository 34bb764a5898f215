/*
 * Binds the activity_recall layout, whose root is a LinearLayout, to five typed child views: one
 * RoundedImageView, two TextViews and two RoundTextViews. inflate builds the tree and passes its
 * root to bind. bind looks each view up by id in field order and either returns a binding with
 * every field set or throws, naming the first absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ActivityRecallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCallAvatar;

  @NonNull
  public final RoundTextView tvCallBack;

  @NonNull
  public final TextView tvCallLost;

  @NonNull
  public final TextView tvCallName;

  @NonNull
  public final RoundTextView tvCancel;

  /**
   * Only bind calls this. tvCallBack and tvCancel share a type, as do tvCallLost and tvCallName,
   * so swapped arguments would compile unnoticed.
   */
  private ActivityRecallBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCallAvatar, @NonNull RoundTextView tvCallBack,
      @NonNull TextView tvCallLost, @NonNull TextView tvCallName,
      @NonNull RoundTextView tvCancel) {
    this.rootView = rootView;
    this.ivCallAvatar = ivCallAvatar;
    this.tvCallBack = tvCallBack;
    this.tvCallLost = tvCallLost;
    this.tvCallName = tvCallName;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the root is attached afterwards, and only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_recall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order ivCallAvatar, tvCallBack, tvCallLost, tvCallName, tvCancel. If both
    // tvCallLost and tvCancel are absent, only tvCallLost is reported.
    missingId: {
      id = AppResources.id.ivCallAvatar;
      // The RoundedImageView type comes from this variable. A view of another class under this id
      // throws ClassCastException instead of the missing-view exception.
      RoundedImageView ivCallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tvCallBack;
      RoundTextView tvCallBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCallBack == null) {
        break missingId;
      }

      id = AppResources.id.tvCallLost;
      TextView tvCallLost = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLost == null) {
        break missingId;
      }

      id = AppResources.id.tvCallName;
      TextView tvCallName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallName == null) {
        break missingId;
      }

      id = AppResources.id.tvCancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast without any check. A layout whose root is not a LinearLayout throws
      // ClassCastException, but only after all five child lookups succeed.
      return new ActivityRecallBinding((LinearLayout) rootView, ivCallAvatar, tvCallBack,
          tvCallLost, tvCallName, tvCancel);
    }
    // The resource name has the form package:type/entry, so a missing avatar gives a message
    // ending in id/ivCallAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
