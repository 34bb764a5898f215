/*
 * Binds the layout_sc_loyalty_tier_process layout to nine typed child views and its RelativeLayout
 * root. The flow runs from inflate to bind to the private constructor. bind requires every child
 * to be present and reports the first missing one by resource name. Holding only final references,
 * an instance can be kept alongside its view tree and read at any time.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class LayoutScLoyaltyTierProcessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDiamond;

  @NonNull
  public final TextView btnGold;

  /**
   * Unlike the other btn fields, which are TextViews, this one is an image view, so the view under
   * R.id.btnMore in the layout has to be an AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final TextView btnPlatinum;

  @NonNull
  public final TextView btnSilver;

  @NonNull
  public final TextView btnWelcome;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutScLoyaltyTierProcessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDiamond, @NonNull TextView btnGold, @NonNull AppCompatImageView btnMore,
      @NonNull TextView btnPlatinum, @NonNull TextView btnSilver, @NonNull TextView btnWelcome,
      @NonNull TextView point, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDiamond = btnDiamond;
    this.btnGold = btnGold;
    this.btnMore = btnMore;
    this.btnPlatinum = btnPlatinum;
    this.btnSilver = btnSilver;
    this.btnWelcome = btnWelcome;
    this.point = point;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScLoyaltyTierProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-supplied layout params; adding it to a container
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScLoyaltyTierProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root receive that container's layout params;
    // attaching afterwards needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_sc_loyalty_tier_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScLoyaltyTierProcessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each check either continues to the next id or leaves the block with id set to the id that
    // could not be found.
    missingId: {
      id = R.id.btnDiamond;
      TextView btnDiamond = ViewBindings.findChildViewById(rootView, id);
      if (btnDiamond == null) {
        break missingId;
      }

      id = R.id.btnGold;
      TextView btnGold = ViewBindings.findChildViewById(rootView, id);
      if (btnGold == null) {
        break missingId;
      }

      id = R.id.btnMore;
      // The generic result is cast to the local's type on assignment, so a view of another class
      // under this id fails with ClassCastException before the null check.
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnPlatinum;
      TextView btnPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (btnPlatinum == null) {
        break missingId;
      }

      id = R.id.btnSilver;
      TextView btnSilver = ViewBindings.findChildViewById(rootView, id);
      if (btnSilver == null) {
        break missingId;
      }

      id = R.id.btnWelcome;
      TextView btnWelcome = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcome == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all nine views exist; the cast additionally requires the root to be a
      // RelativeLayout.
      return new LayoutScLoyaltyTierProcessBinding((RelativeLayout) rootView, btnDiamond, btnGold,
          btnMore, btnPlatinum, btnSilver, btnWelcome, point, tvContent, tvTitle);
    }
    // Lookup order decides the report: if btnGold and tvTitle are both missing, only btnGold
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
