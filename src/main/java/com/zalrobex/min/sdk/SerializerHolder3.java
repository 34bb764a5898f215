/*
 * Singleton holder whose lazy value comes from ComponentFactory index 12. It is built on the first
 * getValue and then reused.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class SerializerHolder3 {
    public static final SerializerHolder3 instance;
    public static final Lazy serializer$delegate;

    static {
        SerializerHolder3 serializerHolder3 = new SerializerHolder3();
        instance = serializerHolder3;
        serializer$delegate = kotlin.LazyKt.lazy(new ComponentFactory(12));
    }
}
