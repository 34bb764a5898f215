/*
 * Static lookup table that maps each InitFailureReason ordinal to a case number from 1 to 4 for
 * switch statements. A NoSuchFieldError for a missing constant is caught so that the class still
 * loads. Any ordinal left unset keeps the value 0.
 */
package com.zalrobex.min.sdk;

public abstract class SdkStateMapping {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$InitFailureReason;

    static {
        int[] ordinals = new int[InitFailureReason.values().length];
        try {
            ordinals[InitFailureReason.ClientCredential.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InitFailureReason.OptOut.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InitFailureReason.AlreadyInit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InitFailureReason.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$InitFailureReason = ordinals;
    }
}
