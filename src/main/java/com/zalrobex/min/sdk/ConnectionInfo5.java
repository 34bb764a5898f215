package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

/**
 * Adds a signal and two ZonedMoment times to keyed session records.
 */
public interface ConnectionInfo5 extends KeyedRecord, ConnectionSession, TimestampProvider {

    int getSignal();

    ZonedMoment getPrimaryTime();

    ZonedMoment getSecondaryTime();

}
