package com.tallaren.superapp.ui.FloatButton;

import android.content.Context;
import android.util.AttributeSet;

/** The round floating action button of the song lists: Material's FloatingActionButton under the name the layouts use. */
public class FloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
