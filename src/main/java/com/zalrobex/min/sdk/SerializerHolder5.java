package com.zalrobex.min.sdk;

import lazy.LazyHolder;

public final class SerializerHolder5 {

    public static final SerializerHolder5 INSTANCE = new SerializerHolder5();

    /**
     * Held in a LazyHolder rather than built in the static initialiser.
     */
    public static final LazyHolder serializer = new LazyHolder(new LazyValueFactory(10));
}
