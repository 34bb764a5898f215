/*
 * Singleton holding one process-wide Kotlin lazy, which is built by its ProviderFactory on first
 * access.
 */
package com.zalrobex.min.sdk;

import unnamed.ProviderFactory;
import kotlin.Lazy;

public final class ProviderHolder {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public static final Lazy lazyHelper = kotlin.LazyKt.lazy(new ProviderFactory(7));
}
