/*
 * Acts as an all-empty SdkSettings3 singleton: numeric getters return zero, each timestamp is a
 * zero-millisecond moment, and policy and strategy are fixed empty or unknown values. Its name is
 * its own JSON text from a shared lazy converter, and its ratio is computed by SdkUtils from this
 * object.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class EmptyCellData4 implements SdkSettings3 {
    public static final EmptyCellData4 instance = new EmptyCellData4();

    @Override
    public final String getName() {
        SdkSettings3.DEFAULT.getClass();
        // The name is this object's JSON text, produced by the converter held in
        // SerializerHolder5's lazy value, so the first call also creates that converter.
        return ((JsonConverter) SerializerHolder5.serializer.getValue()).toJson(this);
    }

    @Override
    public final VideoFrameInfo getPolicy() {
        return EmptyMediaInfo.EMPTY;
    }

    @Override
    public final long getDelayMillis() {
        return 0;
    }

    @Override
    public final PlayerEventType getStrategy() {
        return PlayerEventType.Unknown;
    }

    @Override
    public final int getSampleCount() {
        return 0;
    }

    @Override
    public final ZonedMoment getEndTime() {
        // Each call builds a new ZonedMoment at millisecond 0 rather than sharing one instance.
        return new ZonedMoment(Long.valueOf(0L), null, 2);
    }

    @Override
    public final ZonedMoment getFirstTimestamp() {
        return new ZonedMoment(Long.valueOf(0L), null, 2);
    }

    @Override
    public final float getRatio() {
        return SdkUtils.calculateBitrate(this);
    }

    @Override
    public final int getRetryCount() {
        return 0;
    }

    @Override
    public final ZonedMoment getLastTimestamp() {
        return new ZonedMoment(Long.valueOf(0L), null, 2);
    }

    @Override
    public final long getMaxAge() {
        return 0;
    }

    @Override
    public final long getMinAge() {
        return 0;
    }

    @Override
    public final long getTimeoutMillis() {
        return 0;
    }

    @Override
    public final long getUptimeMillis() {
        return 0;
    }

    @Override
    public final long getWindowMillis() {
        return 0;
    }

    @Override
    public final long getIntervalMillis() {
        return 0;
    }
}
