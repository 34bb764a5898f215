/*
 * Holds a single shared instance and a Lazy configuration provider that ComponentFactory3(23)
 * builds on first access and which is reused afterward.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class ProviderLazyHolder {
    public static final ProviderLazyHolder INSTANCE = new ProviderLazyHolder();
    public static final Lazy configurationProvider$delegate = kotlin.LazyKt.lazy(new ComponentFactory3(23));
}
