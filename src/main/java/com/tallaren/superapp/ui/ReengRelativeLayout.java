/*
 * A RelativeLayout that, while its flag is on, clips its own drawing to a rectangle with rounded
 * top corners and square bottom corners. The corner radius comes from the ab_home_conner
 * dimension.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.util.Log;

public class ReengRelativeLayout extends RelativeLayout {
    private static final String TAG = ReengRelativeLayout.class.getSimpleName();
    private boolean needCirle = true;

    public ReengRelativeLayout(Context context) {
        super(context);
        setup();
    }

    public ReengRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ReengRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    public ReengRelativeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setup();
    }

    private void setup() {
    }

    /**
     * Builds a full-size rounded-rect path. radii holds x/y pairs for top-left, top-right,
     * bottom-right and bottom-left. A corner whose flag is false keeps radius 0, which makes it
     * square.
     */
    private Path getPath(float rx, boolean tl, boolean tr, boolean br, boolean bl) {
        Path path = new Path();
        float[] radii = new float[8];
        if (tl) {
            radii[0] = rx;
            radii[1] = rx;
        }
        if (tr) {
            radii[2] = rx;
            radii[3] = rx;
        }
        if (br) {
            radii[4] = rx;
            radii[5] = rx;
        }
        if (bl) {
            radii[6] = rx;
            radii[7] = rx;
        }
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needCirle) {
            try {
                // The clip is set before super.onDraw, so what the superclass draws is cut to the
                // path. If clipPath throws, the error is logged and drawing continues unclipped.
                canvas.clipPath(getPath(getContext().getResources().getDimension(AppResources.dimen.ab_home_conner), true, true, false, false));
            } catch (Exception e) {
                Log.e(TAG, "clipPath() not supported", e);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Does not invalidate the view, so a change appears on the next redraw.
     */
    public void setNeedCirle(boolean needCirle) {
        this.needCirle = needCirle;
    }
}
