/*
 * Animates a status text by appending zero to three dots in a repeating cycle. setText(String,
 * long) stores the base text and interval and restarts a java.util.Timer. Each tick runs on the
 * timer's thread and advances a shared dot counter. The text change itself is posted to the main
 * thread, since views may only be touched there.
 */
package com.lordenix.kakoak.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lordenix.kakoak.util.Logger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Widget dung de hien thi status dung dong ... se chay len chan tren chu hien
 * thi.
 */
public class LoadingTextView extends TextView {

    private final static String TAG = LoadingTextView.class.getSimpleName();
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Bound to the main looper, so ticks from the timer thread can update the view.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int dotCount = 0;
    private String text;
    /**
     * Default period of 400 ms, replaced by each setText(String, long) call.
     */
    private long intervalMillis = 400;

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingTextView(Context context) {
        super(context);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * setText voi thong bao vao bat dau run timer
     *
     * @param text
     */
    public void setText(String text, long intervalMillis) {
        this.text = text;
        this.intervalMillis = intervalMillis;
        setText(text);
        startTimer();
    }

    /**
     * Cancels any earlier timer first, so repeated setText calls never leave two timers running.
     * The first tick comes one interval after the start. Example with "Loading" at 400 ms:
     * "Loading ." at 400, "Loading .." at 800, "Loading ..." at 1200, then "Loading" again at
     * 1600.
     */
    private void startTimer() {
        stopTimer();
        Logger.info(TAG, "start timer");
        dotCount = 0;
        this.timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Logger.info(TAG, "Timer running --");
                // The counter wraps from 3 back to 0, so the dot cycle is 1, 2, 3, 0.
                dotCount++;
                if (dotCount > 3)
                    dotCount = 0;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dotCount == 0)
                            setText(LoadingTextView.this.text);
                        else if (dotCount == 1)
                            setText(LoadingTextView.this.text + " .");
                        else if (dotCount == 2)
                            setText(LoadingTextView.this.text + " ..");
                        else setText(LoadingTextView.this.text + " ...");
                    }
                });
            }
        };
        timer.schedule(timerTask, intervalMillis, intervalMillis);
    }

    /**
     * dung timer nay lai.
     */
    public void stopTimer() {
        // Only the timer is cancelled. Runnables already posted to the handler still run and may
        // set the text once more.
        Logger.info(TAG, "stop timer");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
