/*
 * Binds the fragment_mosan_transfer_choose_contact layout: a ConstraintLayout root with eight
 * required children, among them a search field, a RecyclerView and a send button. Both inflate
 * overloads end in bind, which finds the children by ID in alphabetical field order, throws on the
 * first one absent, and otherwise passes all eight to the private constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.R;

public final class FragmentMosanTransferChooseContactBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot. It is cast to ConstraintLayout only after all
   * eight lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBarTest;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnSend;

  /**
   * Held as the TextInputLayout wrapper, not as an edit text. Its inner field, when present, is
   * reached through getEditText().
   */
  @NonNull
  public final TextInputLayout edtTransferName;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final TextView fragmentName;

  @NonNull
  public final View lineSeparated;

  /**
   * The binding only locates the list. It sets no adapter or layout manager; those are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rcvTransferContact;

  /**
   * Private, so a binding exists only when bind has found every child.
   */
  private FragmentMosanTransferChooseContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBarTest, @NonNull AppCompatImageView btnBack,
      @NonNull Button btnSend, @NonNull TextInputLayout edtTransferName,
      @NonNull AppCompatEditText etSearch, @NonNull TextView fragmentName,
      @NonNull View lineSeparated, @NonNull RecyclerView rcvTransferContact) {
    this.rootView = rootView;
    this.actionBarTest = actionBarTest;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.edtTransferName = edtTransferName;
    this.etSearch = etSearch;
    this.fragmentName = fragmentName;
    this.lineSeparated = lineSeparated;
    this.rcvTransferContact = rcvTransferContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosanTransferChooseContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent-based LayoutParams are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosanTransferChooseContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root. A non-null parent
    // with attachToParent true is added to below, and a null one fails there.
    View root = inflater.inflate(R.layout.fragment_mosan_transfer_choose_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosanTransferChooseContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The labeled block lets every failed lookup jump to one error path with id still set to the
    // ID that failed.
    missingId: {
      id = R.id.action_bar_test;
      ConstraintLayout actionBarTest = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTest == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Looked up by R.id.btnSend, a separate constant from R.id.btn_send used by the transfer
      // layout's button, so each layout must use its own spelling.
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_transfer_name;
      TextInputLayout edtTransferName = ViewBindings.findChildViewById(rootView, id);
      if (edtTransferName == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fragment_name;
      TextView fragmentName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentName == null) {
        break missingId;
      }

      id = R.id.line_separated;
      View lineSeparated = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparated == null) {
        break missingId;
      }

      id = R.id.rcv_transfer_contact;
      // If the view under rcv_transfer_contact is not a RecyclerView, the assignment throws
      // ClassCastException rather than breaking out.
      RecyclerView rcvTransferContact = ViewBindings.findChildViewById(rootView, id);
      if (rcvTransferContact == null) {
        break missingId;
      }

      return new FragmentMosanTransferChooseContactBinding((ConstraintLayout) rootView,
          actionBarTest, btnBack, btnSend, edtTransferName, etSearch, fragmentName, lineSeparated,
          rcvTransferContact);
    }
    // Turns the failed ID into its package:id/entry name, e.g. "<package>:id/et_search" when the
    // search field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
