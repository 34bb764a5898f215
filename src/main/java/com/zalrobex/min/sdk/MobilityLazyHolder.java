package com.zalrobex.min.sdk;

public final class MobilityLazyHolder {

    public static final MobilityLazyHolder INSTANCE = new MobilityLazyHolder();

    public static final un.q_2 lazyValue;

    static {
        // Created once at class initialization and shared by all callers.
        ServiceFactory5 serviceFactory5 = new ServiceFactory5(1);
        lazyValue = new un.q_2(serviceFactory5);
    }
}
