/*
 * Fills the fragment's ten bound view fields from the inflated root by resource id, using the
 * ButterKnife helpers that fail when a required view is missing or has the wrong type. unbind
 * clears them all again.
 */
package com.lordenix.kakoak.v5.home.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.LoadingView;
import com.tallaren.superapp.R;

public class TabMovieFragmentV2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private TabMovieFragmentV2 target;

  /**
   * Plain views are bound with findRequiredView, and typed ones are checked against their class.
   */
  public TabMovieFragmentV2_ViewBinding(TabMovieFragmentV2 target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view_tab, "field 'loadingView'", LoadingView.class);
    target.viewActionBar = Utils.findRequiredView(source, R.id.layout_action_bar, "field 'viewActionBar'");
    target.btnBack = Utils.findRequiredView(source, R.id.iv_back, "field 'btnBack'");
    target.tvTabName = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tvTabName'", TextView.class);
    target.btnSearch = Utils.findRequiredView(source, R.id.iv_search, "field 'btnSearch'");
    target.btnMore = Utils.findRequiredView(source, R.id.iv_more, "field 'btnMore'");
  }

  @Override
  public void unbind() {
    TabMovieFragmentV2 target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields, so the fragment is no longer held by this
    // binding.
    this.target = null;

    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.loadingView = null;
    target.viewActionBar = null;
    target.btnBack = null;
    target.tvTabName = null;
    target.btnSearch = null;
    target.btnMore = null;
  }
}
