/*
 * Singleton EventCategory3 bound to EventCategory.Sdk, built once in the static initializer and
 * shared through INSTANCE.
 */
package com.zalrobex.min.sdk;

public final class SdkDefaultSource extends EventCategory3 {
    public static final SdkDefaultSource INSTANCE;

    static {
        SdkDefaultSource sdkDefaultSource = new SdkDefaultSource(EventCategory.Sdk);
        INSTANCE = sdkDefaultSource;
    }

    public SdkDefaultSource(EventCategory category) {
        super(category);
    }
}
