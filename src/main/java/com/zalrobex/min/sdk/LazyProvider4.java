/*
 * Holds one shared Lazy whose value ServiceFactory, built with argument 15, creates on first
 * access.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class LazyProvider4 {

    public static final LazyProvider4 INSTANCE = new LazyProvider4();

    public static final Lazy lazy;

    static {
        ServiceFactory factory = new ServiceFactory(15);
        lazy = kotlin.LazyKt.lazy(factory);
    }
}
