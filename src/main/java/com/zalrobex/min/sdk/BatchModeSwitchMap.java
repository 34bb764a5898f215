/*
 * Builds a lookup from BatchMode ordinals to the case numbers 1 to 3 used by switch statements
 * over BatchMode. Any ordinal left unset stays 0 and reaches the default branch.
 */
package com.zalrobex.min.sdk;

public abstract class BatchModeSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$BatchMode;

    static {
        int[] map = new int[BatchMode.values().length];
        try {
            map[BatchMode.AsArrayEvents.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BatchMode.Unknown.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BatchMode.AsBatch.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$BatchMode = map;
    }
}
