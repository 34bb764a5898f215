/*
 * Batch formats, each pairing a numeric code with a label; Unknown carries -1, apart from the
 * codes 1 and 2.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum BatchFormat {
    Unknown(-1, "Unknown"), // Unknown
    AsArrayEvents(1, "Events[]"), // Events[]
    AsBatch(2, "Batch"); // Batch

    private final int code;
    private final String label;

    /**
     * Kotlin entry list over all constants, built once when the enum class loads.
     */
    private static final EnumEntries LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final  Util FACTORY = new Util();

    BatchFormat(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
    public final int getCode() {
        return this.code;
    }
}
