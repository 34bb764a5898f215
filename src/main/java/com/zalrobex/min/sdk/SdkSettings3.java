/*
 * Read-only settings contract: three ZonedMoment dates, a name, a strategy, a mode, a float ratio,
 * int count and limit, and several long timings and ages; DEFAULT refers to
 * SerializerHolder5.INSTANCE.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public interface SdkSettings3
{
    public static final SerializerHolder5 DEFAULT = SerializerHolder5.INSTANCE;

    ZonedMoment getDate();

    int getCount();

    ZonedMoment getStartDate();

    long getDelayMillis();

    long getIntervalMillis();

    long getMaxAge();

    long getMinAge();

    String getName();

    PlayerEventType getStrategy();

    float getRatio();

    long getTimeoutMillis();

    int getLimit();

    long getDurationMillis();

    ZonedMoment getEndDate();

    SettingsMode getMode();

    long getOffsetMillis();
}
