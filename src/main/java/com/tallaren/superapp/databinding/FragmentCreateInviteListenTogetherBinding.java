/*
 * Wraps the inflated fragment_create_invite_listen_together layout in an object with typed
 * references to its app bar, collapsing toolbar, coordinator, included app bar, tab strip and
 * pager. Both inflate overloads end in bind. bind looks up each required child once, in a fixed
 * order. It either builds the object or throws a NullPointerException naming the first view it
 * could not find. Because the private constructor is the only place the final fields are set, a
 * built binding always holds every view, and getRoot returns the RelativeLayout at the top of the
 * layout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;

public final class FragmentCreateInviteListenTogetherBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final AppBarInviteListenTogetherBinding layoutAppbar;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private FragmentCreateInviteListenTogetherBinding(RelativeLayout rootView,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout,
      AppBarInviteListenTogetherBinding layoutAppbar, TabLayout tabLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutAppbar = layoutAppbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateInviteListenTogetherBinding inflate(
      LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static FragmentCreateInviteListenTogetherBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachment
    // is left to the next step. If attachToParent is true and parent is null, the call fails on
    // addView.
    View root = inflater.inflate(R.layout.fragment_create_invite_listen_together, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCreateInviteListenTogetherBinding bind(View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layoutAppbar;
      View layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // The included app bar is wrapped in its own binding straight away, so layoutAppbar exposes
      // that binding rather than the raw View.
      AppBarInviteListenTogetherBinding binding_layoutAppbar = AppBarInviteListenTogetherBinding.bind(layoutAppbar);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCreateInviteListenTogetherBinding((RelativeLayout) rootView, appBarLayout,
          collapsingToolbar, coordinatorLayout, binding_layoutAppbar, tabLayout, viewPager);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view. For example, if both tabLayout and viewPager are absent, only tabLayout is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
