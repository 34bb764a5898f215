package com.zalrobex.min.sdk;

import lazy.LazyValue;

public final class ListHolder {
    public static final ListHolder INSTANCE = new ListHolder();
    /**
     * Shared value created through LazyValue from ObjectFactory2 with argument 10.
     */
    public static final LazyValue lazyValue = new LazyValue(new ObjectFactory2(10));
}
