/*
 * Builds lookup tables that map enum ordinals to small case numbers for CallDirection and
 * CoverageType, filled once when the class initializes. Numbers start at 1 and follow the listed
 * order, so OUTGOING maps to 1 and COVERAGE_OTHER maps to 10. A slot left unset stays 0, a value
 * no mapped constant uses.
 */
package com.zalrobex.min.sdk;

public abstract class EnumSwitchMaps3 {
    /**
     * Indexed by CallDirection.ordinal(), it holds 1 to 4 for the four listed directions.
     */
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$CallDirection;
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$CoverageType;

    static {
        int[] callDirections = new int[CallDirection.values().length];
        // Each assignment has its own catch of NoSuchFieldError. A constant that cannot be
        // resolved at run time leaves its slot at 0, and the remaining entries are still filled.
        try {
            callDirections[CallDirection.OUTGOING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            callDirections[CallDirection.INCOMING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            callDirections[CallDirection.MISSED_INCOMING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            callDirections[CallDirection.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$CallDirection = callDirections;

        // The array is sized from values() at initialization, so it has a slot for every
        // CoverageType constant, whether mapped or not.
        int[] coverageTypes = new int[CoverageType.values().length];
        try {
            coverageTypes[CoverageType.COVERAGE_2G.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverageTypes[CoverageType.COVERAGE_3G.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverageTypes[CoverageType.COVERAGE_4G.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverageTypes[CoverageType.COVERAGE_5G.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverageTypes[CoverageType.COVERAGE_UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverageTypes[CoverageType.COVERAGE_SIM_UNAVAILABLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverageTypes[CoverageType.COVERAGE_OFF.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverageTypes[CoverageType.COVERAGE_NULL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverageTypes[CoverageType.COVERAGE_LIMITED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            coverageTypes[CoverageType.COVERAGE_OTHER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$CoverageType = coverageTypes;
    }
}
