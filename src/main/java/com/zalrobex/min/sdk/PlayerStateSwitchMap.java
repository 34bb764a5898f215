/*
 * Maps PlayerState ordinals to switch case numbers: Buffering to 1, Ended to 2 and every other
 * state to 0.
 */
package com.zalrobex.min.sdk;

public abstract class PlayerStateSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$PlayerState;

    static {
        int[] ordinals = new int[PlayerState.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught so the rest of
        // the table still builds.
        try {
            ordinals[PlayerState.Buffering.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlayerState.Ended.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$PlayerState = ordinals;
    }
}
