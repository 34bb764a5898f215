/*
 * Draws a circular progress ring in the largest square that fits inside the padding, in three
 * layers: a full rim circle, a bar arc whose sweep in degrees equals progress, and a thin contour
 * oval at the square's outer edge. Colors, bar width and the starting progress come from layout
 * attributes with fallbacks. The color setters and setProgress each redraw, and setProgress clamps
 * its input to 0..360.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tallaren.superapp.R;

/**
 * Circular progress: a rim circle, an outer contour line and a bar arc from the top, clockwise,
 * over progress degrees (0 to 360).
 */
public class ProgressWheel extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint contourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
        barPaint.setColor(a.getColor(R.styleable.ProgressWheel_pw_barColor, 0xFF2196F3));
        rimPaint.setColor(a.getColor(R.styleable.ProgressWheel_pw_rimColor, 0x33000000));
        // The fallback contour color is fully transparent, so the contour only shows once a color
        // is given.
        contourPaint.setColor(a.getColor(R.styleable.ProgressWheel_pw_contourColor, 0x00000000));
        // The fallback bar width is 4 dp, turned into pixels by the screen density. The rim uses
        // the same width.
        float barWidth = a.getDimension(R.styleable.ProgressWheel_pw_barWidth, 4 * density);
        progress = a.getInt(R.styleable.ProgressWheel_pw_progress, 0);
        a.recycle();
        for (Paint p : new Paint[]{barPaint, rimPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(barWidth);
        }
        contourPaint.setStyle(Paint.Style.STROKE);
        // The contour stroke is 1 dp wide. onDraw also uses this width to keep the bar clear of
        // the contour.
        contourPaint.setStrokeWidth(density);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int degrees) {
        // Example: 400 is stored as 360 and -5 as 0.
        progress = Math.max(0, Math.min(360, degrees));
        invalidate();
    }

    /**
     * One degree more, up to 360.
     */
    public void incrementProgress() {
        setProgress(progress + 1);
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void setRimColor(int color) {
        rimPaint.setColor(color);
        invalidate();
    }

    public void setContourColor(int color) {
        contourPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centered on the oval path, so half the bar width plus the contour width
        // keeps the bar inside the square and off the contour. Example: a bar of 8 px and a
        // contour of 2 px give an inset of 6.
        float inset = barPaint.getStrokeWidth() / 2 + contourPaint.getStrokeWidth();
        // The side is the smaller padded dimension. left and top center the square in the leftover
        // space. Example: 200x100 with no padding gives size 100, left 50 and top 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // -90 starts the arc at 12 o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(bounds, -90, progress, false, barPaint);
        float outer = contourPaint.getStrokeWidth() / 2;
        // Insetting by half its own stroke keeps the whole contour line inside the square's edge.
        canvas.drawOval(left + outer, top + outer, left + size - outer, top + size - outer, contourPaint);
    }
}
