/*
 * Maps each StatusType ordinal to a switch case number: UNKNOWN gets 1 and every other constant
 * stays 0. The NoSuchFieldError catch lets the map still be built if UNKNOWN is missing at
 * runtime.
 */
package com.zalrobex.min.sdk;

public abstract class StatusTypeSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$StatusType;

    static {
        int[] map = new int[StatusType.values().length];
        try {
            map[StatusType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$StatusType = map;
    }
}
