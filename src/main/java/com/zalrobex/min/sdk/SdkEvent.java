/*
 * Shared singleton event category bound to EventCategory.Sdk.
 */
package com.zalrobex.min.sdk;

public final class SdkEvent
        extends EventCategory3 {

    public static final SdkEvent INSTANCE = new SdkEvent(EventCategory.Sdk);

    public SdkEvent(EventCategory eventCategory) {
        super(eventCategory);
    }
}
