/*
 * Maps each InterceptorType ordinal to a case number: Logger 1, UserAgent 2, Chucker 3. Any other
 * constant, or one missing at run time, keeps 0.
 */
package com.zalrobex.min.sdk;

public abstract class InterceptorSwitchMaps {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$InterceptorType;

    static {
        int[] iArr = new int[InterceptorType.values().length];
        try {
            iArr[InterceptorType.Logger.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[InterceptorType.UserAgent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[InterceptorType.Chucker.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalrobex$min$sdk$InterceptorType = iArr;
    }
}
