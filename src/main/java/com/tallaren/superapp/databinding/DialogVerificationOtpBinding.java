/*
 * Gives typed access to the seven required views of dialog_verification_otp: an OTP text input and
 * its TextInputLayout, a close image, confirm and resend RoundTextViews, and content and title
 * text. inflate always routes through bind, which finds each child by id beneath the given root
 * and returns a binding only when all seven exist. Ids such as tvTitle and tvContent also appear
 * in other layouts, but the lookup is limited to this root, so shared ids do not pull in views
 * from other dialogs.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class DialogVerificationOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound by its own id, edt_otp, separately from the tilOtp wrapper, and both must be present for
   * binding to succeed.
   */
  @NonNull
  public final TextInputEditText edtOtp;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextInputLayout tilOtp;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final RoundTextView tvResendOtp;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogVerificationOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtOtp, @NonNull AppCompatImageView ivClose,
      @NonNull TextInputLayout tilOtp, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvContent, @NonNull RoundTextView tvResendOtp,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtOtp = edtOtp;
    this.ivClose = ivClose;
    this.tilOtp = tilOtp;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvResendOtp = tvResendOtp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params at this step; the view joins the
    // hierarchy only through the addView below.
    View root = inflater.inflate(R.layout.dialog_verification_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationOtpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // The checks follow field order, and the first missing id ends the search. For example, if
    // both til_otp and tvTitle are absent, the message names only til_otp.
    missingId: {
      id = R.id.edt_otp;
      TextInputEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.til_otp;
      TextInputLayout tilOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      RoundTextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; any other root type
      // throws ClassCastException even though every child was found.
      return new DialogVerificationOtpBinding((ConstraintLayout) rootView, edtOtp, ivClose, tilOtp,
          tvConfirm, tvContent, tvResendOtp, tvTitle);
    }
    // Reached only by a break; id still holds the failed lookup, because each assignment happens
    // just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
