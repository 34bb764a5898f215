/*
 * Turns a key string into a ContextInfo through a JsonConverter that SerializerProvider code 16
 * creates lazily.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class KeyedRegistry {

    public static final Lazy lazyRegistry = kotlin.LazyKt.lazy(new SerializerProvider(16));

    public static final KeyedRegistry INSTANCE = new KeyedRegistry();

    public static ContextInfo findByKey(String key) {
        // A null key returns null without creating the converter; any other key goes to fromJson
        // unchanged.
        return key == null ? null : (ContextInfo) ((JsonConverter) lazyRegistry.getValue()).fromJson(key);
    }
}
