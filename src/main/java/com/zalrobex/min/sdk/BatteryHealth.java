/*
 * Enumerates battery health states, each pairing an integer code with a text label.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


/**
 * Codes run from 1 to 7 but are not in declaration order, so code and ordinal() differ, for
 * example COLD has code 7 and ordinal 0.
 */
public enum BatteryHealth {
    BATTERY_HEALTH_COLD(7, "Cold"),
    BATTERY_HEALTH_DEAD(4, "Dead"),
    BATTERY_HEALTH_GOOD(2, "Good"),
    BATTERY_HEALTH_OVERHEAT(3, "Overheat"),
    BATTERY_HEALTH_OVER_VOLTAGE(5, "OverVoltage"),
    BATTERY_HEALTH_UNKNOWN(1, "Unknown"),
    BATTERY_HEALTH_UNSPECIFIED_FAILURE(6, "UnspecifiedFailure");

    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public final static EmptyHolder7 companion = new EmptyHolder7();
    private final int code;
    private final String label;

    private BatteryHealth(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final int getCode() {
        return code;
    }
}
