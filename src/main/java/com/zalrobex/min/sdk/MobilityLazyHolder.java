/*
 * Holds one process-wide Kotlin Lazy backed by ServiceFactory5(1); the value is computed on the
 * first getValue and then reused.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class MobilityLazyHolder {

    public static final MobilityLazyHolder INSTANCE = new MobilityLazyHolder();

    public static final Lazy lazyValue;

    static {
        ServiceFactory5 serviceFactory5 = new ServiceFactory5(1);
        lazyValue = kotlin.LazyKt.lazy(serviceFactory5);
    }
}
