/*
 * Full-screen dialog showing a fixed thanks layout, whose OK view closes it; the back key can also
 * cancel it.
 */
package com.tallaren.superapp.newui.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.tallaren.superapp.AppResources;

public class ThanksReportDialog extends Dialog {
    public ThanksReportDialog(Context context) {
        super(context, AppResources.style.DialogFullscreen);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.layout.dialog_thanks_report);
        // Despite the variable name, this is the tv_ok view, whose click dismisses the dialog.
        AppCompatTextView tvContent = findViewById(AppResources.id.tv_ok);
        tvContent.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
