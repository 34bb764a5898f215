/*
 * Binds a row layout whose root is a RelativeLayout to four required children: an
 * AppCompatTextView held as btnExchange, an AppCompatImageView icon and two more
 * AppCompatTextViews. inflate creates the view tree, attaches it only on request, and passes it to
 * bind. bind resolves the children by id and throws on the first absent one. getRoot hands back
 * that same root for the caller to attach or display.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemExchangeRewardLoyaltyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatTextView btnExchange;

  public final AppCompatImageView icon;

  public final AppCompatTextView tvDes;

  public final AppCompatTextView tvName;

  private ItemExchangeRewardLoyaltyBinding(RelativeLayout rootView,
      AppCompatTextView btnExchange, AppCompatImageView icon,
      AppCompatTextView tvDes, AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.icon = icon;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: the returned root has no parent and no parent-derived layout params.
   */
  public static ItemExchangeRewardLoyaltyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemExchangeRewardLoyaltyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_exchange_reward_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order btnExchange, icon, tvDes, tvName decides which id is reported when several
   * are missing. Example: if both icon and tvName are absent, only icon is named.
   */
  public static ItemExchangeRewardLoyaltyBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = AppResources.id.btnExchange;
      AppCompatTextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = AppResources.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even after
      // all four children were found.
      return new ItemExchangeRewardLoyaltyBinding((RelativeLayout) rootView, btnExchange, icon,
          tvDes, tvName);
    }
    // The message carries the resource name of the missing id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
