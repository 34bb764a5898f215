/*
 * Binds the holder_short_video_channel layout: bind finds four descendant views by id, in order,
 * and wraps them with the ConstraintLayout root. Both inflate overloads end in bind. Any missing
 * view makes bind throw a NullPointerException that names it, so no partly filled binding is ever
 * returned.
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

public final class HolderShortVideoChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivPaid;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Only bind calls this, after checking that every argument was found.
   */
  private HolderShortVideoChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivPaid, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.img = img;
    this.ivMore = ivMore;
    this.ivPaid = ivPaid;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShortVideoChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShortVideoChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching can depend on attachToParent. That flag
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(AppResources.layout.holder_short_video_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShortVideoChannelBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    missingId: {
      id = AppResources.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Example: if iv_more is missing, img has already been found, id now holds iv_more, iv_paid
      // and tv_time are never looked up, and the message names iv_more.
      id = AppResources.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.iv_paid;
      AppCompatImageView ivPaid = ViewBindings.findChildViewById(rootView, id);
      if (ivPaid == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout. Otherwise the cast throws
      // ClassCastException after the four lookups succeed.
      return new HolderShortVideoChannelBinding((ConstraintLayout) rootView, img, ivMore, ivPaid,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
