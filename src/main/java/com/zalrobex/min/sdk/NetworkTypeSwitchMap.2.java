package com.zalrobex.min.sdk;

/**
 * Maps each NetworkType ordinal to a switch case number from 1 to 6. Any constant not listed keeps
 * slot 0.
 */
public abstract class NetworkTypeSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$NetworkType;

    static {
        int[] iArr = new int[NetworkType.values().length];
        // Each entry has its own guard, so a NoSuchFieldError on one constant leaves only that
        // slot at 0.
        try {
            iArr[NetworkType.MobileWifi.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NetworkType.Mobile2G.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NetworkType.Mobile3G.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NetworkType.Mobile4G.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NetworkType.Mobile5G.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[NetworkType.Unknown.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$NetworkType = iArr;
    }
}
