/*
 * A view pager whose touch handling can be switched off as a whole. When the lock is set, it
 * neither intercepts nor consumes touches, so child views keep receiving them.
 */
package com.lordenix.kakoak.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lordenix.kakoak.util.Logger;

/**
 * Custom Viewpager that ignores touches while swipeLocked is set and swallows
 * IllegalArgumentException thrown while intercepting touch events.
 */
public class PreviewPager extends ViewPager {
    private static final String TAG = PreviewPager.class.getSimpleName();
    /**
     * When true, both touch methods return false without calling the pager.
     */
    private boolean swipeLocked = false;

    public PreviewPager(Context context) {
        super(context);
    }

    public PreviewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeLocked) {
            try {
                // A failed intercept is treated as "not intercepted", so the event still reaches
                // the children.
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                Logger.error(TAG, "IllegalArgumentException", e);
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unlike intercept, exceptions here are not caught.
        if (!swipeLocked) {
            return super.onTouchEvent(ev);
        }

        return false;
    }
}
