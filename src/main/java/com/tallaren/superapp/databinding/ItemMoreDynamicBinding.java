/*
 * Holds the two views of a small item layout, a rounded image and a text view, under a
 * LinearLayout root. Both inflate methods end in bind. bind finds the image first and then the
 * text, and constructs the holder only when both exist.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMoreDynamicBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RoundedImageView img;

  public final AppCompatTextView tv;

  private ItemMoreDynamicBinding(LinearLayout rootView, RoundedImageView img,
      AppCompatTextView tv) {
    this.rootView = rootView;
    this.img = img;
    this.tv = tv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMoreDynamicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the view is added to parent after inflation, so parent cannot be null
   * in that case.
   */
  public static ItemMoreDynamicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_more_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMoreDynamicBinding bind(View rootView) {
    int id;
    missingId: {
      // If img is missing, tv is never looked up and the error names img.
      id = AppResources.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = AppResources.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemMoreDynamicBinding((LinearLayout) rootView, img, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
