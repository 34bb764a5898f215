/*
 * Binds the views of one layout to typed fields so callers can reach them without their own
 * lookups. Either inflate overload inflates the layout and hands its root to bind; a caller
 * holding an existing root can call bind directly. bind looks up eighteen required children by id
 * in a fixed order and builds the binding only when every one is found. The first id that yields
 * no view is turned into its resource name and reported in a NullPointerException, so a returned
 * binding never holds a null field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentEndTopUpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the passed root to ConstraintLayout
   * only after all child lookups succeed, so a root of another type fails there with
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout actionBarTest;

  public final Button btnBackToHomeTopUp;

  public final Button btnNewTransactionTopUp;

  public final Guideline gl1;

  public final Guideline gl2;

  public final ImageView imgSuccessTopUp;

  public final View lineSeparated;

  public final RelativeLayout rltInforTopUp;

  public final TextView tvAmountPopUp;

  public final TextView tvDiscountPopUp;

  public final TextView tvPopUpAccountNumber;

  public final TextView tvPopUpBank;

  public final TextView tvPopUpId;

  public final TextView tvPopUpPhone;

  public final TextView tvReceiveNamePopUp;

  public final TextView tvReceivePhonePopUp;

  public final TextView tvSuccessTopUp;

  public final TextView tvTitleTopUp;

  /**
   * Private, so bind is the only way to create an instance. bind passes only views it has already
   * checked for null, which is why every public field can be read without a null check.
   */
  private FragmentEndTopUpBinding(ConstraintLayout rootView,
      ConstraintLayout actionBarTest, Button btnBackToHomeTopUp,
      Button btnNewTransactionTopUp, Guideline gl1, Guideline gl2,
      ImageView imgSuccessTopUp, View lineSeparated,
      RelativeLayout rltInforTopUp, TextView tvAmountPopUp,
      TextView tvDiscountPopUp, TextView tvPopUpAccountNumber,
      TextView tvPopUpBank, TextView tvPopUpId, TextView tvPopUpPhone,
      TextView tvReceiveNamePopUp, TextView tvReceivePhonePopUp,
      TextView tvSuccessTopUp, TextView tvTitleTopUp) {
    this.rootView = rootView;
    this.actionBarTest = actionBarTest;
    this.btnBackToHomeTopUp = btnBackToHomeTopUp;
    this.btnNewTransactionTopUp = btnNewTransactionTopUp;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.imgSuccessTopUp = imgSuccessTopUp;
    this.lineSeparated = lineSeparated;
    this.rltInforTopUp = rltInforTopUp;
    this.tvAmountPopUp = tvAmountPopUp;
    this.tvDiscountPopUp = tvDiscountPopUp;
    this.tvPopUpAccountNumber = tvPopUpAccountNumber;
    this.tvPopUpBank = tvPopUpBank;
    this.tvPopUpId = tvPopUpId;
    this.tvPopUpPhone = tvPopUpPhone;
    this.tvReceiveNamePopUp = tvReceiveNamePopUp;
    this.tvReceivePhonePopUp = tvReceivePhonePopUp;
    this.tvSuccessTopUp = tvSuccessTopUp;
    this.tvTitleTopUp = tvTitleTopUp;
  }

  /**
   * Returns the same object that was passed to bind, whether or not inflate attached it to a
   * parent.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not applied
   * and the view is not attached anywhere. The caller must add getRoot() to a view hierarchy
   * itself.
   */
  public static FragmentEndTopUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEndTopUpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is always done by hand below, so the view is added to the parent at most once.
    View root = inflater.inflate(AppResources.layout.fragment_end_top_up, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException. The one-argument inflate passes null and false, so it never reaches
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing child is reported only after the root has
    // already been added to the parent.
    return bind(root);
  }

  public static FragmentEndTopUpBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. Only the
    // return inside the block skips the throw, so reaching the end of the block always means a
    // view was missing.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest
      // one. For example, action_bar_test is reported even if tv_title_top_up is absent too.
      id = AppResources.id.action_bar_test;
      // A view that exists under this id but has another type fails with ClassCastException. Only
      // absence goes through the missing-id path.
      ConstraintLayout actionBarTest = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBarTest == null) {
        break missingId;
      }

      id = AppResources.id.btn_back_to_home_top_up;
      Button btnBackToHomeTopUp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHomeTopUp == null) {
        break missingId;
      }

      id = AppResources.id.btn_new_transaction_top_up;
      Button btnNewTransactionTopUp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNewTransactionTopUp == null) {
        break missingId;
      }

      id = AppResources.id.gl1;
      Guideline gl1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = AppResources.id.gl2;
      Guideline gl2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = AppResources.id.img_success_top_up;
      ImageView imgSuccessTopUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessTopUp == null) {
        break missingId;
      }

      id = AppResources.id.line_separated;
      // Kept as a plain View, so no cast applies and a view of any type with this id is accepted.
      View lineSeparated = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparated == null) {
        break missingId;
      }

      id = AppResources.id.rlt_infor_top_up;
      RelativeLayout rltInforTopUp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltInforTopUp == null) {
        break missingId;
      }

      id = AppResources.id.tv_amount_pop_up;
      TextView tvAmountPopUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPopUp == null) {
        break missingId;
      }

      id = AppResources.id.tv_discount_pop_up;
      TextView tvDiscountPopUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPopUp == null) {
        break missingId;
      }

      id = AppResources.id.tv_pop_up_account_number;
      TextView tvPopUpAccountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpAccountNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_pop_up_bank;
      TextView tvPopUpBank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpBank == null) {
        break missingId;
      }

      id = AppResources.id.tv_pop_up_id;
      TextView tvPopUpId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpId == null) {
        break missingId;
      }

      id = AppResources.id.tv_pop_up_phone;
      TextView tvPopUpPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpPhone == null) {
        break missingId;
      }

      id = AppResources.id.tv_receive_name_pop_up;
      TextView tvReceiveNamePopUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNamePopUp == null) {
        break missingId;
      }

      id = AppResources.id.tv_receive_phone_pop_up;
      TextView tvReceivePhonePopUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhonePopUp == null) {
        break missingId;
      }

      id = AppResources.id.tv_success_top_up;
      TextView tvSuccessTopUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTopUp == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_top_up;
      TextView tvTitleTopUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTopUp == null) {
        break missingId;
      }

      // Reaching this line means all eighteen lookups returned non-null views. The root cast runs
      // last, after every child is known to be present.
      return new FragmentEndTopUpBinding((ConstraintLayout) rootView, actionBarTest,
          btnBackToHomeTopUp, btnNewTransactionTopUp, gl1, gl2, imgSuccessTopUp, lineSeparated,
          rltInforTopUp, tvAmountPopUp, tvDiscountPopUp, tvPopUpAccountNumber, tvPopUpBank,
          tvPopUpId, tvPopUpPhone, tvReceiveNamePopUp, tvReceivePhonePopUp, tvSuccessTopUp,
          tvTitleTopUp);
    }
    // id still holds the value set just before the failed lookup, because each assignment comes
    // before its lookup. getResourceName turns it into the package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
