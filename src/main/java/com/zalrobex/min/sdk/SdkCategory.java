/*
 * Binds EventCategory.Sdk into an EventCategory3 subclass exposed as a shared instance.
 */
package com.zalrobex.min.sdk;

public final class SdkCategory extends EventCategory3 {
    public static final SdkCategory instance = new SdkCategory(EventCategory.Sdk);

    public SdkCategory(EventCategory category) {
        super(category);
    }
}
