package com.zalrobex.min.sdk;

/**
 * Builds a lookup from each PlayerState ordinal to a case number from 1 to 5, in the order Ready,
 * Buffering, Unknown, Idle, Ended.
 */
public abstract class PlayerStateSwitchMap3 {

    public static final int[] $SwitchMap$com$zalrobex$min$sdk$PlayerState;

    static {
        // Constants not assigned below keep 0. Each assignment has its own try, so a missing
        // constant only leaves its own slot at 0.
        int[] mapping = new int[PlayerState.values().length];
        try {
            mapping[PlayerState.Ready.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PlayerState.Buffering.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            mapping[PlayerState.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        try {
            mapping[PlayerState.Idle.ordinal()] = 4;
        } catch (NoSuchFieldError ignored4) {
        }
        try {
            mapping[PlayerState.Ended.ordinal()] = 5;
        } catch (NoSuchFieldError ignored5) {
        }
        $SwitchMap$com$zalrobex$min$sdk$PlayerState = mapping;
    }
}
