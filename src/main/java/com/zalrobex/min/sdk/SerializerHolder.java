package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class SerializerHolder {

    /**
     * Static holder; both fields are created once, when the class loads.
     */
    public static final SerializerHolder instance = new SerializerHolder();

    public static final Lazy serializer = kotlin.LazyKt.lazy(
            SerializerHolder$serializer$1.INSTANCE
    );

}
