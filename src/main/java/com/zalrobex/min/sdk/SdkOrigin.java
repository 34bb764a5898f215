/*
 * Provides one shared origin that tags events with EventCategory.Sdk.
 */
package com.zalrobex.min.sdk;

public final class SdkOrigin extends EventCategory3 {

    public static final SdkOrigin INSTANCE = new SdkOrigin(EventCategory.Sdk);

    public SdkOrigin(EventCategory category) {
        super(category);
    }
}
