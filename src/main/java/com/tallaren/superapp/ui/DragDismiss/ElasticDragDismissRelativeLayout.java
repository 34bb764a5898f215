/*
 * Touch events arrive through onInterceptTouchEvent while a child handles them, and through
 * onTouchEvent otherwise; both feed track, which decides when a vertical drag begins. Once
 * dragging, each move goes to dragTo, which sets translation and scale and reports the offsets to
 * every listener. Release or cancel then either announces the dismiss or animates back and reports
 * all-zero offsets.
 */
package com.tallaren.superapp.ui.DragDismiss;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Relative layout that the user drags up or down to dismiss: it follows a vertical drag elastically
 * (half the finger's distance, shrinking a little), and when let go past the dismiss distance
 * (112dp) its listeners get onDragDismissed; else it springs back.
 */
public class ElasticDragDismissRelativeLayout extends RelativeLayout {
    /**
     * Share of the finger's distance that the layout actually moves.
     */
    private static final float ELASTICITY = 0.5f;
    private final List<ElasticDragDismissCallback> callbacks = new ArrayList<>();
    private final float dismissDistance;
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;
    private float rawOffset;

    public ElasticDragDismissRelativeLayout(Context context) {
        this(context, null);
    }

    public ElasticDragDismissRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 112dp in pixels: at density 2 this is 224px.
        dismissDistance = 112 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addListener(ElasticDragDismissCallback listener) {
        callbacks.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        // Returning true takes the gesture from the child, which receives a cancel; later events
        // come to onTouchEvent.
        return dragging;
    }

    /** Notes the touch-down and starts dragging once the finger has moved vertically past the touch slop. */
    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX, dy = ev.getRawY() - downY;
                // Only single-finger moves that are more vertical than horizontal become drags, so
                // horizontal moves stay with the children.
                if (!dragging && ev.getPointerCount() == 1 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    dragging = true;
                    // Re-basing downY here makes the drag start from zero instead of jumping by
                    // the slop distance already travelled.
                    downY = ev.getRawY();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a child that takes the touch, the events come here without passing the interception.
        if (!dragging) track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) dragTo(ev.getRawY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // rawOffset reaches 1 only once the finger has covered the full dismiss distance;
                // a cancel is treated like a release here.
                if (dragging && rawOffset >= 1f) {
                    // Iterating over a copy lets a listener change the listener list during the
                    // callback without breaking the loop.
                    for (ElasticDragDismissCallback callback : new ArrayList<>(callbacks)) callback.onDragDismissed();
                } else if (dragging) {
                    animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(200L).start();
                    // The zero report lets listeners restore whatever they changed during the
                    // drag.
                    for (ElasticDragDismissCallback callback : new ArrayList<>(callbacks)) callback.onDrag(0f, 0f, 0f, 0f);
                }
                dragging = false;
                rawOffset = 0f;
                break;
            default:
                break;
        }
        // Always true, so this view keeps receiving the rest of the gesture even before a drag
        // starts.
        return true;
    }

    private void dragTo(float rawOffsetPixels) {
        // At density 2 (224px), a 300px pull gives rawOffset 1, a translation of 150px,
        // elasticOffset about 0.67 and scale 0.95. A 112px pull gives 0.5, 56px and scale 0.975.
        // The pixel values keep their sign, so an upward drag moves the layout up.
        rawOffset = Math.min(1f, Math.abs(rawOffsetPixels) / dismissDistance);
        float elasticOffsetPixels = rawOffsetPixels * ELASTICITY;
        float elasticOffset = Math.min(1f, Math.abs(elasticOffsetPixels) / dismissDistance);
        setTranslationY(elasticOffsetPixels);
        float scale = 1f - 0.05f * rawOffset;
        setScaleX(scale);
        setScaleY(scale);
        for (ElasticDragDismissCallback callback : new ArrayList<>(callbacks)) {
            callback.onDrag(elasticOffset, elasticOffsetPixels, rawOffset, rawOffsetPixels);
        }
    }
}
