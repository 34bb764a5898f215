/*
 * Binds AccountSettingFragmentV2 on top of the base settings binding. Two rows are stored in
 * fragment fields. Five views, including the password, lock-app and block-list rows that have no
 * field, forward debounced clicks to the single target.onViewClicked handler. Every lookup here is
 * required. The saved View references let unbind() detach those listeners after the fragment's
 * fields are cleared, and super.unbind() runs last to release the toolbar bindings.
 */
package com.tallaren.superapp.fragment.setting;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class AccountSettingFragmentV2_ViewBinding extends BaseSettingFragment_ViewBinding {
  private AccountSettingFragmentV2 target;

  /**
   * One reference per view with a listener; the three rows without a field are reachable only
   * through these.
   */
  private View viewDeactiveAccount;
  private View viewHideThreadChat;
  private View viewPassword;
  private View viewLockApp;
  private View viewBlockList;

  public AccountSettingFragmentV2_ViewBinding(final AccountSettingFragmentV2 target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookup: a layout without this id fails while the fragment is binding.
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
    // Listener only: the password row is not stored on the fragment, so onViewClicked must
    // identify it by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ctlPassword, "method 'onViewClicked'");
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLockApp, "method 'onViewClicked'");
    viewLockApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_block_list, "method 'onViewClicked'");
    viewBlockList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingDeactiveAccount = null;
    target.settingHideThreadChat = null;

    // Every listener set in the constructor is removed here; all five references are non-null
    // because their lookups were required.
    viewDeactiveAccount.setOnClickListener(null);
    viewDeactiveAccount = null;
    viewHideThreadChat.setOnClickListener(null);
    viewHideThreadChat = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
    viewLockApp.setOnClickListener(null);
    viewLockApp = null;
    viewBlockList.setOnClickListener(null);
    viewBlockList = null;

    // Runs after this class's cleanup so the base toolbar listener is detached too; a repeated
    // unbind() throws before reaching it.
    super.unbind();
  }
}
