package com.zalrobex.min.sdk;

import lazy.LazyHolder;

public final class CallbackCache {

    public static final CallbackCache INSTANCE = new CallbackCache();

    /**
     * Created from SerializerProvider on first access, then shared.
     */
    public static final LazyHolder cache;

    static {
        SerializerProvider cacheProvider = new SerializerProvider(3);
        cache = new LazyHolder(cacheProvider);
    }
}
