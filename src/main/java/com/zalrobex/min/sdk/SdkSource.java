/*
 * Provides a shared event source tagged with the Sdk category.
 */
package com.zalrobex.min.sdk;

public final class SdkSource extends EventCategory3 {
    public static final SdkSource sdk = new SdkSource(EventCategory.Sdk);

    public SdkSource(EventCategory dataUri) {
        super(dataUri);
    }
}
