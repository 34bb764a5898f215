/*
 * Shows a centered, non-cancelable mission dialog built from the values passed to the constructor.
 * show inflates the layout, binds the view fields, picks the action button's background from the
 * mission type and wires both buttons. The action button calls the onMissionClick callback,
 * inviteMission for type 6 and shareMission otherwise, and then dismisses. The view fields are
 * assigned only inside show, so setConfirmOnly depends on show having bound them, which show does
 * itself when isConfirmOnly is set. shareOnOtherSocialMediaInvite stands apart from the dialog and
 * sends the stored invite link through the system share chooser.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.helper.facebook.FacebookHelper;

public class ConfirmMissionDialog {
    String title;
    String description;
    String guide;
    int icon;
    FacebookHelper facebookHelper;
    ImageView imvBgr;
    TextView textViewTitle, textViewDescription;
    Button btnOk, btnAction;
    ConstraintLayout linearLayout;
    private int missionType;
    private String InviteLink;
    private boolean isConfirmOnly;

    public ConfirmMissionDialog(String title, String description, String guide, int icon, int missionType, String InviteLink, boolean isConfirmOnly) {
        this.title = title;
        this.description = description;
        this.guide = guide;
        this.icon = icon;
        this.missionType = missionType;
        // A null link leaves the field at its default null, so both paths end with the same value.
        if (InviteLink != null)
            this.InviteLink = InviteLink;
        this.isConfirmOnly = isConfirmOnly;
    }

    /**
     * Hides the action button so it takes no layout space, and gives the OK button wrap-content
     * size with zero margins. It reads btnAction and btnOk, which are null until show has bound
     * them.
     */
    public void setConfirmOnly() {
        btnAction.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        btnOk.setLayoutParams(params);
    }


    private onMissionClick onMissionClick;

    public void setOnMissionClick(ConfirmMissionDialog.onMissionClick onMissionClick) {
        this.onMissionClick = onMissionClick;
    }

    /**
     * Formats the invite text with InviteLink as its argument and offers it as plain text through
     * a chooser, so the user picks the receiving app; the subject is sent empty.
     */
    public void shareOnOtherSocialMediaInvite(BaseSlidingFragmentActivity activity) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        String shareBody = activity.getString(R.string.invite_friend_content_2, InviteLink);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(sharingIntent, activity.getString(R.string.luckygame_invite_mission)));
    }

    public void show(Activity activity, BaseSlidingFragmentActivity baseSlidingFragmentActivity) {
        Dialog dialog = new Dialog(activity, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close the dialog; only the two buttons dismiss
        // it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.game_dialog_mission);
        Window dialogWindow = dialog.getWindow();
        // Color 0 is fully transparent, so only the layout's own background is drawn around the
        // content.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        textViewTitle = dialog.findViewById(R.id.MissionTitle);
        textViewDescription = dialog.findViewById(R.id.textMissionDescription);
        btnOk = dialog.findViewById(R.id.button_accept);
        linearLayout = dialog.findViewById(R.id.mission_layout);
        btnAction = dialog.findViewById(R.id.button_action);
        imvBgr = dialog.findViewById(R.id.imv_bgr);
        Glide.with(activity).load(icon).into(imvBgr);
        // mission type 6 is the invite mission, 7 the share mission
        if (missionType == 6) {
            btnAction.setBackgroundResource(R.drawable.luckygame_button_invite);
        }
        if (missionType == 7) {
            btnAction.setBackgroundResource(R.drawable.luckygame_button_share);
        }
        textViewDescription.setText(description);
        facebookHelper = new FacebookHelper(baseSlidingFragmentActivity);

        btnOk.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // Any type other than 6, not just 7, goes to shareMission; the callback runs before the
        // dialog is dismissed.
        btnAction.setOnClickListener(view -> {
            if (missionType == 6) {
                onMissionClick.inviteMission();
            } else {
                onMissionClick.shareMission();
            }
            dialog.dismiss();
        });

        // Runs after the views are bound and before the dialog is shown, so the hidden button
        // never appears on screen.
        if (isConfirmOnly) {
            setConfirmOnly();
        }

        dialog.show();
    }

    public interface onMissionClick {
        void inviteMission();

        void shareMission();
    }


}
