package com.zalrobex.min.sdk;

import kotlin.Lazy;


/**
 * Holds one shared Lazy, built in the static initializer.
 */
public final class LazyHolder {
    public static final LazyHolder instance = new LazyHolder();
    public static final Lazy lazyValue;

    static {
        ServiceFactory3 factory = new ServiceFactory3(14);
        lazyValue = kotlin.LazyKt.lazy(factory);
    }
}
