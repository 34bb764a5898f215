/*
 * Maps each ConnectionType ordinal to a fixed case number, WIFI 1 through UNKNOWN 5, for switch
 * statements. Switches therefore keep working if the enum's declaration order changes.
 */
package com.zalrobex.min.sdk;

public abstract class ConnectionTypeSwitchMap2 {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$ConnectionType;

    static {
        // Each assignment has its own catch, so a constant missing from the enum at run time
        // leaves its slot at 0, the default case, without stopping the rest.
        int[] values = new int[ConnectionType.values().length];
        try {
            values[ConnectionType.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[ConnectionType.MOBILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[ConnectionType.ROAMING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            values[ConnectionType.TETHERING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            values[ConnectionType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$ConnectionType = values;
    }
}
