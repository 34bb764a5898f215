/*
 * Timing contract for last update, retry count, interval, alarm type and deadline, exposing
 * SettingsRegistry.INSTANCE as defaultSettings.
 */
package com.zalrobex.min.sdk;

public interface TimerConfig {
    public static final SettingsRegistry defaultSettings = SettingsRegistry.INSTANCE;

    long getLastUpdateMillis();

    int getRetryCount();

    long getIntervalMillis();

    AlarmType getConnectionInfo();

    long getDeadlineMillis();
}
