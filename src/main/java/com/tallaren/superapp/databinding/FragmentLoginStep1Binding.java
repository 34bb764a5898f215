/*
 * Holds typed references to the views of the fragment_login_step1 layout: a ScrollView root and
 * twenty-six required views under it, so callers read them as fields instead of searching by id. A
 * caller gets an instance from inflate, which inflates the layout and hands its root to bind, or
 * calls bind directly on a root inflated elsewhere. bind looks each id up in a fixed order. It
 * either builds the object through the private constructor or throws on the first view it cannot
 * find, so an instance never holds a null view. All fields are final and set once, which ties the
 * object to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentLoginStep1Binding implements ViewBinding {
  /**
   * The root passed to bind. It stays private and is exposed only through getRoot, and every
   * public field below is a view found under it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view found under its matching AppResources.id in bind. The
   * declared type must be the view's class in the layout or a superclass of it, because bind
   * assigns the lookup result to that type and a mismatch fails there with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatImageView btnPassword;

  @NonNull
  public final AppCompatImageView btnScan;

  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final ConstraintLayout ctlOrWith;

  @NonNull
  public final AppCompatTextView errorTv;

  /**
   * etNumber is the only editable field in this binding. It refers to the live view, so reading
   * its text gives whatever the view holds at that moment.
   */
  @NonNull
  public final AppCompatEditText etNumber;

  @NonNull
  public final AppCompatImageView imgLoginPassword;

  @NonNull
  public final AppCompatImageView ivFlCountry;

  @NonNull
  public final LinearLayout linerChina;

  @NonNull
  public final LinearLayout linerEn;

  @NonNull
  public final LinearLayout linerTetum;

  @NonNull
  public final LinearLayout llBtnLogin;

  @NonNull
  public final LinearLayout llCountryCode;

  /**
   * Unlike the other ll-prefixed fields, llInputNumber is typed as ConstraintLayout, so the layout
   * must declare that view as a ConstraintLayout or a subclass. FragmentLoginStep2CreateBinding
   * types the view under the same id as LinearLayout because it binds a different layout.
   */
  @NonNull
  public final ConstraintLayout llInputNumber;

  @NonNull
  public final LinearLayout llLoginByOr;

  @NonNull
  public final LinearLayout llPager;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final AppCompatTextView termTv;

  @NonNull
  public final AppCompatTextView titleApp;

  /**
   * tvCountry is typed as the framework TextView rather than AppCompatTextView, so any TextView
   * subclass in the layout satisfies it.
   */
  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final AppCompatTextView tvEnterLogin;

  @NonNull
  public final AppCompatTextView tvLoginWith;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvScan;

  /**
   * Private, so bind is the only way to build an instance, and every argument has been checked for
   * null before it is stored.
   */
  private FragmentLoginStep1Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btnContinue, @NonNull AppCompatImageView btnPassword,
      @NonNull AppCompatImageView btnScan, @NonNull ConstraintLayout ctl,
      @NonNull ConstraintLayout ctlOrWith, @NonNull AppCompatTextView errorTv,
      @NonNull AppCompatEditText etNumber, @NonNull AppCompatImageView imgLoginPassword,
      @NonNull AppCompatImageView ivFlCountry, @NonNull LinearLayout linerChina,
      @NonNull LinearLayout linerEn, @NonNull LinearLayout linerTetum,
      @NonNull LinearLayout llBtnLogin, @NonNull LinearLayout llCountryCode,
      @NonNull ConstraintLayout llInputNumber, @NonNull LinearLayout llLoginByOr,
      @NonNull LinearLayout llPager, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llScan, @NonNull AppCompatTextView termTv,
      @NonNull AppCompatTextView titleApp, @NonNull TextView tvCountry,
      @NonNull AppCompatTextView tvEnterLogin, @NonNull AppCompatTextView tvLoginWith,
      @NonNull AppCompatTextView tvPassword, @NonNull AppCompatTextView tvScan) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnPassword = btnPassword;
    this.btnScan = btnScan;
    this.ctl = ctl;
    this.ctlOrWith = ctlOrWith;
    this.errorTv = errorTv;
    this.etNumber = etNumber;
    this.imgLoginPassword = imgLoginPassword;
    this.ivFlCountry = ivFlCountry;
    this.linerChina = linerChina;
    this.linerEn = linerEn;
    this.linerTetum = linerTetum;
    this.llBtnLogin = llBtnLogin;
    this.llCountryCode = llCountryCode;
    this.llInputNumber = llInputNumber;
    this.llLoginByOr = llLoginByOr;
    this.llPager = llPager;
    this.llPassword = llPassword;
    this.llScan = llScan;
    this.termTv = termTv;
    this.titleApp = titleApp;
    this.tvCountry = tvCountry;
    this.tvEnterLogin = tvEnterLogin;
    this.tvLoginWith = tvLoginWith;
    this.tvPassword = tvPassword;
    this.tvScan = tvScan;
  }

  /**
   * Returns the ScrollView given to bind, typed as ScrollView instead of the View the ViewBinding
   * interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout parameters are not
   * resolved against any container and nothing is attached.
   */
  @NonNull
  public static FragmentLoginStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_login_step1 and binds it. Passing attachToParent as true requires a non-null
   * parent, because parent.addView is then called on it.
   */
  @NonNull
  public static FragmentLoginStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but always with attach set to false. The parent still supplies
    // layout params for the root, while the returned View is the layout's own root and not the
    // parent.
    View root = inflater.inflate(AppResources.layout.fragment_login_step1, parent, false);
    if (attachToParent) {
      // Attaching separately after inflation keeps root as the layout's ScrollView, which bind
      // needs for its cast.
      parent.addView(root);
    }
    // A missing view surfaces here as the exception from bind. By then the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Binds an existing view tree whose root must be a ScrollView containing all twenty-six ids.
   */
  @NonNull
  public static FragmentLoginStep1Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and that is the id the error message reports.
    int id;
    // Each failed lookup breaks out of this labelled block instead of returning, so the single
    // throw after the block covers all twenty-six checks.
    missingId: {
      id = AppResources.id.btnContinue;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants for
      // this id, and returns null when none matches.
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first null. If btnContinue and btn_password are
      // both absent, only btnContinue is reported; once it is present, a retry fails on
      // btn_password.
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.btn_password;
      AppCompatImageView btnPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnPassword == null) {
        break missingId;
      }

      id = AppResources.id.btn_scan;
      AppCompatImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = AppResources.id.ctl;
      ConstraintLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = AppResources.id.ctl_or_with;
      ConstraintLayout ctlOrWith = ViewBindings.findChildViewById(rootView, id);
      if (ctlOrWith == null) {
        break missingId;
      }

      id = AppResources.id.errorTv;
      AppCompatTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = AppResources.id.etNumber;
      AppCompatEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = AppResources.id.img_login_password;
      AppCompatImageView imgLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginPassword == null) {
        break missingId;
      }

      id = AppResources.id.ivFlCountry;
      AppCompatImageView ivFlCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivFlCountry == null) {
        break missingId;
      }

      id = AppResources.id.liner_china;
      LinearLayout linerChina = ViewBindings.findChildViewById(rootView, id);
      if (linerChina == null) {
        break missingId;
      }

      id = AppResources.id.liner_en;
      LinearLayout linerEn = ViewBindings.findChildViewById(rootView, id);
      if (linerEn == null) {
        break missingId;
      }

      id = AppResources.id.liner_tetum;
      LinearLayout linerTetum = ViewBindings.findChildViewById(rootView, id);
      if (linerTetum == null) {
        break missingId;
      }

      id = AppResources.id.ll_btn_login;
      LinearLayout llBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLogin == null) {
        break missingId;
      }

      id = AppResources.id.llCountryCode;
      LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = AppResources.id.llInputNumber;
      ConstraintLayout llInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (llInputNumber == null) {
        break missingId;
      }

      id = AppResources.id.ll_login_by_or;
      LinearLayout llLoginByOr = ViewBindings.findChildViewById(rootView, id);
      if (llLoginByOr == null) {
        break missingId;
      }

      id = AppResources.id.ll_pager;
      LinearLayout llPager = ViewBindings.findChildViewById(rootView, id);
      if (llPager == null) {
        break missingId;
      }

      id = AppResources.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = AppResources.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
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

      id = AppResources.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = AppResources.id.tv_enter_login;
      AppCompatTextView tvEnterLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterLogin == null) {
        break missingId;
      }

      id = AppResources.id.tv_login_with;
      AppCompatTextView tvLoginWith = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWith == null) {
        break missingId;
      }

      id = AppResources.id.tv_password;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = AppResources.id.tv_scan;
      AppCompatTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if
      // rootView is not a ScrollView, before any field is stored.
      return new FragmentLoginStep1Binding((ScrollView) rootView, btnContinue, btnPassword, btnScan,
          ctl, ctlOrWith, errorTv, etNumber, imgLoginPassword, ivFlCountry, linerChina, linerEn,
          linerTetum, llBtnLogin, llCountryCode, llInputNumber, llLoginByOr, llPager, llPassword,
          llScan, termTv, titleApp, tvCountry, tvEnterLogin, tvLoginWith, tvPassword, tvScan);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. The exception type is
    // NullPointerException, so callers catching by type see it as a null error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
