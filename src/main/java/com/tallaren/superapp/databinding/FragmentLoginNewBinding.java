/*
 * Binds the fragment_login_new layout, a ConstraintLayout root, to eleven required child views.
 * These include nested layouts, language and login images, a back image, a title, a tab layout, a
 * pager and one plain view. Inflate builds the tree and passes its root to bind, which looks up
 * each child by id in a fixed order. When all are found, the private constructor stores them in
 * final public fields. The first missing child stops the lookups, and a NullPointerException names
 * its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.view.NonSwipeableViewPager;

public final class FragmentLoginNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout ctlLogin1;

  @NonNull
  public final AppCompatImageView imgLanguage;

  @NonNull
  public final AppCompatImageView imgLogin;

  /**
   * The type comes from the roundedimageview library, so the view under ivBack must be a
   * RoundedImageView or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivBack;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final AppCompatTextView loginTitle;

  /**
   * The view under id pager must be a NonSwipeableViewPager, a project class; the generic lookup
   * casts on assignment.
   */
  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvLanguage;

  /**
   * Because this field is a plain View, any view class under the id view is accepted; bind checks
   * only that it exists.
   */
  @NonNull
  public final View view;

  /**
   * Only bind reaches this constructor, after all eleven lookups return non-null views, so every
   * field is set.
   */
  private FragmentLoginNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout ctlLogin1,
      @NonNull AppCompatImageView imgLanguage, @NonNull AppCompatImageView imgLogin,
      @NonNull RoundedImageView ivBack, @NonNull LinearLayout llLanguage,
      @NonNull AppCompatTextView loginTitle, @NonNull NonSwipeableViewPager pager,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvLanguage, @NonNull View view) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.ctlLogin1 = ctlLogin1;
    this.imgLanguage = imgLanguage;
    this.imgLogin = imgLogin;
    this.ivBack = ivBack;
    this.llLanguage = llLanguage;
    this.loginTitle = loginTitle;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tvLanguage = tvLanguage;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attachment; addView attaches the root only when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups follow the field order, and id is overwritten before each one. For example, if
    // everything through pager is present but tab_layout is missing, the message names tab_layout,
    // and tv_language and view are never searched.
    missingId: {
      id = AppResources.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = AppResources.id.ctl_login_1;
      ConstraintLayout ctlLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (ctlLogin1 == null) {
        break missingId;
      }

      id = AppResources.id.img_language;
      AppCompatImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = AppResources.id.img_login;
      AppCompatImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = AppResources.id.ivBack;
      RoundedImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = AppResources.id.loginTitle;
      AppCompatTextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = AppResources.id.pager;
      NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_language;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = AppResources.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments are positional and types repeat: constraintLayout3 and ctlLogin1, imgLanguage
      // and imgLogin, loginTitle and tvLanguage. Reordering any pair still compiles but swaps
      // which view each field holds.
      return new FragmentLoginNewBinding((ConstraintLayout) rootView, constraintLayout3, ctlLogin1,
          imgLanguage, imgLogin, ivBack, llLanguage, loginTitle, pager, tabLayout, tvLanguage,
          view);
    }
    // getResourceName maps the last id tried to its full resource name; it throws
    // Resources.NotFoundException instead if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
