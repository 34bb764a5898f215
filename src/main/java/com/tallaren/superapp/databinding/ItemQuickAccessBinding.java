/*
 * Binds the quick-access item layout, a LinearLayout containing ten shortcut containers that are
 * all LinearLayouts, to a holder with one final field per container. inflate inflates
 * item_quick_access without attaching it, adds it to the parent only when attachToParent is true,
 * and passes the root to bind. bind resolves the ten containers by ID in the same order as the
 * fields and gives up at the first missing one, throwing a NullPointerException that names it.
 * Callers use the fields only after a successful inflate or bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemQuickAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every container is typed as LinearLayout; the lookups below rely on the generic return type,
   * so a view of another type at one of these IDs fails with ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout layoutChannel;

  @NonNull
  public final LinearLayout layoutHistorySelfCare;

  @NonNull
  public final LinearLayout layoutLotaria;

  @NonNull
  public final LinearLayout layoutLoyalty;

  @NonNull
  public final LinearLayout layoutLuckyGame;

  @NonNull
  public final LinearLayout layoutMyPackage;

  @NonNull
  public final LinearLayout layoutOpenSpeedNetwork;

  @NonNull
  public final LinearLayout layoutPackageSelfCare;

  @NonNull
  public final LinearLayout layoutStoreSelfCare;

  @NonNull
  public final LinearLayout layoutTopupSelfcare;

  /**
   * Private, so instances come only from bind, which passes the ten views in the same order as the
   * parameters.
   */
  private ItemQuickAccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutChannel, @NonNull LinearLayout layoutHistorySelfCare,
      @NonNull LinearLayout layoutLotaria, @NonNull LinearLayout layoutLoyalty,
      @NonNull LinearLayout layoutLuckyGame, @NonNull LinearLayout layoutMyPackage,
      @NonNull LinearLayout layoutOpenSpeedNetwork, @NonNull LinearLayout layoutPackageSelfCare,
      @NonNull LinearLayout layoutStoreSelfCare, @NonNull LinearLayout layoutTopupSelfcare) {
    this.rootView = rootView;
    this.layoutChannel = layoutChannel;
    this.layoutHistorySelfCare = layoutHistorySelfCare;
    this.layoutLotaria = layoutLotaria;
    this.layoutLoyalty = layoutLoyalty;
    this.layoutLuckyGame = layoutLuckyGame;
    this.layoutMyPackage = layoutMyPackage;
    this.layoutOpenSpeedNetwork = layoutOpenSpeedNetwork;
    this.layoutPackageSelfCare = layoutPackageSelfCare;
    this.layoutStoreSelfCare = layoutStoreSelfCare;
    this.layoutTopupSelfcare = layoutTopupSelfcare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(AppResources.layout.item_quick_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickAccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // Checks run top to bottom; if only layout_store_self_care and layout_topup_selfcare are
    // missing, the break comes at the ninth lookup and only layout_store_self_care is reported.
    missingId: {
      id = AppResources.id.layout_channel;
      LinearLayout layoutChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannel == null) {
        break missingId;
      }

      id = AppResources.id.layout_history_self_care;
      LinearLayout layoutHistorySelfCare = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistorySelfCare == null) {
        break missingId;
      }

      id = AppResources.id.layout_lotaria;
      LinearLayout layoutLotaria = ViewBindings.findChildViewById(rootView, id);
      if (layoutLotaria == null) {
        break missingId;
      }

      id = AppResources.id.layout_loyalty;
      LinearLayout layoutLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoyalty == null) {
        break missingId;
      }

      id = AppResources.id.layout_lucky_game;
      LinearLayout layoutLuckyGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutLuckyGame == null) {
        break missingId;
      }

      id = AppResources.id.layout_my_package;
      LinearLayout layoutMyPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPackage == null) {
        break missingId;
      }

      id = AppResources.id.layout_open_speed_network;
      LinearLayout layoutOpenSpeedNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenSpeedNetwork == null) {
        break missingId;
      }

      id = AppResources.id.layout_package_self_care;
      LinearLayout layoutPackageSelfCare = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageSelfCare == null) {
        break missingId;
      }

      id = AppResources.id.layout_store_self_care;
      LinearLayout layoutStoreSelfCare = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreSelfCare == null) {
        break missingId;
      }

      id = AppResources.id.layout_topup_selfcare;
      LinearLayout layoutTopupSelfcare = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopupSelfcare == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a root of another type throws
      // ClassCastException even when all ten children were found.
      return new ItemQuickAccessBinding((LinearLayout) rootView, layoutChannel,
          layoutHistorySelfCare, layoutLotaria, layoutLoyalty, layoutLuckyGame, layoutMyPackage,
          layoutOpenSpeedNetwork, layoutPackageSelfCare, layoutStoreSelfCare, layoutTopupSelfcare);
    }
    // getResourceName gives the full package:type/entry form, so a failure at the third lookup
    // yields a name ending in id/layout_lotaria.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
