/*
 * Network kinds, each with a numeric code and a readable description: Unknown is -1, WWAN is 1 and
 * WLAN is 2.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum NetworkType2 {
    Unknown(-1, "Unknown"),
    WWAN(1, "Wireless Wide Area Networks (Cellular)"),
    WLAN(2, "Wireless Local Area Networks (Wifi)");

    private final int code;
    private final String description;
    /**
     * Holds all three constants in declaration order.
     */
    private static final EnumEntries lookupTable = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * A single shared NetworkTypeMapper2, created when the enum class loads.
     */
    public static final NetworkTypeMapper2 typeParser = new NetworkTypeMapper2();

    NetworkType2(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public final int getCode() {
        return code;
    }
}
