package com.zalrobex.min.sdk;

import unnamed.IndexedFactory;
import kotlin.Lazy;

/**
 * Holds one Lazy; its factory runs on the first getValue, not at class load.
 */
public final class LazyHolder4 {
    public static final LazyHolder4 INSTANCE;
    public static final Lazy lazy;

    static {
        INSTANCE = new LazyHolder4();
        lazy = kotlin.LazyKt.lazy(new IndexedFactory(25));
    }
}
