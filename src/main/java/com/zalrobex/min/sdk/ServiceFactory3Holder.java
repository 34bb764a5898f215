/*
 * Singleton holding a lazy value from ServiceSupplier(7), built on first access and then reused.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class ServiceFactory3Holder {
    public static final ServiceFactory3Holder INSTANCE = new ServiceFactory3Holder();
    public static final Lazy lazyValue;

    static {
        ServiceSupplier supplier = new ServiceSupplier(7);
        lazyValue = kotlin.LazyKt.lazy(supplier);
    }
}
