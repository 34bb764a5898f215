/*
 * Gives typed access to the views of the fragment_pin_setting_v5 layout, a CoordinatorLayout root
 * holding an app bar, toolbar, title and note texts, a logo, a fingerprint image and a ViewPIN.
 * inflate creates the tree and delegates to bind. bind finds each required view by id in a fixed
 * order and either builds the binding or throws naming the first absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.v5.widget.ViewPIN;

/**
 * Every field of an instance is non-null, because the constructor is reached only after every
 * lookup in bind succeeds.
 */
public final class FragmentPinSettingV5Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout appLockCodeLayout;

  @NonNull
  public final AppCompatImageView icBackToolbar;

  @NonNull
  public final AppCompatImageView icOption;

  @NonNull
  public final AppCompatImageView imvLoginLogo;

  @NonNull
  public final CircleImageView ivUseFingerprint;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNotePin;

  @NonNull
  public final AppCompatTextView tvTitlePin;

  @NonNull
  public final AppCompatTextView txtTitleToolbar;

  /**
   * Typed as the ViewPIN widget, so a view of a different class under this id fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final ViewPIN viewPIN;

  /**
   * The parameter order mirrors the field order and the argument list in bind, so the three must
   * change together.
   */
  private FragmentPinSettingV5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout appLockCodeLayout,
      @NonNull AppCompatImageView icBackToolbar, @NonNull AppCompatImageView icOption,
      @NonNull AppCompatImageView imvLoginLogo, @NonNull CircleImageView ivUseFingerprint,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvNotePin,
      @NonNull AppCompatTextView tvTitlePin, @NonNull AppCompatTextView txtTitleToolbar,
      @NonNull ViewPIN viewPIN) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appLockCodeLayout = appLockCodeLayout;
    this.icBackToolbar = icBackToolbar;
    this.icOption = icOption;
    this.imvLoginLogo = imvLoginLogo;
    this.ivUseFingerprint = ivUseFingerprint;
    this.toolbar = toolbar;
    this.tvNotePin = tvNotePin;
    this.tvTitlePin = tvTitlePin;
    this.txtTitleToolbar = txtTitleToolbar;
    this.viewPIN = viewPIN;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back detached and without layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentPinSettingV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so a non-null parent only supplies layout
   * parameters. addView runs only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static FragmentPinSettingV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_pin_setting_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the layout lacks toolbar, then appBar through ivUseFingerprint are found, id
   * holds toolbar's id when the block is left, and the thrown message ends with that id's resource
   * name.
   */
  @NonNull
  public static FragmentPinSettingV5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = AppResources.id.appBar;
      // findChildViewById looks only below rootView, so an id carried by the root itself would
      // count as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.id.app_lock_code_layout;
      ConstraintLayout appLockCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLockCodeLayout == null) {
        break missingId;
      }

      id = AppResources.id.icBackToolbar;
      AppCompatImageView icBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (icBackToolbar == null) {
        break missingId;
      }

      id = AppResources.id.icOption;
      AppCompatImageView icOption = ViewBindings.findChildViewById(rootView, id);
      if (icOption == null) {
        break missingId;
      }

      id = AppResources.id.imv_login_logo;
      AppCompatImageView imvLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLoginLogo == null) {
        break missingId;
      }

      id = AppResources.id.ivUseFingerprint;
      CircleImageView ivUseFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivUseFingerprint == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tvNotePin;
      AppCompatTextView tvNotePin = ViewBindings.findChildViewById(rootView, id);
      if (tvNotePin == null) {
        break missingId;
      }

      id = AppResources.id.tvTitlePin;
      AppCompatTextView tvTitlePin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePin == null) {
        break missingId;
      }

      id = AppResources.id.txtTitleToolbar;
      AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      id = AppResources.id.viewPIN;
      ViewPIN viewPIN = ViewBindings.findChildViewById(rootView, id);
      if (viewPIN == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, and it runs only after every
      // child was found.
      return new FragmentPinSettingV5Binding((CoordinatorLayout) rootView, appBar, appLockCodeLayout,
          icBackToolbar, icOption, imvLoginLogo, ivUseFingerprint, toolbar, tvNotePin, tvTitlePin,
          txtTitleToolbar, viewPIN);
    }
    // Reached only by breaking out of the block, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
