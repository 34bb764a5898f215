/*
 * Singleton EventCategory3 bound to EventCategory.Sdk and created once when the class initializes.
 */
package com.zalrobex.min.sdk;

public final class SdkOrigin2 extends EventCategory3 {
    public static final SdkOrigin2 instance;

    public SdkOrigin2(EventCategory eventCategory) {
        super(eventCategory);
    }

    static {
        SdkOrigin2 sdkOrigin2 = new SdkOrigin2(EventCategory.Sdk);
        instance = sdkOrigin2;
    }
}
