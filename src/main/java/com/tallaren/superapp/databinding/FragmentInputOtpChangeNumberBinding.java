/*
 * Binds the fragment_input_otp_change_number layout: three text views and the PinEntryEditText
 * used for code entry. The inflate overloads create the tree, and bind resolves the four children
 * by id, throwing with the name of the first absent one. bind then wraps them with the
 * RelativeLayout root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public final class FragmentInputOtpChangeNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView passwordNoteSms;

  @NonNull
  public final TextView tvDesInfo;

  @NonNull
  public final TextView tvNumber;

  /**
   * The generic lookup result is assigned to PinEntryEditText. A view with id txt_pin_entry of any
   * other class makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final PinEntryEditText txtPinEntry;

  private FragmentInputOtpChangeNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView passwordNoteSms, @NonNull TextView tvDesInfo, @NonNull TextView tvNumber,
      @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.passwordNoteSms = passwordNoteSms;
    this.tvDesInfo = tvDesInfo;
    this.tvNumber = tvNumber;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputOtpChangeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputOtpChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, since inflation never attaches. addView attaches
    // the root afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_input_otp_change_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputOtpChangeNumberBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // A break leaves id at the first absent view in the order password_note_sms, tvDesInfo,
    // tvNumber, txt_pin_entry.
    missingId: {
      id = AppResources.id.password_note_sms;
      TextView passwordNoteSms = ViewBindings.findChildViewById(rootView, id);
      if (passwordNoteSms == null) {
        break missingId;
      }

      id = AppResources.id.tvDesInfo;
      TextView tvDesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDesInfo == null) {
        break missingId;
      }

      id = AppResources.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = AppResources.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new FragmentInputOtpChangeNumberBinding((RelativeLayout) rootView, passwordNoteSms,
          tvDesInfo, tvNumber, txtPinEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
