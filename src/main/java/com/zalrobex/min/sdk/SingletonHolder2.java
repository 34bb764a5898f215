/*
 * Holds one process-wide Lazy built from InstanceFactory selector 17; its value is created on the
 * first getValue call.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class SingletonHolder2 {
    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();

    public static final Lazy lazyValue;

    static {
        InstanceFactory factory = new InstanceFactory(17);
        lazyValue = kotlin.LazyKt.lazy(factory);
    }
}
