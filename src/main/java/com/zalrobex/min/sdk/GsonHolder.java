/*
 * Holds one process-wide value built lazily by ServiceFactory code 16 on the first GSON.getValue
 * call, which Kotlin's default lazy mode synchronizes.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class GsonHolder {
    public static final GsonHolder INSTANCE = new GsonHolder();
    public static final Lazy GSON;

    static {
        ServiceFactory factory = new ServiceFactory(16);
        GSON = kotlin.LazyKt.lazy(factory);
    }
}
