/*
 * Draws a filled yellow dot with a radius of 5 dp at each given point, in this view's own
 * coordinates. setPoints replaces the array and asks for a redraw.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/** Overlay of the QR scanner that marks the points where the code was found (one dot each). */
public class QRPointsOverlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A null array draws nothing. The array is held by reference, so later changes to the caller's
     * array show up on the next draw.
     */
    private PointF[] points;

    public QRPointsOverlayView(Context context) {
        this(context, null);
    }

    public QRPointsOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setPoints(PointF[] points) {
        this.points = points;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points == null) return;
        // The radius is recomputed on each draw from the current display density.
        float radius = 5 * getResources().getDisplayMetrics().density;
        for (PointF point : points) {
            // Null entries in the array are skipped.
            if (point != null) canvas.drawCircle(point.x, point.y, radius, paint);
        }
    }
}
