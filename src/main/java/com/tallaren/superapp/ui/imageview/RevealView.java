package com.tallaren.superapp.ui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Two-layer progress bar: the second bitmap (drawn at the given size) is the track, and the view's
 * own image is revealed over it from the left up to the percentage (0..100).
 */
public class RevealView extends AppCompatImageView {
    private Bitmap secondBitmap;
    private final Rect secondRect = new Rect();
    private int percentage;

    public RevealView(Context context) {
        super(context);
    }

    public RevealView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSecondBitmap(Bitmap bitmap, int width, int height) {
        secondBitmap = bitmap;
        secondRect.set(0, 0, width, height);
        invalidate();
    }

    public void setPercentage(int percentage) {
        this.percentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (secondBitmap != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop());
            canvas.drawBitmap(secondBitmap, null, secondRect, null);
            canvas.restore();
        }
        canvas.save();
        canvas.clipRect(0, 0, getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * percentage / 100, getHeight());
        super.onDraw(canvas);
        canvas.restore();
    }
}
