/*
 * Holds typed references to a RelativeLayout root and its twelve LinearLayout children, so callers
 * can reach them without repeated view lookups. An instance comes only from bind. Both inflate
 * overloads build the view tree from the layout resource and then hand it to bind. bind resolves
 * every child id in a fixed order and either returns a fully populated binding or throws, so no
 * public field of a returned instance is ever null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutScHomeControlBinding implements ViewBinding {
  /**
   * Root of the tree that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  private final RelativeLayout rootView;

  public final LinearLayout layoutCupid;

  public final LinearLayout layoutGamePubg;

  public final LinearLayout layoutHidden1;

  public final LinearLayout layoutLotaria;

  public final LinearLayout layoutLoyalty;

  public final LinearLayout layoutLuckyGame;

  public final LinearLayout layoutMosan;

  public final LinearLayout layoutMyPackage;

  public final LinearLayout layoutStore;

  public final LinearLayout layoutTop;

  public final LinearLayout layoutTopup;

  public final LinearLayout layoutUsageHistory;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has succeeded;
   * the constructor just stores the references.
   */
  private LayoutScHomeControlBinding(RelativeLayout rootView,
      LinearLayout layoutCupid, LinearLayout layoutGamePubg,
      LinearLayout layoutHidden1, LinearLayout layoutLotaria,
      LinearLayout layoutLoyalty, LinearLayout layoutLuckyGame,
      LinearLayout layoutMosan, LinearLayout layoutMyPackage,
      LinearLayout layoutStore, LinearLayout layoutTop,
      LinearLayout layoutTopup, LinearLayout layoutUsageHistory) {
    this.rootView = rootView;
    this.layoutCupid = layoutCupid;
    this.layoutGamePubg = layoutGamePubg;
    this.layoutHidden1 = layoutHidden1;
    this.layoutLotaria = layoutLotaria;
    this.layoutLoyalty = layoutLoyalty;
    this.layoutLuckyGame = layoutLuckyGame;
    this.layoutMosan = layoutMosan;
    this.layoutMyPackage = layoutMyPackage;
    this.layoutStore = layoutStore;
    this.layoutTop = layoutTop;
    this.layoutTopup = layoutTopup;
    this.layoutUsageHistory = layoutUsageHistory;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static LayoutScHomeControlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutScHomeControlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(AppResources.layout.layout_sc_home_control, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree that already contains all twelve ids; rootView must be a RelativeLayout, or the
   * cast in the return statement throws ClassCastException.
   */
  public static LayoutScHomeControlBinding bind(View rootView) {
    // A missing child view leaves the block with its id still set, for the error below.
    int id;
    // Lookups stop at the first null, so only one missing id is reported. For example, if
    // layout_lotaria and layout_store are both absent, the message names layout_lotaria.
    missingId: {
      id = AppResources.id.layout_cupid;
      LinearLayout layoutCupid = ViewBindings.findChildViewById(rootView, id);
      if (layoutCupid == null) {
        break missingId;
      }

      id = AppResources.id.layout_game_pubg;
      LinearLayout layoutGamePubg = ViewBindings.findChildViewById(rootView, id);
      if (layoutGamePubg == null) {
        break missingId;
      }

      id = AppResources.id.layout_hidden_1;
      LinearLayout layoutHidden1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHidden1 == null) {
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

      id = AppResources.id.layout_mosan;
      LinearLayout layoutMosan = ViewBindings.findChildViewById(rootView, id);
      if (layoutMosan == null) {
        break missingId;
      }

      id = AppResources.id.layout_my_package;
      LinearLayout layoutMyPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPackage == null) {
        break missingId;
      }

      id = AppResources.id.layout_store;
      LinearLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = AppResources.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = AppResources.id.layout_topup;
      LinearLayout layoutTopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopup == null) {
        break missingId;
      }

      id = AppResources.id.layout_usage_history;
      LinearLayout layoutUsageHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageHistory == null) {
        break missingId;
      }

      return new LayoutScHomeControlBinding((RelativeLayout) rootView, layoutCupid, layoutGamePubg,
          layoutHidden1, layoutLotaria, layoutLoyalty, layoutLuckyGame, layoutMosan,
          layoutMyPackage, layoutStore, layoutTop, layoutTopup, layoutUsageHistory);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
