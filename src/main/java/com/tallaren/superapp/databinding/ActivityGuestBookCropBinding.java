/*
 * Binds the guest book crop layout: a LinearLayout root with a cropper-library CropImageView and a
 * Toolbar, both required. inflate creates the tree, and bind finds the two children in order. bind
 * throws with the resource name of the first one absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityGuestBookCropBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The type comes from the external cropper library, so the layout must declare that exact class
   * at this id.
   */
  public final CropImageView guestBookCropView;

  public final Toolbar toolBar;

  private ActivityGuestBookCropBinding(LinearLayout rootView,
      CropImageView guestBookCropView, Toolbar toolBar) {
    this.rootView = rootView;
    this.guestBookCropView = guestBookCropView;
    this.toolBar = toolBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGuestBookCropBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGuestBookCropBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_guest_book_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGuestBookCropBinding bind(View rootView) {
    int id;
    missingId: {
      // The crop view is searched first, so if both children are missing, the error names the crop
      // view's id.
      id = AppResources.id.guest_book_crop_view;
      CropImageView guestBookCropView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
      if (guestBookCropView == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. Another root type raises a ClassCastException
      // after both searches succeed.
      return new ActivityGuestBookCropBinding((LinearLayout) rootView, guestBookCropView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name held in id from the failed search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
