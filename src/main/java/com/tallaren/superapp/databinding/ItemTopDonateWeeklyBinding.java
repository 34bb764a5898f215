/*
 * Connects the item_top_donate_weekly layout to typed view fields. inflate builds the view tree
 * and passes its root to bind. bind looks up the avatar, the rank and star images, the star count
 * text and the user name by id, then stores them with the root. All five lookups are required, so
 * a binding is only ever built with every field non-null.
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

public final class ItemTopDonateWeeklyBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout with any other root class fails
   * with ClassCastException before a binding exists.
   */
  private final LinearLayout rootView;

  public final RoundedImageView avatar;

  public final AppCompatImageView imvRank;

  public final AppCompatImageView imvStar;

  public final TextView starNumber;

  public final TextView userName;

  private ItemTopDonateWeeklyBinding(LinearLayout rootView,
      RoundedImageView avatar, AppCompatImageView imvRank,
      AppCompatImageView imvStar, TextView starNumber,
      TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imvRank = imvRank;
    this.imvStar = imvStar;
    this.starNumber = starNumber;
    this.userName = userName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTopDonateWeeklyBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive layout params from, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  public static ItemTopDonateWeeklyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params, and attaching is done by hand
    // below. Passing attachToParent true with a null parent therefore throws NullPointerException
    // at addView.
    View root = inflater.inflate(AppResources.layout.item_top_donate_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTopDonateWeeklyBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.avatar;
      // Each lookup casts before its null check, so a view with this id but a different class
      // throws ClassCastException rather than being reported as missing.
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AppResources.id.imv_rank;
      AppCompatImageView imvRank = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvRank == null) {
        break missingId;
      }

      id = AppResources.id.imv_star;
      AppCompatImageView imvStar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvStar == null) {
        break missingId;
      }

      id = AppResources.id.star_number;
      TextView starNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (starNumber == null) {
        break missingId;
      }

      id = AppResources.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemTopDonateWeeklyBinding((LinearLayout) rootView, avatar, imvRank, imvStar,
          starNumber, userName);
    }
    // For example, if imv_star and user_name are both absent, the checks stop at imv_star, and
    // only its resource name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
