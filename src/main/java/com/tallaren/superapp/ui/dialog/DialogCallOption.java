/*
 * A full-screen dialog that offers call options for a thread and passes the thread to a
 * PopupHelper.DialogCallOptionListener. onCreate inflates the layout and hides the video option.
 * It makes the cancel text dismiss the dialog, then registers this dialog as the click handler for
 * the three option views. onClick chooses the handler method by view id and dismisses after any
 * option click.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.PopupHelper;

public class DialogCallOption extends Dialog implements View.OnClickListener {
    /**
     * Must be non-null, since onClick calls it without a check.
     */
    protected PopupHelper.DialogCallOptionListener clickHandler;
    private LinearLayout mViewCallFree, mViewCallOut, mViewCallVideo;
    private TextView mCancel;
    protected ThreadMessage entry;


    /**
     * The dialog is cancelable, so the back key closes it without calling the handler.
     */
    public DialogCallOption(BaseSlidingFragmentActivity activity,
                            ThreadMessage item,
                            PopupHelper.DialogCallOptionListener clickHandler
    ) {
        super(activity, R.style.DialogFullscreen);
        this.clickHandler = clickHandler;
        this.entry = item;
        setCancelable(true);
    }

    private void initEvent() {
        mViewCallFree.setOnClickListener(this);
        mViewCallOut.setOnClickListener(this);
        mViewCallVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Chooses the handler method from the clicked view's id; an id that matches no branch just
        // dismisses.
        if (view.getId() == R.id.popup_call_option_free) {
            clickHandler.onCallFree(entry);
        } else if (view.getId() == R.id.popup_call_option_out) {
            clickHandler.onCallOut(entry);
        } else if (view.getId() == R.id.popup_call_option_out) {
            clickHandler.onVideoCall(entry);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_fragment_call_option);

        mViewCallFree = (LinearLayout) findViewById(R.id.popup_call_option_free);
        mViewCallOut = (LinearLayout) findViewById(R.id.popup_call_option_out);

        mViewCallVideo = (LinearLayout) findViewById(R.id.popup_call_option_video);
        // The video option is hidden right after lookup, even though initEvent still gives it a
        // click listener.
        mViewCallVideo.setVisibility(View.GONE);

        mCancel = (TextView) findViewById(R.id.popup_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // initEvent must run after the findViewById calls above, because it uses the fields they
        // set.
        initEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
