/*
 * Binds the dialog_popup_success layout to typed fields: a close-button image, a wallet image and
 * a message text, held together with the root ConstraintLayout. inflate creates the view tree from
 * that layout and passes the root to bind. bind resolves each view in order and fails on the first
 * one that is absent. The fields and lookups match the error popup binding, and only the inflated
 * layout differs.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogPopupSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCloseDialogStatus;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final TextView tvMessage;

  private DialogPopupSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCloseDialogStatus, @NonNull ImageView imgWallet,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCloseDialogStatus = btnCloseDialogStatus;
    this.imgWallet = imgWallet;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters and is told not to attach.
    // Attaching is left to the check below, which calls addView on the parent, so it must not be
    // null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_popup_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup first stores its id, and a null result breaks out of this block with that id
    // kept. The code after the block turns it into the resource name for the exception, so only
    // the first missing view is reported.
    missingId: {
      id = AppResources.id.btn_close_dialog_status;
      ImageView btnCloseDialogStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialogStatus == null) {
        break missingId;
      }

      id = AppResources.id.img_wallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = AppResources.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogPopupSuccessBinding((ConstraintLayout) rootView, btnCloseDialogStatus,
          imgWallet, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
