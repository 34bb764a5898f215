/*
 * Six fixed report periods, each carrying a two-letter code that getCode returns unchanged and
 * that is set once per constant.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


/**
 * Period of a report, each identified by a short code.
 */
public enum ReportPeriod {
    UNKNOWN("aU"),

    HOURLY("aH"),

    DAILY("aD"),

    INTERVAL("aE"),

    PRE_DAY("aP"),

    MINUTELY("aM");

    /**
     * Built once in the static block from values(), so it lists the constants in declaration
     * order.
     */
    private static final EnumEntries codeLookup;

    static {
        codeLookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    private final String code;

    ReportPeriod(final String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
