/*
 * Lets a switch over CallState use fixed case numbers 1 to 4 in place of ordinals. Any ordinal
 * without an entry reads as 0.
 */
package com.zalrobex.min.sdk;

public abstract class PhoneStateSwitchMap {
    // Maps CallState ordinals to switch case indices.
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$CallState;

    static {
        // The table is sized from the enum at load time. Each catch of NoSuchFieldError leaves a
        // missing constant's slot at 0, so class initialization does not fail.
        int[] map = new int[CallState.values().length];
        try {
            map[CallState.Idle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CallState.Ringing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CallState.Offhook.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CallState.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$CallState = map;
    }
}
