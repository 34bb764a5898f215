package com.zalrobex.min.sdk;

/**
 * Supplies a single long time value through getTime.
 */
public interface TimeSource {
    long getTime();
}
