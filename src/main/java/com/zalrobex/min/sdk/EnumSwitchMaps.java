/*
 * Holds two lookup tables that turn CoverageType and ConnectionType ordinals into one-based case
 * numbers for switch statements over those enums. Each table is sized by the enum's current
 * values(), and each known constant is written in its own try block. If a constant no longer
 * exists at run time, the NoSuchFieldError is swallowed and its slot stays 0. A switch then sends
 * it to the default branch instead of class loading failing.
 */
package com.zalrobex.min.sdk;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$CoverageType;
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$ConnectionType;

    static {
        int[] coverageOrdinals = new int[CoverageType.values().length];
        try {
            // Example: COVERAGE_4G gets case 2 whatever its ordinal is, so reordering the enum
            // does not change which case runs.
            coverageOrdinals[CoverageType.COVERAGE_5G.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            coverageOrdinals[CoverageType.COVERAGE_4G.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            coverageOrdinals[CoverageType.COVERAGE_3G.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            coverageOrdinals[CoverageType.COVERAGE_2G.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            coverageOrdinals[CoverageType.COVERAGE_OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            coverageOrdinals[CoverageType.COVERAGE_UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            coverageOrdinals[CoverageType.COVERAGE_SIM_UNAVAILABLE.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            coverageOrdinals[CoverageType.COVERAGE_OFF.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            coverageOrdinals[CoverageType.COVERAGE_NULL.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            coverageOrdinals[CoverageType.COVERAGE_LIMITED.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalrobex$min$sdk$CoverageType = coverageOrdinals;
        // The connection table is independent of the coverage table: a missing constant in one
        // leaves the other intact.
        int[] connectionOrdinals = new int[ConnectionType.values().length];
        try {
            connectionOrdinals[ConnectionType.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            connectionOrdinals[ConnectionType.MOBILE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            connectionOrdinals[ConnectionType.ROAMING.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            connectionOrdinals[ConnectionType.TETHERING.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            connectionOrdinals[ConnectionType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalrobex$min$sdk$ConnectionType = connectionOrdinals;
    }
}
