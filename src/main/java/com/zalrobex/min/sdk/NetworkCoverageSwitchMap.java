/*
 * Two lookup tables that turn enum ordinals into small case numbers for switches on NetworkType
 * and CoverageType. A constant's ordinal() indexes the array; mapped constants give 1 and up, and
 * unmapped ones give 0. In the NetworkType table only NETWORK_TYPE_UNKNOWN is mapped, to 1. In the
 * CoverageType table ten constants get 1 through 10 in the order assigned below, from COVERAGE_5G
 * as 1 to COVERAGE_SIM_UNAVAILABLE as 10.
 */
package com.zalrobex.min.sdk;

public abstract class NetworkCoverageSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$NetworkType;
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$CoverageType;

    static {
        int[] mapping = new int[NetworkType.values().length];
        // Each assignment has its own try. A constant absent at run time (NoSuchFieldError) then
        // only leaves its slot at 0, and class initialization does not fail.
        try {
            mapping[NetworkType.NETWORK_TYPE_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$NetworkType = mapping;
        // Sized from the current CoverageType values, so any constant not assigned below reads 0.
        // For example, indexing with COVERAGE_OFF.ordinal() returns 6.
        int[] coverageMapping = new int[CoverageType.values().length];
        try {
            coverageMapping[CoverageType.COVERAGE_5G.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            coverageMapping[CoverageType.COVERAGE_4G.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            coverageMapping[CoverageType.COVERAGE_3G.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            coverageMapping[CoverageType.COVERAGE_2G.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            coverageMapping[CoverageType.COVERAGE_OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            coverageMapping[CoverageType.COVERAGE_OFF.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            coverageMapping[CoverageType.COVERAGE_NULL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            coverageMapping[CoverageType.COVERAGE_LIMITED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            coverageMapping[CoverageType.COVERAGE_UNKNOWN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            coverageMapping[CoverageType.COVERAGE_SIM_UNAVAILABLE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$CoverageType = coverageMapping;
    }
}
