/*
 * Holds one process-wide Lazy whose value SharedInitializer(4) creates on the first getValue call.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class SharedLazy {

    public static final SharedLazy INSTANCE = new SharedLazy();

    public static final Lazy lazyInstance = kotlin.LazyKt.lazy(
            new SharedInitializer(4)
    );

}
