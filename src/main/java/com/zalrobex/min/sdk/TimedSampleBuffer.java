/*
 * Mutable sample list paired with a creation time stamp in milliseconds from ZonedMoment.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

import java.util.ArrayList;

public final class TimedSampleBuffer {
    public long startTimeMillis = new ZonedMoment(true).millis;
    public final ArrayList samples = new ArrayList();
}
