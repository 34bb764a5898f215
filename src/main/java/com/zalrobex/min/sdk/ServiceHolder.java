package com.zalrobex.min.sdk;

public final class ServiceHolder {

    public static final ServiceHolder INSTANCE = new ServiceHolder();

    /**
     * A LazyValue over ServiceInitializer(8). The class has no other state.
     */
    public static final core.LazyValue lazyService;

    static {
        ServiceInitializer initializer = new ServiceInitializer(8);
        lazyService = new core.LazyValue(initializer);
    }
}
