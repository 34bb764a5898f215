/*
 * Lookup tables that let switch statements on RadioTechnology and CoverageStatus branch by
 * ordinal. Each table is sized to its enum's value count and maps each listed constant's ordinal
 * to a case number starting at 1. Constants not listed stay 0, which matches no case. Each entry
 * is set in its own try, so a constant missing at run time raises NoSuchFieldError and leaves only
 * that slot at 0.
 */
package com.zalrobex.min.sdk;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$RadioTechnology;
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$CoverageStatus;

    static {
        int[] radioTechnologies = new int[RadioTechnology.values().length];
        try {
            radioTechnologies[RadioTechnology.RIL_RADIO_TECHNOLOGY_LTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            radioTechnologies[RadioTechnology.RIL_RADIO_TECHNOLOGY_LTE_CA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$RadioTechnology = radioTechnologies;
        int[] coverageStates = new int[CoverageStatus.values().length];
        try {
            coverageStates[CoverageStatus.COVERAGE_ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            coverageStates[CoverageStatus.COVERAGE_NULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            coverageStates[CoverageStatus.COVERAGE_LIMITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            coverageStates[CoverageStatus.COVERAGE_OFF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            coverageStates[CoverageStatus.COVERAGE_UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            coverageStates[CoverageStatus.COVERAGE_SIM_UNAVAILABLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$CoverageStatus = coverageStates;
    }
}
