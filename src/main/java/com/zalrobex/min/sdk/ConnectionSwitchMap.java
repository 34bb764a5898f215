/*
 * Table from each ConnectionType ordinal to a fixed case number, WIFI 1 through TETHERING 5, used
 * to switch on the enum by int.
 */
package com.zalrobex.min.sdk;

public abstract class ConnectionSwitchMap {

    public static final int[] $SwitchMap$com$zalrobex$min$sdk$ConnectionType;

    static {
        // The array is sized by the enum's length at run time, so an ordinal with no listed
        // constant keeps 0. Each store has its own empty catch, so a constant missing from the
        // loaded enum is skipped and does not stop class setup.
        int[] iArr = new int[ConnectionType.values().length];
        try {
            iArr[ConnectionType.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ConnectionType.UNKNOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ConnectionType.MOBILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ConnectionType.ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ConnectionType.TETHERING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$ConnectionType = iArr;
    }
}
