/*
 * Holds one process-wide Lazy built from InstanceFactory selector 25; its value is created on the
 * first getValue call.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class LazyHolder3 {
    public static final LazyHolder3 INSTANCE = new LazyHolder3();

    public static final Lazy lazyValue;

    static {
        InstanceFactory factory = new InstanceFactory(25);
        lazyValue = kotlin.LazyKt.lazy(factory);
    }
}
