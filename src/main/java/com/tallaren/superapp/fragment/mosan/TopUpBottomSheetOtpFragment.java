/*
 * Bottom-sheet fragment that asks for a six-character verification code sent to the account's
 * number and offers a resend link after a 30-second countdown. onCreate applies the sheet theme.
 * onCreateDialog then inflates the layout, shows the number, wires the Next action to submit and
 * dismiss, and starts the countdown. Each countdown start posts a new anonymous Runnable that
 * reposts itself every second on the shared Handler. At zero, the resend label turns green and
 * gets a click listener; a click notifies the listener and restarts the countdown. Dismissing the
 * sheet removes all pending Handler messages, which ends any countdown.
 */
package com.tallaren.superapp.fragment.mosan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public class TopUpBottomSheetOtpFragment extends BottomSheetDialogFragment {
    private MosanOtpListener listener;
    /**
     * Shared by every countdown run, so the dismiss listener can cancel all of them with one call.
     */
    Handler handler = new Handler();

    private TextView tvPhone;
    private TextView tvResend;
    /**
     * Remaining milliseconds of the current countdown. It is reset to 30000 on each start.
     */
    private long countDownTimer;
    private static final int TIME_DEFAULT = 30000;

    public TopUpBottomSheetOtpFragment(MosanOtpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before onCreateDialog builds the dialog, so that the theme takes
        // effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                AppResources.style.BottomSheetDialogThemeNoFloating);
    }

    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(
                AppResources.layout.layout_top_up_bottom_sheet_enter_otp, null);
        bottomSheetDialog.setContentView(view);
        PinEntryEditText pinView =  view.findViewById(AppResources.id.otp_pin);
        tvPhone =  view.findViewById(AppResources.id.tv_top_up_send_otp_title);
        tvResend =  view.findViewById(AppResources.id.tv_reset_after_30s);
        tvPhone.setText("Verification code sent to " + ApplicationController.self().getReengAccountBusiness().getJidNumber());
        pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        pinView.requestFocus();
        pinView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Submits only at exactly six characters, then dismisses the sheet. Dismissing
                    // also stops the countdown through the dismiss listener.
                    if (pinView.getText().toString().length() == 6) {

                        listener.onClickDoneOtp(pinView.getText().toString());
                        bottomSheetDialog.dismiss();
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        bottomSheetDialog.setOnDismissListener(dialogInterface ->  handler.removeCallbacksAndMessages(null));
        startCountDown();
        return bottomSheetDialog;
    }


    private void setResendPassListener() {
        tvResend.setText("Resend");
        tvResend.setTextColor(0xFF23CA47);
        this.tvResend.setOnClickListener(view -> {
            listener.onClickResendOtp();
            startCountDown();
        });
    }

    private void startCountDown() {
        tvResend.setTextColor(0xFFA9A9A9);
        // Example: the first tick, after one second, gives 29000 and shows 29s. At the thirtieth
        // tick the value is 0, the label switches to Resend, and nothing is reposted.
        this.countDownTimer = 30000;
        tvResend.setText("Resend (after30)");
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                countDownTimer -= 1000;
                int seconds = (int) (countDownTimer / 1000.0);
                String i = "Resend (after " + seconds + "s)";
                tvResend.setText(i);

                if (seconds == 0) {
                    setResendPassListener();
                } else {
                    if (handler != null) handler.postDelayed(this, 1000);
                }

            }
        }, 1000);
    }
}
