/*
 * Binds the fragment_about_app_v5 layout, a CoordinatorLayout root with twelve required
 * descendants. inflate builds the view tree and passes it to bind, which resolves every child by
 * id, in field order, before building the binding. Any absent child stops construction with a
 * NullPointerException naming that id, so a returned binding never has a null field. Every public
 * field here comes from a child lookup, and none of them is the root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentAboutAppV5Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RoundTextView btnUpdate;

  @NonNull
  public final AppCompatImageView imgIconApp;

  @NonNull
  public final AppCompatImageView ivCircleRed;

  @NonNull
  public final ScrollView layoutServerTestInfo;

  /**
   * Despite its name, this is a child found by id, not the root. getRoot returns the
   * CoordinatorLayout.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final LinearLayoutCompat settingHelpView;

  @NonNull
  public final LinearLayoutCompat settingPrivacyView;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final AppCompatTextView tvVersionApp;

  @NonNull
  public final AppCompatTextView tvVersionDes;

  @NonNull
  public final AppCompatTextView txt;

  @NonNull
  public final ConstraintLayout viewGroupAppInfor;

  /**
   * The arguments arrive in the same order as the lookups in bind, and each one is stored as
   * received.
   */
  private FragmentAboutAppV5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull RoundTextView btnUpdate, @NonNull AppCompatImageView imgIconApp,
      @NonNull AppCompatImageView ivCircleRed, @NonNull ScrollView layoutServerTestInfo,
      @NonNull LinearLayoutCompat rootLayout, @NonNull LinearLayoutCompat settingHelpView,
      @NonNull LinearLayoutCompat settingPrivacyView, @NonNull TextView tvAboutUs,
      @NonNull AppCompatTextView tvVersionApp, @NonNull AppCompatTextView tvVersionDes,
      @NonNull AppCompatTextView txt, @NonNull ConstraintLayout viewGroupAppInfor) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imgIconApp = imgIconApp;
    this.ivCircleRed = ivCircleRed;
    this.layoutServerTestInfo = layoutServerTestInfo;
    this.rootLayout = rootLayout;
    this.settingHelpView = settingHelpView;
    this.settingPrivacyView = settingPrivacyView;
    this.tvAboutUs = tvAboutUs;
    this.tvVersionApp = tvVersionApp;
    this.tvVersionDes = tvVersionDes;
    this.txt = txt;
    this.viewGroupAppInfor = viewGroupAppInfor;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout
    // parameters of the parent's type, while the addView call is left to the branch below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_about_app_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppV5Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each step sets id before its lookup, so when a break fires, id names the view that failed.
    // With twelve checks, a layout missing only txt fails after ten successful lookups and reports
    // txt.
    missingId: {
      id = AppResources.id.btnUpdate;
      RoundTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = AppResources.id.imgIconApp;
      AppCompatImageView imgIconApp = ViewBindings.findChildViewById(rootView, id);
      if (imgIconApp == null) {
        break missingId;
      }

      id = AppResources.id.ivCircleRed;
      AppCompatImageView ivCircleRed = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleRed == null) {
        break missingId;
      }

      // findChildViewById returns null only for an id absent from the tree, and that is the only
      // case that reaches the break. A view of the wrong type fails earlier with
      // ClassCastException.
      id = AppResources.id.layout_server_test_info;
      ScrollView layoutServerTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutServerTestInfo == null) {
        break missingId;
      }

      // This id is searched among the descendants like any other, and the lookup never matches the
      // root itself.
      id = AppResources.id.rootLayout;
      LinearLayoutCompat rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = AppResources.id.setting_help_view;
      LinearLayoutCompat settingHelpView = ViewBindings.findChildViewById(rootView, id);
      if (settingHelpView == null) {
        break missingId;
      }

      id = AppResources.id.setting_privacy_view;
      LinearLayoutCompat settingPrivacyView = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyView == null) {
        break missingId;
      }

      id = AppResources.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = AppResources.id.tvVersionApp;
      AppCompatTextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionApp == null) {
        break missingId;
      }

      id = AppResources.id.tvVersionDes;
      AppCompatTextView tvVersionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionDes == null) {
        break missingId;
      }

      id = AppResources.id.txt;
      AppCompatTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = AppResources.id.viewGroupAppInfor;
      ConstraintLayout viewGroupAppInfor = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAppInfor == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a CoordinatorLayout. Any other root
      // type throws ClassCastException here, after all twelve lookups have succeeded.
      return new FragmentAboutAppV5Binding((CoordinatorLayout) rootView, btnUpdate, imgIconApp,
          ivCircleRed, layoutServerTestInfo, rootLayout, settingHelpView, settingPrivacyView,
          tvAboutUs, tvVersionApp, tvVersionDes, txt, viewGroupAppInfor);
    }
    // This is reached only through a break, so id always holds the resource id of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
