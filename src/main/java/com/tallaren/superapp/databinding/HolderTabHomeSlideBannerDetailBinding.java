/*
 * Wraps the holder_tab_home_slide_banner_detail layout, whose root is an AspectRatioView, exposing
 * one child image view and the root a second time as layoutRoot. Both inflate overloads inflate
 * the layout and pass the root to bind. bind finds iv_cover, throws naming that id if it is
 * absent, and otherwise builds the instance.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.base.widget.AspectRatioView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderTabHomeSlideBannerDetailBinding implements ViewBinding {
  @NonNull
  private final AspectRatioView rootView;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Same object as rootView; bind takes it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final AspectRatioView layoutRoot;

  private HolderTabHomeSlideBannerDetailBinding(@NonNull AspectRatioView rootView,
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
  public static HolderTabHomeSlideBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTabHomeSlideBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind needs; a
    // non-null parent is still used to build LayoutParams.
    View root = inflater.inflate(R.layout.holder_tab_home_slide_banner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTabHomeSlideBannerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // A root that is not an AspectRatioView makes this cast throw ClassCastException; since
      // iv_cover is the only lookup, the error path below always names iv_cover.
      AspectRatioView layoutRoot = (AspectRatioView) rootView;

      return new HolderTabHomeSlideBannerDetailBinding((AspectRatioView) rootView, ivCover,
          layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
