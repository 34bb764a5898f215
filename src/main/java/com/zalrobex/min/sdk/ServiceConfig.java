/*
 * Configuration that exposes a primary and a secondary limit plus an active flag.
 */
package com.zalrobex.min.sdk;

public interface ServiceConfig {
    SignalMetrics3 getPrimaryLimit();
    SignalMetrics3 getSecondaryLimit();
    boolean isActive();
}
