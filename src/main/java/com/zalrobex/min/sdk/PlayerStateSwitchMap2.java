/*
 * Lookup table that turns PlayerState ordinals into case numbers 1 to 6, for Buffering, Playing,
 * Unknown, Ended, Paused and Cued in that order. Each entry is set in its own try block, so a
 * constant missing at run time leaves only its own slot at 0 while the others still get values.
 */
package com.zalrobex.min.sdk;

public abstract class PlayerStateSwitchMap2 {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$PlayerState;

    static {
        int[] iArr = new int[PlayerState.values().length];
        try {
            iArr[PlayerState.Buffering.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlayerState.Playing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlayerState.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlayerState.Ended.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlayerState.Paused.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlayerState.Cued.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$PlayerState = iArr;
    }
}
