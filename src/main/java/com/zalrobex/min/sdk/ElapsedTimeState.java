/*
 * Holds a counter and a cutoff time set one millisecond before a ZonedMoment(true) taken at
 * construction.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class ElapsedTimeState {
    public int counter;
    public ZonedMoment cutoffTime = new ZonedMoment(Long.valueOf(new ZonedMoment(true).millis - 1), null, 2);
}
