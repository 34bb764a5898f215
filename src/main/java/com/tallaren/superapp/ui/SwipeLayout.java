/*
 * Drags the last child horizontally with a ViewDragHelper, between 0 and minus the width of the
 * second-to-last child. After the normal layout, every other child is pinned to the right edge.
 * Each touch event first goes to a GestureDetector for double taps. While swiping is enabled it
 * also goes to the drag helper. After a release, computeScroll drives the settle animation frame
 * by frame. The opening flag carries the release decision until the drag state turns idle, and
 * listeners are told only if the surface then rests fully open.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Row whose last child (the surface) the user swipes to the left to uncover the child under it
 * (the bottom view, at the right edge). Let go past half of the bottom view's width (or flung
 * left), the row opens and its swipe listeners get onOpen; else it closes again. A double tap goes
 * to the double-click listener (isSurface: the tap was on the surface).
 */
public class SwipeLayout extends FrameLayout {
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);
    }

    public interface DoubleClickListener {
        void onDoubleClick(SwipeLayout layout, boolean isSurface);
    }

    /**
     * Listeners stay in the order they were added. A listener added twice gets onOpen twice.
     */
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private final GestureDetector gestureDetector;
    private DoubleClickListener doubleClickListener;
    private boolean swipeEnabled = true;
    /**
     * Set in onViewReleased and cleared when onOpen is delivered.
     */
    private boolean opening;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the surface can be grabbed, and only when a bottom view with nonzero width
                // exists, so a one-child row never drags.
                return swipeEnabled && child == getSurfaceView() && getBottomWidth() > 0;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Example: with a bottom width of 120, left -200 becomes -120 and left 30 becomes
                // 0, so the surface never moves right.
                return Math.max(-getBottomWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A nonzero range lets the drag helper count horizontal motion as a drag when
                // deciding whether to intercept from clickable children.
                return getBottomWidth();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Any leftward fling opens the row and any rightward one closes it. With zero
                // velocity, the position decides. Example: width 120 gives a threshold of -60, so
                // -70 opens and -50 closes.
                opening = xvel < 0 || xvel == 0 && releasedChild.getLeft() < -getBottomWidth() / 2;
                // This only starts the animation. computeScroll keeps it running until the surface
                // reaches the target.
                dragHelper.settleCapturedViewAt(opening ? -getBottomWidth() : 0, releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                View surface = getSurfaceView();
                // Checking the final position keeps onOpen from firing when the settle ended
                // anywhere but fully open.
                if (state == ViewDragHelper.STATE_IDLE && opening && surface != null && surface.getLeft() == -getBottomWidth()) {
                    opening = false;
                    // Iterating over a copy lets a listener add listeners inside onOpen without a
                    // ConcurrentModificationException.
                    for (SwipeListener listener : new ArrayList<>(swipeListeners)) listener.onOpen(SwipeLayout.this);
                }
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener == null) return false;
                View surface = getSurfaceView();
                // This uses the surface's current bounds, so once the row is open, a double tap on
                // the uncovered bottom view reports false.
                boolean onSurface = surface != null && e.getX() >= surface.getLeft() && e.getX() < surface.getRight();
                doubleClickListener.onDoubleClick(SwipeLayout.this, onSurface);
                return true;
            }
        });
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int getBottomWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(getChildCount() - 2).getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View surface = getSurfaceView();
        // The drag offset is saved before super.onLayout puts the children back at their gravity
        // positions. The last step restores it, so a relayout does not snap an open row shut.
        int offset = surface == null ? 0 : surface.getLeft();
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount() - 1; i++) {
            View bottomView = getChildAt(i);
            int w = bottomView.getMeasuredWidth();
            // Only the horizontal position changes. The top and bottom set by super.onLayout are
            // kept.
            bottomView.layout(getWidth() - getPaddingRight() - w, bottomView.getTop(), getWidth() - getPaddingRight(), bottomView.getBottom());
        }
        if (surface != null && offset != 0) surface.offsetLeftAndRight(offset - surface.getLeft());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector sees every event, including those that children go on to consume and those
        // that arrive while swiping is disabled.
        gestureDetector.onTouchEvent(ev);
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (!swipeEnabled) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view, so the drag helper can
        // follow it.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while the animation is still moving. Posting the next
        // frame repeats this until it stops, and then the drag state turns idle.
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
