package com.zalrobex.min.sdk;

import lazy.LazyHolder;

public final class ProviderLazyHolder {
    public static final ProviderLazyHolder INSTANCE = new ProviderLazyHolder();
    /**
     * Single shared holder whose value is created through a ComponentFactory3.
     */
    public static final LazyHolder configurationProvider$delegate = new LazyHolder(new ComponentFactory3(23));
}
