/*
 * Binds a ConstraintLayout-rooted layout to a CardView, an AppCompatImageView and an
 * AppCompatTextView, looked up by cv_img, img_home_extra_item and name_home_extra_item in that
 * order. The layout field is the root cast to ConstraintLayout, so it and getRoot are the same
 * object. bind throws on the first missing id; otherwise it hands all views to the private
 * constructor, so no returned field is null.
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

public final class ItemGameSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cvImg;

  public final AppCompatImageView imgHomeExtraItem;

  public final ConstraintLayout layout;

  /**
   * Typed as AppCompatTextView, so the view under name_home_extra_item must be one. A plain
   * TextView there fails with ClassCastException at its lookup in bind.
   */
  public final AppCompatTextView nameHomeExtraItem;

  private ItemGameSearchBinding(ConstraintLayout rootView, CardView cvImg,
      AppCompatImageView imgHomeExtraItem, ConstraintLayout layout,
      AppCompatTextView nameHomeExtraItem) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.imgHomeExtraItem = imgHomeExtraItem;
    this.layout = layout;
    this.nameHomeExtraItem = nameHomeExtraItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGameSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the explicit addView does the
   * attaching.
   */
  public static ItemGameSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_game_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGameSearchBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = AppResources.id.cv_img;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = AppResources.id.img_home_extra_item;
      AppCompatImageView imgHomeExtraItem = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeExtraItem == null) {
        break missingId;
      }

      // The root is reused, so this step cannot break out of the block. It throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = AppResources.id.name_home_extra_item;
      AppCompatTextView nameHomeExtraItem = ViewBindings.findChildViewById(rootView, id);
      if (nameHomeExtraItem == null) {
        break missingId;
      }

      return new ItemGameSearchBinding((ConstraintLayout) rootView, cvImg, imgHomeExtraItem,
          layout, nameHomeExtraItem);
    }
    // Example: if cv_img and img_home_extra_item are found but name_home_extra_item is not, id
    // still holds name_home_extra_item, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
