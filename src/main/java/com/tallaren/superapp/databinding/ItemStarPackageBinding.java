/*
 * Binds the item_star_package layout, a LinearLayout root holding an inner LinearLayout and two
 * text views for amount and price. Callers inflate through either overload, which ends in bind, or
 * bind an existing view. bind fills all three fields or throws naming the first absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemStarPackageBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * An inner LinearLayout found by id, distinct from the root returned by getRoot.
   */
  public final LinearLayout frame;

  public final TextView tvAmount;

  public final TextView tvPrice;

  private ItemStarPackageBinding(LinearLayout rootView, LinearLayout frame,
      TextView tvAmount, TextView tvPrice) {
    this.rootView = rootView;
    this.frame = frame;
    this.tvAmount = tvAmount;
    this.tvPrice = tvPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemStarPackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStarPackageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so that bind receives
    // the inflated root.
    View root = inflater.inflate(AppResources.layout.item_star_package, parent, false);
    // True needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStarPackageBinding bind(View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    // frame is checked first, then tv_amount, then tv_price. With frame and tv_price both gone,
    // the message names frame.
    missingId: {
      id = AppResources.id.frame;
      LinearLayout frame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = AppResources.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException even
      // after every child lookup succeeds.
      return new ItemStarPackageBinding((LinearLayout) rootView, frame, tvAmount, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
