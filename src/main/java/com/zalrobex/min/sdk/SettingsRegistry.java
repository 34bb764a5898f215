package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class SettingsRegistry {

    public static final SettingsRegistry INSTANCE = new SettingsRegistry();

    /**
     * A Lazy over ValueInitializer(20). The class holds nothing else.
     */
    public static final Lazy lazyValue;

    static {
        unnamed.ValueInitializer initializer = new unnamed.ValueInitializer(20);
        lazyValue = kotlin.LazyKt.lazy(initializer);
    }
}
