/*
 * Forwards the background calls of a plain view to a RoundViewDelegate made from its attributes.
 * The delegate's apply is called after construction and again on each size change.
 */
package com.tallaren.superapp.ui.roundview;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * View on a rounded-rectangle background (see RoundViewDelegate for the attributes).
 */
public class RoundView extends View {
    /**
     * Set only after the superclass constructor returns; null before then.
     */
    private final RoundViewDelegate delegate;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
        delegate.apply();
    }

    @Override
    public void setBackgroundColor(int color) {
        // A call made before the delegate is assigned reaches View itself; any later call goes to
        // the delegate.
        if (delegate == null) super.setBackgroundColor(color);
        else delegate.setBackgroundColor(color);
    }

    /**
     * Forwards the same way as changeBackgroundColor.
     */
    public void setBackgroundColorRound(int color) {
        delegate.setBackgroundColor(color);
    }

    public void changeBackgroundColor(int color) {
        delegate.setBackgroundColor(color);
    }

    public void setBackgroundColorAndPress(int color, int pressColor) {
        delegate.setBackgroundColorAndPress(color, pressColor);
    }

    public void setStroke(int color, int width) {
        delegate.setStroke(color, width);
    }

    public void setCornerRadius(int radius) {
        delegate.setCornerRadius(radius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // apply is called again with the new size in place.
        delegate.apply();
    }
}
