/*
 * Binds the dialog_common layout, whose root is a ConstraintLayout, to twelve typed fields
 * covering its action containers, divider layouts and text views. Inflation goes through two
 * inflate overloads: the short one delegates to the long one, which ends in bind. Code that
 * already holds the inflated root can call bind itself. bind checks the twelve ids one after
 * another and returns a binding only when every lookup succeeds. The fields are final and assigned
 * once in the private constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

/**
 * bind demands every one of the twelve views, so a layout that drops any of them, even one a
 * caller never touches, cannot be bound and throws instead.
 */
public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTwoAction;

  @NonNull
  public final LinearLayout llDividerHorizontal;

  @NonNull
  public final LinearLayout llDividerVertical;

  @NonNull
  public final LinearLayout llThreeAction;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvMessageDialog;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvThird;

  @NonNull
  public final AppCompatTextView tvTitleDialog;

  @NonNull
  public final AppCompatTextView tvTwoFirst;

  @NonNull
  public final AppCompatTextView tvTwoSecond;

  private DialogCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTwoAction, @NonNull LinearLayout llDividerHorizontal,
      @NonNull LinearLayout llDividerVertical, @NonNull LinearLayout llThreeAction,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvFirst,
      @NonNull AppCompatTextView tvMessageDialog, @NonNull AppCompatTextView tvSecond,
      @NonNull AppCompatTextView tvThird, @NonNull AppCompatTextView tvTitleDialog,
      @NonNull AppCompatTextView tvTwoFirst, @NonNull AppCompatTextView tvTwoSecond) {
    this.rootView = rootView;
    this.clTwoAction = clTwoAction;
    this.llDividerHorizontal = llDividerHorizontal;
    this.llDividerVertical = llDividerVertical;
    this.llThreeAction = llThreeAction;
    this.tvAction = tvAction;
    this.tvFirst = tvFirst;
    this.tvMessageDialog = tvMessageDialog;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvTitleDialog = tvTitleDialog;
    this.tvTwoFirst = tvTwoFirst;
    this.tvTwoSecond = tvTwoSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no container: no parent is passed, so the inflater
   * creates no parent-derived layout params for the root and nothing is attached.
   */
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when a parent is given, it is used only to
    // generate layout params for the root.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    // Attaching happens here by hand after inflation, and it throws a NullPointerException if
    // attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that its last assigned value survives a break and can be
    // reported below.
    int id;
    // Each lookup assigns id before searching and breaks out on null. The sequence runs from
    // clTwoAction to tvTwoSecond, so when several views are absent, only the first in this order
    // is reported.
    missingId: {
      id = R.id.clTwoAction;
      ConstraintLayout clTwoAction = ViewBindings.findChildViewById(rootView, id);
      if (clTwoAction == null) {
        break missingId;
      }

      id = R.id.llDividerHorizontal;
      LinearLayout llDividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.llDividerVertical;
      LinearLayout llDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (llDividerVertical == null) {
        break missingId;
      }

      id = R.id.llThreeAction;
      LinearLayout llThreeAction = ViewBindings.findChildViewById(rootView, id);
      if (llThreeAction == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      AppCompatTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvMessageDialog;
      AppCompatTextView tvMessageDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDialog == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      AppCompatTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      AppCompatTextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      id = R.id.tvTwoFirst;
      AppCompatTextView tvTwoFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoFirst == null) {
        break missingId;
      }

      id = R.id.tvTwoSecond;
      AppCompatTextView tvTwoSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoSecond == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the root is cast to
      // ConstraintLayout, which must match the layout's top element or a ClassCastException
      // follows.
      return new DialogCommonBinding((ConstraintLayout) rootView, clTwoAction, llDividerHorizontal,
          llDividerVertical, llThreeAction, tvAction, tvFirst, tvMessageDialog, tvSecond, tvThird,
          tvTitleDialog, tvTwoFirst, tvTwoSecond);
    }
    // Example: if tvThird is the first id not found, the break leaves id equal to R.id.tvThird,
    // and getResourceName turns it into the package-qualified name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
