/*
 * Turns Android's countdown timer into a count-up: every tick passes the elapsed milliseconds, as
 * an int, to the abstract onTick(int), and finishing passes the full duration before cancelling.
 */
package com.tallaren.superapp.module.livestream.widget;

import android.os.CountDownTimer;

public abstract class CountUpTimer extends CountDownTimer {
    private final long duration;
    public CountUpTimer(long duration, long countDownInterval) {
        super(duration, countDownInterval);
        this.duration = duration;
    }

    public abstract void onTick(int second);

    @Override
    public void onFinish() {
        // report the full elapsed time on the last tick
        onTick((int) duration);
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed time is the duration minus what remains; for example, 10000 ms with 7000 left
        // reports 3000.
        onTick((int) (duration - millisUntilFinished));
    }
}
