package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class LazyHolder2 {
    public static final LazyHolder2 INSTANCE = new LazyHolder2();
    /**
     * Shared value created through Lazy from ServiceFactory5 with argument 17.
     */
    public static final Lazy lazyValue = kotlin.LazyKt.lazy(new ServiceFactory5(17));
}
