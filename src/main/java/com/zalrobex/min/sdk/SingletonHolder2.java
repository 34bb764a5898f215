package com.zalrobex.min.sdk;

import base.LazyValue;

public final class SingletonHolder2 {
    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();

    public static final LazyValue lazyValue;

    static {
        // The factory runs on the first getValue, not at class load.
        InstanceFactory factory = new InstanceFactory(17);
        lazyValue = new LazyValue(factory);
    }
}
