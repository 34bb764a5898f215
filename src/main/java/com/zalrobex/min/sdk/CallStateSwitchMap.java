/*
 * Maps each CallState ordinal to a fixed case number (Unknown 1, Idle 2, Ringing 3, Offhook 4), so
 * switches on that number do not depend on the order of the constants. Each assignment catches
 * NoSuchFieldError on its own, and any slot left unassigned stays 0.
 */
package com.zalrobex.min.sdk;

public abstract class CallStateSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$CallState;

    static {
        int[] map = new int[CallState.values().length];
        try {
            map[CallState.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[CallState.Idle.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            map[CallState.Ringing.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            map[CallState.Offhook.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$zalrobex$min$sdk$CallState = map;
    }
}
