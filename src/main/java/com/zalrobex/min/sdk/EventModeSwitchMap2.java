/*
 * Maps each EventMode ordinal to a switch case number from 1 to 3. Slots left at 0 match no case,
 * and NoSuchFieldError is swallowed so that a missing constant just leaves its slot at 0.
 */
package com.zalrobex.min.sdk;

public abstract class EventModeSwitchMap2 {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$EventMode;

    static {
        int[] modes = new int[EventMode.values().length];
        try {
            modes[EventMode.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[EventMode.AsArrayEvents.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[EventMode.AsBatch.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$EventMode = modes;
    }
}
