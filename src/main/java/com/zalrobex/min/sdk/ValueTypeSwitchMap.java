/*
 * Maps each ValueType ordinal to a case number from 1 to 3 and leaves other ordinals at 0; each
 * NoSuchFieldError catch lets loading succeed when that constant is missing at run time.
 */
package com.zalrobex.min.sdk;

// Ordinal lookup for switches over ValueType
public abstract class ValueTypeSwitchMap {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$ValueType;

    static {
        int[] ordinals = new int[ValueType.values().length];
        try {
            ordinals[ValueType.StringValue.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ValueType.LongValue.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[ValueType.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalrobex$min$sdk$ValueType = ordinals;
    }
}
