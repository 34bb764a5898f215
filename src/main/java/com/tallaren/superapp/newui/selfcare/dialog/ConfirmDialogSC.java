/*
 * Builds a dialog without a title that the user can cancel, using dialog_mosan_register. It is
 * centred, full width and wrap-content height, with a transparent window background and the
 * DialogAnimation style. An onRegisterClick callback can be stored through setOnDismiss, but
 * nothing shown calls it.
 */
package com.tallaren.superapp.newui.selfcare.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;

public class ConfirmDialogSC {
    onRegisterClick listener;
    Button dismiss;
    Button register;
    BaseSlidingFragmentActivity activity;
    private Dialog dialog;

    public ConfirmDialogSC() {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_mosan_register);
        // The animation style is written onto the window attributes, which setAttributes below
        // commits together with the gravity.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Window window = dialog.getWindow();
        // Removes the default window background so that only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setAttributes pushes the edited gravity back onto the window so the change takes effect.
        window.setAttributes(lp);
    }

    public void setOnDismiss(onRegisterClick listener){
        this.listener = listener;
    }

    /**
     * Callback interface whose only method is onDismiss.
     */
    public interface onRegisterClick{
        void onDismiss();
    }
}
