package com.zalrobex.min.sdk;

import lazyinit.LazyValue;
import unnamed.LazyFactory;

/**
 * Holds one static converter shared by all callers. INSTANCE carries no state.
 */
public final class JsonConverterHolder {
    public static final JsonConverterHolder INSTANCE = new JsonConverterHolder();

    public static final LazyValue converter;

    static {
        converter = new LazyValue(new LazyFactory(27));
    }
}
