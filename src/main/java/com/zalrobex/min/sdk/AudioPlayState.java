/*
 * Enumerates audio playback states, each tied to a fixed integer code from -1 (Unknown) through 2
 * (PlayMixed), which getCode returns.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum AudioPlayState {
    Unknown(-1),
    NoPlay(0),
    Play(1),
    PlayMixed(2);

    private final int code;
    public static final SdkHelper factory = new SdkHelper();
    private static final EnumEntries codeLookup = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private AudioPlayState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
