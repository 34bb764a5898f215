package com.zalrobex.min.sdk;

// Maps ReportContext ordinals to switch case indices
public abstract class CoverageTypeSwitchMap {
    /**
     * Indexed by ReportContext ordinal. Values 1 to 10 are case labels, and 0 means the constant
     * was not mapped.
     */
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$ReportContext;

    static {
        // Sized to the full enum, so every ordinal has a slot.
        int[] cases = new int[ReportContext.values().length];
        // Catching NoSuchFieldError leaves the slot at 0 instead of failing class initialisation
        // when a constant is gone.
        try {
            cases[ReportContext.COVERAGE_OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ReportContext.COVERAGE_NULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ReportContext.COVERAGE_LIMITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ReportContext.COVERAGE_2G.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ReportContext.COVERAGE_3G.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ReportContext.COVERAGE_4G.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ReportContext.COVERAGE_5G.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ReportContext.COVERAGE_SIM_UNAVAILABLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ReportContext.COVERAGE_OTHER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ReportContext.COVERAGE_UNKNOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$ReportContext = cases;
    }
}
