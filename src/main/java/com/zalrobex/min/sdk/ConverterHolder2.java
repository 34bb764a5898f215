package com.zalrobex.min.sdk;

public final class ConverterHolder2 {

    public static final ConverterHolder2 INSTANCE = new ConverterHolder2();
    /**
     * Static and shared: every caller gets this same LazyValue instance.
     */
    public static final lazy.LazyValue converter = new lazy.LazyValue(new ServiceFactory3(18));
}
