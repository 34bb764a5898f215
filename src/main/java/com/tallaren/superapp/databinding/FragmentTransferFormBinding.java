/*
 * Gives typed access to the nineteen child views of the transfer form layout, whose root is a
 * ConstraintLayout. The views include a nested ConstraintLayout, avatar images, amount and
 * description inputs and several labels. inflate builds the layout and delegates to bind. bind
 * resolves every id in a fixed order and only builds the binding when all are present, so the
 * public fields can be read straight away without null checks. The binding keeps the view
 * references it was given and does not look them up again later.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTransferFormBinding implements ViewBinding {
  /**
   * The root is held apart from actionBarTest, which is also a ConstraintLayout but is a child
   * found by id.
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
   * imgTransferUser and imvAvatar share the CircleImageView type, so only their ids tell them
   * apart.
   */
  @NonNull
  public final CircleImageView imgTransferUser;

  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final View lineSeparated;

  @NonNull
  public final AppCompatEditText moneyAmountTransfer;

  @NonNull
  public final RelativeLayout rltTransferUserContact;

  @NonNull
  public final TextInputLayout textInputTransferAmount;

  @NonNull
  public final TextInputLayout textInputTransferDescription;

  @NonNull
  public final AppCompatEditText transferContent;

  @NonNull
  public final View transferLineSeparated;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTransferName;

  @NonNull
  public final TextView tvTransferPhone;

  @NonNull
  public final RelativeLayout userInfo;

  /**
   * Private, so instances come only from bind, which passes each argument after it has passed its
   * null check.
   */
  private FragmentTransferFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBarTest, @NonNull AppCompatImageView btnBack,
      @NonNull Button btnSend, @NonNull CircleImageView imgTransferUser,
      @NonNull CircleImageView imvAvatar, @NonNull View lineSeparated,
      @NonNull AppCompatEditText moneyAmountTransfer, @NonNull RelativeLayout rltTransferUserContact,
      @NonNull TextInputLayout textInputTransferAmount,
      @NonNull TextInputLayout textInputTransferDescription,
      @NonNull AppCompatEditText transferContent, @NonNull View transferLineSeparated,
      @NonNull TextView tv1, @NonNull TextView tvBalance, @NonNull TextView tvName,
      @NonNull TextView tvTransferName, @NonNull TextView tvTransferPhone,
      @NonNull RelativeLayout userInfo) {
    this.rootView = rootView;
    this.actionBarTest = actionBarTest;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.imgTransferUser = imgTransferUser;
    this.imvAvatar = imvAvatar;
    this.lineSeparated = lineSeparated;
    this.moneyAmountTransfer = moneyAmountTransfer;
    this.rltTransferUserContact = rltTransferUserContact;
    this.textInputTransferAmount = textInputTransferAmount;
    this.textInputTransferDescription = textInputTransferDescription;
    this.transferContent = transferContent;
    this.transferLineSeparated = transferLineSeparated;
    this.tv1 = tv1;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
    this.tvTransferName = tvTransferName;
    this.tvTransferPhone = tvTransferPhone;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the form's own root. The parent, if any, only
    // informs layout params, and attachment is done by addView below. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_transfer_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferFormBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported below.
    int id;
    // The lookups run top to bottom and stop at the first absent id. A break from this label keeps
    // id equal to that failing id for the report after the block. If text_input_transfer_amount
    // were missing, the eight lookups before it would succeed and the exception would name
    // text_input_transfer_amount, even if later ids were missing too.
    missingId: {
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

      id = AppResources.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = AppResources.id.img_transfer_user;
      CircleImageView imgTransferUser = ViewBindings.findChildViewById(rootView, id);
      if (imgTransferUser == null) {
        break missingId;
      }

      id = AppResources.id.imvAvatar;
      CircleImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = AppResources.id.line_separated;
      View lineSeparated = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparated == null) {
        break missingId;
      }

      id = AppResources.id.money_amount_transfer;
      AppCompatEditText moneyAmountTransfer = ViewBindings.findChildViewById(rootView, id);
      if (moneyAmountTransfer == null) {
        break missingId;
      }

      id = AppResources.id.rlt_transfer_user_contact;
      RelativeLayout rltTransferUserContact = ViewBindings.findChildViewById(rootView, id);
      if (rltTransferUserContact == null) {
        break missingId;
      }

      id = AppResources.id.text_input_transfer_amount;
      // The lookup returns the view typed to the local variable. If the view under this id is not
      // a TextInputLayout, the assignment throws ClassCastException instead of going to the
      // missing-id report.
      TextInputLayout textInputTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputTransferAmount == null) {
        break missingId;
      }

      id = AppResources.id.text_input_transfer_description;
      TextInputLayout textInputTransferDescription = ViewBindings.findChildViewById(rootView, id);
      if (textInputTransferDescription == null) {
        break missingId;
      }

      id = AppResources.id.transfer_content;
      AppCompatEditText transferContent = ViewBindings.findChildViewById(rootView, id);
      if (transferContent == null) {
        break missingId;
      }

      id = AppResources.id.transfer_line_separated;
      View transferLineSeparated = ViewBindings.findChildViewById(rootView, id);
      if (transferLineSeparated == null) {
        break missingId;
      }

      id = AppResources.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = AppResources.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_transfer_name;
      TextView tvTransferName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferName == null) {
        break missingId;
      }

      id = AppResources.id.tv_transfer_phone;
      TextView tvTransferPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferPhone == null) {
        break missingId;
      }

      id = AppResources.id.user_info;
      RelativeLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null views. The cast requires the view
      // passed to bind to be a ConstraintLayout.
      return new FragmentTransferFormBinding((ConstraintLayout) rootView, actionBarTest, btnBack,
          btnSend, imgTransferUser, imvAvatar, lineSeparated, moneyAmountTransfer,
          rltTransferUserContact, textInputTransferAmount, textInputTransferDescription,
          transferContent, transferLineSeparated, tv1, tvBalance, tvName, tvTransferName,
          tvTransferPhone, userInfo);
    }
    // Builds the message from the full resource name of the id that failed, for example a
    // package:id/entry form. An id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
