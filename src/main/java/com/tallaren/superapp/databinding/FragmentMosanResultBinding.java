/*
 * Binds the views of the fragment_mosan_result layout to typed, final fields so callers reach them
 * without repeated ID lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind resolves every required child by ID, checking each against null in a
 * fixed order, and only then calls the private constructor. A binding therefore exists only when
 * all twenty-three children are present, and getRoot returns the same root those children were
 * found under.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentMosanResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a layout with a different
   * root type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants by R.id.action_bar_test. findChildViewById never matches
   * the root itself, so this is always a child ConstraintLayout, not the root.
   */
  @NonNull
  public final ConstraintLayout actionBarTest;

  @NonNull
  public final Button btnBackToHomeTopUp;

  @NonNull
  public final Button btnNewTransactionTopUp;

  /**
   * Guidelines are required just like visible widgets: if any of gl1, gl2, guideline or guideline1
   * is absent, bind throws before a binding is built.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgSuccessTopUp;

  /**
   * The receiver* and tv* TextViews are public, final and non-null once constructed, so callers
   * may set their text directly. The binding itself never reads or writes their content.
   */
  @NonNull
  public final TextView receiverAmount;

  @NonNull
  public final TextView receiverContent;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView receiverPhone;

  /**
   * Must be a RelativeLayout. A view of another type under this ID makes the assignment in bind
   * throw ClassCastException rather than report a missing view.
   */
  @NonNull
  public final RelativeLayout rltInforTopUp;

  @NonNull
  public final TextView tvAmountPopUp;

  @NonNull
  public final TextView tvDiscountPopUp;

  @NonNull
  public final TextView tvPopUpAccountNumber;

  @NonNull
  public final TextView tvPopUpBank;

  @NonNull
  public final TextView tvPopUpId;

  @NonNull
  public final TextView tvPopUpPhone;

  @NonNull
  public final TextView tvReceiveNamePopUp;

  @NonNull
  public final TextView tvReceivePhonePopUp;

  @NonNull
  public final TextView tvSuccessTopUp;

  @NonNull
  public final TextView tvTitleTopUp;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view. The
   * constructor copies references and does no checking of its own.
   */
  private FragmentMosanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBarTest, @NonNull Button btnBackToHomeTopUp,
      @NonNull Button btnNewTransactionTopUp, @NonNull Guideline gl1, @NonNull Guideline gl2,
      @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull ImageView imgSuccessTopUp, @NonNull TextView receiverAmount,
      @NonNull TextView receiverContent, @NonNull TextView receiverName,
      @NonNull TextView receiverPhone, @NonNull RelativeLayout rltInforTopUp,
      @NonNull TextView tvAmountPopUp, @NonNull TextView tvDiscountPopUp,
      @NonNull TextView tvPopUpAccountNumber, @NonNull TextView tvPopUpBank,
      @NonNull TextView tvPopUpId, @NonNull TextView tvPopUpPhone,
      @NonNull TextView tvReceiveNamePopUp, @NonNull TextView tvReceivePhonePopUp,
      @NonNull TextView tvSuccessTopUp, @NonNull TextView tvTitleTopUp) {
    this.rootView = rootView;
    this.actionBarTest = actionBarTest;
    this.btnBackToHomeTopUp = btnBackToHomeTopUp;
    this.btnNewTransactionTopUp = btnNewTransactionTopUp;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imgSuccessTopUp = imgSuccessTopUp;
    this.receiverAmount = receiverAmount;
    this.receiverContent = receiverContent;
    this.receiverName = receiverName;
    this.receiverPhone = receiverPhone;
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
   * Returns the exact object passed to bind, so getRoot().findViewById reaches the same children
   * held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams. Use the
   * three-argument overload when a container is known.
   */
  @NonNull
  public static FragmentMosanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent. The parent is still passed so the root gets LayoutParams
    // suited to that parent type.
    View root = inflater.inflate(R.layout.fragment_mosan_result, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds these IDs, not only one from inflate. The root must be a
   * ViewGroup: for a non-group root findChildViewById returns null, and the first ID,
   * action_bar_test, is the one reported.
   */
  @NonNull
  public static FragmentMosanResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Any break leaves the labeled block with id still holding the ID just tried, and the code
    // after the block turns it into the error. Reaching the return means all 23 lookups succeeded.
    missingId: {
      // Lookups run in alphabetical order of field name. When several views are absent, the one
      // reported is the earliest in that order: with both gl2 and tv_title_top_up missing, the
      // message names gl2.
      id = R.id.action_bar_test;
      // findChildViewById is generic. A view under this ID that is not a ConstraintLayout makes
      // this assignment throw ClassCastException instead of breaking out.
      ConstraintLayout actionBarTest = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTest == null) {
        break missingId;
      }

      id = R.id.btn_back_to_home_top_up;
      Button btnBackToHomeTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHomeTopUp == null) {
        break missingId;
      }

      id = R.id.btn_new_transaction_top_up;
      Button btnNewTransactionTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTransactionTopUp == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.img_success_top_up;
      ImageView imgSuccessTopUp = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessTopUp == null) {
        break missingId;
      }

      id = R.id.receiver_amount;
      TextView receiverAmount = ViewBindings.findChildViewById(rootView, id);
      if (receiverAmount == null) {
        break missingId;
      }

      id = R.id.receiver_content;
      TextView receiverContent = ViewBindings.findChildViewById(rootView, id);
      if (receiverContent == null) {
        break missingId;
      }

      id = R.id.receiver_name;
      TextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.receiver_phone;
      TextView receiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhone == null) {
        break missingId;
      }

      id = R.id.rlt_infor_top_up;
      RelativeLayout rltInforTopUp = ViewBindings.findChildViewById(rootView, id);
      if (rltInforTopUp == null) {
        break missingId;
      }

      id = R.id.tv_amount_pop_up;
      TextView tvAmountPopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPopUp == null) {
        break missingId;
      }

      id = R.id.tv_discount_pop_up;
      TextView tvDiscountPopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPopUp == null) {
        break missingId;
      }

      id = R.id.tv_pop_up_account_number;
      TextView tvPopUpAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_pop_up_bank;
      TextView tvPopUpBank = ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpBank == null) {
        break missingId;
      }

      id = R.id.tv_pop_up_id;
      TextView tvPopUpId = ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpId == null) {
        break missingId;
      }

      id = R.id.tv_pop_up_phone;
      TextView tvPopUpPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpPhone == null) {
        break missingId;
      }

      id = R.id.tv_receive_name_pop_up;
      TextView tvReceiveNamePopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNamePopUp == null) {
        break missingId;
      }

      id = R.id.tv_receive_phone_pop_up;
      TextView tvReceivePhonePopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhonePopUp == null) {
        break missingId;
      }

      id = R.id.tv_success_top_up;
      TextView tvSuccessTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTopUp == null) {
        break missingId;
      }

      id = R.id.tv_title_top_up;
      TextView tvTitleTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTopUp == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a missing child is
      // reported before any root-type error.
      return new FragmentMosanResultBinding((ConstraintLayout) rootView, actionBarTest,
          btnBackToHomeTopUp, btnNewTransactionTopUp, gl1, gl2, guideline, guideline1,
          imgSuccessTopUp, receiverAmount, receiverContent, receiverName, receiverPhone,
          rltInforTopUp, tvAmountPopUp, tvDiscountPopUp, tvPopUpAccountNumber, tvPopUpBank,
          tvPopUpId, tvPopUpPhone, tvReceiveNamePopUp, tvReceivePhonePopUp, tvSuccessTopUp,
          tvTitleTopUp);
    }
    // getResourceName yields the full name in package:type/entry form, e.g.
    // "<package>:id/receiver_phone" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled as a NullPointerException whose message carries the
    // resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
