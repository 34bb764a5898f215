package com.zalrobex.min.sdk;

/**
 * Singleton whose GSON value is created on first access, not at class load.
 */
public final class GsonHolder {
    public static final GsonHolder INSTANCE = new GsonHolder();
    public static final lazy.LazyValue GSON;

    static {
        ServiceFactory factory = new ServiceFactory(16);
        GSON = new lazy.LazyValue(factory);
    }
}
