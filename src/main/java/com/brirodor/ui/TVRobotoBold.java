/*
 * A text view whose typeface is set to the Roboto Bold asset font, fetched from FontHelper's
 * shared instance, whichever of its three constructors builds it.
 */
package com.brirodor.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brirodor.util.FontHelper;

public class TVRobotoBold extends AppCompatTextView {

    private static final String FONT_NAME = "Roboto-Bold.ttf";

    public TVRobotoBold(Context context) {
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

    public TVRobotoBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TVRobotoBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

}
