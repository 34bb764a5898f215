/*
 * Binds the dialog_popup_error layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up a close-button image, a wallet image and a message text below the
 * root and wraps them with the root ConstraintLayout. Fields are set once in the private
 * constructor, so an instance exists only after every view has been found.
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

public final class DialogPopupErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCloseDialogStatus;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final TextView tvMessage;

  private DialogPopupErrorBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogPopupErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be resolved, and the inflater never
    // attaches the view. The attach happens on the next lines, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_popup_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before each lookup, so a failed lookup breaks out with that view's id still
    // held. For example, if btn_close_dialog_status is found but img_wallet is not, the message
    // names img_wallet.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogPopupErrorBinding((ConstraintLayout) rootView, btnCloseDialogStatus,
          imgWallet, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
