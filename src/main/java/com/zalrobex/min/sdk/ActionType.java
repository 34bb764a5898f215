/*
 * Action kinds, each with a fixed integer code; Unknown carries -1, and resolver is one shared
 * EnumCodeResolver instance.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;



public enum ActionType {
    Unknown(-1),
    Init(100),
    RefreshKpiSettings(104),
    LogEvents(105),
    RefreshEvent(106);

    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final EnumCodeResolver resolver = new EnumCodeResolver();
    /**
     * Set once per constant from its declaration and never changed.
     */
    private final int code;

    ActionType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
