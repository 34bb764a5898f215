/*
 * Adds running, foreground, mute and status queries to radio capabilities and event listening.
 */
package com.zalrobex.min.sdk;

public interface ConnectionProvider2 extends RadioCapabilities, SdkEventListener {
    boolean isForeground();

    boolean isMuted();

    boolean isRunning();

    NetworkModeType getStatus();
}
