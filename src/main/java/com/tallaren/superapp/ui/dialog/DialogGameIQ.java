/*
 * Shows a full-screen dialog with a fixed title, a message from the caller and two buttons. Each
 * button reports to DialogGameIQListener and then dismisses. When canUseHeart is true, the second
 * button shows a countdown that starts at five and ticks once a second through a Runnable posted
 * on that button, and the dialog dismisses itself shortly after it reaches zero. When canUseHeart
 * is false, the second button shows a fixed label and no countdown runs.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public class DialogGameIQ extends Dialog {

    private DismissListener dismissListener;

    private BaseSlidingFragmentActivity activity;

    private TextView mTvwTitle, mTvwMessage;

    private RoundTextView mBtnWatch;
    private RoundTextView mBtnPlayContinue;
    private View mViewDivider;
    private String msg;
    private boolean canUseHeart;

    private DialogGameIQListener listener;

    /**
     * Starting value of the countdown shown on the second button; runnable decrements it in place.
     */
    private int timeRemainInSecond = 5;

    public DialogGameIQ setDialogGameIQListener(DialogGameIQListener listener) {
        this.listener = listener;
        return this;
    }

    public DialogGameIQ setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public DialogGameIQ(BaseSlidingFragmentActivity activity, boolean autoDismiss, boolean canUseHeart) {
        super(activity, AppResources.style.DialogFullscreen);
        this.activity = activity;
        this.canUseHeart = canUseHeart;
        setCancelable(autoDismiss);
    }

    public DialogGameIQ setMessage(String msg) {
        this.msg = msg;
        return this;
    }

    private void drawDetail() {
        mTvwTitle.setText(activity.getResources().getString(AppResources.string.title_incorrect_game_iq));
        mTvwMessage.setText(msg);

        mBtnWatch.setText(activity.getResources().getString(AppResources.string.button_incorrect_game_iq));
        mBtnPlayContinue.setVisibility(View.VISIBLE);

        // Shows the starting value at once; the first decrement comes one second later.
        setTextBtnPlay(timeRemainInSecond);

        if (canUseHeart)
            mBtnPlayContinue.postDelayed(runnable, 1000);
    }

    private void findComponentViews() {
        mTvwTitle = (TextView) findViewById(AppResources.id.dialog_confirm_label);
        mTvwMessage = (TextView) findViewById(AppResources.id.dialog_confirm_message);
        mViewDivider = findViewById(AppResources.id.dialog_confirm_divider);
        mBtnWatch = (RoundTextView) findViewById(AppResources.id.tvwWatch);
        mBtnPlayContinue = (RoundTextView) findViewById(AppResources.id.tvwPlayContinue);
    }

    /**
     * Notifies dismissListener after the window is dismissed, whether a button click or the
     * countdown triggered it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.layout.dialog_gameiq);
        findComponentViews();
        drawDetail();

        mBtnWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickWatch();
                }

                dismiss();
            }
        });

        // This button reports onClickUseHeart even when canUseHeart is false and it carries the
        // other label.
        mBtnPlayContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickUseHeart();
                }

                dismiss();
            }
        });
    }

    // Counts down once per second and dismisses the dialog when it reaches zero
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            --timeRemainInSecond;

            setTextBtnPlay(timeRemainInSecond);

            // Trace from 5: the label reads 5, 4, 3, 2, 1, 0 at about 0 to 5 seconds. The dismiss
            // runs 200 ms after 0 is shown, about 5.2 seconds after drawDetail.
            if (timeRemainInSecond == 0) {
                mBtnPlayContinue.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogGameIQ.this.dismiss();
                    }
                }, 200);
            } else {
                mBtnPlayContinue.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * With canUseHeart, the seconds value is formatted into the string resource; otherwise the
     * argument is ignored and a fixed label is used.
     */
    private void setTextBtnPlay(int i) {
        if (canUseHeart) {
            mBtnPlayContinue.setText(String.format(activity.getResources().getString(AppResources.string.button_play_continue_game_iq), i));
        } else {
            mBtnPlayContinue.setText(activity.getResources().getString(AppResources.string.button_invite_game_iq));
        }
    }

    public interface DialogGameIQListener {
        void onClickUseHeart();

        void onClickWatch();
    }

}
