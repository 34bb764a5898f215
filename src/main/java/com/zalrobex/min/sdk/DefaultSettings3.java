/*
 * Fixed TimeSettings values shared through INSTANCE3: disabled, timestamp 5000, an interval of 20
 * seconds and 3 retries. No value depends on any state, so every call returns the same result.
 */
package com.zalrobex.min.sdk;

public final class DefaultSettings3 implements TimeSettings {

    public static final DefaultSettings3 INSTANCE3 = new DefaultSettings3();

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final long getTimestamp() {
        return 5000L;
    }

    @Override
    public final int getIntervalSeconds() {
        return 20;
    }

    @Override
    public final int getRetryCount() {
        return 3;
    }
}
