/*
 * Progress bar that animates toward a new value with a decelerating curve and takes longer the
 * farther it moves; reset stops any animation and returns to zero.
 */
package com.lordenix.kakoak.v5.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

public class LordeNixProgressBarV5 extends ProgressBar {
    private ValueAnimator progressAnimator;

    public LordeNixProgressBarV5(Context context) {
        super(context);
    }

    public LordeNixProgressBarV5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LordeNixProgressBarV5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSmoothProgress(int progress) {
        if (progressAnimator != null) {
            // Ending the running animation applies its final value, so the new one starts from the
            // last requested progress rather than from a midpoint.
            progressAnimator.end();
        }
        ValueAnimator previousAnimator = progressAnimator;

        progressAnimator = ValueAnimator.ofInt(getProgress(), progress);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        // Duration scales with distance on a fixed 0..100 basis: 20 to 70 gives 0.5 * 800 = 400
        // ms, and no change gives 0 ms.
        float ratio = (Math.abs(progress - getProgress())) / 100f;
        progressAnimator.setDuration((long) (800 * ratio));
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setProgress(value);
            }
        });
        progressAnimator.start();
    }

    public void reset() {
        if (progressAnimator != null) {
            progressAnimator.end();
            progressAnimator = null;
        }
        setProgress(0);
    }
}
