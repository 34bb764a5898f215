/*
 * Holds one process-wide Kotlin Lazy backed by SerializerProvider(29); the value is computed on
 * the first getValue and then reused.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class LazyProviderHolder {

    public static final LazyProviderHolder INSTANCE = new LazyProviderHolder();

    public static final Lazy lazyValue;

    static {
        SerializerProvider serializerProvider = new SerializerProvider(29);
        lazyValue = kotlin.LazyKt.lazy(serializerProvider);
    }
}
