/*
 * Binds one video search-result row under a ConstraintLayout root: an image named ivMore, a
 * rounded image (ivVideo) and two text views (tvTitleVideo, tvViews). Both inflate overloads end
 * in bind, which looks the four children up by ID in a fixed order. The holder is built only if
 * every one is found; the first missing ID is reported in a NullPointerException.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSearchVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final AppCompatTextView tvTitleVideo;

  @NonNull
  public final AppCompatTextView tvViews;

  /**
   * Private, so instances only come from bind with every view already checked for null.
   */
  private ItemSearchVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMore, @NonNull RoundedImageView ivVideo,
      @NonNull AppCompatTextView tvTitleVideo, @NonNull AppCompatTextView tvViews) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivVideo = ivVideo;
    this.tvTitleVideo = tvTitleVideo;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent while
    // leaving the returned view as the row itself.
    View root = inflater.inflate(AppResources.layout.item_search_video, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = AppResources.id.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.iv_video;
      RoundedImageView ivVideo = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_video;
      AppCompatTextView tvTitleVideo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      id = AppResources.id.tv_views;
      AppCompatTextView tvViews = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout's top-level view is a
      // ConstraintLayout.
      return new ItemSearchVideoBinding((ConstraintLayout) rootView, ivMore, ivVideo, tvTitleVideo,
          tvViews);
    }
    // Only the first failed lookup is named; for example, with both iv_video and tv_views absent,
    // the message names iv_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
