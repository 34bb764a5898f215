/*
 * Shows a centered, non-cancelable prize dialog with the given description and an icon that Glide
 * loads from a resource id. Its single accept button is the only way to close it, and the optional
 * onMission callback fires after the dialog is dismissed.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;

public class ConfirmPrizeDialog {
    String title;
    String description;
    int icon;
    TextView textViewTitle, textViewDescription;
    Button btnAction;
    ImageView imvBgr;
    RelativeLayout relativeLayout;

    public ConfirmPrizeDialog(String title, String description, int icon) {
        this.title = title;
        this.description = description;
        this.icon = icon;
    }

    /**
     * Optional listener, null until setOnOkClick is called.
     */
    private onMission onMission;

    public void setOnOkClick(ConfirmPrizeDialog.onMission onMission) {
        this.onMission = onMission;
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.game_dialog_confirm_prize);
        Window dialogWindow = dialog.getWindow();
        // A transparent window background leaves only the layout's own drawing visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        textViewTitle = dialog.findViewById(R.id.prizeTitle);
        textViewDescription = dialog.findViewById(R.id.textPrizeDescription);
        btnAction = dialog.findViewById(R.id.button_accept);
        relativeLayout = dialog.findViewById(R.id.container_confetti);

        textViewDescription.setText(description);
        imvBgr = dialog.findViewById(R.id.imv_bgr);
        Glide.with(activity).load(icon).into(imvBgr);
        // The dialog is dismissed before the callback runs, and a missing callback is skipped, so
        // show works without setOnOkClick having been called.
        btnAction.setOnClickListener(view -> {
            dialog.dismiss();
            if(onMission != null){
                onMission.onClick();
            }
        });

        dialog.show();
    }

    /**
     * Invoked from the accept button's click handler after the dialog has closed.
     */
    public interface onMission {
        void onClick();
    }


}
