/*
 * Shows an extended account settings screen. Besides navigation rows, it has three switches (seen,
 * show birthday, remind friend birthday) whose starting states come from SettingsManager and the
 * account object. A change to the seen switch is stored locally at once. Changes to either
 * birthday switch go to the server through SettingUpdater behind a loading dialog, are stored
 * locally only on success, and are reverted when there is no network or the request fails. Every
 * revert removes the change listener, calls setChecked and then attaches a listener again, so the
 * revert itself does not start another update. onAttach must run before setupViews because it sets
 * the objects that syncToggleStates reads.
 */
package com.lordenix.kakoak.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.b.a.a_2;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.api.SettingsManager;
import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.CallHelper.SettingUpdater;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.dialog.DialogConfirm;
import com.lordenix.kakoak.v5.home.base.BaseDialogFragment;
import com.lordenix.kakoak.v5.widget.SwitchButton;
import com.tallaren.superapp.R;

public class AccountSettingFragmentV2 extends BaseSettingFragment {
  private static final String TAG = "AccountSettingFragmentV2";

  private SettingFragment.SettingListener listener;

  @BindView(R.id.setting_hide_thread_chat)
  LinearLayoutCompat settingHideThreadChat;
  @BindView(R.id.setting_deactive_account) LinearLayoutCompat settingDeactiveAccount;
  /**
   * Holds the show-birthday flag and the account id sent with server updates.
   */
  private UserAccount accountPrefs;
  /**
   * Holds the seen and remind-birthday flags.
   */
  private SettingsManager privacySettings;
  private ConstraintLayout lockAppLayout;
  private ConstraintLayout enableSeenLayout;
  private ConstraintLayout showBirthdayLayout;
  private ConstraintLayout remindBirthdayLayout;
  private ConstraintLayout blockListLayout;
  private SwitchButton enableSeenToggle;
  private SwitchButton showBirthdayToggle;
  private SwitchButton remindBirthdayToggle;
  private TextView lockAppText;

  /**
   * Unlike AboutFragment, no arguments bundle is attached.
   */
  public static AccountSettingFragmentV2 newInstance() {
    AccountSettingFragmentV2 fragment1 = new AccountSettingFragmentV2();
    return fragment1;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // These two are assigned before the listener cast, so they are already set when that cast is
      // checked.
      accountPrefs = application.getAccountBusiness();
      privacySettings = SettingsManager.getInstance(application);
      listener = (SettingFragment.SettingListener) context;
    } catch (ClassCastException e) {
      Logger.error(TAG, "ClassCastException", e);
      throw new ClassCastException(context.toString()
          + " must implement OnFragmentSettingListener");
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setToolbarTitle(R.string.title_account);
  }

  @Override
  protected void setupViews(View rootView) {
    settingHideThreadChat.setVisibility(View.VISIBLE);

    lockAppLayout =
        (ConstraintLayout) rootView.findViewById(R.id.setting_lock_app);
    enableSeenLayout =
        (ConstraintLayout) rootView.findViewById(R.id.setting_enable_seen);
    showBirthdayLayout =
        (ConstraintLayout) rootView.findViewById(R.id.setting_show_birthday);
    remindBirthdayLayout =
        (ConstraintLayout) rootView.findViewById(R.id.setting_remind_friend_birthday);
    blockListLayout =
        (ConstraintLayout) rootView.findViewById(R.id.setting_block_list);

    enableSeenToggle = (SwitchButton) rootView.findViewById(R.id.setting_enable_seen_toggle);
    showBirthdayToggle = (SwitchButton) rootView.findViewById(R.id.setting_show_birthday_toggle);
    remindBirthdayToggle = (SwitchButton) rootView.findViewById(R.id.setting_remind_friend_birthday_toggle);
    lockAppText = (TextView) rootView.findViewById(R.id.setting_lock_app_tv);

    // Runs before the change listeners are attached, so setting the stored states here does not
    // start any update.
    syncToggleStates();

    enableSeenToggle.setOnCheckedChangeListener((view, isChecked) -> onEnableSeenChanged(view, isChecked));
    showBirthdayToggle.setOnCheckedChangeListener((view, isChecked) -> onShowBirthdayChanged(view, isChecked));
    remindBirthdayToggle.setOnCheckedChangeListener((view, isChecked) -> onRemindBirthdayChanged(view, isChecked));
  }

  /**
   * Both parameters are ignored; updateEnableSeen reads the state back from the switch itself.
   */
  private void onEnableSeenChanged(SwitchButton view1, boolean isChecked) {
    updateEnableSeen();
  }

  private void onShowBirthdayChanged(SwitchButton view1, boolean isChecked) {
    updateShowBirthday();
  }

  private void onRemindBirthdayChanged(SwitchButton view1, boolean isChecked) {
    updateRemindBirthday();
  }

  @OnClick({R.id.setting_deactive_account, R.id.setting_hide_thread_chat, R.id.settingLockApp, R.id.setting_block_list})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.setting_lock_app:
        listener.onToggleScreen();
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
      case R.id.setting_block_list:
        listener.onLogoutRequested();
        break;
      case R.id.setting_enable_seen:
        enableSeenToggle.setChecked(!enableSeenToggle.isChecked());
        break;
      case R.id.setting_remind_friend_birthday:
        remindBirthdayToggle.setChecked(!remindBirthdayToggle.isChecked());
        updateRemindBirthday();
        break;
      case R.id.setting_show_birthday:
        showBirthdayToggle.setChecked(!showBirthdayToggle.isChecked());
        break;
    }
  }

  @Override public String getScreenName() {
    return "AccountSettingFragment";
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_account_setting_v6;
  }

  public void showLogoutDialog(SettingActivity activity) {
    DialogConfirm dialogConfirm = DialogConfirm.newInstance(getString(R.string.logout),
        getString(R.string.logout_body), 0, R.string.bk_backup, R.string.logout);
    dialogConfirm.setListener(new BaseDialogFragment.DialogActionListener() {
      @Override public void onOptionSelected(int position) {
        if (listener != null) {
          listener.onSelectFromGallery();
        }
      }

      @Override public void onLeftClicked() {
        DeepLinkRouter.getInstance().openDeepLink(settingActivity, "kakoak://backup");
      }
    });
    dialogConfirm.show(getChildFragmentManager(), "");
  }

  private void syncToggleStates() {
    enableSeenToggle.setChecked(privacySettings.isEnableSeen());
    showBirthdayToggle.setChecked(accountPrefs.isShowBirthday());
    remindBirthdayToggle.setChecked(privacySettings.isRemindFriendBirthday());

    // Shows the fingerprint version of the lock description only when isFingerprintAvailable
    // returns true.
    lockAppText.setText(getString(isFingerprintAvailable() ? R.string.lock_app_title_desc_with_fingerprint : R.string.lock_app_title_desc_new));
  }

  private boolean isFingerprintAvailable() {
    try {
      // Returns false when the fingerprint flag is off or there is no activity. Any exception from
      // the check below also gives false.
      if (!AppStorage.AppLockState.fingerprintSupported || getActivity() == null) return false;

      return a_2.a(getActivity()).b();
    } catch (Exception ex) {
      return false;
    }
  }

  private void updateShowBirthday() {
    // The switch already shows the new value, so that value is the requested state. For example,
    // turning it on gives isShowBirthday true and newState 1.
    final boolean isShowBirthday = showBirthdayToggle.isChecked();
    final int newState = isShowBirthday ? 1 : 0;
    if (!NetworkUtils.isConnected(settingActivity)) {
      settingActivity.showToastAsync(getString(R.string.error_internet_disconnect), Toast.LENGTH_SHORT);
      // Revert the toggle without triggering the change listener
      showBirthdayToggle.setOnCheckedChangeListener(null);
      showBirthdayToggle.setChecked(!isShowBirthday);
      showBirthdayToggle.setOnCheckedChangeListener((view, isChecked) -> onShowBirthdayReverted(view, isChecked));
      return;
    }
    // The loading dialog is dismissed in both callbacks.
    settingActivity.showDialogWithMessageRes("", R.string.waiting);
    SettingUpdater.UpdateCallback callback = new SettingUpdater.UpdateCallback() {
      @Override
      public void onSuccess() {
        settingActivity.showToastResAsync(R.string.change_setting_success);
        settingActivity.dismissLoadingDialog();
        // The local flag changes only after the server accepts the change; newState 1 stores true.
        accountPrefs.setShowBirthday(newState != 0);
      }

      @Override
      public void onError(int errorCode) {
        settingActivity.dismissLoadingDialog();
        Logger.info(TAG, "onError: " + errorCode);
        settingActivity.showToastAsync(getString(R.string.e490_illegal_state_exception), Toast.LENGTH_SHORT);
        showBirthdayToggle.setOnCheckedChangeListener(null);
        // Restores the state from before the request: a failed request for 0 sets the switch back
        // to on, and a failed request for 1 sets it back to off.
        showBirthdayToggle.setChecked(newState == 0);
        // After a failure the listener becomes onRetryToggle, which sends the current switch state
        // again on the next change.
        showBirthdayToggle.setOnCheckedChangeListener((view, isSwitched) -> this.onRetryToggle(view, isSwitched));
      }

      private void onRetryToggle(SwitchButton view, boolean isChecked) {
        updateShowBirthday();
      }
    };
    // Sends the account id and the 0 or 1 state; the result arrives through the callback above.
    SettingUpdater.getInstance(application).updateShowBirthday(accountPrefs.getAccountId(), newState, callback);
  }

  private void onShowBirthdayReverted(SwitchButton view1, boolean isChecked) {
    updateShowBirthday();
  }

  /**
   * Follows the same steps as updateShowBirthday, but for the remind switch, and stores the result
   * in privacySettings.
   */
  private void updateRemindBirthday() {
    final boolean isRemindBirthday = remindBirthdayToggle.isChecked();
    final int newState = isRemindBirthday ? 1 : 0;
    if (!NetworkUtils.isConnected(settingActivity)) {
      settingActivity.showToastAsync(getString(R.string.error_internet_disconnect), Toast.LENGTH_SHORT);
      // Revert the toggle without triggering the change listener
      remindBirthdayToggle.setOnCheckedChangeListener(null);
      remindBirthdayToggle.setChecked(!isRemindBirthday);
      remindBirthdayToggle.setOnCheckedChangeListener((view, isChecked) -> onRemindBirthdayReverted(view, isChecked));
      return;
    }
    settingActivity.showDialogWithMessageRes("", R.string.waiting);
    SettingUpdater.UpdateCallback callback = new SettingUpdater.UpdateCallback() {
      @Override
      public void onSuccess() {
        settingActivity.showToastResAsync(R.string.change_setting_success);
        settingActivity.dismissLoadingDialog();
        // Stores the remind flag only after the server accepts the change.
        privacySettings.setRemindFriendBirthday(newState != 0);
      }

      @Override
      public void onError(int errorCode) {
        settingActivity.dismissLoadingDialog();
        Logger.info(TAG, "onError: " + errorCode);
        settingActivity.showToastAsync(getString(R.string.e490_illegal_state_exception), Toast.LENGTH_SHORT);
        remindBirthdayToggle.setOnCheckedChangeListener(null);
        // Restores the remind switch to its state from before the failed request.
        remindBirthdayToggle.setChecked(newState == 0);
        remindBirthdayToggle.setOnCheckedChangeListener((view, isSwitched) -> this.onRetryToggle(view, isSwitched));
      }

      private void onRetryToggle(SwitchButton view, boolean isChecked) {
        updateRemindBirthday();
      }
    };
    SettingUpdater.getInstance(application).updateRemindBirthday(accountPrefs.getAccountId(), newState, callback);
  }

  private void onRemindBirthdayReverted(SwitchButton view1, boolean isChecked) {
    updateRemindBirthday();
  }

  /**
   * The seen setting is written locally at once, with no network check and no server call, so it
   * never reverts.
   */
  private void updateEnableSeen() {
    boolean checked = enableSeenToggle.isChecked();
    privacySettings.setEnableSeen(checked);
  }
}
