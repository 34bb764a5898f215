/*
 * Wraps a view tree inflated from fragment_login_step2_forgot in one object holding typed
 * references to its ScrollView root and sixteen child views, so callers reach views through fields
 * instead of repeated id lookups. Both inflate overloads build the tree from that layout resource
 * and pass it to bind. bind resolves every child by id in a fixed order and hands them all to the
 * private constructor. bind can also be called on a tree inflated elsewhere. Binding either
 * returns an object with every field filled or throws, naming the first absent view.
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
 * Each reference is final and set once by the constructor, so an instance stays tied to the single
 * view tree it was bound from; field names are the layout ids in camel case (ed_confirm becomes
 * edConfirm), so renaming an id renames its field.
 */
public final class FragmentLoginStep2ForgotBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatEditText edConfirm;

  @NonNull
  public final AppCompatEditText edPassword;

  @NonNull
  public final AppCompatEditText edUsername;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivEyeConfirm;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llPager;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final AppCompatTextView termTv;

  @NonNull
  public final AppCompatTextView titleApp;

  @NonNull
  public final TextView tvEnterNumber;

  @NonNull
  public final AppCompatTextView tvMessConfirm;

  @NonNull
  public final AppCompatTextView tvMessPassword;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null before calling this.
   */
  private FragmentLoginStep2ForgotBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatEditText edConfirm,
      @NonNull AppCompatEditText edPassword, @NonNull AppCompatEditText edUsername,
      @NonNull AppCompatImageView ivEye, @NonNull AppCompatImageView ivEyeConfirm,
      @NonNull LinearLayout llConfirm, @NonNull LinearLayout llPager,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llStep1,
      @NonNull LinearLayout llUsername, @NonNull AppCompatTextView termTv,
      @NonNull AppCompatTextView titleApp, @NonNull TextView tvEnterNumber,
      @NonNull AppCompatTextView tvMessConfirm, @NonNull AppCompatTextView tvMessPassword) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edConfirm = edConfirm;
    this.edPassword = edPassword;
    this.edUsername = edUsername;
    this.ivEye = ivEye;
    this.ivEyeConfirm = ivEyeConfirm;
    this.llConfirm = llConfirm;
    this.llPager = llPager;
    this.llPassword = llPassword;
    this.llStep1 = llStep1;
    this.llUsername = llUsername;
    this.termTv = termTv;
    this.titleApp = titleApp;
    this.tvEnterNumber = tvEnterNumber;
    this.tvMessConfirm = tvMessConfirm;
    this.tvMessPassword = tvMessPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object that was passed to bind, typed as ScrollView; this is the view to
    // place in a hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentLoginStep2ForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginStep2ForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted: the parent only supplies
    // layout parameters here, and inflate returns the layout's own root instead of the parent,
    // which is what bind must receive.
    View root = inflater.inflate(AppResources.layout.fragment_login_step2_forgot, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is absent the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginStep2ForgotBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its id for the error.
    int id;
    // A break skips the return at the end of this block and falls through to the error path below.
    // Lookups go in alphabetical field order, so only the first absent view is reported: if
    // ll_pager and tv_mess_password are both absent, the message names ll_pager.
    missingId: {
      id = AppResources.id.btnContinue;
      // findChildViewById searches the root's descendants; its generic result is cast to the
      // declared type, so a view with this id but a different class throws ClassCastException
      // instead of yielding null.
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.ed_confirm;
      AppCompatEditText edConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edConfirm == null) {
        break missingId;
      }

      id = AppResources.id.ed_password;
      AppCompatEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = AppResources.id.ed_username;
      AppCompatEditText edUsername = ViewBindings.findChildViewById(rootView, id);
      if (edUsername == null) {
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

      id = AppResources.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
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

      id = AppResources.id.tv_mess_password;
      AppCompatTextView tvMessPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvMessPassword == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root class fails here with
      // ClassCastException, after every child has already been found.
      return new FragmentLoginStep2ForgotBinding((ScrollView) rootView, btnContinue, edConfirm,
          edPassword, edUsername, ivEye, ivEyeConfirm, llConfirm, llPager, llPassword, llStep1,
          llUsername, termTv, titleApp, tvEnterNumber, tvMessConfirm, tvMessPassword);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into its
    // package:type/entry name for the message and throws Resources.NotFoundException if the id is
    // unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what lets bind and both inflate overloads
    // promise a non-null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
