/*
 * Gives typed access to the views of the transfer PIN-entry bottom sheet, whose root is a
 * ConstraintLayout. A caller gets an instance from inflate, which builds the layout and passes its
 * root to bind, or from bind on a view inflated elsewhere. bind looks up nine child ids under that
 * root and hands the views to the private constructor, so each public field is set once and then
 * stays fixed. If any child id has no view, bind throws and no binding is created.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public final class FragmentTransferBottomSheetEnterpinBinding implements ViewBinding {
  /**
   * Reached through getRoot, whose override returns the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlvTransfer1;

  @NonNull
  public final View topUpLineSeparatedOtp;

  @NonNull
  public final PinEntryEditText transferPin;

  @NonNull
  public final TextView transferWalAmount;

  @NonNull
  public final TextView transferWalDes;

  @NonNull
  public final TextView transferWalFee;

  @NonNull
  public final TextView transferWalRcvName;

  @NonNull
  public final TextView transferWalRcvPhone;

  @NonNull
  public final TextView tvEnterPin;

  /**
   * Private, and called only from bind, which passes views it has already checked for null.
   */
  private FragmentTransferBottomSheetEnterpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlvTransfer1, @NonNull View topUpLineSeparatedOtp,
      @NonNull PinEntryEditText transferPin, @NonNull TextView transferWalAmount,
      @NonNull TextView transferWalDes, @NonNull TextView transferWalFee,
      @NonNull TextView transferWalRcvName, @NonNull TextView transferWalRcvPhone,
      @NonNull TextView tvEnterPin) {
    this.rootView = rootView;
    this.rlvTransfer1 = rlvTransfer1;
    this.topUpLineSeparatedOtp = topUpLineSeparatedOtp;
    this.transferPin = transferPin;
    this.transferWalAmount = transferWalAmount;
    this.transferWalDes = transferWalDes;
    this.transferWalFee = transferWalFee;
    this.transferWalRcvName = transferWalRcvName;
    this.transferWalRcvPhone = transferWalRcvPhone;
    this.tvEnterPin = tvEnterPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBottomSheetEnterpinBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBottomSheetEnterpinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to work out the root's layout params. attachToRoot is always
    // false here, so the inflater returns the layout's root rather than the parent, and any
    // attaching happens in the next step. Passing attachToParent true requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(AppResources.layout.fragment_transfer_bottom_sheet_enterpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBottomSheetEnterpinBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves this labeled block, skips the return, and keeps id set to the lookup that
    // failed. For example, if the layout lacks transfer_pin, the first two lookups succeed, id
    // then holds the transfer_pin id, and that name goes into the exception.
    missingId: {
      id = AppResources.id.rlv_transfer_1;
      RelativeLayout rlvTransfer1 = ViewBindings.findChildViewById(rootView, id);
      if (rlvTransfer1 == null) {
        break missingId;
      }

      id = AppResources.id.top_up_line_separated_otp;
      View topUpLineSeparatedOtp = ViewBindings.findChildViewById(rootView, id);
      if (topUpLineSeparatedOtp == null) {
        break missingId;
      }

      id = AppResources.id.transfer_pin;
      PinEntryEditText transferPin = ViewBindings.findChildViewById(rootView, id);
      if (transferPin == null) {
        break missingId;
      }

      id = AppResources.id.transfer_wal_amount;
      TextView transferWalAmount = ViewBindings.findChildViewById(rootView, id);
      if (transferWalAmount == null) {
        break missingId;
      }

      id = AppResources.id.transfer_wal_des;
      TextView transferWalDes = ViewBindings.findChildViewById(rootView, id);
      if (transferWalDes == null) {
        break missingId;
      }

      id = AppResources.id.transfer_wal_fee;
      TextView transferWalFee = ViewBindings.findChildViewById(rootView, id);
      if (transferWalFee == null) {
        break missingId;
      }

      id = AppResources.id.transfer_wal_rcv_name;
      TextView transferWalRcvName = ViewBindings.findChildViewById(rootView, id);
      if (transferWalRcvName == null) {
        break missingId;
      }

      id = AppResources.id.transfer_wal_rcv_phone;
      TextView transferWalRcvPhone = ViewBindings.findChildViewById(rootView, id);
      if (transferWalRcvPhone == null) {
        break missingId;
      }

      id = AppResources.id.tv_enter_pin;
      TextView tvEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPin == null) {
        break missingId;
      }

      // The cast expects the view passed to bind to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even when every child was found.
      return new FragmentTransferBottomSheetEnterpinBinding((ConstraintLayout) rootView,
          rlvTransfer1, topUpLineSeparatedOtp, transferPin, transferWalAmount, transferWalDes,
          transferWalFee, transferWalRcvName, transferWalRcvPhone, tvEnterPin);
    }
    // getResourceName turns the failing int id into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
