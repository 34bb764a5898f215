/*
 * Singleton TimeSource returning the constant 3600000, one hour if read as milliseconds.
 */
package com.zalrobex.min.sdk;

public final class HourlyInterval implements TimeSource {

    public static final HourlyInterval INSTANCE = new HourlyInterval();

    @Override
    public final long getTime() {
        return 3600000;
    }
}
