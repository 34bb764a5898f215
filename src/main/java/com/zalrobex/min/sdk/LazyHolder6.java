package com.zalrobex.min.sdk;

import lazy.LazyValue;

/*
    Holds a lazily created shared component.
*/
public final class LazyHolder6 {

    public static final LazyHolder6 INSTANCE = new LazyHolder6();
    public static final LazyValue lazyProvider;

    static {
        // The ComponentFactory3 component is created when lazyProvider is first read, not when the
        // class loads.
        LazyValue it = new LazyValue(new ComponentFactory3(20));
        lazyProvider = it;
    }
}
