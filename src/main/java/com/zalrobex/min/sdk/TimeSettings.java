/*
 * Settings contract covering an enabled flag, an interval in seconds, a timestamp and a threshold.
 */
package com.zalrobex.min.sdk;

public interface TimeSettings {
    boolean isEnabled();

    int getIntervalSeconds();

    long getTimestamp();

    int getThreshold();

    public static final SerializerHolder4 INSTANCE = SerializerHolder4.INSTANCE;
}
