/*
 * Singleton EventCategory3 for the Sdk category, built statically and exposed through INSTANCE.
 */
package com.zalrobex.min.sdk;

public final class SdkSource2 extends EventCategory3 {
    public static final SdkSource2 INSTANCE;

    static {
        SdkSource2 source = new SdkSource2(EventCategory.Sdk);
        INSTANCE = source;
    }

    public SdkSource2(EventCategory category) {
        super(category);
    }
}
