/*
 * Lists notification streams, each with a fixed integer code. ParsedNetworkEvent maps a JSON code
 * to a constant by scanning for a matching getValue, and uses DEFAULT, code -1, when none matches.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum NotificationStream {
    DEFAULT(-1),
    VOICE_CALL(0),
    SYSTEM(1),
    RING(2),
    MUSIC(3),
    ALARM(4),
    NOTIFICATION(5),
    BLUETOOTH_SCO(6),
    SYSTEM_ENFORCED(7),
    DTMF(8),
    TTS(9),
    ACCESSIBILITY(10),
    ASSISTANT(11);

    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final NotificationStreamCompanion companion = new NotificationStreamCompanion();
    private final int value;

    NotificationStream(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
