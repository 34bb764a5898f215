package com.zalrobex.min.sdk;

import kotlin.Lazy;


/**
 * Wraps ComponentFactory3(24) in one Lazy shared by every caller.
 */
public final class ConfigHolder9 {
    public static final ConfigHolder9 INSTANCE = new ConfigHolder9();
    public static final Lazy lazyValue;

    static {
        ComponentFactory3 componentFactory3 = new ComponentFactory3(24);
        lazyValue = kotlin.LazyKt.lazy(componentFactory3);
    }
}
