package com.zalrobex.min.sdk;

import kotlin.Lazy;

/**
 * Static holder whose serializer is built from SerializerProvider.INSTANCE.
 */
public final class ProtocolSerializerHolder {

    public static final ProtocolSerializerHolder instance = new ProtocolSerializerHolder();

    public static final Lazy serializer = kotlin.LazyKt.lazy(
            SerializerProvider.INSTANCE
    );

}
