/*
 * Extends RotateAnimation with a pause that freezes the current angle. While paused, each frame
 * shifts the start time forward so the elapsed time stays fixed. setPause toggles the flag and
 * getTransformation applies it on each frame.
 */
package com.tallaren.superapp.base.view.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

public class RotateAnimationCustom extends RotateAnimation {
    /**
     * Elapsed ms from the start to the first paused frame; zero means it is not yet recorded for
     * this pause.
     */
    long mElapsedAtPause = 0;
    boolean isPause = false;

    private void init() {
    }

    public RotateAnimationCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RotateAnimationCustom(float fromDegrees, float toDegrees) {
        super(fromDegrees, toDegrees);
        init();
    }

    public RotateAnimationCustom(float fromDegrees, float toDegrees, float pivotX, float pivotY) {
        super(fromDegrees, toDegrees, pivotX, pivotY);
        init();
    }

    public RotateAnimationCustom(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
        init();
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        // For example, if the animation started at 1000 and the first paused frame comes at 3500,
        // 2500 is recorded; at 4000 the start becomes 1500 and the elapsed time stays 2500, which
        // with a 5000 ms duration holds the angle at 180 degrees.
        if (isPause() && mElapsedAtPause == 0) {
            mElapsedAtPause = currentTime - getStartTime();
        }
        if (isPause())
            setStartTime(currentTime - mElapsedAtPause);
        return super.getTransformation(currentTime, outTransformation);
    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * Pauses or resumes the rotation; while paused the start time is shifted
     * so the animation keeps its current angle.
     */
    public void setPause(boolean pause) {
        // Resetting to zero makes the next paused frame record a fresh elapsed time; on resume the
        // old value is left in place and ignored.
        if (pause)
            mElapsedAtPause = 0;
        this.isPause = pause;
    }
}
