/*
 * The frame is measured with its width constraint on both axes. Children are laid out as in any
 * FrameLayout.
 */
package com.tallaren.superapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Frame layout measured square: height = width. */
public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height gets the same mode and size as the width. With an exact width the frame is
        // square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
