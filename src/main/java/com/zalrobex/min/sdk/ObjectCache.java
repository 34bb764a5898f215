/*
 * Holds, in cache$delegate, a value built by a ValueFactory on first access and reused afterwards.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class ObjectCache {
    public static final ObjectCache INSTANCE = new ObjectCache();
    public static final Lazy cache$delegate;

    static {
        ValueFactory factory = new ValueFactory(10);
        cache$delegate = kotlin.LazyKt.lazy(factory);
    }
}
