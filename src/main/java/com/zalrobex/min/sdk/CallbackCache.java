/*
 * Holds one shared value that SerializerProvider(3) builds lazily on the first access of cache.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class CallbackCache {

    public static final CallbackCache INSTANCE = new CallbackCache();

    public static final Lazy cache;

    static {
        SerializerProvider cacheProvider = new SerializerProvider(3);
        cache = kotlin.LazyKt.lazy(cacheProvider);
    }
}
