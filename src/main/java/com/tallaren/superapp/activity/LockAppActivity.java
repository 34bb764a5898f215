/*
 * Drives an app-lock screen that switches between a passcode entry panel and a lock settings panel
 * according to an integer mode held in type. drawDetail renders the panel and label the current
 * mode calls for, while onPassCodeInputted, the fingerprint callbacks, onClick and onBackPressed
 * change the mode and then redraw. The mode and the fingerprint failure count survive recreation
 * through onSaveInstanceState and getData. Lock state, passcode checks and the fingerprint
 * preference live in ApplicationLockManager. onResume creates the Handler that schedules delayed
 * PIN resets and redraws, and onPause clears it.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ApplicationLockManager;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.ui.dialog.BottomSheetFingerPrint;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.dialog.DialogRadioSelect;
import com.tallaren.superapp.v5.utils.ToastUtils;
import com.tallaren.superapp.v5.utils.Util;
import com.tallaren.superapp.v5.widget.SwitchButton;
import com.tallaren.superapp.v5.widget.ViewPIN;

import keyboard.KeyboardHelper;

/**
 * App lock screen: enter passcode and lock settings
 */
public class LockAppActivity extends BaseSlidingFragmentActivity implements View.OnClickListener, BottomSheetFingerPrint.FingerPrintCallback {
    private static final String TAG = LockAppActivity.class.getSimpleName();

    /**
     * Shared lock state taken from the application controller: stored passcode, enabled flags,
     * lock timeout and whether the app is currently locked.
     */
    private ApplicationLockManager mAppLockStatManager;
    private ApplicationController mApplication;

    private ViewPIN viewPIN;
    private AppCompatImageView icNext;
    private AppCompatImageView icQuestionLockApp;
    private AppCompatTextView tvUseFingerPrint;
    private AppCompatTextView tvChangePass;
    private AppCompatTextView tvAutoLockApp;
    /**
     * view group enter password/change password when first show app & change password
     */
    private ConstraintLayout mLlEnterCode;

    /**
     * view group setting lock app
     * it consists: setting enable/disable lock, change pass, change time lock, field use fingerprint (phone support fingerprint)
     */
    private LinearLayoutCompat mLlSetting;

    private ConstraintLayout mRllEnableLock;
    /**
     * group view change pass
     */
    private LinearLayoutCompat mRllChangePass;
    /**
     * group view change time lock
     */
    private ConstraintLayout mRllChangeTime;
    /**
     * group view enable using fingerprint to enter password
     */
    private ConstraintLayout mRllFingerPrint;
    private SwitchButton mTgbEnabelLock;
    private SwitchButton mTgbEnableFingerPrint;
    private AppCompatTextView mTvwChangeTimeValue;
    private AppCompatTextView mTvwCodeLabel;
    private AppCompatTextView tvTitleToolbar;
    /**
     * logo shown together with the fingerprint icon when fingerprint unlock is available
     */
    private ImageView mImgLogo;
    /**
     * fingerprint icon, shown when fingerprint unlock is available; tap to authenticate
     */
    private ImageView mImgFingerPrint;
    /**
     * Mode code read by drawDetail and the handlers: 1 shows settings; 2 is unlock-then-finish
     * (the default when the intent has no "fragment" extra); 3 checks the current code; 4 takes a
     * new code; 5 repeats it; 7 is unlock-then-settings. 6 is only handled by onBackPressed, like
     * 1. Any other value shows the plain lock label and, after a correct code, moves to settings.
     */
    private int type;

    /**
     * Chooses the success toast after a new code is confirmed: true when the flow started from the
     * change-pass row, false when it started from the enable row.
     */
    private boolean isChangePass = false;
    /**
     * First entry made in mode 4; mode 5 compares the repeated entry against it.
     */
    private String currentNewPass;

    /**
     * Both capability flags are refreshed by checkSupportFingerPrintAuth on create and again on
     * every resume.
     */
    private boolean isSupportFingerPrintAuth = false;
    private boolean isFingerPrintEnrolled = false;

    private DialogConfirm mFingerPrintConfirmDialog = null;

    private BottomSheetFingerPrint mBottomSheetFingerPrint;
    private Vibrator mVibrator;
    /**
     * Fingerprint failures counted by onAuthenticationFailed; once it reaches 5, the fingerprint
     * prompt is replaced by an error label. It survives recreation but is reset on a fresh start.
     */
    private int mFingerPrintErrorCount = 0;

    /**
     * Set by the passcode and fingerprint handlers and read by the delayed runnable, which redraws
     * only when the mode actually changed.
     */
    private boolean isRefreshDetail;
    private Handler mHandler;

    /**
     * When the feature flag is off, the stored fingerprint preference is forced off. Otherwise the
     * stored preference is written back ANDed with hardware presence and enrollment, so removing
     * every enrolled fingerprint turns the preference off at the next resume. Exceptions are
     * swallowed, leaving the flags at their previous values.
     */
    private void checkSupportFingerPrintAuth() {
        try {
            if (!Config.Features.FLAG_SUPPORT_FINGERPRINT_AUTH) {
                isSupportFingerPrintAuth = false;
                isFingerPrintEnrolled = false;
                mAppLockStatManager.setEnableFingerPrint(false);
                return;
            }
            FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(this);
            isSupportFingerPrintAuth = fingerprintManager.isHardwareDetected();
            isFingerPrintEnrolled = fingerprintManager.hasEnrolledFingerprints();

            boolean isEnableFingerprintLock = mAppLockStatManager.isEnableFingerPrintLock();
            mAppLockStatManager.setEnableFingerPrint(isEnableFingerprintLock && isSupportFingerPrintAuth && isFingerPrintEnrolled);
        } catch (Exception block) {
        }
    }

    /**
     * Called from onPause so the register dialog does not outlive the paused screen.
     */
    private void dismissFingerprintRegisterDialog() {
        try {
            if (mFingerPrintConfirmDialog != null) {
                mFingerPrintConfirmDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    private void drawDetail() {
        // Logo and fingerprint icon appear only in the unlock modes 2 and 7, and only when
        // hardware exists, the app is locked and fingerprint lock is enabled.
        if (this.type == 2 || this.type == 7) {
            if (isSupportFingerPrintAuth && mAppLockStatManager.isAppLocked() && mAppLockStatManager.isEnableFingerPrintLock()) {
                mImgLogo.setVisibility(View.VISIBLE);
                mImgFingerPrint.setVisibility(View.VISIBLE);
                mTvwCodeLabel.setText(getString(AppResources.string.confirm_fingerprint_or_passcode));
            } else {
                mImgLogo.setVisibility(View.GONE);
                mImgFingerPrint.setVisibility(View.GONE);
            }

        } else {
            mImgLogo.setVisibility(View.GONE);
            mImgFingerPrint.setVisibility(View.GONE);
        }


        // Mode 1 shows the settings panel. All other modes show the code entry panel.
        if (this.type == 1) {
            mLlEnterCode.setVisibility(View.GONE);
            tvTitleToolbar.setVisibility(View.VISIBLE);
            mLlSetting.setVisibility(View.VISIBLE);
            mTgbEnabelLock.setChecked(mAppLockStatManager.isEnableSettingLockApp());
            // Every settings row, label and switch is enabled only while the lock setting is on.
            mRllChangePass.setEnabled(mAppLockStatManager.isEnableSettingLockApp());
            mRllChangeTime.setEnabled(mAppLockStatManager.isEnableSettingLockApp());
            mRllFingerPrint.setEnabled(mAppLockStatManager.isEnableSettingLockApp());
            tvUseFingerPrint.setEnabled(mAppLockStatManager.isEnableSettingLockApp());
            mTgbEnableFingerPrint.setEnabled(mAppLockStatManager.isEnableSettingLockApp());
            mTvwChangeTimeValue.setEnabled(mAppLockStatManager.isEnableSettingLockApp());
            tvAutoLockApp.setEnabled(mAppLockStatManager.isEnableSettingLockApp());
            tvChangePass.setEnabled(mAppLockStatManager.isEnableSettingLockApp());
            icQuestionLockApp.setEnabled(mAppLockStatManager.isEnableSettingLockApp());

            if (!mAppLockStatManager.isEnableSettingLockApp()) {
                icQuestionLockApp.setColorFilter(ContextCompat.getColor(getApplicationContext(), AppResources.color.text_disable), PorterDuff.Mode.SRC_IN);
                icNext.setColorFilter(ContextCompat.getColor(getApplicationContext(), AppResources.color.text_disable), PorterDuff.Mode.SRC_IN);
            }

            // The stored timeout text is inserted into the formatted label resource.
            mTvwChangeTimeValue.setText(String.format(getString(AppResources.string.lock_app_setting_change_time_value), mAppLockStatManager.getTimeLockString()));

            // Without fingerprint hardware the whole row is hidden. With it, the switch is checked
            // only when a fingerprint is enrolled and the preference is on.
            if (isSupportFingerPrintAuth) {
                mRllFingerPrint.setVisibility(View.VISIBLE);
                mTgbEnableFingerPrint.setChecked(isFingerPrintEnrolled && mAppLockStatManager.isEnableFingerPrintLock());
            } else {
                mRllFingerPrint.setVisibility(View.GONE);
            }

        } else {
            mLlEnterCode.setVisibility(View.VISIBLE);
            tvTitleToolbar.setVisibility(View.GONE);
            // Focus and the soft keyboard are requested 250 ms later, after the code panel has
            // become visible.
            mLlEnterCode.postDelayed(() -> {
                if (viewPIN != null) {
                    viewPIN.requestFocus();
                    viewPIN.setFocusable(true);
                    KeyboardHelper.showKeyboard(getApplicationContext(), viewPIN);
                }
            }, 250);


            mLlSetting.setVisibility(View.GONE);


            // The label tells the user which code is expected in the current step of the flow.
            if (this.type == 5) {
                mTvwCodeLabel.setText(AppResources.string.lock_app_label_change_new_re);

            } else if (this.type == 3) {
                mTvwCodeLabel.setText(AppResources.string.lock_app_label_change_old);

            } else if (this.type == 4) {
                mTvwCodeLabel.setText(AppResources.string.lock_app_label_change_new);

            } else if (this.type == 2 || this.type == 7) {
                if (isSupportFingerPrintAuth && mAppLockStatManager.isAppLocked() && mAppLockStatManager.isEnableFingerPrintLock()) {
                    mTvwCodeLabel.setText(getString(AppResources.string.confirm_fingerprint_or_passcode));
                } else {
                    mTvwCodeLabel.setText(AppResources.string.lock_app_label);
                }

            } else {
                mTvwCodeLabel.setText(AppResources.string.lock_app_label);
            }
        }
    }

    /**
     * A restored bundle takes priority over the launching intent. Without a bundle, a missing
     * extra defaults to mode 2 and the failure count starts at 0.
     */
    private void getData(Bundle bundle) {
        if (bundle != null) {
            type = bundle.getInt("fragment");
            mFingerPrintErrorCount = bundle.getInt("fingerprint_error");
        } else {
            type = getIntent().getIntExtra("fragment", 2);
            mFingerPrintErrorCount = 0;
        }
    }

    /**
     * Works only when hardware exists and fingerprint lock is on. Below 5 failures, an enrolled
     * device gets a new bottom sheet whose callbacks come back to this activity. An unenrolled
     * device gets a toast only when isShowMessage is true, as for a tap on the icon. The automatic
     * prompt from onResume passes false.
     */
    private void handleFingerPrintAuth(boolean isShowMessage) {
        if (isSupportFingerPrintAuth && mAppLockStatManager.isEnableFingerPrintLock()) {
            if (mFingerPrintErrorCount < 5) {
                if (isFingerPrintEnrolled) {
                    mBottomSheetFingerPrint = new BottomSheetFingerPrint(this, this);
                    mBottomSheetFingerPrint.show();
                } else {
                    if (isShowMessage) {
                        ToastUtils.showToast(this, getString(AppResources.string.fingerprint_need_register));
                    }
                }
            } else {
                if (mTvwCodeLabel != null) {
                    mTvwCodeLabel.setText(getString(AppResources.string.fingerprint_too_many_error));
                }
            }
        }
    }

    /**
     * Advances the mode as a state machine. Mode 4 stores the code and moves to 5. Mode 5 saves a
     * matching code and moves to 1; a mismatch keeps mode 5 and the first code. Every other mode
     * validates against the stored code. On success, 2 finishes, 3 moves to 4, 7 marks the app
     * passed and moves to 1, and anything else moves to 1.
     */
    private void onPassCodeInputted(String code) {
        isRefreshDetail = false;
        if (this.type == 4) {
            currentNewPass = code;
            this.type = 5;
            isRefreshDetail = true;
        } else if (this.type == 5) { // check re-password
            if (code.equals(currentNewPass)) {
                mAppLockStatManager.setChangePassword(code);
                this.type = 1;
                isRefreshDetail = true;
                if (isChangePass) {
                    ToastUtils.showToastSuccess(getApplicationContext(), getString(AppResources.string.lock_app_setting_success_change_pass));
                } else {
                    ToastUtils.showToastSuccess(getApplicationContext(), getString(AppResources.string.lock_app_setting_success_new_pass));
                }
                // The keyboard is hidden with the same 250 ms delay used when it is shown, after
                // the settings panel returns.
                mLlEnterCode.postDelayed(() -> KeyboardHelper.hideKeyboard(mApplication, viewPIN), 250);
            } else {
                ToastUtils.showToast(getApplicationContext(), getString(AppResources.string.lock_app_wrong_code));
            }
        } else { // check old-password
            if (!mAppLockStatManager.isValidPassword(code)) {
                ToastUtils.showToast(getApplicationContext(), getString(AppResources.string.lock_app_wrong_code));
            } else {
                // Unlock-only mode: once the app is marked as passed the activity closes. The
                // return skips the delayed reset because nothing remains to redraw.
                if (this.type == 2) {
                    hideKeyboard();
                    mAppLockStatManager.passedPassword();
                    finish();
                    return;
                }
                if (this.type == 3) { // password is passed
                    this.type = 4;
                } else if (this.type == 7) {
                    this.type = 1;
                    hideKeyboard();
                    mAppLockStatManager.passedPassword();
                } else {
                    this.type = 1;
                    mLlEnterCode.postDelayed(() -> KeyboardHelper.hideKeyboard(mApplication, viewPIN), 250);
                }
                isRefreshDetail = true;

            }
        }

        Log.d(TAG, "onPassCodeInputted");

        // After 300 ms the PIN is always cleared, so a wrong code also empties the field. The
        // panel is redrawn only when the mode changed.
        mHandler.postDelayed(() -> {
            viewPIN.reset();
            if (isRefreshDetail) {
                drawDetail();
            }
        }, 300);
    }

    /**
     * Inverts the switch state, because the switch itself is made unclickable in onCreate and only
     * this row handler changes it. Turning the preference on requires an enrolled fingerprint;
     * otherwise the register dialog opens and the preference stays off. Nothing happens on devices
     * without the hardware.
     */
    private void processFingerPrintEnable() {
        if (mAppLockStatManager != null) {
            if (isSupportFingerPrintAuth) {
                boolean isEnableFingerPrint = mTgbEnableFingerPrint.isChecked();
                if (!isEnableFingerPrint) {
                    if (isFingerPrintEnrolled) {
                        mTgbEnableFingerPrint.setChecked(true);
                        mAppLockStatManager.setEnableFingerPrint(true);
                    } else {
                        showFingerPrintRegisterDialog();
                        mTgbEnableFingerPrint.setChecked(false);
                        mAppLockStatManager.setEnableFingerPrint(false);
                    }
                } else {
                    mTgbEnableFingerPrint.setChecked(false);
                    mAppLockStatManager.setEnableFingerPrint(false);
                }
            }
        }
    }

    /**
     * Preselects the list entry that matches the stored timeout before building the radio dialog
     * with the title resource.
     */
    private void processSettingChangeTime() {
        int position = convertLongtimeToPosition(mAppLockStatManager.getCurrentTimeCheckLock());
        DialogRadioSelect.newInstance(3, position, AppResources.string.lock_app_setting_change_time);
    }

    /*
    convert from time to position
     */
    private int convertLongtimeToPosition(long timeInMillisecond) {
        // Each timeout maps to the first bucket that holds it. For example, 7000 ms is above 5000
        // and at most 10000, giving position 2; anything above 30000 gives 4.
        if (timeInMillisecond <= 100) {
            return 0;
        } else if (timeInMillisecond <= 5000) {
            return 1;
        } else if (timeInMillisecond <= 10000) {
            return 2;
        } else if (timeInMillisecond <= 30000) {
            return 3;
        }

        return 4;
    }

    /*
    convert from position to time (milliseconds)
     */
    private long convertPositionToLongTime(int position) {
        // Inverse of convertLongtimeToPosition for its five positions. An unknown position falls
        // back to 100 ms, the same as position 0.
        long time = 100;
        switch (position) {
            case 0:
                time = 100;
                break;
            case 1:
                time = 5000;
                break;
            case 2:
                time = 10000;
                break;
            case 3:
                time = 30000;
                break;
            case 4:
                time = 60000;
                break;
        }

        return time;
    }

    /**
     * Runs from the enable switch listener. Checking the switch does not write the enabled flag
     * here; it starts the new-code flow in mode 4. Unchecking writes the disabled flag and stays
     * in settings.
     */
    private void processSettingEnable() {
        if (mTgbEnabelLock.isChecked()) {
            type = 4;
        } else {
            mAppLockStatManager.setEnableSettingLockApp(false);
            type = 1;
        }
        drawDetail();
    }

    private void setActionBar() {
    }

    /**
     * Must run before drawDetail and setListener, because both dereference the views bound here.
     * The toolbar back icon goes through onBackPressed, so the mode-aware back logic applies to it
     * as well.
     */
    private void setComponentViews() {
        findViewById(AppResources.id.icBackToolbar).setOnClickListener(view -> onBackPressed());
        viewPIN = findViewById(AppResources.id.viewPIN);
        tvUseFingerPrint = findViewById(AppResources.id.app_lock_setting_fingerprint_tv);
        tvChangePass = findViewById(AppResources.id.txtResetPin);
        tvAutoLockApp = findViewById(AppResources.id.txtAutoLockTitle);
        tvTitleToolbar = findViewById(AppResources.id.txtTitleToolbar);
        tvTitleToolbar.setText(AppResources.string.lock_app_title);
        icQuestionLockApp = findViewById(AppResources.id.icQuestionLockApp);
        icNext = findViewById(AppResources.id.icNext);
        mLlSetting = findViewById(AppResources.id.app_lock_setting_layout);
        mLlEnterCode = findViewById(AppResources.id.app_lock_code_layout);
        mRllEnableLock = findViewById(AppResources.id.app_lock_setting_enable_layout);
        mRllChangePass = findViewById(AppResources.id.app_lock_setting_change_pass_layout);
        mRllChangeTime = findViewById(AppResources.id.app_lock_setting_change_time_layout);
        mRllFingerPrint = findViewById(AppResources.id.app_lock_setting_fingerprint_layout);
        mTgbEnabelLock = findViewById(AppResources.id.app_lock_setting_enable_toggle);
        mTgbEnableFingerPrint = findViewById(AppResources.id.app_lock_setting_fingerprint_toggle);
        mTvwChangeTimeValue = findViewById(AppResources.id.txtAutoLockTitleDes);
        mTvwCodeLabel = findViewById(AppResources.id.app_lock_label);
        mImgLogo = findViewById(AppResources.id.imv_login_logo);
        mImgFingerPrint = findViewById(AppResources.id.imv_fingerprint);

        setTextLockAppDescription();
    }

    private void setTextLockAppDescription() {
    }

    /**
     * Rows and the fingerprint icon go to onClick. The enable switch reacts to every checked
     * change, including those made by code.
     */
    private void setListener() {
        mRllEnableLock.setOnClickListener(this);
        mRllChangePass.setOnClickListener(this);
        mRllChangeTime.setOnClickListener(this);
        mRllFingerPrint.setOnClickListener(this);
        mImgFingerPrint.setOnClickListener(this);
        icQuestionLockApp.setOnClickListener(this);

        mTgbEnabelLock.setOnCheckedChangeListener((compoundButton, isChecked) -> processSettingEnable());

        viewPIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A code is submitted automatically as soon as the text length reaches the PIN
                // widget's item count.
                if (s != null && s.length() == viewPIN.getItemCount()) {
                    onPassCodeInputted(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The Done key submits only a complete code. Returning true consumes the action in every
        // case.
        viewPIN.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (viewPIN.getText().length() == viewPIN.getItemCount()) {
                    onPassCodeInputted(viewPIN.getText().toString());
                }
            }

            return true;
        });
    }

    /**
     * show dialog ask user to register finger print on your device
     */
    private void showFingerPrintRegisterDialog() {
        // The dialog reference is kept so that onPause can dismiss it. The positive button opens
        // the system security settings, and a failure to start that screen is swallowed.
        // checkSupportFingerPrintAuth in onResume picks up any enrollment made there.
        mFingerPrintConfirmDialog = new DialogConfirm(this, true);
        mFingerPrintConfirmDialog.setLabel(getString(AppResources.string.popup_fingerprint_register));
        mFingerPrintConfirmDialog.setMessage(getString(AppResources.string.fingerprint_need_register));
        mFingerPrintConfirmDialog.setNegativeLabel(getString(AppResources.string.cancel));
        mFingerPrintConfirmDialog.setPositiveLabel(getString(AppResources.string.title_message_setting));
        mFingerPrintConfirmDialog.setPositiveListener(o -> {
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS);
                startActivity(intent);
            } catch (Exception block) {
            }
        });
        mFingerPrintConfirmDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (mBottomSheetFingerPrint != null) {
            mBottomSheetFingerPrint.dismiss();
        }

        if (mTvwCodeLabel != null) {
            mTvwCodeLabel.setText(errString);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

    }

    @Override
    public void onAuthenticationFailed() {
        if (mVibrator != null) {
            mVibrator.vibrate(new long[]{0, 50, 250, 50, 250}, -1);
        }

        mFingerPrintErrorCount++;
        if (mFingerPrintErrorCount >= 5) {
            if (mBottomSheetFingerPrint != null) {
                mBottomSheetFingerPrint.dismiss();
            }

            if (mTvwCodeLabel != null) {
                mTvwCodeLabel.setText(AppResources.string.fingerprint_too_many_error);
            }
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        if (mVibrator != null) {
            mVibrator.vibrate(new long[]{0, 50, 250}, -1);
        }

        if (mBottomSheetFingerPrint != null) {
            mBottomSheetFingerPrint.dismiss();
        }

        if (this.type == 2) {
            if (mAppLockStatManager != null) {
                mAppLockStatManager.passedPassword();
            }

            isRefreshDetail = true;
            finish();
        } else if (this.type == 7) {
            this.type = 1;

            if (mAppLockStatManager != null) {
                mAppLockStatManager.passedPassword();
            }

            isRefreshDetail = true;
            if (mHandler != null) {
                mHandler.postDelayed(() -> {
                    viewPIN.reset();
                    if (isRefreshDetail) {
                        drawDetail();
                    }
                }, 300);
            }
        }
    }

    @Override
    public void onBackPressed() {
        viewPIN.reset();
        if (this.type == 1 || this.type == 6) {
            super.onBackPressed();
        } else if (this.type == 2 || this.type == 7) {
            KeyboardHelper.hideKeyboard(this, viewPIN);
            try {
                // home action
                Intent i = new Intent();
                i.setAction(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
            } catch (Exception ex) {
                Log.e(TAG, "Exception", ex);
            } finally {
                mApplication.getAppStateManager().setAppWentToBg(true);
                finish();
            }
        } else {
            KeyboardHelper.hideKeyboard(this, viewPIN);
            this.type = 1;
            drawDetail();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Flipping the enable switch triggers its listener and therefore processSettingEnable.
        // isChangePass is cleared so the later success toast announces a new code rather than a
        // changed one.
        if (view.getId() == AppResources.id.ab_back_btn) {
            onBackPressed();
        } else if (view.getId() == AppResources.id.app_lock_setting_enable_layout) {
            mTgbEnabelLock.setChecked(!mTgbEnabelLock.isChecked());
            isChangePass = false;
        } else if (view.getId() == AppResources.id.app_lock_setting_change_pass_layout) {
            type = 3;
            isChangePass = true;
            drawDetail();
        } else if (view.getId() == AppResources.id.app_lock_setting_change_time_layout) {
            processSettingChangeTime();
        } else if (view.getId() == AppResources.id.imv_fingerprint) {
            handleFingerPrintAuth(true);

        } else if (view.getId() == AppResources.id.app_lock_setting_fingerprint_layout) {
            processFingerPrintEnable();
        }else if (view.getId()== AppResources.id.icQuestionLockApp){
            // Vertical position for the explanation popup, taken as the icon's y plus the app bar
            // height plus the change-time row's y.
            float y = icQuestionLockApp.getY() + findViewById(AppResources.id.appBar).getHeight() + mRllChangeTime.getY();
            Util.showDialogExplain(this,getString(AppResources.string.lock_app_setting_note),icQuestionLockApp.getX(),y,icQuestionLockApp);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.layout.app_lock_activity);

        // update the status bar color
        Window window = getWindow();
        // Makes the status bar transparent and lets the layout extend beneath it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        mApplication = (ApplicationController) getApplicationContext();
        // The lock manager must be set before checkSupportFingerPrintAuth, which reads and writes
        // it.
        mAppLockStatManager = mApplication.getAppLockManager();

        checkSupportFingerPrintAuth();

        // The mode must be known before drawDetail runs.
        getData(savedInstanceState);

        setToolBar(findViewById(AppResources.id.tool_bar));
        setActionBar();
        setComponentViews();

        // Marks the lock screen as showing; onDestroy clears the flag.
        mAppLockStatManager.setShowLockAppActivity(true);

        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // drawDetail runs before setListener, so the initial setChecked on the enable switch
        // happens before its listener is attached and does not start processSettingEnable.
        drawDetail();
        setListener();

        // The fingerprint switch ignores direct taps; only the row click changes it, through
        // processFingerPrintEnable.
        mTgbEnableFingerPrint.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        mAppLockStatManager.setShowLockAppActivity(false);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Clears the Handler and closes the fingerprint sheet and register dialog so nothing stays
        // open while paused. onResume recreates the Handler and may show a new sheet.
        mHandler = null;

        if (mBottomSheetFingerPrint != null) {
            mBottomSheetFingerPrint.dismiss();
            mBottomSheetFingerPrint = null;
        }

        dismissFingerprintRegisterDialog();

        super.onPause();
    }

    @Override
    public void onResume() {
        mHandler = new Handler();

        super.onResume();

        // Enrollment may have changed while the app was away, for example in the security settings
        // opened from the register dialog.
        checkSupportFingerPrintAuth();

        // If the app is locked, any panel other than unlock-and-finish, whether settings or a
        // half-finished code change, is replaced by mode 7 so the user must unlock first.
        if (this.type != 2 && mAppLockStatManager.isAppLocked()) {
            this.type = 7;
            drawDetail();
        }

        // Prompts for a fingerprint automatically, with isShowMessage false so an unenrolled
        // device gets no toast.
        if (this.type == 2 || (this.type == 7 && mAppLockStatManager.isAppLocked())) {
            handleFingerPrintAuth(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in getData.
        outState.putInt("fragment", type);
        outState.putInt("fingerprint_error", mFingerPrintErrorCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
