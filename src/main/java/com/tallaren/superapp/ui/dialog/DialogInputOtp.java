/*
 * Runs a code-entry dialog and leaves the submit, cancel and resend callbacks to subclasses. The
 * constructor inflates the layout and wires everything at once, so the views exist before show and
 * the optional countdown starts at construction. Typed characters go into one EditText and are
 * mirrored into six separate boxes. A code reaches onSubmitBuyOtp only when it has at least six
 * characters, whether entered through the done button or the keyboard's Done action. The countdown
 * updates a status line every second and reveals the resend control when it ends.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.utils.ToastUtils;

public abstract class DialogInputOtp extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private EditText edtOtp;
    private TextView tvContent;
    private TextView tvResult;
    private View btnResend;
    private TextView btnDone;
    private View btnCancel;

    private Context context;
    /**
     * Seconds shown by the countdown. Each tick prints the value and then decrements it; setTime
     * can change it before or during the countdown.
     */
    int time = 180;

    private TextView mTvwCode1, mTvwCode2, mTvwCode3, mTvwCode4, mTvwCode5, mTvwCode6;

    public DialogInputOtp(Context context, boolean hasCountDownTimeOut) {
        super(context, AppResources.style.DialogOtpAVNO);

        // The content is set in the constructor rather than onCreate, so init can find the views
        // and the public setters work before the dialog is shown.
        setContentView(AppResources.layout.dialog_input_otp);
        this.context = context;
        init(hasCountDownTimeOut);
    }

    /**
     * Same as passing true: the countdown runs and the result line is visible.
     */
    public DialogInputOtp(Context context) {
        super(context, AppResources.style.DialogOtpAVNO);

        setContentView(AppResources.layout.dialog_input_otp);
        this.context = context;
        init(true);
    }

    private void init(boolean hasCountDownTimeOut) {
        tvTitle = (TextView) findViewById(AppResources.id.tv_title);
        edtOtp = (EditText) findViewById(AppResources.id.edt_otp);
        tvContent = (TextView) findViewById(AppResources.id.tv_content);
        tvResult = (TextView) findViewById(AppResources.id.tv_result);
        btnResend = findViewById(AppResources.id.tv_resend);
        mTvwCode1 = (TextView) findViewById(AppResources.id.tv_code_1);
        mTvwCode2 = (TextView) findViewById(AppResources.id.tv_code_2);
        mTvwCode3 = (TextView) findViewById(AppResources.id.tv_code_3);
        mTvwCode4 = (TextView) findViewById(AppResources.id.tv_code_4);
        mTvwCode5 = (TextView) findViewById(AppResources.id.tv_code_5);
        mTvwCode6 = (TextView) findViewById(AppResources.id.tv_code_6);

        btnDone = (TextView) findViewById(AppResources.id.btnDone);
        btnCancel = findViewById(AppResources.id.btnCancel);

        btnDone.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnResend.setOnClickListener(this);
        setPassEditTextListener();
        // Without the countdown the result line is hidden, and the resend control keeps whatever
        // visibility the layout gives it.
        if (hasCountDownTimeOut) {
            initCoundownTimer();
            tvResult.setVisibility(View.VISIBLE);
        } else {
            tvResult.setVisibility(View.GONE);
        }
    }

    private void setPassEditTextListener() {
        edtOtp.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showCode(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Done is enabled and recoloured for any non-empty text, but submission itself
                // still needs six characters.
                if (edtOtp.getText().toString().length() > 0) {
                    btnDone.setEnabled(true);
                    btnDone.setTextColor(context.getResources().getColor(AppResources.color.bg_kakoak));
                } else {
                    btnDone.setEnabled(false);
                    btnDone.setTextColor(context.getResources().getColor(AppResources.color.gray));
                }
            }
        });

        edtOtp.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only when the code was submitted. On a short code it shows a toast
                // and returns false, leaving the key to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    final String password = edtOtp.getText().toString();
                    if (password.length() >= 6) {
                        onSubmitBuyOtp(password);
                        return true;
                    } else {
                        ToastUtils.makeText(context, AppResources.string.code_invalid_format);
                    }
                }
                return false;
            }
        });
    }

    private void clearCode() {
        mTvwCode1.setText("");
        mTvwCode2.setText("");
        mTvwCode3.setText("");
        mTvwCode4.setText("");
        mTvwCode5.setText("");
        mTvwCode6.setText("");
    }

    /**
     * Clears all six boxes, then fills the first n with the first n characters. Example: "482"
     * fills boxes 1 to 3 and leaves 4 to 6 empty. An empty string, or one longer than six, leaves
     * every box empty.
     */
    private void showCode(String s) {
        clearCode();
        switch (s.length()) {
            case 1:
                char digit = s.charAt(0);
                mTvwCode1.setText(String.valueOf(digit));
                break;
            case 2:
                char c01 = s.charAt(0);
                char c02 = s.charAt(1);
                mTvwCode1.setText(String.valueOf(c01));
                mTvwCode2.setText(String.valueOf(c02));
                break;
            case 3:
                char c11 = s.charAt(0);
                char c12 = s.charAt(1);
                char c13 = s.charAt(2);
                mTvwCode1.setText(String.valueOf(c11));
                mTvwCode2.setText(String.valueOf(c12));
                mTvwCode3.setText(String.valueOf(c13));
                break;
            case 4:
                char c21 = s.charAt(0);
                char c22 = s.charAt(1);
                char c23 = s.charAt(2);
                char c24 = s.charAt(3);
                mTvwCode1.setText(String.valueOf(c21));
                mTvwCode2.setText(String.valueOf(c22));
                mTvwCode3.setText(String.valueOf(c23));
                mTvwCode4.setText(String.valueOf(c24));
                break;
            case 5:
                char c31 = s.charAt(0);
                char c32 = s.charAt(1);
                char c33 = s.charAt(2);
                char c34 = s.charAt(3);
                char c35 = s.charAt(4);
                mTvwCode1.setText(String.valueOf(c31));
                mTvwCode2.setText(String.valueOf(c32));
                mTvwCode3.setText(String.valueOf(c33));
                mTvwCode4.setText(String.valueOf(c34));
                mTvwCode5.setText(String.valueOf(c35));
                break;
            case 6:
                char c41 = s.charAt(0);
                char c42 = s.charAt(1);
                char c43 = s.charAt(2);
                char c44 = s.charAt(3);
                char c45 = s.charAt(4);
                char c46 = s.charAt(5);
                mTvwCode1.setText(String.valueOf(c41));
                mTvwCode2.setText(String.valueOf(c42));
                mTvwCode3.setText(String.valueOf(c43));
                mTvwCode4.setText(String.valueOf(c44));
                mTvwCode5.setText(String.valueOf(c45));
                mTvwCode6.setText(String.valueOf(c46));
                break;
            default:
                break;
        }
    }

    /**
     * setText("") also runs the watcher, which clears the boxes and disables done; clearCode then
     * clears the boxes directly.
     */
    public void clearTextOtp() {
        edtOtp.setText("");
        clearCode();
    }

    public abstract void onSubmitBuyOtp(String otp);

    public abstract void onCancel();

    public abstract void onResend();


    /**
     * Runs for 180 seconds with one-second ticks. onTick ignores its millisecond argument and
     * prints the time field, clamped to zero first, so the time field rather than the timer length
     * decides what is shown. Resend stays hidden on every tick until onFinish shows it.
     */
    public void initCoundownTimer() {
        CountDownTimer c = new CountDownTimer(180 * 1000, 1000) {

            @Override
            public void onTick(long time) {
                btnResend.setVisibility(View.GONE);
                if (DialogInputOtp.this.time < 0) {
                    DialogInputOtp.this.time = 0;
                }
                if (tvResult != null)
                    tvResult.setText(String.format(context.getResources().getString(AppResources.string.text_dialog_otp_avno_result), String.valueOf(DialogInputOtp.this.time)));
                DialogInputOtp.this.time--;
            }

            @Override
            public void onFinish() {
                if (tvResult == null || btnResend == null)
                    return;
                tvResult.setText(context.getResources().getString(AppResources.string.text_dialog_otp_avno_no_result));
                btnResend.setVisibility(View.VISIBLE);
            }
        };
        c.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.tv_resend) {
            onResend();
        } else if (v.getId() == AppResources.id.btnDone) {
            // Same six-character minimum as the keyboard Done path.
            String otp = edtOtp.getText().toString();
            if (otp.length() >= 6)
                onSubmitBuyOtp(otp);
            else
                ToastUtils.makeText(context, AppResources.string.code_invalid_format);
        } else if (v.getId() == AppResources.id.btnCancel) {
            onCancel();
        }
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * This String overload sets the layout's title view, not the window title handled by Dialog's
     * own setTitle.
     */
    public void setTitle(String title) {
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    /**
     * Relabels the done button with the resend text, but its id is unchanged, so a click still
     * goes through the submit branch of onClick.
     */
    public void showContentResent() {
        if (context == null)
            return;
        if (tvContent != null && btnDone != null) {
            tvContent.setText(context.getResources().getString(AppResources.string.buy_package_wrong_otp_avno));
            btnDone.setText(context.getResources().getString(AppResources.string.btn_resend_otp));
        }
    }

    /**
     * Null or empty content falls back to the same default message that showContentResent uses.
     */
    public void showContentText(String content) {
        if (context == null)
            return;
        if (tvContent != null) {
            if (TextUtils.isEmpty(content))
                tvContent.setText(context.getResources().getString(AppResources.string.buy_package_wrong_otp_avno));
            else
                tvContent.setText(content);
        }
    }

}
