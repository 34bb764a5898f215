/*
 * Binds the holder_grid_movie_liked layout under a RelativeLayout root: a rounded cover in an
 * aspect-ratio frame, an option button, a like icon, a title container, and title, description,
 * duration and total-view texts. Both inflate overloads hand the inflated tree to bind. bind
 * resolves nine children in a fixed order, reuses the root itself as layoutRoot, and only then
 * calls the private constructor. If any lookup comes back null, construction is skipped and a
 * NullPointerException names the first missing id, so a returned binding never holds a null field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class HolderGridMovieLikedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonOption;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AspectRatioView layoutCover;

  /**
   * The same RelativeLayout as rootView, available as a public field.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalView;

  private HolderGridMovieLikedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonOption, @NonNull RoundedImageView ivCover,
      @NonNull AppCompatImageView ivLike, @NonNull AspectRatioView layoutCover,
      @NonNull RelativeLayout layoutRoot, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvDuration, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalView) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvTotalView = tvTotalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGridMovieLikedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGridMovieLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. addView below does it, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.holder_grid_movie_liked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGridMovieLikedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step records its id before looking the view up, so after a break id still names the
    // view that failed. Views are checked in the order the fields are declared, and when several
    // are absent the earliest one is reported.
    missingId: {
      id = AppResources.id.button_option;
      AppCompatImageView buttonOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      AspectRatioView layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById only searches the root's descendants. This step
      // cannot fail.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_view;
      TextView tvTotalView = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      // If the inflated root isn't a RelativeLayout, the cast throws ClassCastException rather
      // than the NullPointerException below.
      return new HolderGridMovieLikedBinding((RelativeLayout) rootView, buttonOption, ivCover, ivLike,
          layoutCover, layoutRoot, layoutTitle, tvDesc, tvDuration, tvTitle, tvTotalView);
    }
    // If, say, only tv_duration is absent, id holds its value and the message ends in
    // id/tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
