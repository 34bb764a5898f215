/*
 * Binds the holder_slider_banner_game_detail layout, whose root is an AspectRatioView. bind finds
 * only one descendant, ivCover, by id. It exposes the root twice, as getRoot() and as layoutRoot,
 * and both refer to the same object. inflate leads to bind, which throws a NullPointerException
 * naming iv_cover if that view is missing.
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

public final class HolderSliderBannerGameDetailBinding implements ViewBinding {
  @NonNull
  private final AspectRatioView rootView;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Always the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final AspectRatioView layoutRoot;

  private HolderSliderBannerGameDetailBinding(@NonNull AspectRatioView rootView,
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
  public static HolderSliderBannerGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSliderBannerGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Attaching then needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(AppResources.layout.holder_slider_banner_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSliderBannerGameDetailBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    missingId: {
      id = AppResources.id.iv_cover;
      // The only lookup, so any failure names iv_cover.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Taken from rootView itself rather than searched, because the lookup above covers only
      // views below the root. A root that is not an AspectRatioView throws ClassCastException
      // here.
      AspectRatioView layoutRoot = (AspectRatioView) rootView;

      return new HolderSliderBannerGameDetailBinding((AspectRatioView) rootView, ivCover, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
