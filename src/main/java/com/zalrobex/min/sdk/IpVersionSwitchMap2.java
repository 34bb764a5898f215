package com.zalrobex.min.sdk;

/**
 * Builds a lookup from each IpVersion ordinal to a case number: IpV6 to 1, IpV4 to 2 and Unknown
 * to 3.
 */
public abstract class IpVersionSwitchMap2 {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$IpVersion;

    static {
        // Unassigned slots stay 0, and a missing constant only leaves its own slot at 0.
        int[] mapping = new int[IpVersion.values().length];
        try {
            mapping[IpVersion.IpV6.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[IpVersion.IpV4.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            mapping[IpVersion.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        $SwitchMap$com$zalrobex$min$sdk$IpVersion = mapping;
    }
}
