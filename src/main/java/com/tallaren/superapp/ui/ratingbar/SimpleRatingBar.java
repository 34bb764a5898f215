/*
 * Draws five stars and sets the rating from the touch position, in half-star steps. Touch updates
 * the rating and notifies the listener only when the value changes. onDraw paints each star grey,
 * then overlays gold clipped to that star's filled share, reusing one path for all stars.
 */
package com.tallaren.superapp.ui.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of 5 stars that the user rates by touching or dragging (steps of half a star); filled stars
 * are drawn in gold, the rest grey.
 */
public class SimpleRatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingBarChangeListener listener;

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar bar, float rating, boolean fromUser);
    }

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 32dp per star; resolveSize keeps this size unless the parent's spec forces another.
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Position as a share of the width, times 10, rounded, then halved. With width 500 and
            // x 230: 0.46*10 = 4.6, rounded to 5, giving rating 2.5.
            float value = Math.round(Math.max(0f, Math.min(1f, event.getX() / getWidth())) * STARS * 2) / 2f;
            if (value != rating) {
                rating = value;
                invalidate();
                if (listener != null) listener.onRatingChanged(this, rating, true);
            }
            // Lifting the finger counts as a click, so click listeners set on the view run.
            if (action == MotionEvent.ACTION_UP) performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Star cells are square, sized by the height or a fifth of the width, whichever is
        // smaller, and laid out from the left edge.
        float size = Math.min(getWidth() / (float) STARS, getHeight());
        for (int i = 0; i < STARS; i++) {
            buildStar(size * i + size / 2, getHeight() / 2f, size * 0.45f);
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            // The gold share of star i: rating 2.5 gives 1, 1, 0.5, 0, 0.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(size * i, 0, size * i + size * fill, getHeight());
                // Opaque gold, as ARGB.
                paint.setColor(0xFFFFC107);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting straight up. Even points sit on the outer
            // radius and odd points at 40% of it, which gives the five tips.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }
}
