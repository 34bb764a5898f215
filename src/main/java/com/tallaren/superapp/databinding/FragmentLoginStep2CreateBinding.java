/*
 * Holds typed references to the eighteen required views of the fragment_login_step2_create layout
 * under a ScrollView root, among them four edit fields: ed_username, ed_password, ed_confirm and
 * etNumber. inflate inflates the layout and passes its root to bind. bind checks each id in a
 * fixed order and throws on the first one absent, so every stored field is non-null. Shared ids
 * such as ll_pager and title_app resolve only within this layout's own tree.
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

public final class FragmentLoginStep2CreateBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot. Every public field is a view found under it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  /**
   * edConfirm, edPassword, edUsername and etNumber are all AppCompatEditText. Each holds the live
   * view, so text read through them reflects the current input.
   */
  @NonNull
  public final AppCompatEditText edConfirm;

  @NonNull
  public final AppCompatEditText edPassword;

  @NonNull
  public final AppCompatEditText edUsername;

  @NonNull
  public final AppCompatEditText etNumber;

  /**
   * ivEye and ivEyeConfirm are only stored by bind. Nothing in this class connects them to
   * edPassword or edConfirm.
   */
  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivEyeConfirm;

  @NonNull
  public final LinearLayout llConfirm;

  /**
   * Typed LinearLayout here, while FragmentLoginStep1Binding types its llInputNumber view as
   * ConstraintLayout. Each type must match its own layout, or that binding's bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llInputNumber;

  @NonNull
  public final LinearLayout llPager;

  /**
   * Found under AppResources.id.llPassword, which is a different id from the ll_password that
   * FragmentLoginStep1Binding uses. A change to one id does not affect the other binding.
   */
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
   * Private, so bind is the only caller, and all eighteen views have been null-checked before they
   * are stored.
   */
  private FragmentLoginStep2CreateBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatEditText edConfirm,
      @NonNull AppCompatEditText edPassword, @NonNull AppCompatEditText edUsername,
      @NonNull AppCompatEditText etNumber, @NonNull AppCompatImageView ivEye,
      @NonNull AppCompatImageView ivEyeConfirm, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llInputNumber, @NonNull LinearLayout llPager,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llStep1,
      @NonNull LinearLayout llUsername, @NonNull AppCompatTextView termTv,
      @NonNull AppCompatTextView titleApp, @NonNull TextView tvEnterNumber,
      @NonNull AppCompatTextView tvMessConfirm, @NonNull AppCompatTextView tvMessPassword) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edConfirm = edConfirm;
    this.edPassword = edPassword;
    this.edUsername = edUsername;
    this.etNumber = etNumber;
    this.ivEye = ivEye;
    this.ivEyeConfirm = ivEyeConfirm;
    this.llConfirm = llConfirm;
    this.llInputNumber = llInputNumber;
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
    return rootView;
  }

  @NonNull
  public static FragmentLoginStep2CreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentLoginStep2CreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params, while the
    // returned view remains the layout's ScrollView rather than the parent.
    View root = inflater.inflate(AppResources.layout.fragment_login_step2_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree whose root must be a ScrollView and whose descendants include all eighteen
   * ids with matching view classes.
   */
  @NonNull
  public static FragmentLoginStep2CreateBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the throw can name the view that
    // was missing.
    int id;
    // Every null check breaks to the end of this block, and the single throw below serves all
    // eighteen lookups. Only the first missing id is reported.
    missingId: {
      id = AppResources.id.btnContinue;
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

      id = AppResources.id.etNumber;
      AppCompatEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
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

      id = AppResources.id.llInputNumber;
      LinearLayout llInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (llInputNumber == null) {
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

      // Runs only when all lookups succeeded. The ScrollView cast fails with ClassCastException
      // before construction if the root is another view class.
      return new FragmentLoginStep2CreateBinding((ScrollView) rootView, btnContinue, edConfirm,
          edPassword, edUsername, etNumber, ivEye, ivEyeConfirm, llConfirm, llInputNumber, llPager,
          llPassword, llStep1, llUsername, termTv, titleApp, tvEnterNumber, tvMessConfirm,
          tvMessPassword);
    }
    // Resolves the failing numeric id to its resource name, so the message identifies the layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
