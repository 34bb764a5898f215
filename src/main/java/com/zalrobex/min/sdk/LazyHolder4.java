package com.zalrobex.min.sdk;

import runtime.LazyValue;
import unnamed.IndexedFactory;

/**
 * Holds one LazyValue; its factory runs on the first getValue, not at class load.
 */
public final class LazyHolder4 {
    public static final LazyHolder4 INSTANCE;
    public static final LazyValue lazy;

    static {
        INSTANCE = new LazyHolder4();
        lazy = new LazyValue(new IndexedFactory(25));
    }
}
