/*
 * Singleton holding a Lazy value. The value is built by unnamed.InstanceFactory with argument 10
 * on the first getValue call, not when the class loads.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class ConfigHolder6 {

    public static final ConfigHolder6 INSTANCE = new ConfigHolder6();

    public static final Lazy cache;

    static {
        unnamed.InstanceFactory factory = new unnamed.InstanceFactory(10);
        cache = kotlin.LazyKt.lazy(factory);
    }

}
