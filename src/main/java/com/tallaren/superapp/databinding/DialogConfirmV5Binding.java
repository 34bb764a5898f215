/*
 * Binds the dialog_confirm_v5 layout, whose root is a CardView, to seventeen typed child views.
 * These include standard AppCompat widgets, a radio group with two radio buttons, and the app's
 * own PinEntryEditText and RoundTextView classes. inflate builds the view tree and passes its root
 * to bind, which may also be called directly on a root inflated elsewhere. bind searches for the
 * seventeen ids in a fixed order and constructs the binding only if none is missing; the first
 * absent id ends the search with an exception. All eighteen references, root included, are set
 * once in the private constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.view.PinEntryEditText;

/**
 * edtOtp and etOtp are separate views of different types, an AppCompatEditText and a
 * PinEntryEditText. bind requires both, so code must pick the right field rather than treat them
 * as one.
 */
public final class DialogConfirmV5Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnLeft;

  @NonNull
  public final AppCompatButton btnRight;

  @NonNull
  public final AppCompatEditText edtOtp;

  /**
   * edtPin and etOtp share the PinEntryEditText type and are told apart only by their ids, edt_pin
   * and etOtp.
   */
  @NonNull
  public final PinEntryEditText edtPin;

  @NonNull
  public final PinEntryEditText etOtp;

  @NonNull
  public final AppCompatImageView icShortcut;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final View lineHorizontalTwo;

  @NonNull
  public final View lineVertical;

  /**
   * rbMosan and rbPlusa are bound independently of rgPackage. bind only checks that each id exists
   * under the root, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbMosan;

  @NonNull
  public final RadioButton rbPlusa;

  @NonNull
  public final RadioGroup rgPackage;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final RoundTextView tvResend;

  @NonNull
  public final AppCompatTextView tvShortCut;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private DialogConfirmV5Binding(@NonNull CardView rootView, @NonNull AppCompatButton btnLeft,
      @NonNull AppCompatButton btnRight, @NonNull AppCompatEditText edtOtp,
      @NonNull PinEntryEditText edtPin, @NonNull PinEntryEditText etOtp,
      @NonNull AppCompatImageView icShortcut, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout layoutOtp, @NonNull View lineHorizontalTwo, @NonNull View lineVertical,
      @NonNull RadioButton rbMosan, @NonNull RadioButton rbPlusa, @NonNull RadioGroup rgPackage,
      @NonNull AppCompatTextView tvMessage, @NonNull RoundTextView tvResend,
      @NonNull AppCompatTextView tvShortCut, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.edtOtp = edtOtp;
    this.edtPin = edtPin;
    this.etOtp = etOtp;
    this.icShortcut = icShortcut;
    this.ivClose = ivClose;
    this.layoutOtp = layoutOtp;
    this.lineHorizontalTwo = lineHorizontalTwo;
    this.lineVertical = lineVertical;
    this.rbMosan = rbMosan;
    this.rbPlusa = rbPlusa;
    this.rgPackage = rgPackage;
    this.tvMessage = tvMessage;
    this.tvResend = tvResend;
    this.tvShortCut = tvShortCut;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmV5Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the CardView root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, if present, only supplies layout params for the
    // CardView root.
    View root = inflater.inflate(R.layout.dialog_confirm_v5, parent, false);
    // Attaching is done by hand after inflation; attachToParent set with a null parent fails on
    // this call with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmV5Binding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups follow, each setting id first. A null result breaks straight to the code
    // after the block, so later ids are not searched.
    missingId: {
      id = R.id.btnLeft;
      AppCompatButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      AppCompatButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      AppCompatEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      // The lookup is generic, so the found view is assigned as PinEntryEditText without an
      // explicit check; a view of another class under edt_pin fails here with a
      // ClassCastException.
      id = R.id.edt_pin;
      PinEntryEditText edtPin = ViewBindings.findChildViewById(rootView, id);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.etOtp;
      PinEntryEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.icShortcut;
      AppCompatImageView icShortcut = ViewBindings.findChildViewById(rootView, id);
      if (icShortcut == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.lineHorizontalTwo;
      View lineHorizontalTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontalTwo == null) {
        break missingId;
      }

      id = R.id.lineVertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.rb_mosan;
      RadioButton rbMosan = ViewBindings.findChildViewById(rootView, id);
      if (rbMosan == null) {
        break missingId;
      }

      id = R.id.rb_plusa;
      RadioButton rbPlusa = ViewBindings.findChildViewById(rootView, id);
      if (rbPlusa == null) {
        break missingId;
      }

      // rgPackage is searched after its two radio buttons. The order only decides which id is
      // reported when more than one is missing.
      id = R.id.rg_package;
      RadioGroup rgPackage = ViewBindings.findChildViewById(rootView, id);
      if (rgPackage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      RoundTextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvShortCut;
      AppCompatTextView tvShortCut = ViewBindings.findChildViewById(rootView, id);
      if (tvShortCut == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reached with all seventeen views found, and the root must be a CardView for this cast
      // to succeed.
      return new DialogConfirmV5Binding((CardView) rootView, btnLeft, btnRight, edtOtp, edtPin,
          etOtp, icShortcut, ivClose, layoutOtp, lineHorizontalTwo, lineVertical, rbMosan, rbPlusa,
          rgPackage, tvMessage, tvResend, tvShortCut, txtTitle);
    }
    // Example: if tv_resend is absent while the fourteen ids before it exist, id equals
    // R.id.tv_resend when the break happens, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
