/*
 * Shows the account settings screen: it binds a layout of toggles and rows, fills the toggles from
 * stored preferences and account state, and hands row clicks to the host activity through the
 * listener captured in onAttach. The send-seen toggle only writes a local preference. The two
 * birthday toggles send a request through ProfileRequestHelper behind a loading dialog, store the
 * new value only when the server answers, and flip the switch back when offline or on error.
 * drawDetail reads the business objects set in onAttach, so onAttach has to run before initView.
 */
package com.tallaren.superapp.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.v5.widget.SwitchButton;

public class AccountSettingFragmentV2 extends BaseSettingFragment {
    private static final String TAG = "AccountSettingFragmentV2";
    private ConstraintLayout mViewLockApp, mViewSendSeen, mViewBlockList, mViewShowBirthDay, mViewRemindBirthday;
    private SwitchButton mToggleSendSeen, mToggleShowBirthDay, mToggleRemindFriendBirthday;
    private ReengAccountBusiness mAccountBusiness;
    private SettingBusiness mSettingBusiness;
    /**
     * Host activity cast in onAttach; navigation and account actions are delegated to it.
     */
    private SettingFragment.OnFragmentSettingListener mListener;
    private TextView mTvwLockAppDes;

    LinearLayoutCompat settingDeactiveAccount;
    LinearLayoutCompat settingHideThreadChat;
    private ConstraintLayout ctlPassword;
    LinearLayoutCompat settingLockApp;

    /**
     * Called from initView before any checked-change listener is attached, so setting the switches
     * here only shows stored state and sends no request.
     */
    private void drawDetail() {
        mToggleSendSeen.setChecked(mSettingBusiness.getPrefEnableSeen());
        mToggleShowBirthDay.setChecked(mAccountBusiness.isPermissionShowBirthday());
        mToggleRemindFriendBirthday.setChecked(mSettingBusiness.getPrefBirthdayReminder());
        // The description text depends on isSupportFingerPrintAuth, so the wording changes with
        // the feature flag and the device.
        mTvwLockAppDes.setText(getString(isSupportFingerPrintAuth() ? AppResources.string.lock_app_title_desc_with_fingerprint : AppResources.string.lock_app_title_desc_new));
    }

    /**
     * Returns false when the feature flag is off, when there is no activity, or when the lookup
     * throws; the exception is swallowed so the screen still draws with the plain description.
     */
    private boolean isSupportFingerPrintAuth() {
        boolean isSupportFp = false;
        try {
            if (Config.Features.FLAG_SUPPORT_FINGERPRINT_AUTH && getActivity() != null) {
                isSupportFp = FingerprintManagerCompat.from(getActivity()).f();
            }
        } catch (Exception e) {
        }
        return isSupportFp;
    }

    public static AccountSettingFragmentV2 newInstance() {
        return new AccountSettingFragmentV2();
    }

    /**
     * Runs after the user flips the switch, so isChecked is already the new state; it is sent as 1
     * for on and 0 for off.
     */
    private void processRemindFriendBirthday() {
        boolean isChecked = mToggleRemindFriendBirthday.isChecked();
        int setting = isChecked ? 1 : 0;
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(getString(AppResources.string.error_internet_disconnect), Toast.LENGTH_SHORT);
            // The listener is removed before reverting so that setChecked does not call this
            // method again and loop; the same handler is reattached afterwards.
            mToggleRemindFriendBirthday.setOnCheckedChangeListener(null);
            mToggleRemindFriendBirthday.setChecked(!isChecked);
            mToggleRemindFriendBirthday.setOnCheckedChangeListener((buttonView, isChecked1) -> processRemindFriendBirthday());
            return;
        }
        // Both callbacks below hide this dialog, so it stays up until the request finishes either
        // way.
        mParentActivity.showLoadingDialog("", AppResources.string.waiting);

        ProfileRequestHelper.onResponseSettingPermissionListener listener = new ProfileRequestHelper.onResponseSettingPermissionListener() {
            @Override
            public void onResponse() {
                mParentActivity.showToast(AppResources.string.change_setting_success);
                mParentActivity.hideLoadingDialog();
                // The preference is written only after the server confirms; turning the switch on
                // gives setting 1 and stores true.
                mSettingBusiness.setPrefBirthdayReminder(setting != 0);
            }

            @Override
            public void onError(int code) {
                // Skips UI work when the activity is closing or the switch is gone, which leaves
                // the loading dialog to the activity's own teardown.
                if (mParentActivity.isFinishing() || mToggleRemindFriendBirthday == null) {
                    return;
                }
                mParentActivity.hideLoadingDialog();
                Log.d(TAG, "onError: " + code);
                mParentActivity.showToast(mParentActivity.getString(AppResources.string.e490_illegal_state_exception), Toast.LENGTH_SHORT);
                mToggleRemindFriendBirthday.setOnCheckedChangeListener(null);
                // Reverts to the state from before the tap: setting 1 (the user turned it on)
                // gives setChecked(false), and setting 0 gives setChecked(true).
                mToggleRemindFriendBirthday.setChecked(setting == 0);
                mToggleRemindFriendBirthday.setOnCheckedChangeListener((buttonView, isChecked2) -> processRemindFriendBirthday());
            }
        };
        ProfileRequestHelper.getInstance(mApplication).setRemindFriendBirthday(mAccountBusiness.getCurrentAccount(), setting, listener);
    }

    /**
     * Local only: no network check and no server call, the preference follows the switch at once.
     */
    private void processSettingSendSeen() {
        boolean checked = mToggleSendSeen.isChecked();
        mSettingBusiness.setPrefEnableSeen(checked);
    }

    /**
     * Same flow as processRemindFriendBirthday, but the confirmed value goes to the account
     * business instead of the settings preferences, and any exception is printed rather than
     * thrown.
     */
    private void processShowBirthDay() {
        try {
            boolean isChecked = mToggleShowBirthDay.isChecked();
            int setting = (isChecked) ? 1 : 0;
            if (!NetworkHelper.isConnectInternet(mParentActivity)) {
                mParentActivity.showToast(getString(AppResources.string.error_internet_disconnect), Toast.LENGTH_SHORT);
                mToggleShowBirthDay.setOnCheckedChangeListener(null);
                mToggleShowBirthDay.setChecked(!isChecked);
                mToggleShowBirthDay.setOnCheckedChangeListener((buttonView, isChecked2) -> processShowBirthDay());
                return;
            }
            mParentActivity.showLoadingDialog("", AppResources.string.waiting);
            ProfileRequestHelper.onResponseSettingPermissionListener listener = new ProfileRequestHelper.onResponseSettingPermissionListener() {
                @Override
                public void onResponse() {
                    mParentActivity.showToast(AppResources.string.change_setting_success);
                    mParentActivity.hideLoadingDialog();
                    // Account state changes only on success, so a failed request leaves it
                    // matching the reverted switch.
                    mAccountBusiness.updatePermissionBirthday(setting != 0);
                }

                @Override
                public void onError(int code) {
                    try {
                        mParentActivity.hideLoadingDialog();
                        Log.d(TAG, "onError: " + code);
                        mParentActivity.showToast(getResources().getString(AppResources.string.e490_illegal_state_exception), Toast.LENGTH_SHORT);
                        mToggleShowBirthDay.setOnCheckedChangeListener(null);
                        // setting == 0 means the user had turned it off, so the switch goes back
                        // on, and the reverse.
                        mToggleShowBirthDay.setChecked(setting == 0);
                        mToggleShowBirthDay.setOnCheckedChangeListener((buttonView, isChecked2) -> processShowBirthDay());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Sends the current account with the 1 or 0 value; the outcome arrives through the
            // listener above.
            ProfileRequestHelper.getInstance(mApplication).setPermission(mAccountBusiness.getCurrentAccount(), setting, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return "AccountSettingFragment";
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_account_setting_v6;
    }

    @Override
    protected void initView(View view) {
        mViewLockApp = view.findViewById(AppResources.id.setting_lock_app);
        mViewSendSeen = view.findViewById(AppResources.id.setting_enable_seen);
        mViewShowBirthDay = view.findViewById(AppResources.id.setting_show_birthday);
        mViewRemindBirthday = view.findViewById(AppResources.id.setting_remind_friend_birthday);
        mViewBlockList = view.findViewById(AppResources.id.setting_block_list);

        mToggleSendSeen = view.findViewById(AppResources.id.setting_enable_seen_toggle);
        mToggleShowBirthDay = view.findViewById(AppResources.id.setting_show_birthday_toggle);
        mToggleRemindFriendBirthday = view.findViewById(AppResources.id.setting_remind_friend_birthday_toggle);
        mTvwLockAppDes = view.findViewById(AppResources.id.setting_lock_app_tv);

        settingDeactiveAccount = view.findViewById(AppResources.id.setting_deactive_account);
        settingHideThreadChat = view.findViewById(AppResources.id.setting_hide_thread_chat);
        ctlPassword = view.findViewById(AppResources.id.ctlPassword);
        settingLockApp = view.findViewById(AppResources.id.settingLockApp);

        drawDetail();

        // The hide-thread row is forced visible here whatever the layout sets.
        settingHideThreadChat.setVisibility(View.VISIBLE);

        // Listeners are attached only after drawDetail has set the initial states, so the initial
        // values do not trigger requests.
        mToggleSendSeen.setOnCheckedChangeListener((buttonView, isChecked) -> processSettingSendSeen());
        mToggleShowBirthDay.setOnCheckedChangeListener((buttonView, isChecked) -> processShowBirthDay());
        mToggleRemindFriendBirthday.setOnCheckedChangeListener((buttonView, isChecked) -> processRemindFriendBirthday());
        // Opens the confirmation dialog instead of acting at once; the listener call happens only
        // on the dialog's right button.
        settingDeactiveAccount.setOnClickListener(view1 -> showDeactiveAccountPopup(mParentActivity));
        settingHideThreadChat.setOnClickListener(view1 -> {
            if (mListener != null) {
                mListener.navigateToHideThread();
            }
        });

        mViewBlockList.setOnClickListener(view1 -> mListener.navigateToBlockList());

        ctlPassword.setOnClickListener(view1 -> {
            mListener.updatePassword();
        });

        settingLockApp.setOnClickListener(view1 -> {
            mListener.navigateToLockApp();
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than in initView, once the host activity exists.
        setTitle(AppResources.string.title_account);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The business lookups share this try block, but only a failed cast to the listener
        // interface is caught; it is logged and rethrown with a message naming the host context.
        try {
            mAccountBusiness = mApplication.getReengAccountBusiness();
            mSettingBusiness = SettingBusiness.getInstance(mApplication);
            mListener = (SettingFragment.OnFragmentSettingListener) context;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString() + " must implement OnFragmentSettingListener");
        }
    }

    /**
     * Builds a confirm dialog titled and worded with the logout strings; its left button is
     * labelled backup and its right button logout.
     */
    public void showDeactiveAccountPopup(SettingActivity activity) {
        DialogConfirm deactiveAccount = DialogConfirm.newInstance(getString(AppResources.string.logout), getString(AppResources.string.logout_body), 0, AppResources.string.bk_backup, AppResources.string.logout);
        deactiveAccount.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogLeftClick() {
                // The left button opens a schema link through DeepLinkHelper with the parent
                // activity, and the host listener is not told.
                DeepLinkHelper.getInstance().openSchemaLink(mParentActivity, "kakoak://backup");
            }

            @Override
            public void dialogRightClick(int which) {
                // Checked for null here, and the host is asked to deactivate the account only
                // after the user confirms.
                if (mListener != null) {
                    mListener.deactiveAccount();
                }
            }
        });
        // Shown through the child fragment manager, so the dialog is tied to this fragment's
        // lifecycle; the tag is empty.
        deactiveAccount.show(getChildFragmentManager(), "");
    }
}
