package com.zalrobex.min.sdk;

import kotlin.Lazy;


/**
 * Static holder. The factory is only wrapped in a Lazy here and is not invoked during class
 * initialization.
 */
public final class ProfileSource2 {
    public static final ProfileSource2 INSTANCE;
    public static final Lazy profileProvider;

    static {
        ProfileSource2 instance = new ProfileSource2();
        INSTANCE = instance;
        ServiceFactory3 factory = new ServiceFactory3(1);
        profileProvider = kotlin.LazyKt.lazy(factory);
    }
}
