/*
 * Shows a full-screen dialog that closes on tap, holding explanation text and an arrow image
 * placed from the given x and y and the anchor view's size. The vertical position decides whether
 * the text sits above a downward arrow or keeps its default place.
 */
package com.tallaren.superapp.v5.utils;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.util.Utilities;

public final class Util {

    public static void showDialogExplain(AppCompatActivity activity, String text, float x, float y, View view) {
        // A null activity shows nothing.
        if (activity == null) {
            return;
        }

        final Dialog dialog = new Dialog(activity, AppResources.style.V5DialogExplainSettingStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The window attributes are changed in place to set the enter and exit animation style.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = AppResources.style.V5DialogWindowAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        View dialogView = LayoutInflater.from(activity.getApplicationContext()).inflate(
                AppResources.layout.dialog_setting_explain_v5, null, false);
        ConstraintLayout layoutRoot = (ConstraintLayout) dialogView;
        AppCompatTextView tvExplain = layoutRoot.findViewById(AppResources.id.txtExplain);
        AppCompatImageView icDownArrow = layoutRoot.findViewById(AppResources.id.icDownArrow);
        tvExplain.setText(text);
        ConstraintLayout.LayoutParams imageLayoutParam = (ConstraintLayout.LayoutParams) icDownArrow.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) tvExplain.getLayoutParams();

        // When y exceeds 500, the text is re-anchored above the arrow, a downward triangle is
        // shown, and the arrow's top sits above y by the pixels dpToPixel gives for dimen10dp.
        // Otherwise the arrow sits just below the anchor, at y plus the view's height.
        if (y > 500) {
            // -1 clears the top-to-bottom constraint so the new bottom-to-top constraint places
            // the text.
            layoutParam.topToBottom = -1;
            layoutParam.bottomToTop = icDownArrow.getId();
            icDownArrow.setImageResource(AppResources.drawable.ic_arrow_down_filled_triangle);
            imageLayoutParam.topMargin = (int) (y - Utilities.dpToPixel(AppResources.dimen.dimen10dp, activity.getResources()));
            // In both branches x is shifted by the anchor's left padding: x 100 with padding 16
            // gives a left margin of 116.
            imageLayoutParam.leftMargin = (int) (x + view.getPaddingLeft());
        } else {
            imageLayoutParam.topMargin = (int) (y + view.getHeight());
            imageLayoutParam.leftMargin = (int) (x + view.getPaddingLeft());
        }

        // A tap anywhere on the full-screen layout closes the dialog.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }
}
