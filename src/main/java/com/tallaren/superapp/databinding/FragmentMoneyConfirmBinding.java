/*
 * Binds the confirmation layout: a text label, an input field and a button under a LinearLayout
 * root. bind resolves the three children in declaration order, and the first one missing aborts
 * with an exception naming it. Callers read or set the input through otpInput and react to
 * confirmButton through the returned binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentMoneyConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView confirmText;

  /**
   * Typed as EditText, so the layout element under otp_input must be an EditText or a subclass of
   * it.
   */
  @NonNull
  public final EditText otpInput;

  private FragmentMoneyConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView confirmText, @NonNull EditText otpInput) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmText = confirmText;
    this.otpInput = otpInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the new root. With attachToParent set, the
    // parent must not be null.
    View root = inflater.inflate(AppResources.layout.fragment_money_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that the throw below reports exactly the lookup
      // that failed.
      id = AppResources.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = AppResources.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = AppResources.id.otp_input;
      EditText otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the arguments follow the constructor's parameter
      // order.
      return new FragmentMoneyConfirmBinding((LinearLayout) rootView, confirmButton, confirmText,
          otpInput);
    }
    // The name comes from the root's Resources. An id unknown to those resources makes
    // getResourceName throw instead of building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
