/*
 * Styled attributes fill the three paints and the starting values once, in the constructor. After
 * that, only setProgress changes state, and each onDraw works out the square ring bounds from the
 * current size and stroke width.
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
 * Ring progress: the unfinished ring, the finished arc from the top (progress of max) and the
 * percentage in the middle.
 */
public class DonutProgress extends View {
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private float max;
    private boolean showText;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // density turns the dp defaults into pixels: at density 2 the default stroke is 12px and
        // the default text size 28px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DonutProgress);
        progress = a.getFloat(R.styleable.DonutProgress_donut_progress, 0);
        max = a.getFloat(R.styleable.DonutProgress_donut_max, 100);
        finishedPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_finished_color, 0xFF4285F4));
        unfinishedPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_unfinished_color, 0xFFE0E0E0));
        float stroke = a.getDimension(R.styleable.DonutProgress_donut_stroke_width, 6 * density);
        textPaint.setColor(a.getColor(R.styleable.DonutProgress_donut_text_color, 0xFF424242));
        textPaint.setTextSize(a.getDimension(R.styleable.DonutProgress_donut_text_size, 14 * density));
        showText = a.getBoolean(R.styleable.DonutProgress_donut_show_text, true);
        // Recycled only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        a.recycle();
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(stroke);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(stroke);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped into 0..max, so 130 with max 100 becomes 100 and -5 becomes 0; invalidate
        // schedules the redraw.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the arc's path, so insetting by half its width keeps the ring
        // inside the view: a 200x100 view with a 12px stroke gives size 100, left 50, top 0 and
        // bounds 56,6 to 144,94.
        float inset = finishedPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(bounds, 0, 360, false, unfinishedPaint);
        // -90 degrees is the top and the sweep runs clockwise, so progress 25 of max 100 sweeps 90
        // degrees, to the three o'clock point.
        canvas.drawArc(bounds, -90, progress / max * 360f, false, finishedPaint);
        if (showText) {
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyphs sit centred on the middle.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(Math.round(progress / max * 100) + "%", getWidth() / 2f, y, textPaint);
        }
    }
}
