/*
 * Shows an OTP entry sheet with a 30-second resend countdown. The title names the account's phone
 * number, and a Next action with exactly six characters forwards the code to the host activity's
 * onProfileClick and dismisses the sheet. The countdown is a Runnable that reposts itself on
 * timerHandler once a second and shares remainingMillis with startCountdown. When it reaches zero,
 * the resend label turns clickable, and a click asks the activity to resend and starts the
 * countdown again. Dismissing the sheet removes any pending tick so the Runnable stops touching
 * the views.
 */
package com.lordenix.kakoak.fragment.mosan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.lordenix.kakoak.activity.MosanTopUpAcitivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.tallaren.superapp.R;

public class TopUpBottomSheetOtpFragment extends BottomSheetDialogFragment {
    
    private TextView titleView;
    private TextView resendView;
    /**
     * Milliseconds left before resend is offered; reset to 30000 by startCountdown and lowered by
     * 1000 on each tick.
     */
    private long remainingMillis;
    /**
     * Created on the thread that builds the fragment, so ticks run on that thread's looper.
     */
    Handler timerHandler = new Handler();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating);
    }
    
    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_top_up_bottom_sheet_enter_otp, null);
        dialog.setContentView(view);
        
        PinView pinView = view.findViewById(R.id.otp_pin);
        titleView = view.findViewById(R.id.tv_top_up_send_otp_title);
        resendView = view.findViewById(R.id.tv_reset_after_30s);
        // Reads the phone from the account manager each time the dialog is built.
        titleView.setText("Verification code sent to " + ApplicationController.getInstance().getAccountManager().getPhone());
        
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
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Both conditions must hold: a Next action with five or seven characters is
                // ignored and returns false.
                if (i == EditorInfo.IME_ACTION_NEXT && pinView.getText().toString().length() == 6) {
                    
                    MosanTopUpAcitivity activity = (MosanTopUpAcitivity) getActivity();
                    assert activity != null;
                    activity.onProfileClick(pinView.getText().toString()); // send otp
                    
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        
        // Cancelling the pending countdown on dismissal keeps the Runnable from updating a closed
        // sheet.
        dialog.setOnDismissListener(dialogInterface -> {
            this.onSheetDismissed(dialogInterface);
        });

        // Starts only after resendView has been bound, since the countdown writes to it
        // immediately.
        startCountdown();
        
        return dialog;
    }
    
    private void onSheetDismissed(DialogInterface dialog) {

        // A null token removes every pending callback and message on this handler, which stops the
        // countdown chain.
        timerHandler.removeCallbacksAndMessages(null);
    }
    
    /**
     * Sets a grey label showing 30 and schedules the first tick one second later. Each tick
     * subtracts a second and redraws the label: 30000 becomes 29000 and shows 29s, and the
     * thirtieth tick reaches 0 and calls enableResend without posting again.
     */
    private void startCountdown() {
        resendView.setTextColor(0xFFA9A9A9);
        remainingMillis = 30000L;
        resendView.setText("Resend (after" + 30 + ")");
        
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                remainingMillis -= 1000L;
                
                // Integer division, so 29000 gives 29 and 0 gives 0.
                int secondsLeft = (int) (remainingMillis / 1000L);
                
                String displayText = "Resend (after " + secondsLeft + "s)";
                resendView.setText(displayText);
                
                if (secondsLeft == 0) {
                    // Countdown finished
                    enableResend();
                } else if (timerHandler != null) {

                    // Reposts this same Runnable, so only one tick chain is pending per countdown.
                    timerHandler.postDelayed(this, 1000L);
                }
            }
        }, 1000L);
    }
    
    /**
     * Switches the label to green "Resend" and attaches the click handler; the first countdown
     * runs with no handler attached.
     */
    private void enableResend() {
        resendView.setText("Resend");
        resendView.setTextColor(0xFF23CA47);
        
        resendView.setOnClickListener(this::onResendClicked);
    }
    
    /**
     * Any exception from the activity call is printed and swallowed, so the countdown restarts
     * either way.
     */
    private void onResendClicked(View view) {
        try {
            MosanTopUpAcitivity activity = (MosanTopUpAcitivity) getActivity();
            assert activity != null;
            activity.onInviteRequested();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        startCountdown();
    }
}
