/*
 * Enum of three outcomes, each carrying an integer code: Unknown -1, Ok 1, Error 2. The codes
 * differ from the ordinals, which run 0, 1, 2.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum OperationStatus {
    Unknown(-1),
    Ok(1),
    Error(2);

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final OperationStatusCompanion Companion = new OperationStatusCompanion();
    private final int code;

    public final int getCode() {
        // Returns the declared code, not the ordinal; Unknown gives -1 although its ordinal is 0.
        return this.code;
    }

    OperationStatus(int code) {
        this.code = code;
    }
}
