/*
 * Builds two int tables once, at class load, indexed by enum ordinal, that turn ConnectionType and
 * CoverageType constants into small case numbers.
 */
package com.zalrobex.min.sdk;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class SwitchMapping {
    public static final int[] CONNECTION_TYPE_ORDINALS;
    public static final int[] COVERAGE_TYPE_ORDINALS;

    static {
        // The table is sized from values(), so every constant has a slot; constants not listed
        // keep 0, and only MOBILE gets a number here.
        int[] connectionTypes = new int[ConnectionType.values().length];
        // Each store is guarded by NoSuchFieldError, so a constant missing from the enum at run
        // time leaves its slot at 0 instead of failing class initialization.
        try {
            connectionTypes[ConnectionType.MOBILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        CONNECTION_TYPE_ORDINALS = connectionTypes;
        int[] coverageTypes = new int[CoverageType.values().length];
        try {
            // Case numbers follow the listing order, 1 through 10, whatever the enum ordinals are:
            // if COVERAGE_4G had ordinal 2, slot 2 would hold 3.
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
        COVERAGE_TYPE_ORDINALS = coverageTypes;
    }
}
