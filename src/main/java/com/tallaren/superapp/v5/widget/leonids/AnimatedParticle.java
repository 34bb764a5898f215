/*
 * A particle whose bitmap steps through the frames of an AnimationDrawable according to its
 * elapsed lifetime. The constructor shows frame 0 and sums all frame durations. update first lets
 * Particle decide whether the particle is still alive. It then picks the first frame whose
 * cumulative end time exceeds the elapsed time. A one-shot animation ends the particle once its
 * total time has passed; otherwise the elapsed time wraps around. Every frame must be a
 * BitmapDrawable, or the casts throw.
 */
package com.tallaren.superapp.v5.widget.leonids;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

public class AnimatedParticle extends Particle {

    private AnimationDrawable mAnimationDrawable;
    private int mTotalTime;

    public AnimatedParticle(AnimationDrawable animation) {

        mAnimationDrawable = animation;

        mImage = ((BitmapDrawable) mAnimationDrawable.getFrame(0)).getBitmap();

        mTotalTime = 0;

        for (int i = 0; i < mAnimationDrawable.getNumberOfFrames(); i++) {
            mTotalTime += mAnimationDrawable.getDuration(i);
        }

    }

    @Override
    public boolean update(long miliseconds) {
        boolean isContinue = super.update(miliseconds);

        if (isContinue) {
            long currentTime = miliseconds - mStartingMilisecond;

            // With frames of 100, 100 and 100 ms (total 300), an elapsed 450 ms wraps to 150 and
            // selects the second frame, whose cumulative end of 200 is greater than 150.
            if (currentTime > mTotalTime) {
                if (mAnimationDrawable.isOneShot()) {
                    return false;
                }

                currentTime = currentTime % (long) mTotalTime;
            }

            long tmpTime = 0;

            for (int i = 0; i < mAnimationDrawable.getNumberOfFrames(); i++) {
                tmpTime += mAnimationDrawable.getDuration(i);

                if (tmpTime > currentTime) {
                    mImage = ((BitmapDrawable) mAnimationDrawable.getFrame(i)).getBitmap();
                    break;
                }
            }
        }

        return isContinue;
    }
}
