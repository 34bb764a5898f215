package com.zalrobex.min.sdk;

import lazy.LazyValue;

/**
 * Holds one shared lazy value built from serializer variant 11.
 */
public final class ServiceFactory5Holder {
    public static final ServiceFactory5Holder INSTANCE = new ServiceFactory5Holder();
    public static final LazyValue lazyValue;

    static {
        SerializerSupplier supplier = new SerializerSupplier(11);
        lazyValue = new LazyValue(supplier);
    }
}
