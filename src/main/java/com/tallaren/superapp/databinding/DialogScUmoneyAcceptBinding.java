/*
 * Binds the dialog_sc_umoney_accept layout: a LinearLayout root and five TextViews, held in final
 * fields that are fixed once constructed. inflate creates the view tree and hands it to bind. bind
 * finds each TextView by id under the root, in the order accept, amount, cancel, des, sdt, and
 * stops at the first one that is absent.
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

public final class DialogScUmoneyAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSdt;

  private DialogScUmoneyAcceptBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccept,
      @NonNull TextView tvAmount, @NonNull TextView tvCancel, @NonNull TextView tvDes,
      @NonNull TextView tvSdt) {
    this.rootView = rootView;
    this.tvAccept = tvAccept;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvSdt = tvSdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScUmoneyAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScUmoneyAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to the inflater so it can turn the root's XML layout attributes
    // into params for that container, even though attaching is done separately below.
    View root = inflater.inflate(AppResources.layout.dialog_sc_umoney_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScUmoneyAcceptBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and lands on the throw below.
    // Returning from inside the block is the only way to succeed.
    missingId: {
      id = AppResources.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = AppResources.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = AppResources.id.tv_sdt;
      TextView tvSdt = ViewBindings.findChildViewById(rootView, id);
      if (tvSdt == null) {
        break missingId;
      }

      // The cast assumes the top element is a LinearLayout. A view of another class passed to bind
      // fails here with ClassCastException rather than with the missing-id message.
      return new DialogScUmoneyAcceptBinding((LinearLayout) rootView, tvAccept, tvAmount, tvCancel,
          tvDes, tvSdt);
    }
    // getResourceName turns the int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
