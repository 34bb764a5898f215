/*
 * Binds the views of a SearchAllActivity layout to the activity's fields by id and routes the back
 * and clear buttons to its onClickView through debounced listeners. unbind releases everything it
 * set and throws if called a second time.
 */
package com.lordenix.kakoak.module.search.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class SearchAllActivity_ViewBinding implements Unbinder {
  private SearchAllActivity target;

  private View viewButtonBack;

  private View viewButtonClear;

  /**
   * Each lookup fails with an exception naming the field when its id is absent from the source
   * view or has the wrong view type.
   */
  public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
    this.target = target;

    View view;
    target.viewResult = Utils.findRequiredView(source, R.id.layout_result, "field 'viewResult'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_back, "field 'btnBack' and method 'onClickView'");
    target.btnBack = view;
    // Kept here so the listener can be detached even after the activity's field has been nulled.
    viewButtonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_clear, "field 'btnClear' and method 'onClickView'");
    target.btnClear = view;
    viewButtonClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewNoHistory = Utils.findRequiredView(source, R.id.layout_no_history_search, "field 'viewNoHistory'");
  }

  @Override
  public void unbind() {
    SearchAllActivity target = this.target;
    // target set to null marks the bindings as released, so a repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewResult = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.editSearch = null;
    target.btnBack = null;
    target.btnClear = null;
    target.recyclerView = null;
    target.viewNoHistory = null;

    // The click listeners are removed last, through the references this binding held on its own.
    viewButtonBack.setOnClickListener(null);
    viewButtonBack = null;
    viewButtonClear.setOnClickListener(null);
    viewButtonClear = null;
  }
}
