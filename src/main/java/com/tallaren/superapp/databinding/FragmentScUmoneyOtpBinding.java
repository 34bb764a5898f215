/*
 * Builds a typed holder for the fragment_sc_umoney_otp layout, with a RelativeLayout root, three
 * text views and a PinEntryEditText. The inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be applied to an existing view. bind checks the four ids in field order
 * and builds the instance only when all are found. If one is missing, it throws
 * NullPointerException naming the first missing id.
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

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public final class FragmentScUmoneyOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesInfo;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final PinEntryEditText txtPinEntry;

  /**
   * Private, so instances only come from bind with all four views already verified non-null.
   */
  private FragmentScUmoneyOtpBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvDesInfo, @NonNull TextView tvNumber,
      @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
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
  public static FragmentScUmoneyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScUmoneyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and it must be non-null when attachToParent is true
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_sc_umoney_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScUmoneyOtpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesInfo;
      TextView tvDesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDesInfo == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The view under this id must be a PinEntryEditText or a subclass, since the generic lookup
      // is cast to that type on assignment.
      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // The given view must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentScUmoneyOtpBinding((RelativeLayout) rootView, tvConfirm, tvDesInfo,
          tvNumber, txtPinEntry);
    }
    // If tv_confirm, tvDesInfo and tvNumber are found but txt_pin_entry is not, id is
    // R.id.txt_pin_entry at this point, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
