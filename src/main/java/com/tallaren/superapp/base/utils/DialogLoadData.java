/*
 * Dialog showing the layout_loading_data layout on a transparent window with no title; the
 * cancelable flag decides whether the back key dismisses it.
 */
package com.tallaren.superapp.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.tallaren.superapp.R;

/**
 * Progress dialog (layout layout_loading_data) shown while media data loads.
 */
public class DialogLoadData extends Dialog {

    public DialogLoadData(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView, or the window throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_loading_data);
        // getWindow is checked for null; the transparent background leaves only the layout's own
        // drawing visible.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
