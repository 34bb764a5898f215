/*
 * Enumerates Wi-Fi security types with int values from -1 for UNKNOWN to 13 for DPP, each one
 * above the last, so value equals ordinal minus one. At class load the lookup entry list is built
 * first, then the parser companion.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum WifiSecurityType {
    UNKNOWN(-1),
    OPEN(0),
    WEP(1),
    PSK(2),
    EAP(3),
    SAE(4),
    EAP_WPA3_ENTERPRISE_192_BIT(5),
    OWE(6),
    WAPI_PSK(7),
    WAPI_CERT(8),
    EAP_WPA3_ENTERPRISE(9),
    OSEN(10),
    PASSPOINT_R1_R2(11),
    PASSPOINT_R3(12),
    DPP(13);

    private final int value;

    WifiSecurityType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final WifiSecurityTypeCompanion parser;
    private static final EnumEntries lookup;

    static {
        lookup = kotlin.enums.EnumEntriesKt.enumEntries(WifiSecurityType.values());
        parser = new WifiSecurityTypeCompanion();
    }
}
