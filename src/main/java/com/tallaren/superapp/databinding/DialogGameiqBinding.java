/*
 * Holds references to the root LinearLayout and five child views of the dialog_gameiq layout. The
 * inflate overloads inflate the layout and pass its root to bind, which resolves each child by ID
 * in a fixed order. It returns an instance only when all five are found; otherwise it throws
 * naming the first missing ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class DialogGameiqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under dialog_confirm_divider satisfies the lookup.
   */
  @NonNull
  public final View dialogConfirmDivider;

  @NonNull
  public final TextView dialogConfirmLabel;

  @NonNull
  public final TextView dialogConfirmMessage;

  /**
   * tvwPlayContinue and tvwWatch are RoundTextView; a view of another class under those IDs throws
   * a ClassCastException in bind.
   */
  @NonNull
  public final RoundTextView tvwPlayContinue;

  @NonNull
  public final RoundTextView tvwWatch;

  /**
   * Argument order follows the fields; called only from bind after every lookup succeeded.
   */
  private DialogGameiqBinding(@NonNull LinearLayout rootView,
      @NonNull View dialogConfirmDivider, @NonNull TextView dialogConfirmLabel,
      @NonNull TextView dialogConfirmMessage, @NonNull RoundTextView tvwPlayContinue,
      @NonNull RoundTextView tvwWatch) {
    this.rootView = rootView;
    this.dialogConfirmDivider = dialogConfirmDivider;
    this.dialogConfirmLabel = dialogConfirmLabel;
    this.dialogConfirmMessage = dialogConfirmMessage;
    this.tvwPlayContinue = tvwPlayContinue;
    this.tvwWatch = tvwWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameiqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameiqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind needs, not the parent.
    View root = inflater.inflate(AppResources.layout.dialog_gameiq, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only children and deeper descendants of rootView are searched; rootView itself is never
   * matched.
   */
  @NonNull
  public static DialogGameiqBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = AppResources.id.dialog_confirm_divider;
      View dialogConfirmDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmDivider == null) {
        break missingId;
      }

      id = AppResources.id.dialog_confirm_label;
      TextView dialogConfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmLabel == null) {
        break missingId;
      }

      id = AppResources.id.dialog_confirm_message;
      TextView dialogConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmMessage == null) {
        break missingId;
      }

      id = AppResources.id.tvwPlayContinue;
      RoundTextView tvwPlayContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvwPlayContinue == null) {
        break missingId;
      }

      id = AppResources.id.tvwWatch;
      RoundTextView tvwWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvwWatch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws a
      // ClassCastException.
      return new DialogGameiqBinding((LinearLayout) rootView, dialogConfirmDivider,
          dialogConfirmLabel, dialogConfirmMessage, tvwPlayContinue, tvwWatch);
    }
    // When several IDs are absent, only the first in lookup order is named; missing both
    // dialog_confirm_label and tvwWatch reports dialog_confirm_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
