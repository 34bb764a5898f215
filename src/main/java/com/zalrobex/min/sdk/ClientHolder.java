/*
 * Holds a singleton INSTANCE and a value that SerializerProvider(12) builds lazily on first
 * access.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder();
    public static final Lazy lazyValue;

    static {
        lazyValue = kotlin.LazyKt.lazy(new SerializerProvider(12));
    }
}
