/*
 * Shows the privacy settings screen, with three switches (send seen state, show own birthday,
 * remind friends' birthdays) and rows for lock app and block list. Tapping a row flips its switch,
 * and the switch's change listener does the work. Send-seen is stored locally at once. The two
 * birthday switches send a request through ProfileRequestHelper, keep the new value locally only
 * when the server accepts it, and flip the switch back when the device is offline or the request
 * fails. Lock-app and block-list taps are passed to the host activity through
 * OnFragmentSettingListener.
 */
package com.tallaren.superapp.fragment.setting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.widget.SwitchButton;

public class SettingPrivateFragment extends BaseSettingFragment implements View.OnClickListener {
    private static final String TAG = SettingPrivateFragment.class.getSimpleName();

    private ConstraintLayout mViewLockApp;
    private ConstraintLayout mViewSendSeen;
    private ConstraintLayout mViewShowBirthDay;
    private ConstraintLayout mViewRemindBirthday;
    private ConstraintLayout mViewBlockList;

    private SwitchButton mToggleSendSeen;
    private SwitchButton mToggleShowBirthDay;
    private SwitchButton mToggleRemindFriendBirthday;
    private TextView mTvwLockAppDes;

    /**
     * Host activity, cast in onAttach and used by onClick for the two navigation rows.
     */
    private OnFragmentSettingListener mListener;
    private ReengAccountBusiness mAccountBusiness;
    private SettingBusiness mSettingBusiness;

    /**
     * Copies stored values into the switches and picks the lock-app text: the fingerprint wording
     * when isSupportFingerPrintAuth reports hardware, otherwise the plain wording.
     */
    private void drawDetail() {
        boolean enableSeen = mSettingBusiness.getPrefEnableSeen();
        mToggleSendSeen.setChecked(enableSeen);

        boolean showBirthDay = mAccountBusiness.isPermissionShowBirthday();
        mToggleShowBirthDay.setChecked(showBirthDay);

        boolean remindFriendBirthday = mSettingBusiness.getPrefBirthdayReminder();
        mToggleRemindFriendBirthday.setChecked(remindFriendBirthday);

        mTvwLockAppDes.setText(getString(isSupportFingerPrintAuth() ? R.string.lock_app_title_desc_with_fingerprint : R.string.lock_app_title_desc_new));
    }

    private void findComponentViews(View view) {
        mViewLockApp = view.findViewById(R.id.setting_lock_app);
        mViewSendSeen = view.findViewById(R.id.setting_enable_seen);
        mViewShowBirthDay = view.findViewById(R.id.setting_show_birthday);
        mViewRemindBirthday = view.findViewById(R.id.setting_remind_friend_birthday);
        mViewBlockList = view.findViewById(R.id.setting_block_list);

        mToggleSendSeen = view.findViewById(R.id.setting_enable_seen_toggle);
        mToggleShowBirthDay = view.findViewById(R.id.setting_show_birthday_toggle);
        mToggleRemindFriendBirthday = view.findViewById(R.id.setting_remind_friend_birthday_toggle);

        mTvwLockAppDes = view.findViewById(R.id.setting_lock_app_tv);

        // Runs before setViewListener in initView, so these setChecked calls reach no change
        // listener and send no server requests.
        drawDetail();
    }

    /**
     * True only when the feature flag is on, the fragment has an activity, and
     * FingerprintManagerCompat reports fingerprint hardware. It says nothing about enrolled
     * fingerprints, and any exception from the check counts as unsupported.
     */
    private boolean isSupportFingerPrintAuth() {
        boolean isSupportFinger = false;
        try {
            if (Config.Features.FLAG_SUPPORT_FINGERPRINT_AUTH && getActivity() != null) {
                isSupportFinger = FingerprintManagerCompat.from(getActivity())
                        .isHardwareDetected();
            }
        } catch (Exception ex) {
            isSupportFinger = false;
        }

        return isSupportFinger;
    }

    public static SettingPrivateFragment newInstance() {
        SettingPrivateFragment fragment = new SettingPrivateFragment();
        return fragment;
    }

    /**
     * state is read once from the switch, which already shows the user's new choice. For example,
     * a switch now on gives 1, and a failure sets it back to off, since !(1 == 1) is false. The
     * stored preference changes only in onResponse, so a refused or offline change leaves it
     * untouched.
     */
    private void processRemindFriendBirthday() {
        final int state = this.mToggleRemindFriendBirthday.isChecked() ? 1 : 0;
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(getString(R.string.error_internet_disconnect), 0);
            // Revert the toggle without firing the listener again
            mToggleRemindFriendBirthday.setOnCheckedChangeListener(null);
            mToggleRemindFriendBirthday.setChecked(!(state == 1));
            // Reattaches the same handler that setViewListener installed, so later flips still
            // reach this method.
            mToggleRemindFriendBirthday.setOnCheckedChangeListener((view, isChecked) -> processRemindFriendBirthday());
        } else {
            // The dialog stays up until one of the two callbacks below hides it.
            mParentActivity.showLoadingDialog("", R.string.waiting);
            ProfileRequestHelper.onResponseSettingPermissionListener listener =
                    new ProfileRequestHelper.onResponseSettingPermissionListener() {
                        @Override
                        public void onError(int errorCode) {
                            mParentActivity.hideLoadingDialog();
                            Log.d(TAG, "onError: " + errorCode);
                            mParentActivity.showToast(getString(R.string.e490_illegal_state_exception), 0);
                            // Same silent revert as the offline path, because the switch still
                            // shows the value the server did not accept.
                            mToggleRemindFriendBirthday.setOnCheckedChangeListener(null);
                            mToggleRemindFriendBirthday.setChecked(!(state == 1));
                            mToggleRemindFriendBirthday.setOnCheckedChangeListener((view, isChecked) -> processRemindFriendBirthday());
                        }

                        @Override
                        public void onResponse() {
                            mParentActivity.showToast(R.string.change_setting_success);
                            mParentActivity.hideLoadingDialog();
                            // Persisted only now, with 1 meaning enabled.
                            mSettingBusiness.setPrefBirthdayReminder(state == 1);
                        }
                    };
            ProfileRequestHelper.getInstance(mApplication).setRemindFriendBirthday(
                    mAccountBusiness.getCurrentAccount(), state, listener);
        }
    }

    /**
     * Local only, with no network call and no revert path, so the preference follows the switch
     * immediately.
     */
    private void processSettingSendSeen() {
        boolean isChecked = this.mToggleSendSeen.isChecked();
        this.mSettingBusiness.setPrefEnableSeen(isChecked);
    }

    /**
     * Same flow as processRemindFriendBirthday, but it calls setPermission and stores the accepted
     * value on the account through updatePermissionBirthday instead of in a setting preference.
     */
    private void processShowBirthDay() {
        final int state = this.mToggleShowBirthDay.isChecked() ? 1 : 0;
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(getString(R.string.error_internet_disconnect), 0);
            // Revert the toggle without firing the listener again
            mToggleShowBirthDay.setOnCheckedChangeListener(null);
            mToggleShowBirthDay.setChecked(!(state == 1));
            mToggleShowBirthDay.setOnCheckedChangeListener((view, isChecked) -> processShowBirthDay());
        } else {
            mParentActivity.showLoadingDialog("", R.string.waiting);
            ProfileRequestHelper.onResponseSettingPermissionListener listener =
                    new ProfileRequestHelper.onResponseSettingPermissionListener() {
                        @Override
                        public void onError(int errorCode) {
                            mParentActivity.hideLoadingDialog();
                            Log.d(TAG, "onError: " + errorCode);
                            mParentActivity.showToast(getString(R.string.e490_illegal_state_exception), 0);
                            mToggleShowBirthDay.setOnCheckedChangeListener(null);
                            mToggleShowBirthDay.setChecked(!(state == 1));
                            mToggleShowBirthDay.setOnCheckedChangeListener((view, isChecked) -> processShowBirthDay());
                        }

                        @Override
                        public void onResponse() {
                            mParentActivity.showToast(R.string.change_setting_success);
                            mParentActivity.hideLoadingDialog();
                            mAccountBusiness.updatePermissionBirthday(state == 1);
                        }
                    };
            ProfileRequestHelper.getInstance(mApplication).setPermission(
                    mAccountBusiness.getCurrentAccount(), state, listener);
        }
    }

    /**
     * Rows get this fragment as click listener. onClick flips the matching switch, which fires
     * these change listeners, so a row tap and a direct switch tap run the same handler.
     */
    private void setViewListener() {
        mViewLockApp.setOnClickListener(this);
        mViewSendSeen.setOnClickListener(this);
        mViewShowBirthDay.setOnClickListener(this);
        mViewRemindBirthday.setOnClickListener(this);
        mViewBlockList.setOnClickListener(this);

        mToggleSendSeen.setOnCheckedChangeListener((view, isChecked) -> processSettingSendSeen());
        mToggleShowBirthDay.setOnCheckedChangeListener((view, isChecked) -> processShowBirthDay());
        mToggleRemindFriendBirthday.setOnCheckedChangeListener((view, isChecked) -> processRemindFriendBirthday());
    }

    @Override
    public String getName() {
        return "private setting fragment";
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_private_setting_v5;
    }

    @Override
    protected void initView(View view) {
        findComponentViews(view);
        // Listeners are attached after findComponentViews has filled the switches, so restoring
        // stored values triggers no handlers.
        setViewListener();
        setTitle(R.string.title_privacy);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mSettingBusiness = SettingBusiness.getInstance(mApplication);
        try {
            mListener = (OnFragmentSettingListener) context;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            // Rethrown with the context's name so a host missing the interface fails at attach
            // time, not later at the first navigation tap.
            throw new ClassCastException(context.toString() +
                    " must implement OnFragmentSettingListener");
        }
    }

    @Override
    public void onClick(View view) {
        // Lock app and block list are navigations handled by the host; the other rows only flip
        // their switch.
        if (view.getId() == R.id.setting_lock_app) {
            mListener.navigateToLockApp();
        } else if (view.getId() == R.id.setting_enable_seen) {
            mToggleSendSeen.setChecked(!mToggleSendSeen.isChecked());
        } else if (view.getId() == R.id.setting_show_birthday) {
            mToggleShowBirthDay.setChecked(!mToggleShowBirthDay.isChecked());
        } else if (view.getId() == R.id.setting_block_list) {
            mListener.navigateToBlockList();
        } else if (view.getId() == R.id.setting_remind_friend_birthday) {
            mToggleRemindFriendBirthday.setChecked(!mToggleRemindFriendBirthday.isChecked());
        }
    }

    /**
     * Implemented by the host activity to open the lock-app and block-list screens.
     */
    public interface OnFragmentSettingListener {
        void navigateToLockApp();

        void navigateToBlockList();
    }
}
