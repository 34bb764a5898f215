package com.tallaren.superapp.v5.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Counts accelerometer spikes above a g-force threshold and reports the running count to the
 * listener.
 */
public class ShakeDetector implements SensorEventListener {

    /*
     * The gForce that is necessary to register as shake.
     * Must be greater than 1G (one earth gravity unit).
     */
    private float shakeGravityThreshold = 2.7f;

    // how long the shake count will last before it's reset
    private static final int SHAKE_COUNT_RESET_TIME_MS = 3000;
    /**
     * Minimum gap between counted shakes. Dropped spikes do not move the timestamp, so a long
     * shake still counts about twice per second.
     */
    private static final int SHAKE_SLOP_TIME_MS = 500;


    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetectorListener mListener;
    private long mShakeTimestamp;
    private int mShakeCount;

    public ShakeDetector(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //ignore
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // With no listener set, events are discarded and no shakes are counted.
        if (mListener != null) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // At rest the magnitude is about 9.81 m/s², which gives gForce near 1. The default 2.7
            // needs about 26.5 m/s².
            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;

            // gForce will be close to 1 when there is no movement.
            float gForce = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);

            if (gForce > shakeGravityThreshold) {
                final long now = System.currentTimeMillis();
                // ignore shake events too close to each other (500ms)

                if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                    return;
                }

                // reset the shake count after 3 seconds of no shakes
                if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                    mShakeCount = 0;
                }

                // Shakes at 0, 600 and 1200 ms report 1, 2 and 3. A further shake at 5000 ms
                // reports 1 again.
                mShakeTimestamp = now;
                mShakeCount++;

                mListener.onShake(mShakeCount);
            }
        }
    }

    /**
     * Starts listening for shakes.
     */
    public void registerDetector() {
        // Events arrive at the UI rate until unregisterDetector is called.
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    public void setOnShakeListener(ShakeDetectorListener listener) {
        mListener = listener;
    }

    /**
     * Measured in g. Applies from the next sensor event.
     */
    public void setShakeGravityThreshold(float shakeTravityThreshold) {
        this.shakeGravityThreshold = shakeTravityThreshold;
    }

    /**
     * Stops listening.  Safe to call when already stopped.
     */
    public void unregisterDetector() {
        mSensorManager.unregisterListener(this);
    }
}
