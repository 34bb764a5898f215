/*
 * Draws one filled, anti-aliased rounded rectangle, 60 by 10 pixels and gray, centred in the view.
 * The corner radius starts at 0, so the corners are square until cornerRadius is changed.
 */
package com.obritec.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Circle extends View {
    float circleWidth = 60F;
    float circleHeight = 10F;
    int fillColor = Color.GRAY;
    float cornerRadius;
    private final Paint paint = new Paint();
    private RectF bounds;

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        bounds = new RectF();
        cornerRadius = 0F;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(fillColor);

        // Example: in a 100x40 view the bounds become left 20, top 15, right 80, bottom 25. A view
        // narrower than 60 gives a negative left edge.
        bounds.left = (getWidth() - circleWidth) / 2;
        bounds.top = (getHeight() - circleHeight) / 2;
        bounds.right = (getWidth() + circleWidth) / 2;
        bounds.bottom = (getHeight() + circleHeight) / 2;

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }
}
