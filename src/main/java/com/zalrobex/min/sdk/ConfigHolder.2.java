package com.zalrobex.min.sdk;

public final class ConfigHolder {

    public static final ConfigHolder INSTANCE = new ConfigHolder();

    /**
     * A LazyValue over ConverterInitializer(24). The class holds nothing else.
     */
    public static final core.LazyValue lazyConfig;

    static {
        ConverterInitializer initializer = new ConverterInitializer(24);
        lazyConfig = new core.LazyValue(initializer);
    }
}
