/*
 * OTP entry step of the change-number flow. onCreateView binds the views, wires the six-digit pin
 * field and starts a 60-second countdown on a Handler. It also shows the number and a
 * status-dependent description from the host activity, and registers the app's SMS OTP observer.
 * While resumed, the fragment listens to MySMSBroadcastReceiver: an arriving code fills the pin
 * field and stops the countdown, and a complete pin notifies the activity. When the countdown
 * ends, the notice becomes a resend link. Confirming it returns through onIconClickListener with
 * id 129 and asks the activity for a new OTP.
 */
package com.lordenix.kakoak.fragment.changenumber;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lordenix.kakoak.activity.ChangeNumberActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.broadcast.MySMSBroadcastReceiver;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.ui.view.PinEntryEditText;
import com.tallaren.superapp.R;

public class InputOTPFragment extends Fragment
        implements MySMSBroadcastReceiver.SmsCodeListener, AppManager.IconClickListener {

    /**
     * Points to this fragment only between onResume and onPause; showResendConfirm hands it to the
     * dialog as the click listener.
     */
    private AppManager.IconClickListener smsListener;

    private ApplicationController app;
    private ChangeNumberActivity activity;
    private Handler handler;
    /**
     * Remaining countdown time in milliseconds, lowered by 1000 on each tick.
     */
    private long countdownMillis;
    private Resources resources;
    private String otpCode;

    @BindView(R.id.tvDesInfo)
    TextView tvDesInfo;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.password_note_sms)
    TextView passwordNoteSms;
    @BindView(R.id.txt_pin_entry)
    PinEntryEditText txtPinEntry;
    Unbinder unbinder;

    /**
     * Both bounds are overwritten by setupResendLink before any span uses them.
     */
    private int linkStart = 85;
    private int linkEnd = 0;


    public static InputOTPFragment newInstance() {
        InputOTPFragment fragment = new InputOTPFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = ((ChangeNumberActivity) getActivity());
        app = (ApplicationController) activity.getApplication();
        resources = app.getResources();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_otp_change_number, container, false);
        unbinder = ButterKnife.bind(this, view);
        handler = new Handler();
        setupPinEntry();
        startCountdown();
        showPhoneInfo();
        app.registerSmsOtpObserver();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        smsListener = this;
        // Registering here and removing in onPause pairs each add with a remove, so codes arrive
        // only while the fragment is resumed.
        MySMSBroadcastReceiver.addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        smsListener = null;
        MySMSBroadcastReceiver.removeListener(this);
        KeyboardHelper.hideKeyboard((EditText) txtPinEntry, (Context) activity);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback, so the countdown runnable cannot fire
            // after the fragment is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void setupResendLink() {
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                showResendConfirm();
            }
        };
        // The prefix is the notice formatted with "0" plus a space, and the span runs from its end
        // to the end of the text, so only the request-again words are red and clickable. For
        // example, a 30-character prefix and 10-character link text give a span of 30 to 40.
        String timeoutString = String.format(resources.getString(R.string.login_sms_notice), "0") + " ";
        String content = timeoutString + resources.getString(R.string.request_again);
        SpannableString ss = new SpannableString(content);

        linkStart = timeoutString.length();
        linkEnd = content.length();
        ss.setSpan(clickSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, com.brirodor.R.color.red)), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        passwordNoteSms.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        passwordNoteSms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void startCountdown() {
        final int timeOut = 60000; // mis sec
        countdownMillis = timeOut;
        final String resendMsg = String.format(
                resources.getString(R.string.login_sms_notice),
                String.valueOf(timeOut / 1000)
        ) + " "
                + resources.getString(R.string.request_again);
        passwordNoteSms.setText(resendMsg);
        // The first tick runs after one second: 60000 drops to 59000 and 59 is shown. The runnable
        // reposts itself every second until the 60th tick reaches 0 and swaps in the resend link.
        // If passwordNoteSms has been nulled by unbind, the chain stops without reposting.
        handler.postDelayed(new Runnable() {
            public void run() {
                countdownMillis -= 1000;
                // countdownMillis only ever holds multiples of 1000, so this division is exact.
                int timeout = (int) (countdownMillis / 1000d);
                String requestAgain = resources.getString(R.string.request_again);
                String t = String.format(resources.getString(R.string.login_sms_notice), String.valueOf(timeout)) + " " + requestAgain;
                if (passwordNoteSms != null) {
                    passwordNoteSms.setText(t);
                    if (timeout == 0) {
                        setupResendLink();
                    } else {
                        handler.postDelayed(this, 1000);
                    }
                }
            }
        }, 1000);
    }

    private void showResendConfirm() {
        String btnOk = resources.getString(R.string.ok);
        String btnCancel = resources.getString(R.string.cancel);
        String title = resources.getString(R.string.title_confirm_resend_code);
        String msgFormat = resources.getString(R.string.msg_confirm_resend_code);
        // Uses the number as currently shown in tvNumber, so the dialog matches the screen.
        String msgOk = String.format(msgFormat, tvNumber.getText().toString());
        // 129 identifies the resend-code confirmation in onIconClickListener
        DialogHelper.getInstance().showConfirm(activity, title, msgOk, btnOk, btnCancel, smsListener, null,
                129);
    }


    private void showPhoneInfo() {
        PhoneNumberUtil phoneNumberUtil = app.getPhoneNumberUtil();
        // A valid parse is shown as "(+country) national", for example country 1 and national
        // 5550100 give "(+1) 5550100". Otherwise the raw value from activity.onSelectFromGallery
        // is shown.
        Phonenumber.PhoneNumber phoneNumber = PhoneNumberHelper.getInstance().parsePhoneNumber(phoneNumberUtil,
                activity.onSelectFromGallery(), activity.onCaptureImage());
        StringBuilder strBuilder = new StringBuilder();
        if (PhoneNumberHelper.getInstance().isValidNumber(phoneNumberUtil, phoneNumber)) {
            strBuilder.append("(+").append(String.valueOf(phoneNumber.getCountryCode())).append(") ")
                    .append(String.valueOf(phoneNumber.getNationalNumber()));
            tvNumber.setText(strBuilder.toString());
        } else tvNumber.setText(activity.onSelectFromGallery());

        // Only status codes 200, 201 and 202 set a description; any other code leaves tvDesInfo as
        // the layout defines it.
        switch (activity.getStatusCode()) {
            case 200:
                tvDesInfo.setText(resources.getString(R.string.login_header_notice_2));
                break;
            case 201:
                tvDesInfo.setText(String.format(resources.getString(R.string.msg_gen_otp_code_201), activity.onSelectFromGallery()));
                break;
            case 202:
                String inviteMsg = String.format(resources.getString(R.string.msg_gen_otp_code_202), activity.onSelectFromGallery());
                tvDesInfo.setText(inviteMsg);
                break;
        }
    }

    private void setupPinEntry() {
        txtPinEntry.setOnPinEnteredListener(new PinEntryEditText.PinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // Only a pin of exactly six characters is stored and passed on to the activity;
                // shorter input is ignored.
                if (str.toString().length() == 6) {
                    otpCode = str.toString();
                    activity.onInviteRequested();
                }
            }
        });

    }

    /**
     * Reads the field rather than the cached otpCode, so manual edits after an SMS fill take
     * effect; surrounding whitespace is trimmed.
     */
    public String getOtpCode() {
        otpCode = txtPinEntry.getText().toString().trim();
        return otpCode;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // Only the resend confirmation (129) is acted on; other ids are ignored.
        if (menuId == 129) {
            activity.requestOtp(false);
        }
    }

    @Override
    public boolean onCode(String code) {
        // The view work is posted to the UI thread because this callback comes from the receiver.
        // Removing the handler's callbacks stops the countdown, so the resend link never appears
        // once a code has arrived.
        this.otpCode = code;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                txtPinEntry.setText(otpCode);
                handler.removeCallbacksAndMessages(null);
            }
        });
        return true;
    }

    @Override
    public boolean onTimeout() {
        return true;
    }
}
