/*
 * A TextView that animates one to three trailing dots after a base text. setText(String, long)
 * stores the text and the period, then starts a java.util.Timer. The timer's task advances a dot
 * counter and posts the text change to the main thread. stopTimer or release ends the animation.
 */
package com.tallaren.superapp.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tallaren.superapp.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingTextView extends TextView {

    private static final String TAG = LoadingTextView.class.getSimpleName();
    /**
     * Bound to the main looper because the TimerTask runs on the Timer's own thread, and views
     * must be updated from the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private String content;
    private int dots = 0;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private long duration = 400;

    public LoadingTextView(Context context) {
        super(context);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void startTimer() {

        // Cancels any earlier timer so only one animation runs at a time.
        stopTimer();
        Log.d(TAG,"start timer");
        dots = 0;
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {

                Log.d(TAG,"Timer running --");
                // The counter cycles 1, 2, 3, 0. With a 400 ms period the text shows one dot at
                // 400 ms, three dots at 1200 ms and the bare text at 1600 ms.
                dots = dots + 1;
                if (dots > 3) dots = 0;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dots == 0) {
                            setText(content);
                        } else if (dots == 1) {
                            setText(content + " .");
                        } else if (dots == 2) {
                            setText(content + " ..");
                        } else {
                            setText(content + " ...");
                        }
                    }
                });
            }
        };
        // Waits one period before the first tick, then repeats once every period.
        mTimer.schedule(mTimerTask,duration,duration);
    }

    /**
     * After release the handler is null, so the animation must not be restarted.
     */
    public void release()
    {
        stopTimer();
        mHandler = null;
    }

    public void setText(String context, long duration) {
        this.content = context;
        this.duration = duration;
        setText(content);
        startTimer();
    }

    public void stopTimer() {
        Log.d(TAG, "stop timer");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
