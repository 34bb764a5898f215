/*
 * Holds a singleton instance and a Kotlin lazy value built from GsonFactory(9) on first access.
 */
package com.zalrobex.min.sdk;

import unnamed.GsonFactory;
import kotlin.Lazy;

public final class ReflectionCache {
    public static final ReflectionCache instance = new ReflectionCache();
    public static final Lazy lazyGson = kotlin.LazyKt.lazy(new GsonFactory(9));
}
