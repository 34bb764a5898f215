/*
 * Both touch entry points check isEnabled() first, so a disabled pager passes every touch on to
 * its pages and never starts a page drag; enabling it again restores swiping.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** View pager whose swiping is turned off while it is disabled (setEnabled(false)). */
public class DeativatableViewPager extends ViewPager {
    public DeativatableViewPager(Context context) {
        super(context);
    }

    public DeativatableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: while the pager is disabled, super is not called at all, so no drag state
        // is kept from that event.
        return isEnabled() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isEnabled() && super.onTouchEvent(ev);
    }
}
