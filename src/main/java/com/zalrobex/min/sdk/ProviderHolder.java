package com.zalrobex.min.sdk;

import lazy.LazyValue;
import unnamed.ProviderFactory;

public final class ProviderHolder {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    /**
     * Built on the first getValue call and shared.
     */
    public static final LazyValue lazyHelper = new LazyValue(new ProviderFactory(7));
}
