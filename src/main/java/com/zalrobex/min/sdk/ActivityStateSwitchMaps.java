/*
 * Builds a lookup table from each ActivityState ordinal to a one-based case number (ACTIVE 1,
 * INACTIVE 2, UNKNOWN 3) for switch statements over that enum.
 */
package com.zalrobex.min.sdk;

public abstract class ActivityStateSwitchMaps {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$ActivityState;

    static {
        int[] stateOrdinals = new int[ActivityState.values().length];
        // A constant that is absent at run time throws NoSuchFieldError; catching it leaves that
        // slot at 0, so the table still loads.
        try {
            stateOrdinals[ActivityState.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateOrdinals[ActivityState.INACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateOrdinals[ActivityState.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalrobex$min$sdk$ActivityState = stateOrdinals;
    }
}
