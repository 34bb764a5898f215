/*
 * Holds typed references to the close image and the take-now text of the dialog_drop_star layout,
 * resolved once by bind after either inflate overload builds the tree. bind returns a binding with
 * both fields set, or throws naming the first view it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class DialogDropStarBinding implements ViewBinding {
  /**
   * Reached through getRoot; the layout's top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnTakeNow;

  private DialogDropStarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnTakeNow) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnTakeNow = btnTakeNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDropStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDropStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_drop_star, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDropStarBinding bind(@NonNull View rootView) {
    int id;
    // The close button is checked before the take-now view, so if both are missing the error names
    // btn_close.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_take_now;
      AppCompatTextView btnTakeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeNow == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new DialogDropStarBinding((LinearLayout) rootView, btnClose, btnTakeNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
