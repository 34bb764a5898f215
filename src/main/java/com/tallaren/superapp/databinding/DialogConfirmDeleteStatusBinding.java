/*
 * Binds the dialog_confirm_delete_status layout, a LinearLayout holding four AppCompatTextView
 * children with ids btn_cancel_dialog, btn_ok_dialog, txt_dialog and txt_title_dialog. Callers
 * either inflate through one of the two overloads or call bind on an existing root. bind resolves
 * the four ids in that order and throws on the first one that is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

/**
 * Every field is final and set only through bind, so a caller holding an instance always has all
 * four views.
 */
public final class DialogConfirmDeleteStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancelDialog;

  @NonNull
  public final AppCompatTextView btnOkDialog;

  @NonNull
  public final AppCompatTextView txtDialog;

  @NonNull
  public final AppCompatTextView txtTitleDialog;

  private DialogConfirmDeleteStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancelDialog, @NonNull AppCompatTextView btnOkDialog,
      @NonNull AppCompatTextView txtDialog, @NonNull AppCompatTextView txtTitleDialog) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnOkDialog = btnOkDialog;
    this.txtDialog = txtDialog;
    this.txtTitleDialog = txtTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeleteStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeleteStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.dialog_confirm_delete_status, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeleteStatusBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so that the error after the block can name it.
    missingId: {
      id = R.id.btn_cancel_dialog;
      AppCompatTextView btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btn_ok_dialog;
      AppCompatTextView btnOkDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDialog == null) {
        break missingId;
      }

      id = R.id.txt_dialog;
      AppCompatTextView txtDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtDialog == null) {
        break missingId;
      }

      id = R.id.txt_title_dialog;
      AppCompatTextView txtTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDialog == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with a ClassCastException if bind is handed a root of
      // another type.
      return new DialogConfirmDeleteStatusBinding((LinearLayout) rootView, btnCancelDialog,
          btnOkDialog, txtDialog, txtTitleDialog);
    }
    // Example: a layout without txt_title_dialog passes the first three checks, breaks on the
    // fourth, and reports R.id.txt_title_dialog by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
