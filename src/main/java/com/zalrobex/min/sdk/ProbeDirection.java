/*
 * Three directions, each carrying a fixed code of -1, 1 or 2; these codes differ from the ordinals
 * 0, 1 and 2.
 */
package com.zalrobex.min.sdk;

import enums.EnumIndex;

public enum ProbeDirection {
    Unknown(-1),
    Download(1),
    Upload(2);

    private static final EnumIndex LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final ProbeDirectionCompanion Companion = new ProbeDirectionCompanion();

    private final int code;

    ProbeDirection(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
