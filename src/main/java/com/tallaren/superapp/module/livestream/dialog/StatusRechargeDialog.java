/*
 * Shows a full-width popup with a transparent background that reports a recharge outcome, using
 * the success or error layout chosen by isSuccess. Closing it dismisses the popup and, in donate
 * mode, opens a new SendStarDialog for the same livestream.
 */
package com.tallaren.superapp.module.livestream.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.module.livestream.activity.LivestreamDetailActivity;
import com.tallaren.superapp.newui.customview.SendStarDialog;

public class StatusRechargeDialog extends Dialog {
    private BaseSlidingFragmentActivity context;
    private boolean isDonate;
    private LivestreamModel model;

    public StatusRechargeDialog(BaseSlidingFragmentActivity context, boolean isDonate, LivestreamModel model, boolean isSuccess) {
        super(context);
        // Window features must be requested before setContentView; requesting them after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.isDonate = isDonate;
        this.context = context;
        this.model = model;
        setContentView(isSuccess ? AppResources.layout.dialog_popup_success : AppResources.layout.dialog_popup_error);
        // The window is checked for null before it is sized to full width and content height.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ImageView btnCloseDialogStatus = findViewById(AppResources.id.btn_close_dialog_status);
        // The listener is attached only if the chosen layout contains the close button.
        if (btnCloseDialogStatus != null)
            btnCloseDialogStatus.setOnClickListener(v -> {
                dismiss();
                if (isDonate) recallSendStar();
            });
    }

    private void recallSendStar() {
        // The cast requires the context to be a LivestreamDetailActivity whenever isDonate is
        // true; any other activity throws ClassCastException when the popup is closed.
        new SendStarDialog((LivestreamDetailActivity) context, model).show();
    }
}
