/*
 * Binds the activity_my_income layout, exposing eleven typed views: a toolbar with back and rule
 * icons, total earn and view texts, a withdraw RoundTextView and a RecyclerView list. The inflate
 * overloads build the tree and pass it to bind. bind resolves each child in order and throws on
 * the first id it cannot find. The main field is the root ConstraintLayout itself, so main and
 * getRoot return the same object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class ActivityMyIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivRule;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout llToolBar;

  /**
   * Same object as rootView, set in bind from the root and not by id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final AppCompatTextView tvTitleHistory;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  @NonNull
  public final AppCompatTextView tvTotalEarn;

  @NonNull
  public final AppCompatTextView tvTotalView;

  @NonNull
  public final RoundTextView tvWithdraw;

  /**
   * main and rootView arrive as the same reference; the constructor stores both without checking.
   */
  private ActivityMyIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView ivRule,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout llToolBar,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rcvList,
      @NonNull AppCompatTextView tvTitleHistory, @NonNull AppCompatTextView tvToolbarName,
      @NonNull AppCompatTextView tvTotalEarn, @NonNull AppCompatTextView tvTotalView,
      @NonNull RoundTextView tvWithdraw) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivRule = ivRule;
    this.linearLayout7 = linearLayout7;
    this.llToolBar = llToolBar;
    this.main = main;
    this.rcvList = rcvList;
    this.tvTitleHistory = tvTitleHistory;
    this.tvToolbarName = tvToolbarName;
    this.tvTotalEarn = tvTotalEarn;
    this.tvTotalView = tvTotalView;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens in the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_my_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves id naming the view that was not
      // found.
      id = AppResources.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_rule;
      AppCompatImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      // linearLayout7 is required like every other field; a layout without it makes bind throw.
      id = AppResources.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = AppResources.id.ll_tool_bar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      // The root holds the main id, and the child lookup searches only beneath the root, so the
      // root is cast instead. id keeps the value from the previous step, and nothing here can
      // break to the throw.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_history;
      AppCompatTextView tvTitleHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHistory == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_earn;
      AppCompatTextView tvTotalEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarn == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_view;
      AppCompatTextView tvTotalView = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      id = AppResources.id.tv_withdraw;
      // The lookup casts to RoundTextView, so the layout's view with this id must be that class or
      // a subclass, or the assignment throws ClassCastException.
      RoundTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only after all ten id lookups succeed; the root appears twice, as rootView and as
      // main.
      return new ActivityMyIncomeBinding((ConstraintLayout) rootView, btnBack, ivRule, linearLayout7,
          llToolBar, main, rcvList, tvTitleHistory, tvToolbarName, tvTotalEarn, tvTotalView,
          tvWithdraw);
    }
    // For example, if btn_back is found but iv_rule is not, id holds iv_rule's value and the
    // message ends with package:id/iv_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
