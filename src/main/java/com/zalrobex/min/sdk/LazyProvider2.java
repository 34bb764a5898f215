/*
 * Holds one shared Lazy built from ServiceFactory3 with kind 10, resolved on first access.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class LazyProvider2 {
    public static final LazyProvider2 INSTANCE = new LazyProvider2();
    public static final Lazy provider$delegate = kotlin.LazyKt.lazy(new ServiceFactory3(10));
}
