package com.zalrobex.min.sdk;

public final class KeyedRegistry {

    public static final un.q_2 lazyRegistry = new un.q_2(new SerializerProvider(16));

    public static final KeyedRegistry INSTANCE = new KeyedRegistry();

    public static ContextInfo findByKey(String key) {
        // A null key returns null without touching the converter. Any other key is passed to
        // fromJson.
        return key == null ? null : (ContextInfo) ((JsonConverter) lazyRegistry.getValue()).fromJson(key);
    }
}
