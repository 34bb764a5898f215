package com.zalrobex.min.sdk;

import com.zalrobex.min.sdk.core.LazyValue;

/**
 * Holds one shared LazyValue, built in the static initializer.
 */
public final class LazyHolder {
    public static final LazyHolder instance = new LazyHolder();
    public static final LazyValue lazyValue;

    static {
        ServiceFactory3 factory = new ServiceFactory3(14);
        lazyValue = new LazyValue(factory);
    }
}
