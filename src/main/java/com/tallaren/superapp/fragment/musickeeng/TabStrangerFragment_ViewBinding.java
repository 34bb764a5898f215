/*
 * Assigns TabStrangerFragment's seven view fields from the inflated root with required, typed
 * lookups. A missing id or a view of the wrong class fails at once, with the field named in the
 * message. No click listeners are attached here; unbind() only nulls the same fields and refuses
 * to run twice.
 */
package com.tallaren.superapp.fragment.musickeeng;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;

public class TabStrangerFragment_ViewBinding implements Unbinder {
  private TabStrangerFragment target;

  public TabStrangerFragment_ViewBinding(TabStrangerFragment target, View source) {
    this.target = target;

    // Each call checks both presence and type, so the class given here must match the widget
    // declared in the layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivAddFriend = Utils.findRequiredViewAsType(source, R.id.ivAddFriend, "field 'ivAddFriend'", AppCompatImageView.class);
    target.ivPhoneStranger = Utils.findRequiredViewAsType(source, R.id.ivPhoneStranger, "field 'ivPhoneStranger'", AppCompatImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The field icBack is bound to the icBackToolbar id.
    target.icBack = Utils.findRequiredViewAsType(source, R.id.icBackToolbar, "field 'icBack'", AppCompatImageView.class);
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tvTabTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TabStrangerFragment target = this.target;
    // Guards against a second unbind() after target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivAddFriend = null;
    target.ivPhoneStranger = null;
    target.ivMore = null;
    target.tabLayout = null;
    target.icBack = null;
    target.tvTabTitle = null;
  }
}
