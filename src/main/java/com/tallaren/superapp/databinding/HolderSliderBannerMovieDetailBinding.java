/*
 * Binds the holder_slider_banner_movie_detail layout to an AspectRatioView root, with one
 * looked-up descendant, ivCover. The root is exposed both through getRoot() and through the
 * layoutRoot field, which hold the same object. Both inflate overloads pass through bind, which
 * throws a NullPointerException naming iv_cover when that view cannot be found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.widget.AspectRatioView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderSliderBannerMovieDetailBinding implements ViewBinding {
  @NonNull
  private final AspectRatioView rootView;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Set by bind to the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final AspectRatioView layoutRoot;

  private HolderSliderBannerMovieDetailBinding(@NonNull AspectRatioView rootView,
      @NonNull RoundedImageView ivCover, @NonNull AspectRatioView layoutRoot) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public AspectRatioView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSliderBannerMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSliderBannerMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root parent-based LayoutParams
    // without adding it yet.
    View root = inflater.inflate(AppResources.layout.holder_slider_banner_movie_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSliderBannerMovieDetailBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    missingId: {
      id = AppResources.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root is not found by id but cast directly, since findChildViewById does not return the
      // view it starts from. A non-AspectRatioView root fails here.
      AspectRatioView layoutRoot = (AspectRatioView) rootView;

      return new HolderSliderBannerMovieDetailBinding((AspectRatioView) rootView, ivCover, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
