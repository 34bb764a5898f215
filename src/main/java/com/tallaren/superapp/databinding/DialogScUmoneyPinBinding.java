/*
 * Binds the dialog_sc_umoney_pin layout: a LinearLayout root holding one EditText and three
 * TextViews. The two inflate overloads differ only in how they handle the parent, and both end in
 * bind. bind resolves the four children by id and throws if any is absent, so a returned binding
 * has every field set.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogScUmoneyPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPinCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvForgetPin;

  @NonNull
  public final TextView tvNext;

  private DialogScUmoneyPinBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPinCode,
      @NonNull TextView tvCancel, @NonNull TextView tvForgetPin, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.edtPinCode = edtPinCode;
    this.tvCancel = tvCancel;
    this.tvForgetPin = tvForgetPin;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScUmoneyPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScUmoneyPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView itself, so the return value is always the
    // inflated root. A null parent combined with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(AppResources.layout.dialog_sc_umoney_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScUmoneyPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only descendants of rootView are searched. findChildViewById returns null when rootView is
      // not a ViewGroup, so a bare View fails at this first lookup.
      id = AppResources.id.edt_pin_code;
      // The lookup's result type is inferred from the variable. A view that has this id but is of
      // another class throws ClassCastException here.
      EditText edtPinCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPinCode == null) {
        break missingId;
      }

      id = AppResources.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.id.tv_forget_pin;
      TextView tvForgetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPin == null) {
        break missingId;
      }

      id = AppResources.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new DialogScUmoneyPinBinding((LinearLayout) rootView, edtPinCode, tvCancel,
          tvForgetPin, tvNext);
    }
    // Only the first missing id is reported. If both tv_cancel and tv_next are absent, the message
    // names tv_cancel, because the loop breaks there before tv_next is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
