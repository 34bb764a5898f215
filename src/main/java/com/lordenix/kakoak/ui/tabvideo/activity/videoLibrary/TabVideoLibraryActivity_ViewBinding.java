/*
 * Fills TabVideoLibraryActivity's tab and viewPager fields from source and sends ivBack clicks to
 * onViewClicked. unbind clears those fields and detaches the click listener, and it may be called
 * only once.
 */
package com.lordenix.kakoak.ui.tabvideo.activity.videoLibrary;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class TabVideoLibraryActivity_ViewBinding implements Unbinder {
  private TabVideoLibraryActivity target;

  private View backView;

  public TabVideoLibraryActivity_ViewBinding(final TabVideoLibraryActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The id here is ivBack, unlike iv_back on the upload screen. The quoted text names the target
    // method in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TabVideoLibraryActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;

    // Detaching the listener releases its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
