/*
 * Exposes a JsonConverter that SerializerProvider(19) creates on the first getConfig call and that
 * is reused afterwards.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class ConfigProvider {
    public static final ConfigProvider INSTANCE = new ConfigProvider();
    public static final Lazy lazyConfig = kotlin.LazyKt.lazy(new SerializerProvider(19));

    public static JsonConverter getConfig() {
        return (JsonConverter) lazyConfig.getValue();
    }
}
