/*
 * Animates an integer in the text from one value to another with a ValueAnimator, writing each
 * frame's value through the optional DecimalFormat. The setters return the view for chaining. The
 * duration takes effect at the next countAnimation call.
 */
package com.tallaren.superapp.ui.risenumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

/** Text view that counts a number up or down from one value to another (formatted by the decimal format, if set). */
public class CountAnimationTextView extends AppCompatTextView {
    private long duration = 1000;
    private DecimalFormat decimalFormat;
    private ValueAnimator animator;

    public CountAnimationTextView(Context context) {
        super(context);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountAnimationTextView setAnimationDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public CountAnimationTextView setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
        return this;
    }

    public void countAnimation(int fromValue, int toValue) {
        // A running count is cancelled first, so two animators never write the text at once.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(fromValue, toValue);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            // The format is read on each frame, so changing it mid-count takes effect at once.
            setText(decimalFormat != null ? decimalFormat.format(value) : String.valueOf(value));
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frames from updating a view that has left the window.
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
