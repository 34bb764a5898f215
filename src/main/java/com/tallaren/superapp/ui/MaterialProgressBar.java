package com.tallaren.superapp.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ProgressBar;

/**
 * A horizontal bar that loops progress and secondary progress from 0 to 1000 forever, giving an
 * indeterminate look on a determinate drawable.
 */
public class MaterialProgressBar extends ProgressBar {

    private Animator animator = null;
    private final int duration;

    public MaterialProgressBar(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        // Progress in the theme's accent colour, the secondary progress in a lighter tint of it.
        TypedValue accent = new TypedValue();
        int progressColor = context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true)
                ? accent.data : Color.GRAY;
        int secondaryProgressColor = (progressColor & 0x00FFFFFF) | 0x66000000;
        duration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        setProgressDrawable(context.getResources().getDrawable(
                android.R.drawable.progress_horizontal));
        // Must follow setProgressDrawable, because setColors replaces layers of the current
        // progress drawable.
        setColors(progressColor, secondaryProgressColor);
        // Matches the animator end value of 1000, so each cycle fills the bar.
        setMax(1000);
        // Keeps the platform in determinate mode so the animated progress values are drawn. The
        // override below then starts the loop.
        super.setIndeterminate(false);
        setIndeterminate(true);
    }

    public MaterialProgressBar(Context context) {
        this(context, null, 0);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setColors(int progressColor, int secondaryProgressColor) {
        LayerDrawable drawable = (LayerDrawable) getProgressDrawable();
        if (drawable != null) {
            // mutate() keeps these layer changes from reaching other users of the shared platform
            // drawable.
            drawable.mutate();

            // our drawable is a layer drawable with an id android.R.id.background
            drawable.setDrawableByLayerId(android.R.id.background,
                    createShapeDrawable(progressColor));

            drawable.setDrawableByLayerId(android.R.id.progress,
                    createClipDrawable(progressColor));
            drawable.setDrawableByLayerId(android.R.id.secondaryProgress,
                    createClipDrawable(secondaryProgressColor));

        }
    }

    private Drawable createClipDrawable(int color) {
        // first color the shape, then put into a clip drawable
        ShapeDrawable drawable = createShapeDrawable(color);
        // ClipDrawable shows a left-aligned share of the width set by its level, which follows
        // progress / max.
        return new ClipDrawable(drawable, Gravity.LEFT | Gravity.START,
                ClipDrawable.HORIZONTAL);
    }

    private ShapeDrawable createShapeDrawable(int colors) {
        ShapeDrawable shape = new ShapeDrawable();
        setShapeColor(shape, colors);
        return shape;
    }

    private void setShapeColor(ShapeDrawable shape, int color) {
        shape.getPaint().setColor(color);
    }

    /**
     * Starts a new looping animator unless one has already started, so repeated calls do not stack
     * animations.
     */
    @Override
    public synchronized void setIndeterminate(boolean indeterminate) {
        // duration is still 0 while ProgressBar's constructor calls this; the loop starts at the end of ours.
        if (isLooping() || duration == 0) {
            return;
        }
        animator = createAnimator();
        animator.setTarget(this);
        animator.start();
    }

    private boolean isLooping() {
        return animator != null && animator.isStarted();
    }

    /**
     * false cancels a running animation. true builds and starts a new one.
     */
    public void setStart(boolean isStart) {
        if (isStart) {
            setIndeterminate(true);

        } else {
            if (isLooping()) {
                animator.cancel();

            }

        }
    }

    private Animator createAnimator() {
        AnimatorSet set = new AnimatorSet();

        // Both run over the same duration and restart at 0. Secondary progress decelerates and
        // progress accelerates, so the secondary leads within each cycle.
        set.playTogether(
                createObjectAnimator("secondaryProgress",
                        new DecelerateInterpolator()),
                createObjectAnimator("progress", new AccelerateInterpolator()));
        set.setDuration(duration);
        return set;
    }

    private ObjectAnimator createObjectAnimator(String property,
                                                Interpolator interpolator) {
        // The property names resolve to setProgress and setSecondaryProgress by reflection.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, property, 0,
                1000);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(Animation.INFINITE);
        return animator;
    }
}
