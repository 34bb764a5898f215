/*
 * Wi-Fi standards, each with a numeric code that differs from its ordinal; for example WS_11N has
 * ordinal 2 but code 4, and no constant has code 2 or 3.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum WifiStandard {
    WS_UNKNOWN(0),
    WS_LEGACY(1),
    WS_11N(4),
    WS_11AC(5),
    WS_11AX(6),
    WS_11AD(7),
    WS_11BE(8);

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final WifiStandardCompanion Companion = new WifiStandardCompanion();

    private final int code;

    public final int getCode() {
        return this.code;
    }

    WifiStandard(int i) {
        this.code = i;
    }
}
