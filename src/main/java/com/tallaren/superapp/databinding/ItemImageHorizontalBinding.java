/*
 * Binds a horizontal image item under a RelativeLayout root: a remove icon, a rounded thumbnail,
 * and an AspectRelativeLayout from the app's own UI package. inflate produces the views and hands
 * the root to bind, and bind can also wrap a view inflated elsewhere. bind resolves
 * img_remove_img, img_thumb_onmedia and rl_thumb_onmedia in order and builds the binding only when
 * all three are present. Otherwise it throws naming the first absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.autoplay.AspectRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemImageHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgRemoveImg;

  @NonNull
  public final RoundedImageView imgThumbOnmedia;

  @NonNull
  public final AspectRelativeLayout rlThumbOnmedia;

  private ItemImageHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgRemoveImg, @NonNull RoundedImageView imgThumbOnmedia,
      @NonNull AspectRelativeLayout rlThumbOnmedia) {
    this.rootView = rootView;
    this.imgRemoveImg = imgRemoveImg;
    this.imgThumbOnmedia = imgThumbOnmedia;
    this.rlThumbOnmedia = rlThumbOnmedia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns this layout's root and not the parent;
    // the parent only contributes layout params here.
    View root = inflater.inflate(AppResources.layout.item_image_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageHorizontalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = AppResources.id.img_remove_img;
      AppCompatImageView imgRemoveImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveImg == null) {
        break missingId;
      }

      id = AppResources.id.img_thumb_onmedia;
      RoundedImageView imgThumbOnmedia = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgThumbOnmedia == null) {
        break missingId;
      }

      id = AppResources.id.rl_thumb_onmedia;
      // The cast is to the app's AspectRelativeLayout, so a view with this id that is a plain
      // RelativeLayout fails with ClassCastException rather than a null result.
      AspectRelativeLayout rlThumbOnmedia = (AspectRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlThumbOnmedia == null) {
        break missingId;
      }

      return new ItemImageHorizontalBinding((RelativeLayout) rootView, imgRemoveImg,
          imgThumbOnmedia, rlThumbOnmedia);
    }
    // Reached only by a break; id then holds the failing lookup, for example rl_thumb_onmedia when
    // the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
