/*
 * Four millisecond timing values: a first delay, a default delay, a deadline and an interval.
 */
package com.zalrobex.min.sdk;

public interface DelayConfig {
    
    long getFirstDelayMillis();

    long getDefaultDelayMillis();

    long getDeadlineMillis();

    long getIntervalMillis();
}
