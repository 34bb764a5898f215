/*
 * Binds the dialog_select_phone layout: a LinearLayout root with two Buttons, a RecyclerView and
 * two TextViews. inflate builds the tree and delegates to bind, which checks the five children in
 * declaration order and reports only the first missing one. The binding stores references only and
 * sets no listener or adapter, so callers configure those on the public fields.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogSelectPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogButtonPositive;

  @NonNull
  public final Button dialogConfirmButtonNegative;

  @NonNull
  public final RecyclerView dialogRecyclerView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView tvContent;

  private DialogSelectPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogButtonPositive, @NonNull Button dialogConfirmButtonNegative,
      @NonNull RecyclerView dialogRecyclerView, @NonNull TextView dialogTitle,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dialogButtonPositive = dialogButtonPositive;
    this.dialogConfirmButtonNegative = dialogConfirmButtonNegative;
    this.dialogRecyclerView = dialogRecyclerView;
    this.dialogTitle = dialogTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given. The narrower return type, compared with
    // ViewBinding's View, lets callers use it without a cast.
    return rootView;
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the view is attached separately so the
    // method returns the root rather than the parent. Passing attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.dialog_select_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id first, so a break at any check leaves the failing id in place for the
      // message. The order of checks decides which id is reported when several are missing.
      id = AppResources.id.dialog_button_positive;
      Button dialogButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonPositive == null) {
        break missingId;
      }

      id = AppResources.id.dialog_confirm_button_negative;
      Button dialogConfirmButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButtonNegative == null) {
        break missingId;
      }

      id = AppResources.id.dialog_recycler_view;
      // The RecyclerView is only located here; it has no adapter or layout manager set in this
      // class.
      RecyclerView dialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is given a root of another class
      // that still contains all five children.
      return new DialogSelectPhoneBinding((LinearLayout) rootView, dialogButtonPositive,
          dialogConfirmButtonNegative, dialogRecyclerView, dialogTitle, tvContent);
    }
    // getResourceName produces the package:type/entry form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
