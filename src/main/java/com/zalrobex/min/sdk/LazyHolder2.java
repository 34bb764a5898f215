package com.zalrobex.min.sdk;

import lazy.LazyValue;

public final class LazyHolder2 {
    public static final LazyHolder2 INSTANCE = new LazyHolder2();
    /**
     * Shared value created through LazyValue from ServiceFactory5 with argument 17.
     */
    public static final LazyValue lazyValue = new LazyValue(new ServiceFactory5(17));
}
