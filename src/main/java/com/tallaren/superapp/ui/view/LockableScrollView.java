/*
 * The view scrolls by touch only while enabled. While disabled, it neither intercepts nor consumes
 * touches, so its children still get them. Scrolling from code goes through the inherited methods,
 * which these overrides leave untouched.
 */
package com.tallaren.superapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/** Scroll view locked (no scrolling by touch) while it is disabled (setEnabled(false)). */
public class LockableScrollView extends ScrollView {
    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // isEnabled() is checked first, so the parent's intercept logic does not run at all while
        // locked.
        return isEnabled() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isEnabled() && super.onTouchEvent(ev);
    }
}
