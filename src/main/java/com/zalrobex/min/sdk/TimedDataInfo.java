/*
 * Extends NetworkSnapshot9 with start millis, a count, name, type, identifier and ZonedMoment
 * timestamp, and exposes GsonHolder3.INSTANCE as a constant.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public interface TimedDataInfo extends NetworkSnapshot9 {
    GsonHolder3 holder = GsonHolder3.INSTANCE;

    long getStartMillis();

    int getCount();

    String getName();

    String getType();

    String getIdentifier();

    ZonedMoment getTimestamp();
}
