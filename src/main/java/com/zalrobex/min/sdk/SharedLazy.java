package com.zalrobex.min.sdk;

public final class SharedLazy {

    /**
     * Single shared instance. The only other state is the static holder below.
     */
    public static final com.zalrobex.min.sdk.SharedLazy INSTANCE = new com.zalrobex.min.sdk.SharedLazy();

    public static final un.q_2 lazyInstance = new un.q_2(
            new SharedInitializer(4)
    );

}
