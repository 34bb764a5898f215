/*
 * Binds the dialog_vip_premium layout, whose root is a ConstraintLayout holding a close icon, a
 * package list, a RoundTextView buy button and two text views. Both inflate overloads produce the
 * view tree and hand it to bind. bind resolves the five children in a fixed order and constructs
 * the binding only when all are present; otherwise it throws with the missing view's resource
 * name. getRoot returns the ConstraintLayout itself, not a wrapper.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class DialogVipPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rcvListPackages;

  /**
   * Typed as the app's RoundTextView, so the layout must declare that class at tv_buy_now or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvBuyNow;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogVipPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rcvListPackages,
      @NonNull RoundTextView tvBuyNow, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcvListPackages = rcvListPackages;
    this.tvBuyNow = tvBuyNow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and carries no parent-derived layout
   * parameters.
   */
  @NonNull
  public static DialogVipPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so that parent can shape layout parameters without side effects.
   * addView runs only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static DialogVipPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_vip_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPremiumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before the lookup, so a break carries the id of the first view not
    // found. For example, a missing tv_buy_now stops the block after iv_close and
    // rcv_list_packages succeed, and tv_content and tv_title are not looked up.
    missingId: {
      id = AppResources.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.rcv_list_packages;
      RecyclerView rcvListPackages = ViewBindings.findChildViewById(rootView, id);
      if (rcvListPackages == null) {
        break missingId;
      }

      id = AppResources.id.tv_buy_now;
      RoundTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Here the root must be a ConstraintLayout; any other class at the layout's root makes this
      // cast throw.
      return new DialogVipPremiumBinding((ConstraintLayout) rootView, ivClose, rcvListPackages,
          tvBuyNow, tvContent, tvTitle);
    }
    // The id left by the break is turned into its full resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
