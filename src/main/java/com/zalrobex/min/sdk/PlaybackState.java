/*
 * Lists playback states, each with an integer code and a matching PlaybackState2 value. Codes do
 * not follow declaration order: Unknown is -1, Buffering is 2 and Idle is 1.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum PlaybackState {
    Unknown(-1, PlaybackState2.Unknown),
    Buffering(2, PlaybackState2.Buffering),
    Idle(1, PlaybackState2.Idle),
    Ready(3, PlaybackState2.Ready),
    Ended(4, PlaybackState2.Ended);

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final SdkUtils2 Companion = new SdkUtils2();

    private final int code;
    private final PlaybackState2 mappedState;

    PlaybackState(int i, PlaybackState2 playbackState2) {
        this.code = i;
        this.mappedState = playbackState2;
    }

    public final int getCode() {
        return this.code;
    }
}
