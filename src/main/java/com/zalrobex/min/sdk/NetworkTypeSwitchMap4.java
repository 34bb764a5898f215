/*
 * Maps each NetworkType ordinal to a switch case number from 1 to 6, so switches over NetworkType
 * don't depend on the enum's declaration order.
 */
package com.zalrobex.min.sdk;

public abstract /* synthetic */ class NetworkTypeSwitchMap4 {
    public static final /* synthetic */ int[] $SwitchMap$com$zalrobex$min$sdk$NetworkType;

    static {
        // Ordinals not assigned below keep 0, which no case uses; a NoSuchFieldError for a
        // constant that is absent is caught so the remaining ones still map.
        int[] iArr = new int[NetworkType.values().length];
        try {
            iArr[NetworkType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NetworkType.CDMA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NetworkType.GSM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NetworkType.WCDMA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NetworkType.LTE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[NetworkType.NR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$NetworkType = iArr;
    }
}
