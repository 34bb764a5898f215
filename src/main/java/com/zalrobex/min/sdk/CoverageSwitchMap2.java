/*
 * Builds, once at class initialization, a table that turns each CoverageState ordinal into a case
 * number from 1 to 6, so int switches elsewhere can branch on coverage states.
 */
package com.zalrobex.min.sdk;

public abstract class CoverageSwitchMap2 {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$CoverageState;

    static {
        // The table is sized by the constants present at runtime, and a slot left unset stays 0.
        // Each NoSuchFieldError catch lets initialization finish when a named constant is absent.
        int[] ordinals = new int[CoverageState.values().length];
        try {
            ordinals[CoverageState.COVERAGE_ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CoverageState.COVERAGE_LIMITED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CoverageState.COVERAGE_NULL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CoverageState.COVERAGE_OFF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CoverageState.COVERAGE_SIM_UNAVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CoverageState.COVERAGE_UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$CoverageState = ordinals;
    }
}
