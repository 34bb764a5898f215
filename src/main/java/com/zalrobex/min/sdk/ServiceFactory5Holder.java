/*
 * Singleton holding a lazy value from SerializerSupplier(11), built on first access and then
 * reused.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class ServiceFactory5Holder {
    public static final ServiceFactory5Holder INSTANCE = new ServiceFactory5Holder();
    public static final Lazy lazyValue;

    static {
        SerializerSupplier supplier = new SerializerSupplier(11);
        lazyValue = kotlin.LazyKt.lazy(supplier);
    }
}
