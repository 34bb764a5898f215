/*
 * Singleton holder for one lazily created value, built on first access by SerializerProvider with
 * code 9.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class DeviceInfoHolder {


    public static final DeviceInfoHolder INSTANCE = new DeviceInfoHolder();

    public static final Lazy lazyValue = kotlin.LazyKt.lazy(new SerializerProvider(9));

}
