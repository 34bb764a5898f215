package com.zalrobex.min.sdk;

public final class LazyFactory {
    public static final LazyFactory INSTANCE = new LazyFactory();
    /**
     * One holder shared by all callers; its value is created only when first requested.
     */
    public static final un.q_2 LAZY_VALUE = new un.q_2(new SerializerProvider(22));
}
