/*
 * Holds a singleton INSTANCE and a Lazy serializer that InstanceFactory(28) builds on first
 * access.
 */
package com.zalrobex.min.sdk;

import unnamed.InstanceFactory;
import kotlin.Lazy;

public final class SerializerHolder4 {

    public static final SerializerHolder4 INSTANCE = new SerializerHolder4();

    public static final Lazy serializer;

    static {
        InstanceFactory factory = new InstanceFactory(28);
        serializer = kotlin.LazyKt.lazy(factory);
    }

}
