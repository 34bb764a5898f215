/*
 * Wraps the dialog_change_prefix_number layout so callers get its six child views as typed,
 * non-null fields instead of repeated id lookups. Callers either inflate the layout through one of
 * the inflate overloads, which end by calling bind, or pass an already inflated root straight to
 * bind. bind resolves each child by id in a fixed order and builds an instance only once all six
 * are found. Otherwise it throws, naming the first id it could not find. After construction the
 * fields never change, and getRoot returns the LinearLayout root.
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

import com.tallaren.superapp.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once a
 * caller holds one.
 */
public final class DialogChangePrefixNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogConfirmButtonNegative;

  @NonNull
  public final Button dialogConfirmButtonPositive;

  @NonNull
  public final View dialogConfirmButtonRight;

  @NonNull
  public final View dialogConfirmDivider;

  @NonNull
  public final TextView dialogConfirmLabel;

  @NonNull
  public final RecyclerView rvNumber;

  private DialogChangePrefixNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogConfirmButtonNegative, @NonNull Button dialogConfirmButtonPositive,
      @NonNull View dialogConfirmButtonRight, @NonNull View dialogConfirmDivider,
      @NonNull TextView dialogConfirmLabel, @NonNull RecyclerView rvNumber) {
    this.rootView = rootView;
    this.dialogConfirmButtonNegative = dialogConfirmButtonNegative;
    this.dialogConfirmButtonPositive = dialogConfirmButtonPositive;
    this.dialogConfirmButtonRight = dialogConfirmButtonRight;
    this.dialogConfirmDivider = dialogConfirmDivider;
    this.dialogConfirmLabel = dialogConfirmLabel;
    this.rvNumber = rvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogChangePrefixNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePrefixNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent, while
    // attachment is left to the check below.
    View root = inflater.inflate(R.layout.dialog_change_prefix_number, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePrefixNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the throw, while id
    // still holds the id being searched for.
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

      id = R.id.rvNumber;
      RecyclerView rvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvNumber == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; a root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new DialogChangePrefixNumberBinding((LinearLayout) rootView,
          dialogConfirmButtonNegative, dialogConfirmButtonPositive, dialogConfirmButtonRight,
          dialogConfirmDivider, dialogConfirmLabel, rvNumber);
    }
    // Only reached through a break. For example, if the RecyclerView with id rvNumber is absent,
    // id still equals R.id.rvNumber, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
