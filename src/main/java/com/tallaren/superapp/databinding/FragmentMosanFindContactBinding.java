/*
 * Binds the contact search screen: a header bar with a back icon, a text input wrapper, an extra
 * edit text, a separator and a RecyclerView list. inflate builds the tree and bind finds all six
 * children, throwing with the first missing id. The root is kept privately and exposed only
 * through getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.AppResources;

public final class FragmentMosanFindContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBarTest;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * This is the Material TextInputLayout wrapper, not the text field itself. The typed text sits
   * in the EditText it contains, reached through getEditText.
   */
  @NonNull
  public final TextInputLayout edtNameOrPhoneTransferToWalletTopUpVertical;

  @NonNull
  public final AppCompatEditText errorEdt;

  /**
   * Declared as a plain View, so any widget under line_separated satisfies the lookup and no type
   * mismatch can happen here.
   */
  @NonNull
  public final View lineSeparated;

  /**
   * Only the RecyclerView is bound here. Its adapter and layout manager still have to be set by
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rcvContactTopUpVertical;

  private FragmentMosanFindContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBarTest, @NonNull AppCompatImageView btnBack,
      @NonNull TextInputLayout edtNameOrPhoneTransferToWalletTopUpVertical,
      @NonNull AppCompatEditText errorEdt, @NonNull View lineSeparated,
      @NonNull RecyclerView rcvContactTopUpVertical) {
    this.rootView = rootView;
    this.actionBarTest = actionBarTest;
    this.btnBack = btnBack;
    this.edtNameOrPhoneTransferToWalletTopUpVertical = edtNameOrPhoneTransferToWalletTopUpVertical;
    this.errorEdt = errorEdt;
    this.lineSeparated = lineSeparated;
    this.rcvContactTopUpVertical = rcvContactTopUpVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosanFindContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosanFindContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the new view. A true flag requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(AppResources.layout.fragment_mosan_find_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosanFindContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs first, so if several children are missing, action_bar_test is the one
      // reported.
      id = AppResources.id.action_bar_test;
      ConstraintLayout actionBarTest = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTest == null) {
        break missingId;
      }

      id = AppResources.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.edt_name_or_phone_transfer_to_wallet_top_up_vertical;
      // The layout element must be a TextInputLayout; a bare EditText under this id would throw
      // ClassCastException, not the missing-view error.
      TextInputLayout edtNameOrPhoneTransferToWalletTopUpVertical = ViewBindings.findChildViewById(rootView, id);
      if (edtNameOrPhoneTransferToWalletTopUpVertical == null) {
        break missingId;
      }

      id = AppResources.id.error_edt;
      AppCompatEditText errorEdt = ViewBindings.findChildViewById(rootView, id);
      if (errorEdt == null) {
        break missingId;
      }

      id = AppResources.id.line_separated;
      View lineSeparated = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparated == null) {
        break missingId;
      }

      id = AppResources.id.rcv_contact_top_up_vertical;
      RecyclerView rcvContactTopUpVertical = ViewBindings.findChildViewById(rootView, id);
      if (rcvContactTopUpVertical == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The actionBarTest child is a ConstraintLayout as
      // well, so passing them in the wrong order would still compile.
      return new FragmentMosanFindContactBinding((ConstraintLayout) rootView, actionBarTest, btnBack,
          edtNameOrPhoneTransferToWalletTopUpVertical, errorEdt, lineSeparated,
          rcvContactTopUpVertical);
    }
    // Turns the failing id into its resource name so the message can be matched to the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
