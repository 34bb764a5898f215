/*
 * Wires four rows of the account settings layout to the fragment's shared onViewClicked handler,
 * which receives the clicked view and so can tell the rows apart. The constructor first lets the
 * base binding attach the toolbar views. It then looks up each row as a required view, stores two
 * of the rows as LinearLayoutCompat fields on the fragment, and keeps all four in private fields.
 * unbind undoes this in order: fragment fields, then row listeners, then the toolbar bindings in
 * the superclass.
 */
package com.lordenix.kakoak.fragment.setting;

import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class AccountSettingFragmentV2_ViewBinding extends BaseSettingFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value here means the bindings were already released.
   */
  private AccountSettingFragmentV2 target;

  private View viewSettingDeactiveAccount;

  private View viewSettingHideThreadChat;

  private View viewSettingLockApp;

  private View viewSettingBlockList;

  public AccountSettingFragmentV2_ViewBinding(final AccountSettingFragmentV2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.setting_deactive_account, "field 'settingDeactiveAccount' and method 'onViewClicked'");
    target.settingDeactiveAccount = Utils.castView(view, R.id.setting_deactive_account, "field 'settingDeactiveAccount'", LinearLayoutCompat.class);
    viewSettingDeactiveAccount = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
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
    // The lock-app and block-list rows get a click handler but no fragment field, so the view is
    // held here only to detach its listener in unbind.
    view = Utils.findRequiredView(source, R.id.settingLockApp, "method 'onViewClicked'");
    viewSettingLockApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_block_list, "method 'onViewClicked'");
    viewSettingBlockList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingFragmentV2 target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingDeactiveAccount = null;
    target.settingHideThreadChat = null;

    // Each listener captures the fragment, so removing it stops the views from keeping the
    // fragment reachable.
    viewSettingDeactiveAccount.setOnClickListener(null);
    viewSettingDeactiveAccount = null;
    viewSettingHideThreadChat.setOnClickListener(null);
    viewSettingHideThreadChat = null;
    viewSettingLockApp.setOnClickListener(null);
    viewSettingLockApp = null;
    viewSettingBlockList.setOnClickListener(null);
    viewSettingBlockList = null;

    // Runs last so the base binding clears the toolbar fields after this class's own state is
    // gone.
    super.unbind();
  }
}
