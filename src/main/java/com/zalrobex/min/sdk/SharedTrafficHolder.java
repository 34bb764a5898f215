package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class SharedTrafficHolder {
    public static final Lazy tracker;
    public static final SharedTrafficHolder INSTANCE;

    static {
        INSTANCE = new SharedTrafficHolder();
        ServiceFactory serviceFactory = new ServiceFactory(5);
        // Only the factory is created at class load. The tracker is shared through this
        // Lazy.
        tracker = kotlin.LazyKt.lazy(serviceFactory);
    }
}
