/*
 * Butter Knife binder for RTabVideoFragment. The constructor looks up each view in source by id
 * and stores it in the matching fragment field, and unbind sets all those fields back to null.
 * Calls must go constructor first, then unbind once: unbind clears the target reference, so a
 * second call throws IllegalStateException.
 */
package com.tallaren.superapp.module.rVideo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.LoadingView;

public class RTabVideoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as cleared.
   */
  private RTabVideoFragment target;

  public RTabVideoFragment_ViewBinding(RTabVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.search_loading_view, "field 'loadingView'", LoadingView.class);
    // btnSearch and btnMore are fetched as plain View, so no type check is made for them.
    target.btnSearch = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnMore = Utils.findRequiredView(source, R.id.iv_more, "field 'btnMore'");
    target.searchData = Utils.findRequiredViewAsType(source, R.id.search_data, "field 'searchData'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnBackSearch = Utils.findRequiredViewAsType(source, R.id.btn_back_search, "field 'btnBackSearch'", ImageView.class);
    target.btnClearText = Utils.findRequiredViewAsType(source, R.id.btn_clear_text, "field 'btnClearText'", ImageView.class);
    target.toolbarSearchText = Utils.findRequiredViewAsType(source, R.id.toolbar_search_text, "field 'toolbarSearchText'", EditText.class);
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbarSearch'", ConstraintLayout.class);
    target.toolbarFunction = Utils.findRequiredViewAsType(source, R.id.toolbar_function, "field 'toolbarFunction'", ConstraintLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    // Every field set here is nulled in unbind, so a new binding needs a matching line in both
    // places.
    target.btnNotification = Utils.findRequiredViewAsType(source, R.id.btn_notification, "field 'btnNotification'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method still reaches the
    // fragment.
    RTabVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference means the fragment no longer keeps these views reachable after
    // unbinding.
    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.loadingView = null;
    target.btnSearch = null;
    target.btnMore = null;
    target.searchData = null;
    target.searchLayout = null;
    target.toolbar = null;
    target.btnBackSearch = null;
    target.btnClearText = null;
    target.toolbarSearchText = null;
    target.toolbarSearch = null;
    target.toolbarFunction = null;
    target.noDataTv = null;
    target.btnNotification = null;
  }
}
