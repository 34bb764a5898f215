package com.zalrobex.min.sdk;

/**
 * Maps SerializationMethod ordinals to 1–3 for switches. A constant missing at runtime is skipped
 * and left at 0.
 */
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$zalrobex$min$sdk$SerializationMethod;

    static {
        int[] switchMap = new int[SerializationMethod.values().length];
        try {
            switchMap[SerializationMethod.AsArrayEvents.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[SerializationMethod.AsBatch.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[SerializationMethod.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrobex$min$sdk$SerializationMethod = switchMap;
    }
}
