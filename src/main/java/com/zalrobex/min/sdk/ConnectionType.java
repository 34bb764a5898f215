/*
 * Lists the five connection kinds a device can report, each with a numeric code and a display
 * label. UNKNOWN uses -1 and the others use 1 to 4. Each is* helper compares by identity, so it is
 * true for exactly one constant.
 */
package com.zalrobex.min.sdk;

import enums.LookupMap;

public enum ConnectionType {
    UNKNOWN(-1, "Unknown"),
    WIFI(1, "Wifi"),
    MOBILE(2, "Mobile"),
    ROAMING(3, "Roaming"),
    TETHERING(4, "Tethering");

    public static final ConnectionTypeParser2 converter;
    private static final LookupMap lookupMap;
    private final int code;
    private final String label;


    private ConnectionType(int code, String label) {
        this.code = code;
        this.label = label;
    }


    public final String getLabel() {
        return this.label;
    }

    public final int getCode() {
        return this.code;
    }

    public final boolean isMobile() {
        return this == MOBILE;
    }

    public final boolean isUnknown() {
        return this == UNKNOWN;
    }

    public final boolean isWifi() {
        return this == WIFI;
    }

    static {
        converter = new ConnectionTypeParser2();
        // The static block runs after all five constants exist, so values() here returns the full
        // set.
        lookupMap = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
