/*
 * Shows a bottom-anchored, full-width Dialog for entering a six-character code, with a 30-second
 * resend countdown. The constructor wires the views, and show() installs the keyboard-action
 * handler, starts the countdown and displays the dialog. The countdown is one shared Runnable that
 * reposts itself every second on the Handler and updates the resend label each time. When it
 * reaches zero, the resend control is re-enabled; clicking it calls the listener and restarts the
 * countdown. Dismissing the dialog clears every pending Handler message, and that is what stops
 * the countdown.
 */
package com.tallaren.superapp.fragment.mosan;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.interfaces.AbsInterface;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public class OtpDialog {
    Dialog dialog;
    PinEntryEditText pinView;
    TextView resend;
    AbsInterface.onOtpListener listener;
    Activity activity;
    /**
     * Bound to the Looper of the thread that builds this object, so the countdown callbacks run
     * there and update views directly.
     */
    Handler handler = new Handler();
    private static final int TIME_DEFAULT = 30000;
    /**
     * Remaining milliseconds. Each startCountDown resets it to 30000, and each tick lowers it by
     * 1000.
     */
    private long countDownTimer;

    public OtpDialog(AbsInterface.onOtpListener listener, Activity activity) {
        this.activity = activity;
        this.listener = listener;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(AppResources.layout.mosan_otp_dialog);
        dialog.getWindow().getAttributes().windowAnimations = AppResources.style.DialogAnimation;
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(wlp);
        pinView = (PinEntryEditText) dialog.findViewById(AppResources.id.firstPinView);
        pinView.requestFocus();
        resend = dialog.findViewById(AppResources.id.count_down);
        // Without this, the self-reposting runnable would keep updating the views after the dialog
        // is gone.
        dialog.setOnDismissListener(dialogInterface -> handler.removeCallbacksAndMessages(null));

    }


    private void setResendPassListener() {
        resend.setEnabled(true);
        resend.setText("Resend");
        resend.setTextColor(ContextCompat.getColor(activity, AppResources.color.bg_kakoak));
        this.resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onResendOtpClick();
                startCountDown();
            }
        });
    }

    private void startCountDown() {
        // Disabled so that a second resend click cannot fire while a countdown is pending.
        resend.setEnabled(false);
        resend.setTextColor(0xFFA9A9A9);
        this.countDownTimer = 30000;
        resend.setText("Resend (after30)");
        this.handler.postDelayed(this.runnable, 1000);
    }


    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Example: the first tick, one second after start, takes 30000 to 29000 and shows 29s.
            // The thirtieth tick reaches 0 and calls setResendPassListener instead of reposting.
            countDownTimer -= 1000;
            int seconds = (int) (countDownTimer / 1000.0);
            String i = "Resend (after " + seconds + "s)";
            resend.setText(i);

            if (seconds == 0) {
                setResendPassListener();
            } else {
                if (handler != null)
                    handler.postDelayed(this, 1000);
            }

        }
    };

    public void close() {
        if (dialog.isShowing()) {
            InputMethodUtils.hideSoftKeyboard(activity);
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        pinView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Only an exact length of six submits. Returning false for other lengths or
                // actions leaves the event to default handling.
                if (pinView.getText().toString().length() == 6) {

                    listener.onOtpClick(pinView.getText().toString());
                    return true;
                }
                return false;
            }
            return false;
        });
        startCountDown();
        dialog.show();
    }
}
