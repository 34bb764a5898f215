/*
 * Gives typed access to the views of the layout_sc_loyalty_voucher layout, whose root is a
 * LinearLayout. inflate parses the layout and passes the root to bind, which can also be called on
 * a view inflated elsewhere. bind looks up nine children by id and takes one further field
 * directly from the root itself. The binding carries references only, so the views it exposes
 * remain owned by the tree they came from.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class LayoutScLoyaltyVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnMyVoucher;

  @NonNull
  public final AppCompatTextView btnVoucherList;

  /**
   * Refers to the same object as rootView, not to a child, so changes made through it, such as
   * visibility or padding, affect the whole layout.
   */
  @NonNull
  public final LinearLayout layoutQuickRecharge;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout linerButton;

  @NonNull
  public final LinearLayout linerMyVoucher;

  @NonNull
  public final LinearLayout linerVoucherList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  private LayoutScLoyaltyVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnMyVoucher, @NonNull AppCompatTextView btnVoucherList,
      @NonNull LinearLayout layoutQuickRecharge, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout linerButton, @NonNull LinearLayout linerMyVoucher,
      @NonNull LinearLayout linerVoucherList, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.btnMyVoucher = btnMyVoucher;
    this.btnVoucherList = btnVoucherList;
    this.layoutQuickRecharge = layoutQuickRecharge;
    this.layoutTitle = layoutTitle;
    this.linerButton = linerButton;
    this.linerMyVoucher = linerMyVoucher;
    this.linerVoucherList = linerVoucherList;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScLoyaltyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScLoyaltyVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params without being attached by the inflater; the optional
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sc_loyalty_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScLoyaltyVoucherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // A failed lookup breaks to the shared error path with id left on the id that was not found;
    // the constructor call is skipped.
    missingId: {
      id = R.id.btn_my_voucher;
      AppCompatTextView btnMyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnMyVoucher == null) {
        break missingId;
      }

      id = R.id.btn_voucher_list;
      AppCompatTextView btnVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (btnVoucherList == null) {
        break missingId;
      }

      // This field is the root cast rather than a looked-up child, so it has no id and no null
      // check, and it throws ClassCastException if the root is not a LinearLayout, before the
      // remaining lookups run.
      LinearLayout layoutQuickRecharge = (LinearLayout) rootView;

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.liner_button;
      LinearLayout linerButton = ViewBindings.findChildViewById(rootView, id);
      if (linerButton == null) {
        break missingId;
      }

      id = R.id.liner_my_voucher;
      LinearLayout linerMyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (linerMyVoucher == null) {
        break missingId;
      }

      id = R.id.liner_voucher_list;
      LinearLayout linerVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (linerVoucherList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached with all nine lookups successful; the root is cast a second time here, and both
      // this argument and layoutQuickRecharge name the same view.
      return new LayoutScLoyaltyVoucherBinding((LinearLayout) rootView, btnMyVoucher, btnVoucherList,
          layoutQuickRecharge, layoutTitle, linerButton, linerMyVoucher, linerVoucherList,
          recyclerView, tvTitle, tvViewAll);
    }
    // Only the first absent view in lookup order is named; for example, a layout missing both
    // liner_button and tvViewAll reports liner_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
