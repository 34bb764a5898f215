/*
 * Immutable measurement with a signal code, a start and end time in milliseconds, and a name. The
 * constructor takes the code first and the name last. Nothing checks that end is not before start,
 * and the name may be null.
 */
package com.zalrobex.min.sdk;

public final class TimedValue implements MeasurementSource {

    public final String label;
    public final long startMillis;
    public final long endMillis;
    public final int code;

    public TimedValue(int signalStrength, long startTime, long endTime, String typeName) {
        this.startMillis = startTime;
        this.endMillis = endTime;
        this.code = signalStrength;
        this.label = typeName;
    }

    @Override
    public final int getSignal() {
        return this.code;
    }

    @Override
    public final long getStartTime() {
        return this.startMillis;
    }

    @Override
    public final long getEndTime() {
        return this.endMillis;
    }

    @Override
    public final String getName() {
        return this.label;
    }
}
