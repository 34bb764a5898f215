/*
 * Singleton holder for one lazy value, created on first access by ServiceFactory with code 22.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class SdkHolder {


    public static final SdkHolder INSTANCE = new SdkHolder();

    public static final Lazy lazyValue = kotlin.LazyKt.lazy(new ServiceFactory(22));

}
