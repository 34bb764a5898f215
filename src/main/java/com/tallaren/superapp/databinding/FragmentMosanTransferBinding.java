/*
 * Holds typed references to the thirteen required children of the fragment_mosan_transfer layout,
 * plus its ConstraintLayout root. inflate builds the tree from that layout and passes the root to
 * bind, which looks each child up by ID and stops at the first one not found. Only a complete set
 * reaches the private constructor, so every public field is non-null once a binding exists.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.R;

public final class FragmentMosanTransferBinding implements ViewBinding {
  /**
   * The inflated root, returned unchanged by getRoot. It is cast to ConstraintLayout only after
   * all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBarTest;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView imgTransferUser;

  /**
   * Typed as plain View, so any view carrying R.id.line_separated satisfies the lookup. Only its
   * presence is checked, never its class.
   */
  @NonNull
  public final View lineSeparated;

  /**
   * moneyAmount and transferContent are held separately from the TextInputLayout fields below.
   * Each edit text and each wrapper must be present under its own ID.
   */
  @NonNull
  public final AppCompatEditText moneyAmount;

  @NonNull
  public final RelativeLayout rltTransferUserContact;

  /**
   * Material TextInputLayout. A view of another class under text_input_transfer_amount makes bind
   * throw ClassCastException rather than report it as missing.
   */
  @NonNull
  public final TextInputLayout textInputTransferAmount;

  @NonNull
  public final TextInputLayout textInputTransferDescription;

  @NonNull
  public final AppCompatEditText transferContent;

  @NonNull
  public final View transferLineSeparated;

  @NonNull
  public final TextView tvTransferName;

  @NonNull
  public final TextView tvTransferPhone;

  /**
   * Private, reached only from bind once every lookup has returned non-null. It copies references
   * without checks.
   */
  private FragmentMosanTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBarTest, @NonNull AppCompatImageView btnBack,
      @NonNull Button btnSend, @NonNull ImageView imgTransferUser, @NonNull View lineSeparated,
      @NonNull AppCompatEditText moneyAmount, @NonNull RelativeLayout rltTransferUserContact,
      @NonNull TextInputLayout textInputTransferAmount,
      @NonNull TextInputLayout textInputTransferDescription,
      @NonNull AppCompatEditText transferContent, @NonNull View transferLineSeparated,
      @NonNull TextView tvTransferName, @NonNull TextView tvTransferPhone) {
    this.rootView = rootView;
    this.actionBarTest = actionBarTest;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.imgTransferUser = imgTransferUser;
    this.lineSeparated = lineSeparated;
    this.moneyAmount = moneyAmount;
    this.rltTransferUserContact = rltTransferUserContact;
    this.textInputTransferAmount = textInputTransferAmount;
    this.textInputTransferDescription = textInputTransferDescription;
    this.transferContent = transferContent;
    this.transferLineSeparated = transferLineSeparated;
    this.tvTransferName = tvTransferName;
    this.tvTransferPhone = tvTransferPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosanTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosanTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent. The
    // parent only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_mosan_transfer, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens after any attach, so a missing child throws with the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMosanTransferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // A break exits with id holding the failed ID. The order is alphabetical by field name, so the
    // first absent view in that order is the one reported.
    missingId: {
      id = R.id.action_bar_test;
      ConstraintLayout actionBarTest = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTest == null) {
        break missingId;
      }

      // IDs here mix styles (btnBack beside btn_send). Each must match the layout's ID exactly,
      // since every spelling is a separate R.id constant.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.img_transfer_user;
      ImageView imgTransferUser = ViewBindings.findChildViewById(rootView, id);
      if (imgTransferUser == null) {
        break missingId;
      }

      id = R.id.line_separated;
      // Because the declared type is View, this assignment can never fail a cast.
      View lineSeparated = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparated == null) {
        break missingId;
      }

      id = R.id.money_amount;
      AppCompatEditText moneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (moneyAmount == null) {
        break missingId;
      }

      id = R.id.rlt_transfer_user_contact;
      RelativeLayout rltTransferUserContact = ViewBindings.findChildViewById(rootView, id);
      if (rltTransferUserContact == null) {
        break missingId;
      }

      id = R.id.text_input_transfer_amount;
      TextInputLayout textInputTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputTransferAmount == null) {
        break missingId;
      }

      id = R.id.text_input_transfer_description;
      TextInputLayout textInputTransferDescription = ViewBindings.findChildViewById(rootView, id);
      if (textInputTransferDescription == null) {
        break missingId;
      }

      id = R.id.transfer_content;
      AppCompatEditText transferContent = ViewBindings.findChildViewById(rootView, id);
      if (transferContent == null) {
        break missingId;
      }

      id = R.id.transfer_line_separated;
      View transferLineSeparated = ViewBindings.findChildViewById(rootView, id);
      if (transferLineSeparated == null) {
        break missingId;
      }

      id = R.id.tv_transfer_name;
      TextView tvTransferName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferName == null) {
        break missingId;
      }

      id = R.id.tv_transfer_phone;
      TextView tvTransferPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferPhone == null) {
        break missingId;
      }

      // The root cast is the last step, so a non-ConstraintLayout root throws ClassCastException
      // only when every child was found.
      return new FragmentMosanTransferBinding((ConstraintLayout) rootView, actionBarTest, btnBack,
          btnSend, imgTransferUser, lineSeparated, moneyAmount, rltTransferUserContact,
          textInputTransferAmount, textInputTransferDescription, transferContent,
          transferLineSeparated, tvTransferName, tvTransferPhone);
    }
    // Gives the package:type/entry name, e.g. "<package>:id/money_amount" if that edit text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
