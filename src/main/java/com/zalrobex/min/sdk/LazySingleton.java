/*
 * Holds one shared instance and a Kotlin Lazy whose value LazyInitializer(17) builds on first
 * access.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class LazySingleton {

    public static final LazySingleton INSTANCE = new LazySingleton();

    public static final Lazy lazyHolder;

    static {
        LazyInitializer initializer = new LazyInitializer(17);
        lazyHolder = kotlin.LazyKt.lazy(initializer);
    }
}
