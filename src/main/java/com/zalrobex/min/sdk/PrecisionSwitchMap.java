/*
 * Maps Precision ordinals to switch case numbers: None to 1, Coarse to 2, Fine to 3, Background to
 * 4, and any other constant to 0. Each assignment is guarded against NoSuchFieldError, so one
 * missing constant does not stop the others.
 */
package com.zalrobex.min.sdk;

public abstract class PrecisionSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$Precision;

    static {
        int[] ordinals = new int[Precision.values().length];
        try {
            ordinals[Precision.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Precision.Coarse.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Precision.Fine.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Precision.Background.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$Precision = ordinals;
    }
}
