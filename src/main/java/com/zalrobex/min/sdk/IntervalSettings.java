/*
 * Contract for batch size, retry count, expiry and timeout. DEFAULT is ConfigHolder3.INSTANCE.
 */
package com.zalrobex.min.sdk;

public interface IntervalSettings {
    public static final ConfigHolder3 DEFAULT = ConfigHolder3.INSTANCE;

    int getBatchSize();

    long getExpiryMillis();

    int getRetryCount();

    long getTimeoutMillis();
}
