package com.zalrobex.min.sdk;

/**
 * Only the holder is built here; selector 17 is passed as is.
 */
public final class LazySingleton {

    public static final LazySingleton INSTANCE = new LazySingleton();

    public static final lazy.LazyHolder lazyHolder;

    static {
        LazyInitializer initializer = new LazyInitializer(17);
        lazyHolder = new lazy.LazyHolder(initializer);
    }
}
