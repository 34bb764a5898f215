/*
 * Optimization states, each with a code and a separate priority. Sorted by priority the order is
 * Unknown, Disabled, WhiteListed, Enabled, but by code Enabled (1) comes before WhiteListed (2).
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum OptimizationState {
    Unknown(-1, -1),
    Disabled(0, 1),
    WhiteListed(2, 2),
    Enabled(1, 3);

    public static final NoOpHelper companion = new NoOpHelper();
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int code;
    private final int priority;

    OptimizationState(int code, int priority) {
        this.code = code;
        this.priority = priority;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getCode() {
        return this.code;
    }
}
