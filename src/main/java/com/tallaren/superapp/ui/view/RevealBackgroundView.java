package com.tallaren.superapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Background behind a screen's reveal transition; the screen hides it (GONE) once its content is shown. */
public class RevealBackgroundView extends View {
    public RevealBackgroundView(Context context) {
        super(context);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
