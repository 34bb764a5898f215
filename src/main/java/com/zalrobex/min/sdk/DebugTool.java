package com.zalrobex.min.sdk;

/**
 * Ordinals follow declaration order, so reordering the constants changes their ordinals.
 */
public enum DebugTool {
    Logger,
    UserAgent,
    Chucker;

    private static final enums.EnumEntries $ENTRIES = enumsupport.EnumHelpers.entriesOf(values());
}
