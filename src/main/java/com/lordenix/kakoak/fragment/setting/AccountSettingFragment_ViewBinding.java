/*
 * Connects the four clickable rows of the account settings layout (backup, deactivate account,
 * hide thread chat, lock app) to the fragment's single onViewClicked handler. The superclass
 * constructor binds the toolbar first, and then each row is looked up as a required view. Three of
 * the rows are also exposed to the fragment as LinearLayoutCompat fields. Every row view is kept
 * privately so that unbind can detach its listener before it hands over to the base class, which
 * releases the toolbar views.
 */
package com.lordenix.kakoak.fragment.setting;

import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class AccountSettingFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
  /**
   * Null after unbind; used as the marker that bindings were already cleared.
   */
  private AccountSettingFragment target;

  private View viewSettingBackup;

  private View viewSettingDeactiveAccount;

  private View viewSettingHideThreadChat;

  private View viewSettingLockApp;

  public AccountSettingFragment_ViewBinding(final AccountSettingFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks setting_backup, and it also throws from castView if that view is
    // not a LinearLayoutCompat.
    view = Utils.findRequiredView(source, R.id.setting_backup, "field 'settingBackup' and method 'onViewClicked'");
    target.settingBackup = Utils.castView(view, R.id.setting_backup, "field 'settingBackup'", LinearLayoutCompat.class);
    viewSettingBackup = view;
    // All rows share onViewClicked, which receives the row view, so the fragment tells the rows
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_deactive_account, "field 'settingDeactiveAccount' and method 'onViewClicked'");
    target.settingDeactiveAccount = Utils.castView(view, R.id.setting_deactive_account, "field 'settingDeactiveAccount'", LinearLayoutCompat.class);
    viewSettingDeactiveAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_hide_thread_chat, "field 'settingHideThreadChat' and method 'onViewClicked'");
    target.settingHideThreadChat = Utils.castView(view, R.id.setting_hide_thread_chat, "field 'settingHideThreadChat'", LinearLayoutCompat.class);
    viewSettingHideThreadChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lock-app row has no fragment field, so only its listener is set; the reference stays
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.settingLockApp, "method 'onViewClicked'");
    viewSettingLockApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingFragment target = this.target;
    // Guards against double unbind, which would otherwise call setOnClickListener on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBackup = null;
    target.settingDeactiveAccount = null;
    target.settingHideThreadChat = null;

    // Listeners hold the final target, so detaching them releases the fragment from the view tree.
    viewSettingBackup.setOnClickListener(null);
    viewSettingBackup = null;
    viewSettingDeactiveAccount.setOnClickListener(null);
    viewSettingDeactiveAccount = null;
    viewSettingHideThreadChat.setOnClickListener(null);
    viewSettingHideThreadChat = null;
    viewSettingLockApp.setOnClickListener(null);
    viewSettingLockApp = null;

    // The superclass clears the toolbar bindings last.
    super.unbind();
  }
}
