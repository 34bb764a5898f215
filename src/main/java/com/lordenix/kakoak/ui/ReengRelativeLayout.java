/*
 * Relative layout that by default clips its own drawing to a rectangle whose top-left and
 * top-right corners are rounded by the ab_home_conner dimension, leaving the bottom corners
 * square. Every constructor runs init, which switches devices below API 18 to a software layer,
 * and setNeedCirle turns the clipping on or off.
 */
package com.lordenix.kakoak.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class ReengRelativeLayout extends RelativeLayout {

    private static final String TAG = "ReengRelativeLayout";
    /**
     * True by default, so clipping applies unless it is turned off.
     */
    private boolean needCircle = true;

    public ReengRelativeLayout(Context context) {
        super(context);
        init();
    }

    public ReengRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReengRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ReengRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Takes effect the next time the view draws; it does not request a redraw itself.
     */
    public void setNeedCirle(boolean needCirle) {
        this.needCircle = needCirle;
    }

    // clipPath needs software rendering before API 18
    private void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needCircle) {
            try {
                // The radius is read from resources on every draw, and the path is rebuilt from
                // the current size each time.
                float conner = getContext().getResources().getDimension(R.dimen.ab_home_conner);
                canvas.clipPath(createClipPath(conner, true, true, false, false));
            } catch (Exception ex) {
                Logger.error(TAG, "clipPath() not supported", ex);
            }
        }
        super.onDraw(canvas);

    }

    /**
     * Builds a round-rect path over the view's current size, setting the radius as both x and y
     * for each enabled corner; radii holds four (x, y) pairs in the order top-left, top-right,
     * bottom-right, bottom-left. Example: radius 8 with only the top corners gives [8, 8, 8, 8, 0,
     * 0, 0, 0].
     */
    private Path createClipPath(float radius, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        Path path = new Path();
        float radii[] = new float[8];
        if (topLeft) {
            radii[0] = radius;
            radii[1] = radius;
        }
        if (topRight) {
            radii[2] = radius;
            radii[3] = radius;
        }
        if (bottomRight) {
            radii[4] = radius;
            radii[5] = radius;
        }
        if (bottomLeft) {
            radii[6] = radius;
            radii[7] = radius;
        }
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        return path;
    }

}
