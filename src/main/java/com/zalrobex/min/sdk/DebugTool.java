/*
 * Enum of three debug tools, Logger, UserAgent and Chucker, with a cached entries list.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum DebugTool {
    Logger,
    UserAgent,
    Chucker;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
