/*
 * Draws a square progress indicator: a translucent disc, a white ring, a blue arc sweeping
 * clockwise from the top by the percentage, and the percentage as centered text. The constructors
 * size the stroke and text from screen density before building the paints, and draw reuses those
 * paints on every frame. setProgress redraws at once, while setSmoothProgress animates the value
 * by calling setProgress through its property name.
 */
package com.lordenix.upload.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class CircleProgress extends View {
    private Paint backgroundPaint;
    private Paint ringPaint;
    private Paint progressPaint;
    private Paint textPaint;

    private int strokeWidth;
    private int textSize;
    /**
     * Read as a percentage and never clamped, so values above 100 sweep past a full circle.
     */
    private int progress = 0;

    private ObjectAnimator animator;
    private Rect textBounds = new Rect();

    public CircleProgress(Context c) {
        this(c, null);
    }


    public static float dpToPx(final Context context, final float dp) {
        // Adding 0.5 makes the later int cast round: at density 1.5, 11 dp gives 16.5 + 0.5 = 17
        // px, and 2 dp gives 3.5, which truncates to 3.
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    private void drawCenteredText(Canvas canvas, Paint p, String text) {
        canvas.getClipBounds(textBounds);
        final int cHeight = textBounds.height();
        final int cWidth = textBounds.width();
        p.setTextAlign(Paint.Align.LEFT);
        p.getTextBounds(text, 0, text.length(), textBounds);
        // Example on a 100 by 100 canvas with text bounds left 1, top -12, right 31, bottom 0: x =
        // 50 - 15 - 1 = 34 and y = 50 + 6 - 0 = 56, so the glyphs span 44 to 56 vertically around
        // the middle.
        float x = cWidth / 2f - textBounds.width() / 2f - textBounds.left;
        float y = cHeight / 2f + textBounds.height() / 2f - textBounds.bottom;
        canvas.drawText(text, x, y, p);
    }

    public CircleProgress(Context c, AttributeSet attrs) {
        this(c, attrs, 0);
    }

    public CircleProgress(Context c, AttributeSet attrs, int d) {
        super(c, attrs, d);
        strokeWidth = (int) dpToPx(c, 2);
        textSize = (int) dpToPx(c, 11);
        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor("#000000"));
        // This must come after setColor, which would otherwise restore full opacity; 50 out of 255
        // leaves the disc mostly transparent.
        backgroundPaint.setAlpha(50);


        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#FFFFFFFF"));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF2D83CE"));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
        textPaint.setColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);

        // The radius uses only the width and relies on onMeasure keeping the view square; the
        // stroke inset keeps the ring inside the bounds.
        int circleRadius = (getWidth() / 2) - strokeWidth;
        RectF arcRect = new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
        // Converts percent to degrees with truncation: 25 gives 90, and 33 gives 118.8, which
        // becomes 118.
        int progressA = (int) (((float) progress / 100) * 360);

        c.drawCircle(getWidth() / 2f, getHeight() / 2f, circleRadius, backgroundPaint);// draw the filled background circle

        c.drawCircle(getWidth() / 2f, getHeight() / 2f, circleRadius, ringPaint);// draw the ring

        c.drawArc(arcRect, -90, progressA, false, progressPaint);// draw the arc

        String text = progress + "%";

        drawCenteredText(c, textPaint, text);// draw text in the center
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = getMeasuredWidth();
        this.setMeasuredDimension(parentWidth, parentWidth);
    }

    /**
     * ObjectAnimator also calls this setter by the name "progress", so renaming it breaks
     * setSmoothProgress.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setSmoothProgress(int newProgress, int duration) {
        // Cancelling first stops an earlier animation from still writing progress; the new one
        // starts from the current value, which may be partway through an animation.
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator
                .ofInt(CircleProgress.this, "progress", progress, newProgress);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public void setSmoothProgress(int newProgress) {
        setSmoothProgress(newProgress, 700);
    }
}
