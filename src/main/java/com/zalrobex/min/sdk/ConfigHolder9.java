package com.zalrobex.min.sdk;

import lazy.LazyHolder;

/**
 * Wraps ComponentFactory3(24) in one LazyHolder shared by every caller.
 */
public final class ConfigHolder9 {
    public static final ConfigHolder9 INSTANCE = new ConfigHolder9();
    public static final LazyHolder lazyValue;

    static {
        ComponentFactory3 componentFactory3 = new ComponentFactory3(24);
        lazyValue = new LazyHolder(componentFactory3);
    }
}
