/*
 * Turns the app lock screen layout into a typed holder for its nineteen child views and its
 * CoordinatorLayout root. Callers use either inflate overload, which inflates the layout resource
 * and passes the new view tree to bind. bind can also be called directly on a view tree that
 * already exists. It looks up every child by id in a fixed order and stops at the first one that
 * is absent, throwing with that view's resource name, so a binding is built only when every view
 * is present.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.v5.widget.SwitchButton;
import com.tallaren.superapp.v5.widget.ViewPIN;

/**
 * The constructor is private, so instances come only from bind. Because bind checks each lookup
 * before calling the constructor, every public field is final and non-null once the object exists.
 */
public final class AppLockActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it typed as CoordinatorLayout rather than plain View.
   */
  private final CoordinatorLayout rootView;

  public final ConstraintLayout appLockCodeLayout;

  public final AppCompatTextView appLockLabel;

  public final LinearLayoutCompat appLockSettingChangePassLayout;

  public final ConstraintLayout appLockSettingChangeTimeLayout;

  public final ConstraintLayout appLockSettingEnableLayout;

  public final SwitchButton appLockSettingEnableToggle;

  public final ConstraintLayout appLockSettingFingerprintLayout;

  public final SwitchButton appLockSettingFingerprintToggle;

  public final AppCompatTextView appLockSettingFingerprintTv;

  public final LinearLayoutCompat appLockSettingLayout;

  public final AppCompatImageView icNext;

  public final AppCompatImageView icQuestionLockApp;

  public final CircleImageView imvFingerprint;

  public final AppCompatImageView imvLoginLogo;

  public final AppCompatTextView txtAutoLockTitle;

  public final AppCompatTextView txtAutoLockTitleDes;

  public final AppCompatTextView txtLock;

  public final AppCompatTextView txtResetPin;

  public final ViewPIN viewPIN;

  /**
   * Receives the root and each child in the same order that bind resolves them. Arguments are
   * stored as given with no checks, relying on bind to have already rejected nulls.
   */
  private AppLockActivityBinding(CoordinatorLayout rootView,
      ConstraintLayout appLockCodeLayout, AppCompatTextView appLockLabel,
      LinearLayoutCompat appLockSettingChangePassLayout,
      ConstraintLayout appLockSettingChangeTimeLayout,
      ConstraintLayout appLockSettingEnableLayout,
      SwitchButton appLockSettingEnableToggle,
      ConstraintLayout appLockSettingFingerprintLayout,
      SwitchButton appLockSettingFingerprintToggle,
      AppCompatTextView appLockSettingFingerprintTv,
      LinearLayoutCompat appLockSettingLayout, AppCompatImageView icNext,
      AppCompatImageView icQuestionLockApp, CircleImageView imvFingerprint,
      AppCompatImageView imvLoginLogo, AppCompatTextView txtAutoLockTitle,
      AppCompatTextView txtAutoLockTitleDes, AppCompatTextView txtLock,
      AppCompatTextView txtResetPin, ViewPIN viewPIN) {
    this.rootView = rootView;
    this.appLockCodeLayout = appLockCodeLayout;
    this.appLockLabel = appLockLabel;
    this.appLockSettingChangePassLayout = appLockSettingChangePassLayout;
    this.appLockSettingChangeTimeLayout = appLockSettingChangeTimeLayout;
    this.appLockSettingEnableLayout = appLockSettingEnableLayout;
    this.appLockSettingEnableToggle = appLockSettingEnableToggle;
    this.appLockSettingFingerprintLayout = appLockSettingFingerprintLayout;
    this.appLockSettingFingerprintToggle = appLockSettingFingerprintToggle;
    this.appLockSettingFingerprintTv = appLockSettingFingerprintTv;
    this.appLockSettingLayout = appLockSettingLayout;
    this.icNext = icNext;
    this.icQuestionLockApp = icQuestionLockApp;
    this.imvFingerprint = imvFingerprint;
    this.imvLoginLogo = imvLoginLogo;
    this.txtAutoLockTitle = txtAutoLockTitle;
    this.txtAutoLockTitleDes = txtAutoLockTitleDes;
    this.txtLock = txtLock;
    this.txtResetPin = txtResetPin;
    this.viewPIN = viewPIN;
  }

  @Override
  public CoordinatorLayout getRoot() {
    // Returns the same object that bind was given, not a new view.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must attach getRoot itself.
   */
  public static AppLockActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppLockActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets the root's layout attributes be resolved against it, and attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(AppResources.layout.app_lock_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null; for example,
      // inflate(inflater, null, true) throws a NullPointerException from this call.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, the inflated root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * If all children are found but rootView is not a CoordinatorLayout, the final cast throws
   * ClassCastException instead of the missing-view error.
   */
  public static AppLockActivityBinding bind(View rootView) {
    // Holds the id of the lookup in progress. It is set before every lookup, so when a break
    // leaves the block it identifies exactly the view that was missing.
    int id;
    // This labeled block is the single failure exit: any missing view breaks out to the throw
    // below, while full success returns from inside. The code after the block therefore runs only
    // on failure.
    missingId: {
      // Lookups run in a fixed order and the first null wins; if both app_lock_label and viewPIN
      // were missing, only app_lock_label would be reported.
      id = AppResources.id.app_lock_code_layout;
      // findChildViewById searches below rootView and returns null when no view has that id. The
      // generic return is cast to the declared type, so a view with this id but a different class
      // fails with ClassCastException rather than yielding null.
      ConstraintLayout appLockCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLockCodeLayout == null) {
        break missingId;
      }

      id = AppResources.id.app_lock_label;
      AppCompatTextView appLockLabel = ViewBindings.findChildViewById(rootView, id);
      if (appLockLabel == null) {
        break missingId;
      }

      id = AppResources.id.app_lock_setting_change_pass_layout;
      LinearLayoutCompat appLockSettingChangePassLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLockSettingChangePassLayout == null) {
        break missingId;
      }

      id = AppResources.id.app_lock_setting_change_time_layout;
      ConstraintLayout appLockSettingChangeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLockSettingChangeTimeLayout == null) {
        break missingId;
      }

      id = AppResources.id.app_lock_setting_enable_layout;
      ConstraintLayout appLockSettingEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLockSettingEnableLayout == null) {
        break missingId;
      }

      id = AppResources.id.app_lock_setting_enable_toggle;
      SwitchButton appLockSettingEnableToggle = ViewBindings.findChildViewById(rootView, id);
      if (appLockSettingEnableToggle == null) {
        break missingId;
      }

      id = AppResources.id.app_lock_setting_fingerprint_layout;
      ConstraintLayout appLockSettingFingerprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLockSettingFingerprintLayout == null) {
        break missingId;
      }

      id = AppResources.id.app_lock_setting_fingerprint_toggle;
      SwitchButton appLockSettingFingerprintToggle = ViewBindings.findChildViewById(rootView, id);
      if (appLockSettingFingerprintToggle == null) {
        break missingId;
      }

      id = AppResources.id.app_lock_setting_fingerprint_tv;
      AppCompatTextView appLockSettingFingerprintTv = ViewBindings.findChildViewById(rootView, id);
      if (appLockSettingFingerprintTv == null) {
        break missingId;
      }

      id = AppResources.id.app_lock_setting_layout;
      LinearLayoutCompat appLockSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLockSettingLayout == null) {
        break missingId;
      }

      id = AppResources.id.icNext;
      AppCompatImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = AppResources.id.icQuestionLockApp;
      AppCompatImageView icQuestionLockApp = ViewBindings.findChildViewById(rootView, id);
      if (icQuestionLockApp == null) {
        break missingId;
      }

      id = AppResources.id.imv_fingerprint;
      CircleImageView imvFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imvFingerprint == null) {
        break missingId;
      }

      id = AppResources.id.imv_login_logo;
      AppCompatImageView imvLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLoginLogo == null) {
        break missingId;
      }

      id = AppResources.id.txtAutoLockTitle;
      AppCompatTextView txtAutoLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoLockTitle == null) {
        break missingId;
      }

      id = AppResources.id.txtAutoLockTitleDes;
      AppCompatTextView txtAutoLockTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoLockTitleDes == null) {
        break missingId;
      }

      id = AppResources.id.txtLock;
      AppCompatTextView txtLock = ViewBindings.findChildViewById(rootView, id);
      if (txtLock == null) {
        break missingId;
      }

      id = AppResources.id.txtResetPin;
      AppCompatTextView txtResetPin = ViewBindings.findChildViewById(rootView, id);
      if (txtResetPin == null) {
        break missingId;
      }

      id = AppResources.id.viewPIN;
      ViewPIN viewPIN = ViewBindings.findChildViewById(rootView, id);
      if (viewPIN == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, and the root is cast here, after them.
      return new AppLockActivityBinding((CoordinatorLayout) rootView, appLockCodeLayout,
          appLockLabel, appLockSettingChangePassLayout, appLockSettingChangeTimeLayout,
          appLockSettingEnableLayout, appLockSettingEnableToggle, appLockSettingFingerprintLayout,
          appLockSettingFingerprintToggle, appLockSettingFingerprintTv, appLockSettingLayout, icNext,
          icQuestionLockApp, imvFingerprint, imvLoginLogo, txtAutoLockTitle, txtAutoLockTitleDes,
          txtLock, txtResetPin, viewPIN);
    }
    // getResourceName turns the numeric id back into its full resource name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the inflated tree has no txtResetPin, the message ends with that view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
