package com.zalrobex.min.sdk;

/**
 * Adds a signal and two aa.a_2 times to keyed session records.
 */
public interface ConnectionInfo5 extends KeyedRecord, ConnectionSession, TimestampProvider {

    int getSignal();

    aa.a_2 getPrimaryTime();

    aa.a_2 getSecondaryTime();

}
