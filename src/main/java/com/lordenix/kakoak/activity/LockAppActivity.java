/*
 * Shows either the app-lock settings page or a PIN entry page, chosen by the integer screenMode,
 * and runs the passcode and fingerprint flows against the AppLockSettings store taken from the
 * application object. Each complete PIN, from the text watcher or the Done key, goes to
 * onProfileClick, which moves screenMode through old-code, new-code and repeat entry or unlocks. A
 * delayed clearPinAndRefresh then redraws through refreshScreen. Fingerprint results arrive
 * through the FingerprintDialog callbacks and share the same screenMode and codeHandled state.
 * screenMode and the fingerprint error count survive recreation through the saved-instance bundle,
 * and the fingerprint flags are recomputed on every create and resume.
 */
package com.lordenix.kakoak.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.b.a.a_2;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.api.AppLockSettings;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.FingerprintDialog;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.utils.ToastUtils;
import com.lordenix.kakoak.v5.utils.TooltipHelper;
import com.lordenix.kakoak.v5.dialog.DialogRadioSelect;
import com.lordenix.kakoak.v5.home.base.BaseDialogFragment;
import com.lordenix.kakoak.v5.widget.SwitchButton;
import com.lordenix.kakoak.v5.widget.ViewPIN;
import com.tallaren.superapp.R;

import lib.view.input.keyboard.util.KeyboardUtil;

/**
 * Listens to clicks on its own views and receives the callbacks of the FingerprintDialog it
 * creates, passing itself as the callback.
 */
public class LockAppActivity extends BaseSlidingFragmentActivity implements View.OnClickListener, FingerprintDialog.FingerprintCallback {
    private final static String logTag = "LockAppActivity";
    /**
     * Holds one of the LOCK_CODE_* constants; refreshScreen, onBackPressed and onProfileClick all
     * branch on it.
     */
    private int screenMode;//mode man hinh: cai dat hoac nhap code
    private AppCompatImageView questionIcon;
    private AppCompatImageView nextIcon;
    private AppCompatTextView titleToolbar;
    private AppCompatTextView autoLockDesc;
    private AppCompatTextView lockLabel;
    private Vibrator vibrator;
    /**
     * Failed fingerprint reads; at FINGERPRINT_ERROR_LIMIT startFingerprintAuth stops opening the
     * dialog. It is reset to 0 only on a start without saved state, and the bundle carries it
     * across recreation.
     */
    private int fingerprintErrorCount;
    /**
     * Kept so onPause can dismiss the register-fingerprint prompt if it is still open.
     */
    private ConfirmDialog popupDialog = null;
    //*************** common ******************
    private ApplicationController appController8;
    private AppLockSettings lockSettings;
    /**
     * Created in onResume and set to null in onPause; onProfileClick posts on it without a null
     * check, so PIN input is expected only while resumed.
     */
    private Handler handler6;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.app_lock_activity);
        appController8 = (ApplicationController) getApplicationContext();
        lockSettings = appController8.getStoreFileManager();

        // The fingerprint flags must be set before refreshScreen, which decides from them whether
        // the fingerprint icon and row appear.
        onInviteRequested();
        restoreState(icicle);
        setToolBar(findViewById(R.id.tool_bar));
        setStatusBarBackground(true);

        initSettingsView();
        // Views must be bound before refreshScreen and setListeners use them.
        bindViews();
        // Paired with setActivityVisible(false) in onDestroy.
        lockSettings.setActivityVisible(true);
        refreshScreen();
        setListeners();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The switch ignores direct taps; a tap on the whole row goes to onCaptureImage, which
        // sets the switch and the stored setting together.
        fingerprintToggle.setClickable(false);
    }

    /**
     * Recomputes fingerprintAvailable and fingerprintRegistered. When
     * AppStorage.AppLockState.enabled is false both become false and the stored fingerprint
     * setting is turned off. Otherwise both flags come from the a_2 instance, and the stored
     * setting stays on only if it was already on and both flags are true. If an exception is
     * thrown, any assignments made before it remain.
     */
    private void onInviteRequested() {
        try {
            if (!AppStorage.AppLockState.enabled) {
                fingerprintAvailable = false;
                fingerprintRegistered = fingerprintAvailable;
                lockSettings.setFingerprintEnabled(false);
            } else {
                a_2 fmc = a_2.a(this);
                fingerprintAvailable = fmc.b();
                fingerprintRegistered = fmc.a();
                lockSettings.setFingerprintEnabled(lockSettings.isFingerprintEnabled() && fingerprintAvailable && fingerprintRegistered);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        // A new Handler on each resume, because onPause drops the previous one.
        handler6 = new Handler();
        super.onResume();
        // Re-read on every resume so the flags reflect the current state and not only the state at
        // creation.
        onInviteRequested();
        // A locked store while any page other than plain access mode is shown switches to the
        // keep-open access mode. After a correct code or fingerprint there, the user lands on
        // settings and the activity stays open.
        if (screenMode != LOCK_CODE_VIEW_ACCESS_MODE && lockSettings.isLocked()) {
            screenMode = LOCK_CODE_VIEW_ACCESS_MODE_KEEP;
            refreshScreen();
        }
        // By Java precedence this reads as ACCESS_MODE, or KEEP while locked. tempCheck false
        // means no toast appears when no fingerprint is registered.
        if (screenMode == LOCK_CODE_VIEW_ACCESS_MODE || (screenMode == LOCK_CODE_VIEW_ACCESS_MODE_KEEP) && lockSettings.isLocked()) {
            startFingerprintAuth(false);
        }
    }

    @Override
    protected void onPause() {
        // With the handler gone, a fingerprint success after pausing skips its delayed redraw.
        handler6 = null;
        // Dismissed and dropped so the next resume builds a new dialog.
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
            fingerprintDialog = null;
        }
        dismissPopup();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back by restoreState under the same keys.
        outState.putInt(BUNDLE_FRAGMENT, screenMode);
        outState.putInt(BUNDLE_FINGER_ERROR, fingerprintErrorCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Any partly typed PIN is dropped, whichever branch follows.
        pinView.clear();
        // The settings page and mode 6 leave through the default back handling.
        if (screenMode == LOCK_CODE_FRAG_SETTINGS || screenMode == LOCK_CODE_VIEW_CHANGE_MODE_NEW_RE_C) {
            super.onBackPressed();
        } else if (screenMode == LOCK_CODE_VIEW_ACCESS_MODE || screenMode == LOCK_CODE_VIEW_ACCESS_MODE_KEEP) {
            KeyboardUtil.toggleKeyboard(this, pinView);
            try {
                //vao man hinh home
                Intent startMain = new Intent();
                startMain.setAction(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
            } catch (Exception ex) {
                Logger.error(logTag, "Exception", ex);
            } finally {
                // Runs even if launching home throws, so the app is always marked minimized and
                // the activity finishes.
                appController8.getFileManager().setMinimized(true);
                finish();
            }
        } else {
            // The change-code steps (modes 3, 4, 5 and any other value) return to the settings
            // page.
            KeyboardUtil.toggleKeyboard(this, pinView);
            screenMode = LOCK_CODE_FRAG_SETTINGS;
            refreshScreen();
        }
    }

    @Override
    protected void onDestroy() {
        Logger.debug(logTag, "onDestroy");
        lockSettings.setActivityVisible(false);
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ab_back_btn:
                onBackPressed();
                break;
            case R.id.app_lock_setting_enable_layout:
                // Flipping the switch reaches applyEnableToggle through onToggleEnable.
                // changingPass false later selects the new-pass success toast.
                enableToggle.setChecked(!enableToggle.isChecked());
                changingPass = false;
                break;
            case R.id.app_lock_setting_change_pass_layout:
                // The old code must be confirmed first; changingPass true selects the change-pass
                // success toast in onProfileClick.
                screenMode = LOCK_CODE_VIEW_CHANGE_MODE;
                changingPass = true;
                refreshScreen();
                break;
            case R.id.app_lock_setting_change_time_layout:
                showTimeDialog();
                break;
            case R.id.imv_fingerprint:
                startFingerprintAuth(true);
                break;
            case R.id.app_lock_setting_fingerprint_layout:
                onCaptureImage();
                break;
            case R.id.icQuestionLockApp:
                // Adds the app bar height and the time row's y to the icon's y, so the tooltip is
                // placed at the icon's position within the screen content.
                float locationY = questionIcon.getY() + findViewById(R.id.appBar).getHeight() + changeTimeLayout.getY();
                TooltipHelper.show(this, getString(R.string.lock_app_setting_note), questionIcon.getX(), locationY, questionIcon);
                break;
        }
    }

    /**
     * Does nothing without fingerprint support. An on switch is turned off. An off switch turns on
     * only when a fingerprint is registered; otherwise the register prompt is shown and the switch
     * stays off. The switch and the stored setting are always changed together.
     */
    private void onCaptureImage() {
        if (lockSettings == null || !fingerprintAvailable) {//khong ho tro van tay
            return;
        }
        if (fingerprintToggle.isChecked()) {
            fingerprintToggle.setChecked(false);
            lockSettings.setFingerprintEnabled(false);
        } else if (!fingerprintRegistered) {
            onSelectFromGallery();
            fingerprintToggle.setChecked(false);
            lockSettings.setFingerprintEnabled(false);
        } else {
            fingerprintToggle.setChecked(true);
            lockSettings.setFingerprintEnabled(true);
        }
    }

    private void onSelectFromGallery() {
        //hien thi dialog de chuyen den man hinh vao caidatmay
        popupDialog = new ConfirmDialog(this, true);
        popupDialog.setTitle(getString(R.string.popup_fingerprint_register));
        popupDialog.setMessage(getString(R.string.fingerprint_need_register));
        popupDialog.setLeftText(getString(R.string.cancel));
        popupDialog.setRightText(getString(R.string.title_message_setting));

        popupDialog.setCallback(this::onLoginPopupConfirmed);
        popupDialog.show();
    }

    /**
     * The callback argument is unused. An exception from startActivity, such as when no activity
     * handles the action, is swallowed.
     */
    private void onLoginPopupConfirmed(Object id) {
        //Vao man hinh caidatmay
        try {
            startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when no prompt was ever created; errors from dismiss are ignored.
     */
    private void dismissPopup() {
        try {
            if (popupDialog != null) {
                popupDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    //*************** logic ******************
    private boolean changingPass = false;

    /**
     * Saved state takes precedence over the launch intent. On a fresh start without the extra, the
     * activity opens in access mode (2) with zero fingerprint errors.
     */
    private void restoreState(Bundle icicle) {
        if (icicle != null) {
            screenMode = icicle.getInt(BUNDLE_FRAGMENT);
            fingerprintErrorCount = icicle.getInt(BUNDLE_FINGER_ERROR);
        } else {
            screenMode = getIntent().getIntExtra(BUNDLE_FRAGMENT, LOCK_CODE_VIEW_ACCESS_MODE);
            fingerprintErrorCount = 0;
        }
    }

    //*************** lock main ******************
    private void bindViews() {
        //tool bar
        findViewById(R.id.icBackToolbar).setOnClickListener(this::onToolbarBack);

        // Every view field used by refreshScreen and setListeners is assigned here.
        pinView = findViewById(R.id.viewPIN);
        fingerprintLabel = findViewById(R.id.app_lock_setting_fingerprint_tv);
        resetPinText = findViewById(R.id.txtResetPin);
        autoLockTitle = findViewById(R.id.txtAutoLockTitle);
        titleToolbar = findViewById(R.id.txtTitleToolbar);
        titleToolbar.setText(R.string.lock_app_title);
        questionIcon = findViewById(R.id.icQuestionLockApp);
        nextIcon = findViewById(R.id.icNext);
        settingsLayout = findViewById(R.id.app_lock_setting_layout);
        codeLayout = findViewById(R.id.app_lock_code_layout);
        enableLayout = findViewById(R.id.app_lock_setting_enable_layout);
        changePassLayout = findViewById(R.id.app_lock_setting_change_pass_layout);
        changeTimeLayout = findViewById(R.id.app_lock_setting_change_time_layout);
        fingerprintLayout = findViewById(R.id.app_lock_setting_fingerprint_layout);
        enableToggle = findViewById(R.id.app_lock_setting_enable_toggle);
        fingerprintToggle = findViewById(R.id.app_lock_setting_fingerprint_toggle);
        autoLockDesc = findViewById(R.id.txtAutoLockTitleDes);
        lockLabel = findViewById(R.id.app_lock_label);
        logoImage = findViewById(R.id.imv_login_logo);
        fingerprintIcon = findViewById(R.id.imv_fingerprint);

        initLockViews();
    }

    /**
     * The toolbar back icon behaves exactly like the system back key.
     */
    private void onToolbarBack(View view) {
        onBackPressed();
    }

    /**
     * Set only by onInviteRequested; it decides whether the fingerprint row, icon and dialog can
     * appear at all.
     */
    private boolean fingerprintAvailable = false;
    /**
     * When false, enabling fingerprint shows the register prompt instead of turning it on.
     */
    private boolean fingerprintRegistered = false;

    /**
     * Applies screenMode to the views in two steps. First it shows the logo and fingerprint icon
     * only in an access mode while locked with fingerprint available and enabled. Then it shows
     * either the settings page or the PIN page with the prompt label for the current step. It must
     * run after each change of screenMode.
     */
    private void refreshScreen() {
        if (screenMode == LOCK_CODE_VIEW_ACCESS_MODE || screenMode == LOCK_CODE_VIEW_ACCESS_MODE_KEEP) {
            if (fingerprintAvailable && lockSettings.isLocked() && lockSettings.isFingerprintEnabled()) {
                logoImage.setVisibility(View.VISIBLE);
                fingerprintIcon.setVisibility(View.VISIBLE);
                lockLabel.setText(getString(R.string.confirm_fingerprint_or_passcode));
            } else {
                logoImage.setVisibility(View.GONE);
                fingerprintIcon.setVisibility(View.GONE);
            }

        } else {
            logoImage.setVisibility(View.GONE);
            fingerprintIcon.setVisibility(View.GONE);
        }
        // Every settings control is enabled only while app lock is on, so with lock off the user
        // can only flip the main switch.
        if (screenMode == LOCK_CODE_FRAG_SETTINGS) {
            codeLayout.setVisibility(View.GONE);
            titleToolbar.setVisibility(View.VISIBLE);
            settingsLayout.setVisibility(View.VISIBLE);
            enableToggle.setChecked(lockSettings.isAppLockEnabled());
            changePassLayout.setEnabled(lockSettings.isAppLockEnabled());
            changeTimeLayout.setEnabled(lockSettings.isAppLockEnabled());
            fingerprintLayout.setEnabled(lockSettings.isAppLockEnabled());
            fingerprintLabel.setEnabled(lockSettings.isAppLockEnabled());
            fingerprintToggle.setEnabled(lockSettings.isAppLockEnabled());
            autoLockDesc.setEnabled(lockSettings.isAppLockEnabled());
            autoLockTitle.setEnabled(lockSettings.isAppLockEnabled());
            resetPinText.setEnabled(lockSettings.isAppLockEnabled());
            questionIcon.setEnabled(lockSettings.isAppLockEnabled());
            if (!lockSettings.isAppLockEnabled()) {
                questionIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.text_disable),
                        android.graphics.PorterDuff.Mode.SRC_IN);
                nextIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.text_disable),
                        android.graphics.PorterDuff.Mode.SRC_IN);
            }
            autoLockDesc.setText(String.format(getString(R.string.lock_app_setting_change_time_value), lockSettings.getAutoLockLabel()));
            if (fingerprintAvailable) {
                fingerprintLayout.setVisibility(View.VISIBLE);
                // Shown as on only when a fingerprint is registered and the store has it enabled.
                fingerprintToggle.setChecked(fingerprintRegistered && lockSettings.isFingerprintEnabled());
            } else {
                fingerprintLayout.setVisibility(View.GONE);
            }
        } else {
            codeLayout.setVisibility(View.VISIBLE);
            titleToolbar.setVisibility(View.GONE);
            // Focus and keyboard are deferred 250 ms, until after the code layout has become
            // visible.
            codeLayout.postDelayed(this::focusPin, 250);
            settingsLayout.setVisibility(View.GONE);
            if (screenMode == LOCK_CODE_VIEW_CHANGE_MODE_NEW_RE) {
                lockLabel.setText(R.string.lock_app_label_change_new_re);
            } else if (screenMode == LOCK_CODE_VIEW_CHANGE_MODE) {
                lockLabel.setText(R.string.lock_app_label_change_old);
            } else if (screenMode == LOCK_CODE_VIEW_CHANGE_MODE_NEW) {
                lockLabel.setText(R.string.lock_app_label_change_new);
            } else if (screenMode == LOCK_CODE_VIEW_ACCESS_MODE || (screenMode == LOCK_CODE_VIEW_ACCESS_MODE_KEEP)) {
                // For example, in access mode with fingerprint available, enabled and locked, the
                // label asks for fingerprint or passcode; otherwise it asks for the passcode.
                if (fingerprintAvailable && lockSettings.isLocked() && lockSettings.isFingerprintEnabled()) {
                    lockLabel.setText(getString(R.string.confirm_fingerprint_or_passcode));
                } else {
                    lockLabel.setText(R.string.lock_app_label);
                }
            } else {
                lockLabel.setText(R.string.lock_app_label);
            }
        }
    }

    /**
     * Skips silently when the PIN view is not bound.
     */
    private void focusPin() {
        if (pinView != null) {
            pinView.requestFocus();
            pinView.setFocusable(true);
            KeyboardUtil.toggleKeyboard(getApplicationContext(), pinView);
        }
    }

    private void setListeners() {
        enableLayout.setOnClickListener(this);
        changeTimeLayout.setOnClickListener(this);
        changePassLayout.setOnClickListener(this);
        fingerprintIcon.setOnClickListener(this);
        fingerprintLayout.setOnClickListener(this);
        questionIcon.setOnClickListener(this);
        enableToggle.setOnCheckedChangeListener(this::onToggleEnable);

        pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Submits as soon as the text length equals the view's item count. With 4 boxes,
                // the fourth digit triggers onProfileClick, and shorter text is ignored.
                if (s != null && s.length() == pinView.getItemCount()) {
                    onProfileClick(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        pinView.setOnEditorActionListener(this::onPinEditorAction);
    }

    /**
     * Ignores its arguments and reads the switch state again in applyEnableToggle.
     */
    private void onToggleEnable(SwitchButton switchButton, boolean b) {
        applyEnableToggle();
    }

    /**
     * Submits only a complete PIN on Done. Returning true marks every editor action as handled, so
     * the keyboard's default action never runs.
     */
    private boolean onPinEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            if ((pinView.getText().length() == pinView.getItemCount())) {
                onProfileClick(pinView.getText().toString());
            }
        }
        return true;
    }

    /**
     * Turning on only asks for a new code (mode 4); nothing is stored until the repeat matches in
     * onProfileClick. Turning off clears the locked flag and returns to settings.
     */
    private void applyEnableToggle() {
        if (enableToggle.isChecked()) {
            screenMode = LOCK_CODE_VIEW_CHANGE_MODE_NEW;
        } else {
            lockSettings.setLocked(false);
            screenMode = LOCK_CODE_FRAG_SETTINGS;
        }
        refreshScreen();
    }

    /**
     * Preselects the option matching the stored delay. The chosen index is turned back into
     * milliseconds by onFragmentAction, and the description is rewritten.
     */
    private void showTimeDialog() {
        DialogRadioSelect timeDialog = DialogRadioSelect.newInstance(3, timeMillisToIndex(lockSettings.getAutoLockTime()), R.string.lock_app_setting_change_time);
        timeDialog.setListener(new BaseDialogFragment.DialogActionListener() {
            @Override
            public void onOptionSelected(int option) {
                lockSettings.setAutoLockTime(onFragmentAction(option));
                autoLockDesc.setText(String.format(getString(R.string.lock_app_setting_change_time_value), lockSettings.getAutoLockLabel()));
            }

            @Override
            public void onLeftClicked() {
            }
        });
        timeDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * True when the last input moved to another step, so the delayed clear also redraws; after a
     * wrong code only the PIN is cleared.
     */
    private boolean codeHandled;
    /**
     * First entry of a new code, kept until the repeat is compared.
     */
    private String newPassCode;

    /**
     * Handles a complete PIN by screenMode. Mode 4 stores it and asks for the repeat. Mode 5 saves
     * it only if it matches. Every other mode checks it against the stored code: a correct code in
     * ACCESS_MODE unlocks and closes, in CHANGE_MODE moves to new-code entry, in KEEP unlocks and
     * goes to settings, and otherwise goes to settings. Except when the activity closes, the PIN
     * is cleared 300 ms later.
     */
    private void onProfileClick(String code) {
        codeHandled = false;
        if (screenMode == LOCK_CODE_VIEW_CHANGE_MODE_NEW) {//xac nhan mk moi
            newPassCode = code;
            screenMode = LOCK_CODE_VIEW_CHANGE_MODE_NEW_RE;
            codeHandled = true;
        } else if (screenMode == LOCK_CODE_VIEW_CHANGE_MODE_NEW_RE) {//xac nhan mk moi
            // Example: a first entry of 1234 followed by 1243 shows the wrong-code toast and stays
            // in mode 5 with newPassCode still 1234, so the next repeat is compared with 1234
            // again.
            if (code.equals(newPassCode)) {
                lockSettings.setPassCode(code);
                screenMode = LOCK_CODE_FRAG_SETTINGS;
                codeHandled = true;
                if (changingPass)
                    ToastUtils.showSuccessToast(getApplicationContext(), getString(R.string.lock_app_setting_success_change_pass));
                else
                    ToastUtils.showSuccessToast(getApplicationContext(), getString(R.string.lock_app_setting_success_new_pass));
                codeLayout.postDelayed(this::hideKeyboardAfterChange, 250);
            } else {
                ToastUtils.showErrorToast(getApplicationContext(), getString(R.string.lock_app_wrong_code));
            }
        } else {
            if (lockSettings.checkPassCode(code)) {
                if (screenMode == LOCK_CODE_VIEW_ACCESS_MODE) {
                    // Returns before the delayed clear is posted, since the activity is finishing.
                    onAppUnlocked();
                    lockSettings.unlock();
                    finish();
                    return;
                } else if (screenMode == LOCK_CODE_VIEW_CHANGE_MODE) {
                    screenMode = LOCK_CODE_VIEW_CHANGE_MODE_NEW;
                } else if (screenMode == LOCK_CODE_VIEW_ACCESS_MODE_KEEP) {
                    screenMode = LOCK_CODE_FRAG_SETTINGS;
                    onAppUnlocked();
                    lockSettings.unlock();
                } else {
                    screenMode = LOCK_CODE_FRAG_SETTINGS;
                    // Leaving the PIN page toggles the keyboard again after the same 250 ms delay
                    // used when it was opened.
                    codeLayout.postDelayed(this::hideKeyboardAfterUnlock, 250);
                }
                codeHandled = true;
            } else {
                ToastUtils.showErrorToast(getApplicationContext(), getString(R.string.lock_app_wrong_code));
            }
        }
        Logger.debug(logTag, "onPassCodeInputted");
        handler6.postDelayed(this::clearPinAndRefresh, 300);
    }

    private void hideKeyboardAfterChange() {
        KeyboardUtil.toggleKeyboard(appController8, pinView);
    }

    private void hideKeyboardAfterUnlock() {
        KeyboardUtil.toggleKeyboard(appController8, pinView);
    }

    /**
     * Always clears the PIN; the redraw happens only if the input changed the step.
     */
    private void clearPinAndRefresh() {
        pinView.clear();
        if (codeHandled) {
            refreshScreen();
        }
    }

    @Override
    public void onFingerprintError(int i, CharSequence charSequence) {
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }
        if (lockLabel != null) {
            lockLabel.setText(charSequence);
        }
    }

    @Override
    public void onToggleScreen() {
        if (vibrator != null) {
            long[] pattern = {0, 50, 250, 50, 250};
            vibrator.vibrate(pattern, -1);
        }
        fingerprintErrorCount++;
        if (fingerprintErrorCount >= FINGERPRINT_ERROR_LIMIT) {
            if (fingerprintDialog != null) {
                fingerprintDialog.dismiss();
            }
            if (lockLabel != null)
                lockLabel.setText(R.string.fingerprint_too_many_error);
        }
    }

    @Override
    public void onFingerprintSucceeded(a_2.b_2 result) {
        if (vibrator != null) {
            long[] pattern = {0, 50, 250};
            vibrator.vibrate(pattern, -1);
        }
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }
        if (screenMode == LOCK_CODE_VIEW_ACCESS_MODE) {
            if (lockSettings != null)
                lockSettings.unlock();
            codeHandled = true;
            finish();
        } else if (screenMode == LOCK_CODE_VIEW_ACCESS_MODE_KEEP) {
            screenMode = LOCK_CODE_FRAG_SETTINGS;
            if (lockSettings != null)
                lockSettings.unlock();
            codeHandled = true;
            if (handler6 != null)
                handler6.postDelayed(this::clearPinAndRefreshDelayed, 300);
        }
    }

    /**
     * Same body as clearPinAndRefresh; used for the delayed step after a fingerprint success.
     */
    private void clearPinAndRefreshDelayed() {
        pinView.clear();
        if (codeHandled) {
            refreshScreen();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onFingerprintHelp(int i, CharSequence charSequence) {
    }

    private FingerprintDialog fingerprintDialog;

    /**
     * Returns at once unless fingerprint is both available and enabled. tempCheck is true only for
     * a tap on the fingerprint icon, the one case that shows a toast when no fingerprint is
     * registered. Past the error limit only the label changes.
     */
    private void startFingerprintAuth(boolean tempCheck) {
        if (!fingerprintAvailable || !lockSettings.isFingerprintEnabled()) {
            return;
        }
        if (fingerprintErrorCount < FINGERPRINT_ERROR_LIMIT) {
            if (fingerprintRegistered) {
                fingerprintDialog = new FingerprintDialog(this, this);
                fingerprintDialog.show();
            } else if (tempCheck) {
                ToastUtils.showErrorToast(this, getString(R.string.fingerprint_need_register));
            }
        } else {
            if (lockLabel != null) {
                lockLabel.setText(getString(R.string.fingerprint_too_many_error));
            }
        }
    }

    private AppCompatTextView resetPinText;
    private LinearLayoutCompat settingsLayout;
    private LinearLayoutCompat changePassLayout;
    private ConstraintLayout changeTimeLayout;
    private ConstraintLayout fingerprintLayout;
    private ConstraintLayout enableLayout;
    private SwitchButton fingerprintToggle;
    private SwitchButton enableToggle;
    private AppCompatTextView autoLockTitle;
    private AppCompatTextView fingerprintLabel;
    private void initSettingsView() {
    }

    /**
     * From the fifth failed read on, fingerprint is blocked until a start without saved state.
     */
    private final static int FINGERPRINT_ERROR_LIMIT = 5;
    private ConstraintLayout codeLayout;
    private ViewPIN pinView;
    private ImageView logoImage;
    private ImageView fingerprintIcon;

    private void initLockViews() {
    }

    /**
     * Rounds a stored delay up to the next option. For example, 7000 ms lies in (5000, 10000] and
     * gives index 2; anything above 30000 ms gives 4.
     */
    private int timeMillisToIndex(long timeMillis) {

        if (timeMillis <= 100) {
            return 0;
        } else if (timeMillis <= 5000)
            return 1;
        else if (timeMillis <= 10000)
            return 2;
        else if (timeMillis <= 30000)
            return 3;
        else
            return 4;
    }

    /**
     * Inverse of timeMillisToIndex for indexes 0 to 4 (100, 5000, 10000, 30000 and 60000 ms).
     * Because default shares case 0, any out-of-range index gives 100 ms.
     */
    private long onFragmentAction(int idx) {
        long millis;
        switch (idx) {
            default:
            case 0:
                millis = 100;
                break;
            case 1:
                millis = 5000;
                break;
            case 2:
                millis = 10000;
                break;
            case 3:
                millis = 30000;
                break;
            case 4:
                millis = 60000;
                break;

        }
        return millis;
    }

    /**
     * Used both as the launch intent extra and as the saved-state key for screenMode.
     */
    private static final String BUNDLE_FRAGMENT = "fragment";
    private static final String BUNDLE_FINGER_ERROR = "fingerprint_error";
    /**
     * Values of screenMode; callers can pass one as the BUNDLE_FRAGMENT extra to open a given
     * page.
     */
    public static final int LOCK_CODE_FRAG_SETTINGS = 1;
    public static final int LOCK_CODE_VIEW_ACCESS_MODE = 2;
    public static final int LOCK_CODE_VIEW_CHANGE_MODE = 3;
    public static final int LOCK_CODE_VIEW_CHANGE_MODE_NEW = 4;
    public static final int LOCK_CODE_VIEW_CHANGE_MODE_NEW_RE = 5;
    /**
     * Within this class mode 6 is only tested in onBackPressed, where back leaves just as it does
     * from settings.
     */
    public static final int LOCK_CODE_VIEW_CHANGE_MODE_NEW_RE_C = 6;
    public static final int LOCK_CODE_VIEW_ACCESS_MODE_KEEP = 7;
}
