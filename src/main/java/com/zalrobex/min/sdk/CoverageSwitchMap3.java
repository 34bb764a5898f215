/*
 * Builds, once at class load, a lookup table from each Coverage constant's ordinal to a case
 * number from 1 to 10, which switch statements over Coverage index into. The array is sized to
 * Coverage.values(), so the slot of any constant not assigned below keeps the value 0.
 */
package com.zalrobex.min.sdk;

public abstract class CoverageSwitchMap3 {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$Coverage;

    static {
        int[] mapping = new int[Coverage.values().length];
        // Each assignment has its own NoSuchFieldError guard, so a constant absent at run time
        // leaves only its own slot at 0 while the others still fill in.
        try {
            mapping[Coverage.COVERAGE_LIMITED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Coverage.COVERAGE_OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Coverage.COVERAGE_NULL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Coverage.COVERAGE_2G.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Coverage.COVERAGE_3G.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Coverage.COVERAGE_4G.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Coverage.COVERAGE_5G.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Coverage.COVERAGE_UNKNOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Coverage.COVERAGE_SIM_UNAVAILABLE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Coverage.COVERAGE_OTHER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$Coverage = mapping;
    }
}
