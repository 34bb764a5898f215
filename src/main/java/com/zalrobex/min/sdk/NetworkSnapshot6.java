/*
 * Read view of a network snapshot: rank, roaming, operator, cell count and millisecond timings;
 * DEFAULT is ContextCacheHolder.instance.
 */
package com.zalrobex.min.sdk;

public interface NetworkSnapshot6 {
    public static final ContextCacheHolder DEFAULT = ContextCacheHolder.instance;

    int getRank();

    boolean isRoaming();

    long getTimestampMillis();

    long getElapsedMillis();

    long getLastUpdateMillis();

    int getCellCount();

    long getDurationMillis();

    String getOperatorName();
}
