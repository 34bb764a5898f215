package com.zalrobex.min.sdk;

import lazy.LazyHolder;

public final class SharedTrafficHolder {
    public static final LazyHolder tracker;
    public static final SharedTrafficHolder INSTANCE;

    static {
        INSTANCE = new SharedTrafficHolder();
        ServiceFactory serviceFactory = new ServiceFactory(5);
        // Only the factory is created at class load. The tracker is shared through this
        // LazyHolder.
        tracker = new LazyHolder(serviceFactory);
    }
}
