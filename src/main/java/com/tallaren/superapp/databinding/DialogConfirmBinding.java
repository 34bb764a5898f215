/*
 * Gives typed access to the eight child views of the dialog_confirm layout under a LinearLayout
 * root: two buttons, a checkbox, two text views and three plain views. The flow is inflate then
 * bind, or bind alone on an already inflated root. bind either returns a fully populated binding
 * or throws. Lookups happen once, in bind, and the results are kept in final fields, so later
 * reads need no id search.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

/**
 * Several ids, such as dialog_confirm_button_negative, also appear in the change-prefix dialog
 * binding, but each binding looks them up only under the root it is given.
 */
public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogConfirmButtonNegative;

  @NonNull
  public final Button dialogConfirmButtonPositive;

  @NonNull
  public final View dialogConfirmButtonRight;

  @NonNull
  public final CheckBox dialogConfirmCheckBox;

  @NonNull
  public final View dialogConfirmDivider;

  @NonNull
  public final TextView dialogConfirmLabel;

  @NonNull
  public final TextView dialogConfirmMessage;

  @NonNull
  public final View dialogConfirmVerticalDivider;

  private DialogConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogConfirmButtonNegative, @NonNull Button dialogConfirmButtonPositive,
      @NonNull View dialogConfirmButtonRight, @NonNull CheckBox dialogConfirmCheckBox,
      @NonNull View dialogConfirmDivider, @NonNull TextView dialogConfirmLabel,
      @NonNull TextView dialogConfirmMessage, @NonNull View dialogConfirmVerticalDivider) {
    this.rootView = rootView;
    this.dialogConfirmButtonNegative = dialogConfirmButtonNegative;
    this.dialogConfirmButtonPositive = dialogConfirmButtonPositive;
    this.dialogConfirmButtonRight = dialogConfirmButtonRight;
    this.dialogConfirmCheckBox = dialogConfirmCheckBox;
    this.dialogConfirmDivider = dialogConfirmDivider;
    this.dialogConfirmLabel = dialogConfirmLabel;
    this.dialogConfirmMessage = dialogConfirmMessage;
    this.dialogConfirmVerticalDivider = dialogConfirmVerticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest entry point, equivalent to inflate(inflater, null, false). It gives an unattached
    // root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here so that the code below, not the inflater, decides
    // whether to add the root to parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The first null result breaks out of this block, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.dialog_confirm_button_negative;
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

      // dialog_confirm_check_box is required like every other id here; a layout without the
      // checkbox makes bind throw rather than return a binding with a null field.
      id = R.id.dialog_confirm_check_box;
      CheckBox dialogConfirmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmCheckBox == null) {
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

      id = R.id.dialog_confirm_message;
      TextView dialogConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmMessage == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_vertical_divider;
      View dialogConfirmVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmVerticalDivider == null) {
        break missingId;
      }

      // All eight views exist at this point, and the cast requires the root passed in to be a
      // LinearLayout.
      return new DialogConfirmBinding((LinearLayout) rootView, dialogConfirmButtonNegative,
          dialogConfirmButtonPositive, dialogConfirmButtonRight, dialogConfirmCheckBox,
          dialogConfirmDivider, dialogConfirmLabel, dialogConfirmMessage, dialogConfirmVerticalDivider);
    }
    // For instance, a missing dialog_confirm_message leaves id at R.id.dialog_confirm_message, and
    // the exception text ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
