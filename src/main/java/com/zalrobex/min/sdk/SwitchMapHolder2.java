/*
 * Maps each StopReason ordinal to a case number from 1 to 3 and leaves other ordinals at 0; each
 * NoSuchFieldError catch lets loading succeed when that constant is missing at run time.
 */
package com.zalrobex.min.sdk;

// Ordinal lookup for switches over StopReason
public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$StopReason;

    static {
        int[] ordinals = new int[StopReason.values().length];
        try {
            ordinals[StopReason.DATA_LIMIT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[StopReason.UNKNOWN.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[StopReason.ABORTED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalrobex$min$sdk$StopReason = ordinals;
    }
}
