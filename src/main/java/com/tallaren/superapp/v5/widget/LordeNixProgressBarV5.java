/*
 * Adds animated progress changes to a ProgressBar: setSmoothProgress moves the bar to a target
 * over a decelerating animation whose length grows with the distance covered, and resetProgress
 * stops any animation and returns the bar to zero.
 */
package com.tallaren.superapp.v5.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

public class LordeNixProgressBarV5 extends ProgressBar {

    private ValueAnimator valueAnimator;

    public LordeNixProgressBarV5(Context context) {
        super(context);
    }

    public LordeNixProgressBarV5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LordeNixProgressBarV5(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void resetProgress() {
        if (valueAnimator != null) {
            // end() pushes the animation to its final value first, and the setProgress(0) that
            // follows then overrides it, so no late update can put back the old target.
            valueAnimator.end();
            valueAnimator = null;
        }
        setProgress(0);
    }

    public void setSmoothProgress(int progress) {
        // Ending the running animation moves the bar to its previous target, so the new animation
        // starts from there.
        if (valueAnimator != null) {
            valueAnimator.end();
        }
        valueAnimator = ValueAnimator.ofInt(getProgress(), progress);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // Allows 800 ms per 100 progress units. For example, going from 20 to 70 gives diff 0.5
        // and a 400 ms animation; a target equal to the current value gives 0 ms.
        float diff = Math.abs(progress - getProgress()) / 100f;
        valueAnimator.setDuration((long) (800f * diff));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                setProgress(val);
            }
        });
        valueAnimator.start();
    }
}
