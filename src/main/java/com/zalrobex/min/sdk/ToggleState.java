/*
 * Three-valued toggle with an int code. Only Enabled reports active, so isActive gives false for
 * both Unknown (-1) and Disabled (0) and cannot tell them apart.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum ToggleState {
    Unknown(-1, false),
    Enabled(1, true),
    Disabled(0, false);

    public static final Placeholder4 companion = new Placeholder4();
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final int code;
    private final boolean enabled;

    ToggleState(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    public final boolean isActive() {
        return this.enabled;
    }

}
