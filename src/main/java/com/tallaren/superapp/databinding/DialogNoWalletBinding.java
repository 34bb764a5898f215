/*
 * Binds the no-wallet dialog layout to four typed views under a ConstraintLayout root: a close
 * image, a connect button, a wallet image and a message text. inflate builds the view tree from
 * dialog_no_wallet and passes it to bind. bind looks up each child by id and throws if any is
 * missing, so a returned binding always holds non-null views.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogNoWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCloseDialogNoWallet;

  @NonNull
  public final Button btnConnectWallet;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private; bind is the only caller, once all four lookups have succeeded.
   */
  private DialogNoWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCloseDialogNoWallet, @NonNull Button btnConnectWallet,
      @NonNull ImageView imgWallet, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCloseDialogNoWallet = btnCloseDialogNoWallet;
    this.btnConnectWallet = btnConnectWallet;
    this.imgWallet = imgWallet;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so the caller decides where the root goes.
   */
  @NonNull
  public static DialogNoWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_no_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoWalletBinding bind(@NonNull View rootView) {
    // Each missing view jumps out of the block with its id for the error below.
    int id;
    // Ids are checked in the order btn_close_dialog_no_wallet, btn_connect_wallet, img_wallet,
    // tv_message, so a layout missing both img_wallet and tv_message reports img_wallet.
    missingId: {
      id = AppResources.id.btn_close_dialog_no_wallet;
      ImageView btnCloseDialogNoWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialogNoWallet == null) {
        break missingId;
      }

      id = AppResources.id.btn_connect_wallet;
      Button btnConnectWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectWallet == null) {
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

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DialogNoWalletBinding((ConstraintLayout) rootView, btnCloseDialogNoWallet,
          btnConnectWallet, imgWallet, tvMessage);
    }
    // The resource name, not the raw integer, goes into the message so the missing id can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
