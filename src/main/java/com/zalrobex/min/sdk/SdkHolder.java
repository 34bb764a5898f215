package com.zalrobex.min.sdk;

public final class SdkHolder {


    public static final SdkHolder INSTANCE = new SdkHolder();

    /**
     * The value comes from ServiceFactory kind 22 and is held in a static field.
     */
    public static final un.q_2 lazyValue = new un.q_2(new ServiceFactory(22));

}
