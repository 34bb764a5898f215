/*
 * Binds the item_sc_home_info layout, whose root is a CardView holding a LinearLayout,
 * layoutData2, and eleven TextViews. inflate builds the tree, and bind resolves all twelve
 * children by id. bind returns a holder with fixed fields, or throws with the resource name of the
 * first child that is absent. Every lookup must succeed, so removing or renaming any of these ids
 * in the layout makes bind throw on every call.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemScHomeInfoBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the inflated root to it, and getRoot returns this same
   * type.
   */
  private final CardView rootView;

  /**
   * The only container among the bound children. Its id in the layout is layout_data2.
   */
  public final LinearLayout layoutData2;

  public final TextView tvAccount;

  public final TextView tvData;

  public final TextView tvDataBalance;

  public final TextView tvDataName;

  public final TextView tvMain;

  public final TextView tvMainBalance;

  public final TextView tvMainData;

  public final TextView tvPrepaid;

  public final TextView tvPromotion;

  public final TextView tvPromotionBalance;

  public final TextView tvPromotionData;

  /**
   * Private, so every instance comes from bind and holds twelve non-null children plus the root.
   */
  private ItemScHomeInfoBinding(CardView rootView, LinearLayout layoutData2,
      TextView tvAccount, TextView tvData, TextView tvDataBalance,
      TextView tvDataName, TextView tvMain, TextView tvMainBalance,
      TextView tvMainData, TextView tvPrepaid, TextView tvPromotion,
      TextView tvPromotionBalance, TextView tvPromotionData) {
    this.rootView = rootView;
    this.layoutData2 = layoutData2;
    this.tvAccount = tvAccount;
    this.tvData = tvData;
    this.tvDataBalance = tvDataBalance;
    this.tvDataName = tvDataName;
    this.tvMain = tvMain;
    this.tvMainBalance = tvMainBalance;
    this.tvMainData = tvMainData;
    this.tvPrepaid = tvPrepaid;
    this.tvPromotion = tvPromotion;
    this.tvPromotionBalance = tvPromotionBalance;
    this.tvPromotionData = tvPromotionData;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Twelve lookups run in a fixed order from layout_data2 to tvPromotionData. If the layout drops
   * tvMainBalance, the first six lookups succeed and id is set to tvMainBalance's id. The seventh
   * lookup then returns null and the block exits, so the remaining five ids are never searched and
   * the message names tvMainBalance alone.
   */
  public static ItemScHomeInfoBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.layout_data2;
      LinearLayout layoutData2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutData2 == null) {
        break missingId;
      }

      id = AppResources.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = AppResources.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = AppResources.id.tvDataBalance;
      TextView tvDataBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDataBalance == null) {
        break missingId;
      }

      id = AppResources.id.tvDataName;
      TextView tvDataName = ViewBindings.findChildViewById(rootView, id);
      if (tvDataName == null) {
        break missingId;
      }

      id = AppResources.id.tvMain;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = AppResources.id.tvMainBalance;
      TextView tvMainBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBalance == null) {
        break missingId;
      }

      id = AppResources.id.tvMainData;
      TextView tvMainData = ViewBindings.findChildViewById(rootView, id);
      if (tvMainData == null) {
        break missingId;
      }

      id = AppResources.id.tvPrepaid;
      TextView tvPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaid == null) {
        break missingId;
      }

      id = AppResources.id.tvPromotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = AppResources.id.tvPromotionBalance;
      TextView tvPromotionBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionBalance == null) {
        break missingId;
      }

      id = AppResources.id.tvPromotionData;
      TextView tvPromotionData = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionData == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Eleven of the twelve are
      // TextViews, so swapping two of them still compiles but wires fields to the wrong views.
      return new ItemScHomeInfoBinding((CardView) rootView, layoutData2, tvAccount, tvData,
          tvDataBalance, tvDataName, tvMain, tvMainBalance, tvMainData, tvPrepaid, tvPromotion,
          tvPromotionBalance, tvPromotionData);
    }
    // getResourceName yields the full package:type/name string, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemScHomeInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied with addView after inflation, so the returned binding wraps the card
   * and not the parent. parent must be non-null in that case.
   */
  public static ItemScHomeInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_sc_home_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
