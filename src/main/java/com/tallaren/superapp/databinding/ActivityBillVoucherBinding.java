/*
 * Holds typed references to the views of the activity_bill_voucher layout, so callers reach them
 * without repeated id lookups. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind can also be called directly on a view that is already inflated. bind resolves each
 * child id in a fixed order and gives the results to the private constructor. All references are
 * final and set once, so they reflect the view tree as it stood when bind ran. The first absent id
 * stops binding with a NullPointerException that names that id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.vipulasri.ticketview.TicketView;

/**
 * Silences constant-condition inspections across the class, which cover the null checks that bind
 * makes on lookup results.
 */
@SuppressWarnings("ConstantConditions")
public final class ActivityBillVoucherBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView8;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout constraintBill;

  @NonNull
  public final AppCompatImageView iconBill;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final LinearLayout linerPoint;

  @NonNull
  public final LinearLayout linerPrice;

  @NonNull
  public final LinearLayout linerVoucherCode;

  /**
   * The same object as the root view: bind casts the root to ConstraintLayout for this field
   * instead of searching for a child, so main and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvStore;

  @NonNull
  public final RoundLinearLayout roundLinearLayout;

  @NonNull
  public final RoundLinearLayout roundLinearLayout2;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final AppCompatTextView titlePlease;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvVoucherCode;

  /**
   * Typed as plain View, so this reference offers no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Kept private and exposed only through getRoot(), which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument reaches
   * here as null.
   */
  private ActivityBillVoucherBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView appCompatTextView8,
      @NonNull final AppCompatButton btnContinue,
      @NonNull final ConstraintLayout constraintBill,
      @NonNull final AppCompatImageView iconBill,
      @NonNull final RoundedImageView image, @NonNull final AppCompatImageView imgCopy,
      @NonNull final LinearLayout linerPoint, @NonNull final LinearLayout linerPrice,
      @NonNull final LinearLayout linerVoucherCode,
      @NonNull final ConstraintLayout main, @NonNull final RecyclerView rcvStore,
      @NonNull final RoundLinearLayout roundLinearLayout,
      @NonNull final RoundLinearLayout roundLinearLayout2,
      @NonNull final RoundedImageView roundedImageView,
      @NonNull final TicketView ticketView, @NonNull final AppCompatTextView titlePlease,
      @NonNull final AppCompatTextView tvDescription, @NonNull final AppCompatTextView tvEndTime,
      @NonNull final AppCompatTextView tvName, @NonNull final AppCompatTextView tvPoint,
      @NonNull final AppCompatTextView tvPrice,
      @NonNull final AppCompatTextView tvVoucherCode, @NonNull final View view) {
    this.rootView = rootView;
    this.appCompatTextView8 = appCompatTextView8;
    this.btnContinue = btnContinue;
    this.constraintBill = constraintBill;
    this.iconBill = iconBill;
    this.image = image;
    this.imgCopy = imgCopy;
    this.linerPoint = linerPoint;
    this.linerPrice = linerPrice;
    this.linerVoucherCode = linerVoucherCode;
    this.main = main;
    this.rcvStore = rcvStore;
    this.roundLinearLayout = roundLinearLayout;
    this.roundLinearLayout2 = roundLinearLayout2;
    this.roundedImageView = roundedImageView;
    this.ticketView = ticketView;
    this.titlePlease = titlePlease;
    this.tvDescription = tvDescription;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
    this.tvVoucherCode = tvVoucherCode;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type, so callers can use ConstraintLayout methods on the root
   * without casting.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of an inflated activity_bill_voucher layout; the casts for main and
   * for the constructor throw ClassCastException if it is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityBillVoucherBinding bind(@NonNull final View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message below needs.
    int id;
    // Each step sets id before searching, and a null result breaks out of this block, skipping the
    // constructor and reaching the throw. Steps run in field order, so only the first missing view
    // is reported: if tv_name and tv_price were both absent, the message would name tv_name.
    missingId: {
      id = R.id.appCompatTextView8;
      // findChildViewById returns the descendant with this id or null; the variable's type fixes
      // the cast, so a view of another class under this id fails here with ClassCastException
      // rather than at first use.
      final AppCompatTextView appCompatTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView8 == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      final AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.constraint_bill;
      final ConstraintLayout constraintBill = ViewBindings.findChildViewById(rootView, id);
      if (constraintBill == null) {
        break missingId;
      }

      id = R.id.icon_bill;
      final AppCompatImageView iconBill = ViewBindings.findChildViewById(rootView, id);
      if (iconBill == null) {
        break missingId;
      }

      id = R.id.image;
      final RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_copy;
      final AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.liner_point;
      final LinearLayout linerPoint = ViewBindings.findChildViewById(rootView, id);
      if (linerPoint == null) {
        break missingId;
      }

      id = R.id.liner_price;
      final LinearLayout linerPrice = ViewBindings.findChildViewById(rootView, id);
      if (linerPrice == null) {
        break missingId;
      }

      id = R.id.liner_voucher_code;
      final LinearLayout linerVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (linerVoucherCode == null) {
        break missingId;
      }

      // Not a lookup, so this step cannot break out; id still holds the previous step's value
      // here.
      final ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_store;
      final RecyclerView rcvStore = ViewBindings.findChildViewById(rootView, id);
      if (rcvStore == null) {
        break missingId;
      }

      id = R.id.roundLinearLayout;
      final RoundLinearLayout roundLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLinearLayout == null) {
        break missingId;
      }

      id = R.id.roundLinearLayout2;
      final RoundLinearLayout roundLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (roundLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.roundedImageView;
      final RoundedImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.ticketView;
      final TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.title_please;
      final AppCompatTextView titlePlease = ViewBindings.findChildViewById(rootView, id);
      if (titlePlease == null) {
        break missingId;
      }

      id = R.id.tv_description;
      final AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      final AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      final AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      final AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_price;
      final AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_code;
      final AppCompatTextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      id = R.id.view;
      final View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned views; the root is cast once more for the
      // private rootView field.
      return new ActivityBillVoucherBinding((ConstraintLayout) rootView, appCompatTextView8,
          btnContinue, constraintBill, iconBill, image, imgCopy, linerPoint, linerPrice,
          linerVoucherCode, main, rcvStore, roundLinearLayout, roundLinearLayout2, roundedImageView,
          ticketView, titlePlease, tvDescription, tvEndTime, tvName, tvPoint, tvPrice, tvVoucherCode,
          view);
    }
    // Converts the numeric id left by the failed step into its full resource name, so the message
    // shows the package, type and entry instead of a raw integer.
    final String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, before any caller touches the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and without attaching, so no parent is available for the inflater to
   * build layout params for the root.
   */
  @NonNull
  public static ActivityBillVoucherBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillVoucherBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the call returns the new root
    // rather than parent; passing parent still lets the inflater build layout params for the root.
    // Attaching is then done by hand below.
    final View root = inflater.inflate(R.layout.activity_bill_voucher, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root in both cases, attached or not.
    return bind(root);
  }
}
