package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class ServiceHolder {

    public static final ServiceHolder INSTANCE = new ServiceHolder();

    /**
     * A Lazy over ServiceInitializer(8). The class has no other state.
     */
    public static final Lazy lazyService;

    static {
        ServiceInitializer initializer = new ServiceInitializer(8);
        lazyService = kotlin.LazyKt.lazy(initializer);
    }
}
