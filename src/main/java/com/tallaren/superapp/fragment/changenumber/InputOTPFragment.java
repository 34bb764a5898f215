/*
 * Verification step of the number change. It shows the number being verified in readable form, a
 * description chosen from the activity's OTP code, a six-digit PIN field and a 60-second
 * countdown. When the countdown ends, its text becomes a tappable resend link. A complete PIN is
 * stored and then processChangeNumber is called on the host activity. Tapping resend opens a
 * confirm popup, and its OK returns through onIconClickListener to ask the activity for a new
 * code. mClickHandler is set only between onResume and onPause. The countdown runs on mHandler
 * until it reaches zero or the fragment is destroyed.
 */
package com.tallaren.superapp.fragment.changenumber;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ChangeNumberActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.broadcast.MySMSBroadcastReceiver;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public class InputOTPFragment extends Fragment implements ClickListener.IconListener, MySMSBroadcastReceiver.OTPReceiveListener {
    PinEntryEditText txtPinEntry;
    TextView passwordNoteSms, tvDesInfo, tvNumber;
    private String password;
    /**
     * Both values are overwritten in setResendPassListener before they are used as span bounds.
     */
    private int START_TEXT = 85, END_TEXT = 0;
    private Handler mHandler;
    /**
     * Milliseconds: 60000 / 1000 gives 60, the first number shown in the notice.
     */
    private static final int TIME_DEFAULT = 60000;
    /**
     * Remaining milliseconds; the runnable posted by startCountDown lowers it by 1000 on each
     * tick.
     */
    private long countDownTimer;
    private Resources mRes;
    private ChangeNumberActivity mActivity;
    private ApplicationController mApp;
    /**
     * Handed to the popup when the resend dialog opens. It is null while paused, so a dialog
     * opened then has no callback.
     */
    private ClickListener.IconListener mClickHandler;

    public static InputOTPFragment newInstance() {
        return new InputOTPFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (ChangeNumberActivity) getActivity();
        mApp = (ApplicationController) mActivity.getApplication();
        mRes = mApp.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_input_otp_change_number, container, false);
        // The no-argument Handler binds to the current thread's looper. onCreateView runs on the
        // main thread, so the countdown updates the views there.
        mHandler = new Handler();
        tvDesInfo = rootView.findViewById(R.id.tvDesInfo);
        tvNumber = rootView.findViewById(R.id.tvNumber);
        passwordNoteSms = rootView.findViewById(R.id.password_note_sms);
        txtPinEntry = rootView.findViewById(R.id.txt_pin_entry);
        setPassEditTextListener();
        // startCountDown writes to passwordNoteSms, so it must come after the view lookups above.
        startCountDown();
        drawInfo();
        // registerSmsOTPObserver is called again each time this view is created.
        mApp.registerSmsOTPObserver();
        return rootView;
    }

    private void setPassEditTextListener() {
        txtPinEntry.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // Only a PIN of exactly six characters is stored and submitted; shorter entries
                // are ignored.
                if (str.toString().length() == 6) {
                    password = str.toString();
                    mActivity.processChangeNumber();
                }
            }
        });
    }

    private void setResendPassListener() {
        ClickableSpan sign_up_span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showDialogConfirmResendCode();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // "0" is substituted so the prefix matches the notice the countdown shows on its final
        // tick.
        String origin = String.format(mRes.getString(R.string.login_sms_notice), "0") + " ";
        origin += mRes.getString(R.string.request_again);

        Spannable spanText = new SpannableString(origin);
        // The +1 skips the space. For example, a 30-character formatted notice gives START_TEXT 31
        // and END_TEXT the full length, so only the request-again text becomes clickable and red.
        START_TEXT = String.format(mRes.getString(R.string.login_sms_notice), "0").length() + 1;
        END_TEXT = origin.length();

        spanText.setSpan(sign_up_span, START_TEXT, END_TEXT, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.red)), START_TEXT
                , END_TEXT, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        passwordNoteSms.setText(spanText);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        passwordNoteSms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showDialogConfirmResendCode() {
        String nameOk = mRes.getString(R.string.ok);
        String nameCancel = mRes.getString(R.string.cancel);
        String title = mRes.getString(R.string.title_confirm_resend_code);
        PopupHelper popup = PopupHelper.getInstance();
        // The message uses the number exactly as tvNumber displays it.
        String mess = String.format(mRes.getString(R.string.msg_confirm_resend_code)
                , tvNumber.getText().toString());
        // 129 is the menu id that onIconClickListener checks. mClickHandler is read at this
        // moment, so it is the fragment only while resumed.
        popup.showDialogConfirm(mActivity, title, mess, nameOk, nameCancel, mClickHandler,
                null, 129);
    }

    private void startCountDown() {
        // Trace: each tick removes 1000, so the first tick shows 59 and the 60th shows 0 and
        // stops, roughly 60 seconds after start.
        countDownTimer = TIME_DEFAULT;
        String origin = String.format(
                mRes.getString(R.string.login_sms_notice), String.valueOf(TIME_DEFAULT / 1000))
                + " "
                + mRes.getString(R.string.request_again);
        passwordNoteSms.setText(origin);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDownTimer = countDownTimer - 1000;
                int delta_second = (int) (countDownTimer / 1000);
                String origin = String.format(
                        mRes.getString(R.string.login_sms_notice),
                        String.valueOf(delta_second))
                        + " "
                        + mRes.getString(R.string.request_again);
                // If the view is gone the runnable stops rescheduling itself.
                if (passwordNoteSms != null) {
                    passwordNoteSms.setText(origin);
                    // At zero the plain text is replaced by the clickable version and no further
                    // tick is posted.
                    if (delta_second == 0) {
                        setResendPassListener();
                    } else {
                        mHandler.postDelayed(this, 1000);
                    }
                }
            }
        }, 1000);
    }

    private void drawInfo() {
        com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil = mApp.getPhoneUtil();
        Phonenumber.PhoneNumber phoneNumberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(
                phoneUtil,
                mActivity.getCurrentNumberJid(),
                mActivity.getCurrentRegionCode()
        );
        StringBuilder phone_number = new StringBuilder();
        // A valid number with country code C and national number N is shown as "(+C) N". Otherwise
        // the raw JID is shown as it stands.
        if (PhoneNumberHelper.getInstant().isValidPhoneNumber(phoneUtil, phoneNumberProtocol)) {
            phone_number.append("(+");
            phone_number.append(String.valueOf(phoneNumberProtocol.getCountryCode()))
                    .append(") ");
            phone_number.append(String.valueOf(phoneNumberProtocol.getNationalNumber()));
            tvNumber.setText(phone_number.toString());
        } else {
            tvNumber.setText(mActivity.getCurrentNumberJid());
        }
        int veriCode = mActivity.getOtpCode();
        // Codes 200, 201 and 202 each select their own string, and 201 and 202 insert the JID. Any
        // other code leaves tvDesInfo as the layout set it.
        if (veriCode == 200) {
            tvDesInfo.setText(mRes.getString(R.string.login_header_notice_2));
        } else if (veriCode == 201) {
            tvDesInfo.setText(String.format(mRes.getString(R.string.msg_gen_otp_code_201),
                    mActivity.getCurrentNumberJid()));
        } else if (veriCode == 202) {
            tvDesInfo.setText(String.format(mRes.getString(R.string.msg_gen_otp_code_202),
                    mActivity.getCurrentNumberJid()));
        }
    }
    public String getPassword() {
        // Reads the PIN field directly, replacing any value stored when the PIN was entered.
        password = txtPinEntry.getText().toString().trim();
        return password;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // A null token removes every pending callback, so the countdown cannot touch views
            // after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOTPReceived(Intent otpIntent) {
        return false;
    }

    @Override
    public boolean onOTPTimeOut() {
        return true;
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // Only the resend dialog's id reacts. It passes false, where InputNumberFragment's confirm
        // passes true.
        if (menuId == 129) {
            mActivity.generateNewAuthCodeByServer(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that popups opened while paused get no callback. The keyboard is also hidden
        // when leaving the screen.
        mClickHandler = null;
        InputMethodUtils.hideSoftKeyboard(txtPinEntry, mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        mClickHandler = this;
    }

}
