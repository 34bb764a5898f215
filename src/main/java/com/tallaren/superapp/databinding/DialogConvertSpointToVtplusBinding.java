/*
 * Binds the dialog_convert_spoint_to_vtplus layout to typed view references: a LinearLayout root
 * holding a CheckBox, two Buttons, an EditText and two TextViews. Callers either inflate the
 * layout through one of the inflate methods or pass an already inflated view to bind. Both paths
 * end in bind, which looks up every child by id and builds the object only when all six are
 * present. The fields are final, so each instance keeps the same views for its whole life.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogConvertSpointToVtplusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbConvertAll;

  @NonNull
  public final Button dialogButtonNegative;

  @NonNull
  public final Button dialogButtonPositive;

  @NonNull
  public final EditText dialogInput;

  @NonNull
  public final TextView dialogMessageTop;

  @NonNull
  public final TextView dialogTitle;

  private DialogConvertSpointToVtplusBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbConvertAll, @NonNull Button dialogButtonNegative,
      @NonNull Button dialogButtonPositive, @NonNull EditText dialogInput,
      @NonNull TextView dialogMessageTop, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.cbConvertAll = cbConvertAll;
    this.dialogButtonNegative = dialogButtonNegative;
    this.dialogButtonPositive = dialogButtonPositive;
    this.dialogInput = dialogInput;
    this.dialogMessageTop = dialogMessageTop;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertSpointToVtplusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertSpointToVtplusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout parameters, so
    // the inflater returns the layout's own root and bind receives that root. Attaching happens in
    // the next step, which needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.dialog_convert_spoint_to_vtplus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertSpointToVtplusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first id
    // that was not found. Lookups run in field order and stop at the first miss. For example, if
    // dialog_input is absent, three lookups succeed, id ends as AppResources.id.dialog_input, and
    // the exception names that entry.
    missingId: {
      id = AppResources.id.cb_convert_all;
      CheckBox cbConvertAll = ViewBindings.findChildViewById(rootView, id);
      if (cbConvertAll == null) {
        break missingId;
      }

      id = AppResources.id.dialog_button_negative;
      Button dialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonNegative == null) {
        break missingId;
      }

      id = AppResources.id.dialog_button_positive;
      Button dialogButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonPositive == null) {
        break missingId;
      }

      id = AppResources.id.dialog_input;
      EditText dialogInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogInput == null) {
        break missingId;
      }

      id = AppResources.id.dialog_message_top;
      TextView dialogMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTop == null) {
        break missingId;
      }

      id = AppResources.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogConvertSpointToVtplusBinding((LinearLayout) rootView, cbConvertAll,
          dialogButtonNegative, dialogButtonPositive, dialogInput, dialogMessageTop, dialogTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
