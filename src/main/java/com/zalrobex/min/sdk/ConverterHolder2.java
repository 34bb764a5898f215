package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class ConverterHolder2 {

    public static final ConverterHolder2 INSTANCE = new ConverterHolder2();
    /**
     * Static and shared: every caller gets this same Lazy instance.
     */
    public static final Lazy converter = kotlin.LazyKt.lazy(new ServiceFactory3(18));
}
