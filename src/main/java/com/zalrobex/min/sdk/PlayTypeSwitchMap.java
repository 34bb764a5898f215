/*
 * Maps each AudioPlayState ordinal to a 1-based case label for switch statements: Unknown 1,
 * NoPlay 2, Play 3 and PlayMixed 4. Ordinals without an entry stay 0. Each assignment is guarded
 * against NoSuchFieldError, so a missing constant leaves its slot at 0 instead of failing class
 * initialization.
 */
package com.zalrobex.min.sdk;

public abstract class PlayTypeSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$AudioPlayState;

    static {
        int[] ordinals = new int[AudioPlayState.values().length];
        try {
            ordinals[AudioPlayState.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AudioPlayState.NoPlay.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AudioPlayState.Play.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AudioPlayState.PlayMixed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$AudioPlayState = ordinals;
    }

}
