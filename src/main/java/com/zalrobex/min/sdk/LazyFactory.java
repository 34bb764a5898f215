/*
 * Holds a singleton and a value that a provider creates on first access and then caches.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class LazyFactory {
    public static final LazyFactory INSTANCE = new LazyFactory();
    public static final Lazy LAZY_VALUE = kotlin.LazyKt.lazy(new SerializerProvider(22));
}
