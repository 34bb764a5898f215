/*
 * Byte tally tied to a fixed timestamp. bytes starts at zero, and callers update it through the
 * public field.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class DataUsageCounter {
    public final ZonedMoment counter;
    public double bytes;

    public DataUsageCounter(ZonedMoment timeStamp) {
        this.counter = timeStamp;
        this.bytes = 0.0d;
    }
}
