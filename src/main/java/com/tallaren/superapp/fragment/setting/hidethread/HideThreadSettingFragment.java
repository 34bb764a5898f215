/*
 * Runs the settings screen for hidden chat threads: changing or resetting their PIN, and using a
 * fingerprint in place of the PIN. The stored PIN in preferences decides the state, since an empty
 * PIN disables the related rows and shows the help text. Whether the fingerprint row is shown, and
 * whether turning it on is accepted, depends on two flags filled by checkSupportFingerPrintAuth.
 * That check runs at view creation and again on every resume. All clicks go through onViewClicked,
 * which routes by view id to navigation, a reset-confirmation dialog, the fingerprint toggle
 * logic, or an explanation popup.
 */
package com.tallaren.superapp.fragment.setting.hidethread;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.Optional;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.fragment.setting.BaseSettingFragment;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.v5.utils.Util;
import com.tallaren.superapp.v5.widget.SwitchButton;

public class HideThreadSettingFragment extends BaseSettingFragment {
    private static final String TAG = HideThreadSettingFragment.class.getSimpleName();
    SwitchButton tbUseFingerprint;
    ConstraintLayout llUseFingerprintAsPin;
    LinearLayoutCompat viewChangePin;

    AppCompatTextView tvChangePin;

    AppCompatTextView tvTitleResetPin;

    LinearLayoutCompat llResetPin;

    AppCompatTextView tvUseFingerprint;

    AppCompatTextView tvHelp;

    AppCompatImageView icQuestion;

    AppCompatImageView icNextOne;

    AppCompatImageView icNextTwo;


    /**
     * Both flags start false and change only when checkSupportFingerPrintAuth completes without an
     * exception.
     */
    private boolean isSupportFingerPrintAuth = false;
    private boolean isFingerPrintEnrolled = false;
    /**
     * Held so onPause can dismiss the dialog; it is replaced each time
     * showFingerPrintRegisterDialog runs.
     */
    private DialogConfirm mFingerPrintConfirmDialog = null;
    /**
     * The stored PIN read at view creation; "" means no PIN is set, and the reset action puts it
     * back to "".
     */
    String currentPIN;

    @Override
    public String getName() {
        return TAG;
    }

    public static HideThreadSettingFragment newInstance() {
        HideThreadSettingFragment fragment = new HideThreadSettingFragment();
        return fragment;
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_hide_conversation_setting_v5;
    }

    @Override
    protected void initView(View view) {
        tbUseFingerprint = (SwitchButton) view.findViewById(AppResources.id.tbUseFingerprint);
        llUseFingerprintAsPin = (ConstraintLayout) view.findViewById(AppResources.id.llUseFingerprintAsPin);
        viewChangePin = (LinearLayoutCompat) view.findViewById(AppResources.id.viewChangePIN);
        tvChangePin = (AppCompatTextView) view.findViewById(AppResources.id.tvChangePIN);
        tvTitleResetPin = (AppCompatTextView) view.findViewById(AppResources.id.tvTitleResetPin);
        llResetPin = (LinearLayoutCompat) view.findViewById(AppResources.id.llResetPin);
        tvUseFingerprint = (AppCompatTextView) view.findViewById(AppResources.id.tvUseFingerprint);
        tvHelp = (AppCompatTextView) view.findViewById(AppResources.id.tvHelp);
        icQuestion = (AppCompatImageView) view.findViewById(AppResources.id.icQuestion);
        icNextOne = (AppCompatImageView) view.findViewById(AppResources.id.icNextOne);
        icNextTwo = (AppCompatImageView) view.findViewById(AppResources.id.icNextTwo);
        setTitle(AppResources.string.hide_thread_chat);
        currentPIN = mApplication.getPref().getString("PREF_PIN_HIDE_THREAD_CHAT", "");
        // Must run before the fingerprint branch below, which only sets visibility and the checked
        // state, so the enabled look chosen here remains.
        setViewEnable(!TextUtils.isEmpty(currentPIN));
        checkSupportFingerPrintAuth();
        if (!isSupportFingerPrintAuth) {
            llUseFingerprintAsPin.setVisibility(View.GONE);
        } else {
            llUseFingerprintAsPin.setVisibility(View.VISIBLE);
            // The switch shows the saved preference, which defaults to off when nothing has been
            // stored.
            boolean isUseFingerPrint = mApplication.getPref().getBoolean("PREF_PIN_USE_FINGERPRINT", false);
            tbUseFingerprint.setChecked(isUseFingerPrint);
        }
        if (TextUtils.isEmpty(currentPIN)) {
            tvHelp.setVisibility(View.VISIBLE);
        } else {
            tvHelp.setVisibility(View.GONE);
        }
        // The switch and its row both route to onViewClicked; processFingerPrintEnable then reads
        // the switch's checked state as it stands when the listener runs.
        tbUseFingerprint.setOnClickListener(this::onViewClicked);
        llUseFingerprintAsPin.setOnClickListener(this::onViewClicked);
        viewChangePin.setOnClickListener(this::onViewClicked);
        llResetPin.setOnClickListener(this::onViewClicked);
        icQuestion.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onPause() {
        // Dismissing here keeps the register dialog from staying open once the fragment is paused,
        // for example while the system security settings screen it opens is in front.
        dismissFingerprintRegisterDialog();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on each resume so that a fingerprint enrolled in the system settings while
        // away is seen on the next toggle.
        checkSupportFingerPrintAuth();
    }


    @Optional
    public void onViewClicked(View view) {
        if (view.getId() == AppResources.id.tbUseFingerprint) {
            processFingerPrintEnable();
        } else if (view.getId() == AppResources.id.llUseFingerprintAsPin) {
            // Tapping the row flips the switch first, so it then goes through the same logic as a
            // tap on the switch itself.
            tbUseFingerprint.setChecked(!tbUseFingerprint.isChecked());
            processFingerPrintEnable();
        } else if (view.getId() == AppResources.id.viewChangePIN) {
            if (mActivity instanceof SettingActivity) {
                ((SettingActivity) mActivity).navigateToChangePINHideThread();
            }
        } else if (view.getId()==AppResources.id.llResetPin){
            com.tallaren.superapp.v5.dialog.DialogConfirm dialog = com.tallaren.superapp.v5.dialog.DialogConfirm.newInstance(getString(AppResources.string.reset_pin),getString(AppResources.string.delete_pin_hidden_thread), 0, AppResources.string.cancel, AppResources.string.reset);
            dialog.setSelectListener(new BaseDialogFragment.DialogListener(){
                @Override
                public void dialogLeftClick() {

                }
                @Override
                public void dialogRightClick(int id) {
                    // The stored PIN is cleared before the hidden threads are deleted, and the
                    // local copy is cleared too so setViewEnable below receives false and greys
                    // out the PIN controls.
                    mApplication.getPref().edit().putString("PREF_PIN_HIDE_THREAD_CHAT", "").apply();
                    currentPIN = "";
                    mApplication.getMessageBusiness().deleteAllHiddenThread(mActivity);
                    setViewEnable(!TextUtils.isEmpty(currentPIN));
                    mActivity.showToast(AppResources.string.msg_reset_pin_success);
                }
            });
            // The right button confirms the reset and the left button does nothing, so dismissing
            // the dialog leaves the PIN and the threads untouched.
            dialog.show(getChildFragmentManager(),"");
        } else if (view.getId() == AppResources.id.icQuestion) {
            // The popup's vertical anchor adds llResetPin's y, the app bar height and the icon's y
            // within its row; the x is the icon's own x.
            float y = llResetPin.getY()+appBarLayout.getHeight() +icQuestion.getY();
            Util.showDialogExplain(mParentActivity, getString(AppResources.string.reset_pin_des), icQuestion.getX(), y, icQuestion);
        }
    }

    private void processFingerPrintEnable() {
        // Without fingerprint support the switch state is not written to preferences; the row is
        // also hidden in that case.
        if (!isSupportFingerPrintAuth) {
            return;
        }
        if (tbUseFingerprint.isChecked()) {
            // When no fingerprint is enrolled, the switch is turned back off and false is saved,
            // so the preference never records fingerprint use without an enrolled finger; the
            // dialog offers a way to enroll.
            if (!isFingerPrintEnrolled) {
                showFingerPrintRegisterDialog();
                tbUseFingerprint.setChecked(false);
                mApplication.getPref().edit()
                        .putBoolean("PREF_PIN_USE_FINGERPRINT", false)
                        .apply();
            } else {
                mApplication.getPref().edit()
                        .putBoolean("PREF_PIN_USE_FINGERPRINT", true)
                        .apply();
                mActivity.showToast(AppResources.string.setup_successfull);
            }
        } else {
            mApplication.getPref().edit()
                    .putBoolean("PREF_PIN_USE_FINGERPRINT", false)
                    .apply();
        }
    }

    /**
     * Both branches set the text colours and enabled state of the PIN controls; only the disabled
     * branch also disables the help icon and tints the three icons with the disabled colour.
     */
    private void setViewEnable(boolean enable) {
        if (enable) {
            tvUseFingerprint.setTextColor((ContextCompat.getColor(mActivity, AppResources.color.text_message_send)));
            tvChangePin.setTextColor((ContextCompat.getColor(mActivity, AppResources.color.text_message_send)));
            tvTitleResetPin.setTextColor((ContextCompat.getColor(mActivity, AppResources.color.text_message_send)));
            tbUseFingerprint.setEnabled(true);
            llUseFingerprintAsPin.setEnabled(true);
            tvChangePin.setEnabled(true);
            llResetPin.setEnabled(true);
            viewChangePin.setEnabled(true);
        } else {
            tvUseFingerprint.setTextColor((ContextCompat.getColor(mActivity, AppResources.color.text_disable)));
            tvChangePin.setTextColor((ContextCompat.getColor(mActivity, AppResources.color.text_disable)));
            tvTitleResetPin.setTextColor((ContextCompat.getColor(mActivity, AppResources.color.text_disable)));
            tbUseFingerprint.setEnabled(false);
            llUseFingerprintAsPin.setEnabled(false);
            tvChangePin.setEnabled(false);
            llResetPin.setEnabled(false);
            viewChangePin.setEnabled(false);
            icQuestion.setEnabled(false);
            icQuestion.setColorFilter(ContextCompat.getColor(getContext(),AppResources.color.text_disable),PorterDuff.Mode.SRC_IN);
            icNextOne.setColorFilter(ContextCompat.getColor(getContext(),AppResources.color.text_disable),PorterDuff.Mode.SRC_IN);
            icNextTwo.setColorFilter(ContextCompat.getColor(getContext(),AppResources.color.text_disable),PorterDuff.Mode.SRC_IN);
        }
    }


    private void checkSupportFingerPrintAuth() {
        try {
            // Any exception is swallowed, so after a failure both flags keep their previous
            // values, which are false if no check has succeeded.
            FingerprintManagerCompat manager = FingerprintManagerCompat.from(mActivity);
            isSupportFingerPrintAuth = manager.f();
            isFingerPrintEnrolled = manager.e();
        } catch (Exception e) {
        }
    }

    /**
     * show dialog info setting finger
     */
    private void showFingerPrintRegisterDialog() {
        // The positive button opens the system security settings, where a fingerprint can be
        // enrolled; starting that screen can throw, and the exception is caught inside the
        // listener.
        mFingerPrintConfirmDialog = new DialogConfirm(mActivity, true);
        mFingerPrintConfirmDialog.setLabel(getString(AppResources.string.popup_fingerprint_register));
        mFingerPrintConfirmDialog.setMessage(getString(AppResources.string.fingerprint_need_register));
        mFingerPrintConfirmDialog.setNegativeLabel(getString(AppResources.string.cancel));
        mFingerPrintConfirmDialog.setPositiveLabel(getString(AppResources.string.title_message_setting));
        mFingerPrintConfirmDialog.setPositiveListener(result -> {
            //start setting
            try {
                startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
            } catch (Exception ex) {
            }
        });
        mFingerPrintConfirmDialog.show();
    }

    /**
     * Safe to call when no dialog was created; exceptions from dismiss are swallowed.
     */
    private void dismissFingerprintRegisterDialog() {
        try {
            if (mFingerPrintConfirmDialog != null) {
                mFingerPrintConfirmDialog.dismiss();
            }
        } catch (Exception ex) {
        }
    }

}
