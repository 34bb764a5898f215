/*
 * Binds item_tab_layout_3, whose root is a ConstraintLayout, to three typed child fields. Inflate
 * builds the tree and passes it to bind, which finds ivMore, ivVideo and tvTitleVideo under the
 * root and throws with the name of the first one missing.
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

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTabLayout3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final AppCompatTextView tvTitleVideo;

  /**
   * Only stores the views; bind has already checked each one, so none is null.
   */
  private ItemTabLayout3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMore, @NonNull RoundedImageView ivVideo,
      @NonNull AppCompatTextView tvTitleVideo) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivVideo = ivVideo;
    this.tvTitleVideo = tvTitleVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater returns the ConstraintLayout itself instead of the parent,
    // which the cast in bind relies on; attaching happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabLayout3Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_video;
      RoundedImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_title_video;
      AppCompatTextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type passes all three lookups and then
      // fails here with ClassCastException.
      return new ItemTabLayout3Binding((ConstraintLayout) rootView, ivMore, ivVideo, tvTitleVideo);
    }
    // If iv_video is missing, for example, id still holds R.id.iv_video and the message ends with
    // its resource name, such as package:id/iv_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
