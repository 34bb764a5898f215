package com.zalrobex.min.sdk;

import base.LazyValue;

public final class LazyHolder3 {
    public static final LazyHolder3 INSTANCE = new LazyHolder3();

    public static final LazyValue lazyValue;

    static {
        // The factory runs on the first getValue, not at class load.
        InstanceFactory factory = new InstanceFactory(25);
        lazyValue = new LazyValue(factory);
    }
}
