/*
 * Immutable pair of long bounds; the constructor takes start before end.
 */
package com.zalrobex.min.sdk;

public final class TimeRange {
    public final long end;
    public final long start;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
