package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class GsonAdapters {
    public static final GsonAdapters INSTANCE = new GsonAdapters();
    public static final Lazy adapter;

    static {
        ServiceFactory serviceFactory = new ServiceFactory(26);
        // The ServiceFactory is wrapped in a Lazy once, at class initialization.
        adapter = kotlin.LazyKt.lazy(serviceFactory);
    }
}
