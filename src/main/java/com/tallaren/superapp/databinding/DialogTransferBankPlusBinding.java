/*
 * Holds references to the twelve required children of the dialog_transfer_bank_plus layout: a
 * friend's avatar and name, amount and description inputs, pay and claim tabs, a send image and
 * several text labels. inflate builds the view hierarchy without attaching it, adds it to parent
 * if asked, and passes it to bind. bind resolves all twelve ids one after another in a fixed order
 * and stops at the first one that is absent. Only when every id is found does it build the binding
 * around a LinearLayout root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogTransferBankPlusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView transferBplusCancel;

  /**
   * Typed as plain View, so any widget class under transfer_bplus_fake_statusbar satisfies the
   * lookup.
   */
  @NonNull
  public final View transferBplusFakeStatusbar;

  @NonNull
  public final CircleImageView transferBplusFriendAvatar;

  @NonNull
  public final TextView transferBplusFriendName;

  @NonNull
  public final EditText transferBplusInputAmount;

  @NonNull
  public final EditText transferBplusInputDesc;

  /**
   * A LinearLayout found by id beneath the root and kept in addition to rootView; getRoot returns
   * rootView, not this field.
   */
  @NonNull
  public final LinearLayout transferBplusParent;

  @NonNull
  public final TextView transferBplusReceivedText;

  @NonNull
  public final AppCompatImageView transferBplusSend;

  @NonNull
  public final TextView transferBplusTabClaim;

  @NonNull
  public final TextView transferBplusTabPay;

  @NonNull
  public final TextView transferBplusTextGuide;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private DialogTransferBankPlusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView transferBplusCancel, @NonNull View transferBplusFakeStatusbar,
      @NonNull CircleImageView transferBplusFriendAvatar,
      @NonNull TextView transferBplusFriendName, @NonNull EditText transferBplusInputAmount,
      @NonNull EditText transferBplusInputDesc, @NonNull LinearLayout transferBplusParent,
      @NonNull TextView transferBplusReceivedText, @NonNull AppCompatImageView transferBplusSend,
      @NonNull TextView transferBplusTabClaim, @NonNull TextView transferBplusTabPay,
      @NonNull TextView transferBplusTextGuide) {
    this.rootView = rootView;
    this.transferBplusCancel = transferBplusCancel;
    this.transferBplusFakeStatusbar = transferBplusFakeStatusbar;
    this.transferBplusFriendAvatar = transferBplusFriendAvatar;
    this.transferBplusFriendName = transferBplusFriendName;
    this.transferBplusInputAmount = transferBplusInputAmount;
    this.transferBplusInputDesc = transferBplusInputDesc;
    this.transferBplusParent = transferBplusParent;
    this.transferBplusReceivedText = transferBplusReceivedText;
    this.transferBplusSend = transferBplusSend;
    this.transferBplusTabClaim = transferBplusTabClaim;
    this.transferBplusTabPay = transferBplusTabPay;
    this.transferBplusTextGuide = transferBplusTextGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferBankPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferBankPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand, instead of letting the inflater attach, keeps the return value as the
    // inflated root. With attachToRoot true the inflater would return parent, which bind could not
    // use.
    View root = inflater.inflate(R.layout.dialog_transfer_bank_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferBankPlusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the throw below,
    // leaving later ids unchecked. For example, if transfer_bplus_input_amount is missing, the
    // four views before it are found, the fifth lookup fails and the message names
    // transfer_bplus_input_amount.
    missingId: {
      id = R.id.transfer_bplus_cancel;
      TextView transferBplusCancel = ViewBindings.findChildViewById(rootView, id);
      if (transferBplusCancel == null) {
        break missingId;
      }

      id = R.id.transfer_bplus_fake_statusbar;
      View transferBplusFakeStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (transferBplusFakeStatusbar == null) {
        break missingId;
      }

      id = R.id.transfer_bplus_friend_avatar;
      CircleImageView transferBplusFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (transferBplusFriendAvatar == null) {
        break missingId;
      }

      id = R.id.transfer_bplus_friend_name;
      TextView transferBplusFriendName = ViewBindings.findChildViewById(rootView, id);
      if (transferBplusFriendName == null) {
        break missingId;
      }

      id = R.id.transfer_bplus_input_amount;
      EditText transferBplusInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (transferBplusInputAmount == null) {
        break missingId;
      }

      id = R.id.transfer_bplus_input_desc;
      EditText transferBplusInputDesc = ViewBindings.findChildViewById(rootView, id);
      if (transferBplusInputDesc == null) {
        break missingId;
      }

      id = R.id.transfer_bplus_parent;
      LinearLayout transferBplusParent = ViewBindings.findChildViewById(rootView, id);
      if (transferBplusParent == null) {
        break missingId;
      }

      id = R.id.transfer_bplus_received_text;
      TextView transferBplusReceivedText = ViewBindings.findChildViewById(rootView, id);
      if (transferBplusReceivedText == null) {
        break missingId;
      }

      id = R.id.transfer_bplus_send;
      AppCompatImageView transferBplusSend = ViewBindings.findChildViewById(rootView, id);
      if (transferBplusSend == null) {
        break missingId;
      }

      id = R.id.transfer_bplus_tab_claim;
      TextView transferBplusTabClaim = ViewBindings.findChildViewById(rootView, id);
      if (transferBplusTabClaim == null) {
        break missingId;
      }

      id = R.id.transfer_bplus_tab_pay;
      TextView transferBplusTabPay = ViewBindings.findChildViewById(rootView, id);
      if (transferBplusTabPay == null) {
        break missingId;
      }

      id = R.id.transfer_bplus_text_guide;
      TextView transferBplusTextGuide = ViewBindings.findChildViewById(rootView, id);
      if (transferBplusTextGuide == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the cast requires the layout's
      // root to be a LinearLayout.
      return new DialogTransferBankPlusBinding((LinearLayout) rootView, transferBplusCancel,
          transferBplusFakeStatusbar, transferBplusFriendAvatar, transferBplusFriendName,
          transferBplusInputAmount, transferBplusInputDesc, transferBplusParent,
          transferBplusReceivedText, transferBplusSend, transferBplusTabClaim, transferBplusTabPay,
          transferBplusTextGuide);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure; the exception propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
