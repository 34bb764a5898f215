/*
 * Settings screen for the PIN that guards hidden chat threads. It reads the stored PIN from
 * preferences, and an empty string means no PIN is set. With no PIN, the PIN controls are disabled
 * and greyed and a help text is shown. Fingerprint use is offered only when the hardware is
 * detected, and it is saved as a boolean preference after checking that a fingerprint is enrolled.
 * If none is enrolled, a dialog offers to open the system security settings, and onResume re-reads
 * the fingerprint state on return. Resetting the PIN goes through a confirm dialog that clears the
 * preference and notifies the thread manager.
 */
package com.lordenix.kakoak.fragment.setting.hidethread;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.fragment.setting.BaseSettingFragment;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.v5.util.TooltipHelper;
import com.lordenix.kakoak.v5.dialog.DialogConfirm;
import com.lordenix.kakoak.v5.home.base.BaseDialogFragment;
import com.lordenix.kakoak.v5.widget.SwitchButton;
import com.tallaren.superapp.R;

public class HideThreadSettingFragment extends BaseSettingFragment {
    private static final String TAG = "HideThreadSettingFragment";
    /**
     * Mirrors PREF_PIN_HIDE_THREAD_CHAT, so empty means no PIN. It is refreshed in setupViews and
     * cleared on reset.
     */
    String pin;
    @BindView(R.id.icNextOne)
    AppCompatImageView icNextOne;
    @BindView(R.id.icNextTwo)
    AppCompatImageView icNextTwo;
    @BindView(R.id.icQuestion)
    AppCompatImageView icQuestion;
    @BindView(R.id.llResetPin)
    LinearLayoutCompat llResetPin;
    @BindView(R.id.tbUseFingerprint)
    SwitchButton tbUseFingerprint;
    @BindView(R.id.llUseFingerprintAsPin)
    ConstraintLayout llUseFingerprintAsPin;
    @BindView(R.id.tvChangePIN)
    AppCompatTextView tvChangePin;
    @BindView(R.id.viewChangePIN)
    LinearLayoutCompat viewChangePin;
    @BindView(R.id.tvTitleResetPin)
    AppCompatTextView tvTitleResetPin;
    @BindView(R.id.tvUseFingerprint)
    AppCompatTextView tvUseFingerprint;
    @BindView(R.id.tvHelp)
    AppCompatTextView tvHelp;

    /**
     * Both stay false until loadFingerprintState reads them, and keep their last values if the
     * fingerprint manager throws.
     */
    private boolean fingerprintAvailable = false;
    private boolean fingerprintEnrolled = false;
    /**
     * Kept so onPause can dismiss a dialog that is still open.
     */
    private ConfirmDialog fingerprintDialog = null;

    public static HideThreadSettingFragment newInstance() {
        return new HideThreadSettingFragment();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void setupViews(View rootView) {
        setToolbarTitle(R.string.hide_thread_chat);
        pin = application.getPreferences().getString("PREF_PIN_HIDE_THREAD_CHAT", "");
        // The PIN must be read first, because the enabled state depends on it.
        updateEnabledState(!TextUtils.isEmpty(pin));
        // Fingerprint state must be loaded before the availability check below, or the row would
        // always be hidden.
        loadFingerprintState();

        if (!fingerprintAvailable) {
            llUseFingerprintAsPin.setVisibility(View.GONE);
        } else {
            llUseFingerprintAsPin.setVisibility(View.VISIBLE);
            boolean isUseFingerprint = application.getPreferences().getBoolean("PREF_PIN_USE_FINGERPRINT", false);
            tbUseFingerprint.setChecked(isUseFingerprint);
        }
        if (TextUtils.isEmpty(pin)) {
            tvHelp.setVisibility(View.VISIBLE);
        } else {
            tvHelp.setVisibility(View.GONE);
        }
    }

    /**
     * The disabled branch also disables the question icon and greys all three icons through an
     * SRC_IN color filter. The enabled branch changes only the text colors and enabled flags.
     */
    private void updateEnabledState(boolean isEnabled) {
        if (isEnabled) {
            tvUseFingerprint.setTextColor(ContextCompat.getColor(activity, R.color.text_message_send));
            tvChangePin.setTextColor(ContextCompat.getColor(activity, R.color.text_message_send));
            tvTitleResetPin.setTextColor(ContextCompat.getColor(activity, R.color.text_message_send));
            tbUseFingerprint.setEnabled(true);
            llUseFingerprintAsPin.setEnabled(true);
            tvChangePin.setEnabled(true);
            llResetPin.setEnabled(true);
            viewChangePin.setEnabled(true);
        } else {
            tvUseFingerprint.setTextColor(ContextCompat.getColor(activity, R.color.text_disable));
            tvChangePin.setTextColor(ContextCompat.getColor(activity, R.color.text_disable));
            tvTitleResetPin.setTextColor(ContextCompat.getColor(activity, R.color.text_disable));
            tbUseFingerprint.setEnabled(false);
            llUseFingerprintAsPin.setEnabled(false);
            tvChangePin.setEnabled(false);
            llResetPin.setEnabled(false);
            viewChangePin.setEnabled(false);
            icQuestion.setEnabled(false);
            icQuestion.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_disable), PorterDuff.Mode.SRC_IN);
            icNextOne.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_disable), PorterDuff.Mode.SRC_IN);
            icNextTwo.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_disable), PorterDuff.Mode.SRC_IN);
        }
    }

    @OnClick({R.id.llUseFingerprintAsPin, R.id.viewChangePIN, R.id.llResetPin, R.id.tbUseFingerprint, R.id.icQuestion})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llUseFingerprintAsPin:
                // Tapping the row flips the switch itself and then saves, while a tap on the
                // switch saves the state it already holds.
                tbUseFingerprint.setChecked(!tbUseFingerprint.isChecked());
                applyFingerprintSetting();
                break;
            case R.id.viewChangePIN:
                // Changing the PIN is handed to the host and happens only when the host is a
                // SettingActivity.
                if (activity instanceof SettingActivity) {
                    ((SettingActivity) activity).showPinSetting();
                }
                break;
            case R.id.llResetPin:
                DialogConfirm dialogConfirm = DialogConfirm.newInstance(
                        getString(R.string.reset_pin),
                        getString(R.string.delete_pin_hidden_thread),
                        0,
                        R.string.cancel,
                        R.string.reset);
                dialogConfirm.setListener(new BaseDialogFragment.DialogActionListener() {

                    @Override
                    public void onLeftClicked() {

                    }

                    // Reset clears the stored PIN and the field, tells the thread manager, and
                    // then recomputes the enabled state, which is now disabled because the PIN is
                    // empty.
                    @Override
                    public void onOptionSelected(int position) {
                        application.getPreferences().edit().putString("PREF_PIN_HIDE_THREAD_CHAT", "").apply();
                        pin = "";
                        application.getThreadManager().onPinReset(activity);
                        updateEnabledState(!TextUtils.isEmpty(pin));
                        activity.showToast(R.string.msg_reset_pin_success);
                    }
                });
                dialogConfirm.show(getChildFragmentManager(), "");
                break;

            case R.id.tbUseFingerprint:
                applyFingerprintSetting();
                break;

            case R.id.icQuestion:
                // The tooltip y combines the reset row offset, the app bar height and the icon
                // offset inside the row. For example, a row at 300, a 56 px app bar and an icon at
                // 12 give 368.
                float y = llResetPin.getY() + appBarLayout.getHeight() + icQuestion.getY();
                TooltipHelper.showTooltip(settingActivity, getString(R.string.reset_pin_des), icQuestion.getX(), y, icQuestion);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the fingerprint state so an enrollment made in system settings is seen when the
        // user comes back.
        loadFingerprintState();
    }

    @Override
    public void onPause() {
        // Dismissed before super.onPause so the dialog does not outlive the visible fragment.
        dismissFingerprintDialog();
        super.onPause();
    }

    private void loadFingerprintState() {
        try {
            FingerprintManagerCompat fpManager = FingerprintManagerCompat.from(activity);
            fingerprintAvailable = fpManager.isHardwareDetected();
            fingerprintEnrolled = fpManager.hasEnrolledFingerprints();
        } catch (Exception e) {
            // ignore
        }
    }

    private void applyFingerprintSetting() {
        // Without fingerprint hardware nothing is stored, whatever the switch shows.
        if (!fingerprintAvailable) return;
        if (tbUseFingerprint.isChecked()) {
            // A checked switch with no enrolled fingerprint is unchecked again and saved as false,
            // so the preference is true only when a fingerprint exists.
            if (!fingerprintEnrolled) {
                showFingerprintRegisterDialog();
                // Revert toggle until user registers
                tbUseFingerprint.setChecked(false);
                application.getPreferences().edit().putBoolean("PREF_PIN_USE_FINGERPRINT", false).apply();
            } else {
                application.getPreferences().edit().putBoolean("PREF_PIN_USE_FINGERPRINT", true).apply();
                activity.showToast(R.string.setup_successfull);
            }
        } else {
            application.getPreferences().edit().putBoolean("PREF_PIN_USE_FINGERPRINT", false).apply();
        }
    }

    private void showFingerprintRegisterDialog() {
        // The field is overwritten on each call, so only the most recently shown dialog is
        // dismissed in onPause.
        fingerprintDialog = new ConfirmDialog(activity, true);
        fingerprintDialog.setLabel(getString(R.string.popup_fingerprint_register));
        fingerprintDialog.setMessage(getString(R.string.fingerprint_need_register));
        fingerprintDialog.setNegativeLabel(getString(R.string.cancel));
        fingerprintDialog.setPositiveLabel(getString(R.string.title_message_setting));
        // The positive button opens the system security settings, and the callback result is
        // ignored.
        fingerprintDialog.setPositiveListener((DialogCallback2<Object>) result -> openSecuritySettings(result));
        fingerprintDialog.show();
    }

    private void openSecuritySettings(Object result) {
        // Any failure to start the settings screen, such as no activity handling the action, is
        // swallowed.
        try {
            Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            startActivity(intent);
        } catch (Exception ignore) {
        }
    }

    private void dismissFingerprintDialog() {
        try {
            if (fingerprintDialog != null) fingerprintDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hide_conversation_setting_v5;
    }
}
