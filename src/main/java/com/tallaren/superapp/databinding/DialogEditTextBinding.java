/*
 * Holds typed references to the six views of the dialog_edit_text layout: title, two message
 * texts, an input field and two buttons. The inflate overloads build the tree and pass it to bind,
 * which checks each view in turn and either returns a complete binding or throws naming the first
 * missing view. Because every field is final and filled at construction, a caller can read any of
 * them without null checks.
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

import com.tallaren.superapp.R;

public final class DialogEditTextBinding implements ViewBinding {
  /**
   * Exposed via getRoot; the layout's outer LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogButtonNegative;

  @NonNull
  public final Button dialogButtonPositive;

  /**
   * The EditText the dialog reads input from; it is the only field here that is not a TextView or
   * Button.
   */
  @NonNull
  public final EditText dialogInput;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogMessageTop;

  @NonNull
  public final TextView dialogTitle;

  private DialogEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogButtonNegative, @NonNull Button dialogButtonPositive,
      @NonNull EditText dialogInput, @NonNull TextView dialogMessage,
      @NonNull TextView dialogMessageTop, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogButtonNegative = dialogButtonNegative;
    this.dialogButtonPositive = dialogButtonPositive;
    this.dialogInput = dialogInput;
    this.dialogMessage = dialogMessage;
    this.dialogMessageTop = dialogMessageTop;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachToParent false here keeps the inflater from
    // adding the tree twice.
    View root = inflater.inflate(R.layout.dialog_edit_text, parent, false);
    if (attachToParent) {
      // parent must not be null when attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from the buttons to the title in the order below; the first null stops the walk
    // with id set to that view's identifier.
    missingId: {
      id = R.id.dialog_button_negative;
      Button dialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonNegative == null) {
        break missingId;
      }

      id = R.id.dialog_button_positive;
      Button dialogButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonPositive == null) {
        break missingId;
      }

      id = R.id.dialog_input;
      // The assignment casts to EditText, so a different view class under dialog_input throws
      // ClassCastException rather than reaching the null check.
      EditText dialogInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogInput == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_message_top;
      TextView dialogMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTop == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogEditTextBinding((LinearLayout) rootView, dialogButtonNegative,
          dialogButtonPositive, dialogInput, dialogMessage, dialogMessageTop, dialogTitle);
    }
    // If dialog_message_top is the first missing view, id equals R.id.dialog_message_top here, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
