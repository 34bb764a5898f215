/*
 * Same shape as SdkScopeOne: one shared instance constructed with EventCategory.Sdk.
 */
package com.zalrobex.min.sdk;

public final class SdkScopeTwo extends EventCategory3 {

    public static final SdkScopeTwo instance = new SdkScopeTwo(EventCategory.Sdk);

    public SdkScopeTwo(EventCategory eventCategory) {
        super(eventCategory);
    }

}
