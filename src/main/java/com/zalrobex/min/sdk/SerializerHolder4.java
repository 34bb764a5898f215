package com.zalrobex.min.sdk;

import lazy.LazyValue;
import unnamed.InstanceFactory;

/**
 * Holds a lazily wrapped serializer. INSTANCE has no state of its own.
 */
public final class SerializerHolder4 {

    public static final SerializerHolder4 INSTANCE = new SerializerHolder4();

    public static final LazyValue serializer;

    static {
        InstanceFactory factory = new InstanceFactory(28);
        serializer = new LazyValue(factory);
    }

}
