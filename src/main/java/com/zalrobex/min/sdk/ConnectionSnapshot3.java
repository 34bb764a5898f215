/*
 * Read-only view of a connection: its start and end times, an identifier and a network type.
 */
package com.zalrobex.min.sdk;

public interface ConnectionSnapshot3 {
    public static final LazySingleton EMPTY_SOURCE = LazySingleton.INSTANCE;

    Long getStartTime();
    Long getEndTime();
    String getIdentifier();
    OnOffState getNetworkType();
}
