/*
 * Holds typed references to the four views of the dialog_donate_confirm layout, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and then pass it to
 * bind, and a caller may also pass an already inflated tree straight to bind. bind looks each view
 * up once and either returns a binding with every field set or throws, so every public field of an
 * instance is non-null.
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

import com.tallaren.superapp.R;

public final class DialogDonateConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCloseDialogDonateConfirm;

  @NonNull
  public final Button btnConfirmDonate;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final TextView tvMessage;

  private DialogDonateConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCloseDialogDonateConfirm, @NonNull Button btnConfirmDonate,
      @NonNull ImageView imgWallet, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCloseDialogDonateConfirm = btnCloseDialogDonateConfirm;
    this.btnConfirmDonate = btnConfirmDonate;
    this.imgWallet = imgWallet;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDonateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDonateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent while the tree stays detached; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_donate_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDonateConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below, and id
    // still holds the identifier that was not found.
    missingId: {
      id = R.id.btn_close_dialog_donate_confirm;
      ImageView btnCloseDialogDonateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialogDonateConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_donate;
      Button btnConfirmDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDonate == null) {
        break missingId;
      }

      id = R.id.img_wallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogDonateConfirmBinding((ConstraintLayout) rootView,
          btnCloseDialogDonateConfirm, btnConfirmDonate, imgWallet, tvMessage);
    }
    // If tv_message is absent, id was last set to R.id.tv_message, so the message names that entry
    // in package:id/tv_message form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
