package com.lordenix.kakoak.base.view.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

/**
 * RotateAnimation that can freeze at its current angle and later resume from that angle.
 */
public class RotateAnimationCustom extends RotateAnimation {
    boolean paused = false;
    /**
     * Elapsed time held while paused; 0 means it has not been captured yet.
     */
    long pausedOffset = 0L;

    /**
     * Constructor used when a RotateAnimation is loaded from a resource.
     *
     * @param context Application context to use
     * @param attrs   Attribute set from which to read values
     */
    public RotateAnimationCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Constructor to use when building a RotateAnimation from code
     *
     * @param fromDegrees   Rotation offset to apply at the start of the
     *                      animation.
     * @param toDegrees     Rotation offset to apply at the end of the animation.
     * @param pivotXType    Specifies how pivotXValue should be interpreted. One of
     *                      Animation.ABSOLUTE, Animation.RELATIVE_TO_SELF, or
     *                      Animation.RELATIVE_TO_PARENT.
     * @param pivotXValue   The X coordinate of the point about which the object
     *                      is being rotated, specified as an absolute number where
     *                      0 is the left edge. This value can either be an absolute number if
     *                      pivotXType is ABSOLUTE, or a percentage (where 1.0 is 100%)
     *                      otherwise.
     * @param pivotYType    Specifies how pivotYValue should be interpreted. One of
     *                      Animation.ABSOLUTE, Animation.RELATIVE_TO_SELF, or
     *                      Animation.RELATIVE_TO_PARENT.
     * @param pivotYValue   The Y coordinate of the point about which the object
     *                      is being rotated, specified as an absolute number where
     *                      0 is the top edge. This value can either be an absolute number if
     *                      pivotYType is ABSOLUTE, or a percentage (where 1.0 is 100%)
     *                      otherwise.
     */
    public RotateAnimationCustom(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
        init();
    }

    private void init() {
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        // While paused, shift the start time so the elapsed time stays fixed
        if (paused && pausedOffset == 0L) {
            // Captured on the first frame after pausing. Started at 1000 and paused at 3500, the
            // offset is 2500, half a turn of a 5000 ms rotation.
            pausedOffset = currentTime - getStartTime();
        }
        if (paused) {
            // Because the start time moves with each paused frame, a resume continues from the
            // held angle instead of jumping ahead.
            setStartTime(currentTime - pausedOffset);
        }
        return super.getTransformation(currentTime, outTransformation);
    }

    public void setPaused(boolean paused) {
        if (paused) {
            // Clearing the offset makes the next frame capture a fresh one. Unpausing keeps the
            // shifted start time.
            pausedOffset = 0L;
        }
        this.paused = paused;
    }
}
