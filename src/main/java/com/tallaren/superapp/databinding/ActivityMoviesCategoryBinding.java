/*
 * Binds the activity_movies_category layout, whose root is a RelativeLayout, to twelve typed
 * fields covering an app bar, a tab row with a ViewPager, an empty-state frame and action bar
 * controls. The inflate overloads build the tree and call bind. bind looks up the children in
 * order and throws on the first absent id. The rootTabFragment field is the root view itself, so
 * it and getRoot return the same object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;

public final class ActivityMoviesCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView buttonDelete;

  @NonNull
  public final AppCompatImageView buttonFixed;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout frameEmpty;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutActionBar;

  /**
   * line is typed only as View, so any view class carrying the id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Always the same object as rootView; bind sets it from the root rather than by id.
   */
  @NonNull
  public final RelativeLayout rootTabFragment;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the root twice, as rootView and as rootTabFragment, both from bind.
   */
  private ActivityMoviesCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView buttonDelete,
      @NonNull AppCompatImageView buttonFixed, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout frameEmpty, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout layoutActionBar, @NonNull View line,
      @NonNull RelativeLayout rootTabFragment, @NonNull TabLayout tab,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonDelete = buttonDelete;
    this.buttonFixed = buttonFixed;
    this.coordinatorLayout = coordinatorLayout;
    this.frameEmpty = frameEmpty;
    this.ivBack = ivBack;
    this.layoutActionBar = layoutActionBar;
    this.line = line;
    this.rootTabFragment = rootTabFragment;
    this.tab = tab;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoviesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the optional addView below attaches, and it requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_movies_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoviesCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks to the throw with id still set to
      // that view's id.
      id = AppResources.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.id.button_delete;
      AppCompatImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = AppResources.id.button_fixed;
      AppCompatImageView buttonFixed = ViewBindings.findChildViewById(rootView, id);
      if (buttonFixed == null) {
        break missingId;
      }

      id = AppResources.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.frame_empty;
      LinearLayout frameEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frameEmpty == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      LinearLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root carries this id itself, and the child lookup searches under the root, so the root
      // is cast directly. id is not changed here, which keeps the error path consistent, and this
      // step cannot fail except by ClassCastException.
      RelativeLayout rootTabFragment = (RelativeLayout) rootView;

      // Lookups resume after the root step; tab and viewPager are separate views, and wiring one
      // to the other is left to callers.
      id = AppResources.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the older androidx ViewPager, not ViewPager2, so code using it needs that class's
      // adapter API.
      id = AppResources.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every looked-up view is non-null; the same root reference fills the
      // first argument and rootTabFragment.
      return new ActivityMoviesCategoryBinding((RelativeLayout) rootView, appBarLayout,
          buttonDelete, buttonFixed, coordinatorLayout, frameEmpty, ivBack, layoutActionBar, line,
          rootTabFragment, tab, tvTitle, viewPager);
    }
    // If, say, only tv_title is absent, the message names package:id/tv_title, since id was last
    // set to that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
