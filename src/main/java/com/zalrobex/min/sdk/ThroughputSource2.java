package com.zalrobex.min.sdk;

import com.zalrobex.min.sdk.lazy.LazyValue;

/**
 * Static holder. Class initialization wraps the factory in a LazyValue without invoking it.
 */
public final class ThroughputSource2 {
    public static final ThroughputSource2 INSTANCE;
    public static final LazyValue throughputProvider;

    static {
        ThroughputSource2 instance = new ThroughputSource2();
        INSTANCE = instance;
        ServiceFactory5 factory = new ServiceFactory5(2);
        throughputProvider = new LazyValue(factory);
    }
}
