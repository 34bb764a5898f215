package com.zalrobex.min.sdk;

public final class LazyHolder5 {

    /**
     * The value comes from ServiceFactory5 kind 14 and is held in a static field.
     */
    public static final un.q_2 lazyValue = new un.q_2(new ServiceFactory5(14));

    public static final LazyHolder5 INSTANCE = new LazyHolder5();

}
