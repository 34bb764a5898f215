package com.tallaren.superapp.v5.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress drawn as an open arc (270 degrees, gap at the bottom): a grey track and the done part in
 * orange. Nothing sets its progress yet (the layouts only place it), so it shows the track.
 */
public class ArcProgress extends View {
    private static final float ARC_ANGLE = 270f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private final int max = 100;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        rect.set(inset, inset, size - inset, size - inset);
        float start = 270f - ARC_ANGLE / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, start, ARC_ANGLE, false, paint);
        paint.setColor(0xFFFF5722);
        canvas.drawArc(rect, start, ARC_ANGLE * progress / max, false, paint);
    }
}
