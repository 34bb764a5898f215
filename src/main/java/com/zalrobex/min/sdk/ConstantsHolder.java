/*
 * Holds a shared instance and a dispatcher created lazily, on first access, from a ServiceFactory3
 * built with kind 19.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class ConstantsHolder {

    public static final ConstantsHolder INSTANCE = new ConstantsHolder();

    public static final Lazy dispatcher;

    static {
        ServiceFactory3 serviceFactory3 = new ServiceFactory3(19);
        dispatcher = kotlin.LazyKt.lazy(serviceFactory3);
    }
}
