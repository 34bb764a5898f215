/*
 * Builds, once at class initialization, a table that turns each BatchFormat ordinal into a case
 * number from 1 to 3, so int switches elsewhere can branch on BatchFormat values.
 */
package com.zalrobex.min.sdk;

public abstract class BatchFormatSwitchHolder {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$BatchFormat;

    static {
        int[] ordinals = new int[BatchFormat.values().length];
        try {
            ordinals[BatchFormat.AsArrayEvents.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BatchFormat.AsBatch.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BatchFormat.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$BatchFormat = ordinals;
    }
}
