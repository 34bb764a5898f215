/*
 * Wraps the withdrawal-request screen layout so callers get typed references to its views instead
 * of repeated lookups. Callers go through one of the two inflate methods, which inflate the layout
 * and hand its root to bind, or they call bind directly on a root they already hold. bind looks up
 * each required child by resource id in a fixed order and throws at the first one that is absent,
 * so an instance exists only when every non-null field has a view. After construction the fields
 * never change, and main refers to the same object as the root.
 */
package com.tallaren.superapp.databinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityWithdrawalRequestBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Top of the inflated hierarchy; getRoot returns it, and main holds it too.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView appCompatTextView9;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnBack;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtMoney;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClearText;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout8;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llToolBar;

  /**
   * Marked nullable, yet bind always fills it with the root view cast to ConstraintLayout, so on
   * every instance built here it is the same object as rootView.
   */
  @androidx.annotation.Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout main;

  @androidx.annotation.NonNull
  public final com.tallaren.superapp.ui.roundview.RoundLinearLayout roundLinearLayout3;

  /**
   * tv10 to tv500 are six separate text views, each looked up under its own id; bind fails if any
   * one of them is missing.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tv10;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tv100;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tv20;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tv200;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tv50;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tv500;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvToolbarName;

  @androidx.annotation.NonNull
  public final com.tallaren.superapp.ui.roundview.RoundTextView tvWithdrawRequest;

  /**
   * Private, so bind is the only way an instance is made; it stores the views without checking
   * them and relies on bind having found each one.
   */
  private ActivityWithdrawalRequestBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView appCompatTextView9,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView btnBack,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatEditText edtMoney,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivClearText,
      @androidx.annotation.NonNull android.widget.LinearLayout linearLayout8,
      @androidx.annotation.NonNull android.widget.LinearLayout llToolBar,
      @androidx.annotation.Nullable androidx.constraintlayout.widget.ConstraintLayout main,
      @androidx.annotation.NonNull com.tallaren.superapp.ui.roundview.RoundLinearLayout roundLinearLayout3,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tv10,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tv100,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tv20,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tv200,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tv50,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tv500,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvToolbarName,
      @androidx.annotation.NonNull com.tallaren.superapp.ui.roundview.RoundTextView tvWithdrawRequest) {
    this.rootView = rootView;
    this.appCompatTextView9 = appCompatTextView9;
    this.btnBack = btnBack;
    this.edtMoney = edtMoney;
    this.ivClearText = ivClearText;
    this.linearLayout8 = linearLayout8;
    this.llToolBar = llToolBar;
    this.main = main;
    this.roundLinearLayout3 = roundLinearLayout3;
    this.tv10 = tv10;
    this.tv100 = tv100;
    this.tv20 = tv20;
    this.tv200 = tv200;
    this.tv50 = tv50;
    this.tv500 = tv500;
    this.tvToolbarName = tvToolbarName;
    this.tvWithdrawRequest = tvWithdrawRequest;
  }

  /**
   * Returns the view that bind received, typed as ConstraintLayout.
   */
  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, so the caller must place getRoot in a
   * container or window itself.
   */
  @androidx.annotation.NonNull
  public static ActivityWithdrawalRequestBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityWithdrawalRequestBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it; attachment is
    // always false here and done below by hand, because with true inflate would return the parent
    // instead of the layout's own root, and bind would then search and cast the wrong view.
    android.view.View root = inflater.inflate(com.tallaren.superapp.AppResources.layout.activity_withdrawal_request, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Matches views in an already inflated hierarchy against the layout's ids; the root must be a
   * ConstraintLayout or the casts throw ClassCastException.
   */
  @androidx.annotation.NonNull
  public static ActivityWithdrawalRequestBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup that finds nothing breaks out to the error below.
    int id;
    // Success returns from inside this block, so control reaches the code after it only through a
    // break, with id still holding the id that failed.
    missingId: {
      id = com.tallaren.superapp.AppResources.id.appCompatTextView9;
      androidx.appcompat.widget.AppCompatTextView appCompatTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView9 == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.btn_back;
      androidx.appcompat.widget.AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.edt_money;
      androidx.appcompat.widget.AppCompatEditText edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.iv_clear_text;
      androidx.appcompat.widget.AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.linearLayout8;
      android.widget.LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.ll_tool_bar;
      android.widget.LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      // No lookup for main: it is the root itself, so this cast cannot leave it null. It runs only
      // after the first six lookups succeed, so a root that lacks one of those views fails with
      // the missing-id error before its type is checked.
      androidx.constraintlayout.widget.ConstraintLayout main = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = com.tallaren.superapp.AppResources.id.roundLinearLayout3;
      com.tallaren.superapp.ui.roundview.RoundLinearLayout roundLinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (roundLinearLayout3 == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tv_10;
      androidx.appcompat.widget.AppCompatTextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tv_100;
      androidx.appcompat.widget.AppCompatTextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tv_20;
      androidx.appcompat.widget.AppCompatTextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tv_200;
      androidx.appcompat.widget.AppCompatTextView tv200 = ViewBindings.findChildViewById(rootView, id);
      if (tv200 == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tv_50;
      androidx.appcompat.widget.AppCompatTextView tv50 = ViewBindings.findChildViewById(rootView, id);
      if (tv50 == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tv_500;
      androidx.appcompat.widget.AppCompatTextView tv500 = ViewBindings.findChildViewById(rootView, id);
      if (tv500 == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tv_toolbar_name;
      androidx.appcompat.widget.AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tv_withdraw_request;
      com.tallaren.superapp.ui.roundview.RoundTextView tvWithdrawRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRequest == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast once more for the
      // rootView field.
      return new ActivityWithdrawalRequestBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, appCompatTextView9,
          btnBack, edtMoney, ivClearText, linearLayout8, llToolBar, main, roundLinearLayout3, tv10,
          tv100, tv20, tv200, tv50, tv500, tvToolbarName, tvWithdrawRequest);
    }
    // Turns the failing numeric id into its resource name, so a missing edt_money lookup yields a
    // name ending in id/edt_money and the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of the required ids therefore fails here at bind time, rather than
    // later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
