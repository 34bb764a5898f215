/*
 * Maps ExportMode ordinals to case numbers: AsArrayEvents 1, AsBatch 2, Unknown 3.
 */
package com.zalrobex.min.sdk;

public abstract class ExportModeSwitchMap {

    public static final int[] $SwitchMap$com$zalrobex$min$sdk$ExportMode;

    static {
        // An unlisted ordinal stays 0, and a constant absent at run time is skipped by its empty
        // catch.
        int[] iArr = new int[ExportMode.values().length];
        try {
            iArr[ExportMode.AsArrayEvents.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ExportMode.AsBatch.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ExportMode.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$ExportMode = iArr;
    }
}
