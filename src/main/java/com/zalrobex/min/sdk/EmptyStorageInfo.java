/*
 * Gives a time window whose start, elapsed and end values are all zero, shared through the single
 * Instance.
 */
package com.zalrobex.min.sdk;

public final class EmptyStorageInfo implements TimeWindow {

    public static final EmptyStorageInfo Instance = new EmptyStorageInfo();

    @Override
    public long getStartMillis() {
        return 0L;
    }

    @Override
    public long getElapsedMillis() {
        return 0L;
    }

    @Override
    public long getEndMillis() {
        return 0L;
    }
}
