/*
 * Declares a single no-argument callback for when the keyguard is gone.
 */
package com.tallaren.superapp.listeners;

public interface KeyguardGoneListener {
    void onKeyguardGone();
}
