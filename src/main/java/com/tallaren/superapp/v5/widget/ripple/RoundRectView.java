/*
 * Keeps a rounded-rectangle path sized to the view in onSizeChanged and clips the whole draw pass
 * to it in draw.
 */
package com.tallaren.superapp.v5.widget.ripple;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tallaren.superapp.R;

/**
 * Relative layout whose content (background and children) is clipped to a rounded rectangle of
 * corner radius rrv_radius.
 */
public class RoundRectView extends RelativeLayout {
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundRectView(Context context) {
        this(context, null);
    }

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectView);
        radius = a.getDimension(R.styleable.RoundRectView_rrv_radius, 0f);
        a.recycle();
        // Layouts skip their own draw by default when they have no background. Turning that off
        // makes the overridden draw run, so the clip applies.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        clip.reset();
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        // A radius of 0 skips the clip, so the view draws as a plain RelativeLayout.
        if (radius > 0) canvas.clipPath(clip);
        super.draw(canvas);
        // Restoring to the saved count removes the clip before siblings draw.
        canvas.restoreToCount(save);
    }
}
