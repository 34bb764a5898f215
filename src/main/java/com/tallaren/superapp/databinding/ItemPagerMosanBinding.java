/*
 * Inflates or binds the item_pager_mosan layout and keeps direct references to fifteen named
 * views, one of which is the ConstraintLayout root itself. Both inflate overloads end in bind.
 * bind looks up each view by id in a fixed order and builds an instance only when every lookup
 * succeeds. If any lookup fails, it throws a NullPointerException that names the id it could not
 * find. A built instance has only final fields, so callers read those fields and getRoot to fill
 * in and place the item.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemPagerMosanBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; layout2 holds this same object.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView imgConnectMosan;

  public final AppCompatImageView imgDropItemMosan;

  public final AppCompatImageView imgHideBalance;

  /**
   * Not found by a child lookup: bind casts the root into this field, so layout2 and getRoot() are
   * the same view.
   */
  public final ConstraintLayout layout2;

  public final LinearLayout layoutBalance;

  public final LinearLayout layoutFunctionMosan;

  public final LinearLayout layoutHistory;

  public final RelativeLayout layoutMosanConnect;

  public final LinearLayout layoutQr;

  public final LinearLayout layoutTopUp;

  public final LinearLayout layoutTransfer;

  public final RelativeLayout rltMosanItem;

  public final AppCompatTextView tvBalance;

  public final AppCompatTextView tvDescriptionMosan;

  public final AppCompatTextView tvNameItemMosan;

  /**
   * Private, so instances come only from bind, which passes only views its null checks have let
   * through.
   */
  private ItemPagerMosanBinding(ConstraintLayout rootView,
      AppCompatTextView imgConnectMosan,
      AppCompatImageView imgDropItemMosan,
      AppCompatImageView imgHideBalance,
      ConstraintLayout layout2,
      LinearLayout layoutBalance,
      LinearLayout layoutFunctionMosan,
      LinearLayout layoutHistory,
      RelativeLayout layoutMosanConnect,
      LinearLayout layoutQr,
      LinearLayout layoutTopUp,
      LinearLayout layoutTransfer,
      RelativeLayout rltMosanItem,
      AppCompatTextView tvBalance,
      AppCompatTextView tvDescriptionMosan,
      AppCompatTextView tvNameItemMosan) {
    this.rootView = rootView;
    this.imgConnectMosan = imgConnectMosan;
    this.imgDropItemMosan = imgDropItemMosan;
    this.imgHideBalance = imgHideBalance;
    this.layout2 = layout2;
    this.layoutBalance = layoutBalance;
    this.layoutFunctionMosan = layoutFunctionMosan;
    this.layoutHistory = layoutHistory;
    this.layoutMosanConnect = layoutMosanConnect;
    this.layoutQr = layoutQr;
    this.layoutTopUp = layoutTopUp;
    this.layoutTransfer = layoutTransfer;
    this.rltMosanItem = rltMosanItem;
    this.tvBalance = tvBalance;
    this.tvDescriptionMosan = tvDescriptionMosan;
    this.tvNameItemMosan = tvNameItemMosan;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  public static ItemPagerMosanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPagerMosanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. The parent still supplies layout params for the root,
    // and attaching happens below, so bind gets the inflated root and not the parent.
    View root = inflater.inflate(AppResources.layout.item_pager_mosan, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this call throws
      // a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, such as one an adapter reuses. The root must be a
   * ConstraintLayout, or the casts below throw ClassCastException.
   */
  public static ItemPagerMosanBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both img_hide_balance and tv_balance
      // reports img_hide_balance.
      id = AppResources.id.img_connect_mosan;
      AppCompatTextView imgConnectMosan = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectMosan == null) {
        break missingId;
      }

      id = AppResources.id.img_drop_item_mosan;
      AppCompatImageView imgDropItemMosan = ViewBindings.findChildViewById(rootView, id);
      if (imgDropItemMosan == null) {
        break missingId;
      }

      id = AppResources.id.img_hide_balance;
      AppCompatImageView imgHideBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgHideBalance == null) {
        break missingId;
      }

      // This cast runs after the first three lookups. A wrong-typed root that also lacks
      // img_connect_mosan therefore reports the missing id, not a ClassCastException.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = AppResources.id.layout_balance;
      LinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = AppResources.id.layout_function_mosan;
      LinearLayout layoutFunctionMosan = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunctionMosan == null) {
        break missingId;
      }

      id = AppResources.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = AppResources.id.layout_mosan_connect;
      RelativeLayout layoutMosanConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutMosanConnect == null) {
        break missingId;
      }

      id = AppResources.id.layout_qr;
      LinearLayout layoutQr = ViewBindings.findChildViewById(rootView, id);
      if (layoutQr == null) {
        break missingId;
      }

      id = AppResources.id.layout_top_up;
      LinearLayout layoutTopUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopUp == null) {
        break missingId;
      }

      id = AppResources.id.layout_transfer;
      LinearLayout layoutTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransfer == null) {
        break missingId;
      }

      id = AppResources.id.rlt_mosan_item;
      RelativeLayout rltMosanItem = ViewBindings.findChildViewById(rootView, id);
      if (rltMosanItem == null) {
        break missingId;
      }

      id = AppResources.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = AppResources.id.tv_description_mosan;
      AppCompatTextView tvDescriptionMosan = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionMosan == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_item_mosan;
      AppCompatTextView tvNameItemMosan = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItemMosan == null) {
        break missingId;
      }

      // Reached only after all fourteen child lookups return views. rootView is cast again for the
      // root field, which gives the same object as layout2.
      return new ItemPagerMosanBinding((ConstraintLayout) rootView, imgConnectMosan,
          imgDropItemMosan, imgHideBalance, layout2, layoutBalance, layoutFunctionMosan,
          layoutHistory, layoutMosanConnect, layoutQr, layoutTopUp, layoutTransfer, rltMosanItem,
          tvBalance, tvDescriptionMosan, tvNameItemMosan);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // tv_balance is the first view missing, the message ends in id/tv_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
