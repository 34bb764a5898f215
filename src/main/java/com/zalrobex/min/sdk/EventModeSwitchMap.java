/*
 * Builds a lookup from each EventBatchMode ordinal to a case number from 1 to 3, for use by switch
 * statements.
 */
package com.zalrobex.min.sdk;

public abstract class EventModeSwitchMap {

    public static final int[] $SwitchMap$com$zalrobex$min$sdk$EventBatchMode;

    static {
        // Modes not assigned below keep 0. Each assignment has its own try, so one missing
        // constant does not skip the others.
        int[] mapping = new int[EventBatchMode.values().length];
        try {
            mapping[EventBatchMode.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[EventBatchMode.AsArrayEvents.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            mapping[EventBatchMode.AsBatch.ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        $SwitchMap$com$zalrobex$min$sdk$EventBatchMode = mapping;
    }
}
