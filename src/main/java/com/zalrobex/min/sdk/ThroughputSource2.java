package com.zalrobex.min.sdk;

import kotlin.Lazy;


/**
 * Static holder. Class initialization wraps the factory in a Lazy without invoking it.
 */
public final class ThroughputSource2 {
    public static final ThroughputSource2 INSTANCE;
    public static final Lazy throughputProvider;

    static {
        ThroughputSource2 instance = new ThroughputSource2();
        INSTANCE = instance;
        ServiceFactory5 factory = new ServiceFactory5(2);
        throughputProvider = kotlin.LazyKt.lazy(factory);
    }
}
