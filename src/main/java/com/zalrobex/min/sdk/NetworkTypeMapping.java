/*
 * Only NETWORK_TYPE_UNKNOWN's ordinal is set, to 1. Every other ordinal stays 0, which no switch
 * case matches.
 */
package com.zalrobex.min.sdk;

/* Ordinal lookup table for switches over TelephonyNetworkType. */
public abstract class NetworkTypeMapping {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$q6_2;

    static {
        int[] ordinals = new int[TelephonyNetworkType.values().length];
        // If the constant is missing at run time, its slot stays 0 instead of class initialization
        // failing.
        try {
            ordinals[TelephonyNetworkType.NETWORK_TYPE_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$q6_2 = ordinals;
    }
}
