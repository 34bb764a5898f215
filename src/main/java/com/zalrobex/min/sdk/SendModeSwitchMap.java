/*
 * Gives each SendMode ordinal a stable case number for switch statements: AsArrayEvents 1, AsBatch
 * 2, Unknown 3. A constant missing at run time leaves its slot at 0.
 */
package com.zalrobex.min.sdk;

public abstract class SendModeSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$SendMode;

    static {
        int[] values = new int[SendMode.values().length];
        try {
            values[SendMode.AsArrayEvents.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[SendMode.AsBatch.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[SendMode.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$SendMode = values;
    }
}
