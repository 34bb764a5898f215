package com.zalrobex.min.sdk;

import com.zalrobex.min.sdk.lazy.LazyValue;

/**
 * Static holder. The factory is only wrapped in a LazyValue here and is not invoked during class
 * initialization.
 */
public final class ProfileSource2 {
    public static final ProfileSource2 INSTANCE;
    public static final LazyValue profileProvider;

    static {
        ProfileSource2 instance = new ProfileSource2();
        INSTANCE = instance;
        ServiceFactory3 factory = new ServiceFactory3(1);
        profileProvider = new LazyValue(factory);
    }
}
