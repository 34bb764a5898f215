/*
 * Fullscreen dialog that shows the game rules from a fixed layout, with the same background image
 * as the result dialog. The back arrow is its only control and dismisses it, and nothing needs to
 * be set before it is shown.
 */
package com.tallaren.superapp.module.gameLive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.listeners.OnSingleClickListener;

public class DialogGameRule extends Dialog {

    public DialogGameRule(Context context) {
        super(context, R_2.style.DialogFullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar before setContentView, the order that window features require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R_2.layout.dialog_game_rule);

        View ivBack = findViewById(R_2.id.iv_back);
        ivBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                DialogGameRule.this.dismiss();
            }
        });

        ImageView ivBackground = (ImageView) findViewById(R_2.id.iv_background);
        ImageBusiness.setResource(ivBackground, R_2.drawable.bg_game_live_result);
    }
}
