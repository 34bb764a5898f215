/*
 * Binds the update-password container's pager, tab layout and a plain view to the fragment, and
 * sends back-arrow clicks to its onViewClicked. The back arrow has no fragment field, so its view
 * is held in ivBackView only to detach the listener in unbind.
 */
package com.tallaren.superapp.newui2023.fragement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.view.NonSwipeableViewPager;

public class UpdatePasswordFragment_ViewBinding implements Unbinder {
  private UpdatePasswordFragment target;

  private View ivBackView;

  public UpdatePasswordFragment_ViewBinding(final UpdatePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NonSwipeableViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The fragment's field is itself named view; it is separate from the local view variable,
    // which is reused for the back arrow below.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;
    target.view = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
