package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class SerializerHolder5 {

    public static final SerializerHolder5 INSTANCE = new SerializerHolder5();

    /**
     * Held in a Lazy rather than built in the static initialiser.
     */
    public static final Lazy serializer = kotlin.LazyKt.lazy(new LazyValueFactory(10));
}
