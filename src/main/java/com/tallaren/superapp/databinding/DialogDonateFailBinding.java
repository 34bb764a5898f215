/*
 * Holds typed references to the six views of the dialog_donate_fail layout: two buttons, a label
 * and three views typed only as View. The inflate overloads build the tree and hand it to bind,
 * which resolves every view in a fixed order and either returns a complete binding or throws. The
 * binding only points into the tree and does not manage it, so the views live as long as the tree
 * does.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class DialogDonateFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogConfirmButtonNegative;

  @NonNull
  public final Button dialogConfirmButtonPositive;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View dialogConfirmButtonRight;

  @NonNull
  public final View dialogConfirmDivider;

  @NonNull
  public final TextView dialogConfirmLabel;

  @NonNull
  public final View dialogConfirmVerticalDivider;

  private DialogDonateFailBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogConfirmButtonNegative, @NonNull Button dialogConfirmButtonPositive,
      @NonNull View dialogConfirmButtonRight, @NonNull View dialogConfirmDivider,
      @NonNull TextView dialogConfirmLabel, @NonNull View dialogConfirmVerticalDivider) {
    this.rootView = rootView;
    this.dialogConfirmButtonNegative = dialogConfirmButtonNegative;
    this.dialogConfirmButtonPositive = dialogConfirmButtonPositive;
    this.dialogConfirmButtonRight = dialogConfirmButtonRight;
    this.dialogConfirmDivider = dialogConfirmDivider;
    this.dialogConfirmLabel = dialogConfirmLabel;
    this.dialogConfirmVerticalDivider = dialogConfirmVerticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDonateFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDonateFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params; the tree is added to parent
    // below, and only when requested.
    View root = inflater.inflate(R.layout.dialog_donate_fail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDonateFailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first miss, so when several views are absent
    // only the earliest one in this order is reported.
    missingId: {
      id = R.id.dialog_confirm_button_negative;
      // The found view is cast to Button on assignment, so a view of another class with this id
      // throws ClassCastException instead of returning null.
      Button dialogConfirmButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButtonNegative == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_button_positive;
      Button dialogConfirmButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButtonPositive == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_button_right;
      View dialogConfirmButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButtonRight == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_divider;
      View dialogConfirmDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmDivider == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_label;
      TextView dialogConfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmLabel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_vertical_divider;
      View dialogConfirmVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmVerticalDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogDonateFailBinding((LinearLayout) rootView, dialogConfirmButtonNegative,
          dialogConfirmButtonPositive, dialogConfirmButtonRight, dialogConfirmDivider,
          dialogConfirmLabel, dialogConfirmVerticalDivider);
    }
    // For example, if both dividers are missing, the break happens at dialog_confirm_divider
    // first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
