/*
 * Shows the privacy settings screen and keeps its switches in step with stored and server-side
 * values. setupViews binds the rows, fills the switches from SettingsManager and UserAccount, then
 * attaches the listeners. The seen setting is saved locally at once. The birthday switches are
 * sent to the server through SettingUpdater behind a loading dialog: on success the value is
 * stored locally, and with no network or on error the switch is flipped back while its listener is
 * detached. The lock-app and block-list rows are passed to the host activity, which onAttach
 * requires to implement SettingListener.
 */
package com.lordenix.kakoak.fragment.setting;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.lordenix.kakoak.api.SettingsManager;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.CallHelper.SettingUpdater;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.widget.SwitchButton;
import com.tallaren.superapp.R;

public class SettingPrivateFragment extends BaseSettingFragment implements View.OnClickListener {

    private static final String TAG = SettingPrivateFragment.class.getSimpleName();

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
     * Host activity, cast in onAttach; onClick calls it for the two rows that are not switches.
     */
    private SettingListener listener;

    private SettingsManager privacySettings;
    private UserAccount userSettings;

    /**
     * Callbacks the hosting context must implement, or onAttach throws.
     */
    public interface SettingListener {
        void onToggleScreen();
        void onLogoutRequested();
    }

    public static SettingPrivateFragment newInstance() {
        SettingPrivateFragment privateSettingFragment = new SettingPrivateFragment();
        return privateSettingFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both settings sources must be set here, before setupViews, because updateViews reads
        // them while the views are being bound.
        userSettings = application.getAccountManager();
        privacySettings = SettingsManager.getInstance(application);
        try {
            // A host that does not implement SettingListener fails here with a ClassCastException,
            // rather than later on a row click.
            listener = (SettingListener) context;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentSettingListener");
        }
    }

    @Override
    protected void setupViews(View view) {
        bindViews(view);
        setListeners();
        setToolbarTitle(R.string.title_privacy);
    }

    private void bindViews(View view) {
        lockAppLayout = (ConstraintLayout) view.findViewById(R.id.setting_lock_app);
        enableSeenLayout = (ConstraintLayout) view.findViewById(R.id.setting_enable_seen);
        showBirthdayLayout = (ConstraintLayout) view.findViewById(R.id.setting_show_birthday);
        remindBirthdayLayout = (ConstraintLayout) view.findViewById(R.id.setting_remind_friend_birthday);
        blockListLayout = (ConstraintLayout) view.findViewById(R.id.setting_block_list);
        enableSeenToggle = (SwitchButton) view.findViewById(R.id.setting_enable_seen_toggle);
        showBirthdayToggle = (SwitchButton) view.findViewById(R.id.setting_show_birthday_toggle);
        remindBirthdayToggle = (SwitchButton) view.findViewById(R.id.setting_remind_friend_birthday_toggle);
        lockAppText = (TextView) view.findViewById(R.id.setting_lock_app_tv);
        // The switches are filled before setListeners runs, so setting their starting states does
        // not trigger saving or server updates.
        updateViews();
    }

    @Override
    public void onClick(View view) {
        // Every clickable row shares this handler and is told apart by view id; unknown ids are
        // ignored.
        switch (view.getId()) {
            case R.id.setting_lock_app:
                listener.onToggleScreen();
                break;
            case R.id.setting_enable_seen:
                // The row click only inverts its switch, so any saving goes through the switch's
                // change listener set in setListeners.
                enableSeenToggle.setChecked(!enableSeenToggle.isChecked());
                break;
            case R.id.setting_show_birthday:
                showBirthdayToggle.setChecked(!showBirthdayToggle.isChecked());
                break;
            case R.id.setting_remind_friend_birthday:
                remindBirthdayToggle.setChecked(!remindBirthdayToggle.isChecked());
                break;
            case R.id.setting_block_list:
                // The block-list row calls onLogoutRequested on the host.
                listener.onLogoutRequested();
                break;
            default:
                break;
        }
    }

    private void setListeners() {
        lockAppLayout.setOnClickListener(this);
        enableSeenLayout.setOnClickListener(this);
        showBirthdayLayout.setOnClickListener(this);
        remindBirthdayLayout.setOnClickListener(this);
        blockListLayout.setOnClickListener(this);

        // Each handler ignores its arguments; the update methods read the switch's current state
        // again themselves.
        enableSeenToggle.setOnCheckedChangeListener(this::onEnableSeenChanged);
        showBirthdayToggle.setOnCheckedChangeListener(this::onShowBirthdayChanged);
        remindBirthdayToggle.setOnCheckedChangeListener(this::onRemindBirthdayChanged);
    }

    private void onEnableSeenChanged(SwitchButton switchButton, boolean isChecked) {
        saveEnableSeen();
    }

    private void onShowBirthdayChanged(SwitchButton switchButton, boolean isChecked) {
        updateShowBirthdaySetting();
    }

    private void onRemindBirthdayChanged(SwitchButton switchButton, boolean isChecked) {
        updateRemindBirthdaySetting();
    }

    private void updateViews() {
        enableSeenToggle.setChecked(privacySettings.isEnableSeen());
        showBirthdayToggle.setChecked(userSettings.isShowBirthday());
        remindBirthdayToggle.setChecked(privacySettings.isRemindFriendBirthday());
        // The fingerprint wording is chosen only when isFingerprintAvailable returns true;
        // otherwise the plain lock-app description is shown.
        lockAppText.setText(getString(isFingerprintAvailable() ?
                R.string.lock_app_title_desc_with_fingerprint : R.string.lock_app_title_desc_new));
    }

    private boolean isFingerprintAvailable() {
        try {
            // Returns true only when app lock is enabled, the fragment has an activity, and the
            // call below returns true.
            if (AppStorage.AppLockState.enabled && getActivity() != null) {
                return android.support.v4.b.a.a_2.a(getActivity()).b();
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private void updateShowBirthdaySetting() {
        // Despite its name, this is the state the switch has just moved to, i.e. the value the
        // user asked for: turning the switch on gives true, which is sent as 1 and stored on
        // success.
        final boolean previous = showBirthdayToggle.isChecked();
        // Offline, nothing is sent and the switch is put back to where it was before the tap.
        if (!NetworkUtils.isNetworkAvailable(settingActivity)) {
            settingActivity.showToastAsync(getString(R.string.error_internet_disconnect), 0);
            // The listener is removed first so the setChecked call below does not call this method
            // again and start another update.
            showBirthdayToggle.setOnCheckedChangeListener(null);
            showBirthdayToggle.setChecked(!previous);
            // A listener is attached again so that later taps still go through this method.
            showBirthdayToggle.setOnCheckedChangeListener(this::revertShowBirthdayToggle);
            return;
        }

        // The dialog stays up until one of the two callbacks dismisses it.
        settingActivity.showDialogWithMessageRes("", R.string.waiting);
        SettingUpdater.UpdateCallback callback = new SettingUpdater.UpdateCallback() {
            @Override
            public void onSuccess() {
                settingActivity.showToastResAsync(R.string.change_setting_success);
                settingActivity.dismissLoadingDialog();
                // The local value changes only after the server accepts it, so on error the stored
                // value keeps its old state.
                userSettings.setShowBirthday(previous);
            }

            @Override
            public void onError(int errorCode) {
                settingActivity.dismissLoadingDialog();
                Logger.info(TAG, "onError: " + errorCode);
                settingActivity.showToastAsync(getString(R.string.e490_illegal_state_exception), 0);
                // The same revert as the offline path, here reattaching the callback's own
                // listener, which also calls this method.
                showBirthdayToggle.setOnCheckedChangeListener(null);
                showBirthdayToggle.setChecked(!previous);
                showBirthdayToggle.setOnCheckedChangeListener(this::onToggleChanged);
            }

            private void onToggleChanged(SwitchButton switchButton, boolean isChecked) {
                updateShowBirthdaySetting();
            }
        };
        // The switch state goes to the server as 1 for on and 0 for off, tied to the current
        // account id.
        SettingUpdater.getInstance(application).updateShowBirthday(
                userSettings.getAccountId(),
                previous ? 1 : 0,
                callback);
    }

    /**
     * Listener attached after an offline revert; it behaves like onShowBirthdayChanged.
     */
    private void revertShowBirthdayToggle(SwitchButton switchButton, boolean isChecked) {
        updateShowBirthdaySetting();
    }

    private void updateRemindBirthdaySetting() {
        // Same flow as updateShowBirthdaySetting, but the value is stored in SettingsManager
        // rather than UserAccount.
        final boolean previous = remindBirthdayToggle.isChecked();
        if (!NetworkUtils.isNetworkAvailable(settingActivity)) {
            settingActivity.showToastAsync(getString(R.string.error_internet_disconnect), 0);
            remindBirthdayToggle.setOnCheckedChangeListener(null);
            remindBirthdayToggle.setChecked(!previous);
            remindBirthdayToggle.setOnCheckedChangeListener(this::revertRemindBirthdayToggle);
            return;
        }

        settingActivity.showDialogWithMessageRes("", R.string.waiting);
        SettingUpdater.UpdateCallback callback = new SettingUpdater.UpdateCallback() {
            @Override
            public void onSuccess() {
                settingActivity.showToastResAsync(R.string.change_setting_success);
                settingActivity.dismissLoadingDialog();
                // Stored only once the server reports success.
                privacySettings.setRemindFriendBirthday(previous);
            }

            @Override
            public void onError(int errorCode) {
                settingActivity.dismissLoadingDialog();
                Logger.info(TAG, "onError: " + errorCode);
                settingActivity.showToastAsync(getString(R.string.e490_illegal_state_exception), 0);
                remindBirthdayToggle.setOnCheckedChangeListener(null);
                remindBirthdayToggle.setChecked(!previous);
                remindBirthdayToggle.setOnCheckedChangeListener(this::onToggleChanged);
            }

            private void onToggleChanged(SwitchButton switchButton, boolean isChecked) {
                updateRemindBirthdaySetting();
            }
        };
        // Sends 1 or 0 for the switch state with the account id.
        SettingUpdater.getInstance(application).updateRemindBirthday(
                userSettings.getAccountId(),
                previous ? 1 : 0,
                callback);
    }

    private void revertRemindBirthdayToggle(SwitchButton switchButton, boolean isChecked) {
        updateRemindBirthdaySetting();
    }

    /**
     * The seen setting is local only: there is no network check, no dialog and no revert.
     */
    private void saveEnableSeen() {
        boolean enable = enableSeenToggle.isChecked();
        privacySettings.setEnableSeen(enable);
    }

    @Override
    public String getName() {
        return "private setting fragment";
    }

    @Override
    public int getLayoutId() {
        // Layout holding the row, switch and text ids that bindViews looks up.
        return R.layout.fragment_private_setting_v5;
    }
}
