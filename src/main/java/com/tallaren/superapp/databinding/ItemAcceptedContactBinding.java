/*
 * Wraps the item_accepted_contact layout in an object with typed, final fields for its required
 * views. Each inflate overload inflates the layout and passes the root to bind. bind finds each
 * child by id in a fixed order and throws with the first missing id's name, or builds the
 * instance. itemLayout is not looked up at all: it is the root view itself.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ItemAcceptedContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInvite;

  @NonNull
  public final AppCompatTextView createdDate;

  /**
   * The same object as rootView, because bind assigns the root to it directly; this entry
   * therefore can never be the one reported missing.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView phoneNumber;

  @NonNull
  public final LinearLayout reinvite;

  @NonNull
  public final AppCompatTextView tvSuccess;

  private ItemAcceptedContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnInvite, @NonNull AppCompatTextView createdDate,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatTextView phoneNumber,
      @NonNull LinearLayout reinvite, @NonNull AppCompatTextView tvSuccess) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.createdDate = createdDate;
    this.itemLayout = itemLayout;
    this.phoneNumber = phoneNumber;
    this.reinvite = reinvite;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcceptedContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcceptedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, while false makes inflate return the root
    // instead of parent. Attaching then happens separately, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_accepted_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcceptedContactBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The order of these checks decides which id the error names when several views are missing.
      id = R.id.btn_invite;
      AppCompatButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.created_date;
      AppCompatTextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id keeps the previous value but is not read before
      // the next assignment.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.phone_number;
      AppCompatTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.reinvite;
      LinearLayout reinvite = ViewBindings.findChildViewById(rootView, id);
      if (reinvite == null) {
        break missingId;
      }

      id = R.id.tv_success;
      AppCompatTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for itemLayout above; both casts yield
      // the same object.
      return new ItemAcceptedContactBinding((ConstraintLayout) rootView, btnInvite, createdDate,
          itemLayout, phoneNumber, reinvite, tvSuccess);
    }
    // The error message carries the full resource name, for example ending in id/phone_number when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
