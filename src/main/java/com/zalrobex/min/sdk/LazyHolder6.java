/*
 * Keeps one shared Lazy, built in the static initializer from ComponentFactory3 with selector 20,
 * beside a singleton INSTANCE.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


/*
    Holds a lazily created shared component.
*/
public final class LazyHolder6 {

    public static final LazyHolder6 INSTANCE = new LazyHolder6();
    public static final Lazy lazyProvider;

    static {
        Lazy it = kotlin.LazyKt.lazy(new ComponentFactory3(20));
        lazyProvider = it;
    }
}
