/*
 * Butter Knife binding for ConfigTabHomeFragment. The constructor finds the required recycler view
 * into rvTabHome and routes clicks on the icOption view to onViewClicked through a
 * DebouncingOnClickListener. It keeps that view so unbind can remove the listener. unbind clears
 * the fragment's field, the listener and the target, and throws IllegalStateException if called
 * twice.
 */
package com.lordenix.kakoak.fragment.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ConfigTabHomeFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
  private ConfigTabHomeFragment target;

  private View viewIcOption;

  public ConfigTabHomeFragment_ViewBinding(final ConfigTabHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvTabHome = Utils.findRequiredViewAsType(source, R.id.recyclerViewConfig, "field 'rvTabHome'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icOption, "method 'onViewClicked'");
    viewIcOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigTabHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTabHome = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewIcOption.setOnClickListener(null);
    viewIcOption = null;

    super.unbind();
  }
}
