/*
 * Playback states with int codes: Unknown is -1 and Idle to Ended run 1 to 4, so no state uses 0.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum PlaybackState2 {
    Unknown(-1),
    Idle(1),
    Buffering(2),
    Ready(3),
    Ended(4);

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int code;

    PlaybackState2(int i2) {
        this.code = i2;
    }
}
