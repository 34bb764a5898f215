/*
 * Enumerates coverage states, each with a negative integer code from -7 to -2, an enabled flag and
 * a text label. Only COVERAGE_ON is marked enabled. The class also holds a codec object, Kotlin
 * enum entries and a lazily created value that is built on first use.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.Lazy;
import kotlin.enums.EnumEntries;

public enum CoverageState {

    COVERAGE_SIM_UNAVAILABLE(-7, false, "SIM_UNAVAILABLE"),
    COVERAGE_UNKNOWN(-6, false, "UNKNOWN"),

    COVERAGE_ON(-5, true, "ON"),

    COVERAGE_OFF(-4, false, "OFF"),
    COVERAGE_NULL(-3, false, "NULL"),

    COVERAGE_LIMITED(-2, false, "LIMITED"),

    ;

    public static final CoverageStateLookup CODEC = new CoverageStateLookup();

    private static final EnumEntries lookup =  kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final boolean enabled;
    private final int code;
    private final String label;

    /**
     * Created from ServiceFactory(11) at class initialization. The factory itself runs on the
     * first getValue().
     */
    private static final un.g_2 lazyValues;

    static {
        ServiceFactory factory = new ServiceFactory(11);

        lazyValues = kotlin.LazyKt.lazy(factory);
    }

    private static List buildValues () {
        return kotlin.collections.ArraysKt.toList(CoverageState.values());
    }

    /**
     * Builds a fresh List of all constants in declaration order on every call.
     */
    public static List values2 () {
        return buildValues ();
    }
    /**
     * Codes are expected to be unique, since they identify a state. The constants list -7, -6, -5,
     * -4, -3 and -2.
     */
    private CoverageState(final int code, final boolean enabled, final String label) {
        this.code = code;
        this.enabled = enabled;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getCode() {
        return this.code;
    }
}
