/*
 * Singleton EventCategory3 bound to EventCategory.Sdk, reached through INSTANCE.
 */
package com.zalrobex.min.sdk;

public final class SdkProvider2 extends EventCategory3 {

    public static final SdkProvider2 INSTANCE = new SdkProvider2(EventCategory.Sdk);

    public SdkProvider2(final EventCategory eventCategory) {
        super(eventCategory);
    }
}
