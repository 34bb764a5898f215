package com.zalrobex.min.sdk;

/**
 * Mutable byte total tied to one timestamp. It starts at 0.0 and is held as a double.
 */
public final class DataUsageCounter {
    public final timing.TimeStamp counter;
    public double bytes;

    public DataUsageCounter(timing.TimeStamp timeStamp) {
        this.counter = timeStamp;
        this.bytes = 0.0d;
    }
}
