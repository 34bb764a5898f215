/*
 * Lookup table from IpVersion ordinals to switch case numbers: IpV6 maps to 1 and every other
 * constant keeps the default 0, also when IpV6 is absent at run time.
 */
package com.zalrobex.min.sdk;

public abstract class IpVersionSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$IpVersion;

    static {
        int[] iArr = new int[IpVersion.values().length];
        try {
            iArr[IpVersion.IpV6.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$IpVersion = iArr;
    }
}
