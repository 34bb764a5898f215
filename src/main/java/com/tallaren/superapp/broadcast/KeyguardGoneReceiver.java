/*
 * Tells one registered listener when the device is unlocked (ACTION_USER_PRESENT). With no
 * listener set, broadcasts are only logged.
 */
package com.tallaren.superapp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallaren.superapp.listeners.KeyguardGoneListener;
import com.tallaren.superapp.util.Log;

public class KeyguardGoneReceiver extends BroadcastReceiver {
    private static String TAG = KeyguardGoneReceiver.class.getSimpleName();
    private KeyguardGoneListener mKeyguardGoneListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "onReceive");
        if (mKeyguardGoneListener != null && intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            Log.i(TAG, "onKeyguardGone");
            mKeyguardGoneListener.onKeyguardGone();
        }
    }

    /**
     * A single listener slot: each call replaces the previous listener, and passing null turns the
     * callback off.
     */
    public void setKeyguardGoneListener(KeyguardGoneListener keyguardGoneListener) {
        mKeyguardGoneListener = keyguardGoneListener;
    }

}
