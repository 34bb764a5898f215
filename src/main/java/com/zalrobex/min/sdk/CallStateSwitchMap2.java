/*
 * Builds a lookup from each CallState ordinal to a case number from 1 to 4, for use by switch
 * statements over CallState.
 */
package com.zalrobex.min.sdk;

public abstract class CallStateSwitchMap2 {

    public static final int[] $SwitchMap$com$zalrobex$min$sdk$CallState;

    static {
        // The array is sized from values(), so any constant not assigned below keeps the default
        // 0. For example, index Ringing.ordinal() holds 3.
        int[] mapping = new int[CallState.values().length];
        // Each assignment sits in its own try, so a constant that no longer exists leaves only its
        // own slot at 0 and the remaining mappings are still filled in.
        try {
            mapping[CallState.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CallState.Idle.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            mapping[CallState.Ringing.ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        try {
            mapping[CallState.Offhook.ordinal()] = 4;
        } catch (NoSuchFieldError ignored4) {
        }
        $SwitchMap$com$zalrobex$min$sdk$CallState = mapping;
    }
}
