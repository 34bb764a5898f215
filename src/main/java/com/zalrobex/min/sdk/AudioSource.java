/*
 * Enumerates audio input sources, each carrying a fixed integer id returned by getSourceId.
 * UNKNOWN holds -1 and the ids run 0 to 10 with 8 absent, so an id is not the constant's ordinal
 * (UNPROCESSED has ordinal 8 but id 9).
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum AudioSource {
    UNKNOWN(-1),
    DEFAULT(0),
    MIC(1),
    VOICE_UPLINK(2),
    VOICE_DOWNLINK(3),
    VOICE_CALL(4),
    CAMCORDER(5),
    VOICE_RECOGNITION(6),
    VOICE_COMMUNICATION(7),
    UNPROCESSED(9),
    VOICE_PERFORMANCE(10);

    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final AudioSourceCompanion Companion = new AudioSourceCompanion();
    private final int sourceId;

    AudioSource(int sourceId) {
        this.sourceId = sourceId;
    }

    public final int getSourceId() {
        return this.sourceId;
    }
}
