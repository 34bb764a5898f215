/*
 * Binds the top-money upload header layout: a root AspectRatioView holding avatar, name and score
 * views in left, center and right sets, each set with its own RelativeLayout, plus a LinearLayout
 * content container. Both inflate overloads end in bind, which finds all thirteen child views by
 * id and either returns a binding holding them or throws if any is absent. Callers read the public
 * final fields directly. The binding holds only these view references, so it is valid for as long
 * as the inflated tree is in use.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.widget.AspectRatioView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderTopMoneyUploadHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as AspectRatioView so callers need no cast.
   */
  private final AspectRatioView rootView;

  /**
   * The avatar, layout, name and score fields come in left, center and right sets, and code
   * filling the header picks the set matching a slot.
   */
  public final CircleImageView avatarCenter;

  public final CircleImageView avatarLeft;

  public final CircleImageView avatarRight;

  public final RelativeLayout layoutCenter;

  public final LinearLayout layoutContent;

  public final RelativeLayout layoutLeft;

  public final RelativeLayout layoutRight;

  public final TextView tvNameCenter;

  public final TextView tvNameLeft;

  public final TextView tvNameRight;

  public final TextView tvScoreCenter;

  public final TextView tvScoreLeft;

  public final TextView tvScoreRight;

  /**
   * Private so instances come only from bind, which passes this constructor a non-null view for
   * every argument.
   */
  private HolderTopMoneyUploadHeaderBinding(AspectRatioView rootView,
      CircleImageView avatarCenter, CircleImageView avatarLeft,
      CircleImageView avatarRight, RelativeLayout layoutCenter,
      LinearLayout layoutContent, RelativeLayout layoutLeft,
      RelativeLayout layoutRight, TextView tvNameCenter,
      TextView tvNameLeft, TextView tvNameRight, TextView tvScoreCenter,
      TextView tvScoreLeft, TextView tvScoreRight) {
    this.rootView = rootView;
    this.avatarCenter = avatarCenter;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.layoutCenter = layoutCenter;
    this.layoutContent = layoutContent;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.tvNameCenter = tvNameCenter;
    this.tvNameLeft = tvNameLeft;
    this.tvNameRight = tvNameRight;
    this.tvScoreCenter = tvScoreCenter;
    this.tvScoreLeft = tvScoreLeft;
    this.tvScoreRight = tvScoreRight;
  }

  @Override
  public AspectRatioView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  public static HolderTopMoneyUploadHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, while parent
   * still supplies layout params during inflation. When attachToParent is true, parent must be
   * non-null or addView throws.
   */
  public static HolderTopMoneyUploadHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_top_money_upload_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from avatar_center to tv_score_right, so when several views are
   * absent only the first in that order is reported.
   */
  public static HolderTopMoneyUploadHeaderBinding bind(View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Each break missingId skips the return and falls through to the exception code after the
    // block. The block ends in a return, so it is only left early by a break.
    missingId: {
      id = AppResources.id.avatar_center;
      CircleImageView avatarCenter = ViewBindings.findChildViewById(rootView, id);
      if (avatarCenter == null) {
        break missingId;
      }

      id = AppResources.id.avatar_left;
      CircleImageView avatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = AppResources.id.avatar_right;
      CircleImageView avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      id = AppResources.id.layout_center;
      RelativeLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = AppResources.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.id.layout_left;
      RelativeLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = AppResources.id.layout_right;
      RelativeLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_center;
      TextView tvNameCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCenter == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_left;
      TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_right;
      TextView tvNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRight == null) {
        break missingId;
      }

      id = AppResources.id.tv_score_center;
      TextView tvScoreCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCenter == null) {
        break missingId;
      }

      id = AppResources.id.tv_score_left;
      TextView tvScoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLeft == null) {
        break missingId;
      }

      id = AppResources.id.tv_score_right;
      TextView tvScoreRight = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRight == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not an AspectRatioView,
      // even when every child was found.
      return new HolderTopMoneyUploadHeaderBinding((AspectRatioView) rootView, avatarCenter,
          avatarLeft, avatarRight, layoutCenter, layoutContent, layoutLeft, layoutRight,
          tvNameCenter, tvNameLeft, tvNameRight, tvScoreCenter, tvScoreLeft, tvScoreRight);
    }
    // id still holds the value whose lookup failed, and getResourceName turns it into a
    // package:type/entry string, so for a missing avatar_left the message ends in id/avatar_left.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so a layout lacking a required view fails in the caller of bind
    // or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
