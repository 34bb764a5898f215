package com.zalrobex.min.sdk;

public final class LazyProviderHolder {

    public static final LazyProviderHolder INSTANCE = new LazyProviderHolder();

    public static final un.q_2 lazyValue;

    static {
        // Created once at class initialization and shared by all callers.
        SerializerProvider serializerProvider = new SerializerProvider(29);
        lazyValue = new un.q_2(serializerProvider);
    }
}
