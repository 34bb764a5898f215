/*
 * Enumerates reporting modes, each with an int code returned by getValue.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum ReportingMode {
    UNKNOWN(-1),
    REPORTING_MODE_CONTINUOUS(0),
    /**
     * No ordinal here equals its code; for example, ON_CHANGE has ordinal 3 but code 1, so store
     * and compare getValue, not ordinal.
     */
    REPORTING_MODE_ONE_SHOT(2),
    REPORTING_MODE_ON_CHANGE(1),
    REPORTING_MODE_SPECIAL_TRIGGER(3);


    private static final EnumEntries byValue = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    ReportingMode(int i) {
        this.value = i;
    }

    public final int getValue() {
        return value;
    }

    public static final NoopHolder CREATOR = new NoopHolder();
}
