/*
 * Wraps the Sdk event category in one shared source instance, SDK.
 */
package com.zalrobex.min.sdk;

public final class SdkEventSource2  extends EventCategory3{
    public static final SdkEventSource2 SDK = new SdkEventSource2(EventCategory.Sdk);

    public SdkEventSource2(EventCategory eventCategory) {
        super(eventCategory);
    }
}
