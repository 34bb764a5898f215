/*
 * Holds one process-wide lazy value made by ServiceFactory3 with argument 16. The factory runs
 * only when getValue is first called.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class ConverterHolder {

    public static final ConverterHolder instance = new ConverterHolder();

    public static final Lazy converter;

    static {
        ServiceFactory3 serviceFactory3 = new ServiceFactory3(16);
        converter = kotlin.LazyKt.lazy(serviceFactory3);
    }
}
