/*
 * Inflates or wraps the dialog_payment_confirm layout and keeps typed references to its twelve
 * named child views, so callers reach them without repeated findViewById calls. Both inflate
 * overloads end in bind, which resolves every child by id under the given root. The object is
 * constructed only when all twelve are found; otherwise bind throws and names the first missing
 * id. All references are final and set once, and getRoot hands back the ConstraintLayout the
 * children were found under.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class DialogPaymentConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private so callers reach it only through getRoot, which returns
   * this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public child field is assigned once from the lookups in bind, so it is non-null and
   * refers to a view inside rootView's subtree.
   */
  @NonNull
  public final AppCompatImageView ivCheckedMosan;

  @NonNull
  public final AppCompatImageView ivCheckedWallet;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundTextView mosanDiscount;

  @NonNull
  public final RoundLinearLayout rlMosan;

  @NonNull
  public final RoundLinearLayout rlWallet;

  @NonNull
  public final RoundTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvMosan;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWallet;

  @NonNull
  public final RoundTextView walletDiscount;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private DialogPaymentConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheckedMosan, @NonNull AppCompatImageView ivCheckedWallet,
      @NonNull AppCompatImageView ivClose, @NonNull RoundTextView mosanDiscount,
      @NonNull RoundLinearLayout rlMosan, @NonNull RoundLinearLayout rlWallet,
      @NonNull RoundTextView tvBuy, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvMosan, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWallet, @NonNull RoundTextView walletDiscount) {
    this.rootView = rootView;
    this.ivCheckedMosan = ivCheckedMosan;
    this.ivCheckedWallet = ivCheckedWallet;
    this.ivClose = ivClose;
    this.mosanDiscount = mosanDiscount;
    this.rlMosan = rlMosan;
    this.rlWallet = rlWallet;
    this.tvBuy = tvBuy;
    this.tvContent = tvContent;
    this.tvMosan = tvMosan;
    this.tvTitle = tvTitle;
    this.tvWallet = tvWallet;
    this.walletDiscount = walletDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the cast root stored at construction rather than doing a new lookup.
    return rootView;
  }

  @NonNull
  public static DialogPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's layout_ attributes have no container type to
    // build LayoutParams from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams of that parent's
    // type. Attach stays false so the inflater returns the layout's own root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(AppResources.layout.dialog_payment_confirm, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root, so lookups stay inside this layout even when it now
    // sits under parent.
    return bind(root);
  }

  @NonNull
  public static DialogPaymentConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out to the throw below, with id still holding the id just tried.
    // The error therefore names the first absent view in this fixed order: if both tv_buy and
    // tvTitle are missing, tv_buy is reported because it is checked earlier.
    missingId: {
      id = AppResources.id.iv_checked_mosan;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // The generic result is cast on assignment, so a view of another type under this id fails
      // with ClassCastException, not the missing-view error.
      AppCompatImageView ivCheckedMosan = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedMosan == null) {
        break missingId;
      }

      id = AppResources.id.iv_checked_wallet;
      AppCompatImageView ivCheckedWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedWallet == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.mosan_discount;
      RoundTextView mosanDiscount = ViewBindings.findChildViewById(rootView, id);
      if (mosanDiscount == null) {
        break missingId;
      }

      id = AppResources.id.rl_mosan;
      RoundLinearLayout rlMosan = ViewBindings.findChildViewById(rootView, id);
      if (rlMosan == null) {
        break missingId;
      }

      id = AppResources.id.rl_wallet;
      RoundLinearLayout rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      id = AppResources.id.tv_buy;
      RoundTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = AppResources.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_mosan;
      AppCompatTextView tvMosan = ViewBindings.findChildViewById(rootView, id);
      if (tvMosan == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_wallet;
      AppCompatTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = AppResources.id.wallet_discount;
      RoundTextView walletDiscount = ViewBindings.findChildViewById(rootView, id);
      if (walletDiscount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast means a root of any type other
      // than ConstraintLayout throws ClassCastException here.
      return new DialogPaymentConfirmBinding((ConstraintLayout) rootView, ivCheckedMosan,
          ivCheckedWallet, ivClose, mosanDiscount, rlMosan, rlWallet, tvBuy, tvContent, tvMosan,
          tvTitle, tvWallet, walletDiscount);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
