/*
 * Connects AccountSettingFragment's backup, deactivate-account and hide-chat rows to its fields.
 * Clicks on those rows and on the lock-app row go to target.onViewClicked, matching the ids in the
 * fragment's @OnClick annotation. The superclass binds the toolbar first. Each lookup is required,
 * so all four ids must exist in the fragment's layout. unbind() nulls the three fields, detaches
 * all four listeners and then lets the base class clean up.
 */
package com.tallaren.superapp.fragment.setting;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class AccountSettingFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
  private AccountSettingFragment target;

  private View viewBackup;
  private View viewDeactiveAccount;
  private View viewHideThreadChat;
  private View viewLockApp;

  public AccountSettingFragment_ViewBinding(final AccountSettingFragment target, View source) {
    // The base class sets the toolbar fields and the back-button listener before this constructor
    // touches the layout.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_backup, "field 'settingBackup' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayoutCompat; any other class fails binding,
    // with the field name in the error.
    target.settingBackup = Utils.castView(view, R.id.setting_backup, "field 'settingBackup'", LinearLayoutCompat.class);
    viewBackup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_deactive_account, "field 'settingDeactiveAccount' and method 'onViewClicked'");
    target.settingDeactiveAccount = Utils.castView(view, R.id.setting_deactive_account, "field 'settingDeactiveAccount'", LinearLayoutCompat.class);
    viewDeactiveAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_hide_thread_chat, "field 'settingHideThreadChat' and method 'onViewClicked'");
    target.settingHideThreadChat = Utils.castView(view, R.id.setting_hide_thread_chat, "field 'settingHideThreadChat'", LinearLayoutCompat.class);
    viewHideThreadChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lock-app row has no fragment field; only its listener is kept, through viewLockApp.
    view = Utils.findRequiredView(source, R.id.settingLockApp, "method 'onViewClicked'");
    viewLockApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBackup = null;
    target.settingDeactiveAccount = null;
    target.settingHideThreadChat = null;

    // Detaching listeners drops the anonymous handlers that hold the fragment as target.
    viewBackup.setOnClickListener(null);
    viewBackup = null;
    viewDeactiveAccount.setOnClickListener(null);
    viewDeactiveAccount = null;
    viewHideThreadChat.setOnClickListener(null);
    viewHideThreadChat = null;
    viewLockApp.setOnClickListener(null);
    viewLockApp = null;

    // Base cleanup runs last; a second unbind() throws above and never gets here.
    super.unbind();
  }
}
