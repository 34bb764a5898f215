/*
 * Single shared EventCategory3 bound to EventCategory.Sdk and exposed through instance.
 */
package com.zalrobex.min.sdk;

public final class SdkScopeOne extends EventCategory3 {

    public static final SdkScopeOne instance = new SdkScopeOne(EventCategory.Sdk);

    public SdkScopeOne(EventCategory eventCategory) {
        super(eventCategory);
    }
}
