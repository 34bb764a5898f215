/*
 * Read-only view of a time window's start, end and elapsed milliseconds.
 */
package com.zalrobex.min.sdk;

public interface TimeWindow {
    public long getStartMillis();
    public long getEndMillis();
    public long getElapsedMillis();
}
