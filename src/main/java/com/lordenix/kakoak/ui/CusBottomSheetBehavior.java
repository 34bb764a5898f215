/*
 * Bottom sheet behavior that can be frozen with setLocked. While locked, each overridden hook
 * returns false or returns without calling the superclass, so the sheet stays where it is.
 * Unlocking restores the superclass handling from the next call on.
 */
package com.lordenix.kakoak.ui;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CusBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Read on every hook call, so a change takes effect with the next event.
     */
    private boolean locked = false;

    public void setLocked(boolean lock) {
        locked = lock;
    }

    public CusBottomSheetBehavior() {
        super();
    }

    public CusBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean a(CoordinatorLayout parent, V child, MotionEvent event) {
        // && short-circuits, so while locked the superclass never receives the event at all; its
        // result is not merely discarded.
        return (!locked && super.a(parent, child, event));
    }

    @Override
    public boolean b(CoordinatorLayout parent, V child, MotionEvent event) {
        return (!locked && super.b(parent, child, event));
    }

    @Override
    public boolean a(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        return (!locked && super.a(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes));
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, V child, View target, int dx, int dy, int[] consumed) {
        // While locked, consumed is left untouched, so this behavior takes none of the scroll.
        if (!locked)
            super.onNestedPreScroll(parent, child, target, dx, dy, consumed);
    }

    @Override
    public void c(CoordinatorLayout coordinatorLayout, V child, View target) {
        if (!locked)
            super.c(coordinatorLayout, child, target);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return (!locked && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY));
    }
}
