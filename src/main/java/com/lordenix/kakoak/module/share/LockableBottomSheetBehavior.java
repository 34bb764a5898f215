/*
 * A BottomSheetBehavior whose touch and nested-scroll callbacks are switched off by the locked
 * flag. When locked is true, each boolean callback returns false without calling the parent, and
 * each void callback returns without calling it, so the sheet neither intercepts nor reacts to
 * drags, scrolls or flings. While it is unlocked, every call passes straight through.
 */
package com.lordenix.kakoak.module.share;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Starts false, so a new instance behaves like a plain BottomSheetBehavior.
     */
    private boolean locked = false;

    public LockableBottomSheetBehavior() {
        super();
    }

    public LockableBottomSheetBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean a(final CoordinatorLayout parent, final V child, final MotionEvent event) {
        // The && short-circuits, so when the sheet is locked the parent method is not called at
        // all.
        return !locked && super.a(parent, child, event);
    }

    @Override
    public boolean b(final CoordinatorLayout parent, final V child, final MotionEvent event) {
        return !locked && super.b(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        return !locked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        // When the sheet is locked the consumed array is left untouched, so none of the scroll
        // distance is taken by the sheet.
        if (!locked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    @Override
    public void c(CoordinatorLayout coordinatorLayout, V child, View target) {
        if (!locked) {
            super.c(coordinatorLayout, child, target);
        }
    }

    @Override
    public boolean onNestedPreFling(final CoordinatorLayout coordinatorLayout, final V child, final View target, final float velocityX, final float velocityY) {
        return !locked && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }
}
