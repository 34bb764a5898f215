/*
 * Binds the item_video_image_viewer_small_simple layout. inflate builds the tree and bind looks up
 * four children by id, throwing a NullPointerException that names the first missing one. Otherwise
 * the constructor stores them together with the root. The root ConstraintLayout is held twice, as
 * rootView behind getRoot and as the public loutMainWrapper field.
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
import com.tallaren.superapp.ui.imageview.AspectImageView;

public final class ItemVideoImageViewerSmallSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView imgImage;

  @NonNull
  public final AppCompatImageView imgSelectedSimpleImg;

  @NonNull
  public final AppCompatImageView imvVideoSign;

  @NonNull
  public final ConstraintLayout loutMainWrapper;

  @NonNull
  public final AppCompatTextView tvIndexSelect;

  private ItemVideoImageViewerSmallSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView imgImage, @NonNull AppCompatImageView imgSelectedSimpleImg,
      @NonNull AppCompatImageView imvVideoSign, @NonNull ConstraintLayout loutMainWrapper,
      @NonNull AppCompatTextView tvIndexSelect) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.imgSelectedSimpleImg = imgSelectedSimpleImg;
    this.imvVideoSign = imvVideoSign;
    this.loutMainWrapper = loutMainWrapper;
    this.tvIndexSelect = tvIndexSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoImageViewerSmallSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoImageViewerSmallSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root, not the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_image_viewer_small_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoImageViewerSmallSimpleBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed, and the lines after the block report it.
    missingId: {
      id = R.id.img_image;
      AspectImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.img_selected_simple_img;
      AppCompatImageView imgSelectedSimpleImg = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedSimpleImg == null) {
        break missingId;
      }

      id = R.id.imvVideoSign;
      AppCompatImageView imvVideoSign = ViewBindings.findChildViewById(rootView, id);
      if (imvVideoSign == null) {
        break missingId;
      }

      // Taken from the root itself instead of searched for, because the lookup only examines
      // descendants and would miss the root's own id. No check is needed here, and this line
      // cannot trigger the missing-view exception.
      ConstraintLayout loutMainWrapper = (ConstraintLayout) rootView;

      id = R.id.tvIndexSelect;
      AppCompatTextView tvIndexSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexSelect == null) {
        break missingId;
      }

      // The first and fifth arguments are the same object, so rootView and loutMainWrapper always
      // refer to one view.
      return new ItemVideoImageViewerSmallSimpleBinding((ConstraintLayout) rootView, imgImage,
          imgSelectedSimpleImg, imvVideoSign, loutMainWrapper, tvIndexSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
