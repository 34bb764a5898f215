/*
 * Singleton holding a configuration that is created lazily on first access, then reused.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class SdkConfigHolder {
    public static final SdkConfigHolder instance = new SdkConfigHolder();
    public static final Lazy configLazy;

    static {
        configLazy = kotlin.LazyKt.lazy(new SerializerProvider(13));
    }
}
