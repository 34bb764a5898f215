package com.zalrobex.min.sdk;

public final class ConverterHolder {

    public static final ConverterHolder instance = new ConverterHolder();

    /**
     * Set once, during class initialization, from ServiceFactory3(16).
     */
    public static final un.q_2 converter;

    static {
        ServiceFactory3 serviceFactory3 = new ServiceFactory3(16);
        converter = new un.q_2(serviceFactory3);
    }
}
