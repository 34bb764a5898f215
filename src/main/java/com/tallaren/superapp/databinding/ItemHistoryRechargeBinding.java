/*
 * Holds typed references to the views of item_history_recharge: a ConstraintLayout root with a
 * LinearLayout and three text views, txt_time_recharge, txt_title_recharge_history and
 * txt_total_star_recharge. inflate creates the tree, and bind resolves the four children in a
 * fixed order. bind returns a holder only when every child is present. A failed lookup stops the
 * sequence and is reported as a NullPointerException carrying the resource name of the missing
 * view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemHistoryRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lnHistoryRecharge;

  @NonNull
  public final AppCompatTextView txtTimeRecharge;

  @NonNull
  public final AppCompatTextView txtTitleRechargeHistory;

  @NonNull
  public final AppCompatTextView txtTotalStarRecharge;

  private ItemHistoryRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lnHistoryRecharge, @NonNull AppCompatTextView txtTimeRecharge,
      @NonNull AppCompatTextView txtTitleRechargeHistory,
      @NonNull AppCompatTextView txtTotalStarRecharge) {
    this.rootView = rootView;
    this.lnHistoryRecharge = lnHistoryRecharge;
    this.txtTimeRecharge = txtTimeRecharge;
    this.txtTitleRechargeHistory = txtTitleRechargeHistory;
    this.txtTotalStarRecharge = txtTotalStarRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the result is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_history_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRechargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // Order matters only for the error. With ln_history_recharge present but txt_time_recharge
      // and txt_total_star_recharge missing, the break happens at txt_time_recharge and that is
      // the id reported.
      id = AppResources.id.ln_history_recharge;
      LinearLayout lnHistoryRecharge = ViewBindings.findChildViewById(rootView, id);
      if (lnHistoryRecharge == null) {
        break missingId;
      }

      id = AppResources.id.txt_time_recharge;
      AppCompatTextView txtTimeRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeRecharge == null) {
        break missingId;
      }

      id = AppResources.id.txt_title_recharge_history;
      AppCompatTextView txtTitleRechargeHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRechargeHistory == null) {
        break missingId;
      }

      id = AppResources.id.txt_total_star_recharge;
      AppCompatTextView txtTotalStarRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalStarRecharge == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every field of the holder is
      // non-null, as its annotations state.
      return new ItemHistoryRechargeBinding((ConstraintLayout) rootView, lnHistoryRecharge,
          txtTimeRecharge, txtTitleRechargeHistory, txtTotalStarRecharge);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
