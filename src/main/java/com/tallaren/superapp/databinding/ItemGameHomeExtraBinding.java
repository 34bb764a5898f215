/*
 * Binds a RelativeLayout-rooted layout containing a CardView, an AppCompatImageView and a
 * TextView, found by the ids cv_img, img_home_extra_item and name_home_extra_item in that order.
 * The layout field is the root itself, so it and getRoot are one object. ItemGameSearchBinding
 * looks up the same three ids but expects a ConstraintLayout root and an AppCompatTextView, so the
 * two bindings cannot be swapped for one layout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemGameHomeExtraBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CardView cvImg;

  public final AppCompatImageView imgHomeExtraItem;

  public final RelativeLayout layout;

  public final TextView nameHomeExtraItem;

  private ItemGameHomeExtraBinding(RelativeLayout rootView, CardView cvImg,
      AppCompatImageView imgHomeExtraItem, RelativeLayout layout,
      TextView nameHomeExtraItem) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.imgHomeExtraItem = imgHomeExtraItem;
    this.layout = layout;
    this.nameHomeExtraItem = nameHomeExtraItem;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemGameHomeExtraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; the addView below needs a non-null parent when
   * attachToParent is true.
   */
  public static ItemGameHomeExtraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_game_home_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGameHomeExtraBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = AppResources.id.cv_img;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = AppResources.id.img_home_extra_item;
      // Searched from rootView, not from cvImg, so the image is found wherever it sits under the
      // root, whether or not it is inside the card.
      AppCompatImageView imgHomeExtraItem = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeExtraItem == null) {
        break missingId;
      }

      // No lookup is needed for this field: the root is reused, and a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = AppResources.id.name_home_extra_item;
      TextView nameHomeExtraItem = ViewBindings.findChildViewById(rootView, id);
      if (nameHomeExtraItem == null) {
        break missingId;
      }

      return new ItemGameHomeExtraBinding((RelativeLayout) rootView, cvImg, imgHomeExtraItem,
          layout, nameHomeExtraItem);
    }
    // id names whichever of cv_img, img_home_extra_item or name_home_extra_item was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
