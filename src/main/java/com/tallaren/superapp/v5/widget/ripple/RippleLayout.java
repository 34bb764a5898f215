package com.tallaren.superapp.v5.widget.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Frame layout that shows a ripple over its content where it is touched. */
public class RippleLayout extends FrameLayout {
    public RippleLayout(Context context) {
        this(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setForeground(new RippleDrawable(ColorStateList.valueOf(Color.argb(64, 255, 255, 255)), null, null));
    }
}
