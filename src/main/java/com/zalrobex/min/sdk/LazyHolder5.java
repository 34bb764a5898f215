/*
 * Singleton holder for one lazy value, created on first access by ServiceFactory5 with code 14.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class LazyHolder5 {

    public static final Lazy lazyValue = kotlin.LazyKt.lazy(new ServiceFactory5(14));

    public static final LazyHolder5 INSTANCE = new LazyHolder5();

}
