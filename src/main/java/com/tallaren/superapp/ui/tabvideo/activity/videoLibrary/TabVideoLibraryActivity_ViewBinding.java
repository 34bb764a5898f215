/*
 * Binds TabVideoLibraryActivity's tab bar and pager from a source view and forwards ivBack clicks
 * to its no-argument onViewClicked(). unbind, allowed once, clears both fields and detaches that
 * listener.
 */
package com.tallaren.superapp.ui.tabvideo.activity.videoLibrary;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;

public class TabVideoLibraryActivity_ViewBinding implements Unbinder {
  private TabVideoLibraryActivity target;

  private View ivBackView;

  public TabVideoLibraryActivity_ViewBinding(TabVideoLibraryActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Only the click method is bound for ivBack, so the activity gets no field for it and this
    // class alone holds the view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // ivBack is the only clickable view bound here, so the handler needs no view argument to
        // tell clicks apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TabVideoLibraryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;

    // Removing the listener cuts the link from the back icon to the activity held by the captured
    // target parameter.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
