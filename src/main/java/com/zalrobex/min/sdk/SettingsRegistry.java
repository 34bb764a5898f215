package com.zalrobex.min.sdk;

public final class SettingsRegistry {

    public static final SettingsRegistry INSTANCE = new SettingsRegistry();

    /**
     * A LazyValue over ValueInitializer(20). The class holds nothing else.
     */
    public static final core.LazyValue lazyValue;

    static {
        unnamed.ValueInitializer initializer = new unnamed.ValueInitializer(20);
        lazyValue = new core.LazyValue(initializer);
    }
}
