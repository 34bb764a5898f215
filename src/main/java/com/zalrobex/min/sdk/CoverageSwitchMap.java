/*
 * Builds, once at class load, a table from each Coverage ordinal to a label from 1 to 10, for use
 * by switch statements over Coverage.
 */
package com.zalrobex.min.sdk;

// Maps Coverage ordinals to the case labels used by switches over Coverage.
public abstract class CoverageSwitchMap {
    public static final int[] COVERAGE_SWITCH_MAP;

    static {
        // The array is sized from values(), so every ordinal present at run time is a valid index.
        // A constant not assigned below keeps 0, which matches no case label. For example,
        // COVERAGE_4G's ordinal maps to 3.
        int[] map = new int[Coverage.values().length];
        try {
            map[Coverage.COVERAGE_2G.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Coverage.COVERAGE_3G.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Coverage.COVERAGE_4G.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Coverage.COVERAGE_5G.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Coverage.COVERAGE_OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[Coverage.COVERAGE_UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[Coverage.COVERAGE_SIM_UNAVAILABLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[Coverage.COVERAGE_OFF.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[Coverage.COVERAGE_NULL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[Coverage.COVERAGE_LIMITED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        COVERAGE_SWITCH_MAP = map;
    }
}
