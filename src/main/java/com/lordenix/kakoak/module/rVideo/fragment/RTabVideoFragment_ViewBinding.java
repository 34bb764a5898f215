/*
 * Fills the fragment's eight view fields by resource id when constructed with its root view, and
 * sets them back to null in unbind.
 */
package com.lordenix.kakoak.module.rVideo.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.LoadingView;
import com.tallaren.superapp.R;

public class RTabVideoFragment_ViewBinding implements Unbinder {
  private RTabVideoFragment target;

  /**
   * Each lookup is required: a missing id, or a view of the wrong class, throws at bind time with
   * the field name in the message instead of leaving a null field.
   */
  public RTabVideoFragment_ViewBinding(RTabVideoFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view_tab, "field 'loadingView'", LoadingView.class);
    target.btnSearch = Utils.findRequiredView(source, R.id.iv_search, "field 'btnSearch'");
    target.layout_search_view = Utils.findRequiredView(source, R.id.layout_search_view, "field 'layout_search_view'");
    target.btnMore = Utils.findRequiredView(source, R.id.iv_more, "field 'btnMore'");
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw; the views are then nulled so the fragment
    // keeps no reference to them.
    RTabVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.loadingView = null;
    target.btnSearch = null;
    target.layout_search_view = null;
    target.btnMore = null;
  }
}
