/*
 * Binds the voucher-list layout: a ConstraintLayout root with a back button, a divider view, a
 * TabLayout, a toolbar row with its title and a ViewPager. inflate builds the tree and forwards it
 * to bind, which resolves six children by id and reuses the root itself as a seventh reference,
 * then calls the private constructor. All fields are final, so an instance keeps pointing at the
 * one tree it was bound to.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;

public final class ActivityMyVoucherListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final View line;

  /**
   * Refers to the same object as rootView, so main and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout toolBarHomeExtra;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyVoucherListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull View line, @NonNull ConstraintLayout main,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout toolBarHomeExtra,
      @NonNull AppCompatTextView tvToolbarName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.line = line;
    this.main = main;
    this.tabLayout = tabLayout;
    this.toolBarHomeExtra = toolBarHomeExtra;
    this.tvToolbarName = tvToolbarName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true the root is added to parent here,
    // which must then be non-null.
    View root = inflater.inflate(AppResources.layout.activity_my_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVoucherListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id holding that view's id, so views later in the
    // order are never checked; a tree missing tab_layout and view_pager reports only tab_layout.
    missingId: {
      id = AppResources.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // main is the root view itself rather than a found child, so it has no lookup and can never
      // be the reported missing view; the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_home_extra;
      LinearLayout toolBarHomeExtra = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHomeExtra == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      id = AppResources.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field, giving the same reference as main.
      return new ActivityMyVoucherListBinding((ConstraintLayout) rootView, btnBack, line, main,
          tabLayout, toolBarHomeExtra, tvToolbarName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
