/*
 * Draws a rounded thumb that slides across the view in step with a RecyclerView's horizontal
 * scroll. The scroll listener added in setRecyclerView stores the range, offset and item count,
 * and onDraw turns them into the thumb's position. With auto fade on, a touch listener animates
 * the paint alpha between minimum and maximum through the alphaScroll property, and animateAlpha
 * replaces any running fade.
 */
package com.lordenix.kakoak.v5.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lordenix.kakoak.app.AppAttrs;

public class HorizontalScrollBarView extends View {
    private Paint paint;
    private Path path;
    private float thumbRadius = 0;

    /**
     * Scroll range minus the visible extent, so scrollOffset / scrollRange runs from 0 at the
     * start to 1 at the end.
     */
    private float scrollRange = 0;
    private float scrollOffset = 0;
    /**
     * Zero until the first scroll callback; while it is zero the thumb spans the full width.
     */
    private int itemCount = 0;
    private boolean autoFade = false;
    private int fadeInDuration;
    private int fadeOutDuration;
    private int minAlpha;
    private int maxAlpha;

    private ObjectAnimator alphaAnimator;

    public HorizontalScrollBarView(Context context) {
        this(context, null);
    }

    public HorizontalScrollBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, AppAttrs.AutoScrollViewPagerStyleable.HorizontalScrollBarView, 0, 0);
        // Styleable indices: 3 thumb radius, 4 color, 2 auto fade, 6 and 5 min and max alpha, 1
        // and 0 fade-out and fade-in durations.
        thumbRadius = array.getDimension(3, 2f);
        int color = array.getColor(4, Color.RED);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);
        paint.setAntiAlias(true);
        paint.setColor(color);

        autoFade = array.getBoolean(2, false);

        if (autoFade) {
            float minAlphaFloat = array.getFloat(6, 0.3f);
            float maxAlphaFloat = array.getFloat(5, 0.75f);
            // Both alphas are clamped to 0..1 and scaled to 0..255; the defaults truncate to 0.3 *
            // 255 = 76 and 0.75 * 255 = 191.
            if (minAlphaFloat > 1f)
                minAlphaFloat = 1f;
            else if (minAlphaFloat < 0f)
                minAlphaFloat = 0;

            if (maxAlphaFloat > 1f)
                maxAlphaFloat = 1f;
            else if (maxAlphaFloat < 0f)
                maxAlphaFloat = 0;

            minAlpha = (int) (minAlphaFloat * 255);
            maxAlpha = (int) (maxAlphaFloat * 255);

            paint.setAlpha(minAlpha);

            fadeOutDuration = array.getInteger(1, 1500);
            fadeInDuration = array.getInteger(0, 40);
        }

        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barViewWidth = getWidth();

        float barWidth = barViewWidth;
        float barHeight = getHeight();
        // Once items are known the thumb is a third of the width; for example, width 300 gives a
        // thumb 100 wide, and scrollOffset 50 of range 100 shifts it by (300 - 100) * 50 / 100 =
        // 100.
        if (itemCount != 0)
            barWidth /= 3;
        float offset = 0f;
        // A zero range means there is nothing to scroll; the thumb stays at the left edge and no
        // division by zero happens.
        if (scrollRange != 0) {
            offset = (barViewWidth - barWidth) * scrollOffset / scrollRange;
        }

        // Traces a rectangle whose corners are rounded by quadratic curves of size thumbRadius,
        // all shifted right by offset.
        path.reset();
        path.moveTo(thumbRadius + offset, 0);
        path.lineTo(barWidth + offset - thumbRadius, 0);
        path.quadTo(barWidth + offset, 0, barWidth + offset, thumbRadius);
        path.lineTo(barWidth + offset, barHeight - thumbRadius);
        path.quadTo(barWidth + offset, barHeight, barWidth + offset - thumbRadius, barHeight);
        path.lineTo(thumbRadius + offset, barHeight);
        path.quadTo(0 + offset, barHeight, 0 + offset, barHeight - thumbRadius);
        path.lineTo(0 + offset, thumbRadius);
        path.quadTo(0 + offset, 0, thumbRadius + offset, 0);
        path.close();

        canvas.drawPath(path, paint);
    }


    /**
     * ObjectAnimator finds this setter by the property name alphaScroll, so renaming it stops the
     * fade.
     */
    public void setAlphaScroll(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The adapter is read on every scroll, so the RecyclerView needs one by then.
                itemCount = recyclerView.getAdapter().getItemCount();
                scrollRange = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
                scrollOffset = recyclerView.computeHorizontalScrollOffset();
                invalidate();
            }


        });
        // Added only in auto fade mode; returning false lets it watch touches without taking them
        // from the RecyclerView.
        if (autoFade) {
            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        animateAlpha(fadeInDuration, maxAlpha, null);
                    } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                        animateAlpha(fadeOutDuration, minAlpha, null);
                    } else if (MotionEvent.ACTION_CANCEL == motionEvent.getAction()) {
                        animateAlpha(fadeOutDuration, minAlpha, null);
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean b) {

                }
            });
        }
    }

    private void animateAlpha(long duration, int alpha, Animator.AnimatorListener listener) {
        // Ending first jumps any running fade to its target alpha, so the new fade starts from
        // that value.
        if (alphaAnimator != null) {
            alphaAnimator.end();
            alphaAnimator.cancel();
        }
        alphaAnimator = ObjectAnimator.ofInt(HorizontalScrollBarView.this, "alphaScroll",
                paint.getAlpha(), alpha)
                .setDuration(duration);
        if (listener != null)
            alphaAnimator.addListener(listener);
        alphaAnimator.start();
    }
}
