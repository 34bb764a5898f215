/*
 * Predicate that is true when the given millisecond value lies more than threshold before
 * timeStamp.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function1;
import app.datetime.ZonedMoment;

public final class ElapsedTimeFilter implements Function1 {
    public final ZonedMoment timeStamp;
    public final long threshold;

    public ElapsedTimeFilter(final ZonedMoment timeStamp, final long threshold) {
        this.timeStamp = timeStamp;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(final Object o) {
        final Long n = (Long) o;
        n.getClass();
        // The comparison is strict: millis 10000, input 4000 and threshold 5000 give 6000 > 5000,
        // so true; input 5000 gives false.
        return this.timeStamp.millis - n > this.threshold;
    }
}
