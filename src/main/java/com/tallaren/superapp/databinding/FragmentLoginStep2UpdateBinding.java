/*
 * Binds a view tree inflated from fragment_login_step2_update, holding its ScrollView root and
 * eighteen required children in final fields. The inflate overloads build the tree from that
 * resource and forward it to bind. bind resolves each child by id in alphabetical field order and
 * then calls the private constructor. No instance exists unless every lookup succeeded with the
 * declared class. A failed lookup throws an exception carrying the resource name of the first
 * absent id, so the layout and this class must change together.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * Field names are the ids in camel case, following each id's own prefix (ic_eye_old gives icEyeOld
 * beside iv_eye's ivEye), so renaming or retyping a layout view requires matching changes to the
 * field, constructor and lookup.
 */
public final class FragmentLoginStep2UpdateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatEditText edConfirm;

  @NonNull
  public final AppCompatEditText edOldPassword;

  @NonNull
  public final AppCompatEditText edPassword;

  @NonNull
  public final AppCompatImageView icEyeOld;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivEyeConfirm;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llOldPassword;

  @NonNull
  public final LinearLayout llPager;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final AppCompatTextView termTv;

  @NonNull
  public final AppCompatTextView titleApp;

  @NonNull
  public final TextView tvEnterNumber;

  @NonNull
  public final AppCompatTextView tvMessConfirm;

  @NonNull
  public final AppCompatTextView tvMessOldPassword;

  @NonNull
  public final AppCompatTextView tvMessPassword;

  /**
   * Private, so every instance passes through bind's null checks first; the argument order here
   * must match the call at the end of bind.
   */
  private FragmentLoginStep2UpdateBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatEditText edConfirm,
      @NonNull AppCompatEditText edOldPassword, @NonNull AppCompatEditText edPassword,
      @NonNull AppCompatImageView icEyeOld, @NonNull AppCompatImageView ivEye,
      @NonNull AppCompatImageView ivEyeConfirm, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llOldPassword, @NonNull LinearLayout llPager,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llStep1,
      @NonNull AppCompatTextView termTv, @NonNull AppCompatTextView titleApp,
      @NonNull TextView tvEnterNumber, @NonNull AppCompatTextView tvMessConfirm,
      @NonNull AppCompatTextView tvMessOldPassword, @NonNull AppCompatTextView tvMessPassword) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edConfirm = edConfirm;
    this.edOldPassword = edOldPassword;
    this.edPassword = edPassword;
    this.icEyeOld = icEyeOld;
    this.ivEye = ivEye;
    this.ivEyeConfirm = ivEyeConfirm;
    this.llConfirm = llConfirm;
    this.llOldPassword = llOldPassword;
    this.llPager = llPager;
    this.llPassword = llPassword;
    this.llStep1 = llStep1;
    this.termTv = termTv;
    this.titleApp = titleApp;
    this.tvEnterNumber = tvEnterNumber;
    this.tvMessConfirm = tvMessConfirm;
    this.tvMessOldPassword = tvMessOldPassword;
    this.tvMessPassword = tvMessPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object given to bind, typed as ScrollView, which is the view to add to a
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentLoginStep2UpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginStep2UpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; the
    // parent, if given, only contributes layout parameters.
    View root = inflater.inflate(AppResources.layout.fragment_login_step2_update, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after any attach, so if it throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginStep2UpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its id for the error.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return and reaching the
    // error path. Only the first absent view in alphabetical field order is reported: with
    // ed_old_password and tv_mess_old_password both absent, the message names ed_old_password.
    missingId: {
      id = AppResources.id.btnContinue;
      // findChildViewById looks only among the root's descendants; the cast to the variable's type
      // happens on assignment, so an id that belongs to a different class throws
      // ClassCastException here.
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.ed_confirm;
      AppCompatEditText edConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edConfirm == null) {
        break missingId;
      }

      id = AppResources.id.ed_old_password;
      AppCompatEditText edOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edOldPassword == null) {
        break missingId;
      }

      id = AppResources.id.ed_password;
      AppCompatEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = AppResources.id.ic_eye_old;
      AppCompatImageView icEyeOld = ViewBindings.findChildViewById(rootView, id);
      if (icEyeOld == null) {
        break missingId;
      }

      id = AppResources.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = AppResources.id.iv_eye_confirm;
      AppCompatImageView ivEyeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeConfirm == null) {
        break missingId;
      }

      id = AppResources.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = AppResources.id.llOldPassword;
      LinearLayout llOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (llOldPassword == null) {
        break missingId;
      }

      id = AppResources.id.ll_pager;
      LinearLayout llPager = ViewBindings.findChildViewById(rootView, id);
      if (llPager == null) {
        break missingId;
      }

      id = AppResources.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = AppResources.id.ll_step1;
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = AppResources.id.termTv;
      AppCompatTextView termTv = ViewBindings.findChildViewById(rootView, id);
      if (termTv == null) {
        break missingId;
      }

      id = AppResources.id.title_app;
      AppCompatTextView titleApp = ViewBindings.findChildViewById(rootView, id);
      if (titleApp == null) {
        break missingId;
      }

      id = AppResources.id.tvEnterNumber;
      TextView tvEnterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_mess_confirm;
      AppCompatTextView tvMessConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMessConfirm == null) {
        break missingId;
      }

      id = AppResources.id.tv_mess_old_password;
      AppCompatTextView tvMessOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvMessOldPassword == null) {
        break missingId;
      }

      id = AppResources.id.tv_mess_password;
      AppCompatTextView tvMessPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvMessPassword == null) {
        break missingId;
      }

      // Requires the layout root to be a ScrollView; otherwise ClassCastException is thrown here
      // after all eighteen children were found.
      return new FragmentLoginStep2UpdateBinding((ScrollView) rootView, btnContinue, edConfirm,
          edOldPassword, edPassword, icEyeOld, ivEye, ivEyeConfirm, llConfirm, llOldPassword,
          llPager, llPassword, llStep1, termTv, titleApp, tvEnterNumber, tvMessConfirm,
          tvMessOldPassword, tvMessPassword);
    }
    // id still holds the id whose lookup returned null; getResourceName yields its
    // package:type/entry name for the message, or throws Resources.NotFoundException if the id is
    // not defined.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the results of bind and both inflate overloads
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
