/*
 * Binds the dialog_verification_otp_recharge layout and exposes ten required children: OTP and PIN
 * edit texts, a close image, two RoundLinearLayout containers, a progress bar, confirm and resend
 * RoundTextViews, and content and title text. Callers get an instance only from inflate or bind.
 * inflate builds the views, attaches them by hand if asked, then passes them to bind. bind checks
 * the ten ids in a fixed order and throws on the first one that is absent, so each field of a
 * returned binding refers to a view that was found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class DialogVerificationOtpRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtOtpRecharge;

  @NonNull
  public final AppCompatEditText edtPinRecharge;

  @NonNull
  public final AppCompatImageView ivCloseRecharge;

  @NonNull
  public final RoundLinearLayout layoutVerification;

  @NonNull
  public final RoundLinearLayout pinMosan;

  /**
   * Bound like any other child, so a binding cannot be created without it, even if the dialog
   * keeps it hidden.
   */
  @NonNull
  public final ProgressBar progressLoadingVerification;

  @NonNull
  public final RoundTextView tvConfirmRecharge;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final RoundTextView tvResendOtpRecharge;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * All references are final and set only here, so a binding never points at a different view
   * after it is created.
   */
  private DialogVerificationOtpRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtOtpRecharge, @NonNull AppCompatEditText edtPinRecharge,
      @NonNull AppCompatImageView ivCloseRecharge,
      @NonNull RoundLinearLayout layoutVerification, @NonNull RoundLinearLayout pinMosan,
      @NonNull ProgressBar progressLoadingVerification,
      @NonNull RoundTextView tvConfirmRecharge, @NonNull AppCompatTextView tvContent,
      @NonNull RoundTextView tvResendOtpRecharge, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtOtpRecharge = edtOtpRecharge;
    this.edtPinRecharge = edtPinRecharge;
    this.ivCloseRecharge = ivCloseRecharge;
    this.layoutVerification = layoutVerification;
    this.pinMosan = pinMosan;
    this.progressLoadingVerification = progressLoadingVerification;
    this.tvConfirmRecharge = tvConfirmRecharge;
    this.tvContent = tvContent;
    this.tvResendOtpRecharge = tvResendOtpRecharge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationOtpRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must place
    // it in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationOtpRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the inflated ConstraintLayout root; if the inflater
    // attached it, it would return parent instead.
    View root = inflater.inflate(R.layout.dialog_verification_otp_recharge, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationOtpRechargeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Ten lookups run top to bottom, and each one ends the block early if it returns null. For
    // example, if pin_mosan is missing, the first four views are found, the fifth lookup returns
    // null and the remaining five ids are never checked.
    missingId: {
      id = R.id.edt_otp_recharge;
      AppCompatEditText edtOtpRecharge = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpRecharge == null) {
        break missingId;
      }

      id = R.id.edt_pin_recharge;
      AppCompatEditText edtPinRecharge = ViewBindings.findChildViewById(rootView, id);
      if (edtPinRecharge == null) {
        break missingId;
      }

      id = R.id.iv_close_recharge;
      AppCompatImageView ivCloseRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRecharge == null) {
        break missingId;
      }

      id = R.id.layout_verification;
      RoundLinearLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }

      id = R.id.pin_mosan;
      RoundLinearLayout pinMosan = ViewBindings.findChildViewById(rootView, id);
      if (pinMosan == null) {
        break missingId;
      }

      id = R.id.progress_loading_verification;
      ProgressBar progressLoadingVerification = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingVerification == null) {
        break missingId;
      }

      id = R.id.tv_confirm_recharge;
      RoundTextView tvConfirmRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRecharge == null) {
        break missingId;
      }

      // The tvContent and tvTitle ids also name views in dialog_verification_otp, but the search
      // starts from this rootView, so only this layout's children can match.
      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp_recharge;
      RoundTextView tvResendOtpRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtpRecharge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires a ConstraintLayout root.
      return new DialogVerificationOtpRechargeBinding((ConstraintLayout) rootView, edtOtpRecharge,
          edtPinRecharge, ivCloseRecharge, layoutVerification, pinMosan,
          progressLoadingVerification, tvConfirmRecharge, tvContent, tvResendOtpRecharge, tvTitle);
    }
    // Converts the int id to its resource name so the message is readable; the exception then
    // leaves bind without returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
