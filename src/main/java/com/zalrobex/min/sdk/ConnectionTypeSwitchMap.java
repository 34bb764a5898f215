/*
 * Maps ConnectionInterface ordinals to switch case numbers: WIFI to 1, USB to 2, BLUETOOTH to 3,
 * and any other constant to 0. A constant missing at run time throws NoSuchFieldError, which is
 * caught so that its slot stays 0.
 */
package com.zalrobex.min.sdk;

public abstract class ConnectionTypeSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$ConnectionInterface;

    static {
        int[] mapping = new int[ConnectionInterface.values().length];
        try {
            mapping[ConnectionInterface.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConnectionInterface.USB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConnectionInterface.BLUETOOTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$ConnectionInterface = mapping;
    }
}
