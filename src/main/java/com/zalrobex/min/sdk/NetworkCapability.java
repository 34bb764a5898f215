/*
 * Network capability kinds, each tied to an integer code. UNKNOWN uses -1, and the other constants
 * run from 0 to 38 in declaration order.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum NetworkCapability {
    /**
     * -1 lies outside the range 0 to 38, so it cannot clash with the code of any other constant.
     */
    UNKNOWN(-1),
    MMS(0),
    SUPL(1),
    DUN(2),
    FOTA(3),
    IMS(4),
    CBS(5),
    WIFI_P2P(6),
    IA(7),
    RCS(8),
    XCAP(9),
    EIMS(10),
    NOT_METERED(11),
    INTERNET(12),
    NOT_RESTRICTED(13),
    TRUSTED(14),
    NOT_VPN(15),
    VALIDATED(16),
    CAPTIVE_PORTAL(17),
    NOT_ROAMING(18),
    FOREGROUND(19),
    NOT_CONGESTED(20),
    NOT_SUSPENDED(21),
    NET_CAPABILITY_OEM_PAID(22),
    MCX(23),
    PARTIAL_CONNECTIVITY(24),
    TEMPORARILY_NOT_METERED(25),
    OEM_PRIVATE(26),
    VEHICLE_INTERNAL(27),
    NOT_VCN_MANAGED(28),
    ENTERPRISE(29),
    VSIM(30),
    BIP(31),
    HEAD_UNIT(32),
    MMTEL(33),
    PRIORITIZE_LATENCY(34),
    PRIORITIZE_BANDWIDTH(35),
    NET_CAPABILITY_LOCAL_NETWORK(36),
    NET_CAPABILITY_NOT_BANDWIDTH_CONSTRAINED(37),
    NET_CAPABILITY_PRIORITIZE_UNIFIED_COMMUNICATIONS(38);


    private final int code;

    NetworkCapability(int code) {
        this.code = code;
    }

    /**
     * Returns the stored code, which is one less than the ordinal for every constant after
     * UNKNOWN. For example, MMS has ordinal 1 but code 0.
     */
    public final int getCode() {
        return this.code;
    }

    // region Static
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final SdkStubHolder COMPANION = new SdkStubHolder();

    // endregion
}
