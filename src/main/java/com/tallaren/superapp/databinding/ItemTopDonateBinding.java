/*
 * Binds the item_top_donate layout, a LinearLayout root, to six required children: a
 * RoundedImageView, two AppCompatImageViews and three TextViews. inflate builds the layout and
 * passes it to bind. bind looks them up in the fixed order avatar, img_top_donate, imv_star,
 * star_number, tv_rank, user_name. It builds the object only when all six are found, and otherwise
 * throws, naming the first missing id. All fields are final and are set once by the private
 * constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.AppResources;

public final class ItemTopDonateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RoundedImageView avatar;

  public final AppCompatImageView imgTopDonate;

  public final AppCompatImageView imvStar;

  public final TextView starNumber;

  public final TextView tvRank;

  public final TextView userName;

  /**
   * Private, so the only caller is bind, which passes six non-null children.
   */
  private ItemTopDonateBinding(LinearLayout rootView, RoundedImageView avatar,
      AppCompatImageView imgTopDonate, AppCompatImageView imvStar, TextView starNumber,
      TextView tvRank, TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imgTopDonate = imgTopDonate;
    this.imvStar = imvStar;
    this.starNumber = starNumber;
    this.tvRank = tvRank;
    this.userName = userName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTopDonateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTopDonateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; the root is attached by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_top_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because bind runs after any addView in inflate, a missing child throws while the root stays
   * attached to parent.
   */
  public static ItemTopDonateBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Example: if star_number and user_name are both absent, the lookups for avatar,
    // img_top_donate and imv_star succeed, the break fires at star_number, and tv_rank and
    // user_name are never searched.
    missingId: {
      id = AppResources.id.avatar;
      // findChildViewById skips rootView itself, so an id carried by the root alone counts as
      // missing.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AppResources.id.img_top_donate;
      AppCompatImageView imgTopDonate = ViewBindings.findChildViewById(rootView, id);
      if (imgTopDonate == null) {
        break missingId;
      }

      id = AppResources.id.imv_star;
      AppCompatImageView imvStar = ViewBindings.findChildViewById(rootView, id);
      if (imvStar == null) {
        break missingId;
      }

      id = AppResources.id.star_number;
      TextView starNumber = ViewBindings.findChildViewById(rootView, id);
      if (starNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = AppResources.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemTopDonateBinding((LinearLayout) rootView, avatar, imgTopDonate, imvStar,
          starNumber, tvRank, userName);
    }
    // id holds the failed lookup's id, which getResourceName renders in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception carries the resource name, so the failure points to the exact
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
