/*
 * Binds the login container's pager, tab strip and a plain view to its fragment, and sends
 * debounced back-icon clicks to the fragment's onViewClicked. The lookups are required, so a
 * missing id throws from the constructor. unbind may run once; it clears the three fields and
 * detaches the back listener.
 */
package com.tallaren.superapp.fragment.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.view.NonSwipeableViewPager;

public class LoginNewFragment_ViewBinding implements Unbinder {
  private LoginNewFragment target;

  private View ivBackView;

  public LoginNewFragment_ViewBinding(final LoginNewFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NonSwipeableViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // target.view is the fragment's field, separate from the local variable view that is reused
    // just below for the back icon.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The back icon has no fragment field, so ivBackView holds the only reference unbind needs to
    // remove the listener.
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
    LoginNewFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;
    target.view = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
