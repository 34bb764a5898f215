/*
 * Builds a table indexed by PlaybackStatus ordinal that gives Buffering, Ready, Ended, Idle and
 * Unknown the case numbers 1 to 5 in that order. Each assignment has its own try, so a constant
 * missing at run time leaves only its own entry at 0.
 */
package com.zalrobex.min.sdk;

public abstract class PlaybackStateSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$PlaybackStatus;

    static {
        int[] iArr = new int[PlaybackStatus.values().length];
        try {
            iArr[PlaybackStatus.Buffering.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlaybackStatus.Ready.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlaybackStatus.Ended.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlaybackStatus.Idle.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlaybackStatus.Unknown.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$PlaybackStatus = iArr;
    }
}
