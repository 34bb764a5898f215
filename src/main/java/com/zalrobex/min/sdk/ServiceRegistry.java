package com.zalrobex.min.sdk;

public final class ServiceRegistry {

    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    /**
     * A LazyValue over ValueInitializer(6). The class holds nothing else.
     */
    public static final core.LazyValue lazyValue;

    static {
        unnamed.ValueInitializer initializer = new unnamed.ValueInitializer(6);
        lazyValue = new core.LazyValue(initializer);
    }
}
