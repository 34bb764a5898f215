/*
 * Holds a converter that LazyFactory(27) creates on the first getValue and that is reused after
 * that.
 */
package com.zalrobex.min.sdk;

import unnamed.LazyFactory;
import kotlin.Lazy;

public final class JsonConverterHolder {
    public static final JsonConverterHolder INSTANCE = new JsonConverterHolder();

    public static final Lazy converter;

    static {
        converter = kotlin.LazyKt.lazy(new LazyFactory(27));
    }
}
