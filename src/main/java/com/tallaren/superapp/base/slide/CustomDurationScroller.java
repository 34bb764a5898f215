/*
 * Scroller that multiplies every requested scroll duration by an adjustable factor, to slow down
 * or speed up paging animations.
 */
package com.tallaren.superapp.base.slide;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class CustomDurationScroller extends Scroller {

    /**
     * The default of 1 leaves durations unchanged.
     */
    private double scrollFactor = 1;

    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public CustomDurationScroller(Context context) {
        super(context);
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated: 250 ms with factor 2.0 gives 500, and 333 ms with factor 0.5
        // gives 166.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }

}
