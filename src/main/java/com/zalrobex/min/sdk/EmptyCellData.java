/*
 * Singleton placeholder for connection data that reports UNKNOWN network type and null start and
 * end times. Its identifier is its own JSON form, produced by a lazily created JsonConverter.
 */
package com.zalrobex.min.sdk;

public final class EmptyCellData
    implements ConnectionSnapshot3
{

    public static final EmptyCellData INSTANCE = new EmptyCellData();

    public final OnOffState getNetworkType()
    {
        return OnOffState.UNKNOWN;
    }

    public final Long getEndTime()
    {
        return null;
    }

    public final String getIdentifier()
    {
        EMPTY_SOURCE.getClass();
        return ((JsonConverter)LazySingleton.lazyHolder.getValue()).toJson(this);
    }

    public final Long getStartTime()
    {
        return null;
    }

}
