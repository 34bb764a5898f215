/*
 * Receives the running shake count each time ShakeDetector registers a shake.
 */
package com.tallaren.superapp.v5.widget;

public interface ShakeDetectorListener {

    void onShake(int count);
}
