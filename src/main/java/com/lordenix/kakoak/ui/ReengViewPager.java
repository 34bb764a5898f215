/*
 * A ViewPager whose swiping can be switched off and whose size can be locked to an aspect ratio.
 * With swipeEnabled false, both touch hooks return false, so the pager neither intercepts nor
 * handles drags. A non-zero aspect, from the aspect attribute or setAspect, makes onMeasure derive
 * one dimension through calculateAspectSize and measure with exact sizes; zero keeps standard
 * measuring.
 */
package com.lordenix.kakoak.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class ReengViewPager extends ViewPager {
    private static final String TAG = ReengViewPager.class.getSimpleName();
    /**
     * Set true by every constructor, so swiping stays on until setSwipe(false).
     */
    private boolean swipeEnabled;
    /**
     * Ratio used by onMeasure; 0 turns aspect sizing off, and the one-argument constructor leaves
     * it at 0.
     */
    private float aspect = 0;

    public ReengViewPager(Context context) {
        super(context);
        swipeEnabled = true;
    }

    public ReengViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeEnabled = true;

        TypedArray a = context
                .obtainStyledAttributes(
                        attrs,
                        new int[]{R.attr.aspect});
        // Keeps the current 0 when the attribute is absent.
        aspect = a.getFloat(0, aspect);
        a.recycle();
    }

    public void setSwipe(boolean swipe) {
        this.swipeEnabled = swipe;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        if (this.swipeEnabled) {
            return super.onTouchEvent(arg0);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // An exception from the superclass while intercepting is logged, and the event is then
        // reported as not intercepted.
        try {
            if (this.swipeEnabled) {
                return super.onInterceptTouchEvent(arg0);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (Float.compare(aspect, 0) != 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // A bounded width, EXACTLY or AT_MOST, takes priority, and its size is used in full
            // even under AT_MOST.
            if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
                //Width is fixed, we calculate the Height.
                height = calculateAspectSize(width,
                        aspect,
                        0);
            } else if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
                //Height is fixed, we calculate the Width.
                width = calculateAspectSize(height,
                        aspect,
                        0);
            } else {
                // Reached only when both modes are UNSPECIFIED, leaving no size to derive from.
                throw new IllegalArgumentException("Either width or height should have exact value");
            }
            // Both sizes are passed as EXACTLY so the pager and its pages are measured at the
            // derived size.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int calculateAspectSize(int size, float aspect, int calculateStyle) {
        int leftRight = this.getPaddingLeft() + this.getPaddingRight();
        int topBottom = this.getPaddingTop() + this.getPaddingBottom();
        if (calculateStyle == 0) {
            // Style 0 removes horizontal padding, divides by aspect, and adds vertical padding
            // back: size 1080, paddings 20 + 20 and 10 + 10, and aspect 1.6 give round(1040 / 1.6)
            // + 20 = 670.
            return Math.round((size - leftRight) / aspect) + topBottom;
        }
        return Math.round((size - topBottom) * aspect) + leftRight;
    }

    public void setAspect(float aspect) {
        // Only invalidates; the new ratio takes effect when onMeasure next runs.
        this.aspect = aspect;
        this.invalidate();
    }
}
