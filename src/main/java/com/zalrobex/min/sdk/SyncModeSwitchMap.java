/*
 * Gives AsArrayEvents, AsBatch and Unknown the switch labels 1, 2 and 3 by ordinal; any other
 * SyncMode keeps 0.
 */
package com.zalrobex.min.sdk;

/* Ordinal lookup table for switches over SyncMode. */
public abstract class SyncModeSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$k70;

    static {
        int[] ordinals = new int[SyncMode.values().length];
        // Each constant has its own try, so one missing constant leaves only its slot at 0 while
        // the rest still fill.
        try {
            ordinals[SyncMode.AsArrayEvents.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SyncMode.AsBatch.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SyncMode.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$k70 = ordinals;
    }
}
