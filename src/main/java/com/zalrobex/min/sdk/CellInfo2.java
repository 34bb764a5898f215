/*
 * Read-only view of one cell: identifiers, channel, operator, technology, registration state,
 * signal strength and timestamps, some as nullable boxed Longs.
 */
package com.zalrobex.min.sdk;

public interface CellInfo2 {
    String getCellId();

    String getCellName();

    int getChannelNumber();

    String getDisplayName();

    Long getLastSeenMillis();

    String getOperatorCode();

    Long getSignalStrength();

    String getTechnology();

    String getRegistrationState();

    Long getTimestampMillis();
}
