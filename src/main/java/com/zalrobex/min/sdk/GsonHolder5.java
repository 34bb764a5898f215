/*
 * Holds one shared value that ObjectFactory2(14) builds lazily on the first getValue call.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class GsonHolder5 {

    public static final GsonHolder5 INSTANCE = new GsonHolder5();

    public static final Lazy gsonLazy;

    static {
        ObjectFactory2 initializer = new ObjectFactory2(14);
        gsonLazy = kotlin.LazyKt.lazy(initializer);
    }
}
