/*
 * Fills the fragment's view fields from the inflated layout and clears them again. The constructor
 * looks up each view by id and throws if a required one is missing, naming the field in the
 * message. unbind nulls the same fields and may run only once per binding.
 */
package com.lordenix.kakoak.v5.home.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.LoadingView;
import com.tallaren.superapp.R;

public class TabVideoFragmentV2_ViewBinding implements Unbinder {
  private TabVideoFragmentV2 target;

  public TabVideoFragmentV2_ViewBinding(TabVideoFragmentV2 target, View source) {
    this.target = target;

    // The typed lookups also cast the found view to the field's class and fail if it is a
    // different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view_tab, "field 'loadingView'", LoadingView.class);
    // These fields are plain View, so only their presence is required.
    target.viewActionBar = Utils.findRequiredView(source, R.id.layout_action_bar, "field 'viewActionBar'");
    target.btnBack = Utils.findRequiredView(source, R.id.iv_back, "field 'btnBack'");
    target.tvTabName = Utils.findRequiredView(source, R.id.tv_tab_name, "field 'tvTabName'");
    target.btnSearch = Utils.findRequiredView(source, R.id.iv_search, "field 'btnSearch'");
    target.btnMore = Utils.findRequiredView(source, R.id.iv_more, "field 'btnMore'");
  }

  @Override
  public void unbind() {
    TabVideoFragmentV2 target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds the views of the destroyed layout.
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
