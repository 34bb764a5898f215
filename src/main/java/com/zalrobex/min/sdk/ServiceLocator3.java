/*
 * Hands out one JsonConverter, created by SerializerProvider code 21 on the first getSerializer
 * call and reused after that.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class ServiceLocator3 {

    public static final Lazy lazySerializer = kotlin.LazyKt.lazy(new SerializerProvider(21));

    public static final ServiceLocator3 INSTANCE = new ServiceLocator3();

    public static JsonConverter getSerializer() {
        return (JsonConverter) lazySerializer.getValue();
    }

}
