package com.zalrobex.min.sdk;

import lazy.LazyHolder;

public final class DefaultLazyHolder {
    public static final DefaultLazyHolder INSTANCE = new DefaultLazyHolder();
    /**
     * Single shared holder whose value is created through a ServiceFactory.
     */
    public static final LazyHolder defaultAppLifecycle$delegate = new LazyHolder(new ServiceFactory(9));
}
