/*
 * Ties EventCategory3 to EventCategory.Sdk and exposes one shared instance as sdk.
 */
package com.zalrobex.min.sdk;

public final class SdkRule extends EventCategory3 {

    public static final SdkRule sdk = new SdkRule(EventCategory.Sdk);

    public SdkRule(EventCategory eventCategory) {
        super(eventCategory);
    }
}
