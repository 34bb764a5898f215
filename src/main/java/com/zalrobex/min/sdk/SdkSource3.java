/*
 * Provides a shared singleton of EventCategory3 bound to the Sdk event category.
 */
package com.zalrobex.min.sdk;

public final class SdkSource3 extends EventCategory3 {
    public static final SdkSource3 instance = new SdkSource3(EventCategory.Sdk);

    public SdkSource3(EventCategory category) {
        super(category);
    }
}
