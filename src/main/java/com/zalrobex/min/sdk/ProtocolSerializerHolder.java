package com.zalrobex.min.sdk;

/**
 * Static holder whose serializer is built from SerializerProvider.INSTANCE.
 */
public final class ProtocolSerializerHolder {

    public static final ProtocolSerializerHolder instance = new ProtocolSerializerHolder();

    public static final un.q_2 serializer = new un.q_2(
            SerializerProvider.INSTANCE
    );

}
