/*
 * Shows a prompt with a title, a message, a "say again" checkbox and negative and positive
 * buttons, and reports the user's choices to a listener. The caller sets string resource ids and
 * the listener before showing it. onCreate reads the ids once while binding the views, so later
 * setter calls do not change a dialog that has already been created. Checkbox toggles are reported
 * as they happen, while either button reports its choice and then closes the dialog.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;

public class NotifyUploadVideoOnMediaDialog extends Dialog {
    TextView tvTitle;
    TextView tvMessage;
    TextView tvNegative;
    TextView tvPositive;
    CheckBox checkboxSayAgain;
    /**
     * String resource ids passed to setText(int). Each must name a real string by the time
     * onCreate runs, because setText looks the id up and throws for 0 or an unknown id.
     */
    private int textTitle;
    private int textMessage;
    private int textNegative;
    private int textPositive;
    private int textSayAgain;

    private NotifyUploadVideoOnMediaListener mNotifyUploadVideoOnMediaListener;

    public NotifyUploadVideoOnMediaDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.dialog_notify_upload_video_on_media);
        tvTitle = findViewById(AppResources.id.tv_title);
        tvMessage = findViewById(AppResources.id.tv_message);
        checkboxSayAgain = findViewById(AppResources.id.checkbox_say_again);
        tvNegative = findViewById(AppResources.id.tv_negative);
        tvPositive = findViewById(AppResources.id.tv_positive);
        tvTitle.setText(textTitle);
        tvMessage.setText(textMessage);
        tvNegative.setText(textNegative);
        tvPositive.setText(textPositive);
        checkboxSayAgain.setText(textSayAgain);

        // Both buttons share one handler, which tells them apart by view identity.
        tvNegative.setOnClickListener(mOnClickListener);
        tvPositive.setOnClickListener(mOnClickListener);
        checkboxSayAgain.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Fires on every toggle, so checking and then unchecking reports true and then false;
            // the listener must keep the last value itself.
            if(mNotifyUploadVideoOnMediaListener != null)
                mNotifyUploadVideoOnMediaListener.onShowAgainClicked(isChecked);
        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(mNotifyUploadVideoOnMediaListener != null) {
                // Matches the clicked view by reference against the two bound buttons; any other
                // view would only dismiss.
                if(view == tvNegative)
                    mNotifyUploadVideoOnMediaListener.onNegativeClicked();
                else if(view == tvPositive)
                    mNotifyUploadVideoOnMediaListener.onPositiveClicked();

                // Dismissal sits inside the null check, so with no listener set the buttons leave
                // the dialog open.
                NotifyUploadVideoOnMediaDialog.this.dismiss();
            }
        }
    };

    public void setTextMessage(int textMessage) {
        this.textMessage = textMessage;
    }

    public void setTextNegative(int textNegative) {
        this.textNegative = textNegative;
    }

    public void setTextPositive(int textPositive) {
        this.textPositive = textPositive;
    }

    public void setTextSayAgain(int textSayAgain) {
        this.textSayAgain = textSayAgain;
    }

    public void setTextTitle(int textTitle) {
        this.textTitle = textTitle;
    }

    /**
     * May be set before or after show, since both handlers read this field at event time.
     */
    public void setmNotifyUploadVideoOnMediaListener(NotifyUploadVideoOnMediaListener mNotifyUploadVideoOnMediaListener) {
        this.mNotifyUploadVideoOnMediaListener = mNotifyUploadVideoOnMediaListener;
    }

    public interface NotifyUploadVideoOnMediaListener {
        void onShowAgainClicked(boolean isChecked);

        void onPositiveClicked();

        void onNegativeClicked();
    }
}
