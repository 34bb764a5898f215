/*
 * Lists preferred network modes, each with a numeric id, four capability flags and a text
 * description. Callers read a mode's allowed technologies through the is...Supported accessors and
 * its id through getId. The static LOOKUP entry list and the parser companion are built at class
 * load, LOOKUP first.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum NetworkModeType {
    /**
     * Fallback entry with id -1 and every flag false, so it reports no technology as supported.
     */
    Unknown(-1, false, false, false, false, "Unknown"),
    // 2G/3G
    WCDMA_PREF(0, false, false, true, true, "GSM, WCDMA (WCDMA preferred)"),
    /**
     * Flags follow the arguments, not the name: GSM_ONLY reports CDMA as supported and WCDMA as
     * not, so test the flags rather than the constant name.
     */
    GSM_ONLY(1, false, false, false, true, "GSM only"),
    WCDMA_ONLY(2, false, false, true, false, "WCDMA only"),
    GSM_UMTS(3, false, false, true, true, "GSM, WCDMA (auto mode, according to PRL)"),

    // CDMA and EvDo
    CDMA(4, false, false, false, true, "CDMA and EvDo (auto mode, according to PRL)"),
    CDMA_NO_EVDO(5, false, false, false, true, "CDMA only"),
    EVDO_NO_CDMA(6, false, false, false, true, "EvDo only"),
    GLOBAL(7, false, false, true, true, "GSM, WCDMA, CDMA, and EvDo (auto mode, according to PRL)"),

    // 4G
    LTE_CDMA_EVDO(8, false, true, false, true, "LTE, CDMA and EvDo"),
    LTE_GSM_WCDMA(9, false, true, true, true, "LTE, GSM and WCDMA"),
    LTE_CDMA_EVDO_GSM_WCDMA(10, false, true, true, true, "LTE, CDMA, EvDo, GSM, and WCDMA"),
    LTE_ONLY(11, false, true, false, false, "LTE only mode."),
    LTE_WCDMA(12, false, true, true, false, "LTE and WCDMA"),

    /**
     * TDSCDMA_ONLY reports isWcdmaSupported as true; the enum has no separate TD-SCDMA flag.
     */
    TDSCDMA_ONLY(13, false, false, true, false, "TD-SCDMA only"),
    TDSCDMA_WCDMA(14, false, false, true, false, "TD-SCDMA and WCDMA"),
    LTE_TDSCDMA(15, false, true, true, false, "LTE and TD-SCDM"),
    TDSCDMA_GSM(16, false, false, true, true, "TD-SCDMA and GSM"),
    LTE_TDSCDMA_GSM(17, false, true, true, true, "TD-SCDMA, GSM and LTE"),
    TDSCDMA_GSM_WCDMA(18, false, false, true, true, "TD-SCDMA, GSM and WCDMA"),
    LTE_TDSCDMA_WCDMA(19, false, true, true, false, "LTE, TD-SCDMA and WCDMA"),
    LTE_TDSCDMA_GSM_WCDMA(20, false, true, true, true, "LTE, TD-SCDMA, GSM, and WCDMA"),
    TDSCDMA_CDMA_EVDO_GSM_WCDMA(21, false, false, true, true, "TD-SCDMA, CDMA, EVDO, GSM and WCDMA"),
    LTE_TDSCDMA_CDMA_EVDO_GSM_WCDMA(22, false, true, true, true, "LTE, TDCSDMA, CDMA, EVDO, GSM and WCDMA"),

    // 5G IDs
    NR_ONLY(23, true, false, false, false, "NR 5G only mode"),
    NR_LTE(24, true, true, false, false, "NR 5G, LTE"),
    NR_LTE_CDMA_EVDO(25, true, true, false, true, "NR 5G, LTE, CDMA and EvDo"),
    NR_LTE_GSM_WCDMA(26, true, true, true, true, "NR 5G, LTE, GSM and WCDMA"),
    NR_LTE_CDMA_EVDO_GSM_WCDMA(27, true, true, true, true, "NR 5G, LTE, CDMA, EvDo, GSM and WCDMA"),
    NR_LTE_WCDMA(28, true, true, true, false, "NR 5G, LTE and WCDMA"),
    NR_LTE_TDSCDMA(29, true, true, true, false, "NR 5G, LTE and TDSCDMA"),
    NR_LTE_TDSCDMA_GSM(30, true, true, true, true, "NR 5G, LTE, TD-SCDMA and GSM"),
    NR_LTE_TDSCDMA_WCDMA(31, true, true, true, false, "NR 5G, LTE, TD-SCDMA, WCDMA"),
    NR_LTE_TDSCDMA_GSM_WCDMA(32, true, true, true, true, "NR 5G, LTE, TD-SCDMA, GSM and WCDMA"),
    NR_LTE_TDSCDMA_CDMA_EVDO_GSM_WCDMA(33, true, true, true, true, "NR 5G, LTE, TD-SCDMA, CDMA, EVDO, GSM and WCDMA");


    /**
     * Ids run from -1 to 33, each one above the previous constant, so id equals ordinal minus one;
     * inserting a constant mid-list leaves the ids fixed but shifts the ordinals.
     */
    private final int id;

    private final boolean nrSupported;
    private final boolean lteSupported;
    private final boolean wcdmaSupported;
    private final boolean cdmaSupported;
    private final String description;

    /**
     * The booleans come in the order nr, lte, wcdma, cdma, the reverse of the accessor order
     * below; swapping two still compiles and silently changes a mode's flags.
     */
    NetworkModeType(
            int id,
            boolean nrSupported,
            boolean lteSupported,
            boolean wcdmaSupported,
            boolean cdmaSupported,
            String description
    ) {
        this.id = id;
        this.nrSupported = nrSupported;
        this.lteSupported = lteSupported;
        this.wcdmaSupported = wcdmaSupported;
        this.cdmaSupported = cdmaSupported;
        this.description = description;
    }

    public final boolean isCdmaSupported() {
        return this.cdmaSupported;
    }

    public final boolean isWcdmaSupported() {
        return this.wcdmaSupported;
    }

    public final boolean isLteSupported() {
        return this.lteSupported;
    }

    public final boolean isNrSupported() {
        return this.nrSupported;
    }

    public final int getId() {
        return this.id;
    }

    public static final NetworkModeTypeCompanion parser;
    private static final EnumEntries LOOKUP;

    static {
        // This block runs after all constants exist, and LOOKUP is assigned before parser.
        LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(NetworkModeType.values());
        parser = new NetworkModeTypeCompanion();
    }
}
