package com.zalrobex.min.sdk;

import core.LazyHolder;

public final class GsonAdapters {
    public static final GsonAdapters INSTANCE = new GsonAdapters();
    public static final LazyHolder adapter;

    static {
        ServiceFactory serviceFactory = new ServiceFactory(26);
        // The ServiceFactory is wrapped in a LazyHolder once, at class initialization.
        adapter = new LazyHolder(serviceFactory);
    }
}
