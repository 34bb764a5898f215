/*
 * Combines delay, source and media-status contracts with a foreground state and an enabled flag.
 */
package com.zalrobex.min.sdk;

public interface ForegroundStatus extends DelayConfig, Sourced, MediaStatusSource {
    ForegroundState getForegroundState();

    boolean isEnabled();
}
