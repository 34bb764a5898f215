/*
 * Shows a two-button notice with a "say again" checkbox and reports the user's choice through an
 * ActionListener. The setters only store string resource ids. onCreate, which runs when the dialog
 * is first shown, applies them to the bound views, so every setter must be called before show().
 * Both buttons close the dialog; checkbox changes are reported without closing it.
 */
package com.lordenix.kakoak.ui.tabvideo.fragment.uploadVideo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallaren.superapp.R;

public class NotifyUploadVideoOnMediaDialog extends Dialog {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_message) TextView tvMessage;
    @BindView(R.id.checkbox_say_again) CheckBox checkboxSayAgain;
    @BindView(R.id.tv_negative) TextView tvNegative;
    @BindView(R.id.tv_positive) TextView tvPositive;

    private ActionListener actionListener;
    /**
     * All five ids stay 0 until set, and TextView.setText(int) with 0 throws
     * Resources.NotFoundException in onCreate.
     */
    private int titleRes;
    private int messageRes;
    private int sayAgainRes;
    private int negativeRes;
    private int positiveRes;

    public NotifyUploadVideoOnMediaDialog(Context context) {
        super(context);
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setMessageRes(int messageRes) {
        this.messageRes = messageRes;
    }

    public void setNegativeRes(int negativeRes) {
        this.negativeRes = negativeRes;
    }

    public void setPositiveRes(int positiveRes) {
        this.positiveRes = positiveRes;
    }

    public void setSayAgainRes(int sayAgainRes) {
        this.sayAgainRes = sayAgainRes;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notify_upload_video_on_media);
        // Binding must come before the setText calls, since it fills the @BindView fields, which
        // are null until now.
        ButterKnife.bind(this);
        tvTitle.setText(titleRes);
        tvMessage.setText(messageRes);
        tvNegative.setText(negativeRes);
        tvPositive.setText(positiveRes);
        checkboxSayAgain.setText(sayAgainRes);
        // Listeners are attached after the texts are set. The single click listener serves both
        // buttons and tells them apart by identity.
        tvNegative.setOnClickListener(clickListener);
        tvPositive.setOnClickListener(clickListener);
        checkboxSayAgain.setOnCheckedChangeListener(checkChangeListener);
    }

    /**
     * Forwards every change of the checkbox, ticked or unticked, and leaves the dialog open.
     */
    private CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (actionListener != null) {
                actionListener.onSayAgainChanged(isChecked);
            }
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (actionListener != null) {
                if (view == tvNegative) {
                    actionListener.onNegativeClick();
                } else if (view == tvPositive) {
                    actionListener.onPositiveClick();
                }
            }
            // Either button closes the dialog, even when no listener has been set.
            dismiss();
        }
    };

    public interface ActionListener {
        void onNegativeClick();

        void onPositiveClick();

        void onSayAgainChanged(boolean isChecked);
    }
}
