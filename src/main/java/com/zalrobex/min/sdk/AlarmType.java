/*
 * Enumerates alarm kinds, each with a numeric code and a display label.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum AlarmType {
    RtcWakeup(0, "Rtc Wakeup"),
    Rtc(1, "Rtc"),
    ElapsedRealtimeWakeup(2, "Elapsed Real Time Wakeup"),
    ElapsedRealtime(3, "Elapsed Real Time"),
    /**
     * Enum constants are built in declaration order, so ElapsedRealtimeWakeup already exists here.
     * Default gets code 2 and the label "Default (Elapsed Real Time Wakeup)", which means two
     * constants share one code.
     */
    Default(ElapsedRealtimeWakeup.code, "Default (" + ElapsedRealtimeWakeup.label + ')');

    public static final EmptyHolder5 holder = new EmptyHolder5();
    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int code;
    private final String label;

    AlarmType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public final int getCode() {
        return this.code;
    }
}
