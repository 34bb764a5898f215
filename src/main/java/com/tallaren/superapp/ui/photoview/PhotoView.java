/*
 * Shows a picture fitted and centred in the content box, and lets touch gestures zoom and move it.
 * Three matrices share the work: baseMatrix holds the fit, suppMatrix holds the user's zoom and
 * pan, and drawMatrix is their product and becomes the image matrix. Each gesture edits suppMatrix
 * and then calls applyMatrix, which corrects the pan against the picture's edges. A new picture or
 * a new size calls resetMatrix, which discards any zoom. The scale of suppMatrix alone is the zoom
 * level that the limits and the parent-touch rule are checked against.
 */
package com.tallaren.superapp.ui.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its picture in the centre and lets the user zoom it (pinch, 1x to 3x; double
 * tap toggles 2.5x) and move the zoomed picture; while zoomed it keeps the touches from its parent
 * (e.g. a pager). A single tap goes to the OnPhotoTapListener.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f, DOUBLE_TAP_SCALE = 2.5f;
    private final Matrix baseMatrix = new Matrix(), suppMatrix = new Matrix(), drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    /**
     * Scratch array, so getScale can read matrix entries without allocating.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the MATRIX scale type, the matrix passed to setImageMatrix in applyMatrix is the
        // one ImageView draws with.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale(), factor = detector.getScaleFactor();
                // Clamps the zoom to 1x..MAX_SCALE. At 2.5x, a pinch factor of 1.5 is cut to 3/2.5
                // = 1.2, which lands on 3x.
                factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, factor));
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are the previous position minus the current one, hence the
                // negation.
                suppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Comparing with 1.01 rather than 1 tolerates float drift. Any real zoom goes back
                // to 1x; otherwise the picture zooms to 2.5x around the tap.
                float target = getScale() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener == null) return false;
                RectF shown = getDisplayRect();
                if (shown != null && shown.contains(e.getX(), e.getY())) {
                    // Shares of the shown picture: with the picture shown from 100 to 900, a tap
                    // at x 300 gives (300-100)/800 = 0.25.
                    photoTapListener.onPhotoTap(PhotoView.this, (e.getX() - shown.left) / shown.width(), (e.getY() - shown.top) / shown.height());
                } else {
                    photoTapListener.onOutsidePhotoTap();
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /**
     * A new picture discards zoom and pan and is fitted afresh.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets the layout's android:src before the matrices exist.
        if (baseMatrix != null) resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize discards the zoom, since the fit depends on the size.
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // The parent may take the gesture back only when the picture is unzoomed and one
            // finger is down. While zoomed or pinching, the parent is held off so drags move the
            // picture.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        }
        // Always true, so this view receives the whole gesture after its DOWN.
        return true;
    }

    private float getScale() {
        suppMatrix.getValues(values);
        // Only the X scale is read. Every scale applied to suppMatrix uses the same factor for
        // both axes, so X equals Y.
        return values[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        // Null means there is no picture. Callers then skip the edge correction or report an
        // outside tap.
        if (d == null) return null;
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        // Returns the shared rect field, which the next call overwrites.
        return rect;
    }

    private void resetMatrix() {
        Drawable d = getDrawable();
        int w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // If the view has no content size yet, or the drawable reports no intrinsic size (0 or
        // less), the base stays identity.
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the zoomed picture covering the view (or centred where it is smaller) and shows it. */
    private void applyMatrix() {
        // drawMatrix is built twice: once to find where the picture lands, then again after the
        // correction has been added to suppMatrix.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF shown = getDisplayRect();
        if (shown != null) {
            int w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
            // Example: box 1000 wide, picture shown from 100 to 1600. It is wider than the box and
            // its left edge is inside, so dx = -100 makes it flush left. A 600-wide picture at
            // 0..600 would get (1000-600)/2 - 0 = 200 instead.
            float dx = shown.width() <= w ? (w - shown.width()) / 2 - shown.left : shown.left > 0 ? -shown.left : shown.right < w ? w - shown.right : 0;
            float dy = shown.height() <= h ? (h - shown.height()) / 2 - shown.top : shown.top > 0 ? -shown.top : shown.bottom < h ? h - shown.bottom : 0;
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        setImageMatrix(drawMatrix);
    }
}
