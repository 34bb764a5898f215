/*
 * A button whose typeface is set to the Roboto Medium asset font, fetched from FontHelper's shared
 * instance, whichever of its three constructors builds it.
 */
package com.brirodor.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.brirodor.util.FontHelper;

public class ButtonRobotoMedium extends AppCompatButton {

    private static final String FONT_NAME = "Roboto-Medium.ttf";

    public ButtonRobotoMedium(Context context) {
        super(context);
        init();
    }

    /**
     * Runs after super in every constructor, so getContext is ready and this typeface replaces any
     * that the superclass set from XML attributes.
     */
    private void init() {
        Typeface tf = FontHelper.getInstance().getTypeFace(getContext(), FONT_NAME);
        setTypeface(tf);
    }

    public ButtonRobotoMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ButtonRobotoMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

}
