/*
 * Binds the media-viewer item layout, whose root is a ConstraintLayout, to five child views found
 * by id. Either inflate variant produces the root view and hands it to bind. bind checks each
 * child in turn and builds the holder only if none is missing. A missing child ends binding with
 * an exception that names its id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.AspectImageView;

public final class ItemMediaViewerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot gives callers that type without a further cast.
   */
  private final ConstraintLayout rootView;

  public final CardView fileDurationView;

  public final AspectImageView imgImage;

  public final AppCompatImageView imgSelectedSimpleImg;

  public final AppCompatTextView tvIndexSelect;

  public final AppCompatTextView txtMediaDuration;

  private ItemMediaViewerBinding(ConstraintLayout rootView,
      CardView fileDurationView, AspectImageView imgImage,
      AppCompatImageView imgSelectedSimpleImg, AppCompatTextView tvIndexSelect,
      AppCompatTextView txtMediaDuration) {
    this.rootView = rootView;
    this.fileDurationView = fileDurationView;
    this.imgImage = imgImage;
    this.imgSelectedSimpleImg = imgSelectedSimpleImg;
    this.tvIndexSelect = tvIndexSelect;
    this.txtMediaDuration = txtMediaDuration;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMediaViewerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and, when attachToParent is true, added to parent by hand;
   * parent must then be non-null.
   */
  public static ItemMediaViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_media_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMediaViewerBinding bind(View rootView) {
    // Overwritten before each lookup so the error path reports the id that failed.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id appears in the message when several are
      // absent; for example, if both img_image and tvIndexSelect are missing, only img_image is
      // named.
      id = AppResources.id.fileDurationView;
      CardView fileDurationView = ViewBindings.findChildViewById(rootView, id);
      if (fileDurationView == null) {
        break missingId;
      }

      id = AppResources.id.img_image;
      AspectImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = AppResources.id.img_selected_simple_img;
      AppCompatImageView imgSelectedSimpleImg = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedSimpleImg == null) {
        break missingId;
      }

      id = AppResources.id.tvIndexSelect;
      AppCompatTextView tvIndexSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexSelect == null) {
        break missingId;
      }

      id = AppResources.id.txt_media_duration;
      AppCompatTextView txtMediaDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaDuration == null) {
        break missingId;
      }

      // The cast runs only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-id exception.
      return new ItemMediaViewerBinding((ConstraintLayout) rootView, fileDurationView, imgImage,
          imgSelectedSimpleImg, tvIndexSelect, txtMediaDuration);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
