/*
 * Shows the account settings screen. Its rows forward clicks to the host activity's
 * SettingFragment.SettingListener; the deactivate row instead opens a logout confirmation dialog.
 * onAttach casts the host activity to the listener and throws if the cast fails. setupViews makes
 * the backup and hide-chat rows visible, and the toolbar title is set once the activity is
 * created. In the dialog, the logout option calls the listener and the left button opens the
 * backup deep link.
 */
package com.lordenix.kakoak.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.dialog.DialogConfirm;
import com.lordenix.kakoak.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.R;

public class AccountSettingFragment extends BaseSettingFragment {
  private static final String TAG = "AccountSettingFragment";

  /**
   * The host activity, set in onAttach; every call to it in this class is guarded by a null check.
   */
  private SettingFragment.SettingListener listener;

  @BindView(R.id.setting_hide_thread_chat) LinearLayoutCompat settingHideThreadChat;
  @BindView(R.id.setting_backup) LinearLayoutCompat settingBackup;
  @BindView(R.id.setting_deactive_account) LinearLayoutCompat settingDeactiveAccount;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      listener = (SettingFragment.SettingListener) context;
    } catch (ClassCastException e) {
      Logger.error(TAG, "ClassCastException", e);
      throw new ClassCastException(context.toString()
          + " must implement OnFragmentSettingListener");
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setToolbarTitle(R.string.title_account);
  }

  @Override
  protected void setupViews(View rootView) {
    settingBackup.setVisibility(View.VISIBLE);
    settingHideThreadChat.setVisibility(View.VISIBLE);
  }

  /**
   * A single handler serves four view ids. settingLockApp has no bound field, but clicks on it are
   * still routed here.
   */
  @OnClick({R.id.setting_backup, R.id.settingLockApp, R.id.setting_hide_thread_chat, R.id.setting_deactive_account})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.setting_backup:
        if (listener != null) listener.onProfileRequested();
        break;
      case R.id.settingLockApp:
        if (listener != null) listener.onToggleScreen();
        break;
      case R.id.setting_hide_thread_chat:
        if (listener != null) listener.onThemeRequested();
        break;
      case R.id.setting_deactive_account:
        showLogoutDialog(settingActivity);
        break;

    }
  }

  @Override public String getScreenName() {
    return "AccountSettingFragment";
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_account_setting_v5;
  }

  public void showLogoutDialog(SettingActivity activity) {
    // Title and body come from string resources. The last two arguments are the backup and logout
    // label resources.
    DialogConfirm dialogConfirm = DialogConfirm.newInstance(getString(R.string.logout),
        getString(R.string.logout_body), 0, R.string.bk_backup, R.string.logout);
    dialogConfirm.setListener(new BaseDialogFragment.DialogActionListener() {
      // Every option position leads to the same listener call; the position value is ignored.
      @Override public void onOptionSelected(int position) {
        if (listener != null) {
          listener.onSelectFromGallery();
        }
      }

      @Override public void onLeftClicked() {
        // The backup button sends the user to the backup screen through the deep-link router
        // instead of logging out.
        DeepLinkRouter.getInstance().openDeepLink(settingActivity, "kakoak://backup");
      }
    });
    // Shown through the child fragment manager, so the dialog belongs to this fragment.
    dialogConfirm.show(getChildFragmentManager(), "");
  }

}
