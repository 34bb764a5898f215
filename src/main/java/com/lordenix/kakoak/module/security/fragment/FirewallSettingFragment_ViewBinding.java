/*
 * Binds FirewallSettingFragment's tv_description and button_setting views into its fields and
 * routes button_setting clicks to onSettingClick through a debouncing listener. unbind clears the
 * fields and the listener and throws if called a second time.
 */
package com.lordenix.kakoak.module.security.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class FirewallSettingFragment_ViewBinding implements Unbinder {
  private FirewallSettingFragment target;

  private View settingButtonView;

  public FirewallSettingFragment_ViewBinding(final FirewallSettingFragment target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDesc'", TextView.class);
    // One lookup serves both the field and the click handler; castView fails with the given
    // description if the view isn't a TextView.
    view = Utils.findRequiredView(source, R.id.button_setting, "field 'btnSetting' and method 'onSettingClick'");
    target.btnSetting = Utils.castView(view, R.id.button_setting, "field 'btnSetting'", TextView.class);
    settingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
  }

  @Override
  public void unbind() {
    FirewallSettingFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.btnSetting = null;

    settingButtonView.setOnClickListener(null);
    settingButtonView = null;
  }
}
