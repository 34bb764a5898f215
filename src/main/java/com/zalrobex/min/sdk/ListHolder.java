package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class ListHolder {
    public static final ListHolder INSTANCE = new ListHolder();
    /**
     * Shared value created through Lazy from ObjectFactory2 with argument 10.
     */
    public static final Lazy lazyValue = kotlin.LazyKt.lazy(new ObjectFactory2(10));
}
