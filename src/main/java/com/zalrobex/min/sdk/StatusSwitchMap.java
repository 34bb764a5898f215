package com.zalrobex.min.sdk;

/**
 * Maps OperationStatus ordinals to case numbers 1 to 3. A constant missing at run time is skipped
 * instead of failing.
 */
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$OperationStatus;

    static {
        int[] ordinals = new int[OperationStatus.values().length];
        try {
            ordinals[OperationStatus.Ok.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[OperationStatus.Error.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[OperationStatus.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$OperationStatus = ordinals;
    }
}
