/*
 * Binds the fragment_agency_create_transfer layout to one object holding typed, non-null
 * references to its root LinearLayout and nine named child views. Both inflate methods end in
 * bind, and bind can also take a root that was inflated elsewhere. bind looks up each child in a
 * fixed order and builds the object only when all nine are found, so a built object never holds a
 * null field. If a lookup fails, bind throws a NullPointerException naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentAgencyCreateTransferBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose narrower return type spares callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnTransfer;

  @NonNull
  public final AppCompatImageView ivChooseContact;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilContent;

  @NonNull
  public final TextInputLayout tilNumb;

  @NonNull
  public final TextInputLayout tilPass;

  @NonNull
  public final TextView tvChangePass;

  private FragmentAgencyCreateTransferBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnTransfer, @NonNull AppCompatImageView ivChooseContact,
      @NonNull RecyclerView rvHistory, @NonNull NestedScrollView scrollView,
      @NonNull TextInputLayout tilAmount, @NonNull TextInputLayout tilContent,
      @NonNull TextInputLayout tilNumb, @NonNull TextInputLayout tilPass,
      @NonNull TextView tvChangePass) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.ivChooseContact = ivChooseContact;
    this.rvHistory = rvHistory;
    this.scrollView = scrollView;
    this.tilAmount = tilAmount;
    this.tilContent = tilContent;
    this.tilNumb = tilNumb;
    this.tilPass = tilPass;
    this.tvChangePass = tvChangePass;
  }

  /**
   * Satisfies ViewBinding with the covariant LinearLayout type and returns the same view that bind
   * received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgencyCreateTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgencyCreateTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to build the root's layout params, and attaching is left to the
    // explicit addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_agency_create_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgencyCreateTransferBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Each id is stored before its lookup. If tilAmount were absent, btnTransfer through
      // scrollView pass, the break fires with id equal to R.id.tilAmount, and the later lookups
      // never run.
      id = R.id.btnTransfer;
      RoundTextView btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.ivChooseContact;
      AppCompatImageView ivChooseContact = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseContact == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tilContent;
      TextInputLayout tilContent = ViewBindings.findChildViewById(rootView, id);
      if (tilContent == null) {
        break missingId;
      }

      id = R.id.tilNumb;
      TextInputLayout tilNumb = ViewBindings.findChildViewById(rootView, id);
      if (tilNumb == null) {
        break missingId;
      }

      id = R.id.tilPass;
      TextInputLayout tilPass = ViewBindings.findChildViewById(rootView, id);
      if (tilPass == null) {
        break missingId;
      }

      id = R.id.tvChangePass;
      TextView tvChangePass = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePass == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException if it is not.
      return new FragmentAgencyCreateTransferBinding((LinearLayout) rootView, btnTransfer,
          ivChooseContact, rvHistory, scrollView, tilAmount, tilContent, tilNumb, tilPass,
          tvChangePass);
    }
    // getResourceName gives a full name of the form package:id/entry, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
