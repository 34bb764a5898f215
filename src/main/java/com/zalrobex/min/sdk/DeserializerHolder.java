/*
 * Singleton holder whose lazy value is built by ComponentFactory2 index 3 on the first getValue
 * and then reused.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class DeserializerHolder {

    public static final DeserializerHolder instance;
    public static final Lazy serializer$delegate;

    static {
        DeserializerHolder deserializerHolder = new DeserializerHolder();
        instance = deserializerHolder;
        serializer$delegate = kotlin.LazyKt.lazy(new ComponentFactory2(3));
    }
}
