/*
 * Static helpers for short view animations: sliding a view in or out at the top edge with an
 * AndroidX transition, and a two-stage scale pulse. The slide helpers start a delayed transition
 * on the root before changing visibility, so that visibility change is what gets animated.
 */
package com.tallaren.superapp.v5.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.Visibility;

public final class AnimationUtil {

    /**
     * Duration in milliseconds shared by both slide helpers.
     */
    private static final long ANIMATION_DURATION_DEFAULT = 300;


    /**
     * Makes the view VISIBLE while sliding it in from the top edge; the view must be inside root
     * for the transition to reach it.
     */
    public static void slideDownShow(View viewToHide, ViewGroup root) {
        Slide transition = new Slide();
        transition.addTarget(viewToHide);
        transition.setSlideEdge(Gravity.TOP);
        transition.setMode(Visibility.MODE_IN);
        transition.setDuration(ANIMATION_DURATION_DEFAULT);
        // Must run before setVisibility: the manager records the current state now and animates
        // toward the state after the next layout pass.
        TransitionManager.beginDelayedTransition(root, transition);
        viewToHide.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the view out toward the top edge, then leaves it GONE.
     */
    public static void slideUpHide(View viewToShow, ViewGroup root) {
        Slide transition = new Slide();
        transition.addTarget(viewToShow);
        transition.setSlideEdge(Gravity.TOP);
        transition.setMode(Visibility.MODE_OUT);
        transition.setDuration(ANIMATION_DURATION_DEFAULT);
        TransitionManager.beginDelayedTransition(root, transition);
        viewToShow.setVisibility(View.GONE);
    }

    public static void animationScale(ViewGroup container, View view) {
        // First stage grows the view from 80% to 120% of its size around its centre, taking 400 ms
        // after a 200 ms start delay.
        Animation mAnimation = new ScaleAnimation(0.8f, 1.2f, 0.8f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(400);
        mAnimation.setStartOffset(200);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Second stage starts when the first ends and settles from 120% back to 100% in
                // 200 ms, so the whole pulse takes 800 ms counting the delay.
                Animation mAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mAnimation.setDuration(200);
                mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                view.startAnimation(mAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(mAnimation);
    }

}
