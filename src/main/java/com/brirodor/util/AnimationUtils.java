package com.brirodor.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * A class containing animation utilities
 */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    /**
     * Move the given view as a part of a scaling animation
     *
     * @param model Model containing info for moving the view
     */
    public static void moveViewWithScale(MoveViewModel model) {
        // Reversed playback (isReserved) lasts 300 ms and forward playback 400 ms.
        int duration = model.isReserved ? 300 : 400;

        // Passing true makes both children share the set's interpolator, so the
        // ReverseInterpolator below drives the scale and the translate together.
        AnimationSet animationSet = new AnimationSet(true);

        Animation translate = new TranslateAnimation(
                model.fromX,
                model.toX,
                model.fromY,
                model.toY
        );
        translate.setDuration(duration);

        // Scale factors are target size over source size. For example, 200 px to 100 px gives 0.5.
        // fromWidth and fromHeight must be non-zero.
        float scaleWidth = (float) model.toWidth / model.fromWidth;
        float scaleHeight = (float) model.toHeight / model.fromHeight;

        Animation scale = new ScaleAnimation(1, scaleWidth, 1, scaleHeight, Animation.ABSOLUTE, 0.5f, Animation.ABSOLUTE, 0.5f);
        scale.setDuration(duration);

        animationSet.addAnimation(scale);
        animationSet.addAnimation(translate);

        // Setting interpolator makes the animation go reverse
        if (model.isReserved) {
            animationSet.setInterpolator(new ReverseInterpolator());
        }

        // Listen for the animation to finish
        animationSet.setAnimationListener(model.animationListener);

        // View animations only change how the view is drawn. Its layout position and size stay the
        // same once the set ends.
        model.view.startAnimation(animationSet);
    }

    /**
     * Maps t to |t - 1|, so 0 becomes 1, 0.25 becomes 0.75 and 1 becomes 0. The animation plays
     * from its end state back to its start.
     */
    public static class ReverseInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float paramFloat) {
            return Math.abs(paramFloat - 1f);
        }

    }

    /**
     * A POJO class used for constructing a model for move view with scaling animation
     */
    public static class MoveViewModel {

        Animation.AnimationListener animationListener;

        int fromWidth;
        int fromHeight;

        int toWidth;
        int toHeight;

        float fromX;
        float fromY;

        float toX;
        float toY;

        View view;

        /**
         * False means forward playback.
         */
        boolean isReserved = false;

        public void setAnimationListener(Animation.AnimationListener animationListener) {
            this.animationListener = animationListener;
        }

        /**
         * Set the position which we animate from
         */
        public void setFromAndXY(float x, float y) {
            fromX = x;
            fromY = y;
        }

        /**
         * Set the width and height of the view that we animate from
         */
        public void setFromWidthHeight(int width, int height) {
            fromWidth = width;
            fromHeight = height;
        }

        /**
         * Set the width and height of the view that we animate to
         */
        public void setToWidthHeight(int width, int height) {
            toWidth = width;
            toHeight = height;
        }

        /**
         * Set the position where we animate to
         */
        public void setToXAndY(float x, float y) {
            toX = x;
            toY = y;
        }

        public void setV(View view) {
            this.view = view;
        }

    }

}
